package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsThree {
  /**
   * 0x7f060000 is 2131099648, and adding 0x2f4 (756) gives 2131100404.
   */
  public static final int
  res_7f0602f4 = 2131100404;
}
