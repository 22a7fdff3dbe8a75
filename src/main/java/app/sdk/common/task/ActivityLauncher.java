/*
 * Sends an explicit intent naming ChargingCheckFragment to startActivity on the given context.
 */
package app.sdk.common.task;

import android.content.Context;
import android.content.Intent;

import app.home.ChargingCheckFragment;

public final class ActivityLauncher {
    public static final void start(Context context) {
        context.startActivity(new Intent(context, ChargingCheckFragment.class));
    }
}
