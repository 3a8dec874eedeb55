/*
 * Immutable result of a privacy number request. Every field is nullable and defaults to null, so
 * an instance can be built from any subset of values.
 */
package com.gardavia.module_base.bean

data class PrivacyNumberInfo(
    /**
     * 绑定关系id
     */
    val bindId: String? = null,

    val callId: String? = null,

    /**
     * 分机号
     */
    val extNumber: String? = null,

    /**
     * 请求异常信息
     */
    val message: String? = null,

    /**
     * 虚拟号码
     */
    val middleNumber: String? = null,

    val result: String? = null

)
