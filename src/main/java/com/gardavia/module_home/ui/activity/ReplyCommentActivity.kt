/*
 * Lets a user reply to a comment: it shows the replied comment's text, reads the typed reply and
 * star rating, and posts them as a map through the presenter's postComment. The fields supplied by
 * the intent are set by the ARouter injector. The presenter then calls back onCommentLoaded, which
 * closes the screen on success, or showError.
 */
package com.gardavia.module_home.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.callback.CommentRespView
import app.presenter.CommentRequest
import app.util.AppUtils
import com.gardavia.module_base.bean.v2.CommentResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_home.R
import com.gardavia.module_home.di.BaseHomeMvpActivity
import kotlinx.android.synthetic.main.activity_reply_comment.*

class ReplyCommentActivity : BaseHomeMvpActivity<CommentRequest?>(), CommentRespView {

    @JvmField
    var from: String? = null

    @JvmField
    var publishCommentTitle: String? = null

    @JvmField
    var replyComment: PubComment? = null

    @JvmField
    var publishId: String? = null

    private var anonymous: Int = 0

    private var content: String? = null

    private var score: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_reply_comment

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initInjection() {
        createActivityComponent().injectReplyComment(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("回复评论")

        // Inside apply, an unqualified content resolves to a PubComment member first if one
        // exists, and only otherwise to this activity's content field.
        replyComment?.apply {
            tv_comment_title.text = content
        }

        ck_anonymity.setOnCheckedChangeListener { buttonView, isChecked ->
            anonymous = if (isChecked) 1 else 0
        }

        tv_publish_comment.setOnClickListener { publishComment() }
    }

    private fun publishComment() {
        content = et_comment_content.text.toString()
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入内容")
            return
        }
        // Kotlin's String?.equals extension returns false for a null from, so a null value falls
        // to the else branch; every branch calls submitReply.
        if (from.equals("FROM_SHOP")) {
            submitReply()
        } else if (from.equals("FROM_SKILL")) {
            submitReply()
        } else {
            submitReply()
        }

    }

    /**提交回复评论*/
    private fun submitReply() {
        content = et_comment_content.text.toString()
        // The rating is truncated toward zero, so 3.5 stars sends score 3.
        score = ratingBar.rating.toInt()
        val replyMap = HashMap<String, Any>()
        // Keys whose values are null are left out of the map rather than sent as null.
        publishId?.apply { replyMap["businessId"] = this }
        content?.apply { replyMap["content"] = this }
        replyMap["userId"] = AppUtils.getUserId()
        replyMap["score"] = score

        // replyId and replyUserId identify the comment and author being replied to, and both are
        // omitted when replyComment is null.
        replyComment?.commentId?.apply { replyMap["replyId"] = this }
        replyComment?.userId?.apply { replyMap["replyUserId"] = this }
        Log.i("TAG", "replyMap:$replyMap")
        presenter?.postComment(replyMap)
    }

    override fun showError(error: String?) {
        showShortToast(error)
    }

    override fun onCommentLoaded(plzResp: PlzResp<CommentResp>?) {
        // The !! throws NullPointerException when plzResp is null; otherwise the server message is
        // toasted either way, and only success closes the screen.
        if (plzResp?.isSuccessful!!) {
            showShortToast(plzResp.message)
            finish()
        } else {
            showShortToast(plzResp.message)
        }
    }
}
