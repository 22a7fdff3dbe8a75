/*
 * Returns a static channel string, loading it from PrefsStore whenever the cached value is empty.
 */
package app.device.check;

import android.text.TextUtils;

public class ChannelReader {
    public static String channel = "";

    /**
     * 获取渠道号，为空时从本地存储读取
     */
    public static String getChannel() {
        // A stored value that is also empty leaves the field empty, so later calls query
        // PrefsStore again.
        if (TextUtils.isEmpty(channel)) {
            channel = PrefsStore.loadValue();
        }
        return channel;
    }
}
