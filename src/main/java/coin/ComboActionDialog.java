package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import app.paste.api.money.model.RewardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reward dialog with two ways to take it (double through a video: onAction; plain: onDismiss) and a close (onCancel). */
public final class ComboActionDialog extends Dialog {
    public final RewardType rewardType;
    public final Function0<Unit> onAction;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onCancel;

    public ComboActionDialog(Context context, RewardType rewardType, Function0<Unit> onAction, Function0<Unit> onDismiss, Function0<Unit> onCancel) {
        super(context);
        this.rewardType = rewardType;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(TypedDialog.titleOf(rewardType));
        TextView first = findViewById(R.id.coin_confirm);
        first.setText(R.string.coin_claim_double);
        first.setOnClickListener(v -> run(onAction));
        TextView second = findViewById(R.id.coin_second);
        second.setVisibility(View.VISIBLE);
        second.setText(R.string.coin_claim);
        second.setOnClickListener(v -> run(onDismiss));
        findViewById(R.id.coin_close).setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) {
                onCancel.invoke();
            }
        });
    }

    private void run(Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
    }

    public void setCountText(int count) {
        TextView text = findViewById(R.id.coin_count_text);
        if (text != null) {
            text.setText(String.valueOf(count));
        }
    }
}
