/*
 * Holds one user's coin state: creation time, today's coin earnings, level, withdrawal flag and
 * panel list.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class UserInfo(
    val ctime: Long,
    val intraDayCoinEarnings: Int,
    val level: LevelBean,
    val isWthdrawed: Boolean,
    val panels: ArrayList<PanelsItemBean>

) {

}
