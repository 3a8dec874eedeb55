/*
 * Shows a paged vertical list of rental listings for the current city, with recommended rows
 * placed ahead of the regular ones. requestList sends the current page and a fixed filter through
 * RecommendPresenter, and the response is handled in the CooperationView callback onListLoaded,
 * which merges it into dataList, the list the adapter was built on. pageNo and total are shared by
 * the load-more listener, refresh and onListLoaded, and each time the fragment becomes visible it
 * reloads from page 1. initView must run first, because load-more and item clicks are wired there.
 */
package com.gardavia.plz.client.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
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
import com.gardavia.module_home.adapter.RentListAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RentChildFragment : BaseMainMvpFragment<RecommendPresenter>(), CooperationView{

    private  var emptyLayout: LinearLayout?=null
    private  var adapter: RentListAdapter?=null
    private  var configList: List<CfgData>?=null
    /**
     * Backing rows for the list: the adapter is given this same instance and item clicks index
     * into it, so its order must match what is on screen.
     */
    private val dataList = mutableListOf<MPlzListInfo>()
    /**
     * 1-based page to request: the load-more listener raises it before requesting, onListLoaded
     * steps it back on a failed response, and refresh resets it to 1.
     */
    private var pageNo=1
    private var pageSize=10
    /**
     * Set from data.total of the last successful response and compared with pageNo to decide
     * whether load-more has anything left; it starts at 1.
     */
    private var total=1


    /**
     * The empty layout shows only when an adapter exists and reports zero items; in every other
     * case it is hidden.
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
        // Both area keys carry the same value from AppUtils.getCityAdCode().
        filter.put("cityCode", AppUtils.getCityAdCode())
        filter.put("infoType", 4)
        filter.put("source", 2)
        filter.put("adType", 2)

        // Both maps are copied into fresh HashMaps; presenter is nullable, so nothing is sent if
        // it was not injected.
        presenter?.loadRecommendTags(HashMap(reqParams),HashMap(filter))

    }

    private fun initLoadMore(){
        // Pull-to-refresh is turned off, so only the load-more gesture is wired on this layout.
        view!!.findViewById<SmartRefreshLayout>(ResourceIds.mRentRefreshLayout).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(ResourceIds.mRentRefreshLayout)!!.setOnLoadMoreListener { refreshlayout->
            view!!.findViewById<SmartRefreshLayout>(ResourceIds.mRentRefreshLayout)!!.postDelayed(Runnable {
                // The footer decision is made right after the request is sent, so it uses total
                // from the previous response. For example, with total 3, pageNo goes 1 to 2 and 2
                // < 3 keeps load-more open; the next time it goes 2 to 3, and 3 >= 3 switches to
                // no more data.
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
            // total is overwritten by every successful page, so the latest response decides how
            // far load-more may go.
            total=resp!!.result?.data?.total!!
            val recommendedRows=resp!!.result?.recommendTag?.rows
            val list=resp!!.result?.data?.rows
            // recommended rows come first and are flagged, the regular rows follow unflagged
            val newList = mutableListOf<MPlzListInfo>()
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
            // Page 1 replaces everything, so a refresh after scrolling drops the earlier pages;
            // any later page appends.
            if(pageNo==1){
                dataList.clear()
                dataList.addAll(newList)
            }else{
                dataList.addAll(newList)
            }
            adapter?.setList(dataList)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        }else{
            // Undoing the increment means the next load-more asks for the same page again; page 1
            // stays at 1.
            if (pageNo > 1) pageNo--
            makeToast(resp!!.message)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout=rootView!!.findViewById(R.id.ll_empty_layout)
        configList=CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        // The adapter is given dataList itself, cast to the nullable element type it takes.
        adapter= RentListAdapter((dataList as MutableList<MPlzListInfo?>?))
        adapter?.setDisplayType(0)
        adapter?.setConfigList(configList)
        // Views are looked up through view!!, so this needs the fragment's view to exist already.
        view!!.findViewById<RecyclerView>(ResourceIds.recyclerView)?.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(ResourceIds.recyclerView)?.setNestedScrollingEnabled(false)
        view!!.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter=adapter
        adapter?.setOnItemClickListener { _, _, position ->

            dataList?.let {
                // position indexes dataList directly; a null entry opens nothing, otherwise the
                // rental detail opens with the row's id and seekType.
                val plzListInfo=it[position]
                if (plzListInfo != null) {
                    RouteNavigator.openRentingDetails(plzListInfo.id,plzListInfo.seekType,false)
                }
            }
        }
        this.initLoadMore()
    }

    /**
     * Resets to page 1 and clears the footer's no-more-data state; the request is sent only when
     * isLoad is true, and the shown rows are replaced when that page-1 response arrives.
     */
    fun refresh(isLoad:Boolean){
        pageNo=1
        view?.findViewById<SmartRefreshLayout>(ResourceIds.mRentRefreshLayout)?.setNoMoreData(false)
        if(isLoad==true){
            this.requestList()
        }
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reloads from the first page each time the fragment becomes visible.
        if (isSupportVisible) {
            this.refresh(true)
        }
    }
    companion object {

        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): RentChildFragment {
            val args = Bundle()
            val fragment = RentChildFragment()
            fragment.arguments=args
            return fragment
        }
    }
    override fun injectComponent() {
        buildFragmentComponent().injectRentChild(this)
    }

    override fun getLayoutResId() = R.layout.asking_rent

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
