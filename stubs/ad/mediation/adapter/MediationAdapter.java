/*
 * Stand-in for the ad mediation SDK's adapter (ads are not rebuilt here): the module that registers
 * LifecycleHooks. Every ad call is answered at once as a finished ad that earned nothing: the caller's
 * hooks get onEvent("0", "") (ecpm 0, no ad id) and then onPause() (the ad closed). No ad is shown.
 */
package ad.mediation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceRegistry;

public final class MediationAdapter implements LifecycleHooks {

    public static final MediationAdapter INSTANCE = new MediationAdapter();

    private MediationAdapter() {
    }

    @Override
    public void init(Context context) {
        ServiceRegistry.instance.register(LifecycleHooks.class.getName(), this);
    }

    /** A finished ad with no revenue. */
    private static void finished(NoOpHooks hooks) {
        if (hooks != null) {
            hooks.onEvent("0", "");
            hooks.onPause();
        }
    }

    @Override public void prepareLaunch() {}
    @Override public void prepareTransition() {}
    @Override public void prepareExit() {}
    @Override public void prepareResume() {}
    @Override public void bindTo(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void bindTo(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void releaseAll() {}
    @Override public void unbindAll() {}
    @Override public void unbindFrom(Activity activity, NoOpHooks hooks) {}
    @Override public void unbindFrom(ViewGroup root, NoOpHooks hooks) {}
    @Override public boolean canShowOverlay(Activity activity, View target) { return true; }
    @Override public void showOverlay(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public boolean canShowOverlay(Context context, Activity activity, View target) { return true; }
    @Override public void showOverlayWith(Map<String, String> params, Class<?> clazz) {}
    @Override public void showOverlay(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void showOverlay(int targetLayoutResId, ViewGroup root, int overlayLayoutResId) {}
    @Override public void showOverlay(int targetLayoutResId, boolean isCircular, ViewGroup root, int overlayLayoutResId,
            NoOpHooks hooks) { finished(hooks); }
    @Override public void hideOverlay() {}
    @Override public void hideOverlay(Activity activity, View target) {}
    @Override public void showOverlay(Activity activity, View target) {}
    @Override public void showOverlay(Context context, Activity activity, View target) {}
    @Override public void loadOverlay(Context context, Activity activity, View target) {}
    @Override public void loadOverlay(int adState, ViewGroup root, int mode) {}
    @Override public void showHomeRewardAd(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void showWalletRewardAd(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void clearOverlay() {}
    @Override public void dismiss(Activity activity, NoOpHooks hooks) {}
    @Override public void dismiss(ViewGroup root, NoOpHooks hooks) {}
    @Override public boolean isDismissed() { return true; }
    @Override public void onStartup() {}
    @Override public void onShutdown() {}
    @Override public void loadAd() {}
    @Override public void loadAd(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void loadAd(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void reloadAd() {}
    @Override public void showAd() {}
    @Override public void showAd(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void showAd(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void showInterstitial() {}
    @Override public void hideAd() {}
    @Override public void playAd() {}
    @Override public void playAd(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void playAd(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void pauseAd() {}
    @Override public void resumeAd() {}
    @Override public void stopAd() {}
    @Override public void preloadAd() {}
    @Override public void preloadSplash() {}
    @Override public void closeAd() {}
    @Override public void refreshAd() {}
    @Override public void onAdReady() {}
    @Override public void onAdClosed(Activity activity, NoOpHooks hooks) {}
    @Override public void onAdShown() {}
    @Override public void onAdShown(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdShown(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdClicked() {}
    @Override public void onAdFailed() {}
    @Override public void onAdFailed(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdFailed(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdRewarded() {}
    @Override public void onAdLoaded() {}
    @Override public void onAdLoaded(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdLoaded(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdExpired() {}
    @Override public void onAdExpired(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onAdImpression() {}
    @Override public void onAdTimeout() {}
    @Override public void onNetworkLost() {}
    @Override public void onNetworkRestored(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onNetworkRestored(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onConfigChanged() {}
    @Override public void onDataLoaded() {}
    @Override public void onDataLoaded(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onDataLoaded(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onProgress(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onProgress(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onProgress(int progressPercent) {}
    @Override public void attachView(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public View createView(Context context) { return new View(context); }
    @Override public void attachView(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onRefresh() {}
    @Override public void onRefresh(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onRefresh(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onRetry() {}
    @Override public void onRetry(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onRetry(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onScreenChanged() {}
    @Override public void onScreenChanged(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onScreenChanged(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onBack() {}
    @Override public void onBack(Activity activity, NoOpHooks hooks) { finished(hooks); }
    @Override public void onBack(ViewGroup root, NoOpHooks hooks) { finished(hooks); }
    @Override public void onKeyDown() {}
    @Override public void onKeyUp() {}
    @Override public boolean isBackEnabled() { return false; }
    @Override public void onMenuOpen() {}
    @Override public void onMenuClose() {}
    @Override public void onTouch() {}
    @Override public void onScroll() {}
    @Override public void onFling() {}
    @Override public void onDrag() {}
    @Override public void onZoom() {}
    @Override public void onRotate() {}
    @Override public void onDestroy() {}
}
