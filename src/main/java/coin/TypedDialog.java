package coin;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import app.paste.api.money.model.RewardType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The reward dialog of one reward type: its number rolls (countdownAnimator) until the reward is known
 * (MoneyActions.setSignValue); claim runs onAction, closing runs onDismiss.
 */
public final class TypedDialog extends Dialog {
    public final RewardType rewardType;
    public final Function0<Unit> onAction;
    public final Function0<Unit> onDismiss;
    public ValueAnimator countdownAnimator;

    public TypedDialog(Context context, RewardType rewardType, Function0<Unit> onAction, Function0<Unit> onDismiss) {
        super(context);
        this.rewardType = rewardType;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    public static int titleOf(RewardType type) {
        if (type == null) {
            return R.string.coin_reward_title;
        }
        switch (type) {
            case SIGN_IN:
                return R.string.coin_sign_title;
            case NEW_COMER:
                return R.string.coin_newcomer_title;
            case HOME_POP:
            case WALLET_RED_PACKAGE:
                return R.string.coin_red_packet_title;
            case LUCK_CARD:
                return R.string.coin_luck_title;
            case PUNCH:
                return R.string.coin_punch_title;
            default:
                return R.string.coin_reward_title;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(titleOf(rewardType));
        TextView count = findViewById(R.id.coin_count_text);
        countdownAnimator = ValueAnimator.ofInt(0, 999);
        countdownAnimator.setDuration(1000);
        countdownAnimator.setRepeatCount(ValueAnimator.INFINITE);
        countdownAnimator.addUpdateListener(a -> count.setText(String.valueOf(a.getAnimatedValue())));
        countdownAnimator.start();
        TextView claim = findViewById(R.id.coin_confirm);
        claim.setText(R.string.coin_claim);
        claim.setOnClickListener(v -> {
            if (onAction != null) {
                onAction.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
            }
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }
}
