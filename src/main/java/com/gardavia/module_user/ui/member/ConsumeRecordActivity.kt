/*
 * Shows the user's consumption records as a paged list with pull-to-refresh and load-more.
 * initView builds the adapter and asks the WalletPresenter for the first page. Results come back
 * through onConsumeRecords, which replaces the list on page 1 and appends on later pages. pageNum
 * is the shared cursor: the listeners set or advance it before each request, and failure paths
 * roll it back.
 */
package com.gardavia.module_user.ui.member

import android.view.View
import android.widget.LinearLayout
import app.module.user.R
import app.presenter3.WalletPresenter
import app.user.mvp.view.WalletView
import com.gardavia.module_base.bean.v2.ConsumeRecord
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RechargeRecord
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.adapter.ConsumeRecordAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ConsumeRecordActivity : BaseUserMvpActivity<WalletPresenter>(), WalletView {

    /**
     * Filled from the "Balance" intent extra by the injector; when non-null it is handed to the
     * adapter as its keyword before the adapter is attached.
     */
    @JvmField
    var balance: String?=null
    private var emptyLayout: LinearLayout? = null

    override fun initPresenter() {
        buildComponent().injectConsumeRecordActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.rechargerecord
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        emptyLayout = findViewById(R.id.ll_empty_layout)
        //设置headerView
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black,false) {
            finish()
        }
        setHeaderTitle("消费记录")

        val recyclerRv: androidx.recyclerview.widget.RecyclerView = findViewById(R.id.record_recyclerRv)
        recyclerRv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        // The adapter must exist before requestRecords runs, since onConsumeRecords writes into it
        // and does nothing while it is null.
        adapter = ConsumeRecordAdapter(context)
        balance?.let {
            adapter?.setKeyword(it)
        }
        recyclerRv.adapter = adapter
        requestRecords()
        setupRefresh()
    }

    private var adapter: ConsumeRecordAdapter? = null
    /**
     * 1-based page index; each request asks for pageSize rows, ordered by id with isAsc set to
     * desc.
     */
    private var pageNum = 1
    private val pageSize = 10

    private fun updateEmptyView() {
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    private fun requestRecords() {
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["orderByColumn"] = "id"
        params["isAsc"] = "desc"
        val map = HashMap<String, Any>()
        presenter?.loadConsumeRecords(params, map)
    }

    private fun setupRefresh() {
        // After a 500 ms delay, load-more advances the page and requests it; finishLoadMore is
        // called right after the request is sent, not when its response arrives.
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout1).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout1).postDelayed({
                pageNum++
                requestRecords()
                it.finishLoadMore()
            }, 500)
        }
        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout1).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.mRefreshLayout1).postDelayed({
                pageNum = 1
                requestRecords()
                it.finishRefresh()
            }, 500)
        }
    }

    override fun showError(msg: String?) {
        // Undo a load-more advance so the next load-more retries the same page, e.g. a failure on
        // page 3 sets pageNum to 2 and the next load-more asks for 3 again; page 1 is never
        // lowered.
        if (pageNum > 1) pageNum--
        showShortToast(msg)
    }

    override fun onUserInfo(userInfoPlzResp: PlzResp<UserInfo>?) {

    }

    override fun onRechargeRecords(resp: PlzResp<PlzPageResp<RechargeRecord>>?) {
    }

    override fun onConsumeRecords(resp: PlzResp<PlzPageResp<ConsumeRecord>>?) {
        if (resp?.isSuccessful!!) {
            val items = resp.result?.rows
            // Page 1 comes from the first load or a refresh and replaces the list; higher pages
            // append to it.
            if (pageNum == 1) {
                adapter?.setItems(items)
            } else {
                adapter?.addItems(items)
            }
            // The empty view is only re-evaluated after a successful response.
            updateEmptyView()
        } else {
            if (pageNum > 1) pageNum--
            showShortToast(resp.message)
        }
    }
}
