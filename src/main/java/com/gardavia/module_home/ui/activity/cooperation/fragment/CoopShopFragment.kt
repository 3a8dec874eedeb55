/*
 * Shows a paged list of cooperation shops under two drop-down filter panels, a region panel and a
 * "more" panel, which take turns in one container behind one mask view. initView binds the views,
 * loads the filter lists from caches, builds the adapter and both panels, wires the listeners and
 * asks for the first page. Each filter pick stores a selection in the selected* fields, closes the
 * panel, sets pageNo back to 1 and calls requestShopList, which turns those fields into the page
 * and card maps for the presenter. Responses reach onModuleListLoaded, which appends tagged and
 * plain rows to shopList, clearing it first on page one. initFilterData has to run before the
 * panels are built, because they read the lists it fills.
 */
package com.gardavia.module_home.ui.activity.cooperation.fragment

import android.annotation.SuppressLint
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
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PublishDataMapper
import com.gardavia.module_base.hxBase.l.StringUtils
import app.util.AppUtils
import app.util.ViewUtils
import app.util.RouteNavigator
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.CoopShopAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import app.callback.ModuleListView
import app.presenter.ModulePresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.business_shop.*

class CoopShopFragment : BaseHomeMvpFragment<ModulePresenter>(), ModuleListView,
    OnItemClickListener {
    companion object {
        /**
         * Puts the title into the arguments under the key "title"; onCreate reads it back from
         * there into the title field.
         */
        fun newInstance(title: String?): CoopShopFragment {
            val fragment = CoopShopFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    // These view references are filled by bindViews from rootView and stay null until then; every
    // use goes through ?., so a missing view only skips that call.
    private var shopRecyclerView: RecyclerView? = null
    private var regionFilterLayout: RelativeLayout? = null
    private var regionText: TextView? = null
    private var regionIcon: ImageView? = null
    private var moreFilterLayout: RelativeLayout? = null
    private var moreText: TextView? = null
    private var moreIcon: ImageView? = null
    private var emptyLayout: LinearLayout? = null

    // Wraps shopList itself, so row positions in the adapter and indexes in shopList stay the
    // same.
    private var shopAdapter: CoopShopAdapter? = null

    // Comes from the arguments or from resetWithTitle; requestShopList sends it as param.title
    // only when it is non-null.
    private var title: String? = null
    // 0 marks the region tab and 1 the "more" tab; updateTabColors reads it to decide which tab to
    // highlight.
    private var tabIndex = 0

    // The order matters: views are bound before use, filter data is loaded before the panels read
    // it, and shopList exists before the adapter is given it.
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        initFilterData()
        shopList = mutableListOf()
        // The adapter gets the same list instance that onModuleListLoaded clears and appends to.
        shopAdapter = CoopShopAdapter((shopList as MutableList<MPlzListInfo?>?))
        shopAdapter?.setTagType(99)
        shopRecyclerView?.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        shopRecyclerView?.isNestedScrollingEnabled = false
        // labelList comes from the config cache in initFilterData, so labels are set only when
        // that config exists.
        labelList?.let { shopAdapter?.setCfgData(it) }
        shopRecyclerView?.adapter = shopAdapter
        // Row taps go to this fragment's onItemClick, which looks up the row in shopList by
        // position.
        shopAdapter?.setOnItemClickListener(this)

        initAreaPopup()
        initMorePopup()

        bindListeners()
        // pageNo starts at 1 and no filter is selected yet, so this loads the unfiltered first
        // page.
        requestShopList(0)
    }

    override fun initInjection() {
        // Injects this fragment through the home-module fragment component; requestShopList calls
        // presenter with ?., so no request is sent if it is unset.
        createFragmentComponent().injectCoopShop(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    override fun showError(error: String?) {
        // Any error only shows its message. The current rows stay.
        makeToast(error)
    }

    // Builds the "more" panel once: the left column lists sort categories, the middle column lists
    // values for the chosen category, and the right column (genderAdapter) lists sub-values such
    // as gender, age or industry children.
    @SuppressLint("InflateParams")
    private fun initMorePopup() {
        // Clears isChoosed on every sort filter before the sort adapter gets them.
        sortFilters?.forEach {
            it.isChoosed = false
        }
        // The container is passed only for layout parameters; with attachToRoot false the panel is
        // attached later by toggleMorePopup.
        val moreLayout = LayoutInflater.from(context).inflate(
            R.layout.popup_cooperation_more_up,
            mFilterCoopShopContainer,
            false
        ) as LinearLayout?
        morePopupView = moreLayout
        if (moreLayout == null) return
        // The panel fills the width and 60% of the screen height; on a 2000 px tall screen that is
        // 1200 px.
        moreLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
        )
        val leftLv: RecyclerView? = moreLayout.findViewById(R.id.more_leftRv)
        val middleLv: RecyclerView? = moreLayout.findViewById(R.id.more_middleRv)
        val rightLv: RecyclerView? = moreLayout.findViewById(R.id.more_RightRv)
        leftLv?.layoutManager = LinearLayoutManager(context)
        val sortAdapter = FilterSortAdapter(context)
        leftLv?.adapter = sortAdapter

        middleLv?.layoutManager = LinearLayoutManager(context)
        val priceAdapter = FilterPriceAdapter(context)
        middleLv?.adapter = priceAdapter

        rightLv?.layoutManager = LinearLayoutManager(context)
        // A second FilterPriceAdapter serves as the right column; what it shows depends on the
        // chosen sort category.
        val genderAdapter = FilterPriceAdapter(context)
        rightLv?.adapter = genderAdapter

        // This start-up branch fills the middle and right columns for the first sort entry, so the
        // panel has content before any tap.
        if (sortFilters != null) {
            sortAdapter.setItems(sortFilters)
            sortAdapter.selectFirst()
            if (sortAdapter.getSelectedItem() != null) {
                selectedSort = sortAdapter.getSelectedItem()
                when (sortAdapter.getSelectedItem()?.sortString) {
                    "industry" -> {
                        // For industry the right column is hidden, yet it still gets the children
                        // of the first industry entry.
                        rightLv?.visibility = View.GONE
                        priceAdapter.setItems(industryList)
                        if (industryList != null) {
                            // Children are the entries whose pid equals the first entry's id; for
                            // example, if the first entry has id 5, every entry with pid 5 is
                            // added. isChoose is cleared on all entries on the way.
                            val size = industryList!!.size
                            if (size > 0) {
                                val topIndustryBean = industryList!![0]
                                industryChildList = mutableListOf()
                                for (cfgData in industryList!!) {
                                    cfgData.isChoose = false
                                    if (cfgData.pid.toInt() == topIndustryBean.id.toInt()) {
                                        industryChildList?.add(cfgData)
                                    }
                                }
                                genderAdapter.setItems(industryChildList)
                            }
                        }
                    }
                    "user" -> {
                        // For user the right column shows gender values by default, or age values
                        // when the middle selection's commKey is "age".
                        rightLv?.visibility = View.VISIBLE
                        priceAdapter.setItems(userList)
                        if (priceAdapter.getSelectedItem() != null) {
                            when (priceAdapter.getSelectedItem()?.commKey) {
                                "gender" -> {
                                    genderAdapter.setItems(genderList)
                                }
                                "age" -> {
                                    genderAdapter.setItems(ageList)
                                }
                            }
                        } else {
                            genderAdapter.setItems(genderList)
                        }
                    }
                    "area" -> {
                        rightLv?.visibility = View.GONE
                        priceAdapter.setItems(areaList)
                    }
                    "newest" -> {
                        rightLv?.visibility = View.GONE
                        priceAdapter.setItems(issueTimeList)
                    }
                }
            } else {
                // With no sort selected the middle column falls back to the industry list and the
                // right column stays hidden.
                rightLv?.visibility = View.GONE
                priceAdapter.setItems(industryList)
            }
        }
        sortAdapter.setClickListener(object : FilterSortAdapter.OnItemClickListener2 {
            // Changing the category only refills the middle column; selectedItem and
            // selectedSubItem keep their earlier values until the next pick in those columns.
            override fun onItemClick(view: View, position: Int, item: FilterBean?) {
                selectedSort = item
                when (selectedSort?.sortString) {
                    "industry" -> {
                        priceAdapter.setItems(industryList)
                        if (industryList != null) {
                            val size = industryList!!.size
                            if (size > 0) {
                                val topIndustryBean = industryList!![0]
                                industryChildList = mutableListOf()
                                for (cfgData in industryList!!) {
                                    cfgData.isChoose = false
                                    if (cfgData.pid.toInt() == topIndustryBean.id.toInt()) {
                                        industryChildList?.add(cfgData)
                                    }
                                }
                                genderAdapter.setItems(industryChildList)
                            }
                        }
                    }
                    "user" -> {
                        priceAdapter.setItems(userList)
                    }
                    "area" -> {
                        priceAdapter.setItems(areaList)
                    }
                    "newest" -> {
                        priceAdapter.setItems(issueTimeList)
                    }
                }
            }
        })
        priceAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            // A middle pick for "user" only opens the right column; for "industry" or any other
            // category the pick is applied at once and the list reloads.
            override fun onItemClick(view: View, position: Int, data: CfgData?) {
                selectedItem = data
                // Nothing happens until a sort category has been chosen.
                if (selectedSort != null) {
                    if (selectedSort?.sortString == "user") {
                        rightLv?.visibility = View.VISIBLE
                        when (selectedItem?.commKey) {
                            "gender" -> {
                                genderAdapter.setItems(genderList)
                            }
                            "age" -> {
                                genderAdapter.setItems(ageList)
                            }
                        }
                    } else if (selectedSort?.sortString == "industry") {
                        moreText?.text = selectedItem?.name
                        hideFilterPopup()
                        // pageNo goes back to 1 first so that onModuleListLoaded clears the old
                        // rows before adding the new ones.
                        pageNo = 1
                        requestShopList(0)
                    } else {
                        if (selectedItem != null) {
                            // An entry with cfgId 0 brings back the default label instead of its
                            // own name; the entry is still stored and used in the request.
                            if (selectedItem!!.cfgId.toInt() == 0) {
                                moreText?.text = "更多"
                            } else {
                                moreText?.text = selectedItem?.name
                            }
                            hideFilterPopup()
                            pageNo = 1
                            requestShopList(0)
                        }
                    }
                }
            }
        })
        genderAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
            // A right-column pick applies the gender or age value, uses the same cfgId 0 label
            // rule as the middle column, then reloads page one.
            override fun onItemClick(view: View, position: Int, data: CfgData?) {
                selectedSubItem = data
                if (selectedSubItem != null) {
                    if (selectedSubItem!!.cfgId.toInt() == 0) {
                        moreText?.text = "更多"
                    } else {
                        moreText?.text = selectedSubItem?.name
                    }
                    hideFilterPopup()
                    pageNo = 1
                    requestShopList(0)
                }
            }
        })
    }

    // Builds the region panel once: districts in the left column and their child areas in the
    // right column. It has the same size and container rules as the "more" panel.
    private fun initAreaPopup() {
        val areaLayout = layoutInflater.inflate(
            R.layout.popup_shop_area_up,
            mFilterCoopShopContainer,
            false
        ) as LinearLayout?
        areaPopupView = areaLayout
        if (areaLayout == null) return
        areaLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
        )
        val leftLv: RecyclerView? = areaLayout.findViewById(R.id.shop_areaLeftRv)
        val rightLv: RecyclerView? = areaLayout.findViewById(R.id.shop_areaRightRv)
        leftLv?.layoutManager = LinearLayoutManager(context)
        val leftAdapter = FilterAreaLeftAdapter(context)
        leftLv?.adapter = leftAdapter
        rightLv?.layoutManager = LinearLayoutManager(context)
        val rightAdapter = FilterAreaRightAdapter(context)
        rightLv?.adapter = rightAdapter
        // The right column starts with the children of the region the left adapter reports as
        // chosen, or else with those of regionList[0], which after initFilterData is the inserted
        // unlimited entry.
        if (regionList != null) {
            leftAdapter.setItems(regionList)
            val areaBean = leftAdapter.getChoosedRegion()
            if (areaBean != null) {
                val childs = leftAdapter.getChoosedRegion()?.getList()
                if (childs != null) {
                    rightAdapter.setItems(childs)
                }
            } else {
                val areaBean1 = regionList?.getOrNull(0)
                if (areaBean1 != null) {
                    val childs = areaBean1.getList()
                    if (childs != null) {
                        rightAdapter.setItems(childs)
                    }
                }
            }
        }
        leftAdapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
            // A region with id -1 means no region filter: the street is cleared, the label is
            // reset and the list reloads at once. Any other region only fills the right column and
            // waits for a street pick.
            override fun onAreaSelected(view: View, position: Int, info: RegionInfo) {
                selectedRegion = info
                if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                    selectedStreet = null
                    regionText?.text = "区域"
                    hideFilterPopup()
                    pageNo = 1
                    requestShopList(0)
                } else {
                    rightAdapter.setItems(info?.getList())
                }
            }
        })
        rightAdapter.listener=(object : FilterAreaRightAdapter.OnAreaSelectedListener {
            // Clearing before the add keeps selectedRegionList to at most one street.
            override fun onAreaSelected(view: View, position: Int, info: RegionInfo) {
                selectedRegionList?.clear()
                selectedStreet = info
                if (selectedStreet != null) {
                    selectedRegionList?.add(selectedStreet!!)
                    // A street with id -1 labels the tab with its parent region's name; any other
                    // street shows its own name.
                    if (selectedStreet != null && selectedStreet!!.id.toInt() == -1) {
                        regionText?.text = selectedRegion?.name
                    } else {
                        regionText?.text = selectedStreet?.name
                    }
                } else {
                    if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                        regionText?.text = "区域"
                    } else {
                        regionText?.text = selectedRegion?.name
                    }
                }
                // Every street pick, including the id -1 entry, closes the panel and reloads page
                // one.
                hideFilterPopup()
                pageNo = 1
                requestShopList(0)
            }
        })
    }

    // refreshLayout is also assigned here, so bindListeners must run after this method to find it.
    private fun bindViews() {
        val filterLayout: LinearLayout? = rootView.findViewById(R.id.ll_filterLayout)
        regionFilterLayout = rootView.findViewById(R.id.rl_filter_region)
        regionText = rootView.findViewById(R.id.tv_region)
        regionIcon = rootView.findViewById(R.id.iv_region)
        moreFilterLayout = rootView.findViewById(R.id.rl_filter_more)
        moreText = rootView.findViewById(R.id.tv_more)
        moreIcon = rootView.findViewById(R.id.iv_more)
        refreshLayout = rootView.findViewById(R.id.mRefreshLayout)
        shopRecyclerView = rootView.findViewById(R.id.business_shop_rv)
        val scrollView: NestedScrollView? =
            rootView.findViewById(R.id.business_shop_NestedScrollView)
        emptyLayout = rootView.findViewById(R.id.ll_empty_layout)
    }

    // The empty view shows only when the adapter exists and has zero rows; a null adapter hides
    // it.
    private fun updateEmptyView() {
        val adapter = shopAdapter
        if (adapter != null && adapter.itemCount == 0) {
            emptyLayout?.visibility = View.VISIBLE
        } else {
            emptyLayout?.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.business_shop
    }

    // sortFilters and genderList are loaded only while still null, so they are kept across calls;
    // userList and the cache-backed lists are reloaded on every call.
    private fun initFilterData() {
        userList = PublishDataMapper.getProfileFields()
        if (sortFilters == null) {
            sortFilters = PublishDataMapper.getHomeSortFilters()
        }
        if (genderList == null) {
            genderList = PublishDataMapper.getGenderList()
        }

        // When the cached regions are non-empty, an unlimited entry is put first in the region
        // list and first in each region's child list, and every region's isChoosed is cleared.
        regionList = RegionCache.getRegions()
        if (regionList != null) {
            if (regionList!!.size > 0) {
                regionList?.add(0, PublishDataMapper.getUnlimitedRegion())
                for (regionInfo in regionList!!) {
                    regionInfo.isChoosed = false
                    val children = regionInfo.list
                    if (children != null) {
                        children.add(0, PublishDataMapper.getUnlimitedRegion())
                        regionInfo.list = children
                    }
                }
            }
        }
        // Each list is read from the config cache under its key; a missing key leaves the field
        // null, and the panels then skip it.
        labelList = CfgDataCache.getCfgDataList("cfg.bz.coorshop.label")
        industryList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        // isChoose is cleared on each entry of this list and the ones below, so the panels start
        // with nothing marked.
        if (industryList != null) {
            if (industryList!!.size > 0) {
                for (topIndustryBean in industryList!!) {
                    topIndustryBean.isChoose = false
                }
            }
        }
        issueTimeList = CfgDataCache.getCfgDataList("cfg.filter.coorshop.issuetime")
        if (issueTimeList != null) {
            if (issueTimeList!!.size > 0) {
                for (topIndustryBean in issueTimeList!!) {
                    topIndustryBean.isChoose = false
                }
            }
        }
        areaList = CfgDataCache.getCfgDataList("cfg.filter.coorshop.area")
        if (areaList != null) {
            if (areaList!!.size > 0) {
                for (topIndustryBean in areaList!!) {
                    topIndustryBean.isChoose = false
                }
            }
        }
        ageList = CfgDataCache.getCfgDataList("cfg.filter.coorshop.age")
        if (ageList != null) {
            if (ageList!!.size > 0) {
                for (topIndustryBean in ageList!!) {
                    topIndustryBean.isChoose = false
                }
            }
        }
    }

    // Builds two maps: page holds paging and ordering, and card holds the fixed query keys, the
    // area codes, a FilterParam, and the keys for the chosen sort category.
    private fun requestShopList(adType: Int) {
        this.adType = adType
        // adType 3 also resets both data flags that onModuleListLoaded reads.
        if (adType == 3) {
            hasTagData = false
            hasNormalData = false
        }
        val page = HashMap<String, Any>()
        page["pageNo"] = pageNo
        // The page size of 10 matches the divisor in the totalPages formula in onModuleListLoaded.
        page["pageSize"] = 10
        page["orderByColumn"] = "syncDate"
        page["isAsc"] = "desc"
        val card = HashMap<String, Any>()
        card["infoType"] = 6
        card["source"] = 2
        card["adType"] = adType
        card["cooperationType"] = 1
        card["cityCode"] = AppUtils.getCityAdCode()
        // adAreaCode falls back to the city code when no region is chosen or the chosen one has id
        // -1; otherwise it is the region id as text.
        if (selectedRegion == null || selectedRegion!!.id.toInt() == -1) {
            card["adAreaCode"] = AppUtils.getCityAdCode()
        } else {
            card["adAreaCode"] = selectedRegion!!.id.toString()
        }
        val param = FilterParam()
        param.cityCode = AppUtils.getCityAdCode()
        if (title != null) {
            param.title = title
        }
        // regionId and streetId are set only for a real pick; entries with id -1 leave them unset.
        if (selectedRegion != null) {
            if (selectedRegion!!.id.toInt() != -1) {
                param.regionId = selectedRegion!!.id.toString()
            }
        }
        if (selectedStreet != null) {
            if (selectedStreet!!.id.toInt() != -1) {
                param.streetId = selectedStreet!!.id.toString()
            }
        }
        if (selectedSort != null) {
            when (selectedSort?.sortString) {
                "industry" -> {
                    // Industry sends a one-element list holding the picked entry's id; for
                    // example, id 12 sends [12].
                    if (selectedItem != null) {
                        val sueitbles: MutableList<Int> = ArrayList<Int>()
                        if (selectedItem != null) {
                            sueitbles.add(selectedItem!!.id.toInt())
                        }
                        card["suitables"] = sueitbles
                    }
                }
                "user" -> {
                    // For gender the sub-item's sort value is sent as sexType; a missing sub-item
                    // sends nothing.
                    if (selectedItem?.commKey == "gender") {
                        if (selectedSubItem != null) {
                            card["sexType"] = selectedSubItem!!.sort
                        }
                    } else {
                        if (selectedSubItem != null && selectedSubItem?.content != null
                            && !StringUtils.isNullOrEmpty(selectedSubItem?.content)
                        ) {
                            val args = selectedSubItem?.content?.split(",")
                            if (args != null) {
                                // 内容格式为 "起,止"
                                card["ageFrom"] = args[0]
                                // Values stay strings: "18,25" gives ageFrom "18" and ageTo "25",
                                // while a single "30" gives 30 for both.
                                card["ageTo"] = if (args.size > 1) args[1] else args[0]
                            }
                        }
                    }
                }
                "area" -> {
                    // The area range is parsed the same way as age: "50,100" gives areaFrom "50"
                    // and areaTo "100", and a single value fills both.
                    if (selectedItem?.content != null && !StringUtils.isNullOrEmpty(selectedItem?.content)) {
                        val args = selectedItem?.content?.split(",")
                        if (args != null) {
                            card["areaFrom"] = args[0]
                            card["areaTo"] = if (args.size > 1) args[1] else args[0]
                        }
                    }
                }
                "newest" -> {
                    if (selectedItem != null) {
                        if (selectedItem?.content != null) {
                            // The picked entry's content string is passed as it is as
                            // dateRangeType.
                            card["dateRangeType"] = selectedItem!!.content!!
                        }
                    }
                }
            }
        }
        card["param"] = param
        Log.i("TAG", "coopShopMpa:$card")
        // The fragment implements ModuleListView, and onModuleListLoaded is where it handles the
        // response for this request.
        presenter?.fetchModuleList(page, card)
    }

    // Clears every filter selection, puts back the default labels, colors and arrows, and reloads
    // page one; the panel views are not rebuilt.
    private fun resetFilters() {
        if (selectedRegion != null) selectedRegion = null
        if (selectedStreet != null) selectedStreet = null
        if (selectedRegionList != null) {
            if (selectedRegionList!!.size > 0) selectedRegionList?.clear()
        }
        if (selectedSort != null) selectedSort = null
        if (selectedItem != null) selectedItem = null
        if (selectedSubItem != null) selectedSubItem = null
        regionText?.text = "区域"
        moreText?.text = "更多"
        regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        regionIcon?.setImageResource(R.drawable.ic_drop_down)
        moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        moreIcon?.setImageResource(R.drawable.ic_drop_down)
        pageNo = 1
        requestShopList(0)
    }

    // Highlights the active tab and shows its up arrow, and puts the other tab back to the default
    // look; any tabIndex other than 0 or 1 changes nothing.
    private fun updateTabColors() {
        when (tabIndex) {
            0 -> {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                regionIcon?.setImageResource(R.drawable.ic_drop_up)
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                moreIcon?.setImageResource(R.drawable.ic_drop_down)
            }

            1 -> {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                regionIcon?.setImageResource(R.drawable.ic_drop_down)
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                moreIcon?.setImageResource(R.drawable.ic_drop_up)
            }
        }
    }

    // Each tab click highlights its tab before toggling, so when the toggle closes that same
    // panel, the toggle puts the default look back.
    private fun bindListeners() {
        // 区域
        regionFilterLayout?.setOnClickListener {
            tabIndex = 0
            updateTabColors()
            toggleRegionPopup()
        }

        // 更多
        moreFilterLayout?.setOnClickListener {
            tabIndex = 1
            updateTabColors()
            toggleMorePopup()
        }

        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After 500 ms the next page is requested. totalPages still holds the value from
                // the last response received, because this request has not answered yet; for
                // example, a total of 23 gives 3, and no more loading is offered once pageNo
                // reaches 3.
                this@CoopShopFragment.refreshLayout?.postDelayed({
                    pageNo++
                    requestShopList(0)
                    if (pageNo >= totalPages) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore()
                    }
                }, 500)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // After 500 ms the list goes back to page one, which clears the rows when the
                // response arrives.
                this@CoopShopFragment.refreshLayout?.postDelayed({
                    pageNo = 1
                    requestShopList(0)
                    refreshLayout.finishRefresh()
                }, 500)
            }
        })
        // Tapping the mask closes whichever panel is open.
        mFilterMaskView.setOnClickListener {
            hideFilterPopup()
        }
    }

    // The container holds at most one panel: if the "more" panel is showing it is closed, if the
    // region panel is showing it is swapped out, and if the container is empty the "more" panel is
    // shown.
    private fun toggleMorePopup() {
        val morePopupContainer: FrameLayout = mFilterCoopShopContainer
        if (morePopupContainer.childCount > 0) {
            if (morePopupContainer.getChildAt(0) == morePopupView) {
                moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                moreIcon?.setImageResource(R.drawable.ic_drop_down)
                morePopupContainer.removeAllViews()
                morePopupContainer.visibility = View.GONE
                mFilterMaskView.visibility = View.GONE
            } else {
                morePopupContainer.removeAllViews()
                morePopupContainer.addView(morePopupView)
                morePopupContainer.visibility = View.VISIBLE
                mFilterMaskView.visibility = View.VISIBLE
            }
        } else {
            morePopupContainer.removeAllViews()
            morePopupContainer.addView(morePopupView)
            morePopupContainer.visibility = View.VISIBLE
            mFilterMaskView.visibility = View.VISIBLE
        }
    }

    // Works like toggleMorePopup, but for areaPopupView; it resets the region tab's look when
    // closing.
    private fun toggleRegionPopup() {
        val morePopupContainer: FrameLayout = mFilterCoopShopContainer
        if (morePopupContainer.childCount > 0) {
            if (morePopupContainer.getChildAt(0) == areaPopupView) {
                regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
                regionIcon?.setImageResource(R.drawable.ic_drop_down)
                morePopupContainer.removeAllViews()
                morePopupContainer.visibility = View.GONE
                mFilterMaskView.visibility = View.GONE
            } else {
                morePopupContainer.removeAllViews()
                morePopupContainer.addView(areaPopupView)
                morePopupContainer.visibility = View.VISIBLE
                mFilterMaskView.visibility = View.VISIBLE
            }
        } else {
            morePopupContainer.removeAllViews()
            morePopupContainer.addView(areaPopupView)
            morePopupContainer.visibility = View.VISIBLE
            mFilterMaskView.visibility = View.VISIBLE
        }
    }

    // Holds at most one street; each street pick and resetFilters clear it.
    private var selectedRegionList: MutableList<RegionInfo>? = mutableListOf()
    // The current "more" category; its sortString decides which category keys requestShopList adds
    // to card.
    private var selectedSort: FilterBean? = null
    // The pick in the middle column; its commKey also decides between gender and age for the user
    // category.
    private var selectedItem: CfgData? = null
    private var labelList: List<CfgData>? = null
    private var sortFilters: List<FilterBean>? = null
    private var issueTimeList: List<CfgData>? = null
    private var industryList: List<CfgData>? = null
    // Rebuilt from industryList each time the industry category is set up.
    private var industryChildList: MutableList<CfgData>? = null
    private var areaList: List<CfgData>? = null
    private var userList: List<CfgData>? = null
    private var genderList: List<CfgData>? = null
    private var ageList: List<CfgData>? = null
    // The pick in the right column, used for the gender or age keys.
    private var selectedSubItem: CfgData? = null
    // Keeps the adType of the last request.
    private var adType = 0

    // On success, the list is cleared on page one, then chooseTag rows (popularShow 2), hotTag
    // rows (popularShow 3) and plain data rows (popularShow 0) are appended in that order, and the
    // adapter is refreshed. On failure the message is shown and the rows stay.
    override fun onModuleListLoaded(resp: PlzResp<ModuleListResp>?) {
        if (resp?.isSuccessful!!) {
            val listResp = resp.result
            if (pageNo == 1) {
                shopList?.clear()
            }
            if (listResp?.chooseTag != null) {
                hasTagData = true
                val info = listResp.chooseTag
                if (info?.rows != null) {
                    for (item in info.rows!!) {
                        if (item != null) {
                            item.popularShow = 2
                        }
                        if (item != null) {
                            // popularType takes the tag's tagChoose value only when tagInfo
                            // exists; for hot rows below it takes tagHot instead, and plain rows
                            // always get 0.
                            item.tagInfo?.let { item.popularType = it.tagChoose }
                        }
                        shopList?.add(item)
                    }
                }
            }
            if (listResp?.hotTag != null) {
                hasTagData = true
                val info = listResp.hotTag
                if (info?.rows != null) {
                    if (!hasTagData) {
                        if (pageNo == 1) {
                            shopList?.clear()
                        }
                    }
                    for (item in info.rows!!) {
                        if (item != null) {
                            item.popularShow = 3
                        }
                        if (item != null) {
                            item.tagInfo?.let { item.popularType = it.tagHot }
                        }
                        shopList?.add(item)
                    }
                }
            }
            if (listResp?.data != null) {
                hasTagData = true
                val info = listResp.data
                // totalPages is the total rounded up to pages of 10: a total of 0 gives 0, 10
                // gives 1 and 11 gives 2.
                totalPages = (info.total + 9) / 10
                if (info?.rows != null) {
                    if (!hasTagData) {
                        if (!hasNormalData) {
                            if (pageNo == 1) {
                                shopList?.clear()
                            }
                        }
                    }
                    for (item in info.rows!!) {
                        if (item != null) {
                            item.popularShow = 0
                        }
                        if (item != null) {
                            item.popularType = 0
                        }
                        shopList?.add(item)
                    }
                }
            }
            // The adapter is handed the same list it already wraps, then the empty view is updated
            // from the new row count.
            shopAdapter?.setList(shopList)
            updateEmptyView()
        } else {
            makeToast(resp.message)
        }
    }

    // totalPages starts at 1 until the first response; pageNo counts from 1.
    private var totalPages = 1
    private var pageNo = 1
    private var hasTagData = false
    private var hasNormalData = false
    // Built once by the init*Popup methods and added to or removed from mFilterCoopShopContainer
    // by the toggle methods.
    private var morePopupView: LinearLayout? = null
    private var areaPopupView: LinearLayout? = null
    private var selectedRegion: RegionInfo? = null
    private var selectedStreet: RegionInfo? = null
    private var regionList: MutableList<RegionInfo>? = null
    private var refreshLayout: SmartRefreshLayout? = null
    // Shared with shopAdapter; onModuleListLoaded is the only place that fills it.
    private var shopList: MutableList<MPlzListInfo>? = null

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rapid repeat taps are dropped before any navigation.
        if (ViewUtils.isFastClick()) return
        if (shopList != null && shopList!!.size > 0) {
            // position indexes shopList directly, which works because the adapter shows this same
            // list.
            val info = shopList?.get(position)
            if (info != null) {
                RouteNavigator.openBusinessShop(info.id.toString(), false)
            }
        }
    }

    // Reads the title from the arguments that newInstance stored, before initView first uses it in
    // a request.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            title = arguments?.getString("title")
        }
    }

    // Always puts both tabs back to the default look, but empties the container and hides the mask
    // only when the container is visible.
    fun hideFilterPopup() {
        regionText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        regionIcon?.setImageResource(R.drawable.ic_drop_down)
        moreText?.setTextColor(ContextCompat.getColor(context, R.color.tablecolore))
        moreIcon?.setImageResource(R.drawable.ic_drop_down)
        val morePopupContainer: FrameLayout = mFilterCoopShopContainer
        if (morePopupContainer.visibility == View.VISIBLE) {
            morePopupContainer.removeAllViews()
            morePopupContainer.visibility = View.GONE
            mFilterMaskView.visibility = View.GONE
        }
    }

    /**
     * 重置筛选并设置标题
     */
    fun resetWithTitle(newTitle: String?) {
        // Closes the panel first, then sets the new title, so the request sent by resetFilters
        // already carries it.
        hideFilterPopup()
        title = newTitle
        resetFilters()
    }

    fun scrollToTop() {
        // Posting the scroll lets any pending layout finish first, so the scroll uses the view's
        // current size.
        hideFilterPopup()
        business_shop_NestedScrollView
            .post { business_shop_NestedScrollView.fullScroll(View.FOCUS_UP) }
    }
}
