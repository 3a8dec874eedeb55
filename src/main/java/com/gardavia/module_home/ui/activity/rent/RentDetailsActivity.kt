/*
 * Shows one rent-seeking listing: initView binds views, wires the click handlers and asks the
 * presenter for the detail and the follow status, and the presenter callbacks fill the screen and
 * set the collect icon. The loaded MPlzInfo kept in info feeds the chat, call, profile and share
 * actions, and most of them do nothing until onDetailLoaded has filled it. The friends share is a
 * chain: buildShareView fills an off-screen poster, its preview image load calls shareMiniProgram,
 * onSubmitResult loads the returned image into qrImageView, and captureSharePoster screenshots the
 * poster and sends it to WeChat. The call button asks for CALL_PHONE, queries a privacy number,
 * and onPrivacyNumber then dials the broker or shows that number. The unread-message watcher is
 * held only between onStart and onStop.
 */
package com.gardavia.module_home.ui.activity.rent

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.constant.RoutePaths
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.ViewUtils
import app.cache.CfgDataCache
import app.callback.PlzUserView
import app.presenter.PlzPresenter2
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.res2.StringResources

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gardavia.module_base.adapter.MatchingAdapter
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.timsdk.CustomMessageData
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat

/**
 * 租住详情
 */
class RentDetailsActivity : BaseHomeMvpActivity<PlzPresenter2>(), PlzUserView,
    ShareManager.ShareListener, ConversationManagerKit.MessageUnreadWatcher {

    /**
     * 信息ID
     */
    @JvmField
    var infoId: String? = null

    /**
     * 租住类型
     */
    @JvmField
    var listingType: Int = 1

    /**
     * 为 true 时，详情查询参数中带上 cntType
     */
    @JvmField
    var cntType: Boolean = false

    /**
     * The "###" pattern prints whole numbers without grouping, so an area of 120.4 is shown as
     * "120".
     */
    private val numberFormat = DecimalFormat("###")

    private var titleText: TextView? = null
    private var timeText: TextView? = null
    private var acreageText: TextView? = null
    private var priceText: TextView? = null
    private var industryText: TextView? = null
    private var floorText: TextView? = null
    private var areaText: TextView? = null
    private var yearsText: TextView? = null
    private var transferText: TextView? = null
    private var descText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var appMessageLayout: RelativeLayout? = null
    private var appPhoneLayout: RelativeLayout? = null
    private var avatarView: CircleImageView? = null
    private var brokerLayout: LinearLayout? = null
    private var brokerNameText: TextView? = null
    private var brokerTitleText: TextView? = null
    private var matchingAdapter: MatchingAdapter? = null
    /**
     * Created empty in initView and handed to the adapter; fillInfo later replaces the adapter's
     * list with the hardware matches.
     */
    private var labelValues: MutableList<LabelValue>? = null
    private var shareHelper: ShareManager? = null

    /**
     * Set only by fillInfo and read by the collect, call, chat, profile and share actions.
     */
    private var info: MPlzInfo? = null

    /**
     * The 150x150 logo used as the WeChat mini-program thumbnail; fillInfo loads it, and
     * showSharePopup loads it again when it is missing or recycled.
     */
    private var logoBitmap: Bitmap? = null
    /**
     * Inflated once and never attached to the window; later shares reuse it and overwrite its
     * values.
     */
    private var shareView: View? = null
    /**
     * Set by buildShareView and filled with the code image in onSubmitResult.
     */
    private var qrImageView: RoundedImageView? = null

    /**
     * Created lazily by findViewCached and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun initInjection() {
        createActivityComponent().injectRentDetails(this)
    }

    override fun getLayoutId(): Int = LayoutRes2.rentingdetails

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.toolbar_top)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        shareHelper = ShareManager.getInstance(this, this)

        // A listingType of 1 requests the shop matching config and any other value the office one;
        // the suitable-industry list is requested in both cases.
        if (listingType == 1) {
            CfgDataCache.getCfgDataList("cfg.bz.shop.matching")
        } else {
            CfgDataCache.getCfgDataList("cfg.bz.office.matching")
        }
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        labelValues = ArrayList()
        // labelValues is already non-null here, but the adapter, click handlers and requests are
        // set up only when PARAM_ID was passed; without it the screen stays empty and its buttons
        // are not wired.
        if (infoId == null) return
        matchingAdapter =
            MatchingAdapter(LayoutRes2.adapter_matching, labelValues)
        // Five matching items per row.
        recyclerView?.layoutManager = GridLayoutManager(this, 5)
        // The adapter gets image mode 0 when listingType is 1 and mode 1 otherwise.
        if (listingType == 1) {
            matchingAdapter?.setImageMode(0)
        } else {
            matchingAdapter?.setImageMode(1)
        }
        recyclerView?.adapter = matchingAdapter
        // Handlers are wired first, then two requests go out: the detail query, whose answer
        // onDetailLoaded passes to fillInfo, and the follow-status check.
        initData2()
        loadDetailData()
        loadCollectStatus()
    }

    /**
     * Fills the view fields that fillInfo and initData2 write to; an id absent from the layout
     * leaves its field null, and the safe calls later skip that view.
     */
    private fun bindViews() {
        titleText = findViewById<TextView>(IdRes.rentingdetails_title)
        timeText = findViewById<TextView>(IdRes.rentingdetails_time)
        acreageText = findViewById<TextView>(IdRes.rentingdetails_acreage)
        priceText = findViewById<TextView>(IdRes.rentingdetails_price)
        industryText = findViewById<TextView>(IdRes.rentingdetails_industry)
        floorText = findViewById<TextView>(IdRes.rentingdetails_floor)
        areaText = findViewById<TextView>(IdRes.rentingdetails_area)
        val addressText = findViewById<TextView>(IdRes.rentingdetails_address)
        yearsText = findViewById<TextView>(IdRes.rentingdetails_years)
        transferText = findViewById<TextView>(IdRes.rentingdetails_transfer)
        descText = findViewById<TextView>(IdRes.rentingdetails_miaosu)
        recyclerView = findViewById<RecyclerView>(IdRes.rentingdetails_recylcerview)
        val mansMoneyText = findViewById<TextView>(IdRes.rentingdetails_mans_money)
        val mansLayout = findViewById<LinearLayout>(IdRes.rentingdetails_mans_layout)
        appMessageLayout = findViewById<RelativeLayout>(IdRes.bottom_app_message)
        appPhoneLayout = findViewById<RelativeLayout>(IdRes.bottom_app_phone)
        avatarView = findViewById<CircleImageView>(IdRes.bottom_app_avatar)
        brokerLayout = findViewById<LinearLayout>(IdRes.ll_broke_user)
        brokerNameText = findViewById<TextView>(IdRes.tv_broker_name_no)
        brokerTitleText = findViewById<TextView>(IdRes.tv_broker_title_no)
    }

    override fun onDestroy() {
        super.onDestroy()
        shareHelper?.release()
    }

    /**
     * The watcher is added here and removed in onStop, so it is held only while the activity is
     * started.
     */
    override fun onStart() {
        super.onStart()
        registerUnreadWatcher()
    }

    override fun onStop() {
        super.onStop()
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
    }

    private fun registerUnreadWatcher() {
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        GroupChatManagerKit.getInstance()
    }

    /**
     * A positive count shows the badge with the number (for example 3 shows "3"), and zero or a
     * negative count hides it; the cast fails if the layout has no unreadCountText view.
     */
    override fun updateUnread(count: Int) {
        if (count > 0) {
            val unreadCountText = IdRes.unreadCountText
            (findViewCached(unreadCountText) as TextView).visibility =
                View.VISIBLE
            (findViewCached(unreadCountText) as TextView).setText(count.toString())
        } else {
            (findViewCached(IdRes.unreadCountText) as TextView).visibility = View.GONE
        }
    }

    /**
     * Called once from initView, and only when infoId is set.
     */
    override fun initData2() {
        (findViewCached(IdRes.iv_mall_back) as ImageView).setOnClickListener { finish() }
        (findViewCached(IdRes.iv_mall_coll) as ImageView).setOnClickListener {
            submitCollect()
        }
        (findViewCached(IdRes.iv_mall_share) as ImageView).setOnClickListener { v: View? ->
            if (ViewUtils.isFastClick()) {
                return@setOnClickListener
            }
            showSharePopup()
        }
        (findViewCached(IdRes.fl_mall_msg) as FrameLayout).setOnClickListener(
            ChatClickListener
        )
        appMessageLayout?.setOnClickListener { startChatMessage() }
        appPhoneLayout?.setOnClickListener { requestCallPermission() }
        avatarView?.setOnClickListener { openUserProfile() }
        brokerLayout?.setOnClickListener { openUserProfile() }
        (findViewCached(IdRes.rentingdetails_title) as TextView).setOnClickListener(
            View.OnClickListener {
                // The title opens the release-status page with the shop source when listingType is
                // 1 and the office source otherwise, always with the success status and this
                // infoId.
                if (listingType == 1) {
                    RouteNavigator.openReleaseStatus(
                        "PUBLISHER_FROM_RENT_SHOP",
                        "PUBLISHER_STATUS_SUCCESS",
                        infoId
                    )
                } else {
                    RouteNavigator.openReleaseStatus(
                        "PUBLISHER_FROM_RENT_OFFICE",
                        "PUBLISHER_STATUS_SUCCESS",
                        infoId
                    )
                }
            })
    }

    /**
     * 提交收藏
     */
    private fun submitCollect() {
        // A logged-out user is sent to login and no request is made. The request always carries
        // infoType 4 and source 2; infoId and infoTitle are added only once the detail has loaded
        // and those fields are non-null.
        val appStatus = UserSession.getInstance()
        if (!appStatus.isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val params = HashMap<String, Any>()
        params["infoType"] = 4
        if (info != null) {
            info?.id?.let { params["infoId"] = it }
        }
        if (info != null) {
            info?.title?.let { params["infoTitle"] = it }
        }
        params["source"] = 2
        presenter?.toggleFollow(params)
    }

    /**
     * 请求拨打电话权限
     */
    private fun requestCallPermission() {
        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
        // Request code 100 is for the call permission itself; 101 is used for the settings dialog
        // below.
        requestPermissions(getString(StringResources.rationale_call),
            100, // 权限请求码
            permissions, object : BaseActivity.PermissionResultListener {
                override fun onPermissionsGranted(granted: MutableList<String>?) {
                    // The login check runs only after the permission is granted, so a logged-out
                    // user is asked for the permission first.
                    val appStatus = UserSession.getInstance()
                    if (!appStatus.isLoggedIn) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    // 权限已授予，先获取隐私号码
                    val params = HashMap<String, Any>()
                    val userInfo = AppUtils.getUserInfo()
                    if (userInfo != null) {
                        // With no user info or no mobile, telA is omitted.
                        userInfo.mobile?.let { params["telA"] = it }
                    }
                    // Requires the detail to be loaded with a broker mobile; otherwise no query
                    // is made.
                    val brokerMobile = info?.userInfo?.mobile ?: return
                    params["telB"] = brokerMobile
                    params["cityCode"] = AppUtils.getCityAdCode()
                    // Concatenation sends infoId as text, and a null id would be sent as "null".
                    params["infoId"] = infoId + ""
                    // infoType 4 matches the value used by the collect and detail requests.
                    params["infoType"] = 4
                    params["appType"] = 3
                    presenter?.queryPrivacyNumber(params)
                }

                override fun onPermissionsResult(denied: List<String>?, never: List<String>?, doNotAskAgain: Boolean?) {
                    // The settings dialog appears only when the user chose not to be asked again;
                    // a plain denial does nothing, and a null flag fails at the !!.
                    if (doNotAskAgain!!) {
                        val msg =
                            getString(
                                StringResources.rationale_ask_again_call)
                        showSettingsDialog(msg, 101)
                    }
                }
            })
    }

    /**
     * Decodes the app logo and passes it to BitmapUtils.scaleBitmap at 150 by 150; fillInfo calls
     * this after every detail load.
     */
    private fun loadLogo() {
        val source = BitmapFactory.decodeResource(
            resources, DrawableResources.ic_client_logo
        )
        logoBitmap = BitmapUtils.scaleBitmap(source, 150, 150)
    }

    /**
     * 请求小程序码
     */
    private fun shareMiniProgram() {
        val params = HashMap<String, Any>()
        // infoId becomes the scene of the code; the !! holds, because the share button is wired
        // only when infoId was set.
        params["scene"] = infoId!!
        params["page"] = RoutePaths.solicitingPagePath
        presenter?.loadMiniQrCode( params)
    }

    /**
     * A successful response whose result is "1" shows the collected icon, any other result shows
     * the uncollected icon, and a failed response leaves the icon as it is; a null resp fails at
     * the !!.
     */
    override fun onUpdateResult(resp: PlzResp<String>?) {
        if (resp?.isStatusSuccess!!) {
            if (resp?.result == "1") {
                (findViewCached(IdRes.iv_mall_coll) as ImageView)
                    .setImageResource(DrawableResources.ic_collect_yes)
            } else {
                (findViewCached(IdRes.iv_mall_coll) as ImageView)
                    .setImageResource(DrawableResources.ic_collection)
            }
        }
    }

    private fun openUserProfile() {
        // Does nothing until a detail with userInfo has loaded; "0" is always passed as the second
        // argument.
        if (info != null && info?.userInfo != null) {
            RouteNavigator.openBrokeUser(info!!.userInfo!!.userId, "0")
        }
    }

    /**
     * Ignores fast repeat taps and a detail without userId; otherwise it opens a chat with the
     * user in info.userInfo, carrying a custom message built from the listing.
     */
    private fun startChatMessage() {
        if (ViewUtils.isFastClick()) {
            return
        }
        if (info != null && info?.userId != null) {
            val data: CustomMessageData =
                PublishDataMapper.toSeekMessageData(info)
            val userId = info?.userInfo?.userId
            val nickName = info?.userInfo?.nickName
            RouteNavigator.openChatWithCustomMessage(userId, nickName, data)
        }
    }

    /**
     * Fills the poster with the title, area, rent, floor and labels, then loads the big logo into
     * the preview slot. Whether that load succeeds or fails, the next step is shareMiniProgram, so
     * the code request follows whenever info is set.
     */
    private fun buildShareView() {
        // Only the first share inflates the layout; later calls refill the same view.
        if (shareView == null) {
            shareView = layoutInflater.inflate(LayoutRes2.layout_custom_share, null, false)
        }
        qrImageView =
            shareView?.findViewById<RoundedImageView>(IdRes.iv_qr_code)
        val previewView =
            shareView?.findViewById<RoundedImageView>(IdRes.iv_preview)
        val titleView = shareView?.findViewById<TextView>(IdRes.tv_title)
        val labelsView = shareView?.findViewById<LabelsView>(IdRes.labelViews)
        val rentMoneyNameView =
            shareView?.findViewById<TextView>(IdRes.tv_rent_money_name)
        val areaNameView = shareView?.findViewById<TextView>(IdRes.tv_area_name)
        val floorNameView = shareView?.findViewById<TextView>(IdRes.tv_floor_name)
        val rentMoneyView = shareView?.findViewById<TextView>(IdRes.tv_rent_money)
        val areaView = shareView?.findViewById<TextView>(IdRes.tv_area)
        val floorView = shareView?.findViewById<TextView>(IdRes.tv_floor)
        // The captions do not follow the view ids: the area caption sits beside tv_rent_money,
        // which gets the area, and the rent caption sits beside tv_area, which gets the monthly
        // rent.
        rentMoneyNameView?.text = "面积需求"
        areaNameView?.text = "租金预算"
        floorNameView?.text = "意向楼层"
        //设置数据
        if (info != null) {
            titleView?.text = info!!.title
            if (info!!.area != null) {
                // An area of 120.4 is shown as "120㎡"; a null area leaves the view's previous
                // text.
                rentMoneyView?.text = numberFormat.format(java.lang.Double.valueOf(info!!.area)) + "㎡"
            }
            areaView?.text =
                AppUtils.formatMoneyWithUnit(info!!.rentMonth) + "/月"
            floorView?.text = "${info!!.floor}楼"
            val labels = info!!.labels
            // The label row is shown only when the list has at least one entry and is hidden
            // otherwise.
            if (labels != null && labels.size > 0) {
                labelsView?.visibility = View.VISIBLE
                labelsView?.setLabels(labels, LabelTextProvider)
            } else {
                labelsView?.visibility = View.GONE
            }
            // Glide loads with the application context, so the request is not tied to this
            // activity's lifecycle; sizeMultiplier 0.5 decodes at half size.
            val glide = Glide.with(applicationContext)
                .load(DrawableResources.icon_big_logo)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(
                    RequestOptions()
                        .placeholder(DrawableResources.picture_image_placeholder)
                )
            glide.into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    previewView?.setImageDrawable(resource)
                    previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                    shareMiniProgram()
                }

                override fun onLoadFailed(drawable: Drawable?) {
                    Log.d("glide", "加载图片失败")
                    previewView?.setImageDrawable(context.getDrawable(DrawableResources.icon_big_logo))
                    previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                    shareMiniProgram()
                }
            })
        }
    }

    /**
     * cntType=0 goes into the query only when BUNDLE_CNT_TYPE was true; the body always carries
     * infoType 4, source 2 and adType 0, plus the id when there is one.
     */
    private fun loadDetailData() {
        val queryParams = HashMap<String, Any>()
        if (cntType) {
            queryParams["cntType"] = 0
        }
        val bodyParams = HashMap<String, Any>()
        bodyParams["infoType"] = 4
        bodyParams["source"] = 2
        bodyParams["adType"] = 0
        if (infoId != null) {
            bodyParams["id"] = infoId!!
        }
        presenter?.queryPlzInfo(queryParams, bodyParams)
    }

    /**
     * 加载收藏状态
     */
    private fun loadCollectStatus() {
        // Only a logged-in user is checked; onDeleteResult calls this again after a successful
        // delete.
        val appStatus = UserSession.getInstance()
        if (appStatus.isLoggedIn) {
            val params = HashMap<String, Any>()
            if (infoId != null) {
                params["infoId"] = infoId!!
            }
            presenter?.checkFollowing(params)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun fillInfo(mPlzInfo: MPlzInfo?) {
        // Stored before any view is touched, so the actions read the newest detail.
        info = mPlzInfo
        titleText?.text = mPlzInfo?.title
        timeText?.text = "更新时间：" + info?.createdTime
        if (info?.area != null) {
            acreageText?.text =
                "面积需求：" + numberFormat.format(java.lang.Double.valueOf(info!!.area)) + "㎡"
        }
        priceText?.text =
            "租金预算：" + AppUtils.formatMoneyWithUnit(info?.rentMonth) + "/月"
        //行业处理（展示）
        val suitables = info?.suitables
        // Values are joined with commas and the trailing comma is removed, so values A and B give
        // "所需业态：A,B"; a null or empty list leaves the previous text.
        if (suitables != null && suitables.size > 0) {
            val sbSuit = StringBuilder()
            for (value in suitables) {
                sbSuit.append(value.value).append(",")
            }
            if (sbSuit.lastIndexOf(",") != -1) {
                sbSuit.deleteCharAt(sbSuit.lastIndexOf(","))
            }
            industryText?.text = "所需业态：$sbSuit"
        }
        floorText?.text = "意向楼层：" + info?.floor + "楼"
        yearsText?.text = "租约年限：" + info?.leaseTerm + "年"
        val transferFee = info?.isTransferFee
        // With a null transfer flag the transfer view keeps its previous text.
        if (transferFee != null) {
            AppUtils.setTransferFeeText(
                transferFee, transferText
            )
        }
        descText?.text = "描述：" + AppUtils.toHtmlText(info?.content)
        //求租类型为 1 时显示所需业态，否则显示所需工位数
        val leaseType = info?.seekType
        // A seekType of 1 shows the industry line and hides the workstation row; any other value,
        // null included, does the reverse. A workNumber of "12" then gives "所需工位数：12个", and an
        // empty one gives the label alone.
        if (leaseType != null && leaseType == 1) {
            (findViewCached(IdRes.rentingdetails_mans_layout) as LinearLayout).visibility =
                View.GONE
            industryText?.visibility = View.VISIBLE
        } else {
            (findViewCached(IdRes.rentingdetails_mans_layout) as LinearLayout).visibility =
                View.VISIBLE
            industryText?.visibility = View.GONE
            if (!TextUtils.isEmpty(info?.workNumber)) {
                (findViewCached(IdRes.rentingdetails_mans_money) as TextView).text =
                    "所需工位数：" + info?.workNumber + "个"
            } else {
                (findViewCached(IdRes.rentingdetails_mans_money) as TextView).text =
                    "所需工位数："
            }
        }
        //所需硬件
        val hardwareMatchs = info?.hardwareMatchs
        // An empty or null hardware list keeps the adapter's current items.
        if (hardwareMatchs != null && !hardwareMatchs.isEmpty()) {
            matchingAdapter?.setNewInstance(hardwareMatchs)
            matchingAdapter?.notifyDataSetChanged()
        }
        //经纪人信息
        val userInfo = info?.userInfo
        if (userInfo != null) {
            ImageLoader.loadPlain(
                context, userInfo.avatar, avatarView
            )
            brokerNameText?.text =
                userInfo.nickName
            // A userType of 1 is shown as a personal poster, and every other value as a broker.
            if (info?.userInfo != null && info!!.userInfo!!.userType == 1
            ) {
                brokerTitleText?.text =
                    "个人"
            } else {
                brokerTitleText?.text =
                    "经纪人"
            }
        }
        //优选区域
        val countys = info?.countys
        // Joined the same way as the industries, for example "优选区域：A,B"; with no counties the area
        // line keeps its previous text.
        if (countys != null && !countys.isEmpty()) {
            val sbArea = StringBuilder()
            for (value in countys) {
                sbArea.append(value.value).append(",")
            }
            if (sbArea.lastIndexOf(",") != -1) {
                sbArea.deleteCharAt(sbArea.lastIndexOf(","))
            }
            areaText?.text = "优选区域：$sbArea"
        }
        loadLogo()
    }

    /**
     * 截取分享海报，非 720x1280 时缩放后分享
     */
    private fun captureSharePoster() {
        // Captures shareView at screen size. Any other size than 720x1280 is rescaled to exactly
        // 720x1280, so a 1080x2340 capture is squeezed to that size whatever its aspect ratio. A
        // null capture fails at the !!.
        val screenWidth = ViewUtils.getScreenWidth(context)
        val screenHeight = ViewUtils.getScreenHeight(context)
        var screenshot = shareHelper?.captureView(shareView, screenWidth, screenHeight)
        if (screenWidth != 720 || screenHeight != 1280) {
            screenshot = screenshot?.let { Bitmap.createScaledBitmap(it, 720, 1280, true) }
        }
        val poster = screenshot!!
        shareHelper?.shareImageToWeChat(poster, 1)
    }

    private fun showSharePopup() {
        // No popup opens unless a usable logo bitmap exists, so the WeChat option always has a
        // thumbnail that is present and not recycled.
        if (logoBitmap == null || logoBitmap!!.isRecycled) {
            loadLogo()
        }
        if (logoBitmap == null || logoBitmap!!.isRecycled) {
            return
        }
        PopupHelper.showSharePopup(
            this,
            object : PopupHelper.ShareClickListener {
                // Starts the poster chain; the popup closes at once while the image loads and the
                // code request go on.
                override fun onFriendsClick(view: View?, popup: CommonPopupWindow?) {
                    buildShareView()
                    popup?.dismiss()
                }

                override fun onWeChatClick(view: View?, popup: CommonPopupWindow?) {
                    // Shares a mini-program whose path is solicitingIdUrl followed by infoId, with
                    // the listing title and content; these are null if the detail has not loaded.
                    shareHelper?.shareMiniProgram(
                        RoutePaths.solicitingIdUrl + infoId,
                        "http://share.example/", info?.title,
                        logoBitmap, info?.content, 0
                    )
                    popup?.dismiss()
                }

                override fun onQqClick(view: View?, popup: CommonPopupWindow?) {
                    shareHelper?.shareWebpageToQQ(
                        this@RentDetailsActivity, info?.title,
                        "http://share.example/", info?.content, 0
                    )
                    popup?.dismiss()
                }
            })
    }

    override fun onModuleListLoaded(resp: PlzResp<ModuleListResp>?) {}

    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        // A success with a null result changes nothing, a failure shows the server message, and a
        // null resp fails at the !!.
        if (resp?.isSuccessful!!) {
            val result = resp?.result
            if (result != null) {
                fillInfo(result)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onDeleteResult(resp: PlzResp<String>?) {
        // After a successful delete the result text is shown as a toast and the follow status is
        // fetched again.
        if (resp?.isSuccessful!!) {
            showShortToast(resp?.result)
            loadCollectStatus()
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onSubmitResult(resp: PlzResp<String>?) {
        // The result is loaded as the image of the mini-program code. Success and failure both end
        // in captureSharePoster, on failure with icon_share_mini in the code slot, so the poster
        // is shared either way.
        if (resp?.isSuccessful!!) {
            val glide = Glide.with(applicationContext)
                .load(resp?.result)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(
                    RequestOptions()
                        .placeholder(DrawableResources.picture_image_placeholder)
                )
            glide.into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    qrImageView?.setImageDrawable(resource)
                    // 加载成功后，触发截图和分享
                    captureSharePoster()
                }

                override fun onLoadFailed(drawable: Drawable?) {
                    Log.d("glide", "加载图片失败")
                    qrImageView?.setImageDrawable(context.getDrawable(DrawableResources.icon_share_mini))
                    // 即使失败也继续流程
                    captureSharePoster()
                }
            })
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * Show error
     *
     * @param errorMsg error message
     */
    override fun showError(errorMsg: String?) {
        showShortToast(errorMsg)
    }

    override fun onPrivacyNumber(response: PlzResp<PrivacyNumberInfo>?) {
        // An empty or null middleNumber dials the broker's own mobile directly; otherwise a popup
        // offers the privacy number.
        if (response?.isSuccessful!!) {
            val number = response?.result?.middleNumber
            if (TextUtils.isEmpty(number) || number == "") {
                AppUtils.dialPhone(
                    info?.userInfo?.mobile, this
                )
            } else {
                PopupHelper.showCallPhonePopup(this, number)
            }
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * Shows each label's value; a null label or a null value is shown as the text "null", because
     * toString is called on a nullable value.
     */
    private object LabelTextProvider :
        LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(
            label: TextView,
            position: Int,
            data: LabelValue?
        ): CharSequence {
            return data?.value.toString()
        }
    }

    /**
     * A single shared listener that opens the conversation list from the toolbar message icon.
     */
    private object ChatClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouteNavigator.openConversationList()
        }
    }

    /**
     * Share outcomes are ignored: nothing happens on completion, error or cancel.
     */
    override fun onComplete(message: Any?) {}

    override fun onError(errormsg: String?) {}

    override fun onCancel() {}

    /**
     * Looks each id up once and keeps the view. A null lookup is stored too, but only non-null
     * entries return early, so a missing id is searched again on every call. A view replaced after
     * its first lookup is not found again.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached != null) {
            return cached
        }
        cached = findViewById(id)
        viewCache!![id] = cached
        return cached
    }

    /**
     * Returns the loaded detail, or null before fillInfo has run.
     */
    fun getInfo(): MPlzInfo? {
        return info
    }
}
