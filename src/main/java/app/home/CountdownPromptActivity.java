/*
 * Shows a centered prompt styled for light or dark theme, with a countdown to the next full hour
 * and a fading-in action image. onCreate reads the theme once into darkMode. That value then picks
 * the background resources and, in onActionClick and the display event, which of two strings is
 * decoded. The action logs an event, sets the shared ActivityCache active index to 1, asks it to
 * launch with a string from the starting intent, and finishes; the close icon only finishes.
 * onDestroy clears the ActivityCache flag.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.events.AnalyticsEventsKt;
import app.activity.ActivityStack;
import app.ui.main.SecureActivity;
import app.core.ui.base.view.DateFormatter;
import app.launcher.ActivityCache;
import app.launcher.ColorIds;
import app.launcher.ListIds;
import app.launcher.ViewIds;
import app.strings.StringDecoder;

import platform.base.context.AppContext;

import theme.ReflectUtil;

public final class CountdownPromptActivity extends SecureActivity {
    /**
     * Set in onCreate before the listeners are bound, so click handlers see the same theme that
     * styled the views.
     */
    public boolean darkMode;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findCachedView(ViewIds.closeIcon);
        if (imageView != null) {
            imageView.setOnClickListener(view -> {
                onCloseClick(this, view);
            });
        }
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.actionImage);
        if (imageView2 != null) {
            imageView2.setOnClickListener(view2 -> {
                onActionClick(this, view2);
            });
        }
    }

    public static final void onCloseClick(CountdownPromptActivity activity, View view) {
        // Closes without logging or launching anything.
        activity.finish();
    }

    public static final void onActionClick(CountdownPromptActivity activity, View view) {
        // The event name, like the launch target below, has a light and a dark variant chosen by
        // darkMode.
        AnalyticsEventsKt.logEvent(StringDecoder.decode(activity.darkMode ? "" : ""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        String intentData = StringDecoder.decode(activity.darkMode ? "" : "");
        // The active index is stored on the shared ActivityCache before launch is called.
        ActivityCache.INSTANCE.setActiveIndex(1);
        ActivityCache activityCache = ActivityCache.INSTANCE;
        Context context = AppContext.getContext();
        Intent intent = activity.getIntent();
        // When the starting intent or its extra is absent, an empty string is passed to launch
        // instead of null.
        String str = "";
        if (intent != null) {
            String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
            if (stringExtra != null) {
                str = stringExtra;
            }
        }
        activityCache.launch(context, intentData, str);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorIds.countdownPromptLayout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 17 is Gravity.CENTER; the -1 and -2 below are MATCH_PARENT and WRAP_CONTENT, so the
        // height follows the content.
        params.gravity = 17;
        getWindow().setLayout(-1, -2);
        getWindow().setAttributes(params);
        // FLAG_NOT_TOUCH_MODAL: touches outside the prompt reach the windows behind it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Read once per creation; a theme change while the prompt is open restyles nothing unless
        // the activity is recreated and onCreate runs again.
        this.darkMode = ReflectUtil.instance.isDarkMode();
        // Each of the four views below gets the dark or light resource of its pair; a view missing
        // from the layout is skipped.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.rootLayout);
        if (constraintLayout != null) {
            constraintLayout.setBackgroundResource(this.darkMode ? ListIds.darkBackground : ListIds.lightBackground);
        }
        ImageView imageView = (ImageView) findCachedView(ViewIds.iconView);
        if (imageView != null) {
            imageView.setBackgroundResource(this.darkMode ? ListIds.darkIcon : ListIds.lightIcon);
        }
        TextView textView = (TextView) findCachedView(ViewIds.labelView);
        if (textView != null) {
            textView.setBackgroundResource(this.darkMode ? ListIds.darkText : ListIds.lightText);
        }
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.badgeView);
        if (imageView2 != null) {
            imageView2.setBackgroundResource(this.darkMode ? ListIds.darkBadge : ListIds.lightBadge);
        }
        // time left until the next full hour
        long it = DateUtils.HOUR_IN_MILLIS - (System.currentTimeMillis() % DateUtils.HOUR_IN_MILLIS);
        // Example: at 14 minutes 30 seconds past the hour, now mod HOUR is 870000 ms, so the
        // countdown starts at 2730000 ms (45:30); exactly on the hour it starts at a full hour,
        // never at zero.
        CountdownView countdownView = (CountdownView) findCachedView(ViewIds.countdownView);
        if (countdownView != null) {
            countdownView.start(it);
        }
        ImageView imageView3 = (ImageView) findCachedView(ViewIds.actionImage);
        if (imageView3 != null) {
            DateFormatter.fadeIn$default(imageView3, 0L, null, 3, null);
        }
        bindClickListeners();
        // When the ActivityStack instance reports enabled, the prompt finishes right after setup;
        // finish does not return early, so the display event below is still logged.
        if (ActivityStack.provider.getInstance().isEnabled()) {
            finish();
        }
        AnalyticsEventsKt.logEvent(StringDecoder.decode(this.darkMode ? "" : ""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCache activityCache = ActivityCache.INSTANCE;
        // Runs on every exit path, resetting the shared ActivityCache flag to false.
        activityCache.setFlag(false);
    }

    /**
     * Returns the cached view for an id, falling back to findViewById and caching only a non-null
     * hit.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(resId));
        if (view == null) {
            View v = findViewById(resId);
            if (v != null) {
                map.put(Integer.valueOf(resId), v);
                view = v;
            } else {
                view = null;
            }
        }
        return view;
    }
}
