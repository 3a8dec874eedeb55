/*
 * Shows a paged list of rent records for one fixed infoType, loaded through InfoPresenter into a
 * FootprintRentAdapter. initView sets up the list and refresh layout, then requests page 1.
 * Refresh sets pageNum back to 1 and load-more raises it before each call to requestList.
 * onMallPage then uses the same pageNum to decide whether to replace or append the rows, so
 * pageNum is the state that links a request to how its response is merged.
 */
package com.gardavia.module_user.ui.fragment.footprint

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.CfgDataCache
import app.ids.LayoutRes2
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView

import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.FootprintRentAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_rent.*

/**
 * Use the [RentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RentFragment : BaseUserMvpFragment<InfoPresenter>(), MallPageView {
    override fun onStringResult(resp: PlzResp<String?>?) {
    }

    // Reads pageNum when the response arrives: page 1 replaces the adapter rows and any higher
    // page appends, e.g. after two load-mores pageNum is 3 and that page's rows are added after
    // those already shown. filterNotNull drops null rows. On failure only the server message is
    // toasted and pageNum is left unchanged.
    override fun onMallPage(resp: PlzResp<PlzPageResp<MPlzInfo?>?>?) {
        if (resp?.isSuccessful!!) {
            val data = resp.result?.rows
            if (pageNum == 1) {
                adapter?.setItems(data?.filterNotNull()?.toMutableList())
            } else {
                adapter?.addItems(data?.filterNotNull()?.toMutableList())
            }
            updateEmptyView()
        } else {
            makeToast(resp.message)
        }
    }

    private var infoType = 4
    private var adapter: FootprintRentAdapter? = null
    private var industryList: List<CfgData?>? = null

    // Set to 1 by refresh and by event code 13, raised by load-more, and read by onMallPage to
    // choose replace or append.
    private var pageNum = 1
    private val pageSize = 10

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment RentFragment.
         */
        fun newInstance(title: String, param2: Int): RentFragment {
            // Title and param2 go into the arguments bundle, which Android restores when the
            // fragment is recreated.
            val fragment = RentFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, title)
            args.putInt(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString(ARG_PARAM1)
            val param2 = it.getInt(ARG_PARAM2)
        }
    }

    override fun initPresenter() {
        buildComponent().injectRent(this)
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_rent
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The industry config list is read once and handed to the adapter before any rows arrive.
        industryList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        rent_recyclerView.layoutManager = LinearLayoutManager(context)
        //不会改变
        rent_recyclerView.setHasFixedSize(true)
        //列表适配器
        adapter = FootprintRentAdapter(context)
        rent_recyclerView.adapter = adapter
        adapter?.setConfigs(industryList)
        adapter?.setOnItemClickListener(RentItemClickListener)
        setupRefresh()
        requestList()
    }

    override fun onEventReceived(result: Result<*>?) {
        when {
            // An event with code 13 resets pageNum to 1 and reloads the list, so the first page
            // replaces the rows.
            result?.code == 13 -> {
                pageNum = 1
                requestList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 请求列表
     */
    private fun requestList() {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["orderByColumn"] = "createdTime"
        params["isAsc"] = "desc"
        val params2 = HashMap<String, Any>()
        params2["infoType"] = infoType
        // The first map carries paging and sorting (newest createdTime first, pageSize rows per
        // page) and the second carries the infoType filter; no request is sent while presenter is
        // null.
        presenter?.loadInfoPage(params, params2)
    }

    /**
     * 更新列表为空View
     */
    private fun updateEmptyView() {
        // The empty view shows only when an adapter exists and reports zero items; without an
        // adapter the list stays visible.
        if (adapter != null && adapter!!.itemCount == 0) {
            ll_empty.visibility = View.VISIBLE
            rent_recyclerView.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            rent_recyclerView.visibility = View.VISIBLE
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    private fun setupRefresh() {
        rentRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After 500 ms the next page is requested, and finishLoadMore runs right after
                // requestList returns, not when onMallPage gets the response.
                rentRefreshLayout.postDelayed({ pageNum += 1
                    requestList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh returns to page 1 after the same delay, so the response replaces the
                // list instead of appending.
                rentRefreshLayout.postDelayed({ pageNum = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }
}
