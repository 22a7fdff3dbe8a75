/*
 * Opens a reward task for a SignInFragment when invoked as a no-argument Kotlin callback. It logs
 * a show event, derives a path array from the host's task info through TaskStatusCalculator, and
 * uses the second entry to choose between the sign-in task and the task for others. Each branch
 * passes the shared amount and task id plus a result callback: one stores the first promotion
 * value as the sign value, the other hands the result to the host for binding. Both callbacks
 * notify SignInManager before acting.
 */
package app.reward;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;

import java.util.ArrayList;

import analytics.events.AnalyticsEventsKt;
import app.coin.money.MoneyActions;
import app.paste.api.service.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SignInTask extends Lambda<Unit> implements Function0<Unit> {

    public final SignInFragment host;

    /**
     * The Ref holders are read only when the task opens, so values assigned to them after
     * construction are the ones sent.
     */
    public final Ref.DoubleRef amount;

    public final Ref.ObjectRef<String> taskId;

    public SignInTask(SignInFragment host, Ref.DoubleRef amount, Ref.ObjectRef<String> taskId) {
        super(0);
        this.host = host;
        this.amount = amount;
        this.taskId = taskId;
    }

    public final void doInvoke() {
        AnalyticsEventsKt.logEvent("sign_sp_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
        TaskInfoEntity taskInfoEntity = host.taskInfoEntity;
        int[] allPath = null;
        if (taskInfoEntity != null) {
            TaskStatusCalculator resolver = TaskStatusCalculator.INSTANCE;
            Intrinsics.checkNotNull(taskInfoEntity);
            allPath = resolver.calculate(taskInfoEntity);
        }
        // A second path entry of 1 opens the sign-in task, anything else the other tasks
        Integer orNull;
        int value = 0;
        if (allPath != null && (orNull = ArraysKt.getOrNull(allPath, 1)) != null) {
            value = orNull;
        }
        MoneyActions moneyActions = ServiceLocator.instance.get(MoneyActions.class);
        // For example, a path of {0, 1} gives 1 and opens signin1, while a null path or a
        // one-entry path gives 0, and {0, 2} gives 2, so both open task_for_others.
        if (value == 1) {
            moneyActions.openTask("signin1", amount.element, taskId.element, new SignCallback(host));
        } else {
            moneyActions.openTask("task_for_others", amount.element, taskId.element, new OthersCallback(host));
        }
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public static final class SignCallback extends Lambda implements Function1 {

        public SignCallback(SignInFragment host) {
            super(1);
        }

        /**
         * Notifies SignInManager of the result before reading it, so the notification happens even
         * when the result is null.
         */
        public final void handleSignTask(SignRelationTaskBean it) {
            SignInManager.Companion.onTaskResult();

            // Falls back to 0 when the result, promotion or content list is null or the list is
            // empty; setSignValue is still called.
            int value = 0;
            if (it != null) {
                SignPromotionBean promotion = it.getPromotion();
                if (promotion != null) {
                    ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                    if (incentContents != null) {
                        IncentContentsItemBean orNull = CollectionsKt.getOrNull(incentContents, 0);
                        if (orNull != null) {
                            // Only the first content item is read; any later items are ignored.
                            value = orNull.getValue();
                        }
                    }
                }
            }
            ServiceLocator.instance.get(MoneyActions.class).setSignValue(value);
        }

        @Override
        public Object invoke(Object obj) {
            handleSignTask((SignRelationTaskBean) obj);
            return Unit.INSTANCE;
        }
    }

    public static final class OthersCallback extends Lambda implements Function1 {

        public final SignInFragment host;

        public OthersCallback(SignInFragment host) {
            super(1);
            this.host = host;
        }

        @Override
        public Object invoke(Object obj) {
            // The result is bound exactly as received, including null, with no fallback value.
            SignRelationTaskBean bean = (SignRelationTaskBean) obj;
            SignInManager.Companion.onTaskResult();
            this.host.bindSignTask(bean);
            return Unit.INSTANCE;
        }
    }

}
