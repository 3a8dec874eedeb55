/*
 * Collects a request to rent office space, checks it, and sends it to RentSeekPresenter as either
 * a new post or an update of an existing one. The form is held twice: in the widgets and in
 * private String fields. submitPublish copies widget text into those fields, while the pickers and
 * fillFromRentSeek set them directly. Presenter replies come back through the
 * RentSeekPublishCallback methods, which deliver the region list, the free-post quota, the loaded
 * record and the publish result. When from starts with "EDIT", loadEditData fetches the record by
 * publishId, and submitPublish sends an update without checking the quota.
 */
package com.gardavia.module_release.ui.activity.rent

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PickerDialogs
import app.info.PopupHelper
import app.presenter2.RentSeekPresenter
import app.promotion.view.RentSeekPublishCallback
import app.res3.DialogStyleRes
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.coorchice.library.SuperTextView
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
import android.os.Bundle

/**
 * 租写字楼发布信息页面
 */
class RentOfficeBasicV2Activity : BaseReleaseMvpActivity<RentSeekPresenter>(),
    RentSeekPublishCallback {

    @JvmField
    var from: String? = null

    /**
     * Id of the record being edited; sent as seekRentId when loading and as id when updating.
     */
    @JvmField
    var publishId: String? = null

    /**
     * Stays null until setCountyList runs with a non-empty list; submitPublish and hasUnsavedInput
     * both test it.
     */
    private var countyNames: String? = null       // 逗号分隔的区县名称
    /**
     * Selected counties; submitPublish turns each into PubCounty(id, name) for countyModelList.
     */
    private var selectedRegions: MutableList<RegionInfo>? = null  // 区县多选结果
    private var selectedMatchings: List<CfgData>? = null   // 配套需求多选结果
    /**
     * Every county of the current city, from RegionCache or onRegionListLoaded; its isChoosed
     * flags decide which entries the picker shows as ticked.
     */
    private var regionList: List<RegionInfo>? = null
    /**
     * Null when the config is missing or after clearMatchingList, and then the matching picker
     * does not open.
     */
    private var matchingList: MutableList<CfgData>? = null
    private var leaseTerm: String? = null   // 租约年限
    /**
     * Together with unPubCount it gives the remaining free posts. Both start at 0, so until
     * onUnPublishedLoaded answers, a new post gets 0 - 0 = 0 and opens the buy dialog.
     */
    private var freePublishNum: Int? = 0    // 免费发布次数
    private var unPubCount: Int? = 0        // 未发布信息数
    /**
     * Reused on each submit: it is cleared and refilled from selectedMatchings, and the request
     * map holds this same list object.
     */
    private val hardwareMatchIds = ArrayList<Int>()

    override fun injectComponent() {
        buildComponent().injectRentOfficeBasicV2Activity(this)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_pub_rent_seek_office_basic_v2

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Config and cached regions are read first, so the server is only asked for regions when the
     * cache gave none.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Behaves like the hardware back key in onKeyDown, but also clears matchingList before
        // finishing.
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener {
            if (hasUnsavedInput()) {
                showExitNoticeDialog()
            } else {
                clearMatchingList()
                finish()
            }
        })
        setHeaderTitle("发布信息")

        loadMatchingConfig()
        // regionList here is whatever loadMatchingConfig just read from RegionCache.
        if (regionList == null || regionList!!.isEmpty()) {
            loadCityRegions()
        }

        // Does something only in edit mode; the record arrives in onRentSeekLoaded and fills the
        // form.
        loadEditData()
        registerEventObservers()
        // Fetches the quota numbers that submitPublish checks for new posts.
        loadUnPubInfo()
    }

    /**
     * Each picker row hides the soft keyboard before opening its picker.
     */
    override fun initData2() {
        // 区域选择
        findViewById<TextView>(ViewIds.tvCountyFirst).setOnClickListener {
            hideSoftKeyboard()
            showCountyPicker()
        }

        // 租约年限
        findViewById<TextView>(ViewIds.tvLeasYear).setOnClickListener {
            hideSoftKeyboard()
            showLeaseTermPicker()
        }

        // 是否转让费（面议/是/否）
        findViewById<TextView>(ViewIds.tvIsTransferFee).setOnClickListener {
            hideSoftKeyboard()
            showTransferFeePicker()
        }

        // 配套需求
        findViewById<TextView>(ViewIds.tvMatching).setOnClickListener {
            hideSoftKeyboard()
            showMatchingPicker()
        }

        // 联系人性别
        findViewById<RadioGroup>(ViewIds.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // manRadio gives 1 and womanRadio gives 2; contactSex starts at 1 until the user
                // picks.
                ViewIds.manRadio -> contactSex = 1
                ViewIds.womanRadio -> contactSex = 2
            }
        }

        // 提交
        findViewById<SuperTextView>(ViewIds.tvPublish).setOnClickListener { submitPublish() }

        // 金额输入过滤（面积和租金预算）
        AppUtils.addMoneyInputWatcher(findViewById<EditText>(ViewIds.etArea))
        AppUtils.addMoneyInputWatcher(findViewById<EditText>(ViewIds.etBudget))
    }

    // ───── 表单填写追踪 ─────────────────────────────────────────

    /** 判断是否有未提交的输入内容 */
    private fun hasUnsavedInput(): Boolean {
        // True once a title or county has been stored in the fields, or the title box has text.
        // Other filled boxes alone do not count.
        return title != null || countyNames != null || findViewById<EditText>(ViewIds.etTitle).text.isNotEmpty()
    }

    /** 提交前校验并组装请求 */
    private fun submitPublish() {
        // Ignores taps that ViewUtils.isFastClick judges too quick after the last one.
        if (ViewUtils.isFastClick()) return

        // Text boxes overwrite their fields on every submit; county, lease term, transfer fee and
        // matchings come only from the pickers or a loaded record.
        title = findViewById<EditText>(ViewIds.etTitle).text.toString()
        area = findViewById<EditText>(ViewIds.etArea).text.toString()
        budget = findViewById<EditText>(ViewIds.etBudget).text.toString()
        floor = findViewById<EditText>(ViewIds.etFloor).text.toString()
        workNumber = findViewById<EditText>(ViewIds.etMansNumber).text.toString()
        content = findViewById<EditText>(ViewIds.etDesc).text.toString()
        contactName = findViewById<EditText>(ViewIds.etContactsName).text.toString()
        contactPhone = findViewById<EditText>(ViewIds.etContactsPhone).text.toString()

        // ── 校验 ──
        if (title.isNullOrEmpty()) { showShortToast("请输入标题"); return }
        // Title rules in order: not empty, not all digits, contains Chinese text, at least 5
        // characters. For example "12345" fails the digit rule and "办公室" fails on length.
        if (AppUtils.isAllDigits(title!!) || !AppUtils.containsChinese(title!!)) {
            showShortToast("标题必须包含文字")
            return
        }
        if (title!!.length < 5) { showShortToast("标题长度过短"); return }
        if (countyNames.isNullOrEmpty()) { showShortToast("请选择优选区域"); return }
        if (area.isNullOrEmpty()) { showShortToast("请输入面积"); return }
        // Area and budget must each lie in 0.01..999999999; for example "0" fails the lower bound.
        if (area!!.toDouble() < 0.01) { showShortToast("面积不能小于0.01㎡"); return }
        if (area!!.toDouble() > 999999999.0) { showShortToast("面积不能大于999999999㎡"); return }
        if (budget.isNullOrEmpty()) { showShortToast("请输入租金预算"); return }
        if (budget!!.toDouble() < 0.01) { showShortToast("租金预算不能小于0.01元"); return }
        if (budget!!.toDouble() > 999999999.0) { showShortToast("租金预算不能大于999999999元"); return }
        if (leaseTerm.isNullOrEmpty()) { showShortToast("请选择租约年限"); return }
        if (floor.isNullOrEmpty()) { showShortToast("请输入意向楼层"); return }
        // A comma list must have no empty part. "3,5" passes, while "3,,5" or "3," splits into an
        // empty piece and is rejected.
        if (floor!!.contains(",")) {
            for (f in floor!!.split(",")) {
                if (f.isEmpty()) { showShortToast("输入不合法"); return }
            }
        }
        if (workNumber.isNullOrEmpty()) { showShortToast("请输入所需工位数"); return }
        // The first failed rule shows its toast and stops the submit, so nothing is sent.
        if (selectedMatchings == null || selectedMatchings!!.isEmpty()) { showShortToast("请选择配套需求"); return }

        // ── 组装参数 ──
        val map = HashMap<String, Any>()
        // Constant values sent unchanged on every post and update.
        map["seekType"] = 3
        map["publishSource"] = 1
        map["appType"] = 3
        map["source"] = 2
        map["cityCode"] = AppUtils.getCityAdCode()
        contactName?.let { map["contactName"] = it }
        contactPhone?.let { map["contactTelno"] = it }
        title?.let { map["title"] = it }

        // countyModelList is added only for a non-empty selection.
        selectedRegions?.let { regions ->
            if (regions.isNotEmpty()) {
                val countyModelList = regions.map { PubCounty(it.id, it.name) }
                map["countyModelList"] = countyModelList
            }
        }

        // Coordinates come from the user session, not from the chosen counties.
        map["latitude"] = UserSession.getInstance().latitude
        map["longitude"] = UserSession.getInstance().longitude

        // The same area string is sent as both area and totalArea; budget goes out as rentMonth.
        area?.let { map["area"] = it }
        area?.let { map["totalArea"] = it }
        budget?.let { map["rentMonth"] = it }
        leaseTerm?.let { map["leaseTerm"] = it }
        floor?.let { map["floor"] = it }
        workNumber?.let { map["workNumber"] = it }
        // Always sent: 0 if untouched, otherwise the picker's 1, 2 or 3, or the loaded record's
        // value.
        map["isTransferFee"] = transferFee

        selectedMatchings?.let { matings ->
            if (matings.isNotEmpty()) {
                hardwareMatchIds.clear()
                // Ids are CfgData longs narrowed to Int.
                matings.forEach { hardwareMatchIds.add(it.id.toInt()) }
                map["hardwareMatchIds"] = hardwareMatchIds
            }
        }

        content?.let { map["content"] = it }
        map["contactSex"] = contactSex

        // ── 发起请求 ──
        if (from?.startsWith("EDIT") == true) {
            // Edit mode sends the record id and skips the free-post check.
            publishId?.let { map["id"] = it }
            presenter?.submitUpdate(map)
        } else {
            // Example: 3 free posts and 3 unpublished give 0, so the buy-meal dialog opens instead
            // of posting.
            val remaining = freePublishNum!! - unPubCount!!
            if (remaining <= 0) {
                showBuyMealDialog()
            } else {
                presenter?.submitPublish(map)
            }
        }
    }

    // ───── 数据加载 ─────────────────────────────────────────────

    private fun loadMatchingConfig() {
        // Also reads the cached regions, so initView can decide whether a server fetch is needed.
        regionList = RegionCache.getRegions()
        // If this config is missing, matchingList stays null and the matching picker never opens.
        val cfgData = CfgDataCache.findCfgData("cfg.bz.office.matching")
        if (cfgData != null) {
            matchingList = cfgData.cfgData
            matchingList?.let { list ->
                if (list.isNotEmpty()) {
                    // Clears any leftover isChoose flags so the picker opens with nothing ticked.
                    for (d in list) d.isChoose = false
                }
            }
        }
    }

    private fun loadCityRegions() {
        val map = HashMap<String, String>()
        // Asks for the current city's regions by ad code; the reply lands in onRegionListLoaded.
        map["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(map)
    }

    private fun loadUnPubInfo() {
        // Sent with empty params; the reply sets unPubCount and freePublishNum in
        // onUnPublishedLoaded.
        presenter?.loadUserUnpublished(HashMap<String, Any>())
    }

    private fun loadEditData() {
        if (from?.startsWith("EDIT") == true) {
            val detailParams = HashMap<String, Any>()
            // Without publishId the request goes out with no seekRentId.
            publishId?.let { detailParams["seekRentId"] = it }
            presenter?.loadRentSeek(detailParams, HashMap<String, Any>())
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop when it is destroyed.
     */
    private fun registerEventObservers() {
        // 发布成功后重置表单
        LiveEventBus.get("POST_PUBLISHER_SUCCESS_AGAIN", String::class.java)
            .observe(this, object : Observer<String> {
                // Clears the whole form so a new post can start after a successful publish.
                override fun onChanged(it: String?) { resetForm() }
            })

        // 编辑模式：重新加载数据
        LiveEventBus.get("RENT_SEEK_EDIT", String::class.java)
            .observe(this, object : Observer<String> {
                // Reloads only while from still starts with "EDIT"; otherwise loadEditData does
                // nothing.
                override fun onChanged(it: String?) { loadEditData() }
            })
    }

    // ───── 回调处理 ─────────────────────────────────────────────

    override fun onRentSeekLoaded(response: PlzResp<RentSeekInfo>?) {
        // Only a successful reply that has a result fills the form; a failed one shows the server
        // message.
        if (response?.isSuccessful!!) {
            response?.result?.let { fillFromRentSeek(it) }
        } else {
            showShortToast(response?.message)
        }
    }

    override fun onPublishResultLoaded(response: PlzResp<PublishResult>?) {
        // Either outcome opens the release-status screen: success passes the new seek-rent id,
        // failure passes null.
        if (response?.isSuccessful!!) {
            showShortToast("发布成功")
            val result = response?.result
            RouteNavigator.openReleaseStatus(
                "PUBLISHER_FROM_RENT_OFFICE", "PUBLISHER_STATUS_SUCCESS", result?.getSeekRentId()
            )
        } else {
            showShortToast(response?.message)
            RouteNavigator.openReleaseStatus("PUBLISHER_FROM_RENT_OFFICE", "PUBLISHER_STATUS_FAILED", null)
        }
    }

    override fun onUnPublishedLoaded(response: PlzResp<UserUnPubInfo>?) {
        // Stores the quota numbers read by submitPublish; a failed reply leaves them at their
        // previous values, which are 0 at start.
        if (response?.isSuccessful!!) {
            response?.result?.let { r ->
                unPubCount = r.getUnPubInfoCnt()
                freePublishNum = r.getFreePublishNum()
            }
        } else {
            showShortToast(response?.message)
        }
    }

    override fun onRegionListLoaded(response: PlzListResp<RegionInfo>?) {
        // A failed reply is ignored, leaving regionList as it was; the county picker needs a
        // non-null list to open.
        if (response?.isSuccessful!!) {
            regionList = response?.result
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While input is unsaved, the back key is consumed (returns true) and the exit dialog asks
        // instead. Unlike the header arrow, a plain back here does not clear matchingList.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (hasUnsavedInput()) {
                showExitNoticeDialog(); true
            } else {
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // ───── 内部方法 ─────────────────────────────────────────────

    private fun clearMatchingList() {
        // Called just before finish on the exit paths of the header arrow and the exit dialog.
        matchingList = null
    }

    /** 重置表单 */
    private fun resetForm() {
        // Resets the fields, then the selection flags, then each widget's text and hint.
        // workNumber and contactSex are not set here; workNumber is read again from its cleared
        // box on submit.
        title = null; countyNames = null; area = null; budget = null
        leaseTerm = null; floor = null; content = null
        transferFee = 0; selectedMatchings = null
        contactName = null; contactPhone = null

        // Unticks every region and matching option so both pickers reopen empty; selectedRegions
        // is emptied in place.
        regionList?.let { list -> if (list.isNotEmpty()) for (r in list) r.setIsChoosed(false) }
        selectedRegions?.let { if (it.isNotEmpty()) it.clear() }
        matchingList?.let { list -> if (list.isNotEmpty()) for (d in list) d.isChoose = false }

        findViewById<EditText>(ViewIds.etTitle).setText(""); findViewById<EditText>(ViewIds.etTitle).setHint("请填写标题（最多30字）")
        findViewById<TextView>(ViewIds.tvCountyFirst).setText(""); findViewById<TextView>(ViewIds.tvCountyFirst).setHint("请选择")
        findViewById<EditText>(ViewIds.etArea).setText(""); findViewById<EditText>(ViewIds.etArea).setHint("请填写")
        findViewById<EditText>(ViewIds.etBudget).setText(""); findViewById<EditText>(ViewIds.etBudget).setHint("请填写")
        findViewById<TextView>(ViewIds.tvLeasYear).setText(""); findViewById<TextView>(ViewIds.tvLeasYear).setHint("请选择")
        findViewById<EditText>(ViewIds.etFloor).setText(""); findViewById<EditText>(ViewIds.etFloor).setHint("请填写")
        findViewById<EditText>(ViewIds.etMansNumber).setText(""); findViewById<EditText>(ViewIds.etMansNumber).setHint("请填写")
        findViewById<TextView>(ViewIds.tvIsTransferFee).setText(""); findViewById<TextView>(ViewIds.tvIsTransferFee).setHint("请选择")
        findViewById<TextView>(ViewIds.tvMatching).setText(""); findViewById<TextView>(ViewIds.tvMatching).setHint("请选择")
        findViewById<EditText>(ViewIds.etDesc).setText("")
        findViewById<EditText>(ViewIds.etDesc).setHint("请输入您对商铺的需求，如：您的业态需求，周边人流量等。便于我们更精准匹配您的需求。")
        findViewById<EditText>(ViewIds.etContactsName).setText(""); findViewById<EditText>(ViewIds.etContactsName).setHint("如何称呼您")
        findViewById<EditText>(ViewIds.etContactsPhone).setText(""); findViewById<EditText>(ViewIds.etContactsPhone).setHint("请填写您的手机号或座机号")
    }

    /** 设置区县选中列表 */
    private fun setCountyList(regions: MutableList<RegionInfo>?) {
        // A null or empty result is ignored, so the previous selection and text stay.
        if (regions != null && regions.isNotEmpty()) {
            selectedRegions = regions
            val sb = StringBuilder()
            // Joins names with commas and drops the trailing one: regions A and B give "A,B".
            for (r in regions) { sb.append(r.name).append(",") }
            if (sb.lastIndexOf(",") != -1) sb.deleteCharAt(sb.lastIndexOf(","))
            countyNames = sb.toString()
            findViewById<TextView>(ViewIds.tvCountyFirst).text = countyNames
        }
    }

    /** 刷新配套需求文本 */
    private fun refreshMatchingText() {
        // Joins names with "/", so A and B show as "A/B"; an empty list clears the text.
        selectedMatchings?.let { matings ->
            val sb = StringBuilder()
            for (m in matings) { sb.append(m.name).append("/") }
            if (sb.lastIndexOf("/") != -1) sb.deleteCharAt(sb.lastIndexOf("/"))
            findViewById<TextView>(ViewIds.tvMatching).text = sb.toString()
        }
    }

    /** 根据租赁详情填充所有字段（仅在区县列表非空时填充其余字段） */
    private fun fillFromRentSeek(info: RentSeekInfo) {
        // The title is always filled, but every other field only when the record has at least one
        // county.
        title = info.title
        findViewById<EditText>(ViewIds.etTitle).setText(title)

        info.countyModelList?.let { list ->
            if (list.isNotEmpty()) {
                val countyRegions = ArrayList<RegionInfo>()
                // Builds new RegionInfo objects from the record's county ids and names, separate
                // from the instances in regionList.
                for (m in list) {
                    val region = RegionInfo()
                    region.setId(m.countyId.toLong())
                    region.setName(m.countyName)
                    countyRegions.add(region)
                }
                selectedRegions = countyRegions
                setCountyList(countyRegions)

                // 回填弹窗选中态
                for (r in this.regionList.orEmpty()) {
                    for (s in selectedRegions!!) {
                        // Ticks the regionList entries whose ids match, so the county picker shows
                        // the loaded counties. If regionList is not loaded yet, nothing is ticked.
                        if (r.id == s.id) r.isChoosed = true
                    }
                }

                area = info.area
                findViewById<EditText>(ViewIds.etArea).setText(area)

                budget = info.rentMonth
                findViewById<EditText>(ViewIds.etBudget).setText(budget)

                // Stored as text, the same form the lease-term picker produces.
                leaseTerm = info.leaseTerm.toString()
                findViewById<TextView>(ViewIds.tvLeasYear).text = leaseTerm

                floor = info.floor
                findViewById<EditText>(ViewIds.etFloor).setText(floor)

                workNumber = info.workNumber
                findViewById<EditText>(ViewIds.etMansNumber).setText(workNumber)

                transferFee = info.isTransferFee
                // 1 shows 是 and 2 shows 否; any other value, including 3 from the picker or the
                // default 0, shows 面议.
                transferFeeLabel = when (transferFee) {
                    1 -> "是"; 2 -> "否"; else -> "面议"
                }
                findViewById<TextView>(ViewIds.tvIsTransferFee).text = transferFeeLabel

                // Builds CfgData holding only id and name; the flags in matchingList are not
                // ticked here.
                info.hardwareMatchList?.let { list ->
                    if (!list.isEmpty()) {
                        val matchings = ArrayList<CfgData>()
                        for (m in list) {
                            val matching = CfgData()
                            matching.id = m.id.toLong()
                            matching.name = m.name
                            matchings.add(matching)
                        }
                        selectedMatchings = matchings
                        refreshMatchingText()
                    }
                }

                content = info.content
                findViewById<EditText>(ViewIds.etDesc).setText(content)

                contactName = info.contactName
                findViewById<EditText>(ViewIds.etContactsName).setText(contactName)

                contactSex = info.contactSex
                // Any value other than 1 checks the woman radio button.
                if (contactSex == 1) findViewById<RadioGroup>(ViewIds.radioGroup).check(ViewIds.manRadio)
                else findViewById<RadioGroup>(ViewIds.radioGroup).check(ViewIds.womanRadio)

                contactPhone = info.contactTelno
                findViewById<EditText>(ViewIds.etContactsPhone).setText(contactPhone)
            }
        }
    }

    // ───── 弹窗 ─────────────────────────────────────────────────

    private fun showCountyPicker() {
        // Does nothing while regionList is null, for example before the region request answers
        // when the cache was empty.
        regionList?.let { list ->
            PopupHelper.showSkillSelectPopup(this, list, object : PopupHelper.SkillSelectListener {
                override fun onConfirm(view: View?, regions: MutableList<RegionInfo>?) {
                    setCountyList(regions)
                }
            })
        }
    }

    private fun showLeaseTermPicker() {
        PickerDialogs.showNumberPickerTo70(
            context, findViewById<LinearLayout>(ViewIds.llRentOfficeRoot),
            object : PickerDialogs.OnStringSelectListener {
                override fun onStringSelected(v: String?, index: Int, view: View?) {
                    // The picked string goes straight into leaseTerm and its text view.
                    leaseTerm = v
                    findViewById<TextView>(ViewIds.tvLeasYear).text = leaseTerm
                }
            }
        )
    }

    private fun showTransferFeePicker() {
        PickerDialogs.showYesNoPicker(
            context, 0, findViewById<LinearLayout>(ViewIds.llRentOfficeRoot),
            object : PickerDialogs.OnStringSelectListener {
                override fun onStringSelected(v: String?, index: Int, view: View?) {
                    // Maps the picked label to code 1, 2 or 3; any other string leaves transferFee
                    // unchanged but is still shown as the label.
                    when (v) {
                        "是" -> { transferFee = 1; transferFeeValue = "1" }
                        "否" -> { transferFee = 2; transferFeeValue = "2" }
                        "面议" -> { transferFee = 3; transferFeeValue = "3" }
                    }
                    transferFeeLabel = v
                    findViewById<TextView>(ViewIds.tvIsTransferFee).text = v
                }
            }
        )
    }

    private fun showMatchingPicker() {
        // Does nothing when matchingList is null, as after clearMatchingList or when the config
        // was missing.
        matchingList?.let { list ->
            PopupDialogs.showMatingPopup(this, list, object : PopupDialogs.OnPopupSubmitListener {
                override fun onSubmit(view: View?, choicedList: List<CfgData>?) {
                    selectedMatchings = choicedList
                    refreshMatchingText()
                }
            })
        }
    }

    private fun showBuyMealDialog() {
        // The listener is a singleton object, so the dialog holds no reference back to this
        // activity through it.
        PublishBuyMealDialog(this, DialogStyleRes.dialog, PublishMealBackListener).show()
    }

    private fun showExitNoticeDialog() {
        PublishNoticeDialog(this, DialogStyleRes.dialog, object : PublishNoticeDialog.OnNoticeBackListener {
            override fun onNoticeBack(dialog: Dialog?, ok: Boolean) {
                dialog?.dismiss()
                // Cancelling only closes the dialog and keeps the page and its input.
                if (ok) { clearMatchingList(); finish() }
            }
        }).show()
    }

    /**
     * Has no state and does not touch the form, so it can be shared by every dialog shown.
     */
    private object PublishMealBackListener : PublishBuyMealDialog.OnMealBacklListener {
        override fun onMealBack(dialog: Dialog?, ok: Boolean) {
            // ok only closes the dialog; the other choice first opens the
            // "/module_release/publishMeal" route.
            if (ok) {
                dialog?.dismiss()
            } else {
                ARouter.getInstance().build("/module_release/publishMeal").navigation()
                dialog?.dismiss()
            }
        }
    }

    // ───── 表单字段 ─────────────────────────────────────────────
    private var title: String? = null
    private var area: String? = null
    private var budget: String? = null
    private var floor: String? = null
    private var workNumber: String? = null
    private var content: String? = null
    /**
     * Stays 0 until the picker or a loaded record sets it; resetForm sets it back to 0.
     */
    private var transferFee = 0
    private var transferFeeValue: String? = null
    private var transferFeeLabel: String? = null
    private var contactName: String? = null
    /**
     * 1 or 2, matching manRadio and womanRadio; sent as contactSex on every submit.
     */
    private var contactSex = 1
    private var contactPhone: String? = null
}
