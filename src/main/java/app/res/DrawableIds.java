/*
 * Four int constants whose values rise by one from drawable01 to drawable04.
 */
package app.res;

public final class DrawableIds {

    public static final int drawable01 = 2130837532;
    public static final int drawable02 = 2130837533;
    public static final int drawable03 = 2130837534;
    public static final int drawable04 = 2130837535;
}
