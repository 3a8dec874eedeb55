/*
 * Shows a banner carousel above a paged news list that can be switched between two news types.
 * initView binds the adapter to newsList and starts both loads, and initData2 wires the back
 * button, pull-to-refresh, load-more, the two type buttons, item taps and the flag image. Requests
 * go through the injected presenter, whose results come back in onBannerPageLoaded and
 * onNewsPageLoaded. The refreshing flag and pageNum are shared by loadNews and its callback. A
 * refresh or type switch restarts at page 1 and replaces the list, while load-more appends and
 * moves pageNum forward.
 */
package com.gardavia.module_home.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ImageLoader
import app.modules.home.R
import app.presenter.BannerNewsPresenter
import app.callback.NewsBannerView

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.adapter.CustomerListAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner

import java.util.HashMap

class CustomerListActivity: BaseHomeMvpActivity<BannerNewsPresenter>(), NewsBannerView {

    private var banners: MutableList<Banner>? = null
    private var mHomeRefreshLayout: SmartRefreshLayout? = null
    private lateinit var rv: RecyclerView
    private lateinit var mAdapter: CustomerListAdapter
    /**
     * This same list instance is given to the adapter, and item taps index into it by position, so
     * it must stay in step with what the adapter shows.
     */
    private var newsList = arrayListOf<News>()
    /**
     * Starts true so that the first load requests page 1 and the callback clears the list before
     * adding rows.
     */
    private var refreshing = true
    private var pageSize = 10
    /**
     * This is the next page to request. It is reset to 1 when refreshing and raised only after a
     * non-empty page that leaves rows still to fetch.
     */
    private var pageNum = 1
    /**
     * Starts at 7, the same value the bt2 handler sets.
     */
    private var newsType = 7

    override fun initInjection() {
        createActivityComponent().injectCustomerList(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_list
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.llTitle)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = CustomerListAdapter(newsList)
        rv = findViewById(R.id.rvCustomerList)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mAdapter
        loadBanners()
        loadNews()
    }

    override fun initData2() {
        val back : ImageView = findViewById(R.id.iv_mall_back)
        back.setOnClickListener {
            onBackPressed()
        }
        mHomeRefreshLayout = findViewById(R.id.mHomeRefreshLayout)
        // Load-more stays off until a response shows that the server holds more rows than the
        // list.
        mHomeRefreshLayout?.setEnableLoadMore(false)
        mHomeRefreshLayout?.setOnRefreshListener {
            loadBanners()
            refreshing = true
            loadNews()
        }
        mHomeRefreshLayout?.setOnLoadMoreListener {
            // Clearing refreshing keeps pageNum and makes the callback append instead of replace.
            refreshing = false
            loadNews()
        }

        val bt1 : TextView = findViewById(R.id.bt1)
        val bt2 : TextView = findViewById(R.id.bt2)
        // Restyles both buttons so bt1 looks selected, then reloads type 6 from page 1. The bt2
        // handler below mirrors this with type 7.
        bt1.setOnClickListener {
            bt1.setBackgroundResource(R.drawable.bg_customer_2)
            bt1.setTextColor(Color.parseColor("#FFFFFF"))
            bt2.setBackgroundResource(R.drawable.bg_customer_1)
            bt2.setTextColor(Color.parseColor("#FF5400"))
            val flagImg : ImageView = findViewById(R.id.flagImg)
            flagImg.setImageResource(R.drawable.ic_customer_flag_1)
            refreshing = true
            newsType = 6
            loadNews()
        }
        bt2.setOnClickListener {
            bt1.setBackgroundResource(R.drawable.bg_customer_1)
            bt1.setTextColor(Color.parseColor("#FF5400"))
            bt2.setBackgroundResource(R.drawable.bg_customer_2)
            bt2.setTextColor(Color.parseColor("#FFFFFF"))
            val flagImg : ImageView = findViewById(R.id.flagImg)
            flagImg.setImageResource(R.drawable.ic_customer_flag_2)
            refreshing = true
            newsType = 7
            loadNews()
        }
        // Maps newsType 6 to 1, 7 to 2 and anything else to 1. It passes the id of the tapped row
        // from newsList.
        mAdapter.setOnItemClickListener { _, _, position ->
            val type : Int = if (newsType == 6){
                1
            }else if (newsType == 7){
                2
            }else{
                1
            }
            ARouter.getInstance().build("/module_base/WebView")
                .withInt("contentType", 2)
                .withString("title", "客户见证")
                .withInt("id", newsList[position].id)
                .withInt("type", type)
                .navigation()
        }

        val flagImg : ImageView = findViewById(R.id.flagImg)
        flagImg.setOnClickListener {
            // Opens the same pages as banner slides 0 and 1 for types 6 and 7. Any other type does
            // nothing.
            if (newsType == 6){
                ARouter.getInstance().build("/module_base/WebView")
                    .withInt("contentType", 3)
                    .withString("title", "示例急转服务")
                    .navigation()
            }else if (newsType == 7){
                ARouter.getInstance().build("/module_base/WebView")
                    .withInt("contentType", 4)
                    .withString("title", "示例找铺服务")
                    .navigation()
            }
        }
    }

    /**
     * Always asks for the first 10 banners, sorted by sortNum descending and filtered by showType
     * 1 and positionType 71.
     */
    private fun loadBanners(){
        val params = HashMap<String, Any?>()
        params["pageSize"] = 10
        params["pageNum"] = 1
        params["orderByColumn"] = "sortNum"
        params["isAsc"] = "desc"
        val filters = HashMap<String, Any?>()
        filters["showType"] = 1
        filters["positionType"] = 71
        presenter?.loadBanners((params as HashMap<String, Any>), (filters as HashMap<String, Any>))
    }

    /**
     * Example: after a first page of 10 rows with a total of 25, pageNum is 2, so load-more asks
     * for page 2 of size 10.
     */
    private fun loadNews(){
        if (refreshing){
            pageNum = 1
        }
        val params = HashMap<String, Any?>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        params["orderByColumn"] = "sort"
        params["isAsc"] = "desc"
        val filters = HashMap<String, Any?>()
        filters["status"] = 1
        filters["newsType"] = newsType
        presenter?.loadNews((params as HashMap<String, Any>), (filters as HashMap<String, Any>))
    }

    /**
     * On success the carousel is filled only when rows exist. On failure the server message is
     * shown as a toast.
     */
    override fun onBannerPageLoaded(resp: PlzResp<PlzPageResp<Banner>>?) {
        resp!!.let {
            if (it.isSuccessful){
                banners = it.result?.rows
                banners?.let { data->
                    if (data.isNotEmpty()){
                        val banner : XBanner = findViewById(R.id.mCustomerListBanner)
                        showBanners(banner, data)
                    }
                }
            }else{
                showShortToast(it.message)
            }
        }
    }

    private fun showBanners(banner: XBanner, data: MutableList<Banner>) {
        // Autoplay is turned on only when there is more than one slide.
        banner.setAutoPlayAble(data.size > 1)
        banner.setBannerData(data)
        banner.loadImage { _, any, view, _ ->
            ImageLoader.loadPlain(context, (any as Banner?)?.xBannerUrl, view as ImageView)
        }
        banner.setOnItemClickListener(BannerClickListener)
    }

    /**
     * There are three outcomes: a page with rows, an empty page, or a null or failed response.
     */
    override fun onNewsPageLoaded(resp: PlzResp<PlzPageResp<News>>?) {
        if (resp != null && resp.isSuccessful){
            // The list is cleared here, not in loadNews, so old rows stay visible until the new
            // page arrives.
            if (refreshing){
                newsList.clear()
            }
            if (resp.result?.rows?.size ?: 0 > 0){
                mHomeRefreshLayout?.finishRefresh()
                resp.result?.rows?.let { it1 -> newsList.addAll(it1) }
                mAdapter.setList(newsList)

                Log.e("BUG1==========",resp.result?.total.toString())
                Log.e("BUG2",newsList.size.toString())
                // Example with a total of 25: after page 1 the list holds 10 rows, so pageNum
                // becomes 2 and load-more is enabled. After page 3 it holds 25, so no more data is
                // signalled.
                if (resp.result?.total ?:0 > newsList.size){
                    pageNum += 1
                    mHomeRefreshLayout?.setEnableLoadMore(true)
                    mHomeRefreshLayout?.finishLoadMore()
                }else{
                    mHomeRefreshLayout?.finishLoadMoreWithNoMoreData()
                    mHomeRefreshLayout?.setEnableLoadMore(false)
                }

                Log.e("BUG3===",pageNum.toString())

            }else{
                // An empty page still calls setList, so a refresh or type switch with no rows
                // shows an empty list.
                mHomeRefreshLayout?.finishRefresh()
                mAdapter.setList(newsList)
                mHomeRefreshLayout?.finishLoadMoreWithNoMoreData()
                mHomeRefreshLayout?.setEnableLoadMore(false)
            }
        }else{
            // A null or failed response stops the indicators and disables load-more, and leaves
            // the list as it was.
            mHomeRefreshLayout?.finishRefresh()
            mHomeRefreshLayout?.finishLoadMoreWithNoMoreData()
            mHomeRefreshLayout?.setEnableLoadMore(false)
        }
    }

    override fun showError(errorMsg: String?) {
        showShortToast(errorMsg)
    }
}
