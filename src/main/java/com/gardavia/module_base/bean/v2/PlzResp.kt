/*
 * Wraps a single-result response. isStatusSuccess and isSuccessful both test whether status equals
 * "1", so they always agree.
 */
package com.gardavia.module_base.bean.v2

class PlzResp<T> {

    /**
     * 状态（1 业务成功）
     */
    @JvmField
    var status: String? = null

    /**
     * 消息（包含错误信息）
     */
    @JvmField
    var message: String? = null

    /**
     * 结果
     */
    @JvmField
    var result: T? = null

    /**
     * isSuccess is stored on its own and does not follow status.
     */
    @JvmField
    var isSuccess: Boolean = false

    val isStatusSuccess: Boolean
        get() = status != null && status == "1"

    val isSuccessful: Boolean
        get() = status != null && status == "1"

    fun setResult1(result: T) {
        this.result = result
    }

}
