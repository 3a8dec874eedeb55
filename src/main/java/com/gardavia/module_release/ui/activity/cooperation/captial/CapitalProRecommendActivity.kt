/*
 * Shows a promotion's details with a grid of paid recommendation durations, and sends the chosen
 * duration to a payment confirmation route. initView fills the header and promotion text, builds
 * the duration adapter with the VIP flag from preferences, and asks the presenter for the first
 * page of goods. onGoodsPageLoaded appends the returned rows to goodsList and gives them to the
 * adapter. A duration click sets selectedGoods and the prices, and the pay button wired in
 * initData2 builds a PromoPayInfo from that state.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.AppUtils
import app.util.DateUtils2
import app.util.PreferenceHelper
import app.util.RouteNavigator
import shared.modules.release.R
import app.promotion.view.GoodsPageCallback
import app.presenter2.PromoGoodsListPresenter
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_capital_pro_recommend.*
import java.util.Date

class CapitalProRecommendActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {

    /**
     * Filled by the injector from the "PUBLISHER_FROM" extra and passed unchanged to the payment
     * route.
     */
    @JvmField var publisherFrom: String? = null
    @JvmField var promotionInfo: PromotionInfo? = null

    private var durationAdapter: PromotionDurationAdapter? = null

    private var selectedGoods: PromoGoods? = null
    private var days: Int = 0
    private var isVip = false

    private val goodsList = mutableListOf<PromoGoods>()

    /**
     * Starts at 0.0, and becomes null when the clicked item has no price for the current tier;
     * realPrice is initialised from it, so it also starts at 0.0.
     */
    private var selectedPrice: Double? = 0.0
    private var realPrice: Double? = selectedPrice

    private fun loadUserInfo() {
        val userStr = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        // An empty or missing preference skips Gson parsing entirely.
        if (!TextUtils.isEmpty(userStr)) {
            val userInfo = AppApplication.getGson().fromJson(userStr, UserInfo::class.java)
        }
    }

    private fun loadGoods() {
        // Requests page 1 with 10 rows, sorted by days in descending order; params filter on
        // status 1 and goodsType 2.
        val page: HashMap<String, Any> = hashMapOf(
            "pageSize" to 10,
            "pageNum" to 1,
            "orderByColumn" to "days",
            "isAsc" to "desc"
        )


        val params: HashMap<String, Any> = hashMapOf(
            "status" to 1,
            "goodsType" to 2
        )

        // Results come back through onGoodsPageLoaded; a null presenter sends no request.
        presenter?.loadPromoGoods(page, params)
    }

    @SuppressLint("SetTextI18n")
    private fun showPromotionInfo() {
        promotionInfo?.let {
            tv_title.text = it.title
            tv_update_time.text = "发布时间：${it.issueTime}"
            tv_budge.text = AppUtils.formatMoneyWithUnit(it.budge)
            tv_cropRequire.text = it.cropRequire

            // A non-empty list is printed with toString and its brackets are stripped, so [A, B]
            // shows as "A, B"; a null or empty list leaves the view's text as it was.
            it.countyFirst?.takeIf { list -> list.isNotEmpty() }?.let { countyFirstList ->
                val countyFirst = countyFirstList.toString()
                if (!TextUtils.isEmpty(countyFirst)) {
                    val countyFirstStr = countyFirst.replace("[", "").replace("]", "")
                    tv_county_first.text = countyFirstStr
                }
            }
        }
    }

    private fun submitPayment() {
        // Guards the build below, because goodsId and days come from the selected item.
        if (selectedGoods == null) {
            showShortToast("请选择推荐时长")
            return
        }

        selectedGoods?.let {
            // days is copied here so the end date below uses the chosen duration.
            days = it.days
        }

        val payInfo = PromoPayInfo().apply {
            this.goodsId = selectedGoods?.goodsId
            this.payType = 1
            this.price = selectedPrice?.toString()
            this.orderNum = 1
            this.infoType = 6
            this.infoId = promotionInfo?.id
            this.source = 2
            // The ad runs from today's date until days after it, with both dates in the same
            // yyyy-MM-dd pattern.
            this.adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
            this.adEndDate = DateUtils2.getDateAfterDays(days, "yyyy-MM-dd")
        }

        // The price goes both as the shown amount and inside payInfo; "promotion_recommend" labels
        // the route.
        RouteNavigator.openPaymentConfirm(publisherFrom, selectedPrice.toString(), payInfo, "promotion_recommend")
    }

    override fun injectComponent() {
        buildComponent().injectCapitalProRecommendActivity(this)
    }

    override fun onError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_capital_pro_recommend
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.icon_back_black, false) {
            finish()
        }
        setHeaderTitle("推荐推广")
        // Read once per initView, so the adapter and the click listener below use the same tier.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")
        showPromotionInfo()

        // Lays the duration options out in four columns.
        duration_recyclerView.layoutManager = GridLayoutManager(context, 4)
        durationAdapter = PromotionDurationAdapter(context).apply {
            setVipPricing(isVip)
        }
        duration_recyclerView.adapter = durationAdapter
        durationAdapter?.apply {
            setListener(object : PromotionDurationAdapter.OnDurationClickListener {
                override fun onDurationClick(itemView: View?, position: Int, item: PromoGoods?) {
                    selectedGoods = item
                    // The tier decides the price: with vipPrice 80 and goodsPrice 100, a VIP gets
                    // 80.0 for both fields and others get 100.0.
                    if (isVip) {
                        selectedPrice = item?.vipPrice?.toDouble()
                        realPrice = item?.vipPrice?.toDouble()
                    } else {
                        selectedPrice = item?.goodsPrice?.toDouble()
                        realPrice = item?.goodsPrice?.toDouble()
                    }

                    // A null price reaches formatNumberOrZero as null.
                    tv_select_price.text = "¥${AppUtils.formatNumberOrZero(selectedPrice?.toString())}"
                    tv_real_price.text = "¥${AppUtils.formatNumberOrZero(realPrice?.toString())}"
                }
            })
        }

        loadUserInfo()

        loadGoods()
    }

    override fun initData2() {
        // submitPayment can only be reached after the base class has called initData2.
        tv_recommend_pay.setOnClickListener { submitPayment() }
    }

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        // A null resp throws at the !! assertion instead of reaching the else branch.
        if (resp?.isSuccessful!!) {
            resp.result?.rows?.run {
                // Rows are appended rather than replaced, and the adapter is given the same list
                // instance.
                goodsList.addAll(this)
                durationAdapter?.items = goodsList
            }
        } else {
            showShortToast(resp.message)
        }
    }
}
