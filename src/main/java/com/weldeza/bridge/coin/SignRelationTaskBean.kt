/*
 * Pairs a task submission's code and message with its promotion and user details.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class SignRelationTaskBean(val submitTaskCode:String,
                                val submitTaskMessage:String,
                                val promotion:SignPromotionBean,
                                val userInfo:UserInfo)
