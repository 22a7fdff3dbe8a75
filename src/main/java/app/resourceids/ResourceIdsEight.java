package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsEight {
  /**
   * 0x7f130000 is 2131951616, and adding 0x18c (396) gives 2131952012.
   */
  public static final int
  res_7f13018c = 2131952012;
  
  public static final int
  res_7f13044c = 2131952716;

  // The tools' resources, named for their use.
  public static final int dialog_style = com.telbezo.cdhorcts.R.style.ToolsDialog;
}
