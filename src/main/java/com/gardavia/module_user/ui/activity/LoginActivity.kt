/*
 * Runs the sign-in screen: two tabs switch between an SMS fragment and a password fragment that
 * share one container, while the WeChat and QQ icons start third-party sign-in. A third-party
 * profile is sent to the presenter as a bind call. The profile comes either from the WeChat
 * broadcast or from the QQ user-info request. The presenter's answer either logs in with the
 * returned phone number or opens the bind-phone page. Returned login info is saved, and then an IM
 * signature is fetched for the TUIKit login; success closes the screen. The fields openId,
 * wxUserInfo, phone and agreed carry state between these asynchronous steps.
 */
package com.gardavia.module_user.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.jiguang.jmlinksdk.api.JMLinkAPI

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.androidkun.xtablayout.XTabLayout
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.LoginInfo
import com.gardavia.module_base.bean.TimUserSign
import com.gardavia.module_base.bean.v2.PlzResp
import app.constant.RouteParams
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_base.hxBase.l.ToastUtils
import com.gardavia.module_base.qq.BitmapDownloader
import com.gardavia.module_base.qq.QQUser
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.ViewUtils
import com.gardavia.module_base.wxapi.IWXAPIManager
import com.gardavia.module_base.wxapi.WXUserInfo
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.user.mvp.view.AccountView
import app.presenter3.AccountPresenter
import com.gardavia.module_user.ui.fragment.PasswordLoginFragment
import com.gardavia.module_user.ui.fragment.SmsLoginFragment
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.open.log.SLog
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own tab listener and click listener for the registration and back views. It is also
 * the AccountView that receives the presenter's results through the overridden view callbacks.
 */
class LoginActivity : BaseUserMvpActivity<AccountPresenter>(), XTabLayout.OnTabSelectedListener, AccountView, View.OnClickListener {

    /**
     * Filled by the ARouter injector from the "FROM" extra. It is passed to both fragments and
     * forwarded to the bind-phone page, and the value "FROM_LOGOUT" makes a successful IM login
     * open the main activity.
     */
    @Autowired(name = "FROM")
    var from: String? = null

    /**
     * Set by saveQqToken, or from a still-valid QQ session in qqLogin. It is sent as "openid" in
     * the QQ requests and gates the QQ bind-phone navigation.
     */
    private var openId: String? = null
    /**
     * Rebuilt from the Tencent instance's current qqToken on each profile request.
     */
    private var userInfo: UserInfo? = null
    /**
     * WeChat profile taken from the login broadcast. loginByWxWithPhone does nothing while it is
     * null, and the WeChat bind-phone navigation is skipped.
     */
    private var wxUserInfo: WXUserInfo? = null

    private var tabLayout: XTabLayout? = null
    private var smsFragment: SmsLoginFragment? = null
    private var passwordFragment: PasswordLoginFragment? = null
    private var toolBarLeft: RelativeLayout? = null
    private var registerText: TextView? = null
    private var registerAsText: TextView? = null
    /**
     * Agreement tick, false at start. Each tap on register_check flips it and pushes the new value
     * to both fragments; clearPageState resets it.
     */
    private var agreed: Boolean = false

    /**
     * Phone number used by the latest third-party login; handleLoginInfo writes it to preferences
     * under "phone".
     */
    private var phone: String? = null

    override fun initPresenter() = buildComponent().injectLoginActivity(this)

    override fun getLayoutId() = R.layout.login

    /**
     * initViews must run first because the tab and fragment setup below reads tabLayout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()

        // The response handler is registered before routerV2 processes this launch intent's data,
        // so it is in place when that uri is handled.
        JMLinkAPI.getInstance().register(SharePhoneCallback)
        val uri = intent.data
        JMLinkAPI.getInstance().routerV2(uri)

        // Tab order fixes the positions used in onTabSelected: the first tab (0) is the SMS login
        // and the second (1) is the password login.
        tabLayout?.run {
            newTab()?.let {
                it.setText("手机号快捷登陆")
                tabLayout?.apply {
                    addTab(it)
                }
            }

            newTab()?.let {
                it.setText("账号密码登陆")
                tabLayout?.apply {
                    addTab(it)
                }
            }
        }

        // The fragments exist before the listener is attached, so a selection event never finds
        // them null.
        setupFragments()
        tabLayout?.setOnTabSelectedListener(this)

        // agreed is still false here, so the unchecked icon is shown.
        updateCheckBox()
        // The WeChat profile arrives through this action. RECEIVER_NOT_EXPORTED keeps the receiver
        // closed to other apps, and onDestroy unregisters it.
        IntentFilter().also {
            it.addAction("action.weixin.login")
            registerReceiver(userReceiver, it, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar.statusBarColor(R.color.transparent).navigationBarColor(R.color.navigation_color)
                .titleBar(R.id.ll_top_bar).statusBarDarkFont(true).init()
    }

    /**
     * Both registration texts route to the same page, and the back control closes the screen.
     */
    private fun initViews() {
        tabLayout = findViewById(R.id.login_xtablayout)
        findViewById<FrameLayout>(R.id.login_fragmlayout)
        registerAsText = findViewById(R.id.login_registas)
        toolBarLeft = findViewById(R.id.tool_bar_left_relativeLayout)
        registerText = findViewById(R.id.login_regist)
        registerAsText?.setOnClickListener(this)
        registerText?.setOnClickListener(this)
        toolBarLeft?.setOnClickListener(this)
    }

    /**
     * Both fragments are added to one container under their tags, with SMS shown and password
     * hidden. Later tab switches only toggle visibility, so each fragment keeps its typed input.
     * The current agreed value is given to both at creation.
     */
    private fun setupFragments() {
        supportFragmentManager?.let {
            val transaction = it.beginTransaction()

            smsFragment = SmsLoginFragment.newInstance(from)
            passwordFragment = PasswordLoginFragment.newInstance(from)

            smsFragment?.setAgreed(agreed)
            passwordFragment?.setAgreed(agreed)

            transaction.run {
                add(R.id.login_fragmlayout, smsFragment!!, "mobilephone")
                show(smsFragment!!)
                add(R.id.login_fragmlayout, passwordFragment!!, "accountpassword")
                hide(passwordFragment!!)
                commit()
            }
        }
    }

    /**
     * Copies the phone number from the tab being left before showing the other one. For example, a
     * number typed on the password tab is copied into the SMS tab when tab 0 is selected. An empty
     * field leaves the target's number as it was, and positions other than 0 and 1 do nothing.
     */
    override fun onTabSelected(tab: XTabLayout.Tab) {
        val position = tab.position

        when (position) {
            0 -> {
                if (!TextUtils.isEmpty(passwordFragment?.readPhoneInput())) {
                    smsFragment?.setPhone(passwordFragment?.readPhoneInput())
                }
                supportFragmentManager?.let {
                    it.beginTransaction().run {
                        show(smsFragment!!)
                        hide(passwordFragment!!)
                    }.commit()
                }
            }

            1 -> {
                if (!TextUtils.isEmpty(smsFragment?.getPhone())) {
                    passwordFragment?.setPhone(smsFragment?.getPhone())
                }
                supportFragmentManager.let {
                    it.beginTransaction().run {
                        show(passwordFragment!!)
                        hide(smsFragment!!)
                    }.commit()
                }
            }
        }
    }

    override fun onTabUnselected(tab: XTabLayout.Tab?) {
    }

    override fun onTabReselected(tab: XTabLayout.Tab?) {
    }

    /**
     * Clicks on views other than these three ids are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_registas -> {
                ARouter.getInstance().build("/module_user/Registered").navigation()
            }

            R.id.login_regist -> {
                ARouter.getInstance().build("/module_user/Registered").navigation()
            }

            R.id.tool_bar_left_relativeLayout -> {
                // The activity is removed from the app's ActivityStack and its sign-in state is
                // cleared before finish.
                ActivityStack.getInstance().finishActivity(this)
                clearPageState()
                finish()
            }
        }
    }

    /**
     * Created on the main thread, so its messages are handled there. Message 1001 carries the QQ
     * profile response, which is parsed and then submitted.
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            if (msg.what == 1001) {
                // The SDK's JSONObject is turned into its text form and parsed again with
                // fastjson.
                val json: JSON = JSON.parseObject(msg.obj.toString())
                Log.d(logTag, "UserInfo:" + JSON.toJSONString(json))
                //解析json字符串
                val user = JSON.parseObject(json.toJSONString(), QQUser::class.java)
                if (user != null) {
                    Log.d(logTag, "UserInfo nickname：" + user.getNickname() + "头像路径" + user.getFigureurl_qq_2())
                    submitQqUserInfo(user)
                }
            }
        }
    }

    /**
     * Receives the result of Tencent.login, either directly or through onActivityResult. The base
     * class drops empty responses. The token is saved before the profile is requested.
     */
    private var qqListener: IUiListener = object : QqAuthListener() {
        override fun onAuthJson(jsonObject: JSONObject) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            jsonObject?.run {
                saveQqToken(jsonObject)
            }

            // Runs even when saveQqToken stored nothing; requestQqUserInfo then checks the session
            // itself.
            requestQqUserInfo()
        }
    }

    /**
     * All three values must be non-empty before they are applied to the Tencent instance and to
     * openId. A missing key makes getString throw, and the catch then leaves the earlier token and
     * openId unchanged.
     */
    fun saveQqToken(jsonObject: JSONObject) {
        try {
            val token = jsonObject.getString("access_token")
            val expires = jsonObject.getString("expires_in")
            val openId = jsonObject.getString("openid")
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                AppApplication.getTencent().setAccessToken(token, expires)
                AppApplication.getTencent().setOpenId(openId)
                this.openId = openId
            }
        } catch (e: Exception) {
        }

    }

    /**
     * QQ login starts only when there is no valid session yet. A valid session goes straight to
     * the profile request.
     */
    private fun qqLogin() {
        // Nothing happens if AppApplication has no Tencent instance. Login uses scope "all" and
        // reports to qqListener.
        AppApplication.getTencent()?.let {
            if (!AppApplication.getTencent().isSessionValid) {
                AppApplication.getTencent().login(this, "all", qqListener)
            } else {
                openId = it.openId
                requestQqUserInfo()
            }
        }
    }

    /**
     * Does nothing unless the Tencent session is valid. The profile response is handed to the
     * main-thread handler as message 1001. A separate thread downloads the avatar when the
     * response has "figureurl" and posts the bitmap as 1002, so the network call stays off the
     * main thread.
     */
    private fun requestQqUserInfo() {
        AppApplication.getTencent()?.let {
            if (AppApplication.getTencent().isSessionValid) {
                val listener: IUiListener = object : IUiListener {
                    override fun onError(error: UiError) {
                        Log.i("TAG", "updateUserInfo onError:" + error.errorDetail)
                    }

                    override fun onCancel() {
                        Log.i("TAG", "updateUserInfo onCancel:")
                    }

                    override fun onComplete(response: Any) {

                        val msg = Message()
                        msg.obj = response
                        msg.what = 1001
                        handler.sendMessage(msg)
                        object : Thread() {
                            override fun run() {
                                val json = response as JSONObject
                                if (json.has("figureurl")) {
                                    var bitmap: Bitmap? = null
                                    // A JSONException here is logged and a null bitmap is still
                                    // posted.
                                    try {
                                        bitmap = BitmapDownloader.downloadBitmap(json.getString("figureurl_qq_2"))
                                    } catch (e: JSONException) {
                                        SLog.e(logTag, "Util.getBitmap() jsonException : " + e.message)
                                    }
                                    val msg = Message()
                                    msg.obj = bitmap
                                    msg.what = 1002
                                    handler.sendMessage(msg)
                                }
                            }
                        }.start()
                    }
                }
                // The UserInfo uses the token that saveQqToken set or that the still-valid session
                // already held.
                userInfo = UserInfo(this, AppApplication.getTencent().qqToken)
                userInfo?.getUserInfo(listener)
            }
        }
    }

    /**
     * Repeated fast taps are ignored, and a device without WeChat gets a toast instead of a
     * request. The profile this screen uses comes back through userReceiver, not through this
     * method.
     */
    private fun wxLogin() {
        if (ViewUtils.isFastClick()) {
            return
        }
        val iwxapi = IWXAPIManager.getInstance().iwxapi
        if (!iwxapi.isWXAppInstalled) {
            showToast("未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_guoxue_login"
        IWXAPIManager.getInstance().iwxapi.sendReq(req)
    }

    /**
     * Does nothing unless a WeChat profile is held. For a bound number, the request carries
     * openid, loginType 3 and mobile. The number is recorded in phone so that handleLoginInfo can
     * store it.
     */
    private fun loginByWxWithPhone(phoneNumber: String?) {
        wxUserInfo?.let {
            this.phone = phoneNumber
            val params = hashMapOf<String, Any>()
            wxUserInfo?.let {
                it.openid?.let {
                    params["openid"] = it
                }
            }
            params["loginType"] = 3
            phoneNumber?.let {
                params["mobile"] = it
            }
            // The loading indicator stays until a response path calls hideLoading or showToast.
            showLoading(false)
            presenter?.thirdPartyLogin(params)
        }
    }

    /**
     * QQ login uses loginType 2 and goes through qqLogin. Unlike the WeChat path, it runs even
     * when openId is null.
     */
    private fun loginByQqWithPhone(phoneNumber: String?) {
        // Recorded so that handleLoginInfo can store it after the login answer arrives.
        phone = phoneNumber
        val params = hashMapOf<String, Any>()
        openId?.let {
            params["openid"] = it
        }
        params["loginType"] = 2
        phoneNumber?.let {
            params["mobile"] = it
        }
        showLoading(false)
        presenter?.qqLogin(params)
    }

    /**
     * A null info does nothing, so the loading indicator stays up. Otherwise the phone and login
     * info are saved before the IM signature is requested.
     */
    private fun handleLoginInfo(info: LoginInfo?) {
        info?.let {
            PreferenceHelper.getInstance().putString("phone", phone)
            AppUtils.saveLoginInfo(it, null)
            notifyLoginSuccess()
        }
    }

    /**
     * Sends an empty parameter map; the signature comes back in onUserSign.
     */
    private fun notifyLoginSuccess() {
        val params = hashMapOf<String, Any>()
        presenter?.getImSign(params)
    }

    /**
     * On success, it marks the session agreed and stores the TIM id and signature. It then posts
     * Result 1002 on EventBus, opens the main activity when from is "FROM_LOGOUT", and finishes.
     * On error, the screen stays open with a failure toast.
     */
    private fun loginIm(userSign: TimUserSign) {
        TUIKit.login(userSign.userId, userSign.sign, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                Log.i("TUIKit", " onSuccess:")
                UserSession.getInstance().setAgreed(true)
                PreferenceHelper.getInstance().putString("TIM_USER_ID", userSign.userId)
                PreferenceHelper.getInstance().putString("TIM_USER_SIGN", userSign.sign)
                EventBus.getDefault().post(Result<Any>(1002))
                showToast("登录成功!")
                hideLoading()
                if ("FROM_LOGOUT" == from) {
                    ARouter.getInstance().build("/module_main/MainActiity").navigation()
                }
                finish()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                hideLoading()
                Log.i("TUIKit", " errorCode = $errCode" + "errorInfo = $errMsg")
                showToast("登录失败!")
            }
        })
    }

    /**
     * Handles only "action.weixin.login". A missing or null "WXUserInfo" extra is ignored;
     * otherwise the profile is kept and sent for binding.
     */
    private val userReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if ("action.weixin.login" == it.action) {
                    val receivedInfo = it.getSerializableExtra("WXUserInfo") as WXUserInfo?
                    receivedInfo?.let { info ->
                        wxUserInfo = info
                        Log.i(logTag, "wxUserinfo:$info")
                        submitWxUserInfo(info)
                    }
                }
            }
        }
    }

    /**
     * The response is cast to JSONObject, so any other type throws. An empty object is ignored,
     * errors are shown as a toast, and cancel does nothing.
     */
    private abstract class QqAuthListener : IUiListener {
        override fun onComplete(response: Any) {
            val jsonResponse = response as JSONObject
            if (jsonResponse.length() == 0) {
                return
            }
            onAuthJson(jsonResponse)
        }

        override fun onError(e: UiError) {
            ToastUtils.showToast("onError: " + e.errorDetail)
        }

        override fun onCancel() {}

        protected abstract fun onAuthJson(jsonObject: JSONObject)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes used by the QQ login flow
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
        // The super call runs for every request code, including the QQ ones.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Uses the same field names as the WeChat submission. The language and country are fixed
     * values, and openid is added only when known. The answer arrives in onQqBound.
     */
    private fun submitQqUserInfo(user: QQUser) {
        val params = hashMapOf<String, Any>()
        openId?.let {
            params["openid"] = it
        }
        params["nickname"] = user.nickname
        params["sex"] = user.gender_type
        params["language"] = "zh_ch"
        params["city"] = user.city
        params["province"] = user.province
        params["country"] = "中国"
        params["headimgurl"] = user.figureurl_qq_2
        presenter?.bindQq(params)
    }

    /**
     * Every WeChat profile field is passed through unchanged; the answer arrives in onWeChatBound.
     */
    private fun submitWxUserInfo(wxUserInfo: WXUserInfo) {
        val params = hashMapOf<String, Any>()
        params["openid"] = wxUserInfo.openid
        params["nickname"] = wxUserInfo.nickname
        params["sex"] = wxUserInfo.sex
        params["language"] = wxUserInfo.language
        params["city"] = wxUserInfo.city
        params["province"] = wxUserInfo.province
        params["country"] = wxUserInfo.country
        params["headimgurl"] = wxUserInfo.headimgurl
        params["privilege"] = wxUserInfo.privilege
        params["unionid"] = wxUserInfo.unionid
        presenter?.bindWeChat(params)
    }

    /**
     * The tick toggles agreed, its own icon and both fragments' copies together. The WeChat and QQ
     * icons start their login flows.
     */
    override fun initData2() {
        findViewById<ImageView>(R.id.register_check).let {
            it.setOnClickListener {
                if (!agreed) {
                    agreed = true
                    findViewById<ImageView>(R.id.register_check)?.setImageResource(R.drawable.ic_check_checked)
                } else {
                    agreed = false
                    findViewById<ImageView>(R.id.register_check)?.setImageResource(R.drawable.ic_check_uncheckd)
                }

                smsFragment?.setAgreed(agreed)
                passwordFragment?.setAgreed(agreed)
            }
        }

        findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener(UserAgreementClickListener)
        findViewById<TextView>(R.id.tv_private_agreement).setOnClickListener(PrivateAgreementClickListener)


        findViewById<ImageView>(R.id.ivWxLogin).let {
            it.setOnClickListener {
                wxLogin()
            }
        }

        findViewById<ImageView>(R.id.ivQqLogin).let {
            it.setOnClickListener {
                qqLogin()
            }
        }

        findViewById<ImageView>(R.id.ivAlipayLogin).setOnClickListener(AlipayClickListener)
    }

    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
    }

    /**
     * A null response throws at the !! check. A non-null result is taken as the bound phone and
     * used for login. A null result opens the bind-phone page only while a WeChat profile is held,
     * and a failed response shows its message.
     */
    override fun onWeChatBound(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            resp.result?.run {
                loginByWxWithPhone(this)
            } ?: run {//未绑定手机号
                wxUserInfo?.let {
                    val navigator = ARouter.getInstance().build("/module_user/bindPhone")
                    navigator.withString("FROM", from)
                    navigator.withString("LOGIN_BY", "LOGIN_BY_WX")
                    navigator.withString("OPENID", wxUserInfo?.openid)
                    navigator.navigation()
                }
            }

        } else {
            showToast(resp.message)
        }
    }

    /**
     * QQ counterpart of onWeChatBound: a bound phone logs in directly, and otherwise the bind
     * page opens with the QQ openid.
     */
    override fun onQqBound(response: PlzResp<String>?) {
        // A null response throws here.
        if (response!!.isSuccessful) {
            response.result?.run {
                loginByQqWithPhone(this)
            }

                    ?: run {//未绑定手机号
                        // With no openId, no bind page opens.
                        openId?.let {
                            val navigator = ARouter.getInstance().build("/module_user/bindPhone")
                            navigator.withString("FROM", from)
                            navigator.withString("LOGIN_BY", "LOGIN_BY_QQ")
                            navigator.withString("OPENID", openId)
                            navigator.navigation()
                        }
                    }
        } else {
            showToast(response.message)
        }
    }

    /**
     * A successful response with a null result does nothing, so loading stays shown.
     */
    override fun onUserSign(response: PlzResp<TimUserSign>?) {
        if (response!!.isSuccessful) {
            response.result?.let {
                loginIm(it)
            }
        } else {
            hideLoading()
            showToast(response.message)
        }
    }

    /**
     * Shares the save-then-IM path with onLoginInfoRefresh; on failure, loading is hidden and the
     * message is shown.
     */
    override fun onWeChatLoginInfo(response: PlzResp<LoginInfo>?) {
        if (response!!.isSuccessful) {
            handleLoginInfo(response.result)
        } else {
            hideLoading()
            showToast(response.message)
        }
    }

    override fun onLoginInfoRefresh(response: PlzResp<LoginInfo>?) {
        if (response!!.isSuccessful) {
            handleLoginInfo(response.result)
        } else {
            hideLoading()
            showToast(response.message)
        }
    }

    override fun onLoginInfo(response: PlzResp<LoginInfo>?) {
    }

    /**
     * Drops what this screen holds of a sign-in in progress (the agreement tick and the third-party
     * ids) as it closes.
     */
    private fun clearPageState() {
        agreed = false
        openId = null
        wxUserInfo = null
    }

    /**
     * Sets the icon to match agreed. It runs once at start, and later taps set the icon
     * themselves.
     */
    private fun updateCheckBox() {
        if (agreed) {
            findViewById<ImageView>(R.id.register_check)?.setImageResource(R.drawable.ic_check_checked)
        } else {
            findViewById<ImageView>(R.id.register_check)?.setImageResource(R.drawable.ic_check_uncheckd)
        }
    }

    override fun onQrLoginScanned(resp: PlzResp<String>?) {
    }

    override fun onRegisteredChecked(resp: PlzResp<String>?) {
    }

    /**
     * Every toast also hides the loading indicator, so error paths that toast need no separate
     * hideLoading.
     */
    override fun showToast(msg: String?) {
        super.showToast(msg)
        hideLoading()
    }

    override fun onDestroy() {
        unregisterReceiver(userReceiver)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. The flag "toMainActivity" closes this screen, and other or
     * missing flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(result: RouteParams?) {
        when (result?.bundle?.getString("flag")) {
            "toMainActivity" -> finish()
        }
    }

}
