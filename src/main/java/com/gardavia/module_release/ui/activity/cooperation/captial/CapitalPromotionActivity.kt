/*
 * Shows the app-promotion details of a capital cooperation post and lets the viewer contact its
 * publisher or buy and renew promotion. On setup it asks the presenter for the cooperation info,
 * keyed by businessId, and for the promotion status, keyed by infoId with infoType 6. The
 * presenter answers through onCoopInfoLoaded and onPromoStatusLoaded. The first fills the header
 * views and keeps coopInfo and a derived promotionInfo, which the contact actions and promotion
 * entries read later. The second fills three tag lists, each with its own adapter and
 * RecyclerView, and sets each list's purchase label and click target.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.info.PopupHelper
import app.info.PublishDataMapper
import app.presenter2.CoopPresenter
import app.promotion.view.PromoPrivacyCallback
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.StringRes
import app.res3.ViewIds
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.RouteNavigator
import app.util.ViewUtils

import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.adapter.NewPromotionTagAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * 资金合作详情中的APP推广详情
 */
class CapitalPromotionActivity : BaseReleaseMvpActivity<CoopPresenter>(),
        PromoPrivacyCallback,
        CommonPopupWindow.ViewInterface {

    /**
     * Filled from the PUBLISHER_FROM intent extra by the injector class, and passed unchanged to
     * each promotion screen opened from this page.
     */
    @JvmField
    var publisherFrom: String? = null

    /**
     * Filled from the PUBLISHER_RELEASE_ID extra. It is sent as businessId for the cooperation
     * request and as infoId for the promotion-status request, and is also the id for the full-info
     * screen. When it is null, the requests go out without that key.
     */
    @JvmField
    var releaseId: String? = null

    /**
     * One adapter per tag list. Each is created empty in initRecyclerViews and attached to its
     * RecyclerView only when onPromoStatusLoaded has a non-empty list for it.
     */
    private var recommendAdapter: NewPromotionTagAdapter? = null
    private var chooseAdapter: NewPromotionTagAdapter? = null
    private var hotAdapter: NewPromotionTagAdapter? = null

    /**
     * Mapped from coopInfo in onCoopInfoLoaded and read only when a promotion entry is clicked, so
     * it stays null until the cooperation info has loaded.
     */
    private var promotionInfo: PromotionInfo? = null

    /**
     * Request code for the CALL_PHONE request. The retry code below goes to the settings dialog
     * shown after a permanent denial.
     */
    private val callPermissionRequestCode = 100
    private val callPermissionRetryCode = 101
    /**
     * Last successful cooperation result. It supplies the publisher's mobile, user id and name to
     * the call and chat actions.
     */
    private var coopInfo: CoopInfoV2? = null

    @SuppressLint("SetTextI18n")
    override fun onCoopInfoLoaded(resp: PlzResp<CoopInfoV2>?) {
        // On success the result replaces coopInfo and drives all header views. On failure only the
        // server message is toasted, and earlier state is kept.
        if (resp?.isSuccessful!!) {
            coopInfo = resp?.result
            coopInfo?.run {
                promotionInfo = PublishDataMapper.toPromotionFromCoopCapital(this)

                ImageLoader.loadAvatar(context, coopInfo?.avatar, findViewById<CircleImageView>(ViewIds.civ_avatar))
                findViewById<TextView>(ViewIds.tv_name).text = "姓名：" + coopInfo?.userName
                findViewById<TextView>(ViewIds.tv_capital_title).text = coopInfo?.title
                // The created time is a numeric timestamp string, formatted down to the minute.
                // With no time, the view is cleared.
                findViewById<TextView>(ViewIds.tv_issueTime).text = if (coopInfo == null || coopInfo?.createdTime == null) null else DateUtils2.formatTimestamp(coopInfo?.createdTime!!.toLong(), "yyyy-MM-dd HH:mm")
                findViewById<TextView>(ViewIds.tv_capital_invest).text = AppUtils.formatMoneyWithUnit(coopInfo?.fundBudget)
                findViewById<TextView>(ViewIds.tv_capital_required).text = coopInfo?.cooperationRequirements

                // A missing or empty county list leaves the county view as it was.
                if (coopInfo?.countyList == null || coopInfo?.countyList!!.isEmpty()) {
                } else {
                    // Names are joined with commas and the last comma is removed, so counties A
                    // and B give "A,B".
                    val areaList = StringBuilder()
                    for (countyMode in coopInfo?.countyList!!) {
                        areaList.append(countyMode.countyName)
                        areaList.append(",")
                    }
                    if (areaList.lastIndexOf(",") != -1) {
                        areaList.deleteCharAt(areaList.lastIndexOf(","))
                    }
                    findViewById<TextView>(ViewIds.tv_county_first).text = areaList.toString()
                }

                // The same formatted time again, behind a publish-time label.
                findViewById<TextView>(ViewIds.tv_publish_time).text = "发布时间：" + (if (coopInfo == null || coopInfo?.createdTime == null) null else DateUtils2.formatTimestamp(coopInfo?.createdTime!!.toLong(), "yyyy-MM-dd HH:mm"))
            }

        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * Called by the base activity so that the presenter is supplied through the module's
     * component.
     */
    override fun injectComponent() {
        buildComponent().injectCapitalPromotionActivity(this)
    }

    /**
     * Calls go through a masked number. After CALL_PHONE is granted, the caller's and the
     * publisher's numbers are sent to the presenter, whose answer arrives in
     * onPrivacyNumberLoaded.
     */
    private fun requestCallPermission() {
        requestPermissions(getString(StringRes.rationale_call), callPermissionRequestCode, arrayOf(Manifest.permission.CALL_PHONE), object : BaseActivity.PermissionResultListener {
            override fun onPermissionsGranted(perms: MutableList<String>?) {
                if (coopInfo?.mobile != null) {
                    // A logged-out user is sent to login, and no number is requested.
                    if (!UserSession.getInstance().isLoggedIn) {
                        RouteNavigator.openLogin("FROM_APP_LOGIN")
                        return
                    }
                    val paramMap = HashMap<String, Any>()
                    val userInfo = AppUtils.getUserInfo()
                    // telA is left out when no user info is stored. telB, cityCode and appType 3
                    // are always sent.
                    if (userInfo != null) {
                        paramMap["telA"] = userInfo.mobile!!
                    }
                    paramMap["telB"] = coopInfo?.mobile!!
                    paramMap["cityCode"] = AppUtils.getCityAdCode()
                    paramMap["appType"] = 3
                    presenter?.loadPrivacyNumber(paramMap)
                }
            }

            override fun onPermissionsResult(grantedPerms: MutableList<String>?, deniedPerms: MutableList<String>?, permanentlyDenied: Boolean?) {
                // Only a permanent denial is handled, by pointing the user to the settings screen.
                // A plain denial does nothing.
                if (permanentlyDenied!!) {
                    showSettingsDialog(getString(StringRes.rationale_ask_again_call), callPermissionRetryCode)
                }
            }
        })
    }

    /**
     * Opens a chat with the publisher. It ignores rapid repeat taps and does nothing until
     * coopInfo with a user id has loaded.
     */
    private fun openChatWithUser() {
        if (ViewUtils.isFastClick()) {
            return
        }
        coopInfo?.apply {
            coopInfo?.userId?.apply {
                RouteNavigator.openChat(this, coopInfo?.userName)
            }
        }
    }

    override fun onPrivacyNumberLoaded(resp: PlzResp<PrivacyNumberInfo>?) {
        if (resp?.isSuccessful!!) {
            val middleNumber = resp?.result?.middleNumber
            // A non-empty masked number is offered in a call popup. An empty one falls back to
            // dialing the publisher's own mobile.
            if (!TextUtils.isEmpty(middleNumber) && !middleNumber.equals(""))
                PopupHelper.showCallPhonePopup(this, middleNumber) else
                AppUtils.dialPhone(coopInfo?.mobile, this)
        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * Popup view callback. This page sets up no popup content here.
     */
    override fun getChildView(view: View?, layoutResId: Int) {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_capital_promotion
    }

    /**
     * Errors reported by the presenter are ignored on this page.
     */
    override fun onError(error: String?) {

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Sets a back button and an empty title, starts both requests and prepares the three lists
     * that the status response will fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.icon_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("")
        requestPromoStatus()
        requestPromotionInfo()
        initRecyclerViews()
    }

    override fun onActionEvent(event: Result<*>?) {
        super.onActionEvent(event)
        // Action events with code 26, 25 or 266 reload the promotion status. Other codes get only
        // the base handling.
        if (event?.code == 26 ||
                event?.code == 25 ||
                event?.code == 266) {
            requestPromotionInfo()
        }
    }

    override fun initData2() {
        // Opens the full-info screen for the same releaseId, with its flag set to true.
        findViewById<TextView>(ViewIds.tv_allInfo).setOnClickListener {
            RouteNavigator.openBusinessFunds(releaseId, true)
        }

        // The message row opens chat. The phone row starts the permission and masked-number call
        // flow.
        findViewById<RelativeLayout>(ViewIds.rl_call_msg).setOnClickListener({
            openChatWithUser()
        })
        findViewById<RelativeLayout>(ViewIds.rl_call_phone).setOnClickListener({
            requestCallPermission()
        })
    }

    override fun onStart() {
        super.onStart()
        // Reloads the promotion status each time the page starts, so the labels and lists are
        // refreshed when returning from the promotion screens opened here.
        requestPromotionInfo()
    }

    private fun initRecyclerViews() {
        findViewById<RecyclerView>(ViewIds.reommend_recycler).layoutManager = LinearLayoutManager(context)
        // Nested scrolling is off, so each list scrolls with the enclosing layout rather than on
        // its own.
        findViewById<RecyclerView>(ViewIds.reommend_recycler).isNestedScrollingEnabled = false

        findViewById<RecyclerView>(ViewIds.choose_recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.choose_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(ViewIds.hot_recycler).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(ViewIds.hot_recycler).isNestedScrollingEnabled = false
        // Adapters are made here but attached only in onPromoStatusLoaded.
        recommendAdapter = NewPromotionTagAdapter(context)
        chooseAdapter = NewPromotionTagAdapter(context)
        hotAdapter = NewPromotionTagAdapter(context)
    }

    override fun onPromoStatusLoaded(resp: PlzResp<NewPromoStatus>?) {
        if (resp?.isSuccessful!!) {
            resp?.result?.run {
                // The response-level milleTimes and clickTimes are copied onto each tag item,
                // which changes the response beans in place. An adapter is attached only for a
                // non-empty list. An empty list detaches its RecyclerView's adapter.
                if (tagRecommend != null && tagRecommend.size > 0) {
                    val beanList = ArrayList<NewPromoStatus.bean>()
                    for (Bean in tagRecommend) {
                        Bean.milleTimes = this.milleTimes
                        Bean.clickTimes = this.clickTimes
                        beanList.add(Bean)
                    }
                    recommendAdapter?.setItems(beanList)

                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = this@CapitalPromotionActivity.recommendAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.reommend_recycler).adapter = null
                }
                if (tagChoose != null && tagChoose.size > 0) {
                    val beanList = ArrayList<NewPromoStatus.bean>()
                    for (Bean in tagChoose) {
                        Bean.milleTimes = this.milleTimes
                        Bean.clickTimes = this.clickTimes
                        beanList.add(Bean)
                    }
                    chooseAdapter?.setItems(beanList)
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = chooseAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.choose_recycler).adapter = null
                }
                if (tagHot != null && tagHot.size > 0) {
                    val beanList = ArrayList<NewPromoStatus.bean>()
                    for (Bean in tagHot) {
                        Bean.milleTimes = this.milleTimes
                        Bean.clickTimes = this.clickTimes
                        beanList.add(Bean)
                    }
                    hotAdapter?.setItems(beanList)
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = hotAdapter
                } else {
                    findViewById<RecyclerView>(ViewIds.hot_recycler).adapter = null
                }


                // The receiver is the response result. It is handed on so the purchase labels and
                // click targets use the same lists as the adapters.
                val b = this
                //更新购买状态
                updatePromotionStatus(b)
            }

        } else {
            showShortToast(resp?.message)
        }
    }

    /**
     * For each of the three tag lists, a non-empty list shows the bought label, and a click opens
     * the renew screen with type 1, 2 or 3. A missing or empty list shows the set-up label, and a
     * click opens that list's mall purchase screen. Listeners are replaced on every response, so
     * clicks follow the latest status.
     */
    private fun updatePromotionStatus(b: NewPromoStatus) {
        //更新购买状态
        if (b.tagRecommend != null && b.tagRecommend.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting).text = "去设置"
        }
        if (b.tagChoose != null && b.tagChoose.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting1).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting1).text = "去设置"
        }
        if (b.tagHot != null && b.tagHot.size > 0) {
            findViewById<TextView>(ViewIds.tv_go_setting2).text = "已购买"
        } else {
            findViewById<TextView>(ViewIds.tv_go_setting2).text = "去设置"
        }
        // publisherFrom and promotionInfo are read when clicked, not when the listener is set.
        findViewById<LinearLayout>(ViewIds.tv_promotion_name).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (b.tagRecommend != null && b.tagRecommend.size > 0) {
                    RouteNavigator.openPromoRecommendRenew(
                            publisherFrom,
                            1, promotionInfo)
                } else {
                    RouteNavigator.openMallPromoRecommend(publisherFrom, promotionInfo)
                }

            }
        })
        findViewById<LinearLayout>(ViewIds.tv_promotion_name1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (b.tagChoose != null && b.tagChoose.size > 0) {
                    RouteNavigator.openPromoRecommendRenew(
                            publisherFrom,
                            2, promotionInfo)
                } else {
                    RouteNavigator.openMallPromoTop(publisherFrom, promotionInfo)
                }

            }
        })
        findViewById<LinearLayout>(ViewIds.tv_promotion_name2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (b.tagHot != null && b.tagHot.size > 0) {
                    RouteNavigator.openPromoRecommendRenew(
                            publisherFrom,
                            3, promotionInfo)
                } else {
                    RouteNavigator.openMallPromoHots(publisherFrom, promotionInfo)
                }

            }
        })
    }

    /**
     * Sends releaseId as businessId to loadCoopInfo, with an empty second map. The reply comes
     * back through onCoopInfoLoaded.
     */
    private fun requestPromoStatus() {
        val paramMap = HashMap<String, Any>()
        releaseId?.let { paramMap["businessId"] = it }
        presenter?.loadCoopInfo(paramMap, HashMap<String, Any>())
    }

    /**
     * Sends releaseId as infoId with infoType 6 to loadPromoStatus. The reply comes back through
     * onPromoStatusLoaded and refills the lists and labels.
     */
    private fun requestPromotionInfo() {
        val paramMap = HashMap<String, Any>()
        releaseId?.let { paramMap["infoId"] = it }
        paramMap["infoType"] = 6
        presenter?.loadPromoStatus(paramMap)
    }
}
