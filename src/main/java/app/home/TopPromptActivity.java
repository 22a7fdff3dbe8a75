/*
 * Shows a prompt pinned to the top of the screen, with the first four title characters accented.
 * Tapping anywhere on the root layout logs an event, asks the shared ActivityCache to launch with
 * a string from the starting intent, then dismisses; the close button only dismisses. Every
 * dismissal goes through scheduleAutoDismiss, which posts finish to the root layout's queue, so it
 * runs after the current click or onCreate work completes. onDestroy clears the ActivityCache
 * flag.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.events.AnalyticsEventsKt;
import analytics.events.DisplayUtils;
import app.activity.ActivityStack;
import app.ui.main.SecureActivity;
import app.core.ui.display.screen.util.ScreenUtils;
import app.launcher.ActivityCache;
import app.launcher.BoolIds;
import app.launcher.ColorIds;
import app.launcher.ViewIds;
import app.strings.StringDecoder;

import platform.base.context.AppContext;

public final class TopPromptActivity extends SecureActivity {
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final void scheduleAutoDismiss() {
        // If the root layout is not in the content view, nothing is posted and the prompt stays
        // open.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.rootLayout);
        if (constraintLayout != null) {
            constraintLayout.post(() -> {
                onAutoDismiss(this);
            });
        }
    }

    /**
     * Runs on the UI thread once the posted task is taken from the root layout's queue.
     */
    public static final void onAutoDismiss(TopPromptActivity activity) {
        activity.finish();
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findCachedView(ViewIds.closeButton);
        if (imageView != null) {
            imageView.setOnClickListener(view -> {
                onCloseClick(this, view);
            });
        }
        // The whole root layout is the click target, so taps on the title count as a prompt click;
        // the close button handles its own taps through its own listener.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(ViewIds.rootLayout);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(view2 -> {
                onPromptClick(this, view2);
            });
        }
    }

    public static final void onCloseClick(TopPromptActivity activity, View view) {
        activity.scheduleAutoDismiss();
    }

    public static final void onPromptClick(TopPromptActivity activity, View view) {
        AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        ActivityCache activityCache = ActivityCache.INSTANCE;
        Context context = AppContext.getContext();
        String decodedName = StringDecoder.decode("");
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
        activityCache.launch(context, decodedName, str);
        // Dismissal is posted rather than immediate, so it happens after this listener returns.
        activity.scheduleAutoDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ColorIds.topPromptLayout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 48 is Gravity.TOP; the -1 and -2 below are MATCH_PARENT and WRAP_CONTENT.
        params.gravity = 48;
        params.width = ScreenUtils.INSTANCE.getScreenWidth(this) - DisplayUtils.dpToPxInt(12);
        getWindow().setLayout(-1, -2);
        getWindow().setAttributes(params);
        // FLAG_NOT_TOUCH_MODAL: touches outside the prompt reach the windows behind it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        SpannableString message = new SpannableString(StringDecoder.decode(""));
        // Accents indices 0 to 4 with SPAN_EXCLUSIVE_INCLUSIVE (33); a message shorter than four
        // characters makes setSpan throw.
        message.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, BoolIds.accentColor)), 0, 4, 33);
        TextView textView = (TextView) findCachedView(ViewIds.titleView);
        if (textView != null) {
            textView.setText(message);
        }
        bindClickListeners();
        // When enabled, the prompt is dismissed through the posted finish, so the rest of
        // onCreate, including the display event below, still completes first.
        if (ActivityStack.provider.getInstance().isEnabled()) {
            scheduleAutoDismiss();
        }
        AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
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
