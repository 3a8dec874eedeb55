/*
 * Each JMLink response's "userID" parameter is written to preferences under "share_phone" for
 * later reading.
 */
package com.gardavia.module_user.ui.activity

import app.util.PreferenceHelper
import cn.jiguang.jmlinksdk.api.JMLinkResponse
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj

object SharePhoneCallback : JMLinkResponse {
    override fun response(obj: JMLinkResponseObj) {
        val userId = obj.paramMap["userID"]
        PreferenceHelper.getInstance().putString("share_phone", userId)
    }
}
