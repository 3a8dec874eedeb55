/*
 * Shows a paged list of the user's followed entries, lets the user switch category with a filter
 * popup, and lets them unfollow an entry. requestList turns the shared pageNum, sortType and
 * filter into request parameters for presenter.loadMerchantPage, and onMallPage merges the
 * returned rows into attentionList and the adapter. Picking a filter changes sortType, the
 * adapter's view type and its label config, then reloads from page 1. Unfollowing goes from
 * showCancelDialog to submitInfoOperation and presenter.updateMerchant; onStringResult then posts
 * an event and reloads page 1.
 */
package com.gardavia.module_user.ui.follow

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.CfgDataCache
import app.info.PopupHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.lib.user.R
import app.presenter3.MerchantPresenter
import app.user.mvp.view.MallListView

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.adapter.MyAttentionAdapter
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_my_attention.*

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

class MyAttentionActivity : BaseUserMvpActivity<MerchantPresenter>(), MallListView {

    /**
     * Holds rows from every page loaded so far; it is cleared only when a response arrives while
     * pageNum is 1.
     */
    private var attentionList: MutableList<MPlzInfo>? = ArrayList()
    private var adapter: MyAttentionAdapter? = null

    /**
     * Label config handed to the adapter; a filter choice that does not assign it, such as "join"
     * or "coopCapital", keeps the previous list.
     */
    private var configList: MutableList<CfgData>? = null

    override fun initPresenter() {
        buildComponent().injectMyAttentionActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_attention
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Sent as infoType in both the list and unfollow requests, and picks the detail screen on item
     * click; it starts at 1 until a filter sets it from FilterBean.sort.
     */
    private var sortType = 1
    /**
     * One-based page index; load-more increments it, while refresh, a filter change and a
     * successful unfollow reset it to 1.
     */
    private var pageNum = 1
    private val pageSize = 10
    private var filter: FilterBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) {
            finish()
        }
        setHeaderTitle("我的关注")
        // The shop label list is loaded before any filter is chosen, so the adapter starts with
        // it.
        configList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        attention_Rv.layoutManager = LinearLayoutManager(context)
        adapter = MyAttentionAdapter(context)
        adapter?.setCfgList(configList)
        attention_Rv.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<MPlzInfo> {
            override fun onItemClick(view: View, position: Int, item: MPlzInfo?) {
                // Routes by the current category, not by the item; for example sortType 6 with
                // cooperationType 2 opens the technology screen, any other cooperationType
                // including null opens funds, and sortType values outside 1 to 6 fall back to shop
                // details.
                when (sortType) {
                    1 -> RouteNavigator.openShopNewDetails(item?.id, false)
                    2 -> RouteNavigator.openInvestmentDetails(item?.id, false)
                    3 -> RouteNavigator.openOfficeDetails(item?.id, false)
                    4 -> {
                        // This branch navigates only for a non-null item, because it also passes
                        // seekType.
                        item?.run {
                            RouteNavigator.openRentingDetails(item.id, item.seekType, false)
                        }
                    }
                    5 -> RouteNavigator.openMerchantsJoinDetails(item?.id, item?.title, false)
                    6 -> {
                        when (item?.cooperationType) {
                            1 -> RouteNavigator.openBusinessShop(item?.id, false)
                            2 -> RouteNavigator.openBusinessTechnology(item?.id, false)
                            else -> RouteNavigator.openBusinessFunds(item?.id, false)
                        }
                    }
                    else -> RouteNavigator.openShopNewDetails(item?.id, false)
                }
            }
        })
        // The adapter's second click callback is the unfollow action; a null item opens no dialog.
        adapter?.setClickListener(object : MyAttentionAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, item: MPlzInfo?) {
                item?.let { showCancelDialog(it) }
            }

        })
        // The first page is requested as soon as the view is built, with sortType 1 and no filter.
        requestList()
    }

    override fun initData2() {
        tv_filter.setOnClickListener {
            showFilterPicker()
        }

        mSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After the 500 ms delay the spinner is closed right after the request is sent,
                // not when onMallPage runs.
                mSmartRefresh.postDelayed({
                    // Moving from page 1 to page 2 makes onMallPage append the new rows instead of
                    // clearing the list.
                    pageNum++
                    requestList()
                    refreshLayout.finishLoadMore()
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mSmartRefresh.postDelayed({
                    pageNum = 1
                    requestList()
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
    }

    override fun onMallPage(result: PlzResp<PlzPageResp<MPlzInfo>>?) {
        if (result!!.isSuccessful) {
            val list: MutableList<MPlzInfo>? = result.result?.rows
            // Only a first-page response clears the list, so refresh and filter changes replace
            // the rows while load-more adds to them.
            if (pageNum == 1) {
                attentionList?.clear()
            }

            // Coop filters also check rows on the client by cooperationType, with 1 for shop, 2
            // for skill and 3 for capital, matching the value requestList sends. In these branches
            // the adapter is updated only when rows is non-null.
            if (filter?.sortString.equals("coopShop")) {
                list?.let { it ->
                    for (item in it) {
                        if (item?.cooperationType == 1) {
                            attentionList?.add(item)
                        }
                    }
                    adapter?.setItems(attentionList)
                }
            } else if (filter?.sortString.equals("coopSkill")) {
                list?.let { it ->
                    for (item in it) {
                        if (item?.cooperationType == 2) {
                            attentionList?.add(item)
                        }
                    }
                    adapter?.setItems(attentionList)
                }
            } else if (filter?.sortString.equals("coopCapital")) {
                list?.let { it ->
                    for (item in it) {
                        if (item?.cooperationType == 3) {
                            attentionList?.add(item)
                        }
                    }
                    adapter?.setItems(attentionList)
                }
            } else {
                // Every other filter, and no filter at all, appends all returned rows unchanged.
                list?.let { attentionList?.addAll(it) }
                adapter?.setItems(attentionList)
            }
            updateEmptyView()
        } else {
            showShortToast(result.message)
        }
    }

    private fun updateEmptyView() {
        // If the adapter is null, itemCount is null, which is not 0, so the list stays visible.
        if (adapter?.itemCount == 0) {
            ll_empty.visibility = View.VISIBLE
            attention_Rv.visibility = View.GONE
        } else {
            ll_empty.visibility = View.GONE
            attention_Rv.visibility = View.VISIBLE
        }
    }

    /**
     * Sends paging parameters, newest first by id descending, plus form data with the category
     * and, for coop filters, a cooperationType.
     */
    private fun requestList() {
        val params = HashMap<String, Any>()
        params["pageSize"] = pageSize
        params["pageNum"] = pageNum
        params["orderByColumn"] = "id"
        params["isAsc"] = "desc"
        val formDataParams = HashMap<String, Any>()
        formDataParams["infoType"] = sortType
        // Kotlin's equals on a nullable String returns false for a null receiver, so with no
        // filter no cooperationType is sent.
        if (filter?.sortString.equals("coopShop")) {
            formDataParams["cooperationType"] = 1
        } else if (filter?.sortString.equals("coopSkill")) {
            formDataParams["cooperationType"] = 2
        } else if (filter?.sortString.equals("coopCapital")) {
            formDataParams["cooperationType"] = 3
        }
        presenter?.loadMerchantPage(params, formDataParams)
    }

    private fun showFilterPicker() {
        PopupHelper.showRuleFilterPopup(context, tv_filter, object : PopupHelper.RuleFilterListener {
            override fun onItemClick(view: View, position: Int, item: FilterBean?) {
                filter = item
                // The filter field is already set to null at this point, so later requests send no
                // cooperationType, while sortType and the adapter setup stay as they were.
                if (filter == null) {
                    return
                }
                filter?.let {
                    sortType = it.sort
                }
                // Clears the rows shown now, so entries from the old category are not drawn with
                // the new view type before the reload returns.
                adapter?.setItems(null)
                // Maps each filter key to one of view types 1 to 8; a key not listed here leaves
                // the view type and configList unchanged.
                when (filter?.sortString) {
                    "mall" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
                        adapter?.setViewType(2)
                    }
                    "join" -> {
                        val list = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
                        attention_Rv.visibility = View.VISIBLE
                        adapter?.setViewType(3)
                        adapter?.setIndustryList(list)
                    }
                    "coopCapital" -> {
                        attention_Rv.visibility = View.VISIBLE
                        adapter?.setViewType(6)
                    }
                    "shop" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
                        adapter?.setViewType(1)
                    }
                    "coopShop" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.coorshop.label")
                        adapter?.setViewType(4)
                    }
                    "coopSkill" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
                        adapter?.setViewType(5)
                    }
                    "office" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.office.matching")
                        adapter?.setViewType(7)
                    }
                    "rentseek" -> {
                        attention_Rv.visibility = View.VISIBLE
                        configList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
                        adapter?.setViewType(8)
                    }
                }
                tv_filter?.text = filter?.name
                adapter?.setCfgList(configList)
                adapter?.notifyDataSetChanged()
                // Restarting at page 1 makes onMallPage clear the old rows when the new category
                // arrives.
                pageNum = 1
                requestList()
            }
        })
    }

    override fun onStringResult(result: PlzResp<String>?) {
        if (result!!.isSuccessful) {
            // Posts a Result with code 12 on the default EventBus before the list is reloaded from
            // page 1.
            EventBus.getDefault().post(Result<Void>(12))
            pageNum = 1
            requestList()
        } else {
            showShortToast(result.message)
        }
    }

    private fun showCancelDialog(item: MPlzInfo) {
        // A new dialog is built on every call; the close icon and the cancel text only dismiss it
        // and send nothing.
        val mDialog = Dialog(context, R.style.dialog)
        mDialog.setContentView(R.layout.dialog_cancel_attention)
        val ivCloseDialog = mDialog.findViewById<ImageView>(R.id.iv_close_dialog)
        val tvCancel = mDialog.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = mDialog.findViewById<TextView>(R.id.tv_sure)
        ivCloseDialog.setOnClickListener { mDialog.dismiss() }
        tvCancel.setOnClickListener { mDialog.dismiss() }
        tvSure.setOnClickListener {
            // The unfollow request is sent and the dialog closes at once; the outcome arrives
            // later in onStringResult.
            submitInfoOperation(item)
            mDialog.dismiss()
        }
        mDialog.show()
        val window = mDialog.window
        windowManager.defaultDisplay
        // Window attributes are set after show(), making the dialog 80% of the screen width and
        // centred; for example, a 1080 px wide screen gives 864 px.
        val lp = window?.attributes
        lp?.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt()
        lp?.gravity = Gravity.CENTER
        window?.attributes = lp
    }

    /**
     * Builds the unfollow request from the current sortType, so it targets the category on screen;
     * id and title are left out when null, and source is always 2.
     */
    private fun submitInfoOperation(item: MPlzInfo) {
        val formDataParams = HashMap<String, Any>()
        formDataParams["infoType"] = sortType
        item.id?.let { formDataParams["infoId"] = it }
        item.title?.let { formDataParams["infoTitle"] = it }
        formDataParams["source"] = 2
        presenter?.updateMerchant(formDataParams)
    }

}
