/*
 * Converts decimal strings through BigDecimal for rounding and DecimalFormat patterns; malformed
 * input makes the BigDecimal constructor throw NumberFormatException.
 */
package app.data.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalUtil {
    public static final DecimalUtil instance = new DecimalUtil();

    public final String roundToInteger(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // Rounding mode 4 is ROUND_HALF_UP, so halves go away from zero: "2.5" gives "3" and
        // "-2.5" gives "-3".
        String scale = (new BigDecimal(number)).setScale(0, 4).toString();
        Intrinsics.checkNotNullExpressionValue(scale, "scale.toString()");
        return scale;
    }

    public final String formatDecimal(String decimalStr, String pattern) {
        BigDecimal bigDecimal = new BigDecimal(decimalStr);
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String formatted = decimalFormat.format(bigDecimal);
        Intrinsics.checkNotNullExpressionValue(formatted, "decimalFormat.format(decimalStr)");
        return formatted;
    }

    public final String toPlainNumber(String numStr) {
        Intrinsics.checkNotNullParameter(numStr, "numStr");
        // Rounds to one decimal with the "0.0" pattern, then strips trailing zeros in plain
        // notation: "2.04" becomes "2.0" then "2", and "3.16" becomes "3.2".
        BigDecimal bigDecimal = new BigDecimal(formatDecimal(numStr, "0.0"));
        String num = bigDecimal.stripTrailingZeros().toPlainString();
        Intrinsics.checkNotNullExpressionValue(num, "BigDecimal(getFormatStr(…ngZeros().toPlainString()");
        return num;
    }

}
