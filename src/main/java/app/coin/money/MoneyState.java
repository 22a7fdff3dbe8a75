/*
 * Holds the money panel figures as process-wide static fields. The getters and setters on the
 * INSTANCE singleton read and write those same statics. MoneyTaskUtils.buildTaskKey writes every
 * field from a task-info answer and then returns INSTANCE, so readers see the latest computation.
 * The static helpers below only read fields, except refresh, which asks TaskApi to load again.
 */
package app.coin.money;

import com.weldeza.bridge.coin.WithdrawBean;

import java.math.BigDecimal;
import java.util.Map;

import app.coin.task.TaskApi;
import app.paste.api.service.ServiceLocator;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class MoneyState {
    public static final MoneyState INSTANCE = new MoneyState();
    /**
     * Starts at zero; buildTaskKey replaces it with label divided by limit, cut to two decimals.
     */
    public static BigDecimal balance = BigDecimal.valueOf(0.0d);
    public static int count = 0;
    public static String label = StringDecoder.decode("");
    /**
     * Divisor that turns label into balance. It is replaced by the task rate times 100 when a rate
     * is present, so a rate of 100 gives this default back.
     */
    public static int limit = 10000;
    public static int threshold = 50;
    public static Map<String, ? extends Object> extras;
    public static WithdrawBean withdrawBean;
    public static boolean enabled;
    public static boolean active;

    public final void setWithdrawBean(WithdrawBean withdrawBean) {
        MoneyState.withdrawBean = withdrawBean;
    }

    public final void setEnabled(boolean enabled) {
        MoneyState.enabled = enabled;
    }

    public final void setActive(boolean active) {
        MoneyState.active = active;
    }

    public final int getThreshold() {
        return threshold;
    }

    public final void setThreshold(int threshold) {
        MoneyState.threshold = threshold;
    }

    public final BigDecimal getBalance() {
        return balance;
    }

    public final void setBalance(BigDecimal bigDecimal) {
        balance = bigDecimal;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        MoneyState.count = count;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setLimit(int limit) {
        MoneyState.limit = limit;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        // Rejects null; buildTaskKey later passes label to Double.parseDouble, which needs a
        // numeric string.
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
        MoneyState.label = label;
    }

    public final Map<String, Object> getExtras() {
        // Returns the stored map itself, possibly null, so every caller shares the same object.
        return (Map<String, Object>) extras;
    }

    public final void setExtras(Map<String, ? extends Object> map) {
        extras = map;
    }

    /** The coins of the coin panel, as the task info gave them. */
    public static String coinBalance() {
        return label;
    }

    /** The coins as cash (yuan), rounded down to fen. */
    public static BigDecimal cashBalance() {
        return balance;
    }

    /** Percent of the first withdraw level the cash reaches (at most 100). */
    public static int withdrawProgress() {
        return count;
    }

    /** Asks for the task info again; buildTaskKey refreshes this state from the answer. */
    public static void refresh() {
        // The callback is null, so the caller is not told when loading ends; read the fields
        // afterwards.
        ServiceLocator.instance.get(TaskApi.class).loadTaskInfo(null);
    }
}
