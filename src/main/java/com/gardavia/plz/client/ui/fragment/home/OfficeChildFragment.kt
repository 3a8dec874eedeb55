/*
 * Lists office entries, infoType 3, page by page in a single column and opens the office details
 * route on tap. Becoming visible calls refresh, which resets pageNo to 1 and requests that page.
 * onDataLoaded replaces or appends to items, then notifies the adapter and updates the empty
 * layout. Load-more raises pageNo and requests the next page after 500 ms. No total is kept
 * between responses, so the footer is always closed with finishLoadMore and never switches to
 * no-more-data.
 */
package com.gardavia.plz.client.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.ui.ids.ResourceIds
import app.user.presenter.RecommendPresenter
import app.core.home.ui.user.view.CooperationView
import app.util.AppUtils
import app.util.RouteNavigator

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RecommendTagResp
import com.gardavia.module_home.adapter.OfficeAdapter
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class OfficeChildFragment : BaseMainMvpFragment<RecommendPresenter>(), CooperationView {

    private var emptyLayout: LinearLayout? = null
    private var adapter: OfficeAdapter? = null
    private val items: MutableList<MPlzListInfo> = ArrayList()
    /**
     * The next page to request, starting at 1. Load-more raises it, and a failed response lowers
     * it again when it is above 1.
     */
    private var pageNo: Int = 1

    /**
     * Shows the empty layout only when the adapter reports zero items. A null adapter hides it.
     */
    private fun updateEmptyView() {
        if (adapter?.itemCount == 0) {
            emptyLayout?.setVisibility(View.VISIBLE)
        } else {
            emptyLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * Requests page pageNo, 10 rows at a time, for the AppUtils city code. The response comes back
     * through onDataLoaded.
     */
    private fun loadPage() {
        val listMap = HashMap<String, Any>()
        listMap["pageNo"] = pageNo
        listMap["pageSize"] = 10

        val param = HashMap<String, Any>()
        param["adAreaCode"] = AppUtils.getCityAdCode()
        param["cityCode"] = AppUtils.getCityAdCode()
        param["infoType"] = 3
        param["source"] = 2
        param["adType"] = 2
        presenter?.loadRecommendTags(HashMap(listMap), HashMap(param))
    }

    /**
     * Only load-more is enabled on the office refresh layout. The list is reloaded from page 1
     * through refresh, not through pull-down.
     */
    private fun setupLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(ResourceIds.mOfficeRefreshLayout)
            .setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(ResourceIds.mOfficeRefreshLayout)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    requireView().findViewById<SmartRefreshLayout>(ResourceIds.mOfficeRefreshLayout)
                        .postDelayed(Runnable {
                            pageNo++
                            loadPage()
                            refreshLayout.finishLoadMore()
                        }, 500)

                }
            })
    }

    override fun onDataLoaded(resp: PlzResp<RecommendTagResp<PlzPageResp<MPlzListInfo>>>?) {
        if (resp?.isSuccessful!!) {
            val total = resp.result?.data?.total!!
            val rows = resp.result?.recommendTag?.rows
            val recommendListFoot = resp.result?.data?.rows

            // recommended rows come first and are flagged 1, regular rows are flagged 0
            val data: MutableList<MPlzListInfo> = ArrayList()
            // Recommended rows are added ahead of the regular rows, and only when that group is
            // non-empty.
            rows?.let { group ->
                if (group.size > 0) {
                    group.forEach {
                        it?.tagInfo?.tagRecommend = 1
                    }
                    data.addAll(group)
                }
            }
            recommendListFoot?.let { group ->
                group.forEach {
                    it?.tagInfo?.tagRecommend = 0
                }
                data.addAll(group)
            }
            // pageNo 1 swaps out the whole list, as each time the fragment becomes visible. Any
            // higher page is appended after what is already shown.
            if (pageNo == 1) {
                items.clear()
                items.addAll(data)
            } else {
                items.addAll(data)
            }
            adapter?.setList(items)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
        } else {
            // Undoing the increment lets the next load-more retry the failed page.
            if (pageNo > 1) pageNo--
            makeToast(resp.message)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = rootView.findViewById<LinearLayout>(R.id.ll_empty_layout)
        CfgDataCache.getCfgDataList("cfg.bz.office.matching")
        // The adapter shares the items list that onDataLoaded fills. Display type 0 is set before
        // the adapter is attached to the RecyclerView.
        adapter = OfficeAdapter((items as MutableList<MPlzListInfo?>?))
        adapter?.setDisplayType(0)
        view?.findViewById<RecyclerView>(ResourceIds.homeoffice_rv)?.setLayoutManager(
            GridLayoutManager(
                context,
                1
            )
        )
        view?.findViewById<RecyclerView>(ResourceIds.homeoffice_rv)?.setNestedScrollingEnabled(
            false
        )
        view?.findViewById<RecyclerView>(ResourceIds.homeoffice_rv)?.setAdapter(adapter)
        // The tapped row's id is read from items at the same position and sent as a string to the
        // office details route.
        adapter?.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val bean: MPlzListInfo? = items!![position]
            RouteNavigator.openOfficeDetails(java.lang.String.valueOf(bean?.id), false)
        })
        setupLoadMore()
    }

    override fun injectComponent() {
        buildFragmentComponent().injectOfficeChild(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.homeoffice
    }

    companion object Factory {
        /**
         * Builds the fragment with an empty argument bundle.
         */
        fun newInstance(): OfficeChildFragment {
            val args = Bundle()
            val fragment = OfficeChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Unlike the mall list, this does not touch the refresh layout's no-more-data state. pageNo is
     * reset even when isVisibleToUser is false, but nothing is requested then.
     */
    fun refresh(isVisibleToUser: Boolean) {
        pageNo = 1
        if (isVisibleToUser) {
            loadPage()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isSupportVisible()) {
            // This starts over at page 1, so the response replaces the list shown.
            refresh(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
