/*
 * Starts DisplayTimeDialogActivity from the given Context; the Kotlin null check throws on a null
 * context before any Intent is built.
 */
package app.charge.ui;

import android.content.Context;
import android.content.Intent;

import com.zenvafen.horse.DisplayTimeDialogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayTimeDialogLauncher {
    public static final void launch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, DisplayTimeDialogActivity.class));
    }
}
