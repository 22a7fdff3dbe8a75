/*
 * Base fragment that inflates its layout once and keeps the root view across view recreation. It
 * drives lazy loading from the user-visible hint: the first visible hint after view creation calls
 * lazyLoadData, later visible hints call onVisible, and hidden ones call onInvisible. The host
 * Activity is captured on attach.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    public Activity hostActivity;
    public boolean hasLoadedData;
    public boolean isViewCreated;
    public View rootView;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public BaseFragment() {}

    public final void handleArguments(Bundle bundle) {}

    public final View getRootView() {
        return this.rootView;
    }

    public abstract void initViews(Bundle bundle);

    /**
     * Overrides must call this or set hasLoadedData themselves. Otherwise every visible hint calls
     * lazyLoadData again and onVisible never runs.
     */
    public void lazyLoadData() {
        this.hasLoadedData = true;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void onInvisible() {}

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        setHostActivity((Activity) context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public final Activity getHostActivity() {
        Activity hostActivity = this.hostActivity;
        if (hostActivity == null) {
            // Before onAttach the field is unset, so this throws instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        return hostActivity;
    }

    public final void setHostActivity(Activity activity) {
        this.hostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is never cleared, so a recreated view returns the first inflation and skips
        // initViews.
        if (this.rootView == null) {
            this.isViewCreated = true;
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            if (getArguments() != null) {
                handleArguments(getArguments());
            }
            initViews(savedInstanceState);
            // Replays the current hint now that isViewCreated is true, because hints set before
            // the view existed returned early.
            setUserVisibleHint(getUserVisibleHint());
        }
        return this.rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!this.isViewCreated) {
            return;
        }
        if (isVisibleToUser && this.rootView != null && !this.hasLoadedData) {
            lazyLoadData();
        } else if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void onVisible() {}
}
