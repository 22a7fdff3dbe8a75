/*
 * Stand-in for the Baidu search SDK (not served): the members the program calls. The program starts no
 * point-of-interest search (stations come from the station server), so no result is ever reported.
 */
package com.baidu.mapapi.search.poi;

public final class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
