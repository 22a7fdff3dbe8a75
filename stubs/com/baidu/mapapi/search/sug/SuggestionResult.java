/* Stand-in for the Baidu search SDK (not served): a suggestion result (the stand-in search returns none). */
package com.baidu.mapapi.search.sug;

public final class SuggestionResult {
}
