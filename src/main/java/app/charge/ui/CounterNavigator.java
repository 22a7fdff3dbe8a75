/*
 * Starts the counter activity from the given Context with an explicit Intent. A null context fails
 * the parameter check before anything starts.
 */
package app.charge.ui;

import android.content.Context;
import android.content.Intent;

import com.zenvafen.horse.CounterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CounterNavigator {
    public static final void startCounter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, CounterActivity.class));
    }
}
