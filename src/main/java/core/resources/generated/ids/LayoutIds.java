package core.resources.generated.ids;

import com.telbezo.cdhorcts.R;

/**
 * Layout ids read by the station list.
 */
public final class LayoutIds {
  public static final int fragment_charge_map = R.layout.fragment_charge_map;
  public static final int dialog_charge_guide = R.layout.dialog_charge_guide;
}
