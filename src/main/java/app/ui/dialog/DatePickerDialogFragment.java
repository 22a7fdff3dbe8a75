/*
 * A frameless dialog anchored to the bottom of the screen offers three wheels for year, month and
 * day, and reports the picked date as plain number strings. onCreateView inflates the layout, and
 * initViews binds the buttons and wheels before initWheels fills them. Changing the year or month
 * rebuilds the day list so that it matches that month's length. On OK, each wheel's current
 * position indexes mYears, mMonths or mDays, so those lists must hold what the wheels show. The
 * date goes to the listener in an Intent together with the dialog, and the OK path does not
 * dismiss it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.renrenia.jbbaccts.ui.widget.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.core.base.ColorIds;
import app.core.base.LayoutIds;
import app.core.base.StyleIds;
import app.core.base.ViewIds;
import app.permission.CommonUtil;
import app.core.base.ui.widget.wheelview.adapter.ArrayWheelAdapter;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Optional receiver of the OK result. When it is null, pressing OK does nothing.
     */
    public OnDateSetListener mListener;

    /**
     * Wheel contents, indexed by wheel position in onClick. initWheels replaces all three lists,
     * and the year and month listeners clear and refill mDays in place.
     */
    public List<String> mYears = new ArrayList<>();
    public List<String> mMonths = new ArrayList<>();
    public List<String> mDays = new ArrayList<>();

    public WheelView mYearWheel;
    public WheelView mMonthWheel;
    public WheelView mDayWheel;

    public ImageView mCancelBt;
    public ImageView mOkBt;

    public View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the framework's dialog frame and applies the StyleIds.dialog theme.
        setStyle(STYLE_NO_FRAME, StyleIds.dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(LayoutIds.ui_date_picker, container, false);
        // Must run after mRootView is assigned, because findView reads it.
        initViews();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog has started. It spans the full width, is as tall
        // as its content, sits at the bottom and has a transparent background. Taps outside it do
        // not cancel.
        if (dialog != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // With commitAllowingStateLoss, showing after the host has saved state does not throw. The
        // dialog may then be missing after the state is restored.
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Looks up ids in the inflated layout only, so it is valid only after onCreateView has set
     * mRootView. The result is cast to whatever type the caller expects.
     */
    public <T extends View> T findView(@IdRes int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Gives "1" to "12" without leading zeros, so initWheels can find a month by its plain number.
     */
    public final List<String> buildMonths() {
        List<String> mMonths = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            mMonths.add(String.valueOf(i));
        }
        return mMonths;
    }


    /**
     * Both arguments must be decimal strings, or parseInt throws. For example, year "2024" and
     * month "2" set MONTH to 2 (March), step back to February 2024, and return "1" to "29".
     * Setting day 1 first keeps a late day such as the 31st from rolling the date into the next
     * month.
     */
    public final List<String> buildDays(String year, String month) {
        int imonth = Integer.parseInt(month);
        int iyear = Integer.parseInt(year);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, iyear);
        // Calendar months are 0-based: select the following month, then step back one
        cal.set(Calendar.MONTH, imonth);
        cal.add(Calendar.MONTH, -1);
        int maxDaysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> mDays = new ArrayList<>();
        for (int i = 1; i <= maxDaysOfMonth; i++) {
            mDays.add(String.valueOf(i));
        }
        return mDays;
    }


    public final void setClickListener(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mCancelBt) {
            dismiss();
        } else if (mOkBt == view) {

            mYearWheel.getCurrentPosition();
            String syear = mYears.get(mYearWheel.getCurrentPosition());

            String month = mMonths.get(mMonthWheel.getCurrentPosition());
            String day = mDays.get(mDayWheel.getCurrentPosition());

            // Extras carry the unpadded strings taken from the wheel lists.
            Intent data = new Intent();
            data.putExtra("year", syear);
            data.putExtra("month", month);
            data.putExtra("day", day);
            if (mListener != null) {
                getActivity();
                // Always reports RESULT_OK and passes the dialog, so the listener can dismiss it.
                mListener.onResult(Activity.RESULT_OK, data, getDialog());
            }
        }
    }

    public void setListener(OnDateSetListener listener) {
        this.mListener = listener;
    }

    public interface OnDateSetListener {
        void onResult(int resultCode, Intent data, Dialog dialog);
    }

    /**
     * Years run from 1970 to the given year inclusive, so 2024 gives 55 entries ending in "2024".
     */
    public final List<String> buildYears(int year) {
        List<String> years = new ArrayList<>();
        for (int i = 1970; i <= year; i++) {
            years.add("" + i);
        }
        return years;
    }

    public final void initWheels() {
        int year = CommonUtil.getYear();
        int month = CommonUtil.getMonth();
        mYearWheel.setWheelAdapter(new ArrayWheelAdapter<>(getContext()));
        mYearWheel.setSkin(WheelView.Skin.Holo);
        mYears = buildYears(year);
        mYearWheel.setWheelData(mYears);
        // The last entry is the year passed in, so that year starts selected.
        mYearWheel.setSelection(mYears.size() - 1);
        // One style object is shared by all three wheels.
        WheelView.WheelStyle style = new WheelView.WheelStyle();
        style.backgroundColor = getResources().getColor(ColorIds.white);
        style.borderColor = Color.GRAY;
        style.textSize = 20;
        style.textColor=Color.parseColor("#33FFFFFF");
        style.textAlpha=true;
        style.selectedTextColor= Color.parseColor("#1B0942");

        mYearWheel.setStyle(style);
        mYearWheel.setExtraText("年",Color.parseColor("#ffffff"),40,100,true);

        mYearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Rebuilds the days for the newly selected year and the month wheel's current
                // item, so February tracks leap years.
                String cyear = o.toString();
                String cmonth = mMonthWheel.getSelectionItem().toString();
                mDays.clear();
                mDays.addAll(buildDays(cyear,cmonth));
                mDayWheel.setWheelData(mDays);
                mDayWheel.invalidate();
            }
        });

        mMonthWheel.setWheelAdapter(new ArrayWheelAdapter<>(getContext()));
        mMonthWheel.setSkin(WheelView.Skin.Holo);
        mMonths = buildMonths();
        mMonthWheel.setWheelData(mMonths);
        // Expects CommonUtil.getMonth to be 1-based. A value outside 1 to 12 yields index -1.
        mMonthWheel.setSelection(mMonths.indexOf("" + month));
        mMonthWheel.setStyle(style);
        mMonthWheel.setExtraText("月",Color.parseColor("#ffffff"),40,70,true);
        mMonthWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Mirrors the year listener, this time pairing the new month with the year wheel's
                // current item.
                String cyear = mYearWheel.getSelectionItem().toString();
                String cmonth = o.toString();
                mDays.clear();
                mDays.addAll(buildDays(cyear,cmonth));
                mDayWheel.setWheelData(mDays);
                mDayWheel.invalidate();
            }
        });

        mDayWheel.setWheelAdapter(new ArrayWheelAdapter<>(getContext()));
        mDayWheel.setSkin(WheelView.Skin.Holo);
        // Built directly from the starting year and month, because no selection listener has fired
        // yet.
        mDays = buildDays(String.valueOf(year),String.valueOf(month));
        mDayWheel.setWheelData(mDays);
        int day=CommonUtil.getDayOfMonth();
        // Turns the 1-based day of month into a 0-based wheel index.
        mDayWheel.setSelection(day-1);
        mDayWheel.setStyle(style);
        mDayWheel.setExtraText("日",Color.parseColor("#ffffff"),40,70,true);
        mDayWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {

            }
        });

    }

    /**
     * Binds the buttons first, then the wheels. initWheels runs last because each wheel's listener
     * reads the other wheels.
     */
    public void initViews() {
        mCancelBt = findView(ViewIds.iv_cancel);
        setClickListener(mCancelBt);
        mOkBt = findView(ViewIds.iv_ok);
        setClickListener(mOkBt);
        mYearWheel = findView(ViewIds.wheel_year);
        mMonthWheel = findView(ViewIds.wheel_month);
        mDayWheel = findView(ViewIds.wheel_day);
        initWheels();
    }

}
