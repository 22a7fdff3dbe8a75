package app.reward;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Offers more tasks for more coins; going on closes it and runs onDone (e.g. refreshing a progress). */
public final class ConfirmDialog extends Dialog {
    public final Function0<Unit> onDone;

    public ConfirmDialog(Context context, Function0<Unit> onDone) {
        super(context);
        this.onDone = onDone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_dialog);
        ((TextView) findViewById(R.id.coin_title)).setText(R.string.reward_more_tasks_title);
        ((TextView) findViewById(R.id.coin_message)).setText(R.string.reward_more_tasks_text);
        TextView go = findViewById(R.id.coin_confirm);
        go.setText(R.string.coin_ok);
        go.setOnClickListener(v -> {
            dismiss();
            if (onDone != null) {
                onDone.invoke();
            }
        });
        findViewById(R.id.coin_close).setOnClickListener(v -> dismiss());
        setOnShowListener(d -> DialogGate.showing = true);
        setOnDismissListener(d -> DialogGate.showing = false);
    }
}
