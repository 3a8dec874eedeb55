/*
 * Shows the current user's join entries as a paged list with type and audit-status filters, a
 * multi-select delete mode and a menu on each row. Filter picks, pull-to-refresh, load-more,
 * events and successful deletes all set pageNum and then call loadJoinList, which hands page and
 * filter maps to the presenter. Results come back through the JoinView callbacks. onJoinList reads
 * pageNum to decide whether to replace or append rows in joinList, so pageNum must be set before
 * each load. The row menu and the header menu share the single popupWindow field, and both the
 * bulk delete and the single-row delete go through selectedBrandIds.
 */
package com.gardavia.module_user.ui.release.join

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
import com.alibaba.android.arouter.launcher.ARouter
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import com.app.user.R
import app.presenter3.JoinPresenter
import app.user.mvp.view.JoinView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.JoinListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_user.adapter.JoinManageAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Serves as the presenter's view and as the adapter's action listener, so promotion taps,
 * operation-menu taps and row checkbox changes all come back to this activity.
 */
class JoinManageActivity : BaseUserMvpActivity<JoinPresenter>(), JoinView, JoinManageAdapter.OnJoinActionListener {

    private var emptyLayout: LinearLayout? = null
    private var adapter: JoinManageAdapter? = null
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Options for the type popup, filled in initView; null until then.
     */
    private var typeFilters: List<FilterBean>? = null
    private var filterOptions: List<FilterBean>? = null

    /**
     * Null means no type is chosen, and loadJoinList then sends adType 0; otherwise the bean's
     * sort value is sent.
     */
    private var selectedType: FilterBean? = null
    /**
     * Null means no auditStatus key is sent at all.
     */
    private var selectedStatus: FilterBean? = null
    /**
     * Bottom-bar visibility and the adapter's select mode are switched together from this flag.
     */
    private var filterExpanded = false

    /**
     * The page count starts at 1, and page 1 makes onJoinList replace the list. With pageSize 10,
     * two load-mores leave pageNum at 3, so rows 21–30 are requested and appended.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * A single buffer is used for both bulk and single-row deletes. It is cleared before each fill
     * so that ids from an earlier request are not sent again.
     */
    private var selectedBrandIds: MutableList<String> = mutableListOf()
    /**
     * Holds every loaded page in order. The adapter is given this list, and check state lives on
     * each item's isChoosed.
     */
    private var joinList: MutableList<JoinInfoV2> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_join_manage

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initPresenter() {
        buildComponent().injectJoinManageActivity(this)
    }

    /**
     * The filter lists are filled here, before any popup can open. The first load uses page 1
     * because pageNum starts at 1.
     */
    override fun initView(savedInstanceState: Bundle?) {
        emptyLayout = findViewById(R.id.ll_empty_layout)
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("招商加盟信息管理")
        setHeaderIcon(Constant.Position.RIGHT, R.drawable.ic_black_more, false, View.OnClickListener { v -> showMoreMenu(v) })

        PublishDataMapper.getShopOfficeFilters()
        typeFilters = PublishDataMapper.getPromotionStatusFilters()
        filterOptions = PublishDataMapper.getAuditStatusFilters()

        findViewById<RecyclerView>(R.id.join_Rv).layoutManager = LinearLayoutManager(context)
        adapter = JoinManageAdapter(context)
        adapter!!.setOnJoinActionListener(this)
        findViewById<RecyclerView>(R.id.join_Rv).adapter = adapter
        adapter!!.setItemClickListener(ItemClick)

        loadJoinList()
    }

    /**
     * Wires the delete, select-all, filter and refresh controls after the view is set up.
     */
    override fun initData2() {
        findViewById<TextView>(R.id.tv_mall_del).setOnClickListener { confirmDelete() }
        findViewById<CheckBox>(R.id.all_checkBox).setOnClickListener { toggleSelectAll() }

        findViewById<RelativeLayout>(R.id.rl_filter_type).setOnClickListener { showTypeFilter() }
        findViewById<RelativeLayout>(R.id.rl_filter_filter).setOnClickListener { showAuditFilter() }
        findViewById<RelativeLayout>(R.id.rl_filter_more).setOnClickListener { toggleFilterBar() }

        // Both callbacks wait 500 ms and then adjust pageNum before loading. finishLoadMore and
        // finishRefresh run right after the request is sent, not when the response arrives.
        findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed({
                    // Raising the page before the load makes onJoinList append instead of replace.
                    pageNum += 1
                    loadJoinList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).postDelayed({
                    pageNum = 1
                    loadJoinList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }

    /**
     * The type header stays highlighted while its popup is open, and onDismiss restores the color
     * and arrow. A pick resets to page 1 so the filtered rows replace the old ones.
     */
    private fun showTypeFilter() {
        findViewById<TextView>(R.id.tv_filter_type).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        findViewById<ImageView>(R.id.iv_filter_type).setImageResource(R.drawable.shoprental_out)
        PopupHelper.showSortFilterFullPopup(context, typeFilters, findViewById(R.id.rl_filter_type), object : PopupHelper.FilterListener {
            override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                selectedType = bean
                if (selectedType != null) {
                    // sort 9 means "all types": show the default label
                    if (selectedType != null && selectedType!!.sort == 9) {
                        findViewById<TextView>(R.id.tv_filter_type).text = "类型"
                    } else {
                        findViewById<TextView>(R.id.tv_filter_type).text = selectedType!!.name
                    }
                    pageNum = 1
                    loadJoinList()
                }
            }

            override fun onDismiss(first: Boolean) {
                findViewById<TextView>(R.id.tv_filter_type).setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                findViewById<ImageView>(R.id.iv_filter_type).setImageResource(R.drawable.shoprental_in)
            }
        })
    }

    /**
     * Works the same way as the type filter, but for audit status. The chosen name replaces the
     * header label with no special case.
     */
    private fun showAuditFilter() {
        findViewById<TextView>(R.id.tv_filter_filter).setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        findViewById<ImageView>(R.id.iv_filter_filter).setImageResource(R.drawable.shoprental_out)
        PopupHelper.showSortFilterPopup(context, filterOptions, findViewById(R.id.rl_filter_filter), object : PopupHelper.FilterListener {
            override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                selectedStatus = bean
                if (selectedStatus != null) {
                    findViewById<TextView>(R.id.tv_filter_filter).text = bean!!.name
                    pageNum = 1
                    loadJoinList()
                }
            }

            override fun onDismiss(first: Boolean) {
                findViewById<TextView>(R.id.tv_filter_filter).setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                findViewById<ImageView>(R.id.iv_filter_filter).setImageResource(R.drawable.shoprental_in)
            }
        })
    }

    /**
     * Shows or hides rl_bottom_reset and switches the adapter's select mode to match.
     * notifyDataSetChanged rebinds every row so that the checkboxes appear or disappear.
     */
    private fun toggleFilterBar() {
        filterExpanded = if (filterExpanded) {
            findViewById<RelativeLayout>(R.id.rl_bottom_reset).visibility = View.GONE
            false
        } else {
            findViewById<RelativeLayout>(R.id.rl_bottom_reset).visibility = View.VISIBLE
            true
        }
        adapter?.setSelectMode(filterExpanded)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Builds a paging map and a filter map. For example, a type sort of 3, a status sort of 2 and
     * pageNum 2 give page {pageSize=10, pageNum=2} and params {userId, adType=3, status=0,
     * auditStatus=2}. A status sort of 0 leaves the auditStatus key out.
     */
    private fun loadJoinList() {
        val page = HashMap<String, Any>()
        page["pageSize"] = pageSize
        page["pageNum"] = pageNum

        val params = HashMap<String, Any>()
        params["userId"] = AppUtils.getUserId()
        params["adType"] = if (selectedType != null) selectedType!!.sort else 0
        params["status"] = 0
        // audit status 0 means "any": leave the filter out
        if (selectedStatus == null || selectedStatus!!.sort != 0) {
            if (selectedStatus != null) {
                params["auditStatus"] = selectedStatus!!.sort
            }
        }
        presenter?.loadJoinList(page, params)
    }

    /**
     * On success, page 1 clears the list before adding, and later pages append. For example, 10
     * rows on screen with pageNum 2 and 4 rows returned gives 14 rows. A null rows value adds
     * nothing, but the adapter and the empty view are still refreshed.
     */
    override fun onJoinList(resp: PlzResp<JoinListResp>?) {
        if (resp != null && resp.isSuccessful) {
            val rows = resp.result?.rows
            if (pageNum == 1) {
                joinList?.clear()
            }
            rows?.let { joinList?.addAll(it) }
            adapter?.setItems(joinList)
            // Runs after setItems so that the empty check sees the new item count.
            updateEmptyView()
        } else {
            // A failed later page steps back so the next load-more asks for it again.
            if (pageNum > 1) pageNum -= 1
            showShortToast(resp!!.message)
        }
    }

    /**
     * A stateless object holds no reference to the activity. A tap opens the promotion screen for
     * that row, with the id passed as a string.
     */
    private object ItemClick : BaseRecyclerAdapter.ItemClickListener<JoinInfoV2> {
        override fun onItemClick(view: View, position: Int, t: JoinInfoV2?) {
            RouteNavigator.openJoinPromotion("PUBLISHER_FROM_JOIN", t?.id.toString())
        }
    }

    /**
     * Maps the popup's three buttons to handleOperation codes: top is 1, recommend is 0 and hots
     * is 2. Each button dismisses the popup after navigating.
     */
    override fun onPromotionClick(view: View?, position: Int, item: JoinInfoV2?) {
        PopupHelper.showPromotionPopup(this, object : PopupHelper.PromotionClickListener {
            override fun onTopClick(view: View, popup: CommonPopupWindow?) {
                handleOperation(1, item)
                popup?.dismiss()
            }

            override fun onRecommendClick(view: View, popup: CommonPopupWindow?) {
                handleOperation(0, item)
                popup?.dismiss()
            }

            override fun onHotsClick(view: View, popup: CommonPopupWindow?) {
                handleOperation(2, item)
                popup?.dismiss()
            }
        })
    }

    /**
     * The item is always converted first. Codes 0, 1 and 2 then choose the route, and any other
     * code navigates nowhere.
     */
    private fun handleOperation(type: Int, item: JoinInfoV2?) {
        val info = PublishDataMapper.toPromotionFromJoin(item, false)
        when (type) {
            0 -> RouteNavigator.openMallPromoRecommend("PUBLISHER_FROM_JOIN", info)
            1 -> RouteNavigator.openMallPromoTop("PUBLISHER_FROM_JOIN", info)
            2 -> RouteNavigator.openMallPromoHots("PUBLISHER_FROM_JOIN", info)
        }
    }

    /**
     * Turns the row's arrow up before opening the menu. DismissListener turns it back down when
     * the menu closes. The cast requires the clicked view to be a TextView.
     */
    override fun onOperaClick(view: View?, position: Int, item: JoinInfoV2?) {
        val tv = view as TextView
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0)
        showItemMenu(view, item)
    }

    /**
     * Stores the new check state on the item at that position. It then rechecks the select-all
     * box, which ends up checked only when every loaded item is chosen.
     */
    override fun onCheckChanged(view: View, position: Int, isChecked: Boolean) {
        val item = if (joinList != null) joinList!![position] else null
        item?.isChoosed = isChecked
        findViewById<CheckBox>(R.id.all_checkBox).isChecked = isAllChosen()
    }

    /**
     * Reads the checkbox after the click has already toggled it, and copies that state to every
     * item. An empty list leaves everything unchanged and skips the rebind.
     */
    private fun toggleSelectAll() {
        if (!joinList.isNullOrEmpty()) {
            for (item in joinList!!) {
                item?.isChoosed = findViewById<CheckBox>(R.id.all_checkBox).isChecked
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns false for an empty list, so the select-all box is never shown as checked when
     * nothing is loaded.
     */
    private fun isAllChosen(): Boolean {
        if (!joinList.isNullOrEmpty()) {
            for (item in joinList!!) {
                if (!item.isChoosed) return false
            }
            return true
        }
        return false
    }

    /**
     * isFastClick drops rapid repeat taps. Only checked rows with a non-null id are collected, and
     * if none qualify the user gets a toast instead of a request.
     */
    private fun confirmDelete() {
        if (ViewUtils.isFastClick()) return

        selectedBrandIds?.clear()

        for (item in joinList!!) {
            if (item.isChoosed) {
                item.id?.let { selectedBrandIds?.add(it) }
            }
        }

        val selectedCount = selectedBrandIds?.size ?: 0
        if (selectedCount <= 0) {
            showShortToast("请至少选择一条数据")
        } else {
            requestDelete()
        }
    }

    // Sends the ids collected in selectedBrandIds to the presenter
    private fun requestDelete() {
        // The whole id list goes under the single key brandIds.
        val params = HashMap<String, Any>()
        selectedBrandIds?.let { params["brandIds"] = it }
        presenter?.recycleJoinBrands(params)
    }

    /**
     * Returns early if either menu is already showing, because both share popupWindow. Edit posts
     * JOIN_UPDATE_INFO on the JOIN_EDIT channel before opening the publish screen in EDIT mode.
     * Delete fills selectedBrandIds with only this row's id and reuses the bulk request.
     */
    private fun showItemMenu(view: View, item: JoinInfoV2?) {
        if (popupWindow != null && popupWindow!!.isShowing) return
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_new_operation, null)
        CfgDataUtils.measureView(contentView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(R.style.AnimDown)
            .create()

        val tvEdit = contentView.findViewById<TextView>(R.id.tv_edit)
        val tvDelete = contentView.findViewById<TextView>(R.id.tv_delete)

        tvEdit.setOnClickListener {
            LiveEventBus.get<String>("JOIN_EDIT").post("JOIN_UPDATE_INFO")
            RouteNavigator.openPublishJoin("EDIT", item?.id)
            popupWindow?.dismiss()
        }
        tvDelete.setOnClickListener {
            selectedBrandIds?.clear()
            item?.id?.let { selectedBrandIds?.add(it) }
            requestDelete()
            popupWindow?.dismiss()
        }
        // The listener runs on any dismiss, including the outside taps that setOutsideTouchable
        // allows, so the arrow is always reset.
        popupWindow!!.setOnDismissListener(DismissListener(view))
        popupWindow!!.showAsDropDown(view)
    }

    /**
     * Builds the header's menu with the same popup settings. No dismiss listener is set here,
     * because the anchor icon is never changed.
     */
    private fun showMoreMenu(anchor: View) {
        if (popupWindow != null && popupWindow!!.isShowing) return
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_data_filter_more, null)
        CfgDataUtils.measureView(contentView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(R.style.AnimDown)
            .create()

        val tvDataTotal = contentView.findViewById<TextView>(R.id.tv_data_total)
        val tvRecycle = contentView.findViewById<TextView>(R.id.tv_recycle)

        tvDataTotal.setOnClickListener {
            RouteNavigator.openShopDataSum(5)
            popupWindow?.dismiss()
        }
        tvRecycle.setOnClickListener {
            // Opens the recycle screen by its route path through ARouter, not through
            // RouteNavigator.
            ARouter.getInstance().build("/module_user/joinRecycle").navigation()
            popupWindow?.dismiss()
        }
        popupWindow!!.showAsDropDown(anchor)
    }

    /**
     * When adapter is null, itemCount == 0 compares null with 0 and gives false, so the empty
     * layout is hidden.
     */
    private fun updateEmptyView() {
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    // Event code 16 triggers a reload of the list
    override fun onActionEvent(event: Result<*>?) {
        if (event != null && event.code == 16) {
            // Back to page 1 so the reload replaces the rows already shown.
            pageNum = 1
            loadJoinList()
        }
    }

    /**
     * A success reloads from page 1 so the list is rebuilt from the server. A failure shows the
     * response message and keeps the current rows. onRecycled and onDeleted below follow the same
     * pattern.
     */
    override fun onRestored(resp: PlzResp<*>?) {
        if (resp != null && resp.isSuccessful) {
            pageNum = 1
            loadJoinList()
        } else {
            showShortToast(resp!!.message)
        }
    }

    override fun onRecycled(resp: PlzResp<*>?) {
        if (resp != null && resp.isSuccessful) {
            pageNum = 1
            loadJoinList()
        } else {
            showShortToast(resp!!.message)
        }
    }

    override fun onDeleted(resp: PlzResp<*>?) {
        if (resp != null && resp.isSuccessful) {
            pageNum = 1
            loadJoinList()
        } else {
            showShortToast(resp!!.message)
        }
    }

    /**
     * Presenter errors are shown only as a short toast; the list and pageNum are left as they are.
     */
    override fun showError(error: String) {
        showShortToast(error)
    }

    // Restores the down arrow on the anchor once the item menu closes
    private class DismissListener(private val view: View) : PopupWindow.OnDismissListener {
        /**
         * view is the TextView passed from onOperaClick through showItemMenu, so this cast matches
         * the one made there.
         */
        override fun onDismiss() {
            val tv = view as TextView
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0)
        }
    }
}
