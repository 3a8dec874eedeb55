/*
 * Lets the user type feedback and submit it through the text-submit presenter under the "feedBack"
 * key. A successful reply shows a toast and closes the screen, while a failed reply shows the
 * server message and keeps the text for another try.
 */
package com.gardavia.module_user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import app.core.user.R
import app.presenter3.TextSubmitPresenter
import app.user.mvp.view.FeedbackView
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity

class FeedbackActivity : BaseUserMvpActivity<TextSubmitPresenter>(), FeedbackView {

    private var feedbackInput: EditText? = null
    private var submitLayout: RelativeLayout? = null
    private val selectedTypes = mutableListOf<Int>()
    private var feedbackText: String? = null



    override fun getLayoutId(): Int {
        return R.layout.feedback
    }

    override fun initPresenter() {
        buildComponent().injectFeedbackActivity(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        feedbackInput = findViewById(R.id.et_feed_content)
        // The whole submit row takes the tap, not only its label.
        submitLayout = findViewById(R.id.rl_feedback_submit)
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("意见反馈")
        selectedTypes.add(0)
        submitLayout?.setOnClickListener {
            submitFeedback()
        }
    }

    override fun onStringResult(resp: PlzResp<String>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("反馈成功")
            finish()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    private fun submitFeedback() {
        // Empty input stops with a toast before any request; whitespace-only text passes, since
        // TextUtils.isEmpty checks only for null or zero length.
        feedbackText = feedbackInput?.text.toString()
        if (TextUtils.isEmpty(feedbackText)) {
            showShortToast("请输入反馈内容")
            return
        }
        // Only the text is sent; a null feedbackText would leave the key out, though the check
        // above has already stopped empty input.
        val params = HashMap<String, Any>()
        feedbackText?.let { params["feedBack"] = it }
        presenter?.submitText(params)
    }
}
