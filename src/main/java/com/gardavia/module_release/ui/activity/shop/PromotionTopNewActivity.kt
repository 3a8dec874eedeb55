/*
 * Shows a pinned-promotion purchase screen for one listing. At startup it binds a summary card
 * whose layout depends on publisherFrom, and it fills a region grid from the session's opened
 * cities. It also asks the presenter for promo goods (durations), which arrive in
 * onGoodsPageLoaded. Picking a duration sets dailyPrice, and toggling regions sets orderNum; the
 * shown total is dailyPrice × orderNum. The pay button builds a PromoPayInfo from the selected
 * duration, chosen regions and an infoType derived from publisherFrom, then routes to payment
 * confirmation.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import com.app.release.R
import app.promotion.view.GoodsPageCallback
import app.presenter2.PromoGoodsListPresenter
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoAdArea
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_release.adapter.PromoRegionAdapter
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.util.Date

/**
 * 置顶推广
 */
class PromotionTopNewActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(),GoodsPageCallback {

    /**
     * Filled from the "PROMOTION_INFO" intent extra; when null no summary card is bound and
     * loadRegions never runs.
     */
    @JvmField
    var promotionInfo: PromotionInfo? = null

    /**
     * Filled from the "PUBLISHER_FROM" intent extra; selects both the card binder in initView and
     * the infoType in publish, and a value matching no branch binds no card and leaves infoType
     * unset.
     */
    @JvmField
    var publisherFrom: String? = null

    private var durationAdapter: PromotionDurationAdapter? = null

    /**
     * Label config used by bindShopLabels; assigned only for the shop and mall cases.
     */
    private var cfgDataList: List<CfgData>? = null

    private var regionAdapter: PromoRegionAdapter? = null

    /**
     * Duration item last tapped; publish does nothing while this is null.
     */
    private var selectedGoods: PromoGoods? = null

    /**
     * Copied from selectedGoods in publish and used to compute adEndDate.
     */
    private var days: Int = 1
    /**
     * Count of chosen regions, used as the total's multiplier and sent as orderNum; starting at 1
     * means a duration picked before any region shows a single region's price.
     */
    private var orderNum: Int = 1

    /**
     * Each loaded page's rows are appended here, and the list is never cleared.
     */
    private var goodsList = ArrayList<PromoGoods>()

    private var dailyPrice: Double? = 0.0     // 每天的推广费用
    private var totalPrice: Double? = 0.0      // 总共的推广费用
    /**
     * Copied from the chosen item's vipPrice; the displayed total is based on dailyPrice, not on
     * this.
     */
    private var vipPrice: Double? = 0.0

    override fun injectComponent() {
        buildComponent().injectPromotionTopNewActivity(this)
    }

    /**
     * Presenter errors are shown as a short toast with the given text.
     */
    override fun onError(key: String?) {
        showShortToast(key)
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_rent_featured_new

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        setHeaderTitle("置顶推广")
        PreferenceHelper.getInstance().getBoolean("IS_VIP")
        RegionCache.getRegions()

        if (promotionInfo != null) {
            // Kotlin's equals on a nullable String returns false for null, so a missing
            // publisherFrom matches no branch.
            if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
                // Shop and mall share bindShopLabels and differ only in the config key that
                // supplies label names.
                cfgDataList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
                bindShopLabels()
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
                cfgDataList = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
                bindShopLabels()
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_JOIN")) {
                bindJoinInfo()
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")){
                bindSkillInfo()
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
                bindOfficeInfo()
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
                bindCoopShopInfo()
            }
        }
        findViewById<RecyclerView>(R.id.mPromoTopGoodsRv).run {
            // Four duration cells per row; nested scrolling is off so the grid scrolls with the
            // page.
            layoutManager = GridLayoutManager(this@PromotionTopNewActivity.context,4)
            isNestedScrollingEnabled = false
            durationAdapter = PromotionDurationAdapter(this@PromotionTopNewActivity.context)
            adapter = durationAdapter
            durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener{
                // Null taps are ignored; the item's goodsPrice becomes dailyPrice and
                // calculateTotal multiplies it by the current orderNum, e.g. goodsPrice 20 with 3
                // regions shows 20元/日 and ¥60.
                override fun onDurationClick(view: View?, position: Int, data: PromoGoods?) {
                    if (data == null)
                        return
                    selectedGoods = data
                    totalPrice = data.vipPrice?.toDouble()
                    vipPrice = data.vipPrice?.toDouble()
                    dailyPrice = data.goodsPrice?.toDouble()
                    calculateTotal()
                }
            })
        }

        loadUserInfo()
        loadGoods()
    }

    override fun initData2() {
        // Pay button only forwards to publish, which does all the checks.
        findViewById<TextView>(R.id.tv_recommend_pay).run {
            setOnClickListener (object : View.OnClickListener{
                override fun onClick(v: View?) {
                    publish()
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun calculateTotal() {
        totalPrice = vipPrice?.toDouble()

        totalPrice = dailyPrice?.times(orderNum)

        findViewById<TextView>(R.id.tv_pro_money).run {
            setText(AppUtils.formatNumberOrZero(dailyPrice.toString()) + "元/日")
        }

        findViewById<TextView>(R.id.tvTotalPrice).run {
            text = "\u00A5" + AppUtils.formatNumberOrZero(totalPrice.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {

        if (resp?.isSuccessful!!) {
            resp?.result?.rows?.let { goodsList.addAll(it) }
            if (goodsList.size > 0) {
                durationAdapter?.setItems(goodsList)
            }

        } else {
            showShortToast(resp?.message)
        }
    }

    private fun loadUserInfo() {
        // The stored user JSON is parsed only when the string is non-empty.
        val pref = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (!TextUtils.isEmpty(pref)) {
            AppApplication.getGson().fromJson(pref, UserInfo::class.java)
        }
    }

    private fun loadGoods() {
        // Requests a single first page of up to 10 items sorted by days descending, filtered by
        // status 1 and goodsType 3; the reply comes back through onGoodsPageLoaded.
        val queryMap = HashMap<String?, Any?>()
        queryMap["pageSize"] = 10
        queryMap["pageNum"] = 1
        queryMap["orderByColumn"] = "days"
        queryMap["isAsc"] = "desc"

        val map = HashMap<String, Any>()
        map["status"] = 1
        map["goodsType"] = 3
        // The cast only changes the declared key and value types so the map fits loadPromoGoods.
        presenter?.loadPromoGoods((queryMap as HashMap<String, Any>), map)
    }

    @SuppressLint("SetTextI18n")
    private fun bindJoinInfo() {

        // Badge visibility and cover image are set only when a cover exists; without one the badge
        // keeps its layout default.
        promotionInfo?.cover?.let { it ->
            if (promotionInfo?.isHasVideo!!)
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.VISIBLE
                }
            else
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.GONE
                }

            ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById<RoundedImageView>(R.id.riv_shop_image))
        }
        findViewById<TextView>(R.id.tv_shop_name).run {
            promotionInfo?.title.also { text = it }
        }

        findViewById<TextView>(R.id.tv_shop_desc).run {
            text = "${promotionInfo?.joinIndustry} · 门店${promotionInfo?.shopNumber}家"
        }

        findViewById<TextView>(R.id.tv_min_price).run {
            text = AppUtils.formatMoneyWanYuan(promotionInfo?.invest)
        }
        findViewById<LabelsView>(R.id.labelViews).run {
            visibility = View.GONE
        }
        loadRegions()
    }

    private fun loadRegions() {
        // Each opened city becomes a PromoAdArea whose id is the city id as a string, shown three
        // per row. Every binder calls this, so when no card is bound regionAdapter stays null and
        // publish shows the choose-region toast.
        val regions: MutableList<PromoAdArea> = ArrayList<PromoAdArea>()
        if (UserSession.getInstance().openedCities.size > 0) {

            for (city in UserSession.getInstance().openedCities) {
                val region: PromoAdArea = PromoAdArea(city.id.toString(), city.name)
                regions.add(region)
            }
        }

        findViewById<RecyclerView>(R.id.mPromoRegionRcv).run {
            layoutManager = GridLayoutManager(this@PromotionTopNewActivity.context,3)
            isNestedScrollingEnabled = false
            regionAdapter = PromoRegionAdapter(this@PromotionTopNewActivity.context)
            adapter = regionAdapter
            regionAdapter?.setListener(object : PromoRegionAdapter.OnRegionClickListener{
                @SuppressLint("SetTextI18n")
                override fun onRegionClick(view: View?, position: Int, data: PromoAdArea?) {
                    val chosenRegions: List<PromoAdArea?>? = regionAdapter?.getChosenRegions()
                    if (chosenRegions != null) {
                        orderNum = chosenRegions.size
                        totalPrice = dailyPrice?.times(chosenRegions.size)

                        this@PromotionTopNewActivity.findViewById<TextView>(R.id.tvTotalPrice).run {
                            text = "\u00A5" + AppUtils.formatNumberOrZero(totalPrice.toString())
                        }
                    }
                }
            })
        }
        regionAdapter?.setItems(regions)
    }
    @SuppressLint("SetTextI18n")
    private fun bindCoopShopInfo() {
        promotionInfo?.let {
            it.cover?.let { cover ->
                if (promotionInfo?.isHasVideo!!)
                    findViewById<ImageView>(R.id.ivHasVideo).run {
                        visibility = View.VISIBLE
                    }
                else
                    findViewById<ImageView>(R.id.ivHasVideo).run {
                        visibility = View.GONE
                    }

                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById<RoundedImageView>(R.id.riv_shop_image))

            }
            findViewById<TextView>(R.id.tv_shop_name).run {
                promotionInfo?.title.also { text = it }
            }
            findViewById<LabelsView>(R.id.labelViews).run {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_shop_desc).run {
                text = "${promotionInfo?.address}  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            }
            findViewById<TextView>(R.id.tv_min_price).run {
                text = "资金需求：${
                    AppUtils.formatMoneyWithUnit(
                        promotionInfo?.capital
                    )
                }"
            }

            loadRegions()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindOfficeInfo() {
        promotionInfo?.let {
            it?.cover?.let { cover ->
                if (promotionInfo?.isHasVideo!!)
                    findViewById<ImageView>(R.id.ivHasVideo).run {
                        visibility = View.VISIBLE
                    }
                else
                    findViewById<ImageView>(R.id.ivHasVideo).run {
                        visibility = View.GONE
                    }

                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById<RoundedImageView>(R.id.riv_shop_image))
            }
            findViewById<TextView>(R.id.tv_shop_name).run {
                promotionInfo?.title.also { text = it }
            }
            findViewById<LabelsView>(R.id.labelViews).run {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_shop_desc).run {
                text = "${promotionInfo?.address}  ${promotionInfo?.area}㎡"
            }

            findViewById<TextView>(R.id.tv_min_price).run {
                text = "${AppUtils.divideByArea(promotionInfo?.rent,promotionInfo?.area)}元/㎡"
            }

            loadRegions()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindShopLabels() {
        promotionInfo?.cover?.let { cover ->
            if (promotionInfo?.isHasVideo!!)
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.VISIBLE
                }
            else
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.GONE
                }

            ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById<RoundedImageView>(R.id.riv_shop_image))
        }

        findViewById<TextView>(R.id.tv_shop_name).run {
            promotionInfo?.title.also { text = it }
        }

        findViewById<TextView>(R.id.tv_shop_desc).run {
            text = "${promotionInfo?.address}   面积：${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
        }

        findViewById<TextView>(R.id.tv_min_price).run {
            text = "${AppUtils.formatMoneyNoUnit(promotionInfo?.rent)}元/㎡"
        }
        // Labels are drawn only when both the config list and the listing's label ids are
        // non-empty; filterById maps the ids to config entries rendered through CfgLabelProvider.
        val labels: MutableList<Int>? = promotionInfo?.label
        if (cfgDataList != null && cfgDataList?.size!! > 0 && labels != null && labels.size > 0) {
            val data = CfgDataUtils.filterById(cfgDataList, labels)
            if (data != null) {
                findViewById<LabelsView>(R.id.labelViews).run {
                    setLabels(data,CfgLabelProvider)
                }
            }
        }

        loadRegions()
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillInfo() {
        promotionInfo?.cover?.let { cover ->
            if (promotionInfo?.isHasVideo!!)
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.VISIBLE
                }
            else
                findViewById<ImageView>(R.id.ivHasVideo).run {
                    visibility = View.GONE
                }

            ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById<RoundedImageView>(R.id.riv_shop_image))
        }

        findViewById<TextView>(R.id.tv_shop_name).run {
            promotionInfo?.title.also { text = it }
        }
        findViewById<LabelsView>(R.id.labelViews).run {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_min_price).run {
            visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_price_start).run {
            visibility = View.GONE
        }

        // Skill labels joined with commas, without a trailing comma
        val labelList: List<String>? = promotionInfo?.labelList
        val skills: String
        if (labelList != null && labelList.size > 0) {
            val builder = StringBuilder()
            for (label in labelList) {
                builder.append(label)
                builder.append(",")
            }
            // With labels a and b the builder holds "a,b," and becomes "a,b"; the -1 check skips
            // deletion when nothing was appended.
            if (builder.lastIndexOf(",") != -1) {
                builder.deleteCharAt(builder.lastIndexOf(","))
            }
            skills = builder.toString()
        } else {
            skills = ""
        }

        findViewById<TextView>(R.id.tv_shop_desc).run {
            text = "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}\n  专业技能：${skills}\n 合伙分成：${promotionInfo?.diviteInto}"
        }

        loadRegions()
    }

    private fun publish() {
        // Rapid repeat taps are dropped by isFastClick before anything is built.
        if (ViewUtils.isFastClick())
            return
        if (selectedGoods != null) {
            days = selectedGoods!!.days
            val payInfo = PromoPayInfo()
            payInfo.goodsId = selectedGoods?.goodsId
            payInfo.payType = 1
            // The total as a string, e.g. "60.0" for 20 × 3 regions; dailyPrice is passed to the
            // payment screen separately.
            payInfo.price = totalPrice.toString()
            payInfo.orderNum = orderNum
            // PUBLISHER_FROM_COOP_SKILL and PUBLISHER_FROM_COOP_SHOP both map to infoType 6.
            if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
                payInfo.infoType = 1
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
                payInfo.infoType = 2
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_JOIN")) {
                payInfo.infoType = 5
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")){
                payInfo.infoType = 6
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
                payInfo.infoType = 3
            }
            else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
                payInfo.infoType = 6
            }
            payInfo.infoId = promotionInfo?.id
            payInfo.source = 2
            // Begin date is today; the end date comes from getDateAfterDays with the selected
            // item's days, both formatted yyyy-MM-dd.
            payInfo.adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
            payInfo.adEndDate =
                DateUtils2.getDateAfterDays(days, "yyyy-MM-dd")
            // Navigation happens only when at least one region is chosen; otherwise a toast is
            // shown and payInfo is discarded.
            if (regionAdapter?.getChosenRegions()!=null && regionAdapter?.getChosenRegions()?.size!! > 0) {
                val cityCodes: MutableList<String> = java.util.ArrayList()
                for (region in regionAdapter?.getChosenRegions()!!) {
                    // Each id is the city id string assigned in loadRegions.
                    cityCodes.add(region.id)
                }
                payInfo.cityCodeList = cityCodes
            } else {
                showShortToast("请先选择推广区域")
                return
            }
            // Passes publisherFrom, the daily price string, payInfo and the "promotion_feature"
            // tag to the payment confirmation route.
            RouteNavigator.openPaymentConfirm(
                publisherFrom,
                dailyPrice.toString(),
                payInfo,
                "promotion_feature"
            )
        }
    }

    /**
     * Renders each CfgData label as its name.
     */
    object CfgLabelProvider : LabelsView.LabelTextProvider<CfgData> {
        override fun getLabelText(label: TextView?, position: Int, data: CfgData?): CharSequence? {
            return data?.name.toString()
        }
    }
}
