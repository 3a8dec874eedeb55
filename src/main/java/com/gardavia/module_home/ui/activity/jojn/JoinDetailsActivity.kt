/*
 * Shows a listing's detail screen. On start it requests the listing and its follow state, then
 * builds two fragment tabs and a toolbar title from the loaded MPlzInfo, which later actions read
 * from joinInfo. Follow, chat and phone actions each require a logged-in user. The phone path also
 * needs the CALL_PHONE permission before it asks the presenter for a privacy number. Image sharing
 * runs as a callback chain: a preview loads into an offscreen share layout, then the mini-program
 * code is requested and loaded into the same layout, and finally the whole view is captured and
 * sent to WeChat.
 */
package com.gardavia.module_home.ui.activity.jojn

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.constant.RoutePaths
import app.info.MagicIndicatorHelper
import app.info.PlzInfoHolder
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.BitmapUtils
import app.util.RouteNavigator
import app.util.ShareManager
import app.util.ViewUtils
import app.core.home.R
import app.presenter.HomePresenter2
import app.callback.MPlzInfoView

import com.bumptech.glide.request.RequestOptions
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.ModuleListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_base.widget.toolbar.HxToolbar
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.ui.activity.jojn.fragment.JoinBrandFrament
import com.gardavia.module_home.ui.activity.jojn.fragment.JoinCompanyFragment

import kotlinx.android.synthetic.main.merchantsjoindetails.*

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Description: 我要加盟 详情
 */
class JoinDetailsActivity() : BaseHomeMvpActivity<HomePresenter2>(), MPlzInfoView,
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks,
    ShareManager.ShareListener {

    @JvmField
    var cntType = false

    @JvmField
    var infoId: String? = null

    @JvmField
    var infoTitle: String? = null


    /**
     * Set only in bindInfo from a successful detail response. Until then the follow, chat, call
     * and share paths see null and either skip their work or send requests without listing fields.
     */
    private var joinInfo: MPlzInfo? = null
    private var shareHelper: ShareManager? = null
    /**
     * Thumbnail for the WeChat mini-program share. It is filled synchronously from the bundled
     * logo or asynchronously by Glide, and showShareDialog will not open while it is null or
     * recycled.
     */
    private var logoBitmap: Bitmap? = null
    /**
     * Created in initView before requestDetail runs, so bindInfo has a list to add the tab
     * fragments to.
     */
    private var fragments: MutableList<Fragment>? = null
    private val titles = arrayOf("品牌详情", "公司背景")
    /**
     * Mutable copy of titles in the same order as the fragments bindInfo adds: brand page first,
     * company page second.
     */
    private val tabTitles: MutableList<String> = mutableListOf(*titles)

    override fun getLayoutId(): Int = R.layout.merchantsjoindetails

    override fun initInjection() {
        createActivityComponent().injectJoinDetails(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.hxToolbar)
    }

    /**
     * Order matters here: fragments and shareHelper must exist before any response arrives,
     * because bindInfo and the share callbacks use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        fragments = mutableListOf()
        shareHelper = ShareManager.getInstance(this, this)
        requestDetail()
        requestCollectionStatus()
    }

    override fun initData2() {
        bottom_app_message.setOnClickListener { sendMessage() }
        bottom_app_phone.setOnClickListener { callPhone() }
        ll_collection.setOnClickListener { collectInfo() }
    }


    private fun collectInfo() {
        // 检验用户是否登录
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        // infoId and infoTitle come from the loaded joinInfo, not the intent fields, so before the
        // detail arrives both are left out of the request.
        val params = HashMap<String, Any>()
        params["infoType"] = 5
        joinInfo?.id?.let { params["infoId"] = it }
        joinInfo?.title?.let { params["infoTitle"] = it }
        params["source"] = 2
        presenter?.toggleFollow(params)
    }


    override fun showError(msg: String?) {

    }

    override fun onModuleListLoaded(result: PlzResp<ModuleListResp>?) {
    }

    override fun onDetailLoaded(result: PlzResp<MPlzInfo>?) {
        // On success with a null result nothing is bound. On failure the server message is
        // toasted.
        if (result?.isSuccessful!!) {
            result.result?.let { bindInfo(it) }
        } else {
            showShortToast(result.message)
        }
    }

    override fun onSubmitResult(result: PlzResp<String>?) {
        // The follow answer (toggleFollow); the mini-program code (loadMiniQrCode) arrives in onDeleteResult.
        if (result?.isStatusSuccess!!) {
            // The server's result string becomes the toast text, then the follow state is queried
            // again so the icon matches the toggle.
            showShortToast(result.result)
            requestCollectionStatus()
        } else {
            showShortToast(result.message)
        }
    }


    override fun onUpdateResult(result: PlzResp<String>?) {
        if (result?.isStatusSuccess!!) {
            // Only the exact string "1" counts as followed, and any other result, null included,
            // shows the unfollowed icon and text. A failed status leaves the current icon as it
            // is.
            if (result.result.equals("1")) {
                iv_collection.setImageResource(R.drawable.ic_collect_yes)
                tv_collection.text = "已关注"
            } else {
                iv_collection.setImageResource(R.drawable.ic_collection)
                tv_collection.text = "关注"
            }
        }
    }

    override fun onDeleteResult(result: PlzResp<String>?) {
        if (result?.isSuccessful!!) {
            // The result string is handed to Glide as the image source, which continues the share
            // chain in bitmapShareQrCode.
            bitmapShareQrCode(result.result)
        } else {
            showShortToast(result?.message)
        }
    }

    override fun onPrivacyNumber(result: PlzResp<PrivacyNumberInfo>?) {
        if (result?.isSuccessful!!) {
            val middleNumber = result.result?.middleNumber
            // A null or empty middle number falls back to dialing the publisher's own mobile
            // directly. Otherwise the popup offers the middle number.
            if (TextUtils.isEmpty(middleNumber) || middleNumber.equals("")) {
                AppUtils.dialPhone(joinInfo?.userInfo?.mobile, this)
            } else {
                // 显示拨打电话弹框
                PopupHelper.showCallPhonePopup(this, middleNumber)
            }
        } else {
            showShortToast(result.message)
        }
    }

    private fun shareMiniProgram() {
        val params = HashMap<String, Any>()
        // infoId is asserted non-null, so this step of the share chain needs the PARAM_ID extra to
        // have been passed.
        params["scene"] = infoId!!
        params["page"] = RoutePaths.merchantsDetailPagePath
        presenter?.loadMiniQrCode(params)
    }

    private fun sendMessage() {
        // 检验用户是否登录
        if (!UserSession.getInstance().isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        // Both the listing and its publisher must be loaded; otherwise the tap does nothing.
        if (joinInfo != null && joinInfo?.userInfo != null) {
            val customMessageData = PublishDataMapper.toInvestMessageData(joinInfo)
            RouteNavigator.openChatWithCustomMessage(
                joinInfo?.userInfo?.userId,
                joinInfo?.userInfo?.nickName,
                customMessageData
            )
        }
    }


    override fun onRationaleAccepted(requestCode: Int) {
        Log.d("TAG", "onRationaleAccepted:$requestCode")
    }

    override fun onRationaleDenied(requestCode: Int) {
        Log.d("TAG", "onRationaleDenied:$requestCode")
    }

    private fun callPhone() {
        val permissions = arrayOf("android.permission.CALL_PHONE")
        // Permission is checked before login, so a user without CALL_PHONE is asked for it even
        // when logged out. Request code 1101 is the one EasyPermissions later hands back to the
        // grant or deny callbacks.
        if (EasyPermissions.hasPermissions(context, *permissions)) {
            // 已经打开权限
            // 检验用户是否登录
            if (!UserSession.getInstance().isLoggedIn) {
                RouteNavigator.openLogin("FROM_APP_LOGIN")
                return
            }
            if (joinInfo == null) return
            val params = HashMap<String, Any>()
            val userInfo: UserInfo? = AppUtils.getUserInfo()
            // telA is the caller's own mobile and is left out when no local user info exists. telB
            // is the publisher's mobile and is asserted non-null.
            userInfo?.let { params["telA"] = it.mobile!! }
            params["telB"] = joinInfo?.userInfo?.mobile!!
            params["cityCode"] = AppUtils.getCityAdCode()
            params["infoId"] = "$infoId"
            params["infoType"] = 5
            params["appType"] = 3
            presenter?.loadPrivacyNumber(params)
        } else {
            // 申请权限
            EasyPermissions.requestPermissions(
                this, getString(R.string.rationale_call),
                1101, *permissions
            )
        }
    }


    /**
     * requestCode is not checked, so this runs for any granted request. Like callPhone, this
     * request carries infoId and infoType.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Without a loaded listing a granted permission starts nothing, and the user must tap call
        // again once the details arrive.
        if (joinInfo != null) {
            // 检验用户是否登录
            if (!UserSession.getInstance().isLoggedIn) {
                RouteNavigator.openLogin("FROM_APP_LOGIN")
                return
            }
            val params = HashMap<String, Any>()
            val userInfo: UserInfo? = AppUtils.getUserInfo()
            userInfo?.let { params["telA"] = it.mobile!! }
            params["telB"] = joinInfo?.userInfo?.mobile!!
            params["cityCode"] = AppUtils.getCityAdCode()
            params["infoId"] = "$infoId"
            params["infoType"] = 5
            params["appType"] = 3
            presenter?.loadPrivacyNumber(params)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog. An ordinary denial is silent, so
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .build()
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the raw result lets EasyPermissions route it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    private fun initToolbar() {
        // The title stays blank until bindInfo sets the brand name.
        hxToolbar.setTitleText("")
        hxToolbar.setOnToolbarLeftClickListener { finish() }
        hxToolbar.setOnToolbarRightClickListener(object : HxToolbar.OnToolbarRightClickListener {
            override fun onRightClick(view: View?) {
                // Repeated taps are dropped whenever ViewUtils.isFastClick() returns true.
                if (ViewUtils.isFastClick()) {
                    return
                }
                RouteNavigator.openConversationList()
            }

        })

        // The right-to-left toolbar button is the share entry point, debounced the same way as the
        // right button.
        hxToolbar.setOnToolbarRightToLeftClickListener(object : HxToolbar.OnToolbarRightToLeftClickListener{
            override fun onRightToLeftClick(view: View?) {
                if (ViewUtils.isFastClick()) {
                    return
                }
                showShareDialog()
            }
        })
    }

    private fun requestDetail() {
        val checkLoginParams = HashMap<String, Any>()
        // cntType=0 goes into the first map only when the BUNDLE_CNT_TYPE extra was true;
        // otherwise that map is sent empty.
        if (cntType) checkLoginParams["cntType"] = 0

        val params = HashMap<String, Any>()
        params["infoType"] = 5
        params["source"] = 2
        params["adType"] = 0
        // id is omitted when no PARAM_ID extra was passed.
        infoId?.let { params["id"] = it }
        presenter?.queryPlzInfo(checkLoginParams, params)
    }

    private fun requestCollectionStatus() {
        val params = HashMap<String, Any>()
        infoId?.let {
            params["infoId"] = it
        }
        presenter?.checkFollowing(params)
    }


    private fun bindInfo(info: MPlzInfo) {
        // The listing is published to the shared PlzInfoHolder before being stored locally for
        // this screen's actions.
        PlzInfoHolder.getInstance()?.updateInfo(info)
        this.joinInfo = info
        hxToolbar.setTitleText("${info.brandName}")

        // Both fragments get the same listing. Their order must match tabTitles, because the
        // indicator labels tabs by position.
        fragments?.add(JoinBrandFrament.newInstance(joinInfo))
        fragments?.add(JoinCompanyFragment.newInstance(joinInfo))
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        joinViewPager.adapter = adapter
        MagicIndicatorHelper.bindFixedLineTabsListener(
            context,
            joinMagicIndicator,
            joinViewPager,
            tabTitles
        )
        // Starting the logo load here means the share dialog will usually find logoBitmap ready.
        loadBrandPicture()
    }

    private fun loadBrandPicture() {
        // With no picture URL, the bundled logo is decoded and scaled to 150 by 150 synchronously,
        // so logoBitmap is set before this method returns.
        if (joinInfo == null || joinInfo?.brandPicture == null) {
            logoBitmap =
                BitmapUtils.scaleBitmap(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_client_logo
                    ), 150, 150
                )
        } else {
            val options = RequestOptions()

            // Glide delivers the bitmap later. logoBitmap keeps its old value until
            // onResourceReady, and a failed load leaves it unchanged.
            GlideHelper.getGlideRequests(context).asBitmap()
                .override(150, 150)
                .load(joinInfo?.brandPicture)
                .apply(options)
                .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                    ) {
                        logoBitmap = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun captureShareBitmap() {
        val screenWidth = ViewUtils.getScreenWidth(context)
        val screenHeight = ViewUtils.getScreenHeight(context)
        var shareBitmap =
            shareHelper?.captureView(customShareView, screenWidth, screenHeight)
        // The capture is taken at screen size and then forced to 720x1280. For example, a
        // 1080x2400 screen is scaled down to 720x1280 even though the aspect ratio differs, while
        // an exact 720x1280 screen is shared as captured.
        if (screenWidth != 720 || screenHeight != 1280) {
            shareBitmap =
                shareBitmap?.let { Bitmap.createScaledBitmap(it, 720, 1280, true) }
        }
        val checkedBitmap = shareBitmap!!
        shareHelper?.shareImageToWeChat(checkedBitmap, 1)

    }


    /**
     * Inflated with no parent on the first share and reused after that. This same instance is what
     * captureShareBitmap captures.
     */
    private var customShareView: View? = null
    /**
     * Looked up again on each fillShareView and filled later by bitmapShareQrCode.
     */
    private var qrCodeView: RoundedImageView? = null
    private object LabelTextFormatter: LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(view: TextView?, i: Int, value: LabelValue?): CharSequence {
            // Uses each label's value as its text. A null label renders as the string "null".
            return value?.value.toString()
        }
    }

    private fun fillShareView() {
        // 填充数据
        if (customShareView == null) {
            customShareView =
                layoutInflater.inflate(R.layout.layout_custom_share, null)
        }

        qrCodeView = customShareView?.findViewById(R.id.iv_qr_code)
        val ivPreview: RoundedImageView? =
            customShareView?.findViewById(R.id.iv_preview)
        val tvTitle: TextView? = customShareView?.findViewById(R.id.tv_title)
        val labelViews: LabelsView? = customShareView?.findViewById(R.id.labelViews)
        val tvRentMoneyName: TextView? =
            customShareView?.findViewById(R.id.tv_rent_money_name)
        val tvAreaName: TextView? = customShareView?.findViewById(R.id.tv_area_name)
        val tvFloorName: TextView? = customShareView?.findViewById(R.id.tv_floor_name)
        val tvRentMoney: TextView? =
            customShareView?.findViewById(R.id.tv_rent_money)
        val tvArea: TextView? = customShareView?.findViewById(R.id.tv_area)
        val tvFloor: TextView? = customShareView?.findViewById(R.id.tv_floor)

        // These captions are set even when joinInfo is null. The data fields below are filled only
        // once the listing has loaded, and only then is the code image requested.
        tvRentMoneyName?.text = "加盟费"
        tvAreaName?.text = "面积要求"
        tvFloorName?.text = "店铺数量"
        if (joinInfo != null) {
            tvTitle?.text = joinInfo?.title
            tvRentMoney?.text = AppUtils.formatMoneyWanYuan(joinInfo?.franchiseFee)
            tvArea?.text = AppUtils.formatIntegerString(joinInfo?.area).toString() + "m²"
            tvFloor?.text = joinInfo?.shopNumber.toString() + "家"
            val labels = joinInfo?.labels
            // The labels row is hidden when the list is null or empty.
            if (labels != null && labels.size > 0) {
                labelViews?.visibility = View.VISIBLE
                labelViews?.setLabels(labels, LabelTextFormatter)
            } else {
                labelViews?.visibility = View.GONE
            }

            // Only the first url feeds the preview. A null or empty list passes an empty string to
            // Glide.
            val url: String? = if (joinInfo?.urls != null) {
                if (joinInfo?.urls!!.size > 0) {
                    joinInfo?.urls?.get(0)?.url
                } else {
                    ""
                }
            } else {
                ""
            }

            // Loading with the application context ties the request to the application lifecycle
            // rather than this activity.
            com.bumptech.glide.Glide.with(applicationContext)
                .load(url)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.picture_image_placeholder)
                )
                .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: com.bumptech.glide.request.transition.Transition<in Drawable?>?
                    ) {
                        // The code image is requested only after the preview is set, so the later
                        // capture includes both.
                        ivPreview?.setImageDrawable(resource)

                        // 设置二维码
                        shareMiniProgram()
                    }

                    // On failure the large logo replaces the preview, fitted rather than cropped,
                    // and the chain still continues to the code request.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        Log.d("glide", "加载图片失败")
                        ivPreview?.setImageDrawable(context.getDrawable(R.drawable.icon_big_logo))
                        ivPreview?.setScaleType(ImageView.ScaleType.FIT_CENTER)
                        // 设置二维码
                        shareMiniProgram()
                    }
                })
        }
    }


    /**
     * bitmapData is the server's result string, used directly as the Glide source.
     */
    private fun bitmapShareQrCode(bitmapData: String?) {
        com.bumptech.glide.Glide.with(applicationContext)
            .load(bitmapData)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.picture_image_placeholder)
            )
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: com.bumptech.glide.request.transition.Transition<in Drawable?>?
                ) {
                    // The capture waits until the code image is in place inside the share layout.
                    qrCodeView?.setImageDrawable(resource)
                    captureShareBitmap()
                }

                // A failed code load substitutes the icon_share_mini drawable, and the capture and
                // share still go ahead.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.d("glide", "加载图片失败")
                    qrCodeView?.setImageDrawable(context.getDrawable(R.drawable.icon_share_mini))
                    captureShareBitmap()
                }
            })

    }

    private fun showShareDialog() {
        // A missing or recycled logo triggers a reload. When the listing has a picture the reload
        // is asynchronous, so this tap returns without a popup and a later tap opens it. With no
        // picture the bundled logo is set at once and the popup follows.
        if (logoBitmap == null) {
            loadBrandPicture()
        } else if (logoBitmap!!.isRecycled) {
            loadBrandPicture()
        }

        if (logoBitmap == null || logoBitmap!!.isRecycled) {
            return
        }

        PopupHelper.showSharePopup(this, object : PopupHelper.ShareClickListener {
            // QQ shares a webpage, using the brand name as title and the company background as
            // description.
            override fun onQqClick(v: View?, popupWindow: CommonPopupWindow?) {
                // 分享QQ,网页分享
                shareHelper?.shareWebpageToQQ(
                    this@JoinDetailsActivity, joinInfo?.brandName,
                    "http://m.app.example/", joinInfo?.companyBackground, 0
                )
                popupWindow?.dismiss()
            }

            // This option only starts the capture chain. The WeChat image share happens later,
            // after both images have loaded.
            override fun onFriendsClick(v: View?, popupWindow: CommonPopupWindow?) {
                // 填充分享视图
                fillShareView()
                popupWindow?.dismiss()
            }

            // Shares the mini-program page for this infoId with logoBitmap as the thumbnail, which
            // is why the dialog waits for that bitmap.
            override fun onWeChatClick(v: View?, popupWindow: CommonPopupWindow?) {
                // 小程序分享
                shareHelper?.shareMiniProgram(
                    RoutePaths.merchantsDetailIdUrl + infoId,
                    "http://m.app.example/",
                    joinInfo?.brandName,
                    logoBitmap,
                    joinInfo?.companyBackground,
                    0
                )
                popupWindow?.dismiss()
            }
        })
    }

    /**
     * The ShareManager callbacks only log. No share outcome changes this screen.
     */
    override fun onError(errorMessage: String?) {
        Log.i("TAG", "onError:$errorMessage")
    }

    override fun onCancel() {
        Log.i("TAG", "onCancel:")
    }

    override fun onComplete(result: Any?) {
        Log.i("TAG", "onComplete:")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The share helper is released after the base class teardown.
        shareHelper?.release()
    }
}
