/*
 * Pulls charge and service-fee values out of label text split by full-width colons, and falls back
 * to a placeholder string when the text is null or empty. The stateless singleton's methods share
 * endIndexOf to bound value slices and orNoData for the fallback.
 */
package app.charging;

import android.text.TextUtils;

import java.util.List;

import kotlin.text.StringsKt;

public final class ChargeTextParser {
   public static final ChargeTextParser INSTANCE = new ChargeTextParser();

   // position of the first of the given chars, moved on by the number of chars
   public final int endIndexOf(String str, char[] chars) {
      // In "充电费：1.2~1.5元/度" the label gives 4 and "度" gives 14, so slicing between them yields
      // "1.2~1.5元/度" with its unit included.
      return StringsKt.indexOfAny(str, chars, 0, false) + chars.length;
   }

   public final String parseChargeInfo(String text) {
      if (text == null) {
         return this.orNoData(text);
      }
      String head;
      // Only the part before the first "|" is parsed, and later parts are dropped.
      if (StringsKt.contains(text, "|", false)) {
         head = StringsKt.split(text, new String[]{"|"}, false, 0).get(0);
      } else {
         head = text;
      }
      if (StringsKt.contains(head, "充电费：", false)) {
         // Split on the head, not the whole text, so the part after its last full-width colon is
         // returned.
         List<String> parts = StringsKt.split(head, new String[]{"："}, false, 0);
         return parts.get(parts.size() - 1);
      }
      // Without the label, the head is taken as a bare price, so "1.2元/度" gives "1.2"; a head made
      // only of the suffix gives the placeholder.
      String price = StringsKt.replace(head, "元/度", "", false);
      return TextUtils.isEmpty(price) || price == null ? "暂无数据" : price;
   }

   public final String parseServiceFee(String text) {
      // Text that lacks the label comes back unchanged, unless it is null or empty.
      if (text == null || !StringsKt.contains(text, "服务费：", false)) {
         return this.orNoData(text);
      } else {
         List<String> parts = StringsKt.split(text, new String[]{"："}, false, 0);
         return parts.get(parts.size() - 1);
      }
   }

   public final double parseElectricizePrice(String text) {
      double price = 0.0D;
      if (text != null && StringsKt.contains(text, "充电费：", false) && StringsKt.contains(text, "度", false)) {
         int start = INSTANCE.endIndexOf(text, "充电费：".toCharArray());
         int end = INSTANCE.endIndexOf(text, "度".toCharArray());
         String range = text.substring(start, end);
         // Only a range yields a price: its low end before the first "~" is parsed, so the slice
         // above gives 1.2, while a single price leaves 0.
         if (range.length() > 0 && StringsKt.contains(range, "~", false)) {
            String low = StringsKt.split(range, new String[]{"~"}, false, 0).get(0);
            if (low.length() > 0) {
               try {
                  price = Double.parseDouble(low);
               } catch (Throwable e) {
                  // an unparsable price stays 0
               }
            }
         }
      }

      return price;
   }

   public final String extractChargeText(String text) {
      if (text == null || !StringsKt.contains(text, "充电费：", false) || !StringsKt.contains(text, "度", false)) {
         return this.orNoData(text);
      }
      int start = INSTANCE.endIndexOf(text, "充电费：".toCharArray());
      int end = INSTANCE.endIndexOf(text, "度".toCharArray());
      // the range is taken and returned
      return text.substring(start, end);
   }

   public final String orNoData(String text) {
      if (TextUtils.isEmpty(text)) {
         text = "暂无数据";
      }

      return text == null ? "暂无数据" : text;
   }
}
