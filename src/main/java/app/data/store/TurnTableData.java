/*
 * Saves the turn-table items as a string set in preferences and, when nothing is saved, loads the
 * item array bundled in resources instead.
 */
package app.data.store;

import android.content.Context;

import java.util.Set;

import app.resourceids.ResourceIdsTwo;
import app.permission.CommonUtil;

public class TurnTableData {

    public static void saveTurnTableData(Context context, Set<String> items) {
        PrefsHelper.putStringSet2(context, "game_turn_table_data", items);
    }

    public static String[] loadTurnTableData(Context context) {
        String[] itemsIn = context.getResources().getStringArray(ResourceIdsTwo.turnTableItems);
        Set<String> set = PrefsHelper.getStringSet2(context, "game_turn_table_data");
        // Saving an empty set therefore brings back the resource defaults on the next load; a Set
        // keeps no order, so saved items may come back reordered.
        if (set == null || set.isEmpty()) {
            return itemsIn;
        } else {
            return CommonUtil.setToArray(set);
        }
    }
}
