/*
 * Shows a full-width screen with the current date, weekday and hour-minute time, plus a close
 * button. onCreate inflates the layout, widens the window, looks up the two text views and
 * schedules a TimerTask. The task fires at once and then every 1000 ms on the Timer's background
 * thread. Each tick formats the values there and posts them to the UI thread, where updateText
 * writes them into the views. onDestroy cancels the timer and clears the field so no further ticks
 * are scheduled once the screen is gone.
 */
package com.zenvafen.horse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.data.util.DateUtil;
import com.app.res.MainLooperHolder;
import com.app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class DisplayTimeDialogActivity extends AppCompatActivity {
    /**
     * Looked up in onCreate and read by the timer task through getDateView.
     */
    public TextView dateView;
    public TextView timeView;
    /**
     * Created in onCreate and nulled in onDestroy; while it is null, no refresh is scheduled.
     */
    public Timer timer;

    /**
     * Static accessor through which the anonymous task reaches the date view.
     */
    public static final TextView getDateView(DisplayTimeDialogActivity $this) {
        return $this.dateView;
    }

    /**
     * Click handler for the close view; the clicked view is ignored and the activity simply
     * finishes.
     */
    public static final void onCloseClick(DisplayTimeDialogActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final TextView getTimeView(DisplayTimeDialogActivity $this) {
        return $this.timeView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(MainLooperHolder.timer);
        fitWindowToScreenWidth();
        findViewById(ViewIds.close).setOnClickListener(view -> onCloseClick(this, view));
        // These lookups must follow setContentView; an id missing from the layout leaves its field
        // null, and updateText skips a null view.
        dateView = (TextView) findViewById(ViewIds.date_text);
        timeView = (TextView) findViewById(ViewIds.time_text);
        this.timer = new ShadowTimer("\u200bcom.charge.horse.DisplayTimeDialogActivity");
        // Refreshes the date, weekday and time once per second
        TimerTask task = new TimerTask() {
            // Runs on the UI thread. The date text is the yyyy-MM-dd string, two spaces, then the
            // weekday.
            public static final void updateText(final DisplayTimeDialogActivity activity, final String currentDateFormat, final ObjectRef<String> week, final String currentTimeFormat) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(currentDateFormat, "$currentDateFormat");
                Intrinsics.checkNotNullParameter(week, "$week");
                Intrinsics.checkNotNullParameter(currentTimeFormat, "$currentTimeFormat");
                TextView textView = DisplayTimeDialogActivity.getDateView(activity);
                if (textView != null) {
                    textView.setText(currentDateFormat + "  " + week.element);
                }
                TextView textView2 = DisplayTimeDialogActivity.getTimeView(activity);
                if (textView2 != null) {
                    textView2.setText(currentTimeFormat);
                }
            }

            @Override
            @SuppressLint({"SetTextI18n"})
            public void run() {
                // One Date feeds both the date and the weekday, so they agree within a tick; the
                // hour-minute comes from DateUtil separately.
                Date nowDate = new Date();
                final String currentDateFormat = DateUtil.instance.formatDate(nowDate, "yyyy-MM-dd");
                final String currentTimeFormat = DateUtil.instance.getCurrentHourMinute();
                // The weekday is held in an ObjectRef because it is reassigned below yet captured
                // by the Runnable, which needs an effectively final reference.
                ObjectRef<String> week = new ObjectRef<>();
                week.element = DateUtil.instance.getChineseWeekday(nowDate);
                // A weekday containing 周 is rewritten to the 星期 form, so 周三 becomes 星期三.
                if (StringsKt.contains((String) week.element, "周", false)) {
                    week.element = StringsKt.replace((String) week.element, "周", "星期", false);
                }
                final DisplayTimeDialogActivity displayTimeDialogActivity = DisplayTimeDialogActivity.this;
                // The TimerTask runs on the Timer thread, while views may only be changed on the
                // UI thread, hence the hop.
                displayTimeDialogActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        updateText(displayTimeDialogActivity, currentDateFormat, week, currentTimeFormat);
                    }
                });
            }
        };
        Timer timer = this.timer;
        if (timer != null) {
            // A delay of 0 shows the time immediately instead of after the first second.
            timer.schedule(task, 0L, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timer timer = this.timer;
        if (timer != null) {
            // cancel discards the scheduled task and stops the Timer thread; nulling the field
            // afterwards marks that no timer is active.
            timer.cancel();
        }
        this.timer = null;
    }

    // Stretches the dialog window to the full width of the default display
    public final void fitWindowToScreenWidth() {
        Integer screenWidth;
        Display display;
        WindowManager windowManager;
        Window window = getWindow();
        // Attributes are read, changed and written back; the setAttributes call at the end is what
        // applies the new width.
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        Window displayWindow = getWindow();
        if (displayWindow == null || (windowManager = displayWindow.getWindowManager()) == null || (display = windowManager.getDefaultDisplay()) == null) {
            screenWidth = null;
        } else {
            screenWidth = Integer.valueOf(display.getWidth());
        }
        if (layoutParams != null) {
            // If the window, window manager or display is null, the width falls back to 0.
            layoutParams.width = screenWidth == null ? 0 : screenWidth.intValue();
        }
        Window targetWindow = getWindow();
        if (targetWindow != null) {
            targetWindow.setAttributes(layoutParams);
        }
    }
}
