package engine;

import android.content.Context;

import app.base.common.AppContext;
import app.switches.ConfigFacade;

/** The stored switch values: init loads their store, so later reads find it in memory. */
public final class ItemRepository {

    private ItemRepository() {
    }

    public static void init() {
        AppContext.getContext().getSharedPreferences(ConfigFacade.STORE, Context.MODE_PRIVATE);
    }
}
