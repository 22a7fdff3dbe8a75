/*
 * Carries one withdrawal request: callers must give name, level, mobile and levelId, while type,
 * currency and btype fall back to defaults.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep
import app.strings.StringDecoder

@Keep
data class WithDrawParamsBean(
    val withdrawName: String,// 姓名
    val withdrawLevel: String,// 票档
    val withdrawType: Int = 4,// 兑换类型 默认4
    val withdrawMobile: String,// 手机号码
    val withdrawCurrency: String = StringDecoder.decode(""),// 币种
    val levelId: Int,// 等级id
    val btype: Int = 1
)
