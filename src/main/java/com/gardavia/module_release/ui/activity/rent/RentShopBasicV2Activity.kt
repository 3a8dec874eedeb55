/*
 * Runs a form for publishing a request to rent a shop, or for editing one that already exists.
 * initView loads option lists from the config and region caches, fetches regions from the network
 * only when the cache has none, and asks the presenter for the saved record in edit mode and for
 * the user's publish quota. Presenter replies arrive through the RentSeekPublishCallback methods.
 * Picker dialogs store each choice in a field and show it in a label. submit reads the EditTexts,
 * checks the fields in a fixed order, builds one parameter map and sends it as an update or a new
 * publish, where a new publish first needs enough free quota. Event-bus messages clear the form or
 * reload the record.
 */
package com.gardavia.module_release.ui.activity.rent

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.core.release.R
import app.promotion.view.RentSeekPublishCallback
import app.presenter2.RentSeekPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.UserUnPubInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PubCounty
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.bean.v2.RentSeekInfo
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog
import com.gardavia.module_base.widget.dialog.PublishNoticeDialog
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.PopupDialogs
import kotlinx.android.synthetic.main.activity_pub_rent_seek_shop_basic_v2.*

/**
 * 发布求租 — 基本信息页（版本 2）
 * - 支持新建和编辑（通过 fromSource 区分）
 * - 编辑模式自动填充数据，提交走 submitUpdate 接口
 * - 含套餐余额检查、套餐购买引导
 */
class RentShopBasicV2Activity : BaseReleaseMvpActivity<RentSeekPresenter>(), RentSeekPublishCallback {

    // Set from etTitle only inside submit, or by fillForm. Together with countyNames it decides
    // hasUnsavedInput.
    private var title: String? = null
    // Region names joined with commas by setSelectedRegions. Validation only checks that it is
    // non-empty.
    private var countyNames: String? = null
    private var area: String? = null
    private var rentMonth: String? = null
    private var leaseTerm: String? = null
    private var floor: String? = null
    // Industry options handed to the industry popup. The user's picks are kept separately in
    // suitableList.
    private var industryList: MutableList<CfgData>? = null
    private var suitableList: MutableList<CfgData>? = null
    // Rebuilt from suitableList on each submit and sent as "suitables".
    private var suitableIds = mutableListOf<Int>()
    // Matching options for the matching popup. The picks go to hardwareMatchList and their ids to
    // matchingIds.
    private var matchingList: MutableList<CfgData>? = null
    private var hardwareMatchList: MutableList<CfgData>? = null
    private var matchingIds = mutableListOf<Int>()
    private var transferFeeText: String? = null
    private var transferFeeCode: String? = null
    // 1 for "是", 2 for "否", 3 for "面议", as set by the picker. fillForm shows "面议" for any value
    // other than 1 or 2.
    private var transferFee: Int = 0
    private var content: String? = null
    private var contactName: String? = null
    // 1 for manRadio and 2 for womanRadio, matching the radioGroup listener and fillForm.
    private var contactSex: Int = 1
    private var contactPhone: String? = null
    // Both quota values start at 0. Until onUnPublishedLoaded arrives, the check 0 - 0 <= 0 sends
    // a new publish to the meal dialog.
    private var unPubInfoCnt: Int? = 0
    private var freePublishNum: Int? = 0
    // Options for the region popup, first taken from RegionCache and replaced by
    // onRegionListLoaded.
    private var regionList: MutableList<RegionInfo>? = null
    // Regions currently chosen; submit turns each one into a PubCounty.
    private var selectedRegions: MutableList<RegionInfo>? = null
    // Injected by ARouter. A value starting with "EDIT" switches the screen to edit mode.
    @JvmField @Autowired(name = "FROM") var fromSource: String? = null
    // Sent as "seekRentId" when loading the record and as "id" when updating it.
    @JvmField @Autowired(name = "PUBLISH_ID") var publishId: String? = null

    override fun injectComponent() { buildComponent().injectRentShopBasicV2Activity(this) }
    override fun getLayoutId(): Int = R.layout.activity_pub_rent_seek_shop_basic_v2

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    // The back icon asks for confirmation only when hasUnsavedInput is true; otherwise it drops
    // the config list references and closes.
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) {
            if (hasUnsavedInput()) showExitConfirmDialog()
            else {
                clearConfigLists()
                finish()
            }
        }
        setHeaderTitle("发布信息")
        // Runs before the region check because it assigns regionList from RegionCache, so the
        // network request goes out only when the cache is empty.
        loadConfigData()
        if (regionList == null || regionList!!.size == 0) {
            requestRegions()
        }
        loadSeekDetail()
        registerObservers()
        requestUserUnPubInfo()
    }

    // Each picker closes the soft keyboard before it opens. Area and budget get AppUtils' money
    // input watcher.
    override fun initData2() {
        tvCountyFirst.setOnClickListener {
            hideSoftKeyboard()
            showRegionDialog()
        }
        tvLeasYear.setOnClickListener {
            hideSoftKeyboard()
            showLeaseYearDialog()
        }
        tvIndustry.setOnClickListener {
            hideSoftKeyboard()
            showIndustryDialog()
        }
        tvIsTransferFee.setOnClickListener {
            hideSoftKeyboard()
            showTransferFeeDialog()
        }
        tvMatching.setOnClickListener {
            hideSoftKeyboard()
            showMatchingDialog()
        }
        // A checked id other than the two radios leaves contactSex unchanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.manRadio) contactSex = 1
            else if (checkedId == R.id.womanRadio) contactSex = 2
        }
        tvPublish.setOnClickListener { submit() }
        AppUtils.addMoneyInputWatcher(etArea)
        AppUtils.addMoneyInputWatcher(etBudget)
    }

    // Drops the references to both config lists before the screen closes (the lists are the cache's own, which the other forms read).
    private fun clearConfigLists() {
        industryList = null
        matchingList = null
    }

    // observe(this) binds both subscriptions to this activity's lifecycle. Message payloads are
    // ignored; only the arrival matters.
    private fun registerObservers() {
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java).observe(this, Observer { value -> clearForm() })
        LiveEventBus.get("RENT_SEEK_EDIT", String::class.java).observe(this, Observer { value -> loadSeekDetail() })
    }

    // Does nothing unless fromSource starts with "EDIT". The reply arrives in onRentSeekLoaded.
    private fun loadSeekDetail() {
        fromSource?.let { source ->
            if (source.startsWith("EDIT")) {
                val options = HashMap<String, Any?>()
                publishId?.let { options["seekRentId"] = it }
                val filters = HashMap<String, Any?>()
                // The casts to HashMap<String, Any> are unchecked; generic types are erased, so
                // nothing is checked at runtime.
                presenter?.loadRentSeek((options as HashMap<String, Any>), (filters as HashMap<String, Any>))
            }
        }
    }

    // Asks for the counties of the current city code. The result replaces regionList in
    // onRegionListLoaded.
    private fun requestRegions() {
        val filters = HashMap<String, String>()
        filters["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(filters)
    }

    // Sends an empty map; onUnPublishedLoaded stores the two quota counts used by submit.
    private fun requestUserUnPubInfo() {
        val options = HashMap<String, Any?>()
        presenter?.loadUserUnpublished((options as HashMap<String, Any>))
    }

    // Because submit copies etTitle into title before validating, any tap on publish makes this
    // true, even with an empty title.
    private fun hasUnsavedInput(): Boolean = title != null || countyNames != null

    // The fast-click guard drops repeated taps. All EditText values are copied into fields first,
    // and then each check shows a toast and returns on the first failure.
    private fun submit() {
        if (ViewUtils.isFastClick()) return
        title = etTitle.text.toString()
        area = etArea.text.toString()
        rentMonth = etBudget.text.toString()
        floor = etFloor.text.toString()
        content = etDesc.text.toString()
        contactName = etContactsName.text.toString()
        contactPhone = etContactsPhone.text.toString()

        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }
        // Rejects a title made only of digits or one without Chinese text.
        if (AppUtils.isAllDigits(title!!) || !AppUtils.containsChinese(title!!)) {
            showShortToast("标题必须包含文字")
            return
        }
        // A title of four characters such as "求租商铺" fails here; five or more pass.
        if (title!!.length < 5) {
            showShortToast("标题长度过短")
            return
        }
        if (TextUtils.isEmpty(countyNames)) {
            showShortToast("请选择优选区域")
            return
        }
        if (TextUtils.isEmpty(area)) {
            showShortToast("请输入面积")
            return
        }
        // Area must lie between 0.01 and 999999999 inclusive. For example, "0.005" is rejected and
        // "0.01" passes.
        if (area!!.toDouble() < 0.01) {
            showShortToast("面积不能小于0.01㎡")
            return
        }
        if (area!!.toDouble() > 999999999) {
            showShortToast("面积不能大于999999999㎡")
            return
        }
        if (TextUtils.isEmpty(rentMonth)) {
            showShortToast("请输入租金预算")
            return
        }
        if (rentMonth!!.toDouble() < 0.01) {
            showShortToast("租金预算不能小于0.01元")
            return
        }
        if (rentMonth!!.toDouble() > 999999999) {
            showShortToast("租金预算不能大于999999999元")
            return
        }
        // leaseTerm has no EditText; it is set only by the lease-year picker or by fillForm.
        if (TextUtils.isEmpty(leaseTerm)) {
            showShortToast("请选择租约年限")
            return
        }
        if (TextUtils.isEmpty(floor)) {
            showShortToast("请输入意向楼层")
            return
        }
        // Kotlin's split keeps empty pieces, so "1,,3" gives ["1", "", "3"] and "1,3," ends with
        // "". Both are rejected, while "1,3" passes.
        if (floor!!.contains(",")) {
            val floors = floor!!.split(",")
            for (part in floors) {
                if (TextUtils.isEmpty(part)) {
                    showShortToast("输入不合法")
                    return
                }
            }
        }
        // At least one industry and at least one matching entry must be chosen.
        if (suitableList == null || suitableList!!.size == 0) {
            showShortToast("请选择所需业态")
            return
        }
        if (hardwareMatchList == null || hardwareMatchList!!.size == 0) {
            showShortToast("请选择配套需求")
            return
        }
        val params = HashMap<String, Any?>()
        // These fixed codes are sent with every request, both new and edited.
        params["seekType"] = 1
        params["publishSource"] = 1
        params["appType"] = 3
        params["source"] = 2
        params["cityCode"] = AppUtils.getCityAdCode()
        title?.let { params["title"] = it }
        params["latitude"] = UserSession.getInstance().getLatitude()
        params["longitude"] = UserSession.getInstance().getLongitude()
        // Region ids and names are copied into PubCounty objects for "countyModelList".
        if (selectedRegions != null && selectedRegions!!.size > 0) {
            val counties = mutableListOf<PubCounty>()
            for (info in selectedRegions!!) {
                counties.add(PubCounty(info.id, info.name))
            }
            params["countyModelList"] = counties
        }
        // The same area string is sent as both "area" and "totalArea".
        area?.let { floats ->
            params["area"] = floats
            params["totalArea"] = floats
        }
        rentMonth?.let { params["rentMonth"] = it }
        // leaseTerm holds the picker or record text, converted back to Int here.
        leaseTerm?.let { params["leaseTerm"] = it.toInt() }
        floor?.let { params["floor"] = it }
        // suitableIds is cleared before it is refilled, so a second submit does not repeat the
        // ids.
        if (suitableList != null && suitableList!!.size > 0) {
            suitableIds.clear()
            for (data in suitableList!!) {
                suitableIds.add(data.id.toInt())
            }
            params["suitables"] = suitableIds
        }
        params["isTransferFee"] = transferFee
        if (hardwareMatchList != null && hardwareMatchList!!.size > 0) {
            matchingIds.clear()
            for (data in hardwareMatchList!!) {
                matchingIds.add(data.id.toInt())
            }
        }
        // Put in the map unconditionally; validation above has already required at least one
        // entry.
        params["hardwareMatchIds"] = matchingIds
        content?.let { params["content"] = it }
        contactName?.let { params["contactName"] = it }
        contactPhone?.let { params["contactTelno"] = it }
        params["status"] = 0
        params["contactSex"] = contactSex
        // In edit mode the quota is not checked, and the record id goes into "id" for
        // submitUpdate.
        if (fromSource!!.startsWith("EDIT")) {
            publishId?.let { params["id"] = it }
            presenter?.submitUpdate((params as HashMap<String, Any>))
        } else {
            // A null count counts as 0. With freePublishNum 3 and unPubInfoCnt 1, 3 - 1 = 2 > 0
            // and the request is published. With 3 and 3 the result is 0, so the purchase dialog
            // shows and nothing is sent.
            if ((freePublishNum ?: 0) - (unPubInfoCnt ?: 0) <= 0) {
                showMealDialog()
            } else {
                Log.i("TAG", "rentMap:$params")
                presenter?.submitPublish((params as HashMap<String, Any>))
            }
        }
    }

    // Clears isChoose on every CfgData entry of both config lists so the popups open with nothing
    // ticked. The flags are set on the entries returned by findCfgData(...).cfgData.
    private fun loadConfigData() {
        regionList = RegionCache.getRegions()
        val industryData = CfgDataCache.findCfgData("cfg.bz.shop.suit.industry")
        industryData?.let {
            industryList = it.cfgData
            if (industryList != null && industryList!!.size > 0) {
                for (data in industryList!!) {
                    data.isChoose = false
                }
            }
        }
        val matchingData = CfgDataCache.findCfgData("cfg.bz.shop.matching")
        matchingData?.let {
            matchingList = it.cfgData
            if (matchingList != null && matchingList!!.size > 0) {
                for (data in matchingList!!) {
                    data.isChoose = false
                }
            }
        }
    }

    // Called when the "POST_PUBLISHER_SUCCESS_AGAIN" event arrives. It resets the stored values,
    // clears the choose flags on the region, industry and matching options, and puts every view
    // back to empty text with its hint. suitableList is emptied in place, while hardwareMatchList
    // is set to null.
    private fun clearForm() {
        title = null
        countyNames = null
        area = null
        leaseTerm = null
        floor = null
        suitableList?.clear()
        rentMonth = null
        content = null
        transferFee = 0
        hardwareMatchList = null
        if (matchingList != null && matchingList!!.size > 0) {
            for (data in matchingList!!) {
                data.isChoose = false
            }
        }
        contactName = null
        contactPhone = null
        if (regionList != null && regionList!!.size > 0) {
            for (info in regionList!!) {
                info.setIsChoosed(false)
            }
        }
        selectedRegions?.clear()
        if (industryList != null && industryList!!.size > 0) {
            for (data in industryList!!) {
                data.isChoose = false
            }
        }
        suitableList?.clear()
        etTitle.setText("")
        etTitle.hint = "请填写标题（最多30字）"
        tvCountyFirst.setText("")
        tvCountyFirst.hint = "请选择"
        etArea.setText("")
        etArea.hint = "请填写"
        etBudget.setText("")
        etBudget.hint = "请填写"
        tvLeasYear.setText("")
        tvLeasYear.hint = "请选择"
        etFloor.setText("")
        etFloor.hint = "请填写"
        tvIndustry.setText("")
        tvIndustry.hint = "请选择"
        tvIsTransferFee.setText("")
        tvIsTransferFee.hint = "请选择"
        tvMatching.setText("")
        tvMatching.hint = "请选择"
        etDesc.setText("")
        etDesc.hint = "请输入您对商铺的需求，如：您的业态需求，周边人流量等。便于我们更精准匹配您的需求。"
        etContactsName.setText("")
        etContactsName.hint = "如何称呼您"
        etContactsPhone.setText("")
        etContactsPhone.hint = "请填写您的手机号或座机号"
    }

    // A null or empty list returns early and keeps the previous selection. Names are joined with
    // commas and the last comma removed, so ["A", "B"] shows as "A,B".
    private fun setSelectedRegions(regionInfoList: MutableList<RegionInfo>?) {
        if (regionInfoList == null || regionInfoList!!.size <= 0) return
        selectedRegions = regionInfoList
        val stringBuilder = StringBuilder()
        for (info in regionInfoList!!) {
            stringBuilder.append(info.name).append(",")
        }
        if (stringBuilder.lastIndexOf(",") != -1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","))
        }
        countyNames = stringBuilder.toString()
        tvCountyFirst.text = countyNames
    }

    // Joins the chosen names with "/" and drops the trailing one, so two picks "餐饮" and "零售" show
    // as "餐饮/零售". An empty list sets an empty label.
    private fun refreshIndustryTextView() {
        if (suitableList == null) return
        val stringBuilder = StringBuilder()
        for (data in suitableList!!) {
            stringBuilder.append(data.name).append("/")
        }
        if (stringBuilder.lastIndexOf("/") != -1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("/"))
        }
        tvIndustry.text = stringBuilder.toString()
    }

    // Same joining as the industry label, applied to hardwareMatchList and shown in tvMatching.
    private fun refreshMatchingTextView() {
        if (hardwareMatchList == null) return
        val stringBuilder = StringBuilder()
        for (data in hardwareMatchList!!) {
            stringBuilder.append(data.name).append("/")
        }
        if (stringBuilder.lastIndexOf("/") != -1) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf("/"))
        }
        tvMatching.text = stringBuilder.toString()
    }

    // On success with a null result nothing changes. On failure the server message is shown.
    override fun onRentSeekLoaded(resp: PlzResp<RentSeekInfo>) {
        if (resp.isSuccessful) {
            resp.result?.let { seekInfo -> fillForm(seekInfo) }
        } else {
            showShortToast(resp.message)
        }
    }

    // A successful reply with a null result sets both counts to null, which submit treats as 0.
    override fun onUnPublishedLoaded(resp: PlzResp<UserUnPubInfo>) {
        if (resp.isSuccessful) {
            val unPubInfo = resp.result
            unPubInfoCnt = unPubInfo?.unPubInfoCnt
            freePublishNum = unPubInfo?.freePublishNum
        } else {
            showShortToast(resp.message)
        }
    }

    // Replaces regionList with a mutable copy of the reply, which the region popup uses.
    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>) {
        if (resp.isSuccessful) {
            resp.result?.let { regionInfos -> regionList = regionInfos.toMutableList() }
        } else {
            showShortToast(resp.message)
        }
    }

    // Fills fields and views from a saved record. Regions, industries and matching entries are
    // rebuilt as new objects carrying only id and name, so they are not the option-list entries
    // themselves.
    private fun fillForm(seekInfo: RentSeekInfo) {
        title = seekInfo.title
        etTitle.setText(title)
        seekInfo.countyModelList?.let { countyInfos ->
            if (!countyInfos.isEmpty()) {
                val regionInfoList = mutableListOf<RegionInfo>()
                for (countyInfo in countyInfos) {
                    val info = RegionInfo()
                    info.setId(countyInfo.id.toLong())
                    info.setName(countyInfo.countyName)
                    regionInfoList.add(info)
                }
                selectedRegions = regionInfoList
                // This call also assigns selectedRegions and builds the comma-joined label.
                setSelectedRegions(regionInfoList)
                // When regionList is already loaded, matching entries are marked chosen so
                // the region popup opens with the saved counties selected.
                for (localRegionInfo in regionList.orEmpty()) {
                    for (selectedRegionInfo in selectedRegions!!) {
                        if (localRegionInfo.id == selectedRegionInfo.id) {
                            localRegionInfo.isChoosed = true
                        }
                    }
                }
            }
        }
        area = seekInfo.area
        etArea.setText(area)
        rentMonth = seekInfo.rentMonth
        etBudget.setText(rentMonth)
        // Stored as text so that submit's toInt turns it back into a number.
        leaseTerm = seekInfo.leaseTerm.toString()
        tvLeasYear.text = leaseTerm
        floor = seekInfo.floor
        etFloor.setText(floor)
        seekInfo.suitableSperationList?.let { seperations ->
            if (!seperations.isEmpty()) {
                val cfgDataList = mutableListOf<CfgData>()
                for (seperation in seperations) {
                    val data = CfgData()
                    data.id = seperation.id.toLong()
                    data.name = seperation.suitableOperation
                    cfgDataList.add(data)
                }
                suitableList = cfgDataList
                refreshIndustryTextView()
            }
        }
        // Code 1 shows "是", 2 shows "否", and any other code, including 3, shows "面议".
        transferFee = seekInfo.isTransferFee
        transferFeeText = when (transferFee) {
            1 -> "是"
            2 -> "否"
            else -> "面议"
        }
        tvIsTransferFee.text = transferFeeText
        seekInfo.hardwareMatchList?.let { matings ->
            if (!matings.isEmpty()) {
                val cfgDataList = mutableListOf<CfgData>()
                for (mating in matings) {
                    val data = CfgData()
                    data.id = mating.id.toLong()
                    data.name = mating.name
                    cfgDataList.add(data)
                }
                hardwareMatchList = cfgDataList
                refreshMatchingTextView()
            }
        }
        content = seekInfo.content
        etDesc.setText(content)
        contactName = seekInfo.contactName
        etContactsName.setText(contactName)
        contactPhone = seekInfo.contactTelno
        etContactsPhone.setText(contactPhone)
        // Any contactSex other than 1 checks womanRadio.
        contactSex = seekInfo.contactSex
        if (contactSex == 1) radioGroup.check(R.id.manRadio)
        else radioGroup.check(R.id.womanRadio)
    }

    // Does nothing while regionList is null. The popup's selection goes through
    // setSelectedRegions.
    private fun showRegionDialog() {
        regionList?.let { regions ->
            PopupHelper.showSkillSelectPopup(this, regions, PopupHelper.SkillSelectListener { view, selected ->
                setSelectedRegions(selected)
            })
        }
    }

    // Does nothing while industryList is null. The submitted list replaces suitableList and
    // refreshes the label.
    private fun showIndustryDialog() {
        industryList?.let { list ->
            PopupDialogs.showIndustryPopup(this, "适合经营", list, object : PopupDialogs.OnPopupSubmitListener {
                override fun onSubmit(view: View?, data: MutableList<CfgData>?) {
                    suitableList = data
                    refreshIndustryTextView()
                }
            })
        }
    }

    // Maps the picked text to its code. An item other than the three known ones updates only the
    // label and the text.
    private fun showTransferFeeDialog() {
        PickerDialogs.showYesNoPicker(context, 0, llRentShopRoot) { item, position, view ->
            when (item) {
                "否" -> {
                    transferFee = 2
                    transferFeeCode = "2"
                }
                "是" -> {
                    transferFee = 1
                    transferFeeCode = "1"
                }
                "面议" -> {
                    transferFee = 3
                    transferFeeCode = "3"
                }
            }
            transferFeeText = item
            tvIsTransferFee.text = item
        }
    }

    // Stores the picked text as the lease term; submit later converts it with toInt.
    private fun showLeaseYearDialog() {
        PickerDialogs.showNumberPickerTo70(context, llRentShopRoot) { item, position, view ->
            leaseTerm = item
            tvLeasYear.text = leaseTerm
        }
    }

    // Does nothing while matchingList is null. The submitted list replaces hardwareMatchList.
    private fun showMatchingDialog() {
        matchingList?.let { list ->
            PopupDialogs.showMatingPopup(this, list, object : PopupDialogs.OnPopupSubmitListener {
                override fun onSubmit(view: View?, data: MutableList<CfgData>?) {
                    hardwareMatchList = data
                    refreshMatchingTextView()
                }
            })
        }
    }

    // Cancel only closes the dialog; the other choice opens the "/module_release/publishMeal"
    // route and then closes it.
    private fun showMealDialog() {
        PublishBuyMealDialog(this, R.style.dialog, PublishBuyMealDialog.OnMealBacklListener { dialog, isCancel ->
            if (isCancel) {
                dialog?.dismiss()
            } else {
                // open the meal purchase page
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/publishMeal").navigation()
                dialog?.dismiss()
            }
        }).show()
    }

    // The dialog is dismissed in both cases; only on OK are the config references dropped and the
    // screen closed.
    private fun showExitConfirmDialog() {
        PublishNoticeDialog(this, R.style.dialog, object : PublishNoticeDialog.OnNoticeBackListener {
            override fun onNoticeBack(dialog: Dialog?, isOk: Boolean) {
                dialog?.dismiss()
                if (isOk) {
                    clearConfigLists()
                    finish()
                }
            }
        }).show()
    }

    // On success it opens the status screen with the returned seekRentId, or opens nothing if the
    // result is null. On failure it opens the failed status with no id.
    override fun onPublishResultLoaded(resp: PlzResp<PublishResult>) {
        if (resp.isSuccessful) {
            showShortToast("发布成功")
            resp.result?.let { result ->
                RouteNavigator.openReleaseStatus(
                    "PUBLISHER_FROM_RENT_SHOP",
                    "PUBLISHER_STATUS_SUCCESS",
                    result.seekRentId
                )
            }
        } else {
            showShortToast(resp.message)
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_RENT_SHOP",
                "PUBLISHER_STATUS_FAILED",
                null
            )
        }
    }

    // The back key is consumed (returns true) when there is unsaved input, so the confirm dialog
    // shows instead of closing. Every other key and case goes to the default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedInput()) {
                showExitConfirmDialog()
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
