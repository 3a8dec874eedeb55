/*
 * Lists the current user's cooperation entries of one cooperationType with status 9, lets the user
 * restore them singly or in bulk, and deletes single entries after a confirmation dialog. initView
 * builds the adapter and asks the presenter for page 1, and onCoopPage appends each page. In edit
 * mode, checkboxes set isChoosed on the loaded CoopInfoV2 items, and the header checkbox is kept
 * in sync with them. Restores go through selectedIds and requestRecycle. On success, every result
 * callback resets paging to 1 and reloads, which rebuilds the whole list.
 */
package com.gardavia.module_user.ui.release.cooperation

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
import app.cache.CfgDataCache
import app.util.AppUtils
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.StyleRes
import app.ids.ViewIds
import app.presenter3.CoopPresenter
import app.user.mvp.view.CooperationView
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.adapter.CooperationRecycleAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import org.greenrobot.eventbus.EventBus

class CooperationRecycleActivity : BaseUserMvpActivity<CoopPresenter>(), CooperationView, CooperationRecycleAdapter.CooperationActionListener {
    private var emptyLayout: LinearLayout? = null
    private var skillConfigs: List<CfgData>? = null
    private var adapter: CooperationRecycleAdapter? = null
    /**
     * Set before each restore request. onRestored posts one EventBus Result(18) and then clears
     * it.
     */
    private var refreshAfterSave: Boolean = false
    /**
     * Starts false. It drives both the bottom action bar's visibility and the adapter's select
     * mode.
     */
    private var inEditMode: Boolean = false
    @JvmField
    var cooperationType = 1
    /**
     * One-based page index. Every successful restore or delete sets it back to 1.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 10
    /**
     * Holds the rows of all pages loaded so far. The chosen flags live on these items and are read
     * by position.
     */
    private var coopList: MutableList<CoopInfoV2> = mutableListOf()
    /**
     * Ids for the next restore request. They are rebuilt before each request.
     */
    private var selectedIds: MutableList<String> = mutableListOf()

    override fun getLayoutId() = LayoutRes2.activity_cooperation_recycle

    override fun initPresenter() = buildComponent().injectCooperationRecycleActivity(this)

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        skillConfigs = CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("回收站")
        val rvList = findViewById<RecyclerView>(ViewIds.recycled_Rv)
        rvList.layoutManager = LinearLayoutManager(context)
        adapter = CooperationRecycleAdapter(context)
        adapter?.setListType(cooperationType)
        adapter?.setCfgList(skillConfigs)
        adapter?.setSelectMode(inEditMode)
        adapter?.setListener(this)
        rvList.adapter = adapter

        // Results arrive asynchronously in onCoopPage.
        loadPage()
    }

    override fun initData2() {
        findViewById<TextView>(ViewIds.tv_more_oprea).setOnClickListener { toggleEditMode() }
        //全选
        val allCheckBox = findViewById<CheckBox>(ViewIds.all_checkBox)
        // A click listener, not a change listener, so setting isChecked from code elsewhere does
        // not run selectAllItems.
        allCheckBox.setOnClickListener { selectAllItems() }
        // deleteSelected sends the chosen ids to restoreBusinesses.
        findViewById<TextView>(ViewIds.tv_reset).setOnClickListener { deleteSelected() }
    }

    override fun onRestored(data: PlzResp<*>?) {
        if (data!!.isSuccessful) {
            showShortToast("操作成功")
            // Both the single-row restore in onResetClick and the bulk restore set this flag. The
            // flag is cleared before posting so a later success does not post again.
            if (refreshAfterSave) {
                refreshAfterSave = false
                EventBus.getDefault().post(Result<Any>(18))
            }
            // After a restore from page 3, for example, this goes back to 1, and the next
            // onCoopPage clears the list before refilling it.
            pageNum = 1
            loadPage()
        } else {
            showShortToast(data.message)
        }
    }

    /**
     * Replaces any earlier selection with this row alone. A row with a null id sends an empty
     * list.
     */
    override fun onResetClick(v: View, position: Int, data: CoopInfoV2?) {
        refreshAfterSave = true
        selectedIds.clear()
        data?.id?.let { selectedIds.add(it) }
        requestRecycle()
    }

    override fun onRecycled(response: PlzResp<*>?) {
        if (response?.isSuccessful == true) {
            showShortToast("操作成功")
            pageNum = 1
            loadPage()
        } else {
            showShortToast(response!!.message)
        }
    }

    /**
     * position indexes coopList directly, so adapter order must match coopList order.
     */
    override fun onCheckedChange(v: View, position: Int, isChecked: Boolean) {
        coopList[position].isChoosed = isChecked
        val allCheckBox = findViewById<CheckBox>(ViewIds.all_checkBox)
        allCheckBox.isChecked = isAllChosen()
    }

    override fun onDeleted(response: PlzResp<*>?) {
        if (response?.isSuccessful == true) {
            showShortToast("操作成功")
            pageNum = 1
            loadPage()
        } else {
            showShortToast(response!!.message)
        }
    }

    /**
     * With 23 rows the pages return 10, 10 and 3 rows. The 3-row page is short, so chaining stops
     * with pageNum at 3. With exactly 20 rows, a third request returns 0 rows and stops the chain.
     */
    override fun onCoopPage(response: PlzResp<PlzPageResp<CoopInfoV2>>?) {
        if (response?.isSuccessful == true) {
            val rows = response.result?.rows
            if (pageNum == 1) {
                coopList.clear()
            }
            // Null rows leave the list as it was, but the adapter and views are still refreshed.
            rows?.let { coopList.addAll(rows) }
            adapter?.setItems(coopList)
            updateEmptyView()
            // Recomputed because appended rows can change whether every row is chosen.
            findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = isAllChosen()
            // A full page may have more rows behind it: the next page is asked for and appended.
            if (rows?.size == pageSize) { pageNum += 1; loadPage() }
        } else {
            showShortToast(response!!.message)
        }
    }

    override fun showError(errorMessage: String) {
        showShortToast(errorMessage)
    }

    /**
     * The row's businessId is sent only on confirm, and the dialog is dismissed either way. The
     * outcome arrives in onDeleted.
     */
    override fun onDeleteClick(v: View, position: Int, data: CoopInfoV2?) {
        CommonDialog(context, StyleRes.dialog,
                object : CommonDialog.OnCloseListener {
                    override fun onClick(
                            dialog: Dialog?,
                            confirm: Boolean
                    ) {
                        if (confirm) {
                            val params = HashMap<String, Any>()
                            data?.id?.let { params["businessId"] = it }
                            presenter?.deleteBusinesses(params)
                        }
                        dialog?.dismiss()
                    }
                }).setNegativeButton("取消").setPositiveButton("确定")
                .setTitle("删除后不可恢复，确定删除？")
                .setSubmitTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
                .setCancelTextColor(ContextCompat.getColor(context, ColorRes.primaryText)).show()
    }

    private fun requestRecycle() {
        val params = HashMap<String, Any>()
        // The list object itself is passed as the value, not a copy made here.
        params["businessIds"] = selectedIds
        presenter?.restoreBusinesses(params)
    }

    /**
     * Rows with a null id are skipped. If nothing is chosen, a toast is shown and no request is
     * made.
     */
    private fun deleteSelected() {
        selectedIds.clear()
        for (data in coopList) {
            if (data.isChoosed) {
                data.id?.let { selectedIds.add(it) }
            }
        }
        if (selectedIds.size <= 0) {
            showShortToast("请至少选择一条数据")
            return
        }
        refreshAfterSave = true
        requestRecycle()
    }

    private fun selectAllItems() {
        for (data in coopList) {
            // Reads the header box after the click has already toggled it. The same value is
            // written to every row, then the whole adapter is redrawn.
            data.isChoosed = findViewById<CheckBox>(ViewIds.all_checkBox).isChecked
        }
        adapter?.notifyDataSetChanged()
    }

    private fun isAllChosen(): Boolean {
        // An empty list counts as not all chosen, so the header box stays unchecked when there are
        // no rows.
        if (coopList.size > 0) {
            for (data in coopList) {
                if (!data.isChoosed) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    private fun updateEmptyView() {
        // If the adapter is null, itemCount is null rather than 0, so the empty view is hidden.
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Chosen flags are not cleared here, so selections survive leaving and re-entering edit mode.
     */
    private fun toggleEditMode() {
        if (inEditMode) {
            inEditMode = false
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.GONE
        } else {
            inEditMode = true
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.VISIBLE
        }
        adapter?.setSelectMode(inEditMode)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Paging values and query filters go to the presenter as two separate maps. Ordering, user and
     * status 9 are fixed, and only cooperationType and pageNum vary.
     */
    private fun loadPage() {
        val pageParams = HashMap<String, Any>()
        pageParams["pageSize"] = pageSize
        pageParams["pageNum"] = pageNum

        val queryParams = HashMap<String, Any>()
        queryParams["orderByColumn"] = "id"
        queryParams["cooperationType"] = cooperationType
        queryParams["userId"] = AppUtils.getUserId()
        queryParams["status"] = 9

        presenter?.loadCoopPage(pageParams, queryParams)
    }

}
