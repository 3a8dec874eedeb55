/*
 * Shows a paged list of wallet records, fetched through the injected WalletPresenter, with
 * pull-to-refresh and load-more. initView picks the header title from state, builds the adapter,
 * requests the first page and wires the refresh layout. Every request reads the shared pageNum,
 * and onRechargeRecords reads that same pageNum to decide whether to replace or append rows.
 * Refresh resets pageNum to 1, load-more increments it, and a failed response or error steps it
 * back so the next load-more asks for the same page again.
 */
package com.gardavia.module_user.ui.member

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ids.DrawableIds
import app.modules.user.LayoutIds
import app.ids.ViewIds
import app.presenter3.WalletPresenter
import app.user.mvp.view.WalletView

import com.gardavia.module_base.bean.v2.ConsumeRecord
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RechargeRecord
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.adapter.RechargeRecordAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RechargeRecordActivity : BaseUserMvpActivity<WalletPresenter>(), WalletView {

    /**
     * Set from the launching intent; "1" selects the recharge title, any other non-null value the
     * consume title, and null skips all setup.
     */
    @JvmField
    var state: String? = null

    /**
     * Optional; when present it is handed to the adapter as its keyword before the adapter is
     * attached to the list.
     */
    @JvmField
    var balance: String? = null

    private var recordRecyclerView: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null

    private var adapter: RechargeRecordAdapter? = null
    /**
     * Page requested by the next loadRecords call, starting at 1; the response handler reads it to
     * choose between replacing and appending rows.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 10
    private var viewCache: HashMap<Int, View?>? = null


    override fun getLayoutId(): Int {
        return LayoutIds.rechargerecord
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViews()
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Without a state nothing below runs: there is no adapter, no first load and no refresh
        // listeners, so the list stays empty.
        if (state == null) {
            return
        }
        var titleText = if (state == "1") {
            "充值记录"
        } else {
            "消费记录"
        }
        setHeaderTitle(titleText)
        recordRecyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = RechargeRecordAdapter(context)
        val balance = this.balance
        if (balance != null) {
            adapter?.setKeyword(balance)
        }
        recordRecyclerView?.adapter = adapter
        // The first load runs with pageNum 1, so its rows replace the adapter's contents.
        loadRecords()
        setRefreshListeners()
    }

    private fun findViews() {
        recordRecyclerView = findViewById(ViewIds.record_recyclerRv)
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
    }

    override fun initPresenter() {
        buildComponent().injectRechargeRecordActivity(this)
    }

    /**
     * On success, page 1 replaces the list and later pages append to it. The empty view is
     * re-checked only on success; a failure steps a load-more page back and shows the message.
     */
    override fun onRechargeRecords(resp: PlzResp<PlzPageResp<RechargeRecord>>?) {
        if (resp?.isSuccessful!! == true) {
            val rows = resp?.result?.rows
            if (pageNum == 1) {
                adapter?.setItems(rows)
            } else {
                adapter?.addItems(rows)
            }
            updateEmptyView()
        } else {
            // Example: load-more moved pageNum from 2 to 3 and the request failed, so it goes back
            // to 2 and the next load-more requests page 3 again; page 1 is never lowered.
            if (pageNum > 1) {
                pageNum--
            }
            showShortToast(resp?.message)
        }
    }

    /**
     * Both outcomes only show the response message; no rows reach the adapter.
     */
    override fun onConsumeRecords(resp: PlzResp<PlzPageResp<ConsumeRecord>>?) {
        if (resp?.isSuccessful!! == true) {
            showShortToast(resp?.message)
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onUserInfo(resp: PlzResp<UserInfo>?) {
    }

    /**
     * Does the same rollback as the failure branch of onRechargeRecords, so a failed load-more can
     * be retried with the same page.
     */
    override fun showError(msg: String) {
        if (pageNum > 1) {
            pageNum--
        }
        showShortToast(msg)
    }

    private fun updateEmptyView() {
        // With no adapter, which only happens when state was null, the empty view is hidden.
        if (adapter != null && adapter!!.getItemCount() == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    private fun loadRecords() {
        var params = HashMap<String, Any>()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        // Records are requested newest first, sorted by depositId in descending order; the second
        // map goes to the presenter empty.
        params.put("orderByColumn", "depositId")
        params.put("isAsc", "desc")
        val params2 = HashMap<String, Any>()
        presenter?.loadRechargeRecords(params, params2)
    }

    private fun setRefreshListeners() {
        findCachedView(ViewIds.mRefreshLayout1).let {
            (it as SmartRefreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    (findCachedView(ViewIds.mRefreshLayout1) as SmartRefreshLayout).postDelayed({
                        pageNum++
                        loadRecords()
                        refreshLayout.finishLoadMore()
                    }, 500)
                }
            })
        }
        findCachedView(ViewIds.mRefreshLayout1).let {
            (it as SmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    (findCachedView(ViewIds.mRefreshLayout1) as SmartRefreshLayout).postDelayed({
                        // Going back to page 1 makes onRechargeRecords replace the list instead of
                        // appending to it.
                        pageNum = 1
                        loadRecords()
                        refreshLayout.finishRefresh()
                    }, 500)
                }
            })
        }
    }

    // Looks up a view by id once and caches it for later calls.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A null lookup result is stored but looked up again on the next call, because a null
        // entry fails this check.
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

}
