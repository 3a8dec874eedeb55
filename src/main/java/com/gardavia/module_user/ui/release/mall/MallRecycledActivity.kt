/*
 * Shows the current user's shops, loaded page by page through the injected presenter with a fixed
 * filter, and lets the user restore or delete them. Every loaded row sits in shopList, and each
 * row's isChoosed flag holds its selection; the row checkboxes, the select-all box and
 * submitSelected all read or write those flags. Edit mode shows the bottom bar and switches the
 * adapter into select mode. After a successful recycle or delete callback, pageNum goes back to 1
 * and the list reloads from the start.
 */
package com.gardavia.module_user.ui.release.mall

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

import app.util.AppUtils
import app.util.ViewUtils
import app.core.user.R
import app.presenter3.ShopPresenter2
import app.user.mvp.view.ShopView

import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.adapter.MallRecycledAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity

import org.greenrobot.eventbus.EventBus

class MallRecycledActivity : BaseUserMvpActivity<ShopPresenter2>(), ShopView, MallRecycledAdapter.ItemActionListener {
    private var emptyLayout: LinearLayout? = null // 空布局
    private var adapter: MallRecycledAdapter? = null
    /**
     * Starts false, so the adapter built in initView begins out of select mode.
     */
    private var editMode = false // 是否编辑状态
    /**
     * Rows pile up here across pages and are cleared only when a page-1 response arrives; the
     * adapter receives this same list through setItems.
     */
    private var shopList: MutableList<ShopInfo> = ArrayList()
    /**
     * 重置选中
     */
    private var selectedIds: MutableList<String> = ArrayList()
    /**
     * One-based page number sent with each request; onShopList advances it after a full page, and
     * the recycle and delete callbacks reset it.
     */
    private var pageNum = 1
    /**
     * Also the test for fetching more: 10 rows back means page 2 is requested, while 7 rows back
     * ends the chain.
     */
    private var pageSize = 10

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initPresenter() {
        // The presenter is always called through ?., so a request made before injection sets it is
        // skipped.
        buildComponent().injectMallRecycledActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(R.id.ll_empty_layout)
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) {
            finish()
        }
        setHeaderTitle("回收站")
        findViewById<RecyclerView>(R.id.recycled_Rv).run {
            layoutManager = LinearLayoutManager(this@MallRecycledActivity.context)
            // Inside run, a bare adapter means the RecyclerView's own property, so the activity's
            // field is named with the qualified this.
            this@MallRecycledActivity.adapter = MallRecycledAdapter(this@MallRecycledActivity.context).apply {
                selectMode = editMode
                listener = this@MallRecycledActivity
            }
            adapter = this@MallRecycledActivity.adapter
        }
        // The first request uses pageNum 1 and fills the list from empty.
        loadShopList()
    }

    override fun initData2() {

        findViewById<CheckBox>(R.id.all_checkBox).run {
            setOnClickListener {
                toggleAllItems()
            }
        }

        findViewById<TextView>(R.id.tv_reset).run {
            setOnClickListener {
                // Stops repeated taps from sending the same request twice.
                if (ViewUtils.isFastClick()) return@setOnClickListener
                submitSelected()
            }
        }

        findViewById<TextView>(R.id.tv_more_oprea).run {
            setOnClickListener {
                toggleEditMode()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mall_recycled
    }

    /**
     * 编辑模式
     */
    private fun toggleEditMode() {
        if (editMode) {
            editMode = false
            findViewById<RelativeLayout>(R.id.rl_bottom_reset).visibility = View.GONE
        } else {
            editMode = true
            findViewById<RelativeLayout>(R.id.rl_bottom_reset).visibility = View.VISIBLE
        }
        // The adapter has to be told about the new mode and redrawn, or the rows keep their old
        // look.
        adapter?.selectMode = editMode
        adapter?.notifyDataSetChanged()
    }

    /**
     * 全选
     */
    private fun toggleAllItems() {
        // The click listener runs after the CheckBox has already flipped its own state, so copying
        // isChecked sets every row to the new value.
        for (shopInfo in shopList) {
            if (shopInfo != null) {
                val allCheckBox = findViewById<CheckBox>(R.id.all_checkBox)
                shopInfo.isChoosed = allCheckBox.isChecked
            }
        }
        adapter?.notifyDataSetChanged() // 刷新列表
    }

    /**
     * 全选点击判断
     */
    private fun isAllChosen(): Boolean {
        // An empty list counts as not all chosen, so the select-all box stays unchecked with no
        // rows; with three rows and one unchosen the result is false.
        if (shopList.size > 0) {
            for (shopInfo in shopList) {
                if (!shopInfo?.isChoosed!!) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * 选中提交重置
     */
    private fun submitSelected() {
        // The ids are rebuilt from the flags on each submit, and chosen rows with a null id are
        // left out.
        selectedIds.clear()
        for (shopInfo in shopList) {
            if (shopInfo?.isChoosed!!) {
                shopInfo.id?.let { selectedIds.add(it) }
            }
        }
        // With nothing chosen the user gets a toast and no request is sent.
        if (selectedIds.size <= 0) {
            showShortToast("请至少选择一条数据")
        } else {
            submitRecycle()
        }
    }

    override fun onCheckClick(view: View, position: Int, isCheck: Boolean) {
        // The row's flag is written first, then the select-all box is synced to match.
        shopList[position]?.isChoosed = isCheck
        // 检查是否全选
        findViewById<CheckBox>(R.id.all_checkBox).isChecked = isAllChosen()
    }

    override fun onResetClick(view: View, position: Int, shopInfo: ShopInfo?) {
        // A single-row reset replaces the shared id list but leaves the rows' isChoosed flags as
        // they are.
        selectedIds.clear()
        shopInfo?.id?.let { selectedIds.add(it) }
        submitRecycle()
    }

    override fun onDeleteClick(view: View, position: Int, shopInfo: ShopInfo?) {

        CommonDialog(context, R.style.dialog, object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog?, confirm: Boolean) {
                // Deletion runs only on confirm; the dialog is closed either way.
                if (confirm) {
                    val map = HashMap<String, Any>()
                    shopInfo?.id?.let {
                        map.put("storeId", it)
                    }
                    presenter?.deleteStores(map)
                }
                dialog?.dismiss()
            }
        }).setNegativeButton("取消")
                .setPositiveButton("确定")
                .setTitle("删除后不可恢复，确定删除？")
                .setSubmitTextColor(ContextCompat.getColor(context, R.color.baseColor))
                .setCancelTextColor(ContextCompat.getColor(context, R.color.primaryText))
                .show()
    }

    override fun onShopList(httpResult: PlzResp<ShopListResp>?) {
        if (httpResult?.isSuccessful!!) {
            val list: List<ShopInfo>? = httpResult.result?.rows
            // Only page 1 clears the old rows, so the rows of later pages are appended.
            if (pageNum == 1) {
                shopList.clear()
            }
            list?.let { shopList.addAll(it) }
            // updateEmptyView reads adapter.itemCount, so it must run after setItems.
            adapter?.setItems(shopList)
            // 空布局
            updateEmptyView()
            // Newly added rows can be unchosen, so the select-all box is checked again here.
            findViewById<CheckBox>(R.id.all_checkBox).isChecked = isAllChosen()
            // A full page may have more rows behind it: the next page is asked for and appended.
            if (list?.size == pageSize) { pageNum += 1; loadShopList() }
        } else {
            showShortToast(httpResult.message)
        }
    }

    override fun onRecycled(success: PlzResp<*>?) {
        if (success?.isSuccessful!!) {
            // Posts a Result with code 30 for other EventBus subscribers, then reloads from page
            // 1.
            EventBus.getDefault().post(Result<Any>(30))
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(success.message)
        }
    }

    override fun onRestored(success: PlzResp<*>?) {
    }

    override fun onDeleted(success: PlzResp<*>?) {
        if (success?.isSuccessful!!) {
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(success.message)
        }
    }


    override fun showError(msg: String) {
        showShortToast(msg)
    }

    /**
     * 显示或隐藏空的布局
     */
    private fun updateEmptyView() {
        // When the adapter is null, itemCount is null, the comparison is false, and the empty
        // layout is hidden.
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    private fun loadShopList() {
        // Paging values and filter values go to the presenter as two separate maps.
        val map = HashMap<String, Any>()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        val map2 = HashMap<String, Any>()
        map2["orderByColumn"] = "id" //排序字段
        map2["infoType"] = 2
        map2["userId"] = AppUtils.getUserId()
        map2["status"] = 9
        presenter?.loadShopList(map, map2)
    }

    /**
     * Sends the current selectedIds list under the key storeIds.
     */
    private fun submitRecycle() = presenter?.restoreStores(HashMap<String, Any>().apply {
        put("storeIds", selectedIds)
    })
}
