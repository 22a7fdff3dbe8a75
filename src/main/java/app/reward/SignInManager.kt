package app.reward

import app.coin.money.MoneyState
import app.coin.task.TaskApi
import app.paste.api.service.ServiceLocator

/** The sign-in of the earn tab: whether it is offered, and what follows a sign-in or task reward. */
class SignInManager {
    companion object {
        @JvmStatic
        fun isSignInEnabled(): Boolean = ServiceLocator.instance.get(TaskApi::class.java).isSignEnabled()

        /** A sign-in or task reward came back: the coin state is asked for again. */
        @JvmStatic
        fun onTaskResult() {
            MoneyState.refresh()
        }
    }
}
