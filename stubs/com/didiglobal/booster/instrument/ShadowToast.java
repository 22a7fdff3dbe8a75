/*
 * Stand-in for booster's ShadowToast (booster-android-instrument-toast is not served): the member the
 * program calls, showing the toast for real.
 */
package com.didiglobal.booster.instrument;

import android.widget.Toast;

public final class ShadowToast {

    private ShadowToast() {
    }

    public static void show(Toast toast) {
        toast.show();
    }
}
