/*
 * Applies a locale to a Resources object by copying its current configuration, setting the locale
 * and, on newer APIs, the layout direction, then pushing the copy back; it returns true only when
 * that update ran.
 */
package app.config.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.util.Locale;

public class LocaleUtils {
    static {
        StringDecoder.decode("");
    }

    public static boolean applyLocale(Resources res, Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            // The identity check only skips the exact default Locale object, so an equal but
            // separate Locale is still applied.
            if (TextUtils.isEmpty(locale.getLanguage()) || Locale.getDefault() == locale) {
                return false;
            }
            Configuration c = new Configuration(res.getConfiguration());
            c.locale = locale;
            if (Build.VERSION.SDK_INT > 17) {
                c.setLayoutDirection(locale);
            }
            res.updateConfiguration(c, res.getDisplayMetrics());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
