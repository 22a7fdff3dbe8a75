/*
 * Starts the numbers activity from the given Context with an explicit Intent. A null context fails
 * the parameter check before anything starts.
 */
package app.charge.ui;

import android.content.Context;
import android.content.Intent;

import com.zenvafen.horse.NumbersActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NumbersNavigator {
    public static final void startNumbers(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, NumbersActivity.class));
    }
}
