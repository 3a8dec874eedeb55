/*
 * Shows a franchise listing's brand pictures, costs, industry, area and publish time alongside
 * three promotion tag sections, and routes the user to set up or renew each promotion. initView
 * reads the industry config list, then asks the presenter for the listing and for the promotion
 * status. Responses come back through the JoinPromoCallback overrides, which fill the views and
 * store joinInfo and promotionInfo for later clicks. The status is requested again on every
 * onStart and on certain action events, so the tag sections, labels and click targets are rebuilt
 * each time. publisherReleaseId must be set from the intent before these requests, because it is
 * the only key sent with them.
 */
package com.gardavia.module_release.ui.activity.join

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.RouteNavigator
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.promotion.view.JoinPromoCallback
import app.presenter2.JoinPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.BrandPicture
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_release.adapter.NewPromotionTagAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import de.hdodenhof.circleimageview.CircleImageView

class JoinPromotionActivity : BaseReleaseMvpActivity<JoinPresenter>(), JoinPromoCallback {

    @JvmField
    var publisherFrom: String? = null

    /**
     * Filled from the PUBLISHER_RELEASE_ID extra. It is sent as brandId in the listing request and
     * as infoId in the status request, and when it is null both requests go out without that key.
     */
    @JvmField
    var publisherReleaseId: String? = null

    /**
     * Industry entries from the config cache. They are used only to turn a numeric industryId into
     * a name when the listing has no industryName.
     */
    private var industryConfigs: List<CfgData>? = null

    /**
     * The three tag adapters are created in initRecyclerViews but are attached to their recyclers
     * only in onPromoStatusLoaded.
     */
    private var recommendAdapter: NewPromotionTagAdapter? = null

    private var chooseAdapter: NewPromotionTagAdapter? = null

    private var hotAdapter: NewPromotionTagAdapter? = null

    /**
     * Holds the last successful listing result. It is null until one arrives, and while it is null
     * the detail and picture clicks do nothing.
     */
    private var joinInfo: JoinInfoV2? = null

    /**
     * Rebuilt from joinInfo on each successful load and handed to the promotion routes. A tag row
     * tapped before the listing loads forwards null.
     */
    private var promotionInfo: PromotionInfo? = null

    @SuppressLint("SetTextI18n")
    override fun onJoinInfoLoaded(resp: PlzResp<JoinInfoV2>?) {
        // On failure only the message is shown and any earlier joinInfo is kept. A successful
        // response with a null result clears joinInfo without touching the views.
        if (resp?.isSuccessful!!) {
            joinInfo = resp.result
            if (joinInfo != null) {
                joinInfo?.run {
                    // The same brand picture feeds both the transformed cover image and the round
                    // center image.
                    ImageLoader.loadWithTransform(context, joinInfo?.brandPicture, 25, findViewById(ViewIds.iv_join_cover))
                    var civ_center_cover = findViewById<CircleImageView>(ViewIds.civ_center_cover)
                    ImageLoader.loadDefault(context, joinInfo?.brandPicture, civ_center_cover)
                }
                // Derived before the labels are filled, so the tag click handlers always forward
                // the latest listing.
                promotionInfo = PublishDataMapper.toPromotionFromJoin(joinInfo, true)
                var mediaList = joinInfo?.list
                // The count label is written only when media items exist, so an empty list leaves
                // the previous text. For example, 4 items show 4张.
                if (!mediaList.isNullOrEmpty()) {
                    val size = mediaList?.size ?: 0
                    val sizeStr = "${size}张"
                    findViewById<TextView>(ViewIds.tv_imgs_size)?.text = sizeStr
                }
                findViewById<TextView>(ViewIds.tv_join_title).text = joinInfo?.title
                findViewById<TextView>(ViewIds.tv_join_capital).text = AppUtils.formatMoneyWanYuan(joinInfo?.investment)
                findViewById<TextView>(ViewIds.tv_join_money).text = AppUtils.formatMoneyWanYuan(joinInfo?.franchiseFee)
                // The server's industryName is preferred. Otherwise an all-digit industryId is
                // looked up in industryConfigs, and a non-numeric id or a null or empty config
                // list leaves the label unchanged.
                if (!TextUtils.isEmpty(joinInfo?.industryName)) {
                    findViewById<TextView>(ViewIds.tv_his_industry).text = joinInfo?.industryName
                } else if (!TextUtils.isEmpty(joinInfo?.industryId)) {
                    if (AppUtils.isAllDigits(joinInfo?.industryId) && industryConfigs != null) {
                        if (industryConfigs!!.size > 0) {
                            var industryId = joinInfo?.industryId?.toInt()
                            var businessConfig: CfgData? = null
                            // The scan does not stop at a match, so when ids repeat the last match
                            // wins, and with no match the label is set to null and cleared. For
                            // example, industryId "12" with config ids 3 and 12 shows the second
                            // entry's name.
                            for (config in industryConfigs!!) {
                                val configId = config.id.toInt()
                                if (industryId != null && configId == industryId) {
                                    businessConfig = config
                                }
                            }
                            findViewById<TextView>(ViewIds.tv_his_industry).text = businessConfig?.name
                        }
                    }
                }
                findViewById<TextView>(ViewIds.tv_area).text = "${joinInfo?.area}m²"
                val tvCountyRequire = findViewById<TextView>(ViewIds.tv_countyRequire)
                // This label comes from the current session's address, not from the listing.
                tvCountyRequire.text = UserSession.getInstance().address
                val tvIssueTime = findViewById<TextView>(ViewIds.tv_issueTime)
                val createdTime = joinInfo?.createdTime
                tvIssueTime.text = "发布时间：" + if (createdTime == null) null else DateUtils2.formatTimestamp(createdTime.toLong(), "yyyy-MM-dd HH:mm")
            }
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onError(error: String?) {
        showShortToast(error)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_join_promotion
    }

    override fun injectComponent() {
        buildComponent().injectJoinPromotionActivity(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(ViewIds.toolBar)
    }

    /**
     * The config list is read before the listing is requested so the industry lookup has data when
     * the response is handled.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, Drawables.ic_back, false, View.OnClickListener { v -> finish() })
        setHeaderTitle("")
        industryConfigs = CfgDataCache.getCfgDataList("cfg.bz.join.industry")
        requestBrandInfo()
        requestJoinInfo()
        initRecyclerViews()
    }

    private fun initRecyclerViews() {
        // Nested scrolling is turned off on all three lists, leaving scroll gestures to the
        // surrounding layout.
        findViewById<RecyclerView>(ViewIds.reommend_recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.reommend_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.choose_recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.choose_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.hot_recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.hot_recycler).isNestedScrollingEnabled = false
        // Creating the adapters does not attach them; each stays detached until status data with
        // items arrives for its section.
        recommendAdapter = NewPromotionTagAdapter(context)
        chooseAdapter = NewPromotionTagAdapter(context)
        hotAdapter = NewPromotionTagAdapter(context)
    }

    override fun onActionEvent(result: Result<*>?) {
        super.onActionEvent(result)
        // Only action events with code 25, 26 or 266 trigger a fresh status request. Other codes
        // go to the base class alone.
        if (result != null && result.code == 26 || result != null && result.code == 25 || result != null && result.code == 266) {
            requestJoinInfo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Status reloads each time the screen becomes visible again, so returning from any
        // promotion screen this activity opens shows the current tag state.
        requestJoinInfo()
    }

    override fun initData2() {
        // The full details open only once joinInfo has loaded; earlier taps are ignored.
        findViewById<TextView>(ViewIds.tv_allInfo).setOnClickListener { v ->
            if (joinInfo != null) {
                var id = joinInfo?.id
                var title = joinInfo?.title
                RouteNavigator.openMerchantsJoinDetails(id, title, true)
            }
        }
        findViewById<RelativeLayout>(ViewIds.rl_brand_photo).setOnClickListener { view -> openBrandPicture() }
    }

    private fun openBrandPicture() {
        if (joinInfo != null) {
            var brandPicture = BrandPicture()
            val list = joinInfo?.list
            // Media of any other type are dropped. For example, types 2, 3 and 1 give one product
            // and one store URL, and navigation still happens when neither bucket receives a URL.
            if (list != null && list.size > 0) {
                val productUrls: ArrayList<String> = ArrayList()
                val storeUrls: ArrayList<String> = ArrayList()
                // mediaType 2 holds product photos, 3 holds store photos
                for (mediaUrlModel in list) {
                    if (mediaUrlModel.mediaType == 2) {
                        productUrls.add(mediaUrlModel.url!!)
                    } else if (mediaUrlModel.mediaType == 3) {
                        storeUrls.add(mediaUrlModel.url!!)
                    }
                }
                brandPicture.productUrls = productUrls
                brandPicture.storeUrls = storeUrls
                // Both URL lists travel to the picture page as one Parcelable under the
                // brand_picture key.
                val postcard = ARouter.getInstance().build("/module/Brandpicture")
                postcard.withParcelable("brand_picture", brandPicture)
                postcard.navigation()
            }
        }
    }

    override fun onPromoStatusLoaded(resp: PlzResp<NewPromoStatus>?) {
        // Each of the three sections copies the response's milleTimes and clickTimes onto every
        // tag item and then loads the list into its adapter. A failed response only shows its
        // message and leaves all sections as they were.
        if (resp?.isSuccessful!!) {
            val result = resp.result
            if (result != null) {
                val tagRecommend = result.tagRecommend
                if (tagRecommend != null && tagRecommend.size > 0) {
                    val beans: MutableList<NewPromoStatus.bean> = ArrayList()
                    for (bean in tagRecommend) {
                        // The counters are written into the response's own item objects, so every
                        // item in a section shows the same overall counts.
                        bean.milleTimes = result.milleTimes
                        bean.clickTimes = result.clickTimes
                        beans.add(bean)
                    }
                    // An adapter is attached only when its list has items. An empty list detaches
                    // the recycler's adapter.
                    recommendAdapter?.setItems(beans)
                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = recommendAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = null
                }
                val tagChoose = result.tagChoose
                if (tagChoose != null && tagChoose.size > 0) {
                    val beans: MutableList<NewPromoStatus.bean> = ArrayList()
                    for (bean in tagChoose) {
                        bean.milleTimes = result.milleTimes
                        bean.clickTimes = result.clickTimes
                        beans.add(bean)
                    }
                    chooseAdapter?.setItems(beans)
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = chooseAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = null
                }
                val tagHot = result.tagHot
                if (tagHot != null && tagHot.size > 0) {
                    val beans: MutableList<NewPromoStatus.bean> = ArrayList()
                    for (bean in tagHot) {
                        bean.milleTimes = result.milleTimes
                        bean.clickTimes = result.clickTimes
                        beans.add(bean)
                    }
                    hotAdapter?.setItems(beans)
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = hotAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = null
                }
                // Labels and click targets are refreshed from the same result that filled the
                // lists.
                updateTagStatus(result)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    private fun updateTagStatus(status: NewPromoStatus) {
        val tagRecommend = status.tagRecommend
        // A non-empty tag list marks its section 已购买, and a null or empty one marks it 去设置.
        if (tagRecommend != null && tagRecommend.size > 0) {
            (findViewById<View>(ViewIds.tv_go_setting) as TextView).text = "已购买"
        } else {
            (findViewById<View>(ViewIds.tv_go_setting) as TextView).text = "去设置"
        }
        val tagChoose = status.tagChoose
        if (tagChoose != null && tagChoose.size > 0) {
            (findViewById<View>(ViewIds.tv_go_setting1) as TextView).text = "已购买"
        } else {
            (findViewById<View>(ViewIds.tv_go_setting1) as TextView).text = "去设置"
        }
        val tagHot = status.tagHot
        if (tagHot != null && tagHot.size > 0) {
            (findViewById<View>(ViewIds.tv_go_setting2) as TextView).text = "已购买"
        } else {
            (findViewById<View>(ViewIds.tv_go_setting2) as TextView).text = "去设置"
        }
        // setOnClickListener replaces the previous listener, so each status load rebinds the rows
        // to the newest result. A non-empty section opens the renew route with index 1, 2 or 3
        // (recommend, choose, hot); an empty one opens that section's mall page.
        findViewById<LinearLayout>(ViewIds.tv_promotion_name).setOnClickListener {
            if (status.tagRecommend != null && status.tagRecommend!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(publisherFrom, 1, promotionInfo)
            } else {
                RouteNavigator.openMallPromoRecommend(publisherFrom, promotionInfo)
            }
        }
        findViewById<LinearLayout>(ViewIds.tv_promotion_name1).setOnClickListener {
            if (status.tagChoose != null && status.tagChoose!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(publisherFrom, 2, promotionInfo)
            } else {
                RouteNavigator.openMallPromoTop(publisherFrom, promotionInfo)
            }
        }
        findViewById<LinearLayout>(ViewIds.tv_promotion_name2).setOnClickListener {
            if (status.tagHot != null && status.tagHot!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(publisherFrom, 3, promotionInfo)
            } else {
                RouteNavigator.openMallPromoHots(publisherFrom, promotionInfo)
            }
        }
    }

    private fun requestBrandInfo() {
        // The listing request carries publisherReleaseId under brandId, and the second map it
        // sends is always empty. If presenter is null, no request is made.
        val variables = HashMap<String, Any>()
        publisherReleaseId?.let {
            variables["brandId"] = it
        }
        val raw = HashMap<String, Any>()
        presenter?.loadJoinInfo(variables, raw)
    }

    private fun requestJoinInfo() {
        // The status request is keyed by infoId with a fixed infoType of 5. Without
        // publisherReleaseId, only infoType is sent.
        val variables = HashMap<String, Any>()
        publisherReleaseId?.let {
            variables["infoId"] = it
        }
        variables["infoType"] = 5
        presenter?.loadPromoStatus(variables)
    }
}
