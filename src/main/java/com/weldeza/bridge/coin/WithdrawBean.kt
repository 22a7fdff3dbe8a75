/*
 * Holds one withdrawal option: a description, a level id and a level.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawBean(
    val desc: String,
    val level_id: Int,
    val level: Int
)
