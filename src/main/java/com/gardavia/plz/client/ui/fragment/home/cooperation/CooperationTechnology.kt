/*
 * Shows a paged list of cooperation items for the current city. It fetches through the injected
 * RecommendPresenter, which calls back into showRecommend. Each time the fragment becomes visible
 * it resets pageNo to 1 and requests again. Load-more raises pageNo after a 500 ms delay.
 * showRecommend puts that page's recommended rows first, flagged 1, then the regular rows, flagged
 * 0. It replaces the list on page 1 and appends on later pages. The items list is the same object
 * the adapter was built with, and pageNo is shared between building requests and handling
 * responses.
 */
package com.gardavia.plz.client.ui.fragment.home.cooperation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.util.AppUtils
import app.util.RouteNavigator
import app.user.presenter.RecommendPresenter
import app.modules.main.core.mvp.view.CooperationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.CoopSkillAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Implements CooperationView so the presenter can deliver results to showRecommend.
 */
class CooperationTechnology : BaseMainMvpFragment<RecommendPresenter>(), CooperationView {

    override fun initImmersionBar() {
        super.initImmersionBar()

        initStatusBar()
    }

    private var emptyLayout: LinearLayout? = null
    private var skillAdapter: CoopSkillAdapter? = null
    /**
     * This is the one list behind the adapter, so it is changed in place and never reassigned.
     */
    private val items: MutableList<MPlzListInfo> = mutableListOf()
    private var skillCfgs: List<CfgData>? = null
    /**
     * Holds the 1-based page to request. Load-more raises it, becoming visible resets it to 1, and
     * a failed response lowers it again.
     */
    private var pageNo = 1
    /**
     * Set from data.total of the last successful response and compared with pageNo after each
     * load-more.
     */
    private var total = 1
    /**
     * A null resp throws on isSuccessful!!. A successful response with no data or total throws at
     * the next step. For example, page 2 with 2 recommended rows and 10 regular rows appends 12
     * items after the existing ones.
     */
    override fun showRecommend(resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>?) {
        if (resp?.isSuccessful!!) {
            val page = resp!!.result
            total = page?.data?.total!!
            val recommendList: MutableList<MPlzListInfo>? = page?.recommendTag?.rows
            val list: MutableList<MPlzListInfo>? = page?.data?.rows
            val innerList: MutableList<MPlzListInfo> = mutableListOf()
            // Recommended rows are flagged 1, regular rows 0
            if (recommendList != null && recommendList.size > 0) {
                recommendList.forEach { it ->
                    it?.tagInfo?.tagRecommend = 1
                }
                // Recommended rows are added first, so they lead each fetched batch.
                innerList.addAll(recommendList)
            }
            if (list != null) {
                list.forEach {
                    it?.tagInfo?.tagRecommend = 0
                }
                innerList.addAll(list)
            }

            // Page 1 clears old items so a reload does not duplicate them. Later pages append to
            // them.
            if (pageNo == 1) {
                items.clear()
                items.addAll(innerList)
            } else {
                items.addAll(innerList)
            }
            skillAdapter?.setList(items)
            skillAdapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            // Stepping back lets the next load-more ask for the same page again, and page 1 never
            // drops below 1.
            if (pageNo > 1) pageNo--
            makeToast(resp!!.message)
        }
    }

    /**
     * The empty layout shows only when the adapter exists and holds zero items. It is hidden
     * otherwise, including while the adapter is null.
     */
    private fun updateEmptyView() {
        if (skillAdapter != null && skillAdapter!!.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    companion object {

        fun newInstance() =
            CooperationTechnology().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Requests page 1 again every time the fragment becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isSupportVisible()) {
            pageNo = 1
            // Turns load-more back on in case an earlier finishLoadMoreWithNoMoreData turned it
            // off.
            requireView().findViewById<SmartRefreshLayout>(R.id.mSkillRefreshLayout).setNoMoreData(false)
            requestData()
        }
    }

    /**
     * Each call asks for 10 rows of page pageNo. The city code is sent under both the area key and
     * the city key, and the other filters are fixed.
     */
    private fun requestData() {
        val searchBody = HashMap<String, Any>()
        searchBody["pageNo"] = pageNo
        searchBody["pageSize"] = 10
        val searchParams = HashMap<String, Any>()
        searchParams["adAreaCode"] = AppUtils.getCityAdCode()
        searchParams["cityCode"] = AppUtils.getCityAdCode()
        searchParams["infoType"] = 6
        searchParams["source"] = 2
        searchParams["adType"] = 2
        searchParams["cooperationType"] = 2
        presenter?.loadRecommendTags(HashMap(searchBody), HashMap(searchParams))
    }

    private fun initRefreshLayout() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mSkillRefreshLayout)
        // Refresh is off: pageNo moves forward through load-more, and back to 1 on becoming visible.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The 500 ms delay runs on the refresh layout's view before the page moves
                // forward.
                requireView().findViewById<SmartRefreshLayout>(R.id.mSkillRefreshLayout)
                    .postDelayed(
                        object : Runnable {
                            override fun run() {
                                // Raised before requestData, so the request asks for the next
                                // page.
                                pageNo++;
                                requestData()
                                // This runs right after the request is sent, so it uses total from
                                // the previous response. With pageNo 3 and total 12, loading ends
                                // normally.
                                if (pageNo < total) {
                                    refreshlayout.finishLoadMore()
                                } else {
                                    refreshlayout.finishLoadMoreWithNoMoreData()
                                }
                            }
                        },
                        500
                    )
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = rootView.findViewById(R.id.ll_empty_layout)
        // This list is passed on with !!, so a missing config list throws in initView.
        skillCfgs = CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")

        view?.findViewById<RecyclerView>(R.id.cooperation_technology_rv)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.cooperation_technology_rv)?.isNestedScrollingEnabled = false
        // The adapter wraps items itself, which is why the in-place changes in showRecommend are
        // what it shows.
        skillAdapter = CoopSkillAdapter((items as MutableList<MPlzListInfo?>?))
        skillAdapter?.setTagType(0)
        skillAdapter?.setCfgData(skillCfgs!!)
        view?.findViewById<RecyclerView>(R.id.cooperation_technology_rv)?.adapter = skillAdapter

        skillAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the item at the clicked position, passing its id as a string.
                RouteNavigator.openBusinessTechnology("${items[position]?.id}", false)
            }

        })

        initRefreshLayout()
    }

    override fun injectComponent() {
        // Injects the presenter before it is used by requestData.
        buildFragmentComponent().injectCooperationTechnology(this)
    }

    override fun getLayoutResId() = R.layout.cooperation_technology

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
