/*
 * Five resource identifier constants; as static final ints, their values are copied into callers
 * at compile time.
 */
package app.resource.ids;

public final class ResourceIdsQuaternary {
    public static final int idAlpha = 2131886498;

    public static final int idBravo = 2131886499;

    public static final int idCharlie = 2131886506;

    public static final int idDelta = 2131886500;

    public static final int idEcho = 2131886505;
}
