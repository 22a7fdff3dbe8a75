/*
 * Shows a full-width picker where the user picks one of ten colors from a five-column grid and one
 * of two style options. It then stores the matching drawable for a date passed in through the
 * intent. onCreate binds the views, widens the window, wires the two option toggles and the grid,
 * and reads the date. The grid's click callback keeps selectedColorIndex on the adapter item whose
 * state is true. On confirm, the chosen color type and the selected option map to a drawable id,
 * which is saved as a mood record under the formatted date. The activity finishes with that id as
 * its result only when the insert succeeds.
 */
package com.zenvafen.horse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import app.data.store.db.DailyDao;
import app.data.store.db.bean.MoodBean;
import app.data.util.DateUtil;
import org.joda.time.LocalDate;
import app.charge.ui.ColorSelectAdapter;
import app.charge.ui.ColorType;
import app.charge.ui.ColorBean;

import app.res.values.ColorDrawableIds;
import app.res.values.ClientConfigInitializer;
import app.res.values.MainLooperHolder;

import kotlin.collections.CollectionsKt;

public final class SelectColorActivity extends AppCompatActivity implements ColorSelectAdapter.OnItemClickListener {
    public TextView dateTextView;
    public RelativeLayout rootLayout;
    public RecyclerView colorRecyclerView;
    /**
     * Starts at 0, which matches the first ColorBean being built with state true; onItemClick
     * relies on this to clear the previous selection.
     */
    public int selectedColorIndex;
    public LocalDate selectedDate;
    /**
     * Filled by resolveSelectedDrawable just before saveAndFinish. When it is null, String.valueOf
     * turns it into the text "null" both in the saved record and in the result extra.
     */
    public Integer selectedDrawableId;
    public ImageView firstOptionView;
    public ImageView secondOptionView;
    /**
     * Positions matter: onItemClick and resolveSelectedDrawable both look items up by index, so
     * position 0 is the initial selection.
     */
    public List<ColorBean> colorItems;

    public SelectColorActivity() {
        // Odd-numbered colors come first, then even ones, so the five-column grid shows 1, 3, 5,
        // 7, 9 in its first row and 2, 4, 6, 8, 10 in its second. Only the first bean is created
        // selected.
        List<ColorBean> beans = CollectionsKt.listOf(new ColorBean[]{
                new ColorBean(ColorDrawableIds.color_item_1, ColorType.COLOR1, true),
                new ColorBean(ColorDrawableIds.color_item_3, ColorType.COLOR3, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_5, ColorType.COLOR5, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_7, ColorType.COLOR7, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_9, ColorType.COLOR9, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_2, ColorType.COLOR2, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_4, ColorType.COLOR4, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_6, ColorType.COLOR6, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_8, ColorType.COLOR8, false, 4, null),
                new ColorBean(ColorDrawableIds.color_item_10, ColorType.COLOR10, false, 4, null)
        });
        this.colorItems = beans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainLooperHolder.activity_select_color);
        // bindViews must run first because the later steps read the fields it fills; each of those
        // steps null-checks its view and skips its work when the view is absent.
        bindViews();
        setWindowFullWidth();
        bindOptionViews();
        setupColorList();
        updateDateText();
    }

    private void bindViews() {
        dateTextView = (TextView) findViewById(ClientConfigInitializer.tv_date);
        rootLayout = (RelativeLayout) findViewById(ClientConfigInitializer.rl_root);
        colorRecyclerView = (RecyclerView) findViewById(ClientConfigInitializer.rv_color);
        secondOptionView = (ImageView) findViewById(ClientConfigInitializer.iv_second_option);
        firstOptionView = (ImageView) findViewById(ClientConfigInitializer.iv_first_option);
        View confirmButton = findViewById(ClientConfigInitializer.btn_confirm);
        // The confirm button starts the save path: onConfirmClick calls resolveSelectedDrawable,
        // which ends in saveAndFinish.
        confirmButton.setOnClickListener(v -> SelectColorActivity.onConfirmClick(this, v));
    }

    @SuppressLint("SetTextI18n")
    private void updateDateText() {
        Intent intent = getIntent();
        // The extra must be a Joda LocalDate. A missing extra or one of another type leaves
        // selectedDate null, which hides the date text and also makes saveAndFinish skip saving.
        Serializable serializableExtra = intent != null ? intent.getSerializableExtra("selectDate") : null;
        selectedDate = serializableExtra instanceof LocalDate ? (LocalDate) serializableExtra : null;
        if (selectedDate != null && dateTextView != null) {
            // Shows only the year and month as returned by LocalDate, with no padding, joined
            // by 年 and 月.
            String dateText = selectedDate.getYear() + "年" + selectedDate.getMonthOfYear() + '月';
            dateTextView.setText(dateText);
        }
    }

    /**
     * Takes the default display's pixel width for the window width; the changed attributes only
     * take effect once they are written back with setAttributes.
     */
    public final void setWindowFullWidth() {
        WindowManager.LayoutParams params = getWindow() != null ? getWindow().getAttributes() : null;
        int screenWidth = 0;
        WindowManager windowManager = getWindow() != null ? getWindow().getWindowManager() : null;
        Display defaultDisplay = windowManager != null ? windowManager.getDefaultDisplay() : null;
        if (defaultDisplay != null) {
            screenWidth = defaultDisplay.getWidth();
        }
        if (params != null) {
            params.width = screenWidth;
        }
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(params);
        }
    }

    /**
     * The second option starts selected, so it is the default style. The two click handlers keep
     * just one of the pair selected.
     */
    public final void bindOptionViews() {
        if (secondOptionView != null) {
            secondOptionView.setSelected(true);
            secondOptionView.setOnClickListener(v -> SelectColorActivity.onSecondOptionClick(this, v));
        }
        if (firstOptionView != null) {
            firstOptionView.setOnClickListener(v -> SelectColorActivity.onFirstOptionClick(this, v));
        }
    }

    public static final void onFirstOptionClick(SelectColorActivity activity, View view) {
        // A click on the already-selected view changes nothing, so the pair can never end up with
        // neither one selected.
        if (!view.isSelected()) {
            view.setSelected(true);
            if (activity.secondOptionView != null) {
                activity.secondOptionView.setSelected(false);
            }
        }
    }

    public static final void onSecondOptionClick(SelectColorActivity activity, View view) {
        if (!view.isSelected()) {
            view.setSelected(true);
            if (activity.firstOptionView != null) {
                activity.firstOptionView.setSelected(false);
            }
        }
    }

    public final void setupColorList() {
        ColorSelectAdapter adapter = new ColorSelectAdapter(colorItems);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = colorRecyclerView;
        if (recyclerView != null) {
            // With five columns, the ten items fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int index) {
        RecyclerView.Adapter adapter = colorRecyclerView != null ? colorRecyclerView.getAdapter() : null;
        ColorSelectAdapter colorSelectAdapter = adapter instanceof ColorSelectAdapter ? (ColorSelectAdapter) adapter : null;
        // A click on the already-selected item is ignored. Otherwise the new item is marked, the
        // one at the old index is cleared, and the whole list is redrawn. For example, tapping
        // index 3 while 0 is selected sets item 3 true, sets item 0 false, and makes
        // selectedColorIndex 3.
        if (colorSelectAdapter != null && !((ColorBean) colorSelectAdapter.getItems().get(index)).getState()) {
            ((ColorBean) colorSelectAdapter.getItems().get(index)).setState(true);
            ((ColorBean) colorSelectAdapter.getItems().get(selectedColorIndex)).setState(false);
            selectedColorIndex = index;
            colorSelectAdapter.notifyDataSetChanged();
        }
    }

    public static final void onConfirmClick(SelectColorActivity activity, View view) {
        activity.resolveSelectedDrawable();
    }

    // Picks the drawable of the chosen color in the style of the selected option view
    public final void resolveSelectedDrawable() {
        ColorType colorType = colorItems.get(selectedColorIndex).getColorType();
        // The first style is used whenever the second option view is absent or not selected, so
        // only a selected second option picks the second-style drawables.
        boolean isFirstOption = secondOptionView == null || !secondOptionView.isSelected();
        Integer drawableId;
        // A null color type, or one the switches below do not list, leaves drawableId null.
        if (colorType == null) {
            drawableId = null;
        } else if (isFirstOption) {
            // Each ColorType maps to the first-style drawable with the same number, for example
            // COLOR7 to color_first_7.
            switch (colorType) {
                case COLOR1:
                    drawableId = ColorDrawableIds.color_first_1;
                    break;
                case COLOR2:
                    drawableId = ColorDrawableIds.color_first_2;
                    break;
                case COLOR3:
                    drawableId = ColorDrawableIds.color_first_3;
                    break;
                case COLOR4:
                    drawableId = ColorDrawableIds.color_first_4;
                    break;
                case COLOR5:
                    drawableId = ColorDrawableIds.color_first_5;
                    break;
                case COLOR6:
                    drawableId = ColorDrawableIds.color_first_6;
                    break;
                case COLOR7:
                    drawableId = ColorDrawableIds.color_first_7;
                    break;
                case COLOR8:
                    drawableId = ColorDrawableIds.color_first_8;
                    break;
                case COLOR9:
                    drawableId = ColorDrawableIds.color_first_9;
                    break;
                case COLOR10:
                    drawableId = ColorDrawableIds.color_first_10;
                    break;
                default:
                    drawableId = null;
                    break;
            }
        } else {
            // Same mapping as above, but using the second-style drawables, for example COLOR7 to
            // color_second_7.
            switch (colorType) {
                case COLOR1:
                    drawableId = ColorDrawableIds.color_second_1;
                    break;
                case COLOR2:
                    drawableId = ColorDrawableIds.color_second_2;
                    break;
                case COLOR3:
                    drawableId = ColorDrawableIds.color_second_3;
                    break;
                case COLOR4:
                    drawableId = ColorDrawableIds.color_second_4;
                    break;
                case COLOR5:
                    drawableId = ColorDrawableIds.color_second_5;
                    break;
                case COLOR6:
                    drawableId = ColorDrawableIds.color_second_6;
                    break;
                case COLOR7:
                    drawableId = ColorDrawableIds.color_second_7;
                    break;
                case COLOR8:
                    drawableId = ColorDrawableIds.color_second_8;
                    break;
                case COLOR9:
                    drawableId = ColorDrawableIds.color_second_9;
                    break;
                case COLOR10:
                    drawableId = ColorDrawableIds.color_second_10;
                    break;
                default:
                    drawableId = null;
                    break;
            }
        }
        selectedDrawableId = drawableId;
        // Saving always follows resolution, so the stored value is the drawable just chosen.
        saveAndFinish();
    }

    public final void saveAndFinish() {
        // The DAO is initialised with this activity before every insert.
        DailyDao.INSTANCE.init(this);
        if (selectedDate != null) {
            DateUtil dateUtil = DateUtil.instance;
            Date dateKey = selectedDate.toDate();
            // The record key is the selected day as a yyyy-MM-dd string, so the pattern and the
            // date must stay in step with however DailyDao reads moods.
            String dateString = dateUtil.formatDate(dateKey, "yyyy-MM-dd");
            boolean isOk = DailyDao.INSTANCE.insertMood(new MoodBean(dateString, String.valueOf(selectedDrawableId)));
            // If the insert fails, no toast is shown, no result is set, and the screen stays open
            // so the user can retry.
            if (isOk) {
                Toast toast = Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT);
                ShadowToast.show(toast);
                // -1 is Activity.RESULT_OK. The caller receives the drawable id as a string under
                // "drawableId".
                setResult(-1, new Intent().putExtra("drawableId", String.valueOf(selectedDrawableId)));
                finish();
            }
        }
    }
}
