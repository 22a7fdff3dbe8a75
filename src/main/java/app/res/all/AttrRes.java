/*
 * Holds one attribute resource id as an int constant.
 */
package app.res.all;

/**
 * @Description: 资源id
 */
public final class AttrRes {

    public static final int ATTR_PRIMARY = 2130771992;

}
