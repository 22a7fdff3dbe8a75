/*
 * Holds six integer resource identifiers as compile-time constants, which javac inlines into any
 * class that reads them.
 */
package app.resource.ids;

public final class ResourceIdsPrimary {
    public static final int idAlpha = 2131231526;

    public static final int idBravo = 2131231515;

    public static final int idCharlie = 2131231516;

    public static final int idDelta = 2131231525;

    public static final int idEcho = 2131231517;

    public static final int idFoxtrot = 2131231519;
}
