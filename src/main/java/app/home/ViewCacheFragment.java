/*
 * Adds an id-keyed view cache to a policy activity.
 */
package app.home;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.settings.PolicyActivity;

public final class ViewCacheFragment extends PolicyActivity {
	public Map<Integer, View> viewCache4 = new LinkedHashMap<Integer, View>();

	/**
	 * Only found views are cached; a missing id is looked up again on the next call.
	 */
	@Override
	public View findCachedView(int i) {
		Map<Integer, View> map = this.viewCache4;
		View view = map.get(i);
		if (view == null) {
			view = findViewById(i);
			if (view != null) {
				map.put(i, view);
			} else {
				view = null;
			}
		}
		return view;
	}
}
