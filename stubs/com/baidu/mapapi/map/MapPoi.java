/* Stand-in for the Baidu map SDK (not served): a point of interest tapped on the map (the stand-in shows none). */
package com.baidu.mapapi.map;

public final class MapPoi {
}
