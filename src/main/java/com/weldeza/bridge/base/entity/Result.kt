package com.weldeza.bridge.base.entity

import androidx.annotation.Keep

/**
 * 常用信封/数据类
 */
@Keep
data class Result<T>(
    var code: Int,
    var message: String,
    var data: T,
    var logId: String? = null
)
