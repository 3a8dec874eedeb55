/*
 * Wraps a list response, where isSuccessful is true only when status is exactly "1", and isSuccess
 * is a separate stored flag.
 */
package com.gardavia.module_base.bean.v2

class PlzListResp<T> {

    /**
     * 结果
     */
    var result: MutableList<T>? = null

    /**
     * 状态（1 业务成功）
     */
    var status: String? = null

    var isSuccess: Boolean = false

    /**
     * 消息（包含错误信息）
     */
    var message: String? = null

    /**
     * 是否成功
     */
    val isSuccessful: Boolean
        get() = status != null && status == "1"
}
