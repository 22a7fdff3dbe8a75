package app.reward

import app.storage.mmkv.KvStore

/**
 * What the earn tab keeps of its guides and sign-in results: guide 2 is done once it was shown (its key is
 * written when it shows); a sign-in result without reward sets the blocked flag; once a reward was taken on
 * the tab (activate) the withdraw tip stays away.
 */
object SignGuideState {
    private var blocked = false
    private var active = false

    /** Sign-in results without reward seen since the start. */
    var signResults = 0
        private set

    fun isSecondGuideDone(): Boolean = KvStore.companion.getBoolean("h_i_s_n_g_12", false)

    fun isBlocked(): Boolean = blocked

    fun markBlocked() {
        blocked = true
    }

    fun recordSignResult() {
        signResults++
    }

    fun activate() {
        active = true
    }

    fun isDialogSuppressed(): Boolean = active
}
