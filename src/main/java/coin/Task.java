package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A task that takes a while (duration ms, or already completed): confirm hands the dialog and whether the time ran out to onConfirm and runs onAction; closing runs onDismiss. */
public class Task extends Dialog {
    public final boolean isCompleted;
    public final long duration;
    public final Function0<Unit> onAction;
    public final Function2<? super Dialog, ? super Boolean, Unit> onConfirm;
    public Function0<Unit> onDismiss;
    public CountDownTimer timer;
    public boolean done;

    public Task(Context context, boolean isCompleted, long duration, Function0<Unit> onAction, Function2<? super Dialog, ? super Boolean, Unit> onConfirm) {
        super(context);
        this.isCompleted = isCompleted;
        this.duration = duration;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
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
            if (onConfirm != null) {
                onConfirm.invoke(this, done);
            }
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
