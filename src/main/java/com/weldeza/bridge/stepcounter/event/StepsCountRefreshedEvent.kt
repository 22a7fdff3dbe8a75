/*
 * Immutable event pairing a step count with a time value.
 */
package com.weldeza.bridge.stepcounter.event

import androidx.annotation.Keep
import app.strings.StringDecoder

@Keep
data class StepsCountRefreshedEvent(
    val steps: Int,
    val time: Long
) {
    /**
     * Prints steps, then time, closed by ')'.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$steps${StringDecoder.decode(
            ""
        )}$time)"
    }
}
