package app.reward;

import android.content.Context;
import android.os.Bundle;

import com.telbezo.cdhorcts.R;

import coin.SimpleDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Offers more tasks for more coins; going on closes it and runs onDone (e.g. refreshing a progress). */
public final class ConfirmDialog extends SimpleDialog {
    public ConfirmDialog(Context context, Function0<Unit> onDone) {
        super(context, onDone, R.string.reward_more_tasks_title, R.string.reward_more_tasks_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnShowListener(d -> DialogGate.showing = true);
        setOnDismissListener(d -> DialogGate.showing = false);
    }
}
