package platform.login.sdk.core.api;

import android.content.Context;

/** Told of account errors (set with AccountSdk's setHttpClient). */
public interface ChannelReader {

    void onError(Context context, int code, String description);
}
