/*
 * Shows a paged list of cooperation skill entries with two filter dropdowns: one for region, and
 * one for a sort type with its options. initView binds the views, reads the cached config and
 * region lists, builds the list adapter and both popups, wires the listeners and requests page 1.
 * After that, every filter pick, refresh or title change rebuilds the request in loadList from the
 * selected* fields and pageNo, then sends it through the presenter. The presenter answers in
 * onModuleListLoaded, which merges chosen-tag, hot-tag and plain rows into the shared items list
 * and hands that list to the adapter. Both popups share one container and a mask view, so at most
 * one popup is attached at a time; closeFilterPopups detaches it and restores both tab styles.
 */
package com.gardavia.module_home.ui.activity.cooperation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.core.home.HomeColors
import app.core.home.HomeDrawables
import app.core.home.HomeIds
import app.core.home.HomeLayouts
import app.callback.ModuleListView
import app.presenter.ModulePresenter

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
import com.gardavia.module_base.hxBase.l.StringUtils
import com.gardavia.module_home.adapter.CoopSkillAdapter
import com.gardavia.module_home.di.BaseHomeMvpFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements ModuleListView so the injected presenter can deliver its results to
 * onModuleListLoaded and showError.
 */
class CoopSkillFragment : BaseHomeMvpFragment<ModulePresenter>(), ModuleListView {
    companion object {
        /**
         * Stores the title under the "title" argument key, which onCreate reads back into the
         * title field so the first request can already filter by it.
         */
        fun newInstance(title: String?): CoopSkillFragment {
            val fragment = CoopSkillFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Last adType passed to loadList; each call overwrites it.
     */
    private var adType: Int = 0
    /**
     * Set to true once a response carries a chosen-tag, hot-tag or data section. Only a loadList
     * call with adType 3 sets it back to false. onModuleListLoaded reads it to decide whether to
     * clear items again before appending.
     */
    private var hasTagResults: Boolean = false
    /**
     * Read together with hasTagResults before the plain rows are appended; within this class only
     * a loadList call with adType 3 writes it.
     */
    private var hasListResults: Boolean = false

    /**
     * Replaces the keyword sent in FilterParam. resetFilters then drops every region and sort
     * choice and reloads page 1, so a new title never combines with filters picked under the old
     * one.
     */
    fun updateTitle(title: String?) {
        closeFilterPopups()
        this.title = title
        resetFilters()
    }

    /**
     * Closes any open dropdown first so the popup does not cover the list while it scrolls.
     * Through closeFilterPopups this calls requireView, so it must only run while the fragment's
     * view exists.
     */
    fun scrollToTop() {
        closeFilterPopups()
        if (listRv != null) {
            listRv!!.smoothScrollToPosition(0)
        }
    }

    override fun getLayoutResId(): Int {
        return HomeLayouts.business_technology
    }

    override fun initInjection() {
        createFragmentComponent().injectCoopSkill(this)
    }

    protected override fun initImmersionBar() {
        super.initImmersionBar()
        initStatusBar()
    }

    /**
     * The order matters. Views must be bound before any label or list is touched. loadLocalData
     * must fill skillList, regionList and the option lists before the adapter and both popups read
     * them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        loadLocalData()

        items = ArrayList<MPlzListInfo?>()
        // The adapter is created over the items list; onModuleListLoaded later fills that list and
        // passes it back with setList.
        adapter = CoopSkillAdapter(items)
        adapter!!.setTagType(1)
        if (listRv != null) {
            listRv!!.setLayoutManager(LinearLayoutManager(context))
        }
        // Gives the adapter the skill config list only when the cache returned one; a null list
        // leaves the adapter without it.
        skillList?.let { adapter!!.setCfgData(it) }
        if (listRv != null) {
            listRv!!.setAdapter(adapter)
        }
        if (adapter != null) {
            adapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // isFastClick drops repeated taps, so one tap opens one detail screen.
                    if (ViewUtils.isFastClick()) return
                    if (items != null) {
                        // position is read against the fragment's items list, the list last passed
                        // to the adapter. A null row or null id reaches the navigator as the text
                        // "null", because Kotlin's toString on null yields that string.
                        val info = items!![position]
                        RouteNavigator.openBusinessTechnology(info?.id.toString(), false)
                    }
                }
            })
        }

        // The popups are built after loadLocalData because their lists come from it, and before
        // bindListeners because the tab listeners attach them to the container. createSortPopup
        // also sets selectedSort to the first sort type, so the loadList(0) request below already
        // carries that type's branch.
        createAreaPopup()
        createSortPopup()

        bindListeners()
        // First request of the screen; pageNo still holds its initial value of 1.
        loadList(0)
    }

    /*
     * --- Region Model Region ---
     */
    private var regionList: MutableList<RegionInfo>? = null
    /**
     * Skill options from the config cache. They are used both by the list adapter and as the
     * middle list when the "skill" sort type is chosen.
     */
    private var skillList: List<CfgData>? = null
    private var adapter: CoopSkillAdapter? = null

    /*
     * --- Popup UI Region ---
     */
    private var areaPopup: LinearLayout? = null
    /**
     * The two popup roots are inflated once and reused. The container that shows them is looked up
     * on each use, and whichever popup is attached is that container's only child.
     */
    private var sortPopup: LinearLayout? = null

    /*
     * --- Pagination Region ---
     */
    private var pageNo: Int = 1
    /**
     * Page count derived from the last response's total at 10 rows per page; for example, a total
     * of 25 gives (25 + 9) / 10 = 3. It stays at 1 until a response with data arrives. pageNo
     * above is 1-based and is set back to 1 by every filter change and refresh.
     */
    private var totalPages: Int = 1

    /*
     * --- Filter Region ---
     */
    private var tabIndex: Int = 0 // 0=区域, 1=更多
    /**
     * Chosen entry from the left region list. Id -1 marks the unlimited entry that loadLocalData
     * inserts, and for that entry loadList falls back to the city code.
     */
    private var selectedRegion: RegionInfo? = null
    /**
     * Set by the area popup's right list; it drives the region label text.
     */
    private var selectedSubRegion: RegionInfo? = null
    /**
     * Sort types for the left list of the more popup. Each type's sortString decides which option
     * list the middle column shows and which request key loadList writes.
     */
    private var sortFilters: List<FilterBean>? = null
    private var capitalList: List<CfgData>? = null
    private var issueTimeList: List<CfgData>? = null
    private var authList: List<CfgData>? = null
    /**
     * selectedSort picks the branch in loadList. selectedFilter is the middle option that branch
     * reads (content, sort or id depending on the type). selectedSkill, when set, wins over
     * selectedFilter for the skill type.
     */
    private var selectedSort: FilterBean? = null
    private var selectedFilter: CfgData? = null
    private var selectedSkill: CfgData? = null
    /**
     * Keyword put into FilterParam when not null; it comes from the fragment arguments or from
     * updateTitle.
     */
    private var title: String? = null

    /*
     * --- Views Region ---
     */
    private var regionTab: RelativeLayout? = null
    private var regionText: TextView? = null
    private var regionArrow: ImageView? = null
    private var moreTab: RelativeLayout? = null
    private var moreText: TextView? = null
    private var moreArrow: ImageView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var listRv: RecyclerView? = null
    private var emptyLayout: LinearLayout? = null
    /**
     * Shared row list: cleared on page 1 and appended to on later pages by onModuleListLoaded,
     * then handed to the adapter. Null rows are kept as they arrive.
     */
    private var items: MutableList<MPlzListInfo?>? = null

    /**
     * Looks up views from the rootView supplied by the base class. findViewById returns null for
     * an id missing from the layout, which is why later code checks each view field for null.
     */
    private fun bindViews() {
        val rootView = rootView
        val l_filterLayout = rootView.findViewById<LinearLayout>(HomeIds.ll_filterLayout)
        regionTab = rootView.findViewById<RelativeLayout>(HomeIds.rl_filter_region)
        regionText = rootView.findViewById<TextView>(HomeIds.tv_region)
        regionArrow = rootView.findViewById<ImageView>(HomeIds.iv_region)
        moreTab = rootView.findViewById<RelativeLayout>(HomeIds.rl_filter_more)
        moreText = rootView.findViewById<TextView>(HomeIds.tv_more)
        moreArrow = rootView.findViewById<ImageView>(HomeIds.iv_more)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(HomeIds.mRefreshLayout)
        listRv = rootView.findViewById<RecyclerView>(HomeIds.business_technology_rv)
        emptyLayout = rootView.findViewById<LinearLayout>(HomeIds.ll_empty_layout)
    }

    private fun bindListeners() {
        // Mask view click to close popups
        val mask = requireView().findViewById<View>(HomeIds.mFilterMaskView)
        mask.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeFilterPopups()
            }
        })

        // Tab click listeners
        if (regionTab != null) {
            // The tab is styled active before the toggle, so it briefly shows as active even when
            // the toggle closes its popup; in that case toggleAreaPopup resets the label and
            // arrow.
            regionTab!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tabIndex = 0
                    applyTabColors()
                    toggleAreaPopup()
                }
            })
        }

        if (moreTab != null) {
            moreTab!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    tabIndex = 1
                    applyTabColors()
                    toggleSortPopup()
                }
            })
        }

        // Pull-to-refresh
        if (refreshLayout != null) {
            // Both callbacks run their work on the main thread after 500 ms through postDelayed.
            // The refresh indicator is finished right after the request is sent, not when its
            // response arrives.
            refreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refresh: RefreshLayout) {
                    if (refreshLayout != null) {
                        refreshLayout!!.postDelayed(object : Runnable {
                            override fun run() {
                                // pageNo is advanced before loadList so the request asks for the
                                // next page. The "more" check compares it with totalPages from the
                                // latest response handled so far; for example, with totalPages 3,
                                // reaching page 3 ends loading with no more data.
                                pageNo = pageNo + 1
                                loadList(-1)
                                val more = pageNo < totalPages
                                if (!more) refresh.finishLoadMoreWithNoMoreData()
                                else refresh.finishLoadMore()
                            }
                        }, 500)
                    }
                }

                override fun onRefresh(refresh: RefreshLayout) {
                    if (refreshLayout != null) {
                        refreshLayout!!.postDelayed(object : Runnable {
                            override fun run() {
                                // A refresh returns to page 1, so onModuleListLoaded clears items
                                // before appending the new rows.
                                pageNo = 1
                                loadList(0)
                                refresh.finishRefresh()
                            }
                        }, 500)
                    }
                }
            })
        }
    }

    /**
     * Each key names a config cache list, and any of these lists may come back null; later code
     * checks each for null before use.
     */
    private fun loadLocalData() {
        skillList = CfgDataCache.getCfgDataList("cfg.bz.coorskill.skill")
        Log.i("TAG", "mDbSkillList：" + skillList)
        sortFilters = PublishDataMapper.getDemandTypeFilters()
        capitalList = CfgDataCache.getCfgDataList("cfg.filter.coorskill.capital")
        issueTimeList = CfgDataCache.getCfgDataList("cfg.filter.coorskill.issuetime")
        authList = PublishDataMapper.getVerifyStatusList()
        regionList = RegionCache.getRegions()
        // Only a non-empty region list gets the unlimited entries. Each top-level region is
        // unmarked, so the left adapter starts with no chosen region, and every non-null sub-list
        // also receives an unlimited entry at index 0.
        if (regionList != null && regionList!!.size > 0) {
            regionList!!.add(
                0,
                PublishDataMapper.getUnlimitedRegion()
            ) // unlimited region as first item in left list
            for (info in regionList!!) {
                info.setChoosed(false)
                val sub: MutableList<RegionInfo>? = info.list
                if (sub != null) {
                    sub.add(
                        0,
                        PublishDataMapper.getUnlimitedRegion()
                    ) // unlimited region as first item in right list
                    info.list = sub
                }
            }
        }
    }

    /**
     * Builds two maps from the current filter fields and sends them through the presenter; the
     * response arrives later in onModuleListLoaded. adType is echoed in the query map: 0 is used
     * for the first page and for filter changes, -1 for load more.
     */
    private fun loadList(adType: Int) {
        this.adType = adType
        // adType 3 starts the tag/list merge over
        if (adType == 3) {
            hasTagResults = false
            hasListResults = false
        }
        // params carries paging and ordering. The page size of 10 must match the divisor used for
        // totalPages in onModuleListLoaded.
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        params.put("pageNo", pageNo)
        params.put("pageSize", 10)
        params.put("orderByColumn", "syncDate")
        params.put("isAsc", "desc")

        // skillMap is the query body. infoType, source and cooperationType are fixed for this
        // screen; only the keys set below vary with the filters.
        val skillMap: HashMap<String, Any?> = HashMap<String, Any?>()
        skillMap.put("orderByColumn", "id")
        skillMap.put("infoType", 6)
        skillMap.put("source", 2)
        skillMap.put("adType", adType)
        skillMap.put("cooperationType", 2)
        skillMap.put("cityCode", AppUtils.getCityAdCode())

        // Region filter
        if (selectedRegion != null && selectedRegion!!.id.toInt() != -1) {
            skillMap.put("adAreaCode", selectedRegion!!.id.toString())
            skillMap.put("countyId", selectedRegion!!.id.toString())
        } else {
            skillMap.put("adAreaCode", AppUtils.getCityAdCode())
        }

        // FilterParam travels inside skillMap under the "param" key, which is added after the sort
        // branch.
        val param = FilterParam()
        param.setCityCode(AppUtils.getCityAdCode())
        if (title != null) param.setTitle(title!!)

        // Sort-based filters
        if (selectedSort != null) {
            // Only the branch for the current type runs, so options chosen under another type are
            // never sent. An unknown sortString adds nothing.
            when (selectedSort!!.sortString) {
                "newest" -> if (selectedFilter != null && selectedFilter!!.content != null) {
                    skillMap.put("dateRangeType", selectedFilter!!.content)
                }

                "auth" -> if (selectedFilter != null) {
                    // The auth type sends the option's sort value rather than its content.
                    skillMap.put("videoRealNameStatus", selectedFilter!!.sort)
                }

                "skill" -> {
                    // Always sends a list: selectedSkill's id if set, else selectedFilter's id,
                    // else an empty list. For example, with no pick at all it sends technologys =
                    // [].
                    val skillidlist: MutableList<Int> = ArrayList<Int>()
                    if (selectedSkill != null) {
                        skillidlist.add(selectedSkill!!.id.toInt())
                    } else if (selectedFilter != null) {
                        skillidlist.add(selectedFilter!!.id.toInt())
                    }
                    skillMap.put("technologys", skillidlist)
                }


                "capital" -> {
                    // content holds a "from,to" pair, e.g. "0,50" sends fundDemandFrom "0" and
                    // fundDemandTo "50". It must have at least two comma-separated parts, since
                    // both fundRange[0] and fundRange[1] are read.
                    if (selectedFilter != null) {
                        val capital = if (selectedFilter != null) selectedFilter!!.content else null
                        if (capital != null && !StringUtils.isNullOrEmpty(selectedFilter!!.content)) {
                            var fundRange: List<String>?
                            fundRange = if (selectedFilter!!.content != null) {
                                capital.split(",")
                            } else {
                                null
                            }
                            if (fundRange != null) skillMap.put(
                                "fundDemandFrom",
                                fundRange[0]
                            )
                            if (fundRange != null) skillMap.put(
                                "fundDemandTo",
                                fundRange[1]
                            )
                        }
                    }
                }

                else -> {}
            }
        }
        skillMap.put("param", param)

        Log.i("TAG", "skillMap:" + skillMap)
        // A null presenter means no request is sent, so the list keeps its current rows. The casts
        // are unchecked because of type erasure and pass the same map objects.
        if (presenter != null) {
            presenter!!.fetchModuleList((params as HashMap<String, Any>), (skillMap as HashMap<String, Any>))
        }
    }

    /*
     * --- Popup Creation Region ---
     */
    /**
     * Creates the "more" filter popup (sort type on the left, its options in the middle).
     */
    @SuppressLint("InflateParams")
    private fun createSortPopup() {
        // The container, when found, only supplies layout parameters. attachToRoot false leaves
        // the popup without a parent, so toggleSortPopup can add it to the container later.
        val popup =
            layoutInflater.inflate(
                HomeLayouts.popup_cooperation_more_up,
                view?.findViewById<FrameLayout>(HomeIds.mFilterCoopSkillContainer),
                false
            ) as LinearLayout
        sortPopup = popup

        if (sortPopup != null) {
            // Height is 60 percent of the screen, for example 1200 px on a 2000 px tall screen;
            // the width matches the parent.
            popup.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
                )
            )

            val middleRecycler = popup.findViewById<RecyclerView>(HomeIds.more_middleRv)
            val rightRecycler = popup.findViewById<RecyclerView>(HomeIds.more_RightRv)
            val leftRecycler = popup.findViewById<RecyclerView>(HomeIds.more_leftRv)
            if (leftRecycler != null) {
                leftRecycler.setLayoutManager(LinearLayoutManager(popup.context))
            }
            val leftAdapter = FilterSortAdapter(popup.context)
            if (leftRecycler != null) {
                leftRecycler.setAdapter(leftAdapter)
            }
            if (middleRecycler != null) {
                middleRecycler.setLayoutManager(LinearLayoutManager(popup.context))
            }
            val middleAdapter = FilterPriceAdapter(popup.context)
            if (middleRecycler != null) {
                middleRecycler.setAdapter(middleAdapter)
            }
            if (rightRecycler != null) {
                rightRecycler.setLayoutManager(LinearLayoutManager(popup.context))
            }
            val rightAdapter = FilterPriceAdapter(popup.context)
            if (rightRecycler != null) {
                rightRecycler.setAdapter(rightAdapter)
            }
            // The right list is hidden from the start; its click listener below only fires if that
            // list is shown.
            if (rightRecycler != null) rightRecycler.setVisibility(View.GONE)

            // The first sort type is selected here and also stored in selectedSort, so the popup
            // and the request start on the same type. With no selected item, the middle list falls
            // back to the capital options. A null sortFilters leaves all three lists empty.
            if (sortFilters != null) {
                leftAdapter.setItems(sortFilters!!)
                leftAdapter.selectFirst()
                if (leftAdapter.getSelectedItem() != null) {
                    selectedSort = leftAdapter.getSelectedItem()
                    when (leftAdapter.getSelectedItem()?.sortString) {
                        "newest" -> middleAdapter.setItems(issueTimeList)
                        "auth" -> middleAdapter.setItems(authList)
                        "skill" -> middleAdapter.setItems(skillList)
                        "capital" -> middleAdapter.setItems(capitalList)
                        else -> {}
                    }
                } else {
                    middleAdapter.setItems(capitalList)
                }
            }

            leftAdapter.setClickListener(object : FilterSortAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, data: FilterBean?) {
                    // Switching type only swaps the middle list. Nothing reloads until a middle
                    // option is picked, and a change of type drops the previous selectedFilter.
                    if (data?.sortString != selectedSort?.sortString) selectedFilter = null
                    selectedSort = data
                    when (selectedSort?.sortString) {
                        "newest" -> middleAdapter.setItems(issueTimeList)
                        "auth" -> middleAdapter.setItems(authList)
                        "skill" -> middleAdapter.setItems(skillList)
                        "capital" -> middleAdapter.setItems(capitalList)
                        else -> {}
                    }
                }
            })

            // Picking a middle option is what applies the filter: it stores the option, updates
            // the tab label, closes the popup and reloads from page 1.
            middleAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, data: CfgData?) {
                    selectedFilter = data
                    // An option with cfgId 0 restores the default tab label instead of showing its
                    // name. It is still stored as selectedFilter and read by loadList.
                    if (selectedFilter != null && selectedFilter!!.cfgId.toInt() == 0) {
                        if (moreText != null) moreText!!.setText("更多")
                    } else {
                        if (moreText != null) moreText!!.setText(selectedFilter?.name)
                    }
                    closeFilterPopups()
                    pageNo = 1
                    loadList(0)
                }
            })

            // Stores the skill that loadList prefers over selectedFilter for the skill type, then
            // reloads from page 1.
            rightAdapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, data: CfgData?) {
                    selectedSkill = data
                    closeFilterPopups()
                    pageNo = 1
                    loadList(0)
                }
            })
        }
    }

    /**
     * Creates the area filter popup.
     */
    private fun createAreaPopup() {
        // Inflated the same way as the sort popup, and stays detached until toggleAreaPopup adds
        // it.
        val popup =
            layoutInflater.inflate(
                HomeLayouts.popup_shop_area_up,
                view?.findViewById<FrameLayout>(HomeIds.mFilterCoopSkillContainer),
                false
            ) as LinearLayout
        areaPopup = popup

        if (areaPopup != null) {
            popup.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (ScreenUtils.getScreenHeight(context) * 0.6).toInt()
                )
            )

            val leftRecycler = popup.findViewById<RecyclerView>(HomeIds.shop_areaLeftRv)
            val rightRecycler = popup.findViewById<RecyclerView>(HomeIds.shop_areaRightRv)
            // Only the left region list is visible; the right adapter is still filled and wired
            // below.
            if (rightRecycler != null) rightRecycler.setVisibility(View.GONE)

            if (leftRecycler != null) {
                leftRecycler.setLayoutManager(LinearLayoutManager(context))
            }
            val leftAdapter = FilterAreaLeftAdapter(context)
            if (leftRecycler != null) {
                leftRecycler.setAdapter(leftAdapter)
            }
            if (rightRecycler != null) {
                rightRecycler.setLayoutManager(LinearLayoutManager(context))
            }
            val rightAdapter = FilterAreaRightAdapter(context)
            if (rightRecycler != null) {
                rightRecycler.setAdapter(rightAdapter)
            }

            // The right list starts with the chosen region's sub-list. When the adapter reports no
            // chosen region, it uses the first entry's sub-list, which after loadLocalData belongs
            // to the inserted unlimited entry.
            if (regionList != null) {
                leftAdapter.setItems(regionList!!)
                if (leftAdapter.getChoosedRegion() != null) {
                    if (leftAdapter.getChoosedRegion()!!.list != null) {
                        rightAdapter.setItems(leftAdapter.getChoosedRegion()!!.list!!)
                    }
                } else {
                    if (regionList!!.size > 0 && regionList!!.get(0) != null && regionList!!.get(0).getList() != null) {
                        rightAdapter.setItems(regionList!!.get(0).getList()!!)
                    }
                }
            }

            // A region pick applies at once. The unlimited entry (id -1) clears the sub-region and
            // restores the default label; any other region shows its name. Then the popups close
            // and page 1 reloads with the new selectedRegion.
            leftAdapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
                override fun onAreaSelected(view: View, position: Int, data: RegionInfo) {
                    selectedRegion = data
                    if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                        selectedSubRegion = null
                        if (regionText != null) regionText!!.setText("区域")
                    } else {
                        if (regionText != null) regionText!!.setText(selectedRegion?.name)
                    }
                    closeFilterPopups()
                    pageNo = 1
                    loadList(0)
                }
            })

            rightAdapter.listener=(object : FilterAreaRightAdapter.OnAreaSelectedListener {
                // Label rules: an unlimited sub-entry (id -1) shows the parent region's name and a
                // real one shows its own name. A null one falls back to the parent's name, or to
                // the default label when the parent is unlimited.
                override fun onAreaSelected(view: View, position: Int, data: RegionInfo) {
                    selectedSubRegion = data
                    if (selectedSubRegion != null) {
                        if (selectedSubRegion!!.id.toInt() == -1) {
                            if (regionText != null) regionText!!.setText(selectedRegion?.name)
                        } else {
                            if (regionText != null) regionText!!.setText(selectedSubRegion?.name)
                        }
                    } else {
                        if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                            if (regionText != null) regionText!!.setText("区域")
                        } else {
                            if (regionText != null) regionText!!.setText(selectedRegion?.name)
                        }
                    }
                    closeFilterPopups()
                    pageNo = 1
                    loadList(0)
                }
            })
        }
    }

    /**
     * Reset all filters to default.
     */
    private fun resetFilters() {
        // Clearing selectedSort makes loadList skip every sort branch until a type is picked
        // again. Both labels return to their default text and page 1 reloads immediately.
        selectedRegion = null
        selectedSubRegion = null
        selectedSort = null
        selectedFilter = null
        selectedSkill = null
        if (regionText != null) regionText!!.setText("区域")
        if (moreText != null) moreText!!.setText("更多")
        pageNo = 1
        loadList(0)
    }

    /**
     * Gives the tab at tabIndex the baseColor color and an up arrow, and the other tab the
     * tablecolore color and a down arrow. It only restyles; it opens and closes nothing.
     */
    private fun applyTabColors() {
        when (tabIndex) {
            0 -> {
                if (regionText != null) regionText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.baseColor
                    )
                )
                if (regionArrow != null) {
                    regionArrow!!.setImageResource(HomeDrawables.ic_drop_up)
                }
                if (moreText != null) moreText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.tablecolore
                    )
                )
                if (moreArrow != null) {
                    moreArrow!!.setImageResource(HomeDrawables.ic_drop_down)
                }
            }

            1 -> {
                if (regionText != null) regionText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.tablecolore
                    )
                )
                if (regionArrow != null) {
                    regionArrow!!.setImageResource(HomeDrawables.ic_drop_down)
                }
                if (moreText != null) moreText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.baseColor
                    )
                )
                if (moreArrow != null) {
                    moreArrow!!.setImageResource(HomeDrawables.ic_drop_up)
                }
            }

            else -> {}
        }
    }

    /**
     * Three cases: if the area popup is already showing, it closes along with the mask and the
     * region tab style resets. If the sort popup is showing, it is swapped out. If nothing is
     * showing, the area popup is attached.
     */
    private fun toggleAreaPopup() {
        val container = requireView().findViewById<FrameLayout>(HomeIds.mFilterCoopSkillContainer)
        val mask = requireView().findViewById<View>(HomeIds.mFilterMaskView)
        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == areaPopup) {
                if (regionText != null) regionText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.tablecolore
                    )
                )
                if (regionArrow != null) {
                    regionArrow!!.setImageResource(HomeDrawables.ic_drop_down)
                }
                container.removeAllViews()
                container.setVisibility(View.GONE)
                mask.setVisibility(View.GONE)
            } else {
                // removeAllViews before addView keeps the container to one child and detaches the
                // other popup. Adding a view that still has a parent throws IllegalStateException.
                container.removeAllViews()
                container.addView(areaPopup)
                container.setVisibility(View.VISIBLE)
                mask.setVisibility(View.VISIBLE)
            }
        } else {
            container.removeAllViews()
            container.addView(areaPopup)
            container.setVisibility(View.VISIBLE)
            mask.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Mirrors toggleAreaPopup, but for the sort popup and the more tab.
     */
    private fun toggleSortPopup() {
        val container = requireView().findViewById<FrameLayout>(HomeIds.mFilterCoopSkillContainer)
        val mask = requireView().findViewById<View>(HomeIds.mFilterMaskView)
        if (container.getChildCount() > 0) {
            if (container.getChildAt(0) == sortPopup) {
                if (moreText != null) moreText!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        HomeColors.tablecolore
                    )
                )
                if (moreArrow != null) {
                    moreArrow!!.setImageResource(HomeDrawables.ic_drop_down)
                }
                container.removeAllViews()
                container.setVisibility(View.GONE)
                mask.setVisibility(View.GONE)
            } else {
                container.removeAllViews()
                container.addView(sortPopup)
                container.setVisibility(View.VISIBLE)
                mask.setVisibility(View.VISIBLE)
            }
        } else {
            container.removeAllViews()
            container.addView(sortPopup)
            container.setVisibility(View.VISIBLE)
            mask.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Resets both tabs to the inactive style whether or not a popup is open. It then detaches the
     * popup and hides the mask only if the container is visible. requireView throws when the
     * fragment has no view, so callers such as updateTitle and scrollToTop must run while the view
     * exists.
     */
    fun closeFilterPopups() {
        if (regionText != null) regionText!!.setTextColor(
            ContextCompat.getColor(
                context,
                HomeColors.tablecolore
            )
        )
        if (regionArrow != null) {
            regionArrow!!.setImageResource(HomeDrawables.ic_drop_down)
        }
        if (moreText != null) moreText!!.setTextColor(
            ContextCompat.getColor(
                context,
                HomeColors.tablecolore
            )
        )
        if (moreArrow != null) {
            moreArrow!!.setImageResource(HomeDrawables.ic_drop_down)
        }

        val container = requireView().findViewById<FrameLayout>(HomeIds.mFilterCoopSkillContainer)
        if (container.getVisibility() == View.VISIBLE) {
            container.removeAllViews()
            container.setVisibility(View.GONE)
            val mask = requireView().findViewById<View>(HomeIds.mFilterMaskView)
            mask.setVisibility(View.GONE)
        }
    }

    /**
     * onCreate runs before the fragment's view is created, so the title from newInstance is in
     * place before the views are built and the first request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getArguments() != null) {
            title = getArguments()!!.getString("title")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Errors from the presenter are dropped here; the list and the empty state stay as they were.
     */
    override fun showError(msg: String?) {
    }

    /**
     * Builds the list in a fixed order: chosen-tag rows (popularShow 2), then hot-tag rows (3),
     * then plain rows (0, with popularType 0). Page 1 starts from an empty list and later pages
     * append; for example, page 2 adds its rows after the 10 already shown.
     */
    override fun onModuleListLoaded(result: PlzResp<ModuleListResp?>) {
        if (result.isSuccessful) {
            val moduleResp = result.result

            // Page 1 clears the shared list before any section is appended, so a refresh or filter
            // change replaces the rows instead of appending to them.
            if (pageNo == 1) {
                if (items != null) {
                    items!!.clear()
                }
            }
            if (moduleResp != null && moduleResp.chooseTag != null && moduleResp.chooseTag.getRows() != null) {
                for (info in moduleResp.chooseTag.getRows()) {
                    if (info != null) {
                        info.popularShow = 2
                    }
                    if (info != null && info.tagInfo != null) {
                        // popularType takes the tag's own value and stays unchanged when the row
                        // has no tagInfo.
                        info.popularType = info.tagInfo!!.tagChoose
                    }
                    if (items != null) {
                        items!!.add(info)
                    }
                }
                hasTagResults = true
            }

            if (moduleResp != null && moduleResp.hotTag != null && moduleResp.hotTag.getRows() != null) {
                if (!hasTagResults && pageNo == 1) {
                    if (items != null) {
                        items!!.clear()
                    }
                }
                for (info in moduleResp.hotTag.getRows()) {
                    if (info != null) {
                        info.popularShow = 3
                    }
                    if (info != null && info.tagInfo != null) {
                        info.popularType = info.tagInfo!!.tagHot
                    }
                    if (items != null) {
                        items!!.add(info)
                    }
                }
                hasTagResults = true
            }

            if (moduleResp != null && moduleResp.data != null) hasTagResults = true
            // Rounds the data total up to whole pages of 10: a total of 0 gives 0, 10 gives 1 and
            // 11 gives (11 + 9) / 10 = 2.
            if (moduleResp != null && moduleResp.data != null) totalPages = (moduleResp.data.total + 9) / 10
            if (moduleResp != null && moduleResp.data != null && moduleResp.data.getRows() != null) {
                if (!hasTagResults && !hasListResults && pageNo == 1) {
                    if (items != null) {
                        items!!.clear()
                    }
                }
                for (info in moduleResp.data.getRows()) {
                    if (info != null) {
                        info.popularShow = 0
                    }
                    if (info != null) {
                        info.popularType = 0
                    }
                    if (items != null) {
                        items!!.add(info)
                    }
                }
            }

            // The whole list is handed over on each response, and updateEmptyState then reads the
            // adapter's row count.
            if (adapter != null) adapter!!.setList(items)
            updateEmptyState()
        } else {
            // On failure, the message is shown and items and totalPages stay unchanged.
            makeToast(result.message)
        }
    }

    /**
     * The empty layout shows only when the adapter exists and has no rows; a null adapter hides
     * it.
     */
    private fun updateEmptyState() {
        if (adapter != null && adapter!!.getItemCount() == 0) {
            if (emptyLayout != null) emptyLayout!!.setVisibility(View.VISIBLE)
        } else {
            if (emptyLayout != null) emptyLayout!!.setVisibility(View.GONE)
        }
    }
}
