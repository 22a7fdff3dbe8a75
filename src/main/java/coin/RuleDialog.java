package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The rules of earning and withdrawing; OK closes it and runs onAction. */
public final class RuleDialog extends Dialog {
    public final Function0<Unit> onAction;

    public RuleDialog(Context context, Function0<Unit> onAction) {
        super(context);
        this.onAction = onAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(R.string.coin_rule_title);
        ((TextView) findViewById(R.id.coin_message)).setText(R.string.coin_rule_text);
        TextView ok = findViewById(R.id.coin_confirm);
        ok.setText(R.string.coin_ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (onAction != null) {
                onAction.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
    }
}
