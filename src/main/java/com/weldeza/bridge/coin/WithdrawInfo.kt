/*
 * Wraps the list of daily withdrawal options, each one a WithdrawBean.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class WithdrawInfo (
    val daily: ArrayList<WithdrawBean>
)
