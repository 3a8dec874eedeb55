/*
 * Handles phone-and-password sign-in and then signs the same user in to the Tencent IM kit. A
 * login tap checks agreement, phone and password. submitLogin then sends the request, and the
 * reply comes back through onLoginInfo, whose success saves the phone and login info and asks for
 * an IM signature. onUserSign passes that signature to TUIKit.login. The host can set
 * agreementChecked and the phone field through setAgreed and setPhone. fromPage, read from the
 * FROM argument, decides whether the main route is opened after IM login.
 */
package com.gardavia.module_user.ui.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.ViewUtils
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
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
import org.greenrobot.eventbus.EventBus

class PasswordLoginFragment : BaseUserMvpFragment<AccountPresenter>(),
    AccountView, View.OnClickListener {

    private var phoneEdit: EditText? = null
    private var passwordEdit: EditText? = null
    private var loginButton: TextView? = null
    private var forgetButton: TextView? = null
    private var hideToggle: ImageView? = null
    /**
     * Refilled from the input field on each login tap and by setPhone or readPhoneInput;
     * saveLoginInfo persists it under "phone".
     */
    private var phone: String? = null
    /**
     * Set only on a login tap and later handed to AppUtils.saveLoginInfo together with the login
     * info.
     */
    private var password: String? = null
    /**
     * Starts false, so every login tap is refused with a toast until the host calls
     * setAgreed(true).
     */
    private var agreementChecked = false
    /**
     * Only the value "FROM_LOGOUT" changes behaviour: after IM login it opens the main route
     * before the activity finishes.
     */
    private var fromPage: String? = null
    /**
     * True while the password is masked; the eye toggle flips it after swapping the icon and the
     * transformation.
     */
    private var passwordHidden = true

    override fun initPresenter() {
        buildComponent().injectPasswordLogin(this)
    }

    override fun getLayoutResId(): Int = LayoutRes2.accountpassword

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar
            .statusBarColor(ColorRes.transparent)
            .navigationBarColor(ColorRes.navigation_color)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        // Restores the phone that saveLoginInfo stored; if nothing was stored, the default comes
        // back and the field is left untouched.
        val savedPhone = PreferenceHelper.getInstance().getString("phone", "")
        PreferenceHelper.getInstance().getString("password", "")
        if (!TextUtils.isEmpty(savedPhone)) {
            phoneEdit?.setText(savedPhone)
        }
    }

    private fun initViews() {
        phoneEdit = rootView.findViewById(ViewIds.accountpassword_phone)
        passwordEdit = rootView.findViewById(ViewIds.accountpassword_password)
        loginButton = rootView.findViewById(ViewIds.accountpassword_Landing)
        forgetButton = rootView.findViewById(ViewIds.accountpassword_forget)
        hideToggle = rootView.findViewById(ViewIds.iv_password_hide)
        // Starts masked, matching passwordHidden = true.
        passwordEdit?.transformationMethod = PasswordTransformationMethod.getInstance()
        loginButton?.setOnClickListener(this)
        forgetButton?.setOnClickListener(this)
        hideToggle?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.accountpassword_Landing -> {
                // A tap that isFastClick reports is ignored, so a quick double tap cannot send two
                // login requests.
                if (ViewUtils.isFastClick()) {
                    return
                }
                phone = phoneEdit?.text.toString()
                password = passwordEdit?.text.toString()
                // Checks run in order (agreement, then phone, then password), and only the first
                // one that fails shows its toast.
                when {
                    !agreementChecked -> makeToast("请先阅读用户协议！")
                    TextUtils.isEmpty(phone) -> makeToast("请先输入手机号码！")
                    TextUtils.isEmpty(password) -> makeToast("密码不能为空！")
                    else -> submitLogin()
                }
            }

            ViewIds.accountpassword_forget -> {
                ARouter.getInstance()
                    .build("/module_user/Forgetpassword")
                    .navigation()
            }

            ViewIds.iv_password_hide -> {
                // When the text is visible it masks again with the closed icon; when it is masked
                // it shows plain text with the blink icon.
                if (!passwordHidden) {
                    hideToggle?.setImageResource(DrawableIds.closed)
                    passwordEdit?.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    hideToggle?.setImageResource(DrawableIds.blink)
                    passwordEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                passwordHidden = !passwordHidden
                // Redraws the field so the new transformation is shown.
                passwordEdit?.postInvalidate()
            }
        }
    }

    /**
     * The value is only read on the next login tap, not applied immediately.
     */
    fun setAgreed(agreed: Boolean) {
        agreementChecked = agreed
    }

    /**
     * Stores the number even when it is empty, but writes it into the field only when it is
     * non-empty, so an empty value leaves the old text on screen.
     */
    fun setPhone(phoneNumber: String?) {
        phone = phoneNumber
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneEdit?.setText(phoneNumber)
        }
    }

    /**
     * Reads the current field text and caches it in phone as a side effect.
     */
    fun readPhoneInput(): String? {
        phone = phoneEdit?.text.toString()
        return phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromPage stays null when the fragment was created without arguments.
        if (arguments != null) {
            fromPage = arguments?.getString("FROM")
        }
    }

    /**
     * Chain: passwordLogin, then onLoginInfo, saveLoginInfo, requestImSign (getImSign), onUserSign
     * and loginIm. The progress shown here is dismissed on a failed step, on IM success or error,
     * or through showToast.
     */
    private fun submitLogin() {
        showProgress(false)
        val loginParams = HashMap<String, Any>()
        // Username and password are added only when non-null; deviceType is the constant 3 and
        // deviceNo is the device model string.
        phone?.let { loginParams["username"] = it }
        password?.let { loginParams["password"] = it }
        loginParams["deviceType"] = 3
        loginParams["deviceNo"] = Build.MODEL
        // 日志中不输出密码
        Log.i("TAG", "mapLogin:${loginParams.filterKeys { it != "password" }}")
        presenter?.passwordLogin(loginParams)
    }

    private fun requestImSign() {
        // The IM signature request carries an empty parameter map.
        val params = HashMap<String, Any>()
        presenter?.getImSign(params)
    }

    override fun onWeChatBound(resp: PlzResp<String>?) {}

    override fun onRegisteredChecked(resp: PlzResp<String>?) {}
    override fun onQrLoginScanned(resp: PlzResp<String>?) {}
    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
        // Both branches show resp.message; the !! throws on a null reply.
        if (resp!!.isSuccessful) {
            makeToast(resp.message)
        } else {
            makeToast(resp.message)
        }
    }
    override fun onQqBound(resp: PlzResp<String>?) {}

    override fun onLoginInfo(resp: PlzResp<LoginInfo>?) {
        // Only a non-null result moves on to saveLoginInfo; a failed reply closes the HUD and
        // shows the server message.
        if (resp!!.isSuccessful) {
            resp.result?.let { saveLoginInfo(it) }
        } else {
            dismissProgressHud()
            makeToast(resp.message)
        }
    }

    override fun onWeChatLoginInfo(resp: PlzResp<LoginInfo>?) {}
    override fun onLoginInfoRefresh(resp: PlzResp<LoginInfo>?) {}

    /**
     * Only a non-null signature continues to loginIm; a failed reply closes the HUD and shows the
     * server message.
     */
    override fun onUserSign(resp: PlzResp<TimUserSign>?) {
        if (resp!!.isSuccessful) {
            resp.result?.let { loginIm(it) }
        } else {
            dismissProgressHud()
            makeToast(resp.message)
        }
    }

    /**
     * Any message routed through showToast also closes the progress HUD.
     */
    override fun showToast(msg: String?) {
        super.showToast(msg)
        dismissProgressHud()
    }

    /**
     * The phone and login info are stored before the IM signature is requested, so they are
     * already saved when onUserSign runs.
     */
    private fun saveLoginInfo(info: LoginInfo) {
        PreferenceHelper.getInstance().putString("phone", phone)
        AppUtils.saveLoginInfo(info, password)
        requestImSign()
    }

    /**
     * userId and sign come from the server reply; on success they are also stored under
     * TIM_USER_ID and TIM_USER_SIGN.
     */
    private fun loginIm(userSign: TimUserSign) {
        TUIKit.login(userSign.userId, userSign.sign, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                Log.i("TUIKit", " onSuccess:")
                UserSession.getInstance().setAgreed(true)
                PreferenceHelper.getInstance().putString("TIM_USER_ID", userSign.userId)
                PreferenceHelper.getInstance().putString("TIM_USER_SIGN", userSign.sign)
                // Posts a Result with code 1002 on the default EventBus before the toast and the
                // HUD dismissal.
                EventBus.getDefault().post(Result<String>(1002))
                makeToast("登录成功!")
                dismissProgressHud()
                // Only FROM_LOGOUT opens the main route; in every case the host activity is
                // finished next.
                if (fromPage != null && fromPage == "FROM_LOGOUT") {
                    ARouter.getInstance()
                        .build("/module_main/MainActiity")
                        .navigation()
                }
                activity?.finish()
                // The four push configs run after finish() is requested. Each reads a stored id
                // (default "11") and pairs it with a fixed numeric id in V2TIMOfflinePushConfig.
                configXiaomiPush()
                configOppoPush()
                configVivoPush()
                configHuaweiPush()
            }

            // On IM failure the login info saved earlier stays stored; only a toast, HUD dismissal
            // and a log line follow.
            override fun onError(module: String?, code: Int, desc: String?) {
                makeToast("登录失败!")
                dismissProgressHud()
                Log.i("TUIKit", " errorCode = $code" + "errorInfo = $desc")
            }
        })
    }

    private fun configXiaomiPush() {
        val xmId = PreferenceHelper.getInstance().getString("TIM_XM_ID", "11")
        val config = V2TIMOfflinePushConfig(17580, xmId)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, XiaomiPushCallback())
    }

    private fun configOppoPush() {
        val oppoId = PreferenceHelper.getInstance().getString("TIM_OPPO_ID", "11")
        val config = V2TIMOfflinePushConfig(17680, oppoId)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, OppoPushCallback())
    }

    private fun configVivoPush() {
        val vivoId = PreferenceHelper.getInstance().getString("TIM_VIVO_ID", "11")
        val config = V2TIMOfflinePushConfig(17814, vivoId)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, VivoPushCallback())
    }

    private fun configHuaweiPush() {
        val huaweiId = PreferenceHelper.getInstance().getString("TIM_HUAWEI_ID", "11")
        val config = V2TIMOfflinePushConfig(18021, huaweiId)
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, HuaweiPushCallback())
    }

    /**
     * This callback and the three below ignore both outcomes, so the result of each push config is
     * not reported.
     */
    private class XiaomiPushCallback : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    private class OppoPushCallback : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    private class VivoPushCallback : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    private class HuaweiPushCallback : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) {}
    }

    companion object {
        /**
         * from is stored under "FROM" and read back in onCreate; null is allowed.
         */
        fun newInstance(from: String?): PasswordLoginFragment {
            val fragment = PasswordLoginFragment()
            val args = Bundle()
            args.putString("FROM", from)
            fragment.arguments = args
            return fragment
        }
    }
}
