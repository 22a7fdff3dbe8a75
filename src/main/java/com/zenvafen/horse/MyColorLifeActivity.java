/*
 * Shows a month calendar on which days carry a drawable mark chosen by the user, with a title
 * tracking the visible month. onCreate binds views and click handlers, installs a MarkPainter
 * through initCalendar, and then loadMarks applies marks stored as MoodBean rows through DailyDao.
 * The month-change listener keeps titleView and selectedDate current. The pick button opens the
 * colour selector for selectedDate with requestCode, and onActivityResult reads the returned
 * drawable id and marks that date. Marks reach the calendar only through the MarkPainter installed
 * in initCalendar, so loadMarks and onActivityResult add marks only when that painter is present.
 */
package com.zenvafen.horse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.painter.CalendarPainter;

import java.util.List;

import com.app.res.MainLooperHolder;
import com.app.res.ViewIds;
import app.charge.ui.ColorSelectNavigator;
import com.feature.calendar.MarkPainter;
import app.data.store.db.DailyDao;
import app.data.store.db.bean.MoodBean;

import org.joda.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class MyColorLifeActivity extends Activity {
    public MonthCalendar calendarView;
    public TextView titleView;
    /**
     * Tags the colour selector launch so that onActivityResult can tell its result apart from
     * others.
     */
    public final int requestCode = 1001;
    /**
     * Last date reported by the month-change listener; until the first report it is null, and the
     * pick button falls back to today.
     */
    public LocalDate selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainLooperHolder.activity_my_color_life);
        calendarView = findViewById(ViewIds.month_calendar);
        titleView = findViewById(ViewIds.month_title);
        ((TextView) findViewById(ViewIds.title_text)).setText("我的色彩生活");
        findViewById(ViewIds.back)
                .setOnClickListener(view -> onBackClick(this, view));

        findViewById(ViewIds.pick_color)
                .setOnClickListener(view -> onPickDrawableClick(this,  view));

        // initCalendar must run before loadMarks, since loadMarks looks for the MarkPainter that
        // initCalendar installs.
        initCalendar();

        loadMarks();
    }
    @SuppressLint("SetTextI18n")
    public final void initCalendar() {
        MonthCalendar calendar = this.calendarView;
        if (calendar != null) {
            calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
            Context context = calendar.getContext();
            if (context != null) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The painter is installed only when the calendar has a context; otherwise the
                // later instanceof checks find no MarkPainter.
                calendar.setCalendarPainter(new MarkPainter(context, calendar));
            }

            // Each month or date change reaches onMonthChanged with the new year, month and date.
            calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) ->
                    onMonthChanged(this, baseCalendar, year, month, localDate, dateChangeBehavior));
        }
    }
    /** 加载缓存中所有「自定义颜色」标记 */
    public final void loadMarks() {
        DailyDao instance = DailyDao.INSTANCE;
        // Initialised before queryMoods reads from it.
        instance.init(this);
        // An empty list returns early and leaves the calendar as initCalendar set it up.
        List<MoodBean> moods = instance.queryMoods();
        if(moods.isEmpty()){
            return;
        }
        BaseCalendar calendar = calendarView;
        MarkPainter painter = null;
        if (calendar != null) {
            CalendarPainter currentPainter = calendar.getCalendarPainter();
            if(currentPainter instanceof MarkPainter) {
                painter = (MarkPainter) currentPainter;
            }
        }

            for (MoodBean mood : moods) {
                // Rows that lack a drawable id or a date string are skipped rather than parsed.
                if(mood.getSourceId() == null || mood.getSourceId().isEmpty()){
                    continue;
                }
                if(mood.getTimeStr() == null || mood.getTimeStr().isEmpty()){
                    continue;
                }
                // Joda parses the stored string as an ISO-8601 date such as yyyy-MM-dd; a string
                // in another format throws IllegalArgumentException.
                LocalDate dt = new LocalDate(mood.getTimeStr());

                if (painter != null) {
                    // sourceId holds the drawable id as decimal text, which parseInt turns into
                    // the int that the painter stores for that date.
                    int drawableId = Integer.parseInt(mood.getSourceId());
                    painter.setMark(dt, drawableId);
            }
        }

        BaseCalendar calendarToUpdate = calendarView;
        if (calendarToUpdate != null) {
            calendarToUpdate.setCalendarPainter(painter);
        }
    }
    public static final void onBackClick(MyColorLifeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final void onPickDrawableClick(MyColorLifeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Before any month change has been reported, the selector opens for today.
        if (activity.selectedDate == null) {
            activity.selectedDate = LocalDate.now();
        }
        // requestCode ties the selector's result back to onActivityResult.
        ColorSelectNavigator.startSelectColor(activity, activity.selectedDate, activity.requestCode);
    }
    public static final void onMonthChanged(MyColorLifeActivity activity, BaseCalendar calendar, int year, int month, LocalDate date, DateChangeBehavior behavior) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            TextView textView = activity.titleView;
            if (textView != null) {
                // The title reads year, 年, month, 月, with the month exactly as the listener passes
                // it and no zero padding.
                textView.setText(year + "年" + month + "月");
            }
        // Stored for the pick button and for onActivityResult, which marks this date.
        activity.selectedDate = date;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result carrying an intent, from the selector launched with requestCode, is
        // handled; all other results are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            String str = data.getStringExtra("drawableId");
            // The selector returns the drawable id as a string extra; a missing or empty value
            // leaves the calendar unchanged.
            if (str == null || str.length() == 0) {
                return;
            }
            // A null selectedDate leaves no date to mark, so the result is dropped.
            if (selectedDate != null) {
                BaseCalendar calendar = this.calendarView;
                CalendarPainter currentPainter;
                MarkPainter painter = null;
                if (calendar != null) {

                    currentPainter = calendar.getCalendarPainter();
                } else {
                    currentPainter = null;
                }
                if (currentPainter instanceof MarkPainter) {
                    painter = (MarkPainter) currentPainter;
                }
                if (painter != null) {
                    // The same decimal-text drawable id as in loadMarks, applied to the date the
                    // selector was opened for.
                    int drawableId = Integer.parseInt(str);
                    painter.setMark(selectedDate, drawableId);
                }

                BaseCalendar calendarToUpdate = calendarView;
                if (calendarToUpdate != null) {
                    calendarToUpdate.setCalendarPainter(painter);
                }
            }
        }
    }
}
