/*
 * Shows one tab's paged list of violation records for the current user. create packs the tab index
 * into arguments, onCreate reads it back into tabIndex, and initView maps that index to an
 * infoType, an optional cooperationType and the adapter's display type before requesting page 1.
 * requestData sends paging, ordering and the filter to the presenter, which calls back onMallPage,
 * where pageNum decides whether rows replace or extend the list. Refresh and load-more change
 * pageNum and request again after 500 ms.
 */
package com.gardavia.module_user.ui.outofrule

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.util.AppUtils
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.PlzListPresenter2
import app.user.mvp.view.MallView
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_user.adapter.OutOfRuleAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @description: 违规信息Fragment
 */
class OutOfRuleFragment: BaseUserMvpFragment<PlzListPresenter2>(),MallView {
    /**
     * Read from the "param1" argument in onCreate; it stays 0, which is the first tab's mapping,
     * if arguments are missing.
     */
    private var tabIndex = 0
    private var adapter: OutOfRuleAdapter? = null

    /**
     * Config lists fetched from CfgDataCache in initView and handed to the adapter; only
     * industryLabels depends on the tab.
     */
    private var shopLabels: List<CfgData>? = null
    private var reportLabels: List<CfgData>? = null
    private var industryLabels: List<CfgData>? = null
    /**
     * Defaults of 1 hold only if the when in initView matches no branch.
     */
    private var infoType: Int = 1
    private var pageNum = 1
    private var pageSize = 10
    private var cooperationType: Int = 1

    companion object {
        /**
         * The keys "param1" and "param2" must match the ones onCreate reads.
         */
        fun create( index: Int, title: String): OutOfRuleFragment {
            val args = Bundle()
            args.putInt("param1",index)
            args.putString("param2",  title)
            return OutOfRuleFragment().apply {
                arguments = args
            }
        }
    }


    override fun getLayoutResId(): Int = LayoutRes2.fragment_out_of_rule



    /**
     * Same flow as the handling-result page: rows replace the list when pageNum is 1, otherwise
     * they are appended; failures only toast the message.
     */
    override fun onMallPage(resp: PlzResp<PlzPageResp<MPlzInfo>>?) {
        if (resp?.isSuccessful!!) {
            val list = resp?.result?.rows
            if (pageNum == 1) {
                adapter?.setItems(list)
            } else {
                adapter?.addItems(list)
            }
            updateEmptyView()
        } else {
            showToast(resp?.message)
        }
    }

    /**
     * Toggles the empty layout and the list together; a null adapter gives a null count, which is
     * not 0, so the list is shown.
     */
    private fun updateEmptyView() {
        if (adapter?.itemCount == 0){
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.outRules_rv).visibility = View.GONE
        }else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.outRules_rv).visibility = View.VISIBLE
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    /**
     * The adapter gets type 1 and the shop and report labels first; the when below then overrides
     * the type for the current tab.
     */
    override fun initView(savedInstanceState: Bundle?) {
        shopLabels = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        reportLabels = CfgDataCache.getCfgDataList("cfg.bz.report")
        industryLabels = CfgDataCache.getCfgDataList("cfg.bz.join.industry")


        val rv = requireView().findViewById<RecyclerView>(ViewIds.outRules_rv)
        rv.layoutManager = LinearLayoutManager(context)
        adapter = OutOfRuleAdapter(context)
        adapter?.let {
            it.setAdapterType(1)
            it.resetCfgData(shopLabels)
            it.resetCfgList(reportLabels)

        }
        requireView().findViewById<RecyclerView>(ViewIds.outRules_rv).adapter = adapter
        // For example, tab 2 sends infoType 5 with adapter type 3 and also passes the industry
        // labels; tabs 5 to 7 all send infoType 6 and differ only in cooperationType 1, 2, 3 and
        // adapter types 5, 6, 7.
        when (tabIndex) {
            0 -> {
                infoType = 1
                adapter?.setAdapterType(1)
            }

            1 -> {
                infoType = 2
                adapter?.setAdapterType(2)
            }

            2 -> {
                infoType = 5
                adapter?.setAdapterType(3)
                adapter?.setCfgList(industryLabels)
            }

            3 -> {
                infoType = 4
                adapter?.setAdapterType(8)
            }

            4 -> {
                infoType = 3
                adapter?.setAdapterType(4)
            }

            5 -> {
                infoType = 6
                cooperationType = 1
                adapter?.setAdapterType(5)
            }

            6 -> {
                infoType = 6
                cooperationType = 2
                adapter?.setAdapterType(6)
            }

            7 -> {
                infoType = 6
                cooperationType = 3
                adapter?.setAdapterType(7)
            }

            else -> {
            }
        }

        // Runs after the mapping, so the first query already carries this tab's infoType.
        requestData()
        setupRefresh()
    }

    /**
     * tabIndex is set here, before the view exists, so initView's mapping sees the right index.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabIndex = it.getInt("param1")
            it.getString("param2")
        }
    }
    override fun initPresenter() {
        buildComponent().injectOutOfRule(this)
    }

    /**
     * Results are ordered by id descending; cooperationType is added to the query only for
     * infoType 6. For example, tab 6 on page 2 sends pageNum 2, infoType 6, cooperationType 2 and
     * the current user id as defendantUserId.
     */
    private fun requestData() {
        val options = HashMap<String, Any>()
        options["pageSize"] = pageSize
        options["pageNum"] = pageNum
        options["orderByColumn"] = "id"
        options["isAsc"] = "desc"
        val query = HashMap<String, Any>().apply {
            put("infoType",infoType)
            put("defendantUserId",AppUtils.getUserId())
            if (infoType == 6){
                put("cooperationType",cooperationType)
            }

        }
        presenter?.loadPlzPage(options,query)
    }

    /**
     * Each handler waits 500 ms, changes pageNum, requests, and then finishes the refresh or
     * load-more immediately rather than waiting for onMallPage.
     */
    private fun setupRefresh() {
        requireView().findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    pageNum++
                    requestData()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    pageNum = 1
                    requestData()
                    refreshLayout.finishRefresh()
                }, 500)
            }

        })
    }

}
