/*
 * Shows a policy screen with the app name as a title, a back button and two link texts, one
 * opening a terms page and one a privacy page. onCreate inflates the layout and wires each view
 * through findCachedView, which stores findViewById results in viewCache. The static click
 * handlers take the activity explicitly. The back handler finishes it, and the two link handlers
 * get a Navigator from ServiceLocator and open a page titled by a string resource at a URL read
 * from PasteSdk.
 */
package app.settings;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.main.SecureActivity;
import app.strings.StringDecoder;
import app.ui.tabs2.LayoutIds;
import app.ui.tabs2.ResourceIds;
import app.ui.tabs2.StringIds;
import app.bridge.Navigator;
import app.paste.api.PasteSdk;
import app.paste.api.service.ServiceLocator;

import common.util.env.AppContext;

import kotlin.jvm.internal.Intrinsics;

public class PolicyActivity extends SecureActivity {

    /**
     * Maps a view resource id to the view found for it; only non-null lookups are stored, so a
     * missing view is searched for again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutDrawer);

        // The action bar title is hidden; the app name is shown in the layout's own title text
        // view below.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        TextView titleTextView = (TextView) findCachedView(ResourceIds.emptyView);
        if (titleTextView != null) {
            titleTextView.setText(AppContext.getAppName());
        }
        ImageView backButton = (ImageView) findCachedView(ResourceIds.tabIndicator);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClick(PolicyActivity.this, view);
                }
            });
        }

        // underline the first four characters of each link text
        SpannableString termsText = new SpannableString(((TextView) findCachedView(ResourceIds.rootView)).getText().toString());
        // Indices 0 to 4 exclusive are underlined, so the text must hold at least four characters
        // or setSpan throws IndexOutOfBoundsException; for a 16-character text, characters 0-3 are
        // underlined and 4-15 stay plain.
        termsText.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView termsTextView = (TextView) findCachedView(ResourceIds.rootView);
        if (termsTextView != null) {
            termsTextView.setText(termsText);
        }
        TextView termsTextView1 = (TextView) findCachedView(ResourceIds.rootView);
        if (termsTextView1 != null) {
            // LinkMovementMethod only reacts to ClickableSpan ranges; the UnderlineSpan set above
            // is not one, so taps on this text reach the click listener below.
            termsTextView1.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView termsTextView2 = (TextView) findCachedView(ResourceIds.rootView);
        if (termsTextView2 != null) {
            termsTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTermsClick(PolicyActivity.this, view);
                }
            });
        }
        // Same steps as for the terms text: underline characters 0-3, enable link movement, then
        // route taps to onPrivacyLinkClick.
        SpannableString privacyText = new SpannableString(((TextView) findCachedView(ResourceIds.searchView)).getText().toString());
        privacyText.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView privacyTextView = (TextView) findCachedView(ResourceIds.searchView);
        if (privacyTextView != null) {
            privacyTextView.setText(privacyText);
        }
        TextView privacyTextView1 = (TextView) findCachedView(ResourceIds.searchView);
        if (privacyTextView1 != null) {
            privacyTextView1.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView privacyTextView2 = (TextView) findCachedView(ResourceIds.searchView);
        if (privacyTextView2 != null) {
            privacyTextView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPrivacyLinkClick(PolicyActivity.this, view);
                }
            });
        }
    }

    /**
     * Throws NullPointerException through the Kotlin intrinsic when activity is null; the view
     * argument is not used.
     */
    public static final void onBackClick(PolicyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        activity.finish();
    }

    public static final void onTermsClick(PolicyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // The Navigator is fetched from the service locator on each tap; it opens a page titled by
        // the stringTabSeven resource at PasteSdk's server URL.
        Navigator navigator = ServiceLocator.instance.get(Navigator.class);
        String stringTabSeven = activity.getString(StringIds.stringTabSeven);
        Intrinsics.checkNotNullExpressionValue(stringTabSeven, StringDecoder.decode(""));
        navigator.navigate(activity, stringTabSeven, PasteSdk.instance.getServerUrl());
    }

    public static final void onPrivacyLinkClick(PolicyActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        // Mirrors onTermsClick, but uses the stringTabEight title and PasteSdk's privacy agreement
        // URL.
        Navigator navigator = ServiceLocator.instance.get(Navigator.class);
        String stringTabEight = activity.getString(StringIds.stringTabEight);
        Intrinsics.checkNotNullExpressionValue(stringTabEight, StringDecoder.decode(""));
        navigator.navigate(activity, stringTabEight, PasteSdk.instance.getPrivacyAgreement());
    }

    /**
     * On a cache miss calls findViewById and caches a non-null result; returns null when the
     * layout has no such view.
     */
    public View findCachedView(int id) {
        Map map = viewCache;
        View cachedView = (View) map.get(Integer.valueOf(id));
        if (cachedView == null) {
            cachedView = findViewById(id);
            if (cachedView != null) {
                map.put(Integer.valueOf(id), cachedView);
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
