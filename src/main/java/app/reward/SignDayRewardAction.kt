package app.reward

import com.weldeza.bridge.coin.SignRelationTaskBean
import kotlin.jvm.internal.Ref

/**
 * The answer of the 7-day sign-in task: when today's sign-in went through, the chosen day shows as claimed;
 * the reward then goes on as the red packet's does (bindSignTask).
 */
class SignDayRewardAction(
    private val fragment: SignInFragment,
    private val selectedDay: Ref.IntRef,
) : (SignRelationTaskBean?) -> Unit {
    override fun invoke(task: SignRelationTaskBean?) {
        if (task?.promotion?.done == 1) {
            fragment.updateSignDayViews(selectedDay.element)
        }
        fragment.bindSignTask(task)
    }
}
