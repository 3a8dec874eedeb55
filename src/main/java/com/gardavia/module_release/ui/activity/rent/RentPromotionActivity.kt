/*
 * Shows a rent-seeking post with three promotion slots (recommend, choose, hot) and sends the user
 * to buy or renew each one. initView sends two presenter requests. The post result is kept in
 * seekInfo and mapped to promotionInfo. The promotion-status result fills the three lists and sets
 * each slot's label and click route. onStart and certain action events reload the promotion
 * status, so the slots update after the user comes back from a purchase screen. Every route call
 * passes promotionInfo, which stays null until the post has loaded.
 */
package com.gardavia.module_release.ui.activity.rent

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired

import app.cache.CfgDataCache
import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.RouteNavigator
import lib.common.release.R
import app.promotion.view.RentSeekPromoCallback
import app.presenter2.PromoPresenter

import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.user.NewPromoStatus
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_release.adapter.NewPromotionTagAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

import kotlinx.android.synthetic.main.activity_rent_seek_shop_promotion.*

class RentPromotionActivity : BaseReleaseMvpActivity<PromoPresenter>(), RentSeekPromoCallback {

    // Injected by ARouter under this key. It is sent as seekRentId for the post request and as
    // infoId for the status request; if it is null, neither key is added.
    @JvmField
    @Autowired(name = "PUBLISHER_RELEASE_ID")
    var releaseId: String? = null

    // Passed unchanged to every promotion route opened from this screen.
    @JvmField
    @Autowired(name = "PUBLISHER_FROM")
    var publisherFrom: String? = null

    // All three adapters are created in initRecyclerViews. Each is attached to its recycler only
    // after a status load returns items for its slot.
    private var recommendAdapter: NewPromotionTagAdapter? = null
    private var chooseAdapter: NewPromotionTagAdapter? = null
    private var hotAdapter: NewPromotionTagAdapter? = null

    // Set by onRentSeekLoaded; until then the tv_allInfo click does nothing.
    private var seekInfo: RentSeekInfo? = null
    // Built from seekInfo by PublishDataMapper and passed to each promotion route.
    private var promotionInfo: PromotionInfo? = null

    override fun injectComponent() {
        buildComponent().injectRentPromotionActivity(this)
    }

    override fun onError(message: String?) {
        showShortToast(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rent_seek_shop_promotion
    }



    override fun initImmersionBar() {
        super.initImmersionBar()

        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false) { view -> finish() }
        setHeaderTitle("")
        // The returned list is not used here.
        CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")

        // The post request and the status request are both sent before the adapters are built.
        requestPromoStatus()
        requestPromotionInfo()

        initRecyclerViews()
    }

    override fun initData2() {
        tv_allInfo.setOnClickListener {
            // Routing needs seekType, so the click is ignored while the post is unloaded or its
            // seekType is null.
            seekInfo?.apply {
                seekInfo?.seekType?.let { seekType ->
                    RouteNavigator.openRentingDetails(releaseId, seekType, true)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the slot labels reflect purchases made on the screens
        // opened from this one.
        requestPromotionInfo()
    }

    private fun initRecyclerViews() {
        reommend_recycler.layoutManager = LinearLayoutManager(context)
        reommend_recycler.isNestedScrollingEnabled = false

        choose_recycler.layoutManager = LinearLayoutManager(context)
        choose_recycler.isNestedScrollingEnabled = false

        hot_recycler.layoutManager = LinearLayoutManager(context)
        hot_recycler.isNestedScrollingEnabled = false

        // One adapter instance per slot, reused across reloads; onPromoStatusLoaded only replaces
        // its items.
        recommendAdapter = NewPromotionTagAdapter(context)
        chooseAdapter = NewPromotionTagAdapter(context)
        hotAdapter = NewPromotionTagAdapter(context)
    }

    /**
     * 获取求租信息
     */
    private fun requestPromoStatus() {
        val map = hashMapOf<String, Any>()
        releaseId?.also {
            map.put("seekRentId", it)
        }
        // No query parameters are sent beyond the id map.
        presenter?.loadRentSeek(map, hashMapOf())
    }

    /**
     * 获取推广信息
     */
    private fun requestPromotionInfo() {
        val map = hashMapOf<String, Any>()
        releaseId?.also {
            map.put("infoId", it)
        }
        // The info type is a fixed value sent with every status request.
        map["infoType"] = 4
        presenter?.loadNewPromoStatus(map)
    }

    override fun onPromoStatusLoaded(resp: PlzResp<NewPromoStatus>?) {
        if (resp?.isSuccessful!!) {
            resp.result?.apply {
                // For a non-empty slot list, each item gets the status-level milleTimes and
                // clickTimes before it goes to the adapter. For example, a status with 3 recommend
                // tags yields 3 items that all carry the same two counts. The items are changed in
                // place, not copied.
                this.tagRecommend.takeIf {
                    it != null && it!!.size > 0
                }?.let { beans ->
                    val promotionBeans = mutableListOf<NewPromoStatus.bean>()
                    beans.forEach { item ->
                        item.milleTimes = this.milleTimes
                        item.clickTimes = this.clickTimes
                        promotionBeans.add(item)
                    }
                    // The adapter is attached only when its list is non-empty. A null or empty
                    // list detaches the adapter from the recycler.
                    recommendAdapter?.setItems(promotionBeans)
                    reommend_recycler.adapter = recommendAdapter
                } ?: run { reommend_recycler.adapter = null }
                // The choose slot follows the same copy-and-attach rule as recommend.
                this.tagChoose.takeIf {
                    it != null && it!!.size > 0
                }?.let { beans ->
                    val promotionBeans = mutableListOf<NewPromoStatus.bean>()
                    beans.forEach { item ->
                        item.milleTimes = this.milleTimes
                        item.clickTimes = this.clickTimes
                        promotionBeans.add(item)
                    }
                    chooseAdapter?.setItems(promotionBeans)
                    choose_recycler.adapter = chooseAdapter
                } ?: run { choose_recycler.adapter = null }
                // The hot slot follows the same copy-and-attach rule as recommend.
                this.tagHot.takeIf {
                    it != null && it!!.size > 0
                }?.let { beans ->
                    val promotionBeans = mutableListOf<NewPromoStatus.bean>()
                    beans.forEach { item ->
                        item.milleTimes = this.milleTimes
                        item.clickTimes = this.clickTimes
                        promotionBeans.add(item)
                    }
                    hotAdapter?.setItems(promotionBeans)
                    hot_recycler.adapter = hotAdapter
                } ?: run { hot_recycler.adapter = null }
                // Labels and click routes use the same non-empty test as the lists above, so a
                // slot shows a list exactly when it reads as purchased.
                bindPromotionTags(this)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRentSeekLoaded(resp: PlzResp<RentSeekInfo>?) {
        if (resp?.isSuccessful!!) {
            // The stored post is replaced even when the result is null; in that case the views
            // below keep their old text.
            this.seekInfo = resp.result
            seekInfo?.apply {
                promotionInfo = PublishDataMapper.toPromotionFromRentSeek(this)

                tv_rent_title.text = seekInfo?.title
                ImageLoader.loadAvatar(context, seekInfo?.avatar, civ_avatar)
                tv_name.text = seekInfo?.userName
                tv_phone.text = seekInfo?.mobile
                tv_area_required.text = "${AppUtils.formatIntegerString(seekInfo?.area)}㎡"
                tv_rent_required.text = "${AppUtils.formatMoneyWithUnit(seekInfo?.rentMonth)}" + ""

                // seekType 1 shows the floor row and a list of required industries. Any other
                // value hides the floor row and shows the workstation count instead.
                if (seekInfo?.seekType == 1) {
                    ll_plan_floor.visibility = View.VISIBLE
                    tv_industry_title.text = "所需业态："
                    seekInfo?.suitableSperationList.takeIf {
                        it != null && !it.isEmpty()
                    }?.let { beans ->
                        val sb = StringBuilder()
                        // Each name is followed by a comma, and then the last comma is removed.
                        // For example, items A and B give "A,B," and then "A,B".
                        beans.forEach { bean ->
                            sb.append(bean?.suitableOperation)
                            sb.append(",")
                        }
                        if (sb.lastIndexOf(",") != -1) {
                            sb.deleteCharAt(sb.lastIndexOf(","))
                        }
                        tv_industry_required?.text = sb.toString()
                    }
                } else {
                    ll_plan_floor.visibility = View.GONE
                    tv_industry_title.text = "所需工位数："
                    tv_industry_required.text = seekInfo?.workNumber
                }

                // floor comes from the post itself, the receiver of apply.
                tv_intention_required.text = "${floor}楼"

                // County names are joined with the same trailing-comma removal. With no counties,
                // the text is left as it was.
                seekInfo?.countyModelList.takeIf {
                    it != null && !it.isEmpty()
                }?.let { beans ->
                    val sb = StringBuilder()
                    beans.forEach { bean ->
                        sb.append(bean.countyName)
                        sb.append(",")
                    }
                    if (sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","))
                    }
                    tv_area_optimization.text = sb.toString()
                }

                tv_issueTime.text = "发布时间：" + seekInfo?.createdTime?.let {
                    // createdTime is read as a numeric timestamp and formatted to minute
                    // precision.
                    DateUtils2.formatTimestamp(it.toLong(), "yyyy-MM-dd HH:mm")
                }
            }
        } else {
            showShortToast(resp.message)
        }
    }

    // Each slot shows "已购买" if its list has items, otherwise "去设置". The listeners capture this
    // status object, so a click acts on the most recently loaded status.
    private fun bindPromotionTags(it: NewPromoStatus) {
        if (it.tagRecommend != null && it.tagRecommend!!.size > 0) {
            tv_go_setting.text = "已购买"
        } else {
            tv_go_setting.text = "去设置"
        }

        if (it.tagChoose != null && it.tagChoose!!.size > 0) {
            tv_go_setting1.text = "已购买"
        } else {
            tv_go_setting1.text = "去设置"
        }

        if (it.tagHot != null && it.tagHot!!.size > 0) {
            tv_go_setting2.text = "已购买"
        } else {
            tv_go_setting2.text = "去设置"
        }

        // With tags present, the renew route opens with slot number 1; otherwise the recommend
        // purchase route opens.
        tv_promotion_name.setOnClickListener { _ ->
            if (it.tagRecommend != null && it.tagRecommend!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    1,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoRecommend(
                    publisherFrom,
                    promotionInfo
                )
            }
        }

        // With tags present, the renew route opens with slot number 2; otherwise the top-placement
        // purchase route opens.
        tv_promotion_name1.setOnClickListener { _ ->
            if (it.tagChoose != null && it.tagChoose!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    2,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoTop(
                    publisherFrom,
                    promotionInfo
                )
            }
        }

        // With tags present, the renew route opens with slot number 3; otherwise the hot purchase
        // route opens.
        tv_promotion_name2.setOnClickListener { _ ->
            if (it.tagHot != null && it.tagHot!!.size > 0) {
                RouteNavigator.openPromoRecommendRenew(
                    publisherFrom,
                    3,
                    promotionInfo
                )
            } else {
                RouteNavigator.openMallPromoHots(
                    publisherFrom,
                    promotionInfo
                )
            }
        }

    }

    override fun onActionEvent(event: Result<*>?) {
        super.onActionEvent(event)
        // Only event codes 25, 26 and 266 reload the promotion status. Every event still goes to
        // the base class first.
        if (event?.code == 26 ||
            event?.code == 25 ||
            event?.code == 266
        ) {
            requestPromotionInfo()
        }
    }
}
