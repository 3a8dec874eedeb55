/*
 * Runs the screen for publishing or editing a shop listing. It has two required rows (basic info,
 * photos) and two optional rows (license, video), and each row opens another route through
 * ARouter. Results come back through LiveEventBus events, which store the returned object and mark
 * the row as added. submitPublish checks the required data, flattens publisherInfo, photoInfo,
 * videoUrl and licenseUrlPost into one parameter map, and hands it to the presenter as an update
 * or a new publish. Presenter callbacks fill the form for editing, record the free-publish quota
 * and route to a result screen. All state lives in nullable fields: clearData and resetPublishData
 * empty it, and ensureDataObjects recreates it before any row click passes an object on.
 */
package com.gardavia.module_release.ui.activity.shop

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.helper.PublisherInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.presenter2.ShopPresenter
import app.promotion.view.SomPublishCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.release.LicenseUrlPost
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.PublisherInfo
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.R
import com.gardavia.module_release.di.BaseReleaseMvpActivity

/**
 * Implements SomPublishCallback so that shop details, the unpublished count and publish results
 * reach this screen through the three on...Loaded methods.
 */
class PublishShopActivity : BaseReleaseMvpActivity<ShopPresenter>(), SomPublishCallback {

    /**
     * These scratch lists are reused by submitPublish. Each one is cleared and refilled from the
     * matching selection list, then placed in the parameter map as the same list instance.
     */
    private val matingIds = ArrayList<Int>()
    private val rangeIds = ArrayList<Int>()
    private val labelIds = ArrayList<Int>()
    private var gridLayoutManager: GridLayoutManager? = null
    private var publisherInfo: PublisherInfo? = null
    private var photoInfo: PublishPhoto? = null
    private var requiredRecycler: RecyclerView? = null
    private var pointsRecycler: RecyclerView? = null
    private var releaseLayout: RelativeLayout? = null
    private var requiredList: MutableList<PublishMallBean>? = null
    private var pointsList: MutableList<AddBean>? = null
    private var videoUrl: PublishUrl? = null
    private var licenseUrlPost: LicenseUrlPost? = null
    private var requiredAdapter: MallItemAdapter? = null
    private var pointsAdapter: PointsItemAdapter? = null
    private var publisherInfoStatus: Int = 0
    private var photoStatus: Int = 0
    /**
     * The quota comes from onUnPublishedLoaded. Both values start at 0, so until that response
     * arrives a new publish computes 0 - 0 = 0 and gets the buy-package dialog instead.
     */
    private var unPubCount: Int? = 0
    private var freePublishNum: Int? = 0

    /**
     * Filled by submitPublish from photoInfo; clearData empties it for the next shop.
     */
    private var tempPhotoUrls: MutableList<V2TempUrl>? = ArrayList()
    /**
     * Rebuilt on every submit from licenseUrlPost, keeping each entry's style and url.
     */
    private var tempLicenseUrls = ArrayList<V2TempUrl>()

    /**
     * from and shopId are public fields so the injector can assign them from intent extras. A from
     * containing EDIT together with a shopId makes fetchEditInfo load the existing shop.
     */
    @JvmField
    var from: String? = null
    @JvmField
    var shopId: String? = null

    override fun injectComponent() {
        buildComponent().injectPublishShopActivity(this)
    }

    override fun getLayoutId(): Int = R.layout.publisher_shoprent

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Views must be bound before initRecyclerViews attaches adapters, and the row lists must exist
     * before the adapters wrap them. The back icon asks for confirmation only when hasContent
     * finds entered data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bindViews()
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
            if (hasContent()) {
                showNoticeDialog()
            } else {
                clearData()
                finish()
            }
        })
        setHeaderTitle("发布")
        initMallItems()
        ensureDataObjects()
        initRecyclerViews()
        // Both requests answer asynchronously, through onSomInfoLoaded and onUnPublishedLoaded.
        fetchEditInfo()
        requestUnPubInfo()
    }

    /**
     * Drops every collected object and the temporary url lists but leaves the rows' added status
     * as it was. A later row click recreates empty objects through ensureDataObjects.
     */
    private fun clearData() {
        tempPhotoUrls?.clear()
        tempLicenseUrls.clear()
        publisherInfo = null
        photoInfo = null
        videoUrl = null
        licenseUrlPost = null
    }

    /**
     * Each subscription is bound to this activity's lifecycle. Each handler stores the object
     * received under its key and marks the matching row as added.
     */
    private fun registerObservers() {
        LiveEventBus.get("Post_PublisherInfo", PublisherInfo::class.java).observe(this, Observer { postPublisherShopRentInformation ->
            publisherInfo = postPublisherShopRentInformation
            Log.i(TAG, "mPublisherInfo:$publisherInfo")
            publisherInfoStatus = 1
            // Row 0 of the required list is basic info and row 1 is photos, following the order in
            // initMallItems.
            requiredAdapter?.setItemStatus(1, 0)
        })
        LiveEventBus.get("PUBLISH_SHOP_PHOTOS", PublishPhoto::class.java).observe(this, Observer { photo ->
            photoInfo = photo
            Log.i(TAG, "shopPhotos:" + photoInfo?.urls.toString())
            photoStatus = 1
            requiredAdapter?.setItemStatus(1, 1)
        })
        LiveEventBus.get("POST_PUBLISHER_BACK_LICENSE", LicenseUrlPost::class.java).observe(this, Observer { post ->
            licenseUrlPost = post
            Log.i(TAG, "licenseUrl:" + licenseUrlPost?.licenseUrls.toString())
            // In the points list, row 0 is the license entry and row 1 is the video entry.
            pointsAdapter?.setItemStatus(1, 0)
        })
        LiveEventBus.get("POST_PUBLISHER_BACK_VIDEO", PublishUrl::class.java).observe(this, Observer { url ->
            videoUrl = url
            // A null post still replaces videoUrl, but only a non-null one marks the video row as
            // added.
            if (videoUrl != null) {
                Log.i(TAG, "pubVideoUrl:$videoUrl")
                pointsAdapter?.setItemStatus(1, 1)
            }
        })
        // A repeat-publish signal empties the form and sets all four rows back to not added.
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java).observe(this, Observer { s ->
            if (!TextUtils.isEmpty(s) && s == "POST_AGAIN") {
                resetPublishData()
            }
        })
        // A publish success only clears the stored data; the row statuses stay as they were.
        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java).observe(this, Observer { s ->
            if (s == "POST_PUBLISH_SUCCESS") {
                clearData()
            }
        })
        // Any SHOP_EDIT post, whatever its value, reloads the shop, but only while this screen is
        // in edit mode.
        LiveEventBus.get("SHOP_EDIT", String::class.java).observe(this, Observer { s ->
            fetchEditInfo()
        })
    }

    private fun fetchEditInfo() {
        // Loads only when from contains EDIT and shopId is set; otherwise a new listing starts
        // empty.
        if (from?.contains("EDIT") == true && shopId != null) {
            presenter?.loadShopInfo(shopId!!)
        }
    }

    private fun requestUnPubInfo() {
        // Sent with an empty parameter map; the answer sets unPubCount and freePublishNum.
        val map = HashMap<String, Any>()
        presenter?.loadUserUnpublished(map)
    }

    /**
     * List order fixes the positions used by setItemStatus and by the click handlers in initData2.
     */
    private fun initMallItems() {
        requiredList = ArrayList()
        pointsList = ArrayList()
        requiredList!!.add(PublishMallBean(R.drawable.publismall_message, "基本信息", "您商铺的基本信息，信息填写越详细关注的人越多哦！", 0))
        requiredList!!.add(PublishMallBean(R.drawable.publismall_image, "商铺照片", "上传更多照片，提高您的商铺被关注度!", 0))
        pointsList!!.add(AddBean(R.mipmap.publishsmall_licence, "商铺证照", 0))
        pointsList!!.add(AddBean(R.drawable.publismall_video, "商铺视频", 0))
    }

    /**
     * Creates only the objects that are still null, so data already entered survives. Every row
     * click calls this first, so the next screen never receives a null object.
     */
    private fun ensureDataObjects() {
        if (publisherInfo == null) publisherInfo = PublisherInfo()
        if (photoInfo == null) photoInfo = PublishPhoto()
        if (videoUrl == null) videoUrl = PublishUrl()
        if (licenseUrlPost == null) {
            licenseUrlPost = LicenseUrlPost()
            // A new license object gets id 1 and the shop source before it is passed to the
            // license screen.
            licenseUrlPost!!.id = "1"
            licenseUrlPost!!.from = "PUBLISHER_FROM_SHOP"
        }
    }

    /**
     * The required rows stack in one column, while the optional rows sit three to a line.
     */
    private fun initRecyclerViews() {
        requiredAdapter = MallItemAdapter(R.layout.adapter_publishershoprentrequired, requiredList)
        gridLayoutManager = GridLayoutManager(this, 1)
        requiredRecycler?.layoutManager = gridLayoutManager
        requiredRecycler?.isNestedScrollingEnabled = false
        requiredRecycler?.adapter = requiredAdapter

        pointsAdapter = PointsItemAdapter(R.layout.adapter_publishershoprentpoints, pointsList)
        pointsRecycler?.layoutManager = GridLayoutManager(this, 3)
        pointsRecycler?.isNestedScrollingEnabled = false
        pointsRecycler?.adapter = pointsAdapter
    }

    private fun bindViews() {
        requiredRecycler = findViewById(R.id.publisher_shoprent_Required)
        pointsRecycler = findViewById(R.id.publisher_shoprent_Points)
        releaseLayout = findViewById(R.id.publisher_shoprent_release)
        releaseLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                submitPublish()
            }
        })
    }

    /**
     * True once a title or a photo url list exists. The back icon and the back key both use it to
     * choose between the discard dialog and closing at once.
     */
    private fun hasContent(): Boolean = publisherInfo?.title != null || photoInfo?.urls != null

    /**
     * Checks the input, builds the request map field by field and sends it as an update or a new
     * publish. Optional values are added only when non-null, so the request leaves out missing
     * keys instead of sending nulls.
     */
    private fun submitPublish() {
        // Taps that repeat within the fast-click window are ignored, so one tap sends one request.
        if (ViewUtils.isFastClick()) return
        val mapParams = HashMap<String, Any>()
        // Both required parts are checked before anything goes into the map. A missing title or an
        // empty photo list stops with a toast.
        if (publisherInfo == null || TextUtils.isEmpty(publisherInfo!!.title)) {
            showShortToast("请先填写基本信息")
            return
        }
        if (photoInfo == null || photoInfo!!.urls == null || photoInfo!!.urls.size == 0) {
            showShortToast("请上传商铺照片")
            return
        }
        mapParams["infoType"] = 1
        // streetId is sent only when a street was picked; regionId is added in either branch
        // whenever leftArea is present.
        if (publisherInfo!!.rightArea != null) {
            publisherInfo!!.leftArea?.let { mapParams["regionId"] = it.id }
            mapParams["streetId"] = publisherInfo!!.rightArea.id
        } else if (publisherInfo != null) {
            publisherInfo!!.leftArea?.let { mapParams["regionId"] = it.id }
        }
        mapParams["publishSource"] = 1
        mapParams["appType"] = 3
        mapParams["cityCode"] = AppUtils.getCityAdCode()
        publisherInfo!!.title?.let { mapParams["title"] = it }
        publisherInfo!!.detailsAddress?.let { mapParams["address"] = it }
        // fall back to the current location when no position was picked
        if (publisherInfo != null && publisherInfo!!.lat == 0.0) {
            mapParams["latitude"] = UserSession.getInstance().latitude
        } else if (publisherInfo != null) {
            mapParams["latitude"] = publisherInfo!!.lat
        }
        if (publisherInfo != null && publisherInfo!!.lng == 0.0) {
            mapParams["longitude"] = UserSession.getInstance().longitude
        } else if (publisherInfo != null) {
            mapParams["longitude"] = publisherInfo!!.lng
        }
        // The same value fills both area and totalArea; further down, floor fills both floor and
        // totalFloor.
        publisherInfo!!.area?.let { mapParams["area"] = it }
        publisherInfo!!.area?.let { mapParams["totalArea"] = it }

        publisherInfo!!.rent?.let { mapParams["rentMonth"] = it }
        // Daily rent is worked out by AppUtils from monthly rent and area, and is always sent,
        // even when either value is null.
        mapParams["rentDay"] = AppUtils.formatDailyRentPerArea(publisherInfo?.rent, publisherInfo?.area)

        publisherInfo!!.shopType?.let { mapParams["storeType"] = it.id }
        // Converts the form's options to request codes: natureOption 0 gives storeNature 1 and any
        // other value gives 2; isOpen 1 gives businessStatus 1 and anything else gives 2.
        if (publisherInfo != null && publisherInfo!!.natureOption == 0) {
            mapParams["storeNature"] = 1
        } else {
            mapParams["storeNature"] = 2
        }
        if (publisherInfo != null && publisherInfo!!.isOpen == 1) {
            mapParams["businessStatus"] = 1
        } else {
            mapParams["businessStatus"] = 2
        }
        mapParams["leasMode"] = publisherInfo!!.rental_way
        publisherInfo!!.description?.let { mapParams["content"] = it }
        publisherInfo!!.areaW?.let { mapParams["faceWidth"] = it }
        publisherInfo!!.floorHeight?.let { mapParams["floorHeight"] = it }

        publisherInfo!!.depth?.let { mapParams["goDeep"] = it }
        publisherInfo!!.floor?.let { mapParams["floor"] = it }
        publisherInfo!!.floor?.let { mapParams["totalFloor"] = it }

        // Month counts are converted with toInt before they are sent.
        publisherInfo!!.rentFree?.let { mapParams["freeRentMonth"] = it.toInt() }
        publisherInfo!!.payment1?.let { mapParams["depositMonth"] = it.toInt() }
        publisherInfo!!.payment2?.let { mapParams["paymentMonth"] = it.toInt() }

        mapParams["isTransferFee"] = publisherInfo!!.isTransfer
        publisherInfo!!.transferMoney?.let { mapParams["transferFee"] = it }
        publisherInfo!!.history?.let { mapParams["historicalFormat"] = it }
        mapParams["source"] = 2

        // Each selection list becomes a list of integer ids. Null entries are skipped, and a null
        // or empty list leaves its key out entirely.
        if (publisherInfo!!.selectLabelList != null && publisherInfo!!.selectLabelList.size > 0) {
            labelIds.clear()
            for (data in publisherInfo!!.selectLabelList) {
                if (data != null) labelIds.add(data.id.toInt())
            }
            mapParams["labelIds"] = labelIds
        }
        if (publisherInfo!!.selectMatingList != null && publisherInfo!!.selectMatingList.size > 0) {
            matingIds.clear()
            for (data in publisherInfo!!.selectMatingList) {
                if (data != null) matingIds.add(data.id.toInt())
            }
            mapParams["hardwareMatchIds"] = matingIds
        }
        if (publisherInfo!!.selectRangeList != null && publisherInfo!!.selectRangeList.size > 0) {
            rangeIds.clear()
            for (data in publisherInfo!!.selectRangeList) {
                if (data != null) rangeIds.add(data.id.toInt())
            }
            mapParams["suitables"] = rangeIds
        }
        // Photos are wrapped as V2TempUrl with type 2, while license entries below keep their own
        // style.
        if (photoInfo!!.urls != null && photoInfo!!.urls.size > 0) {
            tempPhotoUrls?.clear()
            for (url in photoInfo!!.urls) {
                tempPhotoUrls?.add(V2TempUrl(2, url))
            }
            tempPhotoUrls?.let { mapParams["storeMediaModelList"] = it }
        }
        videoUrl?.url?.let { mapParams["storeVideo"] = it }
        if (licenseUrlPost != null && licenseUrlPost!!.licenseUrls != null) {
            tempLicenseUrls.clear()
            for (data in licenseUrlPost!!.licenseUrls) {
                tempLicenseUrls.add(V2TempUrl(data.style, data.url))
            }
            mapParams["storeIdPhotoModelList"] = tempLicenseUrls
        }
        // Only a from of exactly EDIT sends an update with the shop id. Every other value takes
        // the new-publish path, which needs remaining quota. For example, freePublishNum 5 and
        // unPubCount 2 give 3, so the request is sent; 3 and 3 give 0, so the buy-package dialog
        // opens.
        if (from == "EDIT") {
            shopId?.let { mapParams["id"] = it }
            Log.i(TAG, "mapParams:$mapParams")
            presenter?.submitUpdate(mapParams)
        } else {
            // no free publish quota left: offer a paid package instead
            if (freePublishNum!! - unPubCount!! <= 0) showBuyMealDialog()
            else {
                Log.i(TAG, "mapParams:$mapParams")
                presenter?.submitPublish(mapParams)
            }
        }
    }

    /**
     * Unlike clearData, this keeps an empty PublisherInfo and PublishPhoto in place and sets all
     * four rows back to not added. Video and license data are left untouched.
     */
    private fun resetPublishData() {
        publisherInfo = null
        photoInfo = null
        publisherInfo = PublisherInfo()
        if (photoInfo == null) photoInfo = PublishPhoto()
        requiredAdapter?.setItemStatus(0, 0)
        requiredAdapter?.setItemStatus(0, 1)
        pointsAdapter?.setItemStatus(0, 0)
        pointsAdapter?.setItemStatus(0, 1)
    }

    /**
     * MealBackHandler decides what each button of this dialog does.
     */
    private fun showBuyMealDialog() {
        PublishBuyMealDialog(this, R.style.dialog, MealBackHandler).show()
    }

    /**
     * Confirming deletes every saved PublisherInfo record and clears the form before closing;
     * cancelling only dismisses the dialog.
     */
    private fun showNoticeDialog() {
        PublishNoticeDialog(this, R.style.dialog, PublishNoticeDialog.OnNoticeBackListener { dialog, confirm ->
            dialog?.dismiss()
            if (confirm) {
                PublisherInfoHelper.deleteAll()
                clearData()
                finish()
            }
        }).show()
    }

    /**
     * Fills the form from an existing shop. The mapped info is saved through PublisherInfoHelper
     * and marks basic info as added, a video sets videoUrl and marks the video row, and media urls
     * replace photoInfo.urls and mark photos as added. Sections missing from the response keep
     * their current data and status.
     */
    override fun onSomInfoLoaded(resp: PlzResp<SOMInfo>?) {
        if (resp != null && resp.isSuccessful == true) {
            val info = resp.result
            if (info != null) {
                publisherInfo = PublishDataMapper.toPublisherInfo(info)
                publisherInfo?.let {
                    PublisherInfoHelper.save(it)
                    requiredAdapter?.setItemStatus(1, 0)
                }
                if (info.storeVideo != null) {
                    if (videoUrl == null) videoUrl = PublishUrl()
                    videoUrl?.url = info.storeVideo
                    pointsAdapter?.setItemStatus(1, 1)
                }
                if (info.storeMediaModelList != null && info.storeMediaModelList!!.size > 0) {
                    val photos = ArrayList<String>()
                    if (photoInfo == null) photoInfo = PublishPhoto()
                    for (model in info.storeMediaModelList!!) {
                        // Entries with a null url are skipped, so the photo list can be shorter
                        // than the media list.
                        model!!.url?.let { photos.add(it) }
                    }
                    photoInfo?.urls = photos
                    requiredAdapter?.setItemStatus(1, 1)
                }
            }
        } else {
            showShortToast(resp!!.message)
        }
    }

    /**
     * A missing result or missing counts fall back to 0, which leaves no quota for a new publish.
     */
    override fun onUnPublishedLoaded(resp: PlzResp<UserUnPubInfo>?) {
        if (resp != null && resp.isSuccessful == true) {
            val info = resp.result
            unPubCount = info?.unPubInfoCnt ?: 0
            freePublishNum = info?.freePublishNum ?: 0
        } else {
            showShortToast(resp!!.message)
        }
    }

    /**
     * Both outcomes open the release status screen for the shop source, but only a success passes
     * the new storeId.
     */
    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>?) {
        if (resp != null && resp.isSuccessful == true) {
            showShortToast("发布成功")
            val info = resp.result
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_SHOP", "PUBLISHER_STATUS_SUCCESS", info?.storeId)
        } else {
            showShortToast("发布失败")
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_SHOP", "PUBLISHER_STATUS_FAILED", null)
        }
    }

    /**
     * When content has been entered, back shows the discard dialog and consumes the key; otherwise
     * the default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showNoticeDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Click positions follow the order in initMallItems. Each click calls ensureDataObjects first,
     * so the object handed to the next route is never null.
     */
    override fun initData2() {
        requiredAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ensureDataObjects()
                when (position) {
                    0 -> {
                        val postcard = ARouter.getInstance().build("/module_release/shopBasicV1")
                        postcard.withParcelable("Post_PublisherInfo", publisherInfo)
                        postcard.navigation()
                    }
                    1 -> {
                        val postcard = ARouter.getInstance().build("/module_release/shopPhoto")
                        postcard.withString("FROM", "FROM_SHOP")
                        postcard.withParcelable("PUBLISH_SHOP_PHOTOS", photoInfo)
                        postcard.navigation()
                    }
                }
            }
        })
        pointsAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ensureDataObjects()
                when (position) {
                    0 -> {
                        val postcard = ARouter.getInstance().build("/module_release/publishShopMallLicense")
                        postcard.withString("FROM", "PUBLISHER_FROM_SHOP")
                        postcard.withParcelable("POST_PUBLISHER_LICENSE", licenseUrlPost)
                        postcard.navigation()
                    }
                    1 -> {
                        val postcard = ARouter.getInstance().build("/module_release/ShopVideo")
                        postcard.withString("FROM", "PUBLISH_VIDEO_FROM_SHOP")
                        postcard.withParcelable("POST_PUBLISHER_VIDEO", videoUrl)
                        postcard.navigation()
                    }
                }
            }
        })
        registerObservers()
    }

    /**
     * Each row shows either an added label or an add button, depending on item.status.
     * setItemStatus changes one bean and redraws the whole list.
     */
    private inner class MallItemAdapter internal constructor(layoutResId: Int, data: MutableList<PublishMallBean>?) :
        BaseQuickAdapter<PublishMallBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: PublishMallBean) {
            helper.setText(R.id.adapter_publishershoprentrequired_title, item.message)
            helper.setText(R.id.adapter_publishershoprentrequired_msg, item.details)
            helper.setImageResource(R.id.adapter_publishershoprentrequired_img, item.image)
            // Status 1 shows the added label as plain text with no background; any other value
            // shows the add button style.
            if (item.status == 1) {
                helper.setText(R.id.adapter_publishershoprentrequired_tianjia, "已添加")
                helper.setTextColor(R.id.adapter_publishershoprentrequired_tianjia, ContextCompat.getColor(this@PublishShopActivity.context, R.color.feab46))
                helper.setBackgroundResource(R.id.adapter_publishershoprentrequired_tianjia, 0)
            } else {
                helper.setText(R.id.adapter_publishershoprentrequired_tianjia, "添加")
                helper.setTextColor(R.id.adapter_publishershoprentrequired_tianjia, ContextCompat.getColor(this@PublishShopActivity.context, R.color.white))
                helper.setBackgroundResource(R.id.adapter_publishershoprentrequired_tianjia, R.drawable.adapter_shape_bnt)
            }
        }

        /**
         * posit must be a valid index into data (0 or 1 here) or the access throws. A null bean is
         * skipped, but the list still redraws.
         */
        internal fun setItemStatus(status: Int, posit: Int) {
            val bean = data[posit]
            if (bean != null) {
                bean.status = status
            }
            notifyDataSetChanged()
        }
    }

    private inner class PointsItemAdapter internal constructor(layoutResId: Int, data: MutableList<AddBean>?) :
        BaseQuickAdapter<AddBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: AddBean) {
            helper.setText(R.id.adapter_publishershoprentpoints_msg, item.mag)
            helper.setImageResource(R.id.adapter_publishershoprentpoints_image, item.image)
            if (item.status == 1) {
                helper.setText(R.id.adapter_publishershoprentpoints_tianjia, "已添加")
                helper.setTextColor(R.id.adapter_publishershoprentpoints_tianjia, ContextCompat.getColor(this@PublishShopActivity.context, R.color.feab46))
                helper.setBackgroundResource(R.id.adapter_publishershoprentpoints_tianjia, 0)
            } else {
                helper.setText(R.id.adapter_publishershoprentpoints_tianjia, "添加")
                helper.setTextColor(R.id.adapter_publishershoprentpoints_tianjia, ContextCompat.getColor(this@PublishShopActivity.context, R.color.white))
                helper.setBackgroundResource(R.id.adapter_publishershoprentpoints_tianjia, R.drawable.adapter_shape_bnt)
            }
        }

        /**
         * Works like the required adapter's version but has no null check on the bean.
         */
        internal fun setItemStatus(status: Int, posit: Int) {
            data[posit].status = status
            notifyDataSetChanged()
        }
    }

    companion object {
        private val TAG = "TAG"
    }
}
