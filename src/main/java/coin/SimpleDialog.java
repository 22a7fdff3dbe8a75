package coin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks to confirm; OK closes the dialog and runs onConfirm. Other texts make the rule and more-tasks dialogs. */
public class SimpleDialog extends Dialog {
    public final Function0<Unit> onConfirm;
    private final int titleId;
    private final int messageId;

    public SimpleDialog(Context context, Function0<Unit> onConfirm) {
        this(context, onConfirm, 0, R.string.coin_confirm_message);
    }

    protected SimpleDialog(Context context, Function0<Unit> onConfirm, int titleId, int messageId) {
        super(context);
        this.onConfirm = onConfirm;
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        if (titleId != 0) {
            ((TextView) findViewById(R.id.coin_title)).setText(titleId);
        }
        ((TextView) findViewById(R.id.coin_message)).setText(messageId);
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
