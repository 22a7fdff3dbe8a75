/*
 * Parcelable pair of a user's nick name and picture string, neither nullable.
 */
package com.weldeza.pharse.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringDecoder
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class RoboUserBean(
    val nickName: String,
    val pic: String
) : Parcelable {
    /**
     * Prints nickName then pic, closed by ')'.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$nickName${StringDecoder.decode("")}$pic)"
    }
}
