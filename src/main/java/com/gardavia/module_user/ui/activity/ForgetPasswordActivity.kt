/*
 * Drives a reset-password screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password. Both requests go through the injected presenter, which
 * reports back through onVerifyCodeSent and onPasswordSaved. A successful save ends the session
 * locally and in the IM SDK, then opens the login screen. A local flag, flipped by the eye icon,
 * decides whether the password field shows plain text.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.core.user.R
import app.presenter3.SubmitPresenter2
import app.user.mvp.view.PasswordView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.tencent.imsdk.TIMManager
import kotlinx.android.synthetic.main.forgetpassword.*

class ForgetPasswordActivity : BaseUserMvpActivity<SubmitPresenter2>(),PasswordView{

    // Starts false, so the field is masked until the eye icon is tapped; only the icon's click
    // handler changes it.
    private var passwordVisible = false
    // Keeps the field's transformation and the eye icon in step with passwordVisible; it must run
    // after every change to the flag.
    private fun updatePasswordVisibility() {
        if (passwordVisible) {
            et_password?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivIsShowPwd.setImageResource(R.drawable.ic_eye_open)
        } else {
            et_password?.transformationMethod = PasswordTransformationMethod.getInstance()
            ivIsShowPwd.setImageResource(R.drawable.ic_eye_hide)
        }
    }

    override fun initPresenter() {
        // Supplies the presenter that sendVerifyCode and resetPassword call.
        buildComponent().injectForgetPasswordActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.forgetpassword
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }
    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
        // The countdown starts only on success; on failure the server's message is shown instead.
        if (resp?.isSuccessful!!) {
            showShortToast("验证码获取成功!")
            btn_count_down.startCountDown()
        } else {
            showShortToast(resp.message)
        }
    }
    override fun onPasswordSaved(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功!")
            //修改成功，退出成功
            logoutAndFinish()
        } else {
            showShortToast(resp.message)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("修改密码")
        // Applies the initial masked state so the icon matches the field from the start.
        updatePasswordVisibility()
    }
    override fun initData2() {
        //获取手机验证码
        btn_count_down.setOnClickListener {
            sendVerifyCode()
        }

        ivIsShowPwd.setOnClickListener {
            passwordVisible = !passwordVisible
            updatePasswordVisibility()
            et_password?.postInvalidate()
        }

        btnUpdatePwd.setOnClickListener {
            resetPassword()
        }

    }


    private fun sendVerifyCode() {
        // Rapid repeated taps are dropped before any validation, so no duplicate code request is
        // sent.
        if (ViewUtils.isFastClick()) return
        if (TextUtils.isEmpty(et_phone?.text.toString())) {
            showShortToast("请输入您的手机号！")
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["mobile"] = et_phone?.text.toString()
        presenter?.requestVerifyCode(hashMap)
    }


    // Checks run in order and stop at the first failure, so only one toast shows. The password
    // needs at least 6 characters and must pass isAlphanumericMixed. For example, "abc12" is rejected
    // for length before the letter/digit check runs.
    private fun resetPassword(){

        if (ViewUtils.isFastClick()) return
        if (TextUtils.isEmpty(et_phone?.text.toString())) {
            showShortToast("请输入您的手机号!")
            return
        }
        if (TextUtils.isEmpty(et_code?.text.toString())) {
            showShortToast("请输入短信验证码!")
            return
        }
        if (TextUtils.isEmpty(et_password?.text.toString())) {
            showShortToast("密码不能为空!")
            return
        }

        if (et_password?.text.toString().length < 6) {
            showShortToast("密码长度不能低于6位!")
            return
        }
        if (!AppUtils.isAlphanumericMixed(et_password?.text.toString())) {
            showShortToast("密码必须是字母和数字组合!")
            return
        }

        // Map keys are the request field names passed to the presenter; values are the raw field
        // text, not trimmed.
        val hashMap = HashMap<String, Any>()
        hashMap["mobile"] = et_phone?.text.toString()
        hashMap["verifyCode"] = et_code?.text.toString()
        hashMap["password"] = et_password?.text.toString()
        presenter?.forgotPassword(hashMap)
    }
    // Runs after a successful save: clears the stored login, posts DROP_LOGOUT on the event bus
    // for other listeners, opens the login route tagged FROM_LOGOUT, logs out of the IM SDK with a
    // callback that only logs, then closes this screen.
    private fun logoutAndFinish(){

        UserSession.getInstance().clearLogin()
        LiveEventBus.get<String>("DROP_LOGOUT").post("DROP_LOGOUT")
        RouteNavigator.openLogin("FROM_LOGOUT")
        TIMManager.getInstance().logout(LogoutCallback())
        finish()
    }

}
