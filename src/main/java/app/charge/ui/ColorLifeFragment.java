/*
 * Runs a screen that shows days since a stored birthday, a clock field and the share of today
 * already elapsed, and routes taps on eight entry views to their launchers. onViewCreated wires
 * the click listeners, caches the three text views, pads the header below the status bar and
 * paints the text views with a gradient. Each onResume refreshes the day count and restarts a
 * one-second timer whose ticks hop to the UI thread to rewrite the percentage. onDestroy cancels
 * that timer, so only one timer is live per fragment.
 */
package app.charge.ui;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import app.data.util.DateUtil;
import app.data.util.DecimalUtil;
import app.data.util.PreferenceStore;

import app.base.res.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ColorLifeFragment extends Fragment implements View.OnClickListener {
    /**
     * The three text views stay null until onViewCreated looks them up, so every reader
     * null-checks them before use.
     */
    public TextView clockView;
    public TextView daysView;
    public TextView percentView;
    /**
     * Holds the single live repeating timer; startTimer replaces it and onDestroy cancels and
     * clears it.
     */
    public Timer timer;

    /**
     * A null view leaves id null, so every comparison below fails and nothing launches.
     */
    @Override
    public void onClick(View view) {
        Integer id;
        if (view != null) {
            id = Integer.valueOf(view.getId());
        } else {
            id = null;
        }
        int id2 = R.id.display_time_entry;
        // Each nested level tests one entry id and falls through to the next on a mismatch. The
        // else branches, read from the bottom up, open the launcher for the matching entry.
        if (id == null || id.intValue() != id2) {
            int id3 = R.id.my_color_life_entry;
            if (id == null || id.intValue() != id3) {
                int id4 = R.id.birthday_entry;
                if (id == null || id.intValue() != id4) {
                    int id5 = R.id.star_sign_entry;
                    if (id == null || id.intValue() != id5) {
                        int id6 = R.id.numbers_entry;
                        if (id == null || id.intValue() != id6) {
                            int id7 = R.id.counter_entry;
                            if (id == null || id.intValue() != id7) {
                                int id8 = R.id.nine_cell_entry;
                                if (id == null || id.intValue() != id8) {
                                    int id9 = R.id.runtime_info_entry;
                                    // The runtime info entry opens ColorMatchingLauncher.
                                    if (id != null && id.intValue() == id9) {
                                        // getContext is null once the fragment is detached, and
                                        // then the tap is ignored.
                                        Context context = getContext();
                                        if (context != null) {
                                            ColorMatchingLauncher.launch(context);
                                        }
                                    }
                                } else {
                                    Context context2 = getContext();
                                    if (context2 != null) {
                                        NineCellLauncher.launch(context2);
                                    }
                                }
                            } else {
                                Context it = getContext();
                                if (it != null) {
                                    CounterNavigator.startCounter(it);
                                }
                            }
                        } else {
                            Context context3 = getContext();
                            if (context3 != null) {
                                NumbersNavigator.startNumbers(context3);
                            }
                        }
                    } else {
                        Context context4 = getContext();
                        if (context4 != null) {
                            StarSignLauncher.launch(context4);
                        }
                    }
                } else {
                    Context context5 = getContext();
                    if (context5 != null) {
                        BirthdayLauncher.launch(context5);
                    }
                }
            } else {
                Context context6 = getContext();
                if (context6 != null) {
                    MyColorLifeLauncher.launch(context6);
                }
            }
        } else {
            Context context7 = getContext();
            if (context7 != null) {
                DisplayTimeDialogLauncher.launch(context7);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment host adds the returned view itself.
        return inflater.inflate(R.layout.fragment_color_life, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the background thread from running further ticks, and clearing the
        // field lets a later startTimer begin fresh.
        Timer timer2 = this.timer;
        if (timer2 != null) {
            timer2.cancel();

        }
        this.timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so the day count and the percentage catch up after the screen
        // was hidden.
        updateDays();
        startTimer();

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int statusBarHeight;
        int topPadding;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All eight entries share this fragment as their listener, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.display_time_entry).setOnClickListener(this);
        view.findViewById(R.id.my_color_life_entry).setOnClickListener(this);
        view.findViewById(R.id.birthday_entry).setOnClickListener(this);
        view.findViewById(R.id.star_sign_entry).setOnClickListener(this);
        view.findViewById(R.id.numbers_entry).setOnClickListener(this);
        view.findViewById(R.id.counter_entry).setOnClickListener(this);
        view.findViewById(R.id.nine_cell_entry).setOnClickListener(this);
        view.findViewById(R.id.runtime_info_entry).setOnClickListener(this);
        // These lookups must come before linearGradient() at the end, which skips any view that is
        // still null.
        this.daysView = (TextView) view.findViewById(R.id.days_tv);
        this.clockView = (TextView) view.findViewById(R.id.clock_tv);
        this.percentView = (TextView) view.findViewById(R.id.percent_tv);
        Context context = view.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // A lookup that finds no resource returns 0, and the height then counts as 0.
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                Object pixelSize;
                try {
                    // If reading the size throws, the failure is wrapped and replaced by 0 below
                    // instead of crashing view creation.
                    pixelSize = context.getResources().getDimensionPixelSize(identifier);
                } catch (Throwable e) {
                    pixelSize = ResultKt.createFailure(e);
                }
                Integer fallback = 0;
                statusBarHeight = ((Number) (pixelSize instanceof Result.Failure ? fallback : pixelSize)).intValue();
            } else {
                statusBarHeight = 0;
            }
            // Without a status bar height, fall back to 28dp.
            if (statusBarHeight == 0) {
                // At density 3.0 this gives 28 × 3 + 0.5 = 84.5, truncated to 84 px. The + 0.5
                // rounds to the nearest pixel.
                topPadding = (int) (28 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            } else {
                topPadding = statusBarHeight;
            }
            View findViewById = view.findViewById(R.id.header_layout);
            // Bottom padding is 20dp. At density 3.0 that is 60.5, truncated to 60 px. Density
            // comes from the system metrics, not from the fragment's context.
            int bottomPadding = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
            findViewById.setPadding(0, topPadding, 0, bottomPadding);
        }
        linearGradient();
    }

    /**
     * The seconds are multiplied by 100 as an int, which tops out at 8,639,900 and fits, and only
     * then divided by a double. At 12:00:00 that is 43200 × 100 / 86400.0 = 50.0. The string form
     * of the value goes to DecimalUtil.roundToInteger and gets a "%" suffix.
     */
    public final String computeDayPercent() {
        Calendar calendar = Calendar.getInstance();
        // Seconds elapsed today (hour of day, minute, second) as a share of the whole day.
        double d = (calendar.get(11) * 60 * 60 + calendar.get(12) * 60 + calendar.get(13)) * 100 / 86400.0;
        DecimalUtil decimalUtil = DecimalUtil.instance;
        return decimalUtil.roundToInteger(String.valueOf(d)) + "%";
    }

    public final void linearGradient(TextView textView) {
        // The gradient runs vertically from the top to one line height. CLAMP keeps the end color
        // for anything below the first line.
        Shader linearGradient = new LinearGradient(0.0F, 0.0F, 0.0F, textView.getLineHeight(), Color.parseColor("#F38C28"), Color.parseColor("#85413C"), Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        if (paint != null) {
            paint.setShader(linearGradient);
        }
    }

    /**
     * Applies the gradient to each cached text view that has already been found.
     */
    public final void linearGradient() {
        TextView textView = this.daysView;
        if (textView != null) {
            linearGradient(textView);
        }
        TextView textView2 = this.clockView;
        if (textView2 != null) {
            linearGradient(textView2);
        }
        TextView textView3 = this.percentView;
        if (textView3 != null) {
            linearGradient(textView3);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateDays() {
        Context context = getContext();
        if (context != null) {
            PreferenceStore preferences = new PreferenceStore(context);
            // The birthday is stored as a millisecond timestamp string. A missing or empty value
            // shows a count of 0.
            String str = preferences.getString("birthday_time_key");
            if (str == null || str.length() == 0) {
                TextView textView = this.daysView;
                if (textView != null) {
                    textView.setText("0天");
                    return;
                }
                return;
            }
            Date date = new Date();
            Date date2 = new Date();
            // Long.parseLong throws NumberFormatException if the stored value is not a plain
            // integer.
            date2.setTime(Long.parseLong(str));
            // The birth date is passed first and the current date second.
            long daysBetween = DateUtil.instance.daysBetween(date2, date);
            TextView textView2 = this.daysView;
            if (textView2 != null) {
                textView2.setText(daysBetween + "天");
            }
        }
    }

    public final void startTimer() {
        // Cancelling any earlier timer keeps repeated onResume calls from stacking several timers
        // that update the same view.
        Timer previous = this.timer;
        if (previous != null) {
            previous.cancel();
        }
        this.timer = new ShadowTimer("\u200bcom.charge.horse.ColorLifeFragment");
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's background thread. getActivity is null after
                // detach, and then that tick does nothing.
                Activity activity = ColorLifeFragment.this.getActivity();
                if (activity != null) {
                    ColorLifeFragment fragment = ColorLifeFragment.this;
                    // TextView changes must happen on the main thread, so the update is posted
                    // there.
                    activity.runOnUiThread(() -> updatePercent(fragment));
                }
            }
        };
        Timer timer2 = this.timer;
        if (timer2 != null) {
            // A delay of 0 shows the percentage right away, and it then repeats every 1000 ms
            // until the timer is cancelled.
            timer2.schedule(task, 0L, 1000L);
        }
    }

    /**
     * Does nothing if percentView has not been found yet. Otherwise it writes the current
     * percentage text.
     */
    public static final void updatePercent(ColorLifeFragment colorLifeFragment) {
        Intrinsics.checkNotNullParameter(colorLifeFragment, "colorLifeFragment");
        TextView textView = colorLifeFragment.percentView;
        if (textView != null) {
            textView.setText(colorLifeFragment.computeDayPercent());
        }
    }
}
