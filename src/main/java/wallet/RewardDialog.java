package wallet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

/** Tells that a withdraw of the given amount (yuan) went through. */
public final class RewardDialog extends Dialog {
    public final String amount;

    public RewardDialog(Context context, String amount) {
        super(context);
        this.amount = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_reward_dialog);
        ((TextView) findViewById(R.id.wallet_reward_amount)).setText(getContext().getString(R.string.wallet_reward_amount, amount));
        findViewById(R.id.wallet_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
