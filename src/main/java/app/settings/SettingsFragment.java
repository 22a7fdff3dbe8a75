/*
 * Builds a settings page whose rows open the privacy and terms pages, toggle a stored boolean and
 * show the app name. The constructor sets up a lazily created SettingsViewModel whose factory is a
 * loader from ApiFactory, so the model is only built the first time getViewModel is called.
 * onViewCreated looks up each row through findCachedView and attaches static handlers that receive
 * the fragment explicitly. onDestroyView clears the view cache so views from a destroyed hierarchy
 * are not reused.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.LazyFragment;
import app.storage.mmkv.KvStore;
import app.strings.StringDecoder;
import app.ui.tabs2.LayoutIds;
import app.ui.tabs2.ResourceIds;
import app.ui.tabs2.StringIds;
import app.net.factory.ApiFactory;
import app.hook.LifecycleHooks;
import app.bridge.Navigator;
import app.paste.api.PasteSdk;
import app.paste.api.service.ServiceLocator;

import common.util.env.AppContext;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import viewmodel.SettingsViewModel;

public class SettingsFragment extends LazyFragment {

    public final Lazy viewModelLazy;

    public SettingsFragment() {
        super();
        // Arguments follow createViewModelLazy's order: view-model class, store producer,
        // creation-extras producer, factory producer; the store comes from the ViewModelStoreOwner
        // that the FragmentProducer yields when invoked.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            new ViewModelStoreProducer(new FragmentProducer(this)),
            this::getDefaultViewModelCreationExtras,
            new Function0() {
                @Override
                public final Object invoke() {
                    // Runs only on the first getValue; requireContext throws IllegalStateException
                    // if the fragment is not attached to a context by then.
                    ApiFactory apiFactory = ApiFactory.INSTANCE;
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));

                    return apiFactory.newLoader(context);
                }
            }
        );
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Resource id to view cache for the current view hierarchy; emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutPager;
    }

    /**
     * View setup happens in onViewCreated, where getView is available to findCachedView.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout navIconView = (RelativeLayout) findCachedView(ResourceIds.navIcon);
        if (navIconView != null) {
            navIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onShareClick(SettingsFragment.this, view);
                }
            });
        }
        RelativeLayout navBarView = (RelativeLayout) findCachedView(ResourceIds.navBar);
        if (navBarView != null) {
            navBarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFeedbackClick(SettingsFragment.this, view);
                }
            });
        }
        RelativeLayout tabTitleView = (RelativeLayout) findCachedView(ResourceIds.tabTitle);
        if (tabTitleView != null) {
            tabTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrivacyClick(SettingsFragment.this, view);
                }
            });
        }
        SwitchCompat pagerDotsView = (SwitchCompat) findCachedView(ResourceIds.pagerDots);
        if (pagerDotsView != null) {
            // Defaults to checked when KvStore holds no value for the key.
            pagerDotsView.setChecked(KvStore.companion.getBoolean(StringDecoder.decode(""), true));
            // The listener is attached after setChecked, so restoring the stored state does not
            // write it back or fire the hook.
            pagerDotsView.setOnCheckedChangeListener(SettingsFragment::onSwitchChanged);
        }
        RelativeLayout loadingView = (RelativeLayout) findCachedView(ResourceIds.loadingView);
        if (loadingView != null) {
            loadingView.setOnClickListener(SettingsFragment::onEmptyClick);
        }
        TextView tabBarView = (TextView) findCachedView(ResourceIds.tabBar);
        if (tabBarView != null) {
            tabBarView.setText(AppContext.getAppName());
        }
    }

    public static final void onEmptyClick(View view) {
    }

    public static final void onSwitchChanged(CompoundButton v, boolean isChecked) {
        // Persists the new state, then notifies the LifecycleHooks service fetched from the
        // locator on each toggle.
        KvStore.companion.putBoolean(StringDecoder.decode(""), isChecked);
        ServiceLocator.instance.get(LifecycleHooks.class).onAdClicked();
    }

    /**
     * Uses the tapped view's context for navigation and opens a page titled by stringTabEight at
     * PasteSdk's privacy agreement URL, the same pair PolicyActivity's privacy link uses.
     */
    public static final void onShareClick(SettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Navigator navigator = ServiceLocator.instance.get(Navigator.class);
        Context context = view.getContext();
        String stringTabEight = fragment.getString(StringIds.stringTabEight);
        Intrinsics.checkNotNullExpressionValue(stringTabEight, StringDecoder.decode(""));
        navigator.navigate(context, stringTabEight, PasteSdk.instance.getPrivacyAgreement());
    }

    /**
     * Opens the stringTabSeven title at PasteSdk's server URL, the same pair as PolicyActivity's
     * terms link.
     */
    public static final void onFeedbackClick(SettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        Navigator navigator = ServiceLocator.instance.get(Navigator.class);
        Context context = view.getContext();
        String stringTabSeven = fragment.getString(StringIds.stringTabSeven);
        Intrinsics.checkNotNullExpressionValue(stringTabSeven, StringDecoder.decode(""));
        navigator.navigate(context, stringTabSeven, PasteSdk.instance.getServerUrl());
    }

    /**
     * Calling getViewModel forces the lazy view model to be created on the first tap; no other
     * action follows.
     */
    public static final void onPrivacyClick(SettingsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
        // throws a NullPointerException when the view model is unavailable
        if (fragment.getViewModel() == null) {
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops references to views of the destroyed hierarchy; a later
        // onViewCreated fills the cache again from the new view.
        clearViewCache();
    }

    // Returns the cached view for the id, looking it up in the fragment's view on a miss.
    public View findCachedView(int id) {
        Map map = viewCache;
        View cachedView = (View) map.get(Integer.valueOf(id));
        if (cachedView == null) {
            // getView is null before onCreateView or after the view is destroyed; then nothing is
            // cached and null is returned.
            View view = getView();
            if (view != null) {
                cachedView = view.findViewById(id);
                if (cachedView != null) {
                    map.put(Integer.valueOf(id), cachedView);
                } else {
                    cachedView = null;
                }
            }
        }
        return cachedView;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

}
