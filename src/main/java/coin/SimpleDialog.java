package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks to confirm; OK closes the dialog and runs onConfirm. */
public final class SimpleDialog extends Dialog {
    public final Function0<Unit> onConfirm;

    public SimpleDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_message)).setText(R.string.coin_confirm_message);
        TextView ok = findViewById(R.id.coin_confirm);
        ok.setText(R.string.coin_ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
    }
}
