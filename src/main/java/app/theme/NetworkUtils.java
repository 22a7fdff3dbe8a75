/*
 * Reports whether the device has a connected active network. It asks the system service obtained
 * from the Context, cast to ConnectivityManager, for its active NetworkInfo.
 */
package app.theme;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 此类提供与网络相关的功能
 * 包括检查网络连接等内容。
 */
public final class NetworkUtils {

    public static final NetworkHelper holder = new NetworkHelper(null);

    public static final class NetworkHelper {
        /**
         * 检查网络连接状态
         *
         * @param context 应用程序的上下文
         * @return 如果连接到网络返回 true , 否则false
         */
        public final boolean isNetworkConnected(Context context) {
            NetworkInfo activeNetworkInfo = getActiveNetworkInfo2(context);
            // With no active network the info is null, so the result is false rather than an
            // exception.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        public NetworkHelper() {
        }

        public NetworkHelper(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkInfo getActiveNetworkInfo2(Context context) {
            Object systemService = context.getSystemService(StringDecoder.decode(""));
            if (systemService != null) {
                return ((ConnectivityManager) systemService).getActiveNetworkInfo();
            }
            // A null service lookup surfaces as a NullPointerException instead of a false result.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }
}
