/*
 * Four consecutive resource identifier constants, each one greater than the last.
 */
package app.resource.ids;

public final class ResourceIdsTertiary {
    public static final int idAlpha = 2131499093;

    public static final int idBravo = 2131499094;

    public static final int idCharlie = 2131499095;

    public static final int idDelta = 2131499096;
}
