/*
 * Lets a user write a comment with a star rating and an anonymity choice on an item whose cover,
 * title, origin and id are held in public fields. initView sets up the header, the cover and
 * title, the checkbox that toggles hiddenName, and the publish button. The button reads the text
 * and rating, rejects empty text and calls submitComment, which packs the values into a map for
 * the injected presenter. The outcome comes back through onCommentLoaded. On success it broadcasts
 * the new comment id on an event bus and shows a dialog that closes the screen. Failures show a
 * short toast.
 */
package com.gardavia.module_home.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.AppUtils
import app.util.ImageLoader
import app.common.home.R
import app.callback.CommentRespView
import app.presenter.CommentRequest

import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.bean.v2.CommentResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.di.BaseHomeMvpActivity

class PublishCommentActivity : BaseHomeMvpActivity<CommentRequest>(),
    CommentRespView {

    @JvmField
    var coverUrl: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var from: String? = null
    @JvmField
    var detailsId: String? = null

    /**
     * Sent as 1 while the anonymity box is checked, otherwise 0.
     */
    private var hiddenName: Int = 0
    private var content: String? = null
    /**
     * Rating bar value truncated to an integer, so 3.5 stars is sent as 3.
     */
    private var score: Int = 0

    // Caches looked-up views by id
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The businessId and content keys are added only when their values are non-null. The userId,
     * hiddenName and score keys are always added.
     */
    private fun submitComment() {
        val map: HashMap<String, Any?> = HashMap()
        detailsId?.let {
            map["businessId"] = it
        }
        content?.let {
            map["content"] = it
        }
        map["userId"] = AppUtils.getUserId()
        map["hiddenName"] = hiddenName
        map["score"] = score
        // The safe call means no request is made while the presenter is null.
        presenter?.postComment(map as HashMap<String, Any>)
    }

    override fun initInjection() {
        createActivityComponent().injectPublishComment(this)
    }

    /**
     * A successful response shows the dialog only when its result carries a commentId. Without
     * one, nothing visible happens.
     */
    override fun onCommentLoaded(resp: PlzResp<CommentResp>?) {
        if (resp!!.isSuccessful) {
            resp.result?.commentId?.let {
                showSuccessDialog(it)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    private fun showSuccessDialog(commentId: String) {
        // The id is posted on the PUBLISH_COMMENT_INFO channel before the dialog is built, so
        // observers receive it even if the user never taps a dialog button.
        LiveEventBus.get<String>("PUBLISH_COMMENT_INFO").post(commentId)
        val dialog = Dialog(context, R.style.custom_dialog2)
        dialog.setContentView(R.layout.dialog_comment_success)
        val backHomeView = dialog.findViewById<TextView>(R.id.tv_back_home)
        val continueView = dialog.findViewById<TextView>(R.id.tv_continue)

        val window = dialog.window
        val lp = window?.attributes
        // Dialog width is 80% of the screen, so a 1080 px wide screen gives 864 px. Height wraps
        // the content.
        lp?.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()//宽高可设置具体大小
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // Both dialog buttons dismiss the dialog and then finish this activity.
        backHomeView.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        continueView.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_comment
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The left header icon closes the screen without submitting.
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("发表评论")

        val rivCommentCover = findCachedView(R.id.riv_comment_cover) as RoundedImageView
        ImageLoader.loadPlain(context, coverUrl, rivCommentCover)

        val tvCommentTitle = findCachedView(R.id.tv_comment_title) as TextView
        tvCommentTitle.text = title

        val ckAnonymity = findCachedView(R.id.ck_anonymity) as CheckBox
        ckAnonymity.setOnCheckedChangeListener { _, isChecked ->
            hiddenName = if (isChecked) 1 else 0
        }

        val tvPublishComment = findCachedView(R.id.tv_publish_comment) as TextView
        tvPublishComment.setOnClickListener {
            val etCommentContent = findCachedView(R.id.et_comment_content) as EditText
            // Content and score are read only when the button is tapped, so the request reflects
            // the fields at that moment.
            content = etCommentContent.text.toString()

            val ratingBar = findCachedView(R.id.ratingBar) as RatingBar
            score = ratingBar.rating.toInt()

            // TextUtils.isEmpty treats only empty text as missing, so input made only of spaces
            // still passes.
            if (TextUtils.isEmpty(content)) {
                showShortToast("请输入评论内容")
                return@setOnClickListener
            }

            // Every value of from, including null or an unknown string, ends in the same
            // submitComment call.
            if (from.equals("FROM_SHOP")) {
                submitComment()
            } else if (from.equals("FROM_SKILL")) {
                submitComment()
            } else {
                submitComment()
            }
        }
    }

    /**
     * Looks up a view by id and keeps it in viewCache, which is created on first use. A null
     * lookup is stored but counts as a miss, so findViewById runs again on the next call for that
     * id.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

}
