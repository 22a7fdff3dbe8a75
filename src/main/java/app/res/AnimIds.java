/*
 * Three named int constants for other code to read; the class has no state and no methods.
 */
package app.res;

public final class AnimIds {

    public static final int anim01 = 2131361800;
    public static final int anim02 = 2131361832;
    public static final int anim03 = 2131361845;
}
