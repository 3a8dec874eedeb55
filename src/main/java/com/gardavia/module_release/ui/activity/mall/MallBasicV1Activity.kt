/*
 * Collects the basic details of a mall listing on one screen, checks them, stores them as a local
 * draft, and then routes to the next step. initView restores the saved draft into the fields and
 * views, takes regions from RegionCache, and asks RegionPresenter for them only when the cache is
 * empty. Picker, popup and location-search callbacks write their choices into the private fields
 * and labels, while the text inputs are read only when publish runs. publish runs ordered checks
 * that stop at the first failure with a toast, then copies every field into PublishMallInfo, saves
 * it under a fixed key and navigates to "/module_release/mallBasicV2".
 */
package com.gardavia.module_release.ui.activity.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.RegionCache
import app.db.helper.PublishMallInfoHelper
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import com.app.release.R
import app.promotion.view.RegionListCallback
import app.presenter2.RegionPresenter
import com.baidu.mapapi.search.core.PoiInfo
import com.coorchice.library.SuperTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.release.PublishMallInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.AreaFloorPopup

/**
 * Implements RegionListCallback so the presenter can hand its region list back through
 * onRegionListLoaded.
 */
class MallBasicV1Activity : BaseReleaseMvpActivity<RegionPresenter?>(), RegionListCallback {
    private var childArea: RegionInfo? = null
    private var rentMonth: String? = null
    private var rentMonthTo: String? = null
    private var subsidy: String? = null
    private var area: String? = null
    private var investmentArea: String? = null
    private var floorTotal: String? = null
    private var attractFloor: String? = null
    private var waterRate: String? = null
    private var electricCharge: String? = null
    private var gasFee: String? = null
    /**
     * Starts from RegionCache and is replaced by onRegionListLoaded; while it is null, the region
     * picker shows nothing.
     */
    private var regionList: List<RegionInfo>? = null

    /**
     * Draft record found under "publish_mall_key"; publish reuses and overwrites it, so every save
     * goes to the same key.
     */
    private var publishInfo: PublishMallInfo? = null

    // 缓存状态字符串和索引
    private var stateStr: String? = null
    private var stateOption = 0

    // 缓存免租期字符串和索引
    private var rentFree: String? = null
    private var rentFreeOption = 0

    private var title: String? = null

    // 缓存地址数据
    private var latitude = 0.0
    private var longitude = 0.0
    private var address: String? = null

    private var leftArea: RegionInfo? = null

    /**
     * Numeric leasing state: 1 for the first status option, 2 for the second, defaulting to 1; it
     * is saved together with stateStr and stateOption.
     */
    private var state = 1

    override fun injectComponent() {
        buildComponent().injectMallBasicV1Activity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pub_mall_basic_v2_1
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("基本信息")
        // The cached list is used first, and a network load happens only when the cache is null or
        // empty.
        regionList = RegionCache.getRegions()
        // Runs after the layout is set, because it fills views through findViewById.
        restoreDraft()
        if (regionList == null || regionList?.size == 0) {
            loadRegions()
        }
        observeLocationSearch()
    }

    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        // Only a successful response with a non-null result replaces regionList; otherwise the
        // previously cached list stays.
        if (resp?.isSuccessful!!) {
            if (null != resp.result) {
                regionList = resp.result
            }
        }
    }

    private fun observeLocationSearch() {
        // Each PoiInfo posted under "CITY_AREA_SEARCH" overwrites latitude, longitude and address
        // and shows the place name; the observer is bound to this activity's lifecycle.
        LiveEventBus.get("CITY_AREA_SEARCH", PoiInfo::class.java)
                .observe(this, Observer { poiInfo: PoiInfo? ->
                    if (poiInfo != null) {
                        latitude = poiInfo.location.latitude
                        longitude = poiInfo.location.longitude
                        address = poiInfo.name
                        val tvAddress = findViewById<TextView>(R.id.tvAddress)
                        tvAddress.text = poiInfo.name
                    }
                })
    }

    private fun loadRegions() {
        val params: HashMap<String, String> = HashMap()
        // The city code keys the region request, and the reply arrives asynchronously in
        // onRegionListLoaded.
        params["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(params)
    }

    @SuppressLint("SetTextI18n")
    private fun restoreDraft() {
        // 读取本地缓存
        publishInfo = PublishMallInfoHelper.findByCommKey("publish_mall_key")
        if (publishInfo != null) {
            // 恢复标题
            title = publishInfo?.title
            if (!TextUtils.isEmpty(title)) {
                val etTitle = findViewById<EditText>(R.id.etTitle)
                etTitle.setText(title)
            }

            // 区域
            leftArea = publishInfo?.leftArea
            childArea = publishInfo?.childArea
            if (leftArea != null) {
                if (childArea != null) {
                    // 子区域不为空，显示上级区域+子区域
                    val tvRegion = findViewById<TextView>(R.id.tvRegion)
                    // The two names are joined with no separator, so "East" and "Park" show as
                    // "EastPark".
                    tvRegion.text = leftArea?.name.toString() + "" + childArea?.name
                } else {
                    // 子区域为空，只显示上级区域
                    val tvRegion = findViewById<TextView>(R.id.tvRegion)
                    tvRegion.text = leftArea?.name
                }
            }

            // 数据回显
            address = publishInfo?.address
            // publish stored the address with a region prefix, which is stripped here to recover
            // the typed address; for example, "East-Park-Road 1" becomes "Road 1". The prefix
            // depends on the leftArea and childArea restored just above, so this must come after
            // them.
            val prefix = regionPrefix()
            if (prefix != null) {
                address = address?.removePrefix(prefix)
            }
            if (null != publishInfo) {
                // Restoring the coordinates lets a later publish without a new location search
                // keep the old position.
                latitude = publishInfo!!.lat
            }
            if (null != publishInfo) {
                longitude = publishInfo!!.lng
            }
            if (!TextUtils.isEmpty(address)) {
                val tvAddress = findViewById<TextView>(R.id.tvAddress)
                tvAddress.text = publishInfo?.address
            }

            // 缓存状态字符串和索引
            state = publishInfo?.state!!
            stateStr = publishInfo?.stateStr
            stateOption = publishInfo?.stateOption!!
            if (!TextUtils.isEmpty(stateStr)) {
                val tvOpen = findViewById<TextView>(R.id.tvOpen)
                tvOpen.text = stateStr
            }

            // 商场面积/楼层
            area = publishInfo?.area
            floorTotal = publishInfo?.floorTotal
            if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(floorTotal)) {
                val tvAreaFloor = findViewById<TextView>(R.id.tvAreaFloor)
                // Shown only when both values exist; for example, area "500" and floorTotal "3"
                // display as "500㎡/3层".
                tvAreaFloor.text = area + "㎡/" + floorTotal + "层"
            }
            // 商场招商面积
            investmentArea = publishInfo?.investment_area
            if (!TextUtils.isEmpty(investmentArea)) {
                val etArea = findViewById<EditText>(R.id.etArea)
                etArea.setText(investmentArea)
            }
            // 商场招商楼层
            attractFloor = publishInfo?.attract_floor
            if (!TextUtils.isEmpty(attractFloor)) {
                val etFloor = findViewById<EditText>(R.id.etFloor)
                etFloor.setText(attractFloor)
            }
            // 商场免租期回显
            rentFree = publishInfo?.rent_free
            rentFreeOption = publishInfo?.rentFreeOption!!
            if (!TextUtils.isEmpty(rentFree)) {
                // The rent-free picker stores "0" for "无", so a value starting with "0" shows "无";
                // any other value such as "3" shows "3个月".
                if (rentFree!!.startsWith("0")) {
                    val tvRentFreeTerm = findViewById<TextView>(R.id.tvRentFreeTerm)
                    tvRentFreeTerm.text = "无"
                } else {
                    val tvRentFreeTerm = findViewById<TextView>(R.id.tvRentFreeTerm)
                    tvRentFreeTerm.text = "$rentFree" + "个月"
                }
            }
            // 月租金最低价格
            rentMonth = publishInfo?.rentMonth
            if (!TextUtils.isEmpty(rentMonth)) {
                val etRent = findViewById<EditText>(R.id.et_rent)
                etRent.setText(rentMonth)
            }
            // 月租金最高价格
            rentMonthTo = publishInfo?.rentMonthTo
            if (!TextUtils.isEmpty(rentMonthTo)) {
                val etRentTo = findViewById<EditText>(R.id.et_rent_to)
                etRentTo.setText(rentMonthTo)
            }
            // 装修补助
            subsidy = publishInfo?.subsidy
            if (!TextUtils.isEmpty(subsidy)) {
                val etRenovationMoney = findViewById<EditText>(R.id.etRenovationMoney)
                etRenovationMoney.setText(subsidy)
            }
            // 水价
            waterRate = publishInfo?.waterRate
            if (!TextUtils.isEmpty(waterRate)) {
                val etWaterPrice = findViewById<EditText>(R.id.etWaterPrice)
                etWaterPrice.setText(waterRate)
            }
            // 电价
            electricCharge = publishInfo?.electric_charge
            if (!TextUtils.isEmpty(electricCharge)) {
                val etPowerPrice = findViewById<EditText>(R.id.etPowerPrice)
                etPowerPrice.setText(electricCharge)
            }
            // 气价
            gasFee = publishInfo?.gas_fee
            if (!TextUtils.isEmpty(gasFee)) {
                val etGasPrice = findViewById<EditText>(R.id.etGasPrice)
                etGasPrice.setText(gasFee)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun publish() {
        // Repeated fast taps are dropped so that a single publish runs.
        if (ViewUtils.isFastClick()) {
            return
        }
        // Every text input is copied into its field first, so the checks and the saved draft use
        // the current text. Picker-driven values such as region, address, state, area/floor and
        // rent-free were already set by their callbacks.
        val etTitle = findViewById<EditText>(R.id.etTitle)
        title = etTitle.text.toString()
        val etArea = findViewById<EditText>(R.id.etArea)
        investmentArea = etArea.text.toString()
        val etFloor = findViewById<EditText>(R.id.etFloor)
        attractFloor = etFloor.text.toString()
        val et_rent = findViewById<EditText>(R.id.et_rent)
        rentMonth = et_rent.text.toString()
        val et_rent_to = findViewById<EditText>(R.id.et_rent_to)
        rentMonthTo = et_rent_to.text.toString()
        val etRenovationMoney = findViewById<EditText>(R.id.etRenovationMoney)
        subsidy = etRenovationMoney.text.toString()
        val etWaterPrice = findViewById<EditText>(R.id.etWaterPrice)
        waterRate = etWaterPrice.text.toString()
        val etPowerPrice = findViewById<EditText>(R.id.etPowerPrice)
        electricCharge = etPowerPrice.text.toString()
        val etGasPrice = findViewById<EditText>(R.id.etGasPrice)
        gasFee = etGasPrice.text.toString()
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }
        // 禁止标题全数字或无中文
        if (AppUtils.isAllDigits(title) || !AppUtils.containsChinese(title)) {
            showShortToast("标题必须包含文字")
            return
        }

        var length = title?.length
        // Titles of fewer than 5 characters are rejected.
        if (length!! < 5) {
            showShortToast("标题长度过短")
            return
        }
        if (leftArea == null) {
            showShortToast("请选择区域")
            return
        }
        if (TextUtils.isEmpty(address)) {
            showShortToast("请选择地址")
            return
        }
        if (TextUtils.isEmpty(stateStr)) {
            showShortToast("请选择招商状态")
            return
        }

        // 商场总面积
        if (TextUtils.isEmpty(area) || TextUtils.isEmpty(floorTotal)) {
            showShortToast("请输入商场总面积/商场总楼层")
            return
        }
        // 商户招商面积
        if (TextUtils.isEmpty(investmentArea)) {
            showShortToast("请输入招商面积")
            return
        }
        // 商户招商面积大于商场总面积
        if (investmentArea!!.toDouble() > area!!.toDouble()) {
            showShortToast("招商面积不能大于商场总面积")
            return
        }
        // 商户招商面积最小0.01
        if (investmentArea!!.toDouble() < 0.01) {
            showShortToast("招商面积不能小于0.01㎡")
            return
        }
        // 招商面积
        if (investmentArea!!.toDouble() > 999999999) {
            showShortToast("招商面积不能大于999999999㎡")
            return
        }
        // 商户招商楼层不能为空
        if (TextUtils.isEmpty(attractFloor)) {
            showShortToast("请输入招商楼层")
            return
        }

        // 商户招商楼层格式错误
        if (attractFloor!!.contains(",")) {
            val floorArray = attractFloor!!.split(",").toTypedArray()
            for (item in floorArray) {
                if (TextUtils.isEmpty(item)) {
                    showShortToast("输入不合法")
                    return
                }
            }
        }

        // 招商楼层不能大于商场总楼层
        if (isAboveLimit(attractFloor!!, floorTotal)) {
            showShortToast("招商楼层不能大于商场总楼层")
            return
        }
        // 判断免租期不能为空
        if (TextUtils.isEmpty(rentFree)) {
            showShortToast("请选择免租期")
            return
        }
        // 月租金最低
        if (TextUtils.isEmpty(rentMonth)) {
            showShortToast("请输入月租金最低价格")
            return
        }

        // 月租金最高
        if (TextUtils.isEmpty(rentMonthTo)) {
            showShortToast("请输入月租金最高价格")
            return
        }

        // 判断租金大小
        if (rentMonth!!.toDouble() < 0.01
                || rentMonthTo!!.toDouble() < 0.01
        ) {
            showShortToast("月租金不能小于0.01元")
            return
        }
        if (rentMonth!!.toDouble() > 999999999
                || rentMonthTo!!.toDouble() > 999999999
        ) {
            showShortToast("月租金不能大于999999999元")
            return
        }
        if (rentMonth!!.toDouble() > rentMonthTo!!.toDouble()) {
            showShortToast("月租金最低价格不能高于最高价格")
            return
        }

        // 装修补助
        if (!TextUtils.isEmpty(subsidy)) {
            // 最小
            if (subsidy!!.toDouble() < 0.01) {
                showShortToast("装修补助不能小于0.01元")
                return
            }
            // 最大
            if (subsidy!!.toDouble() > 999999999) {
                showShortToast("装修补助不能大于999999999元")
                return
            }
        }
        // 水价
        if (!TextUtils.isEmpty(waterRate)) {
            // 最小
            if (waterRate!!.toDouble() < 0.01) {
                showShortToast("水费不能小于0.01元")
                return
            }
            // 最大
            if (waterRate!!.toDouble() > 999999999) {
                showShortToast("水费不能大于999999999元")
                return
            }
        }
        // 电价
        if (!TextUtils.isEmpty(electricCharge)) {
            // 最小
            if (electricCharge!!.toDouble() < 0.01) {
                showShortToast("电费不能小于0.01元")
                return
            }
            // 最大
            if (electricCharge!!.toDouble() > 999999999) {
                showShortToast("电费不能大于999999999元")
                return
            }
        }
        // 气价 非必填 限制在0.01—999999999
        if (!TextUtils.isEmpty(gasFee)) {
            // 最小
            if (gasFee!!.toDouble() < 0.01) {
                showShortToast("气费不能小于0.01元")
                return
            }
            // 最大
            if (gasFee!!.toDouble() > 999999999) {
                showShortToast("气费不能大于999999999元")
                return
            }
        }
        // With no restored draft, a fresh record is created before the fields are copied in.
        if (null == publishInfo) {
            publishInfo = PublishMallInfo()
        }
        // 自定义编号, 存本地用
        publishInfo?.commKey = "publish_mall_key"
        publishInfo?.publisherKey = System.currentTimeMillis().toString()
        publishInfo?.id = System.currentTimeMillis()
        publishInfo?.title = title
        publishInfo?.leftArea = leftArea
        publishInfo?.childArea = childArea
        // regionId takes the most specific region selected: the child if one is set, otherwise the
        // parent.
        if (null != childArea) {
            publishInfo?.regionId = childArea?.id.toString()
        } else {
            publishInfo?.regionId = leftArea?.id.toString()
        }
        publishInfo?.lat = latitude
        publishInfo?.lng = longitude
        // The address is stored with region names joined by "-"; for example, "East", "Park" and
        // "Road 1" give "East-Park-Road 1", and without a child region "East-Road 1". regionPrefix
        // undoes exactly this on restore.
        var fullAddress: String? = null
        if (null != leftArea) {
            if (null != childArea) {
                fullAddress = StringBuilder()
                        .append(leftArea?.name)
                        .append("-")
                        .append(childArea?.name ?: null)
                        .append("-")
                        .append(address)
                        .toString()
            } else {
                fullAddress = StringBuilder()
                        .append(leftArea?.name)
                        .append("-")
                        .append(address)
                        .toString()
            }
        } else {
            fullAddress = address
        }
        publishInfo?.address = fullAddress
        publishInfo?.state = state
        publishInfo?.stateStr = stateStr
        publishInfo?.stateOption = stateOption
        publishInfo?.area = area
        publishInfo?.floorTotal = floorTotal
        publishInfo?.investment_area = investmentArea
        publishInfo?.attract_floor = attractFloor
        publishInfo?.rent_free = rentFree
        publishInfo?.rentFreeOption = rentFreeOption
        publishInfo?.rentMonth = rentMonth
        publishInfo?.rentMonthTo = rentMonthTo
        publishInfo?.subsidy = subsidy
        publishInfo?.waterRate = waterRate
        publishInfo?.electric_charge = electricCharge
        publishInfo?.gas_fee=gasFee
        // 保存本地
        PublishMallInfoHelper.save(publishInfo)
        ARouter.getInstance().build("/module_release/mallBasicV2").navigation()
    }

    // Region prefix that publish() puts before the address, or null when no region is set.
    private fun regionPrefix(): String? = when {
        leftArea == null -> null
        childArea != null -> leftArea?.name + "-" + childArea?.name + "-"
        else -> leftArea?.name + "-"
    }

    // 输入值(可用逗号分隔多个)中是否有大于上限的值
    private fun isAboveLimit(inputValue: String, limitValue: String?): Boolean {
        if (inputValue.contains(",")) {
            val floorArray = inputValue.split(",").toTypedArray()
            if (floorArray != null && floorArray.size > 0) {
                for (item in floorArray) {
                    if (TextUtils.isEmpty(item)) {
                        continue
                    }
                    if (item.toDouble() > limitValue!!.toDouble()) {
                        return true
                    }
                }
            } else {
                return false
            }
        } else {
            return inputValue.toDouble() > limitValue!!.toDouble()
        }
        return false
    }

    // 填写面积总楼层
    @SuppressLint("SetTextI18n")
    private fun showAreaFloorDialog() {
        // The popup opens prefilled with the current area and floor count; on confirm, it writes
        // both fields and updates the label.
        val dlg = AreaFloorPopup(this, area, floorTotal)
        dlg.setOnConfirmListener(object : AreaFloorPopup.OnAreaFloorConfirmListener {
            override fun onConfirm(area: String?, floorTotal: String?) {
                this@MallBasicV1Activity.area = area
                this@MallBasicV1Activity.floorTotal = floorTotal
                val tvAreaFloor = findViewById<TextView>(R.id.tvAreaFloor)
                tvAreaFloor.text = "$area㎡/${floorTotal}层"
            }
        })
        dlg.show()
    }

    // 区域选择
    @SuppressLint("SetTextI18n")
    private fun showRegionPicker() {
        // Nothing opens while regionList is null, that is, before the cache or the presenter has
        // supplied regions.
        regionList?.let {
            PopupHelper.showAreaPopup(this, it, object : PopupHelper.AreaSelectListener {
                override fun onAreaConfirm(view: View?, leftArea: RegionInfo?, childArea: RegionInfo?) {
                    this@MallBasicV1Activity.leftArea = leftArea
                    this@MallBasicV1Activity.childArea = childArea
                    if (this@MallBasicV1Activity.leftArea != null) {
                        if (this@MallBasicV1Activity.childArea != null) {
                            val tvRegion = findViewById<TextView>(R.id.tvRegion)
                            tvRegion.text = this@MallBasicV1Activity.leftArea?.name.toString() + "" + this@MallBasicV1Activity.childArea?.name
                        } else {
                            val tvRegion = findViewById<TextView>(R.id.tvRegion)
                            tvRegion.text = this@MallBasicV1Activity.leftArea?.name
                        }
                    }
                }
            })
        }
    }

    // 招商状态选择
    private fun showStatusPicker() {
        val items: MutableList<String> = java.util.ArrayList()
        items.add("在招")
        items.add("预招")
        val llMallRoot = findViewById<LinearLayout>(R.id.llMallRoot)
        PickerDialogs.showStringListPicker(this, llMallRoot, items, stateOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(item: String?, optionIndex: Int, view: View?) {
                this@MallBasicV1Activity.stateStr = item
                this@MallBasicV1Activity.stateOption = optionIndex
                // Option 0 ("在招") maps to state 1, and option 1 ("预招") maps to state 2; the index
                // is kept so the picker reopens at the same choice.
                state = if (optionIndex == 0) 1 else 2
                val tvOpen = findViewById<TextView>(R.id.tvOpen)
                tvOpen.text = item
            }
        })

    }

    // 免租期选择
    @SuppressLint("SetTextI18n")
    private fun showRentFreePicker() {
        val context = context
        val llMallRoot = findViewById<LinearLayout>(R.id.llMallRoot)
        // rentFreeOption is passed as the picker's starting selection. "无" is stored as rentFree
        // "0", which restoreDraft turns back into "无".
        PickerDialogs.showNumberPickerTo36(context, llMallRoot, rentFreeOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(item: String?, optionIndex: Int, view: View?) {
                if (!TextUtils.isEmpty(item)) {
                    this@MallBasicV1Activity.rentFreeOption = optionIndex
                    if ("无" == item) {
                        this@MallBasicV1Activity.rentFree = "0"
                        val tvRentFreeTerm = findViewById<TextView>(R.id.tvRentFreeTerm)
                        tvRentFreeTerm.text = item
                    } else {
                        this@MallBasicV1Activity.rentFree = item
                        val tvRentFreeTerm = findViewById<TextView>(R.id.tvRentFreeTerm)
                        tvRentFreeTerm.text = "$item" + "个月"
                    }
                }
            }
        })
    }

    override fun initData2() {
        // Each picker-opening click hides the soft keyboard first, so the popup is not covered by
        // it.
        findViewById<TextView>(R.id.tvRegion).setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            showRegionPicker()
        })
        findViewById<TextView>(R.id.tvAddress).setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            // The address search is scoped to the most specific selected region, and its result
            // comes back through the "CITY_AREA_SEARCH" observer.
            if (childArea != null) {
                RouteNavigator.openAddressAreaSearch(0, childArea)
            } else {
                RouteNavigator.openAddressAreaSearch(0, leftArea)
            }
        })
        findViewById<TextView>(R.id.tvOpen).setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            showStatusPicker()
        })
        findViewById<TextView>(R.id.tvAreaFloor).setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            showAreaFloorDialog()
        })
        findViewById<TextView>(R.id.tvRentFreeTerm).setOnClickListener(View.OnClickListener {
            hideSoftKeyboard()
            showRentFreePicker()
        })
        findViewById<SuperTextView>(R.id.tvPublish).setOnClickListener(View.OnClickListener {
            publish()
        })

        // 给金额类输入框添加输入限制
        val etArea = findViewById<EditText>(R.id.etArea)
        AppUtils.addMoneyInputWatcher(etArea)
        val rentStart:EditText=findViewById(R.id.et_rent) //月租金最低价格
        AppUtils.addMoneyInputWatcher(rentStart)
        val rentEnd:EditText=findViewById(R.id.et_rent_to) //月租金最高价格
        AppUtils.addMoneyInputWatcher(rentEnd)
        val rentGuide:EditText=findViewById(R.id.etRenovationMoney)//装修补助
        AppUtils.addMoneyInputWatcher(rentGuide)
        val waterFee:EditText=findViewById(R.id.etWaterPrice)//水价
        AppUtils.addMoneyInputWatcher(waterFee)
        val powerFee:EditText=findViewById(R.id.etPowerPrice)//电价
        AppUtils.addMoneyInputWatcher(powerFee)
        val gasFee:EditText=findViewById(R.id.etGasPrice)//气价
        AppUtils.addMoneyInputWatcher(gasFee)
    }
}
