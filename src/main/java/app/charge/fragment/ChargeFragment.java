/*
 * Runs a pay-per-minute charge timer and shows the saved charge records with their running totals.
 * Once the view exists, onViewCreated finds the widgets and pads the header below the status bar.
 * It then creates the list adapter and loads both the records and the totals from DailyDao. The
 * first tap on the save icon starts a once-a-second Timer that adds to elapsedMillis and redraws
 * the clock on the UI thread. The next tap saves a record and, if the insert succeeds, stops and
 * resets the timer and reloads the list and totals. The timer thread and the UI thread share timer
 * and elapsedMillis; the shown updates to both take a lock on the fragment.
 */
package app.charge.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowTimer;
import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.data.util.DecimalUtil;
import app.data.store.db.DailyDao;
import app.data.store.db.bean.ChargeRecordBean;
import app.data.store.db.bean.ChargeRecordResultBean;
import app.charge.ui.ChargeRecordAdapter;

import app.base.core.R;

public final class ChargeFragment extends Fragment {

    /**
     * Non-null only while counting. toggleTimer uses it to choose between starting and saving, and
     * each timer task compares it with its own timer to tell whether it is still current.
     */
    public Timer timer;
    /**
     * Counted time in milliseconds, raised by 1000 per tick. It is zeroed only after a successful
     * save, so it survives onStop.
     */
    public long elapsedMillis;

    public ImageView saveIcon;
    public TextView balanceView;
    public TextView priceView;
    public TextView amountView;
    public TextView timerView;
    public RecyclerView recyclerView;
    public TextView emptyView;

    public ChargeRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_charge, container, false);
    }

    /**
     * Stops ticking when the fragment leaves the screen, but keeps elapsedMillis and the icon's
     * selected state. The next tap on the icon then starts a new timer that continues from the
     * kept time.
     */
    @Override
    public void onStop() {
        super.onStop();
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        this.timer = timer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        balanceView = view.findViewById(R.id.tvBalance);
        priceView = view.findViewById(R.id.tvPrice);
        amountView = view.findViewById(R.id.tvAmount);
        timerView = view.findViewById(R.id.tvTime);
        saveIcon = view.findViewById(R.id.ivSave);
        recyclerView = view.findViewById(R.id.rvRecord);
        emptyView = view.findViewById(R.id.tvEmpty);

        ImageView icon = saveIcon;
        if (icon != null) {
            // The same icon starts the timer and, once it is running, saves the charge.
            icon.setOnClickListener(it -> onTimerClicked(this, it));
        }

        Context context = view.getContext();
        if (context != null) {
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the platform defines no such dimension, so only a
            // positive id is looked up.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                try {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    statusBarHeight = 0;
                }
            }

            // Falls back to 28dp when the system status bar height is unavailable.
            if (statusBarHeight == 0) {
                // At a density of 2.75 this gives 28 * 2.75 + 0.5 = 77.5, truncated to 77 px; the
                // density comes from the system metrics rather than from the view's context.
                statusBarHeight = (int) (28 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            }

            View header = view.findViewById(R.id.rlHeader);
            // 20dp rounded the same way, for example 20 * 2.75 + 0.5 = 55.5, which becomes 55 px.
            int bottomPadding = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            header.setPadding(0, statusBarHeight, 0, bottomPadding);
        }
        // setupViews must run before refreshRecords, because refreshRecords fills the adapter that
        // setupViews creates.
        setupViews();
        refreshRecords();
        updateValues();
    }

    public static final void onTimerClicked(ChargeFragment fragment, View it) {
        fragment.toggleTimer();
    }

    /**
     * Paints a vertical gradient from the top of the text down one line height; with CLAMP, any
     * text below the first line keeps the end color.
     */
    public final void applyGradient(TextView textView) {
        LinearGradient gradient = new LinearGradient(0f, 0f, 0f, (float) textView.getLineHeight(), Color.parseColor("#F38C28"), Color.parseColor("#85413C"), Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        if (paint != null) {
            paint.setShader(gradient);
        }
    }

    public final void setupViews() {
        TextView textView = balanceView;
        if (textView != null) {
            applyGradient(textView);
        }

        textView = priceView;
        if (textView != null) {
            applyGradient(textView);
        }

        textView = amountView;
        if (textView != null) {
            applyGradient(textView);
        }

        // A new adapter is made on each call, and it is attached to the list only when a context
        // and the list view both exist.
        adapter = new ChargeRecordAdapter();
        Context context = this.getContext();
        if (context != null) {
            RecyclerView list = recyclerView;
            if (list != null) {
                list.setLayoutManager(new LinearLayoutManager(context));
                list.setAdapter(adapter);
            }
        }

    }

    public final void updateValues() {
        // A null summary leaves the three views as they were, and a null field shows as 0. The
        // count goes to the balance view, the summed length to the price view and the summed money
        // to the amount view.
        ChargeRecordResultBean result = DailyDao.INSTANCE.querySummary();
        if (result == null) {
            return;
        }

        TextView textView = balanceView;
        if (textView != null) {
            String sumCount = result.getSumCount();
            textView.setText(sumCount == null ? "0" : sumCount);
        }

        textView = priceView;
        if (textView != null) {
            String sumLength = result.getSumLength();
            textView.setText(sumLength == null ? "0" : sumLength);
        }

        textView = amountView;
        if (textView != null) {
            String sumMoney = result.getSumMoney();
            textView.setText(sumMoney == null ? "0" : sumMoney);
        }

    }

    public final void toggleTimer() {
        // With no running timer this tap starts counting; otherwise it tries to save.
        if (this.timer == null) {
            ImageView icon = saveIcon;
            if (icon != null) {
                icon.setSelected(true);
            }

            this.timer = new ShadowTimer("\u200bcom.charge.horse.fragment.ChargeFragment");
            TimerTask task = new TimerTask() {
                // Captured at creation so that a tick can detect that its timer has since been
                // cleared or replaced.
                private final Timer owner = ChargeFragment.this.timer;

                @Override
                @SuppressLint("SetTextI18n")
                public void run() {
                    // The check and the increment run under the fragment's lock, the same lock
                    // saveCharge takes to zero elapsedMillis and clear timer. A tick that runs
                    // after a save therefore adds no time.
                    synchronized (ChargeFragment.this) {
                        if (ChargeFragment.this.timer != owner) {
                            return;
                        }
                        ChargeFragment.this.elapsedMillis += 1000L;
                    }
                    Activity activity = ChargeFragment.this.getActivity();
                    if (activity != null) {
                        // Ticks run off the main thread, so the text is set through runOnUiThread.
                        // With no attached activity the tick still counts but nothing is redrawn.
                        activity.runOnUiThread(this::updateTimerText);
                    }

                }

                private void updateTimerText() {
                    TextView textView = ChargeFragment.this.timerView;
                    if (textView != null) {
                        textView.setText(ChargeFragment.this.formatTime(ChargeFragment.this.elapsedMillis));
                    }
                }
            };
            // With no initial delay the first tick runs at once, so a fresh start shows 00:00:01
            // right after the tap.
            long delay = 0L;
            long period = 1000;
            Timer timer = this.timer;
            if (timer != null) {
                timer.schedule(task, delay, period);
            }
        } else {
            this.saveCharge();
        }
    }

    public final void refreshRecords() {
        Context context = this.getContext();
        if (context != null) {
            // The DAO is initialised with the context before each query.
            DailyDao.INSTANCE.init(context);
            List<ChargeRecordBean> items = DailyDao.INSTANCE.queryCharges();
            // An empty result hides the list without
            // clearing the adapter's previous items.
            if (items.isEmpty()) {
                View list = recyclerView;
                if (list != null) {
                    list.setVisibility(View.GONE);
                }

                View empty = emptyView;
                if (empty != null) {
                    empty.setVisibility(View.VISIBLE);
                }

            } else {
                View empty = emptyView;
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                }

                View list = recyclerView;
                if (list != null) {
                    list.setVisibility(View.VISIBLE);
                }

                // The new items go to the adapter first, then a full redraw is requested.
                ChargeRecordAdapter recordAdapter = this.adapter;
                if (recordAdapter != null) {
                    recordAdapter.setItems(items);
                }
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Inserts a record for the current session and returns whether the insert succeeded. The
     * record holds the current time in milliseconds, the billed minutes and the charge; with no
     * context nothing is stored and the result is false.
     */
    public final boolean canSave() {
        long currentTimeMillis = (new Date()).getTime();
        // While elapsedMillis changes only in whole seconds the remainder is zero, so one minute
        // is added to the whole minutes. For example, 90000 ms gives 90000 / 60000 + 1 = 2
        // minutes, and 0 ms bills 1 minute.
        long mins = this.elapsedMillis % 1000L <= 0L ? this.elapsedMillis / 60000L + 1L : this.elapsedMillis / 60000L;
        // Charged at 0.1 per minute.
        double periodPrice = 0.1;
        // Despite its name, length holds the charge: 2 minutes give 2 * 0.1 = 0.2, which
        // DecimalUtil turns into a plain number string before it is stored.
        double length = (double) mins * periodPrice;
        String moneyFormat = DecimalUtil.instance.toPlainNumber(String.valueOf(length));
        ChargeRecordBean bean = new ChargeRecordBean(String.valueOf(currentTimeMillis), String.valueOf(mins), moneyFormat);
        Context context = this.getContext();
        if (context != null) {
            DailyDao.INSTANCE.init(context);
            return DailyDao.INSTANCE.insertCharge(bean);
        } else {
            return false;
        }
    }

    public final void saveCharge() {
        // If the insert fails, the timer keeps running and the counted time is kept, so a later
        // tap can try again.
        if (this.canSave()) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }

            synchronized (this) {
                this.elapsedMillis = 0L;
                this.timer = null;
            }
            ImageView icon = saveIcon;
            if (icon != null) {
                icon.setSelected(false);
            }

            // Reloads the list and the totals so that the new record shows.
            this.refreshRecords();
            this.updateValues();
        } else {
            Context context = this.getContext();
            if (context != null) {
                // The failure is reported with a short toast shown through ShadowToast.
                Toast toast = Toast.makeText(context, (CharSequence) "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT);
                ShadowToast.show(toast);
            }

        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to at least two digits. For
     * example, 3725000 ms is 62 total minutes, giving 1 hour, 2 minutes and 5 seconds, shown as
     * 01:02:05. Hours are not capped, so 100 hours or more print with three or more digits.
     */
    public final StringBuilder formatTime(long millis) {
        StringBuilder builder = new StringBuilder();
        long totalMinutes = millis / 1000L / 60L;
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        long seconds = millis / 1000L % 60L;
        if (hours < 10L) {
            builder.append("0");
        }

        builder.append(hours + ":");
        if (minutes < 10L) {
            builder.append("0");
        }

        builder.append(minutes + ":");
        if (seconds < 10L) {
            builder.append("0");
        }

        return builder.append(String.valueOf(seconds));
    }
}
