/*
 * Immutable record mixing a Long time, a Boolean flag, an Int count and strings; @Keep preserves
 * it.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class MakeMoneyItemBean(
    val nowTime: Long,
    val isDouble:Boolean,
    val startHour: String,
    val waitSeconds: Int,
    val taskName: String
)
