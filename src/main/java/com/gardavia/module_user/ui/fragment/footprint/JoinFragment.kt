/*
 * Shows a paged, newest-first list of info items of type 5, with pull-to-refresh and load-more.
 * initView sets up the list and the refresh listener, then requests page 1 through the injected
 * InfoPresenter. Results return through onMallPage, which either replaces or appends the adapter's
 * items and then switches between the list and an empty view. pageNum is the state they all share:
 * refresh and the event handler reset it to 1, and load-more increments it before each request.
 * Tapping a row opens that item's join details.
 */
package com.gardavia.module_user.ui.fragment.footprint

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView
import app.util.RouteNavigator
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.FootprintJoinAdapter
import com.gardavia.module_user.base.BaseUserMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JoinFragment : BaseUserMvpFragment<InfoPresenter>(), MallPageView {

    /**
     * Page counter shared by requestList and onMallPage; 1 means the next response replaces the
     * list, and any higher value appends to it.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * Sent as the "infoType" filter on every request from this fragment.
     */
    private var infoType = 5
    private var adapter: FootprintJoinAdapter? = null

    companion object {
        /**
         * Puts the title under "param1" and the Int under "param2" in the arguments bundle.
         */
        fun newInstance(title: String, param2: Int): JoinFragment {
            return JoinFragment().apply {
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
        return LayoutRes2.fragment_join
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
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
     * Builds a paging map (page pageNum of size 10, ordered by createdTime, with "isAsc" set to
     * "desc") and a filter map holding infoType. For example, after two load-mores the request
     * asks for page 3.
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


        // Safe call: with no presenter set, no request is sent and the list stays as it is.
        presenter?.loadInfoPage(pageMap, params)
    }
    /**
     * Creates the adapter once, on a vertical linear layout, and wires it to the shared click
     * listener declared below.
     */
    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.join_recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        adapter = FootprintJoinAdapter(context)
        requireView().findViewById<RecyclerView>(ViewIds.join_recyclerView).adapter = adapter

        adapter?.setItemClickListener(JoinItemClickListener)
    }

    /**
     * Runs after each successful response. An empty result on page 1 shows ll_empty and hides the
     * list, and one item or more does the reverse.
     */
    private fun updateEmptyState() {
        if (adapter?.itemCount == 0) {
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.join_recyclerView).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.ll_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.join_recyclerView).visibility = View.VISIBLE
        }
    }
    /**
     * Both callbacks wait 500 ms on the layout's handler, then change pageNum and call
     * requestList. They finish the spinner in the same block, right after the request is sent.
     */
    private fun initRefreshLayout() {

        requireView().findViewById<SmartRefreshLayout>(ViewIds.joinRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.joinRefreshLayout)
                    .postDelayed({
                        // For example, from page 2 to page 3, so onMallPage appends the new rows.
                        pageNum++
                        requestList()
                        refreshLayout.finishLoadMore()
                    }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(ViewIds.joinRefreshLayout)
                    .postDelayed({
                    // Back to 1 so onMallPage calls setItems and drops the old rows.
                    pageNum = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }
    override fun onStringResult(result: PlzResp<String?>?) {

        }
    override fun initPresenter() {
        // Injects the presenter through the component; requestList does nothing until this has set
        // it.
        buildComponent().injectJoin(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The value pageNum holds when the response arrives decides between replacing and appending.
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
 * Stateless singleton shared by every JoinFragment instance. It passes the item id as a string,
 * the title and false to the navigator.
 */
private object JoinItemClickListener : BaseRecyclerAdapter.ItemClickListener<MPlzInfo> {
    override fun onItemClick(view: View?, position: Int, bean: MPlzInfo?) {
        // 处理点击事件
        RouteNavigator.openMerchantsJoinDetails(bean?.id.toString(),bean?.title,false)
    }
}
