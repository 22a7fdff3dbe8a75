/*
 * Converts degrees to radians by multiplying by π over 180, so 180 gives π.
 */
package app.charging;

public final class DegreeConverter {
    public static double toRadians(double degrees) {
        return (degrees * 3.141592653589793d) / 180.0d;
    }
}
