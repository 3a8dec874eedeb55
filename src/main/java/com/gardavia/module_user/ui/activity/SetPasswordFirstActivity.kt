/*
 * Collects a new password, gives live feedback while it is typed, and passes it on to the
 * verification screen. initView masks the field on first show. initData2 wires three listeners:
 * the text watcher sets the error row and button look, the eye icon flips showPassword, and the
 * finish button runs submitPassword. The rules are enforced only in submitPassword; the live
 * feedback does not block a submission.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import app.util.AppUtils
import core.app.user.R

import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import kotlinx.android.synthetic.main.activity_set_password_next.*

class SetPasswordFirstActivity : BaseFastActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_set_password_next
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.headerView, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("账号密码")
        updatePasswordVisibility()
    }

    override fun initData2() {
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            override fun afterTextChanged(editable: Editable?) {
                // An empty or cleared field hides the error row and greys the button. Any
                // non-empty text gives the button its active background, even when the mixed check
                // fails. So the button look tracks only whether something was typed.
                val text = editable?.toString()
                if (text != null && text.isNotEmpty()) {
                    if (AppUtils.isAlphanumericMixed(text)) {
                        llErrorPassword.visibility = View.GONE
                    } else {
                        llErrorPassword.visibility = View.VISIBLE
                    }
                    btnDoFinish.setBackgroundResource(R.drawable.btn_regist_bg)
                } else {
                    llErrorPassword.visibility = View.GONE
                    btnDoFinish.setBackgroundResource(R.drawable.btn_regist_gray_bg)
                }
            }
        })

        ivIsShowPwd.setOnClickListener {
            // The flag is flipped before updatePasswordVisibility reads it, so each tap swaps
            // between masked and plain text.
            showPassword = !showPassword
            updatePasswordVisibility()
            etPassword?.postInvalidate()

        }

        btnDoFinish.setOnClickListener {
            submitPassword()
        }
    }

    // Starts false, so the call from initView shows the field masked with the closed-eye icon.
    private var showPassword = false
    /**
     * 更新密码显隐
     */
    private fun updatePasswordVisibility() {
        if (showPassword) {
            //显示明文
            etPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            ivIsShowPwd.setImageResource(R.drawable.ic_eye_open)
        } else {
            //显示密文
            etPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
            ivIsShowPwd.setImageResource(R.drawable.ic_eye_hide)
        }
    }


    private fun submitPassword() {
        // Trimmed, so surrounding spaces count neither toward the length nor toward the value
        // passed on.
        val newPassword = etPassword.text.toString().trim()
        if (TextUtils.isEmpty(newPassword)) {
            showShortToast("密码不能为空!")
            return
        } else if (newPassword.length < 6) {
            showShortToast("密码长度不能低于6位!")
            return
        } else if (!AppUtils.isAlphanumericMixed(newPassword)) {
            showShortToast("密码必须是字母和数字组合!")
            return
        }
        // The path and the "NEW_PASSWORD" key match the @Route path and the @Autowired field name
        // on SetPasswordNextActivity.
        val postcard = ARouter.getInstance().build("/module_user/setPasswordNext")
        postcard.withString("NEW_PASSWORD", newPassword)
        postcard.navigation()
    }

}
