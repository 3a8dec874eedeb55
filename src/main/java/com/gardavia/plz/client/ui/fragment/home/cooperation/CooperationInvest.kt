/*
 * Shows a paged list of cooperation entries loaded through RecommendPresenter, sending
 * cooperationType 3 with its search parameters. onSupportVisible resets to page 1 and calls
 * loadData, and the pull-up load-more listener increments pageNo before calling loadData again.
 * The presenter answers through onRecommendTagsLoaded, which merges recommended and regular rows,
 * replaces or extends the items list, and refreshes the adapter and empty view. The adapter is
 * built over that same items list, and item clicks index into it to open the business-funds route
 * for the tapped row's id.
 */
package com.gardavia.plz.client.ui.fragment.home.cooperation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.CoopCapitalAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import kotlinx.android.synthetic.main.cooperation_invest.*
import app.util.AppUtils
import app.util.RouteNavigator
import app.user.presenter.RecommendPresenter
import lib.core.main.client.mvp.view.CooperationView

/**
 * 招商加盟
 */
class CooperationInvest : BaseMainMvpFragment<RecommendPresenter>(), CooperationView {

    /**
     * Looked up in initView by ll_empty_layout, and visible only while the adapter reports zero
     * rows.
     */
    private var emptyLayout: LinearLayout? = null
    private var adapter: CoopCapitalAdapter? = null
    /**
     * List shared by the adapter and the click handler; page 1 replaces its contents and later
     * pages append to it.
     */
    private val items = mutableListOf<MPlzListInfo>()
    /**
     * 1-based page sent to the presenter; raised before each load-more request and lowered again
     * if that request fails.
     */
    private var pageNo = 1
    /**
     * Overwritten from data.total on every successful response; load-more compares pageNo against
     * it.
     */
    private var total = 1

    companion object Factory {
        fun newInstance(): CooperationInvest {
            val fragment = CooperationInvest()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateEmptyView() {
        // If adapter is still null, the comparison is false and the empty layout is hidden.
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
        // The same city code fills both adAreaCode and cityCode.
        searchParams["adAreaCode"] = AppUtils.getCityAdCode()
        searchParams["cityCode"] = AppUtils.getCityAdCode()
        searchParams["infoType"] = 6
        searchParams["source"] = 2
        searchParams["adType"] = 2
        // The shop tab sends 1 here with otherwise identical parameters.
        searchParams["cooperationType"] = 3

        presenter?.loadRecommendTags(
            HashMap(pageParams), HashMap(searchParams)
        )
    }

    private fun initLoadMore() {
        // Pull-to-refresh is off; the list reloads from page 1 in onSupportVisible instead.
        mCaptialRefreshLayout.apply {
            setEnableRefresh(false)
            setOnLoadMoreListener { refreshLayout ->
                mCaptialRefreshLayout.postDelayed({
                    pageNo++
                    loadData()
                    // The footer state is set right after the request is issued, without waiting
                    // for the response; e.g. with total 3, moving from page 2 to 3 gives 3 >= 3
                    // and marks no more data.
                    if (pageNo >= total) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }, 500)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun getLayoutResId(): Int = R.layout.cooperation_invest

    override fun injectComponent() {
        buildFragmentComponent().injectCooperationInvest(this)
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

            // Regular rows are flagged 0 and placed after any recommended rows.
            if (null != regularRows) {
                regularRows.forEach {
                    it?.tagInfo?.tagRecommend = 0
                }
                fullRows.addAll(regularRows)
            }

            // E.g. page 1 with 2 recommended and 10 regular rows leaves 12 items, and a page 2
            // with 10 more regular rows makes 22.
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
            // Undoes the load-more increment so the next pull asks for the same page again; page 1
            // is never lowered.
            if (pageNo > 1) pageNo--
            makeToast(resp.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isSupportVisible) {
            // Each time the tab becomes visible it requests the first page again.
            pageNo = 1
            // Clears any no-more-data state left by earlier load-more calls.
            mCaptialRefreshLayout.setNoMoreData(false)
            loadData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        emptyLayout = rootView.findViewById<LinearLayout>(R.id.ll_empty_layout)

        // The cast matches the adapter's nullable-element list type while keeping items as the
        // backing list.
        adapter = CoopCapitalAdapter((items as MutableList<MPlzListInfo?>?)).apply {
            setTagType(0)
        }
        cooperation_invest_rv?.layoutManager = LinearLayoutManager(context)
        cooperation_invest_rv?.isNestedScrollingEnabled = false
        cooperation_invest_rv?.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position maps straight into items because the adapter displays that same list.
                val info = items[position]
                RouteNavigator.openBusinessFunds("" + info?.id, false)
            }
        })
        initLoadMore()
    }

}
