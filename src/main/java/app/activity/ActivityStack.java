/*
 * Keeps one shared, lazily created stack of Activity objects in push order, and lets callers look
 * activities up, peek at the top, remove one or finish them all. It also holds three flags. The
 * instance is reached through provider.getInstance(), which creates it on first use. The
 * activities field stays null until the first push, so getActivity, remove and finishAll throw
 * from their null checks before then, while peek returns null. throttle gives a press-twice
 * pattern: a background timer clears the throttling flag, and a second call made before that
 * finishes every activity.
 */
package app.activity;

import android.app.Activity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.strings.StringDecoder;

public final class ActivityStack {
    /**
     * Volatile, so a thread in InstanceProvider.getInstance that reads it outside the lock sees a
     * stack that another thread assigned.
     */
    public static volatile ActivityStack instance;
    public static final InstanceProvider provider = new InstanceProvider(null);
    /**
     * Null until the first push. Index 0 holds the oldest activity and the last element holds the
     * newest.
     */
    public Stack<Activity> activities;
    /**
     * Set by throttle for the length of its window, and cleared either by the timer task or by a
     * second call inside the window.
     */
    public boolean throttling;
    public boolean backEnabled;
    public boolean enabled;

    public static final ActivityStack getCurrentInstance() {
        return instance;
    }

    public static final void setCurrentInstance(ActivityStack stack) {
        instance = stack;
    }

    public static final void setThrottling(ActivityStack stack, boolean throttling) {
        stack.throttling = throttling;
    }

    /**
     * Walks from the oldest entry and returns the first activity whose runtime class equals the
     * argument exactly. Subclasses do not match, and null comes back when nothing matches.
     */
    public final Activity getActivity(Class<?> activityClass) {
        Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(""));
        Stack<Activity> stack = this.activities;
        Intrinsics.checkNotNull(stack);
        for (Activity activity : stack) {
            Intrinsics.checkNotNull(activity);
            if (Intrinsics.areEqual(activity.getClass(), activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Any exception from finishAll is printed and swallowed, including the null-check failure
     * before the first push.
     */
    public final void finishAllSafely() {
        try {
            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Bit 0 of the mask selects the default delay of 3000 ms.
    public static void throttle$default(ActivityStack stack, long delay, Function0 action, int mask, Object unused) {
        if ((mask & 1) != 0) {
            delay = 3000L;
        }

        stack.throttle(delay, action);
    }

    // The first call runs the action and opens a window of the given length;
    // a second call inside that window finishes all activities.
    public final void throttle(final long delay, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
        // Example with throttle(3000, a): a call at 0 ms runs a and sets the flag. A call at 1000
        // ms sees the flag, clears it and finishes everything. A call at 4000 ms, after the timer
        // has cleared the flag, runs a again.
        if (this.throttling) {
            this.throttling = false;
            finishAllSafely();
        } else {
            action.invoke();
            this.throttling = true;

            String name = StringDecoder.decode("");

            // Each opening call creates a new timer whose task only clears the flag, and clearing
            // the flag is what closes the window.
            ShadowTimer timer = new ShadowTimer(name);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    throttling = false;
                }
            }, delay);
        }
    }

    public final void push(Activity activity) {
        // Creates the stack on first use, which is why the other methods null-check it.
        if (this.activities == null) {
            this.activities = new Stack<>();
        }
        Stack<Activity> stack = activities;
        Intrinsics.checkNotNull(stack);
        stack.add(activity);
    }

    /**
     * Set enabled.
     * @param enabled Boolean flag indicating whether to enable.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Peek activity.
     * @return   Current activity.
     */
    public final Activity peek() {
        // Returns null when no stack exists yet or the stack is empty. Otherwise returns the most
        // recently pushed activity.
        Activity current = null;
        if (this.activities != null) {
            Stack<Activity> stack =  this.activities;
            Intrinsics.checkNotNull(stack);
            if (stack.size() > 0) {
                try {
                    Stack<Activity> top =  this.activities;
                    Intrinsics.checkNotNull(top);
                    current = top.lastElement();
                } catch (NoSuchElementException e) {
                }
            }
        }

        return current;
    }

    /**
     * Removes the first entry equal to the argument and leaves the stack unchanged if there is
     * none. Throws before the first push.
     */
    public final void remove(Activity activity) {
            Stack<Activity> stack = this.activities;
            Intrinsics.checkNotNull(stack);
            stack.remove(activity);
    }

    public final void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public final boolean getBackEnabled() {
        return this.backEnabled;
    }

    public final void finishAll() {
        Stack<Activity> stack = this.activities;
        Intrinsics.checkNotNull(stack);
        // The size is read once. Entries are finished from oldest to newest by index, null entries
        // are skipped, and then the stack is cleared so that peek returns null afterwards.
        int size = stack.size();
        for (int i = 0; i < size; i++) {
            Stack<Activity> current = this.activities;
            Intrinsics.checkNotNull(current);
            if (current.get(i) != null) {
                Stack<Activity> source = this.activities;
                Intrinsics.checkNotNull(source);
                Object entry = source.get(i);
                Intrinsics.checkNotNull(entry);
                ((Activity) entry).finish();
            }
        }

        Stack<Activity> remaining = this.activities;
        Intrinsics.checkNotNull(remaining);
        remaining.clear();
    }

    /**
     * Returns whether is enabled.
     * @return Boolean flag indicating whether to enable.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public static final class InstanceProvider {
        public InstanceProvider() {
        }

        public InstanceProvider(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the instance once without the lock, then re-checks it under this provider's
         * monitor, so racing threads create only one ActivityStack.
         */
        public final ActivityStack getInstance() {
            ActivityStack stack = ActivityStack.getCurrentInstance();
            if (stack == null) {
                synchronized (this) {
                    stack = ActivityStack.getCurrentInstance();
                    if (stack == null) {
                        stack = new ActivityStack();
                        InstanceProvider providerRef = ActivityStack.provider;
                        ActivityStack.setCurrentInstance(stack);
                    }
                }
            }
            return stack;
        }
    }
}
