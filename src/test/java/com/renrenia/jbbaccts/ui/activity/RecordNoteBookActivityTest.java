/*
 * Saves a named date through RecordNoteBookActivity and its date-picker dialog. It then opens a
 * new activity to prove that the note was stored in the database and is listed with the number of
 * whole days since that date. Each test first closes the shared database holder so no rows carry
 * over.
 */
package com.renrenia.jbbaccts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.data.store.room.DatabaseHolder;
import app.shared.core.R;
import app.ui.dialog.DatePickerDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class RecordNoteBookActivityTest {

    @Before
    public void freshDatabase() {
        DatabaseHolder.getInstance().close2();
    }

    @Test
    public void savedNoteShowsItsDayCountAfterRestart() {
        ActivityController<RecordNoteBookActivity> controller = Robolectric.buildActivity(RecordNoteBookActivity.class).setup();
        RecordNoteBookActivity activity = controller.get();
        activity.nameInput.setText("结婚纪念日");
        activity.dateLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialogFragment picker = (DatePickerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SelectRecordTimeDialog");
        // The wheels are set directly by index, and the month and day wheels count from zero.
        picker.mYearWheel.setSelection(picker.mYears.indexOf("2020"));
        picker.mMonthWheel.setSelection(1); // February
        // Index 28 is day 29, which this February has only because the chosen year is a leap year.
        picker.mDayWheel.setSelection(28);
        picker.mOkBt.performClick();
        // The shown date has no zero padding on the month or the day.
        assertEquals("2020/2/29", activity.dateText.getText().toString());
        activity.confirmButton.performClick();
        // The first activity is fully destroyed so that the second instance has to load the note
        // back rather than share in-memory state.
        controller.pause().stop().destroy();

        RecordNoteBookActivity again = Robolectric.buildActivity(RecordNoteBookActivity.class).setup().get();
        RecyclerView list = again.recyclerView;
        // Forced measure and layout make the list create its row views so they can be read.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        // The whole days from the start of the chosen day, in the device's zone, until now,
        // truncated by toDays, must match what the row shows.
        long days = Duration.between(LocalDate.of(2020, 2, 29).atStartOfDay(ZoneId.systemDefault()).toInstant(),
                Instant.now()).toDays();
        TextView row = list.getChildAt(0).findViewById(R.id.titleView);
        assertEquals("结婚纪念日", row.getText().toString());
        assertEquals(String.valueOf(days), ((TextView) list.getChildAt(0).findViewById(R.id.daysView)).getText().toString());
    }
}
