/*
 * Screen for writing and submitting an office-building listing. Basic info and photos are
 * required, and a video is optional. Each is filled on another routed page, whose result comes
 * back over a LiveEventBus key; an observer stores it and marks the matching adapter row done. In
 * edit mode, loadEditData asks the presenter for the listing, and onSomInfoLoaded maps it into the
 * same fields. submitPublish checks the draft and builds one parameter map. It then updates the
 * listing, publishes it, or shows the buy-meal dialog, depending on the quota counts from
 * onUnPublishedLoaded.
 */
package com.gardavia.module_release.ui.activity.office

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.helper.PublishOfficeInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.core.release.R
import app.presenter2.ShopPresenter
import app.promotion.view.SomPublishCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishOfficeInfo
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.SOMInfo
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_office_building.*

class PublishOfficeActivity : BaseReleaseMvpActivity<ShopPresenter>(), SomPublishCallback {

    // Quota counts filled by onUnPublishedLoaded. Both start at 0, so a submit made before that
    // response arrives sees 0 - 0 <= 0 and shows the buy-meal dialog.
    private var unPubInfoCount: Int? = 0
    private var freePublishNum: Int? = 0
    @JvmField
    var from: String? = null
    @JvmField
    var officeId: String? = null

    // Draft state, replaced by bus results or by edit loading. clearFields sets these to null, and
    // ensureDataObjects recreates them before the next row click.
    private var officeInfo: PublishOfficeInfo? = null
    private var photo: PublishPhoto? = null

    private var mallBeans: MutableList<PublishMallBean>?= null
    private var addBeans: MutableList<AddBean>? = null

    private var requiredAdapter: PublisherRequiredAdapter? = null
    private var pointsAdapter: PublisherPointsAdapter? =null
    private var videoUrl: PublishUrl? = null

    // Reused on every submit and cleared before it is refilled; the map holds this same list under
    // "hardwareMatchIds".
    private val matingIds: MutableList<Int> = mutableListOf()

    private var tempUrls: ArrayList<V2TempUrl>? = arrayListOf()

    override fun injectComponent() {
        buildComponent().injectPublishOfficeActivity(this)
    }


    override fun getLayoutId(): Int = R.layout.activity_office_building

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    // Bean lists are built before initRecyclerViews because setItems hands them to the adapters.
    // Edit loading and the quota request start only after the adapters exist, so their callbacks
    // can update rows.
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
                if (hasContent()) {
                    showNoticeDialog()
                } else {
                    clearFields()
                    finish()
                }
        })
        setHeaderTitle("发布写字楼")
        initBeanLists()
        ensureDataObjects()
        initRecyclerViews()
        loadEditData()
        requestUnPubInfo()
    }

    // After this, hasContent returns false. tempUrls is emptied before the reference is dropped.
    private fun clearFields(){
        officeInfo = null
        photo = null
        videoUrl = null
        tempUrls?.clear()
        tempUrls = null
    }

    // Row indexes match the order in initBeanLists: required row 0 is basic info, row 1 is photos,
    // and points row 0 is video. Status 1 marks a row done. Observers follow this activity's
    // lifecycle.
    private fun observeEvents(){
        LiveEventBus.get("PUBLISH_OFFICE_BUILDING_INFO",
                PublishOfficeInfo::class.java)
                .observe(this, Observer {
                    officeInfo = it
                    Log.i("TAG","mPublisherInfo:"+officeInfo)
                    requiredAdapter?.updateStatus(0, 1)
                })
        LiveEventBus.get("PUBLISH_SHOP_PHOTOS",
                PublishPhoto::class.java)
                .observe(this, Observer {
                    photo = it
                    Log.i("TAG","shopPhotos:"+it?.urls)
                    requiredAdapter?.updateStatus(1, 1)
                })
        LiveEventBus.get("POST_PUBLISHER_BACK_VIDEO",
                PublishUrl::class.java)
                .observe(this, Observer {
                    videoUrl = it
                    pointsAdapter?.updateStatus(0, 1)
                })

        LiveEventBus.get("POST_PUBLISHER_STATUS",
                String::class.java)
                .observe(this, Observer {
                    // Only the success status string clears the draft; row statuses stay as they
                    // are until POST_PUBLISHER_SUCCESS_AGAIN runs clearAdapters.
                    if (it == "POST_PUBLISH_SUCCESS"){
                        clearFields()
                    }
                })
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN",
                String::class.java)
                .observe(this, Observer {
                    clearAdapters()
                })
        // Reloads the listing after an edit elsewhere; loadEditData does nothing unless from is
        // "EDIT".
        LiveEventBus.get("OFFICE_EDIT",
                String::class.java)
                .observe(this, Observer {
                    loadEditData()
                })
    }

    private fun loadEditData(){
        // A null from compares as false, so a plain launch never loads listing data.
        if (from?.equals("EDIT") == true){
            officeId?.let {
                presenter?.loadShopInfo(it)
            }
        }
    }

    private fun requestUnPubInfo(){
        // The unpublished-count request is sent with an empty parameter map.
        val map = HashMap<String, Any>()
        presenter?.loadUserUnpublished(map)
    }

    // Insertion order sets the adapter positions that the click handlers in initData2 and every
    // updateStatus call rely on.
    private fun initBeanLists(){
        mallBeans = arrayListOf()
        addBeans = arrayListOf()
        //required
        mallBeans?.add(PublishMallBean(R.drawable.publismall_message,"基本信息",
                "您写字楼的基本信息，信息填写越详细越好哦！", 0))
        mallBeans?.add(PublishMallBean(R.drawable.publismall_image,"写字楼照片",
                "上传更多照片，提高您的写字楼被关注度!", 0))
        //points
        addBeans?.add(AddBean(R.drawable.publismall_video,"上传视频", 0))
    }

    // Only missing objects are created, so existing draft data is kept.
    private fun ensureDataObjects(){
        if (officeInfo == null) officeInfo = PublishOfficeInfo()
        if (photo == null) photo = PublishPhoto()
        if (videoUrl == null) videoUrl = PublishUrl()
        if (tempUrls == null) tempUrls = arrayListOf()
    }

    private fun initRecyclerViews(){
        recyclerview_required.layoutManager = LinearLayoutManager(context)
        recyclerview_required.isNestedScrollingEnabled = false
        requiredAdapter = PublisherRequiredAdapter(context)
        recyclerview_required.adapter = requiredAdapter

        recyclerview_points.layoutManager = LinearLayoutManager(context)
        recyclerview_points.isNestedScrollingEnabled = false
        pointsAdapter = PublisherPointsAdapter(context)
        recyclerview_points.adapter = pointsAdapter

        requiredAdapter?.setItems(mallBeans)
        pointsAdapter?.setItems(addBeans)
    }

    // Only null is checked, so an empty photo list or an empty title still counts as content.
    private fun hasContent(): Boolean {
        return officeInfo?.title != null ||
                photo?.urls != null ||
                videoUrl?.url != null
    }

    // On failure the earlier counts stay and only the message is shown.
    override fun onUnPublishedLoaded(response: PlzResp<UserUnPubInfo>?) {
        if (response?.isSuccessful == true){
            unPubInfoCount = response.result?.unPubInfoCnt ?: 0
            freePublishNum = response.result?.freePublishNum ?: 0
        }else {
            showShortToast(response?.message)
        }
    }

    // Success passes the returned storeId to the status page; failure passes null.
    override fun onPublishResultLoaded(response: PlzResp<PublishResult>?) {
        if (response?.isSuccessful == true){
            showShortToast("发布成功")
            val result = response.result
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_OFFICE", "PUBLISHER_STATUS_SUCCESS", result?.storeId)
        }else {
            showShortToast(response?.message)
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_OFFICE", "PUBLISHER_STATUS_FAILED", null)
        }
    }

    // Returning true consumes the back key, so the activity stays open while the notice dialog
    // asks whether to discard the draft.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return if (hasContent()) {
                showNoticeDialog()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData2() {
        requiredAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<PublishMallBean>{
            override fun onItemClick(itemView: View?, position: Int, data: PublishMallBean?) {
                // Called first so that photo and videoUrl are non-null when handed on with
                // withObject. The basic-info route gets no object, and its result returns on
                // PUBLISH_OFFICE_BUILDING_INFO.
                ensureDataObjects()
                when(position){
                    0->{
                        ARouter.getInstance().build("/module_release/officeBasicV1").navigation()
                    }
                    1->{
                        ARouter.getInstance().build("/module_release/shopPhoto")
                                .withString("FROM", "FROM_OFFICE")
                                .withObject("PUBLISH_SHOP_PHOTOS", photo)
                                .navigation()
                    }
                }
            }
        })
        pointsAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<AddBean>{
            override fun onItemClick(itemView: View?, position: Int, data: AddBean?) {
                ensureDataObjects()
                when(position){
                    0->{
                        ARouter.getInstance().build("/module_release/ShopVideo")
                                .withString("FROM", "PUBLISH_VIDEO_FROM_OFFICE")
                                .withObject("POST_PUBLISHER_VIDEO", videoUrl)
                                .navigation()
                    }
                }
            }
        })

        observeEvents()

        publisher__release.setOnClickListener {
            submitPublish()
        }
    }

    private fun submitPublish() {
        // A tap that ViewUtils.isFastClick flags is ignored, so repeated taps send one request.
        if (ViewUtils.isFastClick()) {
            return
        }
        val info = officeInfo
        // Title is checked before photos, so with neither filled only the basic-info toast
        // appears; an empty title fails the same way as a null one.
        if (info == null || TextUtils.isEmpty(info.title)) {
            showShortToast("请先填写基本信息")
            return
        }
        val shopPhotos = photo?.urls
        if (shopPhotos == null || shopPhotos.isEmpty()) {
            showShortToast("请选择写字楼照片")
            return
        }
        val map = hashMapOf<String, Any>()
        map["infoType"] = 3
        // regionId is sent only when leftArea is set, and streetId only when both leftArea and
        // rightArea are set.
        info?.leftArea?.run {
            map["regionId"] = id
            info.rightArea?.let { map["streetId"] = it.id }
        }
        map["publishSource"] = 1
        map["appType"] = 3
        map["source"] = 2
        map["cityCode"] = AppUtils.getCityAdCode()

        info?.title?.let { map["title"] = it }
        info?.officeName?.let { map["officeName"] = it }
        info?.address?.let { map["address"] = it }
        // A latitude of exactly 0.0 is treated as unset and replaced by the session's latitude. A
        // null lat fails this test, and the let skips it, so no latitude key is sent.
        if (info?.lat == 0.0){
            map["latitude"] = UserSession.getInstance().latitude
        }else {
            info?.lat?.let { map["latitude"] = it }
        }
        if (info?.lng == 0.0){
            map["longitude"] = UserSession.getInstance().longitude
        }else{
            info?.lng?.let { map["longitude"] = it }

        }
        // The same area value is sent as both area and totalArea.
        info?.area?.let {
            map["area"] = it
            map["totalArea"] = it
        }
        info?.monthRent?.let { map["rentMonth"] = it }
        // This key is always set, even when rent or area is null; AppUtils.formatDailyRentPerArea
        // derives the value from both.
        map["rentDay"] = AppUtils.formatDailyRentPerArea(info?.monthRent,info?.area)
        info?.property_fee?.let { map["propertyFee"] = it }
        info?.floorHeight?.let { map["floorHeight"] = it }
        map["freeRentMonth"] = info?.rentFreeOption ?: 0
        info?.rentFloor?.let {
            map["floor"] = it
        }
        info?.floorNum?.let { map["totalFloor"] = it }
        map["officeType"] = info?.typeId ?: 0
        info?.payment1?.let { map["depositMonth"] = it }
        info?.payment2?.let { map["paymentMonth"] = it }
        // decorationOption is shifted up by one: null becomes 1, and option 2 becomes 3.
        map["facadeType"] = (info?.decorationOption?:0) +1
        // A null or false flag is sent as 0 and true as 1.
        map["registType"] = if (info?.isRegist == true) 1 else 0
        map["splitType"] =  if (info?.isSegment == true) 1 else 0
        info?.fitStation?.let { map["workNumber"] = it }
        info?.developers?.let { map["developers"] = it }
        info?.operation?.let { map["operators"] = it }
        //硬件配套
        val list = info?.selectMatingList
        // Each selected item's id is converted with toInt before it is sent.
        if (list != null && list.size > 0) {
            matingIds.clear()
            for (data in list) {
                matingIds.add(data.id.toInt())
            }
            map["hardwareMatchIds"] = matingIds
        }
        info?.desc?.let { map["content"] = it }
        //图片
        if (shopPhotos != null && shopPhotos.size > 0) {
            if (tempUrls == null) tempUrls = arrayListOf()
            tempUrls?.clear()
            for (url in shopPhotos) {
                tempUrls?.add(V2TempUrl(2, url))
            }
            tempUrls?.let {
                map["storeMediaModelList"] = it
            }
        }
        //视频
        videoUrl?.url?.let { map["storeVideo"] = it }
        //标签
        val labels = info?.label
        if (labels != null && labels.size > 0) {
            // Labels are sent as one comma-joined string; for example, ["a","b"] becomes "a,b".
            map["label"] = labels.joinToString(separator = ",")
        }
        // Edit mode skips the quota check and sends the map, with the listing id, as an update.
        if (from?.equals("EDIT") == true) {
            officeId?.let { map["id"] = it }
            presenter?.submitUpdate(map)
        } else {
            // Publishing needs free quota left after pending items: free 3 and unpublished 1 gives
            // 2, so it publishes; free 1 and unpublished 1 gives 0, so the buy dialog opens.
            if (freePublishNum!! - unPubInfoCount!! <=0){
                showBuyMealDialog()
            }else{
                Log.i("TAG","officeMap:"+map)
                presenter?.submitPublish(map)
            }
        }
    }

    // Clears the draft and resets all three row statuses to not done.
    private fun clearAdapters() {
        clearFields()
        requiredAdapter?.updateStatus(0, 0)
        requiredAdapter?.updateStatus(1, 0)
        pointsAdapter?.updateStatus(0, 0)
    }

    private fun showBuyMealDialog(){
        // MealBackListener either closes the dialog or sends the user to the meal purchase route.
        val dialog = PublishBuyMealDialog(this, R.style.dialog, MealBackListener)
        dialog.show()
    }

    private fun showNoticeDialog(){
        val dialog = PublishNoticeDialog(this, R.style.dialog, object : PublishNoticeDialog.OnNoticeBackListener{
            override fun onNoticeBack(dialog: Dialog?, isConfirmed: Boolean) {
                dialog?.dismiss()
                // Only a confirm deletes the stored PublishOfficeInfoHelper data and closes the
                // screen; cancel just dismisses the dialog.
                if (isConfirmed){
                    PublishOfficeInfoHelper.deleteAll()
                    clearFields()
                    finish()
                }
            }
        })
        dialog.show()
    }

    /**
     * 编辑获取数据
     */
    override fun onSomInfoLoaded(response: PlzResp<SOMInfo>?) {
        // A successful response with a null result returns without a message. Otherwise the mapped
        // info is saved through PublishOfficeInfoHelper, and its row is marked done.
        if (response?.isSuccessful == true) {
            val som = response.result
            if (som == null) {
                return
            }
            officeInfo = PublishDataMapper.toPublishOfficeInfo(som)
            officeInfo?.let {
                PublishOfficeInfoHelper.save(it)
                requiredAdapter?.updateStatus(0, 1)
            }
            val mediaModels = som.storeMediaModelList
            if (mediaModels != null) {
                // The photo row is marked only when at least one media model exists; models with a
                // null url are skipped.
                if (mediaModels.size > 0) {
                    val photosUrls = arrayListOf<String>()
                    for (model in mediaModels) {
                        model.url?.let { photosUrls.add(it) }
                    }
                    // photo can be null here after clearFields has run.
                    if (photo == null) {
                        photo = PublishPhoto()
                    }
                    photo?.urls = photosUrls
                    requiredAdapter?.updateStatus(1, 1)
                }
            }
            // The video row is marked done only when the listing has a video.
            if (som.storeVideo != null) {
                if (videoUrl == null) {
                    videoUrl = PublishUrl()
                }
                videoUrl?.url = som.storeVideo
                pointsAdapter?.updateStatus(0, 1)
            }
        } else {
            showShortToast(response?.message)
        }
    }
}
