/*
 * Holds two color resource ids as int constants with consecutive values.
 */
package app.res.all;

/**
 * @Description: 颜色资源
 */
public final class ColorRes {

    public static final int COLOR_PRIMARY = 2131099713,

    COLOR_ACCENT = 2131099714;

}
