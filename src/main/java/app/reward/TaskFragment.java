/*
 * Fragment on the LazyFragment base that supplies the task layout id, does no view setup of its
 * own, and keeps a view cache map that it empties when its view is destroyed.
 */
package app.reward;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sdk.common.task.LayoutIds;
import app.ui.base.LazyFragment;

public final class TaskFragment extends LazyFragment {
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentTask;
    }

    @Override
    public void initViews(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so cached views are not reused once the view hierarchy is gone.
        clearViewCache();
    }
}
