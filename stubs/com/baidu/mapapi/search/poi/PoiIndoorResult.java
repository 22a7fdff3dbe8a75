/* Stand-in for the Baidu search SDK (not served): a search result (the stand-in search returns none). */
package com.baidu.mapapi.search.poi;

public final class PoiIndoorResult {
}
