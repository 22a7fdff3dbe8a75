package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Shows the reward just credited (+amount); handed to onShown once shown; closing runs onClose. */
public final class RewardDialog extends Dialog {
    public final double amount;
    public final Function1<? super Dialog, Unit> onShown;
    public final Function0<Unit> onClose;

    public RewardDialog(Context context, double amount, Function1<? super Dialog, Unit> onShown, Function0<Unit> onClose) {
        super(context);
        this.amount = amount;
        this.onShown = onShown;
        this.onClose = onClose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(R.string.coin_reward_title);
        ((TextView) findViewById(R.id.coin_count_text)).setText(getContext().getString(R.string.coin_reward_amount,
                BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()));
        TextView ok = findViewById(R.id.coin_confirm);
        ok.setText(R.string.coin_ok);
        ok.setOnClickListener(v -> dismiss());
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
        setOnShowListener(d -> {
            if (onShown != null) {
                onShown.invoke(this);
            }
        });
        setOnDismissListener(d -> {
            if (onClose != null) {
                onClose.invoke();
            }
        });
    }
}
