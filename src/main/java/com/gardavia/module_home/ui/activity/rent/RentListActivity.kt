/*
 * Shows a paged, filterable list of rent-seeking posts. Filter choices come from three drop-down
 * panels (region, price, acreage) and a side drawer (type, source, sort) and are kept in fields.
 * requestRentList turns those fields into a query and sends it through the presenter's
 * queryModuleList, and onModuleListLoaded merges the choose-tag, hot-tag and plain rows of the
 * reply into rentList for RentListAdapter. In initView, loadFilterData runs before the list
 * adapter and the popups are built, because they read the lists it prepares. Only one panel sits
 * in mRentFilterContainer at a time: the toggle methods swap it in or out, and resetFilterTabs
 * empties it.
 */
package com.gardavia.module_home.ui.activity.rent

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res2.ColorRes
import app.res2.DrawableResources
import app.lib.home.IdRes
import app.res2.LayoutRes2
import app.lib.home.StyleRes
import app.presenter.PlzPresenter2
import app.callback.PlzUserView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardavia.module_base.adapter.FilterAreaLeftAdapter
import com.gardavia.module_base.adapter.FilterAreaRightAdapter
import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.adapter.ShopFilterSourceAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.home.TagInfo
import com.gardavia.module_base.bean.release.PublisherRentInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.StringUtils
import com.gardavia.module_home.adapter.RentListAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements PlzUserView to receive the presenter's results. It implements
 * DrawerLayout.DrawerListener only so that onDrawerClosed can restore the look of the "more" tab
 * header.
 */
class RentListActivity :
    BaseHomeMvpActivity<PlzPresenter2>(),
    PlzUserView, DrawerLayout.DrawerListener {


    /**
     * Each panel is inflated once by its init method and reused for the activity's life. The
     * toggle methods tell which panel is showing by comparing these instances with the container's
     * first child.
     */
    private var regionPopup: LinearLayout? = null
    private var pricePopup: LinearLayout? = null
    private var acreagePopup: LinearLayout? = null


    /**
     * Adapters for the three 3-column grids inside the side drawer. Their click listeners only
     * store the tapped FilterBean, so nothing is queried until a later requestRentList call, such
     * as the one made by the drawer's submit button.
     */
    private var typeAdapter: ShopFilterSourceAdapter? = null
    private var sourceAdapter: ShopFilterSourceAdapter? = null
    private var sortAdapter: ShopFilterSourceAdapter? = null

    /**
     * Option lists taken from PublishDataMapper in initFilterAdapters and handed to the matching
     * drawer adapter.
     */
    private var typeList: MutableList<FilterBean>? = null
    private var sourceList: MutableList<FilterBean>? = null
    private var sortList: MutableList<FilterBean>? = null

    /**
     * Current drawer selections, where null means no choice. In that case requestRentList sends
     * seekType 0, leaves userType out, and orders by syncDate descending. resetAllFilters sets all
     * three back to null.
     */
    private var typeFilter: FilterBean? = null
    private var sourceFilter: FilterBean? = null
    private var sortFilter: FilterBean? = null
    /**
     * Created on the first publish tap by a logged-in user, and only if it is still null.
     */
    private var publisherInfo: PublisherRentInfo? = null


    /**
     * Holds the last type passed to requestRentList, which is also sent in the body as adType.
     */
    private var adType: Int = 0

    /**
     * Set when a response holds a choose-tag block. While it is true, a first-page response does
     * not clear rentList again before adding hot-tag or plain rows. Only requestRentList(3) resets
     * it.
     */
    private var hasChooseTag: Boolean = false

    /**
     * Set when a response holds a hot-tag block. Together with hasChooseTag, it stops the
     * plain-row block from clearing page-1 tag rows. Only requestRentList(3) resets it.
     */
    private var hasHotTag: Boolean = false

    // views already looked up by id
    private var viewCache: HashMap<Int, View?>? = null


    @JvmField
    var searchKeyword: String? = null

    /**
     * Fetched directly in bindViews rather than through findCachedViewById.
     */
    private var rentRecyclerView: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null
    /**
     * The adapter is built around the same rentList instance that onModuleListLoaded fills, and it
     * receives that list again through setList after each load.
     */
    private var rentAdapter: RentListAdapter? = null
    private var rentList: MutableList<MPlzListInfo?>? = null

    /**
     * Configuration list read in loadFilterData and passed to RentListAdapter.setConfigList.
     */
    private var industryCfgs: MutableList<CfgData>? = null

    /**
     * Which tab header updateTabColors highlights: 0 region, 1 price, 2 acreage, 3 more. Each
     * tab's click handler sets it before calling updateTabColors.
     */
    private var filterTab = 0

    /**
     * The chosen price option. Its content is split on a comma into priceFrom and priceTo, and a
     * cfgId of 0 puts back the default "价格" header label.
     */
    private var priceCfg: CfgData? = null
    /**
     * Loaded from CfgDataCache only while still null, with every option's isChoose cleared so that
     * no option starts selected.
     */
    private var priceOptions: MutableList<CfgData>? = null
    private var acreageOptions: MutableList<CfgData>? = null
    /**
     * The chosen acreage option. It follows the same content and cfgId rules as priceCfg, but
     * feeds areaFrom and areaTo.
     */
    private var acreageCfg: CfgData? = null
    private var regionList: MutableList<RegionInfo>? = null
    /**
     * A parentRegion with id -1 counts as no region: the query then uses the city code.
     * childRegion only drives the header label and is never sent in the query.
     */
    private var parentRegion: RegionInfo? = null
    private var childRegion: RegionInfo? = null

    /**
     * A 1-based page index. Refresh, submit and every filter change reset it to 1, while load-more
     * increments it.
     */
    private var pageNo = 1
    /**
     * Total page count from the last plain-data block, computed by ceiling division in
     * onModuleListLoaded. Load-more compares pageNo against it.
     */
    private var pageCount = 1
    private var pageSize = 10


    override fun initInjection() {
        createActivityComponent().injectRentList(this)
    }



    
    /**
     * Presenter errors only raise a toast. The refresh and load-more indicators are finished on
     * their own delayed timers, not here.
     */
    override fun showError(message: String?) {
        showShortToast(message)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.rentinginformation
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.llToolbarSearch)
    }

    /**
     * Order matters: views are bound first, filter data is loaded before the list adapter and the
     * popups copy it, and the first request is sent last, while every filter field is still null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews() // 初始化控件
        // A keyword injected from the intent replaces the text of the search box; otherwise the
        // hint set in bindViews stays visible.
        if (!TextUtils.isEmpty(searchKeyword)) {
            (findCachedViewById(IdRes.tvSearchContent) as TextView).text = searchKeyword
        }
        loadFilterData()
        rentList = ArrayList()
        rentAdapter = RentListAdapter(rentList!!)
        rentAdapter?.setDisplayType(1)
        rentAdapter?.setConfigList(this.industryCfgs)
        rentRecyclerView?.layoutManager = LinearLayoutManager(this)
        rentRecyclerView?.isNestedScrollingEnabled = false
        rentRecyclerView?.adapter = rentAdapter
        rentAdapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (ViewUtils.isFastClick()) return
                rentList?.let {
                    // position indexes rentList directly, so the adapter's rows must keep the same
                    // order as rentList. Null rows are skipped, and a non-null row opens its
                    // detail page with its id as a string and its seekType.
                    if (it.size > 0) {
                        it[position]?.let { mInfo ->
                            val seekType = mInfo.seekType
                            RouteNavigator.openRentingDetails(mInfo.id.toString(), seekType, false)
                        }
                    }
                }
            }

        })
        initFilterAdapters()


        // The popups are built after loadFilterData so that they receive regionList, priceOptions
        // and acreageOptions. Each is inflated only here and then reused.
        initRegionPopup()
        initPricePopup()
        initAcreagePopup()
        // Loads the first page with no filters and with any injected keyword as the title.
        requestRentList(0)
    }

    /**
     * Binds the list and the empty layout with plain findViewById, then sets the search box hint.
     */
    private fun bindViews() {
        rentRecyclerView = findViewById(IdRes.rentinginformation_rv)
        emptyLayout = findViewById(IdRes.ll_empty_layout)
        (findCachedViewById(IdRes.tvSearchContent) as TextView).setHint("搜索求租信息")
    }

    /**
     * Only result code 1003 is handled; a null result or any other code is ignored. The result
     * data becomes the new keyword, and resetAllFilters then clears every filter and reloads page
     * 1. A new search therefore never keeps the old filters.
     */
    override fun onActionEvent(result: Result<*>?) {
        if (result != null && result.code == 1003) {
            // A null or empty keyword leaves the box text unchanged. A null keyword is then
            // dropped from the query, but an empty one is still sent as the title.
            searchKeyword = result.data as String?
            if (!TextUtils.isEmpty(searchKeyword)) {
                (findCachedViewById(IdRes.tvSearchContent) as TextView).text = searchKeyword
            }
            resetAllFilters()
        }
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    /**
     * Runs however the drawer closes, whether by submit, reset, swipe or the "more" tab. It puts
     * the "more" header back to its normal color and down arrow, which resetFilterTabs does not
     * do.
     */
    override fun onDrawerClosed(drawerView: View) {
        (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(
            ContextCompat.getColor(
                context,
                ColorRes.tablecolore
            )
        )
        (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_down)
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * Wires the click, refresh and load-more listeners. The tab handlers add regionPopup,
     * pricePopup and acreagePopup to the container, so initView must already have built them.
     */
    override fun initData2() {

        (findCachedViewById(IdRes.mDrawerLayout) as DrawerLayout).addDrawerListener(this)
        // Tapping the dim mask behind an open panel removes the panel and greys the region, price
        // and acreage headers.
        findCachedViewById(IdRes.mFilterMaskView)!!.setOnClickListener {
            resetFilterTabs()
        }

        (findCachedViewById(IdRes.ivSearchBackView) as AppCompatImageView).setOnClickListener {
            // Any open panel is closed and the keyboard hidden before the activity finishes.
            resetFilterTabs()
            hideSoftKeyboard()
            finish()
        }
        (findCachedViewById(IdRes.tvSearchContent) as TextView).setOnClickListener {
            // The search text and the search button both open the same search-history route with
            // the same source tag.
            resetFilterTabs()
            RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_RENT")
        }


        (findCachedViewById(IdRes.tvSearchSearch) as TextView).setOnClickListener {
            resetFilterTabs()
            RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_RENT")
        }
        // region
        (findCachedViewById(IdRes.rl_filter_region) as RelativeLayout).setOnClickListener {
            // filterTab is set before updateTabColors so that the region header turns active.
            // toggleRegionPopup then shows the panel, or hides it if it is already showing, and in
            // that case it greys the header again.
            filterTab = 0
            updateTabColors()
            toggleRegionPopup()
        }
        //price
        (findCachedViewById(IdRes.rl_filter_price) as RelativeLayout).setOnClickListener {
            // Same pattern for price: highlight the header first, then show or hide the price
            // panel.
            filterTab = 1
            updateTabColors()
            togglePricePopup()
        }
        // acreage
        (findCachedViewById(IdRes.rl_filter_acreage) as RelativeLayout).setOnClickListener {
            // Same pattern for acreage: highlight the header first, then show or hide the acreage
            // panel.
            filterTab = 2
            updateTabColors()
            toggleAcreagePopup()
        }
        // more
        (findCachedViewById(IdRes.rl_filter_more) as RelativeLayout).setOnClickListener {
            // resetFilterTabs runs after updateTabColors but leaves the "more" header alone. So
            // "more" stays highlighted while any open drop-down panel is removed, and then the
            // drawer is toggled.
            filterTab = 3
            updateTabColors()
            resetFilterTabs()
            toggleDrawer()
        }
        // reset
        (findCachedViewById(IdRes.tv_reset) as TextView).setOnClickListener {
            // toggleDrawer closes the drawer when it is open. resetAllFilters then clears both
            // drop-down and drawer choices, resets every header and reloads page 1.
            toggleDrawer()
            resetAllFilters()
        }
        (findCachedViewById(IdRes.tv_submit) as TextView).setOnClickListener {
            // The drawer grids have already stored their selections in typeFilter, sourceFilter
            // and sortFilter, so submit only closes the drawer and reloads from page 1.
            toggleDrawer()
            pageNo = 1
            requestRentList(0)
        }

        // LoadMore
        (findCachedViewById(IdRes.mRefreshLayout) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // After a 500 ms delay this moves to the next page and requests it. The "no more data"
            // check uses pageCount as last set by onModuleListLoaded. For example, with pageCount
            // 3, the request for page 3 ends loading with finishLoadMoreWithNoMoreData.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                (findCachedViewById(IdRes.mRefreshLayout) as SmartRefreshLayout).postDelayed({
                    pageNo++
                    requestRentList(0)
                    if (pageNo >= pageCount) {
                        refreshlayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshlayout.finishLoadMore()
                    }
                }, 500)
            }

            // After a 500 ms delay this goes back to page 1 and requests it. The refresh indicator
            // is finished right after the request is made, not when the data arrives.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                (findCachedViewById(IdRes.mRefreshLayout) as SmartRefreshLayout).postDelayed({
                    pageNo = 1
                    requestRentList(0)
                    refreshlayout.finishRefresh()
                }, 500)
            }
        })

        // publish
        (findCachedViewById(IdRes.tv_publish) as TextView).setOnClickListener {
            // Panels close first. A user who is not logged in is sent to the login route and sees
            // no dialog.
            resetFilterTabs()
            val instance = UserSession.getInstance()
            if (!instance.isLoggedIn) {
                RouteNavigator.openLogin("FROM_APP_LOGIN")
                return@setOnClickListener
            }
            if (publisherInfo == null) {
                publisherInfo = PublisherRentInfo()
            }
            showPublishDialog()
        }

        // stickToTop
        (findCachedViewById(IdRes.tv_stickToTop) as ImageView).setOnClickListener {
            // The scroll is posted so that it runs after pending layout passes.
            // fullScroll(FOCUS_UP) then moves mRentNestScroll to its top.
            resetFilterTabs()

            val mNestScroll = findCachedViewById(IdRes.mRentNestScroll) as NestedScrollView
            mNestScroll.post(Runnable {
                val scrollView = findCachedViewById(IdRes.mRentNestScroll) as NestedScrollView
                scrollView.fullScroll(View.FOCUS_UP)
            })
        }
    }

    /**
     * Builds three 3-column, non-nested-scrolling grids in the drawer, one each for type, source
     * and sort. Listeners are attached before the items are set.
     */
    private fun initFilterAdapters() {
        typeList = PublishDataMapper.getMallTypeFilters()
        sourceList = PublishDataMapper.getPublisherTypeFilters()
        sortList = PublishDataMapper.getSortOptions()

        (findCachedViewById(IdRes.type_recyclerView) as RecyclerView).layoutManager = GridLayoutManager(context, 3)
        (findCachedViewById(IdRes.type_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        typeAdapter = ShopFilterSourceAdapter(context)
        (findCachedViewById(IdRes.type_recyclerView) as RecyclerView).adapter = typeAdapter
        
        typeAdapter?.setClickListener(object : ShopFilterSourceAdapter.FilterSourceClickListener {
            override fun onItemClick(view: View?, position: Int, info: FilterBean?) {
                // Stores only the tapped option; a null info clears the choice, so the query falls
                // back to seekType 0.
                typeFilter = info
            }

        })
        
        (findCachedViewById(IdRes.source_recyclerView) as RecyclerView).layoutManager = GridLayoutManager(context, 3)
        (findCachedViewById(IdRes.source_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        sourceAdapter = ShopFilterSourceAdapter(context)
        (findCachedViewById(IdRes.source_recyclerView) as RecyclerView).adapter = sourceAdapter
        
        sourceAdapter?.setClickListener(object : ShopFilterSourceAdapter.FilterSourceClickListener{
            override fun onItemClick(view: View?, position: Int, info: FilterBean?) {
                // A stored source whose sort is -1 adds no userType to the query.
                sourceFilter = info
            }

        })
        
        
        (findCachedViewById(IdRes.sort_recyclerView) as RecyclerView).layoutManager = GridLayoutManager(context, 3)
        (findCachedViewById(IdRes.sort_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        sortAdapter = ShopFilterSourceAdapter(context)
        (findCachedViewById(IdRes.sort_recyclerView) as RecyclerView).adapter = sortAdapter
        
        sortAdapter?.setClickListener(object : ShopFilterSourceAdapter.FilterSourceClickListener{
            override fun onItemClick(view: View?, position: Int, info: FilterBean?) {
                // A stored sort is applied unless its sortString equals "default" exactly.
                sortFilter = info
            }

        })
        
        typeAdapter?.setItems(typeList)
        sourceAdapter?.setItems(sourceList)
        sortAdapter?.setItems(sortList)
    }

    /**
     * Builds the two-level region panel. It is inflated with the container only for layout
     * parameters (attachToRoot false) and is attached later by toggleRegionPopup.
     */
    private fun initRegionPopup() {
        regionPopup =
            layoutInflater.inflate(
                LayoutRes2.popup_shop_area_up,
                findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout,
                false
            ) as LinearLayout
        if (regionPopup != null) {
            // Width is MATCH_PARENT (-1) and height is 60% of screen height; for example, a 2000
            // px tall screen gives a 1200 px panel. The same sizing is used for the price and
            // acreage panels.
            regionPopup!!.layoutParams = LinearLayout.LayoutParams(
                -1, (ViewUtils.getScreenHeight(
                    context
                ) * 0.6).toInt()
            )
            val leftRV: RecyclerView? =
                regionPopup!!.findViewById<RecyclerView>(IdRes.shop_areaLeftRv)
            val rightRV: RecyclerView? =
                regionPopup!!.findViewById<RecyclerView>(IdRes.shop_areaRightRv)
            if (rightRV != null) {
                rightRV.visibility = View.GONE
            }
            if (leftRV != null) {
                leftRV.layoutManager = LinearLayoutManager(context)
            }
            val leftAdapter = FilterAreaLeftAdapter(context)
            if (leftRV != null) {
                leftRV.adapter = leftAdapter
            }
            if (rightRV != null) {
                rightRV.layoutManager = LinearLayoutManager(context)
            }
            val rightAdapter = FilterAreaRightAdapter(context)
            if (rightRV != null) {
                rightRV.adapter = rightAdapter
            }
            
            // The left list gets regionList as loadFilterData prepared it, including the entry
            // inserted at index 0. The right list shows the children of the left adapter's chosen
            // region, or the first entry's children when none is chosen.
            if (regionList != null) {
                leftAdapter.setItems(regionList)
                
                // 首次加载时，尝试设置右侧列表数据
                val region = leftAdapter.getChoosedRegion()
                if (region != null) {
                    val choosedRegion = leftAdapter.getChoosedRegion()
                    if (choosedRegion != null) {
                        val list = choosedRegion.list
                        if (list != null) {
                            rightAdapter.setItems(list)
                        }
                    }
                } else if (!regionList.isNullOrEmpty()) {
                    // 默认展示第一个区域的下级（或已处理为“不限”后的第一项）
                    val firstRegion = regionList!![0]
                    if (firstRegion != null) {
                        firstRegion.list?.let { rightAdapter.setItems(it) }
                    }
                }
            }
            
            // 区域一级选择监听
            leftAdapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
                override fun onAreaSelected(
                    anchorView: View,
                    position: Int,
                    data: RegionInfo
                ) {
                    // Choosing a first-level region takes effect at once: both branches close the
                    // panels and reload page 1. An id of -1 also clears childRegion and restores
                    // the default "区域" label, and requestRentList then falls back to the city
                    // code.
                    parentRegion = data
                    if (parentRegion != null && parentRegion!!.id.toInt() == -1) {
                        childRegion = null
                        (findCachedViewById(IdRes.tv_region) as TextView).text = "区域"
                        resetFilterTabs()
                        pageNo = 1
                        requestRentList(0)
                    } else {
                        (findCachedViewById(IdRes.tv_region) as TextView).text = parentRegion?.name
                        resetFilterTabs()
                        pageNo = 1
                        requestRentList(0)
                    }
                }
            })
            // 区域二级选择监听
            rightAdapter.listener=(object : FilterAreaRightAdapter.OnAreaSelectedListener {
                override fun onAreaSelected(
                    anchorView: View,
                    position: Int,
                    data: RegionInfo
                ) {
                    // Only the header label depends on the second-level choice: an id of -1 shows
                    // the parent's name instead. The query still filters by parentRegion alone, so
                    // choosing a child does not narrow the results beyond its parent.
                    childRegion = data
                    if (childRegion != null) {
                        if (childRegion!!.id.toInt() == -1) {
                            (findCachedViewById(IdRes.tv_region) as TextView).text = parentRegion?.name
                        } else {
                            (findCachedViewById(IdRes.tv_region) as TextView).text = childRegion?.name
                        }
                    } else if (parentRegion != null) {
                        if (parentRegion!!.id.toInt() == -1) {
                            (findCachedViewById(IdRes.tv_region) as TextView).text = "区域"
                        } else {
                            (findCachedViewById(IdRes.tv_region) as TextView).text = parentRegion?.name
                        }
                    }
                    
                    (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                    (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                    // Closes the panel and reloads page 1 with the current parentRegion.
                    resetFilterTabs()
                    pageNo = 1
                    requestRentList(0)
                }
                
            })
        }
    }

    /**
     * Builds a single-list panel over priceOptions. The chosen option is kept in priceCfg even
     * when its cfgId is 0; such an option has the header show the default "价格" label, and any
     * other shows its own name. Either choice closes the panel and reloads page 1.
     */
    private fun initPricePopup() {
        pricePopup =
            layoutInflater.inflate(
                LayoutRes2.popup_filter_price,
                findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout,
                false
            ) as LinearLayout
        if (pricePopup != null) {
            pricePopup!!.layoutParams = LinearLayout.LayoutParams(
                -1, (ViewUtils.getScreenHeight(
                    context
                ) * 0.6).toInt()
            )
            val rv: RecyclerView? = pricePopup!!.findViewById<RecyclerView>(IdRes.filter_Rv)
            if (rv != null) {
                rv.layoutManager = LinearLayoutManager(context)
            }
            val adapter = FilterPriceAdapter(context)
            if (rv != null) {
                rv.adapter = adapter
            }
            if (priceOptions != null) {
                adapter.setItems(priceOptions)


            }
            adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, info: CfgData?) {
                    priceCfg = info
                    if (priceCfg != null && priceCfg!!.cfgId.toInt() == 0) {
                        (findCachedViewById(IdRes.tv_price) as TextView).text = "价格"
                    } else {
                        (findCachedViewById(IdRes.tv_price) as TextView).text = priceCfg?.name
                    }
                    resetFilterTabs()
                    pageNo = 1
                    requestRentList(0)
                }
            })
        }
    }

    /**
     * Inflates a separate instance of the price layout and uses a separate FilterPriceAdapter for
     * acreageOptions. Because the instance is distinct from pricePopup, the toggle methods can
     * tell the two panels apart by identity.
     */
    private fun initAcreagePopup() {
        acreagePopup =
            layoutInflater.inflate(
                LayoutRes2.popup_filter_price,
                findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout,
                false
            ) as LinearLayout
        if (acreagePopup != null) {
            acreagePopup!!.layoutParams = LinearLayout.LayoutParams(
                -1, (ViewUtils.getScreenHeight(
                    context
                ) * 0.6).toInt()
            )
            val rv: RecyclerView? =
                acreagePopup!!.findViewById<RecyclerView>(IdRes.filter_Rv)
            if (rv != null) {
                rv.layoutManager = LinearLayoutManager(context)
            }
            val adapter = FilterPriceAdapter(context)
            if (rv != null) {
                rv.adapter = adapter
            }
            if (acreageOptions != null) {
                adapter.setItems(acreageOptions)
            }
            adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, info: CfgData?) {
                    // The header shows the default "面积" label for cfgId 0 and the option's name
                    // otherwise; acreageCfg keeps the option in both cases.
                    acreageCfg = info
                    if (acreageCfg != null && acreageCfg!!.cfgId.toInt() == 0) {
                        (findCachedViewById(IdRes.tv_acreage) as TextView).text = "面积"
                    } else {
                        (findCachedViewById(IdRes.tv_acreage) as TextView).text = info?.name
                    }
                    resetFilterTabs()
                    pageNo = 1
                    requestRentList(0)
                }
            })
        }
    }

    /**
     * Prepares the region tree in place. When it is non-empty, an entry from getUnlimitedRegion is
     * inserted at index 0 of the top level and of every non-null child list, and every top-level
     * choose flag is cleared. A null or empty region list is left as it is.
     */
    private fun loadFilterData() {
        regionList = RegionCache.getRegions()
        if (regionList != null) {
            if (regionList!!.size > 0) {
                // The entry is inserted before the loop, so the loop also clears its flag and, if
                // it has a child list, adds an entry there too.
                regionList!!.add(0, PublishDataMapper.getUnlimitedRegion())
                for (regionInfo in regionList!!) {
                    regionInfo.setChoosed(false)
                    if (regionInfo.list != null) {
                        regionInfo.list?.add(
                            0,
                            PublishDataMapper.getUnlimitedRegion()
                        )
                    }
                }
            }
        }
        
        // Industry configuration for the list adapter, plus budget and area options for the price
        // and acreage panels, all read by key from CfgDataCache.
        industryCfgs = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        // Guarded by null so the options are fetched and cleared only once; the flags are reset so
        // that no option shows as chosen when the panel first opens.
        if (priceOptions == null) {
            priceOptions = CfgDataCache.getCfgDataList("cfg.filter.rentseek.budget")
            if (priceOptions != null) {
                if (priceOptions!!.size > 0) {
                    for (configBo in priceOptions!!) {
                        configBo.isChoose = false
                    }
                }
            }
        }
        if (acreageOptions == null) {
            acreageOptions = CfgDataCache.getCfgDataList("cfg.filter.rentseek.area")
            if (acreageOptions != null) {
                if (acreageOptions!!.size > 0) {
                    for (configBo in acreageOptions!!) {
                        configBo.isChoose = false
                    }
                }
            }
        }
    }

    /**
     * Builds two maps from the current fields: params holds paging and ordering, and paramsBody
     * holds the filters. Every filter field is read at call time, so callers set pageNo and the
     * filters first. A type of 3 also clears both tag flags before building.
     */
    private fun requestRentList(type: Int) {
        adType = type
        if (type == 3) {
            hasChooseTag = false
            hasHotTag = false
        }
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // A sort option whose sortString is not exactly "default" (case-sensitive) supplies
        // orderByColumn and isAsc from sortString and sortDesc; a null sortString enters this
        // branch but sets neither key. No sort, or the default option, orders by syncDate
        // descending.
        if (sortFilter != null && !sortFilter!!.sortString.equals("default", ignoreCase = false)) {
            if (sortFilter != null) {
                sortFilter!!.sortString?.let {
                    params["orderByColumn"] = it
                }
            }
            if (sortFilter != null) {
                sortFilter!!.sortDesc?.let {
                    params["isAsc"] = it
                }
            }
        } else {
            params["orderByColumn"] = "syncDate"
            params["isAsc"] = "desc"
        }
        val paramsBody: MutableMap<String, Any?> = HashMap<String, Any?>()
        paramsBody["orderByColumn"] = "id"
        paramsBody["infoType"] = 4
        paramsBody["source"] = 2
        paramsBody["adType"] = type
        paramsBody["cityCode"] = AppUtils.getCityAdCode()
        // A real parent region (id not -1) sends its id as both adAreaCode and countyId. Otherwise
        // adAreaCode falls back to the city code and countyId is left out.
        if (parentRegion != null && parentRegion!!.id.toInt() != -1) {
            paramsBody["adAreaCode"] = parentRegion!!.id.toString()
            paramsBody["countyId"] = parentRegion?.id.toString()
        } else {
            paramsBody["adAreaCode"] = AppUtils.getCityAdCode()
        }
        // With no type chosen, seekType is sent as 0; otherwise it is the option's sort value.
        if (typeFilter != null) {
            paramsBody["seekType"] = typeFilter!!.sort
        } else {
            paramsBody["seekType"] = 0
        }
        // Content holds "from,to"; for example, "1000,3000" sends priceFrom "1000" and priceTo
        // "3000" as strings. A null or empty content sends neither key.
        if (priceCfg != null && priceCfg!!.content != null && !StringUtils.isNullOrEmpty(
                priceCfg!!.content
            )
        ) {
            val priceRange: List<String>? = priceCfg?.content?.split(",")
            if (priceRange != null) {
                paramsBody["priceFrom"] = priceRange[0]
            }
            if (priceRange != null) {
                paramsBody["priceTo"] = priceRange[1]
            }
        }
        // Same "from,to" rule for the area range, which feeds areaFrom and areaTo.
        if (acreageCfg != null && acreageCfg!!.content != null && !StringUtils.isNullOrEmpty(
                acreageCfg!!.content
            )
        ) {
            val areaRange: List<String>? = acreageCfg?.content?.split(",")
            if (areaRange != null) {
                paramsBody["areaFrom"] = areaRange[0]
            }
            if (areaRange != null) {
                paramsBody["areaTo"] = areaRange[1]
            }
        }
        // FilterParam nests the city code and any non-null keyword, and is sent in the body as
        // "param".
        val filterParam = FilterParam()
        filterParam.cityCode = AppUtils.getCityAdCode()
        if (searchKeyword != null) {
            filterParam.title = searchKeyword
        }
        // userType is sent only for a chosen source whose sort is not -1.
        if (sourceFilter != null && sourceFilter!!.sort != -1) {
            paramsBody["userType"] = sourceFilter!!.sort
        }
        paramsBody["param"] = filterParam
        Log.i("TAG", "rentMap:$paramsBody")
        // Both maps were created as HashMap, so the casts to HashMap<String, Any> succeed; null
        // values, such as a null city code, still pass through.
        presenter?.queryModuleList((params as HashMap<String, Any>), (paramsBody as HashMap<String, Any>))
    }

    /**
     * Clears the drawer's adapter highlights and stored choices, the region, price and acreage
     * choices, and all four header labels and colors, then reloads page 1. searchKeyword is kept,
     * so onActionEvent can set a new keyword and then call this.
     */
    private fun resetAllFilters() {
        if (typeAdapter != null) {
            typeAdapter!!.clearSelection()
        }
        if (sourceAdapter != null) {
            sourceAdapter!!.clearSelection()
        }
        if (sortAdapter != null) {
            sortAdapter!!.clearSelection()
        }
        if (typeFilter != null) {
            typeFilter = null
        }
        if (sourceFilter != null) {
            sourceFilter = null
        }
        if (sortFilter != null) {
            sortFilter = null
        }


        // The region, price and acreage adapters are local to their init methods and are not
        // touched here; only the stored choices are cleared.
        if (parentRegion != null) {
            parentRegion = null
        }
        if (childRegion != null) {
            childRegion = null
        }
        if (priceCfg != null) {
            priceCfg = null
        }
        if (acreageCfg != null) {
            acreageCfg = null
        }
        (findCachedViewById(IdRes.tv_region) as TextView).text = "区域"
        (findCachedViewById(IdRes.tv_price) as TextView).text = "价格"
        (findCachedViewById(IdRes.tv_acreage) as TextView).text = "面积"
        (findCachedViewById(IdRes.tv_more) as TextView).text = "更多"
        (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_down)


        // Goes back to the first page before reloading, since every filter has changed.
        pageNo = 1
        requestRentList(0)
    }

    /**
     * Opens the end-side drawer when it is closed and closes it when it is open. The reset and
     * submit buttons rely on it being open to close it.
     */
    private fun toggleDrawer() {
        if (!(findCachedViewById(IdRes.mDrawerLayout) as DrawerLayout).isDrawerOpen(Gravity.END)) {
            (findCachedViewById(IdRes.mDrawerLayout) as DrawerLayout).openDrawer(
                Gravity.END
            )
        } else {
            (findCachedViewById(IdRes.mDrawerLayout) as DrawerLayout).closeDrawer(Gravity.END)
        }
    }

    /**
     * Handles three cases. If the region panel is showing, it is removed, the container and mask
     * are hidden, and the header is greyed. If another panel is showing, the region panel replaces
     * it. If nothing is showing, the region panel is added and the container and mask are shown.
     * The identity check works because regionPopup is a single reused instance.
     */
    private fun toggleRegionPopup() {
        if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).childCount > 0) {
            if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).getChildAt(0) == regionPopup) {
                (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.GONE
                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.GONE
            } else {
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(regionPopup)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
            }
        } else {
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(regionPopup)
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
            findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Same three-way toggle as toggleRegionPopup, applied to pricePopup and the price header.
     */
    private fun togglePricePopup() {
        if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).childCount > 0) {
            if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).getChildAt(0) == pricePopup) {
                (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.GONE

                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.GONE
            } else {
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(pricePopup)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
            }
        } else {
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(pricePopup)
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
            findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Same three-way toggle as toggleRegionPopup, applied to acreagePopup and the acreage header.
     */
    private fun toggleAcreagePopup() {
        if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).childCount > 0) {
            if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).getChildAt(0) == acreagePopup) {
                (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.GONE
                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.GONE
            } else {
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(acreagePopup)
                (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
                findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
            }
        } else {
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).addView(acreagePopup)
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.VISIBLE
            findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Gives exactly one of the four headers baseColor and an up arrow, and gives the other three
     * the normal color and a down arrow. Any filterTab value other than 0 to 3 changes nothing.
     */
    private fun updateTabColors() {
        when (filterTab) {
            0 -> {
                // region active
                (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.baseColor
                    )
                )
                (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_up)
                (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_down)
            }

            1 -> {
                // price active
                (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.baseColor
                    )
                )
                (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_up)
                (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_down)
            }

            2 -> {
                // acreage active
                (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.baseColor
                    )
                )
                (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_up)
                (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_down)
            }

            3 -> {
                // more active
                (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.tablecolore
                    )
                )
                (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
                (findCachedViewById(IdRes.tv_more) as TextView).setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.baseColor
                    )
                )
                (findCachedViewById(IdRes.iv_more) as ImageView).setImageResource(DrawableResources.ic_drop_up)
            }
        }
    }

    /**
     * Greys the region, price and acreage headers but leaves "more" alone; onDrawerClosed restores
     * that one. The container and mask are hidden only when a panel is present.
     */
    private fun resetFilterTabs() {
        (findCachedViewById(IdRes.tv_region) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_region) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        (findCachedViewById(IdRes.tv_price) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_price) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        (findCachedViewById(IdRes.tv_acreage) as TextView).setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        (findCachedViewById(IdRes.iv_acreage) as ImageView).setImageResource(DrawableResources.ic_drop_down)
        if ((findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).childCount > 0) {
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).removeAllViews()
            (findCachedViewById(IdRes.mRentFilterContainer) as FrameLayout).visibility = View.GONE
            findCachedViewById(IdRes.mFilterMaskView)!!.visibility = View.GONE
        }
    }

    /**
     * Shows the empty layout only when the adapter exists and has zero items; otherwise, including
     * a null adapter, it is hidden. It runs after each successful load.
     */
    private fun updateEmptyView() {
        if (rentAdapter != null && rentAdapter!!.itemCount == 0) {
            if (emptyLayout != null) {
                emptyLayout!!.visibility = View.VISIBLE
            }
        } else {
            if (emptyLayout != null) {
                emptyLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * Lazily creates viewCache and remembers each lookup by id. A null result is stored too, but
     * the next call sees null and searches again, so only views that were found stay cached.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    /**
     * Rebuilds rentList in a fixed order: choose-tag rows, then hot-tag rows, then plain rows.
     * Each row's popularShow is marked 2, 3 or 0, and its popularType is taken from
     * tagInfo.tagChoose, tagInfo.tagHot, or set to 0. Page 1 replaces the list and later pages
     * append. A failed response shows its message as a toast and leaves the list untouched.
     */
    override fun onModuleListLoaded(resp: PlzResp<ModuleListResp?>?) {
        if (resp?.isSuccessful!!) {
            val moduleResp: ModuleListResp? = resp.result
            // Page 1 clears the list here, before any block is added.
            if (pageNo == 1 && rentList != null) {
                rentList!!.clear()
            }
            
            // Tag区
            val tagChoose: PlzPageResp<MPlzListInfo?>? = moduleResp?.chooseTag
            if (tagChoose != null) {
                hasChooseTag = true
                
                val tagList = tagChoose.rows
                if (tagList != null) {
                    for (info in tagList) {
                        // A choose-tag row with a null tagInfo keeps whatever popularType it
                        // already had.
                        info?.popularShow = 2
                        val tag: TagInfo? = info?.tagInfo
                        if (info != null) {
                            tag?.let {
                                info.popularType = it.tagChoose
                            }
                        }
                        if (rentList != null) {
                            rentList!!.add(info)
                        }
                    }
                }
            }
            val tagHot: PlzPageResp<MPlzListInfo?>? = moduleResp?.hotTag
            if (tagHot != null) {
                hasHotTag = true
                
                val tagList = tagHot.rows
                if (tagList != null) {
                    // Clears only when no choose-tag block has been seen, so choose-tag rows added
                    // just above are not dropped from page 1.
                    if ((!hasChooseTag && pageNo == 1) && rentList != null) {
                        rentList!!.clear()
                    }
                    for (info in tagList) {
                        info?.popularShow = 3
                        val tag: TagInfo? = info?.tagInfo
                        if (info != null) {
                            tag?.let {
                                info.popularType = it.tagHot
                            }
                        }
                        if (rentList != null) {
                            rentList!!.add(info)
                        }
                    }
                }
            }
            
            // 普通
            val plainData: PlzPageResp<MPlzListInfo?>? = moduleResp?.data
            if (plainData != null) {
                // Ceiling division: a total of 23 with pageSize 10 gives (23 + 9) / 10 = 3 pages,
                // and a total of 0 gives 0. Only the plain block updates pageCount.
                pageCount = (plainData.total + pageSize - 1) / pageSize
                val dataList = plainData.rows
                if (dataList != null) {
                    // Clears only when neither tag block has been seen, which keeps any tag rows
                    // already at the top of page 1.
                    if ((!hasChooseTag && !hasHotTag) && pageNo == 1 && rentList != null) {
                        rentList!!.clear()
                    }
                    for (info in dataList) {
                        info?.popularShow = 0
                        if (info != null) {
                            info.popularType = 0
                        }
                        if (rentList != null) {
                            rentList!!.add(info)
                        }
                    }
                }
            }
            
            if (rentAdapter != null) {
                // Hands the merged list to the adapter before the empty view is updated from the
                // adapter's item count.
                rentAdapter!!.setList(rentList)
            }
            updateEmptyView()
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * The remaining PlzUserView callbacks do nothing, because this screen only calls
     * queryModuleList.
     */
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo?>?) {
    }
    override fun onSubmitResult(resp: PlzResp<String?>?) {
    }

    override fun onUpdateResult(resp: PlzResp<String?>?) {
    }

    override fun onDeleteResult(resp: PlzResp<String?>?) {
    }

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo?>?) {
    }

    /**
     * Shows a dialog with shop and office choices. Each choice opens its add page in "ADD" mode
     * with no data and dismisses the dialog, and the close icon only dismisses it.
     */
    private fun showPublishDialog() {
        val dialog = Dialog(context, StyleRes.dialog)
        dialog.setContentView(LayoutRes2.dialog_rent_publish)
        val ivClose = dialog.findViewById<ImageView>(IdRes.ivClose)
        val tvShop = dialog.findViewById<TextView>(IdRes.tvShop)
        val tvOffice = dialog.findViewById<TextView>(IdRes.tvOffice)
        tvShop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouteNavigator.openRentShop("ADD", null)
                dialog.dismiss()
            }
        })
        tvOffice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                RouteNavigator.openRentOffice("ADD", null)
                dialog.dismiss()
            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
        // Window attributes are changed after show(): the width becomes 80% of screen width and
        // the dialog is centered; for example, a 1080 px wide screen gives an 864 px dialog.
        val window = dialog.window
        val params = window?.attributes
        params?.width = (ViewUtils.getScreenWidth(context) * 0.8).toInt()
        params?.gravity = Gravity.CENTER
        window?.attributes = params
    }


}
