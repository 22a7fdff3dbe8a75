/*
 * Adds a pending-refresh flag on top of BaseFragment. Once marked, the next onVisible posts a
 * 100ms-delayed refresh that makes the root view visible and lays it out again, if the fragment is
 * still user-visible by then.
 */
package app.ui.base;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LazyFragment extends BaseFragment {

    public Map<Integer, View> lazyViewCache = new LinkedHashMap<>();
    public boolean pendingLoad;

    public static final void refreshView(LazyFragment fragment) {
        if (fragment.getRootView() != null && fragment.getUserVisibleHint()) {
            fragment.getRootView().setVisibility(View.VISIBLE);
            fragment.getRootView().requestLayout();
        }
    }

    @Override
    public void onDestroyView() {
        // The base onDestroyView already calls this overridden clearViewCache, so lazyViewCache is
        // cleared twice and the base viewCache is not cleared.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        lazyViewCache.clear();
    }

    public void markPendingLoad() {
        pendingLoad = true;
    }

    public final void loadIfPending() {
        if (pendingLoad && getRootView() != null) {
            // The flag is cleared before posting, so repeated visible hints during the delay queue
            // only one refresh.
            pendingLoad = false;
            // 延迟 100ms 后刷新根视图
            getRootView().postDelayed(() -> refreshView(this), 100);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadIfPending();
    }
}
