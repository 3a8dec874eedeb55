/*
 * Shows one office-building listing and lets the user browse its media, follow it, share it, call
 * or chat with the poster, and open similar listings. initView sets up the list, the map and the
 * geocoder, then asks the presenter for the detail and the follow state; the presenter answers
 * through the MPlzDetailView callbacks, and showOfficeInfo fills every view and starts the
 * cover-bitmap load and the recommendation request. The officeInfo field, set when the detail
 * arrives, is read by nearly every click handler, and mediaUrls holds the banner entries with any
 * video first. The poster share runs as a chain: buildShareView loads a preview, shareMiniProgram
 * asks for a QR code, onSubmitResult loads it and shareScreenshot captures and sends the poster.
 */
package com.gardavia.module_home.ui.activity.office

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import app.cache.CfgDataCache
import app.cache.RegionCache
import app.constant.RoutePaths
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.ColorUtil
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.ViewUtils
import app.res2.ColorRes
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.res2.StringResources
import app.presenter.PlzRequest
import app.callback.MPlzDetailView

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
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.gardavia.module_base.adapter.MatchingAdapter
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.adapter.OfficeAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.stx.xhb.androidx.XBanner
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

import kotlinx.android.synthetic.main.activity_office_detail.*

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

/**
 * @Description: 商务楼宇详情页
 */
class OfficeDetailsActivity : BaseHomeMvpActivity<PlzRequest?>(), MPlzDetailView,
    ShareManager.ShareListener, ConversationManagerKit.MessageUnreadWatcher {

    /**
     * When true, loadOfficeDetail adds cntType 0 to the request args; it is read only when that
     * request is built.
     */
    var countEnabled: Boolean = false
    /**
     * Listing id. initView stops early when it is null, so the adapter, the map and both requests
     * are never set up. The share path dereferences it with !!.
     */
    var infoId: String? = null

    private var mapView: MapView? = null
    private var baiduMap: BaiduMap? = null
    /**
     * Set only by the reverse-geocode listener, and only when the result reports NO_ERROR.
     */
    private var address: String? = null
    private var geoCoder: GeoCoder? = null
    /**
     * Type config from CfgDataCache. showOfficeInfo matches its ids against the listing's
     * storeType id, or against officeType, to choose the type name.
     */
    private var configTypes: List<CfgData>? = null
    private var matchingAdapter: MatchingAdapter? = null
    private var officeAdapter: OfficeAdapter? = null
    /**
     * Created empty in initViews and passed to OfficeAdapter. The item-click handler reads it by
     * adapter position.
     */
    private var listInfos: MutableList<MPlzListInfo>? = null
    /**
     * Nothing in this class changes it, so the recommendation request always asks for page 1 with
     * a page size of 10.
     */
    private var pageNo = 1
    /**
     * True when the detail reports a video. In that case mediaUrls[0] is the video entry, and
     * photo numbering in the banner and viewer is shifted by one.
     */
    private var hasVideo = true
    /**
     * Number of photo entries in the banner. With a video and 4 photos, mediaUrls has 5 entries
     * and bannerCount is 4.
     */
    private var bannerCount = 0

    /**
     * Set at the start of showOfficeInfo. Click handlers read it, and most return early while it
     * is still null.
     */
    private var officeInfo: MPlzInfo? = null

    /**
     * Poster layout, inflated once in buildShareView and reused on later shares. qrCodeView is
     * looked up again each time and later receives the QR image.
     */
    private var shareView: View? = null
    private var qrCodeView: RoundedImageView? = null

    private var shareHelper: ShareManager? = null
    private var followed = false
    /**
     * Pattern with no fraction digits, so areas are rounded to whole numbers: 120.6 becomes "121"
     * and 85.4 becomes "85".
     */
    private val decimalFormat = DecimalFormat("###")
    /**
     * Holds the first listing photo loaded as a 150x150 bitmap, not a QR code. It is the thumbnail
     * for the WeChat mini-program share, and showShareDialog will not open without it.
     */
    private var qrBitmap: Bitmap? = null
    private var reportView: TextView? = null
    /**
     * Toggled by tvDescExpand after each tap. It decides whether the next tap limits the
     * description to two lines or removes the limit.
     */
    private var descExpanded = false
    private var videoUrl: String? = null
    /**
     * Banner data source. When a video exists, a type-100 entry is added first in showOfficeInfo,
     * and initBanner then appends the photo entries.
     */
    private val mediaUrls: MutableList<MediaUrlModel> = ArrayList()
    private var tabType = 0 // 0:视频 1:图片

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_office_detail
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(IdRes.toolbar, false)
    }

    override fun initInjection() {
        createActivityComponent().injectOfficeDetails(this)
    }

    /**
     * initViews must run first, because it creates listInfos and finds mapView, which the lines
     * below use. If infoId is null, nothing after the guard runs, and later code meets null
     * adapter, map and geocoder fields through safe calls.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        shareHelper = ShareManager.getInstance(this, this)

        if (infoId == null) return

        mFeatureRecyclerView.layoutManager = LinearLayoutManager(context)
        mFeatureRecyclerView.isNestedScrollingEnabled = false
        // Cast to a list with nullable elements to fit the adapter's constructor type; the list
        // object is the same one.
        officeAdapter = OfficeAdapter((listInfos as MutableList<MPlzListInfo?>?))
        officeAdapter?.setDisplayType(2)
        mFeatureRecyclerView.adapter = officeAdapter

        // Map settings here are applied again in initMap once the detail arrives.
        baiduMap = mapView?.map
        baiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap?.isMyLocationEnabled = true
        baiduMap?.isTrafficEnabled = true

        geoCoder = GeoCoder.newInstance()
        // Only reverse results are handled; forward geocode results are ignored. A reverse result
        // that reports an error leaves address unchanged.
        geoCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {}
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                Log.i("位置", "得到位置$result")
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    address = result.address
                    Log.i("位置", "得到位置$address")
                }
            }
        })

        // Both requests go out together, so their callbacks can arrive in either order.
        // onUpdateResult sets the follow icon on its own, separately from the detail.
        loadOfficeDetail()
        requestCollectState()
    }

    /**
     * MapView, GeoCoder and ShareManager each hold native or SDK resources, so each is released
     * when the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        geoCoder?.destroy()
        shareHelper?.release()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * The unread watcher is added in onStart and removed in onStop, so the badge updates only
     * while the page is visible.
     */
    override fun onStart() {
        super.onStart()
        registerUnreadWatcher()
    }

    override fun onStop() {
        super.onStop()
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
    }

    /**
     * A positive count shows the badge with the number; zero or any negative value hides it.
     */
    override fun updateUnread(count: Int) {
        if (count > 0) {
            unreadCountText.visibility = View.VISIBLE
            unreadCountText.text = count.toString()
        } else {
            unreadCountText.visibility = View.GONE
        }
    }

    /**
     * Wires all listeners. The officeAdapter listener is attached only if initView created the
     * adapter, which needs a non-null infoId.
     */
    override fun initData2() {
        // At offset 0 (fully expanded) the toolbar is transparent with white icons. Otherwise the
        // toolbar is blended toward white by |offset| / totalScrollRange; for example, offset -150
        // with a range of 300 gives 0.5. The follow icon always reflects the followed flag.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (verticalOffset == 0) {
                initImmersionBarWithTitleAndFont(IdRes.toolbar, false)
                toolbar.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
                iv_back_view.setImageResource(DrawableResources.icon_back_white)
                if (followed) {
                    iv_follow.setImageResource(DrawableResources.ic_collect_yes)
                } else {
                    iv_follow.setImageResource(DrawableResources.ic_collect_w)
                }
                iv_share.setImageResource(DrawableResources.ic_share_white)
                iv_msg.setImageResource(DrawableResources.ic_msg_w)
                tv_toolbar_line.visibility = View.GONE
            } else {
                tv_toolbar_line.visibility = View.GONE
                toolbar.setBackgroundColor(
                    ColorUtil.blendColor(
                        ContextCompat.getColor(context, ColorRes.white),
                        abs(verticalOffset * 1.0f / appbarLayout.totalScrollRange)
                    )
                )
                // Icon bands: |offset| 81..199 gives gray icons with dark status-bar text, and
                // over 200 gives black icons. Offsets 1..80 and exactly 200 keep whichever icons
                // were set last.
                if (abs(verticalOffset) in 81..199) {
                    initImmersionBarWithTitleAndFont(IdRes.toolbar, true)
                    iv_back_view.setImageResource(DrawableResources.icon_back_gray_draw)
                    if (followed) {
                        iv_follow.setImageResource(DrawableResources.ic_collect_yes)
                    } else {
                        iv_follow.setImageResource(DrawableResources.ic_follow_gray)
                    }
                    iv_share.setImageResource(DrawableResources.ic_share_gray)
                    iv_msg.setImageResource(DrawableResources.ic_msg_gray)
                }
                if (abs(verticalOffset) > 200) {
                    iv_back_view.setImageResource(DrawableResources.icon_back_black)
                    if (followed) {
                        iv_follow.setImageResource(DrawableResources.ic_collect_yes)
                    } else {
                        iv_follow.setImageResource(DrawableResources.ic_collection)
                    }
                    iv_share.setImageResource(DrawableResources.investmentdetails_share)
                    iv_msg.setImageResource(DrawableResources.investmentdetails_message)
                }
            }
        })

        // When descExpanded is false, the tap limits the text to two lines with an end ellipsis
        // and shows the down arrow. When it is true, the tap lifts the limit and shows the up
        // arrow. The flag is flipped afterwards.
        tvDescExpand.setOnClickListener {
            if (!descExpanded) {
                tvContentDesc.ellipsize = TextUtils.TruncateAt.END
                tvContentDesc.setLines(2)
                tvContentDesc.maxLines = 2
                tvContentDesc.requestLayout()
                tvDescExpand.setText("展开全部")
                tvDescExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.down_arrow,
                    0
                )
            } else {
                tvContentDesc.ellipsize = null
                tvContentDesc.isSingleLine = false
                tvContentDesc.requestLayout()
                tvDescExpand.setText("收起")
                tvDescExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    DrawableResources.up_arrow,
                    0
                )
            }
            descExpanded = !descExpanded
        }

        // Opens another office detail using the id of the listInfos entry at the tapped position.
        officeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (listInfos != null) {
                val data = listInfos?.get(position)
                RouteNavigator.openOfficeDetails(data?.id, false)
            }
        }

        iv_back_view.setOnClickListener {
            finish()
        }

        // 分享按钮
        iv_share.setOnClickListener {
            // isFastClick debounces repeated taps, so one quick double tap does not open two
            // dialogs or send two follow toggles.
            if (ViewUtils.isFastClick()) return@setOnClickListener
            showShareDialog()
        }

        // 收藏
        iv_follow.setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            collectOffice()
        }

        iv_msg.setOnClickListener { }

        // Starts the player only when showOfficeInfo stored a non-empty video URL.
        ivHasVideo.setOnClickListener {
            if (!TextUtils.isEmpty(videoUrl)) {
                RouteNavigator.openVideoPlayer(videoUrl)
            }
        }

        ivUserChat.setOnClickListener { openChat() }

        ivUserPhone.setOnClickListener { callPhone() }

        // Before the detail loads, officeInfo?.id.toString() produces the text "null", which
        // becomes the report id.
        reportView?.setOnClickListener { RouteNavigator.openReport(officeInfo?.id.toString(), "REPORT_FROM_OFFICE_BUILDING", officeInfo?.userId) }

        bottom_app_message.setOnClickListener { openChat() }

        bottom_app_phone.setOnClickListener { callPhone() }

        civUserAvatar.setOnClickListener { openUserProfile() }

        llShopUserInfo.setOnClickListener { openUserProfile() }

        tvOfficeChatDetail.setOnClickListener { openChat() }

        tvOfficeChatDetail2.setOnClickListener { openChat() }

        bottom_app_avatar.setOnClickListener { openUserProfile() }

        ll_broke_user.setOnClickListener { openUserProfile() }

        // Both media tab buttons only set tabType; switchMediaTab then moves the banner and
        // restyles the tabs.
        tvChangeVideo.setOnClickListener {
            tabType = 0
            switchMediaTab()
        }

        tvChangeImg.setOnClickListener {
            tabType = 1
            switchMediaTab()
        }

        // Opens the surrounding-area page with the listing's coordinates and officeName. The
        // map-click path passes title instead of officeName.
        tvOfficeAddress.setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            val info = officeInfo ?: return@setOnClickListener
            RouteNavigator.openAroundMall(info.latitude, info.longitude, officeInfo?.officeName, officeInfo?.regionId, officeInfo?.streetId, officeInfo?.address)
        }
    }

    /**
     * Must run before showOfficeInfo, because configTypes is needed for the type name. The second
     * cache lookup's result is not stored.
     */
    private fun initViews() {
        listInfos = ArrayList()
        val scrollView = findViewById<NestedScrollView>(IdRes.mOfficeNestedScrollView)
        reportView = findViewById(IdRes.tv_go_report)
        mapView = findViewById(IdRes.mOfficeMapView)
        configTypes = CfgDataCache.getCfgDataList("cfg.bz.office.type")
        CfgDataCache.getCfgDataList("cfg.bz.office.matching")
    }

    /**
     * args carries cntType only when countEnabled is set. query carries the fixed infoType 3,
     * source 2 and adType 0, plus the id when known. The reply arrives in onDetailLoaded or
     * showError.
     */
    private fun loadOfficeDetail() {
        val args = HashMap<String, Any>()
        if (countEnabled) {
            args["cntType"] = 0
        }
        val query = HashMap<String, Any>()
        query["infoType"] = 3
        query["source"] = 2
        query["adType"] = 0
        if (infoId != null) {
            query["id"] = infoId!!
        }
        presenter?.getPlzDetail(args, query)
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }

    /**
     * resp!! throws on a null response. A successful reply with a null result changes nothing; a
     * failed reply shows its message.
     */
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        if (resp!!.isSuccessful) {
            val info = resp.result
            if (info != null) {
                showOfficeInfo(info)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOfficeInfo(info: MPlzInfo) {
        // Stored first, because initBanner, initMap, loadCoverImage and every click handler read
        // the field rather than the parameter.
        officeInfo = info
        // With a video, the video tab is highlighted, the photo counter is hidden, and a type-100
        // entry is added to mediaUrls. It is added before initBanner appends the photos, so it
        // sits at index 0.
        if (info.isHasVideo) {
            videoUrl = info.storeVideo
            hasVideo = true
            ivHasVideo.visibility = View.VISIBLE
            findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.GONE
            tvChangeVideo.visibility = View.VISIBLE
            tvChangeImg.visibility = View.VISIBLE
            tvChangeVideo.setBackgroundResource(DrawableResources.tv_video_img_bg)
            tvChangeImg.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
            videoUrl?.let { MediaUrlModel(100, it) }?.let { mediaUrls.add(it) }
        } else {
            hasVideo = false
            ivHasVideo.visibility = View.GONE
            findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.VISIBLE
            tvChangeVideo.visibility = View.GONE
            tvChangeImg.visibility = View.VISIBLE
            tvChangeImg.setBackgroundResource(DrawableResources.tv_video_img_bg)
            tvChangeVideo.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
        }
        // Must follow the video branch so the video entry precedes the photos and bannerCount
        // subtracts it correctly.
        initBanner(officeInfo)
        tvOfficeTitle.text = info.title // 标题
        // storeType id is tried first, and only when its text is all digits. If no config id
        // matches, officeType is tried instead. The loops do not break, so with duplicate ids the
        // last match wins. For example, a storeType id of 5 and a config entry with id 5 show that
        // entry's name.
        val typeId = info.storeType?.id
        var typeResolved = false
        if (typeId != null && AppUtils.isAllDigits(typeId.toString())) {
            if (configTypes != null && configTypes!!.isNotEmpty()) {
                for (typeItem in configTypes!!) {
                    if (typeItem.id == typeId.toLong()) {
                        tvShopType.text = typeItem.name
                        tvOfficeType.text = typeItem.name
                        typeResolved = true
                    }
                }
            }
        }
        if (!typeResolved) {
            val typeEnum = info.officeType
            if (typeEnum != null && configTypes != null && configTypes!!.isNotEmpty()) {
                for (typeItem in configTypes!!) {
                    if (typeItem.id.toLong() == typeEnum.toLong()) {
                        tvShopType.text = typeItem.name
                        tvOfficeType.text = typeItem.name
                    }
                }
            }
        }
        val label = info.label // 标签
        // Labels are split on commas and at most the first three are shown: "a,b,c,d" shows a, b
        // and c.
        if (!TextUtils.isEmpty(label)) {
            officeLabelViews.visibility = View.VISIBLE
            val list = label?.split(",")
            if (list != null && list.size > 3) {
                officeLabelViews.setLabels(list.subList(0, 3))
            } else if (list != null) {
                officeLabelViews.setLabels(list)
            }
        } else {
            officeLabelViews.visibility = View.GONE
        }

        tvUpdateTime.text = "更新时间：" + info.createdTime

        val officeRent = info.rentMonth
        val officeArea = info.area
        // Daily rent per square metre comes from AppUtils.calcDailyRent, using the monthly rent
        // and the area.
        tvDayRent.text = AppUtils.calcDailyRent(officeRent, officeArea) + "元/㎡/天"

        // A non-empty area is parsed as a double and rounded by decimalFormat. When area is empty,
        // totalArea is shown as it is.
        if (!TextUtils.isEmpty(info.area)) { // 面积
            tvOfficeArea.text = decimalFormat.format(officeInfo?.area?.toDouble()) + "㎡"
            Unit.toString()
        } else {
            tvOfficeArea.text = officeInfo?.totalArea + "㎡"
        }

        tvMonthRent.text = AppUtils.formatMoneyWithUnit(info.rentMonth) + "/月" // 租金

        tvOfficeAddress.text = info.address // 地址
        // Payment terms are built from depositMonth and paymentMonth, so deposit 1 and payment 3
        // read as 押1付3.
        tvPayMode.text = "押" + info.depositMonth + "付" + info.paymentMonth // 付款方式

        tvTotalFloor.text = info.totalFloor.toString() + "层"
        tvRentFloor.text = info.floor.toString() + "层"
        if (info.floorHeight != null) {
            tvFloorHeight.text = AppUtils.formatNumberOrZero(info.floorHeight) + "m"
        }
        // Only registType 1 counts as registrable; any other value, including null, shows the
        // other text.
        if (info.registType == 1) {
            tvIsRegist.text = "可注册"
        } else {
            tvIsRegist.text = "不可注册"
        }
        // A freeRentMonth of 0 shows 无; any other value is shown followed by 个月.
        if (info.freeRentMonth == 0) {
            tvRentFree.text = "无"
        } else {
            tvRentFree.text = info.freeRentMonth.toString() + "个月"
        }

        if (info.propertyFee != null) {
            tvOfficeProprety.text = AppUtils.formatNumberOrZero(info.propertyFee)
        }

        // facadeType 1 and 2 map to their own texts; every other value, including null, falls into
        // the last branch.
        when (info.facadeType) {
            1 -> tvDecoration.text = "毛坯"
            2 -> tvDecoration.text = "简装"
            else -> tvDecoration.text = "精装"
        }

        if (info.splitType == 1) tvSegment.text = "可分割" else tvSegment.text = "不可分割"
        tvWorkNumber.text = info.workNumber.toString() + "个" // 工位数
        // 描述
        var content = AppUtils.toHtmlText(info.content).toString()
        content += "\n\n" + getString(StringResources.contact_notice)
        tvContentDesc.text = content

        // The avatar and nickname fill both the header and the bottom bar. userType 1 is labelled
        // 个人 (individual), and every other value 经纪人 (agent).
        if (officeInfo!!.userInfo != null) {
            ImageLoader.loadAvatar(
                context,
                officeInfo!!.userInfo!!.avatar,
                civUserAvatar
            )
            tvUsername.text = officeInfo!!.userInfo!!.nickName + ""
            ImageLoader.loadAvatar(
                context,
                officeInfo!!.userInfo!!.avatar,
                bottom_app_avatar
            )
            tv_broker_name_no.text = officeInfo!!.userInfo!!.nickName + ""
            if (officeInfo!!.userInfo != null && officeInfo!!.userInfo!!.userType == 1) {
                tvUsernameCompany.text = "个人"
                tv_broker_title_no.text = "个人"
            } else {
                tvUsernameCompany.text = "经纪人"
                tv_broker_title_no.text = "经纪人"
            }
        }
        // The facility grid has five columns and is built only when the listing provides
        // hardwareMatchs.
        if (officeInfo?.hardwareMatchs != null) {
            mMatingRecyclerView.layoutManager = GridLayoutManager(context, 5)
            mMatingRecyclerView.isNestedScrollingEnabled = false
            matchingAdapter =
                MatchingAdapter(LayoutRes2.adapter_matching, officeInfo?.hardwareMatchs)
            matchingAdapter?.setImageMode(1)
            mMatingRecyclerView.adapter = matchingAdapter
        }
        // Shows the region and street names joined, the region name alone when the street is
        // missing, or officeName when the region lookup fails.
        val region =
            RegionCache.findRegionParent(
                officeInfo!!.regionId,
                officeInfo!!.streetId
            )
        if (region != null) {
            if (region.regionInfo != null) {
                if (region.streetInfo != null) {
                    tvOfficeRegionName.text = region.regionInfo!!.name + region.streetInfo!!.name
                } else {
                    tvOfficeRegionName.text = region.regionInfo!!.name
                }
            } else {
                tvOfficeRegionName.text = officeInfo!!.officeName
            }
        } else {
            tvOfficeRegionName.text = officeInfo!!.officeName
        }
        tvOfficeRegionAddress.text = officeInfo?.address
        // initMap and loadCoverImage both read officeInfo, which is why they run after it is set.
        initMap()

        loadCoverImage()
        loadFeatureList()
    }

    /**
     * Called only from showOfficeInfo, so officeInfo is set here. The map is centred on the
     * listing at zoom 18 with a landmark marker, and a map tap opens the surrounding-area page.
     */
    private fun initMap() {
        val officeLatLng = if (officeInfo != null) {
            LatLng(officeInfo!!.latitude, officeInfo!!.longitude)
        } else null
        val update =
            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(officeLatLng).zoom(18f).build())
        baiduMap?.setMapStatus(update)
        baiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap?.isMyLocationEnabled = true
        baiduMap?.isTrafficEnabled = true
        val landmarkIcon = BitmapDescriptorFactory.fromResource(DrawableResources.investmentdetails_landmark)
        val markerOptions = MarkerOptions()
            .position(officeLatLng)
            .icon(landmarkIcon)
            .draggable(true)
            .flat(true)
        baiduMap?.addOverlay(markerOptions)
        baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                if (ViewUtils.isFastClick()) return
                val info = officeInfo ?: return
                RouteNavigator.openAroundMall(info.latitude, info.longitude, officeInfo?.title, officeInfo?.regionId, officeInfo?.streetId, officeInfo?.address)
            }

            override fun onMapPoiClick(mapPoi: MapPoi?) {}
        })
    }

    /**
     * 加载推荐列表
     */
    private fun loadFeatureList() {
        // params holds paging and sort fields. query holds fixed filters plus a FilterParam
        // carrying the current city code. The reply arrives in onListPageLoaded.
        val params = HashMap<String, Any>()
        params["pageNo"] = pageNo
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val query = HashMap<String, Any>()
        query["orderByColumn"] = "id"
        query["infoType"] = 3
        query["source"] = 2
        query["adType"] = 3
        query["param"] = FilterParam().apply { cityCode = AppUtils.getCityAdCode() }
        presenter?.getPlzList(params, query)
    }

    /**
     * The adapter list is replaced with the returned rows, and a footer view is added on each
     * successful reply. A successful reply with null rows changes nothing.
     */
    override fun onListPageLoaded(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        if (resp!!.isSuccessful) {
            val resultList = resp.result?.rows
            if (resultList != null) {
                officeAdapter?.setList(resultList)
                officeAdapter?.notifyDataSetChanged()
                val view = layoutInflater.inflate(LayoutRes2.item_constraint_footer, null)
                officeAdapter?.addFooterView(view)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Acts only when the poster's userType is 1; for other user types the reply is dropped. A
     * non-empty middle number opens the call popup. An empty one dials the poster's own mobile
     * directly.
     */
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (officeInfo?.userInfo != null && officeInfo?.userInfo?.userType == 1) {
            if (resp!!.isSuccessful) {
                val tel = resp.result?.middleNumber
                if (!TextUtils.isEmpty(tel) && tel != "") {
                    PopupHelper.showCallPhonePopup(this, tel)
                } else {
                    AppUtils.dialPhone(officeInfo?.userInfo?.mobile, this)
                }
            } else {
                showShortToast(resp.message)
            }
        }
    }

    /**
     * The result is loaded by Glide at half size as the QR image. Whether the load succeeds or
     * fails (failure shows a fallback icon), shareScreenshot runs next, so the poster is shared
     * either way.
     */
    override fun onSubmitResult(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            Glide.with(applicationContext)
                .load(resp.result)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(
                    RequestOptions().placeholder(
                        DrawableResources.picture_image_placeholder
                    )
                )
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        qrCodeView?.setImageDrawable(resource)
                        shareScreenshot()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        qrCodeView?.setImageDrawable(context.getDrawable(DrawableResources.icon_share_mini))
                        shareScreenshot()
                    }
                })
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * A result of "1" marks the listing as followed; any other value marks it unfollowed. The
     * scroll listener reads followed whenever it redraws the icon.
     */
    override fun onUpdateResult(resp: PlzResp<String>?) {
        if (resp!!.isStatusSuccess) {
            if (resp.result == "1") {
                followed = true
                iv_follow.setImageResource(DrawableResources.ic_collect_yes)
            } else {
                followed = false
                iv_follow.setImageResource(DrawableResources.ic_coll_white)
            }
        }
    }

    /**
     * On success the returned text is shown, and the follow state is queried again, so
     * onUpdateResult then refreshes the icon.
     */
    override fun onDeleteResult(resp: PlzResp<String>?) {
        if (resp!!.isStatusSuccess) {
            showShortToast(resp.result)
            requestCollectState()
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * A user who is not logged in is sent to login and nothing is sent. Otherwise the map carries
     * infoType 3, source 2, and the id and title when present.
     */
    private fun collectOffice() {
        if (!UserSession.getInstance().isLoggedIn()) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val map = HashMap<String, Any>()
        map["infoType"] = 3
        val id = officeInfo?.id
        if (null != id) {
            map["infoId"] = id
        }
        val title = officeInfo?.title
        if (null != title) {
            map["infoTitle"] = title
        }
        map["source"] = 2
        presenter?.toggleFollow(map)
    }

    @SuppressLint("SetTextI18n")
    private fun initBanner(info: MPlzInfo?) {
        val urls = info?.urls
        if (urls != null && urls.size > 0) {
            for (url in urls) {
                mediaUrls.add(url)
            }
        }
        // Example: a video plus 4 photos gives 5 entries and bannerCount 4; without a video, 4
        // photos give 4.
        bannerCount = if (hasVideo) mediaUrls.size - 1 else mediaUrls.size
        findViewById<TextView>(IdRes.tv_banner_indicator).text = "1/$bannerCount"
        mOfficeXBanner.setAutoPlayAble(mediaUrls.size > 1)
        mOfficeXBanner.setBannerData(mediaUrls as List<MediaUrlModel>?)
        mOfficeXBanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                val covers = (model as MediaUrlModel).xBannerUrl
                ImageLoader.loadPlain(
                    context,
                    covers,
                    view as ImageView
                )
            }
        })

        // With a video, a video entry (type 100 or a ".mp4" URL) plays. Any other entry opens the
        // viewer at position - 1, because the viewer list leaves out type-100 entries: position 3
        // opens photo index 2. Without a video, the position is used as it is.
        mOfficeXBanner.setOnItemClickListener { banner, model, view, position ->
            if (hasVideo) {
                val photoIndex = position - 1
                if (mediaUrls.size > 0) {
                    val mediaUrl = mediaUrls[position]
                    if (mediaUrl.mediaType == 100 || mediaUrl.url!!.endsWith(".mp4")) {
                        RouteNavigator.openVideoPlayer(mediaUrl.url)
                    } else {
                        openPhotoViewer(photoIndex)
                    }
                }
            } else {
                openPhotoViewer(position)
            }
        }

        mOfficeXBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                updateBannerIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    } // end of initBanner

    /**
     * A video page hides the counter and highlights the video tab; a photo page shows the counter.
     * With a leading video, position equals the 1-based photo number: position 2 of 4 photos shows
     * "2/4". Without a video, 1 is added.
     */
    private fun updateBannerIndicator(position: Int) {
        if (mediaUrls.size > 0) {
            val mediaUrl = mediaUrls[position]
            if (mediaUrl.mediaType == 100 || mediaUrl.url!!.endsWith(".mp4")) {
                findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.GONE
                ivHasVideo.visibility = View.VISIBLE
                tvChangeVideo.setBackgroundResource(DrawableResources.tv_video_img_bg)
                tvChangeImg.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
            } else {
                tvChangeVideo.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
                tvChangeImg.setBackgroundResource(DrawableResources.tv_video_img_bg)
                findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.VISIBLE
                ivHasVideo.visibility = View.GONE
                var indicatorPos = position
                if (!hasVideo) indicatorPos = position + 1
                findViewById<TextView>(IdRes.tv_banner_indicator).text = indicatorPos.toString() + "/" + bannerCount
            }
        }
    }

    /**
     * The viewer gets only the non-video URLs, with a null URL replaced by an empty string, so
     * index must use that list's numbering.
     */
    private fun openPhotoViewer(index: Int) {
        val photos = ArrayList<String>()
        for (item in mediaUrls) {
            if (item.mediaType != 100) photos.add(item.url ?: "")
        }
        PhotoViewPagerActivity.start(context, photos, index, "FROM_SHOP")
    }

    /**
     * Tab 0 goes to page 0, which holds the video. Tab 1 goes to page 1 when a video leads and to
     * page 0 otherwise, so it always lands on the first photo.
     */
    private fun switchMediaTab() {
        if (tabType == 0) {
            findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.GONE
            ivHasVideo.visibility = View.VISIBLE
            tvChangeVideo.setBackgroundResource(DrawableResources.tv_video_img_bg)
            tvChangeImg.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
            mOfficeXBanner.setBannerCurrentItem(0, true)
        } else {
            tvChangeVideo.setBackgroundColor(ContextCompat.getColor(context, ColorRes.transparent))
            tvChangeImg.setBackgroundResource(DrawableResources.tv_video_img_bg)
            findViewById<TextView>(IdRes.tv_banner_indicator).visibility = View.VISIBLE
            ivHasVideo.visibility = View.GONE
            if (hasVideo) {
                mOfficeXBanner.setBannerCurrentItem(1, true)
            } else {
                mOfficeXBanner.setBannerCurrentItem(0, true)
            }
        }
    }

    /**
     * Asynchronous: qrBitmap is filled later, when Glide delivers the bitmap. A listing with no
     * URLs leaves it null.
     */
    private fun loadCoverImage() {
        val urls = officeInfo?.urls
        if (urls != null && urls.size > 0) {
            GlideHelper.getGlideRequests(context)
                .asBitmap()
                .override(
                    150, 150
                )
                .load(officeInfo?.urls!![0].url)
                .apply(RequestOptions())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        qrBitmap = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * When the bitmap is missing or recycled, a load is started; if it has not delivered by the
     * check below, the method returns without a popup and the user must tap again. A listing
     * without photos never gets a bitmap, so this dialog never opens for it.
     */
    private fun showShareDialog() {
        if (qrBitmap == null) {
            loadCoverImage()
        } else if (qrBitmap!!.isRecycled) {
            loadCoverImage()
        }
        if (qrBitmap == null || qrBitmap!!.isRecycled) {
            return
        }
        // QQ shares a web page. WeChat shares the mini-program page with qrBitmap as its
        // thumbnail. The friends option starts the poster chain in buildShareView.
        PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
            override fun onQqClick(view: View?, popup: CommonPopupWindow?) {
                shareHelper?.shareWebpageToQQ(this@OfficeDetailsActivity, officeInfo?.title, "http://m.listing.example/", officeInfo?.address, 0)
                popup?.dismiss()
            }

            override fun onWeChatClick(view: View?, popup: CommonPopupWindow?) {
                shareHelper?.shareMiniProgram(RoutePaths.buildingsDetailsIdUrl + infoId, "http://m.listing.example/", officeInfo?.title, qrBitmap, officeInfo?.address, 0)
                popup?.dismiss()
            }

            override fun onFriendsClick(view: View?, popup: CommonPopupWindow?) {
                buildShareView()
                popup?.dismiss()
            }
        })
    }

    /**
     * 分享获取小程序二维码
     */
    private fun shareMiniProgram() {
        // The scene value is the listing id (!! throws if infoId is null). The QR image comes back
        // through onSubmitResult, which ends the chain in shareScreenshot.
        val map = HashMap<String, Any>()
        map["scene"] = infoId!!
        map["page"] = RoutePaths.buildingsDetailsPagePath
        presenter?.loadMiniQrCode(map)
    }

    private fun shareScreenshot() {
        // bitmap is dereferenced with !! below, so a null capture or a null shareHelper throws here
        // instead of sharing.
        var bitmap = shareHelper?.captureView(shareView, ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context))
        // Any other screen size is stretched to exactly 720x1280 without keeping the aspect ratio;
        // a 1080x2340 capture, for example, is resized to 720x1280.
        if (ViewUtils.getScreenWidth(context) != 720 || ViewUtils.getScreenHeight(context) != 1280) {
            bitmap = Bitmap.createScaledBitmap(bitmap!!, 720, 1280, true)
        } else {
            bitmap!!
        }
        shareHelper?.shareImageToWeChat(bitmap, 1)
    }

    /**
     * Fills the poster, then loads the preview image; either outcome calls shareMiniProgram to
     * continue the share chain. When officeInfo is null the poster is left empty and the chain
     * stops here.
     */
    private fun buildShareView() {
        if (shareView == null) {
            shareView = layoutInflater.inflate(LayoutRes2.layout_custom_share, null)
        }
        qrCodeView = shareView!!.findViewById(IdRes.iv_qr_code)
        val previewView = shareView!!.findViewById<RoundedImageView>(IdRes.iv_preview)
        val titleView = shareView!!.findViewById<TextView>(IdRes.tv_title)
        val labelViews = shareView!!.findViewById<LabelsView>(IdRes.labelViews)
        val rentMoneyName = shareView!!.findViewById<TextView>(IdRes.tv_rent_money_name)
        val areaName = shareView!!.findViewById<TextView>(IdRes.tv_area_name)
        val floorName = shareView!!.findViewById<TextView>(IdRes.tv_floor_name)
        val rentMoney = shareView!!.findViewById<TextView>(IdRes.tv_rent_money)
        val area = shareView!!.findViewById<TextView>(IdRes.tv_area)
        val floor = shareView!!.findViewById<TextView>(IdRes.tv_floor)
        if (null != officeInfo) {
            titleView.text = officeInfo!!.title
            val officeRent = officeInfo!!.rentMonth
            val officeArea = officeInfo!!.area
            // Uses the same calcDailyRent result as the detail page, with a different unit suffix.
            rentMoney.text = AppUtils.calcDailyRent(officeRent, officeArea) + "元/㎡/日起"
            val currArea = officeInfo!!.area
            if (currArea != null && area != null) {
                area.text = decimalFormat.format(currArea.toDouble()) + "㎡"
            }
            floor.text = officeInfo!!.floor
            if (!TextUtils.isEmpty(officeInfo!!.label)) { // 标签
                labelViews.visibility = View.VISIBLE
                val label = officeInfo!!.label?.split(",")
                if (label != null && label.size > 3) {
                    labelViews.setLabels(label.subList(0, 3))
                } else if (label != null) {
                    labelViews.setLabels(label)
                }
            } else {
                labelViews.visibility = View.GONE
            }
            // Uses the first photo URL, or an empty string when the list is null or empty, which
            // makes Glide take the failure path with the logo.
            val urls = if (officeInfo!!.urls == null) {
                ""
            } else if (officeInfo!!.urls!!.size > 0) {
                officeInfo!!.urls!![0]?.url
            } else {
                ""
            }
            Glide.with(applicationContext)
                .load(urls)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(DrawableResources.picture_image_placeholder))
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        previewView?.setImageDrawable(resource)
                        shareMiniProgram()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        previewView?.setImageDrawable(context.getDrawable(DrawableResources.icon_big_logo))
                        previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                        shareMiniProgram()
                    }
                })
        }
    }

    /**
     * Share outcomes reported by ShareManager are not acted on.
     */
    override fun onCancel() {}
    override fun onComplete(value: Any?) {}
    override fun onError(errMsg: String?) {}

    /**
     * 查询收藏
     */
    private fun requestCollectState() {
        // Only a logged-in user's follow state is queried; the id is added when known. The reply
        // updates the icon in onUpdateResult.
        if (UserSession.getInstance().isLoggedIn()) {
            val map = HashMap<String, Any>()
            if (null != infoId) {
                map["infoId"] = infoId!!
            }
            presenter?.checkFollowing(map)
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone() {
        // Requests CALL_PHONE with request code 100. When the user has chosen never to be asked
        // again, a settings dialog opens with code 101. After the permission is granted, a user
        // who is not logged in is sent to login; otherwise a privacy number is requested.
        requestPermissions(
            getString(StringResources.rationale_call),
            100,
            arrayOf(Manifest.permission.CALL_PHONE),
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsResult(
                    deniedList: List<String>?,
                    deniedForeverList: List<String>?,
                    neverAskAgain: Boolean?
                ) {
                    if (neverAskAgain!!) {
                        showSettingsDialog(
                            getString(StringResources.rationale_ask_again_call), 101
                        )
                    }
                }

                override fun onPermissionsGranted(grantedList: List<String>?) {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    val map = HashMap<String, Any>()
                    val userInfo = AppUtils.getUserInfo()
                    if (userInfo != null) {
                        map["telA"] = userInfo.mobile!!
                    }
                    // telB is required: nothing is requested for a listing with no user mobile.
                    // telA is sent only when a logged-in user record exists.
                    val telB = officeInfo?.userInfo?.mobile ?: return
                    map["telB"] = telB
                    map["cityCode"] = AppUtils.getCityAdCode()
                    map["infoId"] = infoId + ""
                    map["infoType"] = 3
                    map["appType"] = 3
                    presenter?.getPrivacyNumber(map)
                }
            })
    }

    /**
     * 打开聊天页面
     */
    private fun openChat() {
        // Debounced, and does nothing until the poster's userId is known. The chat opens with a
        // custom message built from the listing with category 8.
        if (ViewUtils.isFastClick()) return
        if (officeInfo?.userId != null) {
            val customDataBean = PublishDataMapper.toMessageDataWithCategory(officeInfo, 8)
            RouteNavigator.openChatWithCustomMessage(officeInfo?.userId, officeInfo?.userInfo?.nickName, customDataBean)
        }
    }

    /**
     * Pairs with removeUnreadWatcher in onStop; updateUnread receives the counts while the watcher
     * is registered.
     */
    private fun registerUnreadWatcher() {
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        GroupChatManagerKit.getInstance()
    }

    /**
     * 查看经纪人
     */
    private fun openUserProfile() {
        // Debounced, and does nothing until the detail provides userInfo. The profile page is
        // opened with the poster's userId and "0".
        if (ViewUtils.isFastClick()) return
        val brokeUser = officeInfo?.userInfo ?: return
        RouteNavigator.openBrokeUser(brokeUser.userId, "0")
    }
}
