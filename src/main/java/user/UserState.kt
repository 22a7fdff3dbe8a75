package user

import app.account.ui.AccountService
import app.device.AppContext
import app.login.sdk.account.query.AccountQuery
import app.paste.api.service.ServiceLocator
import com.weldeza.bridge.coin.UserInfo

/** The signed-in user as the task module sees it: the login, the session and the user info of the last task info. */
class UserState {
    companion object {
        @JvmField
        val instance: Companion = this

        /** The user info of the last task info (ModuleImpl.loadTaskInfo keeps it). */
        @JvmStatic
        var userInfo: UserInfo? = null

        fun isLoggedIn(): Boolean = ServiceLocator.instance.get(AccountService::class.java).isLoggedIn()

        fun hasSessionToken(): Boolean = !AccountQuery.queryAccount(AppContext.getContext())?.sessionKey.isNullOrEmpty()

        /** Days since the user was created on the server (its ctime, in seconds), counting the first; 0 before any task info. */
        fun getLoginDays(): Int {
            val ctime = userInfo?.ctime ?: return 0
            return ((System.currentTimeMillis() - ctime * 1000) / 86_400_000L).toInt() + 1
        }
    }
}
