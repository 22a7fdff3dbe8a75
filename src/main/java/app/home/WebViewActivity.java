/*
 * Shows a page in a WebView. onCreate reads a URL and a title from intent extras and wires a back
 * button. It configures and loads the WebView only when the URL is non-empty. onDestroy stops and
 * destroys the WebView before the superclass teardown, and all views come through an id-keyed
 * cache.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

import web.ActivityWebChromeClient;
import web.ActivityWebViewClient;

import app.ui.main.SecureActivity;
import app.ui.tabs2.LayoutIds;
import app.ui.tabs2.ResourceIds;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends SecureActivity {

	public String url = "";
	public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

	/**
	 * Throws if the activity is null; otherwise forwards the click to normal back handling, and
	 * the clicked view is unused.
	 */
	public static final void goBack(WebViewActivity activity, View view) {
		Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
		activity.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layoutTabs);
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayShowTitleEnabled(false);
		}
		ImageView imageView = (ImageView) findCachedView(ResourceIds.tabIndicator);
		if (imageView != null) {
			imageView.setOnClickListener(v -> goBack(WebViewActivity.this, v));
		}
		Intent intent = getIntent();
		// A missing intent or extra ends as an empty string, which makes the length check below
		// skip loading.
		this.url = intent != null
				? intent.getStringExtra(StringDecoder.decode(""))
				: null;
		if (this.url == null) {
			this.url = "";
		}
		Intent intent2 = getIntent();
		String str = intent2 != null
				? intent2.getStringExtra(StringDecoder.decode(""))
				: null;
		TextView textView = (TextView) findCachedView(ResourceIds.navTitle);
		if (textView != null) {
			textView.setText(str);
		}
		// An empty URL leaves the WebView unconfigured and unloaded.
		if (url.length() > 0) {
			WebSettings settings = ((WebView) findCachedView(
					ResourceIds.toolbar)).getSettings();
			Intrinsics.checkNotNullExpressionValue(settings,
					StringDecoder.decode(""));
			// Mode -1 is the default cache mode, and scrollbar style 0 draws scrollbars inside and
			// over the content.
			settings.setCacheMode(-1);
			// JavaScript is switched on for the loaded page, and the two client objects receive
			// this activity for their callbacks.
			settings.setJavaScriptEnabled(true);
			settings.setSupportZoom(true);
			((WebView) findCachedView(ResourceIds.toolbar))
					.setScrollBarStyle(0);
			((WebView) findCachedView(ResourceIds.toolbar))
					.setOnCreateContextMenuListener(this);
			((WebView) findCachedView(ResourceIds.toolbar))
					.setWebViewClient(new ActivityWebViewClient(this));
			((WebView) findCachedView(ResourceIds.toolbar))
					.setWebChromeClient(new ActivityWebChromeClient(this));
			((WebView) findCachedView(ResourceIds.toolbar))
					.loadUrl(this.url);
		}
	}

	/**
	 * The WebView is stopped and destroyed before super.onDestroy so that it releases its
	 * resources while the activity's views are still attached.
	 */
	@Override
	public void onDestroy() {
		((WebView) findCachedView(ResourceIds.toolbar))
				.stopLoading();
		((WebView) findCachedView(ResourceIds.toolbar))
				.destroy();
		super.onDestroy();
	}

	/**
	 * Found views are kept for the activity's lifetime; misses are not stored, so each later call
	 * retries findViewById.
	 */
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
