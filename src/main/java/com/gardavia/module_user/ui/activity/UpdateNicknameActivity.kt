/*
 * Edits the user's nickname. The field is prefilled from nickname, which the injector fills from
 * the UPDATE_NICKNAME intent extra. The header's "保存" (save) action validates the text and sends
 * it through the presenter. On success, onStringResult posts an EventBus Result with code 29 and
 * closes the screen.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import app.util.ViewUtils
import com.gardavia.module_user.R
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.user.mvp.view.PhoneCodeView
import app.presenter3.VerifyPresenter

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class UpdateNicknameActivity : BaseUserMvpActivity<VerifyPresenter>(), PhoneCodeView {

    /**
     * A plain public field, so the injector can assign it directly. It holds the incoming name and
     * is overwritten with the edited text on save.
     */
    @JvmField
    var nickname:String? = null

    override fun initPresenter() {
        buildComponent().injectUpdateNicknameActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_update_nickname
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("修改昵称")
        setHeaderText(Constant.Position.RIGHT, "保存", R.color.baseColor, 0, false, View.OnClickListener { saveNickname() })
        if(!TextUtils.isEmpty(nickname)) {
            findViewById<EditText>(R.id.et_nickname).setText(nickname)
        }
    }

    private fun saveNickname(){
        // Taps that ViewUtils.isFastClick() flags are dropped before the field is read.
        if (ViewUtils.isFastClick()) {
            return
        }
        nickname = findViewById<EditText>(R.id.et_nickname).text.toString()
        // Empty input gets a toast and no request. Text made only of spaces is not empty and is
        // sent as is.
        if (TextUtils.isEmpty(nickname)) {
            showShortToast("请输入昵称")
            return
        }
        val params = HashMap<String, String>()
        nickname?.let {
            params["nickName"] = it
        }
        presenter?.modifyNickName(params)
    }

    /**
     * On failure the screen stays open with the server's message, so the user can edit and save
     * again.
     */
    override fun onStringResult(stringResp: PlzResp<String>?) {
        if (stringResp?.isSuccessful!!) {
            showShortToast("修改成功")
            EventBus.getDefault().post(Result<Any>(29))
            finish()
        } else {
            showShortToast(stringResp.message)
        }
    }

}
