/*
 * Second step of a password change. It shows the masked phone number, requests an SMS code for it,
 * and then sends the new password from the previous screen together with the typed code. Requests
 * go through SubmitPresenter2, and answers come back through the PasswordView callbacks
 * onVerifyCodeSent and onPasswordSaved. newPassword arrives as a route extra, phone is read from
 * preferences in initView, and verifyCode is set on each submit. A successful save ends the
 * session and opens the login screen.
 */
package com.gardavia.module_user.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import core.app.user.R
import app.user.mvp.view.PasswordView
import app.presenter3.SubmitPresenter2

import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import kotlinx.android.synthetic.main.activity_set_password.*

@Route(path = "/module_user/setPasswordNext")
class SetPasswordNextActivity : BaseUserMvpActivity<SubmitPresenter2>(), PasswordView {
    override fun initPresenter() {
        // Both click handlers call the presenter null-safely, so if injection leaves it unset,
        // their requests quietly do nothing.
        buildComponent().injectSetPasswordNextActivity(this)
    }

    @Autowired(name = "NEW_PASSWORD")
    @JvmField
    var newPassword: String? = null
    /**
     * 手机号
     */
    private var phone: String? = null
    /**
     * 验证码
     */
    private var verifyCode: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.headerView, true)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("账号密码")
        // Defaults to an empty string when no phone is stored. That leaves the hint text unset and
        // makes requestVerifyCode stop with a toast.
        phone = PreferenceHelper.getInstance().getString("phone", "")

        if (!TextUtils.isEmpty(phone)) {

            tvOldPhoneNumber.text = "验证码已通过短信发送至" + AppUtils.maskPhone(phone.toString())
        }

    }

    override fun initData2() {
        etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString()
                if (text != null && text.isNotEmpty()) {
                    // Only the background changes with input; the button stays clickable, and
                    // submitNewPassword does the real empty check.
                    btnDoFinish.setBackgroundResource(R.drawable.btn_regist_bg)
                } else {
                    btnDoFinish.setBackgroundResource(R.drawable.btn_regist_gray_bg)
                }
            }
        })

        btnCountDown.setOnClickListener {
            requestVerifyCode()
        }

        btnDoFinish.setOnClickListener {
           submitNewPassword()
        }
    }

    /**
     * 请求验证码
     */
    private fun requestVerifyCode() {
        // Returns early when ViewUtils.isFastClick reports true, so such taps send no request.
        if (ViewUtils.isFastClick()) {
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("未绑定手机号")
            return
        }

        // The body holds only the "mobile" key, and phone is non-empty here because of the check
        // above.
        presenter?.requestVerifyCode(hashMapOf<String, String>().apply {
            phone?.let {
                put("mobile", it)
            }
        })

    }

    override fun onVerifyCodeSent(result: PlzResp<String?>?) {
        if (result?.isSuccessful!!) {
            showShortToast("验证码获取成功!")
            // The countdown starts only after the server reports success, so a failed request
            // leaves it unstarted.
            btnCountDown.startCountDown()
        } else {
            showShortToast(result.message)
        }
    }


    private fun submitNewPassword() {

        verifyCode = etCode.text.toString().trim()

        if (TextUtils.isEmpty(verifyCode)) {
            showShortToast("请输入验证码")
            return
        }

        // "password" is left out when newPassword is null, so the request can go out with the code
        // alone. verifyCode is always non-empty here because of the check above.
        val map = hashMapOf<String, Any>().apply {
            newPassword?.let {
                put("password", it)
            }
            verifyCode?.let {
                put("verifyCode", it)
            }
        }

        presenter?.modifyPassword(map)
    }

    // This is the result of modifyPassword. Only on success is the session cleared and the user
    // sent back to login.
    override fun onPasswordSaved(result: PlzResp<String?>?) {
        if (result?.isSuccessful!!) {
            showShortToast("密码修改成功，请重新登录")
            logoutAndExit()
        } else {
            showShortToast(result.message)
        }
    }


    /**
     * 退出当前的账号
     */
    private fun logoutAndExit() {
        // The activity stack is finished and the local login cleared before the logout event is
        // posted and the login route opens. Both messaging logouts are then started, and this
        // screen closes last.
        ActivityStack.getInstance().finishAll()
        UserSession.getInstance().clearLogin()
        LiveEventBus.get<String>("DROP_LOGOUT").post("DROP_LOGOUT")
        RouteNavigator.openLogin("FROM_LOGOUT")

        AppApplication.getTencent().logout(this)
        TIMManager.getInstance().logout(TimLogoutCallback())

        this.finish()
    }


    // Only logs the outcome, so a failed messaging logout does not undo or delay the local logout
    // already done.
    class TimLogoutCallback internal constructor() : TIMCallBack {
        override fun onError(code: Int, msg: String?) {
            Log.i("TAG", "TimLogout onError:$code" + "msg:" + msg)
        }

        override fun onSuccess() {
            Log.i("TAG", "TimLogout onSuccess:")
        }
    }

}
