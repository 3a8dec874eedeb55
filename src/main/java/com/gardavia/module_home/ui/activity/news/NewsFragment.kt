/*
 * Lists the news of one newsType ten per page, newest addTime first, and reports views and likes
 * back through the presenter. loadNews sends pageNo and newsType, and onNewsPageLoaded replaces
 * the list on page 1 and appends otherwise. countNews sends absolute counts worked out from the
 * item. onCountsLoaded writes the returned count into the matching item of newsList and redraws.
 */
package com.gardavia.module_home.ui.activity.news

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.NewsPageView
import app.presenter.NewsPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.PlzNewsAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * One page of news of one type (the "newsType" argument), paged; a tap opens the article and
 * counts the view, the heart likes it.
 */
class NewsFragment : BaseHomeMvpFragment<NewsPresenter>(), NewsPageView {

    /**
     * Read from the newsType argument in onCreate; it defaults to 1 when the fragment was made
     * without that argument.
     */
    private var newsType = 1
    private var pageNo = 1
    private val newsList: MutableList<News> = ArrayList()
    private var adapter: PlzNewsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsType = arguments?.getInt("newsType", 1) ?: 1
    }

    override fun getLayoutResId(): Int = R.layout.fragment_news

    override fun initInjection() {
        createFragmentComponent().injectNews(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rv = rootView!!.findViewById<RecyclerView>(R.id.rvNews)
        rv.layoutManager = LinearLayoutManager(context)
        adapter = PlzNewsAdapter(context)
        rv.adapter = adapter
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<News> {
            override fun onItemClick(view: View?, position: Int, data: News?) {
                val news = data ?: return
                // The view count is sent as the current count plus one before the detail screen
                // opens; the local count changes only when onCountsLoaded answers.
                countNews(2, news.id, news.viewTimes + 1)
                ARouter.getInstance().build("/module_home/NewsDetail").withParcelable("NEWS_INFO", news).navigation()
            }
        })
        adapter?.setOnLikeClickListener(object : PlzNewsAdapter.OnLikeClickListener {
            override fun onLikeClick(likeStatus: Int, view: View) {
                // The row is found by comparing each news id with the tapped view's tag, and a tag
                // that matches nothing ends the click. Unliking (likeStatus 0) sends likeTimes - 1
                // and liking sends likeTimes + 1, so 5 becomes 4 or 6.
                val news = newsList.firstOrNull { it.id == view.tag } ?: return
                countNews(1, news.id, if (likeStatus == 0) news.likeTimes - 1 else news.likeTimes + 1)
            }
        })
        val refresh = rootView!!.findViewById<SmartRefreshLayout>(R.id.mNewsRefreshLayout)
        refresh.setOnRefreshListener {
            pageNo = 1
            loadNews()
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // Raised before the request so the reply is appended; refresh resets it to 1 so the
            // reply replaces the list.
            pageNo++
            loadNews()
            it.finishLoadMore()
        }
        loadNews()
    }

    private fun loadNews() {
        val paramMap = HashMap<String, Any>()
        paramMap["pageSize"] = 10
        paramMap["pageNum"] = pageNo
        paramMap["orderByColumn"] = "addTime"
        paramMap["isAsc"] = "desc"
        val body = HashMap<String, Any>()
        body["newsType"] = newsType
        presenter?.loadNews(paramMap, body)
    }

    /** type 1 sets the like count, 2 the view count of the news with this id. */
    private fun countNews(type: Int, id: Int, count: Int) {
        val map = HashMap<String, Any>()
        map["id"] = id
        // Each call sends only one counter field: type 1 writes likeTimes, and any other type
        // writes viewTimes.
        map[if (type == 1) "likeTimes" else "viewTimes"] = count
        presenter?.updateCounter(type, map)
    }

    override fun onNewsPageLoaded(resp: PlzResp<PlzPageResp<News>>?) {
        if (resp == null) return
        if (!resp.isSuccessful) {
            makeToast(resp.message)
            return
        }
        if (pageNo == 1) newsList.clear()
        resp.result?.rows?.let { newsList.addAll(it) }
        // setItems gets the same newsList instance each time, which by now holds every page loaded
        // so far.
        adapter?.setItems(newsList)
        rootView?.findViewById<View>(R.id.ll_empty_layout)?.visibility = if (newsList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A like flips the news' like state; a view only updates its count. */
    override fun onCountsLoaded(toRent: Int, toAdvise: Int, toFeedback: Int) {
        // toRent is matched as the news id, toAdvise as the counter type (1 for like) and
        // toFeedback as the new count. An id that isn't in the list is ignored.
        val news = newsList.firstOrNull { it.id == toRent } ?: return
        if (toAdvise == 1) {
            news.likeTimes = toFeedback
            news.likeStatus = if (news.likeStatus == 0) 1 else 0
        } else {
            news.viewTimes = toFeedback
        }
        adapter?.notifyDataSetChanged()
    }

    override fun showError(s: String?) {
        makeToast(s)
    }

    companion object {
        /**
         * The type goes into the arguments Bundle so that onCreate can read it back.
         */
        fun newInstance(newsType: Int): NewsFragment {
            val args = Bundle()
            args.putInt("newsType", newsType)
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
