package app.resources;

/**
 * Being static final, this value is inlined into every class that references it.
 */
public final class StyleIds {
  public static final int style01 = 2131952727;
}
