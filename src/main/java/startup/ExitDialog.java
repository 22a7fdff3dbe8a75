package startup;

import android.app.Activity;
import android.app.AlertDialog;

import com.telbezo.cdhorcts.R;

/**
 * Shown when the privacy terms are refused: exit ends the app; back starts the splash over, which asks
 * for the consent again.
 */
public final class ExitDialog {

    private final AlertDialog dialog;

    public ExitDialog(Activity activity, ConfigProvider config) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(config.getTitle())
                .setMessage(config.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.splash_exit_quit, (d, which) -> activity.finishAffinity())
                .setNegativeButton(R.string.splash_exit_back, (d, which) -> activity.recreate())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
