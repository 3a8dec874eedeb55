/*
 * Receives the outcome of the IM SDK logout started by ForgetPasswordActivity and only logs it;
 * nothing else reacts.
 */
package com.gardavia.module_user.ui.activity

import android.util.Log
import com.tencent.imsdk.TIMCallBack

internal class LogoutCallback : TIMCallBack {
    override fun onError(code: Int, desc: String?) {
        //错误码code和错误描述desc，可用于定位请求失败原因
        Log.i("TAG", "TimLogout onError:"+code+"msg:"+desc)
    }

    override fun onSuccess() {
        Log.i("TAG", "TimLogout onSuccess:")
    }
}
