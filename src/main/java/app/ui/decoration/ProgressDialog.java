package app.ui.decoration;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the reward dialogs: shows the given view in a window without frame, width and height as
 * given (height wraps, gravity centres by default).
 */
public class ProgressDialog extends Dialog {
    public final View contentView;
    public final int width;
    public final int height;
    public final int gravity;

    public ProgressDialog(Context context, View contentView, int width, int height, int gravity) {
        super(context);
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
    }

    /** Default-argument form: height (bit 8) and gravity (bit 16) take their defaults when set in mask. */
    public ProgressDialog(Context context, View contentView, int width, int height, int gravity, int mask,
                          DefaultConstructorMarker marker) {
        this(context, contentView, width, (mask & 8) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height,
                (mask & 16) != 0 ? Gravity.CENTER : gravity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(width, height);
            window.setGravity(gravity);
        }
    }
}
