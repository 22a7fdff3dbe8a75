package app.base.ui.widget.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a spinner with a message while a reward is handed out; it closes itself after SHOW_MILLIS and
 * then runs onClosed (e.g. to offer the dialog's close button).
 */
public final class LoadingDialog extends Dialog {
    public static final long SHOW_MILLIS = 3000L;
    public final String message;
    public final Function0<Unit> onClosed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context, String message, Function0<Unit> onClosed) {
        super(context);
        this.message = message;
        this.onClosed = onClosed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(message);
        layout.addView(text);
        setContentView(layout);
        setCancelable(false);
        setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            if (onClosed != null) {
                onClosed.invoke();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }
}
