/*
 * Shows one mall's detail page: initView wires the buttons and sends the detail and follow-status
 * requests, and the presenter answers through the AdviserView callbacks, which bind results into
 * the layout. mallInfo, stored by bindMallInfo, is the shared state that following, calling,
 * chatting and sharing read. Until the detail arrives, follow requests carry no id or title, and
 * calling, chatting and preparing the share image do nothing. Sharing to friends is a chain of
 * steps: prepareShareViews fills a share layout inflated without a parent, the preview image load
 * triggers the mini-program code request, and onSubmitResult loads the code image and calls
 * captureShareBitmap to render and send it. The unread badge is kept current by registering as a
 * watcher in onStart and removing it in onStop.
 */
package com.gardavia.module_home.ui.activity.mall

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callback.AdviserView
import app.constant.RoutePaths
import app.cache.CfgDataCache
import app.info.PopupHelper
import app.presenter.PlzPresenter
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.res2.StringResources
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.AdviserInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import kotlinx.android.synthetic.main.activity_shop_mall_more_details.*
import java.text.DecimalFormat

class MallMoreDetailsActivity: BaseHomeMvpActivity<PlzPresenter>(),
    AdviserView, ConversationManagerKit.MessageUnreadWatcher, ShareManager.ShareListener {

    /**
     * Created in initView and released in onDestroy; every share action goes through it.
     */
    private var shareHelper: ShareManager? = null
    /**
     * 150x150 thumbnail passed to the WeChat mini-program share; loadLogoBitmap may replace it
     * later from a Glide callback.
     */
    private var logoBitmap: Bitmap? = null

    /**
     * Written from the launch intent by the ARouter injector; when true, loadMallDetail adds
     * cntType=0 to the query map.
     */
    @JvmField
    var cntType = false
    /**
     * Id sent in the detail, follow-status, privacy-number and mini-program code requests;
     * requestMiniProgramCode's !! throws if it is still null.
     */
    @JvmField
    var mallId: String? = null

    /**
     * Kept as a field so onSubmitResult can fill the share layout's QR image after its URL
     * arrives.
     */
    private var qrCodeView: RoundedImageView? = null
    /**
     * Inflated once on the first share preparation and reused afterwards; captureShareBitmap
     * renders it at screen size.
     */
    private var shareView: View? = null
    private var mallInfo : MPlzInfo? = null
    /**
     * "###" prints no decimals and no grouping, with half-even rounding, so 1234.6 becomes "1235".
     */
    private val fmtArea: DecimalFormat? = DecimalFormat("###")


    /**
     * Sends a follow toggle for this mall, or opens login when logged out. infoType 2 and source 2
     * are fixed; infoId and infoTitle are added only when mallInfo and those fields are non-null.
     */
    private fun collectMall() {
        val userSession = UserSession.getInstance()
        if (!userSession.isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val map = HashMap<String, Any?>()
        map["infoType"] = 2
        mallInfo?.let {
            it.id?.let {id ->
                map["infoId"] = id
            }
        }
        mallInfo?.let {
            it.title?.let {  title ->
                map["infoTitle"] = title
            }
        }
        map["source"] = 2
        // The cast only changes the static type; each optional entry is put only when non-null, so
        // the map holds no null values.
        presenter?.toggleFollow(map as HashMap<String, Any>)
    }
    /**
     * Makes updateUnread receive unread counts; onStop removes the watcher, so each onStart/onStop
     * pair adds it exactly once.
     */
    private fun registerUnreadWatcher() {
        ConversationManagerKit.getInstance().addUnreadWatcher(this)
        GroupChatManagerKit.getInstance()
    }
    /**
     * Request code 100 asks for CALL_PHONE; 101 is used for the settings dialog after a denial.
     * The success path needs mallInfo with an owner mobile; without one nothing is requested.
     */
    private fun dialOwnerPhone() {
        val permissions = arrayOf(Manifest.permission.CALL_PHONE)
        // 100：拨号权限请求码；101：去设置页重新授权
        requestPermissions(getString(StringResources.rationale_call), 100,
            permissions, object : BaseActivity.PermissionResultListener {
                // Login is checked again after the grant. telA is the current user's mobile when
                // known, and telB is the owner's mobile.
                override fun onPermissionsGranted(perms: MutableList<String>?) {
                    val userSession = UserSession.getInstance()
                    if (!userSession.isLoggedIn) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    val map = HashMap<String, Any>()
                    AppUtils.getUserInfo()?.let {
                        it.mobile?.let { mobile -> map["telA"] = mobile }
                    }
                    map["telB"] = mallInfo?.userInfo?.mobile ?: return
                    map["cityCode"] = AppUtils.getCityAdCode()
                    map["infoId"] = mallId + ""
                    map["infoType"] = 2
                    map["appType"] = 3
                    presenter?.loadPrivacyNumber(map)
                }

                override fun onPermissionsResult(perms: List<String>?, granted: List<String>?, denied: Boolean?) {
                    // Only a denial does anything here; the granted path is handled in
                    // onPermissionsGranted.
                    if (denied!!) {
                        showSettingsDialog(getString(StringResources.rationale_ask_again_call), 101)
                    }
                }
            })
    }
    /**
     * 加载分享缩略图
     */
    private fun loadLogoBitmap() {
        // Uses the first image scaled to 150x150. Glide delivers it asynchronously, so the default
        // logo is set first on this branch and stays if the load fails; the else branch sets it
        // synchronously.
        if(mallInfo?.urls != null && mallInfo?.urls!!.size>0) {
            logoBitmap = BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(resources, DrawableResources.ic_client_logo), 150, 150)
            val requestOptions = RequestOptions()
            // Decodes at 150x150, matching the size of the default logo set just above, so the
            // shared thumbnail has the same size either way.
            com.bumptech.glide.Glide.with(context).asBitmap()
                .override(150, 150)
                .load(mallInfo?.urls!![0].url)
                .apply(requestOptions)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        logoBitmap = resource
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, DrawableResources.ic_client_logo)
            logoBitmap = BitmapUtils.scaleBitmap(bitmap, 150, 150)
        }
    }

    /**
     * Asks for a mini-program code whose scene is the mall id and whose page is detailsPagePath.
     * The chain continues in onSubmitResult, which loads the returned URL into qrCodeView.
     */
    private fun requestMiniProgramCode() {
        val params = HashMap<String, Any?>()
        params["scene"] = mallId!!
        params["page"] = RoutePaths.detailsPagePath
        presenter?.loadMiniQrCode((params as HashMap<String, Any>))
    }


    /**
     * Debounced by isFastClick and gated on login; opens a chat with the owner's userId and
     * mobile, and does nothing when userId is unknown, for example before the detail has loaded.
     */
    private fun startChatWithOwner() {
        if (ViewUtils.isFastClick()) return
        val userSession = UserSession.getInstance()
        if (!userSession.isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        if (mallInfo?.userId != null) {
            RouteNavigator.openChat(mallInfo?.userId,mallInfo?.userInfo?.mobile)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindMallInfo(mallInfo: MPlzInfo?) {
        this.mallInfo = mallInfo
        if (mallInfo != null) {
            tv_mallTitle.text = mallInfo.title
            if (mallInfo.labels != null && mallInfo.labels!!.size > 0) {
                mallLabelViews.visibility = View.VISIBLE
                mallLabelViews.setLabels(mallInfo.labels, MallLabelTextProvider)
            } else {
                mallLabelViews.visibility = View.GONE
            }
            // A businessType of 1 shows 在招 ("recruiting"); any other value, including null, shows
            // 预招 ("pre-recruiting").
            if (mallInfo.businessType == null || mallInfo.businessType != 1) {
                tv_is_open.text = "预招"
            } else {
                tv_is_open.text = "在招"
            }
            tv_recruitTime.text = mallInfo.businessDate
            tv_mallAddr.text = mallInfo.address
            tv_dayRent.text = AppUtils.calcDailyRent(mallInfo.rentMonth, mallInfo.area) + "元/㎡/日起"
            tv_monthRent.text = AppUtils.formatMoneyWithUnit(mallInfo.rentMonth) + "/月起"
            val propertyInfo = mallInfo.propertyInfo
            tv_building_time.text = propertyInfo?.buidingDate
            // When any of these optional numbers is null, its view is left unchanged and keeps the
            // text from the layout.
            if (mallInfo.decorateSubsidy != null) {
                tv_renovationMoney.text = AppUtils.formatNumberOrZero(mallInfo.decorateSubsidy) + "元/㎡"
            }
            if (mallInfo.totalArea != null) {
                tv_areaZ.text = AppUtils.formatIntegerString(mallInfo.totalArea) + "㎡"
            }
            if (mallInfo.area != null) {
                tv_area_returt.text = AppUtils.formatIntegerString(mallInfo.area) + "㎡"
            }
            // A freeRentMonth of 0 shows 无 ("none"); any other value is shown as a month count,
            // for example 3 becomes "3个月".
            if (mallInfo != null && mallInfo.freeRentMonth == 0) {
                tv_rentFree.text = "无"
            } else {
                tv_rentFree.text = mallInfo.freeRentMonth.toString() + "个月"
            }
            // A null or empty totalFloor shows "0层".
            if (!TextUtils.isEmpty(mallInfo.totalFloor)) {
                tv_floorZ.text = mallInfo.totalFloor + "层"
            } else {
                tv_floorZ.text = "0层"
            }
            tv_recruitFloor.text = mallInfo.floor + "层"
            tv_industry.text = mallInfo.historicalFormat + ""
            tv_planMall.text = propertyInfo?.shopNumber + "家"
            tv_waterPrice.text = AppUtils.formatNumberOrZero(propertyInfo?.waterFee) + "元/吨"
            tv_powerPrice.text = AppUtils.formatNumberOrZero(propertyInfo?.electricFee) + "元/度"
            tv_gasPrice.text = AppUtils.formatNumberOrZero(propertyInfo?.gasFee) + "元/立方米"
            tv_carNumber.text = propertyInfo?.parkingLotNumber.toString() + ""
            tv_carRatio.text = propertyInfo?.lotPercent.toString() + ""
            // Developers and operators fall back to an empty string when they are null or empty.
            tv_developers.text = if(TextUtils.isEmpty(propertyInfo?.developers)) "" else propertyInfo?.developers
            tv_operator.text = if(!TextUtils.isEmpty(propertyInfo?.operators)) propertyInfo?.operators else ""
            loadLogoBitmap()
        }
    }
    /**
     * Fills the share layout from mallInfo; the views are looked up again on each call, and
     * nothing is filled when mallInfo is null. Both outcomes of the preview image load call
     * requestMiniProgramCode, so the QR request starts only once the preview is set.
     */
    private fun prepareShareViews() {
        if(shareView == null) {
            val inflater = layoutInflater
            shareView = inflater.inflate(LayoutRes2.layout_custom_share, null)
        }
        qrCodeView = shareView?.findViewById(IdRes.iv_qr_code)
        val previewView: RoundedImageView? = shareView?.findViewById(IdRes.iv_preview)
        val mTvTitle: TextView? = shareView?.findViewById(IdRes.tv_title)
        val labelsView: LabelsView? = shareView?.findViewById(IdRes.labelViews)
        val mTvRentMoneyName: TextView? = shareView?.findViewById(IdRes.tv_rent_money_name)
        val mTvAreaName: TextView? = shareView?.findViewById(IdRes.tv_area_name)
        val mTvFloorName: TextView? = shareView?.findViewById(IdRes.tv_floor_name)
        val mTvRentMoney: TextView? = shareView?.findViewById(IdRes.tv_rent_money)
        val mTvArea: TextView? = shareView?.findViewById(IdRes.tv_area)
        val mTvFloor: TextView? = shareView?.findViewById(IdRes.tv_floor)
        mallInfo?.apply {
            mTvTitle?.text = this.title
            mTvRentMoney?.text = AppUtils.calcDailyRent(this.rentMonth,this.area)+"元/㎡/日起"
            // Area is shown with fmtArea, so 85.5 becomes "86㎡" under half-even rounding.
            this.area?.let { mTvArea?.text = fmtArea?.format(it.toDouble()) + "㎡" }
            mTvFloor?.text = this.floor
            if(this.labels != null&& this.labels!!.size>0){
                labelsView?.visibility = View.VISIBLE
                labelsView?.setLabels(this.labels, MallInfoLabelTextProvider)
            } else {
                labelsView?.visibility = View.GONE
            }
            // Uses the first image URL, or an empty string when the list is null or empty.
            val imgUrl = if(this.urls != null) {
                    if(this.urls!!.size>0) this.urls!![0]?.url else ""
                } else ""
            // sizeMultiplier 0.5 loads the preview at half size.
            Glide.with(context).load(imgUrl)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(DrawableResources.picture_image_placeholder))
                .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        previewView?.setImageDrawable(resource)
                        requestMiniProgramCode()
                    }

                    // On failure the preview shows icon_big_logo fitted to the center, and the
                    // chain still continues.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide","加载图片失败")
                        previewView?.setImageDrawable(context.getDrawable(DrawableResources.icon_big_logo))
                        previewView?.scaleType = ImageView.ScaleType.FIT_CENTER
                        requestMiniProgramCode()
                    }
                })
        }
    }

    /**
     * map holds the query options and is empty unless cntType is true. json is the body: infoType
     * 2, source 2, adType 0, plus the id when known. onDetailLoaded binds a successful result.
     */
    private fun loadMallDetail() {
        val map = HashMap<String, Any?>()
        if (cntType) {
            map["cntType"] = 0
        }
        val json = HashMap<String, Any?>()
        json["infoType"] = 2
        json["source"] = 2
        json["adType"] = 0
        mallId?.apply {
            json["id"] = this
        }
        presenter?.loadPlzInfo((map as HashMap<String, Any>), (json as HashMap<String, Any>))
    }

    /**
     * Runs only when logged in; infoId is left out when mallId is null. It runs at start and again
     * after a successful onDeleteResult.
     */
    private fun loadCollectStatus() {
        val userSession = UserSession.getInstance()
        if (userSession.isLoggedIn) {
            val map = HashMap<String, Any?>()
            mallId?.apply {
                map["infoId"] = this
            }
            presenter?.checkFollowing((map as HashMap<String, Any>))
        }
    }

    /**
     * Renders shareView at screen width and height, then scales it to 720x1280. A 1080x1920 screen
     * is scaled by 2/3 on both axes, while a 1080x2340 screen is stretched to the 16:9 size. The
     * bitmap is then passed to shareImageToWeChat with the argument 1.
     */
    private fun captureShareBitmap() {
        val shareBitmap: Bitmap? = shareHelper?.captureView(
            shareView,
            ViewUtils.getScreenWidth(context),
            ViewUtils.getScreenHeight(context)
        )
        val screenWidth = ViewUtils.getScreenWidth(context)
        val screenHeight = ViewUtils.getScreenHeight(context)
        // 分享图统一为 720x1280
        val shareTargetBitmap: Bitmap = if (screenWidth == 720 && screenHeight == 1280) {
            shareBitmap!!
        } else {
            shareBitmap?.let {
                Bitmap.createScaledBitmap(
                    it,
                    720,
                    1280,
                    true
                )
            }!!
        }
        shareHelper?.shareImageToWeChat(shareTargetBitmap, 1)
    }
    /**
     * loadLogoBitmap sets a default logo synchronously, so the second check sees at least that
     * logo unless decoding or scaling yields null; otherwise the popup is not shown.
     */
    private fun showSharePopup() {
        if (logoBitmap == null || logoBitmap!!.isRecycled) loadLogoBitmap()
        if (logoBitmap != null && !logoBitmap!!.isRecycled) {
            PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
                // Shares a webpage with the mall's title and content; this branch does not dismiss
                // the popup.
                override fun onQqClick(v: View?, window: CommonPopupWindow?) {
                    shareHelper?.apply {
                        shareWebpageToQQ(this@MallMoreDetailsActivity,mallInfo?.title,"http://m.share.example/",mallInfo?.content,0)
                    }
                }

                // Starts the share-image chain (see prepareShareViews) and closes the popup
                // straight away.
                override fun onFriendsClick(v: View?, window: CommonPopupWindow?) {
                    prepareShareViews()
                    window?.dismiss()
                }

                // Shares a mini-program page at detailsIdUrl plus the mall id, using logoBitmap as
                // the thumbnail and the address as the description.
                override fun onWeChatClick(v: View?, window: CommonPopupWindow?) {
                    shareHelper?.apply {
                        shareMiniProgram(RoutePaths.detailsIdUrl+mallId,"http://m.share.example/",mallInfo?.title,logoBitmap,mallInfo?.address,0)
                    }
                    window?.dismiss()
                }
            })
        }
    }
    override fun initInjection() {
        val appComponent = createActivityComponent()
        appComponent.injectMallMoreDetails(this)
    }

    /**
     * A successful response with a null result binds nothing; a failed response shows its message.
     */
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo?>?) {
        if (resp!!.isSuccessful) {
            resp.result?.let { bindMallInfo(it) }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * A non-empty middleNumber opens the call popup with that number.
     */
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo?>?) {
        if (resp!!.isSuccessful) {
            val info = resp.result
            val phone = info?.middleNumber
            if (!TextUtils.isEmpty(phone) && !phone.equals("")) {
                PopupHelper.showCallPhonePopup(this@MallMoreDetailsActivity, phone)
            } else {
                // 没有隐私号时直接拨打发布者电话
                AppUtils.dialPhone(mallInfo?.userInfo?.mobile, this@MallMoreDetailsActivity)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun getLayoutId(): Int = LayoutRes2.activity_shop_mall_more_details

    /**
     * After a successful delete, shows the result text and queries the follow status again so the
     * icon matches.
     */
    override fun onDeleteResult(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            showShortToast(resp.result)
            loadCollectStatus()
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Neither list nor upload results are used on this screen.
     */
    override fun onListPageLoaded(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {}
    override fun onUploadResult(resp: PlzResp<String>?) {}
    /**
     * A result of "1" shows the followed icon and anything else the unfollowed one; failures
     * change nothing.
     */
    override fun onUpdateResult(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            if (resp.result.equals("1")) {
                iv_mall_coll.setImageResource(DrawableResources.ic_collect_yes)
            } else {
                iv_mall_coll.setImageResource(DrawableResources.ic_collection)
            }
        }
    }

    /**
     * The result is loaded as the QR image. Capture follows both a success and a failure (which
     * uses icon_share_mini), so the share image is always produced once this is called.
     */
    override fun onSubmitResult(resp: PlzResp<String>?) {
        if (resp!!.isSuccessful) {
            Glide.with(context).load(resp.result)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(RequestOptions().placeholder(DrawableResources.picture_image_placeholder))
                .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable?>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                        qrCodeView?.setImageDrawable(resource)
                        captureShareBitmap()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide","加载图片失败")
                        qrCodeView?.setImageDrawable(context.getDrawable(DrawableResources.icon_share_mini))
                        captureShareBitmap()
                    }
                })
        } else {
            showShortToast(resp?.message)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.appbar_layout)
    }
    override fun onAdviserPageLoaded(resp: PlzResp<PlzPageResp<AdviserInfo>>?) {}
    override fun onMallNewsPageLoaded(resp: PlzResp<PlzPageResp<MallNews>>?) {}
    /**
     * shareHelper is created before the share button is wired; the detail and follow-status
     * requests are sent last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        CfgDataCache.getCfgDataList("cfg.bz.mall.label")
        shareHelper = ShareManager.getInstance(this,this)
        tv_center_title.text = "商场详情"
        iv_mall_back.setOnClickListener {
            finish()
        }
        iv_mall_coll.setOnClickListener { collectMall() }
        iv_mall_share.setOnClickListener { showSharePopup() }
        fl_mall_msg.setOnClickListener(MallMsgClickListener)
        bottom_app_chat.setOnClickListener { startChatWithOwner() }
        // Ignores rapid repeated taps before the permission request starts.
        bottom_app_call.setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            dialOwnerPhone()
        }
        loadMallDetail()
        loadCollectStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        shareHelper?.release()
    }

    override fun onStart() {
        super.onStart()
        registerUnreadWatcher()
    }

    /**
     * Removes the watcher added in onStart so updateUnread is not called while stopped.
     */
    override fun onStop() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this)
        super.onStop()
    }

    /**
     * Counts above zero are shown as a number; zero or less hides the badge.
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
     * The share result callbacks are empty, so share outcomes are not reported on this screen.
     */
    override fun onCancel() {

    }

    override fun onComplete(`object`: Any?) {
    }

    override fun onError(e: String?) {
    }
}
