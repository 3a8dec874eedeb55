/*
 * Runs a brand-promotion publishing screen with three required sections (basic info, photos,
 * company background) and one optional video item, shown in two grids. Tapping a row routes to an
 * editor screen, and the edited value comes back through LiveEventBus keys observed in initData2,
 * which store it in the draft fields and mark the row as done. In edit mode the presenter loads
 * the existing entry, and onJoinInfoLoaded fills the same fields. submitPublish checks the
 * required parts, flattens the draft into a request map, and then either resubmits an edit or
 * checks the free quota from onUnPublishedLoaded before publishing. Leaving asks for confirmation
 * whenever hasRequiredInfo finds something entered.
 */
package com.gardavia.module_release.ui.activity.join

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.helper.JoinInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res3.DialogStyleRes
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.JoinPresenter2
import app.promotion.view.JoinPublishCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.model.JoinInfo
import com.gardavia.module_base.bean.release.JoinPhoto
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

class PublishJoinActivity : BaseReleaseMvpActivity<JoinPresenter2>(), JoinPublishCallback {
    /**
     * Draft brand video: passed to the video editor and sent as brandVideo when it has a url.
     */
    private var publishUrl: PublishUrl? = null
    private var companyBackground: String? = null
    /**
     * Reused across submits and cleared before each rebuild, so repeated taps never duplicate
     * photo entries.
     */
    private val tempUrls= ArrayList<V2TempUrl>()
    /**
     * Together with freePublishNum this decides whether a new entry may be published; both stay 0
     * until onUnPublishedLoaded succeeds.
     */
    private var unPubCount: Int? = 0
    private var freePublishNum: Int? = 0
    /**
     * Filled from the "FROM" extra by the autowired injector; "EDIT" switches the screen to load
     * an existing entry and resubmit it.
     */
    @JvmField
    var fromSource: String? = null
    /**
     * Filled from the "JOIN_ID" extra; sent as brandId when loading and as id when resubmitting.
     */
    @JvmField
    var joinId: String? = null
    private var requiredRecycler: RecyclerView? = null
    private var pointsRecycler: RecyclerView? = null
    private var mallBeans: MutableList<PublishMallBean>? = null
    private var videoBeans: MutableList<AddBean>? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var requiredAdapter: PublisherRequiredAdapter? = null
    private var pointsAdapter: PublisherPointsAdapter? = null
    private var joinInfo: JoinInfo? = null
    private var joinPhoto: JoinPhoto? = null
    override fun injectComponent() {
        buildComponent().injectPublishJoinActivity(this)
    }
    /**
     * 加载布局
     */
    override fun getLayoutId(): Int = LayoutIds.publish_base

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * 初始化View
     */
    override fun initView(bundle: Bundle?) {
        bindViews()
        // Mirrors onKeyDown: if something was entered, the confirm dialog decides; otherwise the
        // draft is dropped and the screen closes.
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black,false,object :View.OnClickListener{
            override fun onClick(v: View) {
                if (hasRequiredInfo()){
                    showNoticeDialog()
                }else{
                    clearDraft()
                    finish()
                }
            }
        })
        setHeaderTitle("品牌推广")
        initDefaults()
        // Must run before the two recycler setups, which hand mallBeans and videoBeans to their
        // adapters.
        initMallData()
        initRequiredRecycler()
        initPointsRecycler()
        // loadEditData acts only in EDIT mode, while the quota fetch always runs; both results
        // arrive later through the presenter callbacks.
        loadEditData()
        fetchUnPubInfo()
    }

    /**
     * Only nulls the draft values; row marks stay until resetAdapters, and the next tap recreates
     * empty objects through initDefaults.
     */
    private fun clearDraft(){
        joinInfo = null
        joinPhoto = null
        publishUrl = null
        companyBackground = null
    }

    private fun loadEditData() {
        // If joinId is null, brandId is left out of the request; the second map is always sent
        // empty.
        if (fromSource != null && fromSource.equals("EDIT")) {
            val baseParam = HashMap<String, Any>()
            if (joinId != null) {
                baseParam["brandId"] = joinId as Any
            }
            val secretParam = HashMap<String, Any>()
            presenter?.loadJoinInfo(baseParam,secretParam)
        }
    }

    private fun fetchUnPubInfo(){
        val baseParam = HashMap<String, Any>()
        presenter?.loadJoinUnPubInfo(baseParam)
    }

    private fun initMallData(){
        mallBeans = ArrayList()
        videoBeans = ArrayList()
        // Positions 0, 1 and 2 here are the positions handled in the click listener and the
        // indexes passed to requiredAdapter.updateStatus.
        mallBeans?.add(PublishMallBean(Drawables.publismall_message,"基本信息","您品牌的基本信息，信息填写越详细关注的人越多哦！",0))
        mallBeans?.add(PublishMallBean(Drawables.publismall_image,"品牌照片","上传更多照片，提高您的品牌被关注度!",0))
        mallBeans?.add(PublishMallBean(Drawables.publismall_image,"公司背景","介绍您品牌的发展史。",0))
        videoBeans?.add(AddBean(Drawables.publismall_video,"品牌视频",0))
    }

    private fun initPointsRecycler(){
        pointsAdapter = PublisherPointsAdapter(context)
        // Four-column grid holding only the single video item.
        pointsRecycler?.layoutManager = GridLayoutManager(this,4)
        pointsRecycler?.isNestedScrollingEnabled = false
        pointsRecycler?.adapter = pointsAdapter
        pointsAdapter?.setItemClickListener(object :BaseRecyclerAdapter.ItemClickListener<AddBean>{
            override fun onItemClick(itemView: View?, position: Int, data: AddBean?) {
                // Guarantees publishUrl is non-null before it is parceled to the video editor.
                initDefaults()
                when(position){
                    0 ->{
                        ARouter.getInstance()
                            .build("/module_release/ShopVideo")
                            .withString("FROM", "PUBLISH_VIDEO_FROM_JOIN")
                            .withParcelable("POST_PUBLISHER_VIDEO", publishUrl)
                            .navigation()
                    }
                }
            }
        })
        pointsAdapter?.setItems(videoBeans)
    }

    private fun initDefaults(){
        if (joinInfo == null) {
            joinInfo = JoinInfo()
        }
        if (joinPhoto == null){
            joinPhoto = JoinPhoto()
        }
        if (publishUrl == null){
            publishUrl = PublishUrl()
        }
    }

    private fun initRequiredRecycler(){
        requiredAdapter = PublisherRequiredAdapter(context)
        gridLayoutManager = GridLayoutManager(this, 1)
        requiredRecycler?.layoutManager = gridLayoutManager
        requiredRecycler?.isNestedScrollingEnabled = false
        requiredRecycler?.adapter = requiredAdapter
        requiredAdapter?.setItemClickListener(object :BaseRecyclerAdapter.ItemClickListener<PublishMallBean>{
            override fun onItemClick(itemView: View?, position: Int, data: PublishMallBean?) {
                // Position 0 passes no data; the basic-info result is picked up under the
                // PUBLISH_JOIN_INFO key.
                initDefaults()
                when(position){
                    0 ->{
                        ARouter.getInstance()
                            .build("/module_release/joinBasicV2")
                            .navigation()
                    }
                    1 ->{
                        ARouter.getInstance()
                            .build("/module_release/JoinNewPhotos")
                            .withParcelable("PUBLISH_JOIN_PHOTOS", joinPhoto)
                            .navigation()
                    }
                    2 ->{
                        // On a first visit companyBackground is still null, so the editor gets a
                        // null extra.
                        ARouter.getInstance()
                            .build("/module_release/JoinCompany_Background")
                            .withString("PUBLISH_COMPANY_BACKGROUND",companyBackground)
                            .navigation()
                    }
                }
            }
        })
        requiredAdapter?.setItems(mallBeans)
    }

    private fun bindViews() {
        requiredRecycler = findViewById(ViewIds.recyclerview_required)
        pointsRecycler = findViewById(ViewIds.recyclerview_points)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            // Returns true to swallow the back key while the confirm dialog is shown; with nothing
            // entered, default back handling runs.
            return if (hasRequiredInfo()){
                showNoticeDialog()
                true
            }else{
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化数据
     */
    override fun initData2() {
        // Each observer stores the returned value and marks its row with status 1, using the row
        // index set up in initMallData.
        LiveEventBus
            .get("PUBLISH_JOIN_INFO", JoinInfo::class.java).observe(this, Observer {
                joinInfo = it
                Log.i("TAG","mJoinInfo:${joinInfo?.brandName}")
                requiredAdapter?.updateStatus(0,1)
            })

        LiveEventBus
            .get("PUBLISH_JOIN_PHOTOS", JoinPhoto::class.java).observe(this, Observer {
                joinPhoto = it
                requiredAdapter?.updateStatus(1,1)
            })

        LiveEventBus
            .get("PUBLISH_COMPANY_BACKGROUND", String::class.java).observe(this, Observer {
                companyBackground = it
                requiredAdapter?.updateStatus(2,1)
            })

        //视频
        LiveEventBus
            .get("POST_PUBLISHER_BACK_VIDEO", PublishUrl::class.java).observe(this, Observer {
                publishUrl = it
                pointsAdapter?.updateStatus(0, 1)
            })

        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java).observe(this, Observer {
            // Only the success value clears the draft; the row marks stay as they are.
            if (it?.equals("POST_PUBLISH_SUCCESS")!!) {
                clearDraft()
            }
        })
        //再次提交
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java).observe(this, Observer {
            // Clears both the draft and every row mark, so the form looks empty for another entry.
            resetAdapters()
        })

        // Reloads from the server, which happens only in EDIT mode.
        LiveEventBus.get("JOIN_EDIT",String::class.java).observe(this, Observer {
            loadEditData()
        })
        // The release button is wired here, so submitPublish can run only after initData2.
        findViewById<RelativeLayout>(ViewIds.publisher__release).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                submitPublish()
            }

        })
    }

    override fun onJoinInfoLoaded(resp: PlzResp<JoinInfoV2>?) {
        if (resp!!.isSuccessful) {
            resp.result?.let {
                // Creates joinPhoto and publishUrl so the mapped fields below have objects to
                // write into.
                initDefaults()
                var info = PublishDataMapper.toJoinInfo(it)
                joinInfo = info
                if (joinInfo != null){
                    // The mapped info is also stored through JoinInfoHelper; discarding through
                    // showNoticeDialog calls deleteAll on it.
                    JoinInfoHelper.save(joinInfo)
                    requiredAdapter?.updateStatus(0, 1)
                }

                // The single brandPicture becomes a one-item logo list, which is what
                // hasRequiredInfo and submitPublish check for photos.
                if (it.brandPicture != null) {
                    var logoUrls: MutableList<String> = ArrayList()
                    it.brandPicture?.let { it1 -> logoUrls.add(it1) }
                    joinPhoto?.logoUrls = logoUrls
                }
                if (it.list != null && it.list!!.isNotEmpty()) {
                    val productUrls: MutableList<String> = ArrayList()
                    val storeUrls: MutableList<String> = ArrayList()
                    // mediaType 2 goes to products and any other value to store photos; for items
                    // typed 2, 3 and 2 this gives two product urls and one store url.
                    for ( item in it.list!!) {
                        if (item.mediaType == 2) {
                            item.url?.let { it1 -> productUrls.add(it1) }
                        } else {
                            item.url?.let { it1 -> storeUrls.add(it1) }
                        }
                    }
                    joinPhoto?.productUrls = productUrls
                    joinPhoto?.storeUrls = storeUrls
                    requiredAdapter?.updateStatus(1, 1)
                }

                if (it.brandVideo != null) {

                    publishUrl?.url = it.brandVideo
                    pointsAdapter?.updateStatus(0, 1)
                }
                // Overwritten even when the server sends null, and row 2 is marked done either
                // way.
                companyBackground = it.companyBackground
                requiredAdapter?.updateStatus(2, 1)
            }
        } else {
            showShortToast(resp.message)
        }

    }

    override fun onUnPublishedLoaded(resp: PlzResp<UserUnPubInfo>?) {
        if (resp!!.isSuccessful) {
            // A missing result counts as 0 for both, which makes the free count 0 and sends a new
            // publish to the buy dialog.
            unPubCount = resp.result?.unPubInfoCnt ?: 0
            freePublishNum = resp.result?.freePublishNum ?: 0
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Both outcomes open the release status screen; only success passes the returned brandId.
     */
    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>?) {
        if (resp!!.isSuccessful) {
            showShortToast("发布成功")

            var result = resp.result
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_JOIN",
                "PUBLISHER_STATUS_SUCCESS",
                result?.brandId
            )

        } else {
            showShortToast(resp.message)
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_JOIN",
                "PUBLISHER_STATUS_FAILED",
                null
            )
        }
    }

    /**
     * Whether anything has been filled in that would be lost on leaving.
     */
    private fun hasRequiredInfo():Boolean{
        // Any one of brand name, logo list or background counts as entered; for example, typing
        // only a background returns true.
        if (joinInfo?.brandName == null && joinPhoto?.logoUrls == null && companyBackground == null){
            return false
        }
        return true
    }

    private fun submitPublish(){
        // Ignores rapid repeat taps so one click sends one request.
        if (ViewUtils.isFastClick()){ return }

        if (joinInfo == null || TextUtils.isEmpty(joinInfo?.brandName)) {
            showShortToast("请填写基本信息")
            return
        }

        // Photos count as present once a logo list exists; product and store lists are optional.
        if (joinPhoto == null || joinPhoto?.logoUrls == null){
            showShortToast("请上传品牌照片")
            return
        }

        if (TextUtils.isEmpty(companyBackground)){
            showShortToast("请填写公司背景")
            return
        }

        // These fixed fields are always sent, while each optional field below is added only when
        // non-null, so the request omits keys instead of sending nulls.
        val joinMap = HashMap<String, Any>()
        joinMap["publishSource"] = 1
        joinMap["appType"] = 3
        joinMap["source"] = 2
        joinMap["cityCode"] = AppUtils.getCityAdCode()
        joinMap["latitude"] = UserSession.getInstance().latitude
        joinMap["longitude"] = UserSession.getInstance().longitude
        joinInfo!!.brandName?.let {
            joinMap["brandName"] = it
        }
        joinInfo!!.industry?.id?.let {
            joinMap["industryId"] = it
        }
        joinInfo!!.numberOfStores?.let {
            joinMap["shopNumber"] = it
        }
        joinInfo!!.initialfee?.let {
            joinMap["franchiseFee"] = it
        }
        joinInfo!!.invest?.let {
            joinMap["investment"] = it
        }
        joinInfo!!.area_required?.let {
            joinMap["area"] = it
        }
        joinInfo!!.advantage?.let {
            joinMap["projectAdvantages"] = it
        }
        joinInfo!!.service_content?.let {
            joinMap["serviceContent"] = it
        }
        joinInfo!!.operation_principle?.let {
            joinMap["managementIdea"] = it
        }
        // Selected operation ids are sent as Ints, and the list is left out when nothing is
        // selected.
        var selecties = joinInfo!!.selectOperationList
        if (selecties != null && selecties.size > 0) {
            var selectIds = java.util.ArrayList<Int>()
            for (item in selecties) {
                selectIds.add(item.id.toInt())
            }
            joinMap["managementList"] = selectIds
        }
        companyBackground?.let {
            joinMap["companyBackground"] = it
        }
        joinInfo!!.address_required?.let {
            joinMap["siteRequirement"] = it
        }
        publishUrl?.url?.let {
            joinMap["brandVideo"] = it
        }
        // Only the first logo is sent; product urls are typed 2 and store urls 3, so two products
        // and one store give a list typed 2, 2, 3.
        if (joinPhoto != null) {
            tempUrls.clear()
            joinPhoto!!.logoUrls?.firstOrNull()?.let {
                joinMap["brandPicture"] = it
            }
            if (joinPhoto!!.productUrls != null) {
                for (url in joinPhoto!!.productUrls!!) {
                    val item = V2TempUrl(2, url)
                    tempUrls.add(item)
                }
            }
            if (joinPhoto!!.storeUrls != null) {
                for (url in joinPhoto!!.storeUrls!!) {
                    val item = V2TempUrl(3, url)
                    tempUrls.add(item)
                }
            }
            joinMap["list"] = tempUrls
        }
        // Edits carry the entry id and go straight to resubmission without the quota check.
        if (fromSource.equals("EDIT")) {
            joinId?.let {
                joinMap["id"] = it
            }
            presenter?.submitJoinAgain(joinMap)
        } else {
            // For example, freePublishNum 3 and unPubCount 3 give 0 and open the buy dialog, while
            // 3 and 1 give 2 and submit.
            val freeCount: Int = freePublishNum!! - unPubCount!!
            if (freeCount <= 0) {
                showBuyMealDialog()
            } else {
                Log.i("TAG","joinMap:${joinMap}")
                presenter?.submitJoin(joinMap)
            }
        }
    }

    /**
     * Status 0 clears the done marks on all three required rows and the video row.
     */
    private fun resetAdapters(){
        clearDraft()
        requiredAdapter?.updateStatus(0, 0)
        requiredAdapter?.updateStatus(1, 0)
        requiredAdapter?.updateStatus(2, 0)
        pointsAdapter?.updateStatus(0, 0)
    }

    private fun showBuyMealDialog() {
        val dialog = PublishBuyMealDialog(
            this,
            DialogStyleRes.dialog,
            PublishMealBackListener
        )
        dialog.show()
    }

    /**
     * Holds no reference to the activity: closing only dismisses, while the other choice opens the
     * meal purchase route and then dismisses.
     */
    private object PublishMealBackListener : PublishBuyMealDialog.OnMealBacklListener {
        override fun onMealBack(dialog: Dialog?, isClose: Boolean) {
            if (isClose) {
                dialog?.dismiss()
            } else {
                ARouter.getInstance().build("/module_release/publishMeal").navigation()
                dialog?.dismiss()
            }
        }

    }

    private fun showNoticeDialog(){
        // The dialog is dismissed in every case; a close choice discards everything, including the
        // saved JoinInfo rows, and finishes, while the other choice keeps the user on the form.
        val dialog = PublishNoticeDialog(this,DialogStyleRes.dialog,object :PublishNoticeDialog.OnNoticeBackListener{
            override fun onNoticeBack(dialog: Dialog?, isClose: Boolean) {
                dialog?.dismiss()
                if (isClose){
                    JoinInfoHelper.deleteAll()
                    clearDraft()
                    finish()
                }
            }
        })
        dialog.show()
    }
}
