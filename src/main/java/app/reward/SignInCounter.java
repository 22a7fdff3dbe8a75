package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import app.device.AppContext;

/**
 * The number of days the user has opened the sign-in rewards: each new calendar day counts once. Its
 * distance above the task's threshold (MoneyState) is the dialogs' progress toward five.
 */
public final class SignInCounter {
    public static final SignInCounter INSTANCE = new SignInCounter();
    private static final String PREFS = "sign_in_counter";

    public final int getCount() {
        SharedPreferences prefs = AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
        int count = prefs.getInt("count", 0);
        if (!today.equals(prefs.getString("day", null))) {
            count++;
            prefs.edit().putInt("count", count).putString("day", today).apply();
        }
        return count;
    }
}
