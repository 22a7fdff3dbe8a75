/*
 * Holds three string resource ids; only the first two are consecutive.
 */
package app.res.all;

/**
 * @Description: 字符串资源id对应string.xml里的内容
 */
public final class StringRes {

    public static final int STRING_TITLE = 2131886158,

    STRING_MESSAGE = 2131886159,

    STRING_LABEL = 2131886164;

}
