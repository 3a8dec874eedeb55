/*
 * Lets the user buy a timed recommendation promotion for a listing passed in through intent
 * extras. initView uses publisherFrom to pick one bind method that fills the listing card, sets up
 * a four-column grid of duration options, and asks the presenter for promo goods.
 * onGoodsPageLoaded appends the returned rows and gives them to the adapter. Tapping a duration
 * stores the chosen goods and its VIP or regular price. The pay button then builds a PromoPayInfo
 * from that choice and publisherFrom and routes to payment confirmation.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.bean.release.PromotionInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PromoGoods
import com.gardavia.module_base.bean.v2.PromoPayInfo
import com.gardavia.module_base.bean.v2.UserInfo
import com.gardavia.module_base.hxBase.cons.Constant
import app.util.AppUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import com.gardavia.module_release.R
import com.gardavia.module_release.adapter.PromotionDurationAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import app.presenter2.PromoGoodsListPresenter
import app.promotion.view.GoodsPageCallback
import kotlinx.android.synthetic.main.activity_shop_rent_setting_promotion.*
import java.util.Date
import java.util.HashMap

/**
 * 推荐推广
 */
class PromotionRecommendActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(),
    GoodsPageCallback {

    //发布来源
    @JvmField
    var publisherFrom: String? = null

    /**
     * Fills the card and supplies infoId for the order; when it is null, every bind method leaves
     * the card untouched.
     */
    @JvmField
    var promotionInfo: PromotionInfo? = null

    /**
     * Created only when publisherFrom is non-empty; otherwise it stays null and the later ?. calls
     * do nothing.
     */
    private var durationAdapter: PromotionDurationAdapter? = null
    //选中的推广商品
    private var selectedGoods: PromoGoods? = null
    //选中的时长
    private var days = 0
    //是否会员
    private var isVip = false
    /**
     * Each successful page is appended here rather than replacing earlier rows, and the whole list
     * is handed to the adapter.
     */
    private val goodsList: MutableList<PromoGoods> = ArrayList()

    /**
     * Set in the click handler from the same source as realPrice; null if the tapped item or its
     * price is null.
     */
    private var selectedPrice: Double? = 0.0
    private var realPrice: Double? = 0.0

    /**
     * Not changed anywhere in this class, so every order is sent with quantity 1.
     */
    private var orderNum = 1

    override fun injectComponent() {
        buildComponent().injectPromotionRecommendActivity(this)
    }

    override fun onError(errorMsg: String) {
        showShortToast(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_rent_setting_promotion
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("推荐推广")

        // With no source, nothing below runs: no card, no adapter, no pay-button listener and no
        // goods request, so only the header is set.
        if (TextUtils.isEmpty(publisherFrom)) {
            return
        }
        // Read before the adapter is built, so setVipPricing and the click handler below both
        // price with the same flag.
        isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")
        // SHOP and MALL share the shop card; a non-empty source matching none of these binds no
        // card but still sets up the list and pay button.
        if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
            bindShopInfo()
        } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
            bindShopInfo()
        } else if (publisherFrom.equals("PUBLISHER_FROM_JOIN")) {
            bindJoinInfo()
        } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")) {
            bindCoopSkillInfo()
        } else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
            bindOfficeInfo()
        } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
            bindCoopShopInfo()
        }

        duration_recyclerView.layoutManager = GridLayoutManager(context, 4)

        durationAdapter = PromotionDurationAdapter(context)
        durationAdapter?.setVipPricing(isVip)
        duration_recyclerView.adapter = durationAdapter
        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            // The price shown is picked by isVip, e.g. with vipPrice 9.9 and goodsPrice 19.9 a VIP
            // sees 9.9 in both labels and others see 19.9, each prefixed with "¥".
            override fun onDurationClick(view: View?, position: Int, goods: PromoGoods?) {
                selectedGoods = goods
                selectedPrice = if (isVip) {
                    goods?.vipPrice?.toDouble()
                } else {
                    goods?.goodsPrice?.toDouble()
                }
                realPrice = if (isVip) {
                    goods?.vipPrice?.toDouble()
                } else {
                    goods?.goodsPrice?.toDouble()
                }
                tv_select_price.text = "¥" + AppUtils
                    .formatNumberOrZero(selectedPrice?.toString())
                tv_real_price.text = "¥" + AppUtils
                    .formatNumberOrZero(realPrice?.toString())
            }
        })

        tv_recommend_pay.setOnClickListener {
            submitPromotion()
        }

        // The goods request is what fills the duration grid; until onGoodsPageLoaded succeeds, the
        // grid has nothing to pick.
        loadUserInfo()
        requestGoodsList()
    }

    /**
     * 门店详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindShopInfo() {
        // isHasVideo!! throws NullPointerException when it is null; the badge and image are only
        // set when cover is non-null, otherwise their views are left as they are.
        promotionInfo?.run {
            cover?.run {
                if (isHasVideo!!) {
                    ivHasVideo.visibility = View.VISIBLE
                } else {
                    ivHasVideo.visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, iv_shop_cover)
            }

            tv_shop_name.text = promotionInfo?.title
            tv_shop_desc.text =
                "$address   面积：${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            // Monthly rent goes in the third row; the other bind methods reuse this row for
            // invest, price per ㎡ or capital, or hide it.
            tv_shop_rent.text = AppUtils.formatMoneyWithUnit(promotionInfo?.rent) + "/月"
        }
    }

    /**
     * 加盟详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindJoinInfo() {
        promotionInfo?.run {
            cover?.run {
                if (isHasVideo!!) {
                    ivHasVideo.visibility = View.VISIBLE
                } else {
                    ivHasVideo.visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, iv_shop_cover)
            }

            tv_shop_name.text = promotionInfo?.title
            tv_shop_desc.text =
                "${promotionInfo?.joinIndustry} · 门店${promotionInfo?.shopNumber}家"
            // For franchise listings the third row shows invest with a "/月" suffix.
            tv_shop_rent.text =
                AppUtils.formatMoneyWithUnit(promotionInfo?.invest) + "/月"
        }
    }

    /**
     * 办公详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindOfficeInfo() {
        promotionInfo?.run {
            cover?.run {
                if (isHasVideo!!) {
                    ivHasVideo.visibility = View.VISIBLE
                } else {
                    ivHasVideo.visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, iv_shop_cover)
            }

            tv_shop_name.text = promotionInfo?.title
            tv_shop_desc.text =
                "$address  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            // Shows rent divided by area via divideByArea, giving a price per square metre.
            tv_shop_rent.text =
                "${AppUtils.divideByArea(promotionInfo?.rent, promotionInfo?.area)}元/㎡"
        }
    }

    /**
     * 合伙详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindCoopShopInfo() {
        promotionInfo?.run {
            cover?.run {
                if (isHasVideo!!) {
                    ivHasVideo.visibility = View.VISIBLE
                } else {
                    ivHasVideo.visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, iv_shop_cover)
            }

            tv_shop_name.text = promotionInfo?.title
            tv_shop_desc.text =
                "$address  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            // For partner shops the third row shows the capital requirement in 万元 form.
            tv_shop_rent.text =
                "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}"
        }
    }

    /**
     * 合伙技能详情
     */
    @SuppressLint("SetTextI18n")
    private fun bindCoopSkillInfo() {
        promotionInfo?.run {
            cover?.run {
                if (isHasVideo!!) {
                    ivHasVideo.visibility = View.VISIBLE
                } else {
                    ivHasVideo.visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover, iv_shop_cover)
            }
            tv_shop_name.text = promotionInfo?.title
            // Labels are joined with commas, e.g. ["a","b"] builds "a,b," and the trailing comma
            // is removed to give "a,b"; a null or empty list leaves skill as "".
            val labelList: List<String>? = promotionInfo?.labelList
            var skill = ""
            labelList?.apply {
                if (isNotEmpty()) {
                    val sb = StringBuilder()
                    for (str in labelList) {
                        sb.append(str)
                        sb.append(",")
                    }
                    // 去除末尾逗号
                    if (sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","))
                    }
                    skill = sb.toString()
                }
            }
            tv_shop_desc.text =
                "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}\n  专业技能：$skill\n 合伙分成：${promotionInfo?.diviteInto}"
            // This card has no rent value, so the third row is hidden and capital, skills and
            // share all go into the description.
            tv_shop_rent.visibility = View.GONE
        }
    }

    /**
     * 提交推广
     */
    private fun submitPromotion() {
        // A duration must be picked first, since goodsId, price and days all come from the
        // selected goods.
        if (selectedGoods == null) {
            showShortToast("请选择推荐时长")
            return
        }
        selectedGoods?.let {
            // The number of days sets how far adEndDate is placed from the start date.
            days = it.days
        }
        val promoPayInfo = PromoPayInfo()
        promoPayInfo.goodsId = selectedGoods?.goodsId                           //商品ID
        promoPayInfo.payType = 1
        promoPayInfo.price = selectedPrice?.toString()
        promoPayInfo.orderNum = orderNum
        // Maps the source to infoType: SHOP 1, MALL 2, OFFICE 3, JOIN 5, and both COOP_SKILL and
        // COOP_SHOP 6; any other source leaves infoType at its default.
        when {
            publisherFrom.equals("PUBLISHER_FROM_SHOP") -> {
                promoPayInfo.infoType = 1
            }
            publisherFrom.equals("PUBLISHER_FROM_MALL") -> {
                promoPayInfo.infoType = 2
            }
            publisherFrom.equals("PUBLISHER_FROM_JOIN") -> {
                promoPayInfo.infoType = 5
            }
            publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL") -> {
                promoPayInfo.infoType = 6
            }
            publisherFrom.equals("PUBLISHER_FROM_OFFICE") -> {
                promoPayInfo.infoType = 3
            }
            publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP") -> {
                promoPayInfo.infoType = 6
            }
        }
        promoPayInfo.infoId = promotionInfo?.id                              //信息ID
        promoPayInfo.source = 2
        // The ad starts on the current date, and getDateAfterDays derives the end date from days,
        // both in "yyyy-MM-dd" form.
        promoPayInfo.adBeginDate =
            DateUtils2.formatDate(Date(), "yyyy-MM-dd")          //广告开始时间
        promoPayInfo.adEndDate =
            DateUtils2.getDateAfterDays(days, "yyyy-MM-dd")       //广告结束时间
        RouteNavigator.openPaymentConfirm(
            publisherFrom,
            selectedPrice.toString(),
            promoPayInfo,
            "promotion_recommend"
        )
    }

    private fun loadUserInfo() {
        // A missing key yields "", so parsing is skipped; otherwise the JSON is read into a
        // UserInfo with the app's Gson instance.
        val userInfoStr =
            PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (!TextUtils.isEmpty(userInfoStr)) {
            val userInfo =
                AppApplication.getGson().fromJson(userInfoStr, UserInfo::class.java)
        }
    }

    /**
     * 时长推广列表
     */
    private fun requestGoodsList() {
        // Asks for only the first page of 10, sorted by days in descending order, filtered to
        // status 1 and goodsType 2.
        val pageParam = HashMap<String, Any>()
        pageParam["pageSize"] = 10
        pageParam["pageNum"] = 1
        pageParam["orderByColumn"] = "days"
        pageParam["isAsc"] = "desc"
        val params = HashMap<String, Any?>()
        params["status"] = 1
        params["goodsType"] = 2
        // The unchecked cast compiles because every value put in params is non-null.
        presenter?.loadPromoGoods(pageParam, (params as HashMap<String, Any>))
    }

    override fun onGoodsPageLoaded(response: PlzResp<PlzPageResp<PromoGoods>>?) {
        // A null response makes response?.isSuccessful null, so !! throws NullPointerException.
        if (response?.isSuccessful!!) {
            val events = response.result?.rows
            // A successful page with null rows adds nothing but still re-sends the current list to
            // the adapter.
            events?.let {
                goodsList.addAll(it)
            }
            durationAdapter?.setItems(goodsList)
        } else {
            // On failure the server message is shown and the list is left as it is.
            showShortToast(response.message)
        }
    }
}
