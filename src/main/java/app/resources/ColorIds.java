/*
 * Holds two literal int constants that callers read by name.
 */
package app.resources;

public final class ColorIds {
  public static final int color01 = 2131099731;
  public static final int color02 = 2131100382;
}
