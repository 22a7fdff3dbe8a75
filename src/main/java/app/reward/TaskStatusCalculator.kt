package app.reward

import com.weldeza.bridge.coin.StatusBean
import com.weldeza.bridge.coin.TaskInfoEntity

/**
 * The state of the 7-day sign-in task (the task whose status counts 7 days) in the task info:
 * [0] days of the run, [1] sign-ins left today (1 opens the sign-in task), [2] today's sign-in done (0: it can
 * still be taken), [3] days signed in the run (0..7). All 0 when there is no such task.
 */
object TaskStatusCalculator {
    private const val DAYS = 7

    fun calculate(info: TaskInfoEntity): IntArray {
        for (group in info.taskInfo) {
            for (task in group.tasks) {
                val status: StatusBean? = task.status
                if (status != null && status.total == DAYS) {
                    return intArrayOf(status.total, status.leftCount, status.done, status.completed.coerceIn(0, DAYS))
                }
            }
        }
        return IntArray(4)
    }
}
