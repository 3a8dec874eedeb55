/*
 * Shows a paged list of handling results. initView sets up the header and list, then requests page
 * 1 through the injected presenter, which answers through onHandingPage. pageNum is the shared
 * state: pull-to-refresh sets it back to 1, load-more increments it, and onHandingPage reads it to
 * decide whether the returned rows replace or extend the adapter's items. After each successful
 * page, the empty layout is shown or hidden based on the adapter's item count.
 */
package com.gardavia.module_user.ui.outofrule

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.HandingListPresenter
import app.user.mvp.view.HandingView
import com.gardavia.module_base.adapter.HandingResultAdapter
import com.gardavia.module_base.bean.v2.HandingResult
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @description: 处理结果页
 */
class HandingResultActivity: BaseUserMvpActivity<HandingListPresenter>(), HandingView {

    /**
     * Created in initView and null until then, so every use goes through a safe call.
     */
    private var adapter: HandingResultAdapter? = null
    /**
     * One-based page index; the value 1 is what makes a response replace the list instead of
     * appending to it.
     */
    private var pageNum =  1
    private var pageSize =  10
    private var emptyLayout: LinearLayout? = null
    /**
     * requestData calls the presenter through a safe call, so if injection has not run, the
     * request is silently skipped.
     */
    override fun initPresenter() {
        buildComponent().injectHandingResultActivity(this)
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_handing_result
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById<LinearLayout>(ViewIds.ll_empty_layout)
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black,false) { finish()
        }
        setHeaderTitle("处理结果")
        val rv = findViewById<RecyclerView>(ViewIds.result_Rv)
        rv.layoutManager = LinearLayoutManager(context)
        adapter = HandingResultAdapter(context)
        findViewById<RecyclerView>(ViewIds.result_Rv).adapter = adapter
        requestData()
    }

    /**
     * If the adapter is null, its item count is null and does not equal 0, so the empty layout is
     * hidden.
     */
    private fun updateEmptyView() {
        if (adapter?.itemCount == 0){
            emptyLayout?.visibility = View.VISIBLE
        }else{
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Sends the paging options plus a fixed bizType filter of 11; for example, after two
     * load-mores the options are pageNum 3 and pageSize 10.
     */
    private fun requestData() {
        val options = HashMap<String, Any>()
        options["pageNum"] = pageNum
        options["pageSize"] = pageSize
        val query = HashMap<String, Any>().apply {
            put("bizType", 11)
        }
        presenter?.loadHandingPage(options,query)
    }

    /**
     * On failure, the server message is toasted and both the list and pageNum are left as they
     * are.
     */
    override fun onHandingPage(resp: PlzResp<PlzPageResp<HandingResult>>?) {
        if (resp?.isSuccessful!!) {
            val list = resp?.result?.rows
            if (pageNum == 1) {
                adapter?.setItems(list)
            } else {
                adapter?.addItems(list)
            }
            updateEmptyView()
        } else {
            showToast(resp?.message)
        }
    }

    override fun initData2() {
        // Both handlers change pageNum inside the 500 ms delayed block and before requesting, so
        // onHandingPage sees the new value; finish is called as soon as the request is sent, not
        // when data arrives.
        findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    pageNum++
                    requestData()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    pageNum = 1
                    requestData()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }
}
