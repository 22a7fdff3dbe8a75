/*
 * Holds account profile fields and a nullable list of currencies, with helpers that select a
 * currency by its type code or check openId.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

@Keep
data class AccountInfo(
    val uid: String?,
    val supaNo: String?,
    val nickName: String?,
    val mobile: String?,
    val openId: String?,
    val upic: String?,
    val isCheat: Boolean,
    val currencies: List<Currency>?
) {
    /**
     * Returns the first currency of type 1, or null when the list is null or holds no match.
     */
    fun getGold(): Currency? {
        if (currencies == null) {
            return null
        }
        return currencies!!.firstOrNull { it.type == 1 }
    }

    fun getBalance(): Currency? {
        return currencies?.firstOrNull { it.type == 3 }
    }

    fun isBindWechat(): Boolean {
        // True only when openId is neither null nor empty.
        return !openId.isNullOrEmpty()
    }
}
