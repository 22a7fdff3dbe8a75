/*
 * Holds four layout ids with consecutive values, 2131492905 to 2131492908.
 */
package app.res.id;

/**
 * @Description: 布局文件
 */
public final class LayoutRes2 {

    public static final int LAYOUT_MAIN = 2131492905,

    LAYOUT_LIST = 2131492906,

    LAYOUT_ITEM = 2131492907,

    LAYOUT_DIALOG = 2131492908;

}
