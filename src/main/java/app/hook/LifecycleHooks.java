/*
 * Module contract that drives overlays, ads and screen events. It covers preparing launch,
 * transition, exit and resume; binding to and unbinding from an Activity or a ViewGroup root; and
 * loading, showing, hiding and dismissing overlays and ads. It also reacts to ad outcomes, network
 * changes, refresh, retry, back and input gestures. Many operations come as a no-argument form
 * plus Activity and ViewGroup overloads that also take a NoOpHooks instance. The interface itself
 * fixes no order of calls.
 */
package app.hook;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.paste.api.service.SdkModule;

public interface LifecycleHooks extends SdkModule {


    void prepareLaunch();
    void prepareTransition();
    void prepareExit();
    void prepareResume();

    /**
     * Here and below, paired Activity and ViewGroup overloads let one operation target either a
     * whole activity or a single view hierarchy, with a NoOpHooks passed along.
     */
    void bindTo(Activity activity, NoOpHooks hooks);

    void bindTo(ViewGroup root, NoOpHooks hooks);

    /**
     * Two teardown calls that take no target, beside unbindFrom, which mirrors bindTo for a single
     * Activity or root.
     */
    void releaseAll();
    void unbindAll();
    void unbindFrom(Activity activity, NoOpHooks hooks);

    void unbindFrom(ViewGroup root, NoOpHooks hooks);

    /**
     * One of two boolean checks before an overlay is shown; the other overload also takes a
     * Context.
     */
    boolean canShowOverlay(Activity activity, View target);

    void showOverlay(Activity activity, NoOpHooks hooks);

    boolean canShowOverlay(Context context, Activity activity, View target);

    /**
     * The only overlay entry point keyed by a class and a map of string parameters instead of a
     * view or activity.
     */
    void showOverlayWith(Map<String, String> params, Class<?> clazz);

    void showOverlay(ViewGroup root, NoOpHooks hooks);

    /**
     * Layouts are given as int resource ids; the five-argument overload adds a circular flag and a
     * NoOpHooks.
     */
    void showOverlay(int targetLayoutResId, ViewGroup root, int overlayLayoutResId);

    void showOverlay(int targetLayoutResId, boolean isCircular, ViewGroup root, int overlayLayoutResId, NoOpHooks hooks);

    void hideOverlay();

    void hideOverlay(Activity activity, View target);

    void showOverlay(Activity activity, View target);

    void showOverlay(Context context, Activity activity, View target);

    void loadOverlay(Context context, Activity activity, View target);

    /**
     * Unlike the other loadOverlay, this takes two ints around the root: an ad state and a mode.
     */
    void loadOverlay(int adState, ViewGroup root, int mode);

    void showHomeRewardAd(Activity activity, NoOpHooks hooks);

    void showWalletRewardAd(Activity activity, NoOpHooks hooks);
    void clearOverlay();
    void dismiss(Activity activity, NoOpHooks hooks);

    void dismiss(ViewGroup root, NoOpHooks hooks);

    /**
     * Boolean query of dismissal state, next to the no-argument lifecycle calls.
     */
    boolean isDismissed();
    void onStartup();
    void onShutdown();

    void loadAd();

    void loadAd(Activity activity, NoOpHooks hooks);

    void loadAd(ViewGroup root, NoOpHooks hooks);

    void reloadAd();
    void showAd();

    void showAd(Activity activity, NoOpHooks hooks);

    void showAd(ViewGroup root, NoOpHooks hooks);

    void showInterstitial();
    void hideAd();
    void playAd();

    void playAd(Activity activity, NoOpHooks hooks);

    void playAd(ViewGroup root, NoOpHooks hooks);

    void pauseAd();
    void resumeAd();
    void stopAd();
    void preloadAd();
    void preloadSplash();
    void closeAd();
    void refreshAd();
    void onAdReady();
    void onAdClosed(Activity activity, NoOpHooks hooks);

    void onAdShown();

    void onAdShown(Activity activity, NoOpHooks hooks);

    void onAdShown(ViewGroup root, NoOpHooks hooks);

    void onAdClicked();
    void onAdFailed();

    void onAdFailed(Activity activity, NoOpHooks hooks);

    void onAdFailed(ViewGroup root, NoOpHooks hooks);

    void onAdRewarded();
    void onAdLoaded();

    void onAdLoaded(Activity activity, NoOpHooks hooks);

    void onAdLoaded(ViewGroup root, NoOpHooks hooks);

    void onAdExpired();

    void onAdExpired(Activity activity, NoOpHooks hooks);

    void onAdImpression();
    void onAdTimeout();

    void onNetworkLost();

    void onNetworkRestored(Activity activity, NoOpHooks hooks);

    void onNetworkRestored(ViewGroup root, NoOpHooks hooks);

    void onConfigChanged();

    void onDataLoaded();

    void onDataLoaded(Activity activity, NoOpHooks hooks);

    void onDataLoaded(ViewGroup root, NoOpHooks hooks);

    void onProgress(Activity activity, NoOpHooks hooks);

    void onProgress(ViewGroup root, NoOpHooks hooks);

    /**
     * Progress is given as an int percentage, unlike the Activity and ViewGroup overloads.
     */
    void onProgress(int progressPercent);

    void attachView(Activity activity, NoOpHooks hooks);

    /**
     * The only method that returns a View, built from the given Context.
     */
    View createView(Context context);

    void attachView(ViewGroup root, NoOpHooks hooks);


    void onRefresh();

    void onRefresh(Activity activity, NoOpHooks hooks);

    void onRefresh(ViewGroup root, NoOpHooks hooks);

    void onRetry();

    void onRetry(Activity activity, NoOpHooks hooks);

    void onRetry(ViewGroup root, NoOpHooks hooks);

    void onScreenChanged();

    void onScreenChanged(Activity activity, NoOpHooks hooks);

    void onScreenChanged(ViewGroup root, NoOpHooks hooks);


    void onBack();

    void onBack(Activity activity, NoOpHooks hooks);

    void onBack(ViewGroup root, NoOpHooks hooks);


    void onKeyDown();
    void onKeyUp();
    /**
     * The only boolean query among the input and gesture callbacks.
     */
    boolean isBackEnabled();
    void onMenuOpen();
    void onMenuClose();
    void onTouch();
    void onScroll();
    void onFling();
    void onDrag();
    void onZoom();
    void onRotate();

    void onDestroy();
}
