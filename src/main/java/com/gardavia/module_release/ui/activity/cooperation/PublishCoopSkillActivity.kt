/*
 * Runs the screen for publishing or editing a cooperation skill post. It collects basic info,
 * photos, a video URL and the video-auth status that other screens post back through LiveEventBus
 * keys, and marks progress on two lists: required steps and point-earning steps. initView must
 * build the row data before the adapters are created, and must create empty models before any edit
 * data arrives; initData2 then registers the event observers and requests user info. Presenter
 * callbacks supply edit data, free-publish counts and publish results. submitPublish checks the
 * title and photos, builds a parameter map, and then either updates the existing post, publishes a
 * new one or, when no free publishes remain, shows a purchase dialog.
 */
package com.gardavia.module_release.ui.activity.cooperation

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.db.helper.SkillInfoHelper
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res3.Drawables
import app.res3.DialogStyleRes
import app.res3.LayoutIds
import app.promotion.view.PublishCallback
import app.presenter2.CoopPresenter2

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.release.PubSkillInfo
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishPhoto
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubCounty
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.bean.v2.V2TempUrl
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import kotlinx.android.synthetic.main.activity_publish_coop_skill.*

class PublishCoopSkillActivity : BaseReleaseMvpActivity<CoopPresenter2>(), PublishCallback {

    // ARouter fills this from the "FROM" extra; any value containing "EDIT" switches loadEditData
    // and submitPublish into edit mode. @JvmField exposes a plain field so the injector can assign
    // it.
    @Autowired(name = "FROM")
    @JvmField
    var from: String? = null

    // Id of the post being edited, sent as businessId when loading and as id when updating; when
    // null it is left out of both maps.
    @Autowired(name = "COOP_ID")
    @JvmField
    var coopId: String? = null

    // Rows for the required-steps list, built in initRequiredItems; their order fixes the click
    // positions 0, 1 and, optionally, 2.
    private var mallBeans: MutableList<PublishMallBean>? = null  // 变现商城数据
    // Rows for the points grid, which holds a single video-auth row at position 0.
    private var addBeans: MutableList<AddBean>? = null  // 增加积分数据
    private var requiredAdapter: PublisherRequiredAdapter? = null  // 发布所需adapter
    private var pointsAdapter: PublisherPointsAdapter? = null  // 赚取积分adapter
    // Replaced by the PUBLISH_COOP_MY_TECH_INFO event or by edit data; its title decides both
    // hasContent and the first check in submitPublish.
    private var skillInfo: PubSkillInfo? = null  // 我的技术基本信息
    private var photo: PublishPhoto? = null  // 我个人照片和我的享有技术照片
    private var videoUrl: PublishUrl? = null  //视频地址
    // Cleared and refilled from photo.urls on each submit. resetFields sets it to null and
    // initModels recreates it, so until then its clear and add calls are skipped.
    private var photoUrls: MutableList<PublishUrl>? = ArrayList()  // 技术照片
    private var tempUrls: MutableList<V2TempUrl>? = ArrayList()  // 临时技术照片
    private var technologyIds = mutableListOf<Int>() // 需要request技术ID
    private var videoAuthStatus: String? = null // 视频认证状态
    // Both counts start at 0, so until onUnPublishedLoaded sets them, a new post goes to the
    // purchase dialog (0 - 0 <= 0).
    private var unPubCount: Int? = 0  // 未发布信息
    private var freePublishNum: Int? = 0  // 免费发布信息总条数

    override fun injectComponent() {
        buildComponent().injectPublishCoopSkillActivity(this)
    }

    // Called by the photo event observer; onCoopInfoLoaded changes only the urls of the object
    // held here, never the object itself.
    fun setPhoto(photo: PublishPhoto?) {
        this.photo = photo
    }

    fun getPhoto(): PublishPhoto? = photo

    override fun getLayoutId(): Int = LayoutIds.activity_publish_coop_skill

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    // Order matters: initRequiredItems fills mallBeans and addBeans before initRecyclerViews hands
    // them to the adapters, and initModels creates empty models before loadEditData can request
    // data to fill them.
    override fun initView(data: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            Drawables.ic_back_black, false,
            object : View.OnClickListener {
                // The header back arrow mirrors the hardware back key, but when nothing was
                // entered it also resets the fields before finishing.
                override fun onClick(view: View?) {
                    // 判断当前页面是否有输入过内容
                    if (hasContent()) {
                        showExitDialog()
                    } else {
                        // 发布完成信息状态重置
                        resetFields()
                        finish()
                    }
                }
            })
        // 头部名称标题
        setHeaderTitle("我有技术")
        // 基本信息初始化
        initRequiredItems()
        // 实例对象
        initModels()
        // adapter初始化
        initRecyclerViews()
        // 编辑数据初始化
        loadEditData()
        // 获取publish相关信息
        fetchPublishConfig()
    }

    // Every observer uses this activity as its lifecycle owner. The click handler and the
    // DOING_OPERATION_FINISH event both lead to submitPublish, which has its own fast-click guard.
    override fun initData2() {
        publisher_tech_release.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                submitPublish()
            }
        })
        // 获取当前发布基本信息数据
        LiveEventBus
            .get("PUBLISH_COOP_MY_TECH_INFO", PubSkillInfo::class.java)
            .observe(this, Observer { skillInfo ->
                // 发布合作技术基本信息
                this.skillInfo = skillInfo
                // Row 0 of the required list is the basic-info row; status 1 is set on it once
                // info arrives.
                if (requiredAdapter != null) {
                    requiredAdapter?.updateStatus(0, 1)
                }
            })
        // 获取当前发布合作合作照片
        LiveEventBus
            .get("PUBLISH_COOP_MY_TECH_PHOTOS", PublishPhoto::class.java)
            .observe(this, Observer { photo ->
                // 合作照片
                setPhoto(photo)
                // Row 1 is the personal-photo row.
                if (requiredAdapter != null) {
                    requiredAdapter?.updateStatus(1, 1)
                }

            })
        // 获取点击单个视频page返回数据
        LiveEventBus
            .get("POST_PUBLISHER_BACK_VIDEO", PublishUrl::class.java)
            .observe(this, Observer {
                // Only the URL is stored; no row status changes for the video.
                setVideoUrl(it)
            })
        // 获取实名认证状态
        LiveEventBus
            .get("PUBLISH_AUTH_REALNAME", String::class.java)
            .observe(this, Observer {
                // Only this exact success string sets status 1 on row 2, the real-name row, which
                // initRequiredItems adds only when the preference is not true.
                if (it == "PUBLISH_AUTH_REALNAME_SUCCESS") {
                    // 实名认证:红点
                    if (requiredAdapter != null) {
                        requiredAdapter?.updateStatus(2, 1)
                    }
                }
            })
        // 获取发布合作视频认证状态
        LiveEventBus
            .get("PUBLISH_VIDEO_AUTH_STATUS", String::class.java)
            .observe(this, Observer {
                // 视频认证状态
                videoAuthStatus = it
                // The string is kept as received and later sent as videoAuthentication; row 0 of
                // the points grid is the video-auth row.
                if (pointsAdapter != null) {
                    pointsAdapter?.updateStatus(0, 1)
                }
            })
        // 操作提示框，关闭按钮
        LiveEventBus.get("DOING_OPERATION_FINISH", String::class.java)
            .observe(this, Observer {
                // Only DOING_OPERATION_SUCCESS triggers a new submit attempt; any other string is
                // ignored.
                if (it?.equals("DOING_OPERATION_SUCCESS")!!) {
                    // 基本信息是否填写
                    submitPublish()
                }
            })
        // 发布完成消息状态
        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java)
            .observe(this, Observer {
                // After a successful publish the models are cleared but the row statuses stay as
                // they are; clearSelections resets those as well.
                if (it?.equals("POST_PUBLISH_SUCCESS")!!) {
                    // 发布完成信息状态重置
                    resetFields()
                }
            })
        // 发布完成点击去看看
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java)
            .observe(this, Observer {
                // Any payload clears both the models and every row status.
                clearSelections()
            })
        // 当前为编辑状态，加载对应数据
        LiveEventBus.get("COOP_EDIT", String::class.java)
            .observe(this, Observer {
                // Any payload requests edit data again, which still does nothing unless from
                // contains EDIT.
                loadEditData()
            })
        // 获取当前用户信息
        requestUserInfo()


    }

    /**
     * 判读输入框中是否有输入内容
     * @return true     有输入内容
     * false    没有输入内容
     */
    private fun hasContent(): Boolean {
        // 基本信息
        if (skillInfo?.title != null) return true
        // 个人照片
        if (photo?.urls != null) return true
        // 视频地址
        if (videoUrl?.url != null) return true
        // initModels creates empty objects whose fields are null, so those alone do not count as
        // content, while a non-null but empty title does.
        return false
    }

    // With content, the back key opens the exit dialog and consumes the event; otherwise the
    // default back handling runs, without calling resetFields.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (hasContent()) {
                    showExitDialog()
                    return true
                } else {
                    return super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 重置发布状态
     */
    private fun resetFields() {
        // The models become null, not empty. Until a row click calls initModels again, hasContent
        // returns false and submitPublish stops at the title check.
        skillInfo = null
        photo = null
        videoUrl = null
        // The list itself is emptied before the reference is dropped, so any other holder of this
        // same list also sees it empty.
        photoUrls?.let {
            it.clear()
            photoUrls = null
        }
    }

    /**
     * 当前为编辑状态，加载对应数据
     */
    private fun loadEditData() {
        // For example, from "COOP_EDIT" passes this check, while a null from or "NEW" skips the
        // request.
        if (from?.contains("EDIT") == true) {
            val params: MutableMap<String, Any> = HashMap()
            coopId?.let { params!!["businessId"] = it }
            val paths: MutableMap<String, Any> = HashMap()
            // The path map is sent empty, and a null coopId leaves businessId out of the params as
            // well.
            presenter?.loadCoopInfo((params as HashMap<String, Any>), (paths as HashMap<String, Any>))
        }
    }

    // On success the result is converted to a PubSkillInfo, saved with SkillInfoHelper and row 0
    // is marked; photo URLs from result.list, skipping null ones, replace photo.urls and row 1 is
    // marked. On failure the server message is shown.
    override fun onCoopInfoLoaded(resp: PlzResp<CoopInfoV2>?) {
        if (resp?.isSuccessful!!) {
            // 重新复制编辑赋值
            resp?.result?.let { result ->
                // 基本信息
                skillInfo = PublishDataMapper.toPubSkillInfo(result)
                skillInfo?.let { info ->
                    SkillInfoHelper.save(info)
                    if (requiredAdapter != null) {
                        requiredAdapter?.updateStatus(0, 1)
                    }
                }
                // 用户照片
                result.list?.let { model ->
                    val mutableListOf: MutableList<String> = mutableListOf()
                    // map is used only for its side effect of filling the list; its own returned
                    // list is discarded.
                    model.map {
                        it.url?.let { url ->
                            mutableListOf.add(url)
                        }
                    }
                    photo?.urls = mutableListOf
                    if (requiredAdapter != null) {
                        requiredAdapter?.updateStatus(1, 1)
                    }
                }
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     *  当前用户信息
     */
    private fun requestUserInfo() {
        // 请求当前用户信息
        presenter?.loadUserInfo()
    }

    /**
     * 确认发布应该配置相关数据
     */
    private fun fetchPublishConfig() {
        // 未发布信息
        val unPublisherParams: MutableMap<String, Any> = HashMap()
        // The request map is sent empty; the answer arrives in onUnPublishedLoaded.
        presenter?.loadUserUnPubInfo((unPublisherParams as HashMap<String, Any>))
    }

    /**
     * 积分数据
     */
    private fun initRequiredItems() {
        // 变现商城数据集合
        mallBeans = ArrayList()
        addBeans = ArrayList()
        // The preference is read only here, when the view is built, so a later change does not
        // rebuild the rows while this screen is open.
        val isRealNameAuth = PreferenceHelper.getInstance().getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
        mallBeans?.add(
            PublishMallBean(
                Drawables.publismall_message,
                "基本信息",
                "您技术的基本信息，信息填写越详细关注的人越多哦！", 0
            )
        )
        mallBeans?.add(
            PublishMallBean(
                Drawables.publismall_image,
                "个人照片", "上传更多照片，提高您的被关注度!", 0
            )
        )

        // The real-name row is added when the preference is false or absent, so the required
        // list has either 2 or 3 rows, and position 2 exists only in the second case.
        if (!isRealNameAuth) {
            mallBeans?.add(
                PublishMallBean(
                    Drawables.publismall_image,
                    "实名认证", "进行实名认证，让您的信息更完善!", 0
                )
            )
        }
        // 积分赚取数据集合
        addBeans?.add(AddBean(Drawables.publismall_video, "视频认证", 0))
    }

    /**
     * 实例对象
     */
    private fun initModels() {
        // Only the null models are created, so entered data is kept when the click handlers call
        // this again.
        if (skillInfo == null) {
            skillInfo = PubSkillInfo()
        }
        if (photo == null) {
            photo = PublishPhoto()
        }
        if (videoUrl == null) {
            videoUrl = PublishUrl()
        }
        if (photoUrls == null) {
            photoUrls = ArrayList()
        }
    }

    /**
     * adapter
     */
    private fun initRecyclerViews() {
        // 积分信息
        recyclerview_required.layoutManager = LinearLayoutManager(context)
        recyclerview_required.setNestedScrollingEnabled(false)
        requiredAdapter = PublisherRequiredAdapter(context)
        recyclerview_required.adapter = requiredAdapter
        // 赚取积分信息
        recyclerview_points.layoutManager = GridLayoutManager(this, 3)
        recyclerview_points.setNestedScrollingEnabled(false)
        pointsAdapter = PublisherPointsAdapter(context)
        recyclerview_points.adapter = pointsAdapter
        // 发布所需
        requiredAdapter?.setItems(mallBeans)
        // 赚取积分
        pointsAdapter?.setItems(addBeans)
        // 发布商城点击事件
        requiredAdapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<PublishMallBean> {
            override fun onItemClick(view: View?, position: Int, entity: PublishMallBean?) {
                // Recreates any model that resetFields set to null before its reference is passed
                // to a target screen.
                initModels()
                when (position) {
                    0 -> {
                        // The basic-info screen gets no extras; the observer on
                        // PUBLISH_COOP_MY_TECH_INFO stores whatever PubSkillInfo is posted there.
                        ARouter.getInstance().build("/module_release/coopSkillBasicV2").navigation()
                    }

                    // 个人照片
                    1 -> {
                        // Passes the current photo object under the same key that the photo
                        // observer listens on.
                        ARouter.getInstance().build("/module_release/myTechnologyPhoto")
                            .withObject("PUBLISH_COOP_MY_TECH_PHOTOS", photo).navigation()
                    }
                    // Position 2 can be clicked only when the real-name row was added.
                    2 -> {
                        // 实名认证
                        val postcard: Postcard =
                            ARouter.getInstance().build("/module_release/myShopAuth")
                        postcard.withString("FROM", "FROM_SKILL")
                            .withBoolean("IS_DOING_OPERATION", false).navigation()
                    }
                }
            }
        })
        // 积分商城点击事件
        pointsAdapter?.setItemClickListener(object :
            BaseRecyclerAdapter.ItemClickListener<AddBean> {
            override fun onItemClick(view: View?, position: Int, entity: AddBean?) {
                initModels()
                when (position) {
                    0 -> {
                        // An absent IS_AUTH_REAL_NAME key counts as not verified here.
                        // initRequiredItems defaults the same key to false, so a missing key shows
                        // the real-name row and blocks video authentication.
                        if (!PreferenceHelper.getInstance()
                                .getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
                        ) {
                            showShortToast("请先进行实名认证")
                        } else {
                            // 视频认证
                            val postcard: Postcard =
                                ARouter.getInstance().build("/module_release/myShopVideoAuth")
                            postcard.withString("FROM", "FROM_SKILL")
                            postcard.navigation()
                        }
                    }
                }
            }
        })
    }

    /**
     * 单个视频地址设置
     */
    fun setVideoUrl(url: PublishUrl?) {
        // Replaces the stored reference; a null argument means storeVideo is left out of the next
        // submit.
        this.videoUrl = url
    }

    /**
     * 确认发布
     */
    private fun submitPublish() {
        // 避免快速点击
        if (ViewUtils.isFastClick()) return
        // The checks run in order, title first and then photos, and each failure shows a toast and
        // sends nothing. A null skillInfo also fails here, so the skillInfo let block below always
        // runs.
        if (skillInfo?.title == null || TextUtils.isEmpty(skillInfo?.title)) {
            showShortToast("请填写基本信息")
            return
        }
        // Both a null and an empty URL list are rejected.
        if (photo?.urls == null || photo?.urls?.size == 0) {
            showShortToast("请上传个人照片")
            return
        }
        // Fixed codes are written first; optional fields are added only when present, so an absent
        // value becomes a missing key rather than a null.
        skillInfo?.let {
            val params: MutableMap<String, Any> = HashMap()
            // 发布信息来源
            params["publishSource"] = 1
            // 产品类型
            params["appType"] = 3
            // 发布平台
            params["source"] = 2;
            // 市级code
            params["cityCode"] = AppUtils.getCityAdCode()
            // 合作类型
            params["cooperationType"] = 2
            // 标题
            it.title?.let {
                params["title"] = it
            }
            // 区/县级
            if (skillInfo?.leftArea != null) {
                skillInfo?.leftArea?.let {
                    params["regionId"] = it.id
                }
                // 街道/镇级
                skillInfo?.childArea?.let {
                    params["streetId"] = it.id
                }
            }
            // 服务范围(县级)
            if (skillInfo?.selectCountyList != null && skillInfo?.selectCountyList!!.size > 0) {
                val regionList = mutableListOf<PubCounty>()
                skillInfo?.selectCountyList?.map {
                    regionList.add(PubCounty(it.id, it.name))
                }
                params["countyList"] = regionList
            }
            // 纬度
            params["latitude"] = UserSession.getInstance().latitude
            // 经度
            params["longitude"] = UserSession.getInstance().longitude
            // 业务状态
            params["businessStatus"] = 1
            // 大参数\资金需求
            skillInfo?.capitalNeeds?.let {
                // 资金需求
                params["fundDemand"] = it
                // 资金预算
                params["fundBudget"] = it
            }
            // 合作分成
            skillInfo?.divideInto?.let {
                params["cooperationShare"] = it
            }
            // 技术简介
            skillInfo?.skillIntro?.let {
                params["skillsDesc"] = it
            }

            // 技术照片/个人照片
            if (photo?.urls != null && photo?.urls?.size!! > 0) {
                tempUrls?.clear()
                photo?.urls?.map { url ->
                    tempUrls?.add(V2TempUrl(4, url))
                }
                tempUrls?.let {
                    params["list"] = it
                }
            }
            // 视频认证状态
            videoAuthStatus?.let {
                params["videoAuthentication"] = it
            }
            // 自我简介
            skillInfo?.skillIntro?.let {
                params["skillsDesc"] = it
            }
            // 技术列表
            if (skillInfo?.technoligyList != null && skillInfo?.technoligyList?.size!! > 0) {
                // Each technology id is converted with toInt and kept in list order, duplicates
                // included.
                technologyIds?.clear()
                skillInfo?.technoligyList?.map {
                    technologyIds?.add(it.id.toInt())
                }
                params["technoligyList"] = technologyIds
            }
            // 单个视频地址
            videoUrl?.url?.let {
                params["storeVideo"] = it
            }
            // 技术照片集合
            if (photo?.urls != null && photo?.urls?.size!! > 0) {
                // The same URLs are added again as PublishUrl objects with style 4; this is
                // skipped while photoUrls is null after resetFields.
                photoUrls?.clear()
                photo?.urls?.map {
                    val photoUrl = PublishUrl()
                    photoUrl.url = it
                    photoUrl.style = 4
                    photoUrls?.add(photoUrl)
                }
            }
            // This later put replaces the tempUrls value under "list", so the request carries
            // PublishUrl objects whenever photoUrls is non-empty; the tempUrls value stays only
            // when photoUrls is null.
            if (photoUrls != null && photoUrls?.size!! > 0) {
                params["list"] = photoUrls!!
            }

            // Edit mode always updates and skips the free-publish quota check; id is added only
            // when coopId is set.
            if (from?.contains("EDIT") == true) {
                coopId?.let { params["id"] = it }
                presenter?.updateCoop((params as HashMap<String, Any>))
            } else {
                // Remaining free publishes equal freePublishNum minus unPubCount. For example, 5
                // free and 2 unpublished leaves 3, so the post is sent; 2 and 2 leaves 0 and opens
                // the purchase dialog.
                if (freePublishNum!! - unPubCount!! <= 0) {
                    showBuyMealDialog()
                } else {
                    presenter?.publishCoop((params as HashMap<String, Any>))
                }
            }
        }
    }

    /**
     * 清除选择
     */
    private fun clearSelections() {
        // Also sets status 0 on each row, unlike the POST_PUBLISHER_STATUS handler, which only
        // resets the models.
        resetFields()
        requiredAdapter?.updateStatus(0, 0)
        requiredAdapter?.updateStatus(1, 0)
        // Row 2 exists only when the real-name row was added, so it is reset only when the adapter
        // reports more than two items.
        if (requiredAdapter!!.getItemCount() > 2) {
            requiredAdapter?.updateStatus(2, 0)
        }
        pointsAdapter?.updateStatus(0, 0)
    }

    /**
     * 购买/(免费次数不足的情况下)
     */
    private object BuyMealBackListener : PublishBuyMealDialog.OnMealBacklListener {
        override fun onMealBack(dialog: Dialog?, isButton: Boolean) {
            // isButton true only dismisses; false opens the meal purchase screen first and then
            // dismisses.
            if (isButton) {
                dialog?.dismiss()
            } else {
                ARouter.getInstance().build("/module_release/publishMeal").navigation()
                dialog?.dismiss()
            }
        }
    }

    /**
     * 购买/(免费次数不足的情况下)
     */
    private fun showBuyMealDialog() {
        PublishBuyMealDialog(this, DialogStyleRes.dialog, BuyMealBackListener).show()
    }

    /**
     * 弹出框
     */
    private fun showExitDialog() {
        PublishNoticeDialog(this, DialogStyleRes.dialog, object : PublishNoticeDialog.OnNoticeBackListener {
            // Dismisses on both answers; agreeing also deletes all skill info saved through
            // SkillInfoHelper, such as the copy stored by onCoopInfoLoaded, then resets the fields
            // and finishes.
            override fun onNoticeBack(dialog: Dialog?, isAgree: Boolean) {
                dialog?.dismiss()
                if (isAgree) {
                    SkillInfoHelper.deleteAll()
                    resetFields()
                    finish()
                }
            }
        }).show()
    }

    /**
     * 个人未发布的信息
     */
    override fun onUnPublishedLoaded(resp: PlzResp<UserUnPubInfo>?) {
        // These counts feed the quota check in submitPublish.
        if (resp?.isSuccessful!!) {
            // This block runs even when result is null, and then both counts become 0.
            resp?.result.let {
                unPubCount = it?.unPubInfoCnt ?: 0
                freePublishNum = it?.freePublishNum ?: 0
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * 当前用户信息
     */
    override fun onUserInfoLoaded(resp: PlzResp<UserInfo>?) {
        // Only a failure has a visible effect: its message is shown.
        if (resp?.isSuccessful!!) {
            resp?.result?.let {
            }
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * 发布合作成功返回
     */
    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>?) {
        // Both outcomes open the release-status screen; success passes the businessId and failure
        // passes null.
        if (resp?.isSuccessful!!) {
            showShortToast("发布成功")
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_SKILL",
                "PUBLISHER_STATUS_SUCCESS",
                resp?.result?.businessId
            )
        } else {
            showShortToast(resp?.message)
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_SKILL",
                "PUBLISHER_STATUS_FAILED",
                null
            )
        }
    }
}
