/*
 * Immutable record of five integer fields; @Keep stops code shrinking from renaming or removing
 * it.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class IncentContentsItemBean(
    val total: Int,
    val expire: Int,
    val incentType: Int,
    val value: Int,
    val status: Int,
    )
