/*
 * Lists the user's own shop listings (type 1) or office listings (any other type) ten to a page,
 * with a promotion-status filter, an audit-status filter, pull-to-refresh, load-more and a batch
 * edit mode for removing listings. loadShopList turns pageNum, type and the two selected
 * FilterBeans into two maps for ShopPresenter. The answer comes back through onShopList, which
 * replaces shopList on page 1 and appends to it on later pages. The isChoosed flags on shopList
 * items drive the select-all box and decide which ids go into selectedIds for recycleStores.
 * Successful batch, restore and delete results all reload from page 1, and the more and operation
 * popups share popupWindow, so neither opens while the other is showing.
 */
package com.gardavia.module_user.ui.release.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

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
import app.presenter3.ShopPresenter
import app.user.mvp.view.BatchShopView

import com.jeremyliao.liveeventbus.LiveEventBus

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.BatchResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.adapter.BusinessManageAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_business_manage.*

/**
 * 商铺/写字楼 管理界面
 */
class BusinessManageActivity : BaseUserMvpActivity<ShopPresenter>(), BusinessManageAdapter.ShopManageListener, BatchShopView {
    // Any value other than 1 is treated as office listings: loadShopList sends infoType 3, and the
    // titles, routes and data page switch to their office variants.
    @JvmField
    var type = 0             // 1 - 商铺 | 3 - 写字楼
    // Shown only while the adapter has no rows; see updateEmptyView.
    private var emptyLayout: LinearLayout? = null

    // Holds whichever of the more or operation popups was built last; a new one is only built when
    // this is null or not showing.
    private var popupWindow: CommonPopupWindow? = null
    private var adapter: BusinessManageAdapter? = null
    // Options for the tv_filter_type popup, loaded from the promotion-status filters; the picked
    // option's sort becomes adType.
    private var typeFilters: List<FilterBean>? = null // 发布数据类型
    // Audit-status options for the tv_filter_filter popup; the picked option's sort becomes
    // auditStatus unless it is 0.
    private var filterOptions: List<FilterBean>? = null // 筛选类型 审核状态
    // Null until the user picks a type; null sends adType 0.
    private var selectedType: FilterBean? = null
    // Null until the user picks a status; null or sort 0 leaves auditStatus out of the request.
    private var selectedFilter: FilterBean? = null
    // Edit mode flag, starting off: it is passed to the adapter, and rl_bottom_reset is visible
    // only while it is on.
    private var expanded = false

    // 1-based page for the next request: refresh, filter changes and successful operations reset
    // it to 1, load-more raises it, and a failed later page lowers it again.
    private var pageNum = 1
    private val pageSize = 10
    private var shopList: MutableList<ShopInfo>? = mutableListOf()
    // Ids sent as storeIds to recycleStores. It is cleared and refilled before each request,
    // either by deleteSelectedShops from the checked rows or by the operation popup from one row.
    private var selectedIds: MutableList<String>? = mutableListOf()// 选中的房源Id

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_business_manage
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initPresenter() {
        buildComponent().injectBusinessManageActivity(this)
    }

    // Null results and other codes are ignored.
    override fun onActionEvent(result: Result<*>?) {
        result?.let {
            // Code 17 reloads from page 1, so onShopList replaces the old rows.
            if (it.code == 17) {
                pageNum = 1
                loadShopList()
            }
        }
    }

    // Sets the title and house label by type, loads both filter option lists, attaches the adapter
    // in the current edit mode and then requests page 1.
    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, View.OnClickListener { finish() })
        if (type == 1) {
            setHeaderTitle("商铺信息管理")
            findViewById<TextView>(ViewIds.tv_filter_house).text = "商铺"
        } else {
            setHeaderTitle("写字楼信息管理")
            findViewById<TextView>(ViewIds.tv_filter_house).text = "写字楼"
        }
        setHeaderIcon(Constant.Position.RIGHT, DrawableIds.ic_black_more, false, View.OnClickListener { view -> // 更多
            showMorePopup(view)
        })
        PublishDataMapper.getShopOfficeFilters()
        typeFilters = PublishDataMapper.getPromotionStatusFilters()
        filterOptions = PublishDataMapper.getAuditStatusFilters()
        business_Rv.layoutManager = LinearLayoutManager(context)
        adapter = BusinessManageAdapter(context)
        adapter?.setEditMode(expanded)
        adapter?.setListener(this)
        business_Rv.adapter = adapter
        // A row tap opens the promotion page for that listing, with the source tag chosen by type;
        // a null row passes a null id.
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<ShopInfo> {
            override fun onItemClick(view: View, position: Int, data: ShopInfo?) {
                if (type == 1) {
                    // 商铺
                    RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_SHOP", data?.id)
                } else {
                    // 写字楼
                    RouteNavigator.openShopRentPromotion("PUBLISHER_FROM_OFFICE", data?.id)
                }
            }
        })
        // First request: page 1 with no filters picked, so adType is 0 and auditStatus is left
        // out.
        loadShopList()
    }

    override fun initData2() {
        tv_mall_del.setOnClickListener { deleteSelectedShops() }
        all_checkBox.setOnClickListener { toggleAllChecked() }
        rl_filter_type.setOnClickListener { showTypeFilterPopup() }
        rl_filter_filter.setOnClickListener { showFilterFilterPopup() }
        rl_filter_more.setOnClickListener { toggleBottomReset() }
        // Both callbacks wait 500 ms before loading, and close the refresh or load-more indicator
        // right after loadShopList returns rather than in onShopList.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    // Raised before the request so that onShopList sees a page above 1 and appends
                    // instead of replacing.
                    pageNum++
                    loadShopList()
                    refreshlayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                mSmartRefreshLayout.postDelayed({
                    pageNum = 1
                    loadShopList()
                    refreshlayout.finishRefresh()
                }, 500)
            }
        })
    }

    // Highlights the type label and arrow while the popup is open; onDismiss puts back the idle
    // colour and arrow.
    private fun showTypeFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterFullPopup(context, typeFilters, rl_filter_type,
                object : PopupHelper.FilterListener {
                    override fun onItemClick(anchor: View, position: Int, data: FilterBean?) {
                        selectedType = data
                        // A null pick changes nothing and does not reload.
                        if (selectedType != null) {
                            // An option with sort 9 puts back the default label "类型", but its sort
                            // is still sent as adType 9.
                            if (selectedType?.sort == 9) {
                                findViewById<TextView>(ViewIds.tv_filter_type).text = "类型"
                            } else {
                                findViewById<TextView>(ViewIds.tv_filter_type).text = selectedType?.name
                            }
                            pageNum = 1
                            loadShopList()
                        }
                    }

                    override fun onDismiss(refresh: Boolean) {
                        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_in)
                    }
                })
    }

    // Same pattern as showTypeFilterPopup, over the audit-status options: a pick renames the label
    // to the option's name and reloads from page 1.
    private fun showFilterFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(context, filterOptions, rl_filter_filter,
                object : PopupHelper.FilterListener {
                    override fun onItemClick(anchor: View, position: Int, data: FilterBean?) {
                        selectedFilter = data
                        if (selectedFilter != null) {
                            findViewById<TextView>(ViewIds.tv_filter_filter).text = data?.name
                            pageNum = 1
                            loadShopList()
                        }
                    }

                    override fun onDismiss(refresh: Boolean) {
                        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_in)
                    }
                })
    }

    // Flips edit mode and shows or hides rl_bottom_reset to match; notifyDataSetChanged makes
    // every row rebind under the new mode.
    private fun toggleBottomReset() {
        if (expanded) {
            expanded = false
            findViewById<View>(ViewIds.rl_bottom_reset).visibility = View.GONE
        } else {
            expanded = true
            findViewById<View>(ViewIds.rl_bottom_reset).visibility = View.VISIBLE
        }
        adapter?.setEditMode(expanded)
        adapter?.notifyDataSetChanged()
    }

    // Example: office type, a picked type with sort 2, a status with sort 0 and pageNum 2 give
    // conditionMap {pageSize 10, pageNum 2} and paramsMap {orderByColumn id, infoType 3, userId,
    // adType 2, status 0}, with no auditStatus.
    private fun loadShopList() {
        val conditionMap: HashMap<String, Any> = HashMap()
        conditionMap["pageSize"] = pageSize
        conditionMap["pageNum"] = pageNum

        val paramsMap: HashMap<String, Any> = HashMap()
        paramsMap["orderByColumn"] = "id"
        // Only 1 is sent as it stands; every other type value becomes infoType 3.
        if (type == 1) {
            // 商铺
            paramsMap["infoType"] = type
        } else {
            // 写字楼
            paramsMap["infoType"] = 3
        }
        paramsMap["userId"] = AppUtils.getUserId()
        paramsMap["adType"] = if (selectedType != null) selectedType!!.sort else 0
        paramsMap["status"] = 0
        if (selectedFilter != null && selectedFilter!!.sort != 0) {
            paramsMap["auditStatus"] = selectedFilter!!.sort
        }
        presenter?.requestShopList(conditionMap, paramsMap)
    }

    // resp must be non-null. A failed response shows its message and leaves the list
    // unchanged.
    override fun onShopList(resp: PlzResp<ShopListResp?>?) {
        if (resp?.isSuccessful!!) {
            val result = resp.result
            // A null result leaves rows null, so page 1 still clears the list and the empty view
            // appears.
            var rows: List<ShopInfo>? = null
            if (result != null) {
                rows = result.rows
            }
            // Page 1 replaces the list and later pages append, so ten rows on page 1 plus ten on
            // page 2 give twenty.
            if (pageNum == 1) {
                shopList?.clear()
            }
            if (rows != null) {
                shopList?.addAll(rows)
            }
            // The adapter gets the whole accumulated list, not just the new rows, and the empty
            // view is then updated from its count.
            adapter?.setItems(shopList)
            updateEmptyView()
        } else {
            // A failed later page steps back so the next load-more asks for it again.
            if (pageNum > 1) pageNum--
            showShortToast(resp.message)
        }
    }

    // A null adapter hides the empty view, as does any row.
    private fun updateEmptyView() {
        if (adapter != null && adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    // position indexes shopList directly, so adapter positions must follow shopList order; the
    // select-all box is then recomputed from every row.
    override fun onCheckChanged(buttonView: View, position: Int, isChecked: Boolean) {
        val storeInfo = shopList?.get(position)
        storeInfo?.isChoosed = isChecked
        findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = areAllChecked()
    }

    // Returns false for a null or empty list and at the first unchecked row, so three rows with
    // two checked give false; a null row throws at the !! check.
    private fun areAllChecked(): Boolean {
        if (shopList != null && shopList!!.isNotEmpty()) {
            for (shopInfo in shopList!!) {
                if (!shopInfo?.isChoosed!!) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    // Runs after the CheckBox has toggled itself, so every row copies the box's new state; a null
    // shopList throws.
    private fun toggleAllChecked() {
        for (shopInfo in shopList!!) {
            shopInfo?.let {
                val checkBox = findViewById<CheckBox>(ViewIds.all_checkBox)
                it.isChoosed = checkBox.isChecked
            }
        }
        adapter?.notifyDataSetChanged()
    }

    // clickItem 0 opens recommend, 1 opens top and 2 opens hots, with the PromotionInfo and source
    // tag chosen by type; any other value does nothing.
    private fun publishShop(clickItem: Int, info: ShopInfo?) {
        var promotionInfo: PromotionInfo
        var fromPublish: String
        if (type == 1) {
            promotionInfo = toShopPromotionInfo(info)
            fromPublish = "PUBLISHER_FROM_SHOP"
        } else {
            promotionInfo = toOfficePromotionInfo(info)
            fromPublish = "PUBLISHER_FROM_OFFICE"
        }
        when (clickItem) {
            0 -> {
                RouteNavigator.openMallPromoRecommend(fromPublish, promotionInfo)
            }
            1 -> {
                RouteNavigator.openMallPromoTop(fromPublish, promotionInfo)
            }
            2 -> {
                RouteNavigator.openMallPromoHots(fromPublish, promotionInfo)
            }
        }
    }

    // Copies the listing into a PromotionInfo. The cover is the video when isHasVideo is true;
    // otherwise it is the first media item's url when there is one, and with neither, cover and
    // isHasVideo keep the PromotionInfo defaults. A null info or null isHasVideo throws at the !!
    // check.
    private fun toOfficePromotionInfo(info: ShopInfo?): PromotionInfo {
        val promotionInfo = PromotionInfo()
        promotionInfo.id = info?.id
        promotionInfo.regionId = info?.regionId
        promotionInfo.title = info?.title
        promotionInfo.area = info?.area
        promotionInfo.rent = info?.rentMonth
        promotionInfo.address = info?.address
        promotionInfo.cityCode = info?.cityCode
        if (info?.isHasVideo!!) {
            promotionInfo.cover = info.storeVideo
            promotionInfo.isHasVideo = true
        } else {
            if (info.storeMediaModelList != null && info.storeMediaModelList?.size!! > 0) {
                promotionInfo.cover = if (info.storeMediaModelList != null) info.storeMediaModelList!![0]?.url else null
                promotionInfo.isHasVideo = false
            }
        }
        promotionInfo.createdTime = info.createdTime
        return promotionInfo
    }

    // Same mapping as toOfficePromotionInfo, plus labelList filled with the names from
    // configLabelList; a null or empty label list leaves labelList unset.
    private fun toShopPromotionInfo(info: ShopInfo?): PromotionInfo {
        val promotionInfo = PromotionInfo()
        promotionInfo.id = info?.id
        promotionInfo.regionId = info?.regionId
        promotionInfo.title = info?.title
        promotionInfo.address = info?.address
        promotionInfo.area = info?.area
        promotionInfo.rent = info?.rentMonth
        promotionInfo.cityCode = info?.cityCode

        if (info?.isHasVideo!!) {
            promotionInfo.cover = info.storeVideo
            promotionInfo.isHasVideo = true
        } else {
            if (info.storeMediaModelList != null && info.storeMediaModelList?.size!! > 0) {
                // A null first media item gives a null cover.
                promotionInfo.cover = if (info.storeMediaModelList != null && info.storeMediaModelList!![0] != null) {
                    info.storeMediaModelList!![0]?.url
                } else {
                    null
                }
                promotionInfo.isHasVideo = false
            }
        }

        if (info.configLabelList != null && info.configLabelList?.size!! > 0) {
            val list: MutableList<String?> = ArrayList()
            for (configLabel in info.configLabelList!!) {
                list.add(configLabel.name)
            }
            promotionInfo.labelList = list
        }
        promotionInfo.createdTime = info.createdTime
        return promotionInfo
    }

    // Fast repeat taps are dropped. selectedIds is rebuilt from the checked rows, skipping null
    // ids, and an empty selection only shows a toast.
    private fun deleteSelectedShops() {
        if (ViewUtils.isFastClick()) {
            return
        }
        selectedIds?.clear()
        for (info in shopList!!) {
            if (info?.isChoosed!!) {
                info.id?.let { selectedIds?.add(it) }
            }
        }
        if (selectedIds!!.size > 0) {
            requestDeleteShops()
        } else {
            showShortToast("请至少选择一条数据")
        }
    }

    // Sends the current selectedIds as storeIds; both the batch delete and the single-row button
    // in the operation popup go through here.
    private fun requestDeleteShops() {
        val params = HashMap<String, Any>()
        selectedIds?.let { selectedIds ->
            params["storeIds"] = selectedIds
        }
        presenter?.recycleStores(params)
    }

    // Requires a TextView, or the cast throws. The up arrow set here is turned back to down by
    // DropDownArrowListener when the operation popup closes.
    override fun onOperaClick(view: View, position: Int, data: ShopInfo?) {
        val textView = view as TextView
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_up_arrow, 0)
        // 操作：编辑/下架
        showOperationPopup(view, data)
    }

    // Builds a new popup only when none is showing. Data total opens the data page with 1 for
    // shops and 3 for offices, recycle opens /module_user/BusinessRecycle with Index set to type,
    // and each choice closes the popup.
    private fun showMorePopup(anchor: View?) {
        if (popupWindow == null || !popupWindow!!.isShowing) {
            val view = LayoutInflater.from(context)
                    .inflate(LayoutRes2.popup_data_filter_more, null)
            CfgDataUtils.measureView(view)
            popupWindow = CommonPopupWindow.Builder(context)
                    .setView(view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.9f)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(StyleRes.AnimDown)
                    .create()

            val tvDataTotal = view.findViewById<TextView>(ViewIds.tv_data_total)
            val tvRecycle = view.findViewById<TextView>(ViewIds.tv_recycle)
            tvDataTotal.setOnClickListener {
                if (type == 1) {
                    // 商铺
                    RouteNavigator.openShopDataSum(1)
                } else {
                    // 写字楼
                    RouteNavigator.openShopDataSum(3)
                }
                if (popupWindow != null) popupWindow?.dismiss();
            }
            tvRecycle.setOnClickListener {
                ARouter.getInstance().build("/module_user/BusinessRecycle")
                        .withInt("Index", type)
                        .navigation()
                if (popupWindow != null) popupWindow?.dismiss();
            }

            if (popupWindow != null) popupWindow?.showAsDropDown(anchor);
        }
    }

    // Edit posts an update event on the MALL_EDIT or OFFICE_EDIT bus before opening the publish
    // page in EDIT mode. The delete button replaces any batch selection with this row's id alone
    // and sends it through requestDeleteShops.
    private fun showOperationPopup(anchor: View?, data: ShopInfo?) {
        if (popupWindow == null || !popupWindow!!.isShowing) {
            val view = LayoutInflater.from(context)
                    .inflate(LayoutRes2.popup_new_operation, null)
            CfgDataUtils.measureView(view)
            popupWindow = CommonPopupWindow.Builder(context)
                    .setView(view)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setBackGroundLevel(0.9f)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(StyleRes.AnimDown)
                    .create()
            val tvEdit = view.findViewById<TextView>(ViewIds.tv_edit)
            val tvUnAvailable = view.findViewById<TextView>(ViewIds.tv_delete)
            tvEdit.setOnClickListener {
                if (type == 1) {
                    // 商铺
                    LiveEventBus.get<String>("MALL_EDIT").post("MALL_UPDATE_INFO")
                    RouteNavigator.openPublishMall("EDIT", data?.id)
                } else {
                    // 写字楼
                    LiveEventBus.get<String>("OFFICE_EDIT").post("OFFICE_UPDATE_INFO")
                    RouteNavigator.openPublishOffice("EDIT", data?.id)
                }
                if (popupWindow != null) popupWindow?.dismiss();
            }
            tvUnAvailable.setOnClickListener {
                selectedIds?.clear()
                data?.id?.let { selectedIds?.add(it) }
                requestDeleteShops()
                if (popupWindow != null) popupWindow?.dismiss();
            }

            if (popupWindow != null) {
                // Restores the anchor's down arrow however the popup is closed.
                popupWindow?.setOnDismissListener(DropDownArrowListener(anchor))
                popupWindow?.showAsDropDown(anchor)
            }
        }
    }

    // Top maps to publishShop index 1, recommend to 0 and hots to 2; each button closes the
    // promotion popup after routing.
    override fun onPromotionClick(view: View, position: Int, data: ShopInfo?) {
        PopupHelper.showPromotionPopup(this, object : PopupHelper.PromotionClickListener {
            override fun onTopClick(anchor: View?, popupWindow: CommonPopupWindow?) {
                // place top
                publishShop(1, data)
                popupWindow?.dismiss()
            }

            override fun onRecommendClick(anchor: View?, popupWindow: CommonPopupWindow?) {
                // recommend
                publishShop(0, data)
                popupWindow?.dismiss()
            }

            override fun onHotsClick(anchor: View?, popupWindow: CommonPopupWindow?) {
                // hots
                publishShop(2, data)
                popupWindow?.dismiss()
            }

        })
    }

    // A null resp throws at the !! check. On success it toasts and reloads from page 1; on failure
    // it only shows the response message and keeps the list.
    override fun onBatchResult(resp: PlzResp<BatchResp?>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(resp.message)
        }
    }

    // Same handling as onBatchResult, for restore results.
    override fun onRestored(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(resp.message)
        }
    }

    // Same handling as onBatchResult, for delete results.
    override fun onDeleted(resp: PlzResp<*>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("操作成功")
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(resp.message)
        }
    }

    // Presenter errors are only toasted; the list and pageNum stay as they are.
    override fun showError(msg: String) {
        showShortToast(msg)
    }

}
