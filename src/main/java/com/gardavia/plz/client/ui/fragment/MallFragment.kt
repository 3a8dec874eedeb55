/*
 * Shows the mall tab: search and add buttons, an ad banner and a paged list of mall promotions.
 * loadData requests the banner page and the first module page through ModulePresenter. Load-more
 * requests the following pages through loadModules alone. Responses arrive in onBannerPage and
 * onModules, which rebuild the shared items list behind MallV2Adapter. pageNo is the page last
 * requested, and it is stepped back when a request for a later page fails.
 */
package com.gardavia.plz.client.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.home.view.ModuleView
import app.user.presenter.ModulePresenter
import app.util.AppUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.adapter.MallV2Adapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner

/**
 * 商场标签：搜索、发布商场入口，顶部广告位，下面是商场（购物中心）推广列表，上拉加载下一页
 */
class MallFragment : BaseMainMvpFragment<ModulePresenter>(), ModuleView {
    /**
     * The same list object is handed to the adapter, so changes here become visible after
     * notifyDataSetChanged.
     */
    private val items: MutableList<MPlzListInfo?> = ArrayList()
    private var adapter: MallV2Adapter? = null
    /**
     * 1-based; onModules clears the list only when this is 1.
     */
    private var pageNo = 1

    override fun injectComponent() {
        buildFragmentComponent().injectMall(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_mall
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        rootView.findViewById<View>(R.id.mall_search).setOnClickListener(SearchClickListener)
        rootView.findViewById<View>(R.id.mall_add).setOnClickListener(AddClickListener)
        adapter = MallV2Adapter(items)
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.mall_rv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            RouteNavigator.openInvestmentDetails(items[position]?.id.toString(), false)
        }
        val refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.mall_refresh_layout)
        refreshLayout.setOnRefreshListener {
            // A refresh goes back to page 1 and reloads the banner as well. The spinner is stopped
            // at once instead of waiting for the response.
            pageNo = 1
            loadData()
            it.finishRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // The page is moved forward before the request is sent; onModules and showError move
            // it back if that request fails.
            pageNo += 1
            loadModules()
            it.finishLoadMore()
        }
        loadData()
    }

    private fun loadData() {
        val params = HashMap<String, Any?>()
        params["pageSize"] = 10
        // The banner request always asks for the first 10 entries, ordered by sortNum descending.
        params["pageNum"] = 1
        params["orderByColumn"] = "sortNum"
        params["isAsc"] = "desc"
        val filters = HashMap<String, Any?>()
        filters["showType"] = 1
        filters["positionType"] = 21
        presenter?.loadBannerPage(params, filters)
        loadModules()
    }

    private fun loadModules() {
        val params = HashMap<String, Any?>()
        // The paging values go in params, while the filters go in a separate body map.
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        val body = HashMap<String, Any?>()
        // The list is filtered by the city code AppUtils reports.
        body["cityCode"] = AppUtils.getCityAdCode()
        body["infoType"] = 2
        body["source"] = 2
        body["adType"] = 0
        presenter?.loadModules(params, body)
    }

    override fun onBannerPage(resp: PlzResp<PlzPageResp<Banner?>?>?) {
        // A null response or an empty result leaves the banner exactly as it was.
        val banners = resp?.result?.rows?.filterNotNull() ?: return
        val banner = rootView.findViewById<XBanner>(R.id.mall_banner)
        banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        // Auto-play is on only when there are at least two banners.
        banner.setAutoPlayAble(banners.size > 1)
        banner.setBannerData(banners)
        banner.loadImage { _, model, view, _ ->
            ImageLoader.loadPlain(requireContext(), (model as Banner).xBannerUrl, view as ImageView)
        }
    }

    override fun onModules(resp: PlzResp<ModuleListResp?>?) {
        if (resp == null || !resp.isSuccessful) {
            // Example: when the request for page 3 fails, pageNo falls back to 2, so the next
            // load-more asks for page 3 again. Page 1 is never lowered.
            if (pageNo > 1) pageNo -= 1
            makeToast(resp?.message)
            return
        }
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            items.clear()
        }
        val result = resp.result
        // Rows are appended in this fixed order: chooseTag, hotTag, visitTag, then data. Null
        // sections or null rows are skipped.
        for (page in listOf(result?.chooseTag, result?.hotTag, result?.visitTag, result?.data)) {
            page?.rows?.let { items.addAll(it) }
        }
        adapter?.notifyDataSetChanged()
        // The empty view follows the whole accumulated list, not just the page that just arrived.
        rootView.findViewById<LinearLayout>(R.id.ll_empty_layout).visibility =
            if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(msg: String?) {
        // Same rollback as a failed onModules, so the page being loaded is retried on the next
        // load-more.
        if (pageNo > 1) pageNo -= 1
        makeToast(msg)
    }
}
