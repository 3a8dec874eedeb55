/*
 * Collects the first page of an office rental listing, restores earlier input from a locally
 * stored PublishOfficeInfo draft, and saves validated input back before routing onward. The
 * private fields hold the draft state. Pickers, popups and a LiveEventBus address observer write
 * into both the fields and their views, while the edit texts are copied into fields only when
 * submitting. initView loads cached regions and the office type dictionary, restores the draft,
 * asks the presenter for regions when none are cached, and subscribes to address results.
 * submitForm checks fields in a fixed order and stops at the first failure with a toast; otherwise
 * it writes every field into the record under "publish_mall_key" and navigates to
 * "/module_release/officeBasicV2".
 */
package com.gardavia.module_release.ui.activity.office

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.db.helper.PublishOfficeInfoHelper
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import app.cache.CfgDataCache
import app.cache.RegionCache
import com.gardavia.module_release.R
import app.promotion.view.RegionListCallback
import app.presenter2.RegionPresenter
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PayMode
import com.gardavia.module_base.bean.release.PublishOfficeInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.AreaHeightPopup
import kotlinx.android.synthetic.main.fragment_office_basic_v1.*

/**
 * 写字楼/写字楼基本信息页
 */
class OfficeBasicV1Activity : BaseReleaseMvpActivity<RegionPresenter>(), RegionListCallback {

    // Region tree shown by the region popup. It is filled from RegionCache in initView or later by
    // onRegionListLoaded, and while it is null the region picker does nothing.
    private var regionList: List<RegionInfo>? = null

    private var typeId = 0//类型ID
    private var typeName: String? = null//类型名称
    // Position of the chosen type within typeOptions. It is passed back to the picker as the
    // initial selection and saved with the draft so the same row is preselected after a restore.
    private var typeOption = 0//类型在数据字典中的索引

    private var monthRent: String? = null//月租金
    private var payment1: String? = null//付款方式1
    private var payment2: String? = null//付款方式2
    private var payModeString: String? = null//付款方式String
    // Picker positions for the two pay modes, fed back to showPayModePicker as its starting
    // selection.
    private var payOption1 = 0//付款方式1下标
    private var payOption2 = 0//付款方式2下标

    // Holds "0" when the picker's "无" entry was chosen, otherwise the selected month count as
    // text; rentFreeOption is the matching picker position.
    private var rentHoliday: String? = null//免租期 月份
    private var rentFreeOption = 0

    private var propertyFee: String? = null//物业费 元

    private var floorHeight: String? = null//层高
    private var area: String? = null//面积

    private var floorNum: String? = null//总楼层
    // Picker position for the total floor count, kept apart from floorNum, which is the selected
    // value parsed as an integer at submit.
    private var floorZOption = 0//总楼层选择下标
    private var rentFloor: String? = null//出租楼层

    // District and optional sub-area from the region popup. leftArea is required both to submit
    // and to open the address search.
    private var leftArea: RegionInfo? = null
    private var rightArea: RegionInfo? = null
    private var address: String? = null//地址
    // Stay 0.0 until a restored draft or an address search result sets them, and are saved as they
    // stand.
    private var lat: Double = 0.0//经纬度
    private var lng: Double = 0.0//经纬度

    private var title: String? = null
    private var suggestionInfo: SuggestionResult.SuggestionInfo? = null
    private var officeName: String? = null

    private var typeOptions: List<CfgData>? = null // 写字楼类型数据字典
    private var selectedType: CfgData? = null // 已选中的写字楼类型

    // Draft loaded in restoreSavedInfo. submitForm updates this same object, or creates one when
    // no draft existed.
    private var publishInfo: PublishOfficeInfo? = null


    /**
     * 判断出租楼层是否大于楼层总高
     * 存在 xx,xx,xx 或 xx的格式
     */
    private fun isFloorExceeding(s: String, integer: Int?): Boolean {
        if (s.contains(",")) {
            val floorArray = s.split(",")
            if (floorArray.isNotEmpty()) {
                for (floor in floorArray) {
                    // Empty pieces, as in "3,", are skipped here; submitForm already rejects them
                    // before calling.
                    if (floor.isEmpty()) {
                        continue
                    }
                    if (floor.toDouble() > integer!!.toDouble()) {
                        return true
                    }
                }
                return false
            }
        } else {
            return s.toDouble() > integer!!.toDouble()
        }
        return false
    }

    override fun injectComponent() {
        buildComponent().injectOfficeBasicV1Activity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_office_basic_v1
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("基本信息")

        // Cached regions are used first; the network request below runs only when this is null or
        // empty.
        regionList = RegionCache.getRegions()
        // The office type dictionary lives under "cfg.bz.office.type", and its child entries
        // become the type picker's options. If it is missing, typeOptions stays null.
        val typeRes: CfgData? = CfgDataCache.findCfgData("cfg.bz.office.type")
        if (typeRes != null) {
            typeOptions = typeRes.cfgData
        }


        /**
         * 从缓存中找到数据，恢复到界面
         */
        restoreSavedInfo()

        // The loaded list comes back through onRegionListLoaded, so the region picker stays
        // inactive until then.
        if (regionList == null || regionList!!.size == 0) {
            requestRegionList()
        }

        observeLocationSearch()
    }

    private fun observeLocationSearch() {
        // A null event is ignored. Otherwise the result's coordinates and address replace the
        // current ones and the address label is updated. The observer is tied to this activity's
        // lifecycle through observe(this, ...).
        val addressSearchInfoObserver = Observer<PoiInfo?> {
            it?.let { poiInfo ->
                lat = poiInfo.location.latitude
                lng = poiInfo.location.longitude
                address = poiInfo.address
                tvAddress.text = poiInfo.address
            }
        }
        LiveEventBus.get("CITY_AREA_SEARCH", PoiInfo::class.java)
            .observe(this@OfficeBasicV1Activity, addressSearchInfoObserver)
    }

    private fun requestRegionList() {
        val map = HashMap<String, String>()
        // The region request is scoped to the current city's ad code; if presenter is null, the
        // safe call skips it.
        map["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(map)
    }

    /**
     * 从缓存中找到数据，恢复到界面
     */
    @SuppressLint("SetTextI18n")
    private fun restoreSavedInfo() {
        // Looks up the draft by the same fixed key that submitForm writes, so input survives
        // leaving and reopening this page. Each value below goes into its field and is shown only
        // when non-empty.
        val info = PublishOfficeInfoHelper.findByCommKey("publish_mall_key")
        this.publishInfo = info
        if (info != null) {
            title = info.title
            if (!title.isNullOrEmpty()) {
                etTitle.setText(title)
            }

            leftArea = info.leftArea
            rightArea = info.rightArea
            if (leftArea != null) {
                if (rightArea != null) {
                    // District and sub-area names are joined with no separator.
                    tvRegion.text = "${leftArea?.name}${rightArea?.name}"
                } else {
                    tvRegion.text = leftArea?.name
                }
            }

            address = info.address
            lat = info.lat
            lng = info.lng
            if (!address.isNullOrEmpty()) {
                tvAddress.text = address
            }

            typeId = info.typeId
            typeName = info.type
            typeOption = info.typeOption
            if (!typeName.isNullOrEmpty()) {
                tvType.text = typeName
            }

            monthRent = info.monthRent
            if (!monthRent.isNullOrEmpty()) {
                etRent.setText(monthRent)
            }

            payment1 = info.payment1
            payment2 = info.payment2
            payModeString = info.payModeString
            payOption1 = info.payOption1
            payOption2 = info.payOption2
            if (!payModeString.isNullOrEmpty()) {
                tvPayMode.text = payModeString
            }

            rentHoliday = info.rent_holiday
            rentFreeOption = info.rentFreeOption
            if (!rentHoliday.isNullOrEmpty()) {
                // "0" is what showRentFreePicker stores for "无", so it is shown back as "无" rather
                // than "0个月".
                if (rentHoliday == "0") {
                    tvRentFreeTerm.text = "无"
                } else {
                    tvRentFreeTerm.text = "$rentHoliday" + "个月"
                }
            }

            propertyFee = info.property_fee
            if (!propertyFee.isNullOrEmpty()) {
                etProperty.setText(propertyFee)
            }

            area = info.area
            floorHeight = info.floorHeight
            // Shown only when both parts exist, for example area "120" and height "3.5" give
            // "120㎡/3.5m".
            if (!area.isNullOrEmpty() && !floorHeight.isNullOrEmpty()) {
                tvAreaHeight.text = "${area}㎡/${floorHeight}m"
            }

            floorNum = info.floorNum
            floorZOption = info.floorZOption
            rentFloor = info.rentFloor
            if (!floorNum.isNullOrEmpty()) {
                tvFloorZ.text = "${floorNum}层"
            }

            if (!rentFloor.isNullOrEmpty()) {
                etFloor.setText(rentFloor)
            }

        }
    }

    /**
     * 校验提交
     *
     * 存储录入的基本信息
     */
    private fun submitForm() {

        // Edit texts are read into fields here, so typed values count only at submit. The address
        // is taken from the label's text, which the observer or the restore step set.
        title = etTitle.text.toString()
        address = tvAddress.text.toString()
        monthRent = etRent.text.toString()
        propertyFee = etProperty.text.toString()
        rentFloor = etFloor.text.toString()

        if (title.isNullOrEmpty()) {
            showShortToast("请输入标题")
            return
        }
        // A title that is all digits or has no Chinese characters is rejected before the length
        // rule.
        if (AppUtils.isAllDigits(title) || !AppUtils.containsChinese(title)) {
            showShortToast("标题必须包含文字")
            return
        }
        // Reached only with a non-empty title; fewer than 5 characters is rejected, so "写字楼出租" (5)
        // passes.
        if (title!!.length < 5) {
            showShortToast("标题长度过短")
            return
        }

        if (leftArea == null) {
            showShortToast("请选择区域")
            return
        }

        if (address.isNullOrEmpty()) {
            showShortToast("请选择详细地址")
            return
        }

        if (typeName == null) {
            showShortToast("请选择写字楼类型")
            return
        }

        if (monthRent.isNullOrEmpty()) {
            showShortToast("请输入月租金")
            return
        }
        if (monthRent!!.toDouble() < 0.01) {
            showShortToast("租金不能低于0.01元")
            return
        }
        // One upper bound shared by the rent and property fee checks.
        val MAX_MONEY = 999999999.toDouble()
        if (monthRent!!.toDouble() > MAX_MONEY) {
            showShortToast("租金不能大于999999999元")
            return
        }

        if (payModeString.isNullOrEmpty()) {
            showShortToast("请选择付款方式")
            return
        }

        if (rentHoliday.isNullOrEmpty()) {
            showShortToast("请选择免租期")
            return
        }

        if (propertyFee.isNullOrEmpty()) {
            showShortToast("请输入物业费")
            return
        }

        // Same range rule as rent, applied to the property fee.
        if (propertyFee!!.toDouble() < 0.01) {
            showShortToast("物业费不能低于0.01元")
            return
        }
        if (propertyFee!!.toDouble() > MAX_MONEY) {
            showShortToast("物业费不能大于999999999元")
            return
        }

        if (area.isNullOrEmpty() || floorHeight.isNullOrEmpty()) {
            showShortToast("请输入面积/层高")
            return
        }

        if (floorNum.isNullOrEmpty()) {
            showShortToast("请选择总楼层")
            return
        }

        if (rentFloor.isNullOrEmpty()) {
            showShortToast("请输入出租楼层")
            return
        }
        // Rejects empty entries such as "3,,5" or "5," before the range check compares each floor
        // with the total.
        if (rentFloor!!.contains(",")) {
            val floorArray = rentFloor!!.split(",")
            for (floor in floorArray) {
                if (floor.isEmpty()) {
                    showShortToast("输入不合法")
                    return
                }
            }
        }
        // floorNum holds the number picker's selection and is parsed with toInt; for example
        // rentFloor "8,20" with floorNum "15" is refused.
        if (isFloorExceeding(rentFloor!!, floorNum?.toInt())) {
            showShortToast("出租楼层不能大于总楼层")
            return
        }

        // Reuses the restored draft so it is updated in place, and creates a new record only when
        // none was found.
        if (this.publishInfo == null) {
            this.publishInfo = PublishOfficeInfo()
        }
        val publishInfo: PublishOfficeInfo = this.publishInfo!!

        if (suggestionInfo != null) {
            val parent = RegionCache.findRegionParentByName(suggestionInfo!!.district)
            leftArea = parent.regionInfo
            rightArea = parent.streetInfo
        }

        publishInfo.commKey = "publish_mall_key"
        // Both values come from the current time in milliseconds, so every save gets fresh ones
        // even when updating a restored draft.
        publishInfo.publisherKey = System.currentTimeMillis().toString()
        publishInfo.id = System.currentTimeMillis()
        publishInfo.title = title
        publishInfo.officeName = officeName
        publishInfo.leftArea = leftArea
        publishInfo.rightArea = rightArea
        publishInfo.address = address
        publishInfo.lat = lat
        publishInfo.lng = lng

        publishInfo.type = typeName
        publishInfo.typeId = typeId
        publishInfo.typeOption = typeOption

        publishInfo.monthRent = monthRent
        publishInfo.payment1 = payment1
        publishInfo.payment2 = payment2
        publishInfo.payModeString = payModeString
        publishInfo.payOption1 = payOption1
        publishInfo.payOption2 = payOption2

        publishInfo.rent_holiday = rentHoliday//免租期
        publishInfo.rentFreeOption = rentFreeOption
        publishInfo.property_fee = propertyFee

        publishInfo.area = area
        publishInfo.floorHeight = floorHeight

        publishInfo.floorNum = floorNum
        publishInfo.floorZOption = floorZOption
        publishInfo.rentFloor = rentFloor

        // The draft is persisted before navigating, so it is stored under the fixed key once the
        // next page opens.
        PublishOfficeInfoHelper.save(publishInfo)

        ARouter.getInstance()
                .build("/module_release/officeBasicV2")
                .navigation()
    }

    override fun initData2() {

        // Each picker click hides the soft keyboard first so the popup is not covered.
        tvRegion.setOnClickListener {
            hideSoftKeyboard()
            showRegionPicker()
        }
        tvAddress.setOnClickListener {
            // The address search needs a region. The sub-area is passed when one was chosen,
            // otherwise the district, and the result returns on the "CITY_AREA_SEARCH" channel
            // observed above.
            if (leftArea == null) {
                showShortToast("请选择区域")
                return@setOnClickListener
            }

            hideSoftKeyboard()
            if (rightArea != null) {
                RouteNavigator.openAddressAreaSearch(1, rightArea)
            } else {
                RouteNavigator.openAddressAreaSearch(1, leftArea)
            }

        }
        tvType.setOnClickListener {
            hideSoftKeyboard()
            showTypePicker()
        }
        tvPayMode.setOnClickListener {
            hideSoftKeyboard()
            showPayModePicker()
        }

        tvRentFreeTerm.setOnClickListener {
            hideSoftKeyboard()
            showRentFreePicker()
        }
        tvAreaHeight.setOnClickListener {
            hideSoftKeyboard()
            showAreaHeightPicker()
        }
        tvFloorZ.setOnClickListener {
            hideSoftKeyboard()
            showFloorZPicker()
        }
        // All validation and saving happen only through this button.
        tvPublish.setOnClickListener {
            submitForm()
        }

        AppUtils.addMoneyInputWatcher(etRent)
        AppUtils.addMoneyInputWatcher(etProperty)
    }

    override fun onRegionListLoaded(regionList: PlzListResp<RegionInfo>?) {
        // A response that is not successful leaves the current list unchanged, and so does a null
        // result. The !! assertion throws if the response itself is null.
        if (!regionList!!.isSuccessful) {
            return
        }
        if (regionList.result != null) {
            this.regionList = regionList.result
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAreaHeightPicker() {
        // The popup opens with the current area and height so they can be edited rather than
        // retyped.
        val dialog = AreaHeightPopup(this, area, floorHeight)
        dialog.setOnConfirmListener(object : AreaHeightPopup.OnAreaHeightConfirmListener {
            override fun onConfirm(area: String, floorHeight: String) {
                this@OfficeBasicV1Activity.area = area//面积
                this@OfficeBasicV1Activity.floorHeight = floorHeight//层高
                tvAreaHeight.text = "${area}㎡/${floorHeight}m"
            }
        })
        dialog.show()
    }

    private fun showTypePicker() {
        // A null selection is ignored. Otherwise the position, name and numeric id are stored
        // together, which keeps typeOption, typeName and typeId consistent for saving and
        // restoring.
        PickerDialogs.showCfgPicker(
                this@OfficeBasicV1Activity,
                typeOptions,
                typeOption,//当前选中的索引
                llOfficeV1Root,
                object : PickerDialogs.OnCfgSelectListener {
                    override fun onCfgSelected(selectOption: CfgData?, option: Int, view: View?) {
                        if (selectOption != null) {
                            typeOption = option //位置索引
                            selectedType = selectOption
                            typeName = selectOption.name
                            typeId = Integer.valueOf(selectOption.id.toInt())
                            tvType.text = selectOption.name
                        }
                    }
                }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showFloorZPicker() {
        // floorZOption keeps the picker position for reopening, and floorNum keeps the chosen text
        // that submitForm later parses as an integer.
        PickerDialogs.showNumberPickerTo100(
                this@OfficeBasicV1Activity,
                floorZOption,//当前选中的索引
                llOfficeV1Root,
                object : PickerDialogs.OnStringSelectListener {
                    override fun onStringSelected(selectOption: String?, option: Int, view: View?) {
                        if (!selectOption.isNullOrEmpty()) {
                            floorZOption = option //位置索引
                            floorNum = selectOption
                            tvFloorZ.text = "${selectOption}层"
                        }
                    }
                }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showPayModePicker() {
        PickerDialogs.showPayModePicker(
                context,
                payOption1,
                payOption2,
                llOfficeV1Root,
                object : PickerDialogs.OnPayModeSelectListener {
                    override fun onPayModeSelected(
                            mode1: PayMode?,
                            mode2: PayMode?,
                            option1: Int,
                            option2: Int,
                            view: View?
                    ) {
                        // A null mode gives the string "null" through toString. The display string
                        // joins the two mode names with no separator.
                        payment1 = mode1?.index.toString()
                        payment2 = mode2?.index.toString()
                        payOption1 = option1
                        payOption2 = option2
                        payModeString = "${mode1?.name}${mode2?.name}"
                        tvPayMode.text = "${mode1?.name}${mode2?.name}"
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    private fun showRegionPicker() {
        // Returns without a popup until regions have come from the cache or from
        // onRegionListLoaded.
        if (regionList == null) {
            return
        }
        PopupHelper.showAreaPopup(
                this@OfficeBasicV1Activity,
                regionList!!,
                object : PopupHelper.AreaSelectListener {
                    override fun onAreaConfirm(
                            view: View?,
                            leftRegion: RegionInfo?,
                            rightRegion: RegionInfo?
                    ) {
                        // Both areas are replaced together, so a sub-area from an earlier choice
                        // never stays paired with a new district.
                        leftArea = leftRegion
                        rightArea = rightRegion
                        if (leftArea != null) {
                            if (rightArea != null) {
                                tvRegion.text = "${leftArea?.name}${rightArea?.name}"
                            } else {
                                tvRegion.text = leftArea?.name
                            }
                        }
                    }
                }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showRentFreePicker() {
        PickerDialogs.showNumberPickerTo36(
                context,
                llOfficeV1Root,
                rentFreeOption,
                object : PickerDialogs.OnStringSelectListener {
                    override fun onStringSelected(selectOption: String?, option: Int, view: View?) {
                        if (!selectOption.isNullOrEmpty()) {
                            rentFreeOption = option
                            // "无" is stored as "0" so submitForm's non-empty check passes. Any
                            // other value is kept as the month count and shown with "个月".
                            if (selectOption == "无") {
                                rentHoliday = "0"
                                tvRentFreeTerm.text = selectOption
                            } else {
                                rentHoliday = selectOption
                                tvRentFreeTerm.text = "${selectOption}个月"
                            }
                        }
                    }
                }
        )
    }
}
