/*
 * Shows a paged list of shops for rent and lets the user narrow it with three drop-down filters:
 * area, price and acreage. loadFilterData fills the option lists, and the init…Popup methods build
 * each drop-down over those lists. Every choice is stored in a field, pageIndex is reset to 1 and
 * loadShopListPage runs, turning the stored fields into a query body for the presenter. Results
 * come back through onModuleListLoaded, which replaces or extends shopList depending on pageIndex.
 * At most one drop-down sits in the container at a time, and toggleFilterPopup and
 * closeFilterPopup keep the container, mask and header arrows in step.
 */
package com.gardavia.module_home.ui.activity.shop

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.cache.RegionCache
import app.cache.SubwayCache
import app.callback.PlzUserView
import app.info.PublishDataMapper
import app.presenter.PlzPresenter2
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator

import com.gardavia.module_base.adapter.FilterMiddleAdapter
import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.adapter.FilterSortAdapter
import com.gardavia.module_base.adapter.FilterSubwayAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.FilterModel
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.ShopListV2Adapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 商铺出租列表: shops for rent of the current city, filtered by area (region, subway or nearby),
 * rent or transfer fee and acreage, searched by keyword and paged.
 */
class ShopRentListActivity : BaseHomeMvpActivity<PlzPresenter2>(), PlzUserView {

    /**
     * Shown in the search box when non-empty, and sent as param.title in every list query.
     */
    @JvmField
    var keyword: String? = null

    /**
     * 1-based page to request next. Refresh and each filter choice reset it to 1 and load-more
     * raises it. A failed load of a later page lowers it again, so the next try asks for the same
     * page.
     */
    var pageIndex = 1
    private val pageSize = 10

    /**
     * Area mode picked in the left column of the area drop-down. Its sortString (Region, Subway or
     * Nearby) decides which area keys loadShopListPage adds.
     */
    var selectedFilterBean: FilterBean? = null
    /**
     * Read by loadShopListPage: in Region mode its id is sent as the region, and in Nearby mode
     * its id is sent as the distance.
     */
    var selectedAreaModel: FilterModel? = null
    /**
     * In Region mode this is sent as streetId, but not when its id is -1. In Subway mode it is
     * sent as metroId.
     */
    var selectedSubwayModel: FilterModel? = null
    /**
     * Price kind picked in the price drop-down. A sort of 2 sends the range under transferFee
     * keys, and any other value sends it under price keys.
     */
    var sortBean: FilterBean? = null
    /**
     * Chosen price option. putRange splits its content into from/to bounds, and null sends no
     * bound.
     */
    private var priceCfg: CfgData? = null
    private var acreageCfg: CfgData? = null

    /**
     * Option lists built once by loadFilterData and read by the drop-downs. The region list starts
     * with a 不限 row whose id is -1.
     */
    var regionModels: MutableList<FilterModel>? = null
    var subwayModels: MutableList<FilterModel>? = null
    var nearbyModels: MutableList<FilterModel>? = null
    var rentList: MutableList<CfgData>? = null
    var transferFeeList: MutableList<CfgData>? = null
    private var acreageList: MutableList<CfgData>? = null

    /**
     * The same list instance backs the adapter and the item click listener, so it is only changed
     * in place.
     */
    private val shopList: MutableList<MPlzListInfo?> = ArrayList()
    private var shopAdapter: ShopListV2Adapter? = null

    /**
     * Drop-down views inflated once in initView and reused. toggleFilterPopup puts at most one of
     * them into the container.
     */
    private var areaPopup: View? = null
    private var pricePopup: View? = null
    private var acreagePopup: View? = null
    /**
     * Lookup cache for findCachedViewById, created on first use.
     */
    private var viewCache: HashMap<Int, View?>? = null

    val thisContext: Context
        get() = this

    override fun initInjection() {
        createActivityComponent().injectShopRentList(this)
    }

    override fun getLayoutId(): Int = R.layout.shoprental

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.llToolbarSearch)
    }

    override fun initView(savedInstanceState: Bundle?) {
        (findCachedViewById(R.id.tvSearchContent) as TextView).hint = "搜索商铺"
        if (!TextUtils.isEmpty(keyword)) {
            (findCachedViewById(R.id.tvSearchContent) as TextView).text = keyword
        }
        // Order matters here. The popups read regionModels, rentList and acreageList, so
        // loadFilterData must run first. The popups also set selectedFilterBean and sortBean, so
        // they must be built before the first loadShopListPage.
        loadFilterData()
        shopAdapter = ShopListV2Adapter(shopList)
        shopAdapter?.setShowDistance(false)
        shopAdapter?.setDisplayType(1)
        shopAdapter?.setConfigList(CfgDataCache.getCfgDataList("cfg.bz.shop.label"))
        val rv = findCachedViewById(R.id.shoprental_rv) as RecyclerView
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = shopAdapter
        shopAdapter?.setOnItemClickListener(ShopDetailsItemClickListener(shopList))
        initAreaPopup()
        initPricePopup()
        initAcreagePopup()
        // First load uses the default filters and sends 0 as adType.
        loadShopListPage(0)
    }

    override fun initData2() {
        findCachedViewById(R.id.ivSearchBackView)?.setOnClickListener { finish() }
        findCachedViewById(R.id.tvSearchContent)?.setOnClickListener {
            RouteNavigator.openSearchHistory("SEARCH_FROM_SHOP")
        }
        // Tapping the dimmed mask closes the open drop-down and leaves every filter unchanged.
        findCachedViewById(R.id.mFilterMaskView)?.setOnClickListener { closeFilterPopup() }
        findCachedViewById(R.id.rl_filter_region)?.setOnClickListener { toggleFilterPopup(areaPopup, R.id.shoprental_area_tv, R.id.shoprental_area_img) }
        findCachedViewById(R.id.rl_filter_price)?.setOnClickListener { toggleFilterPopup(pricePopup, R.id.shoprental_price_tv, R.id.shoprental_price_img) }
        findCachedViewById(R.id.rl_filter_acreage)?.setOnClickListener { toggleFilterPopup(acreagePopup, R.id.shoprental_acreage_tv, R.id.shoprental_acreage_img) }
        findCachedViewById(R.id.fl_shop_msg)?.setOnClickListener(ShopDetailsConversationClickListener)
        val refresh = findCachedViewById(R.id.mShopRefreshLayout) as SmartRefreshLayout
        // Refresh restarts at page 1, so onModuleListLoaded clears the old rows before adding new
        // ones.
        refresh.setOnRefreshListener {
            pageIndex = 1
            loadShopListPage(0)
            it.finishRefresh()
        }
        // Asks for the next page. If that load fails, showError or onModuleListLoaded steps
        // pageIndex back.
        refresh.setOnLoadMoreListener {
            pageIndex++
            loadShopListPage(0)
            it.finishLoadMore()
        }
    }

    /** Regions and metro lines come from the local DB, the price and acreage options from the config cache. */
    private fun loadFilterData() {
        // The leading 不限 row has id -1, so loadShopListPage adds no region keys when it is picked.
        regionModels = ArrayList()
        val unlimited = FilterModel()
        unlimited.id = -1
        unlimited.name = "不限"
        regionModels?.add(unlimited)
        RegionCache.getRegions()?.forEach { regionModels?.add(FilterModel.getCityAreaToFilter(it)) }
        subwayModels = ArrayList()
        SubwayCache.getSubways()?.forEach { subwayModels?.add(FilterModel.getSubwayToFilter(it)) }
        nearbyModels = ArrayList()
        // Each id is the index times 1000: 不限 gets 0, 1km 1000, 2km 2000 and 3km 3000. Nearby mode
        // sends the id as distance only when it is above 0, so 不限 adds no distance.
        for ((index, name) in listOf("不限", "1km", "2km", "3km").withIndex()) {
            val model = FilterModel()
            model.id = (index * 1000).toLong()
            model.name = name
            nearbyModels?.add(model)
        }
        // These lists are nullable. The popups guard them with let and then show no options.
        rentList = CfgDataCache.getCfgDataList("cfg.filter.shop.rent")
        transferFeeList = CfgDataCache.getCfgDataList("cfg.filter.shop.transfer")
        acreageList = CfgDataCache.getCfgDataList("cfg.filter.mall.area")
    }

    private fun initAreaPopup() {
        // Three columns: mode on the left and that mode's options in the middle. The right column
        // is hidden at first.
        areaPopup = layoutInflater.inflate(R.layout.popup_cooperation_more_up, null)
        val leftRv = areaPopup!!.findViewById<RecyclerView>(R.id.more_leftRv)
        val middleRv = areaPopup!!.findViewById<RecyclerView>(R.id.more_middleRv)
        val rightRv = areaPopup!!.findViewById<RecyclerView>(R.id.more_RightRv)
        leftRv.layoutManager = LinearLayoutManager(this)
        middleRv.layoutManager = LinearLayoutManager(this)
        rightRv.layoutManager = LinearLayoutManager(this)
        rightRv.visibility = View.GONE
        val sortAdapter = FilterSortAdapter(this)
        val middleAdapter = FilterMiddleAdapter(this)
        val subwayAdapter = FilterSubwayAdapter(this)
        leftRv.adapter = sortAdapter
        middleRv.adapter = middleAdapter
        rightRv.adapter = subwayAdapter
        sortAdapter.setItems(PublishDataMapper.getRegionFilters())
        // Region mode is the default, matching the first row of the left column.
        selectedFilterBean = PublishDataMapper.getRegionFilters()[0]
        middleAdapter.setItems(regionModels)
        sortAdapter.setClickListener(ShopRentListAreaSortClickListener(rightRv, middleAdapter, subwayAdapter, this))
        middleAdapter.setClickListener(ShopRentListMiddleClickListener(rightRv, subwayAdapter, this))
        subwayAdapter.setClickListener(object : FilterSubwayAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, model: FilterModel?) {
                selectedSubwayModel = model
                // A null pick or the id -1 row shows the chosen area's name instead, so the header
                // still names the area in force.
                val label = if (model == null || model.id.toInt() == -1) selectedAreaModel?.name else model.name
                (findCachedViewById(R.id.shoprental_area_tv) as TextView).text = label
                closeFilterPopup()
                pageIndex = 1
                loadShopListPage(0)
            }
        })
    }

    private fun initPricePopup() {
        pricePopup = layoutInflater.inflate(R.layout.popup_join_filter_industry, null)
        val leftRv = pricePopup!!.findViewById<RecyclerView>(R.id.left_Rv)
        val rightRv = pricePopup!!.findViewById<RecyclerView>(R.id.right_Rv)
        leftRv.layoutManager = LinearLayoutManager(this)
        rightRv.layoutManager = LinearLayoutManager(this)
        val sortAdapter = FilterSortAdapter(this)
        val priceAdapter = FilterPriceAdapter(this)
        leftRv.adapter = sortAdapter
        rightRv.adapter = priceAdapter
        // Two price kinds. loadShopListPage reads sortBean.sort to choose the range key names.
        val sorts = mutableListOf(FilterBean(1, "租金", 1, 1, "rentMonth"), FilterBean(2, "转让费", 2, 2, "transferFee"))
        sortAdapter.setItems(sorts)
        sortBean = sorts[0]
        // Rent options are shown first, matching the default first kind.
        rentList?.let { priceAdapter.setItems(it) }
        sortAdapter.setClickListener(ShopRentListPriceSortClickListener(priceAdapter, this))
        priceAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, data: CfgData?) {
                // The cfgId 0 option only restores the 价格 header text; priceCfg still keeps it,
                // and putRange sends bounds only if its content has two comma-separated parts.
                priceCfg = data
                (findCachedViewById(R.id.shoprental_price_tv) as TextView).text =
                    if (data == null || data.cfgId.toInt() == 0) "价格" else data.name
                closeFilterPopup()
                pageIndex = 1
                loadShopListPage(0)
            }
        })
    }

    private fun initAcreagePopup() {
        acreagePopup = layoutInflater.inflate(R.layout.popup_filter_price, null)
        val rv = acreagePopup!!.findViewById<RecyclerView>(R.id.filter_Rv)
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = FilterPriceAdapter(this)
        rv.adapter = adapter
        acreageList?.let { adapter.setItems(it) }
        adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, data: CfgData?) {
                // As with price: cfgId 0 or null shows 面积, while acreageCfg keeps the pick for
                // putRange.
                acreageCfg = data
                (findCachedViewById(R.id.shoprental_acreage_tv) as TextView).text =
                    if (data == null || data.cfgId.toInt() == 0) "面积" else data.name
                closeFilterPopup()
                pageIndex = 1
                loadShopListPage(0)
            }
        })
    }

    private fun toggleFilterPopup(popup: View?, labelId: Int, arrowId: Int) {
        val container = findCachedViewById(R.id.shoprental_linearlayout) as LinearLayout
        // The popup counts as showing when it is the container's first child. Closing first resets
        // every header. A tap on the drop-down already open just closes it. Example: with area
        // open, tapping price removes area and adds price, and tapping price again empties the
        // container.
        val showing = container.childCount > 0 && container.getChildAt(0) === popup
        closeFilterPopup()
        if (showing || popup == null) return
        container.addView(popup)
        container.visibility = View.VISIBLE
        findCachedViewById(R.id.mFilterMaskView)?.visibility = View.VISIBLE
        (findCachedViewById(labelId) as TextView).setTextColor(ContextCompat.getColor(this, R.color.baseColor))
        (findCachedViewById(arrowId) as ImageView).setImageResource(R.drawable.ic_drop_up)
    }

    fun closeFilterPopup() {
        val container = findCachedViewById(R.id.shoprental_linearlayout) as LinearLayout
        // Resets the container, the mask and all three header labels and arrows, whichever
        // drop-down was open, and works the same when none is.
        container.removeAllViews()
        container.visibility = View.GONE
        findCachedViewById(R.id.mFilterMaskView)?.visibility = View.GONE
        for ((label, arrow) in listOf(
            R.id.shoprental_area_tv to R.id.shoprental_area_img,
            R.id.shoprental_price_tv to R.id.shoprental_price_img,
            R.id.shoprental_acreage_tv to R.id.shoprental_acreage_img
        )) {
            (findCachedViewById(label) as TextView).setTextColor(ContextCompat.getColor(this, R.color.tablecolore))
            (findCachedViewById(arrow) as ImageView).setImageResource(R.drawable.ic_drop_down)
        }
    }

    /**
     * Page pageIndex of the shops with the chosen filters; page 1 replaces the list, later pages
     * append to it.
     */
    fun loadShopListPage(type: Int) {
        // Paging and ordering go in params, newest syncDate first. The filter keys go in body.
        val params = HashMap<String, Any>()
        params["pageNo"] = pageIndex
        params["pageSize"] = pageSize
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val body = HashMap<String, Any>()
        body["infoType"] = 1
        body["source"] = 2
        body["adType"] = type
        body["cityCode"] = AppUtils.getCityAdCode()
        // Starts as the city code and is replaced by the region id when a region is picked.
        body["adAreaCode"] = AppUtils.getCityAdCode()
        val area = selectedAreaModel
        // A null or unmatched sortString adds no area keys, leaving only the city filter.
        when (selectedFilterBean?.sortString) {
            "Region" -> if (area != null && area.id.toInt() != -1) {
                body["adAreaCode"] = area.id.toString()
                body["regionId"] = area.id.toString()
                val street = selectedSubwayModel
                // In Region mode the right-column pick is sent as the street, except its id -1
                // row.
                if (street != null && street.id.toInt() != -1) body["streetId"] = street.id.toString()
            }
            "Subway" -> selectedSubwayModel?.let { body["metroId"] = it.id.toString() }
            "Nearby" -> if (area != null && area.id.toInt() > 0) {
                body["distance"] = area.id
                // Coordinates are read from preferences as strings, with fixed default strings
                // when none are stored.
                body["latitude"] = PreferenceHelper.getInstance().getString("Latitude", "30.813635")
                body["longitude"] = PreferenceHelper.getInstance().getString("Longitude", "104.152847")
            }
        }
        // Example: with sortBean.sort 2 and content "5,20" this adds transferFeeFrom "5" and
        // transferFeeTo "20"; otherwise the keys are priceFrom and priceTo.
        putRange(body, if (sortBean?.sort == 2) "transferFee" else "price", priceCfg)
        putRange(body, "area", acreageCfg)
        val filterParam = FilterParam()
        filterParam.cityCode = AppUtils.getCityAdCode()
        if (!TextUtils.isEmpty(keyword)) {
            filterParam.title = keyword
        }
        body["param"] = filterParam
        presenter?.queryModuleList(params, body)
    }

    /** A "from,to" option such as "1000,3000" gives keyFrom and keyTo. */
    private fun putRange(body: HashMap<String, Any>, key: String, cfg: CfgData?) {
        // A null option or null content returns without adding keys. Only the first two parts are
        // used, and they are sent as strings.
        val parts = cfg?.content?.split(",") ?: return
        if (parts.size < 2) return
        body[key + "From"] = parts[0]
        body[key + "To"] = parts[1]
    }

    override fun onModuleListLoaded(resp: PlzResp<ModuleListResp>?) {
        // A null response changes nothing, not even pageIndex.
        if (resp == null) return
        if (!resp.isSuccessful) {
            // Undoes the load-more step so the next try asks for the same page.
            if (pageIndex > 1) pageIndex--
            showShortToast(resp.message)
            return
        }
        // Page 1 replaces the rows and later pages append. Missing rows add nothing, and the empty
        // view then depends on what the list already holds.
        if (pageIndex == 1) shopList.clear()
        resp.result?.data?.rows?.let { shopList.addAll(it) }
        shopAdapter?.notifyDataSetChanged()
        findCachedViewById(R.id.ll_empty_layout)?.visibility = if (shopList.isEmpty()) View.VISIBLE else View.GONE
    }

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A view that is not found is stored as null and looked up again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun showError(message: String?) {
        // Same page rollback as a failed response in onModuleListLoaded.
        if (pageIndex > 1) pageIndex--
        showShortToast(message)
    }

    /**
     * The remaining PlzUserView callbacks do nothing on this screen.
     */
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {}

    override fun onDeleteResult(resp: PlzResp<String>?) {}

    override fun onUpdateResult(resp: PlzResp<String>?) {}

    override fun onSubmitResult(resp: PlzResp<String>?) {}

    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {}
}
