/*
 * Immutable record of a name, an integer type and a string value; @Keep preserves it.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class PanelsItemBean(
    val name: String,
    val type:Int,
    val value: String
)
