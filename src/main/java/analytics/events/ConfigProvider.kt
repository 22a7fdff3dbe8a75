/*
 * Each call returns a new scope with its own SupervisorJob, so one failing child coroutine leaves
 * its siblings and the scope itself running.
 */
package analytics.events

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ConfigProvider {

    // Supervisor scope whose uncaught errors are only printed, if at all
    fun createScope(name: String, printErrors: Boolean = true): CoroutineScope {
        // With printErrors false, uncaught exceptions from launched coroutines vanish silently.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            if (printErrors) {
                ex.printStackTrace()
            }
        }

        return CoroutineScope(
            SupervisorJob() + CoroutineName(name) + exceptionHandler,
        )
    }

}
