/*
 * Shows a paged list of notifications that the injected NotifyPresenter fetches and passes back to
 * showNotifyPage. initView sets up the adapter, requests page 1 at once, then wires
 * pull-to-refresh and load-more. Refresh resets page to 1, and load-more raises it by one, each
 * after a 500 ms delay. The response handler reads that same page field to choose between
 * replacing and appending rows. Tapping a row opens the message-info route with the tapped item
 * attached.
 */
package com.gardavia.plz.client.ui.fragment.messgae

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.presenter.NotifyPresenter
import app.modules.main.core.mvp.view.NotifyView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.MsgListAdapter
import com.gardavia.module_base.bean.v2.NotifyMsg
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class NotifyFragment : BaseMainMvpFragment<NotifyPresenter>(), NotifyView {
    private var recyclerView: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null
    private var adapter: MsgListAdapter? = null
    /**
     * Holds the 1-based page sent as pageNum. showNotifyPage reads it to decide between replacing
     * and appending rows.
     */
    private var page: Int = 1
    private val pageSize: Int = 10

    /**
     * A null resp throws on isSuccessful!!. A failed response only shows a toast and leaves page
     * and the adapter as they were.
     */
    override fun showNotifyPage(resp: PlzResp<PlzPageResp<NotifyMsg?>>?) {
        if (resp?.isSuccessful!!) {
            val rows: MutableList<NotifyMsg?>? = resp?.result?.rows
            if (page == 1) {
                // Page 1 replaces all rows so a refresh does not duplicate them. Any later page is
                // appended, for example page 3 adds up to 10 more rows.
                adapter?.setItems(rows)
            } else {
                adapter?.addItems(rows)
            }
            updateEmptyView()
        } else {
            makeToast(resp!!.message)
        }
    }

    /**
     * The empty layout shows only when the adapter exists and has zero items.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter!!.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    override fun showMessage(message: String) {

    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        initStatusBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = rootView.findViewById<LinearLayout>(R.id.ll_empty_layout)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.notifty_rv)
        adapter = MsgListAdapter(requireContext())
        recyclerView?.layoutManager = GridLayoutManager(context, 1)
        recyclerView?.adapter = adapter
        adapter?.setItemClickListener(OpenMsgInfoListener)
        // The first page is requested before the refresh listeners are attached. page starts at 1,
        // so this request replaces rows.
        requestData()
        initRefreshLayout()
    }

    private fun requestData() {
        // The body carries the paging fields, and params is sent empty.
        val body = HashMap<String, Any?>()
        body["pageNum"] = page
        body["pageSize"] = pageSize
        val params = HashMap<String, Any?>()
        presenter?.loadNotifyPage(body, params)
    }

    private fun initRefreshLayout() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed(
                    object : Runnable {
                        override fun run() {
                            // page is reset before requestData so the request and its response
                            // both treat this as page 1.
                            page = 1
                            requestData()
                            // The refresh indicator is closed right after the request is sent,
                            // without waiting for the response.
                            refreshlayout.finishRefresh()
                        }
                    },
                    500
                )
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed(
                    object : Runnable {
                        override fun run() {
                            // page is raised before the request, so it asks for the next page. The
                            // response is then appended because page is above 1.
                            page += 1
                            requestData()
                            refreshlayout.finishLoadMore()
                        }
                    },
                    500
                )
            }
        })
    }

    override fun injectComponent() {
        buildFragmentComponent().injectNotify(this)
    }

    override fun getLayoutResId() = R.layout.fragment_notify

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This stateless singleton builds an ARouter postcard for /module_main/msgInfo and puts the
     * tapped item under MSG_INFO as a Parcelable.
     */
    private object OpenMsgInfoListener : BaseRecyclerAdapter.ItemClickListener<NotifyMsg> {
        override fun onItemClick(view: View?, position: Int, item: NotifyMsg?) {
            val postcard = ARouter.getInstance().build("/module_main/msgInfo")
            postcard.withParcelable("MSG_INFO", item)
            postcard.navigation()
        }
    }

    companion object {

        /**
         * The title is stored under param1, the key onCreate reads back.
         */
        fun newInstance(title: String) =
            NotifyFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("param1", title)
                    }
                }
    }
}
