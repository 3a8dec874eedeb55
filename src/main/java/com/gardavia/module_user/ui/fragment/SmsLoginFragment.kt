/*
 * Runs a phone-number and SMS-code login. The user must first request a code and then submit it,
 * and a successful login goes on to sign in to the IM service and register offline-push configs.
 * The fields phone, verifyCode, agreed and from carry input and launch context between the click
 * handlers and the presenter callbacks. The presenter is injected in initPresenter. Each
 * AccountView callback either continues the chain or hides the progress HUD and shows the server
 * message.
 */
package com.gardavia.module_user.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.ViewUtils
import app.core.user.R
import app.presenter3.AccountPresenter
import app.user.mvp.view.AccountView

import com.alibaba.android.arouter.launcher.ARouter

import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

import kotlinx.android.synthetic.main.mobilephone.*

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * SMS-code login screen. The code request runs checkRegistered, then setverifyCode. Login runs
 * oneClickLogin, then imSign, then TUIKit.login. Each step starts only from the previous step's
 * success callback.
 */
class SmsLoginFragment : BaseUserMvpFragment<AccountPresenter>(), AccountView, View.OnClickListener {

    /**
     * 手机号
     */
    private var phoneEditText: EditText? = null

    /**
     * 验证码
     */
    private var codeEditText: EditText? = null

    /**
     * 登录
     */
    private var loginButton: TextView? = null

    /**
     * 手机号
     */
    private var phone: String? = null

    /**
     * 验证码
     */
    private var verifyCode: String? = null

    /**
     * 是否同意了协议
     */
    private var agreed: Boolean = false

    /**
     * Read from the "FROM" argument in onCreate. After IM login succeeds, a value of "FROM_LOGOUT"
     * also routes to the main screen before the activity finishes.
     */
    private var from: String? = null

    /**
     * 登录
     */
    private var loginInfo: LoginInfo? = null

    /**
     * Result of checkRegistered. Only result "1" goes on to request the SMS code. "2" and any
     * other result end the flow with distinct toasts.
     */
    override fun onRegisteredChecked(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            if (resp.result?.equals("1")!!) {
                sendVerifyCode()
            } else if (resp.result?.equals("2")!!) {
                makeToast("此手机号为经纪人账号，请换个手机号注册")
            } else {
                makeToast("此手机号未注册，请先注册在登录")
            }


        } else {
            makeToast(resp.message)
        }

    }

    /**
     * Re-reads the field instead of trusting the value checked earlier. Because
     * `?.text.toString()` turns a null into the string "null", phone is non-null after this line.
     */
    private fun sendVerifyCode() {
        phone = phoneEditText?.text.toString()
        val map = HashMap<String, String>()
        phone?.let { phone ->
            map["mobile"] = phone
        }
        presenter?.verifyCode(map)
    }

    override fun onQrLoginScanned(resp: PlzResp<String>?) {

    }

    /**
     * On success the LoginInfo goes to saveLoginInfo, which continues the chain. On failure this
     * hides the HUD that submitLogin showed.
     */
    override fun onLoginInfo(resp: PlzResp<LoginInfo>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.let {
                saveLoginInfo(it)
            }
        } else {
            dismissProgressHud()
            makeToast(resp.message)
        }
    }

    override fun onWeChatLoginInfo(resp: PlzResp<LoginInfo>?) {

    }

    override fun onLoginInfoRefresh(resp: PlzResp<LoginInfo>?) {

    }

    override fun onQqBound(resp: PlzResp<String>?) {

    }

    /**
     * 保存用户名
     * @param loginInfo
     */
    private fun saveLoginInfo(loginInfo: LoginInfo) {
        // The phone is saved under "phone" so that initView can prefill the field on the next
        // visit.
        this.loginInfo = loginInfo
        PreferenceHelper.getInstance().putString("phone", phone)
        AppUtils.saveLoginInfo(loginInfo, null)
        // Login is not finished here. The IM signature is requested next, and its answer arrives
        // in onUserSign.
        requestImSign()
    }

    /**
     * Requests the IM signature.
     */
    private fun requestImSign() {
        // No parameters are sent. The presenter returns the result through onUserSign.
        val map = HashMap<String, Any>()
        presenter?.getImSign(map)
    }

    /**
     * 请求验证码
     */
    private fun requestVerifyCode() {
        // Debounces repeated taps on the countdown button so one tap sends one request.
        if (ViewUtils.isFastClick()) {
            return
        }
        phone = phoneEditText?.text.toString()
        if (TextUtils.isEmpty(phone)) {
            makeToast("请输入您的手机号！")
            return
        }
        // Only a lower length bound is checked. A 10-character entry is rejected, but 12
        // characters or non-digits pass.
        if (phone?.let { it.length < 11 }!!) {
            makeToast("手机号格式不正确")
            return
        }
        val map = HashMap<String, String>()
        // Reads the field again. It holds the same text just stored in phone.
        map["mobile"] = phoneEditText?.text.toString()
        presenter?.checkRegistered(map)
    }

    /**
     * Result of getImSign. On success the user id and signature go to loginIm.
     */
    override fun onUserSign(resp: PlzResp<TimUserSign>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.let {
                loginIm(it)
            }
        } else {
            dismissProgressHud()
            makeToast(resp.message)
        }

    }

    override fun onWeChatBound(resp: PlzResp<String>?) {

    }

    /**
     * The countdown starts only after the server confirms the code was sent, so a failed send
     * leaves the button usable.
     */
    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
        if(resp?.isSuccessful!!){
            makeToast("验证码发送成功!")
            btn_count_down.startCountDown()
        }else{
            makeToast(resp.message)
        }
    }

    /**
     * TUIKit.login reports asynchronously. Only these callbacks end the progress HUD for the whole
     * login chain.
     */
    private fun loginIm(userSign: TimUserSign) {
        TUIKit.login(userSign.userId, userSign.sign, object : IUIKitCallBack {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                dismissProgressHud()
                Log.i("TUIKit", " errorCode = $errCode" + "errorInfo = $errMsg")
                makeToast("登录失败！${errMsg ?: ""}")
            }

            override fun onSuccess(data: Any?) {
                Log.i("TUIKit", " onSuccess:")
                // After IM login succeeds, the agreement flag and the IM credentials are
                // persisted, and other subscribers are notified through an EventBus Result with
                // code 1002.
                UserSession.getInstance().setAgreed(true)
                PreferenceHelper.getInstance().putString("TIM_USER_ID", userSign.userId)
                PreferenceHelper.getInstance().putString("TIM_USER_SIGN", userSign.sign)
                EventBus.getDefault().post(Result<Any>(1002))
                makeToast("登录成功!")
                dismissProgressHud()
                // The null check is implied by the equality test. Only a fragment built with
                // "FROM_LOGOUT" opens the main route.
                if (from != null && from == "FROM_LOGOUT") {
                    ARouter.getInstance().build("/module_main/MainActiity").navigation()
                }
                // finish() only schedules teardown, so the push configuration calls after it still
                // run.
                activity?.finish()
                setXiaomiPushConfig()
                setOppoPushConfig()
                setVivoPushConfig()
                setHuaweiPushConfig()
            }
        })
    }

    /**
     * Each of the four push methods builds a V2TIMOfflinePushConfig from a fixed business id and a
     * token stored under its own key, defaulting to "11". Success and error callbacks are both
     * ignored.
     */
    private fun setXiaomiPushConfig() {
        val businessID = 17580L
        val token = PreferenceHelper.getInstance().getString("TIM_XM_ID", "11")
        val config = V2TIMOfflinePushConfig(businessID, token)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    private fun setOppoPushConfig() {
        val businessID = 17680L
        val token = PreferenceHelper.getInstance().getString("TIM_OPPO_ID", "11")
        val config = V2TIMOfflinePushConfig(businessID, token)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    private fun setVivoPushConfig() {
        val businessID = 17814L // 您在腾讯云注册产品时所填写的 bussiness ID
        val token = PreferenceHelper.getInstance().getString("TIM_VIVO_ID", "11") // 您在 vivo push 官网为您的证书申请的 RegId
        val config = V2TIMOfflinePushConfig(businessID, token)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    private fun setHuaweiPushConfig() {
        val businessID = 18021L // 您在腾讯云注册产品时所填写的 bussinessID
        val token = PreferenceHelper.getInstance().getString("TIM_HUAWEI_ID", "11") // 您在华为推送平台为您的证书申请的token
        val config = V2TIMOfflinePushConfig(businessID, token)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    override fun initPresenter() {
        buildComponent().injectSmsLogin(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.mobilephone
    }

    /**
     * Prefills the phone from the value saveLoginInfo stored after the last successful login.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        val savedPhone = PreferenceHelper.getInstance().getString("phone", "")
        if (!TextUtils.isEmpty(savedPhone)) {
            phoneEditText?.setText(savedPhone)
        }
    }

    /**
     * Only the login button is handled. The checks run in order (agreement, phone, code), and the
     * first one that fails shows its toast and stops.
     */
    override fun onClick(view: View) {
        when (view.id) {
        // 手机号登录
            R.id.mobilephone_Landing -> {
                if (ViewUtils.isFastClick()) {
                    return
                }
                phone = phoneEditText?.text.toString()
                verifyCode = codeEditText?.text.toString()

                when {
                    !agreed -> {
                        makeToast("请先阅读用户协议！")
                    }
                    TextUtils.isEmpty(phone) -> {
                        makeToast("请输入您的手机号！")
                    }
                    TextUtils.isEmpty(verifyCode) -> {
                        makeToast("验证码不能为空！")
                    }
                    else -> {
                        submitLogin()
                    }
                }

            }

            else -> {
            }
        }
    }


    /**
     * 提交登录
     */
    private fun submitLogin() {
        // The keys are added only when the values are non-null. deviceType is fixed at 3, and
        // deviceNo is the device model string.
        val map = HashMap<String, Any>()
        verifyCode?.let { verifyCode ->
            map["verifyCode"] = verifyCode
        }
        phone?.let { phone ->
            map["mobile"] = phone
        }
        map["deviceType"] = 3
        map["deviceNo"] = Build.MODEL
        // The HUD stays up until a failure callback or the IM login result dismisses it.
        showProgress(false)
        presenter?.oneClickLogin(map)
    }

    /**
     * agreed starts false, so login is refused until the host calls this with true.
     */
    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    /**
     * Refreshes phone from the field, so callers get the current text rather than the last
     * submitted value.
     */
    fun getPhone(): String? {
        phone = phoneEditText?.text.toString()
        return phone
    }

    /**
     * The field is stored even when empty. Only non-empty values are written into the EditText,
     * which may still be null if views are not bound yet.
     */
    fun setPhone(phone: String?) {
        this.phone = phone
        if (!TextUtils.isEmpty(this.phone)) {
            phoneEditText?.setText(this.phone)
        }
    }


    /**
     * 设置电话号码和验证码
     */
    private fun bindViews() {
        // Needs rootView already inflated from getLayoutResId. The countdown button and the forget
        // link are resolved through synthetic view accessors.
        phoneEditText = rootView.findViewById(R.id.mobilephone_phone)
        codeEditText = rootView.findViewById(R.id.mobilephone_password)
        loginButton = rootView.findViewById(R.id.mobilephone_Landing)
        loginButton?.setOnClickListener(this)
        btn_count_down.setOnClickListener {
            requestVerifyCode()
        }
        accountpassword_forget.setOnClickListener {
            ARouter.getInstance().build("/module_user/Forgetpassword").navigation()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.navigation_color)
                .statusBarDarkFont(true).init()
    }

    /**
     * Arguments come from newInstance. Without them, from stays null and login success only
     * finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            from = arguments?.getString("FROM")
        }
    }

    companion object {
        /**
         * Passes the launch context through the "FROM" argument so that it survives fragment
         * recreation.
         */
        fun newInstance(from: String?): SmsLoginFragment {
            val bundle = Bundle()
            val fragment = SmsLoginFragment()
            bundle.putString("FROM", from)
            fragment.arguments = bundle
            return fragment
        }
    }
}
