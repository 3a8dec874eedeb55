/*
 * Shows a rent-seek post from promotionInfo and loads promotion durations from the presenter into
 * a four-column grid. Tapping a duration stores the goods and its price, taking the VIP or normal
 * price according to the IS_VIP preference read in initView. onGoodsPageLoaded fills the grid.
 * submitPayment refuses to continue until a duration has been tapped, then hands a PromoPayInfo to
 * the payment confirmation route.
 */
package com.gardavia.module_release.ui.activity.rent

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.AppUtils
import app.util.DateUtils2
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.SpanUtils
import com.gardavia.module_release.R
import app.promotion.view.GoodsPageCallback
import app.presenter2.PromoGoodsListPresenter
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import kotlinx.android.synthetic.main.activity_rent_pro_recommend.*
import java.util.Date

/**
 * Recommend-promotion screen of a rent-seek post (shop or office): the user picks one duration
 * and pays its VIP or normal price.
 */
class RentProRecommendActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {

    /**
     * Set from the launch intent and passed unchanged to the payment route.
     */
    @JvmField var publisherFrom: String? = null
    @JvmField var promotionInfo: PromotionInfo? = null

    private var durationAdapter: PromotionDurationAdapter? = null
    private var selectedGoods: PromoGoods? = null
    private var isVip = false
    private val goodsList = mutableListOf<PromoGoods>()
    /**
     * Starts at 0.0 and is sent only after a duration tap overwrites it. It becomes null when the
     * picked goods has no price of the chosen kind.
     */
    private var selectedPrice: Double? = 0.0

    override fun injectComponent() {
        buildComponent().injectRentProRecommendActivity(this)
    }

    override fun onError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId(): Int = R.layout.activity_rent_pro_recommend

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("推荐推广")
        // Read once here. Both the adapter and the click handler use this value, so the shown
        // price and the charged price are of the same kind.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")
        showPromotionInfo()

        duration_recyclerView.layoutManager = GridLayoutManager(context, 4)
        durationAdapter = PromotionDurationAdapter(context).apply { setVipPricing(isVip) }
        duration_recyclerView.adapter = durationAdapter
        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            override fun onDurationClick(view: View?, position: Int, result: PromoGoods?) {
                selectedGoods = result
                selectedPrice = if (isVip) result?.vipPrice?.toDouble() else result?.goodsPrice?.toDouble()
                // Both labels show the same price, falling back to zero through
                // formatNumberOrZero.
                tv_select_price.text = "¥${AppUtils.formatNumberOrZero(selectedPrice?.toString())}"
                tv_real_price.text = "¥${AppUtils.formatNumberOrZero(selectedPrice?.toString())}"
            }
        })
        loadGoods()
    }

    override fun initData2() {
        tv_recommend_pay.setOnClickListener { submitPayment() }
    }

    @SuppressLint("SetTextI18n")
    private fun showPromotionInfo() {
        promotionInfo?.let {
            tv_title.text = it.title
            tv_update_time.text = "更新时间：${it.createdTime}"
            tv_budge.text = SpanUtils.highlightText("租金预算：${AppUtils.formatMoneyWithUnit(it.rent)}", "租金预算：", Color.parseColor("#999999"))
            tv_area.text = SpanUtils.highlightText("需求面积：${AppUtils.formatIntegerString(it.area)}", "需求面积：", Color.parseColor("#999999"))
            // A null or empty county list leaves tv_county_first as laid out, and null names join
            // as empty strings.
            it.countyModelList?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                tv_county_first.text = list.joinToString(",") { c -> c.countyName ?: "" }
            }
        }
    }

    private fun loadGoods() {
        // Only the first page of 10 goods is requested, ordered by days from most to fewest.
        val page: HashMap<String, Any> = hashMapOf("pageSize" to 10, "pageNum" to 1, "orderByColumn" to "days", "isAsc" to "desc")
        val params: HashMap<String, Any> = hashMapOf("status" to 1, "goodsType" to 2)
        presenter?.loadPromoGoods(page, params)
    }

    private fun submitPayment() {
        val goods = selectedGoods
        if (goods == null) {
            showShortToast("请选择推荐时长")
            return
        }
        val payInfo = PromoPayInfo().apply {
            goodsId = goods.goodsId
            payType = 1
            price = selectedPrice?.toString()
            orderNum = 1
            infoType = 4
            infoId = promotionInfo?.id
            source = 2
            // The ad begins today. Its end date is computed from goods.days in the same yyyy-MM-dd
            // format.
            adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
            adEndDate = DateUtils2.getDateAfterDays(goods.days, "yyyy-MM-dd")
        }
        RouteNavigator.openPaymentConfirm(publisherFrom, selectedPrice.toString(), payInfo, "promotion_recommend")
    }

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (resp?.isSuccessful == true) {
            resp.result?.rows?.let {
                // Rows are appended to goodsList, and the adapter is given that same list.
                goodsList.addAll(it)
                durationAdapter?.items = goodsList
            }
        } else {
            // A null response also takes this branch.
            showShortToast(resp?.message)
        }
    }
}
