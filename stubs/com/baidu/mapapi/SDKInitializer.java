/*
 * Stand-in for the Baidu map SDK (not served; the map is a renderer): keeps the application context
 * that the other map stand-ins load their pictures with.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The context given to initialize (for the other stand-ins). */
    public static Context getContext() {
        return context;
    }
}
