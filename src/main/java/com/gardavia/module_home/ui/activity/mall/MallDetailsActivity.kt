/*
 * Shows one shopping-mall listing. initView starts a detail request for storeId through the
 * presenter, and onDetailLoaded hands a result to bindMallInfo, which fills the header, photos,
 * labels, rent, area, floor and map, then starts the adviser, news and similar-mall requests whose
 * callbacks fill the adapters and switch layouts. mallInfo is the shared state: bindMallInfo sets
 * it, and most click handlers return early while it is still null. Calls go through a
 * privacy-number request. Sharing runs through loadQrCode, showShareDialog, prepareSharePopup,
 * requestMiniProgramCode and onSubmitResult to updateShareImage. Views come from
 * findCachedViewById, and the IM unread watcher and the map view follow the activity lifecycle.
 */
package com.gardavia.module_home.ui.activity.mall

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.constant.RoutePaths
import app.info.PlzInfoHolder
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.ImageLoader
import app.util.ShareManager
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.res2.StringResources
import app.presenter.PlzPresenter
import app.callback.AdviserView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.adapter.FormatPercentAdapter
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.AdviserMallInfo
import com.gardavia.module_base.bean.home.IndustryChart
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.mall.RatesBean
import com.gardavia.module_base.bean.v2.AdviserInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.timsdk.CustomMessageData
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.adapter.MallHotsAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

class MallDetailsActivity : BaseHomeMvpActivity<PlzPresenter>(), AdviserView, ShareManager.ShareListener,
    ConversationManagerKit.MessageUnreadWatcher {

    /**
     * When true, loadMallDetail adds cntType 0 to its request, and both photo pages receive it as
     * BUNDLE_CNT_TYPE. Nothing in this class assigns it, so it keeps whatever value it has by the
     * time initView runs.
     */
    var cntTypeFlag: Boolean = false

    /**
     * If this is null when initView runs, no detail and no follow status are requested, so the
     * page keeps its layout defaults. requestMiniProgramCode reads it with !!, so it must be
     * non-null once sharing starts.
     */
    var storeId: String? = null
    /**
     * Starts at 0.0. bindMallInfo overwrites it, together with longitude, from mallInfo, and
     * either may then be null. The street click and the map marker both skip their work when
     * either one is null.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    private var bottomPhoneChatLayout: LinearLayout? = null
    private var etReportName: EditText? = null
    private var etReportPhone: EditText? = null
    private var etReportDetails: EditText? = null
    private var bottomAppAvatar: CircleImageView? = null //聊天 - 头像
    private var bottomAppMessage: RelativeLayout? = null //聊天

    private var bottomAppPhone: RelativeLayout? = null //电话
    private var adviserRecycler: RecyclerView? = null
    private var adviserAdapter: AdviserAdapter? = null
    private var newsAdapter: MallNewsAdapter2? = null
    /**
     * This list backs AdviserAdapter. onAdviserPageLoaded fills the adapter through addData from
     * advisersList, and the item click indexes advisersList by position, so the two lists must
     * stay in the same order.
     */
    private var adviserList: MutableList<AdviserInfo?>? = null
    /**
     * Null until onDetailLoaded binds a non-null result. Every handler that reads it checks at
     * click time, because the listeners are attached before the detail arrives.
     */
    private var mallInfo: MPlzInfo? = null
    /**
     * Mall label config from the cache. initView reads it once and passes it to hotsAdapter before
     * any similar-mall rows arrive.
     */
    private var categoryList: MutableList<CfgData>? = null
    private var brokerName: TextView? = null
    private var brokerTitle: TextView? = null
    private var brokerUserLayout: LinearLayout? = null
    private var noBrokerUserLayout: LinearLayout? = null//no业务经理 - 用户中心
    private var merchantsPhoneLayout: LinearLayout? = null//no业务经理

    private var hotsAdapter: MallHotsAdapter? = null
    private var shareManager: ShareManager? = null
    private var tvBrokerNameNo: TextView? = null
    private var tvBrokerTitleNo: TextView? = null
    /**
     * A 150x150 bitmap made by loadQrCode and passed as the thumbnail of the mini-program share.
     * shareToMall rebuilds it whenever it is null or has been recycled.
     */
    private var qrBitmap: Bitmap? = null
    /**
     * Set to the requested phone just before the privacy-number request. onPrivacyNumber dials it
     * when no middle number comes back, so it always refers to the latest callPhone.
     */
    private var targetTel: String? = null
    private var merchantAvatar: CircleImageView? = null //无经纪人-商家头像
    private var merchantsCallPhoneLayout: RelativeLayout? = null //无经纪人- 电话
    private var reportTv: TextView? = null
    private var mapView: MapView? = null
    private var baiduMap: BaiduMap? = null
    private var geoCoder: GeoCoder? = null
    private var mallAddress: String? = null  //百度地图经纬度反向获得地点

    private var clientName: String? = null//提交  委托信息对象
    private var clientTelno: String? = null
    private var reportArea: String? = null
    private var reportBusiness: String? = null

    private var formatAdapter: FormatPercentAdapter? = null

    /**
     * Backing list for MallNewsAdapter2. onMallNewsPageLoaded replaces the adapter's contents with
     * each page of rows.
     */
    private val newsList: MutableList<MallNews?> = ArrayList()
    /**
     * Holds at most three advisers from the latest adviser page. submitReport ties the consult
     * request to the first of them, and the adviser item click reads entries by adapter position.
     */
    private val advisersList: MutableList<AdviserInfo?> = ArrayList()
    /**
     * The pattern "###" prints no decimals and no grouping separators. DecimalFormat's default
     * half-even rounding then applies: for example, 1234.6 prints as "1235" and 3500.0 prints as
     * "3500".
     */
    private val priceFormat: DecimalFormat = DecimalFormat("###")
    /**
     * Inflated once by prepareSharePopup and reused on later shares. It is never added to the
     * window; updateShareImage captures it off-screen through shareManager.
     */
    private var shareView: View? = null
    private var qrCodeImage: RoundedImageView? = null
    /**
     * setupRatesAndChart appends seven fixed industry rows here each time it runs.
     */
    private val ratesList: MutableList<RatesBean> = ArrayList()
    /**
     * Created on first use by findCachedViewById. It maps a view id to the view found in the
     * activity's content.
     */
    private var viewCache: HashMap<Int, View?>? = null


    override fun getLayoutId(): Int = LayoutRes2.investmentdetails

    /**
     * bindViews has to run first, because the adapter setup below writes to adviserRecycler and
     * the listeners in initData2 use the bound fields. The detail and follow-status requests are
     * sent last, and only when storeId is set.
     */
    override fun initView(bundle: Bundle?) {
        bindViews()
        categoryList = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        adviserList = ArrayList<AdviserInfo?>()
        // Passes the activity as the share listener, so share results arrive in onCancel,
        // onComplete and onError.
        shareManager = ShareManager.getInstance(this, this)

        adviserAdapter = AdviserAdapter(LayoutRes2.adapter_investmentdetails, adviserList)
        // A GridLayoutManager with span count 1 lays out a single column. Nested scrolling is
        // turned off for this list, as it is for the news list below.
        adviserRecycler?.layoutManager = GridLayoutManager(this, 1)
        adviserRecycler?.isNestedScrollingEnabled = false
        adviserRecycler?.adapter = adviserAdapter

        newsAdapter = MallNewsAdapter2(LayoutRes2.adapter_investmentnews, newsList)
        (findCachedViewById(IdRes.news_recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedViewById(IdRes.news_recyclerView) as RecyclerView).isNestedScrollingEnabled = false
        (findCachedViewById(IdRes.news_recyclerView) as RecyclerView).adapter = newsAdapter

        //设置热招小店
        (findCachedViewById(IdRes.hots_recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(context)
        hotsAdapter = MallHotsAdapter(context)
        // The label config goes to the hot-shops adapter before any rows arrive, so the rows set
        // later in onListPageLoaded can be rendered with it.
        hotsAdapter?.setConfigList(categoryList)
        (findCachedViewById(IdRes.hots_recyclerView) as RecyclerView).adapter = hotsAdapter
        hotsAdapter?.setOnItemClickListener { _, _, _ -> }

        if (storeId == null) return

        // Both requests are sent together. The collect status is requested only for a logged-in
        // user; otherwise the collect icon keeps its layout default.
        loadMallDetail()
        checkCollectStatus()
    }

    override fun initData2() {
        // Builds a summary (title, developers, monthly rent) from the loaded mall and routes to
        // the consultant page with the adviser at the clicked position. A click before the detail
        // loads, or on a null entry, does nothing.
        adviserAdapter?.setOnItemClickListener { _, _, position ->
            if (mallInfo == null) {
                return@setOnItemClickListener
            }

            val info: AdviserMallInfo = AdviserMallInfo()
            info.title = mallInfo?.title
            info.developers = mallInfo?.propertyInfo?.developers
            info.price = mallInfo?.rentMonth
            val adviser: AdviserInfo = advisersList[position] ?: return@setOnItemClickListener

            val postcard: Postcard = ARouter.getInstance().build("/module_home/Consultant")
            postcard.withParcelable("COUNSELOR_USER_INFO", adviser)
            postcard.withParcelable("SHOP_MALL_DETAILS_INFO", info)
            postcard.navigation()
        }


        (findCachedViewById(IdRes.iv_mall_back) as ImageView).setOnClickListener {
            finish()
        }
        (findCachedViewById(IdRes.tv_center_title) as TextView).text = "商场招商详情"
        (findCachedViewById(IdRes.iv_mall_coll) as ImageView).setOnClickListener {
            handleCollectClick()
        }
        (findCachedViewById(IdRes.iv_mall_share) as ImageView).setOnClickListener {
            // isFastClick debounces repeated taps, so one burst of taps opens the share flow only
            // once.
            if (ViewUtils.isFastClick()) {
                return@setOnClickListener
            }
            shareToMall()
        }
        (findCachedViewById(IdRes.fl_mall_msg) as FrameLayout).setOnClickListener { }
        (findCachedViewById(IdRes.investmentdetails_street) as TextView).setOnClickListener(View.OnClickListener {
            if (ViewUtils.isFastClick()) return@OnClickListener
            // The coordinates come from the bound detail. The 0.0 start values pass this check, so
            // the page can open before the detail loads only if mallInfo is already set, and the
            // mallInfo check stops that.
            if (mallInfo == null || latitude == null || longitude == null) return@OnClickListener
            RouteNavigator.openAroundMall(latitude!!.toDouble(), longitude!!.toDouble(), mallInfo?.title, mallInfo?.regionId, mallInfo?.streetId, mallInfo?.address)
        })
        /* 图片*/(findCachedViewById(IdRes.investmentdetails_image1) as ImageView).setOnClickListener { //查看商场照片墙
            openMallPhotos()
        }
        (findCachedViewById(IdRes.investmentdetails_image2) as RoundedImageView).setOnClickListener {
            openMallPhotos()
        }

        (findCachedViewById(IdRes.investmentdetails_image3) as RoundedImageView).setOnClickListener {
            openMallPhotos()
        }

        /*IM聊天*/
        bottomAppMessage?.setOnClickListener {
            startChat()
        }
        /*联系电话*/
        bottomAppPhone?.setOnClickListener {
            // Calls the mall owner's mobile through callPhone. Nothing happens when the owner or
            // the mobile is missing.
            if (mallInfo?.userInfo != null) {
                val mobile = mallInfo?.userInfo?.mobile
                if (mobile != null) {
                    callPhone(mobile)
                }
            }
        }

        //委托业务 - 提交
        (findCachedViewById(IdRes.investmentdetails_submit) as RelativeLayout).setOnClickListener {
            submitReport()
        }

        //去报备
        reportTv?.setOnClickListener(View.OnClickListener {
            // mallInfo?.id.toString() turns a missing mall or id into the text "null", because
            // Kotlin's toString on a null receiver returns that string.
            RouteNavigator.openReport(
                mallInfo?.id.toString(),
                "REPORT_FROM_SHOP_MALL",
                mallInfo?.userId
            )
        })

        //查看商场招商详情
        (findCachedViewById(IdRes.fl_mall_details) as FrameLayout).setOnClickListener(View.OnClickListener { openMallDetailPhotos() })

        //查看最新更多项目动态
        (findCachedViewById(IdRes.tv_news_more) as TextView).setOnClickListener(View.OnClickListener {
            if (mallInfo == null) return@OnClickListener

            RouteNavigator.openShopMallNews(mallInfo?.id, mallInfo?.title, "FROM_MALL", mallInfo?.userInfo)
        })


        // The avatar in the bottom bar, the broker block, the no-broker block and the merchant
        // avatar all open the same owner profile.
        bottomAppAvatar?.setOnClickListener { openOwnerProfile() }
        brokerUserLayout?.setOnClickListener {
            openOwnerProfile()
        }


        /*点击无业务经理头像进入个人中心*/
        noBrokerUserLayout?.setOnClickListener { openOwnerProfile() }
        merchantAvatar?.setOnClickListener { openOwnerProfile() }
        merchantsCallPhoneLayout?.setOnClickListener(View.OnClickListener {
            if (mallInfo?.userInfo != null) {
                val mobile = mallInfo?.userInfo?.mobile
                if (mobile != null) {
                    callPhone(mobile)
                }
            }
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.ll_mall_bar)
    }

    override fun initInjection() {
        createActivityComponent().injectMallDetails(this)
    }

    /**
     * Opens the owner's user page by userId, with "0" as the second argument. It needs both the
     * mall and its userInfo.
     */
    private fun openOwnerProfile() {
        if (mallInfo == null || mallInfo?.userInfo == null) {
            return
        }

        RouteNavigator.openBrokeUser(mallInfo?.userInfo?.userId, "0")
    }

    /**
     * Uses plain findViewById and keeps the results in fields. Views that are not bound here are
     * reached through findCachedViewById.
     */
    private fun bindViews() {
        adviserRecycler = findViewById<RecyclerView?>(IdRes.investmentdetails_adviser)
        etReportName = findViewById(IdRes.et_report_name)
        etReportPhone = findViewById(IdRes.et_report_phone)
        etReportDetails = findViewById(IdRes.et_report_details)
        mapView = findViewById(IdRes.mall_mapView)
        reportTv = findViewById(IdRes.tv_go_report)
        merchantsPhoneLayout = findViewById(IdRes.ll_merchants_phone)
        noBrokerUserLayout = findViewById(IdRes.ll_no_broke_user)
        merchantAvatar = findViewById(IdRes.civ_merchant_avatar)
        brokerName = findViewById(IdRes.tv_broker_name)
        merchantsCallPhoneLayout = findViewById(IdRes.rl_merchants_call_phone)
        brokerTitle = findViewById(IdRes.tv_broker_title)
        bottomPhoneChatLayout = findViewById(IdRes.ll_bottom_phonechat)
        bottomAppAvatar = findViewById(IdRes.bottom_app_avatar)
        brokerUserLayout = findViewById(IdRes.ll_broke_user)
        tvBrokerNameNo = findViewById(IdRes.tv_broker_name_no)
        tvBrokerTitleNo = findViewById(IdRes.tv_broker_title_no)
        bottomAppMessage = findViewById(IdRes.bottom_app_message)
        bottomAppPhone = findViewById(IdRes.bottom_app_phone)
    }

    /**
     * Runs only after a debounce and once the detail is loaded. The four fields are checked in
     * order and the first empty one stops the request with its own toast. For example, a filled
     * name and an empty phone shows "请输入您的电话", and the area and industry fields are not checked.
     */
    private fun submitReport() {
        if (ViewUtils.isFastClick()) {
            return
        }

        if (mallInfo == null) {
            return
        }

        clientName = etReportName?.text.toString()
        clientTelno = etReportPhone?.text.toString()
        reportArea = etReportDetails?.text.toString()
        reportBusiness = (findCachedViewById(IdRes.et_report_industry) as EditText).text.toString()

        if (TextUtils.isEmpty(clientName)) {
            showShortToast("请输入您的姓名")
            return
        }

        if (TextUtils.isEmpty(clientTelno)) {
            showShortToast("请输入您的电话")
            return
        }

        if (TextUtils.isEmpty(reportArea)) {
            showShortToast("请输入面积要求")
            return
        }

        if (TextUtils.isEmpty(reportBusiness)) {
            showShortToast("请输入业态要求")
            return
        }


        // The request is tied to the first shown adviser when one exists. Otherwise adviserId is
        // left out and only the four form values are sent.
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        if (advisersList.size > 0) {
            val adviser = advisersList[0]
            if (adviser != null) {
                map.put("adviserId", adviser.adviserId)
            }
        }

        map.put("clientTelno", clientTelno)
        map.put("clientName", clientName)
        map.put("reportArea", reportArea)
        map.put("reportBusiness", reportBusiness)

        // The cast is unchecked. Generic types are erased at run time, so the same map object
        // reaches enrollConsult.
        presenter?.enrollConsult(map as HashMap<String, Any>)
    }

    private fun loadMallDetail() {
        // For example, with cntTypeFlag false and storeId "17", reqParams stays empty and
        // filterParam is {infoType=2, source=2, adType=0, id=17}.
        val reqParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        if (cntTypeFlag) reqParams.put("cntType", 0)
        val filterParam: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        filterParam.put("infoType", 2)
        filterParam.put("source", 2)
        filterParam.put("adType", 0)

        if (storeId != null) {
            filterParam.put("id", storeId)
        }

        presenter?.loadPlzInfo(reqParams as HashMap<String, Any>, filterParam as HashMap<String, Any>)
    }

    private fun checkCollectStatus() {
        // Skipped for anonymous users. onDeleteResult calls this again after a successful request
        // so that the icon can be refreshed.
        if (UserSession.getInstance().isLoggedIn()) {
            val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            if (storeId != null) {
                params.put("infoId", storeId)
            }
            presenter?.checkFollowing(params as HashMap<String, Any>)
        }
    }

    /**
     * mallInfo is assigned before anything else, because setupRatesAndChart reads its barChart and
     * onAdviserPageLoaded later reads its userInfo. The three follow-up loads start only at the
     * end, after the views are filled.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMallInfo(info: MPlzInfo) {
        // save object
        val holder = PlzInfoHolder.getInstance()
        // Hands the detail to the shared PlzInfoHolder instance before binding the views.
        holder?.updateInfo(info)

        mallInfo = info

        (findCachedViewById(IdRes.tv_mall_title) as TextView).text = info.title
        (findCachedViewById(IdRes.tvUpdateTime) as TextView).text = info.createdTime


        // Only businessType 1 shows "在招". A null or any other value, for example 2, shows "预招" in
        // both title badges.
        if (info.businessType != null && info.businessType == 1) {
            (findCachedViewById(IdRes.tv_mall_opened) as TextView).text = "在招"
            (findCachedViewById(IdRes.tvIsOpen) as TextView).text = "在招"
        } else {
            (findCachedViewById(IdRes.tv_mall_opened) as TextView).text = "预招"
            (findCachedViewById(IdRes.tvIsOpen) as TextView).text = "预招"
        }

        // isHasVideo must be non-null here. With a video, slot 1 shows storeVideo and slots 2 and
        // 3 show urls[0] and urls[1]. For example, four urls give "共4张", with the first two photos
        // in slots 2 and 3.
        if (info.isHasVideo!!) {
            ImageLoader.loadPlain(context, info.storeVideo, findCachedViewById(IdRes.investmentdetails_image1) as ImageView)

            val shopUrls = info.urls
            if (shopUrls != null && shopUrls.size > 0) {
                ImageLoader.loadPlain(context, shopUrls[0].url, findCachedViewById(IdRes.investmentdetails_image2) as RoundedImageView)
                (findCachedViewById(IdRes.investmentdetails_imgtv) as TextView).text = "共" + shopUrls.size + "张"
            }
            if (shopUrls != null && shopUrls.size > 1) {
                ImageLoader.loadPlain(context, shopUrls[1].url, findCachedViewById(IdRes.investmentdetails_image3) as RoundedImageView)
            }
        } else {
            // In this branch image1 shows the first url. The count text shows the number of urls,
            // such as "共4张".
            val shopUrls = info.urls
            // With only two urls, slots 1 and 2 are loaded and slot 3 is not. With no urls, none
            // of the slots are loaded and the count text keeps its previous value.
            if (shopUrls != null && shopUrls.size > 0) {
                if (shopUrls.size > 0) {
                    ImageLoader.loadPlain(context, shopUrls[0].url, findCachedViewById(IdRes.investmentdetails_image1) as ImageView)
                }
                if (shopUrls.size > 1) {
                    ImageLoader.loadPlain(context, shopUrls[1].url, findCachedViewById(IdRes.investmentdetails_image2) as RoundedImageView)
                }
                if (shopUrls.size > 2) {
                    ImageLoader.loadPlain(context, shopUrls[2].url, findCachedViewById(IdRes.investmentdetails_image3) as RoundedImageView)
                }

                (findCachedViewById(IdRes.investmentdetails_imgtv) as TextView).text = "共" + shopUrls.size + "张"
            }
        }

        // Each label's text is its value converted with toString. With no labels the whole view is
        // set to GONE, so it takes no space.
        if (info.labels != null && info.labels!!.size > 0) {
            val labelsView: LabelsView = findCachedViewById(IdRes.labelViews) as LabelsView
            labelsView.visibility = View.VISIBLE
            (findCachedViewById(IdRes.labelViews) as LabelsView).setLabels(info.labels) { _, _, data ->
                data?.value.toString()
            }
        } else {
            (findCachedViewById(IdRes.labelViews) as LabelsView).visibility = View.GONE
        }
        (findCachedViewById(IdRes.investmentdetails_price) as TextView).text =
            AppUtils.calcDailyRent(info.rentMonth, info.area) + "元/㎡/日起"
        (findCachedViewById(IdRes.tv_month_rent) as TextView).text = AppUtils.formatMoneyWithUnit(info.rentMonth) + "/月起"

        // A null totalArea or area leaves the text as it was. For example, a totalArea of 3500
        // shows as "3500㎡" through priceFormat.
        if (info.totalArea != null) {
            (findCachedViewById(IdRes.investmentdetails_acreage_z) as TextView).text =
                priceFormat.format(info.totalArea?.toDouble()) + "㎡"
        }

        if (info.area != null) {
            (findCachedViewById(IdRes.investmentdetails_acreage) as TextView).text =
                priceFormat.format(info.area?.toDouble()) + "㎡"
        }


        if (!TextUtils.isEmpty(info.totalFloor)) {
            (findCachedViewById(IdRes.investmentdetails_floor) as TextView).text = info.totalFloor + "层"
        } else {
            (findCachedViewById(IdRes.investmentdetails_floor) as TextView).text = ""
        }


        // Exactly 0 shows "无". Any other value is printed with "个月", so 3 becomes "3个月".
        if (info.freeRentMonth == 0) {
            (findCachedViewById(IdRes.investmentdetails_lease_term) as TextView).text = "无"
        } else {
            (findCachedViewById(IdRes.investmentdetails_lease_term) as TextView).text = info.freeRentMonth.toString() + "个月"
        }

        (findCachedViewById(IdRes.investmentdetails_operation) as TextView).text = info.historicalFormat
        (findCachedViewById(IdRes.investmentdetails_street) as TextView).text = info.address
        (findCachedViewById(IdRes.investmentdetails_welfare) as TextView).text = AppUtils.toHtmlText(info.settledWelfare)
        // These are copied from the bound detail so the street click can use them later.
        latitude = mallInfo?.latitude
        longitude = mallInfo?.longitude

        mapView?.showScaleControl(false) // 不显示比例尺
        baiduMap = mapView?.getMap()
        baiduMap?.setMapType(BaiduMap.MAP_TYPE_NORMAL)
        baiduMap?.setMyLocationEnabled(true)
        baiduMap?.setTrafficEnabled(true)

        // 初始化地址解码器
        geoCoder = GeoCoder.newInstance()
        geoCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                Log.i("位置", "得到位置$result")
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mallAddress = result.address
                    Log.i("位置", "得到位置" + mallAddress)
                }
            }
        })


        // 实现百度地图缩放和定位到具体位置
        if (latitude != null && longitude != null) {
            val latLng = LatLng(
                latitude!!.toDouble(),
                longitude!!.toDouble()
            )
            val bitmap = BitmapDescriptorFactory
                .fromResource(DrawableResources.investmentdetails_landmark)
            val markerOptions = MarkerOptions().position(latLng).icon(bitmap)
            baiduMap?.addOverlay(markerOptions)


            // 根据经纬度获取当前地址
            val option = ReverseGeoCodeOption().location(latLng)
            geoCoder?.reverseGeoCode(option)
            // 实现地图缩放
            val status = MapStatus.Builder().target(latLng).zoom(17f).build()
            // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            val update = MapStatusUpdateFactory.newMapStatus(status)
            // 改变地图状态
            baiduMap?.setMapStatus(update)


            // 设置地图点击事件监听接口
            baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
                // Re-reads the coordinates from mallInfo at click time and returns if either is
                // missing, then opens the same surroundings page as the street text.
                override fun onMapClick(latLng: LatLng) {
                    if (ViewUtils.isFastClick()) {
                        return
                    }

                    val mallLatitude = mallInfo?.latitude ?: return
                    val mallLongitude = mallInfo?.longitude ?: return

                    RouteNavigator.openAroundMall(
                        mallLatitude,
                        mallLongitude,
                        mallInfo?.title,
                        mallInfo?.regionId,
                        mallInfo?.streetId,
                        mallInfo?.address
                    )
                }

                override fun onMapPoiClick(mapPoi: MapPoi) {
                }
            })
        }

        // The chart must run after mallInfo is set, since it reads barChart. The three requests
        // that follow fill the adviser, news and hot-shop sections through their own callbacks.
        setupRatesAndChart()

        loadAdvisers()
        loadMallNews()
        loadSimilarMalls()
    }

    private fun setupRatesAndChart() {
        // These seven rows are fixed. They are appended on every call, and the format list below
        // shows barChart entries instead.
        ratesList.add(RatesBean(1, 1, "0.1", "0.1", "美容美发", 10))
        ratesList.add(RatesBean(2, 2, "0.1", "0.15", "家居建材", 15))
        ratesList.add(RatesBean(3, 3, "0.25", "0.25", "休闲娱乐", 25))
        ratesList.add(RatesBean(4, 4, "0.1", "0.1", "餐饮美食", 10))
        ratesList.add(RatesBean(5, 5, "0.1", "0.1", "医疗器材", 10))
        ratesList.add(RatesBean(6, 6, "0.25", "0.2", "生活服务", 20))
        ratesList.add(RatesBean(7, 7, "0.1", "0.1", "其他行业", 10))

        (findCachedViewById(IdRes.rvMallFormatRv) as RecyclerView).layoutManager = LinearLayoutManager(context)
        formatAdapter = FormatPercentAdapter(context)
        (findCachedViewById(IdRes.rvMallFormatRv) as RecyclerView).adapter = formatAdapter

        // The total is the sum of validValue over the chart entries, skipping null values. For
        // example, entries with 30, null and 20 give a total of 50. With no entries the adapter
        // gets neither a total nor items.
        val chartList: MutableList<IndustryChart>? = mallInfo?.barChart

        if (chartList != null && chartList.size > 0) {
            var chartValue: Int = 0
            for (chart in chartList) {
                if (chart.validValue == null) continue
                chartValue += chart.validValue!!.toInt()
            }
            formatAdapter?.setIndustryTotal(chartValue)
            formatAdapter?.setItems(chartList)

        }
    }

    /**
     * A null resp makes resp?.isSuccessful null, so the !! throws; this holds for every presenter
     * callback here. A result of "1" shows the collected icon, anything else the empty one, and a
     * failed response leaves the icon unchanged.
     */
    override fun onUpdateResult(resp: PlzResp<String?>?) {
        if (resp?.isSuccessful!!) {
            if (resp?.result == "1") {
                (findCachedViewById(IdRes.iv_mall_coll) as ImageView).setImageResource(DrawableResources.ic_collect_yes)
            } else {
                (findCachedViewById(IdRes.iv_mall_coll) as ImageView).setImageResource(DrawableResources.ic_collection)
            }
        }
    }

    override fun onDeleteResult(resp: PlzResp<String?>?) {
        // On success it shows the result text as a toast and then asks for the follow status
        // again, so the icon comes from a fresh status response.
        if (resp?.isSuccessful!!) {
            showShortToast(resp?.result)
            checkCollectStatus()
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * 初始化分享弹窗
     */
    private fun prepareSharePopup() {
        // Fills the share card with the title, daily rent, area, floor and labels, then loads the
        // first photo as the preview. Both the success and the failure path call
        // requestMiniProgramCode, so the code request starts only after the preview has an image.
        if (shareView == null) {
            shareView = layoutInflater.inflate(LayoutRes2.layout_custom_share, null)
        }

        qrCodeImage = shareView?.findViewById<RoundedImageView>(IdRes.iv_qr_code)
        val shareImage = shareView?.findViewById<RoundedImageView>(IdRes.iv_preview)
        val tvTitle = shareView?.findViewById<TextView>(IdRes.tv_title)
        val labelsView = shareView?.findViewById<LabelsView>(IdRes.labelViews)
        shareView?.findViewById<TextView>(IdRes.tv_rent_money_name)
        shareView?.findViewById<TextView>(IdRes.tv_area_name)
        shareView?.findViewById<TextView>(IdRes.tv_floor_name)
        val tvRentMoney = shareView?.findViewById<TextView>(IdRes.tv_rent_money)
        val tvArea = shareView?.findViewById<TextView>(IdRes.tv_area)
        val tvFloor = shareView?.findViewById<TextView>(IdRes.tv_floor)


        if (mallInfo != null) {
            tvTitle?.text = mallInfo?.title
            val rent_month_remark = AppUtils.calcDailyRent(
                mallInfo?.rentMonth, mallInfo?.area
            ) + "元" + "/" + "㎡" + "/" + "日起"
            tvRentMoney?.text = rent_month_remark

            if (mallInfo?.area != null && tvArea != null) {
                tvArea.text = priceFormat.format(mallInfo?.area?.toDouble()) + "㎡"
            }
            tvFloor?.text = mallInfo?.floor

            if (mallInfo?.labels != null && mallInfo!!.labels!!.size > 0) {
                labelsView?.visibility = View.VISIBLE
                labelsView?.setLabels(mallInfo?.labels) { _, _, data ->
                    data?.value.toString()
                }
            } else {
                labelsView?.visibility = View.GONE
            }

            // href stays "" when there are no urls or the list is empty. In that case the load
            // ends in onLoadFailed, which shows the big logo fitted to the center.
            var href: String? = ""
            if (mallInfo?.urls != null) {
                href = if (mallInfo!!.urls!!.size > 0) {
                    mallInfo!!.urls!![0]?.url
                } else {
                    ""
                }
            }
            // sizeMultiplier(0.5f) asks Glide for a bitmap at half the target's size.
            Glide.with(applicationContext)
                .load(href)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(DrawableResources.picture_image_placeholder)).into(object :
                    SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        shareImage?.setImageDrawable(resource)
                        requestMiniProgramCode()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        shareImage?.setImageDrawable(context.getDrawable(DrawableResources.icon_big_logo))
                        shareImage?.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        requestMiniProgramCode()
                    }
                })
        }
    }

    /**
     * 截屏分享图片（预览画面）
     */
    private fun updateShareImage() {
        // Captures shareView at the screen size and shares it to WeChat with scene argument 1.
        // captureView must return a bitmap, since both branches use !!.
        val capturedBitmap: Bitmap? = shareManager?.captureView(
            shareView,
            ViewUtils.getScreenWidth(context),
            ViewUtils.getScreenHeight(context)
        )

        // 非 720x1280 的截图统一缩放到 720x1280
        val sharedBitmap: Bitmap = if (ViewUtils.getScreenWidth(context) == 720 && ViewUtils.getScreenHeight(context) == 1280) {
            capturedBitmap!!
        } else {
            capturedBitmap?.let {
                Bitmap.createScaledBitmap(it, 720, 1280, true)
            }!!
        }

        shareManager?.shareImageToWeChat(sharedBitmap, 1)
    }

    private fun loadQrCode() {
        // With at least one photo, the first photo is loaded at 150x150 and the share dialog opens
        // once it is ready. Without photos, the client logo is scaled to 150x150 and the dialog
        // opens at once.
        if (mallInfo?.urls != null && mallInfo?.urls?.size!! > 0) {
            val options: RequestOptions = RequestOptions()
            GlideHelper.getGlideRequests(context)
                .asBitmap()
                .override(150, 150)
                .load(mallInfo?.urls!![0].url)
                .apply(options)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        qrBitmap = resource
                        showShareDialog()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            qrBitmap = BitmapUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, DrawableResources.ic_client_logo),
                150,
                150
            )
            showShareDialog()
        }
    }

    override fun onDetailLoaded(resp: PlzResp<MPlzInfo?>?) {
        // A successful response with a null result only shows its message. A failed response does
        // nothing here.
        if (resp?.isSuccessful!!) {
            val result = resp?.result
            if (result != null) {
                bindMallInfo(result)
            } else {
                showShortToast(resp?.message)
            }
        }
    }

    /**
     * With advisers present, the adviser, news and report sections are shown, the merchant phone
     * block is hidden, and the bottom bar shows the owner. With none, the reverse happens and the
     * owner is shown in the merchant block. userType 1 is labelled "个人", anything else "经纪人".
     */
    @SuppressLint("SetTextI18n")
    override fun onAdviserPageLoaded(resp: PlzResp<PlzPageResp<AdviserInfo?>?>?) {
        if (resp?.isSuccessful!!) {
            if (resp?.result?.rows != null && resp?.result?.rows!!.size > 0) {
                advisersList.clear()
                //有业务经理时--处理
                (findCachedViewById(IdRes.ll_counselorUser) as LinearLayout).visibility = View.VISIBLE
                (findCachedViewById(IdRes.tv_counUser_num) as TextView).text = "招商顾问（" + resp?.result?.rows!!.size.toString() + "）"
                (findCachedViewById(IdRes.rl_newest_news) as RelativeLayout).visibility = View.VISIBLE
                (findCachedViewById(IdRes.rl_recycler_news) as RelativeLayout).visibility = View.VISIBLE
                (findCachedViewById(IdRes.ll_mallReport) as LinearLayout).visibility = View.VISIBLE
                if (resp?.result?.rows!!.size <= 3) {
                    advisersList.addAll(resp?.result?.rows!!)
                } else {
                    for (i in 0..2) {
                        advisersList.add(resp?.result?.rows!![i])
                    }
                }
                // addData appends these advisers to the adapter's own list, which is a separate
                // list from advisersList.
                adviserAdapter?.addData(advisersList)
                adviserAdapter?.notifyDataSetChanged()
                merchantsPhoneLayout?.visibility = View.GONE
                bottomPhoneChatLayout?.visibility = View.VISIBLE
                val userInfo: UserInfo? = mallInfo?.userInfo
                if (userInfo != null) {
                    tvBrokerNameNo?.text = userInfo.nickName
                    if (mallInfo?.userInfo != null && mallInfo?.userInfo?.userType == 1) {
                        tvBrokerTitleNo?.text = "个人"
                    } else {
                        tvBrokerTitleNo?.text = "经纪人"
                    }
                    ImageLoader.loadPlain(
                        context,
                        userInfo.avatar,
                        bottomAppAvatar
                    )
                }
            } else {
                //没有业务经理时--处理
                (findCachedViewById(IdRes.ll_counselorUser) as LinearLayout).visibility = View.GONE
                (findCachedViewById(IdRes.rl_newest_news) as RelativeLayout).visibility = View.GONE
                (findCachedViewById(IdRes.rl_recycler_news) as RelativeLayout).visibility = View.GONE
                (findCachedViewById(IdRes.ll_mallReport) as LinearLayout).visibility = View.GONE
                merchantsPhoneLayout?.visibility = View.VISIBLE
                bottomPhoneChatLayout?.visibility = View.GONE
                val userInfo: UserInfo? = mallInfo?.userInfo
                if (userInfo != null) {
                    brokerName?.text = userInfo.nickName
                    if (mallInfo?.userInfo != null && mallInfo?.userInfo?.userType == 1) {
                        brokerTitle?.text = "个人"
                    } else {
                        brokerTitle?.text = "经纪人"
                    }
                    ImageLoader.loadPlain(
                        context,
                        userInfo.avatar,
                        merchantAvatar
                    )
                }
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    private fun loadAdvisers() {
        // Requests the first page of three advisers with status 2 for this store. Without a
        // storeId, the store filter is left out.
        val reqParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        reqParams.put("pageSize", 3)
        reqParams.put("pageNum", 1)
        val filterParam: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        filterParam.put("status", 2)
        if (storeId != null) filterParam.put("storeId", storeId)
        presenter?.loadAdvisers(reqParams as HashMap<String, Any>, filterParam as HashMap<String, Any>)
    }

    // 加载相似的商场
    private fun loadSimilarMalls() {
        // Requests the first page of five malls of info type 2, source 2 and ad type 2. The filter
        // is a FilterParam holding the current city code, and the rows go to hotsAdapter.
        val queryParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        queryParams.put("pageNo", 1)
        queryParams.put("pageSize", 5)
        queryParams.put("orderByColumn", "syncDate")
        queryParams.put("isAsc", "desc")
        val requestParams: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        requestParams.put("orderByColumn", "id")
        requestParams.put("infoType", 2)
        requestParams.put("source", 2)
        requestParams.put("adType", 2)
        requestParams.put(
            "param",
            FilterParam().apply { cityCode = AppUtils.getCityAdCode() }
        )
        presenter?.loadPlzList(queryParams as HashMap<String, Any>, requestParams as HashMap<String, Any>)
    }

    override fun onListPageLoaded(resp: PlzResp<PlzPageResp<MPlzListInfo?>?>?) {
        // A success whose result is null passes null rows to hotsAdapter.
        if (resp?.isSuccessful!!) {
            hotsAdapter?.setItems(resp?.result?.rows)
        } else {
            showShortToast(resp?.message)
        }
    }

    private fun openMallDetailPhotos() {
        if (mallInfo == null) {
            return
        }

        // Opens the investment detail page with the mall id and the same cntTypeFlag as the photo
        // wall.
        val postcard: Postcard = ARouter.getInstance().build("/module_home/shopMallDetailsInfo")
        postcard.withString("MALL_ID", mallInfo?.id)
        postcard.withBoolean("BUNDLE_CNT_TYPE", cntTypeFlag)
        postcard.navigation()
    }

    override fun updateUnread(count: Int) {
        // For example, a count of 3 shows "3" on the badge, while 0 or a negative count hides it.
        if (count > 0) {
            (findCachedViewById(IdRes.unreadCountText) as TextView).visibility = View.VISIBLE
            (findCachedViewById(IdRes.unreadCountText) as TextView).text = count.toString()
        } else {
            (findCachedViewById(IdRes.unreadCountText) as TextView).visibility = View.GONE
        }
    }

    private fun initImChat() {
        // Registered in onStart and removed in onStop, so unread counts reach the badge only while
        // the activity is visible.
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        GroupChatManagerKit.getInstance()
    }

    private fun startChat() {
        // Anonymous users are sent to login first. A logged-in user chats with the mall owner, and
        // a custom message built from the mall with category 2 is attached.
        if (!UserSession.getInstance().isLoggedIn()) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }

        if (mallInfo == null || mallInfo?.userInfo == null) {
            return
        }

        val customExt: CustomMessageData? = PublishDataMapper.toMessageDataWithCategory(mallInfo, 2)
        RouteNavigator.openChatWithCustomMessage(
            mallInfo?.userInfo?.userId,
            mallInfo?.userInfo?.nickName,
            customExt
        )
    }

    private fun openMallPhotos() {
        if (mallInfo == null) {
            return
        }
        // Opens the photo wall with the mall id and cntTypeFlag. It needs the detail to be loaded.
        val postcard: Postcard = ARouter.getInstance().build("/module_home/mallPhotos")
        postcard.withString("MALL_ID", mallInfo?.id)
        postcard.withBoolean("BUNDLE_CNT_TYPE", cntTypeFlag)
        postcard.navigation()
    }

    private fun loadMallNews() {
        // Requests the first three news items for this store, sorted by adviserNewsId in
        // descending order.
        val query: MutableMap<String?, Any?> = HashMap()
        query.put("pageSize", 3)
        query.put("pageNum", 1)
        query.put("isAsc", "desc")
        query.put("orderByColumn", "adviserNewsId")
        val parameter: MutableMap<String?, Any?> = HashMap()
        if (storeId != null) {
            parameter.put("storeId", storeId)
        }
        presenter?.loadMallNews(query as HashMap<String, Any>, parameter as HashMap<String, Any>)
    }

    /** 获取小程序码*/
    private fun requestMiniProgramCode() {
        val reqParams: MutableMap<String, Any> = HashMap()
        // The scene is the store id and the page is the fixed details path. storeId!! throws if
        // the page started without one.
        reqParams["scene"] = storeId!!
        reqParams["page"] = RoutePaths.detailsPagePath
        presenter?.loadMiniQrCode(reqParams as HashMap<String, Any>)
    }

    /** 处理收藏功能*/
    private fun handleCollectClick() {
        // Anonymous users are sent to login. Otherwise the follow toggle is sent with info type 2,
        // source 2, and the mall id and title when the detail is loaded.
        if (!UserSession.getInstance().isLoggedIn()) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }

        val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        params.put("infoType", 2)
        if (mallInfo?.id != null) {
            params.put("infoId", mallInfo?.id)
        }
        if (mallInfo?.title != null) {
            params.put("infoTitle", mallInfo?.title)
        }

        params.put("source", 2)
        presenter?.toggleFollow(params as HashMap<String, Any>)
    }

    /**
     * 将商场交易分享到对应平台
     */
    private fun shareToMall() {
        // A missing or recycled thumbnail sends the flow to loadQrCode, which opens the dialog
        // itself once a new bitmap exists. A usable one opens the dialog straight away.
        if (qrBitmap != null) {
            if (qrBitmap!!.isRecycled) {
                loadQrCode()
                return
            }
        } else {
            loadQrCode()
            return
        }
        if (qrBitmap == null || qrBitmap!!.isRecycled) {
            return
        }

        showShareDialog()
    }

    private fun showShareDialog() {
        // The QQ button shares a web page with the title and address, and the friends button
        // builds the share card that ends in an image share. The WeChat button shares a mini
        // program whose path is detailsIdUrl followed by storeId, with qrBitmap as the thumbnail.
        // Each button then dismisses the popup.
        PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
            override fun onQqClick(view: View?, popupWindow: CommonPopupWindow?) {
                if (shareManager != null) {
                    shareManager?.shareWebpageToQQ(
                        this@MallDetailsActivity, mallInfo?.title, "http://m.mallshare.example/",
                        mallInfo?.address, 0
                    )
                }

                popupWindow?.dismiss()
            }

            override fun onFriendsClick(view: View?, popupWindow: CommonPopupWindow?) {
                // This only starts the card build. The image is shared later, from
                // updateShareImage, after both the preview and the code image have resolved.
                prepareSharePopup()

                popupWindow?.dismiss()
            }

            override fun onWeChatClick(view: View?, popupWindow: CommonPopupWindow?) {
                if (shareManager != null) {
                    shareManager?.shareMiniProgram(
                        RoutePaths.detailsIdUrl + storeId,
                        "http://m.mallshare.example/",
                        mallInfo?.title,
                        qrBitmap,
                        mallInfo?.address,
                        0
                    )
                }

                popupWindow?.dismiss()
            }
        })
    }

    /**
     * 分享到第三方的回调
     */
    override fun onCancel() {
    }

    override fun onComplete(response: Any?) {
    }

    override fun onError(e: String?) {
    }

    /**
     * Declared as an inner class so that it can call the activity's callPhone and use the activity
     * as the image context. Listeners are set again on every convert, so a recycled row always
     * acts on the adviser it currently shows.
     */
    inner class AdviserAdapter(layoutResId: Int, data: MutableList<AdviserInfo?>?) :
        BaseQuickAdapter<AdviserInfo?, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, adv: AdviserInfo?) {
            helper.setText(
                IdRes.adapter_investmentdetails_position,
                "招商经理"
            )
            helper.setText(IdRes.adapter_investmentdetails_name, adv?.adviserName)
            val itemAvatar: ImageView = helper.itemView
                .findViewById<ImageView>(IdRes.adapter_investmentdetails_headerimg)
            // A null adviserAvatar skips the load, so a recycled row can keep the avatar of an
            // earlier adviser.
            if (adv?.adviserAvatar != null) {
                ImageLoader.loadAvatar(
                    this@MallDetailsActivity,
                    adv.adviserAvatar,
                    itemAvatar
                )
            }
            val rlCallMsg: RelativeLayout = helper.getView<RelativeLayout>(IdRes.rl_call_msg)
            rlCallMsg.setOnClickListener {
                if (adv != null) {
                    // Opens chat with the adviser's id as text and the adviser's name. The phone
                    // button uses adviserTel and the same privacy-number path as the owner's
                    // phone.
                    RouteNavigator.openChat(adv.adviserId?.toString(), adv.adviserName)
                }
            }
            val rlCallPhone: RelativeLayout = helper.getView<RelativeLayout>(IdRes.rl_call_phone)
            rlCallPhone.setOnClickListener(View.OnClickListener {
                if (adv != null) {
                    val adviserTel = adv.adviserTel
                    if (adviserTel != null) {
                        callPhone(adviserTel)
                    }
                }
            })
        }
    }

    /**
     * Uses request code 100, and 101 for the ask-again rationale. Login is checked only after the
     * permission is granted. The privacy-number request pairs the current user's mobile (telA,
     * omitted when there is no user info) with the given phone (telB). A null mobile on the
     * current user throws at !!.
     */
    private fun callPhone(phone: String) {
        requestPermissions(this.getString(StringResources.rationale_call), 100,
            arrayOf<String>("android.permission.CALL_PHONE"),
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(successPers: List<String>?) {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }

                    val params: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                    val currentUser: UserInfo? = AppUtils.getUserInfo()
                    if (currentUser != null) {
                        params.put("telA", currentUser.mobile!!)
                    }
                    params.put("telB", phone)
                    // Stored before the request so that onPrivacyNumber can dial this number if no
                    // middle number comes back.
                    targetTel = phone
                    params.put("cityCode", AppUtils.getCityAdCode())
                    params.put("infoId", "${storeId}")
                    params.put("infoType", 2)
                    params.put("appType", 3)
                    presenter?.loadPrivacyNumber(params as HashMap<String, Any>)
                }

                override fun onPermissionsResult(
                    successPers: List<String>?,
                    failedPers: List<String>?,
                    needRationale: Boolean?
                ) {
                    // needRationale must be non-null here; only a true value opens the settings
                    // dialog.
                    if (needRationale!!) {
                        showSettingsDialog(
                            this@MallDetailsActivity.getString(StringResources.rationale_ask_again_call),
                            101
                        )
                    }
                }
            })
    }

    /**
     * A non-empty middleNumber is shown in the privacy-number dialog. A null or empty one falls
     * back to dialing the requested phone directly.
     */
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo?>?) {
        if (resp?.isSuccessful!!) {
            val info: PrivacyNumberInfo? = resp?.result

            val middleNumber: String? = info?.middleNumber
            if (!TextUtils.isEmpty(middleNumber) && !middleNumber.equals("")) {
                PopupHelper.showCallPhonePopup(this, middleNumber)
            } else {
                AppUtils.dialPhone(targetTel, this)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onUploadResult(resp: PlzResp<String?>?) {
        // Shows the result text on success and the message on failure.
        if (resp?.isSuccessful!!) {
            showShortToast(resp?.result)
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onStart() {
        // Runs on every start, paired with the removal in onStop, so the watcher is not kept while
        // the activity is stopped.
        super.onStart()
        initImChat()
    }

    override fun onStop() {
        super.onStop()
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
    }

    override fun onMallNewsPageLoaded(resp: PlzResp<PlzPageResp<MallNews?>?>?) {
        // Rows replace the adapter contents. Null rows leave the current news in place.
        if (resp?.isSuccessful!!) {
            val list: MutableList<MallNews?>? = resp?.result?.rows
            if (list != null) {
                newsAdapter?.setList(list)
                newsAdapter?.notifyDataSetChanged()
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onSubmitResult(url: PlzResp<String?>?) {
        // Loads the returned URL into the card's code image at half size. Success and failure both
        // call updateShareImage, and a failure uses the share mini icon, so the card is captured
        // only after the image load resolves.
        if (url?.isSuccessful!!) {
            Glide.with(applicationContext)
                .load(url?.result)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(DrawableResources.picture_image_placeholder)).into(object :
                    SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        qrCodeImage?.setImageDrawable(resource)
                        updateShareImage()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        qrCodeImage?.setImageDrawable(context.getDrawable(DrawableResources.icon_share_mini))
                        updateShareImage()
                    }
                })
        } else {
            showShortToast(url?.message)
        }
    }

    /**
     * Each news row shows the title, the content and only the first media url as its image, for
     * example urls[0] of two. A row with no urls hides the image.
     */
    private inner class MallNewsAdapter2(layoutResId: Int, data: MutableList<MallNews?>?) :
        BaseQuickAdapter<MallNews?, BaseViewHolder>(
            layoutResId,
            data
        ) {
        override fun convert(helper: BaseViewHolder, news: MallNews?) {
            helper.setText(
                IdRes.adapter_investmentnews_title,
                news?.title
            )
            helper.setText(
                IdRes.adapter_investmentnews_description,
                news?.content
            )
            val imageView: ImageView = helper.itemView
                .findViewById<ImageView>(IdRes.adapter_investmentnews_image)
            val list: List<MediaUrlModel>? = news?.urls
            if (list != null && !list.isEmpty()) {
                imageView.visibility = View.VISIBLE
                // The image is sized with the grid item size before loading.
                ViewUtils.setGridItemSize(context, imageView)
                ImageLoader.loadPlain(
                    this@MallDetailsActivity,
                    list[0].url,
                    imageView
                )
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView is told about resume and pause so it follows the activity's lifecycle.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * Releases the map, the geocoder and the share manager together with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        geoCoder?.destroy()
        if (shareManager != null) {
            shareManager?.release()
        }
    }

    // 缓存已查找过的视图，避免重复 findViewById
    fun findCachedViewById(id: Int): View? {
        // The first lookup of an id calls findViewById and stores the result, and later lookups
        // return the stored view. A null result is stored too, but get returns null for it, so
        // missing ids are searched again. Only the activity's content is searched; share-card
        // views such as its labelViews are found through shareView instead.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var value: View? = viewCache!!.get(id)
        if (value == null) {
            value = findViewById<View>(id)
            viewCache!!.put(id, value)
        }
        return value
    }

}
