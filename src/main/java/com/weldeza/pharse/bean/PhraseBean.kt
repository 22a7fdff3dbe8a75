/*
 * Holds one phrase item: question and answer texts, the right answer's index, a type and blank
 * positions, usable as a multi-item list entry and passable as a Parcelable.
 */
package com.weldeza.pharse.bean

import android.os.Parcelable
import androidx.annotation.Keep
import app.strings.StringDecoder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/**
 * Int fields default to -1, list fields to null, and itemType to 1.
 */
@Keep
@Parcelize
data class PhraseBean(
    val question: List<String>? = null,
    val answers: List<String>? = null,
    val right_index: Int = -1,
    val type: Int = -1,
    val blank_index: List<Int>? = null,
    override val itemType: Int = 1
) : MultiItemEntity, Parcelable {
    // Not part of the parcel, equality or hash code.
    var user: RoboUserBean? = null

    /**
     * Nullable lists go through string templates, so an unset list prints as null rather than
     * failing.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("")}$question${StringDecoder.decode(
            ""
        )}$answers${StringDecoder.decode("")}$right_index${StringDecoder.decode(
            ""
        )}$type${StringDecoder.decode("")}$blank_index${StringDecoder.decode(
            ""
        )}$itemType)"
    }
}
