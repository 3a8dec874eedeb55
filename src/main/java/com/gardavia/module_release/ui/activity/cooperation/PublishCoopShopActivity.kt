/*
 * Collects a cooperation shop listing step by step, then publishes it or updates an existing one.
 * Row clicks open routed screens; LiveEventBus events then replace shopInfo, photoInfo, videoUrl,
 * licensePost or videoAuthStatus and set that row's status to 1. initView builds the rows and
 * default models, wires the lists, and asks the presenter for edit data and quota counts;
 * initData2 registers the observers and the submit click. submitPublish checks title, photos and
 * video, flattens the collected state into one map, then updates (source containing "EDIT") or
 * publishes unless the free quota is spent. Leaving with content filled in shows a notice that can
 * wipe the local draft store.
 */
package com.gardavia.module_release.ui.activity.cooperation

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.db.helper.CoopShopInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.core.release.R
import app.promotion.view.PublishCallback
import app.presenter2.CoopPresenter2

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.release.LicenseUrlPost
import com.gardavia.module_base.bean.release.PubCoopShopInfo
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import kotlinx.android.synthetic.main.activity_publish_coop_shop.*

class PublishCoopShopActivity : BaseReleaseMvpActivity<CoopPresenter2>(),
    PublishCallback {

    // Set by the generated injector from the "FROM" extra; any value containing "EDIT" switches
    // both loading and submitting into edit mode.
    @JvmField
    var source: String? = null

    // Set from the "COOP_ID" extra; sent as businessId when loading and as id when updating, and
    // left out of both maps when null.
    @JvmField
    var coopId: String? = null

    // Holds the last string delivered by the video-auth event; it is added as videoAuthentication
    // only when non-null.
    private var videoAuthStatus: String? = null
    // Row order matters: the click handler and every updateStatus call address rows by position,
    // so positions built in initMallItems must stay in step with them.
    private var mallItems: MutableList<PublishMallBean>? = null
    private var addItems: MutableList<AddBean>? = null
    private var requiredAdapter: PublisherRequiredAdapter? = null
    private var pointsAdapter: PublisherPointsAdapter? = null
    // Filled by the basic-info event or the edit load; a non-empty title is the first thing
    // submitPublish requires.
    private var shopInfo: PubCoopShopInfo? = null
    private var photoInfo: PublishPhoto? = null
    private var videoUrl: PublishUrl? = null
    private var publishUrls: MutableList<PublishUrl>? = ArrayList()
    // 定义一个 List 类型的成员变量 tempUrls
    private var tempUrls: MutableList<V2TempUrl> = mutableListOf()
    private var licensePost: LicenseUrlPost? = null
    // Like tempUrls, cleared and refilled on each submit and placed in the map as "idPhotoList".
    private var licenseTempUrls: ArrayList<V2TempUrl> = ArrayList()

    // Both counts start at 0 and are overwritten only by onUnPublishedLoaded; if that reply never
    // comes, 0 - 0 = 0 and every new publish opens the buy dialog.
    private var unPubInfoCount: Int? = 0    // 未发布的信息条数
    private var freePublishNum: Int? = 0    // 免费发布的条数

    /**
     * 清除发布时的临时数据
     */
    private fun clearPublishData() {
        // Only these models are dropped; licensePost, videoAuthStatus and the row statuses stay,
        // so a full reset also needs the updateStatus calls in resetAdapterStates.
        shopInfo = null
        photoInfo = null
        videoUrl = null
        // The list is emptied and then set to null, so the next initDefaultModels builds a fresh
        // one.
        publishUrls?.let {
            it.clear()
            publishUrls = null
        }
    }

    /**
     * 编辑时加载合作信息
     */
    private fun loadEditCoopInfo() {
        // Runs from initView and again on each COOP_EDIT event, but does nothing unless source
        // contains "EDIT".
        source?.let {
            if (it.contains("EDIT")) {
                val queryMap: MutableMap<String, Any> = HashMap()
                // A null coopId leaves businessId out, so the query map is sent empty.
                coopId?.let {
                    queryMap["businessId"] = it
                }
                val loadV2Params: MutableMap<String, Any> = HashMap()
                // Both maps were created as HashMap, so these casts succeed; the reply is handled
                // in onCoopInfoLoaded.
                presenter?.loadCoopInfo((queryMap as HashMap<String, Any>), (loadV2Params as HashMap<String, Any>))
            }
        }

    }

    /**
     * 请求用户信息
     */
    private fun requestUserInfo() {
        presenter?.loadUserInfo()
    }

    private fun requestUserUnPubInfo() {
        // Sends an empty map; onUnPublishedLoaded turns the reply into the quota counts checked in
        // submitPublish.
        val loadV2Params: MutableMap<String, Any> = HashMap()
        presenter?.loadUserUnPubInfo((loadV2Params as HashMap<String, Any>))
    }

    /**
     * 初始化商铺模型
     */
    private fun initMallItems() {
        // Fresh lists on every call; the adapters receive them only in setupRecyclerViews, so this
        // must run before it.
        mallItems = mutableListOf()
        addItems = mutableListOf()
        // 是否实名认证
        var isAuthRealName =
            PreferenceHelper.getInstance().getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
        // The first three rows are always positions 0, 1 and 2 (info, photos, video), matching the
        // click cases and the statuses set by the events.
        mallItems?.add(
            PublishMallBean(
                R.drawable.publismall_message,
                "基本信息", "您商铺的基本信息，信息填写越详细关注的人越多哦！", 0
            )
        )
        mallItems?.add(
            PublishMallBean(
                R.drawable.publismall_image,
                "商铺照片", "上传更多照片，提高您的商铺被关注度!", 0
            )
        )
        mallItems?.add(
            PublishMallBean(
                R.drawable.publismall_image,
                "商铺视频", "上传视频，提高您的成交率!", 0
            )
        )
        // 是否实名认证
        if (!isAuthRealName) {
            // Appended only while the stored flag is false, so position 3 exists for unverified
            // users and is absent otherwise.
            mallItems?.add(
                PublishMallBean(
                    R.drawable.publismall_image,
                    "实名认证", "进行实名认证，让您的信息更完善!", 0
                )
            )
        }
        // Value-added rows: license at position 0 and video auth at position 1, the same positions
        // the grid click handler and pointsAdapter.updateStatus use.
        addItems?.add(
            AddBean(
                R.drawable.publismall_video,
                "商铺证照", 0
            )
        )
        addItems?.add(
            AddBean(
                R.drawable.publismall_video,
                "视频认证", 0
            )
        )
    }

    /**
     * 初始化各个模型
     */
    private fun initDefaultModels() {
        // Creates only the models that are still null, so data already delivered by events or the
        // edit load is kept; it runs in initView and before every row click, so the objects passed
        // as extras are non-null.
        if (shopInfo == null) {
            shopInfo = PubCoopShopInfo()
        }
        if (photoInfo == null) {
            photoInfo = PublishPhoto()
        }
        if (videoUrl == null) {
            videoUrl = PublishUrl()
        }
        if (licensePost == null) {
            licensePost = LicenseUrlPost()
        }
        if (publishUrls == null) {
            publishUrls = ArrayList()
        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerViews() {
        // 基本信息列表
        recyclerview_required.layoutManager = LinearLayoutManager(context)
        recyclerview_required.isNestedScrollingEnabled = false
        requiredAdapter = PublisherRequiredAdapter(context)
        recyclerview_required.adapter = requiredAdapter

        // 增值列表
        recyclerview_points.layoutManager = GridLayoutManager(this, 3)
        recyclerview_points.isNestedScrollingEnabled = false
        pointsAdapter = PublisherPointsAdapter(context)
        recyclerview_points.adapter = pointsAdapter

        // These lists come from initMallItems; without that call both adapters would get null.
        requiredAdapter?.setItems(mallItems)
        pointsAdapter?.setItems(addItems)

        // 初始化我有商铺基本信息的Adapter
        requiredAdapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<PublishMallBean> {
            override fun onItemClick(v: View, position: Int, model: PublishMallBean) {
                // 初始化各个模型
                initDefaultModels()
                // Positions follow mallItems: 0 basic info, 1 photos, 2 video, 3 real-name, the
                // last only for unverified users.
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/module_release/coopShopBasicV2").navigation()
                    }
                    1 -> {
                        val builder = ARouter.getInstance().build("/module_release/shopPhoto")
                        builder.withString(
                            "FROM",
                            "FROM_COOP_SHOP"
                        )
                        // The current photoInfo goes along as an extra; a new PhotoInfo arriving
                        // as the PUBLISH_SHOP_PHOTOS event replaces it in initData2.
                        builder.withParcelable("PUBLISH_SHOP_PHOTOS", photoInfo)
                        builder.navigation()
                    }
                    2 -> {
                        val builder = ARouter.getInstance().build("/module_release/ShopVideo")
                        builder.withString("FROM", "PUBLISH_VIDEO_FROM_MY_SHOP")
                        // The current videoUrl is passed along; POST_PUBLISHER_BACK_VIDEO events
                        // replace it in initData2.
                        builder.withParcelable(
                            "POST_PUBLISHER_VIDEO",
                            videoUrl
                        )
                        builder.navigation()
                    }
                    3 -> {
                        val builder = ARouter.getInstance()
                            .build("/module_release/myShopAuth")
                        builder.withString("FROM", "FROM_SHOP")
                        builder.withBoolean("IS_DOING_OPERATION", false)
                        builder.navigation()
                    }
                }
            }
        })

        // 初始化我有商铺增值信息的Adapter
        pointsAdapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<AddBean> {
            override fun onItemClick(v: View, position: Int, model: AddBean) {
                // 初始化各个模型
                initDefaultModels()
                when (position) {
                    0 -> {
                        val builder = ARouter.getInstance().build("/module_release/publishShopMallLicense")
                        builder.withString("FROM", "PUBLISHER_FROM_SHOP")
                        // The current licensePost is passed along; POST_PUBLISHER_BACK_LICENSE
                        // events replace it and mark grid row 0.
                        builder.withParcelable("POST_PUBLISHER_LICENSE", licensePost)
                        builder.navigation()
                    }
                    1 -> {
                        // Defaults to false here, as in initMallItems, so an unknown status
                        // blocks video authentication and shows the real-name row.
                        val isAuthRealName = PreferenceHelper.getInstance().getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
                        if (!isAuthRealName) {
                            showShortToast("请先进行实名认证")
                            return
                        }
                        // Reached only by verified users; the status string later sent as
                        // videoAuthentication comes from the PUBLISH_VIDEO_AUTH_STATUS observer.
                        ARouter.getInstance().build("/module_release/myShopVideoAuth")
                            .withString("FROM", "FROM_SHOP")
                            .navigation()
                    }
                }
            }
        })
    }

    /**
     * 判断是否已填写内容
     */
    private fun hasRequiredContent(): Boolean {
        // True when any of title, photo list or video URL is set; for example, only a picked video
        // gives true, so leaving asks through the notice dialog. A non-null but empty photo list
        // also counts.
        return !(shopInfo?.title == null && photoInfo?.urls == null && videoUrl?.url == null)
    }

    /**
     * 提交发布
     */
    private fun submitPublish() {
        // Taps that ViewUtils reports as too quick are dropped, so one burst of taps sends one
        // request.
        if (ViewUtils.isFastClick())
            return
        // Checks run in order title, photos, video and stop at the first missing one with its own
        // toast.
        if (shopInfo == null || TextUtils.isEmpty(shopInfo?.title)) {
            showShortToast("请填写基本信息")
            return
        }

        if (photoInfo == null || photoInfo?.urls == null) {
            showShortToast("请上传商铺照片")
            return
        }

        if (photoInfo != null && photoInfo?.urls != null) {
            photoInfo?.urls?.let {
                // A non-null but empty photo list fails just like a missing one.
                if (it.size == 0) {
                    showShortToast("请上传商铺照片")
                    return
                }
            }
        }

        if (videoUrl == null || videoUrl?.url == null) {
            showShortToast("请上传商铺视频")
            return
        }

        // 发布信息
        shopInfo?.let { info ->
            val coopMap: HashMap<String, Any?> = hashMapOf(
                "publishSource" to 1,
                "appType" to 3,
                "source" to 2,
                "cityCode" to AppUtils.getCityAdCode(),
                "cooperationType" to 1
            )
            // The fixed entries above go out on every submit; each optional field below is added
            // only when present, so absent keys are omitted rather than sent as null.
            info.title?.let {
                coopMap["title"] = it
            }
            // With a street chosen, both regionId and streetId are sent; without one, only
            // regionId.
            if (info.childArea != null) {
                info.leftArea?.let {
                    coopMap["regionId"] = it.id
                }
                info.childArea?.let {
                    coopMap["streetId"] = it.id
                }
            } else {
                info.leftArea?.let {
                    coopMap["regionId"] = it.id
                }
            }
            info.address?.let {
                coopMap["address"] = it
            }
            // Exactly 0.0 is treated as unset and replaced by the session position; for example
            // lat 0.0 with lng 116.4 sends the session latitude and 116.4.
            if (info.lat == 0.0) {
                coopMap["latitude"] = UserSession.getInstance().latitude
            } else {
                coopMap["latitude"] = info.lat
            }
            if (info.lng == 0.0) {
                coopMap["longitude"] = UserSession.getInstance().longitude
            } else {
                coopMap["longitude"] = info.lng
            }
            coopMap["businessStatus"] = 1
            if (AppUtils.isAllDigits(info.state)){
                info.state?.let {
                    coopMap["storeType"] = it
                }
            } else {
                info.state?.let {
                    coopMap["storeType"] = it
                }
            }

            info.area?.let {
                coopMap["area"] = it
            }
            info.floorHeight?.let {
                coopMap["floorHeight"] = it
            }

            // 如果有行业
            if (info.selectIndustryList != null && info.selectIndustryList!!.size > 0) {
                // Each selected industry adds its id converted with toInt(); a null or empty
                // selection leaves suitables out.
                val industryArray = ArrayList<Int>()
                info.selectIndustryList?.forEach {
                    industryArray += it.id.toInt()
                }
                coopMap["suitables"] = industryArray
            }

            // 如果有资金预算
            if (info.capital != null) {
                // The same capital value fills both fundDemand and fundBudget.
                coopMap["fundDemand"] = info.capital
                coopMap["fundBudget"] = info.capital
            }

            // 如果有详细描述
            if (info.requirement != null) {
                coopMap["myDemand"] = info.requirement
            }

            // 如果有标签
            if (info.selectLabelList != null && info.selectLabelList!!.size > 0) {
                val labelArray = ArrayList<Int>()
                info.selectLabelList?.forEach {
                    labelArray += it.id.toInt()
                }
                coopMap["labels"] = labelArray
            }

            // videoUrl.url was checked above, so storeVideo is always present in the map.
            videoUrl?.let { murl ->
                murl.url?.let {
                    coopMap["storeVideo"] = it
                }
            }

            videoAuthStatus?.let {
                coopMap["videoAuthentication"] = it
            }

            photoInfo?.let { photoInfo ->
                if (photoInfo.urls != null && photoInfo.urls?.size!! > 0) {
                    // Clearing first keeps a repeated submit from appending the photos twice.
                    tempUrls.clear()
                    // 遍历照片地址转换为 V2TempUrl
                    photoInfo.urls?.forEach { publishUrl ->
                        val tempUrl = V2TempUrl(4, publishUrl )
                        tempUrls.add(tempUrl)
                    }
                    // 如果有照片信息
                    coopMap["list"] = tempUrls
                }
            }

            // Optional: idPhotoList is sent only when licensePost holds a list; each entry keeps
            // its own style and url.
            licensePost?.let { licensePost ->
                licensePost.licenseUrls?.let {
                    licenseTempUrls.clear()
                    for (url in it) {
                        licenseTempUrls.add(V2TempUrl(url.style, url.url))
                    }
                    coopMap["idPhotoList"] = licenseTempUrls
                }
            }

            // 是否更新
            if (source!!.contains("EDIT")) {
                coopId?.let {
                    coopMap["id"] = it
                }
                presenter?.updateCoop((coopMap as HashMap<String, Any>))
            } else {
                // 免费发布条数用完时弹出购买框
                if (freePublishNum!! - unPubInfoCount!! <= 0) {
                    showBuyMealDialog()
                } else {
                    Log.i("TAG", "coopMap:$coopMap")
                    presenter?.publishCoop((coopMap as HashMap<String, Any>))
                }
            }
        }
    }

    /**
     * 重置状态
     */
    private fun resetAdapterStates() {
        // Runs on POST_PUBLISHER_SUCCESS_AGAIN: drops the collected models and sets rows back to
        // status 0; the optional real-name row at position 3 is not touched.
        clearPublishData()
        requiredAdapter?.updateStatus(0, 0)
        requiredAdapter?.updateStatus(1, 0)
        requiredAdapter?.updateStatus(2, 0)
        pointsAdapter?.updateStatus(0, 0)
        pointsAdapter?.updateStatus(1, 0)
    }

    /**
     * 弹出购买框
     */
    private fun showBuyMealDialog() {
        // The shared PublishMealBackListener opens the meal route when the dialog reports no
        // success.
        PublishBuyMealDialog(
            this, R.style.dialog, PublishMealBackListener.instance
        ).show()
    }

    /**
     * 弹出通知框
     */
    private fun showPublishNotice() {
        PublishNoticeDialog(
            this, R.style.dialog,
            object : PublishNoticeDialog.OnNoticeBackListener {
                // Only a success answer wipes the draft store, clears the models and closes the
                // page; any other answer just dismisses the dialog and stays.
                override fun onNoticeBack(dialog: Dialog?, success: Boolean) {
                    dialog?.dismiss()
                    if (success) {
                        // 清空草稿箱
                        CoopShopInfoHelper.deleteAll()
                        clearPublishData()
                        finish()
                    }
                }
            })
            .show()
    }

    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>?) {
        // resp must be non-null; the !! throws otherwise.
        if (resp?.isSuccessful!!) {
            showShortToast("发布成功")
            // Both outcomes open the release-status screen; success passes the businessId from the
            // result, failure passes null.
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_SHOP",
                "PUBLISHER_STATUS_SUCCESS", resp.result?.getBusinessId())
        } else {
            showShortToast(resp.message)
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_SHOP",
                "PUBLISHER_STATUS_FAILED", null)
        }
    }

    override fun injectComponent() {
        buildComponent().injectPublishCoopShopActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_coop_shop
    }

    override fun onUserInfoLoaded(resp: PlzResp<UserInfo>?) {
        if (resp?.isSuccessful!!) {
            val userInfo = resp.result
        } else {
            showShortToast(resp.message)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The header back button uses the same content test as the hardware back key, but also
        // clears the models before finishing.
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) {
            if (hasRequiredContent()) {
                showPublishNotice()
            } else {
                // 清除临时数据
                clearPublishData()
                finish()
            }
        }
        setHeaderTitle("我有商铺")
        // Order matters: rows and models must exist before the adapters receive them and before
        // the edit load fills models and row statuses.
        initMallItems()
        initDefaultModels()
        setupRecyclerViews()
        loadEditCoopInfo()
        requestUserUnPubInfo()
    }

    override fun onUnPublishedLoaded(s: PlzResp<UserUnPubInfo>?) {
        if (s?.isSuccessful!!) {
            // A missing result falls back to 0 for both counts, which makes the quota check open
            // the buy dialog.
            unPubInfoCount = s.result?.getUnPubInfoCnt() ?: 0
            freePublishNum = s.result?.getFreePublishNum() ?: 0
        } else {
            showShortToast(s.message)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With content the notice is shown and true consumes the key; otherwise default
            // handling closes the page without calling clearPublishData.
            if (hasRequiredContent()) {
                showPublishNotice()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun onCoopInfoLoaded(resp: PlzResp<CoopInfoV2>?) {
        if (resp?.isSuccessful!!) {
            val coopInfoV2 = resp.result
            coopInfoV2?.let {
                // The mapped info is saved to CoopShopInfoHelper as a draft and marks row 0 done.
                shopInfo = PublishDataMapper.toPubCoopShopInfo(it)
                if (shopInfo != null) {
                    // 保存数据
                    CoopShopInfoHelper.save(shopInfo)
                    requiredAdapter?.updateStatus(0, 1)
                }

                it.list?.let {
                    // Only non-null media URLs are copied; row 1 is marked done even if none
                    // remain.
                    val urlList: MutableList<String> = ArrayList()
                    it.forEach { item: MediaUrlModel ->
                        item.url?.let { imageUrl ->
                            urlList.add(imageUrl)
                        }
                    }

                    // photoInfo was created in initView, so the URLs land on that same object.
                    photoInfo?.setUrls(urlList)

                    requiredAdapter?.updateStatus(1, 1)
                }

                it.storeVideo?.let {
                    // Unlike photoInfo, videoUrl is created here when missing, so the stored video
                    // is kept.
                    if (videoUrl == null) {
                        videoUrl = PublishUrl()
                    }
                    videoUrl?.url = it
                    requiredAdapter?.updateStatus(2, 1)
                }
            }
        } else {
            showShortToast(resp.message)
        }
    }


    // Each observer stores the delivered object as is, replacing the previous one, and marks its
    // row done; observing with this ties every observer to the activity's lifecycle.
    override fun initData2() {
        // 基本信息
        LiveEventBus.get(
            "PUBLISH_COOP_MY_SHOP_INFO",
            PubCoopShopInfo::class.java
        ).observe(this) { t ->
            shopInfo = t
            requiredAdapter?.updateStatus(0, 1)
        }

        // 商铺照片
        LiveEventBus.get(
            "PUBLISH_SHOP_PHOTOS",
            PublishPhoto::class.java
        ).observe(this) { t ->
            photoInfo = t
            requiredAdapter?.updateStatus(1, 1)
        }

        // 商铺视频
        LiveEventBus.get(
            "POST_PUBLISHER_BACK_VIDEO",
            PublishUrl::class.java
        ).observe(this) { t ->
            videoUrl = t
            requiredAdapter?.updateStatus(2, 1)
        }

        // 商铺证照
        LiveEventBus.get(
            "POST_PUBLISHER_BACK_LICENSE",
            LicenseUrlPost::class.java
        ).observe(this) { t ->
            licensePost = t
            pointsAdapter?.updateStatus(0, 1)
        }

        // 视频认证
        LiveEventBus.get(
            "PUBLISH_VIDEO_AUTH_STATUS",
            String::class.java
        ).observe(this) { t ->
            videoAuthStatus = t
            pointsAdapter?.updateStatus(1, 1)
        }

        // A DOING_OPERATION_FINISH event carrying DOING_OPERATION_SUCCESS submits the form just as
        // the button does.
        LiveEventBus.get("DOING_OPERATION_FINISH", String::class.java).observe(
            this
        ) { t ->
            // 如果是操作完成则提交合作申请
            if (t?.equals("DOING_OPERATION_SUCCESS")!!) {
                submitPublish()
            }
        }

        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java).observe(
            this
        ) { t ->
            if (t?.equals("POST_PUBLISH_SUCCESS")!!) {
                // Drops the models but leaves the row statuses as they were.
                clearPublishData()
            }
        }

        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java).observe(
            this
        ) { resetAdapterStates() }

        // Reloads edit data; loadEditCoopInfo still does nothing unless source contains "EDIT".
        LiveEventBus.get("COOP_EDIT", String::class.java).observe(
            this
        ) { loadEditCoopInfo() }


        // Every tap goes through submitPublish, including its fast-click guard and validation.
        publisher_myshop.setOnClickListener { submitPublish() }

        // 请求用户信息
        requestUserInfo()
    }
}
