package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A reward offered through a video: handed to onShown once shown; claim runs onAction. */
public final class PrefsReader extends Dialog {
    public final Function0<Unit> onAction;
    public final Function1<? super Dialog, Unit> onShown;

    public PrefsReader(Context context, Function0<Unit> onAction, Function1<? super Dialog, Unit> onShown) {
        super(context);
        this.onAction = onAction;
        this.onShown = onShown;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(R.string.coin_reward_title);
        TextView claim = findViewById(R.id.coin_confirm);
        claim.setText(R.string.coin_claim_double);
        claim.setOnClickListener(v -> {
            dismiss();
            if (onAction != null) {
                onAction.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
        setOnShowListener(d -> {
            if (onShown != null) {
                onShown.invoke(this);
            }
        });
    }
}
