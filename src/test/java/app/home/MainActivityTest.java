package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.feature.calendar.MarkPainter;
import com.telbezo.cdhorcts.R;
import com.zenvafen.horse.ColorMatchingActivity;
import com.zenvafen.horse.CounterActivity;
import com.zenvafen.horse.DisplayTimeDialogActivity;
import com.zenvafen.horse.MyColorLifeActivity;
import com.zenvafen.horse.NineCellActivity;
import com.zenvafen.horse.NumbersActivity;
import com.zenvafen.horse.StarSignActivity;
import com.zenvafen.horse.SelectColorActivity;

import org.brilaria.template.chargingmaps.ui.LowWordsActivity;
import org.brilaria.template.chargingmaps.ui.ReadActivity;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.charge.fragment.ChargeFragment;
import app.charge.fragment.ChargeMenuFragment;
import app.charge.ui.ColorLifeFragment;
import app.data.store.db.DailyDao;
import app.data.store.db.bean.ChargeRecordBean;
import shared.reader.assets.read.AssetReadFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshDatabase() {
        // DailyDao keeps its connection in a static field; each test has a new app directory.
        DailyDao.database = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment tab(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public static View click(View root, int id) {
        View view = root.findViewById(id);
        view.performClick();
        idle();
        return view;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void eachTabShowsItsScreenAndTheMenuSwitchesTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment reading = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(reading instanceof AssetReadFragment);
        String article = ((TextView) reading.getView().findViewById(R.id.tv_asset_text)).getText().toString();
        assertTrue(article.startsWith("色彩与心情"));

        assertTrue(tab(main, R.id.rb_map) instanceof ChargeFragment);
        assertTrue(tab(main, R.id.rb_order) instanceof ColorLifeFragment);
        Fragment menu = tab(main, R.id.rb_mine);
        assertTrue(menu instanceof ChargeMenuFragment);

        click(menu.getView(), R.id.cl2);
        assertTrue(main.radioGroup.getCheckedRadioButtonId() == R.id.rb_map);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ChargeFragment);

        menu = tab(main, R.id.rb_mine);
        click(menu.getView(), R.id.tv3);
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getPackageManager().getLaunchIntentForPackage(main.getPackageName()).getComponent(), splash.getComponent());
    }

    /** A rotation recreates the shown tab's fragment: the reading tab and the menu tab. */
    @Test
    public void theReadingAndMenuTabsOutliveARecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AssetReadFragment);

        tab(controller.get(), R.id.rb_mine);
        controller.recreate();
        idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView() != null);
    }

    @Test
    public void chargeTimerSavesARecordThatTheListAndTotalsShow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargeFragment charge = (ChargeFragment) tab(main, R.id.rb_map);
        View root = charge.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvEmpty).getVisibility());

        View save = click(root, R.id.ivSave);
        assertTrue(save.isSelected());
        TextView time = root.findViewById(R.id.tvTime);
        for (int i = 0; i < 100 && time.getText().toString().equals("00:00:00"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(time.getText().toString().matches("00:00:0[1-9]"));

        click(root, R.id.ivSave);
        assertFalse(save.isSelected());
        assertEquals(0L, charge.elapsedMillis);
        assertEquals(View.GONE, root.findViewById(R.id.tvEmpty).getVisibility());
        RecyclerView list = root.findViewById(R.id.rvRecord);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("充电时长：1分钟", ((TextView) row.findViewById(R.id.item_charge_score_length_tv)).getText().toString());
        assertEquals("预计电费：0.1元", ((TextView) row.findViewById(R.id.item_charge_score_money_tv)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("0.1", ((TextView) root.findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void costIsOneTenthPerStartedMinute() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChargeFragment charge = (ChargeFragment) tab(main, R.id.rb_map);
        charge.elapsedMillis = 125000L;
        assertTrue(charge.canSave());
        charge.elapsedMillis = 3725000L;
        assertTrue(charge.canSave());
        List<ChargeRecordBean> records = DailyDao.INSTANCE.queryCharges();
        assertEquals("3", records.get(0).getLength());
        assertEquals("0.3", records.get(0).getMoney());
        assertEquals("63", records.get(1).getLength());
        assertEquals("6.3", records.get(1).getMoney());
        assertEquals("01:02:05", charge.formatTime(3725000L).toString());
    }

    @Test
    public void aColourPickedForTodayShowsOnTheMonthCalendar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ColorLifeFragment hub = (ColorLifeFragment) tab(main, R.id.rb_order);
        click(hub.getView(), R.id.my_color_life_entry);
        MyColorLifeActivity calendar = next(main, MyColorLifeActivity.class);
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月",
                ((TextView) calendar.findViewById(R.id.month_title)).getText().toString());

        click(calendar.getWindow().getDecorView(), R.id.pick_color);
        SelectColorActivity select = next(calendar, SelectColorActivity.class);
        RecyclerView colors = select.findViewById(R.id.rv_color);
        layout(colors);
        // the third swatch of the first row is colour 5
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        layout(colors);
        assertEquals(View.VISIBLE, colors.getChildAt(2).findViewById(R.id.wp_item_select_color_shade_iv).getVisibility());
        click(select.getWindow().getDecorView(), R.id.iv_first_option);
        click(select.getWindow().getDecorView(), R.id.btn_confirm);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(String.valueOf(R.drawable.color_first_5), result.getStringExtra("drawableId"));

        shadowOf(calendar).receiveResult(shadowOf(calendar).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        assertEquals(Integer.valueOf(R.drawable.color_first_5), ((MarkPainter) calendar.calendarView.getCalendarPainter()).marks.get(today));

        // kept: a new calendar screen reads the mark back from the store
        MyColorLifeActivity again = Robolectric.buildActivity(MyColorLifeActivity.class).setup().get();
        assertEquals(Integer.valueOf(R.drawable.color_first_5), ((MarkPainter) again.calendarView.getCalendarPainter()).marks.get(today));
    }

    @Test
    public void theHubCountsTheDaysSinceTheBirthdayItsScreenStores() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ColorLifeFragment hub = (ColorLifeFragment) tab(main, R.id.rb_order);
        TextView days = hub.getView().findViewById(R.id.days_tv);
        assertEquals("0天", days.getText().toString());

        click(hub.getView(), R.id.birthday_entry);
        com.zenvafen.horse.BirthdayActivity birthday = next(main, com.zenvafen.horse.BirthdayActivity.class);
        LocalDate tenDaysAgo = LocalDate.now().minusDays(10);
        birthday.datePicker.updateDate(tenDaysAgo.getYear(), tenDaysAgo.getMonthOfYear() - 1, tenDaysAgo.getDayOfMonth());
        click(birthday.getWindow().getDecorView(), R.id.birthday_save);
        assertTrue(birthday.isFinishing());

        hub.onResume();
        assertEquals("10天", days.getText().toString());
        assertTrue(hub.computeDayPercent().endsWith("%"));
    }

    @Test
    public void theReadingPageOpensTheWordListOfTheTappedPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(tab(main, R.id.rb_mine).getView(), R.id.tvTitle);
        ReadActivity read = next(main, ReadActivity.class);
        RecyclerView pages = read.findViewById(R.id.rv_read);
        layout(pages);
        assertEquals(6, pages.getAdapter().getItemCount());
        pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemImageView).performClick();

        LowWordsActivity words = next(read, LowWordsActivity.class);
        String[] third = words.getResources().getStringArray(R.array.low_words_3);
        assertEquals(words.getResources().getStringArray(R.array.low_words_titles)[2],
                ((TextView) words.findViewById(R.id.tv_low_title)).getText().toString());
        assertEquals(third[0], words.tvLowContent.getText().toString());
    }

    public static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void wordListPagesOnAnUpwardSwipeAndWrapsAtTheEnd() {
        Intent intent = new Intent().putExtra("TYPE", 5);
        LowWordsActivity words = Robolectric.buildActivity(LowWordsActivity.class, intent).setup().get();
        String[] list = words.getResources().getStringArray(R.array.low_words_6);
        swipe(words.clLow, 500, 450);
        assertEquals(list[0], words.tvLowContent.getText().toString());
        swipe(words.clLow, 500, 300);
        assertEquals(list[1], words.tvLowContent.getText().toString());
        for (int i = 1; i < list.length; i++) {
            swipe(words.clLow, 500, 300);
        }
        assertEquals(list[0], words.tvLowContent.getText().toString());
    }

    @Test
    public void theHubEntriesOpenTheColourTools() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View hub = tab(main, R.id.rb_order).getView();
        click(hub, R.id.display_time_entry);
        TextView date = next(main, DisplayTimeDialogActivity.class).findViewById(R.id.date_text);
        for (int i = 0; i < 100 && date.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(date.getText().toString().startsWith(LocalDate.now().toString() + "  星期"));

        click(hub, R.id.star_sign_entry);
        String signs = ((TextView) next(main, StarSignActivity.class).findViewById(R.id.tv_star_content)).getText().toString();
        assertTrue(signs.startsWith("白羊座") && signs.contains("双鱼座"));

        click(hub, R.id.numbers_entry);
        assertEquals("请先设置生日", ((TextView) next(main, NumbersActivity.class).findViewById(R.id.numbers_text)).getText().toString());

        click(hub, R.id.counter_entry);
        CounterActivity counter = next(main, CounterActivity.class);
        click(counter.getWindow().getDecorView(), R.id.counter_add);
        click(counter.getWindow().getDecorView(), R.id.counter_add);
        assertEquals("2", counter.valueView.getText().toString());

        click(hub, R.id.nine_cell_entry);
        NineCellActivity cells = next(main, NineCellActivity.class);
        ViewGroup grid = cells.findViewById(R.id.nine_cell_grid);
        assertEquals(9, grid.getChildCount());
        grid.getChildAt(8).performClick();
        assertEquals(9, cells.cellColors[8]);
        grid.getChildAt(8).performClick();
        assertEquals(0, cells.cellColors[8]);

        click(hub, R.id.runtime_info_entry);
        ViewGroup schemes = next(main, ColorMatchingActivity.class).findViewById(R.id.color_matching_list);
        assertEquals(6, schemes.getChildCount());
    }
}
