package app.common.service.locale;

import java.util.Locale;

/** The language the requests name: the device's locale, e.g. zh_CN. */
public final class LanguageHelper {

    private LanguageHelper() {
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
