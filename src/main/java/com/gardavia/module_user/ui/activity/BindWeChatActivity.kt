/*
 * Links a WeChat account to the signed-in user's phone number. Tapping the bind row sends a WeChat
 * auth request asking for the user profile. This screen then waits for an action.weixin.login
 * broadcast carrying a WXUserInfo; its receiver passes that profile to bindWeChat, which sends it
 * with the stored phone to the presenter. The reply arrives in onStringResult, which on success
 * posts event 1004 and closes the screen. The receiver is registered in initView and unregistered
 * in onDestroy.
 */
package com.gardavia.module_user.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View

import app.util.PreferenceHelper
import app.util.ViewUtils
import app.lib.user.R
import app.presenter3.SubmitPresenter
import app.user.mvp.view.SubmitResultView

import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.wxapi.IWXAPIManager
import com.gardavia.module_base.wxapi.WXUserInfo
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth

import kotlinx.android.synthetic.main.wechat.*

import org.greenrobot.eventbus.EventBus

class BindWeChatActivity: BaseUserMvpActivity<SubmitPresenter>(), SubmitResultView {
    override fun initPresenter() {
        buildComponent().injectBindWeChatActivity(this)
    }

    override fun onStringResult(data: PlzResp<String>?) {
        if (data?.isSuccessful!!) {
            showShortToast("绑定成功")
            // Result 1004 is posted on EventBus before finishing, so subscribers learn of the bind
            // while this screen closes.
            EventBus.getDefault().post(Result<Any>(1004))
            finish()
        } else {
            showShortToast(data.message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.wechat
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    private var phone: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, {
            finish()
        })
        setHeaderTitle("绑定微信")
        // Reads the same phone preference that BindPhoneActivity writes after a successful login.
        phone = PreferenceHelper.getInstance().getString("phone", "")
        val intentFilter = IntentFilter()
        intentFilter.addAction("action.weixin.login")
        // Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
        // never registered throws.
        registerReceiver(wxLoginReceiver, intentFilter)
    }

    /**
     * As a property it is created during construction, so it already exists when initView
     * registers it.
     */
    private val wxLoginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action.weixin.login") {
                // Broadcasts without a WXUserInfo extra are ignored, and no bind request is sent.
                val wxUserInfo = intent?.getSerializableExtra("WXUserInfo") as WXUserInfo?
                if (wxUserInfo != null) {
                    this@BindWeChatActivity.wxUserInfo = wxUserInfo
                    Log.i(logTag, "wxUserinfo:$wxUserInfo")
                    bindWeChat(wxUserInfo)
                }
            }
        }
    }

    private var wxUserInfo: WXUserInfo? = null

    override fun onDestroy() {
        unregisterReceiver(wxLoginReceiver)
        super.onDestroy()
    }

    override fun initData2() {
        rlBindWeChat.setOnClickListener(View.OnClickListener { startWeChatAuth() })
    }

    private fun startWeChatAuth() {
        if (ViewUtils.isFastClick()) return
        val iwxapi = IWXAPIManager.getInstance().iwxapi
        // Checks installation first so no auth request is sent when no WeChat app is present to
        // handle it.
        if (!iwxapi.isWXAppInstalled()) {
            showShortToast("未安装微信")
            return
        }
        val req = SendAuth.Req()
        // snsapi_userinfo requests the user's profile; WeChat returns the state value unchanged
        // with its response.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_guoxue_login"
        IWXAPIManager.getInstance().iwxapi.sendReq(req)
    }

    private fun bindWeChat(wxUserInfo: WXUserInfo) {
        val requestBody = HashMap<String, Any>()
        requestBody.put("openid", wxUserInfo.openid)
        requestBody.put("nickname", wxUserInfo.nickname)
        requestBody.put("sex", wxUserInfo.sex)
        requestBody.put("language", wxUserInfo.language)
        requestBody.put("city", wxUserInfo.city)
        requestBody.put("province", wxUserInfo.province)
        requestBody.put("country", wxUserInfo.country)
        requestBody.put("headimgurl", wxUserInfo.headimgurl)
        requestBody.put("privilege", wxUserInfo.privilege)
        requestBody.put("unionid", wxUserInfo.unionid)
        // mobile ties the WeChat account to the phone saved at login; it is added only when phone
        // is non-null.
        phone?.let { requestBody.put("mobile", it) }
        presenter?.bindWeChat(requestBody)
    }
}
