/*
 * Shows a paged footprint list for one of six tabs, picked by fragmentType from the arguments. In
 * initView each tab is mapped to an infoType filter and a label config, and the adapter and
 * refresh listeners are set up before page 1 is requested. Refresh and load-more change pageNum
 * and call reloadData. The presenter replies through onMallPage, which uses pageNum to replace or
 * append the rows and then updates the empty view. Tapping an item opens shop details on tab 1 and
 * investment details on every other tab. Views come from a cache that onDestroyView clears.
 */
package com.gardavia.module_user.ui.fragment.footprint

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import app.cache.CfgDataCache
import com.gardavia.module_base.hxBase.h.Result
import app.util.RouteNavigator
import com.gardavia.module_user.R
import com.gardavia.module_user.adapter.FootprintAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FootprintFragment : BaseUserMvpFragment<InfoPresenter>(), MallPageView {
    /**
     * Default 1; a fragmentType outside 1..6 keeps it at 1 and leaves configShopLabels null.
     */
    private var infoType = 1
    private var configShopLabels:List<CfgData>?= null
    private var adapter: FootprintAdapter?= null
    private var pageNum = 1
    private val pageSize = 10
    override fun getLayoutResId(): Int = R.layout.fragment_footprint

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status-bar icons plus the navigation_color navigation bar.
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.navigation_color).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each footprint tab maps to its own info type and label config
        when(fragmentType){
            1 ->{
                infoType = 1
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
            }
            2 ->{
                infoType = 2
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
            }
            3 ->{
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.coorcapital.label")
                infoType = 5
            }
            4 ->{
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.coorcapital.label")
                infoType = 6
            }
            5 ->{
                infoType = 4
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
            }
            6 ->{
                configShopLabels = CfgDataCache.getCfgDataList("cfg.bz.office.type")
                infoType = 3
            }
        }
        (getCachedView(R.id.footprint_recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (getCachedView(R.id.footprint_recyclerView) as RecyclerView).setHasFixedSize(true)
        adapter = FootprintAdapter(context)
        // The tab number itself is the adapter's price mode; let skips this when fragmentType is
        // null.
        fragmentType?.let { adapter?.setPriceMode(it) }
        (getCachedView(R.id.footprint_recyclerView) as RecyclerView).adapter = adapter
        adapter?.setConfigs(configShopLabels)
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MPlzInfo?>{
            override fun onItemClick(view: View?, position: Int, dataBean: MPlzInfo?) {
                // Only tab 1 opens shop details; tab 5 shares the shop labels but still opens
                // investment details.
                if (fragmentType == 1){
                    RouteNavigator.openShopNewDetails(dataBean?.id, false)
                }else {
                    RouteNavigator.openInvestmentDetails(dataBean?.id, false)
                }
            }

        })
        // The listeners are attached before the first request is made.
        setupRefresh()
        reloadData()

    }

    private fun setupRefresh() {
        (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).postDelayed({
                    // Moves to the next page, e.g. 1 to 2. finishLoadMore runs once the request is
                    // sent, before the rows arrive.
                    pageNum++
                    reloadData()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).postDelayed({
                    // Back to page 1 so the response replaces the list rather than appending to
                    // it.
                    pageNum = 1
                    reloadData()
                    refreshLayout.finishRefresh()
                }, 500)
            }

        })
    }

    override fun onEventReceived(result: Result<*>?) {
        // An event with code 13 reloads from page 1; all other codes are ignored.
        if (result?.code == 13){
            pageNum = 1
            reloadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            // getInt returns 0 when ARG_PARAM2 is missing, and 0 matches no branch in initView.
            fragmentType = it.getInt(ARG_PARAM2)
        }
    }

    override fun onMallPage(result: PlzResp<PlzPageResp<MPlzInfo>>?) {
        // A null or unsuccessful response shows its message as a toast and leaves the list
        // unchanged.
        if (result != null && result.isSuccessful){
            // pageNum is read at response time to choose between setItems and addItems.
            if (pageNum == 1){
                adapter?.setItems(result.result?.rows)
            }else {
                adapter?.addItems(result.result?.rows)
            }
            updateEmptyView()
        }else{
            makeToast(result?.message)
        }
    }

    private fun reloadData() {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["orderByColumn"] = "createdTime"
        params["isAsc"] = "desc"
        val conditions = HashMap<String, Any>()
        // The only filter here is infoType; no cooperationType is sent.
        conditions["infoType"] = infoType
        presenter?.loadInfoPage(params, conditions)
    }

    override fun initPresenter() {
        buildComponent().injectFootprint(this)
    }

    override fun onStringResult(result: PlzResp<String>?) {

    }

    /**
     * Nullable tab number, 0 until onCreate reads it; initView, the adapter and the click handler
     * all depend on it.
     */
    private var fragmentType:Int?= 0
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * param2 selects the tab that initView maps to an infoType.
         */
        fun newInstance(param1: String, param2: Int) =
            FootprintFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The old views are released so getCachedView fetches fresh ones after the view is
        // recreated.
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks a view up once and keeps it for later calls
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A null entry is treated as a miss, so ids that are not found are searched again on each
        // call.
        if (view == null) {
            // With no root view, this returns null without caching.
            val root = getView() ?: return null
            view = root.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
    private fun updateEmptyView() {
        // An empty adapter shows ll_empty and hides the list; any items reverse this.
        if (adapter != null && adapter!!.itemCount == 0) {
            (getCachedView(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
            (getCachedView(R.id.footprint_recyclerView) as RecyclerView).visibility = View.GONE
        } else {
            (getCachedView(R.id.ll_empty) as LinearLayout).visibility = View.GONE
            (getCachedView(R.id.footprint_recyclerView) as RecyclerView).visibility = View.VISIBLE
        }
    }
}
