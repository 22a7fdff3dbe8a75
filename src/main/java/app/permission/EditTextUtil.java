/*
 * Null-safe wrappers around an EditText: a null field reads as length 0 and text "", and setting
 * text on it does nothing.
 */
package app.permission;

import android.widget.EditText;

/*
 * EditText工具
 * */
public class EditTextUtil {
    /*
     * 获取EditText的长度
     * */
    public static int getLength(EditText editText) {
        if (editText == null) {
            return 0;
        }
        return editText.getText().length();
    }

    /*
     * 设置Text
     * */
    public static void setText(EditText editText, String text) {
        if (editText == null) {
            return;
        }
        editText.setText(text);
    }

    /*
     * 获取Text
     * */
    public static String getText(EditText editText) {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /*
     * 判断EditText输入内容是否为空
     * */
    public static boolean isEmpty(EditText editText) {
        // True both for a null field and for one with no characters; whitespace counts as content.
        return getLength(editText) == 0;
    }
}
