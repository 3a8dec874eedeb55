/*
 * Second step of changing the bound phone number: the user enters the new number, requests an SMS
 * code for it and submits it to the presenter's bind call. oldCode and oldPhone arrive from
 * routing, while mobile and newVerifyCode are read from the inputs when a button is tapped.
 * Replies return through the SmsCodeView callbacks: onVerifyCodeSent starts the countdown, and a
 * successful onMobileChanged closes this screen together with any open ChangePhoneActivity.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.util.ViewUtils
import app.core.user.R
import app.presenter3.PhoneCodePresenter
import app.user.mvp.view.SmsCodeView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_user.base.BaseUserMvpActivity
import kotlinx.android.synthetic.main.changephone_next.*

class ChangePhoneNextActivity : BaseUserMvpActivity<PhoneCodePresenter>(), SmsCodeView {
    private var mobile: String? = null
    @JvmField
    var oldCode: String? = null
    @JvmField
    var oldPhone: String? = null
    private var newVerifyCode: String? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }


    override fun getLayoutId(): Int {
        return R.layout.changephone_next
    }

    override fun initPresenter() {
        buildComponent().injectChangePhoneNextActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("换绑手机号")

    }

    override fun initData2() {
        btn_count_down.setOnClickListener {
            requestNewCode()
        }

        btnUpdateSubmit.setOnClickListener {
            // Both inputs are read before validation, so mobile and newVerifyCode hold the current
            // text even when a check fails.
            mobile = etPhone?.text.toString()
            newVerifyCode = etCode?.text.toString()
            if (TextUtils.isEmpty(etPhone?.text.toString())) {
                showShortToast("请输入您的手机号！")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(newVerifyCode)) {
                showShortToast("验证码不能为空！")
                return@setOnClickListener
            }
            submitChange()
        }
    }

    // The old code verifies the current number, the new code the new one
    private fun submitChange() {
        // Null values are left out of the map; a null oldCode means the request has no verifyCode
        // key.
        val map = HashMap<String, Any>()
        newVerifyCode?.let { map["newVerifyCode"] = it }
        mobile?.let { map["mobile"] = it }
        oldCode?.let { map["verifyCode"] = it }
        presenter?.requestBind(map)
    }

    private fun requestNewCode() {
        if (ViewUtils.isFastClick()) {
            return
        }
        // The number is read again on each request, so a code is always asked for the number
        // currently typed in.
        mobile = etPhone?.text.toString()
        if (TextUtils.isEmpty(mobile)) {
            showShortToast("请输入您的手机号！")
            return
        }

        val map = HashMap<String, String>()
        map["mobile"] = etPhone?.text.toString()
        presenter?.requestPhoneCode(map)
    }

    override fun onMobileChanged(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("手机号修改成功!")
            // The first step is closed as well, so after success the user returns to the screen
            // that opened the flow.
            ActivityStack.getInstance().finishActivitiesOfClass(ChangePhoneActivity::class.java)
            finish()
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
