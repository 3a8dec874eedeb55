/*
 * Shows a paged list of cooperation entries that the injected InfoPresenter loads and
 * FootprintCooperationAdapter renders. onCreate reads the cooperation type into mode. initView
 * then builds the adapter and asks for page 1. Pull-to-refresh resets pageNum and load-more
 * advances it, and both call reloadData. The presenter answers through onMallPage, which reads
 * pageNum to decide whether to replace or append the rows, then switches between the list and the
 * empty view. Views are fetched through a per-fragment cache that onDestroyView empties.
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
import com.gardavia.module_user.adapter.FootprintCooperationAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CooperationFragment : BaseUserMvpFragment<InfoPresenter>(), MallPageView {
    /**
     * Label config list handed to the adapter; it is loaded in initView before the adapter exists
     * so setConfigs receives it.
     */
    private var configLabels: List<CfgData>? = null
    /**
     * Fixed at 6 and sent as the infoType condition on every request.
     */
    private var infoTyoe = 6
    private var adapter: FootprintCooperationAdapter? = null
    /**
     * 1-based page index shared by request and response: refresh sets it to 1, load-more
     * increments it, and onMallPage checks it to pick replace or append.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Cooperation type, default 1, replaced in onCreate and sent both to the adapter and as the
     * cooperationType condition.
     */
    private var mode = 1
    override fun getLayoutResId(): Int = R.layout.fragment_cooperation

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        configLabels = CfgDataCache.getCfgDataList("cfg.bz.coorshop.label")
        (getCachedView(R.id.coop_recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (getCachedView(R.id.coop_recyclerView) as RecyclerView).setHasFixedSize(true)
        adapter = FootprintCooperationAdapter(context)
        // getCachedView needs the fragment's root view, so initView runs after onCreate has
        // already set mode from the arguments.
        adapter?.setMode(mode)
        adapter?.setConfigs(configLabels)
        adapter?.setTagType(2)
        (getCachedView(R.id.coop_recyclerView) as RecyclerView).adapter = adapter
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MPlzInfo?> {
            override fun onItemClick(view: View?, position: Int, dataBean: MPlzInfo?) {
                // With a null item, id.toString() on null yields the text "null".
                RouteNavigator.openBusinessShop(dataBean?.id.toString(), false)
            }

        })
        // First request, made while pageNum is still 1, so its response goes through setItems.
        reloadData()
        setupRefresh()
    }

    private fun setupRefresh() {
        (getCachedView(R.id.coopRefreshLayout) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (getCachedView(R.id.coopRefreshLayout) as SmartRefreshLayout).postDelayed({
                    // After the first page, pageNum goes from 1 to 2 and the request asks for page
                    // 2 of size 10. finishLoadMore runs as soon as the request is sent, not when
                    // the rows arrive.
                    pageNum++
                    reloadData()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                (getCachedView(R.id.coopRefreshLayout) as SmartRefreshLayout).postDelayed({
                    // Resetting to 1 makes the next onMallPage replace the list instead of
                    // appending.
                    pageNum = 1
                    reloadData()
                    refreshLayout.finishRefresh()
                }, 500)
            }

        })
    }


    override fun onEventReceived(result: Result<*>?) {
        // Only an event with code 13 reloads the list from page 1; every other code is ignored.
        if (result?.code == 13) {
            pageNum = 1
            reloadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getInt(ARG_PARAM2)
            // Bundle.getInt returns 0 when ARG_COOP_TYPE is absent, so mode becomes 0 rather than
            // keeping 1.
            mode = it.getInt(ARG_COOP_TYPE)
        }
    }

    override fun onMallPage(result: PlzResp<PlzPageResp<MPlzInfo>>?) {
        if (result?.isSuccessful!!) {
            // pageNum is read when the response arrives, not when the request was sent.
            if (pageNum == 1) {
                adapter?.setItems(result.result?.rows)
            } else {
                adapter?.addItems(result.result?.rows)
            }
            updateEmptyView()
        } else {
            makeToast(result.message)
        }
    }

    private fun reloadData() {
        // params carries paging and newest-first ordering by createdTime; conditions carries the
        // filters; loadInfoPage receives both.
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["orderByColumn"] = "createdTime"
        params["isAsc"] = "desc"
        val conditions = HashMap<String, Any>()
        conditions["infoType"] = infoTyoe
        conditions["cooperationType"] = mode
        presenter?.loadInfoPage(params, conditions)
    }

    override fun initPresenter() {
        buildComponent().injectCooperation(this)
    }

    override fun onStringResult(result: PlzResp<String>?) {

    }

    companion object {
        private val ARG_COOP_TYPE = "ARG_COOP_TYPE"
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * The bundle is read back in onCreate, where type becomes mode.
         */
        fun newInstance(title: String, param2: Int, type: Int) =
            CooperationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, title)
                    putInt(ARG_PARAM2, param2)
                    putInt(ARG_COOP_TYPE, type)
                }
            }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so clearing makes getCachedView look
        // them up again in the new view.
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
        // A stored null counts as a miss, so an id that is not found is searched again on each
        // call.
        if (view == null) {
            // Before the view exists or after it is gone, this returns null and caches nothing.
            val root = getView() ?: return null
            view = root.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    private fun updateEmptyView() {
        // With no items, the list is hidden and ll_empty is shown; otherwise the reverse.
        if (adapter != null && adapter!!.itemCount == 0) {
            (getCachedView(R.id.coop_recyclerView) as RecyclerView).visibility = View.GONE
            (getCachedView(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.coop_recyclerView) as RecyclerView).visibility = View.VISIBLE
            (getCachedView(R.id.ll_empty) as LinearLayout).visibility = View.GONE
        }
    }
}
