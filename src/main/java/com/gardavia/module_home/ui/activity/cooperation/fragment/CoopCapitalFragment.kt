/*
 * Shows a paged list of cooperation-capital entries under a bar of three dropdown filter panels:
 * region, budget and a "more" panel with two or three columns. Filter choices are kept in the
 * selected* fields, and loadData turns them into a request body for the presenter. The presenter
 * answers through onModuleListLoaded, which rebuilds the shared infoList and hands it to the
 * adapter. Each final filter choice, refresh, title search and reset sets pageNo back to 1 before
 * reloading, while load-more raises it. All three panels are shown by swapping them into one
 * container behind a mask view, so at most one panel is visible at a time.
 */
package com.gardavia.module_home.ui.activity.cooperation.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.callback.ModuleListView
import app.presenter.ModulePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.FilterAreaLeftAdapter
import com.gardavia.module_base.adapter.FilterAreaRightAdapter
import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.adapter.FilterSortAdapter
import com.gardavia.module_base.bean.FilterBean
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.l.StringUtils
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.CoopCapitalAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 合作资金 Fragment
 */
class CoopCapitalFragment : BaseHomeMvpFragment<ModulePresenter>(), ModuleListView {

    /**
     * Built in initView over the same infoList instance, so the item click listener can index
     * infoList directly with the adapter position.
     */
    private var adapter: CoopCapitalAdapter? = null
    private var emptyLayout: LinearLayout? = null

    /**
     * One list reused for every page: onModuleListLoaded clears it on page 1 and otherwise
     * appends, so later pages accumulate below earlier ones.
     */
    private var infoList: MutableList<MPlzListInfo>? = null
    private var userTypeList: MutableList<CfgData>? = null
    private var userDetailList: MutableList<CfgData>? = null
    private var ageList: MutableList<CfgData>? = null
    private var regionList: MutableList<RegionInfo>? = null
    private var requestType = 0
    /**
     * Set once a section of a response has been appended; the hot and data sections check it so
     * that they do not clear rows already added on page 1. It is reset only when loadData is
     * called with type 3.
     */
    private var hasChooseTag = false
    private var hasHotTag = false
    private var areaPopupView: LinearLayout? = null
    private var pricePopupView: LinearLayout? = null
    private var sortPopupView: LinearLayout? = null
    /**
     * 1-based page sent as pageNo with a fixed page size of 10; pageCount is recomputed from each
     * response's total and used by load-more to stop paging.
     */
    private var pageNo = 1
    private var pageCount = 1
    // 当前点击的筛选栏: 0 区域, 1 资金, 2 更多
    private var filterType = 0
    /**
     * An id of -1 is treated as "no region chosen", both for the request body and for the tab
     * label.
     */
    private var selectedRegion: RegionInfo? = null
    private var selectedCounty: RegionInfo? = null
    /**
     * Left column of the "more" panel; the sortString of the chosen entry decides which list fills
     * the second column and which body keys loadData writes.
     */
    private var sortFilterList: MutableList<FilterBean>? = null
    private var selectedSort: FilterBean? = null
    private var issueTimeList: MutableList<CfgData>? = null
    private var budgetList: MutableList<CfgData>? = null
    private var industryList: MutableList<CfgData>? = null
    /**
     * Its content is split on a comma into fundBudgetFrom and fundBudgetTo by loadData.
     */
    private var selectedBudget: CfgData? = null
    /**
     * Second-column choice of the "more" panel; its meaning depends on selectedSort (time range,
     * user attribute or industry).
     */
    private var selectedFilter: CfgData? = null
    /**
     * Third-column choice, only offered when the "user" sort is active; holds a gender entry or an
     * age range.
     */
    private var selectedSubFilter: CfgData? = null

    // 通过 arguments 或 searchByTitle 传入的标题
    private var title: String? = null

    // 筛选栏视图
    private var regionFilterLayout: RelativeLayout? = null
    private var regionText: TextView? = null
    private var regionArrow: ImageView? = null
    private var capitalFilterLayout: RelativeLayout? = null
    private var capitalText: TextView? = null
    private var capitalArrow: ImageView? = null
    private var moreFilterLayout: RelativeLayout? = null
    private var moreText: TextView? = null
    private var moreArrow: ImageView? = null

    private var refreshLayout: SmartRefreshLayout? = null
    private var fundsRecycler: RecyclerView? = null

    companion object {
        /**
         * Stores the title under the "title" key, which onCreate reads back into the title field.
         */
        fun newInstance(title: String?): CoopCapitalFragment {
            val fragment = CoopCapitalFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun getLayoutResId(): Int {
        return R.layout.business_funds
    }

    override fun initInjection() {
        createFragmentComponent().injectCoopCapital(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title read here is kept for every later loadData call until searchByTitle replaces
        // it.
        if (arguments != null) {
            title = requireArguments().getString("title")
        }
    }

    /**
     * Appends up to three sections in a fixed order: chooseTag rows marked popularShow 2, hotTag
     * rows marked 3, then plain data rows marked 0 with popularType 0. The marks let the adapter
     * tell the sections apart. A null model throws here through the non-null assertion.
     */
    override fun onModuleListLoaded(model: PlzResp<ModuleListResp?>?) {
        if (model!!.isSuccessful) {
            val result = model.result
            if (pageNo == 1) {
                // On page 1 the old rows are dropped first, so a refresh or a new filter replaces
                // the list rather than extending it.
                infoList?.clear()
            }
            val chooseTag = result?.chooseTag
            if (chooseTag != null) {
                hasChooseTag = true
                val chooseRows = chooseTag.getRows()
                if (chooseRows != null) {
                    for (row in chooseRows) {
                        row?.popularShow = 2
                        val tag = row?.tagInfo
                        if (tag != null) {
                            // The tag's choose value is copied onto the row so that the adapter
                            // can read it without going through tagInfo.
                            row.popularType = tag.tagChoose
                        }
                        infoList?.add(row)
                    }
                }
            }
            val hotTag = result?.hotTag
            if (hotTag != null) {
                hasChooseTag = true
                val hotRows = hotTag.getRows()
                if (hotRows != null) {
                    if (!hasChooseTag && pageNo == 1) {
                        infoList?.clear()
                    }
                    for (row in hotRows) {
                        row?.popularShow = 3
                        val tag = row?.tagInfo
                        if (tag != null) {
                            row.popularType = tag.tagHot
                        }
                        infoList?.add(row)
                    }
                }
            }
            val data = result?.data
            if (data != null) {
                // Ceiling division by the page size of 10: a total of 25 gives (25 + 9) / 10 = 3
                // pages, a total of 30 gives 3, and a total of 0 gives 0.
                pageCount = (data.total + 9) / 10
                val rows = data.getRows()
                if (rows != null) {
                    if (!hasChooseTag && !hasHotTag && pageNo == 1) {
                        infoList?.clear()
                    }
                    for (row in rows) {
                        row?.popularShow = 0
                        row?.popularType = 0
                        infoList?.add(row)
                    }
                    hasChooseTag = true
                }
            }
            // Pushes the whole accumulated list, then shows or hides the empty layout based on the
            // adapter's new item count.
            adapter?.setList(infoList)
            updateEmptyView()
            return
        }
        // On an unsuccessful response only the message is shown; the rows already in infoList and
        // the adapter stay as they were.
        makeToast(model.message)
    }

    /**
     * Errors reported by the presenter leave the list and the empty view untouched.
     */
    override fun showError(e: String?) {}

    /**
     * The order matters here: views are bound before anything touches them, the filter lists are
     * loaded before the popups are built from them, and infoList exists before the adapter wraps
     * it. The first request for page 1 is sent last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        infoList = ArrayList()
        initFilterData()
        adapter = CoopCapitalAdapter((infoList as MutableList<MPlzListInfo?>?))
        adapter?.setTagType(1)
        fundsRecycler?.layoutManager = LinearLayoutManager(context)
        fundsRecycler?.setAdapter(adapter)
        adapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps arriving too quickly after a previous one are ignored so that a double tap
                // does not open the detail page twice.
                if (ViewUtils.isFastClick()) {
                    return
                }
                if (infoList != null) {
                    // The position is valid for infoList because the adapter was given this same
                    // list.
                    val info = infoList!!.get(position)
                    RouteNavigator.openBusinessFunds(info?.id.toString(), false)
                }
            }
        })
        createAreaFilterView()
        createPriceFilterView()
        createSortFilterView()
        bindListeners()
        loadData(0)
    }

    private fun bindViews() {
        val root = rootView
        root.findViewById<LinearLayout?>(R.id.ll_filterLayout)
        regionFilterLayout = root.findViewById<RelativeLayout?>(R.id.rl_filter_region)
        regionText = root.findViewById<TextView?>(R.id.tv_region)
        regionArrow = root.findViewById<ImageView?>(R.id.iv_region)
        capitalFilterLayout = root.findViewById<RelativeLayout?>(R.id.rl_filter_capital)
        capitalText = root.findViewById<TextView?>(R.id.tv_capital)
        capitalArrow = root.findViewById<ImageView?>(R.id.iv_capital)
        moreFilterLayout = root.findViewById<RelativeLayout?>(R.id.rl_filter_more)
        moreText = root.findViewById<TextView?>(R.id.tv_more)
        moreArrow = root.findViewById<ImageView?>(R.id.iv_more)
        refreshLayout = root.findViewById<SmartRefreshLayout?>(R.id.mRefreshLayout)
        fundsRecycler = root.findViewById<RecyclerView?>(R.id.business_funds_rv)
        emptyLayout = root.findViewById<LinearLayout?>(R.id.ll_empty_layout)
    }

    /**
     * The empty layout is shown only when an adapter exists and holds zero items; in every other
     * case it is hidden.
     */
    private fun updateEmptyView() {
        if (adapter != null && adapter!!.getItemCount() == 0) {
            emptyLayout?.setVisibility(View.VISIBLE)
        } else {
            emptyLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * Prepares the lists behind the three panels. An "unlimited" entry is inserted at the head of
     * the region list and of each region's sub-list, and the choose flags of the budget,
     * issue-time and industry lists are cleared so that the panels open with nothing highlighted.
     */
    private fun initFilterData() {
        regionList = RegionCache.getRegions()
        // A null or empty region list is left without the "unlimited" head entry.
        if (regionList != null && regionList!!.size > 0) {
            regionList?.add(0, PublishDataMapper.getUnlimitedRegion())
            for (info in regionList!!) {
                info.setChoosed(false)
                val subList = info.list
                if (subList != null) {
                    subList.add(0, PublishDataMapper.getUnlimitedRegion())
                    info.list = subList
                }
            }
        }
        userTypeList = PublishDataMapper.getProfileFields()
        userDetailList = PublishDataMapper.getGenderList()
        ageList = CfgDataCache.getCfgDataList("cfg.filter.coorcapital.age")
        sortFilterList = PublishDataMapper.getHomeTabFilters()
        budgetList = CfgDataCache.getCfgDataList("cfg.filter.coorcapital.budget")
        if (budgetList != null && budgetList!!.size > 0) {
            val iter = budgetList!!.iterator()
            while (iter.hasNext()) {
                iter.next().isChoose = false
            }
        }
        issueTimeList = CfgDataCache.getCfgDataList("cfg.filter.coorcapital.issuetime")
        if (issueTimeList != null && issueTimeList!!.size > 0) {
            val iter2 = issueTimeList!!.iterator()
            while (iter2.hasNext()) {
                iter2.next().isChoose = false
            }
        }
        industryList = CfgDataCache.getCfgDataList("cfg.bz.coorcapital.industry")
        if (industryList != null && industryList!!.size > 0) {
            val iter3 = industryList!!.iterator()
            while (iter3.hasNext()) {
                iter3.next().isChoose = false
            }
        }
    }

    /**
     * Builds two maps: params holds the paging and ordering, and body holds fixed type codes, the
     * city code and whatever the selected filters contribute. Both are passed to the presenter,
     * whose callback is onModuleListLoaded.
     */
    private fun loadData(reqType: Int) {
        requestType = reqType
        // Only type 3 clears the section flags; the other callers in this class pass 0, which
        // keeps them as they are.
        if (reqType == 3) {
            hasChooseTag = false
            hasHotTag = false
        }
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val body: MutableMap<String, Any?> = HashMap<String, Any?>()
        body["orderByColumn"] = "id"
        body["infoType"] = 6
        body["source"] = 2
        body["adType"] = 0
        body["cooperationType"] = 3
        body["cityCode"] = AppUtils.getCityAdCode()
        // With no region, or the id -1 entry, only adAreaCode is sent and it falls back to the
        // city code; a real region sends its id as both adAreaCode and countyId.
        if (selectedRegion != null && selectedRegion!!.id.toInt() != -1) {
            body["adAreaCode"] = selectedRegion!!.id.toString()
            body["countyId"] = selectedRegion!!.id.toString()
        } else {
            body["adAreaCode"] = AppUtils.getCityAdCode()
        }
        val filterParam = FilterParam()
        filterParam.setCityCode(AppUtils.getCityAdCode())
        if (title != null) {
            filterParam.setTitle(title!!)
        }
        val budgetContent: String? = if (selectedBudget != null) selectedBudget!!.content else null
        // Expects content in the form "from,to": for example "100,500" gives fundBudgetFrom "100"
        // and fundBudgetTo "500". Null or empty content adds neither key.
        if (budgetContent != null && !StringUtils.isNullOrEmpty(budgetContent)) {
            val budgetParts = budgetContent.split(",")
            body["fundBudgetFrom"] = budgetParts[0]
            body["fundBudgetTo"] = budgetParts[1]
        }
        if (selectedSort != null) {
            // The active sort decides which second- and third-column choices go into the body;
            // with no sort selected none of these keys are added.
            when (selectedSort!!.sortString) {
                "newest" -> {
                    val itemContent: String? = if (selectedFilter != null) selectedFilter!!.content else null
                    if (itemContent != null) {
                        body["dateRangeType"] = itemContent
                    }
                }
                "user" -> {
                    // A gender entry sends the third column's sort value as sexType; any other
                    // user entry is read as an age range.
                    if (selectedFilter?.commKey == "gender") {
                        if (selectedSubFilter != null) {
                            body["sexType"] = selectedSubFilter!!.sort
                        }
                    } else if (selectedSubFilter?.content != null && !StringUtils.isNullOrEmpty(selectedSubFilter?.content)) {
                        val ageContent: String? = if (selectedSubFilter != null) selectedSubFilter!!.content else null
                        if (ageContent != null) {
                            val ageParts = ageContent.split(",")
                            body["ageFrom"] = ageParts[0]
                            // "18,30" gives ageFrom 18 and ageTo 30, while a single value such as
                            // "60" gives 60 for both.
                            body["ageTo"] = if (ageParts.size > 1) ageParts[1] else ageParts[0]
                        }
                    }
                }
                "industry" -> {
                    val investments: MutableList<Int?> = ArrayList<Int?>()
                    if (selectedFilter != null) {
                        investments.add(selectedFilter!!.id.toInt())
                    }
                    // Always sent for the industry sort, as a list holding the selected industry
                    // id or as an empty list when none is chosen.
                    body["investments"] = investments
                }
            }
        }
        body["param"] = filterParam
        Log.i("TAG", "capitalMap:" + body)
        // Both maps were created as HashMap, so these casts match the runtime types.
        presenter?.fetchModuleList((params as HashMap<String, Any>), (body as HashMap<String, Any>))
    }

    /**
     * Clears every selection and restores the three default tab labels, then reloads from page 1.
     * The title field is not touched here.
     */
    private fun resetFilters() {
        if (selectedRegion != null) {
            selectedRegion = null
        }
        if (selectedCounty != null) {
            selectedCounty = null
        }
        if (selectedSort != null) {
            selectedSort = null
        }
        if (selectedBudget != null) {
            selectedBudget = null
        }
        if (selectedFilter != null) {
            selectedFilter = null
        }
        if (selectedSubFilter != null) {
            selectedSubFilter = null
        }
        regionText?.setText("区域")
        capitalText?.setText("资金")
        moreText?.setText("更多")
        pageNo = 1
        loadData(0)
    }

    /**
     * Highlights the tab that filterType points to and shows its arrow pointing up, with the other
     * two tabs drawn in the normal colour and pointing down.
     */
    private fun updateFilterTabs() {
        when (filterType) {
            0 -> {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                regionArrow?.setImageResource(R.drawable.ic_drop_up)
                capitalText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                capitalArrow?.setImageResource(R.drawable.ic_drop_down)
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                moreArrow?.setImageResource(R.drawable.ic_drop_down)
            }
            1 -> {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                regionArrow?.setImageResource(R.drawable.ic_drop_down)
                capitalText?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                capitalArrow?.setImageResource(R.drawable.ic_drop_up)
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                moreArrow?.setImageResource(R.drawable.ic_drop_down)
            }
            2 -> {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                regionArrow?.setImageResource(R.drawable.ic_drop_down)
                capitalText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                capitalArrow?.setImageResource(R.drawable.ic_drop_down)
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                moreArrow?.setImageResource(R.drawable.ic_drop_up)
            }
        }
    }

    private fun bindListeners() {
        // Tapping the dimmed mask closes whichever panel is open.
        requireView().findViewById<View>(R.id.mFilterMaskView)
            .setOnClickListener(View.OnClickListener { view: View? -> this.hideFilterPopup() })
        // The tab is highlighted first; if the toggle then closes an already open panel, it resets
        // that tab's colour and arrow again.
        regionFilterLayout?.setOnClickListener(View.OnClickListener { view: View? ->
            filterType = 0
            updateFilterTabs()
            toggleAreaFilter()
        })
        capitalFilterLayout?.setOnClickListener(View.OnClickListener { view: View? ->
            filterType = 1
            updateFilterTabs()
            togglePriceFilter()
        })
        moreFilterLayout?.setOnClickListener(View.OnClickListener { view: View? ->
            filterType = 2
            updateFilterTabs()
            toggleSortFilter()
        })
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request is sent. The end check uses the pageCount
                // from the last response, so with pageCount 3 the second load-more reaches page 3
                // and disables further loading.
                this@CoopCapitalFragment.refreshLayout?.postDelayed(object : Runnable {
                    override fun run() {
                        pageNo = pageNo + 1
                        loadData(0)
                        if (pageNo >= pageCount) {
                            refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            refreshLayout.finishLoadMore()
                        }
                    }
                }, 500L)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@CoopCapitalFragment.refreshLayout?.postDelayed(object : Runnable {
                    override fun run() {
                        // Refresh always restarts from page 1, which makes onModuleListLoaded
                        // clear the old rows.
                        pageNo = 1
                        loadData(0)
                        refreshLayout.finishRefresh()
                    }
                }, 500L)
            }
        })
    }

    /**
     * Inflated against the shared container only to get layout params and not attached to it; the
     * toggle methods add it later. Its height is 60% of the screen, so a 2000 px screen gives 1200
     * px.
     */
    private fun createAreaFilterView() {
        areaPopupView = LayoutInflater.from(context).inflate(
            R.layout.popup_shop_area_up,
            view?.findViewById<FrameLayout>(R.id.mFilterCapitalContainer), false
        ) as LinearLayout
        areaPopupView!!.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
            )
        )
        val leftRv = areaPopupView!!.findViewById<RecyclerView?>(R.id.shop_areaLeftRv)
        val rightRv = areaPopupView!!.findViewById<RecyclerView?>(R.id.shop_areaRightRv)
        // The county column is hidden, so in this panel only the left region column can be tapped.
        rightRv?.setVisibility(View.GONE)
        leftRv?.setLayoutManager(LinearLayoutManager(context))
        val leftAdapter = FilterAreaLeftAdapter(context)
        leftRv?.setAdapter(leftAdapter)
        rightRv?.setLayoutManager(LinearLayoutManager(context))
        val rightAdapter = FilterAreaRightAdapter(context)
        rightRv?.setAdapter(rightAdapter)
        if (regionList != null) {
            leftAdapter.setItems(regionList)
            // The right column is seeded from the chosen region's sub-list when there is one,
            // otherwise from the first region's sub-list.
            if (leftAdapter.getChoosedRegion() != null) {
                val sub = leftAdapter.getChoosedRegion()?.getList()
                if (sub != null) {
                    rightAdapter.setItems(sub)
                }
            } else {
                val sub = regionList?.getOrNull(0)?.getList()
                if (sub != null) {
                    rightAdapter.setItems(sub)
                }
            }
        }
        leftAdapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
            override fun onAreaSelected(view: View, index: Int, region: RegionInfo) {
                selectedRegion = region
                // Choosing the id -1 entry also drops any county and restores the default "区域"
                // label.
                if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                    selectedCounty = null
                    regionText?.setText("区域")
                } else {
                    regionText?.setText(selectedRegion?.name)
                }
                this@CoopCapitalFragment.hideFilterPopup()
                pageNo = 1
                loadData(0)
            }
        })
        rightAdapter.listener=(object : FilterAreaRightAdapter.OnAreaSelectedListener {
            // A county with id -1 makes the label fall back to the parent region's name; a null
            // county falls back to the region name, or to the default label when the region has id
            // -1.
            override fun onAreaSelected(view: View, index: Int, county: RegionInfo) {
                selectedCounty = county
                if (selectedCounty != null) {
                    if (selectedCounty!!.id.toInt() == -1) {
                        regionText?.setText(selectedRegion?.name)
                    } else {
                        regionText?.setText(selectedCounty?.name)
                    }
                } else if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                    regionText?.setText("区域")
                } else {
                    regionText?.setText(selectedRegion?.name)
                }
                this@CoopCapitalFragment.hideFilterPopup()
                pageNo = 1
                loadData(0)
            }
        })
    }

    /**
     * Builds the budget panel the same way as the area panel, as one column backed by budgetList.
     */
    private fun createPriceFilterView() {
        pricePopupView = LayoutInflater.from(context).inflate(
            R.layout.popup_filter_price,
            view?.findViewById<FrameLayout>(R.id.mFilterCapitalContainer), false
        ) as LinearLayout
        pricePopupView!!.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
            )
        )
        val recyclerView = pricePopupView?.findViewById<RecyclerView?>(com.gardavia.module_base.R.id.filter_Rv)
        recyclerView?.setLayoutManager(LinearLayoutManager(context))
        val adapter = FilterPriceAdapter(context)
        recyclerView?.setAdapter(adapter)
        if (budgetList != null) {
            adapter.setItems(budgetList)
        }
        adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, budget: CfgData?) {
                selectedBudget = budget
                // A cfgId of 0 restores the default "资金" label, but the entry is still stored and
                // its content still reaches loadData.
                if (selectedBudget != null && selectedBudget!!.cfgId.toInt() == 0) {
                    capitalText?.setText("资金")
                } else {
                    capitalText?.setText(budget?.name)
                }
                this@CoopCapitalFragment.hideFilterPopup()
                pageNo = 1
                loadData(0)
            }
        })
    }

    /**
     * Reuses the area popup layout and also uses its third column. That column is visible only
     * while the "user" sort is active, and it is filled with the gender list or the age list.
     */
    private fun createSortFilterView() {
        sortPopupView = LayoutInflater.from(context).inflate(
            R.layout.popup_shop_area_up,
            view?.findViewById<FrameLayout>(R.id.mFilterCapitalContainer), false
        ) as LinearLayout
        sortPopupView!!.setLayoutParams(
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
            )
        )
        val leftRv = sortPopupView!!.findViewById<RecyclerView?>(R.id.shop_areaLeftRv)
        val rightRv = sortPopupView!!.findViewById<RecyclerView?>(R.id.shop_areaRightRv)
        val thirdRv = sortPopupView!!.findViewById<RecyclerView?>(R.id.shop_areaThirdRv)
        leftRv?.setLayoutManager(LinearLayoutManager(context))
        val leftAdapter = FilterSortAdapter(context)
        leftRv?.setAdapter(leftAdapter)
        rightRv?.setLayoutManager(LinearLayoutManager(context))
        val rightAdapter = FilterPriceAdapter(context)
        rightRv?.setAdapter(rightAdapter)
        thirdRv?.setLayoutManager(LinearLayoutManager(context))
        val thirdAdapter = FilterPriceAdapter(context)
        thirdRv?.setAdapter(thirdAdapter)
        thirdRv?.setVisibility(View.GONE)
        leftAdapter.setItems(sortFilterList)
        // Selecting the first sort entry at build time sets selectedSort before the user opens the
        // panel, so loadData already applies its rules on later reloads.
        leftAdapter.selectFirst()
        if (leftAdapter.getSelectedItem() != null) {
            selectedSort = leftAdapter.getSelectedItem()
            val sortString: String? = leftAdapter.getSelectedItem()?.sortString
            when (sortString) {
                "newest" -> {
                    thirdRv?.setVisibility(View.GONE)
                    rightAdapter.setItems(issueTimeList)
                }

                "user" -> {
                    thirdRv?.setVisibility(View.VISIBLE)
                    rightAdapter.setItems(userTypeList)
                    thirdAdapter.setItems(userDetailList)
                }

                "industry" -> {
                    thirdRv?.setVisibility(View.GONE)
                    rightAdapter.setItems(industryList)
                }
            }
        } else {
            rightAdapter.setItems(issueTimeList)
        }
        // A left-column tap only swaps what the second and third columns show; it neither closes
        // the panel nor reloads.
        leftAdapter.setClickListener(object : FilterSortAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, filterBean: FilterBean?) {
                selectedSort = filterBean
                if (selectedSort != null) {
                    val sortString: String? = selectedSort?.sortString
                    when (sortString) {
                        "newest" -> {
                            thirdRv?.setVisibility(View.GONE)
                            rightAdapter.setItems(issueTimeList)
                        }

                        "user" -> {
                            thirdRv?.setVisibility(View.VISIBLE)
                            rightAdapter.setItems(userTypeList)
                            thirdAdapter.setItems(userDetailList)
                        }

                        "industry" -> {
                            thirdRv?.setVisibility(View.GONE)
                            rightAdapter.setItems(industryList)
                        }
                    }
                }
            }
        })
        rightAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, filterBean: CfgData?) {
                selectedFilter = filterBean
                // Under the "user" sort a second-column tap stays open and refills the third
                // column (the gender list for a gender entry, the age list otherwise). The request
                // waits until the third-column tap. Under the other sorts this tap sets the label,
                // closes the panel and reloads page 1.
                if (selectedSort != null) {
                    if (selectedSort?.sortString == "user") {
                        if (selectedFilter?.commKey == "gender") {
                            thirdAdapter.setItems(userDetailList)
                        } else {
                            thirdAdapter.setItems(ageList)
                        }
                    } else {
                        if (selectedFilter != null && selectedFilter!!.cfgId.toInt() == 0) {
                            moreText?.setText("更多")
                        } else {
                            moreText?.setText(selectedFilter?.name)
                        }
                        this@CoopCapitalFragment.hideFilterPopup()
                        pageNo = 1
                        loadData(0)
                    }
                }
            }
        })
        // Completes a "user" choice: the label shows the second column's name, unless the
        // third-column entry has cfgId 0, which restores the default "更多" label.
        thirdAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, filterBean: CfgData?) {
                selectedSubFilter = filterBean
                if (selectedSubFilter != null && selectedSubFilter!!.cfgId.toInt() == 0) {
                    moreText?.setText("更多")
                } else {
                    moreText?.setText(selectedFilter?.name)
                }
                this@CoopCapitalFragment.hideFilterPopup()
                pageNo = 1
                loadData(0)
            }
        })
    }

    /**
     * If the budget panel is already the one shown, it is closed and its tab reset; otherwise
     * whatever panel is there is replaced by the budget panel. The area and sort toggles below
     * follow the same rule.
     */
    private fun togglePriceFilter() {
        val container = requireView().findViewById<FrameLayout>(R.id.mFilterCapitalContainer)
        val mask = requireView().findViewById<View>(R.id.mFilterMaskView)
        if (container.getChildCount() > 0 && container.getChildAt(0) == pricePopupView) {
            capitalText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
            capitalArrow?.setImageResource(R.drawable.ic_drop_down)
            container.removeAllViews()
            container.setVisibility(View.GONE)
            mask.setVisibility(View.GONE)
        } else {
            container.removeAllViews()
            container.addView(pricePopupView)
            container.setVisibility(View.VISIBLE)
            mask.setVisibility(View.VISIBLE)
        }
    }

    private fun toggleSortFilter() {
        val container = requireView().findViewById<FrameLayout>(R.id.mFilterCapitalContainer)
        val mask = requireView().findViewById<View>(R.id.mFilterMaskView)
        if (container.getChildCount() > 0 && container.getChildAt(0) == sortPopupView) {
            moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
            moreArrow?.setImageResource(R.drawable.ic_drop_down)
            container.removeAllViews()
            container.setVisibility(View.GONE)
            mask.setVisibility(View.GONE)
        } else {
            container.removeAllViews()
            container.addView(sortPopupView)
            container.setVisibility(View.VISIBLE)
            mask.setVisibility(View.VISIBLE)
        }
    }

    private fun toggleAreaFilter() {
        val container = requireView().findViewById<FrameLayout>(R.id.mFilterCapitalContainer)
        val mask = requireView().findViewById<View>(R.id.mFilterMaskView)
        if (container.getChildCount() > 0 && container.getChildAt(0) == areaPopupView) {
            regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
            regionArrow?.setImageResource(R.drawable.ic_drop_down)
            container.removeAllViews()
            container.setVisibility(View.GONE)
            mask.setVisibility(View.GONE)
        } else {
            container.removeAllViews()
            container.addView(areaPopupView)
            container.setVisibility(View.VISIBLE)
            mask.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Resets all three tabs unconditionally, but empties the container and hides the mask only
     * when the container is visible, so it is safe to call when no panel is open.
     */
    fun hideFilterPopup() {
        regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        regionArrow?.setImageResource(R.drawable.ic_drop_down)
        capitalText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        capitalArrow?.setImageResource(R.drawable.ic_drop_down)
        moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        moreArrow?.setImageResource(R.drawable.ic_drop_down)
        val container = requireView().findViewById<FrameLayout>(R.id.mFilterCapitalContainer)
        if (container.getVisibility() == View.VISIBLE) {
            container.removeAllViews()
            container.setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.mFilterMaskView).setVisibility(View.GONE)
        }
    }

    /**
     * The popup is closed before resetFilters, and title is set before it, because resetFilters
     * reloads page 1 right away and the new title has to be in that request.
     */
    fun searchByTitle(searchTitle: String?) {
        hideFilterPopup()
        title = searchTitle
        resetFilters()
    }

    /**
     * Closes any open panel before scrolling so that the list is not hidden behind the mask.
     */
    fun scrollToTop() {
        hideFilterPopup()
        fundsRecycler?.smoothScrollToPosition(0)
    }
}
