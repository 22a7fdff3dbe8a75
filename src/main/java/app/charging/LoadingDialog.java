/*
 * A full-screen dialog that shows the loading layout over a transparent window. Its close button
 * dismisses the dialog.
 */
package app.charging;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import app.resources.DimenIds;
import app.resources.StyleIds;
import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
    public static final void onCancelClick(LoadingDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    public LoadingDialog(Context context) {
        super(context, StyleIds.loadingDialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // The view is inflated without a parent and then set directly as the window's content.
        View loadView = LayoutInflater.from(context).inflate(DimenIds.loadingDialog, null);
        Window window = getWindow();
        window.setContentView(loadView);
        View closeButton = loadView.findViewById(ViewIds.closeButton);
        ((ImageView) closeButton).setOnClickListener(view -> {
            LoadingDialog.onCancelClick(this, view);
        });
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible and the
        // window's default frame is not.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Both values of -1 mean MATCH_PARENT, which stretches the window to the full screen width
        // and height.
        window.setLayout(-1, -1);
    }
}
