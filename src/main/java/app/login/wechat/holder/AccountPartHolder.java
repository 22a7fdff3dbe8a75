/*
 * Holds a single AccountPartApi in a static slot that any thread can set once.
 */
package app.login.wechat.holder;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.strings.StringDecoder;

public class AccountPartHolder {

    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi accountPartApi) {
        // compareAndSet succeeds only while the slot is null, so any later call throws
        // AssertionError, even from another thread, and the first value stays.
        if (!api.compareAndSet(null, accountPartApi)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }

}
