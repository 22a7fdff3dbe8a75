package app.reward

import com.weldeza.bridge.coin.TaskInfoEntity
import com.weldeza.bridge.coin.TasksItemBean

/**
 * The state of the 7-day sign-in task (the task whose status counts 7 days) in the task info:
 * [0] days of the run, [1] sign-ins left today (1 opens the sign-in task), [2] today's sign-in done (0: it can
 * still be taken), [3] days signed in the run (0..7). All 0 when there is no such task.
 */
object TaskStatusCalculator {
    private const val DAYS = 7

    /** The 7-day sign-in task of the task info, or null. */
    @JvmStatic
    fun signTask(info: TaskInfoEntity): TasksItemBean? =
        info.taskInfo.flatMap { it.tasks }.firstOrNull { it.status?.total == DAYS }

    fun calculate(info: TaskInfoEntity): IntArray {
        val status = signTask(info)?.status ?: return IntArray(4)
        return intArrayOf(status.total, status.leftCount, status.done, status.completed.coerceIn(0, DAYS))
    }
}
