/*
 * SDK module contract for account work: supplying a fragment, login and logout, order and payment
 * submission, account refresh, progress and account-info lookups, config reads and session
 * clearing. Asynchronous operations answer through Kotlin function callbacks: a Boolean for login,
 * order, payment and refresh, a pair of Integers for progress, and an AccountInfo for account
 * data.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.weldeza.bridge.mine.bean.AccountInfo;

import app.paste.api.service.SdkModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AccountService extends SdkModule {

    Fragment getFragment();

    void login(Activity activity, Function1<? super Boolean, Unit> callback);

    void logout(Context context);

    void submitOrder(Context context, int id, int item, double amount, String orderSn, String by, Function1<? super Boolean, Unit> callback);

    void submitPayment(Context context, int id, int payType, double amount, String by, Function1<? super Boolean, Unit> callback);

    void refreshAccount(Context context, Function1<? super Boolean, Unit> callback);

    void fetchProgress(String type, Function2<? super Integer, ? super Integer, Unit> callback);

    void loadAccountInfo(boolean isAutoLogin, Function1<? super AccountInfo, Unit> callback);

    String getConfig(Context context, String key);

    boolean isLoggedIn();

    void openSettings(Context context);

    void clearSession();

}
