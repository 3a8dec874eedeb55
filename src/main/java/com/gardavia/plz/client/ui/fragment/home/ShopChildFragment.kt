/*
 * Shows a paged single-column list of shop listings for the current city, with visited rows first,
 * then recommended rows, then the regular ones. requestList sends the page and a fixed filter
 * through RecommendPresenter, and onListLoaded, a CooperationView callback, merges the response
 * into dataList, which backs the adapter. The load-more listener, refresh and onListLoaded share
 * pageNo and total. The fragment reloads from page 1 whenever it becomes visible. If the first
 * successful response leaves the list empty, a fixed city code is saved once and the request is
 * repeated.
 */
package com.gardavia.plz.client.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.util.AppUtils
import app.util.RouteNavigator
import app.ui.ids.ResourceIds
import app.core.feature.main.mvp.contract.CooperationView
import app.user.presenter.RecommendPresenter

import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.ShopListV2Adapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ShopChildFragment : BaseMainMvpFragment<RecommendPresenter>(), CooperationView{
    private  var emptyLayout: LinearLayout?=null
    private  var adapter: ShopListV2Adapter?=null
    private  var configList: List<CfgData>?=null
    /**
     * Backing rows for the list: the adapter is given this same instance and item clicks index
     * into it by position.
     */
    private val dataList = mutableListOf<MPlzListInfo>()
    /**
     * 1-based page to request: load-more raises it before requesting, a failed response steps it
     * back, and refresh resets it to 1.
     */
    private var pageNo=1
    private var pageSize=20
    /**
     * Set from data.total of the last successful response and checked against pageNo to decide
     * whether load-more may continue.
     */
    private var total=1
    /**
     * Cleared by the first successful response, so the city-code fallback in onListLoaded runs at
     * most once per fragment instance.
     */
    private var isFirstLoad = true

    /**
     * The empty layout shows only when an adapter exists and reports zero items; otherwise it
     * stays hidden.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter?.getItemCount()==0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }
    private fun requestList(){
        val reqParams = hashMapOf<String, Any>()
        reqParams.put("pageNo", pageNo)
        reqParams.put("pageSize", pageSize)

        val filter = hashMapOf<String, Any>()
        filter.put("adAreaCode", AppUtils.getCityAdCode())
        // Both area keys take the same value from AppUtils.getCityAdCode().
        filter.put("cityCode", AppUtils.getCityAdCode())
        filter.put("infoType", 1)
        filter.put("source", 2)
        filter.put("adType", 0)

        // The maps are passed as fresh HashMap copies; with no injected presenter, nothing is
        // requested.
        presenter?.loadRecommendTags(HashMap(reqParams),HashMap(filter))

    }

    private fun initLoadMore(){
        // Pull-to-refresh is off here; paging happens only through load-more.
        view!!.findViewById<SmartRefreshLayout>(ResourceIds.mChildRefreshLayout).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(ResourceIds.mChildRefreshLayout)!!.setOnLoadMoreListener { refreshlayout->
            view!!.findViewById<SmartRefreshLayout>(ResourceIds.mChildRefreshLayout)!!.postDelayed(Runnable {
                // The footer state is chosen right after sending, using total from the previous
                // response. For example, with total 2, pageNo goes 1 to 2 and 2 >= 2 marks no more
                // data at once.
                pageNo++
                requestList()
                if (pageNo >= total) {
                    refreshlayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshlayout.finishLoadMore()
                }
            }, 500)
        }
    }

    override fun initImmersionBar(){
        super.initImmersionBar()
        this.initStatusBar()
    }

    override fun onListLoaded(resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>?) {
        if(resp?.isSuccessful!!){
            // Each successful page overwrites total, so the newest response sets the load-more
            // limit.
            total=resp!!.result?.data?.total!!
            val visitedRows=resp!!.result?.visitTag?.rows
            val recommendedRows=resp!!.result?.recommendTag?.rows
            val list=resp!!.result?.data?.rows
            // visited rows first, then flagged recommended rows, then the regular rows unflagged
            val newList = mutableListOf<MPlzListInfo>()
            // Visited rows are added as they arrive, and their tagRecommend flag is left
            // unchanged.
            if (!visitedRows.isNullOrEmpty() && visitedRows!!.size>0){
                newList.addAll(visitedRows!!)
            }
            if (!recommendedRows.isNullOrEmpty() && recommendedRows!!.size>0) {
                for(item in recommendedRows!!){
                    item?.tagInfo?.tagRecommend= 1
                }
                newList.addAll(recommendedRows!!)
            }
            if (!list.isNullOrEmpty()) {
                list!!.forEach {
                    it?.tagInfo?.tagRecommend = 0
                }
                newList.addAll(list)
            }
            // Page 1 replaces the list, and any later page appends to it.
            if(pageNo==1){
                dataList.clear()
                dataList.addAll(newList)
            }else{
                dataList.addAll(newList)
            }
            adapter?.setList(dataList)
            adapter?.notifyDataSetChanged()
            // on an empty first load, fall back to a default city code and request again
            if(isFirstLoad){
                isFirstLoad = false
                if(dataList.size==0){
                    // The fixed code is saved through AppUtils before requestList builds its
                    // filter from AppUtils.getCityAdCode(). The retry uses whatever pageNo holds
                    // at that moment.
                    AppUtils.saveCityAdCode("510100")
                    requestList()
                }
            }
            // This runs right after any retry is sent, so an empty first load shows the empty
            // layout until the retried response arrives.
            updateEmptyView()
        }else{
            // Stepping back means the next load-more requests the same page again; page 1 is never
            // lowered.
            if (pageNo > 1) pageNo--
            makeToast(resp!!.message)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout=rootView!!.findViewById(R.id.ll_empty_layout)
        configList=CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        // The adapter receives dataList itself, cast to the nullable element type it takes, with
        // distance display turned on.
        adapter=ShopListV2Adapter((dataList as MutableList<MPlzListInfo?>?))
        adapter?.setShowDistance(true)
        adapter?.setDisplayType(0)
        adapter?.setConfigList(configList)
        // A GridLayoutManager with a span count of 1 lays out items in a single column; the view
        // lookups need the fragment's view to exist.
        view!!.findViewById<RecyclerView>(ResourceIds.shop_rv)?.layoutManager = GridLayoutManager(context,1)
        view!!.findViewById<RecyclerView>(ResourceIds.shop_rv)?.setNestedScrollingEnabled(false)
        view!!.findViewById<RecyclerView>(ResourceIds.shop_rv)?.adapter=adapter
        adapter?.setOnItemClickListener { _, _, position ->
            if(dataList.size>0){
                // Only a non-empty dataList is checked before indexing by position, and the row's
                // id is passed on as a string.
                val info = dataList[position]
                RouteNavigator.openShopNewDetails(info?.id.toString(),false)
            }
        }
        this.initLoadMore()
    }

    /**
     * Resets paging to page 1 and clears the footer's no-more-data state; the request is sent only
     * when isLoad is true.
     */
    fun refresh(isLoad:Boolean){
        pageNo=1
        view?.findViewById<SmartRefreshLayout>(ResourceIds.mChildRefreshLayout)?.setNoMoreData(false)
        if(isLoad==true){
            this.requestList()
        }
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads the first page each time the fragment becomes visible.
        if (isSupportVisible) {
            this.refresh(true)
        }
    }
    companion object {

        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): ShopChildFragment {
            val args = Bundle()
            val fragment = ShopChildFragment()
            fragment.arguments=args
            return fragment
        }
    }

    override fun injectComponent() {
        buildFragmentComponent().injectShopChild(this)
    }

    override fun getLayoutResId() = R.layout.shop

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
