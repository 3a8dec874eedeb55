/*
 * Drives a form for publishing or editing a shopping mall listing. Sub-screens opened through
 * ARouter send their results back over LiveEventBus. Those results fill the draft fields
 * (mallInfo, mallPhoto, video, license) and flip row statuses in two RecyclerView adapters. In
 * edit mode the presenter first loads the mall, and onSomInfoLoaded fills the same drafts. On
 * submit the drafts are validated in a fixed order and flattened into one map for the presenter's
 * update or publish call; publishing also depends on a free-quota count fetched at start, and
 * responses arrive through the SomPublishCallback methods.
 */
package com.gardavia.module_release.ui.activity.mall

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.helper.PublishMallInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.promotion.view.SomPublishCallback
import app.presenter2.ShopPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.release.LicenseUrlPost
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishMallInfo
import com.gardavia.module_base.bean.release.PublishMallPhoto
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PropertyInfoModel
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.R
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

class PublishMallActivity : BaseReleaseMvpActivity<ShopPresenter>(), SomPublishCallback {
    @Autowired(name = "FROM")
    @JvmField
    var from: String? = null

    @Autowired(name = "MALL_ID")
    @JvmField
    var mallId: String? = null

    /**
     * Row models for the two lists; their order fixes the positions used by the click handlers and
     * by every updateStatus call.
     */
    private var requiredBeans: MutableList<PublishMallBean>? = null
    private var pointsBeans: MutableList<AddBean>? = null
    /**
     * Draft data gathered from sub-screens or a loaded mall; clearPublishData nulls these and
     * initDrafts recreates empty ones, so code reading them between those calls must allow null.
     */
    private var mallInfo: PublishMallInfo? = null
    private var mallPhoto: PublishMallPhoto? = null
    private var video: PublishUrl? = null
    private var license: LicenseUrlPost? = null
    private var requiredAdapter: PublisherRequiredAdapter? = null
    private var pointsAdapter: PublisherPointsAdapter? = null
    private var publishUrls: MutableList<PublishUrl>? = ArrayList()
    /**
     * Reused buffer for the photo entries of each submit; it is cleared before every refill.
     */
    private var mediaUrls: MutableList<V2TempUrl>? = ArrayList()
    /**
     * Both stay 0 until onUnPublishedLoaded runs, so a publish tapped before that response sees 0
     * - 0 = 0 and gets the package dialog.
     */
    private var unPubCount: Int? = 0
    private var freePublishNum:Int?=0

    override fun injectComponent() {
        buildComponent().injectPublishMallActivity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_shopping_mall
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Order matters: initItemBeans must run before initRecyclerViews, which hands those lists to
     * the adapters. The header back button matches onKeyDown, but when nothing was entered it also
     * clears the drafts before finishing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT,R.drawable.ic_back_black, false) {
            if (hasContent()) {
                showNoticeDialog()
            } else {
                clearPublishData()
                finish()
            }
        }
        setHeaderTitle("发布商场")
        initItemBeans()
        initDrafts()
        initRecyclerViews()
        fetchMallDetail()
        requestUserStatus()
    }

    /**
     * publishUrls is set to null, not just emptied, so initDrafts must run before it is used
     * again.
     */
    private fun clearPublishData() {
        mallInfo = null
        mallPhoto = null
        video = null
        license = null
        publishUrls?.clear()
        publishUrls = null
    }

    /**
     * Each observer is bound to this activity's lifecycle. Data events store the result and mark
     * its row as done: required rows are 0 basic info, 1 photos and 2 video, and points row 0 is
     * the license. A photo event marks its row only when non-null. A success status clears the
     * drafts, a repeat-success event also resets every row, and MALL_EDIT reloads the mall.
     */
    private fun registerObservers() {
        LiveEventBus.get("POST_PUBLISHER_BACK_LICENSE", LicenseUrlPost::class.java).observe(this, Observer {
            license = it
            Log.i("TAG","mLicenseUrlPost:"+license)
            pointsAdapter?.updateStatus(0, 1)
        })

        LiveEventBus.get("POST_PUBLISHER_BACK_VIDEO", PublishUrl::class.java).observe(this, Observer {
            video = it
            requiredAdapter?.updateStatus(2, 1)
        })

        LiveEventBus.get("PUBLISH_SHOPMALL_PHOTO_INFO", PublishMallPhoto::class.java).observe(this, Observer {
            mallPhoto = it
            if (mallPhoto != null) {
                Log.i("TAG", "mPublishMallInfo：" + mallPhoto?.imgsUrls)
                requiredAdapter?.updateStatus(1, 1)
            }
        })

        LiveEventBus.get("PUBLISH_SHOPMALL_INFO", PublishMallInfo::class.java).observe(this, Observer {
            mallInfo = it
            Log.i("TAG", "mPublishMallInfo：" + mallInfo?.title)
            requiredAdapter?.updateStatus(0, 1)
        })

        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java).observe(this, Observer {
            if (it?.equals("POST_PUBLISH_SUCCESS")!!) {
                clearPublishData()
            }
        })

        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java).observe(this, Observer {
            resetAdapters()
        })

        LiveEventBus.get("MALL_EDIT", String::class.java).observe(this, Observer {
            fetchMallDetail()
        })
    }

    /**
     * Loads only in edit mode, meaning FROM begins with EDIT and mallId is non-null; the result
     * arrives in onSomInfoLoaded.
     */
    private fun fetchMallDetail() {
        if (from?.startsWith("EDIT") == true) {
            mallId.takeIf { null != it }?.also {
                presenter?.loadShopInfo(it)
            }
        }
    }

    /**
     * Asks for the user's unpublished count and free quota with an empty parameter map; the answer
     * lands in onUnPublishedLoaded.
     */
    private fun requestUserStatus() {
        val map = HashMap<String, Any>()
        presenter?.loadUserUnpublished(map)
    }

    private fun initItemBeans() {
        requiredBeans = ArrayList()
        pointsBeans = ArrayList()
        requiredBeans?.add(
            PublishMallBean(
                R.drawable.publismall_message,
                "基本信息",
                "您商场的基本信息，信息填写越详细关注的人越多!",
                0
            )
        )
        requiredBeans?.add(
            PublishMallBean(
                R.drawable.publismall_image,
                "商场照片",
                "上传更多照片，提高您的商场被关注度!",
                0
            )
        )
        requiredBeans?.add(
            PublishMallBean(
                R.drawable.publismall_image,
                "商场视频",
                "上传视频，提高您的成交率!",
                0
            )
        )

        pointsBeans?.add(
            AddBean(
                R.drawable.publismall_video,
                "商场证照",
                0
            )
        )
    }

    /**
     * Replaces any null draft with an empty one and leaves existing drafts untouched. It runs at
     * startup and again before each row click, because clearPublishData may have nulled the drafts
     * that the clicks pass on as parcelables. A new license draft carries id "2" and the mall
     * origin tag.
     */
    private fun initDrafts() {
        if (mallInfo == null) {
            mallInfo = PublishMallInfo()
        }
        if (mallPhoto == null) {
            mallPhoto = PublishMallPhoto()
        }
        if (video == null) {
            video = PublishUrl()
        }
        if (license == null) {
            license = LicenseUrlPost().apply {
                id = "2"
                this.from = "PUBLISHER_FROM_MALL"
            }
        }
        if (publishUrls == null) {
            publishUrls = ArrayList()
        }
    }

    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.recyclerview_required).apply {
            layoutManager = LinearLayoutManager(this@PublishMallActivity.context)
            isNestedScrollingEnabled = false
            requiredAdapter = PublisherRequiredAdapter(this@PublishMallActivity.context)
            adapter = requiredAdapter
        }
        findViewById<RecyclerView>(R.id.recyclerview_points).apply {
            layoutManager = LinearLayoutManager(this@PublishMallActivity.context)
            isNestedScrollingEnabled = false
            pointsAdapter = PublisherPointsAdapter(this@PublishMallActivity.context)
            adapter = pointsAdapter
        }

        requiredAdapter?.setItems(requiredBeans)
        pointsAdapter?.setItems(pointsBeans)

        // Row 0 opens the basic-info screen with no extras, while rows 1 and 2 pass the current
        // photo and video drafts along. Results come back through the observers in
        // registerObservers.
        requiredAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<PublishMallBean> {
            override fun onItemClick(view: View?, position: Int, bean: PublishMallBean?) {
                initDrafts()
                when (position) {
                    0 -> ARouter.getInstance().build("/module_release/mallBasicV1")
                        .navigation()
                    1 -> ARouter.getInstance().build("/module_release/publishMallPhotos")
                        .withParcelable("PUBLISH_SHOPMALL_PHOTO_INFO", mallPhoto)
                        .navigation()
                    2 -> ARouter.getInstance().build("/module_release/ShopVideo")
                        .withString("FROM", "PUBLISH_VIDEO_FROM_MALL")
                        .withParcelable("POST_PUBLISHER_VIDEO", video)
                        .navigation()
                }
            }
        })

        // The points list has a single row, 0, which opens the license screen with the license
        // draft.
        pointsAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<AddBean> {
            override fun onItemClick(view: View?, position: Int, bean: AddBean?) {
                initDrafts()
                if(position==0){
                    ARouter.getInstance().build("/module_release/publishShopMallLicense")
                        .withString("FROM", "PUBLISHER_FROM_MALL")
                        .withParcelable("POST_PUBLISHER_LICENSE", license).navigation()
                }
            }
        })
    }

    /**
     * True when at least one of title, photo list or video URL is non-null; this decides whether
     * leaving asks for confirmation.
     */
    private fun hasContent(): Boolean {
        return !(mallInfo?.title == null && mallPhoto?.imgsUrls == null && video?.url == null)
    }

    /**
     * Checks run in order: a non-empty title, then a non-empty photo list, then a non-null video
     * URL. The first check that fails shows its toast, and nothing is sent.
     */
    private fun submitMall() {
        // Returns before validation or any request when ViewUtils.isFastClick() is true.
        if (ViewUtils.isFastClick()) {
            return
        }

        mallInfo.takeIf { null != it && !TextUtils.isEmpty(it?.title) }?.apply {
            mallPhoto
                ?.takeIf { null != it && null != it.imgsUrls && 0 != it.imgsUrls?.size }
                ?.apply {
                    video.takeIf { null != it && null != video?.url }?.apply {
                        val map = HashMap<String, Any>()
                        // Inside this block, put goes to map, and unqualified names such as title,
                        // lat or rentMonth are resolved through the enclosing apply receivers
                        // (video, mallPhoto, mallInfo). Optional values are added only when
                        // non-null, so an absent field leaves its key out of the map.
                        map.apply {
                            put("infoType", 2)
                            // With a child area, regionId and streetId are both sent as their id
                            // values. With only a left area, regionId alone is sent, converted
                            // with toInt(). With neither, no region key is added.
                            if (leftArea != null) {
                                if (childArea != null) {
                                    put("regionId", leftArea?.id!!)
                                    put("streetId", childArea?.id!!)
                                } else {
                                    put("regionId", leftArea?.id!!.toInt())
                                }
                            }
                            put("publishSource", 1)
                            put("appType", 3)
                            put("source", 2)
                            put("cityCode", AppUtils.getCityAdCode())
                            title?.apply {
                                put("title", this)
                            }
                            address?.apply {
                                put("address", this)
                            }
                            // A coordinate of exactly 0.0 is treated as unset and replaced by the
                            // session's position; each axis is checked separately.
                            if (lat == 0.0)
                                put("latitude", UserSession.getInstance().latitude)
                            else
                                put("latitude", lat)
                            if (lng == 0.0)
                                put("longitude", UserSession.getInstance().longitude)
                            else
                                put("longitude", lng)
                            investment_area?.apply {
                                put("area", this)
                            }
                            rentMonth?.apply {
                                put("rentMonth", this)
                            }
                            rentMonthTo?.apply {
                                put("rentMonthTo", this)
                            }
                            // rentDay is derived from rentMonth and area by
                            // AppUtils.formatDailyRentPerArea.
                            put("rentDay", AppUtils.formatDailyRentPerArea(rentMonth, area))
                            put("businessType", state)
                            floorTotal?.apply {
                                put("totalFloor", this)
                            }
                            area?.apply {
                                put("totalArea", this)
                            }
                            attract_floor?.apply {
                                put("floor", this)
                            }
                            subsidy?.apply {
                                put("decorateSubsidy", this)
                            }
                            attractTime?.apply {
                                put("businessDate", this)
                            }
                            rent_free?.apply {
                                put("freeRentMonth", this.toInt())
                            }
                            // Property details go in a nested model. parkingLotNumber is set only
                            // for a non-empty carNumber. lotPercent is set only for a non-empty
                            // carRatio2 and is joined as ratio1:ratio2, so 1 and 3 give "1:3".
                            val model = PropertyInfoModel().apply {
                                waterFee = waterRate
                                electricFee = electric_charge
                                gasFee = gas_fee
                                buidingDate = constructionTime
                                takeIf { !TextUtils.isEmpty(carNumber) }?.apply {
                                    carNumber?.apply {
                                        parkingLotNumber = this
                                    }
                                }
                                takeIf { !TextUtils.isEmpty(carRatio2) }?.apply {
                                    carRatio2?.apply {
                                        lotPercent = "${carRatio1}:$carRatio2"
                                    }
                                }
                                shopNumber = numberOfShops
                                developers = mallInfo?.developers
                                operators = mallInfo?.operator
                            }
                            put("propertyInfoModel", model)
                            planning_forms?.apply {
                                put("historicalFormat", this)
                            }
                            welfare?.apply {
                                put("settledWelfare", this)
                            }
                            // Each selected label contributes its id as an Int; an empty or null
                            // list leaves labelIds out.
                            selectLabelList.takeIf { null != it && it.size > 0 }?.apply {
                                val array = ArrayList<Int>()
                                for(data in this){
                                    array.add(data.id!!.toInt())
                                }
                                put("labelIds", array)
                            }
                            video?.url?.apply {
                                put("storeVideo", this)
                            }
                            // Flattens the three photo lists into one typed list: imgsUrls get
                            // code 3, matingUrls 1 and planUrls 2, the same codes onSomInfoLoaded
                            // splits on. Clearing first keeps a second submit from appending the
                            // earlier entries again. For example, two main photos and one plan
                            // give entries typed 3, 3, 2.
                            mallPhoto.takeIf { null != it }?.apply {
                                mediaUrls?.clear()
                                imgsUrls.takeIf { null != it && it.size > 0 }?.apply {
                                    for (imgUrl in this) {
                                        mediaUrls?.add(V2TempUrl(3, imgUrl))
                                    }
                                }
                                matingUrls.takeIf { null != it && it.size > 0 }?.apply {
                                    for (imgUrl in this) {
                                        mediaUrls?.add(V2TempUrl(1, imgUrl))
                                    }
                                }
                                planUrls.takeIf { null != it && it.size > 0 }?.apply {
                                    for (imgUrl in this) {
                                        mediaUrls?.add(V2TempUrl(2, imgUrl))
                                    }
                                }
                                mediaUrls?.let { put("storeMediaModelList", it) }
                            }
                            // Each license URL is copied with its own style into a V2TempUrl; with
                            // no URLs the key is omitted.
                            license.takeIf { null != it }?.apply {
                                licenseUrls.takeIf { null != it && it.size > 0 }?.apply {
                                    val urls = ArrayList<V2TempUrl>()
                                    for (url in this) {
                                        urls.add(V2TempUrl(url.style, url.url))
                                    }
                                    put("storeIdPhotoModelList", urls)
                                }
                            }
                            // Only a FROM equal to EDIT sends an update carrying the mall id. Any
                            // other value, null included, takes the publish path, which first
                            // checks the free quota. For example, freePublishNum 3 with unPubCount
                            // 3 gives 0 and opens the package dialog, while unPubCount 1 leaves 2
                            // and publishes.
                            if (from == "EDIT"){
                                mallId?.let { put("id", it) }
                                Log.i("TAG", "saveShopMallMap:$map")
                                presenter?.submitUpdate(map)
                            }else{
                                // no free publish quota left: offer a paid package instead
                                if(freePublishNum!!-unPubCount!!<=0){
                                    showBuyMealDialog()
                                }else{
                                    Log.i("TAG", "saveShopMallMap:$map")
                                    presenter?.submitPublish(map)
                                }
                            }
                        }
                    } ?: showShortToast("请上传商场视频")
                }
                ?: showShortToast("请上传商场照片")
        } ?: showShortToast("请填写基本信息")
    }

    /**
     * Clears the drafts and sets every row back to status 0; used for the repeat-success event.
     */
    private fun resetAdapters() {
        clearPublishData()
        requiredAdapter?.updateStatus(0, 0)
        requiredAdapter?.updateStatus(1, 0)
        requiredAdapter?.updateStatus(2, 0)
        pointsAdapter?.updateStatus(0, 0)
    }

    /**
     * MealBackListener handles the answer and may route to the package screen.
     */
    private fun showBuyMealDialog() {
        PublishBuyMealDialog(this, R.style.dialog, MealBackListener).show()
    }

    /**
     * The dialog is dismissed on either answer. Only an exit choice deletes all stored mall info,
     * clears the drafts and closes the screen; otherwise the user stays on the form.
     */
    private fun showNoticeDialog() {
        PublishNoticeDialog(this, R.style.dialog, object : PublishNoticeDialog.OnNoticeBackListener {
            override fun onNoticeBack(dialog: Dialog?, isExit: Boolean) {
                dialog?.dismiss()
                if (isExit) {
                    PublishMallInfoHelper.deleteAll()
                    clearPublishData()
                    finish()
                }
            }

        }).show()
    }

    /**
     * Fills the drafts from a loaded mall. The mapped info is also stored through
     * PublishMallInfoHelper and marks row 0. Media entries are split back into the three photo
     * lists by type code, replacing any previous lists. A non-null video URL fills the video
     * draft. Rows are marked only for the parts that are present.
     */
    override fun onSomInfoLoaded(resp: PlzResp<SOMInfo>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.also {
                mallInfo = PublishDataMapper.toPublishMallInfo(it)?.apply {
                    PublishMallInfoHelper.save(this)
                    requiredAdapter?.updateStatus(0, 1)
                }

                it.storeMediaModelList.takeIf { null != it && it.size > 0 }?.apply {
                    if (mallPhoto == null) {
                        mallPhoto = PublishMallPhoto()
                    }
                    val imgsUrls = ArrayList<String>()
                    val matingUrls = ArrayList<String>()
                    val planUrls = ArrayList<String>()
                    // An entry with a type other than 1, 2 or 3, or with a null URL, is skipped.
                    for(model in this){
                        if (model.mediaType == 3){
                            model.url?.apply { imgsUrls.add(this) }
                        }
                        if (model.mediaType == 1){
                            model.url?.apply { matingUrls.add(this) }
                        }
                        if (model.mediaType == 2){
                            model.url?.apply { planUrls.add(this) }
                        }
                    }
                    mallPhoto?.imgsUrls = imgsUrls
                    mallPhoto?.matingUrls = matingUrls
                    mallPhoto?.planUrls = planUrls
                    requiredAdapter?.updateStatus(1, 1)
                }

                it.storeVideo.takeIf { null != it }?.apply {
                    if (video == null) {
                        video = PublishUrl()
                    }
                    video?.apply {
                        // Here it is the loaded SOMInfo from the outer also, not the takeIf value,
                        // so the URL comes from its storeVideo.
                        url = it.storeVideo
                    }
                    requiredAdapter?.updateStatus(2, 1)
                }
            }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Stores the counts that submitMall subtracts; a missing result or count falls back to 0.
     */
    override fun onUnPublishedLoaded(resp: PlzResp<UserUnPubInfo>?) {
        if(resp?.isSuccessful!!){
            unPubCount=resp.result?.unPubInfoCnt ?: 0
            freePublishNum=resp.result?.freePublishNum ?: 0
        }else{
            showShortToast(resp.message)
        }
    }

    /**
     * On success the status screen opens only when a storeId came back; on failure it opens with
     * the failure flag and no id.
     */
    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>?) {
        if (resp?.isSuccessful!!) {
            showShortToast("发布成功")
            resp.result?.storeId?.also {
                RouteNavigator.openReleaseStatus("PUBLISHER_FROM_MALL", "PUBLISHER_STATUS_SUCCESS",it)
            }
        } else {
            showShortToast(resp.message)
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_MALL", "PUBLISHER_STATUS_FAILED",null)
        }
    }

    /**
     * When the form has content, this consumes the back key and asks for confirmation. Otherwise
     * default back handling runs, without the draft clearing that the header button does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showNoticeDialog()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Registers the event observers and makes the release button the trigger for submitMall.
     */
    override fun initData2() {
        registerObservers()
        findViewById<RelativeLayout>(R.id.publisher__release).setOnClickListener {
            submitMall()
        }
    }
}
