/*
 * Shows a paged, newest-first list of info items of type 3, with pull-to-refresh and load-more.
 * initView first reads the config list cached under "cfg.bz.office.matching" and hands it to the
 * adapter. It then wires the list and the refresh listener and requests page 1 through the
 * injected InfoPresenter. onMallPage replaces the rows when pageNum is 1 and appends them
 * otherwise, then switches between the list and an empty view. Refresh and event code 13 reset
 * pageNum, load-more advances it, and tapping a row opens that item's office details.
 */
package com.gardavia.module_user.ui.fragment.footprint

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView
import app.util.RouteNavigator
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.FootprintOfficeAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OfficeFragment : BaseUserMvpFragment<InfoPresenter>(), MallPageView {

    /**
     * Page counter shared by requestList and onMallPage; 1 means replace, and any higher value
     * means append.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Sent as the "infoType" filter on every request from this fragment.
     */
    private var infoType = 3
    /**
     * Read once in initView and passed to the adapter as is, null included.
     */
    private var configList: List<CfgData>? = null
    private var adapter: FootprintOfficeAdapter? = null

    companion object {
        /**
         * Puts the title under "param1" and the Int under "param2" in the arguments bundle.
         */
        fun newInstance(title: String, param2: Int): OfficeFragment {
            return OfficeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", title)
                    putInt("param2", param2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getInt("param2")
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutRes2.fragment_office
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the adapter exists so it can be passed in before any rows load.
        configList = CfgDataCache.getCfgDataList("cfg.bz.office.matching")

        requireView().findViewById<RecyclerView>(ViewIds.office_recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        adapter = FootprintOfficeAdapter(context)
        requireView().findViewById<RecyclerView>(ViewIds.office_recyclerView).adapter = adapter
        // Sets the config before the first request, so rows from page 1 are bound with it already
        // in place.
        adapter?.setConfigData(configList)
        adapter?.setItemClickListener(OfficeItemClickListener)

        initRefreshLayout()
        requestList()
    }

    override fun onEventReceived(event: Result<*>?) {
        // Event code 13 reloads from page 1, so the response replaces the list.
        if(event?.code==13){
            pageNum = 1
            requestList()
        }
    }
    /**
     * Paging map: page pageNum, 10 per page, by createdTime with "isAsc" set to "desc". The filter
     * map holds infoType 3. For example, pageNum 4 asks for rows 31 to 40.
     */
    private fun requestList() {
        val pageMap = HashMap<String, Any>().apply {
            put("pageNum", pageNum)
            put("pageSize", pageSize)
            put("orderByColumn", "createdTime")
            put("isAsc", "desc")
        }

        val params = HashMap<String, Any>().apply {
            put("infoType", infoType)
        }


        // Safe call: with no presenter, nothing is requested and the list is unchanged.
        presenter?.loadInfoPage(pageMap, params)
    }
    /**
     * Uses the adapter count after set or add. Zero shows ll_empty and hides the list; anything
     * else reverses that.
     */
    private fun updateEmptyState() {
        if (adapter?.itemCount == 0) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.office_recyclerView).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.office_recyclerView).visibility = View.VISIBLE
        }
    }
    /**
     * Both callbacks post a 500 ms delayed block that updates pageNum, calls requestList, then
     * finishes the spinner right after the request is sent.
     */
    private fun initRefreshLayout() {

        requireView().findViewById<SmartRefreshLayout>(ViewIds.officeRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.officeRefreshLayout)
                    .postDelayed({
                        // For example, page 1 becomes 2, so the response is appended.
                        pageNum++
                        requestList()
                        refreshLayout.finishLoadMore()
                    }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.officeRefreshLayout)
                    .postDelayed({
                    // Reset so the response replaces the whole list.
                    pageNum = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }
    /**
     * Required by MallPageView; string results are ignored in this list.
     */
    override fun onStringResult(result: PlzResp<String?>?) { }
    override fun initPresenter() {
        // Injects the presenter; requestList depends on it being set.
        buildComponent().injectOffice(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * pageNum at the moment of the response picks setItems or addItems. A failed response leaves
     * the list as it is and shows the server message.
     */
    override fun onMallPage(result: PlzResp<PlzPageResp<MPlzInfo>>?) {
        if (result?.isSuccessful!!) {
                val rows = result.result?.rows
                if (pageNum == 1) {
                    adapter?.setItems(rows)
                } else {
                    adapter?.addItems(rows)
                }
                updateEmptyState()
            } else {
                makeToast(result.message)
            }
    }
}

/**
 * Stateless singleton shared by every OfficeFragment. It passes the item id as a string and false
 * to the office details route.
 */
private object OfficeItemClickListener : BaseRecyclerAdapter.ItemClickListener<MPlzInfo> {
    override fun onItemClick(view: View?, position: Int, bean: MPlzInfo?) {
        // 处理点击事件
        RouteNavigator.openOfficeDetails(bean?.id.toString(),false)
    }
}
