/*
 * Shows a promotion's details, lets the user pick a top-placement duration package and promotion
 * regions, then builds a payment order and opens payment confirmation. initView sets up the
 * duration grid and, through showPromotionInfo and initRegions, the region grid, then asks the
 * presenter for goods; onGoodsPageLoaded fills the duration grid. A duration click sets
 * selectedGoods and dailyPrice, and a region click sets orderNum; both recompute the total as
 * dailyPrice times orderNum. The pay button reads these shared fields in submitPayment, which does
 * nothing until a duration has been chosen.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoAdArea
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import app.cache.RegionCache
import com.gardavia.module_base.hxBase.cons.Constant
import app.util.AppUtils
import app.util.DateUtils2
import app.util.PreferenceHelper
import app.util.RouteNavigator
import com.gardavia.module_release.R
import com.gardavia.module_release.adapter.PromoRegionAdapter
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import app.presenter2.PromoGoodsListPresenter
import app.promotion.view.GoodsPageCallback

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CapitalProTopActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(),
        GoodsPageCallback {
    /**
     * Injection has to run before loadGoods, because loadGoods goes through the injected
     * presenter.
     */
    override fun injectComponent() {
        buildComponent().injectCapitalProTopActivity(this@CapitalProTopActivity)
    }

    override fun getLayoutId() = R.layout.activity_capital_pro_feature

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Set from the launch intent by the injector class before initView reads it.
     */
    @JvmField var publishFrom: String? = null

    @JvmField var promotionInfo: PromotionInfo? = null

    /**
     * Created lazily on the first findCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private var durationAdapter: PromotionDurationAdapter? = null
    private var days = 0
    private var selectedGoods: PromoGoods? = null
    private val goodsList = mutableListOf<PromoGoods>()
    private var dailyPrice: Double? = 0.0
    private var totalPrice: Double? = 0.0
    private var vipPrice: Double? = 0.0
    /**
     * Count of chosen regions used as the price multiplier; it starts at 1 so a total can show
     * before any region is clicked.
     */
    private var orderNum = 1
    private var regionAdapter: PromoRegionAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.icon_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("置顶推广")
        PreferenceHelper.getInstance().getBoolean("IS_VIP")
        loadUserInfo()
        (findCachedView(R.id.mPromoTopGoodsRv) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@CapitalProTopActivity.context, 4)
            isNestedScrollingEnabled = false
        }
        // A duration click stores the goods and takes its goodsPrice as the daily price, then
        // updatePriceText recomputes the total from that price and orderNum.
        durationAdapter = PromotionDurationAdapter(context).also {
            it.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
                override fun onDurationClick(view: View?, position: Int, goods: PromoGoods?) {
                    goods?.let { item ->
                        selectedGoods = item
                        vipPrice = item.vipPrice?.toDouble()
                        totalPrice = item.vipPrice?.toDouble()
                        dailyPrice = item.goodsPrice?.toDouble()
                        updatePriceText()
                    }
                }
            })
        }
        (findCachedView(R.id.mPromoTopGoodsRv) as RecyclerView).adapter = durationAdapter
        showPromotionInfo()
        loadGoods()
    }

    override fun initData2() {
        (findCachedView(R.id.tv_recommend_pay) as TextView).setOnClickListener {
            submitPayment()
        }
    }

    override fun onError(errorMsg: String?) {

    }

    @SuppressLint("SetTextI18n")
    override fun onGoodsPageLoaded(response: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (response?.isSuccessful!!) {
            response.result?.rows?.let {
                // Rows are appended to goodsList, and an empty or null page leaves the adapter
                // untouched.
                goodsList.addAll(it)
            }

            if (goodsList.size > 0) {
                durationAdapter?.setItems(goodsList)
            }
        } else {
            showShortToast(response.message)
        }
    }

    /**
     * A found view is cached, but a null lookup is stored as null and looked up again on the next
     * call, since the cache is checked with view == null.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText() {
        vipPrice?.toDouble()
        // Total is daily price times region count, so 5.0 per day with 3 regions gives 15.0; a
        // null dailyPrice makes the total null as well.
        totalPrice = dailyPrice?.times(orderNum)
        (findCachedView(R.id.tv_pro_money) as TextView).text = "${AppUtils.formatNumberOrZero(dailyPrice.toString())}元/日"
        (findCachedView(R.id.tvTotalPrice) as TextView).text = "¥${AppUtils.formatNumberOrZero(totalPrice.toString())}"
    }

    private fun loadUserInfo() {
        val userInfo = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (!TextUtils.isEmpty(userInfo)) {
            val userInfoBean = AppApplication.getGson().fromJson(userInfo, UserInfo::class.java)
        }
    }

    /**
     * Asks for the first page of 10 goods with status 1 and goodsType 3, ordered by days in
     * descending order; the result comes back in onGoodsPageLoaded.
     */
    private fun loadGoods() {
        val params = HashMap<String, Any>().apply {
            put("pageSize", 10)
            put("pageNum", 1)
            put("orderByColumn", "days")
            put("isAsc", "desc")
        }

        val filters = HashMap<String, Any>().apply {
            put("status", 1)
            put("goodsType", 3)
        }

        presenter?.loadPromoGoods(params, filters)
    }

    @SuppressLint("SetTextI18n")
    private fun showPromotionInfo() {
        promotionInfo?.apply {
            (findCachedView(R.id.tv_title) as TextView).text = title
            (findCachedView(R.id.tv_update_time) as TextView).text = "发布时间：$issueTime"
            (findCachedView(R.id.tv_budge) as TextView).text = AppUtils.formatMoneyWithUnit(budge)
            (findCachedView(R.id.tv_cropRequire) as TextView).text = cropRequire

            if (!countyFirst.isNullOrEmpty()) {
                val areas = countyFirst.toString()
                if (!TextUtils.isEmpty(areas)) {
                    // strip the list brackets from the joined county names
                    val countyNames = areas.replace("[", "").replace("]", "")
                    (findCachedView(R.id.tv_county_first) as TextView).text = countyNames
                }
            }
        }

        initRegions()
    }

    /**
     * Offers at most two regions: the promotion's city, if it is among the session's opened
     * cities, then the region found in RegionCache. Either one is left out when its lookup returns
     * null.
     */
    private fun initRegions() {

        val regionList = ArrayList<PromoAdArea>()

        val city = AppUtils.findCityById(promotionInfo?.cityCode, UserSession.getInstance().openedCities)
        val province = RegionCache.findRegionById(promotionInfo?.regionId)

        if (city != null) regionList.add(PromoAdArea("${city.id}", city.name))
        if (province != null) regionList.add(PromoAdArea("${province.id}", province.name))

        (findCachedView(R.id.mPromoRegionRcv) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@CapitalProTopActivity.context, 3)
            isNestedScrollingEnabled = false
        }

        regionAdapter = PromoRegionAdapter(context).also {
            it.setListener(object : PromoRegionAdapter.OnRegionClickListener {
                @SuppressLint("SetTextI18n")
                override fun onRegionClick(v: View?, p: Int, d: PromoAdArea?) {
                    // The total is rebuilt from the adapter's chosen regions, so 2 regions at 5.0
                    // per day give 10.0; clearing every region sets orderNum to 0.
                    regionAdapter?.getChosenRegions()?.let { r ->
                        orderNum = r.size
                        totalPrice = dailyPrice?.times(r.size)
                        (findCachedView(R.id.tvTotalPrice) as TextView).text =
                            "¥${AppUtils.formatNumberOrZero(totalPrice.toString())}"
                    }
                }
            })
        }

        (findCachedView(R.id.mPromoRegionRcv) as RecyclerView).adapter = regionAdapter
        regionAdapter?.setItems(regionList)
    }

    /**
     * The order runs from today to days after today, both as yyyy-MM-dd, and the price sent is the
     * daily price, not the total.
     */
    private fun submitPayment() {
        selectedGoods?.let {
            days = it.days
            PromoPayInfo().apply {
                goodsId = selectedGoods?.goodsId
                payType = 1
                price = dailyPrice.toString()
                orderNum = this@CapitalProTopActivity.orderNum
                infoType = 6
                infoId = promotionInfo?.id
                source = 2
                adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
                adEndDate = DateUtils2.getDateAfterDays(days, "yyyy-MM-dd")

                val regions = regionAdapter?.getChosenRegions()
                // Chosen region ids become cityCodeList, and the confirm page then opens with this
                // PromoPayInfo as the order; with no region chosen, only a toast is shown.
                if (!regions.isNullOrEmpty()) {
                    val cityCodes = ArrayList<String>()
                    regions.forEach { regionId ->
                        cityCodes.add(regionId.id)
                    }
                    cityCodeList = cityCodes
                    RouteNavigator.openPaymentConfirm(publishFrom, dailyPrice.toString()
                        , this, "promotion_feature")
                } else {
                    showShortToast("请先选择推广区域")
                }
            }
        }
    }
}
