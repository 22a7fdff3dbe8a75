/*
 * Holds one int constant, inlined at compile time into any class that reads it.
 */
package app.res;

public final class SingleIdHolder {

    public static final int singleId = 2131755008;
}
