package startup;

import android.app.Activity;
import android.app.AlertDialog;

import com.telbezo.cdhorcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The privacy consent shown before anything else: the answer (agreed or not) goes to the callback. */
public final class PrivacyDialog {

    private final AlertDialog dialog;

    public PrivacyDialog(Activity activity, Function1<? super Boolean, Unit> onAnswer) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.splash_privacy_title)
                .setMessage(activity.getString(R.string.splash_privacy_message, activity.getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(R.string.splash_privacy_agree, (d, which) -> onAnswer.invoke(true))
                .setNegativeButton(R.string.splash_privacy_refuse, (d, which) -> onAnswer.invoke(false))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
