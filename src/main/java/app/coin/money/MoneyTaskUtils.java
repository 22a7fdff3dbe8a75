/*
 * Turns a task-info answer into list items and into the shared MoneyState. buildMakeMoneyItems
 * keeps tasks whose names start with a fixed prefix, maps them to MakeMoneyItemBean and orders
 * them by the sign of their wait. buildTaskKey reads a coin panel and two named tasks, then
 * derives limit, threshold, balance, withdraw level, eligibility and a capped progress percent. It
 * writes these into MoneyState, hands the state to ClientConfigInitializer and returns it. The
 * balance step reads label and limit back from MoneyState, so it must run after those setters.
 */
package app.coin.money;

import com.weldeza.bridge.coin.MakeMoneyItemBean;
import com.weldeza.bridge.coin.PanelsItemBean;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TaskInfoItemBean;
import com.weldeza.bridge.coin.TasksItemBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.strings.StringDecoder;
import client.config.init.ClientConfigInitializer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MoneyTaskUtils {
    /**
     * Flattens the tasks of every group in input order and keeps only names starting with the
     * StringDecoder prefix; the test is case-sensitive.
     */
    public static final List<MakeMoneyItemBean> buildMakeMoneyItems(ArrayList<TaskInfoItemBean> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, StringDecoder.decode(""));
        ArrayList<TasksItemBean> arrayList2 = new ArrayList<>();
        Iterator<TaskInfoItemBean> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Iterable tasks = it2.next().getTasks();
            Collection destination = new ArrayList();
            Iterator it3 = tasks.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                Object next = it3.next();
                if (StringsKt.startsWith(((TasksItemBean) next).getTaskName(), StringDecoder.decode(""), false)) {
                    destination.add(next);
                }
            }
            arrayList2.addAll((ArrayList) destination);
            destination.isEmpty();
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator<TasksItemBean> it4 = arrayList2.iterator();
        while (true) {
            if (!it4.hasNext()) {
                break;
            }
            TasksItemBean next2 = it4.next();
            // Copies now_time, double_flag, start_hour and wait_seconds from the task status, plus
            // the task name, in the filtered order.
            arrayList3.add(new MakeMoneyItemBean(next2.getStatus().getNow_time(), next2.getStatus().getDouble_flag(), next2.getStatus().getStart_hour(), next2.getStatus().getWait_seconds(), next2.getTaskName()));
        }
        // Kotlin sortWith is stable and false sorts before true, so items with a wait of zero or
        // more come first and each group keeps its prior order; for example, waits 5, -1, 0 become
        // 5, 0, -1.
        if (arrayList3.size() > 1) {
            // Order by whether the wait time is negative.
            kotlin.collections.CollectionsKt.sortWith(arrayList3, new Comparator() {
                @Override
                public final int compare(Object t, Object t2) {
                    return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(((MakeMoneyItemBean) t).getWaitSeconds() < 0), Boolean.valueOf(((MakeMoneyItemBean) t2).getWaitSeconds() < 0));
                }
            });
        }
        return arrayList3;
    }

    /**
     * userInfo, its panels and taskInfo are read without null checks.
     */
    public static final MoneyState buildTaskKey(TaskInfoEntity taskInfoEntity) {
        PanelsItemBean panelsItemBean;
        WithdrawBean withdrawBean;
        StatusBean status;
        StatusBean status2;
        StatusBean status3;
        StatusBean status4;
        Intrinsics.checkNotNullParameter(taskInfoEntity, StringDecoder.decode(""));
        Iterator<PanelsItemBean> it2 = taskInfoEntity.getUserInfo().getPanels().iterator();
        while (true) {
            if (!it2.hasNext()) {
                panelsItemBean = null;
                break;
            }
            PanelsItemBean next = it2.next();
            if (next.getType() == 1) {
                panelsItemBean = next;
                break;
            }
        }
        // The label comes from the panel of type 1; the stored one is kept when there is none.
        String value = panelsItemBean != null ? panelsItemBean.getValue() : null;
        MoneyState.INSTANCE.setActive(taskInfoEntity.getUserInfo().isWthdrawed());
        MoneyState moneyState = MoneyState.INSTANCE;
        if (value == null) {
            value = moneyState.getLabel();
        }
        moneyState.setLabel(value);
        ObjectRef objectRef = new ObjectRef();
        ObjectRef objectRef2 = new ObjectRef();
        // Groups are scanned in order, and the search for a name stops once a task has matched, so
        // the first group holding each name wins. A group without the name leaves the reference
        // null for the next group.
        for (TaskInfoItemBean taskInfoItemBean : taskInfoEntity.getTaskInfo()) {
            if (objectRef.element == null) {
                TasksItemBean found;
                Iterator<TasksItemBean> it4 = taskInfoItemBean.getTasks().iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        found = null;
                        break;
                    }
                    TasksItemBean next2 = it4.next();
                    if (Intrinsics.areEqual(next2.getTaskName(), StringDecoder.decode(""))) {
                        found = next2;
                        break;
                    }
                }
                objectRef.element = found;
            }
            if (objectRef2.element == null) {
                TasksItemBean found2;
                Iterator<TasksItemBean> it5 = taskInfoItemBean.getTasks().iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        found2 = null;
                        break;
                    }
                    TasksItemBean next3 = it5.next();
                    if (Intrinsics.areEqual(next3.getTaskName(), StringDecoder.decode(""))) {
                        found2 = next3;
                        break;
                    }
                }
                objectRef2.element = found2;
            }
        }
        Integer rate = (objectRef.element == null || (status3 = ((TasksItemBean) objectRef.element).getStatus()) == null) ? null : status3.getRate();
        // A rate of 30 gives a limit of 3000. With no task, status or rate, the previous limit
        // stays; it starts at 10000.
        MoneyState.INSTANCE.setLimit(rate != null ? rate.intValue() * 100 : MoneyState.INSTANCE.getLimit());
        Integer leftCount = (objectRef2.element == null || (status2 = ((TasksItemBean) objectRef2.element).getStatus()) == null) ? null : status2.getLeftCount();
        // leftCount replaces threshold directly; if it is absent, the old value stays, which is
        // initially 50.
        MoneyState.INSTANCE.setThreshold(leftCount != null ? leftCount.intValue() : MoneyState.INSTANCE.getThreshold());
        // Double.parseDouble throws NumberFormatException on a non-numeric label; label 12345 with
        // limit 10000 gives 1.2345. A limit of 0 gives an infinite or NaN quotient, which
        // BigDecimal.valueOf rejects with NumberFormatException.
        double parseDouble = Double.parseDouble(MoneyState.INSTANCE.getLabel()) / MoneyState.INSTANCE.getLimit();
        // Rounding mode 1 is ROUND_DOWN, so 1.2345 becomes 1.23. The enabled and progress checks
        // below use the unrounded quotient.
        MoneyState.INSTANCE.setBalance(BigDecimal.valueOf(parseDouble).setScale(2, 1));
        MoneyState.INSTANCE.setExtras((objectRef.element == null || (status = ((TasksItemBean) objectRef.element).getStatus()) == null) ? null : status.getWithdrawn());
        // This is the level used when no daily entry exists, so the balance must reach 100000
        // before enabled turns true.
        double withdrawBean2 = 100000.0d;
        withdrawBean = null;
        if (objectRef.element != null && (status4 = ((TasksItemBean) objectRef.element).getStatus()) != null) {
            WithdrawInfo withdrawInfo = status4.getWithdrawInfo();
            if (withdrawInfo != null) {
                ArrayList<WithdrawBean> daily = withdrawInfo.getDaily();
                if (daily != null) {
                    withdrawBean = CollectionsKt.getOrNull(daily, 0);
                }
            }
        }
        MoneyState.INSTANCE.setWithdrawBean(withdrawBean);
        if (withdrawBean != null) {
            // The first daily entry's level is divided by 100, so level 40 means 0.4 in balance
            // units.
            withdrawBean2 = (double) withdrawBean.getLevel();
            withdrawBean2 /= 100.0d;
        }
        MoneyState.INSTANCE.setEnabled(parseDouble >= withdrawBean2);
        // Progress toward the first daily withdrawal level, capped at 100.
        int i = (int) ((parseDouble / withdrawBean2) * 100.0d);
        // For example, 1.2345 against 0.4 gives 308, which is cut to 100, and 0.2 against 0.4
        // gives 50. The int cast truncates, and there is no lower bound, so a negative balance
        // gives a negative count.
        if (i > 100) {
            i = 100;
        }
        MoneyState.INSTANCE.setCount(i);
        // Passes the singleton itself, not a snapshot of its values.
        ClientConfigInitializer.getInstance().setMoneyState(MoneyState.INSTANCE);
        return MoneyState.INSTANCE;
    }
}
