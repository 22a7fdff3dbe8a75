/*
 * Builds a user-agent string from decoded fixed text, the OS release, default locale, device model
 * and build id, keeps only its printable ASCII characters and caches it in a public static field.
 */
package app.config.core;

import android.os.Build;

import app.strings.StringDecoder;

import java.util.Locale;

public class UserAgentProvider {

    public static String stripNonPrintable(String input) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c >= ' ' && c <= '~') {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * The string is built once and then reused, so a later locale change does not show up; setting
     * cachedUserAgent to null forces a rebuild.
     */
    public static synchronized String getUserAgent() {
        String str;
        synchronized (UserAgentProvider.class) {
            str = cachedUserAgent;
            if (str == null) {
                StringBuilder convertAgent = new StringBuilder(StringDecoder.decode(""));
                String release = Build.VERSION.RELEASE;
                // An empty release is replaced by a decoded fallback, while an empty model is
                // simply left out.
                convertAgent.append(release.length() > 0 ? release : StringDecoder.decode(""));
                convertAgent.append(StringDecoder.decode(""));
                convertAgent.append(Locale.getDefault().toString());
                convertAgent.append(StringDecoder.decode(""));
                String model = Build.MODEL;
                if (model.length() > 0) {
                    convertAgent.append(model);
                }
                convertAgent.append(StringDecoder.decode(""));
                convertAgent.append(Build.ID);
                convertAgent.append(StringDecoder.decode(""));
                cachedUserAgent = stripNonPrintable(convertAgent.toString());
                str = cachedUserAgent;
            }
        }
        return str;
    }

    public static String cachedUserAgent;
}
