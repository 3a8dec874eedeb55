/*
 * Shows the current user's shops that have status 9 under the title "回收站", loaded page by page
 * into a RecyclerView, and lets the user restore them one at a time or in a batch, or delete one
 * after a confirm dialog. initView sets up the adapter and asks the presenter for page 1. The
 * presenter answers through onShopList, which appends the page and keeps requesting pages while
 * they come back full. Selection state is stored in each ShopInfo.isChoosed inside shopList, and
 * the header checkbox is recomputed from that list. A successful restore or delete resets pageNum
 * to 1 and reloads the list.
 */
package com.gardavia.module_user.ui.release.business

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.user.mvp.view.BatchShopView
import app.presenter3.ShopPresenter
import app.util.AppUtils
import app.util.ViewUtils
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.StyleRes
import app.ids.ViewIds

import com.gardavia.module_base.bean.v2.BatchResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.adapter.BusinessRecycleAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity

import org.greenrobot.eventbus.EventBus

/**
 * ShopPresenter results arrive through the BatchShopView callbacks, and row clicks come from the
 * adapter through ShopRecycleListener.
 */
class BusinessRecycleActivity : BaseUserMvpActivity<ShopPresenter>(), BatchShopView,
    BusinessRecycleAdapter.ShopRecycleListener {
    @JvmField
    var infoType: Int = 1
    private var emptyLayout: LinearLayout? = null
    override fun getLayoutId(): Int {
        return LayoutRes2.activity_business_recycle;
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        setHeaderIcon(
            Constant.Position.LEFT,
            DrawableIds.ic_back_black,
            false,
            View.OnClickListener { finish() })
        setHeaderTitle("回收站")

        val recycledRv = findViewById<RecyclerView>(ViewIds.recycled_Rv)
        recycledRv.layoutManager = LinearLayoutManager(context)
        adapter = BusinessRecycleAdapter(context)
        adapter?.setListener(this)
        // isEditMode is still false at this point, so the adapter starts in normal mode.
        adapter?.setEditMode(isEditMode)

        adapter?.setRentMode(infoType)

        recycledRv.adapter = adapter

        // pageNum is 1 here, so this first request also clears shopList when its answer arrives.
        loadRecycledList()
    }

    private var adapter: BusinessRecycleAdapter? = null

    /**
     * 标记位，用于标记是否为批量操作模式
     */
    private var isEditMode = false
    override fun initData2() {

        val moreOp = findViewById<TextView>(ViewIds.tv_more_operation)
        moreOp.setOnClickListener {
            //多操作
            toggleEditMode()
        }

        findViewById<CheckBox>(ViewIds.all_checkBox).setOnClickListener {
            selectAllItems()
        }

        val resetTv = findViewById<TextView>(ViewIds.tv_reset)
        resetTv.setOnClickListener {
            batchDelete()
        }

    }

    /**
     * 切换批量操作模式
     */
    private fun toggleEditMode() {
        // The flag is flipped, the bottom bar is shown only in edit mode, and notifyDataSetChanged
        // rebinds every row so the adapter's new mode shows at once.
        isEditMode = !isEditMode
        val bottomRl = findViewById<RelativeLayout>(ViewIds.rl_bottom_reset)
        bottomRl.visibility = if (isEditMode) View.VISIBLE else View.GONE
        adapter?.setEditMode(isEditMode)
        adapter?.notifyDataSetChanged()
    }

    /**
     * pageNum is 1-based and grows by one for each full page received.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Holds every loaded page in order. The adapter is given this list, and row indexes from the
     * adapter are looked up in it.
     */
    private var shopList: MutableList<ShopInfo> = ArrayList()

    /**
     * 获取回收站列表
     *
     */
    private fun loadRecycledList() {
        val search = HashMap<String, Any>()
        search["pageSize"] = pageSize
        search["pageNum"] = pageNum
        val searchObj = HashMap<String, Any>()
        searchObj["orderByColumn"] = "id"
        // For example, infoType 2 from the intent sends infoType 3 in the query.
        if (infoType == 1) {
            searchObj["infoType"] = 1
        } else {
            searchObj["infoType"] = 3
        }

        searchObj["userId"] = AppUtils.getUserId()
        searchObj["status"] = 9
        presenter?.requestShopList(search, searchObj)
    }

    override fun initPresenter() {
        buildComponent().injectBusinessRecycleActivity(this);
    }

    override fun showError(msg: String?) {
        showShortToast(msg)
    }

    override fun onShopList(resp: PlzResp<ShopListResp>?) {
        if (resp?.isSuccessful!!) {
            val rows = resp?.result?.rows
            // Page 1 replaces the old contents, so stale rows are dropped after a reload. Later
            // pages append.
            if (pageNum == 1) {
                shopList.clear()
            }
            rows?.let {
                shopList.addAll(rows)
            }
            // Example: with 25 matching rows and pageSize 10, pages 1 and 2 each return 10 rows
            // and trigger the next request. Page 3 returns 5 rows and ends the chain, leaving 25
            // items. The adapter and the empty view are refreshed after every page.
            adapter?.setItems(shopList)
            updateEmptyView()
            findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = isAllChosen()
            // A full page may have more rows behind it: the next page is asked for and appended.
            if (rows?.size == pageSize) { pageNum += 1; loadRecycledList() }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onBatchResult(resp: PlzResp<BatchResp>?) {
    }

    override fun onDeleteClick(view: View, position: Int, info: ShopInfo?) {
        // The request is sent only on confirm. The dialog is dismissed for either button.
        val dialog = CommonDialog(
            context, StyleRes.dialog,
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm) {
                        //确定单删
                        val search = HashMap<String, Any>()

                        info?.id?.let {
                            search["storeId"] = it
                        }
                        presenter?.deleteStores(search)
                    }
                    dialog?.dismiss()
                }
            })

        dialog.setNegativeButton("取消").setPositiveButton("确定").setTitle("删除后不可恢复，确定删除？")
            .setSubmitTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.baseColor
                )
            ).setCancelTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.primaryText
                )
            ).show()
    }

    override fun onCheckChanged(view: View, index: Int, isChecked: Boolean) {
        // The adapter's index is used directly as a position in shopList, so it relies on the
        // adapter showing shopList in the same order.
        val shopInfo = shopList.get(index)
        shopInfo?.isChoosed = isChecked
        val allCheckBox = findViewById<CheckBox>(ViewIds.all_checkBox)
        //重新判断全选
        allCheckBox.isChecked = isAllChosen()
    }

    /**
     * 判断是否全选
     */
    private fun isAllChosen(): Boolean {
        // An empty list counts as not all chosen, so the header checkbox is cleared when nothing
        // is loaded.
        if (shopList.size > 0) {
            for (product in shopList) {
                if (!product.isChoosed!!) {
                    return false
                }
            }
            return true
        } else {
            return false
        }

    }

    /**
     * 全选
     */
    private fun selectAllItems() {
        // The click has already toggled the header checkbox, so its new state is copied into every
        // item. Checking it selects all, and unchecking it clears all.
        for (product in shopList) {
            product.isChoosed = findViewById<CheckBox>(ViewIds.all_checkBox).isChecked
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 选中的店铺id
     */
    private var selectedStoreIds = mutableListOf<String>()
    private fun batchDelete() {
        // Repeated taps in quick succession are ignored.
        if (ViewUtils.isFastClick()) {
            return
        }
        // The ids are rebuilt from scratch on each tap. Chosen items with a null id are skipped.
        selectedStoreIds.clear()
        for (product in shopList) {
            if (product.isChoosed!!) {
                //找到选中的id,加入列表
                product.id?.let {
                    selectedStoreIds.add(it)
                }
            }
        }
        // With nothing chosen, the user gets a toast and no request is sent.
        if (selectedStoreIds.size <= 0) {
            showShortToast("请至少选择一条数据")
            return
        }
        // The collected ids are sent to restoreStores, so this button restores the chosen stores.
        submitSelectedStores()
    }

    /**
     * 提交选中店铺
     */
    private fun submitSelectedStores() {
        val search = HashMap<String, Any>()
        search["storeIds"] = selectedStoreIds
        presenter?.restoreStores(search)

    }

    //恢复
    override fun onResetClick(view: View, position: Int, info: ShopInfo?) {
        // A single restore reuses selectedStoreIds, replacing any earlier batch selection with
        // just this item's id.
        selectedStoreIds.clear()
        info?.id?.let {
            selectedStoreIds.add(it)
        }
        submitSelectedStores()
    }

    override fun onRestored(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            // Only a successful restore posts a Result with code 17 on the default EventBus.
            // Deletion posts nothing. Both then reload from page 1.
            EventBus.getDefault().post(Result<Any>(17))
            pageNum = 1
            loadRecycledList()
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onDeleted(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            // Reloading from page 1 clears shopList, so the deleted row disappears once the first
            // page arrives.
            loadRecycledList()
        } else {
            showShortToast(resp?.message)
        }
    }


    /**
     * 更新空布局
     */
    private fun updateEmptyView() {
        // If adapter is null, the comparison is false and the empty layout stays hidden.
        val result = adapter?.itemCount == 0
        if (result) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }
}
