/*
 * Starts NineCellActivity from the given Context; the Kotlin null check throws on a null context
 * before any Intent is built.
 */
package app.charge.ui;

import android.content.Context;
import android.content.Intent;

import com.zenvafen.horse.NineCellActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NineCellLauncher {
    public static final void launch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, NineCellActivity.class));
    }
}
