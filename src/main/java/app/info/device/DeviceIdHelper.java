/*
 * Builds a device identifier string from OS version, first default locale, model, build ID, a
 * CRC32 of the package name and an app build seed. The prefix is computed on the first call, then
 * kept in a static field, and every call appends a fresh random long. Non-printable characters are
 * then stripped from the result.
 */
package app.info.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.util.Random;
import java.util.zip.CRC32;

import app.common.core.AppContext;
import app.strings.StringDecoder;

public class DeviceIdHelper {

  /**
   * Empty means the prefix has not been built yet; once set, it is reused for the rest of the
   * process.
   */
  public static String deviceId = "";
  /**
   * Seeded from the wall clock when the class loads.
   */
  public static Random random = new Random(System.currentTimeMillis());

  // Builds the cached device prefix once, then appends a random suffix on every call
  public static String generateDeviceId(Context context) {
    StringBuilder sb = new StringBuilder();
    if (TextUtils.isEmpty(deviceId)) {
      sb.append(StringDecoder.decode(""));
      {
        String androidVersion = Build.VERSION.RELEASE;
        sb.append(TextUtils.isEmpty(androidVersion)
            ? StringDecoder.decode("") : androidVersion);
      }
      sb.append(StringDecoder.decode(""));
      {
        LocaleListCompat coreLocales = LocaleListCompat.getDefault();
        // Uses the first default locale's toString, for example "en_US".
        sb.append(coreLocales.get(0).toString());
      }
      sb.append(StringDecoder.decode(""));
      {
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
          sb.append(model);
        }
      }
      sb.append(StringDecoder.decode(""));
      sb.append(Build.ID);
      {
        String pkgName = context.getPackageName();
        CRC32 crc32 = new CRC32();
        crc32.update(pkgName.getBytes());
        // getValue is the unsigned 32-bit checksum as a long, so it is appended as 0 to 4294967295
        // in decimal.
        sb.append(crc32.getValue());
      }
      sb.append(AppContext.getBuildSeed());
      sb.append('M');
      // The cached prefix holds no random suffix and is stored before filtering.
      deviceId = sb.toString();
    } else {
      sb.append(deviceId);
    }
    // Two calls therefore share a prefix but almost always differ in the suffix.
    sb.append(random.nextLong());
    return filterPrintable(sb.toString());
  }

  public static String filterPrintable(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char ch = s.charAt(i);
      if (ch >= 0x20 && ch <= 0x7E) {
        sb.append(ch);
      }
    }
    return sb.toString();
  }
}
