/*
 * Shows a paged list of comments for one business id, with five rating filter tabs,
 * pull-to-refresh and load-more. The router fills from and detailsId from the intent. initView
 * builds the header, tabs and list and issues the first request, and initData2 wires the tab
 * clicks and refresh gestures. Every request goes through requestComments to the presenter, which
 * answers with onCommentsLoaded or showError. Tabs and refresh gestures share pageNum, commentType
 * and filterIndex, and each of them resets or advances the page before it calls loadComments.
 */
package com.gardavia.module_home.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.ColorRes
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.callback.CommentsView
import app.presenter.CommentPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.MoreCommentAdapter
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MoreCommentActivity : BaseHomeMvpActivity<CommentPresenter>(), CommentsView, MoreCommentAdapter.CommentClickListener {
    private var emptyLayout: LinearLayout? = null
    /**
     * Exposed as a plain field so the generated router injector can assign it straight from the
     * intent extra.
     */
    @JvmField
    var from: String? = null
    @JvmField
    var detailsId: String? = null
    /**
     * Tab position from 0 to 4, used only by highlightFilterTab to choose which tab to highlight.
     */
    private var filterIndex = 0
    /**
     * Rating value sent as the request "type"; 0 means no filter.
     */
    private var commentType = 0
    private var adapter: MoreCommentAdapter? = null
    /**
     * One-based page number; 1 means replace the list and higher pages append to it.
     */
    private var pageNum = 1
    /**
     * Holds every page loaded so far, and the whole list is handed to the adapter on each
     * response.
     */
    private var comments: MutableList<PubComment> = ArrayList()


    /**
     * Opens the reply screen and passes the tapped comment as a Parcelable under "PLZ_COMMENT".
     */
    override fun onCommentClick(view: View?, position: Int, comment: PubComment?) {
        val postcard = ARouter.getInstance().build("/module/reply/Comment")
        postcard.withParcelable("PLZ_COMMENT", comment)
        postcard.navigation()
    }

    /**
     * Merges a response into the accumulated list, clearing it first only when page 1 was
     * requested.
     */
    override fun onCommentsLoaded(resp: PlzListResp<PubComment>?) {
        if (resp?.isSuccessful!!) {
            val newComments = resp.result
            if (pageNum == 1) {
                comments.clear()
            }
            if (newComments != null) {
                comments.addAll(newComments)
            }
            Log.i("TAG", "mComments:" + comments?.size)
            adapter?.setItems(this.comments)
            updateEmptyView()
        } else {
            // Undoes the increment made before a load-more, so the next load-more asks for the
            // same page again; for example a failed page 3 leaves pageNum at 2.
            if (pageNum > 1) pageNum--
            showShortToast(resp.message)
        }
    }


    /**
     * Builds the query: ten items per page, newest first by commentId; businessId is left out when
     * detailsId is null and type is left out for the "all" filter.
     */
    private fun requestComments() {
        val params = HashMap<String, Any>()
        detailsId?.let { params["businessId"] = it }
        if (commentType != 0) params["type"] = commentType
        params["pageNum"] = pageNum
        params["pageSize"] = 10
        params["orderByColumn"] = "commentId"
        params["isAsc"] = "desc"
        presenter?.loadComments(params)
    }

    /**
     * Shows the empty placeholder only when the adapter holds no items after a response.
     */
    private fun updateEmptyView() {
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }


    override fun initInjection() {
        createActivityComponent().injectMoreComment(this)
    }

    override fun showError(message: String?) {
        // Same rollback as a failed response, so a failed load-more does not skip a page; on page
        // 1 the value stays 1.
        if (pageNum > 1) pageNum--
        showShortToast(message)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_more_comment
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(IdRes.ll_empty_layout)

        setHeaderIcon(Position.LEFT, DrawableResources.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        setHeaderTitle("更多评论")
        // Highlights tab 0 at start, matching the initial filterIndex and commentType of 0.
        highlightFilterTab()

        findViewById<RecyclerView>(IdRes.comments_recyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter is attached before the first request, so the response in onCommentsLoaded
        // has somewhere to display.
        adapter = MoreCommentAdapter(context).apply {
            setOnCommentClickListener(this@MoreCommentActivity)
        }
        findViewById<RecyclerView>(IdRes.comments_recyclerView).adapter = adapter
        loadComments()

    }

    /**
     * Each branch makes the same request, built from the current filter and page.
     */
    private fun loadComments() {
        if (from?.equals("FROM_SHOP")!!) {
            requestComments()
        } else if (from?.equals("FROM_SKILL")!!) {
            requestComments()
        } else {
            requestComments()
        }
    }

    /**
     * 高亮选中的筛选项
     */
    private fun highlightFilterTab() {
        // 重置所有标签状态
        findViewById<TextView>(IdRes.tv_all).apply {
            setBackgroundResource(DrawableResources.ll_chose_bg)
            setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.black))
        }
        findViewById<TextView>(IdRes.tv_very_goods).apply {
            setBackgroundResource(DrawableResources.ll_chose_bg)
            setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.black))
        }
        findViewById<TextView>(IdRes.tv_goods).apply {
            setBackgroundResource(DrawableResources.ll_chose_bg)
            setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.black))
        }
        findViewById<TextView>(IdRes.tv_middle_goods).apply {
            setBackgroundResource(DrawableResources.ll_chose_bg)
            setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.black))
        }
        findViewById<TextView>(IdRes.tv_bad_goods).apply {
            setBackgroundResource(DrawableResources.ll_chose_bg)
            setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.black))
        }

        // 高亮选中标签
        when (filterIndex) {
            // filterIndex selects the tab: 0 all, 1 very good, 2 good, 3 middle, 4 bad; any other
            // value leaves every tab in the reset state.
            0 -> findViewById<TextView>(IdRes.tv_all).apply {
                setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.white))
            }
            1 -> findViewById<TextView>(IdRes.tv_very_goods).apply {
                setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.white))
            }
            2 -> findViewById<TextView>(IdRes.tv_goods).apply {
                setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.white))
            }
            3 -> findViewById<TextView>(IdRes.tv_middle_goods).apply {
                setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.white))
            }
            4 -> findViewById<TextView>(IdRes.tv_bad_goods).apply {
                setBackgroundResource(DrawableResources.tv_basecolor_round_bg)
                setTextColor(ContextCompat.getColor(this@MoreCommentActivity.context, ColorRes.white))
            }
        }
    }

    override fun initData2() {
        // Each tab sets its rating type (all 0, very good 5, good 4, middle 3, bad 2) and its tab
        // index, then restarts at page 1 so the new filter replaces the list.
        findViewById<TextView>(IdRes.tv_all).setOnClickListener {
            commentType = 0
            filterIndex = 0
            highlightFilterTab()
            pageNum = 1
            loadComments()
        }
        findViewById<TextView>(IdRes.tv_very_goods).setOnClickListener {
            commentType = 5
            filterIndex = 1
            highlightFilterTab()
            pageNum = 1
            loadComments()
        }
        findViewById<TextView>(IdRes.tv_goods).setOnClickListener {
            commentType = 4
            filterIndex = 2
            highlightFilterTab()
            pageNum = 1
            loadComments()
        }
        findViewById<TextView>(IdRes.tv_middle_goods).setOnClickListener {
            commentType = 3
            filterIndex = 3
            highlightFilterTab()
            pageNum = 1
            loadComments()
        }
        findViewById<android.widget.TextView>(IdRes.tv_bad_goods).setOnClickListener {
            commentType = 2
            filterIndex = 4
            highlightFilterTab()
            pageNum = 1
            loadComments()
        }
        findViewById<SmartRefreshLayout>(IdRes.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // After a 500 ms delay the next page is requested; finishLoadMore is called right
            // after the request is issued, not when its response arrives.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(IdRes.mSmartRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        pageNum++
                        loadComments()
                        refreshLayout.finishLoadMore()
                    }
                }, 500)
            }

            // Refresh goes back to page 1, so onCommentsLoaded clears the list before adding the
            // fresh results.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(IdRes.mSmartRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        pageNum = 1
                        loadComments()
                        refreshLayout.finishRefresh()
                    }
                }, 500)
            }
        })
    }

}
