package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A task that takes a while (duration ms, or already completed): its button opens once the time ran out and runs onAction; closing runs onDismiss. */
public final class TimedDialog extends Dialog {
    public final boolean isCompleted;
    public final long duration;
    public final Function0<Unit> onAction;
    public Function0<Unit> onDismiss;
    public CountDownTimer timer;
    public boolean done;

    public TimedDialog(Context context, boolean isCompleted, long duration, Function0<Unit> onAction) {
        super(context);
        this.isCompleted = isCompleted;
        this.duration = duration;
        this.onAction = onAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        TextView message = findViewById(R.id.coin_message);
        TextView button = findViewById(R.id.coin_confirm);
        button.setText(R.string.coin_claim);
        button.setOnClickListener(v -> {
            dismiss();
            if (onAction != null) {
                onAction.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
        if (isCompleted || duration <= 0) {
            finished(message, button);
        } else {
            button.setEnabled(false);
            timer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long left) {
                    message.setText(getContext().getString(R.string.coin_wait, (int) ((left + 999) / 1000)));
                }

                @Override
                public void onFinish() {
                    finished(message, button);
                }
            }.start();
        }
        setOnDismissListener(d -> {
            if (timer != null) {
                timer.cancel();
            }
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }

    private void finished(TextView message, TextView button) {
        done = true;
        message.setText(R.string.coin_done);
        button.setEnabled(true);
    }
}
