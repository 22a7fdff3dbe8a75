package app.resources;

/**
 * 2131886552 is absent here, so string03 and string04 are not adjacent.
 */
public final class StringIds {
  public static final int string01 = 2131886549;
  public static final int string02 = 2131886550;
  public static final int string03 = 2131886551;
  public static final int string04 = 2131886553;
}
