/*
 * Shows a rental promotion listing and lets the user buy a top-placement slot for it. The
 * PromotionInfo passed in through the intent fills the summary texts and the grid of selectable
 * areas. A presenter request for promotion goods fills the duration grid through
 * onGoodsPageLoaded. A duration click stores the chosen goods and its daily price, and an area
 * click sets orderNum to the number of chosen areas; both refresh the price as daily price times
 * orderNum. The pay button builds a PromoPayInfo from that shared state and opens the payment
 * confirmation screen.
 */
package com.gardavia.module_release.ui.activity.rent

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.cache.RegionCache
import app.util.AppUtils
import app.util.DateUtils2
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.SpanUtils
import app.module.release.R
import app.promotion.view.GoodsPageCallback
import app.presenter2.PromoGoodsListPresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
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

import kotlinx.android.synthetic.main.activity_promotion_featured_shop_rent.*

import java.util.Date

class RentProTopActivity : BaseReleaseMvpActivity<PromoGoodsListPresenter>(), GoodsPageCallback {
	@JvmField
	@Autowired(name = "PUBLISHER_FROM")
	var publisherFrom: String? = null
	
	@JvmField
	@Autowired(name = "PROMOTION_INFO")
	var promotionInfo: PromotionInfo? = null
	
	private var durationAdapter: PromotionDurationAdapter? = null
	private var regionAdapter: PromoRegionAdapter? = null
	private var goodsList: MutableList<PromoGoods> = mutableListOf()
	private var selectedGoods: PromoGoods? = null
	
	/**
	 * Number of chosen areas, used as the price multiplier; it stays 1 until the first area click
	 * and becomes 0 if no area is chosen after that.
	 */
	private var orderNum = 1
	/**
	 * Recomputed by updatePriceText as dailyPrice times orderNum; its text becomes the payment
	 * price, and it is null when the selected goods has no goodsPrice.
	 */
	private var totalPrice: Double? = 0.0
	private var dailyPrice: Double? = 0.0
	/**
	 * Replaced by the selected goods' days at submission and used to derive the ad end date.
	 */
	private var days: Int = 1
	private var vipPrice: Double? = 0.0
	
	override fun injectComponent() {
		buildComponent().injectRentProTopActivity(this)
	}
	
	override fun onError(message: String?) {
		showShortToast(message)
	}
	
	override fun getLayoutId(): Int = R.layout.activity_promotion_featured_shop_rent
	
	override fun initImmersionBar() {
		super.initImmersionBar()
		initHeaderImmersionBar()
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
			override fun onClick(v: View?) {
				finish()
			}
		})
		setHeaderTitle("置顶推广")
		val isVip = PreferenceHelper.getInstance().getBoolean("IS_VIP")
		
		// 显示推广信息
		showPromotionInfo()
		mPromoTopGoodsRv.layoutManager = GridLayoutManager(context, 4)
		mPromoTopGoodsRv.isNestedScrollingEnabled = false
		durationAdapter = PromotionDurationAdapter(context)
		mPromoTopGoodsRv.adapter = durationAdapter
		durationAdapter?.setListener(object : PromotionDurationAdapter.OnDurationClickListener {
			// Null items are ignored. updatePriceText overwrites the totalPrice assigned here, so
			// with goodsPrice 30 and two chosen areas the total is 60, whatever vipPrice is.
			override fun onDurationClick(v: View?, position: Int, item: PromoGoods?) {
				if (item != null) {
					selectedGoods = item
					totalPrice = item.vipPrice?.toDouble()
					vipPrice = item.vipPrice?.toDouble()
					dailyPrice = item.goodsPrice?.toDouble()
					updatePriceText()
				}
			}
		})
		// 加载用户信息
		loadUserInfo()
		// 加载商品列表
		loadGoodsList()
	}
	
	@SuppressLint("SetTextI18n")
	private fun updatePriceText() {
		vipPrice?.toDouble()
		// Example: dailyPrice 25.0 and orderNum 3 give totalPrice 75.0; a null dailyPrice makes
		// totalPrice null.
		totalPrice = dailyPrice?.times(orderNum)
		tv_pro_money.text = "${AppUtils.formatNumberOrZero(dailyPrice.toString())}元/日"
		tvTotalPrice.text = "¥${AppUtils.formatNumberOrZero(totalPrice.toString())}"
	}
	
	private fun loadUserInfo() {
		val userInfoFormat = PreferenceHelper.getInstance().getString("USERINFO_FORMAT_JSON", "")
		if (!TextUtils.isEmpty(userInfoFormat)) {
			val userInfo = AppApplication.getGson().fromJson(userInfoFormat, UserInfo::class.java)
		}
	}
	
	private fun loadGoodsList() {
		// Requests the first page of up to 10 goods ordered by the days column with isAsc set to
		// desc, filtered to status 1 and goodsType 3; the reply is handled in onGoodsPageLoaded.
		val page = HashMap<String, Any>()
		page["pageSize"] = 10
		page["pageNum"] = 1
		page["orderByColumn"] = "days"
		page["isAsc"] = "desc"
		
		val info = HashMap<String, Any>()
		info["status"] = 1
		info["goodsType"] = 3
		
		presenter?.loadPromoGoods(page, info)
	}
	
	@SuppressLint("SetTextI18n")
	private fun showPromotionInfo() {
		RegionCache.getRegions()
		
		// Without a PromotionInfo nothing is shown and the area grid gets no adapter, so
		// submitPayment later reports that no area was chosen.
		promotionInfo?.let {
			tv_title.text = promotionInfo?.title
			tv_update_time.text = "更新时间：${promotionInfo?.createdTime}"
			tv_budge.text =
				SpanUtils.highlightText("租金预算：${AppUtils.formatMoneyWithUnit(promotionInfo?.rent)}", "租金预算：", Color.parseColor("#999999"))
			tv_area.text = SpanUtils.highlightText("需求面积：${AppUtils.formatIntegerString(promotionInfo?.area)}", "需求面积：", Color.parseColor("#999999"))
			// seekType 1 shows the joined industry names and the transfer-fee choice; any other
			// value shows the required workstation count and hides the transfer row.
			if (promotionInfo?.seekType == 1) {
				val industryArray = promotionInfo?.industryList
				if (industryArray != null && industryArray.isNotEmpty()) {
					val industryBulider = StringBuilder()
					industryArray.forEach { c ->
						industryBulider.append(c?.suitableOperation)
						industryBulider.append(",")
					}
					// Each name is followed by a comma, so removing the last comma turns "A,B,"
					// into "A,B".
					if (industryBulider.lastIndexOf(",") != -1) {
						industryBulider.deleteCharAt(industryBulider.lastIndexOf(","))
					}
					tv_industry.text =
						SpanUtils.highlightText("经营业态：$industryBulider", "经营业态：", Color.parseColor("#999999"))
				}
				val isTransferFee = promotionInfo?.isTransferFee
				if (isTransferFee != null && isTransferFee == 1) {
					tv_transfer.text = SpanUtils.highlightText("转让费：接受", "转让费：", Color.parseColor("#999999"))
				} else {
					tv_transfer.text = SpanUtils.highlightText("转让费：不接受", "转让费：", Color.parseColor("#999999"))
				}
			} else {
				tv_industry.text =
					SpanUtils.highlightText("所需工位数：${promotionInfo?.workNumber}个", "所需工位数：", Color.parseColor("#999999"))
				// 隐藏字段
				tv_transfer.visibility = View.GONE
			}
			// 榜单区域
			val adArea = ArrayList<PromoAdArea>()
			// Areas are listed in the order city, region, then each county, and each one is added
			// only when found; a city, one region and two counties give four choices.
			val cityInfo = AppUtils.findCityById(promotionInfo?.cityCode, UserSession.getInstance().getOpenedCities())
			val regionInfo = RegionCache.findRegionById(promotionInfo?.regionId)
			
			if (cityInfo != null) {
				adArea.add(PromoAdArea(cityInfo.id.toString(), cityInfo.name))
			}
			if (regionInfo != null) {
				adArea.add(PromoAdArea(regionInfo.id.toString(), regionInfo.name))
			}
			val countyList = promotionInfo?.countyModelList
			if (countyList != null && countyList.isNotEmpty()) {
				val countyStr = StringBuilder()
				countyList.forEach { c ->
					countyStr.append(c.countyName)
					countyStr.append(",")
					adArea.add(PromoAdArea(c.countyId.toString(), c.countyName))
				}
				if (countyStr.lastIndexOf(",") != -1) {
					countyStr.deleteCharAt(countyStr.lastIndexOf(","))
				}
				tv_county_first.text = countyStr.toString()
			}
			
			mPromoRegionRcv.layoutManager = GridLayoutManager(context, 3)
			mPromoRegionRcv.isNestedScrollingEnabled = false
			regionAdapter = PromoRegionAdapter(context)
			mPromoRegionRcv.adapter = regionAdapter
			regionAdapter?.setListener(object : PromoRegionAdapter.OnRegionClickListener {
				// orderNum follows the count of currently chosen areas as the adapter reports it;
				// a null chosen list leaves orderNum unchanged.
				override fun onRegionClick(v: View?, position: Int, item: PromoAdArea?) {
					val selectedRegions = regionAdapter?.getChosenRegions()
					selectedRegions?.let {
						orderNum = it.size
					}
					updatePriceText()
				}
				
			})
			regionAdapter?.setItems(adArea)
		}
	}
	
	private fun submitPayment() {
		// 1.拼凑支付信息
		selectedGoods?.let {
			this.days = it.days
			val payInfo = PromoPayInfo()
			payInfo.goodsId = selectedGoods?.goodsId
			payInfo.payType = 1
			payInfo.price = totalPrice?.toString()
			payInfo.orderNum = orderNum
			payInfo.infoType = 4
			payInfo.infoId = promotionInfo?.id
			payInfo.source = 2
			payInfo.adBeginDate = DateUtils2.formatDate(Date(), "yyyy-MM-dd")
			payInfo.adEndDate = DateUtils2.getDateAfterDays(this.days, "yyyy-MM-dd")
			// cityCodeList collects the ids of all chosen areas, which may be city, region or
			// county ids; the return skips the toast once payment has been opened.
			val selectedRegions = regionAdapter?.getChosenRegions()
			selectedRegions?.let {
				if (it.size > 0) {
					val cityList = ArrayList<String>()
					it.forEach { c ->
						cityList.add(c.id)
					}
					payInfo.cityCodeList = cityList
					RouteNavigator.openPaymentConfirm(publisherFrom, dailyPrice.toString(), payInfo, "promotion_feature")
					return
				}
			}
			showShortToast("请先选择推广区域")
		}
	}
	
	override fun initData2() {
		tv_recommend_pay.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				submitPayment()
			}
		})
	}
	
	@SuppressLint("SetTextI18n")
	override fun onGoodsPageLoaded(resp: PlzResp<PlzPageResp<PromoGoods>>?) {
		// Successful rows are appended to goodsList and the whole list is handed to the duration
		// adapter; an empty result leaves the adapter untouched, and a failure shows the server
		// message.
		if (resp!!.isSuccessful) {
			resp.result?.rows?.let { goodsList.addAll(it) }
			if (goodsList.size > 0) {
				durationAdapter?.setItems(goodsList)
			}
		} else {
			showShortToast(resp.message)
		}
	}
}
