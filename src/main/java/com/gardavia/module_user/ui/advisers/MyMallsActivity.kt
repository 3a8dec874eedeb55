/*
 * Lists the adviser's malls page by page, with pull-to-refresh and load-more, and lets the user
 * open a mall that is not yet open. loadMallPage sends the current pageNum and a fixed status
 * filter to the presenter. onAdviserPage then replaces mallList on page 1 or appends to it, and
 * updates the empty view. Tapping an item whose isOpen is 0 remembers it in selectedState and
 * shows a confirm dialog; confirming sends its storeId to updateAdviser. onStringResult then
 * reloads page 1 and opens that mall's adviser screen, while items that are already open navigate
 * directly.
 */
package com.gardavia.module_user.ui.advisers

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.v2.MallAdviserState
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.R
import com.gardavia.module_user.adapter.MyShopMallsAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import app.presenter3.AdviserPresenter
import app.user.mvp.view.AdviserView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.HashMap

class MyMallsActivity : BaseUserMvpActivity<AdviserPresenter>(), AdviserView {

    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var adapter: MyShopMallsAdapter? = null

    /**
     * Accumulates rows across pages and is handed whole to the adapter after each page; it is
     * cleared only when a page-1 response arrives.
     */
    private val mallList = mutableListOf<MallAdviserState>()
    /**
     * 1-based page index: load-more increments it before loading, while refresh and a successful
     * status update reset it to 1.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Set when the dialog opens and never cleared, so each later successful status update
     * navigates to the last mall shown in the dialog.
     */
    private var selectedState: MallAdviserState? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(R.id.ll_empty_layout)
        emptyText = findViewById(R.id.tv_empty_text)

        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("我的商场")

        val recyclerView = findViewById<RecyclerView>(R.id.mMallReportsRv)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MyShopMallsAdapter(context)
        findViewById<RecyclerView>(R.id.mMallReportsRv).adapter = adapter

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MallAdviserState> {
            override fun onItemClick(view: View?, position: Int, data: MallAdviserState?) {
                if (data != null) {
                    val isOpen = data.isOpen()

                    // Only 0 counts as not open; any other value, e.g. 1, skips the dialog and
                    // navigates straight to the mall.
                    if (isOpen == 0) {
                        showOpenDialogFor(data)
                    } else {
                        navigateToInvestment(data)
                    }
                }
            }
        })

        // First load uses pageNum 1.
        loadMallPage()
    }

    override fun initData2() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After a 500 ms delay it requests the next page and ends the load-more animation
                // at once, without waiting for the response.
                findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed({
                    pageNum += 1
                    loadMallPage()
                    refreshLayout.finishLoadMore()
                }, 500L)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed({
                    pageNum = 1
                    loadMallPage()
                    refreshLayout.finishRefresh()
                }, 500L)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_my_shop_malls

    override fun initPresenter() {
        buildComponent().injectMyMallsActivity(this)
    }

    private fun loadMallPage() {
        // Page request: for example, the first load sends pageNum 1, pageSize 10, ordered by id
        // descending.
        val pageData: HashMap<String, Any> = HashMap()
        pageData["pageNum"] = pageNum
        pageData["pageSize"] = pageSize
        pageData["orderByColumn"] = "id"
        pageData["isAsc"] = "desc"

        val filterData: HashMap<String, Any> = HashMap()
        // The same status filter is sent with every page request.
        filterData["status"] = 5

        presenter?.loadAdvisers(pageData, filterData)
    }

    override fun onAdviserPage(payload: PlzResp<PlzPageResp<MallAdviserState>>?) {
        if (payload?.isSuccessful!!) {
            val data = payload.result?.rows
            // A null rows list leaves mallList unchanged but still updates the empty view.
            if (data != null) {
                // Page 1 replaces the list: a refresh after two pages of 10 clears 20 rows before
                // adding the new ones.
                if (pageNum == 1) {
                    mallList.clear()
                }
                mallList.addAll(data)
                adapter?.setItems(mallList)
            }
            updateEmptyView()
        } else {
            showShortToast(payload.message)
        }
    }

    override fun onStringResult(payload: PlzResp<String>?) {
        if (payload?.isSuccessful!!) {
            // Success reloads from page 1, then opens selectedState, the mall
            // confirmed in the dialog.
            showShortToast(payload.result)
            pageNum = 1
            loadMallPage()
            selectedState?.let { navigateToInvestment(it) }
        } else {
            showShortToast(payload.message)
        }
    }

    private fun showOpenDialogFor(data: MallAdviserState) {
        selectedState = data

        // The dialog is built anew on each tap that needs it, using the custom style and the
        // investment layout.
        val dialog = Dialog(context, R.style.custom_dialog2)
        dialog.setContentView(R.layout.dialog_investment_layout)

        val closeBtn = dialog.findViewById<ImageView>(R.id.iv_close_dialog)
        val confirmBtn = dialog.findViewById<TextView>(R.id.tv_now_go)

        closeBtn.setOnClickListener(DismissClickListener(dialog))
        // The dialog closes as soon as the request is sent; navigation waits until onStringResult
        // reports success.
        confirmBtn.setOnClickListener {
            updateMallStatus(data)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun navigateToInvestment(data: MallAdviserState) {
        ARouter.getInstance()
            .build("/module_user/Investment_Advisers")
            .withString("SHOP_ID", data.storeId)
            .withString("SHOP_TITLE", data.title)
            .navigation()
    }

    private fun updateMallStatus(data: MallAdviserState) {
        val payload: HashMap<String, Any> = HashMap()
        // A null storeId leaves the map empty, and it is still sent.
        data.storeId?.let { payload["storeId"] = it }
        presenter?.updateAdviser(payload)
    }

    private fun updateEmptyView() {
        // Reads the adapter's count after setItems, not mallList, to decide between the empty
        // message and the list.
        if (adapter?.itemCount == 0) {
            emptyText?.text = "暂无数据"
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Nested rather than inner, so it holds only the dialog it closes and no reference to the
     * activity.
     */
    private class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
}
