/*
 * Six named int constants with distinct values; being static final with literal initializers, each
 * is copied into the code that reads it when that code is compiled.
 */
package app.res;

public final class DimenIds {

    public static final int dimen01 = 2131100334;
    public static final int dimen02 = 2131099786;
    public static final int dimen03 = 2131100281;
    public static final int dimen04 = 2131100331;
    public static final int dimen05 = 2131100307;
    public static final int dimen06 = 2131100330;
}
