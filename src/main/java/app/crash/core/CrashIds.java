package app.crash.core;

/**
 * Raw resource id constant.
 */
public final class CrashIds {

    public static final int resId = 2131498998;
}
