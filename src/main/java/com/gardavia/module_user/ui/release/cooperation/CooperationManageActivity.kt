/*
 * Shows the signed-in user's cooperation posts (shop, skill or capital) as a paged list and lets
 * the user filter, promote, edit and recycle them. Every list load goes through requestList, which
 * builds the query from pageNum and the three picker selections and hands it to the presenter;
 * onCoopPage then replaces the list on page 1 or appends to it on later pages. Pickers,
 * pull-to-refresh and successful recycle/restore/delete replies all reset pageNum to 1 before
 * reloading. coopType, set by the house picker, decides which route every detail, edit and
 * promotion action opens. popupWindow is shared by the "more" menu and the per-item menu, so only
 * one of them can be open at a time.
 */
package com.gardavia.module_user.ui.release.cooperation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.StyleRes
import app.ids.ViewIds
import app.user.mvp.view.CooperationView
import app.presenter3.CoopPresenter

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.adapter.CooperationManageAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 创业合作信息管理
 */
class CooperationManageActivity :
    BaseUserMvpActivity<CoopPresenter>(), CooperationView, CooperationManageAdapter.CooperationActionListener {
    /**
     * Written by the house picker from the chosen bean's sort; the query reads selectedHouse.sort
     * directly.
     */
    private var houseSort = 0
    /**
     * When true, the adapter shows row checkboxes and the bottom bulk-action bar is visible;
     * toggled only by toggleEditMode.
     */
    private var editMode = false
    private var emptyLayout: LinearLayout? = null
    /**
     * Holds whichever popup was opened last, either the "more" menu or an item menu; both show
     * methods return early while it is still showing.
     */
    private var popupWindow: CommonPopupWindow? = null
    private var adapter: CooperationManageAdapter? = null

    /**
     * Skill config list read from the cache in initView and passed to the adapter before it is
     * attached.
     */
    private var skillConfigs: List<CfgData>? = null
    private var houseFilters: List<FilterBean>? = null
    private var typeFilters: List<FilterBean>? = null
    /**
     * Audit-status options; a chosen option with sort 0 adds no auditStatus to the query.
     */
    private var filterOptions: List<FilterBean>? = null
    /**
     * A null value means the query falls back to cooperationType 1.
     */
    private var selectedHouse: FilterBean? = null
    /**
     * A null value means the query falls back to adType 0.
     */
    private var selectedType: FilterBean? = null
    private var selectedFilter: FilterBean? = null

    /**
     * Backing list for the adapter; cleared on page 1 and appended to on later pages, and its
     * items' isChoosed flags carry the checkbox state.
     */
    private var coopList: MutableList<CoopInfoV2?> = ArrayList()
    /**
     * 1-based page index sent as pageNum; load-more increments it before requesting, and a failed
     * later page decrements it again.
     */
    private var pageNum = 1
    private var pageSize = 10
    // 合作类型：1 店铺，2 技能，3 资金
    private var coopType = 1
    /**
     * Ids sent to recycleBusinesses; cleared and refilled before every delete so no earlier
     * selection leaks in.
     */
    private val selectedIds: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int = LayoutRes2.activity_cooperation_manage

    override fun initPresenter() {
        buildComponent().injectCooperationManageActivity(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        // Skill configs must be loaded before the adapter is built, because they are handed to it
        // just below.
        skillConfigs = CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("创业合作信息管理")
        setHeaderIcon(Constant.Position.RIGHT, DrawableIds.ic_black_more, false, View.OnClickListener(fun(it: View){
            showMorePopup(it)
        }))
        houseFilters = PublishDataMapper.getMyPublishFilters()
        typeFilters = PublishDataMapper.getPromotionStatusFilters()
        filterOptions = PublishDataMapper.getAuditStatusFilters()
        findViewById<RecyclerView>(ViewIds.cooperation_Rv).layoutManager = LinearLayoutManager(context)
        adapter = CooperationManageAdapter(context)
        // The adapter receives its config, select mode and listener before it is attached, so the
        // first bind already sees them.
        adapter?.setCfgList(skillConfigs)
        adapter?.setSelectMode(editMode)
        adapter?.setListener(this)
        findViewById<RecyclerView>(ViewIds.cooperation_Rv).adapter = adapter
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<CoopInfoV2?> {
            override fun onItemClick(view: View, index: Int, coop: CoopInfoV2?) {
                openDetail(coop)
            }
        })
        // First load: pageNum is still 1 and no filter is selected, so the query uses
        // cooperationType 1 and adType 0.
        requestList()
    }

    private fun showMorePopup(anchor: View) {
        // Shares the guard with showItemPopup, so this menu does not open while an item menu is
        // still showing.
        if (popupWindow != null && popupWindow!!.isShowing) return
        val contentView = LayoutInflater.from(context).inflate(LayoutRes2.popup_data_filter_more, null)
        // The content is measured before the popup is built, with both dimensions set to
        // WRAP_CONTENT.
        CfgDataUtils.measureView(contentView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()

        contentView.findViewById<TextView>(ViewIds.tv_data_total).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (coopType) {
                    1 -> RouteNavigator.openShopDataSum(6)
                    2 -> RouteNavigator.openShopDataSum(6)
                    3 -> RouteNavigator.openShopDataSum(6)
                    else -> RouteNavigator.openShopDataSum(6)
                }
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        contentView.findViewById<TextView>(ViewIds.tv_recycle).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the current coopType so the recycle screen opens on the same cooperation
                // kind as the list.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/cooperationRecycle")
                    .withInt("Coop_Type", coopType)
                    .navigation()
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })

        popupWindow?.showAsDropDown(anchor)
    }

    /**
     * The arrow is turned to point up here; DismissArrowListener turns it back down when the item
     * popup closes.
     */
    override fun onOperaClick(anchor: View, position: Int, coop: CoopInfoV2?) {
        (anchor as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_up_arrow, 0)
        showItemPopup(anchor, coop)
    }

    private fun showItemPopup(anchor: View, coop: CoopInfoV2?) {
        if (popupWindow != null && popupWindow!!.isShowing) return
        val contentView = LayoutInflater.from(context).inflate(LayoutRes2.popup_new_operation, null)
        CfgDataUtils.measureView(contentView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()

        contentView.findViewById<TextView>(ViewIds.tv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openEdit(coop)
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        contentView.findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reuses the bulk-delete path with a list holding only this item's id; an item
                // without an id leaves the list empty.
                selectedIds.clear()
                if (coop != null && coop.id != null) {
                    selectedIds.add(coop.id!!)
                }
                deleteSelected()
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        // Restores the row's down arrow however the popup closes, whether by a menu choice or an
        // outside touch.
        popupWindow?.setOnDismissListener(DismissArrowListener(anchor))
        popupWindow?.showAsDropDown(anchor)
    }

    override fun onPromotionClick(v: View, position: Int, coop: CoopInfoV2?) {
        // Maps each promotion choice to an action code: top is 1, recommend is 0, hots is 2.
        PopupHelper.showPromotionPopup(this, object : PopupHelper.PromotionClickListener {
            override fun onTopClick(view: View, window: CommonPopupWindow?) {
                dispatchPublish(1, coop)
                window?.dismiss()
            }
            override fun onRecommendClick(view: View, window: CommonPopupWindow?) {
                dispatchPublish(0, coop)
                window?.dismiss()
            }
            override fun onHotsClick(view: View, window: CommonPopupWindow?) {
                dispatchPublish(2, coop)
                window?.dismiss()
            }
        })
    }

    /**
     * Routes by cooperation kind; for example coopType 2 with action 1 calls publishFromSkill,
     * which opens the top-promotion page with the "PUBLISHER_FROM_COOP_SKILL" source. Any other
     * coopType does nothing.
     */
    private fun dispatchPublish(action: Int, coop: CoopInfoV2?) {
        when (coopType) {
            1 -> publishFromShop(action, coop)
            2 -> publishFromSkill(action, coop)
            3 -> publishFromCapital(action, coop)
            else -> Unit
        }
    }

    /**
     * Maps the shop post into a promotion payload, then opens recommend (0), top (1) or hots (2);
     * any other code opens nothing.
     */
    private fun publishFromShop(action: Int, coop: CoopInfoV2?) {
        val info = PublishDataMapper.toPromotionFromCoopShop(coop)
        when (action) {
            0 -> RouteNavigator.openMallPromoRecommend("PUBLISHER_FROM_COOP_SHOP", info)
            1 -> RouteNavigator.openMallPromoTop("PUBLISHER_FROM_COOP_SHOP", info)
            2 -> RouteNavigator.openMallPromoHots("PUBLISHER_FROM_COOP_SHOP", info)
        }
    }

    /**
     * Same action mapping as publishFromShop, but with the skill payload and the skill source tag.
     */
    private fun publishFromSkill(action: Int, coop: CoopInfoV2?) {
        val info = PublishDataMapper.toPromotionFromCoopSkill(coop)
        when (action) {
            0 -> RouteNavigator.openMallPromoRecommend("PUBLISHER_FROM_COOP_SKILL", info)
            1 -> RouteNavigator.openMallPromoTop("PUBLISHER_FROM_COOP_SKILL", info)
            2 -> RouteNavigator.openMallPromoHots("PUBLISHER_FROM_COOP_SKILL", info)
        }
    }

    /**
     * Same action mapping as publishFromShop, but with the capital payload and the capital source
     * tag.
     */
    private fun publishFromCapital(action: Int, coop: CoopInfoV2?) {
        val info = PublishDataMapper.toPromotionFromCoopCapital(coop)
        when (action) {
            0 -> RouteNavigator.openMallPromoRecommend("PUBLISHER_FROM_COOP_CAPITAL", info)
            1 -> RouteNavigator.openMallPromoTop("PUBLISHER_FROM_COOP_CAPITAL", info)
            2 -> RouteNavigator.openMallPromoHots("PUBLISHER_FROM_COOP_CAPITAL", info)
        }
    }

    private fun openDetail(coop: CoopInfoV2?) {
        val id = coop?.id
        // Kinds other than 2 and 3 fall back to the shop detail route.
        when (coopType) {
            1 -> RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_COOP_SHOP", id.toString())
            2 -> RouteNavigator.openSkillPromotion("PUBLISHER_FROM_COOP_SKILL", id.toString())
            3 -> RouteNavigator.openCapitalPromotion("PUBLISHER_FROM_COOP_CAPITAL", id.toString())
            else -> RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_COOP_SHOP", id.toString())
        }
    }

    /**
     * Stores the checkbox state on the model at this position, then re-derives the header "select
     * all" box from the whole list.
     */
    override fun onCheckClick(view: View, position: Int, isChoosed: Boolean) {
        val coop = coopList[position]
        coop?.isChoosed = isChoosed
        findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = isAllChecked()
    }

    /**
     * Returns true only when the list is non-empty and every item is chosen; for example, 3 items
     * with 2 chosen give false, and an empty list also gives false.
     */
    private fun isAllChecked(): Boolean {
        if (coopList.size > 0) {
            for (coop in coopList) {
                if (!coop?.isChoosed!!) return false
            }
            return true
        }
        return false
    }

    override fun initData2() {
        findViewById<TextView>(ViewIds.tv_delete).setOnClickListener(View.OnClickListener{deleteChecked()})
        findViewById<CheckBox>(ViewIds.all_checkBox).setOnClickListener(View.OnClickListener { toggleAllChecked() })
        findViewById<RelativeLayout>(ViewIds.rl_filter_house).setOnClickListener(View.OnClickListener { showHousePicker() })
        findViewById<RelativeLayout>(ViewIds.rl_filter_type).setOnClickListener(View.OnClickListener { showTypePicker() })
        findViewById<RelativeLayout>(ViewIds.rl_filter_filter).setOnClickListener(View.OnClickListener { showFilterPicker() })
        findViewById<RelativeLayout>(ViewIds.rl_filter_more).setOnClickListener(View.OnClickListener { toggleEditMode() })
        // Both handlers wait 500 ms before acting, and each finishes its spinner right after the
        // request is issued rather than when the reply arrives.
        findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        // pageNum advances before the request; onCoopPage undoes this if that page
                        // fails.
                        pageNum++
                        requestList()
                        refreshLayout.finishLoadMore()
                    }
                }, 500)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        // Going back to page 1 makes onCoopPage clear the list before adding the
                        // new rows.
                        pageNum = 1
                        requestList()
                        refreshLayout.finishRefresh()
                    }
                }, 500)
            }
        })
    }

    private fun deleteChecked() {
        // Double taps are ignored, so one press sends one recycle request.
        if (ViewUtils.isFastClick()) return
        selectedIds.clear()
        for (coop in coopList) {
            if (coop?.isChoosed!! && coop.id != null) {
                selectedIds.add(coop.id!!)
            }
        }
        // With nothing chosen, the user is prompted to pick at least one item and no request is
        // made.
        if (selectedIds.size <= 0) {
            showShortToast("请至少选择一条数据")
            return
        }
        deleteSelected()
    }

    private fun deleteSelected() {
        // The ids are sent as a list under "businessIds" to the presenter's recycle call.
        val map = HashMap<String, Any>()
        map["businessIds"] = selectedIds
        presenter?.recycleBusinesses(map)
    }

    private fun openEdit(coop: CoopInfoV2?) {
        // Every branch posts "COOP_UPDATE_INFO" on the "COOP_EDIT" bus before opening the edit
        // screen; kinds other than 2 and 3 open the shop editor.
        when (coopType) {
            1 -> {
                com.jeremyliao.liveeventbus.LiveEventBus.get<String>("COOP_EDIT").post("COOP_UPDATE_INFO")
                RouteNavigator.openPublishCoopShop("EDIT", coop?.id)
            }
            2 -> {
                com.jeremyliao.liveeventbus.LiveEventBus.get<String>("COOP_EDIT").post("COOP_UPDATE_INFO")
                RouteNavigator.openPublishCoopSkill("EDIT", coop?.id)
            }
            3 -> {
                com.jeremyliao.liveeventbus.LiveEventBus.get<String>("COOP_EDIT").post("COOP_UPDATE_INFO")
                RouteNavigator.openPublishCoopCapital("EDIT", coop?.id)
            }
            else -> {
                com.jeremyliao.liveeventbus.LiveEventBus.get<String>("COOP_EDIT").post("COOP_UPDATE_INFO")
                RouteNavigator.openPublishCoopShop("EDIT", coop?.id)
            }
        }
    }

    /**
     * Copies the header checkbox state onto every non-null item, then redraws all rows so their
     * checkboxes match.
     */
    private fun toggleAllChecked() {
        for (coop in coopList) {
            if (coop != null) {
                val box = findViewById<CheckBox>(ViewIds.all_checkBox)
                coop.isChoosed = box.isChecked
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the adapter's count, so it must run after setItems for the empty view to match the new
     * data.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter!!.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Example: with pageNum 2 and 10 existing rows, 10 new rows are appended, giving 20; with
     * pageNum 1, the list is cleared first. When the result has no rows, the list is left as it is
     * and the empty view is re-checked.
     */
    override fun onCoopPage(resp: PlzResp<PlzPageResp<CoopInfoV2?>>?) {
            if (resp?.isSuccessful!!) {
                val data = resp.result
                val rows = data?.rows
                if (pageNum == 1) {
                    coopList.clear()
                }
                if (rows != null) {
                    coopList.addAll(rows)
                }
                adapter?.setItems(coopList)
                updateEmptyView()
            } else {
            // A failed later page steps back so the next load-more asks for it again.
            if (pageNum > 1) pageNum--
            showShortToast(resp.message)
        }
    }

    override fun showError(msg: String) {
        showShortToast(msg)
    }

    /**
     * Only result code 18 triggers a reload from page 1; any other code or a null result is
     * ignored.
     */
    override fun onActionEvent(result: Result<*>?) {
        if (result != null && result.getCode() == 18) {
            pageNum = 1
            requestList()
        }
    }

    /**
     * On success the list reloads from page 1 so the change shows; on failure the server message
     * is shown and the page is unchanged.
     */
    override fun onRestored(resp: PlzResp<*>?) {
            if (resp?.isSuccessful!!) {
                showShortToast("操作成功")
                pageNum = 1
                requestList()
            } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Same handling as onRestored: success reloads from page 1, failure shows the server
     * message.
     */
    override fun onRecycled(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            requestList()
        } else showShortToast(resp.message)
    }

    /**
     * Same handling as onRestored: success reloads from page 1, failure shows the server
     * message.
     */
    override fun onDeleted(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            requestList()
        } else showShortToast(resp.message)
    }

    /**
     * Turns the anchor row's arrow back to down; the anchor must be a TextView, as onOperaClick
     * also requires.
     */
    private class DismissArrowListener(private val anchor: View) : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            (anchor as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.ic_down_arrow,
                0
            )
        }
    }

    /**
     * Example: with no selections on page 3, the query sends pageSize 10, pageNum 3, orderByColumn
     * "id", cooperationType 1, the user's id, adType 0 and status 0, and sends no auditStatus.
     */
    private fun requestList() {
        val basePage = HashMap<String, Any>()
        basePage["pageSize"] = pageSize
        basePage["pageNum"] = pageNum

        val params = HashMap<String, Any>()
        params["orderByColumn"] = "id"
        if (selectedHouse != null) {
            params["cooperationType"] = selectedHouse!!.sort
        } else {
            params["cooperationType"] = 1
        }
        params["userId"] = AppUtils.getUserId()
        if (selectedType != null) {
            params["adType"] = selectedType!!.sort
        } else {
            params["adType"] = 0
        }
        params["status"] = 0
        // A sort of 0 leaves auditStatus out entirely, so no audit-status filter is applied.
        if (selectedFilter != null && selectedFilter!!.sort != 0) {
            params["auditStatus"] = selectedFilter!!.sort
        }
        presenter?.loadCoopPage(basePage, params)
    }

    private fun showFilterPicker() {
        // The header is highlighted while the picker is open; onDismiss restores the normal color
        // and icon.
        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(context, filterOptions, findViewById<RelativeLayout>(ViewIds.rl_filter_filter), object : PopupHelper.FilterListener {
            override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                // The selection is stored before the null check, so a null pick clears the filter
                // without reloading the list.
                selectedFilter = bean
                if (null == selectedFilter) return
                findViewById<TextView>(ViewIds.tv_filter_filter).text = bean?.name
                pageNum = 1
                requestList()
            }

            override fun onDismiss(dismissed: Boolean) {
                findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_in)
            }
        })
    }

    private fun showHousePicker() {
        findViewById<TextView>(ViewIds.tv_filter_house).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_house).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(context, houseFilters, findViewById<RelativeLayout>(ViewIds.rl_filter_house), object : PopupHelper.FilterListener {
            override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                selectedHouse = bean
                // A null pick clears selectedHouse without reloading; the next request then falls
                // back to cooperationType 1.
                if (null == selectedHouse) return
                houseSort = selectedHouse!!.sort
                findViewById<TextView>(ViewIds.tv_filter_house).text = selectedHouse!!.name
                // The sortString picks the cooperation kind: "shop" gives 1, "skill" gives 2,
                // "capital" gives 3. Any other value, or none, leaves coopType and the adapter's
                // view type unchanged.
                if (bean?.sortString != null) {
                    when (bean.sortString) {
                        "shop" -> {
                            coopType = 1
                            adapter?.setViewType(1)
                        }
                        "skill" -> {
                            coopType = 2
                            adapter?.setViewType(2)
                        }
                        "capital" -> {
                            coopType = 3
                            adapter?.setViewType(3)
                        }
                    }
                }
                // Rows are redrawn at once for the new view type, before the reload replaces them.
                adapter?.notifyDataSetChanged()
                pageNum = 1
                requestList()
            }

            override fun onDismiss(dismissed: Boolean) {
                findViewById<TextView>(ViewIds.tv_filter_house).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                findViewById<ImageView>(ViewIds.iv_filter_house).setImageResource(DrawableIds.shoprental_in)
            }
        })
    }

    private fun showTypePicker() {
        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterFullPopup(context, typeFilters, findViewById<RelativeLayout>(ViewIds.rl_filter_type), object : PopupHelper.FilterListener {
            override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                selectedType = bean
                if (null == selectedType) return
                // An option with sort 9 shows the plain "类型" label instead of its own name, but
                // its sort 9 is still sent as adType.
                if (selectedType != null && selectedType!!.sort == 9) {
                    findViewById<TextView>(ViewIds.tv_filter_type).text = "类型"
                } else {
                    findViewById<TextView>(ViewIds.tv_filter_type).text = selectedType!!.name
                }
                pageNum = 1
                requestList()
            }

            override fun onDismiss(dismissed: Boolean) {
                findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_in)
            }
        })
    }

    /**
     * Flips edit mode, shows or hides the bottom bulk bar to match, and redraws the rows so
     * checkboxes appear or disappear.
     */
    private fun toggleEditMode() {
        if (editMode) {
            editMode = false
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.GONE
        } else {
            editMode = true
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.VISIBLE
        }
        adapter?.setSelectMode(editMode)
        adapter?.notifyDataSetChanged()
    }
}
