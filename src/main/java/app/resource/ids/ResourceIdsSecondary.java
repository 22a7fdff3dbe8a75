/*
 * Groups twenty-one resource identifier constants, with no methods or other state.
 */
package app.resource.ids;

public final class ResourceIdsSecondary {
    /**
     * These are compile-time constants, so a changed value reaches other classes only once they
     * are recompiled. Field order does not follow numeric order; Hotel and India, for example,
     * differ by one, as do Tango and Uniform.
     */
    public static final int idAmber = 2131296711;

    public static final int idGolf = 2131297921;

    public static final int idHotel = 2131296580;

    public static final int idIndia = 2131296581;

    public static final int idJuliet = 2131297824;

    public static final int idKilo = 2131296782;

    public static final int idLima = 2131296783;

    public static final int idMike = 2131298018;

    public static final int idNovember = 2131296779;

    public static final int idOscar = 2131297986;

    public static final int idPapa = 2131296780;

    public static final int idQuebec = 2131298017;

    public static final int idRomeo = 2131296710;

    public static final int idSierra = 2131297868;

    public static final int idTango = 2131296584;

    public static final int idUniform = 2131296585;

    public static final int idVictor = 2131298016;

    public static final int idWhiskey = 2131297622;

    public static final int idXray = 2131297825;

    public static final int idYankee = 2131296731;

    public static final int idZulu = 2131298019;
}
