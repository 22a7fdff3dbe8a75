/*
 * Small static helpers for empty checks, dp-to-pixel conversion and finding a TextView in a view
 * tree.
 */
package app.ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collection;

public class ViewUtils {

  public static <V> boolean isEmpty(Collection<V> list) {
    return list == null || list.size() == 0;
  }

  public static int dpToPx(Context context, float value) {
    float density = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncation rounds non-negative values to the nearest pixel: 10 dp at
    // density 2.75 gives 28.
    return (int) (value * density + 0.5f);
  }

  /**
   * 递归查询节点
   * @param view 布局
   * @return 返回第一个找到的 TextView 节点
   */
  public static TextView findTextView(View view) {
    // Searches depth first with children in index order; subclasses such as Button also match, and
    // null means none was found.
    if (view instanceof TextView) {
      return (TextView) view;
    }
    else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView foundText = findTextView(((ViewGroup) view).getChildAt(i));
        if (foundText != null) {
          return foundText;
        }
      }
    }
    return null;
  }

}
