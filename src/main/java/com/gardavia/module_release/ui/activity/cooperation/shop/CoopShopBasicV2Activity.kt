/*
 * Collects the basic details of a cooperation shop listing, checks them and saves them as a
 * PubCoopShopInfo through CoopShopInfoHelper. initView first loads label and industry options from
 * CfgDataCache, then restoreDraft refills the form from the record stored under
 * publish_coop_shop_key and marks matching options. A region request is sent through
 * RegionPresenter only when RegionCache returned nothing. The pickers wired in initData2 write the
 * selection fields and their TextViews, while free text is read from the EditTexts only in
 * publish, which validates, saves, posts the result on PUBLISH_COOP_MY_SHOP_INFO and closes the
 * screen.
 */
package com.gardavia.module_release.ui.activity.cooperation.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.core.release.R
import app.promotion.view.RegionListCallback
import app.presenter2.RegionPresenter
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.db.helper.CoopShopInfoHelper

import com.baidu.mapapi.search.core.PoiInfo
import com.coorchice.library.SuperTextView
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PubCoopShopInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.PopupDialogs

/**
 * Implements RegionListCallback so the region response requested in loadRegionList arrives in
 * onRegionListLoaded.
 */
class CoopShopBasicV2Activity: BaseReleaseMvpActivity<RegionPresenter>(), RegionListCallback {

    /**
     * Option lists taken from CfgDataCache; their isChoose flags carry the current selection into
     * the popups.
     */
    private var labelOptions: List<CfgData>? = null
    private var industryOptions: List<CfgData>? = null
    /**
     * Starts as an empty list, but the popups and restoreDraft may set it to null; publish rejects
     * both null and empty.
     */
    private var selectedLabels: List<CfgData>? = ArrayList()
    private var selectedIndustries: List<CfgData>? = ArrayList()
    /**
     * Draft record restored in restoreDraft, or created on demand by the address search or by
     * publish; it is the object that gets saved.
     */
    private var pubShopInfo: PubCoopShopInfo? = null
    /**
     * Stays null until RegionCache or onRegionListLoaded supplies a list; showRegionPicker does
     * nothing while it is null.
     */
    private var regionList: List<RegionInfo>? = null

    private var title: String? = null
    private var address: String? = null
    private var area: String? = null
    private var floorHeight: String? = null
    private var format: String? = null
    private var capital: String? = null
    private var requirement: String? = null
    /**
     * Code sent with the record, "1" for position 0 and "2" for position 1 of the style picker;
     * stateStr holds the picked text for display and validation.
     */
    private var state: String? = null
    private var stateStr: String? = null
    private var stateOption: Int = 0 //0 租赁， 1自有
    /**
     * Region chosen in the area popup; childArea may be null when only the first level was picked.
     * Both feed the tvRegion text and the stored address prefix.
     */
    private var leftArea: RegionInfo? = null
    private var childArea: RegionInfo? = null

    private fun observeCitySearch() {
        // A place picked in the address search replaces the address text. Its coordinates are
        // written to pubShopInfo, which is created here when no draft was restored.
        LiveEventBus.get("CITY_AREA_SEARCH", PoiInfo::class.java)
            .observe(this, Observer {
                if (it != null) {
                    if (null == pubShopInfo) {
                        pubShopInfo = PubCoopShopInfo()
                    }
                    pubShopInfo?.lat = it.location.latitude
                    pubShopInfo?.lng = it.location.longitude
                    val tvAddress = findViewById<TextView>(R.id.tvAddress)
                    tvAddress.text = it.name
                }
            })
    }

    private fun loadRegionList() {
        // Built as a HashMap, so the cast on the next line always succeeds.
        val params: MutableMap<String, String> = HashMap()
        params["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions((params as HashMap<String, String>))
    }

    @SuppressLint("SetTextI18n")
    private fun restoreDraft() {
        // Reads back the record that publish saves under the same commKey; when nothing is found
        // the form stays empty.
        pubShopInfo = CoopShopInfoHelper.findByCommKey("publish_coop_shop_key")
        if (null != pubShopInfo) {
            title = pubShopInfo?.title
            if (!TextUtils.isEmpty(title)) {
                val etTitle = findViewById<EditText>(R.id.etTitle)
                etTitle.setText(title)
            }
            leftArea = pubShopInfo?.leftArea
            childArea = pubShopInfo?.childArea
            if (null != leftArea) {
                if (childArea != null) {
                    val tvRegion = findViewById<TextView>(R.id.tvRegion)
                    // Shown with no separator, so left "A" and child "B" display as "AB", unlike
                    // the "-" joined prefix in the stored address.
                    tvRegion.text = leftArea?.name + "" + childArea?.name
                } else {
                    val tvRegion = findViewById<TextView>(R.id.tvRegion)
                    tvRegion.text = leftArea?.name
                }
            }
            address = pubShopInfo?.address
            // Rebuilds the same prefix publish adds: left "A", child "B" gives "A-B-", left only
            // gives "A-", no region gives "".
            val regionPrefix = if (leftArea != null) if (childArea != null) leftArea?.name + "-" + childArea?.name + "-" else leftArea?.name + "-" else ""
            // An address that does not start with the prefix is shown whole, so records saved
            // without a region keep their text.
            if (regionPrefix.isNotEmpty() && address?.startsWith(regionPrefix) == true) {
                address = address?.removePrefix(regionPrefix)
            }
            if (!TextUtils.isEmpty(address)) {
                val tvAddress = findViewById<TextView>(R.id.tvAddress)
                tvAddress.text = address
            }
            state = pubShopInfo?.state
            stateStr = pubShopInfo?.stateStr
            stateOption = pubShopInfo?.stateOption!!
            if (!TextUtils.isEmpty(stateStr)) {
                val tvStyle = findViewById<TextView>(R.id.tvStyle)
                tvStyle.text = stateStr
            }
            area = pubShopInfo?.area
            if (!TextUtils.isEmpty(area)) {
                val etArea = findViewById<EditText>(R.id.etArea)
                etArea.setText(area)
            }
            floorHeight = pubShopInfo?.floorHeight
            if (!TextUtils.isEmpty(floorHeight)) {
                val etHeight = findViewById<EditText>(R.id.etHeight)
                etHeight.setText(floorHeight)
            }
            // Matching is by id, because the draft holds its own CfgData objects, not the ones in
            // industryOptions. This needs loadConfigOptions to have run first, or the options are
            // null and nothing is marked.
            selectedIndustries = pubShopInfo?.selectIndustryList
            if (null != selectedIndustries && selectedIndustries!!.isNotEmpty() && null != this.industryOptions && this.industryOptions!!.isNotEmpty()) {
                for (item in industryOptions!!) {
                    for (selected in selectedIndustries!!) {
                        if (item.id == selected.id) {
                            item.isChoose = true
                        }
                    }
                }
                // Only runs when both lists are non-empty, so an empty draft selection leaves
                // tvIndustry as laid out.
                showIndustries()
            }
            capital = pubShopInfo?.capital
            if (!TextUtils.isEmpty(capital)) {
                val etCapital = findViewById<EditText>(R.id.etCapital)
                etCapital.setText(capital)
            }
            requirement = pubShopInfo?.requirement
            if (!TextUtils.isEmpty(requirement)) {
                val etDesc = findViewById<EditText>(R.id.etDesc)
                etDesc.setText(requirement)
            }
            // Same id matching as for industries; break stops at the first match for each option.
            selectedLabels = pubShopInfo?.selectLabelList
            if (null != selectedLabels && selectedLabels!!.isNotEmpty() && labelOptions != null && labelOptions!!.isNotEmpty()) {
                for (item in labelOptions!!) {
                    for (selected in selectedLabels!!) {
                        if (item.id == selected.id) {
                            item.isChoose = true
                            break
                        }
                    }
                }
                showLabels()
            }
        }
    }

    private fun loadConfigOptions() {
        regionList = RegionCache.getRegions()

        // Every flag in both option lists is set to false before restoreDraft marks the draft's
        // choices, so flags left from earlier use of these lists are cleared. A missing config
        // entry leaves that list null.
        var cfgDataList: List<CfgData>? = CfgDataCache.findCfgData("cfg.bz.coorshop.label")?.cfgData
        if (cfgDataList != null) {
            labelOptions = cfgDataList
            if (labelOptions != null && labelOptions!!.size > 0) {
                for (cfgData in labelOptions!!) {
                    cfgData.isChoose = false
                }
            }
        }

        cfgDataList = CfgDataCache.findCfgData("cfg.bz.shop.suit.industry")?.cfgData
        if (cfgDataList != null) {
            industryOptions = cfgDataList
            if (industryOptions != null && industryOptions!!.size > 0) {
                for (cfgData in industryOptions!!) {
                    cfgData.isChoose = false
                }
            }
        }
    }

    private fun publish() {
        // Repeated taps within the ViewUtils interval return here, so one record is saved per tap
        // burst.
        if (ViewUtils.isFastClick()) return

        // All fields are read first; then each check in turn shows a toast and returns on the
        // first failure, so nothing is saved until every check passes.
        val etTitle = findViewById<EditText>(R.id.etTitle)
        title = etTitle.text.toString()

        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        address = tvAddress.text.toString()

        val etArea = findViewById<EditText>(R.id.etArea)
        area = etArea.text.toString()

        val etHeight = findViewById<EditText>(R.id.etHeight)
        floorHeight = etHeight.text.toString()

        val etCapital = findViewById<EditText>(R.id.etCapital)
        capital = etCapital.text.toString()

        val etDesc = findViewById<EditText>(R.id.etDesc)
        requirement = etDesc.text.toString()

        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }
        // Title must not be all digits and must contain Chinese, and then be at least 5
        // characters. "12345" or a title with no Chinese gets the "must contain text" toast; a
        // 4-character Chinese title gets "too short".
        if (!AppUtils.isAllDigits(title) && AppUtils.containsChinese(title)) {
            if (title!!.length < 5) {
                showShortToast("标题长度过短")
                return
            }
        } else {
            showShortToast("标题必须包含文字")
            return
        }
        if (null == leftArea) {
            showShortToast("请选择区域")
            return
        }
        if (TextUtils.isEmpty(address)) {
            showShortToast("请选择地址")
            return
        }
        if (TextUtils.isEmpty(stateStr)) {
            showShortToast("请选择状态")
            return
        }
        if (TextUtils.isEmpty(area)) {
            showShortToast("请输入面积")
            return
        }
        // Area, floor height and capital are each accepted only between 0.01 and 999999999; 0.005
        // fails the lower check and 1000000000 the upper one.
        if (area!!.toDouble() < 0.01) {
            showShortToast("面积不能小于0.01㎡")
            return
        }
        if (area!!.toDouble() > 999999999) {
            showShortToast("面积不能大于999999999㎡")
            return
        }

        if (TextUtils.isEmpty(floorHeight)) {
            showShortToast("请输入层高")
            return
        }
        if (floorHeight!!.toDouble() < 0.01) {
            showShortToast("层高不能小于0.01m")
            return
        }
        if (floorHeight!!.toDouble() > 999999999) {
            showShortToast("层高不能大于999999999m")
            return
        }
        // Industries and labels only come from the popups, so an untouched picker fails here.
        if (null == selectedIndustries || selectedIndustries!!.size == 0) {
            showShortToast("请选择适合经营")
            return
        }
        if (TextUtils.isEmpty(capital)) {
            showShortToast("请输入资金需求")
            return
        }
        if (capital!!.toDouble() < 0.01) {
            showShortToast("资金需求不能小于0.0元")
            return
        }
        if (capital!!.toDouble() > 999999999) {
            showShortToast("资金需求不能大于999999999元")
            return
        }
        if (TextUtils.isEmpty(requirement)) {
            showShortToast("请输入需求")
            return
        }
        if (requirement!!.length < 5) {
            showShortToast("需求内容长度过短")
            return
        }
        if (null == selectedLabels || selectedLabels!!.size == 0) {
            showShortToast("请选择标签")
            return
        }

        // Reuses the restored or address-created record, so coordinates set by observeCitySearch
        // are kept.
        if (null == pubShopInfo) {
            pubShopInfo = PubCoopShopInfo()
        }
        pubShopInfo?.commKey = "publish_coop_shop_key"
        // publisherKey and id both come from the current time in milliseconds, so each publish
        // gets new values even when saving the same draft again.
        pubShopInfo?.publisherKey = System.currentTimeMillis().toString()
        pubShopInfo?.id = System.currentTimeMillis()
        pubShopInfo?.title = title
        pubShopInfo?.area = area
        pubShopInfo?.floorHeight = floorHeight
        pubShopInfo?.format = format
        pubShopInfo?.selectIndustryList = selectedIndustries
        pubShopInfo?.capital = capital
        pubShopInfo?.state = state
        pubShopInfo?.stateStr = stateStr
        pubShopInfo?.stateOption = stateOption
        pubShopInfo?.leftArea = leftArea
        pubShopInfo?.childArea = childArea
        // Region names are prefixed to the stored address with "-". Example: left "A", child "B",
        // address "Road 1" gives "A-B-Road 1". With no child it gives "A-Road 1". restoreDraft
        // later removes this prefix before showing the address in tvAddress.
        pubShopInfo?.address = if (leftArea != null) if (childArea != null) leftArea?.name + "-" + childArea?.name + "-" + address else leftArea?.name + "-" + address else address
        pubShopInfo?.requirement = requirement
        pubShopInfo?.selectLabelList = selectedLabels
        CoopShopInfoHelper.save(pubShopInfo)
        // Posts the saved object for listeners of PUBLISH_COOP_MY_SHOP_INFO, then finish closes
        // the form.
        LiveEventBus.get<Any>("PUBLISH_COOP_MY_SHOP_INFO").post(pubShopInfo)
        finish()
    }

    private fun showIndustries() {
        // Joins names with "/" and deletes the trailing one: "A", "B" gives "A/B/" and then "A/B".
        // The last "/" is always the appended one, so slashes inside names stay. An empty list
        // gives an empty text.
        if (selectedIndustries != null) {
            val sbTitle = StringBuilder()
            for (industry in selectedIndustries!!) {
                sbTitle.append(industry.name)
                sbTitle.append("/")
            }
            if (sbTitle.lastIndexOf("/") != -1) {
                sbTitle.deleteCharAt(sbTitle.lastIndexOf("/"))
            }
            val tvIndustry = findViewById<TextView>(R.id.tvIndustry)
            tvIndustry.text = sbTitle.toString()
        }
    }

    /**
     * Same joining as showIndustries, applied to the labels and tvLabel.
     */
    private fun showLabels() {
        if (selectedLabels != null) {
            val sbTitle = StringBuilder()
            for (label in selectedLabels!!) {
                sbTitle.append(label.name)
                sbTitle.append("/")
            }
            if (sbTitle.lastIndexOf("/") != -1) {
                sbTitle.deleteCharAt(sbTitle.lastIndexOf("/"))
            }
            val tvLabel = findViewById<TextView>(R.id.tvLabel)
            tvLabel.text = sbTitle.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRegionPicker() {
        if (null != regionList) {
            PopupHelper.showAreaPopup(this, regionList!!, object : PopupHelper.AreaSelectListener {
                // Overwrites both levels on every confirm, so a new first-level choice with no
                // child clears the old childArea. tvRegion only changes when left is non-null.
                override fun onAreaConfirm(view: View?, left: RegionInfo?, child: RegionInfo?) {
                    leftArea = left
                    childArea = child
                    if (leftArea != null) {
                        if (childArea != null) {
                            val tvRegion = findViewById<TextView>(R.id.tvRegion)
                            tvRegion.text = leftArea?.name + "" + childArea?.name
                        } else {
                            val tvRegion = findViewById<TextView>(R.id.tvRegion)
                            tvRegion.text = leftArea?.name
                        }
                    }
                }
            })
        }
    }

    private fun showIndustryPopup() {
        if (null != industryOptions) {
            // Passes industryOptions itself, so flags set in restoreDraft show as chosen. Nothing
            // opens while the list is null.
            PopupDialogs.showIndustryPopup(this,
                    "适合经营",
                    industryOptions!!,
                    object : PopupDialogs.OnPopupSubmitListener {
                        override fun onSubmit(view: View?, optionDatas: List<CfgData>?) {
                            // Unlike the label picker, a null result is stored too; showIndustries
                            // then changes nothing and publish rejects it.
                            selectedIndustries = optionDatas
                            showIndustries()
                        }
                    })
        }
    }

    private fun showLabelPicker() {
        PopupDialogs.showSingleLabelPopup(this,
                "商铺标签",
                labelOptions,
                object : PopupDialogs.OnPopupSubmitListener {
                    // A null result is ignored, so the previous labels stay.
                    override fun onSubmit(view: View?, optionDatas: List<CfgData>?) {
                        optionDatas?.let {
                            selectedLabels = it
                            showLabels()
                        }
                    }
                })
    }

    private fun showStylePicker() {
        val styles = ArrayList<String>()
        styles.add("租赁")
        styles.add("自有")
        // stateOption is passed as the starting position, so the picker opens on the restored or
        // last chosen entry.
        PickerDialogs.showStringListPicker(context,
                findViewById<LinearLayout>(R.id.llCoopShopRoot),
                styles,
                stateOption,
                object : PickerDialogs.OnStringSelectListener {
                    override fun onStringSelected(result: String?, position: Int, view: View?) {
                        stateOption = position
                        // Position 0 maps to "1" and any other position to "2"; stateStr and
                        // tvStyle change only when result is non-empty.
                        state = if (stateOption == 0) "1" else "2"
                        if (!TextUtils.isEmpty(result)) {
                            stateStr = result
                            val tvStyle = findViewById<TextView>(R.id.tvStyle)
                            tvStyle.text = stateStr
                        }
                    }
                })
    }

    override fun injectComponent() {
        buildComponent().injectCoopShopBasicV2Activity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coor_shop_basic_v2
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * Order matters: restoreDraft must run after loadConfigOptions so the option lists exist for
     * marking, and loadRegionList runs only when the cache gave a null or empty region list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT,
                R.drawable.ic_back_black,
                false) { finish() }
        setHeaderTitle("基本信息")
        loadConfigOptions()
        restoreDraft()
        if (regionList == null || regionList != null && regionList!!.size == 0) loadRegionList()
        observeCitySearch()
    }

    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        // On failure or a null result the earlier regionList is kept.
        if (resp?.isSuccessful!!) {
            if (null != resp.result) {
                regionList = resp.result
            }
        }
    }

    override fun initData2() {
        val tvRegion = findViewById<TextView>(R.id.tvRegion)
        tvRegion.setOnClickListener {
            hideSoftKeyboard()
            showRegionPicker()
        }

        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        tvAddress.setOnClickListener {
            hideSoftKeyboard()
            // The address search gets the most specific region picked, childArea before leftArea.
            // leftArea may still be null when no region was chosen.
            if (childArea != null) {
                RouteNavigator.openAddressAreaSearch(0, childArea)
            } else {
                RouteNavigator.openAddressAreaSearch(0, leftArea)
            }
        }

        val tvStyle = findViewById<TextView>(R.id.tvStyle)
        tvStyle.setOnClickListener {
            hideSoftKeyboard()
            showStylePicker()
        }

        val tvIndustry = findViewById<TextView>(R.id.tvIndustry)
        tvIndustry.setOnClickListener {
            hideSoftKeyboard()
            showIndustryPopup()
        }

        val tvLabel = findViewById<TextView>(R.id.tvLabel)
        tvLabel.setOnClickListener {
            hideSoftKeyboard()
            showLabelPicker()
        }

        val tvPublish: SuperTextView = findViewById(R.id.tvPublish)
        tvPublish.setOnClickListener {
            hideSoftKeyboard()
            publish()
        }

        val etArea = findViewById<EditText>(R.id.etArea)
        AppUtils.addMoneyInputWatcher(etArea)
        val etHeight = findViewById<EditText>(R.id.etHeight)
        AppUtils.addMoneyInputWatcher(etHeight)
        val etCapital = findViewById<EditText>(R.id.etCapital)
        AppUtils.addMoneyInputWatcher(etCapital)
    }
}
