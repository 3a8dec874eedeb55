/*
 * Shows a cooperation shop's detail screen: it takes the shop id passed in, asks the injected
 * presenter for the detail, the collect state and the comments, and fills the layout when the
 * presenter calls back. The detail path runs from loadAdList to onDetailLoaded to bindShopInfo,
 * which stores the shop in shopInfo and then starts the logo bitmap load and the comment load.
 * Most click handlers read shopInfo and do nothing until the detail has arrived. Sharing as an
 * image is a chain: prepareShareImage fills an off-screen view, its preview load requests a
 * mini-program QR code, onSubmitResult draws that code, and captureShareBitmap renders and sends
 * the view. Calls go through a permission check and a privacy-number request before dialling.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.CfgDataCache
import app.constant.RoutePaths
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.ViewUtils
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ShareManager
import app.core.home.R
import app.presenter.PlzDetailPresenter
import app.callback.CommentListView

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.MoreCommentAdapter
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_base.widget.toolbar.HxToolbar
import com.gardavia.module_home.di.BaseHomeMvpActivity

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.business_shopinfo.*

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * 联营商铺详情
 */
class CoopShopInfoActivity : BaseHomeMvpActivity<PlzDetailPresenter>(), CommentListView, ShareManager.ShareListener, MoreCommentAdapter.CommentClickListener {
    /**
     * Set only by bindShopInfo and null until the detail response arrives; the handlers that need
     * the shop check it first.
     */
    private var shopInfo: MPlzInfo? = null
    /**
     * A 150x150 logo for the mini-program share. It is filled asynchronously from the first image
     * URL, or at once from a bundled drawable when the shop has no images.
     */
    private var logoBitmap: Bitmap? = null
    /**
     * Off-screen share layout, inflated on the first share and reused on later ones.
     */
    private var shareView: View? = null
    /**
     * QR image view inside shareView; prepareShareImage looks it up and onSubmitResult fills it.
     */
    private var qrCodeImage: RoundedImageView? = null

    /**
     * Filled from the intent by the autowired injector. When true, loadAdList adds cntType = 0 to
     * the search parameters.
     */
    @JvmField
    var cntType: Boolean = false

    /**
     * Shop id from the intent. When it is null, initView stops early, so no detail, comments or
     * collect state is requested.
     */
    @JvmField
    var paramId: String? = null

    private var brokerUserLayout: LinearLayout? = null
    private var bottomAppAvatar: CircleImageView? = null
    private var brokerNameText: TextView? = null
    private var brokerTitleText: TextView? = null
    private var bottomAppMessageLayout: RelativeLayout? = null
    private var bottomAppPhoneLayout: RelativeLayout? = null
    private var commentAdapter: MoreCommentAdapter? = null
    /**
     * Holds at most three comments for this screen and is cleared and refilled on each successful
     * load.
     */
    private var comments: MutableList<PubComment>? = ArrayList()
    /**
     * Created in initView and released in onDestroy.
     */
    private var shareHelper: ShareManager? = null

    override fun getLayoutId(): Int = R.layout.business_shopinfo

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.hxToolbar)
    }

    override fun initInjection() {
        createActivityComponent().injectCoopShopInfo(this)
    }

    /**
     * Looks up the bottom bar views by id. The listeners in initData2 are attached through safe
     * calls, so any view still null here gets no listener.
     */
    private fun initViews() {
        brokerUserLayout = findViewById(R.id.ll_broke_user)
        bottomAppAvatar = findViewById(R.id.bottom_app_avatar)
        brokerNameText = findViewById(R.id.tv_broker_name_no)
        brokerTitleText = findViewById(R.id.tv_broker_title_no)
        bottomAppMessageLayout = findViewById(R.id.bottom_app_message)
        bottomAppPhoneLayout = findViewById(R.id.bottom_app_phone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        shareHelper = ShareManager.getInstance(this, this)

        CfgDataCache.getCfgDataList("cfg.bz.shop.label")
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        // Without an id nothing below runs: the comment list gets no adapter and no detail request
        // is made, so bindShopInfo never runs.
        if (null == paramId) return
        mShopCommentRv.layoutManager = LinearLayoutManager(this.context)
        // Nested scrolling is off so the comment list scrolls with the page rather than on its
        // own.
        mShopCommentRv.isNestedScrollingEnabled = false
        commentAdapter = MoreCommentAdapter(this.context)
        commentAdapter?.setOnCommentClickListener(this)
        mShopCommentRv.adapter = commentAdapter
        // Starts the detail request, whose answer arrives in onDetailLoaded. The collect state is
        // only checked for a logged-in user.
        loadAdList()
        if (UserSession.getInstance().isLoggedIn) {
            loadCollectStatus()
        }
    }

    override fun initData2() {
        // Any post under PUBLISH_COMMENT_INFO while this screen's lifecycle is active reloads the
        // comments. The posted string is ignored.
        LiveEventBus
                .get("PUBLISH_COMMENT_INFO", String::class.java)
                .observe(this, Observer { loadComments() })

        bottomAppMessageLayout?.setOnClickListener { startChatWithShop() }
        bottomAppPhoneLayout?.setOnClickListener { requestCallPhone() }
        brokerUserLayout?.setOnClickListener { startChat() }

        bottomAppAvatar?.setOnClickListener { startChat() }
        // trackShopShare opens the publish-comment screen for this shop.
        tv_go_comment.setOnClickListener { trackShopShare() }
        dragReportView.setOnClickListener { reportShop() }
        business_shopinfo_more.setOnClickListener {
            // The more-comments page takes its id from shopInfo, so before the detail loads it
            // receives a null DETAILS_ID.
            val intent: Postcard = ARouter.getInstance().build("/module/more/Comment")
            intent.withString("FROM", "FROM_SHOP")
            intent.withString("DETAILS_ID", shopInfo?.id)
            intent.navigation()
        }
        business_shopinfo_images.setOnClickListener { previewMedia() }
        iv_img_second.setOnClickListener { previewMedia() }
        iv_img_third.setOnClickListener { previewMedia() }
        hxToolbar.setOnToolbarLeftClickListener { finish() }
        hxToolbar.setOnToolbarRightClickListener {
            // isFastClick drops rapid repeat taps, so a double tap cannot open two share popups or
            // send two collect toggles.
            if (ViewUtils.isFastClick()) return@setOnToolbarRightClickListener
            showSharePopup() }
        hxToolbar.setOnToolbarRightToLeftClickListener {
            if (ViewUtils.isFastClick()) return@setOnToolbarRightToLeftClickListener
            collectInfo() }
    }

    /**
     * Login comes first. The toggle request carries fixed infoType, cooperationType and source
     * values, plus the shop id and title when they are present.
     */
    private fun collectInfo() {
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        if (shopInfo == null) return
        val params: MutableMap<String, Any?> = HashMap()
        params["infoType"] = 6
        if (shopInfo?.id != null) params["infoId"] = shopInfo?.id
        params["cooperationType"] = 1
        if (shopInfo?.title != null) params["infoTitle"] = shopInfo?.title
        params["source"] = 2
        // Only non-null values are put in the map, so casting it to HashMap<String, Any> matches
        // its contents.
        presenter?.toggleFollow((params as HashMap<String, Any>))
    }

    private fun requestCallPhone() {
        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
        // Request code 100 is used for the call permission and 101 for the settings dialog shown
        // after a permanent denial.
        requestPermissions(getString(R.string.rationale_call), 100, permissions,
                object : BaseActivity.PermissionResultListener {
                    override fun onPermissionsGranted(perms: List<String>?) {
                        if (!UserSession.getInstance().isLoggedIn) {
                            RouteNavigator.openLogin("FROM_APP_LOGIN")
                            return
                        }
                        val phoneInfo: MutableMap<String, Any?> = HashMap()
                        val userInfo = AppUtils.getUserInfo()
                        // telA is the signed-in user's mobile and telB is the shop owner's. The
                        // presenter answers in onPrivacyNumber.
                        if (userInfo != null) phoneInfo["telA"] = userInfo.mobile!!
                        shopInfo?.userInfo?.mobile?.let { phoneInfo["telB"] = it }
                        phoneInfo["cityCode"] = AppUtils.getCityAdCode()
                        phoneInfo["infoId"] = "$paramId"
                        phoneInfo["infoType"] = 6
                        phoneInfo["appType"] = 3
                        presenter?.loadPrivacyNumber(phoneInfo as HashMap<String, Any>)
                    }

                    override fun onPermissionsResult(perms: List<String>?, deniedPerms: List<String>?, isNeverDeny: Boolean?) {
                        // Only a permanent denial leads to the settings dialog; an ordinary denial
                        // does nothing.
                        if (isNeverDeny!!) {
                            showSettingsDialog(getString(R.string.rationale_ask_again_call), 101)
                        }
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share helper created in initView.
        if (shareHelper != null) {
            shareHelper!!.release()
        }
    }

    private fun loadLogoBitmap() {
        // With at least one image, the first URL is decoded at 150x150 and assigned when Glide
        // delivers it. Without images, the bundled logo is decoded and scaled right away.
        if (shopInfo?.urls != null && shopInfo!!.urls!!.size > 0) {
            val options = RequestOptions()
            GlideHelper.getGlideRequests(context)
                    .asBitmap()
                    .override(150, 150)
                    .load(shopInfo?.urls!![0].url)
                    .apply(options)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            logoBitmap = resource
                        }

                        // Nothing is cleared, because logoBitmap keeps the delivered bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        } else {
            logoBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_client_logo), 150, 150)
        }
    }

    /**
     * Requests this shop's comments sorted by commentId in descending order, so the newest come
     * first. The result goes to onCommentsLoaded.
     */
    private fun loadComments() {
        val params: MutableMap<String, Any?> = HashMap()
        if (paramId != null) params["businessId"] = paramId
        params["orderByColumn"] = "commentId"
        params["isAsc"] = "desc"
        presenter?.loadComments((params as HashMap<String, Any>))
    }

    /**
     * Asks for a QR code whose scene is the shop id and whose page is the cooperation path. It is
     * reached only from prepareShareImage's image callbacks, and the answer comes to
     * onSubmitResult.
     */
    private fun shareMiniProgram() {
        val params: MutableMap<String, Any?> = HashMap()
        params["scene"] = paramId!!
        params["page"] = RoutePaths.cooperationPagePath
        presenter?.loadMiniQrCode((params as HashMap<String, Any>))
    }

    /**
     * Opens the shop owner's user page. Nothing happens until the detail with its userInfo has
     * loaded.
     */
    private fun startChat() {
        if (shopInfo != null && shopInfo!!.userInfo != null) {
            val userId = if (shopInfo != null) shopInfo!!.userInfo?.userId else null
            RouteNavigator.openBrokeUser(userId, "0")
        }
    }

    private fun trackShopShare() {
        if (shopInfo != null) {
            val id = shopInfo!!.id
            // The first image, when there is one, becomes the picture on the publish-comment
            // screen.
            val picPath = if (shopInfo!!.urls != null && shopInfo!!.urls!!.size > 0) shopInfo!!.urls!![0]?.url else null
            val title = if (shopInfo != null) shopInfo!!.title else null
            RouteNavigator.openPublishComment("FROM_SHOP", id, picPath, title)
        }
    }

    /**
     * Login is required. The chat opens with a recommend message built from the whole shop,
     * addressed to the owner's id and nickname.
     */
    private fun startChatWithShop() {
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        if (shopInfo != null && shopInfo!!.userInfo != null) {
            val messageData = PublishDataMapper.toRecommendMessageData(shopInfo)
            val userId: String? = if (shopInfo != null && shopInfo!!.userInfo != null) shopInfo!!.userInfo!!.userId else null
            val userName: String? = if (shopInfo != null) shopInfo!!.userInfo?.nickName else null
            RouteNavigator.openChatWithCustomMessage(userId, userName, messageData)
        }
    }

    private fun previewMedia() {
        if (shopInfo != null) {
            // The image list is passed as a new ArrayList copy, or as null when the shop has no
            // list.
            val urls = if (shopInfo!!.urls != null) ArrayList(shopInfo!!.urls!!) else null
            RouteNavigator.openTechnologyPhotos(urls, "FROM_COOP_SHOP",
                    shopInfo?.storeVideo, shopInfo?.title, shopInfo?.address)
        }
    }

    private fun prepareShareImage() {
        // Inflated with a null parent, so the view is never attached to the window.
        // captureShareBitmap renders it at screen size.
        if (shareView == null) {
            shareView = layoutInflater.inflate(R.layout.layout_custom_share, null)
        }
        qrCodeImage = shareView?.findViewById<RoundedImageView>(R.id.iv_qr_code)
        val previewImageView = shareView?.findViewById<RoundedImageView>(R.id.iv_preview)
        val titleTextView = shareView?.findViewById<TextView>(R.id.tv_title)
        val labelsView = shareView?.findViewById<LabelsView>(R.id.labelViews)
        val rentMoneyTypeText = shareView?.findViewById<TextView>(R.id.tv_rent_money_name)
        val tv_area_name = shareView?.findViewById<TextView>(R.id.tv_area_name)
        val tv_floor_name = shareView?.findViewById<TextView>(R.id.tv_floor_name)
        val tv_rent_money = shareView?.findViewById<TextView>(R.id.tv_rent_money)
        val tv_area = shareView?.findViewById<TextView>(R.id.tv_area)
        val tv_floor = shareView?.findViewById<TextView>(R.id.tv_floor)
        // A fixed heading placed in front of the fund-demand amount.
        rentMoneyTypeText?.text = "资金需求"
        if (null != shopInfo) {
            titleTextView?.text = shopInfo?.title
            tv_rent_money?.text = AppUtils.formatMoneyWithUnit(shopInfo?.fundDemand)
            val area = shopInfo!!.area
            // The area is rounded to a whole number, so 120.6 becomes 121㎡.
            if (null != area && tv_area != null) tv_area.text = areaFormat?.format(area.toDouble()) + "㎡"
            tv_floor?.text = shopInfo?.floor
            val labels = shopInfo!!.labels
            if (null != labels && labels.size > 0) {
                labelsView?.visibility = VISIBLE
                // On the share image, labels are shown through ValueLabelTextProvider and hidden
                // when the shop has none.
                labelsView?.setLabels(labels as List<LabelValue?>, ValueLabelTextProvider)
            } else {
                labelsView?.visibility = GONE
            }

            val finalPreviewImageView: RoundedImageView? = previewImageView
            // The path is empty when the shop has no images. Either Glide callback then calls
            // shareMiniProgram, so the QR request follows whether or not the preview loads.
            var path: String? = null
            if (null != shopInfo!!.urls) {
                if (shopInfo!!.urls!!.size > 0) {
                    path = shopInfo!!.urls!![0]?.url
                } else {
                    path = ""
                }
            } else {
                path = ""
            }

            Glide.with(applicationContext)
                    .load(path)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .apply(RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            finalPreviewImageView?.setImageDrawable(resource)
                            shareMiniProgram()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.d("glide", "加载图片失败")
                            // When the load fails, the big logo is shown, fitted rather than
                            // cropped.
                            finalPreviewImageView?.setImageDrawable(context.getDrawable(R.drawable.icon_big_logo))
                            finalPreviewImageView?.scaleType = ImageView.ScaleType.FIT_CENTER
                            shareMiniProgram()
                        }
                    }
                    )
        }
    }

    private fun reportShop() {
        if (shopInfo != null) {
            // The report screen gets the shop id as text and the owner's id, which may be null.
            val id = shopInfo!!.id.toString()
            val userId = if (shopInfo != null && shopInfo!!.userInfo != null) shopInfo!!.userInfo!!.userId else null
            RouteNavigator.openReport(id, "REPORT_FROM_MYSHOP", userId)
        }
    }

    /**
     * Sends two maps to loadPlzInfo: search options, which only hold cntType when it is set, and
     * fixed ad and info type values plus the shop id.
     */
    private fun loadAdList() {
        val adSearchParams: MutableMap<String, Any?> = HashMap()
        if (cntType) adSearchParams["cntType"] = 0
        val adParams: MutableMap<String, Any?> = HashMap()
        adParams["infoType"] = 6
        adParams["source"] = 2
        adParams["adType"] = 0
        if (paramId != null) adParams["id"] = paramId
        adParams["cooperationType"] = 1
        presenter?.loadPlzInfo(adSearchParams as HashMap<String, Any>, adParams as HashMap<String, Any>)
    }

    private fun loadCollectStatus() {
        // Runs again from onDeleteResult, so the collect icon follows each toggle.
        if (UserSession.getInstance().isLoggedIn) {
            val params: MutableMap<String, Any?> = HashMap()
            if (null != paramId) params["infoId"] = paramId
            presenter?.checkFollowing(params as HashMap<String, Any>)
        }
    }

    /**
     * Fills the detail layout from the shop. With a video, the main slot shows the video and the
     * second and third slots show images 0 and 1. Without a video, images 0, 1 and 2 fill the
     * three slots. For example, a video plus two images gives video, image 0, image 1. It ends by
     * starting the logo and comment loads.
     */
    @SuppressLint("SetTextI18n")
    private fun bindShopInfo(plzInfo: MPlzInfo?) {
        shopInfo = plzInfo
        findViewById<TextView>(R.id.tv_shop_title).text = shopInfo?.title
        if (null != shopInfo?.labels && shopInfo?.labels!!.size > 0) {
            findViewById<LabelsView>(R.id.labelViews).visibility = VISIBLE
            findViewById<LabelsView>(R.id.labelViews).setLabels(shopInfo!!.labels as List<LabelValue?>, ValueTagTextProvider)
        } else {
            findViewById<LabelsView>(R.id.labelViews).visibility = GONE
        }
        findViewById<TextView>(R.id.tv_update_time).text = shopInfo?.createdTime

        //检查商铺是否带视频
        if (null != shopInfo?.storeVideo) {
            findViewById<ImageView>(R.id.iv_is_video).visibility = VISIBLE

            ImageLoader.loadWithPlaceholder(
                    this.context, shopInfo?.storeVideo,
                    findViewById<ImageView>(R.id.business_shopinfo_images))

            if (null != shopInfo?.urls && shopInfo!!.urls!!.size > 0) {
                ImageLoader.loadWithPlaceholder(
                        context,
                        shopInfo!!.urls!![0]!!.url,
                        findViewById<RoundedImageView>(R.id.iv_img_second))
            }
            if (null != shopInfo?.urls && shopInfo!!.urls!!.size > 1) {
                ImageLoader.loadWithPlaceholder(context,
                        shopInfo!!.urls!![1]!!.url,
                        findViewById<RoundedImageView>(R.id.iv_img_third))
            }
        } else {
            findViewById<ImageView>(R.id.iv_is_video).visibility = GONE
            if (null != shopInfo?.urls && shopInfo!!.urls!!.size > 0) {
                ImageLoader.loadWithPlaceholder(
                        this.context,
                        shopInfo!!.urls!![0]!!.url,
                        findViewById<ImageView>(R.id.business_shopinfo_images))
            }
            if (null != shopInfo?.urls && shopInfo!!.urls!!.size > 1) {
                ImageLoader.loadWithPlaceholder(this.context,
                        shopInfo!!.urls!![1]!!.url,
                        findViewById<RoundedImageView>(R.id.iv_img_second))
            }
            if (null != shopInfo?.urls && shopInfo!!.urls!!.size > 2) {
                ImageLoader.loadWithPlaceholder(this.context,
                        shopInfo!!.urls!![2]!!.url,
                        findViewById<RoundedImageView>(R.id.iv_img_third))
            }
        }


        // Area is formatted as an integer string with an m² suffix.
        findViewById<TextView>(R.id.business_shopinfo_acreage).text = AppUtils.formatIntegerString(shopInfo?.area) + "m²"
        // Floor height is only written when it is present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(shopInfo?.floorHeight)) findViewById<TextView>(R.id.business_shopinfo_height).text =
                AppUtils.formatNumberOrZero(shopInfo?.floorHeight) + "m"
        findViewById<TextView>(R.id.business_shopinfo_street).text = shopInfo?.address

        //适用行业
        if (null != shopInfo?.suitables && shopInfo?.suitables?.size!! > 0) {
            val stringBuilder = StringBuilder()
            // Joins the suitable industries and drops the last comma: values A and B give "A,B,"
            // and then "A,B".
            for (labelValue in shopInfo?.suitables!!) {
                stringBuilder.append(labelValue.value).append(",")
            }
            if (-1 != stringBuilder.lastIndexOf(",")) {
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","))
            }
            findViewById<TextView>(R.id.business_shopinfo_operation).text = stringBuilder.toString()
        }
        // storeType id 1 selects one fixed label. Any other id, or a missing storeType, selects
        // the other.
        if (null != shopInfo?.storeType && shopInfo?.storeType?.id == 1) {
            findViewById<TextView>(R.id.business_shopinfo_style).text = "租赁"
        } else {
            findViewById<TextView>(R.id.business_shopinfo_style).text = "自有"
        }
        findViewById<TextView>(R.id.business_shopinfo_price).text = AppUtils.formatMoneyWithUnit(shopInfo?.fundDemand)

        //详情
        if (!TextUtils.isEmpty(shopInfo?.myDemand)) {
            findViewById<TextView>(R.id.business_shopinfo_description).text = ("我的需求："
                    + AppUtils.toHtmlText(shopInfo?.myDemand))
        } else {
            findViewById<TextView>(R.id.business_shopinfo_description).text = "我的需求："
        }
        val userInfo: UserInfo? = shopInfo?.userInfo
        if (null != userInfo) {
            ImageLoader.loadAvatar(context, userInfo.avatar, bottomAppAvatar)
            brokerNameText?.text = "" + userInfo.nickName
            // userType 1 gets one fixed title, and every other type gets the other.
            if (null != shopInfo && null != userInfo && userInfo.userType == 1) {
                brokerTitleText?.text = "个人"
            } else {
                brokerTitleText?.text = "经纪人"
            }
        }

        // Both loads need the bound shop: the logo uses its images, and the comments are refreshed
        // after the detail arrives.
        loadLogoBitmap()
        loadComments()
    }

    private fun captureShareBitmap() {
        // Renders shareView at the screen's size. Unless the screen is exactly 720x1280, the
        // result is rescaled with filtering to 720x1280; a 1080x1920 capture is shrunk to
        // 720x1280. It is then shared as an image with scene 1.
        var bitmap = shareHelper?.captureView(shareView, ViewUtils.getScreenWidth(context), ViewUtils.getScreenHeight(context))
        if (ViewUtils.getScreenWidth(context) == 720 && ViewUtils.getScreenHeight(context) == 1280) {
            bitmap!!
        } else {
            bitmap = bitmap?.let {
                Bitmap.createScaledBitmap(
                        it,
                        720,
                        1280, true)
            }!!
        }
        shareHelper?.shareImageToWeChat(bitmap, 1)
    }

    private fun showSharePopup() {
        // Reloads the logo when it is missing or recycled. When it comes from an image URL it
        // arrives later, so the popup below only opens on a later tap.
        if (logoBitmap == null) {
            loadLogoBitmap()
        } else if (logoBitmap!!.isRecycled) {
            loadLogoBitmap()
        }
        if (logoBitmap != null && !logoBitmap!!.isRecycled) {
            PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
                // The friends option builds the share image. Its result arrives through the chain
                // prepareShareImage, shareMiniProgram, onSubmitResult and captureShareBitmap.
                override fun onFriendsClick(view: View?, popupWindow: CommonPopupWindow?) {
                    prepareShareImage()
                    popupWindow?.dismiss()
                }

                // Shares a mini-program card built from the shop id path, the title, the logo and
                // the address.
                override fun onWeChatClick(view: View?, popupWindow: CommonPopupWindow?) {
                    val manager = shareHelper
                    manager?.shareMiniProgram(
                            RoutePaths.cooperationIdUrl + paramId,
                            "http://m.share.example/",
                            shopInfo?.title,
                            logoBitmap,
                            shopInfo?.address,
                            0
                    )
                    popupWindow?.dismiss()
                }

                // Shares a webpage card with the shop title and address.
                override fun onQqClick(view: View?, popupWindow: CommonPopupWindow?) {
                    val manager = shareHelper
                    manager?.shareWebpageToQQ(
                            this@CoopShopInfoActivity,
                            shopInfo?.title,
                            "http://m.share.example/",
                            shopInfo?.address,
                            0
                    )
                    popupWindow?.dismiss()
                }
            })
        }
    }

    override fun onCommentClick(parentView: View?, position: Int, reply: PubComment?) {
        // Opens the reply screen for the tapped comment within this shop.
        RouteNavigator.openReplyComment("FROM_SHOP", shopInfo?.id, shopInfo?.title, reply)
    }

    override fun onCommentsLoaded(resp: PlzListResp<PubComment>?) {
        // On success at most three comments are shown. For example, five results show the first
        // three. An empty result hides the list and shows the empty text.
        if (resp?.isSuccessful!!) {
            val datas = resp?.result
            if (null != datas && datas.size > 0) {
                mShopCommentRv.visibility = VISIBLE
                tv_empty_comment.visibility = GONE
                comments?.clear()
                if (datas.size > 3) {
                    // subList is a view of datas; addAll copies its items into comments.
                    val mData = datas.subList(0, 3)
                    comments?.addAll(mData)
                } else {
                    comments?.addAll(datas)
                }

                commentAdapter?.setItems(comments)
            } else {
                mShopCommentRv.visibility = GONE
                tv_empty_comment.visibility = VISIBLE
            }
        } else {
            // On failure the server message is shown and the current list stays as it is.
            showShortToast(resp?.message)
        }
    }

    /**
     * Share results need no handling on this screen.
     */
    override fun onCancel() {}

    override fun onComplete(response: Any?) {}

    override fun onError(error: String?) {}

    /**
     * A successful response with a null result is ignored, and the screen stays unbound.
     */
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        if (resp?.isSuccessful!!) {
            if (resp?.result != null) {
                bindShopInfo(resp?.result)
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * The "###" pattern prints the area with no decimals, as used in prepareShareImage.
     */
    private val areaFormat: DecimalFormat? = DecimalFormat("###")

    override fun onSubmitResult(resp: PlzResp<String>?) {
        // The result is loaded as the QR image. Both callbacks go on to captureShareBitmap, so a
        // failed load still shares, using the fallback icon.
        if (resp?.isSuccessful!!) {

            val options = RequestOptions().placeholder(R.drawable.picture_image_placeholder)
            Glide.with(applicationContext)
                    .load(resp?.result)
                    .centerCrop()
                    .sizeMultiplier(0.5f)
                    .apply(options)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            qrCodeImage?.setImageDrawable(resource)
                            captureShareBitmap()
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            Log.d("glide", "加载图片失败")
                            qrCodeImage?.setImageDrawable(context.getDrawable(R.drawable.icon_share_mini))
                            captureShareBitmap()
                        }
                    }
                    )



        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onUpdateResult(resp: PlzResp<String>?) {
        // A result of "1" shows the collected icon. Anything else, including null, shows the plain
        // icon. A failed status changes nothing.
        if (resp?.isStatusSuccess!!) {
            val hxToolbar = findViewById<HxToolbar>(R.id.hxToolbar)
            if (resp?.result.equals("1")) {
                hxToolbar.setRightToLeftRes(R.drawable.ic_collect_yes)
            } else {
                hxToolbar.setRightToLeftRes(R.drawable.ic_collection)
            }
        }
    }

    override fun onDeleteResult(resp: PlzResp<String>?) {
        // Shows the returned text, then checks the collect state again so the toolbar icon
        // matches.
        if (resp?.isStatusSuccess!!) {
            showShortToast(resp?.result)
            loadCollectStatus()
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp?.isSuccessful!!) {
            val info = resp?.result
            val middleNumber = info?.middleNumber
            // A non-empty middle number opens the call popup. Otherwise the owner's mobile is
            // dialled directly, or null when the detail or user is missing.
            if (!TextUtils.isEmpty(middleNumber) && !middleNumber.equals("")) {
                PopupHelper.showCallPhonePopup(this@CoopShopInfoActivity, middleNumber)
            } else {
                AppUtils.dialPhone(if (shopInfo != null && shopInfo?.userInfo != null) shopInfo?.userInfo?.mobile else null, this)
            }
        } else {
            showShortToast(resp?.message)
        }
    }


}
