/*
 * Lists the office buildings of the current city ten per page. They are filtered by a region
 * picked in the RegionFilterPopup shared with the mall list and by the keyword the screen was
 * opened with. Refresh, load-more and region picks all set pageNo and call loadOffices.
 * onModuleListLoaded then replaces the list on page 1 and appends on later pages.
 */
package com.gardavia.module_home.ui.activity.office

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.RegionCache
import app.callback.PlzUserView
import app.presenter.PlzPresenter2
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils

import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.OfficeAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.ui.activity.mall.RegionFilterPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 写字楼列表: the office buildings of the current city, filtered by region, searched by keyword
 * and paged.
 */
class OfficeListActivity : BaseHomeMvpActivity<PlzPresenter2>(), PlzUserView {

    /**
     * Comes from the SEARCH_KEYWORD extra; it is shown in the search box and, when not empty, sent
     * as the FilterParam title.
     */
    var keyword: String? = null
    private var pageNo = 1
    private val offices: MutableList<MPlzListInfo?> = ArrayList()
    private var officeAdapter: OfficeAdapter? = null
    /**
     * Null and the 不限 row (id -1) both mean the whole city in loadOffices.
     */
    private var region: RegionInfo? = null
    private var regionPopup: View? = null

    override fun initInjection() {
        createActivityComponent().injectOfficeList(this)
    }

    override fun handleExtras(extras: Bundle) {
        keyword = extras.getString("SEARCH_KEYWORD")
    }

    override fun getLayoutId(): Int = R.layout.activity_listing_list

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.llToolbarSearch)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val search = findViewById<TextView>(R.id.tvSearchContent)
        search.hint = "搜索写字楼"
        if (!TextUtils.isEmpty(keyword)) search.text = keyword
        officeAdapter = OfficeAdapter(offices)
        officeAdapter?.setDisplayType(1)
        val rv = findViewById<RecyclerView>(R.id.mListRv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = officeAdapter
        // Opens the tapped office's details by its id; the id is null when that row holds no item.
        officeAdapter?.setOnItemClickListener { _, _, position ->
            if (ViewUtils.isFastClick()) return@setOnItemClickListener
            RouteNavigator.openOfficeDetails(offices[position]?.id, false)
        }
        regionPopup = RegionFilterPopup.create(this, RegionCache.getRegions()) { picked ->
            region = picked
            // The label falls back to 区域 for no region or for the 不限 row, and otherwise shows the
            // region name.
            findViewById<TextView>(R.id.tv_region).text = if (picked == null || picked.id.toInt() == -1) "区域" else picked.name
            closeRegionPopup()
            pageNo = 1
            // A region change restarts from page 1 so the new region's rows replace the old ones.
            loadOffices()
        }
        loadOffices()
    }

    override fun initData2() {
        findViewById<View>(R.id.ivSearchBackView).setOnClickListener { finish() }
        findViewById<View>(R.id.tvSearchContent).setOnClickListener { RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_OFFICE") }
        findViewById<View>(R.id.fl_list_msg).setOnClickListener(ClickListener)
        findViewById<View>(R.id.rl_filter_region).setOnClickListener {
            val container = findViewById<LinearLayout>(R.id.ll_filter_container)
            // An open popup is detected by the container having a child; the same regionPopup View
            // is removed on close and added again on open.
            if (container.childCount > 0) closeRegionPopup() else {
                container.addView(regionPopup)
                container.visibility = View.VISIBLE
            }
        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.mListRefreshLayout)
        refresh.setOnRefreshListener {
            pageNo = 1
            loadOffices()
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            pageNo++
            loadOffices()
            // Both indicators stop as soon as the request is sent, before any reply arrives.
            it.finishLoadMore()
        }
    }

    private fun closeRegionPopup() {
        val container = findViewById<LinearLayout>(R.id.ll_filter_container)
        container.removeAllViews()
        container.visibility = View.GONE
    }

    private fun loadOffices() {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val body = HashMap<String, Any>()
        // infoType is the only request value that differs from the mall list's loadMalls.
        body["infoType"] = 3
        body["source"] = 2
        body["adType"] = 0
        body["cityCode"] = AppUtils.getCityAdCode()
        val picked = region
        // A picked region sends its id as both adAreaCode and regionId, so id 7 gives "7" for
        // each. Otherwise adAreaCode is the city code and regionId is absent.
        if (picked != null && picked.id.toInt() != -1) {
            body["adAreaCode"] = picked.id.toString()
            body["regionId"] = picked.id.toString()
        } else {
            body["adAreaCode"] = AppUtils.getCityAdCode()
        }
        val param = FilterParam()
        param.cityCode = AppUtils.getCityAdCode()
        if (!TextUtils.isEmpty(keyword)) param.title = keyword
        body["param"] = param
        presenter?.queryModuleList(params, body)
    }

    override fun onModuleListLoaded(resp: PlzResp<ModuleListResp>?) {
        // A null reply is ignored without any message; a failed reply shows its message and keeps
        // the current rows.
        if (resp == null) return
        if (!resp.isSuccessful) {
            showShortToast(resp.message)
            return
        }
        // Page 1 clears the list first, so a refresh or a new region replaces the rows; the empty
        // layout shows only when nothing is left.
        if (pageNo == 1) offices.clear()
        resp.result?.data?.rows?.let { offices.addAll(it) }
        officeAdapter?.notifyDataSetChanged()
        findViewById<View>(R.id.ll_empty_layout).visibility = if (offices.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {}

    override fun onDeleteResult(resp: PlzResp<String>?) {}

    override fun onUpdateResult(resp: PlzResp<String>?) {}

    override fun onSubmitResult(resp: PlzResp<String>?) {}

    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {}
}
