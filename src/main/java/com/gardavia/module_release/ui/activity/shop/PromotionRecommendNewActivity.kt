/*
 * Shows a paid "recommended promotion" screen for one published listing: a summary card, a grid of
 * duration packages, a grid of regions and a pay button. The launch fields publisherFrom and
 * promotionInfo pick which summary binder runs and fill it; each binder ends by building the
 * region grid. The presenter loads the packages and returns them through onGoodsPageLoaded into
 * the duration adapter. A package click stores the selection and its price, and the pay button
 * turns these, plus any chosen regions, into a PromoPayInfo handed to the payment-confirm route.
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
import app.util.DateUtils2
import app.util.AppUtils
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.promotion.view.GoodsPageCallback
import app.presenter2.PromoGoodsListPresenter
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoAdArea
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.adapter.PromoRegionAdapter
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import java.util.Date

class PromotionRecommendNewActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {

    // --- Dependency injection -----------------------------------------------

    override fun injectComponent() = buildComponent().injectPromotionRecommendNewActivity(this)

    /**
     * Filled from the launch intent before initView runs; its substring decides both the summary
     * layout and the infoType sent with the order.
     */
    @JvmField
    var publisherFrom: String? = null

    @JvmField
    var promotionInfo: PromotionInfo? = null

    /**
     * Created in initView only when publisherFrom is non-empty, so it stays null on the
     * early-return path.
     */
    private var durationAdapter: PromotionDurationAdapter? = null
    /**
     * Null until a duration is tapped; submitPromotionOrder refuses to continue while it is null.
     */
    private var selectedGoods: PromoGoods? = null
    /**
     * Copied from the selected package only at submit time, then used to compute the ad end date.
     */
    private var days: Int = 0
    private var isVip: Boolean = false
    private var regionAdapter: PromoRegionAdapter? = null
    private var goodsList: MutableList<PromoGoods> = mutableListOf()

    /**
     * Both prices are set together to the same value on each duration click, so they always match;
     * they start at 0.0 and become null if the chosen price field is null.
     */
    private var selectedPrice: Double? = 0.00
    private var realPrice: Double? = 0.00

    /**
     * Never changed here, so every order carries a quantity of 1.
     */
    private var orderNum: Int = 1

    // --- Lifecycle ----------------------------------------------------------

    override fun getLayoutId(): Int = LayoutIds.activity_shop_rent_setting_promotion_new

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("推荐推广")

        // Without a source nothing below runs: no VIP read, no duration grid, no pay button
        // listener and no package request.
        if (TextUtils.isEmpty(publisherFrom)) return

        // Must be read before the duration adapter is built, because both setVipPricing and the
        // click handler use it.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")

        // Bind top summary card
        when {
            // The first matching substring wins; SHOP and MALL share one layout, while the others
            // each get their own field formatting.
            publisherFrom?.contains("PUBLISHER_FROM_SHOP") == true -> bindShopView()
            publisherFrom?.contains("PUBLISHER_FROM_MALL") == true -> bindShopView()
            publisherFrom?.contains("PUBLISHER_FROM_JOIN") == true -> bindInvestView()
            publisherFrom?.contains("PUBLISHER_FROM_COOP_SKILL") == true -> bindSkillView()
            publisherFrom?.contains("PUBLISHER_FROM_OFFICE") == true -> bindRentView()
            publisherFrom?.contains("PUBLISHER_FROM_COOP_SHOP") == true -> bindCoopShopView()
        }

        // Duration list
        val durationRecyclerView = findViewById<RecyclerView>(ViewIds.duration_recyclerView)
        durationRecyclerView.layoutManager = GridLayoutManager(context, 4)
        durationAdapter = PromotionDurationAdapter(context).apply { setVipPricing(isVip) }
        durationRecyclerView.adapter = durationAdapter
        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            override fun onDurationClick(view: View?, position: Int, item: PromoGoods?) {
                selectedGoods = item
                // The VIP flag picks the price field; a VIP user tapping a package with vipPrice
                // 30 and goodsPrice 50 sees the formatted 30 on both labels.
                selectedPrice = if (isVip) item?.vipPrice?.toDouble()
                else item?.goodsPrice?.toDouble()
                realPrice = if (isVip) item?.vipPrice?.toDouble()
                else item?.goodsPrice?.toDouble()

                findViewById<TextView>(ViewIds.tv_select_price).text =
                    "¥${AppUtils.formatNumberOrZero(selectedPrice?.toString())}"
                findViewById<TextView>(ViewIds.tv_real_price).text =
                    "¥${AppUtils.formatNumberOrZero(realPrice?.toString())}"
            }
        })

        findViewById<TextView>(ViewIds.tv_recommend_pay)
            .setOnClickListener { submitPromotionOrder() }

        loadUserInfo()

        // Load goods list
        requestGoodsList()
    }

    private fun loadUserInfo() {
        val json = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        // An empty stored value skips parsing entirely.
        if (!TextUtils.isEmpty(json)) {
            val userInfo = AppApplication.getGson().fromJson(json, UserInfo::class.java)
        }
    }

    // --- GoodsPageCallback --------------------------------------------------

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        // On success the page's rows are appended to the running list and the whole list is passed
        // to the adapter again; null rows still trigger the refresh with the existing list.
        if (resp?.isSuccessful!!) {
            val rows = resp.result?.rows
            if (rows != null) {
                goodsList.addAll(rows)
            }
            durationAdapter?.setItems(goodsList)
        } else {
            showShortToast(resp.message)
        }
    }

    override fun onError(message: String) = showShortToast(message)

    // --- Private helpers ----------------------------------------------------

    private fun requestGoodsList() {
        // Requests one page of 10 packages sorted by the days column, with status 1 and goodsType
        // 2 sent as body filters; no further pages are requested here.
        presenter?.loadPromoGoods(
            queryMap = hashMapOf(
                "pageSize" to 10,
                "pageNum" to 1,
                "orderByColumn" to "days",
                "isAsc" to "desc"
            ),
            map = hashMapOf<String, Any>(
                "status" to 1,
                "goodsType" to 2
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindInvestView() {
        // A null promotionInfo leaves the card empty and skips the region grid, because
        // setupRegionList is only called inside this block.
        promotionInfo?.let { info ->
            if (info.cover != null) {
                // The video marker and cover image are only touched when a cover exists; otherwise
                // the layout's default visibility stays.
                if (info.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<TextView>(ViewIds.tv_shop_desc).text =
                "${promotionInfo?.joinIndustry} · 门店${promotionInfo?.shopNumber}家"
            findViewById<TextView>(ViewIds.tv_shop_rent).text =
                "${AppUtils.formatMoneyWithUnit(promotionInfo?.invest)}/月"

            setupRegionList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCoopShopView() {
        promotionInfo?.let { info ->
            if (info.cover != null) {
                if (info.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<TextView>(ViewIds.tv_shop_desc).text =
                "${promotionInfo?.address}  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            findViewById<TextView>(ViewIds.tv_shop_rent).text =
                "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}"

            setupRegionList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRentView() {
        promotionInfo?.let { info ->
            if (info.cover != null) {
                if (info.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<TextView>(ViewIds.tv_shop_desc).text =
                "${promotionInfo?.address}  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            findViewById<TextView>(ViewIds.tv_shop_rent).text =
                "${AppUtils.divideByArea(promotionInfo?.rent, promotionInfo?.area)}元/㎡"

            setupRegionList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopView() {
        promotionInfo?.let { info ->
            if (info.cover != null) {
                if (info.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<TextView>(ViewIds.tv_shop_desc).text =
                "${promotionInfo?.address}   面积：${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            findViewById<TextView>(ViewIds.tv_shop_rent).text =
                "${AppUtils.formatMoneyWithUnit(promotionInfo?.rent)}/月"

            setupRegionList()
        }
    }

    private fun setupRegionList() {
        val options = mutableListOf<PromoAdArea>()
        val userSession = UserSession.getInstance()
        // Each opened city becomes one region option with its numeric id turned into a string;
        // with no opened cities the grid is built empty.
        if (userSession.openedCities.size > 0) {
            for (map in userSession.openedCities) {
                options.add(PromoAdArea(map.id.toString(), map.name))
            }
        }

        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).layoutManager = GridLayoutManager(context, 3)
        // Disabled so this grid does not take scroll gestures of its own.
        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).isNestedScrollingEnabled = false
        // A fresh adapter replaces the field each call, so chosen regions read at submit come from
        // the latest build.
        regionAdapter = PromoRegionAdapter(context)
        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).adapter = regionAdapter
        regionAdapter?.setItems(options)
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillView() {
        promotionInfo?.let { info ->
            if (info.cover != null) {
                if (info.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, findViewById(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            val skills = promotionInfo?.labelList
            var plainSkill: String = ""
            // Joins labels with commas and drops the trailing one: ["A", "B"] gives "A,B"; a null
            // or empty list gives an empty string.
            if (skills != null && skills.isNotEmpty()) {
                val builder = StringBuilder()
                for (skill in skills) {
                    builder.append(skill)
                    builder.append(",")
                }
                if (builder.lastIndexOf(",") != -1) {
                    builder.deleteCharAt(builder.lastIndexOf(","))
                }
                plainSkill = builder.toString()
            }
            findViewById<TextView>(ViewIds.tv_shop_desc).text =
                "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}\n  专业技能：${plainSkill}\n 合伙分成：${promotionInfo?.diviteInto}"
            // Skill listings hide the price line entirely because all their details go into the
            // description text.
            findViewById<TextView>(ViewIds.tv_shop_rent).visibility = View.GONE

            setupRegionList()
        }
    }

    private fun submitPromotionOrder() {
        if (selectedGoods == null) {
            showShortToast("请选择推荐时长")
            return
        } else {
            // Safe to dereference here only because the null case returned just above.
            days = selectedGoods!!.days
            val payInfo = PromoPayInfo().apply {
                goodsId = selectedGoods?.goodsId
                payType = 1
                price = selectedPrice?.toString()
                orderNum = this@PromotionRecommendNewActivity.orderNum
                // Map the publisher source to the ad info type
                if (publisherFrom?.contains("PUBLISHER_FROM_SHOP") == true) {
                    infoType = 1
                } else if (publisherFrom?.contains("PUBLISHER_FROM_MALL") == true) {
                    infoType = 2
                } else if (publisherFrom?.contains("PUBLISHER_FROM_JOIN") == true) {
                    infoType = 5
                } else if (publisherFrom?.contains("PUBLISHER_FROM_COOP_SKILL") == true) {
                    infoType = 6
                } else if (publisherFrom?.contains("PUBLISHER_FROM_OFFICE") == true) {
                    infoType = 3
                } else if (publisherFrom?.contains("PUBLISHER_FROM_COOP_SHOP") == true) {
                    infoType = 6
                }
                infoId = promotionInfo?.id
                source = 2
                // The ad runs from today to getDateAfterDays with the package's days, both
                // formatted as yyyy-MM-dd.
                adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
                adEndDate = DateUtils2.getDateAfterDays(days, "yyyy-MM-dd")
                // cityCodeList is only assigned when at least one region is chosen, so with none
                // it keeps PromoPayInfo's default.
                if (regionAdapter?.getChosenRegions() != null && regionAdapter?.getChosenRegions()?.size!! > 0) {
                    val regions = ArrayList<String>()
                    for (region in regionAdapter?.getChosenRegions()!!) {
                        regions.add(region.id)
                    }
                    cityCodeList = regions
                }
            }
            // A null selected price is sent as "0.0" to the confirm screen.
            RouteNavigator.openPaymentConfirm(publisherFrom, (selectedPrice ?: 0.0).toString(),
                payInfo, "promotion_recommend")
        }
    }
}
