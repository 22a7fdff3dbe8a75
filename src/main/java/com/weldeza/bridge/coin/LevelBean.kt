/*
 * Immutable record of an integer id and three strings; @Keep keeps shrinking from renaming it.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class LevelBean(
    val id: Int,
    val name: String,
    val desc: String,
    val url: String,
)
