/*
 * Holds small UI helpers: a colour alpha setter, a soft keyboard hider, a launcher for a marker in
 * the Baidu map app, and a double-click guard. The guard shares its static timestamp across all
 * callers.
 */
package app.charging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import app.theme.ToastUtils;

public class CommonUtils {
   public static Long lastClickTime = 0L;

   public static int withAlpha(float alpha, int color) {
      // Keeps the RGB bits and puts alpha*255, clamped to 0..255, in the top byte. For example,
      // 0.5 gives 127 (0x7F), and 2.0 clamps to 255.
      return color & 16777215 | Math.min(255, Math.max(0, (int)(alpha * (float)255))) << 24;
   }

   public static void hideKeyboard(Activity activity) {
      if (activity == null) {
         return;
      }
      InputMethodManager manager = (InputMethodManager) activity.getSystemService("input_method");
      // peekDecorView returns null when the window has no decor view yet. In that case nothing is
      // hidden.
      View view = activity.getWindow().peekDecorView();
      if (view != null) {
         manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   public static void openBaiduMap(Context context, double latitude, double longitude, String addressName) {
      // Treats the map app as installed only when its data directory exists. Otherwise it shows a
      // toast and starts nothing.
      if (!(new File(new StringBuilder("/data/data/").append("com.baidu.BaiduMap").toString())).exists()) {
         ToastUtils.showToast(context, "未安装百度地图", 1);
      } else {
         Intent intent = new Intent();
         StringBuilder url = new StringBuilder("baidumap://map/marker?location=");
         // The title is URI-encoded so spaces or "&" in the name cannot break the query string.
         url.append(latitude).append(',').append(longitude).append("&title=").append(Uri.encode(addressName))
                 .append("&traffic=on&src=andr.example.app");
         intent.setData(Uri.parse(url.toString()));
         context.startActivity(intent);
      }

   }

   public static boolean isFastClick() {
      // Returns true within 1000 ms of the last accepted click. Only accepted clicks move the
      // timestamp, so steady taps 600 ms apart alternate between rejected and accepted.
      if (System.currentTimeMillis() - lastClickTime < 1000L) {
         return true;
      }
      lastClickTime = System.currentTimeMillis();
      return false;
   }
}
