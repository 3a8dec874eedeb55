/*
 * Drives a screen for buying a hot-promotion placement for one promoted listing. It shows the
 * listing's card and loads duration goods from the presenter into a 4-column grid. It also shows
 * the user's opened cities in a 3-column grid and offers a start-date picker. Picking a duration
 * sets the unit prices, and updatePriceViews multiplies them by quantity; the VIP flag read from
 * preferences chooses which total is shown and sent. submitPayment needs a duration and a start
 * date, then builds a PromoPayInfo and routes to payment confirmation.
 */
package com.gardavia.module_release.ui.activity.join

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.RegionCache
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.StringRes
import app.res3.ViewIds
import app.presenter2.PromoGoodsPresenter
import app.promotion.view.GoodsListCallback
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

class JoinProHotsActivity : BaseReleaseMvpActivity<PromoGoodsPresenter>(), GoodsListCallback {

    @JvmField
    var publisherFrom: String? = null

    /**
     * Supplies the header card in bindShopInfo and the infoId sent with the payment, so it must be
     * set before initView runs.
     */
    @JvmField
    var promotionInfo: PromotionInfo? = null

    private var durationAdapter: PromotionDurationAdapter? = null
    private var regionAdapter: PromoRegionAdapter? = null

    private var selectedGoods: PromoGoods? = null
    /**
     * Copied from selectedGoods.days only at submit time, then used to shift the start date to the
     * end date.
     */
    private var selectedDays = 0

    private var startDate: Date? = null
    /**
     * Kept beside startDate: this yyyy-MM-dd string is sent as adBeginDate, while the Date is used
     * for end-date arithmetic.
     */
    private var beginDate: String? = null

    private var isVip = false

    private var goodsList: MutableList<PromoGoods> = mutableListOf()

    /**
     * Nullable because they come from goods fields through safe calls; null prints as zero via
     * formatNumberOrZero.
     */
    private var memberUnitPrice: Double? = 0.0
    private var memberTotalPrice: Double? = 0.0
    private var payUnitPrice: Double? = 0.0
    private var payTotalPrice: Double? = 0.0

    /**
     * Nothing here changes it, so each total equals its unit price; for example, a unit of 30.0
     * gives a total of 30.0.
     */
    private var quantity = 1

    override fun injectComponent() {
        buildComponent().injectJoinProHotsActivity(this)
    }

    override fun onError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId() = LayoutIds.activity_join_pro_hots

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        setHeaderTitle("热门推广")

        // Read once, so a VIP change made elsewhere shows only when the screen is created again.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")

        RegionCache.getRegions()

        findViewById<RecyclerView>(ViewIds.stick_recyclerView).apply {
            layoutManager = GridLayoutManager(this@JoinProHotsActivity.context, 4)
            durationAdapter = PromotionDurationAdapter(this@JoinProHotsActivity.context)
            durationAdapter?.setVipPricing(isVip)
            adapter = durationAdapter
        }

        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            // A null goods is ignored, so the earlier selection and prices stay in place.
            override fun onDurationClick(view: View?, position: Int, goods: PromoGoods?) {
                if (goods != null) {
                    selectedGoods = goods
                    memberUnitPrice = selectedGoods?.vipPrice?.toDouble()
                    payUnitPrice = selectedGoods?.vipPrice?.toDouble()
                    memberUnitPrice = selectedGoods?.goodsPrice?.toDouble()
                    updatePriceViews()
                }
            }
        })

        bindShopInfo()
        initRegionList()
        loadUserInfo()
        // Sent once; the reply arrives in onGoodsPageLoaded, which fills the duration grid.
        requestPromoGoods()
    }

    override fun initData2() {
        findViewById<TextView>(ViewIds.tv_realpay).setOnClickListener { submitPayment() }
        findViewById<TextView>(ViewIds.tv_pro_date).setOnClickListener { showDatePicker() }
    }

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (resp?.isSuccessful!!) {
            val data = resp.result?.rows
            if (data != null) {
                // Rows are appended to goodsList, so the list builds up across replies and is not
                // replaced.
                goodsList.addAll(data)
            }
            durationAdapter?.setItems(goodsList)
        } else {
            showShortToast(resp.message)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceViews() {

        // Safe calls mean a null unit price gives a null total, which the views then show as zero.
        memberTotalPrice = memberUnitPrice?.times(quantity)
        payTotalPrice = payUnitPrice?.times(quantity)

        findViewById<TextView>(ViewIds.tv_price_total).text = "¥" + AppUtils.formatNumberOrZero(memberTotalPrice?.toString())
        findViewById<TextView>(ViewIds.tv_member_price).text = "¥" + AppUtils.formatNumberOrZero(memberUnitPrice?.toString())

        // VIP users see the pay total and other users see the member total; submitPayment sends
        // the matching value.
        if (isVip) {
            findViewById<TextView>(ViewIds.tv_realpay).text = getString(StringRes.real_pay, AppUtils.formatNumberOrZero(payTotalPrice?.toString()))
        } else {
            findViewById<TextView>(ViewIds.tv_realpay).text = getString(StringRes.real_pay, AppUtils.formatNumberOrZero(memberTotalPrice?.toString()))
        }
    }

    private fun loadUserInfo() {
        val userJson = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (userJson != null) {
            val userInfo = AppApplication.getGson().fromJson(userJson, UserInfo::class.java)
        }
    }

    private fun requestPromoGoods() {
        val goodsParams = HashMap<String, Any?>()
        // Asks for the first page of 10 rows, sorted by days in descending order.
        goodsParams["pageSize"] = 10
        goodsParams["pageNum"] = 1
        goodsParams["orderByColumn"] = "days"
        goodsParams["isAsc"] = "desc"

        val betweenParams = HashMap<String, Any?>()
        betweenParams["status"] = 1
        betweenParams["goodsType"] = 4

        // The casts to non-null value types are unchecked at runtime, so the maps pass through
        // unchanged.
        presenter?.loadPromoGoods((goodsParams as HashMap<String, Any>), (betweenParams as HashMap<String, Any>))
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopInfo() {
        promotionInfo?.let {
            if (it.cover != null) {
                ImageLoader.loadPlain(context, it.cover, findViewById<ImageView>(ViewIds.iv_shop_cover))
            }
            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<TextView>(ViewIds.tv_shop_desc).text = promotionInfo?.joinIndustry + " · 门店" + promotionInfo?.shopNumber + "家"
            findViewById<TextView>(ViewIds.tv_shop_rent).text = AppUtils.formatMoneyWanYuan(it.invest)
        }
    }

    private fun initRegionList() {
        val regions = mutableListOf<PromoAdArea>()
        // With no opened cities the region grid stays empty, and submitPayment then leaves
        // cityCodeList unset.
        if (UserSession.getInstance().openedCities.size > 0) {
            for (info in UserSession.getInstance().openedCities) {
                val ad = PromoAdArea(info.id.toString(), info.name)
                regions.add(ad)
            }
        }

        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).apply {
            layoutManager = GridLayoutManager(this@JoinProHotsActivity.context, 3)
            // Nested scrolling is off so the grid scrolls with its parent rather than on its own.
            isNestedScrollingEnabled = false
            regionAdapter = PromoRegionAdapter(this@JoinProHotsActivity.context)
            adapter = regionAdapter
            regionAdapter?.setItems(regions)
        }
    }

    private fun showDatePicker() {
        // The picker is attached to the root layout; a chosen date sets both startDate and
        // beginDate and updates the label.
        PickerDialogs.showFutureDatePicker(context, findViewById<LinearLayout>(ViewIds.ll_proHotRoot), object : PickerDialogs.OnDateSelectListener {
            override fun onDateSelected(date: Date, v: View?) {
                startDate = date
                beginDate = DateUtils2.formatDate(date, "yyyy-MM-dd")
                findViewById<TextView>(ViewIds.tv_pro_date).text = DateUtils2.formatDate(date, "yyyy-MM-dd")
            }
        })
    }

    private fun submitPayment() {
        // Duration is checked before date, so only the first missing choice is reported.
        if (selectedGoods == null) {
            showShortToast("请选择置顶时长")
            return
        }
        if (startDate == null) {
            showShortToast("请选择开始日期")
            return
        }

        // Not null here because of the check above.
        selectedDays = selectedGoods!!.days
        val payInfo = PromoPayInfo()
        payInfo.goodsId = selectedGoods?.goodsId
        payInfo.payType = 1

        if (isVip) {
            // The price sent is the total as a string, not the unit price.
            payInfo.price = payTotalPrice?.toString()
        } else {
            payInfo.price = memberTotalPrice?.toString()
        }

        payInfo.orderNum = quantity
        payInfo.infoType = 5
        payInfo.infoId = promotionInfo?.id
        payInfo.source = 2
        payInfo.adBeginDate = beginDate
        // For example, a 7-day goods gives an end date 7 days after the chosen start.
        payInfo.adEndDate = DateUtils2.shiftDateByDays(startDate, selectedDays)
        if (regionAdapter != null) {
            val chosenRegions = regionAdapter!!.getChosenRegions()
            // City codes are set only when at least one region is chosen; otherwise the field is
            // left as PromoPayInfo sets it.
            if (chosenRegions != null && chosenRegions.size > 0) {
                val cityCodes = ArrayList<String>()
                for (ad in chosenRegions) {
                    cityCodes.add(ad.id)
                }
                payInfo.cityCodeList = cityCodes
            }
        }
        // The unit price passed here is memberUnitPrice, whatever the VIP state; "promotion_hots"
        // tags this flow.
        RouteNavigator.openPaymentConfirm(publisherFrom, memberUnitPrice?.toString(), payInfo, "promotion_hots")
    }

}
