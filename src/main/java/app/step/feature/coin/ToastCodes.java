package app.step.feature.coin;

import com.telbezo.cdhorcts.R;

/** The toasts (string resources) a withdraw ends with. */
public final class ToastCodes {

    public static final int CODE_SUCCESS = R.string.login_withdraw_success;
    public static final int CODE_FAILED = R.string.login_withdraw_failed;
    public static final int CODE_NOT_INSTALLED = R.string.login_wechat_not_installed;

    private ToastCodes() {
    }
}
