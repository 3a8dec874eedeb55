/*
 * Shows one cooperation-capital listing, picked by infoId from the launch intent, and lets the
 * user collect it, comment on it, report it, chat with or call its publisher, and share it. When
 * infoId is present, initView binds the views and starts the detail and collected-state requests.
 * The presenter answers through the overridden on... methods, and onDetailLoaded passes the
 * listing to bindInfo, which stores it in info and then asks for comments. Most click handlers
 * read that shared info field and do nothing until it is set. The picture share runs as a chain
 * from fillShareView to requestMiniProgramCode, then onSubmitResult, then captureShareBitmap.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.constant.RoutePaths
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.SpanUtils
import app.util.ViewUtils
import com.app.home.R
import app.callback.CommentListView
import app.presenter.PlzDetailPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus

import com.gardavia.module_base.adapter.MoreCommentAdapter
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.widget.DragFloatImageView
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_base.widget.toolbar.HxToolbar
import com.gardavia.module_home.di.BaseHomeMvpActivity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Gets presenter results through the overridden callbacks, clicks through listeners set in
 * bindViews and initData2, and share outcomes through the empty ShareListener methods near the
 * end.
 */
class CoopCapitalInfoActivity : BaseHomeMvpActivity<PlzDetailPresenter>(), CommentListView, View.OnClickListener, ShareManager.ShareListener, MoreCommentAdapter.CommentClickListener {

    @JvmField
    var cntType = false

    /**
     * Comes from the PARAM_ID extra. When it is null, initView returns early, so no detail,
     * collect or comment request starts from there.
     */
    @JvmField
    var infoId: String? = null

    private var titleText: TextView? = null
    private var timeText: TextView? = null
    private var priceText: TextView? = null
    private var skillText: TextView? = null
    private var areaText: TextView? = null
    private var selectAreaText: TextView? = null
    private var configsText: TextView? = null
    private var descriptionText: TextView? = null
    private var moreText: TextView? = null
    private var emptyCommentText: TextView? = null
    private var goCommentText: TextView? = null

    private var reportView: DragFloatImageView? = null
    private var avatarView: CircleImageView? = null
    private var brokerLayout: LinearLayout? = null
    private var brokerNameText: TextView? = null
    private var brokerTitleText: TextView? = null

    private var messageLayout: RelativeLayout? = null
    private var phoneLayout: RelativeLayout? = null

    /**
     * Created only in initView after the infoId check, so it stays null when infoId is missing.
     */
    private var commentAdapter: MoreCommentAdapter? = null

    /**
     * Backing list for the adapter. onCommentsLoaded clears it and refills it with at most three
     * comments.
     */
    private val commentList = mutableListOf<PubComment>()

    private var shareHelper: ShareManager? = null
    /**
     * The 150 by 150 logo passed to the WeChat mini-program share. showSharePopup reloads it when
     * it is null or recycled.
     */
    private var logoBitmap: Bitmap? = null
    /**
     * The listing from the last successful detail response. It stays null until then.
     */
    private var info: MPlzInfo? = null
    /**
     * Inflated once by fillShareView, reused on later shares, and rendered by captureShareBitmap.
     */
    private var shareView: View? = null
    /**
     * Assigned only by fillShareView, so onSubmitResult can show an image here only after a share
     * layout has been filled.
     */
    private var qrCodeView: RoundedImageView? = null

    override fun initInjection() {
        createActivityComponent().injectCoopCapitalInfo(this)
    }

    /**
     * Looks each view up once into the nullable fields. Only the more link gets this activity as
     * its click listener, which onClick handles.
     */
    private fun bindViews() {
        titleText = findViewById(R.id.business_fundsinfo_title)
        timeText = findViewById(R.id.business_fundsinfo_time)
        priceText = findViewById(R.id.business_fundsinfo_price)
        skillText = findViewById(R.id.business_fundsinfo_skill)
        areaText = findViewById(R.id.business_fundsinfo_area)
        selectAreaText = findViewById(R.id.business_fundsinfo_select_area)
        configsText = findViewById(R.id.business_fundsinfo_configs)
        descriptionText = findViewById(R.id.business_fundsinfo_description)
        moreText = findViewById(R.id.business_fundsinfo_more)
        emptyCommentText = findViewById(R.id.tv_empty_comment)
        goCommentText = findViewById(R.id.tv_go_comment)
        reportView = findViewById(R.id.dragReportView)
        avatarView = findViewById(R.id.bottom_app_avatar)
        brokerLayout = findViewById(R.id.ll_broke_user)
        brokerNameText = findViewById(R.id.tv_broker_name_no)
        brokerTitleText = findViewById(R.id.tv_broker_title_no)
        messageLayout = findViewById(R.id.bottom_app_message)
        phoneLayout = findViewById(R.id.bottom_app_phone)

        moreText?.setOnClickListener(this)
    }

    /**
     * A success with a result goes to bindInfo, a success without one changes nothing, and a
     * failure shows the server message.
     */
    override fun onDetailLoaded(response: PlzResp<MPlzInfo?>?) {
        if (response?.isSuccessful!!) {
            response?.result?.let {
                bindInfo(it)
            }
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * After a success the collected state is fetched again, so the toolbar icon follows the
     * server.
     */
    override fun onDeleteResult(response: PlzResp<String?>?) {
        if (response?.isSuccessful!!) {
            showShortToast(response?.result)
            loadCollectStatus()
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * Loads the result into qrCodeView at half size. The share bitmap is captured after either
     * outcome, with icon_share_mini shown when the load fails.
     */
    override fun onSubmitResult(response: PlzResp<String?>?) {
        if (response?.isSuccessful!!) {
            Glide.with(applicationContext)
                    .load(response?.result)
                    .centerCrop().sizeMultiplier(0.5f)
                    .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            qrCodeView?.setImageDrawable(resource)
                            captureShareBitmap()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.d("glide", "加载图片失败")
                            qrCodeView?.setImageDrawable(context.getDrawable(R.drawable.icon_share_mini))
                            captureShareBitmap()
                        }
                    })
        } else {
            showShortToast(response?.message)
        }
    }


    /**
     * A result of "1" shows the collected icon, and any other value, null included, shows the
     * plain one. A failed response leaves the icon unchanged.
     */
    override fun onUpdateResult(response: PlzResp<String?>?) {
        if (response?.isSuccessful!!) {
            if (response?.result.equals("1")) {
                findViewById<HxToolbar>(R.id.hxToolbar).setRightToLeftRes(R.drawable.ic_collect_yes)
            } else {
                findViewById<HxToolbar>(R.id.hxToolbar).setRightToLeftRes(R.drawable.ic_collection)
            }
        }
    }

    /**
     * A non-empty middle number opens the call popup with it. An empty or null one falls back to
     * dialing the publisher's own mobile.
     */
    override fun onPrivacyNumber(response: PlzResp<PrivacyNumberInfo?>?) {
        if (response?.isSuccessful!!) {
            val middleNumber = response?.result?.middleNumber
            if (!TextUtils.isEmpty(middleNumber) && !middleNumber.equals("")) {
                PopupHelper.showCallPhonePopup(this, middleNumber)
            } else {
                AppUtils.dialPhone(info?.userInfo?.mobile, this)
            }
        } else {
            showShortToast(response?.message)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.business_fundsinfo
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.hxToolbar)
    }

    /**
     * The config list request runs before the infoId check, so it happens even when no listing
     * will load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        shareHelper = ShareManager.getInstance(this, this)
        //初始化字典数据
        CfgDataCache.getCfgDataList("cfg.bz.coorcapital.industry")
        if (infoId == null) {
            return
        }

        findViewById<RecyclerView>(R.id.mCapitalCommentRv)?.setLayoutManager(LinearLayoutManager(context))
        findViewById<RecyclerView>(R.id.mCapitalCommentRv)?.setNestedScrollingEnabled(false)
        commentAdapter = MoreCommentAdapter(context)
        commentAdapter?.setOnCommentClickListener(this)
        findViewById<RecyclerView>(R.id.mCapitalCommentRv)?.setAdapter(commentAdapter)

        //网络请求
        loadCountInfo()
        // These requests run only past the infoId check above.
        loadCollectStatus()
    }

    /**
     * The collect and share buttons drop taps that ViewUtils.isFastClick flags, so a quick double
     * tap cannot toggle the collection twice or open two popups.
     */
    override fun initData2() {
        findViewById<HxToolbar>(R.id.hxToolbar).setOnToolbarLeftClickListener(object : HxToolbar.OnToolbarLeftClickListener {
            override fun onLeftClick(v: View?) {
                finish()
            }
        })
        findViewById<HxToolbar>(R.id.hxToolbar).setOnToolbarRightToLeftClickListener(object : HxToolbar.OnToolbarRightToLeftClickListener {
            override fun onRightToLeftClick(v: View?) {
                if (ViewUtils.isFastClick()) {
                    return
                }
                submitCollect()
            }
        })
        findViewById<HxToolbar>(R.id.hxToolbar).setOnToolbarRightClickListener(object : HxToolbar.OnToolbarRightClickListener {
            override fun onRightClick(v: View?) {
                if (ViewUtils.isFastClick()) {
                    return
                }
                showSharePopup()
            }
        })
        // Report and comment publishing both need the loaded listing, because they pass its id.
        reportView?.setOnClickListener(View.OnClickListener {
            if (info != null) {
                RouteNavigator.openReport(info?.id.toString() + "", "REPORT_FROM_CAPITAL", info?.userInfo?.userId)
            }
        })
        goCommentText?.setOnClickListener {
            if (info != null) {
                RouteNavigator.openPublishComment("FROM_CAPITAL", info?.id.toString(), "", info?.title)
            }
        }
        // Chat requires login, the phone path asks for the call permission first, and the avatar
        // and broker row both open the publisher's page.
        messageLayout?.setOnClickListener { chatWithBroker() }
        phoneLayout?.setOnClickListener { requestCallPermission() }
        avatarView?.setOnClickListener { callBroker() }
        brokerLayout?.setOnClickListener { callBroker() }

        // Each post on this channel reloads the comments, and the posted text is not read.
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus
                .get("PUBLISH_COMMENT_INFO", String::class.java)
                .observe(this, Observer { loadComments() })
    }

    /**
     * 投资资金信息数量
     */
    private fun loadCountInfo() {
        // Sends two maps to loadPlzInfo. For example, infoId "42" with cntType false sends an
        // empty first map plus infoType 6, source 2, adType 0, id "42" and cooperationType 3.
        val params = HashMap<String, Any>()
        if (cntType) {
            params["cntType"] = 0
        }
        val reqCountParams = HashMap<String, Any>()
        reqCountParams["infoType"] = 6
        reqCountParams["source"] = 2
        reqCountParams["adType"] = 0
        if (infoId != null) {
            reqCountParams["id"] = infoId!!
        }
        reqCountParams["cooperationType"] = 3
        presenter?.loadPlzInfo(params, reqCountParams)
    }

    /**
     * Guests skip the collected-state request entirely.
     */
    private fun loadCollectStatus() {
        if (!UserSession.getInstance().isLoggedIn) {
            return
        }
        val params = HashMap<String, Any>()
        if (infoId != null) {
            params["infoId"] = infoId!!
        }
        presenter?.checkFollowing(params)
    }

    /**
     * Opens the full comment list for the loaded listing. Before the detail arrives, the tap does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.business_fundsinfo_more && info != null) {
            ARouter.getInstance().build("/module/more/Comment")
                    .withString("FROM", "FROM_SHOP")
                    .withString("DETAILS_ID", info?.id.toString())
                    .navigation()
        }
    }

    /**
     * Releases the share helper obtained in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        shareHelper?.release()
    }

    /**
     * Login is checked only after the permission is granted, so a guest is asked for the
     * permission before being sent to login. Code 100 tags the request, and 101 tags the settings
     * dialog shown after a permanent denial.
     */
    private fun requestCallPermission() {
        requestPermissions(getString(R.string.rationale_call), 100, arrayOf(Manifest.permission.CALL_PHONE), object : BaseActivity.PermissionResultListener {
            override fun onPermissionsResult(granted: List<String>?, denied: List<String>?, deniedForever: Boolean?) {
                if (deniedForever!!) {
                    showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                }
            }

            override fun onPermissionsGranted(granted: List<String>?) {
                if (!UserSession.getInstance().isLoggedIn) {
                    RouteNavigator.openLogin("FROM_APP_LOGIN")
                    return
                }
                // Names both ends of the call: the signed-in user's mobile as telA and the
                // publisher's as telB. Each one is left out when it is unknown.
                val params = HashMap<String, Any>()
                val userInfo = AppUtils.getUserInfo()
                if (userInfo != null) {
                    params["telA"] = userInfo.mobile!!
                }
                val publisherMobile = info?.userInfo?.mobile
                if (publisherMobile != null) {
                    params["telB"] = publisherMobile
                }
                params["cityCode"] = AppUtils.getCityAdCode()
                params["infoId"] = infoId + ""
                params["infoType"] = 6
                params["appType"] = 3
                presenter?.loadPrivacyNumber(params)
            }
        })
    }

    /**
     * Asks for this listing's comments ordered by commentId descending. It is called from bindInfo
     * and on each published-comment event.
     */
    private fun loadComments() {
        val params = HashMap<String, Any>()
        if (infoId != null) {
            params["businessId"] = infoId!!
        }
        params["orderByColumn"] = "commentId"
        params["isAsc"] = "desc"
        presenter?.loadComments(params)
    }

    /**
     * Guests are sent to login instead. The id and title are added only once the detail has
     * supplied them.
     */
    private fun submitCollect() {
        if (UserSession.getInstance().isLoggedIn) {
            val params = HashMap<String, Any>()
            params["infoType"] = 6
            if (info?.id != null) {
                params["infoId"] = info?.id!!
            }
            params["cooperationType"] = 3
            if (info?.title != null) {
                params["infoTitle"] = info?.title!!
            }
            params["source"] = 2
            presenter?.toggleFollow(params)
        } else {
            //open login
            RouteNavigator.openLogin("FROM_APP_LOGIN")
        }
    }


    /**
     * Reached only from the image callbacks in fillShareView, which run only with info loaded.
     * info loads only after initView found infoId non-null, so the !! here holds.
     */
    private fun requestMiniProgramCode() {
        val params = HashMap<String, Any>()
        params["scene"] = infoId!!
        params["page"] = RoutePaths.investmentPagePath
        presenter?.loadMiniQrCode(params)
    }

    /**
     * Opens the publisher's page, but only once the detail with publisher data has loaded.
     */
    private fun callBroker() {
        if (info != null) {
            if (info!!.userInfo != null) {
                RouteNavigator.openBrokeUser(if (info == null) null else info!!.userInfo?.userId, "0")
            }
        }
    }

    /**
     * Addresses the chat to the publisher by user id and nickname, with a custom message that
     * PublishDataMapper builds from the listing.
     */
    private fun chatWithBroker() {
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        if (info != null) {
            if (info!!.userInfo != null) {
                val messageData = PublishDataMapper.toFeatureMessageData(info)
                RouteNavigator.openChatWithCustomMessage(if (info == null) null else info!!.userInfo?.userId, info?.userInfo?.nickName, messageData)
            }
        }
    }

    /**
     * Stores the listing in info first, because the share, chat, call and report handlers read it
     * from there. It then fills the page and finally prepares the logo and comments.
     */
    @SuppressLint("SetTextI18n")
    private fun bindInfo(plzInfo: MPlzInfo?) {
        info = plzInfo
        titleText?.text = plzInfo?.title
        timeText?.text = "发布时间：${info?.createdTime}"
        priceText?.text = AppUtils.formatMoneyWithUnit(info?.fundBudget?.toString())
        // Joins the investment values with commas: values A and B build "A,B," and removing the
        // last comma leaves "A,B". A null or empty list leaves the view's text unchanged.
        val investments = info?.investments
        if (investments != null && investments.size > 0) {
            val sb = StringBuilder()
            for (cfgValue in investments) {
                sb.append(cfgValue.value).append(",")
            }
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            skillText?.text = sb.toString()
        }
        areaText?.text = AppUtils.toHtmlText(info?.cooperationRequirements)
        // Same join for the selected counties.
        val counties = info?.countys
        if (counties != null && counties.isNotEmpty()) {
            val sb = StringBuilder()
            for (cfgValue in counties) {
                sb.append(cfgValue.value).append(",")
            }
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            selectAreaText?.text = sb.toString()
        }
        configsText?.text = AppUtils.toHtmlText(info?.resources)
        // The prefix is passed again so that SpanUtils can colour that part in the given colour.
        val description = "自我介绍: " + AppUtils.toHtmlText(info?.introduceMyself)
        descriptionText?.text = SpanUtils.highlightText(description, "自我介绍: ", Color.parseColor("#666666"))
        val userInfo = info?.userInfo
        if (userInfo != null) {
            ImageLoader.loadAvatar(context, userInfo.avatar, avatarView)
            brokerNameText?.text = userInfo.nickName
            // userType 1 is a private person, anything else a broker
            if (info?.userInfo?.userType == 1) {
                brokerTitleText?.text = "个人"
            } else {
                // Reached for any userType other than 1, null included.
                brokerTitleText?.text = "经纪人"
            }
        }
        // Preparing the logo here means showSharePopup only reloads it when it is missing or
        // recycled.
        loadLogoBitmap()
        loadComments()
    }

    /**
     * 填充分享View
     */
    private fun fillShareView() {
        // The layout is inflated once and kept in shareView. The lookups below rerun on every
        // share, so qrCodeView points into that kept layout.
        if (shareView == null) {
            shareView = layoutInflater.inflate(R.layout.layout_custom_share, null)
        }
        qrCodeView = shareView?.findViewById(R.id.iv_qr_code)
        val previewView: RoundedImageView? = shareView?.findViewById(R.id.iv_preview)
        val titleView: TextView? = shareView?.findViewById(R.id.tv_title)
        val labelsView: LabelsView? = shareView?.findViewById(R.id.labelViews)

        val rentMoneyNameView: TextView? = shareView?.findViewById(R.id.tv_rent_money_name)
        val areaNameView: TextView? = shareView?.findViewById(R.id.tv_area_name)
        val floorNameView: TextView? = shareView?.findViewById(R.id.tv_floor_name)
        val rentMoneyView: TextView? = shareView?.findViewById(R.id.tv_rent_money)
        val areaView: TextView? = shareView?.findViewById(R.id.tv_area)
        val floorView: TextView? = shareView?.findViewById(R.id.tv_floor)
        // The slots named rent money, area and floor get this listing's own labels, and below they
        // receive the budget, investments and counties.
        rentMoneyNameView?.text = "资金预算"
        areaNameView?.text = "投资业态"
        floorNameView?.text = "优选区域"


        // Without a loaded listing nothing is filled and no QR code is requested.
        info?.let {
            titleView?.text = it.title
            rentMoneyView?.text = AppUtils.formatMoneyWithUnit(info?.fundBudget)
            it.investments?.let { investments ->
                if (investments.size > 0) {
                    val sb = StringBuilder()
                    for (cfgValue in investments) {
                        sb.append(cfgValue.value).append(",")
                    }
                    if (sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","))
                    }
                    areaView?.text = sb.toString()
                }

            }
            it.countys?.let { counties ->
                if (counties.isNotEmpty()) {
                    val sb = StringBuilder()
                    for (cfgValue in counties) {
                        sb.append(cfgValue.value).append(",")
                    }
                    if (sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","))
                    }
                    floorView?.text = sb.toString()
                }

            }

            // Labels are shown only when present, and ValueLabelProvider supplies each label's
            // text.
            val labels = it.labels
            if (labels != null && labels.size > 0) {
                labelsView?.visibility = View.VISIBLE
                labelsView?.setLabels(labels as List<LabelValue?>, ValueLabelProvider)
            } else {
                labelsView?.visibility = View.GONE
            }

            // The first picture, if there is one, becomes the preview.
            val previewImage = if (it.urls != null && it.urls!!.size > 0) {
                it.urls!![0]?.url
            } else {
                ""
            }
            // Both outcomes go on to requestMiniProgramCode, so the share continues without a
            // preview. On failure the big logo is shown fit to centre.
            Glide.with(applicationContext)
                .load(previewImage)
                .centerCrop().sizeMultiplier(0.5f)
                .apply(
                    RequestOptions().placeholder(
                        R.drawable.picture_image_placeholder
                    )
                )
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        previewView?.setImageDrawable(resource)
                        requestMiniProgramCode()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        previewView?.setImageDrawable(context.getDrawable(R.drawable.icon_big_logo))
                        previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                        requestMiniProgramCode()
                    }
                })
        }
    }

    /**
     * Decodes the logo resource and scales it to 150 by 150.
     */
    private fun loadLogoBitmap() {
        val logoRes = R.drawable.ic_client_logo
        logoBitmap =
            BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(resources, logoRes), 150, 150)
    }

    /**
     * Ensures a usable logo exists first. If one still cannot be had, no popup opens.
     */
    private fun showSharePopup() {
        if (logoBitmap == null) {
            loadLogoBitmap()
        } else {
            if (logoBitmap!!.isRecycled) {
                loadLogoBitmap()
            }
        }
        if (logoBitmap == null || logoBitmap!!.isRecycled) {
            return
        }
        PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {

            // Starts the picture chain, and the popup closes while that chain continues.
            override fun onFriendsClick(view: View?, window: CommonPopupWindow?) {
                fillShareView()
                window?.dismiss()
            }

            // The path is the investment id path plus infoId, sent with the listing title, logo
            // and content.
            override fun onWeChatClick(view: View?, window: CommonPopupWindow?) {
                shareHelper?.let {
                    val path = RoutePaths.investmentIdUrl + infoId
                    val otherPath = "http://m.share.example/"
                    it.shareMiniProgram(path, otherPath, info?.title, logoBitmap, info?.content, 0)
                }
                window?.dismiss()
            }

            // QQ gets a web page share carrying the listing title and content.
            override fun onQqClick(view: View?, window: CommonPopupWindow?) {
                shareHelper?.let {
                    it.shareWebpageToQQ(this@CoopCapitalInfoActivity, info?.title, "http://m.share.example/", info?.content, 0)
                }
                window?.dismiss()
            }
        })
    }

    /**
     * Renders shareView at screen size, then scales it to 720 by 1280 with filtering. For example,
     * a 1080 by 2340 screen is scaled down, while a 720 by 1280 capture is kept as it is.
     */
    private fun captureShareBitmap() {
        var bitmap = shareHelper?.captureView(shareView, ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context))
        bitmap = if (ViewUtils.getScreenWidth(context) == 720 && ViewUtils.getScreenHeight(context) == 1280) {
            bitmap!!
        } else {
            bitmap?.let { Bitmap.createScaledBitmap(it, 720, 1280, true) }!!
        }
        shareHelper?.let {
            it.shareImageToWeChat(bitmap, 1)
        }
    }

    /**
     * Nothing follows a completed, cancelled or failed share.
     */
    override fun onComplete(obj: Any?) {

    }

    override fun onCancel() {
    }

    override fun onError(error: String?) {

    }

    /**
     * Shows at most the first three comments and leaves the rest to the more link; for example,
     * five comments show the first three. Clearing first makes repeated loads replace the list
     * rather than append. A null or empty result hides the list and shows the empty text.
     */
    override fun onCommentsLoaded(response: PlzListResp<PubComment>?) {
        if (response?.isSuccessful!!) {
            val comments = response?.result
            if (comments != null && !comments.isEmpty()) {
                findViewById<RecyclerView>(R.id.mCapitalCommentRv)?.visibility = View.VISIBLE
                emptyCommentText?.visibility = View.GONE
                commentList.clear()
                if (comments.size > 3) {
                    val firstComments = comments.subList(0, 3)
                    commentList.addAll(firstComments)
                } else {
                    commentList.addAll(comments)
                }
                commentAdapter?.setItems(commentList)
            } else {
                findViewById<RecyclerView>(R.id.mCapitalCommentRv)?.visibility = View.GONE
                emptyCommentText?.visibility = View.VISIBLE
            }
        } else {
            showShortToast(response?.message)
        }
    }

    /**
     * Opens the reply screen for the tapped comment under this listing.
     */
    override fun onCommentClick(view: View?, position: Int, pubComment: PubComment?) {
        RouteNavigator.openReplyComment("FROM_CAPITAL", info?.id.toString(), info?.title, pubComment)
    }

    /**
     * Takes each label's text from its value. A null label or value shows as the text null,
     * because toString runs on the nullable result.
     */
    private object ValueLabelProvider : LabelsView.LabelTextProvider<LabelValue?> {
        override fun getLabelText(label: TextView, position: Int, data: LabelValue?): CharSequence {
            return data?.value.toString()
        }
    }

}
