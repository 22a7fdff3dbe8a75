/*
 * Wraps a non-null AlertDialog so one reference can be kept and the dialog dismissed later, as the
 * search handler does.
 */
package app.charging;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogHolder {
    public final AlertDialog dialog;

    public DialogHolder(AlertDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialog = dialog;
    }
}
