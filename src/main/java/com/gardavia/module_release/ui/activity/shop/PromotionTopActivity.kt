/*
 * Shows a screen for buying a top-placement promotion for one published listing, and sends the
 * order on to payment confirmation. The launch intent supplies promotionInfo and publisherFrom.
 * publisherFrom picks which bind method fills the listing card, and each bind method ends by
 * building the region grid. In parallel, the presenter loads the duration goods, and its result
 * arrives in onGoodsPageLoaded to fill the duration grid. Tapping a duration sets the daily price,
 * and tapping regions sets the order count. The total shown is the daily price times that count.
 * submitPromotion packs the selected goods, the total, the chosen region ids and a date range into
 * a PromoPayInfo.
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
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.PromoGoodsListPresenter
import app.promotion.view.GoodsPageCallback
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

class PromotionTopActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {

    /**
     * Assigned from the PROMOTION_INFO intent extra by the generated ARouter injector. Nothing is
     * bound to the listing card while it is null.
     */
    @JvmField
    var promotionInfo: PromotionInfo? = null

    /**
     * Assigned from the PUBLISHER_FROM extra. It selects both the card layout in initView and the
     * infoType sent in submitPromotion.
     */
    @JvmField
    var publisherFrom: String? = null

    private var durationAdapter: PromotionDurationAdapter? = null
    private var cfgList: List<CfgData>? = null
    private var regionAdapter: PromoRegionAdapter? = null
    private var selectedGoods: PromoGoods? = null

    /**
     * Copied from the selected goods at submit time. It sets how many days after today the ad end
     * date falls.
     */
    private var days = 1
    /**
     * The number of chosen regions, which acts as the price multiplier. It starts at 1, so before
     * any region tap the total equals one day's price.
     */
    private var orderNum = 1
    private val goodsList: MutableList<PromoGoods> = ArrayList()
    /**
     * The goodsPrice of the tapped duration goods. It stays 0.0 until a duration is tapped.
     */
    private var dailyPrice: Double? = 0.0
    private var totalPrice: Double? = 0.0
    private var vipPrice: Double? = 0.0

    override fun injectComponent() {
        buildComponent().injectPromotionTopActivity(this@PromotionTopActivity)
    }

    override fun onError(msg: String?) {
        showShortToast(msg)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_shop_rent_featured
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText() {
        vipPrice?.toDouble()
        // The total is recomputed from the daily price and the current region count, whatever was
        // stored in totalPrice before. For example, a daily price of 30.0 with 2 regions gives
        // 60.0.
        totalPrice = dailyPrice?.times(orderNum)

        findViewById<TextView>(ViewIds.tv_pro_money).text = AppUtils.formatNumberOrZero(dailyPrice.toString()) + "元/日"
        findViewById<TextView>(ViewIds.tvTotalPrice).text = "¥" + AppUtils.formatNumberOrZero(totalPrice.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        setHeaderTitle("置顶推广")
        PreferenceHelper.getInstance().getBoolean("IS_VIP")
        RegionCache.getRegions()

        // Only these six publisherFrom values bind the card. Any other value, or a null one,
        // leaves the card and the region grid unbuilt, so regionAdapter stays null.
        if (promotionInfo != null) {
            if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
                // Only the shop and mall cases load a label config list, because bindShopInfo is
                // the only binder that renders labels.
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.shop.label")
                bindShopInfo()
            } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
                cfgList = CfgDataCache.getCfgDataList("cfg.bz.mall.label")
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
        }

        // 构建recyclerView布局管理器
        findViewById<RecyclerView>(ViewIds.mPromoTopGoodsRv).layoutManager = GridLayoutManager(
                context, 4)
        findViewById<RecyclerView>(ViewIds.mPromoTopGoodsRv).isNestedScrollingEnabled = false
        durationAdapter = PromotionDurationAdapter(context)
        findViewById<RecyclerView>(ViewIds.mPromoTopGoodsRv).adapter = durationAdapter
        // A duration tap only updates the price state and the text. The goods is remembered so
        // that submitPromotion can later read its id and days.
        durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
            override fun onDurationClick(view: View?, position: Int, goods: PromoGoods?) {
                goods?.let {
                    selectedGoods = goods
                    totalPrice = it.vipPrice?.toDouble()
                    vipPrice = it.vipPrice?.toDouble()
                    dailyPrice = it.goodsPrice?.toDouble()
                    updatePriceText()
                }
            }

        })
        loadUserInfo()
        loadGoods()

    }

    private fun loadUserInfo() {
        val userInfoJson = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
        if (!TextUtils.isEmpty(userInfoJson)) {
            val userInfo: UserInfo? = AppApplication.getGson().fromJson(userInfoJson, UserInfo::class.java)
        }
    }

    /**
     * Requests the first page of 10 goods, sorted by days in descending order and filtered by
     * status 1 and goodsType 3. The response is delivered asynchronously to onGoodsPageLoaded.
     */
    private fun loadGoods() {
        var param = HashMap<String, Any>()
        param["pageSize"] = 10
        param["pageNum"] = 1
        param["orderByColumn"] = "days"
        param["isAsc"] = "desc"

        var queryParam = HashMap<String, Any>()
        queryParam["status"] = 1
        queryParam["goodsType"] = 3
        presenter?.loadPromoGoods(param, queryParam)
    }

    @SuppressLint("SetTextI18n")
    private fun bindJoinInfo() {
        // The cover image and the video badge are only touched when a cover exists. Otherwise they
        // keep whatever state the layout gives them.
        if (promotionInfo?.cover != null) {
            if (promotionInfo?.isHasVideo!!) {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
            }
            ImageLoader.loadPlain(context, promotionInfo?.cover,
                    findViewById<RoundedImageView>(ViewIds.riv_shop_image))
        }

        findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
        // This builds the industry and store-count line by string concatenation, so a null field
        // shows up as the text "null".
        findViewById<TextView>(ViewIds.tv_shop_desc).text = promotionInfo?.joinIndustry + " · 门店" + promotionInfo?.shopNumber + "家"
        findViewById<TextView>(ViewIds.tv_min_price).text = AppUtils.formatMoneyWanYuan(promotionInfo?.invest)
        findViewById<LabelsView>(ViewIds.labelViews).visibility = View.GONE
        setupRegionList()
    }

    @SuppressLint("SetTextI18n")
    private fun bindCoopShopInfo() {
        // Inside run, promotionInfo is already known to be non-null, but the body still reads it
        // through the property.
        promotionInfo?.run {
            if (promotionInfo?.cover != null) {
                if (promotionInfo?.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover,
                        findViewById<RoundedImageView>(ViewIds.riv_shop_image))
            }

            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<LabelsView>(ViewIds.labelViews).visibility = View.GONE
            // The address and the area are separated by two spaces. formatIntegerString formats
            // the area before the ㎡ unit is added.
            findViewById<TextView>(ViewIds.tv_shop_desc).text = "${promotionInfo?.address}  ${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
            findViewById<TextView>(ViewIds.tv_min_price).text = "资金需求：${AppUtils.formatMoneyWithUnit(promotionInfo?.capital)}"
            setupRegionList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOfficeInfo() {
        promotionInfo?.run {
            if (promotionInfo?.cover != null) {
                if (promotionInfo?.isHasVideo!!) {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
                }
                ImageLoader.loadPlain(context, promotionInfo?.cover,
                        findViewById<RoundedImageView>(ViewIds.riv_shop_image))
            }

            findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
            findViewById<LabelsView>(ViewIds.labelViews).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_shop_desc).text = "${promotionInfo?.address}  ${promotionInfo?.area}㎡"
            // The price line is the rent per square metre, computed by AppUtils.divideByArea from
            // rent and area.
            findViewById<TextView>(ViewIds.tv_min_price).text = "${AppUtils.divideByArea(promotionInfo?.rent,promotionInfo?.area)}元/㎡"
            setupRegionList()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopInfo() {
        if (promotionInfo?.cover != null) {
            if (promotionInfo?.isHasVideo!!) {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
            }
            ImageLoader.loadPlain(context, promotionInfo?.cover,
                    findViewById<RoundedImageView>(ViewIds.riv_shop_image))
        }

        findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
        findViewById<TextView>(ViewIds.tv_shop_desc).text = "${promotionInfo?.address}   面积：${AppUtils.formatIntegerString(promotionInfo?.area)}㎡"
        findViewById<TextView>(ViewIds.tv_min_price).text = "${AppUtils.formatMoneyNoUnit(promotionInfo?.rent)}元/㎡"
        // 标签
        val labelList = promotionInfo?.label
        // Labels are set only when both the config list and the listing's label ids are non-empty.
        // filterById keeps the config entries whose ids appear in the label list.
        if (cfgList != null && cfgList!!.size > 0 && labelList != null && labelList.size > 0) {
            val labelConfigList = CfgDataUtils.filterById(cfgList, labelList)
            if (labelConfigList != null) {
                findViewById<LabelsView>(ViewIds.labelViews).setLabels(labelConfigList, PromotionLabelProvider)
            }
        }
        setupRegionList()
    }

    // 设置区域列表
    private fun setupRegionList() {
        val promoAdAreas: MutableList<PromoAdArea> = ArrayList()
        val cityCode: String? = promotionInfo?.cityCode
        val openedCityList = UserSession.getInstance().openedCities
        // The city is only found if its code is in the session's list of opened cities.
        val city = AppUtils.findCityById(cityCode, openedCityList)
        // 行政区
        val region = RegionCache.findRegionById(promotionInfo?.regionId)
        if (city != null) {
            promoAdAreas.add(PromoAdArea(city.id.toString(), city.name))
        }
        if (region != null) {
            promoAdAreas.add(PromoAdArea(region.id.toString(), region.name))
        }

        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).layoutManager = GridLayoutManager(
                context, 3)
        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).isNestedScrollingEnabled = false
        // A new adapter and listener are created on each call. Every binder calls this method
        // last, after the card is filled.
        regionAdapter = PromoRegionAdapter(context)
        findViewById<RecyclerView>(ViewIds.mPromoRegionRcv).adapter = regionAdapter
        regionAdapter?.setListener(object : PromoRegionAdapter.OnRegionClickListener {
            @SuppressLint("SetTextI18n")
            override fun onRegionClick(view: View?, position: Int, adArea: PromoAdArea?) {
                // The count of chosen regions becomes the order count. For example, choosing both
                // the city and the district with a daily price of 30.0 shows ¥60.0, and choosing
                // none shows a total of 0.
                val promoRegionSelectSize = regionAdapter?.getChosenRegions()?.size
                promoRegionSelectSize?.let {
                    orderNum = it
                    totalPrice = dailyPrice?.times(it.toDouble())
                    findViewById<TextView>(ViewIds.tvTotalPrice).text = "¥" + AppUtils.formatNumberOrZero(totalPrice.toString())
                }
            }

        })
        // The items are set after the listener is attached.
        regionAdapter?.setItems(promoAdAreas)
    }

    @SuppressLint("SetTextI18n")
    private fun bindCoopSkillInfo() {
        if (promotionInfo?.cover != null) {
            if (promotionInfo?.isHasVideo!!) {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(ViewIds.ivHasVideo).visibility = View.GONE
            }
            ImageLoader.loadPlain(context, promotionInfo?.cover,
                    findViewById<RoundedImageView>(ViewIds.riv_shop_image))
        }

        findViewById<TextView>(ViewIds.tv_shop_name).text = promotionInfo?.title
        findViewById<LabelsView>(ViewIds.labelViews).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_min_price).visibility = View.GONE
        findViewById<TextView>(ViewIds.tv_price_start).visibility = View.GONE
        // Joins the profession labels with commas and then removes the trailing comma, so
        // ["a","b"] becomes "a,b,", which becomes "a,b". It stays an empty string when the list is
        // null or empty.
        var skillLabel = ""
        val professionList = promotionInfo?.labelList
        if (professionList != null && professionList.size > 0) {
            val sb = StringBuilder()
            for (item in professionList) {
                sb.append(item)
                sb.append(",")
            }
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }

            skillLabel = sb.toString()
        }

        findViewById<TextView>(ViewIds.tv_shop_desc).text = "资金需求：${AppUtils.formatMoneyWanYuan(promotionInfo?.capital)}\n" +
                "  专业技能：$skillLabel\n" +
                " 合伙分成：${promotionInfo?.diviteInto}"
        setupRegionList()
    }

    private fun submitPromotion() {
        // A rapid repeated tap is ignored before anything else happens. If no duration was tapped,
        // selectedGoods is null and nothing happens at all.
        if (ViewUtils.isFastClick()) return
        selectedGoods?.run {
            this@PromotionTopActivity.days = this.days

            val promoPayInfo = PromoPayInfo()
            promoPayInfo.goodsId = this.goodsId
            promoPayInfo.payType = 1
            // The total that is sent is whatever was last computed from the daily price and the
            // region count.
            promoPayInfo.price = totalPrice.toString()
            promoPayInfo.orderNum = orderNum

            // infoType is chosen by origin. COOP_SKILL and COOP_SHOP both send 6, and an unmatched
            // origin leaves the PromoPayInfo default.
            if (publisherFrom.equals("PUBLISHER_FROM_SHOP")) {
                promoPayInfo.infoType = 1
            } else if (publisherFrom.equals("PUBLISHER_FROM_MALL")) {
                promoPayInfo.infoType = 2
            } else if (publisherFrom.equals("PUBLISHER_FROM_JOIN")) {
                promoPayInfo.infoType = 5
            } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SKILL")) {
                promoPayInfo.infoType = 6
            } else if (publisherFrom.equals("PUBLISHER_FROM_OFFICE")) {
                promoPayInfo.infoType = 3
            } else if (publisherFrom.equals("PUBLISHER_FROM_COOP_SHOP")) {
                promoPayInfo.infoType = 6
            }
            promoPayInfo.infoId = promotionInfo?.id
            promoPayInfo.source = 2
            // The ad runs from today until the date the selected goods' days count later, and both
            // dates use the yyyy-MM-dd format.
            promoPayInfo.adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
            promoPayInfo.adEndDate = DateUtils2.getDateAfterDays(this@PromotionTopActivity.days, "yyyy-MM-dd")
            regionAdapter?.getChosenRegions()?.run {
                val size = this.size
                if (size > 0) {
                    val adCitys: MutableList<String?> = ArrayList()
                    // Only the ids of the chosen regions are sent, in the order the adapter
                    // returns them.
                    regionAdapter?.getChosenRegions()!!.forEach { city -> adCitys.add(city.id) }
                    promoPayInfo.cityCodeList = adCitys as MutableList<String>
                    // This opens payment confirmation with the per-day price and the packed order.
                    // The return skips the toast below.
                    RouteNavigator.openPaymentConfirm(publisherFrom, dailyPrice.toString(), promoPayInfo,
                            "promotion_feature")
                    return
                }
            }
            // This toast is reached when no region is chosen, and also when the region grid was
            // never built.
            showShortToast("请先选择推广区域")
        }
    }

    override fun initData2() {
        // The pay button is the only trigger for submitPromotion.
        findViewById<TextView>(ViewIds.tv_recommend_pay).setOnClickListener { submitPromotion() }
    }

    override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
        if (resp?.isSuccessful!!) {
            val promoGoodsPage = resp.result
            // The page rows are appended to goodsList. The grid is only given the list when it
            // ends up non-empty.
            promoGoodsPage?.rows?.let { goodsList.addAll(it) }
            if (goodsList.size > 0) {
                durationAdapter?.setItems(goodsList)
            }
        } else {
            showShortToast(resp.message)
        }
    }

    /**
     * Renders each label as the name of its config entry.
     */
    private object PromotionLabelProvider : LabelsView.LabelTextProvider<CfgData> {
        override fun getLabelText(label: TextView?, position: Int, data: CfgData?): CharSequence {
            return data?.name.toString()
        }
    }
}
