/*
 * Screen that shows a paged, filterable list fetched through the injected presenter's
 * loadModuleList and rendered by a JoinAdapter over the shared joinList. Four filter tabs
 * (two-level industry, investment range, area range, sort) each open a dropdown that is built once
 * in initView and swapped into one shared container with a mask behind it. Picking an option
 * stores it in a selection field, closes the dropdown, sets pageNo to 1 and calls loadJoinList,
 * which turns the selections, the page and the keyword into two request maps. onModuleListLoaded
 * merges the chooseTag, hotTag and normal rows into joinList, clearing it first on page 1, and
 * pushes it to the adapter. initView must run initData before setupRecyclerView and the popup
 * builders, because they read the lists it loads.
 */
package com.gardavia.module_home.ui.activity.jojn

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res2.ColorRes
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.presenter.HomePresenter2
import app.callback.MPlzInfoView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.adapter.FilterSortAdapter
import com.gardavia.module_base.adapter.JoinFilterIndustryAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.home.TagInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.StringUtils
import com.gardavia.module_home.adapter.JoinAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Of the MPlzInfoView callbacks, only onModuleListLoaded has a body here; the presenter comes from
 * initInjection.
 */
class JoinListActivity : BaseHomeMvpActivity<HomePresenter2>(), MPlzInfoView {



    // 筛选条件
    private var parentIndustry: CfgData? = null
    /**
     * Holds a second-level pick from the right pane, or a top-level entry named "其他行业" picked in
     * the left pane; parentIndustry holds its top-level parent, and loadJoinList sends one of the
     * two ids.
     */
    private var selectedIndustry: CfgData? = null
    /**
     * Its content is read as "from,to" for the investment range; an entry with cfgId 0 only resets
     * the tab label to "投资额".
     */
    private var selectedInvest: CfgData? = null
    /**
     * Same shape as selectedInvest, but its content becomes the areaFrom and areaTo values.
     */
    private var selectedArea: CfgData? = null

    // 排序选项
    private var sortFilters: MutableList<FilterBean>? = null

    // 当前排序
    private var selectedSort: FilterBean? = null

    /**
     * Loaded from the cache in initData, with every isChoose flag cleared.
     */
    private var issueTimeList: MutableList<CfgData>? = null

    // 筛选下拉视图
    private var industryPopup: LinearLayout? = null
    /**
     * Each dropdown view is inflated once by its create method and kept here, so the toggles can
     * tell which one currently sits in the filter container by comparing references.
     */
    private var investPopup: LinearLayout? = null
    private var acreagePopup: LinearLayout? = null
    private var sortPopup: LinearLayout? = null

    private var requestType = 0

    // 列表数据标记
    private var hasPopularData = false
    /**
     * Both flags are reset only when loadJoinList receives type 3; onModuleListLoaded reads them
     * in its first-page checks.
     */
    private var hasNormalData = false

    /**
     * Public so the ARouter injector and onActionEvent (code 1003) can set it; when non-null it is
     * sent as the FilterParam title on every load.
     */
    var searchKeyword: String? = null

    // UI 组件
    private var recyclerView: RecyclerView? = null
    /**
     * Shown by updateEmptyView when the adapter has no items.
     */
    private var emptyLayout: LinearLayout? = null

    /**
     * The adapter is constructed over the same joinList instance; onModuleListLoaded mutates that
     * list and then passes it to setList.
     */
    private var adapter: JoinAdapter? = null
    private var joinList: MutableList<MPlzListInfo>? = null
    // 数据管理
    private var industryList: MutableList<CfgData>? = null
    /**
     * Filled in initData with entries whose pid is 0 and level is 1; these are the left-pane rows.
     */
    private var topIndustryList: MutableList<CfgData>? = ArrayList<CfgData>()
    /**
     * Replaced, not appended to, each time childIndustries builds the right-pane rows for a
     * parent.
     */
    private var subIndustryList: MutableList<CfgData>? = ArrayList<CfgData>()
    /**
     * Loaded lazily; the null guard in initData and createInvestPopup means the cache is read at
     * most once while the list stays non-null.
     */
    private var investList: MutableList<CfgData>? = null


    /**
     * Puts all four tabs back to gray text with a down arrow and, if the dropdown container is
     * showing, empties and hides it along with the mask. Tab texts are left as they are. Every
     * option pick, mask tap, back tap, search tap and list-item tap calls this before doing
     * anything else.
     */
    private fun resetFilterTabs() {
        val gray = ColorRes.tablecolore
        val arrowDown = DrawableResources.ic_drop_down

        val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
        tvIndustry.setTextColor(ContextCompat.getColor(this.context, gray))
        val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
        ivIndustry.setImageResource(arrowDown)

        val tvInvest = findViewById<TextView>(IdRes.tv_invest)
        tvInvest.setTextColor(ContextCompat.getColor(this.context, gray))
        val ivInvest = findViewById<ImageView>(IdRes.iv_invest)
        ivInvest.setImageResource(arrowDown)

        val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
        tvAcreage.setTextColor(ContextCompat.getColor(this.context, gray))
        val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
        ivAcreage.setImageResource(arrowDown)

        val tvMore = findViewById<TextView>(IdRes.tv_more)
        tvMore.setTextColor(ContextCompat.getColor(this.context, gray))
        val ivMore = findViewById<ImageView>(IdRes.iv_more)
        ivMore.setImageResource(arrowDown)

        val container = findViewById<FrameLayout>(IdRes.mJoinFilterContainer)
        // The mask is hidden only inside this branch, so when the container is already gone the
        // mask's visibility is left untouched.
        if (container.visibility == View.VISIBLE) {
            container.removeAllViews()
            container.visibility = View.GONE
            val mask = findViewById<View>(IdRes.mFilterMaskView)
            mask.visibility = View.GONE
        }
    }

    private var areaList: MutableList<CfgData>? = null

    /**
     * Set by each tab's click listener just before highlightFilterTab reads it; values outside 0
     * to 3 highlight nothing.
     */
    private var filterType = 0 // 0: 行业, 1: 投资额, 2: 面积, 3: 更多

    // 分页参数
    private var pageNo: Int = 1

    /**
     * Recomputed from the response total in onModuleListLoaded; onLoadMore compares pageNo against
     * it to decide whether more data exists.
     */
    private var totalPages: Int = 1

    /**
     * Sent as pageSize and used to round up totalPages, e.g. 23 results give (23 + 9) / 10 = 3
     * pages.
     */
    private val pageSize: Int = 10



    /**
     * Finds the list and empty views, sets the search hint, loads the industry, issue-time,
     * investment and area option lists from CfgDataCache with every isChoose cleared, collects the
     * top-level industries and loads the sort options. setupRecyclerView and createIndustryPopup
     * depend on what this fills in.
     */
    private fun initData() {
            // 初始化视图
            recyclerView = findViewById<RecyclerView?>(IdRes.merchantsjoin_recyclerview)
            emptyLayout = findViewById<LinearLayout?>(IdRes.ll_empty_layout)

            val tvSearchContent = findViewById<TextView>(IdRes.tvSearchContent)
            tvSearchContent.hint = "搜索招商加盟"

            industryList = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
            Log.i("TAG", "mDBIndustryList：" + industryList)
            // An entry counts as top-level when both pid and level convert to 0 and 1. Matches are
            // appended to the list created at field initialization, so a second initData call
            // would add them again.
            if (industryList != null && industryList!!.size > 0) {
                    for (cfgData in industryList!!) {
                        cfgData.isChoose = false
                        if (cfgData.pid.toInt() == 0 && cfgData.level.toInt() == 1) {
                            topIndustryList?.add(cfgData)
                        }
                    }
                }
            
                // 从缓存加载发布时间列表
                issueTimeList = CfgDataCache.getCfgDataList("cfg.filter.join.issuetime")
                // Clearing isChoose on each entry means no option starts out marked as chosen.
                if (issueTimeList != null && issueTimeList!!.size > 0) {
                    for (cfgData in issueTimeList!!) {
                        cfgData.isChoose = false
                    }
                }
            
                // 从缓存加载投资额列表
                if (investList == null) {
                    // The guard keeps an already loaded list; createInvestPopup repeats the same
                    // guarded load.
                    investList = CfgDataCache.getCfgDataList("cfg.filter.join.invest")
                    if (investList != null && investList!!.size > 0) {
                        for (cfgData in investList!!) {
                            cfgData.isChoose = false
                        }
                    }
                }
            
                // 从缓存加载面积列表
                if (areaList == null) {
                    areaList = CfgDataCache.getCfgDataList("cfg.filter.join.area")
                    if (areaList != null && areaList!!.size > 0) {
                        for (cfgData in areaList!!) {
                            cfgData.isChoose = false
                        }
                    }
                }
            
            
            // The sort options come from PublishDataMapper, and createSortPopup repeats the same
            // null guard.
            if (sortFilters == null) {
                sortFilters = PublishDataMapper.getInvestSortOptions()
            }
        }

    /**
     * Builds the two-pane industry dropdown. The left pane lists top-level industries, and the
     * right pane starts with the children of the first top-level entry. A left click goes to
     * IndustryItemClickListener, which either refills the right pane or, for "其他行业", applies the
     * pick directly. A right click records the child and its parent, sets the tab label and
     * reloads page 1.
     */
    private fun createIndustryPopup() {
        if (investList == null) {
            investList = CfgDataCache.getCfgDataList("cfg.filter.join.invest")
            if (investList != null && investList!!.size > 0) {
                for (cfgData in investList!!) {
                    cfgData.isChoose = false
                }
            }
        }
        val contaier = findViewById<FrameLayout?>(IdRes.mJoinFilterContainer)
        // The view is inflated against the container with attachToRoot false, so it gets proper
        // layout params but is not added; the toggle methods add it later.
        val popupView = LayoutInflater.from(this.context)
            .inflate(LayoutRes2.popup_join_filter_industry, contaier, false) as LinearLayout?
        this.industryPopup = popupView
        if (popupView != null) {
            // 下拉视图高度为屏幕高度的60%
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(this.context) * 0.6).toInt()
            )
            // The height is 60% of the screen height from ScreenUtils, truncated to an int; e.g.
            // 2000 px gives 1200 px.
            popupView.setLayoutParams(params)

            // 初始化下拉框内所有控件....
            val industryLeftRecyclerView = popupView.findViewById<RecyclerView?>(IdRes.left_Rv)
            val industryRightRecyclerView = popupView.findViewById<RecyclerView?>(IdRes.right_Rv)

            if (industryLeftRecyclerView != null) {
                industryLeftRecyclerView.setLayoutManager(LinearLayoutManager(this.context))
            }
            // The two panes use separate adapter instances, so the left listener must be handed
            // rightAdapter to refill the child list.
            val leftAdapter =
                JoinFilterIndustryAdapter(this.context)
            if (industryLeftRecyclerView != null) {
                industryLeftRecyclerView.setAdapter(leftAdapter)
            }
            // 二级行业列表
            if (industryRightRecyclerView != null) {
                industryRightRecyclerView.setLayoutManager(LinearLayoutManager(this.context))
            }

            val rightAdapter =
                JoinFilterIndustryAdapter(this.context)
            if (industryRightRecyclerView != null) {
                industryRightRecyclerView.setAdapter(rightAdapter)
            }

            // 一级行业
            val tempParentData = this.topIndustryList

            // If topIndustryList is empty, firstOrNull gives null and childIndustries returns an
            // empty list, so the right pane starts empty.
            if (tempParentData != null) {
                leftAdapter.setItems(tempParentData)
                // 二级行业
                val tempSubList = this.topIndustryList!!.firstOrNull()
                this.subIndustryList?.clear()
                // Example: if the first top-level entry has id 5, every cached industry with pid 5
                // becomes a right-pane row.
                this.subIndustryList = childIndustries(this.industryList, tempSubList)
                rightAdapter.setItems(this.subIndustryList)
            }

            // The listener takes rightAdapter so a left click can swap in that parent's children
            // without rebuilding the popup.
            leftAdapter.setIndustrySelect(IndustryItemClickListener(rightAdapter, this))

            // 二级行业
            rightAdapter.setIndustrySelect(object : JoinFilterIndustryAdapter.IndustrySelectListener {
                override fun onItemSelected(view: View?, position: Int, data: CfgData) {
                    selectedIndustry = data
                    // The parent is looked up by the child's pid among the top-level entries; when
                    // none matches, the previous parentIndustry is kept.
                    parentIndustry = topIndustryList?.firstOrNull { it.id == data.pid } ?: parentIndustry
                    // A child named "全部" stands for the whole parent, so the tab shows the
                    // parent's name; any other child shows its own name.
                    if (selectedIndustry?.name.equals("全部")) {
                        val tvTitle = findViewById<TextView>(IdRes.tv_industry)
                        tvTitle.text = parentIndustry?.name
                    } else {
                        val tvTitle = findViewById<TextView>(IdRes.tv_industry)
                        tvTitle.text = data?.name
                    }
                    // Closing the dropdown before loading and setting pageNo to 1 makes
                    // onModuleListLoaded clear the list instead of appending to it.
                    resetFilterTabs()
                    pageNo = 1
                    //分类加载查询
                    loadJoinList(0)
                }
            })
        }
    }

    /**
     *             投资额列表
     */
    private fun createInvestPopup() {
        // Builds the investment dropdown from investList with a FilterPriceAdapter; a pick stores
        // the entry, updates the tab label and reloads page 1.
        if (investList == null) {
            investList = CfgDataCache.getCfgDataList("cfg.filter.join.invest")
            if (investList != null && investList!!.size > 0) {
                for (cfgData in investList!!) {
                    cfgData.isChoose = false
                }
            }
        }
        val contaier = findViewById<FrameLayout?>(IdRes.mJoinFilterContainer)
        val popupView =
            layoutInflater.inflate(LayoutRes2.popup_filter_price, contaier, false) as LinearLayout?
        this.investPopup = popupView

        if (popupView != null) {
            // 下拉视图高度为屏幕高度的60%
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(this.context) * 0.6).toInt()
            )
            popupView.setLayoutParams(params)

            // 初始化下拉框内所有控件....
            val priceRv = popupView.findViewById<RecyclerView?>(IdRes.filter_Rv)
            if (priceRv != null) {
                priceRv.setLayoutManager(LinearLayoutManager(this.context))
            }
            // This local adapter shadows the activity's list adapter field for the rest of this
            // method.
            val adapter = FilterPriceAdapter(this.context)
            if (priceRv != null) {
                priceRv.setAdapter(adapter)
            }
            // When investList is still null, the dropdown is shown with no rows.
            if (investList != null) {
                adapter.setItems(investList!!)
            }

            adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, data: CfgData?) {
                    selectedInvest = data
                    // The entry with cfgId 0 only restores the default tab label; it is still
                    // stored, and loadJoinList applies its content if that is non-empty. A null
                    // cfgId makes this comparison false, so the entry's name is shown.
                    if (selectedInvest?.cfgId?.toInt() == 0) {
                        val tvInvest = findViewById<TextView>(IdRes.tv_invest)
                        tvInvest.text = "投资额"
                    } else {
                        val tvInvest = findViewById<TextView>(IdRes.tv_invest)
                        tvInvest.text = data?.name
                    }
                    resetFilterTabs()
                    pageNo = 1
                    //分类加载查询
                    loadJoinList(0)
                }
            })
        }
    }

    /**
     * 面积列表
     */
    private fun createAcreagePopup() {
        // Uses the same layout and adapter type as the investment dropdown, filled with areaList.
        if (areaList == null) {
            areaList = CfgDataCache.getCfgDataList("cfg.filter.join.area")
            if (areaList != null && areaList!!.size > 0) {
                for (cfgData1 in areaList!!) {
                    cfgData1.isChoose = false
                }
            }
        }

        val contaier = findViewById<FrameLayout?>(IdRes.mJoinFilterContainer)
        val popupView =
            layoutInflater.inflate(LayoutRes2.popup_filter_price, contaier, false) as LinearLayout?
        this.acreagePopup = popupView

        if (popupView != null) {
            // 下拉视图高度为屏幕高度的60%
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(this.context) * 0.6).toInt()
            )
            popupView.setLayoutParams(params)

            val acreageRv = popupView.findViewById<RecyclerView?>(IdRes.filter_Rv)
            if (acreageRv != null) {
                acreageRv.setLayoutManager(LinearLayoutManager(this.context))
            }
            val acreageAdapter = FilterPriceAdapter(this.context)
            if (acreageRv != null) {
                acreageRv.setAdapter(acreageAdapter)
            }
            if (areaList != null) {
                acreageAdapter.setItems(areaList!!)
            }

            acreageAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, data: CfgData?) {
                    selectedArea = data
                    // The null check gives the same result as a safe call would: a null pick falls
                    // through to the else branch and the label becomes null.
                    if (selectedArea != null && selectedArea!!.cfgId?.toInt() == 0) {
                        val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
                        tvAcreage.text = "面积"
                    } else {
                        val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
                        tvAcreage.text = data?.name
                    }
                    resetFilterTabs()
                    pageNo = 1
                    //分类加载查询
                    loadJoinList(0)
                }
            })
        }
    }


    /**
     * Builds the sort dropdown from sortFilters with a FilterSortAdapter; the picked bean's
     * sortString becomes orderByColumn in the next request.
     */
    private fun createSortPopup() {
        if (sortFilters == null) {
            sortFilters = PublishDataMapper.getInvestSortOptions()
        }

        val contaier = findViewById<FrameLayout?>(IdRes.mJoinFilterContainer)
        val popupView =
            layoutInflater.inflate(LayoutRes2.popup_filter_price, contaier, false) as LinearLayout?
        this.sortPopup = popupView

        if (popupView != null) {
            // 下拉视图高度为屏幕高度的60%
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(this.context) * 0.6).toInt()
            )
            popupView.setLayoutParams(params)

            val sortRv = popupView.findViewById<RecyclerView?>(IdRes.filter_Rv)
            if (sortRv != null) {
                sortRv.setLayoutManager(LinearLayoutManager(this.context))
            }
            val sortAdapter = FilterSortAdapter(this.context)
            if (sortRv != null) {
                sortRv.setAdapter(sortAdapter)
            }
            if (sortFilters != null) {
                sortAdapter.setItems(sortFilters!!)
            }

            sortAdapter.setClickListener(object : FilterSortAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, bean: FilterBean?) {
                    selectedSort = bean

                    val tvMore = findViewById<TextView>(IdRes.tv_more)
                    // The tab shows the picked option's name; unlike the other tabs, no option
                    // resets it to a default label.
                    tvMore.text = bean?.name

                    resetFilterTabs()
                    pageNo = 1
                    loadJoinList(0)
                }
            })
        }
    }


    /**
     * 初始化 RecyclerView 和适配器
     */
    private fun setupRecyclerView() {
        // 初始化适配器
        joinList = ArrayList()
        // The cast lets the adapter take the same list object that onModuleListLoaded fills; the
        // adapter is configured with setTagType(99).
        adapter = JoinAdapter((joinList as MutableList<MPlzListInfo?>?)).apply {
            setTagType(99)
        }

        // 设置 RecyclerView
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@JoinListActivity)
            // Nested scrolling is turned off, so scrolling is left to the enclosing layout.
            isNestedScrollingEnabled = false // 父滚动控制
            adapter = this@JoinListActivity.adapter
        }

        // 设置行业列表
        industryList?.let {
            // When industryList is null, the adapter is not given one. The first page load follows
            // right after this, so the presenter must already be injected; otherwise the safe call
            // in loadJoinList sends no request.
            adapter?.setIndustryList(it)
        }

        // 触发初始数据加载
        loadJoinList(0)
    }

    /**
     * 更新空视图可见性
     */
    private fun updateEmptyView() {
        // A null adapter makes the comparison false, so the empty view stays hidden until an
        // adapter exists and reports zero items.
        if (adapter?.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    /**
     * Builds and sends one page request from the current fields. Callers set pageNo and the
     * selection fields first, because they are read at call time. type is only stored in
     * requestType, and the value 3 also clears both data flags. systemMap carries paging and
     * ordering; requestMap carries the fixed infoType and source, the city code, the range bounds
     * and a FilterParam.
     */
    private fun loadJoinList(type: Int) {
                this.requestType = type
        
                // 类型为3时重置标记
                if (type == 3) {
                    hasPopularData = false
                    hasNormalData = false
                }
        
                // 构建系统参数 Map
                val systemMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                systemMap.put("pageNo", pageNo)
                systemMap.put("pageSize", pageSize)
        
                // 排序字段
                val bean = this.selectedSort
                // With no sort picked, results are ordered by "syncDate". A picked bean whose
                // sortString is null adds no orderByColumn at all. isAsc is always "desc".
                if (bean != null) {
                    bean.sortString?.let { systemMap.put("orderByColumn", it) }
                } else {
                    systemMap.put("orderByColumn", "syncDate")
                }
                systemMap.put("isAsc", "desc")
        
                // 构建请求参数 Map
                val requestMap: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                requestMap.put("infoType", 5)
                requestMap.put("source", 2)
                // cityCode and adAreaCode both get the same city ad code.
                requestMap.put("cityCode", AppUtils.getCityAdCode())
                requestMap.put("adAreaCode", AppUtils.getCityAdCode())
        
                // 投资额范围参数
                val investment = this.selectedInvest
                // content must be "from,to", e.g. "10,50" gives investmentFrom "10" and
                // investmentTo "50". The parts are sent as strings, and an empty part such as the
                // start of ",50" is still sent as "". A content without a comma yields a single
                // part, and get(1) then has nothing to return.
                if (investment != null && investment.content != null && !StringUtils.isNullOrEmpty(
                        investment.content
                    )
                ) {
                    val values = investment.content?.split(",")
                    values?.get(0)?.let { requestMap.put("investmentFrom", it) }
                    values?.get(1)?.let { requestMap.put("investmentTo", it) }
                }
        
                // 面积范围参数
                val area = this.selectedArea
                // Area bounds follow the same "from,to" rule, e.g. "20,100" gives areaFrom "20"
                // and areaTo "100".
                if (area != null && area.content != null && !StringUtils.isNullOrEmpty(area.content)) {
                    val areaValues = area.content?.split(",")
                    areaValues?.get(0)?.let { requestMap.put("areaFrom", it) }
                    areaValues?.get(1)?.let { requestMap.put("areaTo", it) }
                }
        
                // 过滤参数
                val filterParam = FilterParam()
                filterParam.setCityCode(AppUtils.getCityAdCode())
                val keyword = this.searchKeyword
                if (keyword != null) {
                    filterParam.setTitle(keyword)
                }
                // "全部" and "其他行业" both send the parent's id, and any other child sends its own id.
                // Example: picking "全部" under a parent with id 7 sends "7". Picking the top-level
                // "其他行业" sets both fields to that entry, so its id is sent either way. With no
                // industry chosen, no industry id is set.
                val selectedIndustry = this.selectedIndustry
                if (selectedIndustry != null) {
                    if (selectedIndustry.name != "全部") {
                        if (selectedIndustry.name != "其他行业") {
                            filterParam.setIndustryId(this.selectedIndustry?.id?.toString())
                        } else {
                            filterParam.setIndustryId(this.parentIndustry?.id?.toString())
                        }
                    } else {
                        filterParam.setIndustryId(this.parentIndustry?.id?.toString())
                    }
                }
                // The FilterParam object is put into the map as-is under "param" rather than
                // flattened into separate keys.
                requestMap.put("param", filterParam)
        
                // Both maps were created as HashMap, so the casts in the presenter call succeed.
                // onModuleListLoaded is the callback here that consumes a module list response.
                Log.i("TAG", "joinmap:" + requestMap)
                // 调用 Presenter 查询数据
                presenter?.loadModuleList((systemMap as HashMap<String, Any>), (requestMap as HashMap<String, Any>))
            }



    /**
     * Clears every filter selection, restores the default tab texts and the gray, down-arrow
     * styling, and reloads page 1. searchKeyword is kept, so onActionEvent can set a new keyword
     * and then call this to search with no filters. The dropdown container and mask are not
     * touched.
     */
    private fun resetFilters() {
        // 清除筛选条件

        // 清除行业
        parentIndustry = null
        selectedIndustry = null

        // 清除投资额
        selectedInvest = null

        // 清除面积
        selectedArea = null

        // 清除排序
        selectedSort = null

        // 重置按钮文本
        findViewById<TextView>(IdRes.tv_industry).text = "行业"
        findViewById<TextView>(IdRes.tv_invest).text = "投资额"
        findViewById<TextView>(IdRes.tv_acreage).text = "面积"
        findViewById<TextView>(IdRes.tv_more).text = "排序"

        // 重置按钮颜色
        val gray = ColorRes.tablecolore
        val arrowDown = DrawableResources.ic_drop_down

        findViewById<TextView>(IdRes.tv_industry).setTextColor(ContextCompat.getColor(this.context, gray))
        findViewById<ImageView>(IdRes.iv_industry).setImageResource(arrowDown)

        findViewById<TextView>(IdRes.tv_invest).setTextColor(ContextCompat.getColor(this.context, gray))
        findViewById<ImageView>(IdRes.iv_invest).setImageResource(arrowDown)

        findViewById<TextView>(IdRes.tv_acreage).setTextColor(ContextCompat.getColor(this.context, gray))
        findViewById<ImageView>(IdRes.iv_acreage).setImageResource(arrowDown)

        findViewById<TextView>(IdRes.tv_more).setTextColor(ContextCompat.getColor(this.context, gray))
        findViewById<ImageView>(IdRes.iv_more).setImageResource(arrowDown)

        // 重新加载列表
        this.pageNo = 1
        this.loadJoinList(0)
    }


    /**
     * Marks the tab selected by filterType with baseColor and an up arrow and sets the other three
     * to gray with a down arrow. The toggle called right after may then close the same dropdown
     * and turn that tab gray again.
     */
    private fun highlightFilterTab() {
        val gray = ColorRes.tablecolore
        val arrowDown = DrawableResources.ic_drop_down
        val baseColor = ColorRes.baseColor
        val arrowUp = DrawableResources.ic_drop_up

        if (this.filterType == 0) {
            val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
            tvIndustry.setTextColor(ContextCompat.getColor(this.context, baseColor))
            val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
            ivIndustry.setImageResource(arrowUp)
            val tvInvest = findViewById<TextView>(IdRes.tv_invest)
            tvInvest.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivInvest = findViewById<ImageView>(IdRes.iv_invest)
            ivInvest.setImageResource(arrowDown)
            val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
            tvAcreage.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
            ivAcreage.setImageResource(arrowDown)
            val tvMore = findViewById<TextView>(IdRes.tv_more)
            tvMore.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivMore = findViewById<ImageView>(IdRes.iv_more)
            ivMore.setImageResource(arrowDown)
        } else if (this.filterType == 1) {
            val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
            tvIndustry.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
            ivIndustry.setImageResource(arrowDown)
            val tvInvest2 = findViewById<TextView>(IdRes.tv_invest)
            tvInvest2.setTextColor(ContextCompat.getColor(this.context, baseColor))
            val ivInvest2 = findViewById<ImageView>(IdRes.iv_invest)
            ivInvest2.setImageResource(arrowUp)
            val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
            tvAcreage.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
            ivAcreage.setImageResource(arrowDown)
            val tvMore = findViewById<TextView>(IdRes.tv_more)
            tvMore.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivMore = findViewById<ImageView>(IdRes.iv_more)
            ivMore.setImageResource(arrowDown)
        } else if (this.filterType == 2) {
            val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
            tvIndustry.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
            ivIndustry.setImageResource(arrowDown)
            val tvInvest2 = findViewById<TextView>(IdRes.tv_invest)
            tvInvest2.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivInvest2 = findViewById<ImageView>(IdRes.iv_invest)
            ivInvest2.setImageResource(arrowDown)
            val tvAcreage2 = findViewById<TextView>(IdRes.tv_acreage)
            tvAcreage2.setTextColor(ContextCompat.getColor(this.context, baseColor))
            val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
            ivAcreage.setImageResource(arrowUp)
            val tvMore = findViewById<TextView>(IdRes.tv_more)
            tvMore.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivMore = findViewById<ImageView>(IdRes.iv_more)
            ivMore.setImageResource(arrowDown)
        } else if (this.filterType == 3) {
            val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
            tvIndustry.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
            ivIndustry.setImageResource(arrowDown)
            val tvInvest3 = findViewById<TextView>(IdRes.tv_invest)
            tvInvest3.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivInvest3 = findViewById<ImageView>(IdRes.iv_invest)
            ivInvest3.setImageResource(arrowDown)
            val tvAcreage3 = findViewById<TextView>(IdRes.tv_acreage)
            tvAcreage3.setTextColor(ContextCompat.getColor(this.context, gray))
            val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
            ivAcreage.setImageResource(arrowDown)
            val tvMore4 = findViewById<TextView>(IdRes.tv_more)
            tvMore4.setTextColor(ContextCompat.getColor(this.context, baseColor))
            val ivMore4 = findViewById<ImageView>(IdRes.iv_more)
            ivMore4.setImageResource(arrowUp)
        }
    }

    /**
     * Three outcomes. If the industry popup is already the container's first child, the industry
     * tab turns gray and the container and mask are hidden, so a second click on the same tab
     * closes it. If another popup is showing, it is swapped for this one. If the container is
     * empty, this popup is added and the container and mask are shown.
     */
    private fun toggleIndustryPopup() {
        val container = findViewById<FrameLayout>(IdRes.mJoinFilterContainer)

        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == this.industryPopup) {
                val tvIndustry = findViewById<TextView>(IdRes.tv_industry)
                tvIndustry.setTextColor(ContextCompat.getColor(this.context, ColorRes.tablecolore))
                val ivIndustry = findViewById<ImageView>(IdRes.iv_industry)
                ivIndustry.setImageResource(DrawableResources.ic_drop_down)
                container.removeAllViews()
                container.visibility = View.GONE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.GONE
            } else {
                container.removeAllViews()
                container.addView(this.industryPopup)
                container.visibility = View.VISIBLE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
            }
        } else {
            container.removeAllViews()
            container.addView(this.industryPopup)
            container.visibility = View.VISIBLE
            findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
        }
    }


    /**
     * Same open, swap and close logic as toggleIndustryPopup, keyed on investPopup and the
     * investment tab views.
     */
    private fun toggleInvestPopup() {
        val container = findViewById<FrameLayout>(IdRes.mJoinFilterContainer)

        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == this.investPopup) {
                val tvInvest2 = findViewById<TextView>(IdRes.tv_invest)
                tvInvest2.setTextColor(ContextCompat.getColor(this.context, ColorRes.tablecolore))
                val ivInvest2 = findViewById<ImageView>(IdRes.iv_invest)
                ivInvest2.setImageResource(DrawableResources.ic_drop_down)
                container.removeAllViews()
                container.visibility = View.GONE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.GONE
            } else {
                container.removeAllViews()
                container.addView(this.investPopup)
                container.visibility = View.VISIBLE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
            }
        } else {
            container.removeAllViews()
            container.addView(this.investPopup)
            container.visibility = View.VISIBLE
            findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
        }
    }


    /**
     * Same open, swap and close logic as toggleIndustryPopup, keyed on acreagePopup and the area
     * tab views.
     */
    private fun toggleAcreagePopup() {
        val container = findViewById<FrameLayout>(IdRes.mJoinFilterContainer)

        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == this.acreagePopup) {
                val tvAcreage = findViewById<TextView>(IdRes.tv_acreage)
                tvAcreage.setTextColor(ContextCompat.getColor(this.context, ColorRes.tablecolore))
                val ivAcreage = findViewById<ImageView>(IdRes.iv_acreage)
                ivAcreage.setImageResource(DrawableResources.ic_drop_down)
                container.removeAllViews()
                container.visibility = View.GONE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.GONE
            } else {
                container.removeAllViews()
                container.addView(this.acreagePopup)
                container.visibility = View.VISIBLE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
            }
        } else {
            container.removeAllViews()
            container.addView(this.acreagePopup)
            container.visibility = View.VISIBLE
            findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
        }
    }


    /**
     * Same open, swap and close logic as toggleIndustryPopup, keyed on sortPopup and the sort tab
     * views.
     */
    private fun toggleSortPopup() {
        val container = findViewById<FrameLayout>(IdRes.mJoinFilterContainer)

        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == this.sortPopup) {
                val tvMore = findViewById<TextView>(IdRes.tv_more)
                tvMore.setTextColor(ContextCompat.getColor(this.context, ColorRes.tablecolore))
                val ivMore = findViewById<ImageView>(IdRes.iv_more)
                ivMore.setImageResource(DrawableResources.ic_drop_down)
                container.removeAllViews()
                container.visibility = View.GONE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.GONE
            } else {
                container.removeAllViews()
                container.addView(this.sortPopup)
                container.visibility = View.VISIBLE
                findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
            }
        } else {
            container.removeAllViews()
            container.addView(this.sortPopup)
            container.visibility = View.VISIBLE
            findViewById<View>(IdRes.mFilterMaskView).visibility = View.VISIBLE
        }
    }


    override fun initInjection() {
        // The activity component's injectJoinList receives this activity for injection; the
        // presenter used by loadJoinList is read through the presenter property.
        createActivityComponent().injectJoinList(this)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.merchantsjoin
    }

    override fun showError(errorMsg: String?) {
        this.showShortToast(errorMsg)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The immersion bar is set up with the search toolbar view as its title view.
        initImmersionBarWithTitle(IdRes.llToolbarSearch)
    }

    /**
     * Order matters: initData fills the lists and views that the rest read, setupRecyclerView
     * issues the first page request, and the four popups are built once here for the toggles to
     * reuse.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initData()
        // 初始化 RecyclerView 和适配器
        setupRecyclerView()
        createIndustryPopup()
        createInvestPopup()
        createAcreagePopup()
        createSortPopup()
    }

    override fun onActionEvent(event: Result<*>?) {
        // Only code 1003 is handled. Its data is cast to String?, so any other non-null type fails
        // the cast, and the new keyword then drives a fresh unfiltered page-1 load.
        if (event != null && event.code == 1003) {
            this.searchKeyword = event.data as String?
            resetFilters()
        }
    }

    /**
     * Wires every click and refresh listener. The item-click listener is attached through
     * adapter?., so it relies on setupRecyclerView having created the adapter before this runs.
     */
    override fun initData2() {
        // 遮罩层点击
        val uicontaier = findViewById<View>(IdRes.mFilterMaskView)
        // Tapping the mask closes whichever dropdown is open, without changing any selection.
        uicontaier.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resetFilterTabs()
            }
        })

        val mLlBack = findViewById<AppCompatImageView>(IdRes.ivSearchBackView)
        // The dropdown is closed before finish so the tab styling is reset first.
        mLlBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resetFilterTabs()
                this@JoinListActivity.finish()
            }
        })

        // 搜索框 - 跳转搜索历史
        val tvSearchContent = findViewById<TextView>(IdRes.tvSearchContent)
        // The search box and the search button both open the search history with the same
        // "SEARCH_FROM_JOIN" source.
        tvSearchContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resetFilterTabs()
                RouteNavigator.openSearchHistory("SEARCH_FROM_JOIN")
            }
        })

        // tvSearchSearch
        val tvSearchSearch = findViewById<TextView>(IdRes.tvSearchSearch)
        tvSearchSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                resetFilterTabs()
                RouteNavigator.openSearchHistory("SEARCH_FROM_JOIN")
            }
        })

        // Fast repeated taps are dropped. The row is read from joinList at the clicked position,
        // which relies on the adapter's rows matching joinList's order. A null id turns into the
        // text "null" through toString.
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (ViewUtils.isFastClick()) return

                resetFilterTabs()
                //布局点击
                RouteNavigator.openMerchantsJoinDetails(joinList?.get(position)?.id.toString(), joinList?.get(position)?.brandName, false)
            }
        })


        // Each tab click sets filterType, restyles the tabs, then toggles its own dropdown; the
        // other three tabs follow the same sequence.
        findViewById<RelativeLayout>(IdRes.rl_filter_industry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                filterType = 0 // 行业
                highlightFilterTab()
                toggleIndustryPopup()
            }
        })

        findViewById<RelativeLayout>(IdRes.rl_filter_invest).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                filterType = 1 // 投资额
                highlightFilterTab()
                toggleInvestPopup()
            }
        })


        findViewById<RelativeLayout>(IdRes.rl_filter_acreage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                filterType = 2 // 面积
                highlightFilterTab()
                toggleAcreagePopup()
            }
        })

        findViewById<RelativeLayout>(IdRes.rl_filter_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                filterType = 3 // 更多
                highlightFilterTab()
                toggleSortPopup()
            }
        })

        // 刷新加载更多
        val refreshLayout = findViewById<SmartRefreshLayout>(IdRes.joinRefreshLayout)
        // After 500 ms, pageNo is incremented and the next page is requested. The footer is
        // finished right away, using totalPages from the previous response. Example: with
        // totalPages 3, loading from page 2 sends page 3, and 3 >= 3 marks the list as having no
        // more data.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(IdRes.joinRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        pageNo++
                        loadJoinList(-1)
                        if (pageNo >= totalPages) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                    }
                }, 500)
            }

            // After 500 ms the list reloads from page 1, and the refresh header is finished as
            // soon as the request has been issued.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                findViewById<SmartRefreshLayout>(IdRes.joinRefreshLayout).postDelayed(object : Runnable {
                    override fun run() {
                        pageNo = 1
                        loadJoinList(0)
                        refreshLayout.finishRefresh()
                    }
                }, 500)
            }
        })


        // PublishClickListener
        val tvPublish = findViewById<TextView>(IdRes.tv_publish)
        // The listener is a singleton object holding no reference to this activity.
        tvPublish.setOnClickListener(PublishClickListener)

        // tvStickToTop
        val tvStickToTop = findViewById<ImageView>(IdRes.tv_stickToTop)
        tvStickToTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Scrolls back to the first row.
                recyclerView?.smoothScrollToPosition(0)
            }
        })
    }

    /**
     * The response is dereferenced with !!, so a null response throws. On success, chooseTag rows
     * are appended first, then hotTag rows, then normal rows. On failure the server message is
     * toasted and the list is left as it was.
     */
    override fun onModuleListLoaded(response: PlzResp<ModuleListResp?>?) {
        if (response!!.isSuccessful) {
            val data = response.result

            // Page 1 starts from an empty list, so a filter change or refresh replaces the rows;
            // later pages append.
            if (this.pageNo == 1) {
                this.joinList?.clear()
            }

            if (data?.chooseTag != null) {
                this.hasPopularData = true
                if (data.chooseTag?.getRows() != null) {
                    for (chooseTagInfo in data.chooseTag?.getRows()!!) {
                        // Rows from chooseTag are marked with popularShow 2 and take their
                        // popularType from tagInfo.tagChoose when tagInfo exists.
                        chooseTagInfo?.popularShow = 2
                        if (chooseTagInfo != null) {
                            val tagInfo: TagInfo? = chooseTagInfo.tagInfo
                            if (tagInfo != null) {
                                chooseTagInfo.popularType = tagInfo.tagChoose
                            }
                        }
                        this.joinList?.add(chooseTagInfo)
                    }
                }
            }

            if (data?.hotTag != null) {
                this.hasPopularData = true
                if (data.hotTag?.getRows() != null) {
                    // 特别处理：如果之前没有数据且是第一页，清空列表
                    if (!this.hasPopularData && this.pageNo == 1) {
                        this.joinList?.clear()
                    }

                    for (hotTagInfo in data.hotTag?.getRows()!!) {
                        // Rows from hotTag are marked with popularShow 3 and take their
                        // popularType from tagInfo.tagHot when tagInfo exists.
                        hotTagInfo?.popularShow = 3
                        if (hotTagInfo != null) {
                            val tagInfo: TagInfo? = hotTagInfo.tagInfo
                            if (tagInfo != null) {
                                hotTagInfo.popularType = tagInfo.tagHot
                            }
                        }
                        this.joinList?.add(hotTagInfo)
                    }
                }
            }

            val dataPage = if (data != null) data.data else null
            if (dataPage != null) {
                this.hasPopularData = true
                // Rounds up: total 25 gives (25 + 9) / 10 = 3, and total 0 gives 0, which makes
                // the next load-more report no more data.
                this.totalPages = (dataPage.total + pageSize - 1) / pageSize
                if (dataPage.rows != null) {
                    // 特别处理：如果之前没有数据且是第一页，清空列表
                    if (!(this.hasPopularData || this.hasNormalData) != false && this.pageNo == 1) {
                        this.joinList?.clear()
                    }

                    for (normalTagInfo in dataPage.rows!!) {
                        // Normal rows get popularShow 0 and popularType 0 to set them apart from
                        // the tagged rows above.
                        normalTagInfo?.popularShow = 0
                        normalTagInfo?.popularType = 0
                        this.joinList?.add(normalTagInfo)
                    }
                }
            }

            // The whole merged list is handed to the adapter, and the empty view then follows the
            // adapter's item count.
            this.adapter?.setList(joinList)
            this.updateEmptyView()
        } else {
            this.showShortToast(response.message)
        }
    }

    /**
     * The remaining MPlzInfoView callbacks have empty bodies; this screen acts only on module
     * lists.
     */
    override fun onDetailLoaded(response: PlzResp<MPlzInfo?>?) {
    }

    override fun onPrivacyNumber(response: PlzResp<PrivacyNumberInfo?>?) {
    }

    override fun onDeleteResult(response: PlzResp<String?>?) {
    }

    override fun onUpdateResult(response: PlzResp<String?>?) {
    }

    override fun onSubmitResult(response: PlzResp<String?>?) {
    }

    /** The industries whose parent is the given one, from the cached industry list. */
    private fun childIndustries(all: List<CfgData>?, parent: CfgData?): MutableList<CfgData> =
        all.orEmpty().filter { parent != null && it.pid == parent.id }.toMutableList()

    /**
     * Opens the login screen with "FROM_APP_LOGIN" when the session is not logged in; otherwise it
     * opens the publish screen in "ADD" mode with no existing item.
     */
    private object PublishClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val appStatus = UserSession.getInstance()
            if (!appStatus.isLoggedIn()) {
                RouteNavigator.openLogin("FROM_APP_LOGIN")
                return
            }
            RouteNavigator.openPublishJoin("ADD", null)
        }
    }

    /**
     * Handles left-pane clicks. It keeps the right-pane adapter so it can refill the child list;
     * the activity it receives is used for view lookups and resetFilterTabs, while the other
     * fields and calls it uses belong to the enclosing activity.
     */
    private inner class IndustryItemClickListener(adapter: JoinFilterIndustryAdapter, activity: JoinListActivity) :
        JoinFilterIndustryAdapter.IndustrySelectListener {
        private val adapter: JoinFilterIndustryAdapter
        private val mActivity: JoinListActivity

        init {
            this.adapter = adapter
            this.mActivity = activity
        }

        override fun onItemSelected(view: View?, position: Int, data: CfgData) {
            // Every left click replaces parentIndustry. A "其他行业" entry is applied at once as the
            // selected industry and reloads page 1. Any other entry only refills the right pane
            // and leaves selectedIndustry unchanged until a child is picked.
            parentIndustry = data
            if (parentIndustry != null) {
                if (parentIndustry?.name.equals("其他行业")) {
                    selectedIndustry = data
                    val tvIndustry = mActivity.findViewById<TextView>(IdRes.tv_industry)
                    tvIndustry.text = data?.name
                    mActivity.resetFilterTabs()
                    pageNo = 1
                    //分类加载查询
                    loadJoinList(0)
                } else {
                    // When industryList is null, the right pane keeps its previous rows even
                    // though parentIndustry has already changed.
                    if (industryList != null) {
                        subIndustryList = childIndustries(industryList, data)
                        adapter.setItems(subIndustryList)
                    }
                }
            }
        }
    }
}
