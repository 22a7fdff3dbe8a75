package app.resources;

import com.telbezo.cdhorcts.R;

/**
 * Being static final, this value is inlined into every class that references it.
 */
public final class StyleIds {
  // names the charging screens read
  public static final int loadingDialogStyle = R.style.LoadingDialogStyle;
  public static final int style01 = 2131952727;
}
