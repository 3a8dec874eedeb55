/*
 * Shows the user's recycled rent-seek listings in a paged list and lets them restore one or many,
 * or delete one for good after a confirmation dialog. Presenter callbacks drive the data.
 * onRentPage gathers pages into seekInfos and hands that list to the adapter. Every successful
 * restore, delete or recycle resets pageNum to 1 and reloads. Selection lives on each
 * RentSeekInfo's isChoosed flag, and the select-all checkbox is recomputed from those flags. The
 * bottom reset bar only appears in edit mode.
 */
package com.gardavia.module_user.ui.release.rent

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.CfgDataCache
import app.util.AppUtils
import app.util.ViewUtils
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.StyleRes
import app.ids.ViewIds
import app.presenter3.RentSeekPresenter
import app.user.mvp.view.RentView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.dialog.CommonDialog
import com.gardavia.module_user.adapter.RentRecycleAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import kotlinx.android.synthetic.main.activity_rent_recycle.*
import org.greenrobot.eventbus.EventBus

class RentRecycleActivity : BaseUserMvpActivity<RentSeekPresenter>(), RentView,
    RentRecycleAdapter.RecycleActionListener {

    /**
     * Filled in by ARouter from the "type" extra and sent as the seekType condition in every page
     * request; stays 0 if the extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var seekType: Int = 0

    /**
     * 暂无数据
     */
    private var emptyLayout: LinearLayout? = null

    /**
     * 行业分类
     */
    private var industryList: List<CfgData>? = null

    private var adapter: RentRecycleAdapter? = null

    private var editMode = false//编辑模式
    private var seekInfos: MutableList<RentSeekInfo> = mutableListOf()
    /**
     * Rebuilt before each restore: either the single tapped row's id or every chosen row's id.
     */
    private var selectedIds: MutableList<String?>? = mutableListOf()

    /**
     * One-based page index; advanced by onRentPage while full pages keep arriving.
     */
    private var pageNum = 1
    private var pageSize = 10

    override fun initPresenter() {
        buildComponent().injectRentRecycleActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_rent_recycle
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        industryList= CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        setHeaderTitle("回收站")

        recycled_Rv.layoutManager = LinearLayoutManager(context)
        adapter = RentRecycleAdapter(context)
        // The industry config list is handed to the adapter before any rows arrive.
        adapter?.setConfigList(industryList)
        adapter?.setListener(this)
        recycled_Rv.adapter = adapter

        // The first page is requested as soon as the list is wired up.
        requestPage()
    }

    override fun initData2() {

        tv_reset.setOnClickListener {
            resetSelected()
        }

        all_checkBox.setOnClickListener {
            syncAllChoosed()
        }

        tv_more_oprea.setOnClickListener {
           toggleEditMode()
        }

    }

    override fun showError(errorMsg: String?) {
        showShortToast(errorMsg)
    }

    override fun onRentPage(response: PlzResp<PlzPageResp<RentSeekInfo>>?) {
        if (response?.isSuccessful!!) {
            val resultSeekInfos = response?.result?.rows
            // Page 1 replaces the list and later pages append. With pageSize 10 and 23 rows: page
            // 1 brings 10, page 2 brings 10, page 3 brings 3 and loading stops. With exactly 20
            // rows, page 3 comes back empty and stops the chain.
            if (pageNum == 1) seekInfos.clear()
            resultSeekInfos?.let { seekInfos.addAll(it) }
            adapter?.items = seekInfos
            updateEmptyView()
            // Recomputed after each page, because the appended rows can change whether every row
            // is chosen.
            all_checkBox.isChecked = isAllChoosed()
            // A full page may have more rows behind it: the next page is asked for and appended.
            if (resultSeekInfos?.size == pageSize) { pageNum += 1; requestPage() }
        } else {
            showShortToast(response?.message)
        }
    }

    override fun onRestored(response: PlzResp<*>?) {
        if (response?.isSuccessful!!) {
            showShortToast("操作成功")
            // Posts a Result with code 31 on the default EventBus so subscribers elsewhere can
            // react, then reloads from page 1.
            EventBus.getDefault().post(Result<Any>(31))
            pageNum = 1
            requestPage()
        } else {
            showShortToast(response?.message)
        }
    }

    override fun onDeleted(response: PlzResp<*>?) {

        if (response?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            requestPage()
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * A successful recycle refreshes the list the same way as restore and delete.
     */
    override fun onRecycled(response: PlzResp<*>?) {
        if (response?.isSuccessful!!) {
            pageNum = 1
            requestPage()
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * Single-row restore replaces any earlier selection with just this id. A row without an id
     * sends an empty list.
     */
    override fun onResetClick(view: View?, position: Int, seekInfo: RentSeekInfo?) {
        selectedIds?.clear()
        seekInfo?.id?.let { selectedIds?.add(it) }
        submitSelectedIds()
    }

    /**
     * Asks for confirmation first. Only on confirm is this row's id sent under the singular key
     * seekRentId, and the result arrives in onDeleted. The dialog is dismissed either way.
     */
    override fun onDeleteClick(view: View?, position: Int, seekInfo: RentSeekInfo?) {
       CommonDialog(
            context,
            StyleRes.dialog,
            object : CommonDialog.OnCloseListener {
               override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm) {
                        val params = HashMap<String, Any?>()
                        seekInfo?.id?.let { params["seekRentId"] = it }
                        presenter?.deleteSeekRents(params)
                    }
                   dialog?.dismiss()
                }
            })
            .setNegativeButton("取消")
            .setPositiveButton("确定")
            .setTitle("删除后不可恢复，确定删除？")
            .setSubmitTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
            .setCancelTextColor(ContextCompat.getColor(context, ColorRes.primaryText))
            .show()
    }

    override fun onCheckChanged(view: View, position: Int, ischoosed: Boolean) {
        // The adapter position is used as an index into seekInfos, so it relies on the adapter
        // showing this list in the same order.
        val model = seekInfos?.get(position)
        model?.isChoosed = ischoosed
        all_checkBox.isChecked = isAllChoosed()
    }

    // 提交已选中的 ID 列表
    private fun submitSelectedIds() {
        val params = HashMap<String, Any?>()
        // The same seekRentIds key carries both single-row and batch restores.
        selectedIds?.let { params["seekRentIds"] = it }
        presenter?.restoreSeekRents(params)
    }

    // 按全选框状态设置所有条目的选中状态
    private fun syncAllChoosed() {

        // Reads the checkbox after the click has already toggled it, then copies that state onto
        // every row.
        val isChecked = all_checkBox.isChecked
        seekInfos?.forEach { info -> info?.isChoosed = isChecked }

        // 刷新列表UI
        adapter?.notifyDataSetChanged()
    }

    // 是否全部选中
    private fun isAllChoosed(): Boolean {
        // An empty list counts as not all chosen, so the select-all box stays unchecked when
        // nothing is shown.
        if (seekInfos.isNullOrEmpty()) return false

        return seekInfos.all { it?.isChoosed!! }
    }

    private fun updateEmptyView(){
        // Uses the adapter's item count rather than seekInfos to decide whether the empty
        // placeholder shows.
        if (adapter?.itemCount == 0){
            emptyLayout?.visibility = View.VISIBLE
        }else{
            emptyLayout?.visibility = View.GONE
        }
    }

    private fun toggleEditMode() {
        // Edit mode shows the bottom bar that holds the reset action. The adapter is told the new
        // mode and fully rebound.
        if(editMode) {
            editMode = false
            rl_bottom_reset.visibility = View.GONE
        } else {
            editMode = true
            rl_bottom_reset.visibility = View.VISIBLE
        }

        adapter?.setEditMode(editMode)
        adapter?.notifyDataSetChanged()
    }

    private fun requestPage(){
        val params = HashMap<String, Any?>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        // The condition map filters by the current user, this screen's seekType and status 9.
        val condition = HashMap<String, Any?>()
        condition["userId"] = AppUtils.getUserId()
        condition["seekType"] = seekType
        condition["status"] = 9
        presenter?.loadRentSeekPage(params, condition)
    }


    /**
     * 重置
     * */
    private fun resetSelected() {
        // Repeated quick taps are ignored so one selection isn't submitted twice.
        if (ViewUtils.isFastClick()) return

        selectedIds?.clear()
        // Collects the ids of all chosen rows into selectedIds.
        val seekInfos = seekInfos.iterator()
        seekInfos.forEach {
            if (it?.isChoosed!!) {
                it?.id?.let { it1 ->selectedIds?.add(it1) }
            }
          }
         val ids =  selectedIds?.size!!
         // With nothing chosen, a toast is shown and no request is made.
         if(ids <= 0) {
            showShortToast("请至少选择一条数据")
            return
        }

        submitSelectedIds()
    }
}
