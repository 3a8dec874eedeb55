/*
 * Binds a phone number to a QQ or WeChat login, then signs the user in to the app and to the
 * Tencent IM kit. Each step is chained through presenter callbacks. doSendSmsCode requests a code,
 * and onStringResult starts the countdown. doBindPhone sends phone, code and openid through
 * qqLogin or weChatLogin. onLoginInfo or onLoginInfoRefresh then saves the login via
 * handleLoginInfo, which requests an IM signature. onUserSign passes that signature to loginTim,
 * whose success stores the IM credentials, posts event 1002 and closes this screen and any
 * LoginActivity. The progress HUD shown by doBindPhone is hidden when a later callback fails, when
 * showToast runs, or when IM login ends.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.ViewUtils
import app.lib.user.R
import app.presenter3.LoginPresenter
import app.user.mvp.view.LoginView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import kotlinx.android.synthetic.main.activity_bind_phone.*

import org.greenrobot.eventbus.EventBus

class BindPhoneActivity: BaseUserMvpActivity<LoginPresenter>(), LoginView {
    /**
     * Filled from the FROM extra. Only FROM_LOGOUT changes behaviour: it opens the main screen
     * after IM login succeeds.
     */
    @JvmField var fromSource: String? = null

    /**
     * Filled from the LOGIN_BY extra. LOGIN_BY_QQ selects QQ login; any other non-null value
     * selects WeChat; null makes doBindPhone do nothing.
     */
    @JvmField var loginBy: String? = null

    /**
     * Filled from the OPENID extra and added to the bind request only when non-null.
     */
    @JvmField var openid: String? = null

    override fun initPresenter() {
        buildComponent().injectBindPhoneActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun onStringResult(data: PlzResp<String>?) {
        if (data?.isSuccessful!!) {
            showShortToast("验证码发送成功")
            // The countdown starts only after the server confirms the code was sent, so a failed
            // send leaves the button usable.
            btnCountDown.startCountDown()
        } else {
            showShortToast(data.message)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, {
            finish()
        })
        setHeaderTitle("绑定手机号")
    }

    //登录成功
    override fun onLoginInfo(data: PlzResp<LoginInfo>?) {
        if (data?.isSuccessful!!) {
            handleLoginInfo(data.result)
        } else {
            hideProgressHud()
            showShortToast(data.message)
        }
    }

    override fun onLoginInfoRefresh(data: PlzResp<LoginInfo>?) {
        if (data?.isSuccessful!!) {
            handleLoginInfo(data.result)
        } else {
            hideProgressHud()
            showShortToast(data.message)
        }
    }

    /**
     * Holds the number last read from etPhone, so handleLoginInfo stores the number that was
     * actually submitted for binding.
     */
    private var phone: String? = null
    private var smsCode: String? = null

    private fun doSendSmsCode() {
        // Ignores rapid repeat taps so a single press cannot send several code requests.
        if (ViewUtils.isFastClick()) return
        phone = etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入您的手机号！")
            return
        }
        val requestBody = HashMap<String, String>()
        phone?.let { requestBody.put("mobile", it) }
        presenter?.requestVerifyCode(requestBody)
    }

    //tencent cloud: imsdk
    override fun onUserSign(data: PlzResp<TimUserSign>?) {
        if (data?.isSuccessful!!) {
            data.result?.let { loginTim(it) }
        } else {
            hideProgressHud()
            showShortToast(data.message)
        }
    }

    private fun requestTimSign() {
        // The signature request is sent with an empty body.
        val requestBody = HashMap<String, Any>()
        presenter?.requestTimSign(requestBody)
    }

    private fun loginTim(timUserSign: TimUserSign) {
        TUIKit.login(timUserSign.userId, timUserSign.sign, object: IUIKitCallBack {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                hideProgressHud()
                Log.i("TUIKit", " errorCode = " + errCode + "errorInfo = " + errMsg)
                showShortToast("登录失败!")
            }

            override fun onSuccess(data: Any?) {
                Log.i("TUIKit", " onSuccess:")
                // The IM user id and signature are kept in preferences under TIM_USER_ID and
                // TIM_USER_SIGN, and Result 1002 is posted on EventBus for subscribers.
                UserSession.getInstance().setAgreed(true)
                PreferenceHelper.getInstance().putString("TIM_USER_ID", timUserSign.userId)
                PreferenceHelper.getInstance().putString("TIM_USER_SIGN", timUserSign.sign)
                EventBus.getDefault().post(Result<Any>(1002))
                showShortToast("登录成功!")
                hideProgressHud()
                /* 从退出登录进入时返回首页，随后关闭登录界面 */
                if (fromSource != null) {
                    if (fromSource == "FROM_LOGOUT")
                        ARouter.getInstance().build("/module_main/MainActiity").navigation()
                }
                // Closes every LoginActivity on the stack as well as this screen, so going back
                // does not return to login.
                ActivityStack.getInstance().finishActivitiesOfClass(LoginActivity::class.java)
                finish()
            }
        })
    }

    private fun handleLoginInfo(loginInfo: LoginInfo?) {
        if (loginInfo != null) {
            // The phone and login are saved before the IM step, so they remain stored even if the
            // IM login later fails.
            PreferenceHelper.getInstance().putString("phone", phone)
            AppUtils.saveLoginInfo(loginInfo, null)

            requestTimSign()
        }
    }


    private fun doBindPhone() {
        // Without loginBy the provider is unknown, so the bind is skipped without any message.
        if (loginBy == null) return
        phone = etPhone.text.toString()
        smsCode = etCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入您的手机号！")
            return
        }
        if (TextUtils.isEmpty(smsCode)) {
            showShortToast("请输入验证码！")
            return
        }
        val requestBody = HashMap<String, Any>()
        openid?.let { requestBody.put("openid", it) }
        // Example: LOGIN_BY_QQ sends loginType 2 and later calls qqLogin; LOGIN_BY_WX or any other
        // value sends loginType 3 and calls weChatLogin.
        if (loginBy.equals("LOGIN_BY_QQ")) {
            requestBody.put("loginType", 2)
        } else {
            requestBody.put("loginType", 3)
        }
        phone?.let { requestBody.put("mobile", it) }
        smsCode?.let { requestBody.put("smscode", it) }
        // Shown only after both fields pass validation, so an empty-field error never leaves the
        // HUD open.
        showProgressHud(false)
        if (loginBy.equals("LOGIN_BY_QQ")) {
            presenter?.qqLogin(requestBody)
        } else {
            presenter?.weChatLogin(requestBody)
        }
    }

    /**
     * Any message routed through showToast also hides the HUD, ending the wait on error paths that
     * bypass the callbacks above.
     */
    override fun showToast(msg: String?) {
        super.showToast(msg)
        hideProgressHud()
    }

    override fun initData2() {
        btnCountDown.setOnClickListener(View.OnClickListener { doSendSmsCode() })
        // Same fast-click guard as the code button, so one press sends at most one bind request.
        btnBindPhone.setOnClickListener { if (ViewUtils.isFastClick()) return@setOnClickListener
            doBindPhone() }
    }
}
