/*
 * Null-safe helpers for reading, setting and testing the text of a TextView, built on CommonUtil.
 */
package app.permission;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/*
 * TextView工具
 * */
public class TextViewUtil {
    /*
     * 获取TextView的Text
     * */
    public static String getText(TextView textView) {
        if (isNull(textView)) {
            return CommonUtil.emptyString();
        }
        return textView.getText().toString();
    }
    /*
     * 设置TextView的Text
     * */
    public static void setText(TextView textView, Object value) {
        if (isNull(textView)) {
            return;
        }
        if (CommonUtil.isNull(value)) {
            return;
        }
        // A non-null value makes the view visible before it is shown; a null value leaves both
        // text and visibility unchanged.
        textView.setVisibility(View.VISIBLE);
        // String.valueOf turns numbers and other objects into their toString() text.
        textView.setText(String.valueOf(value));
    }
    /*
     * 判断TextView的Text是否为空字符串
     * */
    public static boolean isEmpty(TextView textView) {
        // A null TextView counts as empty, since getText returns an empty string for it.
        if (TextUtils.isEmpty(getText(textView))) {
            return true;
        }
        return false;
    }
    /*
     * 判断textView是否为空
     * */
    public static boolean isNull(TextView textView) {
        if (null == textView) {
            return true;
        }
        return false;
    }
}
