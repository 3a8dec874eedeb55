/*
 * Runs the screen where the signed-in user manages their own rent-seeking posts. Rows are loaded
 * page by page through RentSeekPresenter and come back in onRentPage. Three filter popups,
 * pull-to-refresh, load-more and every successful delete or recycle reset pageNum to 1 or step it
 * forward, then call loadSeekPage again. seekList holds the rows the adapter shows. Row
 * checkboxes, the select-all box and selectedIds work on that list, and adapter positions index
 * straight into it. One popupWindow field is shared by the header "more" menu and the per-row
 * operation menu, so only one of them can be open at a time.
 */
package com.gardavia.module_user.ui.release.rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.StyleRes
import app.ids.ViewIds
import app.cache.CfgDataCache
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.presenter3.RentSeekPresenter
import app.user.mvp.view.RentView
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.util.CfgDataUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.adapter.RentManageAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its adapter's ManageActionListener, so checkbox, promotion and operation clicks on rows
 * come back here with the row's position and data.
 */
class RentManageActivity : BaseUserMvpActivity<RentSeekPresenter>(), RentView, RentManageAdapter.ManageActionListener {

    /**
     * Created in initView. It is null before that, so every use goes through a safe call.
     */
    private var adapter: RentManageAdapter? = null
    /**
     * Holds whichever popup was built last, either the header menu or a row menu. Each builder
     * returns early while this one is still showing.
     */
    private var popupWindow: CommonPopupWindow? = null

    /**
     * Read once from CfgDataCache and handed to the adapter, which receives it as its config list.
     */
    private var industryCfgList: List<CfgData>? = null

    /**
     * Options for the house popup. The chosen option's sort value becomes the request's seekType.
     */
    private var houseFilters: List<FilterBean>? = null

    /**
     * Options for the type popup. The chosen option's sort value becomes the request's adType.
     */
    private var typeFilters: List<FilterBean>? = null

    /**
     * Options for the audit popup. A chosen sort of 0 leaves auditStatus out of the request.
     */
    private var auditFilters: List<FilterBean>? = null

    /**
     * Stays null until the user picks an option. loadSeekPage then falls back to the seekType
     * field.
     */
    private var selectedHouseFilter: FilterBean? = null

    /**
     * While null, loadSeekPage sends an adType of 0.
     */
    private var selectedTypeFilter: FilterBean? = null

    /**
     * While null, loadSeekPage sends no auditStatus.
     */
    private var selectedAuditFilter: FilterBean? = null
    /**
     * Cleared only when page 1 arrives, and appended to for later pages. The adapter is always
     * given this same list.
     */
    private var seekList: MutableList<RentSeekInfo> = ArrayList()
    /**
     * Rebuilt from scratch before each delete, either from the checked rows or from a single row.
     * It is then sent as seekRentIds.
     */
    private var selectedIds: MutableList<String> = ArrayList()

    // 1求租店铺，否则求租办公室
    private var seekType: Int = 1

    /**
     * Starts at 1. Load-more adds one to it, while refresh, filter changes and successful actions
     * set it back to 1.
     */
    private var pageNum: Int = 1
    /**
     * Fixed at 10 rows. For example, pageNum 3 asks for the third block of 10.
     */
    private var pageSize: Int = 10
    /**
     * Mirrors whether the bottom bar is visible and is passed to the adapter as its edit mode.
     */
    private var bottomResetVisible = false

    private var mllEmpty: LinearLayout? = null

    /**
     * Sets up the header, the list and the adapter, then requests page 1 with no filters chosen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mllEmpty = findViewById(ViewIds.ll_empty_layout)
        industryCfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        houseFilters = PublishDataMapper.getShopOfficeFilters()
        typeFilters = PublishDataMapper.getPromotionStatusFilters()
        auditFilters = PublishDataMapper.getAuditStatusFilters()

        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("求租信息管理")
        setHeaderIcon(Constant.Position.RIGHT, DrawableIds.ic_black_more, false, View.OnClickListener {
            showMorePopup(it)
        })
        findViewById<RecyclerView>(ViewIds.rent_Rv).layoutManager = LinearLayoutManager(context)
        adapter = RentManageAdapter(context)
        adapter?.setConfigList(industryCfgList)
        adapter?.setListener(this)
        findViewById<RecyclerView>(ViewIds.rent_Rv).adapter = adapter

        //点击item跳转
        adapter?.setItemClickListener { _, _, info ->
            if (info?.seekType == 1) {
                // A seekType of exactly 1 picks the shop source. Any other value, including a null
                // info, takes the office branch with a possibly null id.
                RouteNavigator.openRentShopPromotion("PUBLISHER_FROM_RENT_SHOP", info.id)
            } else {
                RouteNavigator.openRentShopPromotion("PUBLISHER_FROM_RENT_OFFICE", info?.id)
            }
        }

        // pageNum is still 1 here, so this is the first page with default filters.
        loadSeekPage()
    }

    override fun initData2() {
        // Batch delete only uses rows whose isChoosed flag is already set, whether by the row
        // boxes or by select-all.
        findViewById<TextView>(ViewIds.tv_mall_del).setOnClickListener {
            confirmDelete()
        }
        findViewById<CheckBox>(ViewIds.all_checkBox).setOnClickListener {
            updateAllChosen()
        }

        // Each filter header opens its own popup. Picking an option there resets paging and
        // reloads.
        findViewById<RelativeLayout>(ViewIds.rl_filter_house).setOnClickListener {
            showHouseFilterPopup()
        }
        findViewById<RelativeLayout>(ViewIds.rl_filter_type).setOnClickListener {
            showTypeFilterPopup()
        }
        findViewById<RelativeLayout>(ViewIds.rl_filter_filter).setOnClickListener {
            showAuditFilterPopup()
        }
        findViewById<RelativeLayout>(ViewIds.rl_filter_more).setOnClickListener {
            toggleBottomReset()
        }
        // Both handlers wait 500 ms before acting. The finish call comes right after the request
        // is sent, not when its result arrives.
        findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    // The page number moves forward before the request. If that page fails,
                    // onRentPage steps it back.
                    pageNum++
                    loadSeekPage()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                    // Page 1 makes onRentPage replace seekList instead of appending to it.
                    pageNum=1
                    loadSeekPage()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }

    /**
     * Builds two maps. params carries the paging, and bodyMap carries userId and the filters. For
     * example, with no filters picked on page 2 it sends pageNum 2, pageSize 10, seekType from the
     * field (1 at start), adType 0 and status 0.
     */
    private fun loadSeekPage() {
        val params = HashMap<String, Any?>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        val bodyMap = HashMap<String, Any?>()
        bodyMap["userId"] = AppUtils.getUserId()
        // When a house option is picked, its sort wins. The field fallback matters only before the
        // first pick, since picking also copies sort into seekType.
        selectedHouseFilter?.let {
            bodyMap["seekType"] = it.sort
        } ?: run {
            bodyMap["seekType"] = seekType
        }
        selectedTypeFilter?.let {
            bodyMap["adType"] = it.sort
        } ?: run {
            bodyMap["adType"] = 0
        }
        // status is sent as 0 on every request, whatever filter is chosen.
        bodyMap["status"] = 0
        selectedAuditFilter?.let {
            // An audit option whose sort is 0 sends no auditStatus key, so that filter drops out.
            if (it.sort != 0)
                bodyMap["auditStatus"] = it.sort
        }

        presenter?.loadRentSeekPage(params, bodyMap)
    }

    /**
     * Collects the ids of checked rows and deletes them in one request. With none checked, it only
     * shows a toast.
     */
    private fun confirmDelete() {
        // A repeat tap that ViewUtils.isFastClick flags does nothing.
        if (ViewUtils.isFastClick()) {
            return
        }
        selectedIds.clear()
        for (info in seekList) {
            // Rows with a null id are skipped even when checked.
            if (info.isChoosed!!) {
                info.id?.let { it1 -> selectedIds.add(it1) }
            }
        }
        if (selectedIds.size > 0) {
            deleteSelectedSeeks()
        } else {
            showShortToast("请至少选择一条数据")
        }
    }

    /**
     * The header is shown in the highlight colour and the out icon while the popup is open.
     * onDismiss restores the table colour and the in icon.
     */
    private fun showAuditFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(context, auditFilters, findViewById<RelativeLayout>(ViewIds.rl_filter_filter),
                object : PopupHelper.FilterListener {
                    override fun onItemClick(view: View?, position: Int, bean: FilterBean?) {
                        // A null bean clears the selection without a reload or a label change. The
                        // next load then sends no auditStatus.
                        selectedAuditFilter = bean
                        selectedAuditFilter?.let {
                            findViewById<TextView>(ViewIds.tv_filter_filter).text = bean?.name
                            pageNum = 1
                            loadSeekPage()
                        }

                    }

                    override fun onDismiss(isOriginalItem: Boolean) {
                        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_in)
                    }
                })
    }

    /**
     * Works like the audit popup but for the house filter, and it also changes seekType.
     */
    private fun showHouseFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_house).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_house).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(context, houseFilters, findViewById<RelativeLayout>(ViewIds.rl_filter_house),
                object : PopupHelper.FilterListener {
                    override fun onItemClick(view: View?, position: Int, bean: FilterBean?) {
                        selectedHouseFilter = bean
                        selectedHouseFilter?.let {
                            // Keeping seekType in step means the recycle-bin route in
                            // showMorePopup opens with the same type as the list.
                            seekType = it.sort!!
                            findViewById<TextView>(ViewIds.tv_filter_house).text = selectedHouseFilter?.name

                            pageNum = 1
                            loadSeekPage()

                        }
                    }

                    override fun onDismiss(isOriginalItem: Boolean) {
                        findViewById<TextView>(ViewIds.tv_filter_house).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                        findViewById<ImageView>(ViewIds.iv_filter_house).setImageResource(DrawableIds.shoprental_in)
                    }
                })
    }

    private fun showTypeFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_out)
        // Uses the full-width popup variant, unlike the other two filters.
        PopupHelper.showSortFilterFullPopup(context, typeFilters, findViewById<RelativeLayout>(ViewIds.rl_filter_type),
                object : PopupHelper.FilterListener {
                    override fun onItemClick(view: View?, position: Int, bean: FilterBean?) {
                        selectedTypeFilter = bean
                        selectedTypeFilter?.let {
                            // An option whose sort is 9 puts the header back to its fixed label
                            // instead of the option's name. The 9 is still sent as adType.
                            if (bean != null && bean?.sort == 9) {
                                findViewById<TextView>(ViewIds.tv_filter_type).text = "类型"
                            } else {
                                findViewById<TextView>(ViewIds.tv_filter_type).text = selectedTypeFilter?.name

                            }
                            pageNum = 1
                            loadSeekPage()
                        }
                    }

                    override fun onDismiss(isOriginalItem: Boolean) {
                        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_in)
                    }
                })
    }

    /**
     * Each call flips edit mode. It shows or hides the bottom bar with the delete and select-all
     * controls, and it passes the same flag to the adapter.
     */
    private fun toggleBottomReset() {
        if (bottomResetVisible) {
            bottomResetVisible = false
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.GONE
        } else {
            bottomResetVisible = true
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.VISIBLE
        }
        adapter?.setEditMode(bottomResetVisible)
        // A full redraw makes every visible row rebind with the new mode.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Copies the select-all box's current state onto every loaded row, then redraws them all.
     */
    private fun updateAllChosen() {
        for (info in seekList) {
            info?.let {
                it.isChoosed = findViewById<CheckBox>(ViewIds.all_checkBox).isChecked
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The map holds selectedIds itself, not a copy, as seekRentIds. The presenter's
     * recycleSeekRents makes the call.
     */
    private fun deleteSelectedSeeks() {
        val bodyMap = HashMap<String, Any?>()
        selectedIds?.let { bodyMap["seekRentIds"] = it }
        presenter?.recycleSeekRents(bodyMap)
    }

    private fun showMorePopup(anchorView: View) {
        // While the other menu is open, this tap is ignored rather than replacing it.
        if (popupWindow != null && popupWindow!!.isShowing) return

        val view = LayoutInflater.from(context).inflate(LayoutRes2.popup_data_filter_more, null)
        CfgDataUtils.measureView(view)
        // 创建并显示popWindow
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(view)
            .setWidthAndHeight(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()

        val tvDataTotal = view.findViewById<TextView>(ViewIds.tv_data_total)
        val tvRecycle = view.findViewById<TextView>(ViewIds.tv_recycle)

        tvDataTotal.setOnClickListener {
            // Opens the data summary screen with the argument 4 and closes the menu.
            RouteNavigator.openShopDataSum(4)
            popupWindow?.dismiss()
        }
        tvRecycle.setOnClickListener {
            // Passes the current seekType as the type extra, so the recycle screen matches the
            // house filter in use.
            ARouter.getInstance().build("/module_user/RentRecycle").withInt("type", seekType).navigation()
            popupWindow?.dismiss()
        }
        // 显示在锚点控件的下方
        popupWindow?.showAsDropDown(anchorView)
    }

    /**
     * Builds the edit/delete menu for one row, under the row's operation label.
     */
    private fun showItemPopup(anchorView: View, info: RentSeekInfo?) {
        if (popupWindow != null && popupWindow!!.isShowing) return
        val view = LayoutInflater.from(context).inflate(LayoutRes2.popup_new_operation, null)
        CfgDataUtils.measureView(view)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(view)
            .setWidthAndHeight(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()
        val tvEdit = view.findViewById<TextView>(ViewIds.tv_edit)
        val tvDel = view.findViewById<TextView>(ViewIds.tv_delete)

        tvEdit.setOnClickListener {
            // 求租信息编辑
            if (info?.seekType == 1) {
                // The same event is posted before either editor opens. Only the route differs by
                // seekType.
                LiveEventBus.get<String>("RENT_SEEK_EDIT").post("RENT_SEEK_UPDATE_INFO")
                RouteNavigator.openRentShop("EDIT", info?.id)
            } else {
                LiveEventBus.get<String>("RENT_SEEK_EDIT").post("RENT_SEEK_UPDATE_INFO")
                RouteNavigator.openRentOffice("EDIT", info?.id)
            }
            popupWindow?.dismiss()
        }

        tvDel.setOnClickListener {
            // Single-row delete reuses the batch path. The shared id list is cleared and holds
            // only this row's id, or stays empty when info or its id is null.
            selectedIds.clear()
            info?.let {
                it.id?.let { it1 -> selectedIds.add(it1) }
            }
            deleteSelectedSeeks()
            popupWindow?.dismiss()
        }
        // Puts the anchor's arrow back down. onOperaClick set it to up before opening this menu.
        popupWindow?.setOnDismissListener {
            (anchorView as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_down_arrow, 0)
        }
        popupWindow?.showAsDropDown(anchorView)
    }

    /**
     * On success, page 1 replaces the rows, and later pages add their rows to the end. A null rows
     * value adds nothing but still refreshes the adapter and the empty view.
     */
    override fun onRentPage(result: PlzResp<PlzPageResp<RentSeekInfo>>?) {
        if (result!!.isSuccessful) {
            val list = result.result?.rows
            if (pageNum == 1) {
                seekList.clear()
            }
            list?.let { seekList.addAll(it) }
            // The adapter is given the same list again after every page, so its count matches
            // seekList for updateEmptyView.
            adapter?.setItems(seekList)
            updateEmptyView()
        } else {
            // A failed later page steps back so the next load-more asks for it again.
            if (pageNum > 1) pageNum--
            showShortToast(result.message)
        }
    }

    /**
     * Same handling as onDeleted and onRecycled: after success the list reloads from page
     * 1, so removed or changed rows drop out.
     */
    override fun onRestored(result: PlzResp<*>?) {
        if (result!!.isSuccessful) {
        showShortToast("操作成功")
        pageNum = 1
        loadSeekPage()
        } else {
            showShortToast(result.message)
        }
    }

    /**
     * Same handling as onRestored.
     */
    override fun onDeleted(result: PlzResp<*>?) {
        if (result!!.isSuccessful) {
            showShortToast("操作成功")
            pageNum = 1
            loadSeekPage()
        } else {
            showShortToast(result.message)
        }
    }

    override fun onRecycled(result: PlzResp<*>?) {
        if (result!!.isSuccessful) {
            showShortToast("操作成功")
            pageNum = 1
            loadSeekPage()
        } else {
            showShortToast(result.message)
        }
    }

    /**
     * Only event codes 15 and 31 reload from page 1. Any other code, or a null event, is ignored.
     */
    override fun onActionEvent(event: Result<*>?) {
        if ((event != null && event.code == 15) || (event != null && event.code == 31)) {
            pageNum = 1
            loadSeekPage()
        }
    }

    override fun showError(error: String?) {
        showShortToast(error)
    }

    /**
     * After changing one row, the select-all box is recomputed. It turns on only when every loaded
     * row is chosen, and turns off as soon as one is cleared.
     */
    override fun onCheckChanged(view: View, position: Int, isChecked: Boolean) {
            seekList[position]?.isChoosed = isChecked
        findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = isAllChosen()
    }

    private fun isAllChosen(): Boolean {
        // With no rows loaded, select-all reads as off, so it is never shown checked on an empty
        // list.
        if (seekList.isNullOrEmpty()) return false
        return seekList.all { it.isChoosed!! }
    }

    /**
     * Maps the popup's buttons to routeSeekAction codes: top is 1, recommend is 0 and hots is 2.
     */
    override fun onPromotionClick(view: View?, position: Int, info: RentSeekInfo?) {
        PopupHelper.showPromotionPopup(this, object : PopupHelper.PromotionClickListener {
            override fun onTopClick(view: View?, popup: CommonPopupWindow?) {
                routeSeekAction(1, info)
                popup?.dismiss()
            }

            override fun onRecommendClick(view: View?, popup: CommonPopupWindow?) {
                routeSeekAction(0, info)
                popup?.dismiss()
            }

            override fun onHotsClick(view: View?, popup: CommonPopupWindow?) {
                routeSeekAction(2, info)
                popup?.dismiss()
            }
        })
    }

    /**
     * The cast needs the operation view to be a TextView, because its arrow drawable is switched
     * to up here and back down when the menu closes.
     */
    override fun onOperaClick(view: View?, position: Int, info: RentSeekInfo?) {
        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_up_arrow, 0)
        showItemPopup(view, info)
    }

    /**
     * Converts the row into promotion data once, then picks the shop source only when seekType is
     * 1.
     */
    private fun routeSeekAction(type: Int, info: RentSeekInfo?) {
        val transInfo = PublishDataMapper.toPromotionFromRentSeek(info)
        val source = if (info?.seekType == 1) {
            "PUBLISHER_FROM_RENT_SHOP"
        } else {
            "PUBLISHER_FROM_RENT_OFFICE"
        }
        // A type other than 0, 1 or 2 matches no branch and opens nothing.
        when (type) {
            0 -> {
                RouteNavigator.openMallPromoRecommend(source, transInfo)
            }

            1 -> {
                RouteNavigator.openMallPromoTop(source, transInfo)
            }

            2 -> {
                RouteNavigator.openMallPromoHots(source, transInfo)
            }
        }
    }

    /**
     * Checks the adapter's count after each page. Zero shows the empty layout, and any rows, or a
     * null adapter, hide it.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter?.itemCount == 0) {
            mllEmpty?.visibility = View.VISIBLE
        } else {
            mllEmpty?.visibility = View.GONE
        }
    }

    override fun initPresenter() {
        // Injects the presenter through the module's component.
        buildComponent().injectRentManageActivity(this)
    }

    override fun getLayoutId(): Int = LayoutRes2.activity_rent_manage

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }
}
