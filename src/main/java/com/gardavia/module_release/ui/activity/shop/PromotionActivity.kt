/*
 * Shows one published listing (banner, key figures, labels) with the state of its three promotion
 * slots, and sends each slot to a purchase or renewal screen. initView reads the routed source and
 * id, derives infoType, retitles the three figure rows and starts two requests: listing data
 * chosen by source, and promotion status. Results come back through the SomCoopCallback overrides,
 * which hand them to one bind method for the listing or to the three tag adapters and slot
 * buttons. The bind methods share mediaList for the banner and set promotionInfo, which the slot
 * buttons read when tapped. Promotion status is requested again in onStart and after some action
 * events.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.RouteNavigator
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.CoopInfoPresenter
import app.promotion.view.SomCoopCallback

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.adapter.NewPromotionTagAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.stx.xhb.androidx.XBanner

class PromotionActivity : BaseReleaseMvpActivity<CoopInfoPresenter>(), CommonPopupWindow.ViewInterface, SomCoopCallback {
    @JvmField
    @Autowired(name = "PUBLISHER_FROM")
    var publisherFrom: String? = null

    /**
     * Id of the listing, passed as is to the SOM loaders and sent as businessId or infoId in the
     * coop and status filters. When it is null, initView stops before any request.
     */
    @JvmField
    @Autowired(name = "PUBLISHER_RELEASE_ID")
    var releaseId: String? = null

    /**
     * The SOMInfo most recently bound by the mall, shop or office bind method.
     */
    private var storeInfo: SOMInfo? = null

    /**
     * Built from the listing by whichever bind method ran last and passed to every slot screen. It
     * stays null until a listing load succeeds, so a slot tapped before that receives null.
     */
    private var promotionInfo: PromotionInfo? = null

    /**
     * Banner items shared by the bind methods and setupBanner. The SOM bind methods always clear
     * it first; the coop bind methods clear and refill it only when the response carries media.
     */
    private val mediaList: MutableList<MediaUrlModel> = ArrayList()

    // 推广服务状态数据适配器

    private var recommendAdapter: NewPromotionTagAdapter? = null
    /**
     * One adapter per slot list. All three are created unattached in initRecyclerViews, and each
     * is attached only when its slot's list has entries.
     */
    private var chooseAdapter: NewPromotionTagAdapter? = null
    private var hotAdapter: NewPromotionTagAdapter? = null

    // 推广类型
    private var infoType = 1

    /**
     * Asks the built component to inject this activity.
     */
    override fun injectComponent() {
        buildComponent().injectPromotionActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_shop_rent_promotion
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(ViewIds.toolbar)
    }

    /**
     * Back button, blank title and banner size are set before the extras are checked, so they
     * apply even when an extra is missing. If either extra is null, the method returns before any
     * title, listener or request is set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            Drawables.ic_back,
            false
        ) { finish() }
        setHeaderTitle("")
        adjustBannerHeight()
        if (releaseId == null) return
        if (publisherFrom == null) return
        // Must run before loadInfoStatus below, because that request sends infoType.
        resolvePublisherType()
        // Titles for the three figure rows. Shop and any other source use rent, area and floor.
        // Mall uses rent, status and leasing area. Coop shop uses funding need, area and status.
        // bindOfficeInfo later retitles the floor row for offices.
        when (publisherFrom) {
            "PUBLISHER_FROM_SHOP" -> {
                findViewById<TextView>(ViewIds.tv_rent_title).text = "租金";
                findViewById<TextView>(ViewIds.tv_area_title).text = "面积";
                findViewById<TextView>(ViewIds.tv_floor_title).text = "楼层";
            }
            "PUBLISHER_FROM_MALL" -> {
                findViewById<TextView>(ViewIds.tv_rent_title).text = "租金";
                findViewById<TextView>(ViewIds.tv_area_title).text = "状态";
                findViewById<TextView>(ViewIds.tv_floor_title).text = "招商面积";
            }
            "PUBLISHER_FROM_COOP_SHOP" -> {
                findViewById<TextView>(ViewIds.tv_rent_title).text = "资金需求";
                findViewById<TextView>(ViewIds.tv_area_title).text = "面积";
                findViewById<TextView>(ViewIds.tv_floor_title).text = "状态";
            }
            else -> {
                findViewById<TextView>(ViewIds.tv_rent_title).text = "租金";
                findViewById<TextView>(ViewIds.tv_area_title).text = "面积";
                findViewById<TextView>(ViewIds.tv_floor_title).text = "楼层";
            }
        }
        // Only the shop, mall, office and coop shop sources navigate from here. Taps under any
        // other source do nothing.
        findViewById<TextView>(ViewIds.tv_allInfo).setOnClickListener { _: View? ->
            openPublishedDetail()
        }
        loadPublisherInfo()
        loadInfoStatus()
        initRecyclerViews()
    }

    /**
     * Left empty, so no popup child view is set up by this screen.
     */
    override fun getChildView(view: View, i: Int) {}
    /**
     * Result codes 25, 26 and 266 reload the promotion status. Any other code, or a null result,
     * goes only to the base handler.
     */
    override fun onActionEvent(result: Result<*>?) {
        super.onActionEvent(result)
        if (result != null && (result.code == 26 || result.code == 25 || result.code == 266)) {
            loadInfoStatus()
        }
    }

    /**
     * Maps the source to the infoType sent with the status request, and several sources share a
     * code. Coop shop, coop skill and coop capital give 6, rent shop and rent office give 4, and
     * join gives 5. Shop, unknown or null give 1. For example, "PUBLISHER_FROM_RENT_OFFICE" gives
     * 4.
     */
    private fun resolvePublisherType() {
        if (publisherFrom != null) {
            when (publisherFrom) {
                "PUBLISHER_FROM_COOP_SHOP" -> infoType = 6
                "PUBLISHER_FROM_SHOP" -> infoType = 1
                "PUBLISHER_FROM_MALL" -> infoType = 2
                "PUBLISHER_FROM_OFFICE" -> infoType = 3
                "PUBLISHER_FROM_RENT_SHOP" -> infoType = 4
                "PUBLISHER_FROM_RENT_OFFICE" -> infoType = 4
                "PUBLISHER_FROM_COOP_SKILL" -> infoType = 6
                "PUBLISHER_FROM_JOIN" -> infoType = 5
                "PUBLISHER_FROM_COOP_CAPITAL" -> infoType = 6
                else -> infoType = 1
            }
        } else {
            infoType = 1
        }
    }

    /**
     * Sets the banner to full screen width at 16:9. screenWidth * 9 is computed in Int, then
     * divided by 16f and truncated. A 1080 px width gives 9720 / 16 = 607.5, so the height is 607.
     */
    private fun adjustBannerHeight() {
        val layoutParams = findViewById<XBanner>(ViewIds.mShop_XBanner).layoutParams
        val screenWidth = ScreenUtils.getScreenWidth(context)
        layoutParams.width = screenWidth
        layoutParams.height = (screenWidth * 9 / 16f).toInt()
        findViewById<XBanner>(ViewIds.mShop_XBanner).layoutParams = layoutParams
    }

    /**
     * Each slot counts as bought when its tag list is non-empty. A bought slot's button reads
     * "已购买" and opens the renew screen with slot number 1, 2 or 3. Otherwise it reads "去设置" and
     * opens that slot's own purchase screen. Listeners are replaced on every status load and
     * capture this promoStatus.
     */
    private fun bindPromoStatus(promoStatus: NewPromoStatus) {
        if (promoStatus.tagRecommend != null && promoStatus.tagRecommend.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting).text = "去设置"
        }
        if (promoStatus.tagChoose != null && promoStatus.tagChoose.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting1).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting1).text = "去设置"
        }
        if (promoStatus.tagHot != null && promoStatus.tagHot.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting2).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting2).text = "去设置"
        }
        findViewById<LinearLayout>(ViewIds.tv_promotion_name).setOnClickListener {
            // publisherFrom and promotionInfo are read from the fields at tap time, so the latest
            // bound listing is sent.
            if (promoStatus.tagRecommend != null && promoStatus.tagRecommend.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    1,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoRecommend(
                    publisherFrom,
                    promotionInfo
                )
            }
        }
        findViewById<LinearLayout>(ViewIds.tv_promotion_name1).setOnClickListener {
            if (promoStatus.tagChoose != null && promoStatus.tagChoose.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    2,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoTop(
                    publisherFrom,
                    promotionInfo
                )
            }
        }
        findViewById<LinearLayout>(ViewIds.tv_promotion_name2).setOnClickListener {
            if (promoStatus.tagHot != null && promoStatus.tagHot.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    3,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoHots(publisherFrom, promotionInfo)
            }
        }
    }

    /**
     * Initializes the three RecyclerViews with LinearLayoutManager
     * and each with its own NewPromotionTagAdapter instance.
     */
    private fun initRecyclerViews() {
        findViewById<RecyclerView>(ViewIds.reommend_recycler).layoutManager =
            LinearLayoutManager(context)
        // With nested scrolling off, the list does not consume scroll gestures itself, and
        // scrolling is left to its parent.
        findViewById<RecyclerView>(ViewIds.reommend_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.choose_recycler).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.choose_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.hot_recycler).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.hot_recycler).isNestedScrollingEnabled = false
        // Adapters stay detached here; onPromoStatusLoaded sets their items and attaches them.
        recommendAdapter = NewPromotionTagAdapter(context)
        chooseAdapter = NewPromotionTagAdapter(context)
        hotAdapter = NewPromotionTagAdapter(context)
    }

    /**
     * Loads publisher info based on the publisher source.
     */
    private fun loadPublisherInfo() {
        // String?.equals is null-safe, so a null source matches no branch. Shop, mall and office
        // each call their own SOM loader, and coop shop and coop skill build coop filters. Rent,
        // join and coop capital sources request no listing data, so banner and figures stay unset.
        if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
            releaseId?.let { presenter?.loadSomSummary(it) }
        } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
            releaseId?.let { presenter?.loadSomInfo(it) }
        } else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
            releaseId?.let { presenter?.loadSomDetail(it) }
        } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
            loadCoopShopStatus()
        } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")) {
            loadCoopSkillStatus()
        }
    }

    /**
     * Filters by businessId only. The second map is passed empty.
     */
    private fun loadCoopShopStatus() {
        val filters = HashMap<String, Any>()
        if (releaseId != null) {
            filters["businessId"] = releaseId!!
        }
        presenter?.loadCoopInfo(filters, HashMap())
    }

    /**
     * Same filters as loadCoopShopStatus, sent to the paged coop loader.
     */
    private fun loadCoopSkillStatus() {
        val filters = HashMap<String, Any>()
        if (releaseId != null) {
            filters["businessId"] = releaseId!!
        }
        presenter?.loadCoopInfoPage(filters, HashMap())
    }

    /**
     * Requests the promotion status of the current info.
     */
    private fun loadInfoStatus() {
        // infoType is always sent, while infoId is left out when releaseId is null. A mall listing
        // "42" sends {infoId: "42", infoType: 2}.
        val filters = HashMap<String, Any>()
        if (releaseId != null) {
            filters["infoId"] = releaseId!!
        }
        filters["infoType"] = infoType
        presenter?.loadPromoStatus(filters)
    }

    /**
     * Navigates to Detail page for the current promotion.
     */
    private fun openPublishedDetail() {
        // Coop skill and any other source have no detail page here.
        if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
            RouteNavigator.openShopNewDetails(releaseId, true)
        } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
            RouteNavigator.openInvestmentDetails(releaseId, true)
        } else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
            RouteNavigator.openOfficeDetails(releaseId, true)
        } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
            RouteNavigator.openBusinessShop(releaseId, true)
        }
    }

    /**
     * On success with a result, binds the short coop layout. On success without a result, nothing
     * changes. On failure, the server message is shown as a toast.
     */
    override fun onCoopInfoLoaded(resCoopInfoV2: PlzResp<CoopInfoV2>?) {
        if (resCoopInfoV2?.isSuccessful!!) {
            resCoopInfoV2.result?.let { bindCoopInfoLight(it) }
        } else {
            showShortToast(resCoopInfoV2.message)
        }
    }

    /**
     * For each slot list, the response-wide milleTimes and clickTimes are written onto every bean
     * in place, so every row carries the same counts. After the three lists are set,
     * bindPromoStatus refreshes the buttons from the same response.
     */
    override fun onPromoStatusLoaded(resStatus: PlzResp<NewPromoStatus>?) {
        if (resStatus?.isSuccessful!!) {
            resStatus.result?.let {
                // An empty or null list detaches the recycler's adapter, so rows set by an
                // earlier load are not shown.
                if (it.tagRecommend != null && it.tagRecommend.size > 0) {
                    val viewModels: MutableList<NewPromoStatus.bean> =
                        ArrayList()
                    for (bean in it.tagRecommend) {
                        bean.milleTimes = it.milleTimes
                        bean.clickTimes = it.clickTimes
                        viewModels.add(bean)
                    }
                    recommendAdapter?.setItems(viewModels)
                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter =
                        recommendAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = null
                }
                if (it.tagChoose != null && it.tagChoose.size > 0) {
                    val viewModels: MutableList<NewPromoStatus.bean> =
                        ArrayList()
                    for (bean in it.tagChoose) {
                        bean.milleTimes = it.milleTimes
                        bean.clickTimes = it.clickTimes
                        viewModels.add(bean)
                    }
                    chooseAdapter?.setItems(viewModels)
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = chooseAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = null
                }
                if (it.tagHot != null && it.tagHot.size > 0) {
                    val viewModels: MutableList<NewPromoStatus.bean> =
                        ArrayList()
                    for (bean in it.tagHot) {
                        bean.milleTimes = it.milleTimes
                        bean.clickTimes = it.clickTimes
                        viewModels.add(bean)
                    }
                    hotAdapter?.setItems(viewModels)
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = hotAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = null
                }
                bindPromoStatus(it)
            }
        } else {
            showShortToast(resStatus.message)
        }
    }

    /**
     * Autoplay runs only when there is more than one item. Each page loads the model's xBannerUrl,
     * while a tap opens the photo viewer on every item's url, in mediaList order, at the tapped
     * position. The positions therefore match only while the banner data and mediaList are the
     * same list.
     */
    private fun setupBanner() {
        findViewById<XBanner>(ViewIds.mShop_XBanner).setBannerData(mediaList)
        findViewById<XBanner>(ViewIds.mShop_XBanner).setAutoPlayAble(mediaList.size > 1)
        findViewById<XBanner>(ViewIds.mShop_XBanner).loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                val mediaUrlModel = model as MediaUrlModel
                ImageLoader.loadPlain(context, mediaUrlModel.xBannerUrl, view as ImageView?)
            }
        })
        findViewById<XBanner>(ViewIds.mShop_XBanner).setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
                Log.i("TAG", "mShop_XBanner:$position")
                val items: ArrayList<String> =
                    ArrayList()
                for (mediaUrlModel in mediaList) {
                    items.add(mediaUrlModel.url!!)
                }
                PhotoViewPagerActivity.start(context, items, position, "FROM_SHOP")
            }
        })
    }

    /**
     * Full coop layout. Labels are set only when present, and their visibility is not changed. The
     * rent row shows funding need formatted by formatMoneyWanYuan. The floor row shows "租赁" when
     * storeType is "1" and "自有" for any other non-empty value. An empty storeType leaves the row
     * unchanged.
     */
    private fun bindCoopInfo(item: CoopInfoV2) {
        promotionInfo = PublishDataMapper.toPromotionFromCoopShop(item)

        CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        if (item.configLabelList != null && item.configLabelList.isNotEmpty()) {
            findViewById<LabelsView>(ViewIds.mLabelViews).setLabels(
                item.configLabelList,
                ShopLabelProvider
            )
        }

        // An empty or null media list keeps the previous banner items.
        if (null != item.list && item.list.isNotEmpty()) {
            mediaList.clear()
            for (m in item.list) {
                mediaList.add(m)
            }
        }
        findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.GONE
        if (mediaList.size > 0) {
            setupBanner()
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        findViewById<TextView>(ViewIds.tv_shop_type).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_shop_rent).text =
            AppUtils.formatMoneyWanYuan(item.fundDemand)
        findViewById<TextView>(ViewIds.tv_shop_area).text =
            AppUtils.formatIntegerString(item.area) + "m²"
        if (!TextUtils.isEmpty(item.storeType)) {
            if (item.storeType == "1") {
                findViewById<TextView>(ViewIds.tv_shop_floor).text = "租赁"
            } else {
                findViewById<TextView>(ViewIds.tv_shop_floor).text = "自有"
            }
        }
        findViewById<TextView>(ViewIds.tv_publish_time).text = "发布时间：" + item.createdTime?.let {
            DateUtils2.formatTimestamp(
                it.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        }
    }

    // 联合创业 - 仅加载 videoPhoto 和 title，不添加标签、商铺类型、租金、面积、状态
    private fun bindCoopInfoLight(item: CoopInfoV2) {
        // Unlike the other bind methods, this one leaves the video play icon's visibility
        // unchanged.
        promotionInfo = PublishDataMapper.toPromotionFromCoopSkill(item)
        if (item.list != null && item.list.isNotEmpty()) {
            mediaList.clear()
            for (m in item.list) {
                mediaList.add(m)
            }
        }
        if (mediaList.size > 0) {
            setupBanner()
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        findViewById<TextView>(ViewIds.tv_shop_type).visibility = View.GONE
    }

    /**
     * Presenter errors are only shown as a toast, and no view is reset.
     */
    override fun onError(error: String) {
        showShortToast(error)
    }

    /**
     * Mall layout. When storeVideo is set, its item goes first, so banner position 0 is the video
     * and images follow. The rent row shows monthly rent plus "/月". The area row shows "招商中" when
     * businessType is "1" and "预招" otherwise, matching the status title from initView. The floor
     * row, titled leasing area for malls, receives the area.
     */
    @SuppressLint("SetTextI18n")
    private fun bindSomInfo(item: SOMInfo) {
        storeInfo = item
        promotionInfo = PublishDataMapper.toPromotionFromSomMall(item)
        mediaList.clear()
        if (item.storeVideo != null) {
            mediaList.add(MediaUrlModel(item.storeVideo!!))
        }
        if (item.storeMediaModelList != null && item.storeMediaModelList!!.size > 0) {
            for (m in item.storeMediaModelList!!) {
                mediaList.add(m)
            }
        }
        findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.GONE
        if (mediaList.count() > 0) {
            setupBanner()
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        findViewById<TextView>(ViewIds.tv_shop_type).visibility = View.GONE

        // With no labels, the label view is hidden, so labels from an earlier bind do not stay on
        // screen.
        if (null != item.configLabelList && item.configLabelList!!.isNotEmpty()) {
            findViewById<LabelsView>(ViewIds.mLabelViews).visibility = View.VISIBLE
            findViewById<LabelsView>(ViewIds.mLabelViews).setLabels(
                item.configLabelList,
                RentLabelProvider
            )
        } else {
            findViewById<LabelsView>(ViewIds.mLabelViews).visibility = View.GONE
        }
        findViewById<TextView>(ViewIds.tv_shop_rent).text =
            AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
        if (item.businessType?.equals("1") == true) {
            findViewById<TextView>(ViewIds.tv_shop_area).text = "招商中"
        } else {
            findViewById<TextView>(ViewIds.tv_shop_area).text = "预招"
        }
        findViewById<TextView>(ViewIds.tv_publish_time).text = "发布时间：" + item.createdTime?.let {
            DateUtils2.formatTimestamp(
                it.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        findViewById<TextView>(ViewIds.tv_shop_rent).text =
            AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
        findViewById<TextView>(ViewIds.tv_shop_floor).text =
            AppUtils.formatIntegerString(item.area) + "m²"
    }

    /**
     * Shop layout, with media built the same way as the mall layout. The type row resolves a
     * numeric storeType through the "cfg.bz.shop.type" config list.
     */
    @SuppressLint("SetTextI18n")
    private fun bindShopInfo(item: SOMInfo) {
        promotionInfo = PublishDataMapper.toPromotionFromSomShop(item)
        storeInfo = item
        mediaList.clear()
        if (item.storeVideo != null) {
            mediaList.add(MediaUrlModel(item.storeVideo!!))
        }
        if (item.storeMediaModelList != null && item.storeMediaModelList!!.size > 0) {
            for (m in item.storeMediaModelList!!) {
                mediaList.add(m)
            }
        }
        findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.GONE
        if (mediaList.count() > 0) {
            setupBanner()
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        val typeInfos = CfgDataCache.getCfgDataList("cfg.bz.shop.type")
        if (!TextUtils.isEmpty(item.storeType)) {
            // An all-digit storeType such as "3" is looked up by id 3, and the row is blank when
            // no entry matches. A non-numeric value is shown as it is. An empty storeType leaves
            // the row unchanged.
            if (AppUtils.isAllDigits(item.storeType)) {
                var cfgData: CfgData? = null
                if (null != item.storeType) {
                    cfgData = CfgDataUtils.findById(typeInfos, item.storeType!!.toInt())
                }
                findViewById<TextView>(ViewIds.tv_shop_type).text =
                    item.storeType.let { cfgData?.name ?: "" }
            } else {
                findViewById<TextView>(ViewIds.tv_shop_type).text = item.storeType.let { "" + it }
            }
        }
        if (null != item.configLabelList && item.configLabelList!!.isNotEmpty()) {
            findViewById<LabelsView>(ViewIds.mLabelViews).visibility = View.VISIBLE
            findViewById<LabelsView>(ViewIds.mLabelViews).setLabels(
                item.configLabelList,
                TypeLabelProvider
            )
        } else {
            findViewById<LabelsView>(ViewIds.mLabelViews).visibility = View.GONE
        }
        findViewById<TextView>(ViewIds.tv_shop_rent).text =
            AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
        findViewById<TextView>(ViewIds.tv_shop_area).text =
            AppUtils.formatIntegerString(item.area) + "m²"
        findViewById<TextView>(ViewIds.tv_shop_floor).text = "" + item.floor
        findViewById<TextView>(ViewIds.tv_publish_time).text = "发布时间：" + item.createdTime?.let {
            DateUtils2.formatTimestamp(
                it.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        }
    }

    /**
     * Office layout. The type row shows officeName, falling back to buildName. The label string is
     * split on commas, so "a,b" gives two labels, and an empty label leaves the view as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOfficeInfo(item: SOMInfo) {
        storeInfo = item
        promotionInfo = PublishDataMapper.toPromotionFromSomOffice(item)
        CfgDataCache.getCfgDataList("cfg.bz.office.type")
        CfgDataCache.getCfgDataList("cfg.bz.office.matching")
        mediaList.clear()
        if (item.storeVideo != null) {
            mediaList.add(MediaUrlModel(item.storeVideo!!))
        }
        if (item.storeMediaModelList != null && item.storeMediaModelList!!.size > 0) {
            for (m in item.storeMediaModelList!!) {
                mediaList.add(m)
            }
        }
        findViewById<ImageView>(ViewIds.iv_video_play).visibility = View.GONE
        if (mediaList.count() > 0) {
            setupBanner()
        }
        findViewById<TextView>(ViewIds.tv_shop_name).text = item.title
        if (item.officeName != null) {
            findViewById<TextView>(ViewIds.tv_shop_type).text = item.officeName
        } else {
            findViewById<TextView>(ViewIds.tv_shop_type).text = item.buildName
        }
        val label = item.label
        if (!TextUtils.isEmpty(label)) {
            val labels: List<String?> = label!!.split(",")
            findViewById<LabelsView>(ViewIds.mLabelViews).setLabels(labels)
        }
        findViewById<TextView>(ViewIds.tv_shop_rent).text =
            AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
        // An empty area shows "0m²" instead of a formatted value.
        if (!TextUtils.isEmpty(item.area)) {
            findViewById<TextView>(ViewIds.tv_shop_area).text =
                AppUtils.formatIntegerString(item.area) + "m²"
        } else {
            findViewById<TextView>(ViewIds.tv_shop_area).text = "0m²"
        }
        // Replaces the "楼层" title set in initView, because offices use the else branch there. The
        // value is calcDailyRent(rentMonth, area) followed by "/㎡/天".
        findViewById<TextView>(ViewIds.tv_floor_title).text = "日租金"
        findViewById<TextView>(ViewIds.tv_shop_floor).text =
            AppUtils.calcDailyRent(item.rentMonth, item.area) + "/㎡/天"
        findViewById<TextView>(ViewIds.tv_publish_time).text = "发布时间：" + item.createdTime?.let {
            DateUtils2.formatTimestamp(
                it.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        }
    }

    /**
     * A successful result feeds the full coop layout. Failure is shown as a toast.
     */
    override fun onCoopInfoAltLoaded(resCoopInfoV2: PlzResp<CoopInfoV2>?) {
        if (resCoopInfoV2?.isSuccessful!!) {
            resCoopInfoV2.result?.let { bindCoopInfo(it) }
        } else {
            showShortToast(resCoopInfoV2.message)
        }
    }

    /**
     * A successful result feeds the mall layout.
     */
    override fun onSomInfoLoaded(resSomInfo: PlzResp<SOMInfo>?) {
        if (resSomInfo?.isSuccessful!!) {
            resSomInfo.result?.let { bindSomInfo(it) }
        } else {
            showShortToast(resSomInfo.message)
        }
    }

    /**
     * A successful result feeds the shop layout.
     */
    override fun onSomInfoAltLoaded(resSomInfo: PlzResp<SOMInfo>?) {
        if (resSomInfo?.isSuccessful!!) {
            resSomInfo.result?.let { bindShopInfo(it) }
        } else {
            showShortToast(resSomInfo.message)
        }
    }

    /**
     * A successful result feeds the office layout.
     */
    override fun onSomInfoThirdLoaded(resSomInfo: PlzResp<SOMInfo>?) {
        if (resSomInfo?.isSuccessful!!) {
            resSomInfo.result?.let { bindOfficeInfo(it) }
        } else {
            showShortToast(resSomInfo.message)
        }
    }

    /**
     * Calls cancelAllTimers on each adapter after base teardown. Safe calls skip adapters that
     * were never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        recommendAdapter?.cancelAllTimers()
        chooseAdapter?.cancelAllTimers()
        hotAdapter?.cancelAllTimers()
    }

    /**
     * Runs whenever the activity becomes visible, including on return from a slot screen it
     * opened, so slot states are fetched again.
     */
    override fun onStart() {
        super.onStart()
        loadInfoStatus()
    }
}
