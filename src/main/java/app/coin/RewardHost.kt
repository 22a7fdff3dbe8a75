package app.coin

import android.content.Context
import android.view.View

/**
 * The context and overlay view of a reward ad; the host is kept (in [hosts]) from its creation while
 * the ad runs, until [release].
 */
class RewardHost(val context: Context, var view: View? = null) {
    init {
        hosts.add(this)
    }

    companion object {
        val hosts: MutableSet<RewardHost> = LinkedHashSet()

        @JvmStatic
        fun release(host: RewardHost) {
            hosts.remove(host)
        }
    }
}
