/*
 * Adjusts the base splash screen's behaviour. It caches views by id and reports which ad slot
 * indices are blocked. It decides whether to show a custom splash ad or delay the splash by
 * matching substrings in the app context suffix. It starts step counting once the user agreement
 * is done.
 */
package app.home;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.splash.BaseSplashAct;

import shared.env.context.AppContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.stepcount.service.StepCountManager;
import app.strings.StringDecoder;

public final class ChargingCheckFragment extends BaseSplashAct {
	public Map<Integer, View> viewCache5 = new LinkedHashMap<Integer, View>();

	/**
	 * A lookup that finds no view is not cached, so a later call with the same id runs
	 * findViewById again.
	 */
	@Override
	public View findViewCached(int i) {
		Map<Integer, View> map = this.viewCache5;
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

	/**
	 * Only indices 0 and 1 are unblocked; for example 2 or -1 return true.
	 */
	@Override
	public boolean isAdBlocked(int i) {
		return (i == 1 || i == 0) ? false : true;
	}

	/**
	 * True only on a special device with the block flag off whose suffix contains the decoded
	 * text, matched case-sensitively; a null suffix throws at the null check.
	 */
	@Override
	public boolean hasCustomSplashAd() {
		boolean blocked = AppContext.isBlocked();
		if (isSpecialDevice() && !blocked) {
			String suffix = AppContext.getSuffix();
			Intrinsics.checkNotNullExpressionValue(suffix,
					StringDecoder.decode(""));
			if (StringsKt.contains(suffix, StringDecoder.decode(""),
					false) != false) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAgreeDone() {
		StepCountManager.INSTANCE.start(this);
	}

	@Override
	public boolean shouldDelaySplash() {
		String suffix = AppContext.getSuffix();
		Intrinsics.checkNotNullExpressionValue(suffix,
				StringDecoder.decode(""));
		return StringsKt.contains(suffix, StringDecoder.decode(""),
				false);
	}
}
