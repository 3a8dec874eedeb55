/*
 * Shows the signed-in user's mall listings in a paged list and lets them filter it, pick rows and
 * send them to the recycle bin, or open the promotion, edit and data screens. initView builds the
 * list and starts the first load. loadShopList turns pageNum and the two chosen filters into a
 * request for the presenter, whose onShopList callback either replaces shopList (page 1) or
 * appends to it, then hands the list to the adapter. Refresh, a new filter choice, a successful
 * recycle and some action events all set pageNum back to 1 before loading, while load-more moves
 * it forward. Batch and single deletes both fill selectedStoreIds before calling
 * requestBatchDelete.
 */
package com.gardavia.module_user.ui.release.mall

import android.os.Bundle
import android.util.Log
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
import app.presenter3.ShopPresenter2
import app.user.mvp.view.ShopView

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.bean.v2.ShopListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.adapter.MallManageAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Receives presenter results through ShopView and row button taps through the adapter's
 * OnShopActionListener.
 */
class MallManageActivity : BaseUserMvpActivity<ShopPresenter2>(), ShopView,
    MallManageAdapter.OnShopActionListener {
    private var adapter: MallManageAdapter? = null
    /**
     * Null until a type is picked; loadShopList then sends adType 0.
     */
    private var selectedType: FilterBean? = null
    /**
     * When null, or when its sort is 0, no auditStatus is sent.
     */
    private var selectedFilter: FilterBean? = null
    private var typeOptions: List<FilterBean>? = null
    private var filterOptions: List<FilterBean>? = null
    private var popupWindow: CommonPopupWindow? = null
    private var emptyLayout: LinearLayout? = null
    /**
     * The 1-based page asked for next. onShopList clears shopList only when this is 1.
     */
    private var pageNum = 1
    /**
     * Rows from every page loaded so far. The checked state is kept on these objects, and the
     * adapter is given this same list.
     */
    private var shopList: MutableList<ShopInfo>? = mutableListOf()
    private val pageSize = 10


    override fun initPresenter() {
        buildComponent().injectMallManageActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_shop_manage
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Reads both filter option lists from PublishDataMapper before any popup can use them. The
     * right header icon opens the popup with data summary and recycle bin entries.
     */
    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(ViewIds.ll_empty_layout)
        typeOptions = PublishDataMapper.getPromotionStatusFilters()
        filterOptions = PublishDataMapper.getAuditStatusFilters()
        setHeaderIcon(
            Constant.Position.LEFT,
            DrawableIds.ic_back_black,
            false,
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    finish()
                }
            })
        setHeaderTitle("商场信息管理")

        setHeaderIcon(
            Constant.Position.RIGHT,
            DrawableIds.ic_black_more,
            false,
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showMorePopup(view)
                }
            })
        findViewById<RecyclerView>(ViewIds.shop_recyclerView).apply {
            layoutManager =
                LinearLayoutManager(this@MallManageActivity.context)
            setHasFixedSize(true)
        }
        // bottomBarVisible is still false here, so the list starts in the same mode as the hidden
        // bottom bar.
        adapter =
            MallManageAdapter(context)
                .apply { setSelectMode(bottomBarVisible) }
        adapter?.setListener(this)
        findViewById<RecyclerView>(ViewIds.shop_recyclerView).setAdapter(adapter)
        adapter?.setOnItemClickListener(ItemTrackListener)
        setupRefresh()
        // First load: page 1 with no filters, so the body carries adType 0 and no auditStatus.
        loadShopList()
    }

    override fun initData2() {
        findViewById<TextView>(ViewIds.tv_mall_del).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Ignores a fast repeat tap, so one gesture cannot send two recycle requests.
                if (ViewUtils.isFastClick()) {
                    return
                }
                collectSelectedAndDelete()
            }
        })
        // Runs after the box has toggled itself, so selectAllShops reads the new state.
        findViewById<CheckBox>(ViewIds.all_checkBox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selectAllShops()
            }
        })
        findViewById<RelativeLayout>(ViewIds.rl_filter_type).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showFilterTypePopup()
            }
        })

        findViewById<RelativeLayout>(ViewIds.rl_filter_filter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showFilterFilterPopup()
            }
        })

        findViewById<RelativeLayout>(ViewIds.rl_filter_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                toggleBottomBar()
            }
        })
    }

    /**
     * Only result codes 14 and 30 reload the list from page 1. Any other code, or a null result,
     * changes nothing.
     */
    override fun onActionEvent(result: Result<*>?) {
        if (result?.code == 14
            || result?.code == 30
        ) {
            pageNum = 1
            loadShopList()
        }
    }


    /**
     * Each popup choice becomes an action code for dispatchPublishAction: top is 1, recommend is
     * 0, hots is 2.
     */
    override fun onPromotionClick(view: View, position: Int, info: ShopInfo?) {
        PopupHelper.showPromotionPopup(
            this,
            object : PopupHelper.PromotionClickListener {
                override fun onTopClick(view: View?, popupWindow: CommonPopupWindow?) {
                    dispatchPublishAction(info, 1)
                    popupWindow?.dismiss()
                }

                override fun onRecommendClick(view: View?, popupWindow: CommonPopupWindow?) {
                    dispatchPublishAction(info, 0)
                    popupWindow?.dismiss()
                }

                override fun onHotsClick(view: View?, popupWindow: CommonPopupWindow?) {
                    dispatchPublishAction(info, 2)
                    popupWindow?.dismiss()
                }
            })
    }

    /**
     * Points the row's arrow up while its popup is open. ArrowResetDismissListener points it back
     * down on dismiss.
     */
    override fun onOperaClick(view: View, position: Int, info: ShopInfo?) {
        (view as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            DrawableIds.ic_up_arrow,
            0
        )
        showShopOperationPopup(view, info)
    }

    /**
     * Uses the adapter position as an index into shopList, which works because the adapter was
     * given that list. The header box is then recomputed, so 2 of 3 rows checked leaves it
     * unchecked.
     */
    override fun onCheckChanged(view: View, position: Int, isChecked: Boolean) {
        shopList?.get(position)?.isChoosed = isChecked
        findViewById<CheckBox>(ViewIds.all_checkBox).isChecked = isAllChosen()
    }

    /**
     * Whether the bottom delete bar is shown. The same flag is passed to the adapter's
     * setSelectMode.
     */
    private var bottomBarVisible = false

    private fun toggleBottomBar() {
        if (bottomBarVisible) {
            bottomBarVisible = false
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.GONE
        } else {
            bottomBarVisible = true
            findViewById<RelativeLayout>(ViewIds.rl_bottom_reset).visibility = View.VISIBLE
        }
        adapter?.setSelectMode(bottomBarVisible)
        // Rebinds every row so each one picks up the new select mode.
        adapter?.notifyDataSetChanged()
    }

    /**
     * On success, page 1 starts from an empty list and later pages append. For example, 10 rows on
     * page 1 and 4 on page 2 give 14 rows. Null rows still refresh the adapter and the empty view.
     */
    override fun onShopList(resp: PlzResp<ShopListResp>?) {
        if (resp?.isSuccessful!!) {
            val rows = resp.result?.rows
            if (pageNum == 1) {
                shopList?.clear()
            }
            if (rows != null) {
                shopList?.addAll(rows)
            }
            adapter?.setItems(shopList)
            updateEmptyView()
        } else {
            // A failed later page steps back so the next load-more asks for it again.
            if (pageNum > 1) pageNum -= 1
            showShortToast(resp?.message)
        }
    }

    /**
     * After a successful recycle, shows a toast and reloads from page 1, which also drops earlier
     * pages and their checked state.
     */
    override fun onRecycled(resp: PlzResp<*>?) {
        if (resp?.isStatusSuccess!!) {
            showShortToast("操作成功")
            pageNum = 1
            loadShopList()
        } else {
            showShortToast(resp!!.message)
        }
    }

    override fun onRestored(resp: PlzResp<*>?) {}

    override fun onDeleted(resp: PlzResp<*>?) {}

    override fun showError(message: String?) {
        showShortToast(message)
    }

    /**
     * All three targets get the same source tag and the same PromotionInfo. Any other actionType
     * builds the info and then opens nothing.
     */
    private fun dispatchPublishAction(info: ShopInfo?, actionType: Int) {
        val promotionInfo = buildPromotionInfo(info)
        when (actionType) {
            0 -> RouteNavigator.openMallPromoRecommend(
                "PUBLISHER_FROM_MALL",
                promotionInfo
            )
            1 -> RouteNavigator.openMallPromoTop(
                "PUBLISHER_FROM_MALL",
                promotionInfo
            )
            2 -> RouteNavigator.openMallPromoHots(
                "PUBLISHER_FROM_MALL",
                promotionInfo
            )
        }
    }

    /**
     * Copies the listing fields, taking rent from rentMonth. The cover is the store video when
     * isHasVideo is set, otherwise the first media URL, and stays unset when there is neither.
     */
    private fun buildPromotionInfo(info: ShopInfo?): PromotionInfo {
        return PromotionInfo().apply {
            id = info?.id
            regionId = info?.regionId
            title = info?.title
            address = info?.address
            area = info?.area
            rent = info?.rentMonth
            cityCode = info?.cityCode
            if (info?.isHasVideo!!) {
                cover = info.storeVideo
                isHasVideo = true
            } else if (info.storeMediaModelList != null && info.storeMediaModelList?.size ?: 0 > 0) {
                cover = info.storeMediaModelList?.get(0)?.url
                isHasVideo = false
            }
            // labelList is set only when there is at least one config label. It holds the label
            // names in list order.
            if (info.configLabelList != null && info.configLabelList?.size ?: 0 > 0) {
                val labelList = ArrayList<String?>()
                for (labelModel in info.configLabelList!!) {
                    labelList.add(labelModel.name)
                }
                this.labelList = labelList
            }
            createdTime = info.createdTime
        }
    }

    /**
     * Shares the popupWindow field with the row operation popup, so neither opens while the other
     * is showing.
     */
    private fun showMorePopup(host: View?) {
        if (popupWindow?.isShowing == true) return
        val popupView = LayoutInflater.from(context)
            .inflate(LayoutRes2.popup_data_filter_more, null)
        CfgDataUtils.measureView(popupView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(popupView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()
        val tvTotal = popupView.findViewById<TextView>(ViewIds.tv_data_total)
        val tvRecycle = popupView.findViewById<TextView>(ViewIds.tv_recycle)
        tvTotal.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the data summary screen with argument 2.
                RouteNavigator.openShopDataSum(2)
                popupWindow?.dismiss()
            }
        })
        tvRecycle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the recycle bin screen by its router path.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_user/shopRecycle").navigation()
                popupWindow?.dismiss()
            }
        })
        popupWindow?.showAsDropDown(host)
    }

    /**
     * Colours the type label and flips its arrow while the popup is open. onDismiss puts both
     * back.
     */
    private fun showFilterTypePopup() {
        findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(
            ContextCompat.getColor(
                context,
                ColorRes.baseColor
            )
        )
        findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterFullPopup(
            context, typeOptions, findViewById<RelativeLayout>(
                ViewIds.rl_filter_type
            ),
            object : PopupHelper.FilterListener {
                override fun onItemClick(view: View?, position: Int, filterBean: FilterBean?) {
                    // A null pick clears selectedType but does not reload. The next load will then
                    // send adType 0.
                    selectedType = filterBean
                    if (selectedType != null) {
                        // An option with sort 9 shows the bar's default label rather than its own
                        // name. Its sort is still sent as adType.
                        if (selectedType?.sort == 9) {
                            findViewById<TextView>(ViewIds.tv_filter_type).text = "类型"
                        } else {
                            findViewById<TextView>(ViewIds.tv_filter_type).text =
                                selectedType?.name
                        }
                        pageNum = 1
                        loadShopList()
                    }
                }

                override fun onDismiss(isDismiss: Boolean) {
                    findViewById<TextView>(ViewIds.tv_filter_type).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                    findViewById<ImageView>(ViewIds.iv_filter_type).setImageResource(DrawableIds.shoprental_in)
                }
            })
    }

    /**
     * Works like the type popup, but uses the audit status options and the selectedFilter field.
     */
    private fun showFilterFilterPopup() {
        findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_out)
        PopupHelper.showSortFilterPopup(
            context,
            filterOptions,
            findViewById<RelativeLayout>(ViewIds.rl_filter_filter),
            object : PopupHelper.FilterListener {
                override fun onItemClick(view: View?, position: Int, filterBean: FilterBean?) {
                    // Picking an option with sort 0 shows its name, but loadShopList leaves
                    // auditStatus out for it.
                    selectedFilter = filterBean
                    if (selectedFilter != null) {
                        findViewById<TextView>(ViewIds.tv_filter_filter).text = filterBean?.name
                        pageNum = 1
                        loadShopList()
                    }
                }
                override fun onDismiss(isDismiss: Boolean) {
                    findViewById<TextView>(ViewIds.tv_filter_filter).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                    findViewById<ImageView>(ViewIds.iv_filter_filter).setImageResource(DrawableIds.shoprental_in)
                }
            }
        )
    }

    /**
     * An empty or null list counts as not all chosen, so the header box stays unchecked when there
     * are no rows.
     */
    private fun isAllChosen(): Boolean {
        if (shopList?.size ?: 0 > 0) {
            for (shop in shopList!!) {
                if (!shop.isChoosed) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Both gestures wait 500 ms before loading. The spinner is stopped as soon as the request is
     * sent, not when the response arrives.
     */
    private fun setupRefresh() {
        findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                            // Moves to the next page. If that page fails, onShopList steps pageNum
                            // back.
                            pageNum += 1
                            loadShopList()
                            refreshLayout.finishLoadMore()
                        }, 500)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    findViewById<SmartRefreshLayout>(ViewIds.mSmartRefreshLayout).postDelayed({
                            pageNum = 1
                            loadShopList()
                            refreshLayout.finishRefresh()
                        }, 500)
                }
            }
        )
    }

    /**
     * Paging goes in params, while filters and fixed fields go in body. For example, page 2 with
     * type sort 3 and filter sort 0 sends pageNum 2, pageSize 10, adType 3 and no auditStatus. The
     * result comes back through onShopList.
     */
    private fun loadShopList() {
        val params =
            HashMap<String, Any>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        val body = HashMap<String, Any>()
        body["orderByColumn"] = "id"
        body["infoType"] = 2
        body["userId"] = AppUtils.getUserId()
        // Only selectedType decides adType. It is the chosen option's sort, or 0 when nothing has
        // been picked.
        if (selectedType != null) {
            selectedType?.let {
                body["adType"] = it.sort
            }
        } else {
            body["adType"] = 0
        }
        body["status"] = 0
        if (selectedFilter != null && selectedFilter?.sort != 0) {
            selectedFilter?.let {
                body["auditStatus"] = it.sort
            }
        }
        presenter?.loadShopList(params, body)
    }

    /**
     * Builds a new popup for each tap on a row's operation button. Edit posts MALL_UPDATE_INFO on
     * the MALL_EDIT bus before opening the editor with this row's id.
     */
    private fun showShopOperationPopup(anchor: View, info: ShopInfo?) {
        if (popupWindow?.isShowing == true) return
        val popupView =
            LayoutInflater.from(context).inflate(LayoutRes2.popup_new_operation, null)
        CfgDataUtils.measureView(popupView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(popupView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimDown)
            .create()
        val tvEdit = popupView.findViewById<TextView>(ViewIds.tv_edit)
        val tvDelete = popupView.findViewById<TextView>(ViewIds.tv_delete)
        tvEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                com.jeremyliao.liveeventbus.LiveEventBus.get<String?>("MALL_EDIT").post("MALL_UPDATE_INFO")
                RouteNavigator.openPublishMall("EDIT", info?.id)
                popupWindow?.dismiss()
            }
        })
        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Replaces the shared selection with only this row's id, so checked rows are not
                // included. A null id leaves the list empty.
                selectedStoreIds?.clear()
                val id = info?.id
                if (id != null) {
                    selectedStoreIds?.add(id)
                }
                requestBatchDelete()
                popupWindow?.dismiss()
            }
        })
        // The anchor is the TextView from onOperaClick, which ArrowResetDismissListener casts back
        // to TextView.
        popupWindow?.setOnDismissListener(ArrowResetDismissListener(anchor))
        popupWindow?.showAsDropDown(anchor)
    }

    /**
     * Ids sent by the next requestBatchDelete. Both delete paths clear it before refilling it.
     */
    private var selectedStoreIds: MutableList<String>? = mutableListOf()

    /**
     * Collects the ids of checked rows and skips rows with a null id. If none remain, only a toast
     * is shown and no request is sent.
     */
    private fun collectSelectedAndDelete() {
        selectedStoreIds?.clear()
        if (shopList != null) {
            for (shop in shopList!!) {
                if (shop.isChoosed) {
                    if (shop.id != null) {
                        selectedStoreIds?.add(shop.id!!)
                    }
                }
            }
        }
        if (selectedStoreIds?.size ?: 0 <= 0) {
            showShortToast("请至少选择一条数据")
            return
        }
        requestBatchDelete()
    }

    /**
     * Sends the ids under storeIds through recycleStores. The outcome arrives in onRecycled.
     */
    private fun requestBatchDelete() {
        val body =
            HashMap<String, Any>()
        if (selectedStoreIds != null) {
            body["storeIds"] = selectedStoreIds!!
        }
        Log.i("TAG", "batchMap:" + body)
        presenter?.recycleStores(body)
    }

    /**
     * Copies the header box's new state onto every loaded row, then rebinds all rows to show it.
     */
    private fun selectAllShops() {
        for (shop in shopList!!) {
            shop.isChoosed = findViewById<CheckBox>(ViewIds.all_checkBox).isChecked
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The empty layout is shown only when an adapter exists and holds zero items. Otherwise it is
     * hidden.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Opens the promotion screen for the tapped row, passing its id as a string and the mall
     * source tag.
     */
    private object ItemTrackListener : BaseRecyclerAdapter.ItemClickListener<ShopInfo> {

        override fun onItemClick(view: View?, position: Int, shopInfo: ShopInfo?) {
            RouteNavigator.openShopRentPromotion(
                "PUBLISHER_FROM_MALL",
                shopInfo?.id.toString()
            )
        }
    }

    // Resets the anchor's arrow to point down once the operation popup closes
    private class ArrowResetDismissListener(private val anchor: View) :
        PopupWindow.OnDismissListener {
        override fun onDismiss() {
            (anchor as TextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.ic_down_arrow,
                0
            )
        }
    }
}
