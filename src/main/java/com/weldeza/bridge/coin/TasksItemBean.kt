/*
 * One task's icon, title, url, open flag, descriptions and name, plus the StatusBean holding its
 * counts and rewards.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class TasksItemBean(
    val icon: String,
    val id: Int,
    val title: String,
    val url: String,
    val open: Boolean,
    val desc: String,
    val taskName: String,
    val status: StatusBean
)
