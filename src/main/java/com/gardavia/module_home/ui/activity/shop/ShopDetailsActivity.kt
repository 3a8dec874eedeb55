/*
 * Shows one shop by shopId and wires up its actions. initView sets up the nearby list and then,
 * only when shopId is set, starts three requests: the detail, a first page of shops for the nearby
 * list, and the follow state for a logged-in user. Their replies arrive in onDetailLoaded,
 * onListPageLoaded and onUpdateResult. onDetailLoaded stores shopInfo, which the media switch,
 * chat, call and address actions wait for, each returning early while it is null.
 */
package com.gardavia.module_home.ui.activity.shop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.RegionCache
import app.callback.MPlzDetailView
import app.info.PopupHelper
import app.info.PublishDataMapper
import app.presenter.PlzRequest
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils

import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.home.FilterParam
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_home.R
import com.gardavia.module_home.adapter.ShopListV2Adapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.ui.activity.shop.fragment.ShopBannerFragment
import com.gardavia.module_home.ui.activity.shop.fragment.ShopVideoFragment

import java.text.DecimalFormat

/**
 * 商铺详情: photos or video, title, rent, area, floor, address and labels of one shop, the shops
 * nearby, follow, report, chat and a call through the privacy number.
 */
class ShopDetailsActivity : BaseHomeMvpActivity<PlzRequest>(), MPlzDetailView {

    @JvmField
    var cntType: Boolean = false

    /**
     * The id of the shop to show. When it is null, initView stops after setting up the nearby list
     * and nothing is requested. It is also sent as infoId and used to drop this shop from the
     * nearby rows.
     */
    @JvmField
    var shopId: String? = null

    private var shopInfo: MPlzInfo? = null
    /**
     * Written only by onUpdateResult from the server's answer; no click flips it locally.
     */
    private var followed = false
    private val nearbyShops: MutableList<MPlzListInfo?> = ArrayList()
    private var nearbyAdapter: ShopListV2Adapter? = null
    /**
     * The pattern ### formats with no decimals, so the area is rounded, e.g. 85.6 gives "86".
     */
    private val areaFormat = DecimalFormat("###")

    override fun initInjection() {
        createActivityComponent().injectShopDetails(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_details

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.toolbar, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rv = findViewById<RecyclerView>(R.id.mNearbyShopListRv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.isNestedScrollingEnabled = false
        nearbyAdapter = ShopListV2Adapter(nearbyShops)
        nearbyAdapter?.setShowDistance(false)
        nearbyAdapter?.setDisplayType(2)
        rv.adapter = nearbyAdapter
        // The listener gets the same nearbyShops instance that onListPageLoaded refills, so it
        // sees the current rows.
        nearbyAdapter?.setOnItemClickListener(ShopDetailsItemClickListener(nearbyShops))
        if (shopId == null) return
        loadShopDetail()
        loadNearbyShops()
        loadFollowState()
    }

    override fun initData2() {
        findViewById<View>(R.id.iv_back_view).setOnClickListener { finish() }
        findViewById<View>(R.id.iv_msg).setOnClickListener(ShopDetailsConversationClickListener)
        findViewById<View>(R.id.iv_follow).setOnClickListener {
            if (ViewUtils.isFastClick()) return@setOnClickListener
            followShop()
        }
        findViewById<View>(R.id.tv_go_report).setOnClickListener {
            // shopInfo?.userId is null until the detail has loaded, and in that case it is passed
            // on as null.
            RouteNavigator.openReport(shopId, "REPORT_FROM_SHOP", shopInfo?.userId)
        }
        findViewById<View>(R.id.bottom_app_message).setOnClickListener { openChat() }
        findViewById<View>(R.id.tvShopChatDetail).setOnClickListener { openChat() }
        findViewById<View>(R.id.bottom_app_phone).setOnClickListener { callPhone() }
        findViewById<View>(R.id.ll_broke_user).setOnClickListener {
            val user = shopInfo?.userInfo ?: return@setOnClickListener
            RouteNavigator.openBrokeUser(user.userId, "0")
        }
        findViewById<View>(R.id.tvChangeVideo).setOnClickListener { showMedia(true) }
        findViewById<View>(R.id.tvChangeImg).setOnClickListener { showMedia(false) }
        findViewById<View>(R.id.tvShopAddress).setOnClickListener {
            val info = shopInfo ?: return@setOnClickListener
            RouteNavigator.openAroundMall(info.latitude, info.longitude, info.title, info.regionId, info.streetId, info.address)
        }
    }

    private fun loadShopDetail() {
        val args = HashMap<String, Any>()
        // cntType is sent only when the opener asked for the view to be counted.
        if (cntType) {
            args["cntType"] = 0
        }
        val query = HashMap<String, Any>()
        query["infoType"] = 1
        query["source"] = 2
        query["adType"] = 0
        // shopId is non-null here because initView returns before calling this when it is null.
        query["id"] = shopId!!
        presenter?.getPlzDetail(args, query)
    }

    private fun loadNearbyShops() {
        val params = HashMap<String, Any>()
        // Always the first page of ten in the current city, since this screen does no paging;
        // adType here is 3 rather than the 0 of the detail request.
        params["pageNo"] = 1
        params["pageSize"] = 10
        params["orderByColumn"] = "syncDate"
        params["isAsc"] = "desc"
        val query = HashMap<String, Any>()
        query["orderByColumn"] = "id"
        query["infoType"] = 1
        query["source"] = 2
        query["adType"] = 3
        val param = FilterParam()
        param.cityCode = AppUtils.getCityAdCode()
        query["param"] = param
        presenter?.getPlzList(params, query)
    }

    private fun loadFollowState() {
        // Without a login the follow state is never requested, so the icon keeps whatever image it
        // started with.
        if (!UserSession.getInstance().isLoggedIn()) return
        val map = HashMap<String, Any>()
        map["infoType"] = 1
        map["infoId"] = shopId!!
        presenter?.checkFollowing(map)
    }

    private fun followShop() {
        if (!UserSession.getInstance().isLoggedIn()) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val map = HashMap<String, Any>()
        map["infoType"] = 1
        // infoId and infoTitle are left out while the detail has not loaded.
        shopInfo?.id?.let { map["infoId"] = it }
        shopInfo?.title?.let { map["infoTitle"] = it }
        map["source"] = 2
        presenter?.toggleFollow(map)
    }

    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        if (resp == null) return
        if (!resp.isSuccessful) {
            showShortToast(resp.message)
            return
        }
        val info = resp.result ?: return
        shopInfo = info
        findViewById<TextView>(R.id.tvShopTitle).text = info.title
        findViewById<TextView>(R.id.tvShopRent).text = AppUtils.formatMoneyWithUnit(info.rentMonth) + "/月"
        // An empty or null area shows 0㎡; otherwise the string is parsed as a number and rounded,
        // so "85.6" shows 86㎡.
        findViewById<TextView>(R.id.tvShopArea).text =
            if (TextUtils.isEmpty(info.area)) "0㎡" else areaFormat.format(info.area?.toDouble()) + "㎡"
        findViewById<TextView>(R.id.tvShopFloor).text = info.floor.toString() + "层"
        findViewById<TextView>(R.id.tvShopAddress).text = info.address
        findViewById<TextView>(R.id.tvShopRegionName).text = RegionCache.findRegionById(info.regionId)?.name
        // businessStatus 1 reads 营业中 and any other value reads 空置中, followed by two spaces and the
        // store type's value when there is one.
        findViewById<TextView>(R.id.tvShopStatus).text = (if (info.businessStatus == 1) "营业中" else "空置中") + (info.storeType?.value?.let { "  $it" } ?: "")
        val labels = findViewById<LabelsView>(R.id.shopRentLabelViews)
        if (info.labels != null && info.labels!!.isNotEmpty()) {
            labels.visibility = View.VISIBLE
            labels.setLabels(info.labels, ShopDetailsLabelTextProvider)
        } else {
            labels.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvContentDesc).text = info.content
        findViewById<TextView>(R.id.tv_broker_name).text = info.userInfo?.nickName
        // Video is offered only when the flag is set and a video URL is present. Otherwise the
        // switch button is hidden and the photos are shown first.
        val hasVideo = info.isHasVideo && !TextUtils.isEmpty(info.storeVideo)
        findViewById<View>(R.id.tvChangeVideo).visibility = if (hasVideo) View.VISIBLE else View.GONE
        showMedia(hasVideo)
    }

    /** The media area shows the video cover or the photo banner of the loaded shop. */
    private fun showMedia(video: Boolean) {
        val info = shopInfo ?: return
        val args = Bundle()
        val fragment: Fragment
        if (video) {
            args.putString("Video_URL", info.storeVideo)
            fragment = ShopVideoFragment()
        } else {
            args.putParcelable("SHOP_INFO", info)
            fragment = ShopBannerFragment()
        }
        fragment.arguments = args
        // commitAllowingStateLoss lets the swap run even after the activity's state has been
        // saved; the cost is that the change is not restored with that state.
        supportFragmentManager.beginTransaction().replace(R.id.fl_shop_media, fragment).commitAllowingStateLoss()
        // The click listener is replaced on each switch, so a tap plays the video only in video
        // mode and does nothing over the photos.
        findViewById<View>(R.id.fl_shop_media).setOnClickListener {
            if (video) RouteNavigator.openVideoPlayer(info.storeVideo)
        }
    }

    override fun onListPageLoaded(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {
        if (resp == null || !resp.isSuccessful) return
        nearbyShops.clear()
        // The list is replaced rather than appended, and the shop itself is filtered out by id, so
        // it can hold fewer than ten rows.
        resp.result?.rows?.filter { it.id != shopId }?.let { nearbyShops.addAll(it) }
        nearbyAdapter?.notifyDataSetChanged()
    }

    /** The follow state arrives as "1" for followed. */
    override fun onUpdateResult(resp: PlzResp<String>?) {
        if (resp == null || !resp.isSuccessful) return
        // Any other result, including null, reads as not followed.
        followed = resp.result == "1"
        findViewById<ImageView>(R.id.iv_follow).setImageResource(
            if (followed) R.drawable.ic_collect_yes else R.drawable.ic_collection
        )
    }

    override fun onDeleteResult(resp: PlzResp<String>?) {
        if (resp == null) return
        if (resp.isSuccessful) {
            showShortToast(resp.result)
            // On success the reply text is shown and the follow state is fetched again, so the
            // icon is set by onUpdateResult rather than guessed here.
            loadFollowState()
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onSubmitResult(resp: PlzResp<String>?) {}

    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp == null) return
        if (!resp.isSuccessful) {
            showShortToast(resp.message)
            return
        }
        val tel = resp.result?.middleNumber
        // A returned middle number opens the call popup with that number; when none comes back,
        // the shop user's own mobile is dialled directly.
        if (!TextUtils.isEmpty(tel)) {
            PopupHelper.showCallPhonePopup(this, tel)
        } else {
            AppUtils.dialPhone(shopInfo?.userInfo?.mobile, this)
        }
    }

    private fun callPhone() {
        if (!UserSession.getInstance().isLoggedIn()) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        val info = shopInfo ?: return
        val map = HashMap<String, Any>()
        // telA is the signed-in user's mobile and telB the shop user's mobile; either one is left
        // out when unknown.
        AppUtils.getUserInfo()?.mobile?.let { map["telA"] = it }
        info.userInfo?.mobile?.let { map["telB"] = it }
        map["cityCode"] = AppUtils.getCityAdCode()
        map["infoId"] = shopId + ""
        map["infoType"] = 1
        map["appType"] = 3
        presenter?.getPrivacyNumber(map)
    }

    private fun openChat() {
        if (ViewUtils.isFastClick()) return
        val info = shopInfo ?: return
        // Chat opens only when the shop has a userId; the message card is built from the loaded
        // shop with category 1.
        if (info.userId != null) {
            RouteNavigator.openChatWithCustomMessage(info.userId, info.userInfo?.nickName, PublishDataMapper.toMessageDataWithCategory(info, 1))
        }
    }

    override fun showError(message: String?) {
        showShortToast(message)
    }
}
