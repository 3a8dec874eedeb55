/*
 * Screen for composing and submitting a capital cooperation listing, either new or as an edit of
 * an existing record. initView builds two row lists (basic info, a real-name row only when not yet
 * authenticated, and video authentication), wires their adapters, loads the existing record in
 * edit mode and asks for the publish quota. Results come in asynchronously: LiveEventBus events
 * from the sub-screens fill capitalInfo, publishUrl and videoAuthStatus and mark rows as done,
 * while presenter callbacks supply the edit data and quota counts. submitPublish turns capitalInfo
 * into a parameter map and calls updateCoop in edit mode or publishCoop otherwise, the latter only
 * while free publications remain.
 */
package com.gardavia.module_release.ui.activity.cooperation

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.db.helper.CapitalInfoHelper
import app.info.PublishDataMapper
import app.presenter2.CoopPresenter2
import app.promotion.view.PublishCallback
import app.res3.DialogStyleRes
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.util.AppUtils
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.model.AddBean
import com.gardavia.module_base.bean.release.PubCapitalInfo
import com.gardavia.module_base.bean.release.PublishMallBean
import com.gardavia.module_base.bean.release.PublishUrl
import com.gardavia.module_base.bean.release.TempUrl
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubCounty
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.adapter.PublisherPointsAdapter
import com.gardavia.module_release.adapter.PublisherRequiredAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

class PublishCoopCaptialActivity : BaseReleaseMvpActivity<CoopPresenter2>(), PublishCallback {

    /**
     * Any value starting with "EDIT" switches the screen to edit mode: coopId's record is loaded
     * and submission goes through updateCoop without the quota check.
     */
    @JvmField
    var from: String? = null
    /**
     * Sent as businessId when the record is loaded and as id when it is updated; it is read only
     * in edit mode.
     */
    @JvmField
    var coopId: String? = null

    /**
     * Index 0 is always basic info and index 1 exists only when real-name authentication is
     * missing; the click handler relies on these positions.
     */
    private var mallList: MutableList<PublishMallBean>? = null
    private var addList: MutableList<AddBean>? = null
    private var requiredAdapter: PublisherRequiredAdapter? = null
    private var pointsAdapter: PublisherPointsAdapter? = null

    private var capitalInfo: PubCapitalInfo? = null
    private var publishUrl: PublishUrl? = null
    private var videoAuthStatus: String? = null
    /**
     * Starts non-null, but clearState sets it to null and ensureDefaults recreates it.
     */
    private var tempUrls: MutableList<TempUrl>? = mutableListOf()

    /**
     * Both counts start at 0, so until onUnPublishedLoaded replies the quota check in
     * submitPublish sees 0 - 0 <= 0 and opens the purchase dialog.
     */
    private var unPubInfoCnt: Int? = 0
    private var freePublishNum: Int? = 0

    override fun getLayoutId(): Int = LayoutIds.activity_publish_coop_captial

    override fun injectComponent() {
        buildComponent().injectPublishCoopCaptialActivity(this)
    }

    override fun initView(bundle: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener {
            if (hasContent()) {
                showNoticeDialog()
            } else {
                clearState()
                finish()
            }
        })
        setHeaderTitle("我要投资")

        // Order matters: the lists must exist before initRecyclerViews hands them to the adapters.
        initRequiredItems()
        ensureDefaults()
        initRecyclerViews()
        loadEditData()
        requestInfo()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    private fun requestInfo() {
        presenter?.loadUserUnPubInfo(HashMap<String, Any>())
    }

    private fun initRequiredItems() {
        mallList = mutableListOf()
        addList = mutableListOf()
        mallList!!.add(PublishMallBean(Drawables.publismall_message, "基本信息", "您资源的基本信息，信息填写越详细关注的人越多哦！", 0))
        // A missing flag counts as not authenticated here, so the real-name row is shown.
        val isRealNameAuth = PreferenceHelper.getInstance().getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
        if (!isRealNameAuth) {
            mallList!!.add(PublishMallBean(Drawables.publismall_image, "实名认证", "进行实名认证，让您的信息更完善!", 0))
        }
        addList!!.add(AddBean(Drawables.publismall_video, "视频认证", 0))
    }

    /**
     * Recreates any holder that clearState nulled, so the click handlers can run again after a
     * reset.
     */
    private fun ensureDefaults() {
        if (capitalInfo == null) capitalInfo = PubCapitalInfo()
        if (publishUrl == null) publishUrl = PublishUrl()
        if (tempUrls == null) tempUrls = mutableListOf()
    }

    private fun initRecyclerViews() {
        findViewById<RecyclerView>(ViewIds.recyclerview_required).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.recyclerview_required).isNestedScrollingEnabled = false
        requiredAdapter = PublisherRequiredAdapter(context)
        findViewById<RecyclerView>(ViewIds.recyclerview_required).adapter = requiredAdapter

        findViewById<RecyclerView>(ViewIds.recyclerview_points).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(ViewIds.recyclerview_points).isNestedScrollingEnabled = false
        pointsAdapter = PublisherPointsAdapter(context)
        findViewById<RecyclerView>(ViewIds.recyclerview_points).adapter = pointsAdapter

        requiredAdapter?.items = mallList
        pointsAdapter?.items = addList

        requiredAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<PublishMallBean> {
            override fun onItemClick(view: View?, position: Int, bean: PublishMallBean?) {
                ensureDefaults()
                // Positions follow mallList: 0 opens the basic-info editor and 1 the real-name
                // screen, and their results come back through the events observed in initData2.
                when (position) {
                    0 -> {
                        ARouter.getInstance().build("/module_release/coopCapitalBasicV2").navigation()
                    }
                    1 -> {
                        ARouter.getInstance().build("/module_release/myShopAuth")
                            .withString("FROM", "FROM_CAPITAL")
                            .withBoolean("IS_DOING_OPERATION", false)
                            .navigation()
                    }
                }
            }
        })

        pointsAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<AddBean> {
            override fun onItemClick(view: View?, position: Int, bean: AddBean?) {
                ensureDefaults()
                // Video authentication needs real-name authentication first; the flag is read
                // again on each click, so finishing authentication takes effect without rebuilding
                // the list.
                if (position == 0) {
                    val isAuth = PreferenceHelper.getInstance().getBooleanWithDefault("IS_AUTH_REAL_NAME", false)
                    if (!isAuth) {
                        showShortToast("请先进行实名认证")
                        return
                    }
                    ARouter.getInstance().build("/module_release/myShopVideoAuth")
                        .withString("FROM", "FROM_CAPITAL")
                        .navigation()
                }
            }
        })
    }

    /**
     * Counts as content when either the basic-info title or the video url is set; after clearState
     * both holders are null, so it returns false.
     */
    private fun hasContent(): Boolean {
        return !(capitalInfo?.title == null && publishUrl?.url == null)
    }

    private fun submitPublish() {
        if (ViewUtils.isFastClick()) return
        // The title is the only required field; a null or empty title stops here, before any
        // parameters are built.
        if (capitalInfo == null || TextUtils.isEmpty(capitalInfo!!.title)) {
            showShortToast("请填写基本信息")
            return
        }
        if (capitalInfo != null) {
            val params = HashMap<String, Any?>()
            params["publishSource"] = 1
            params["appType"] = 3
            params["source"] = 2
            params["cityCode"] = AppUtils.getCityAdCode()
            params["cooperationType"] = 3
            capitalInfo!!.title?.let { params["title"] = it }

            // The street is sent only when a child area is chosen, and regionId comes from
            // leftArea in both branches. Example: leftArea set and childArea null sends only
            // regionId.
            if (capitalInfo != null && capitalInfo!!.childArea != null) {
                capitalInfo!!.leftArea?.let { params["regionId"] = it.id }
                capitalInfo!!.childArea?.let { params["streetId"] = it.id }
            } else if (capitalInfo != null) {
                capitalInfo!!.leftArea?.let { params["regionId"] = it.id }
            }

            params["latitude"] = UserSession.getInstance().latitude
            params["longitude"] = UserSession.getInstance().longitude
            params["businessStatus"] = 1

            // Counties are copied as PubCounty id/name pairs; a null or empty selection leaves
            // countyList out of the request.
            if (capitalInfo!!.selectCountyList != null && capitalInfo!!.selectCountyList!!.size > 0) {
                val countyList = mutableListOf<PubCounty>()
                for (info in capitalInfo!!.selectCountyList!!) {
                    countyList.add(PubCounty(info.id, info.name))
                }
                params["countyList"] = countyList
            }

            if (capitalInfo!!.selectIndustryList != null && capitalInfo!!.selectIndustryList!!.size > 0) {
                val investmentList = mutableListOf<Int>()
                for (data in capitalInfo!!.selectIndustryList!!) {
                    investmentList.add(data.id.toInt())
                }
                params["investmentList"] = investmentList
            }

            // The single budget value fills both fundBudget and fundDemand.
            capitalInfo!!.capital_budget?.let {
                params["fundBudget"] = it
                params["fundDemand"] = it
            }
            capitalInfo!!.cooperation_required?.let { params["cooperationRequirements"] = it }
            capitalInfo!!.resources?.let { params["resources"] = it }
            capitalInfo!!.self_introduction?.let { params["introduceMyself"] = it }
            videoAuthStatus?.let { params["videoAuthentication"] = it }
            // Edit mode updates the record by id and skips the quota check; new listings must pass
            // it first.
            if (from?.startsWith("EDIT") == true) {
                coopId?.let { params["id"] = it }
                presenter?.updateCoop((params as HashMap<String, Any>))
            } else {
                // No free publications left: offer a publishing package instead
                if (freePublishNum!! - unPubInfoCnt!! <= 0) {
                    showBuyMealDialog()
                    return
                }
                presenter?.publishCoop((params as HashMap<String, Any>))
            }
        }
    }

    /**
     * Undoes the updateStatus(0, 1) calls made when data arrives, after dropping the draft
     * holders; it runs on POST_PUBLISHER_SUCCESS_AGAIN.
     */
    private fun resetAdapters() {
        clearState()
        requiredAdapter?.updateStatus(0, 0)
        pointsAdapter?.updateStatus(0, 0)
    }

    /**
     * Drops only in-memory state; the copy written by CapitalInfoHelper.save is deleted only on
     * the exit path of the notice dialog.
     */
    private fun clearState() {
        capitalInfo = null
        publishUrl = null
        tempUrls?.let { it.clear(); tempUrls = null }
    }

    /**
     * Does nothing unless from starts with "EDIT"; it runs again on the COOP_EDIT event, and the
     * record arrives in onCoopInfoLoaded.
     */
    private fun loadEditData() {
        if (from?.startsWith("EDIT") == true) {
            val headers = HashMap<String, Any?>()
            coopId?.let { headers["businessId"] = it }
            presenter?.loadCoopInfo((headers as HashMap<String, Any>), HashMap<String, Any>())
        }
    }

    /**
     * While there is content the back key is consumed and the notice dialog decides whether to
     * leave; every other case falls through to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (hasContent()) {
                showNoticeDialog()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showNoticeDialog() {
        val dialog = PublishNoticeDialog(this, DialogStyleRes.dialog,
            PublishNoticeDialog.OnNoticeBackListener { dialog, isExit ->
                dialog?.dismiss()
                // Exiting discards the saved draft, the in-memory state and the screen; otherwise
                // only the dialog closes.
                if (isExit) {
                    CapitalInfoHelper.deleteAll()
                    clearState()
                    finish()
                }
            })
        dialog.show()
    }

    private fun showBuyMealDialog() {
        val dialog = PublishBuyMealDialog(this, DialogStyleRes.dialog, MealBackListener)
        dialog.show()
    }

    override fun initData2() {
        // Observers are bound to this activity with observe(this, ...), and each incoming result
        // marks row 0 of its list with updateStatus(0, 1).
        LiveEventBus.get("PUBLISH_COOP_MY_CAPITAL_INFO", PubCapitalInfo::class.java)
            .observe(this, Observer { info ->
                capitalInfo = info
                requiredAdapter?.updateStatus(0, 1)
            })

        LiveEventBus.get("POST_PUBLISHER_BACK_VIDEO", PublishUrl::class.java)
            .observe(this, Observer { url ->
                publishUrl = url
                pointsAdapter?.updateStatus(0, 1)
            })

        LiveEventBus.get("PUBLISH_VIDEO_AUTH_STATUS", String::class.java)
            .observe(this, Observer { status ->
                videoAuthStatus = status
                pointsAdapter?.updateStatus(0, 1)
            })

        LiveEventBus.get("DOING_OPERATION_FINISH", String::class.java)
            .observe(this, Observer { code ->
                if (code?.equals("DOING_OPERATION_SUCCESS")!!) {
                    submitPublish()
                }
            })

        LiveEventBus.get("POST_PUBLISHER_STATUS", String::class.java)
            .observe(this, Observer { code ->
                if (code?.equals("POST_PUBLISH_SUCCESS")!!) {
                    clearState()
                }
            })

        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java)
            .observe(this, Observer { resetAdapters() })

        LiveEventBus.get("COOP_EDIT", String::class.java)
            .observe(this, Observer { loadEditData() })

        findViewById<RelativeLayout>(ViewIds.publisher_capital_release)
            .setOnClickListener { submitPublish() }
    }

    /**
     * A stateless object holding no reference to the activity: cancel only closes the dialog,
     * while confirm opens the package purchase route and then closes it.
     */
    private object MealBackListener : PublishBuyMealDialog.OnMealBacklListener {
        override fun onMealBack(dialog: Dialog?, isCancel: Boolean) {
            if (isCancel) {
                dialog?.dismiss()
            } else {
                ARouter.getInstance().build("/module_release/publishMeal").navigation()
                dialog?.dismiss()
            }
        }
    }

    override fun onUserInfoLoaded(result: PlzResp<UserInfo>) {}

    /**
     * Maps the server record into capitalInfo, stores it through CapitalInfoHelper and marks the
     * basic-info row as done; a successful reply without a result changes nothing.
     */
    override fun onCoopInfoLoaded(result: PlzResp<CoopInfoV2>) {
        if (result.isSuccessful) {
            val info = result.result
            if (info != null) {
                capitalInfo = PublishDataMapper.toPubCapitalInfo(info)
                if (capitalInfo != null) {
                    CapitalInfoHelper.save(capitalInfo!!)
                    requiredAdapter?.updateStatus(0, 1)
                }
            }
        } else {
            showShortToast(result.message)
        }
    }

    override fun onUnPublishedLoaded(result: PlzResp<UserUnPubInfo>) {
        if (result.isSuccessful) {
            // Missing counts fall back to 0, which makes the quota check in submitPublish fail.
            unPubInfoCnt = result.result?.unPubInfoCnt ?: 0
            freePublishNum = result.result?.freePublishNum ?: 0
        } else {
            showShortToast(result.message)
        }
    }

    /**
     * Both outcomes open the release-status screen, and only a success passes the new businessId.
     */
    override fun onPublishResultLoaded(result: PlzResp<PublishResult>) {
        if (result.isSuccessful) {
            showShortToast("发布成功")
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_CAPITAL",
                "PUBLISHER_STATUS_SUCCESS",
                result.result?.businessId
            )
        } else {
            showShortToast(result.message)
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_COOP_CAPITAL",
                "PUBLISHER_STATUS_FAILED", null
            )
        }
    }
}
