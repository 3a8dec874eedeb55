/*
 * Lists the malls of the current city ten per page, filtered by a region picked in
 * RegionFilterPopup and by the keyword the screen was opened with. Refresh, load-more and region
 * picks all go through loadMalls, which builds the request from pageNo, region and keyword.
 * onModuleListLoaded replaces the list on page 1 and appends on later pages, so pageNo is the
 * state these paths share.
 */
package com.gardavia.module_home.ui.activity.mall

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.cache.RegionCache
import app.callback.PlzUserView
import app.presenter.PlzPresenter2
import app.util.AppUtils
import app.util.RouteNavigator

import com.gardavia.module_base.adapter.FilterAreaLeftAdapter
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.MallV2Adapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 商场招商列表: the malls of the current city, filtered by region, searched by keyword and paged.
 */
class MallListActivity : BaseHomeMvpActivity<PlzPresenter2>(), PlzUserView {

    /**
     * Set from the SEARCH_KEYWORD extra, shown in the search box and sent as the title filter on
     * every load. Null or empty means no title filter.
     */
    var keyword: String? = null
    /**
     * The 1-based page sent with each request; onModuleListLoaded treats page 1 as a signal to
     * replace the list.
     */
    private var pageNo = 1
    private val malls: MutableList<MPlzListInfo?> = ArrayList()
    private var mallAdapter: MallV2Adapter? = null
    /**
     * Null until a region is picked. The 不限 row gives a RegionInfo with id -1, which loadMalls
     * treats the same as null.
     */
    private var region: RegionInfo? = null
    /**
     * Built once in initView and reused: the filter button adds this same View to
     * ll_filter_container, and closeRegionPopup removes it again.
     */
    private var regionPopup: View? = null

    override fun initInjection() {
        createActivityComponent().injectMallList(this)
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
        search.hint = "搜索商场"
        if (!TextUtils.isEmpty(keyword)) search.text = keyword
        mallAdapter = MallV2Adapter(malls)
        mallAdapter?.setDisplayType(1)
        CfgDataCache.getCfgDataList("cfg.bz.mall.label")?.let { mallAdapter?.setCfgData(it) }
        val rv = findViewById<RecyclerView>(R.id.mListRv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mallAdapter
        mallAdapter?.setOnItemClickListener { _, view, position ->
            MallListItemClickListener.onItemClick(view, position, malls[position])
        }
        // A pick sets the label, closes the popup and reloads from page 1, so rows of the old
        // region never mix with the new ones.
        regionPopup = RegionFilterPopup.create(this, RegionCache.getRegions()) { picked ->
            region = picked
            findViewById<TextView>(R.id.tv_region).text = if (picked == null || picked.id.toInt() == -1) "区域" else picked.name
            closeRegionPopup()
            pageNo = 1
            loadMalls()
        }
        loadMalls()
    }

    override fun initData2() {
        findViewById<View>(R.id.ivSearchBackView).setOnClickListener { finish() }
        findViewById<View>(R.id.tvSearchContent).setOnClickListener { RouteNavigator.openSearchHistory("SEARCH_FROM_MALL") }
        findViewById<View>(R.id.fl_list_msg).setOnClickListener(MallMsgClickListener)
        findViewById<View>(R.id.rl_filter_region).setOnClickListener {
            val container = findViewById<LinearLayout>(R.id.ll_filter_container)
            // The popup counts as open whenever the container has a child, so the button toggles.
            // A View can have only one parent, which is why closeRegionPopup removes it before it
            // can be added again.
            if (container.childCount > 0) closeRegionPopup() else {
                container.addView(regionPopup)
                container.visibility = View.VISIBLE
            }
        }
        val refresh = findViewById<SmartRefreshLayout>(R.id.mListRefreshLayout)
        refresh.setOnRefreshListener {
            pageNo = 1
            loadMalls()
            // Both the refresh and load-more indicators stop right after the request is sent, not
            // when the reply arrives.
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // The page is raised before loading so the reply is appended; for example, the second
            // swipe after a fresh load asks for page 3.
            pageNo++
            loadMalls()
            it.finishLoadMore()
        }
    }

    private fun closeRegionPopup() {
        val container = findViewById<LinearLayout>(R.id.ll_filter_container)
        container.removeAllViews()
        container.visibility = View.GONE
    }

    private fun loadMalls() {
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val body = HashMap<String, Any>()
        body["infoType"] = 2
        body["source"] = 2
        body["adType"] = 0
        body["cityCode"] = AppUtils.getCityAdCode()
        // A real region sends its id as both adAreaCode and regionId, so id 12 gives "12" for
        // each. With no region, adAreaCode falls back to the city code and regionId is left out.
        val picked = region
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
        // A null reply is dropped without any message; a failed reply shows its message and leaves
        // the list unchanged.
        if (resp == null) return
        if (!resp.isSuccessful) {
            showShortToast(resp.message)
            return
        }
        // Page 1 replaces the rows and later pages append; the empty layout is shown only when no
        // rows remain.
        if (pageNo == 1) malls.clear()
        resp.result?.data?.rows?.let { malls.addAll(it) }
        mallAdapter?.notifyDataSetChanged()
        findViewById<View>(R.id.ll_empty_layout).visibility = if (malls.isEmpty()) View.VISIBLE else View.GONE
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

/**
 * The region popup of the mall and office lists: a pick of a region is handed to onPicked (null or
 * id -1 means any region).
 */
internal object RegionFilterPopup {
    /**
     * Builds a new popup View on each call, using only the left list. That list holds a 不限 row
     * with id -1 ahead of the given regions, and a null regions list leaves just that row. Picks
     * aren't stored here: each tap on a row calls onPicked at once.
     */
    fun create(activity: android.app.Activity, regions: List<RegionInfo>?, onPicked: (RegionInfo?) -> Unit): View {
        val popup = activity.layoutInflater.inflate(R.layout.popup_shop_area_up, null)
        val leftRv = popup.findViewById<RecyclerView>(R.id.shop_areaLeftRv)
        popup.findViewById<RecyclerView>(R.id.shop_areaRightRv).visibility = View.GONE
        leftRv.layoutManager = LinearLayoutManager(activity)
        val leftAdapter = FilterAreaLeftAdapter(activity)
        leftRv.adapter = leftAdapter
        val list = ArrayList<RegionInfo>()
        val any = RegionInfo()
        any.id = -1
        any.name = "不限"
        list.add(any)
        regions?.let { list.addAll(it) }
        leftAdapter.setItems(list)
        leftAdapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
            override fun onAreaSelected(anchorView: View, position: Int, data: RegionInfo) {
                onPicked(data)
            }
        })
        return popup
    }
}
