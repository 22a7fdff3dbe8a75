package coin;

import android.content.Context;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The rules of earning and withdrawing; OK closes it and runs onAction. */
public final class RuleDialog extends SimpleDialog {
    public RuleDialog(Context context, Function0<Unit> onAction) {
        super(context, onAction, R.string.coin_rule_title, R.string.coin_rule_text);
    }
}
