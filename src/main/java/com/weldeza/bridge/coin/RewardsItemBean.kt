/*
 * Immutable two-field record, an integer expire and a string type; @Keep preserves it.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class RewardsItemBean(
    val expire: Int,
    val type: String
)
