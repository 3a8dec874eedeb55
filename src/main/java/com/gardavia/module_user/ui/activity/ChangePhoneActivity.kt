/*
 * First step of changing the bound phone number: the user sees the number passed in through
 * routing, requests an SMS code for it and forwards the entered code with the number to
 * ChangephoneNext. The phone field is filled by the ARouter injection helper, initView only
 * displays it, and requestVerifyCode sends it to the presenter. The reply comes back through
 * onVerifyCodeSent, which starts the countdown button only on success.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.ViewUtils
import app.core.user.R
import app.presenter3.PhoneCodePresenter
import app.user.mvp.view.SmsCodeView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity
import kotlinx.android.synthetic.main.changephone.*

class ChangePhoneActivity : BaseUserMvpActivity<PhoneCodePresenter>(), SmsCodeView {
    @JvmField
    var phone: String? = null

    private var code: String? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun getLayoutId(): Int {
        return R.layout.changephone
    }

    override fun initPresenter() {
        buildComponent().injectChangePhoneActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("换绑手机号")

        // Without a routed number the field stays empty and editable, and a code request then goes
        // out with an empty map.
        if (phone == null) {
            return
        }
        // The current number is shown but cannot be edited
        etPhone?.setText(phone)
        etPhone?.isEnabled =  false

    }

    override fun initData2() {
        btn_count_down.setOnClickListener {
            requestVerifyCode()
        }

        btnUpdateSubmit.setOnClickListener {
            // Only emptiness is checked here; the code is not verified on this screen but passed
            // on as oldCode for the next screen to send with the bind request.
            code = etCode?.text.toString()
            if (TextUtils.isEmpty(code)) {
                showShortToast("验证码不能为空！")
                return@setOnClickListener
            }
            ARouter.getInstance().build("/module_user/ChangephoneNext")
                    .withString("oldPhone",  phone)
                    .withString("oldCode",code)
                    .navigation()
        }
    }

    private fun requestVerifyCode() {
        // Repeated taps within the ViewUtils fast-click window are dropped, so one tap sends one
        // request.
        if (ViewUtils.isFastClick()) {
            return
        }
        val map = HashMap<String, String>()
        phone?.let { map["mobile"] = it }
        presenter?.requestPhoneCode(map)
    }

    // Both branches only show the server message; this screen never sends the bind request itself.
    override fun onMobileChanged(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast(resp.message)

        } else {
            showShortToast(resp.message)
        }
    }

    override fun onVerifyCodeSent(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("验证码获取成功!")
            btn_count_down.startCountDown()
        } else {
            showShortToast(resp.message)
        }
    }
}
