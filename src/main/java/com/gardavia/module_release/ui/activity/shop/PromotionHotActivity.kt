/*
 * Lets the user buy a hot-promotion placement by choosing a duration package, one or more regions
 * and a start date, then hands a payment request to the payment-confirm route. initView sets up
 * the duration and region grids and asks the presenter for goods, which come back asynchronously
 * through onGoodsPageLoaded into the duration adapter. Picking a duration sets the unit prices and
 * picking regions sets the quantity; both then call updatePriceViews to refresh the totals.
 * initData2 binds the pay and date views, and submitPromotion checks the shared fields before
 * building a PromoPayInfo.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.RegionCache
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.DateUtils2
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.modules.release.R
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

class PromotionHotActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {

    private var regionAdapter: PromoRegionAdapter? = null
    private var startDate: Date? = null
    private var adBeginDate: String? = null
    private var durationAdapter: PromotionDurationAdapter? = null
    private var selectedGoods: PromoGoods? = null
    private var days = 0
    private var isVip = false
    private var goodsList: MutableList<PromoGoods> = mutableListOf()
    /**
     * The unit prices become null when the chosen goods lacks that price; the totals are then null
     * too, because the multiplication is made through ?.
     */
    private var goodsUnitPrice: Double? = 0.0
    private var vipUnitPrice: Double? = 0.0
    private var totalPrice: Double? = 0.0
    private var vipTotalPrice: Double? = 0.0
    /**
     * Holds the number of chosen regions; it is 1 until the first region click.
     */
    private var quantity: Int = 1

    @JvmField
    var publisherFrom: String? = null
    @JvmField
    var promotionInfo: PromotionInfo? = null

    override fun injectComponent() {
        buildComponent().injectPromotionHotActivity(this)
    }

    /**
     * Each total is its unit price times quantity, so a unit price of 10.0 with 3 regions gives
     * 30.0. The pay label shows the VIP total when isVip is set and the regular total otherwise.
     * Both listeners call this after changing quantity or a unit price.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePriceViews() {
        vipTotalPrice = vipUnitPrice?.times(quantity)
        totalPrice = goodsUnitPrice?.times(quantity)

        findViewById<TextView>(R.id.tv_price_total).text = "¥" + AppUtils.formatNumberOrZero(totalPrice?.toString())
        findViewById<TextView>(R.id.tv_member_price).text = "¥" + AppUtils.formatNumberOrZero(vipTotalPrice?.toString())

        if (isVip) {
            findViewById<TextView>(R.id.tv_realpay).text = getString(R.string.real_pay, AppUtils.formatNumberOrZero(vipTotalPrice?.toString()))
        } else {
            findViewById<TextView>(R.id.tv_realpay).text = getString(R.string.real_pay, AppUtils.formatNumberOrZero(totalPrice?.toString()))
        }
    }

    private fun loadUserInfo() {
        val saved = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (!TextUtils.isEmpty(saved)) {
            AppApplication.getGson().fromJson(saved, UserInfo::class.java)
        }
    }

    /**
     * Asks for the first page of up to 10 goods, sorted by days in descending order and filtered
     * by status 1 and goods type 4. Nothing is requested while presenter is null.
     */
    private fun loadGoods() {
        val query = hashMapOf<String, Any>(
            "pageSize" to 10,
            "pageNum" to 1,
            "orderByColumn" to "days",
            "isAsc" to "desc"
        )
        val params = hashMapOf<String, Any>(
            "status" to 1,
            "goodsType" to 4
        )
        presenter?.loadPromoGoods(query, params)
    }

    /**
     * Builds the region choices in this order: the city found from cityCode among the opened
     * cities, then the region found by regionId, then every county. A lookup that fails is
     * skipped. The string ids stored here later become cityCodeList on submit.
     */
    private fun setupRegions() {
        val cityRegions: MutableList<PromoAdArea> = mutableListOf()
        val promoCityId: String? = promotionInfo?.cityCode

        val selectedCity = AppUtils.findCityById(promoCityId, UserSession.getInstance().openedCities)
        val selectedRegion = RegionCache.findRegionById(promotionInfo?.regionId)

        if (selectedCity != null) {
            cityRegions.add(PromoAdArea(selectedCity.id.toString() + "", selectedCity.name))
        }
        if (selectedRegion != null) {
            cityRegions.add(PromoAdArea(selectedRegion.id.toString() + "", selectedRegion.name))
        }

        val countyList = promotionInfo?.countyModelList
        if (countyList != null && countyList.isNotEmpty()) {
            for (county in countyList) {
                cityRegions.add(PromoAdArea(county.countyId.toString() + "", county.countyName))
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.mPromoRegionRcv)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.isNestedScrollingEnabled = false

        regionAdapter = PromoRegionAdapter(context)
        findViewById<RecyclerView>(R.id.mPromoRegionRcv).adapter = regionAdapter
        regionAdapter?.setListener(object : PromoRegionAdapter.OnRegionClickListener {
            override fun onRegionClick(view: View?, position: Int, region: PromoAdArea?) {
                // Each chosen region counts as one ordered unit
                val chosenCount = regionAdapter?.getChosenRegions()?.size
                // Deselecting every region makes quantity 0, so both totals become 0.0.
                if (chosenCount != null) {
                    quantity = chosenCount
                    updatePriceViews()
                }
            }
        })
        regionAdapter?.setItems(cityRegions)
    }

    /**
     * Keeps the picked date as a Date, used to compute the end date, and as a yyyy-MM-dd string,
     * sent as adBeginDate.
     */
    private fun openDatePicker() {
        PickerDialogs.showFutureDatePicker(context, findViewById<LinearLayout>(R.id.ll_proHotRoot), object : PickerDialogs.OnDateSelectListener {
            override fun onDateSelected(selectedDate: Date, anchor: View?) {
                startDate = selectedDate
                adBeginDate = DateUtils2.formatDate(selectedDate, "yyyy-MM-dd")
                findViewById<TextView>(R.id.tv_pro_date).text = DateUtils2.formatDate(selectedDate, "yyyy-MM-dd")
            }
        })
    }

    /**
     * Checks run in a fixed order: the duration, then the start date, then at least one region.
     * Each failed check shows a toast and returns without navigating.
     */
    private fun submitPromotion() {
        if (selectedGoods == null) {
            showShortToast("请选择置顶时长")
            return
        }
        if (startDate == null) {
            showShortToast("请选择开始日期")
            return
        }

        // The end date below is the start date shifted by this many days, so a 7-day package
        // starting on a given day ends 7 days later.
        days = selectedGoods!!.getDays()

        val payInfo = PromoPayInfo().apply {
            goodsId = selectedGoods?.getGoodsId()
            payType = 1
            // The price sent is the total for all chosen regions, VIP or regular according to
            // isVip.
            price = if (isVip) vipTotalPrice?.toString() else totalPrice?.toString()
            orderNum = quantity
            // Maps the launch source to an info type, and both cooperation sources map to 6. A
            // null or unmatched publisherFrom leaves infoType as PromoPayInfo created it.
            if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
                infoType = 1
            } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
                infoType = 2
            } else if (publisherFrom.equals("PUBLISHER_FROM_JOIN")) {
                infoType = 5
            } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")) {
                infoType = 6
            } else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
                infoType = 3
            } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
                infoType = 6
            }
            infoId = promotionInfo?.id
            source = 2
            adBeginDate = this@PromotionHotActivity.adBeginDate
            adEndDate = DateUtils2.shiftDateByDays(startDate!!, days)
        }

        // Sends the ids of the chosen regions as cityCodeList. With no region chosen, the user
        // only gets a toast.
        if (regionAdapter?.getChosenRegions() != null && regionAdapter?.getChosenRegions()?.size!! > 0) {
            val codeList: MutableList<String?> = java.util.ArrayList()
            for (region in regionAdapter?.getChosenRegions()!!) {
                codeList.add(region.id)
            }
            payInfo.cityCodeList = codeList as MutableList<String>
            // The regular unit price is passed alongside the order, even for VIP users.
            RouteNavigator.openPaymentConfirm(publisherFrom, goodsUnitPrice.toString(), payInfo, "promotion_hots")
        } else {
            showShortToast("请先选择推广区域")
        }
    }

    override fun onError(message: String?) {
        showShortToast(message)
    }

    override fun getLayoutId(): Int = R.layout.activity_shop_rent_promotion_hot

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        setHeaderTitle("热门推广")

        // isVip is read once here; it sets the adapter's pricing mode and which total
        // updatePriceViews shows.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")

        findViewById<RecyclerView>(R.id.stick_recyclerView).layoutManager = GridLayoutManager(context, 4)
        durationAdapter = PromotionDurationAdapter(context)
        durationAdapter?.setVipPricing(isVip)
        findViewById<RecyclerView>(R.id.stick_recyclerView).adapter = durationAdapter
        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            // Choosing a duration replaces the unit prices and reprices them with the current
            // quantity, so the region choice is kept.
            override fun onDurationClick(view: View?, position: Int, goods: PromoGoods?) {
                if (goods != null) {
                    selectedGoods = goods
                    totalPrice = if (goods.getVipPrice() != null) goods.getVipPrice().toDouble() else null
                    vipUnitPrice = if (goods.getVipPrice() != null) goods.getVipPrice().toDouble() else null
                    goodsUnitPrice = if (goods.getGoodsPrice() != null) goods.getGoodsPrice().toDouble() else null
                    updatePriceViews()
                }
            }
        })

        if (promotionInfo != null) {
            findViewById<TextView>(R.id.tv_pro_name).text = promotionInfo?.title
        }

        // The regions are built from promotionInfo before the goods request goes out; the duration
        // list stays empty until onGoodsPageLoaded runs.
        setupRegions()
        loadUserInfo()
        loadGoods()
    }

    /**
     * Paying runs the validation in submitPromotion; tapping the date opens a picker limited to
     * future dates.
     */
    override fun initData2() {
        findViewById<TextView>(R.id.tv_realpay).setOnClickListener { submitPromotion() }
        findViewById<TextView>(R.id.tv_pro_date).setOnClickListener { openDatePicker() }
    }

    /**
     * Rows are appended to goodsList and the whole list is given to the adapter. A successful
     * response with no rows still resets the adapter with the current list.
     */
    override fun onGoodsPageLoaded(response: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (response?.isSuccessful == true) {
            val rows = response.result?.getRows()
            if (rows != null) {
                goodsList.addAll(rows)
            }
            durationAdapter?.setItems(goodsList)
        } else {
            showShortToast(response!!.message)
        }
    }
}
