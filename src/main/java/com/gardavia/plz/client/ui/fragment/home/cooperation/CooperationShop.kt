/*
 * Shows a paged list of cooperation entries loaded through RecommendPresenter, sending
 * cooperationType 1 with its search parameters. onSupportVisible requests page 1 and the load-more
 * listener requests following pages. Each response comes back through onRecommendTagsLoaded, which
 * builds rows with recommended entries first, then regular ones. Those rows replace or extend
 * items, the list the adapter displays. The fragment is its own item-click listener and opens the
 * business-shop route for the tapped row's id. Label config read from CfgDataCache in initView is
 * handed to the adapter.
 */
package com.gardavia.plz.client.ui.fragment.home.cooperation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.CoopShopAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import kotlinx.android.synthetic.main.cooperation_shop.*
import app.cache.CfgDataCache
import app.util.AppUtils
import app.util.RouteNavigator
import app.user.presenter.RecommendPresenter
import lib.core.main.client.mvp.view.CooperationView

/**
 * 合作开店
 */
class CooperationShop : BaseMainMvpFragment<RecommendPresenter>(), CooperationView, OnItemClickListener {

    /**
     * Looked up in initView by ll_empty_layout; shown only when the adapter has no rows.
     */
    private var emptyLayout: LinearLayout? = null
    private var adapter: CoopShopAdapter? = null
    /**
     * Label config read once in initView and passed to the adapter.
     */
    private var labels: List<CfgData>? = null
    /**
     * Backing list for the adapter and for onItemClick positions; cleared on page 1, appended on
     * later pages.
     */
    private val items = mutableListOf<MPlzListInfo>()
    /**
     * 1-based page number; load-more raises it before requesting and a failed response lowers it
     * again.
     */
    private var pageNo = 1
    /**
     * Replaced by data.total after each successful response and checked against pageNo by
     * load-more.
     */
    private var total = 1

    companion object Factory {
        fun newInstance(): CooperationShop {
            val fragment = CooperationShop()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateEmptyView() {
        // A null adapter makes this comparison false, which hides the empty layout.
        if (adapter?.getItemCount() == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    private fun loadData() {
        val pageParams = hashMapOf<String, Any>()
        pageParams["pageNo"] = pageNo
        pageParams["pageSize"] = 10

        val searchParams = hashMapOf<String, Any>()
        searchParams["adAreaCode"] = AppUtils.getCityAdCode()
        searchParams["cityCode"] = AppUtils.getCityAdCode()
        searchParams["infoType"] = 6
        searchParams["source"] = 2
        searchParams["adType"] = 2
        // The invest tab uses 3 here; everything else in both maps matches it.
        searchParams["cooperationType"] = 1

        presenter?.loadRecommendTags(
            HashMap(pageParams), HashMap(searchParams)
        )
    }

    private fun initLoadMore() {
        mCoopShopRefreshLayout.apply {
            // Refresh gestures are off; onSupportVisible reloads page 1 instead.
            setEnableRefresh(false)
            setOnLoadMoreListener { refreshLayout ->
                mCoopShopRefreshLayout.postDelayed({
                    pageNo++
                    loadData()
                    // Decided as soon as the request is sent, before its response arrives; e.g.
                    // total 4 and pageNo now 4 marks no more data, while pageNo 3 just ends the
                    // load.
                    if (pageNo >= total) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }, 500)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes items directly, since the adapter shows that list.
        val info = items[position]
        RouteNavigator.openBusinessShop(info?.id, false)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun getLayoutResId(): Int = R.layout.cooperation_shop

    override fun injectComponent() {
        buildFragmentComponent().injectCooperationShop(this)
    }

    override fun onRecommendTagsLoaded(resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>?) {
        if (resp?.isSuccessful!!) {
            total = resp?.result?.data?.total!!
            val recommendedRows = resp.result?.recommendTag?.rows
            val regularRows = resp.result?.data?.rows

            // recommended rows come first and are flagged with tagRecommend = 1
            val fullRows = mutableListOf<MPlzListInfo>()

            if (null != recommendedRows && recommendedRows.size > 0) {
                recommendedRows.forEach {
                    it?.tagInfo?.tagRecommend = 1
                }
                fullRows.addAll(recommendedRows)
            }

            // Regular rows get tagRecommend 0 and follow the recommended rows.
            if (null != regularRows) {
                regularRows.forEach {
                    it?.tagInfo?.tagRecommend = 0
                }
                fullRows.addAll(regularRows)
            }

            // E.g. 3 recommended and 10 regular rows on page 1 give 13 items; a page 2 with 10
            // regular rows raises that to 23.
            if (pageNo == 1) {
                items.clear()
                items.addAll(fullRows)
            } else {
                items.addAll(fullRows)
            }

            adapter?.setList(items)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            // Reverts the load-more increment so the same page is requested on the next pull; page
            // 1 stays at 1.
            if (pageNo > 1) pageNo--
            makeToast(resp.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the tab becomes visible it requests the first page again.
        if (isSupportVisible) {
            pageNo = 1
            // Resets the no-more-data footer so load-more works again after a reload.
            mCoopShopRefreshLayout.setNoMoreData(false)
            loadData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        emptyLayout = rootView.findViewById<LinearLayout>(R.id.ll_empty_layout)

        labels = CfgDataCache.getCfgDataList("cfg.bz.coorshop.label")
        cooperation_shop_rv?.layoutManager = LinearLayoutManager(context)
        cooperation_shop_rv?.isNestedScrollingEnabled = false
        // The cast gives the adapter the nullable-element list type it takes, backed by items.
        adapter = CoopShopAdapter((items as MutableList<MPlzListInfo?>?)).apply {
            setTagType(0)
            // labels must be set before this line, since it is asserted non-null here.
            setCfgData(labels!!)
            // Clicks go to this fragment's onItemClick.
            setOnItemClickListener(this@CooperationShop)
        }

        cooperation_shop_rv?.adapter = adapter
        // Called after the adapter is attached, so load-more starts from a configured list.
        initLoadMore()
    }

}
