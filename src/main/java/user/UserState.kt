package user

import app.account.ui.AccountService
import app.device.AppContext
import app.login.sdk.account.query.AccountQuery
import app.paste.api.service.ServiceLocator
import app.reward.SignInCounter

/** The signed-in user as the task module sees it: the login, its session and the days the user came. */
class UserState {
    companion object {
        @JvmField
        val instance: Companion = this

        fun isLoggedIn(): Boolean = ServiceLocator.instance.get(AccountService::class.java).isLoggedIn()

        fun hasSessionToken(): Boolean = !AccountQuery.queryAccount(AppContext.getContext())?.sessionKey.isNullOrEmpty()

        /** The days the user opened the rewards (the count the reward dialogs measure their progress with). */
        fun getLoginDays(): Int = SignInCounter.INSTANCE.getCount()
    }
}
