/*
 * Adds an id-keyed view cache to its base view host.
 */
package app.home;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import web.CachedViewHost;

public final class ViewCacheSheet extends CachedViewHost {

	public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

	/**
	 * A null result is never stored, so a missing id is searched again on every call.
	 */
	@Override
	public View findCachedView(int i) {
		Map<Integer, View> map = this.viewCache;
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
