/*
 * Collects the basic details for a shop listing: rent, rent-free term, payment mode, transfer fee,
 * industry history, description, and three sets of choices drawn from configuration lists
 * (suitable industries, hardware and labels). On start it builds the option data and reads the
 * config lists, then restores any saved draft into both the fields and the widgets. Pickers and
 * popups then update the fields and the matching TextViews. On publish it checks the form in a
 * fixed order and writes the fields back into the saved record. It then stores that record,
 * broadcasts it, and closes this screen and ShopBasicV1Activity.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cache.CfgDataCache
import app.db.helper.PublisherInfoHelper
import app.info.PickerDialogs
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.util.AppUtils
import app.util.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.coorchice.library.SuperTextView
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PayMode
import com.gardavia.module_base.bean.release.PublisherInfo
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_release.widget.PopupDialogs

/**
 * Form state is held in the fields below. Pickers, loadPublishInfo and submitForm all read and
 * write them, while the EditText values are only copied in at submit time.
 */
class ShopBasicV2Activity : BaseFastActivity() {
    //租金免租期
    private var rent: String? = null
    /**
     * Holds "0" when the 无 option is chosen and the picker text otherwise. It stays null until a
     * pick or a restore, and submitForm treats null as not chosen.
     */
    private var rentFreeTerm: String? = null //免租多个月
    /**
     * This index is passed back to the picker so that it opens on the previous choice.
     */
    private var rentFreeOption: Int = 0 // 免租期选项，默认无
    //转让费
    private var transferType: Int = 0 //是否存在转让费 INIT = 0;YES = 1;NO= 2;MIAN_YI = 3;
    private var transferTypeCode: String? = null //是否存在转让费 INIT = 0;YES = 1;NO= 2;MIAN_YI = 3;
    /**
     * submitForm uses a null value here to mean the transfer question has not been answered.
     */
    private var transferTypeStr: String? = null //是否存在转让费
    private var transferOption: Int = 0 //是否存在转让费选项，默认无
    private var transferMoney: String? = null
    private var history: String? = null //所属行业
    private var description: String? = null
    private var publisherInfo: PublisherInfo? = null
    /**
     * Holds the index of the first picked option as a string, for example "2" when that option's
     * index is 2.
     */
    private var payment1: String? = null //支付抵押
    private var payment2: String? = null //支付付款
    private var payModeText: String? = null //支付模式
    /**
     * The picker indices payOption1 and payOption2 are saved with the draft so that reopening the
     * picker preselects the same pair.
     */
    private var payOption1: Int = 0 //支付抵押选项，默认无
    private var payOption2: Int = 0 //支付付款选项，默认无
    private var payModes: MutableList<PayMode>? = mutableListOf()
    private var payModeGroups: ArrayList<ArrayList<PayMode>> = ArrayList()
    /**
     * Each config list holds CfgData items whose isChoose flag marks the restored selection. The
     * selected* lists hold whatever the popups or the draft last supplied.
     */
    private var industryConfigs: List<CfgData>? = null//适合经营
    private var selectedIndustries: List<CfgData>? = null//已选的行业
    private var matchingConfigs: List<CfgData>?=null//硬件配套
    private var selectedMatching: List<CfgData>? = null //已选的硬件配套
    private var labelConfigs: List<CfgData>?=null//商铺标签
    private var selectedLabels: List<CfgData>? = arrayListOf()//已选的商铺标签

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pub_shop_basic_v2_2
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * The order matters here. loadPublishInfo marks isChoose on the config lists, so
     * loadConfigData must fill those lists first, or restored selections would find nothing to
     * mark.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false) { finish() }
        setHeaderTitle("基本信息")

        loadConfigData()
        loadPublishInfo()

    }

    /**
     * Each picker hides the soft keyboard before it opens. The two money fields get
     * AppUtils.addMoneyInputWatcher for their text input.
     */
    override fun initData2() {

        findViewById<TextView>(ViewIds.tvRentFreeTerm).setOnClickListener {
            hideSoftKeyboard()
            showRentFreePicker()
        }

        findViewById<TextView>(ViewIds.tvIsTransferFee).setOnClickListener {
            hideSoftKeyboard()
            showTransferPicker()
        }

        findViewById<TextView>(ViewIds.tvPayMode).setOnClickListener {
            hideSoftKeyboard()
            showPayModePicker()
        }

        findViewById<TextView>(ViewIds.tvIndustry).setOnClickListener {
            hideSoftKeyboard()
            showIndustryPicker()
        }

        findViewById<TextView>(ViewIds.tvMatching).setOnClickListener {
            hideSoftKeyboard()
            showMatchingPicker()
        }

        findViewById<TextView>(ViewIds.tvLabel).setOnClickListener {
            hideSoftKeyboard()
            showLabelPicker()
        }

        findViewById<SuperTextView>(ViewIds.tvPublish).setOnClickListener { submitForm() }

        val etRent = findViewById<EditText>(ViewIds.etRent)
        AppUtils.addMoneyInputWatcher(etRent)

        val etTransferFee = findViewById<EditText>(ViewIds.etTransferFee)
        AppUtils.addMoneyInputWatcher(etTransferFee)

    }

    /*
    * 免租期选择
    * */
    @SuppressLint("SetTextI18n")
    private fun showRentFreePicker(){
        val llRoot = findViewById<LinearLayout>(ViewIds.llShopBasicV2Root)
        // The current rentFreeOption preselects a row. The callback ignores empty text. For
        // example, picking "3" stores rentFreeTerm "3" and shows "3个月".
        PickerDialogs.showNumberPickerTo36(context,llRoot,rentFreeOption){ text, index, _ ->
            if(!TextUtils.isEmpty(text)){
//                index: 对应一级下标, text: 一级名称
                rentFreeOption = index
                // The 无 choice is stored as "0". loadPublishInfo turns "0" back into 无 on restore.
                if(text == "无"){
                    rentFreeTerm = "0"
                    findViewById<TextView>(ViewIds.tvRentFreeTerm).text = text
                }else{
                    rentFreeTerm = text
                    findViewById<TextView>(ViewIds.tvRentFreeTerm).text = "$text"+"个月"
                }
            }
        }
    }

    /*
    * 是否存在转让费选择
    * */
    private fun showTransferPicker(){
        val llRoot = findViewById<LinearLayout>(ViewIds.llShopBasicV2Root)
        // The text is mapped to a type code: 是 gives 1, 否 gives 2 and 面议 gives 3. Other text
        // leaves transferType as it was, but the index and text are still stored.
        PickerDialogs.showYesNoPicker(context, transferOption, llRoot) { text, index, _ ->
            if ("是" == text) {
                this.transferType = 1
                this.transferTypeCode = "1"
            } else if ("否" == text) {
                this.transferType = 2
                this.transferTypeCode = "2"
            } else if ("面议" == text) {
                this.transferType = 3
                this.transferTypeCode = "3"
            }
            // For example, picking 面议 sets type 3 and hides the fee row. The fee EditText keeps
            // its text, and submitForm still saves it.
            if (this.transferType == 1) {
                findViewById<LinearLayout>(ViewIds.llTransferFee).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(ViewIds.llTransferFee).visibility = View.GONE
            }
            this.transferOption = index
            this.transferTypeStr = text
            findViewById<TextView>(ViewIds.tvIsTransferFee).text = text
        }
    }

    //加载配置数据
    private fun loadConfigData() {
        // Builds 99 deposit entries, PayMode(n, "押n", n) for n from 1 to 99. It then builds 99
        // identical groups of 99 payment entries, which comes to 9801 objects.
        for (deposit in 1..99)  payModes?.add(PayMode(deposit, "押$deposit", deposit))
        for (i in 1..99) {
            val ranges = ArrayList<PayMode>()
            for (j in 1..99) {
                ranges.add(PayMode(j, "付$j", j))
            }
            payModeGroups.add(ranges)
        }
        //适合经营
        val industryConfigData = CfgDataCache.findCfgData("cfg.bz.shop.suit.industry")
        if (industryConfigData != null) {
            industryConfigs = industryConfigData.cfgData
            if (industryConfigs!=null&&industryConfigs!!.size > 0) {
                for (data in industryConfigs!!) {
                    // Clears any isChoose flags on the returned items, so that only selections
                    // restored from the draft start out marked.
                    data.isChoose = false
                }
            }
        }
        //商铺标签
        val labelConfigData = CfgDataCache.findCfgData("cfg.bz.shop.label")
        if (labelConfigData != null) {
            labelConfigs = labelConfigData.cfgData
            if (labelConfigs!=null&&labelConfigs!!.size > 0) {
                for (data in labelConfigs!!) {
                    data.isChoose = false
                }
            }
        }
        //硬件配套
        val matchingConfigData = CfgDataCache.findCfgData("cfg.bz.shop.matching")
        if (matchingConfigData != null) {
            matchingConfigs = matchingConfigData.cfgData
            if (matchingConfigs!=null&&matchingConfigs!!.size > 0) {
                for (data in matchingConfigs!!) {
                    data.isChoose = false
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    //加载已保存的发布信息
    private fun loadPublishInfo() {
        // Loads the saved draft by its fixed key. If there is no draft, every field keeps its
        // default and no widget is filled.
        publisherInfo = PublisherInfoHelper.findByCommKey("publish_shop_key")
        if (publisherInfo != null) {
            Log.i("TAG", "mPublishInfo:$publisherInfo")
            //租金、免租期
            rent = publisherInfo?.rent
            if (!TextUtils.isEmpty(rent)) {
                findViewById<EditText>(ViewIds.etRent).setText(rent)
            }
            rentFreeTerm = publisherInfo?.rentFree
            // Restores the picker index along with the term, so that the dialog reopens on the
            // same row.
            rentFreeOption = publisherInfo?.rentFreeOption!!
            if (!TextUtils.isEmpty(rentFreeTerm)) {
                // Shows "0" as 无 and any other value as a month count, matching what
                // showRentFreePicker displays.
                if (rentFreeTerm == "0") {
                    findViewById<TextView>(ViewIds.tvRentFreeTerm).text = "无"
                } else {
                    findViewById<TextView>(ViewIds.tvRentFreeTerm).text = "$rentFreeTerm" + "个月"
                }
            }

            //付款方式
            payment1 = publisherInfo?.payment1
            payment2 = publisherInfo?.payment2
            payModeText = publisherInfo?.payModeString
            payOption1 = publisherInfo?.payOption1!!
            payOption2 = publisherInfo?.payOption2!!
            if (!TextUtils.isEmpty(payModeText)){
                findViewById<TextView>(ViewIds.tvPayMode).text = payModeText
            }
            //转让费
            transferType = publisherInfo?.isTransfer!!
            transferTypeStr = publisherInfo?.isTransferStr
            transferOption = publisherInfo?.transferOption!!
            if (!TextUtils.isEmpty(transferTypeStr)) {
                findViewById<TextView>(ViewIds.tvIsTransferFee).text = transferTypeStr
            }
            // Restores the fee row's visibility from the saved type, using the same rule as the
            // transfer picker.
            if (transferType == 1){
                findViewById<LinearLayout>(ViewIds.llTransferFee).visibility = View.VISIBLE
            }else{
                findViewById<LinearLayout>(ViewIds.llTransferFee).visibility = View.GONE
            }

            transferMoney = publisherInfo?.transferMoney
            if (!TextUtils.isEmpty(transferMoney)){
                findViewById<EditText>(ViewIds.etTransferFee).setText(transferMoney)
            }

            //所属行业
            history = publisherInfo?.history
            if (!TextUtils.isEmpty(history)) {
                findViewById<EditText>(ViewIds.etHistoryIndustry).setText(history)
            }

            // 修改时已选的适合经营列表
            selectedIndustries = publisherInfo?.selectRangeList
            // Industries are marked only when both the selection and the config list are
            // non-empty. The matching and label blocks below use orEmpty, so they still refresh
            // their text when their config list is missing.
            if (selectedIndustries!=null && selectedIndustries!!.isNotEmpty() &&
                    industryConfigs!=null && industryConfigs!!.isNotEmpty()) {
                    for (data in industryConfigs!!) {
                        for (configData in selectedIndustries!!) {
                            // Items are matched by id, each config item against every saved item.
                            // A config item with several matches is simply marked again.
                            if (data.id == configData.id) {
                                data.isChoose = true
                            }
                        }
                    }
            refreshIndustryText()
            }

            // 修改时已选的硬件配套列表
            selectedMatching = publisherInfo?.selectMatingList
            // The restored list is kept as selectedMatching even if no config item matches. In
            // that case the text still shows the saved names.
            if (selectedMatching!=null && selectedMatching!!.isNotEmpty()) {
                for (data in matchingConfigs.orEmpty()) {
                    for (configData in selectedMatching!!) {
                        if (data.id == configData.id) {
                            data.isChoose = true
                        }
                    }
                }
            refreshMatchingText()
            }

            //详细信息
            description = publisherInfo?.description
            if (!TextUtils.isEmpty(description)) {
                findViewById<EditText>(ViewIds.etDesc).setText(description)
            }

            // 修改时已选的标签列表
            selectedLabels = publisherInfo?.selectLabelList
            if (selectedLabels!= null && selectedLabels!!.isNotEmpty()) {
                for (data in labelConfigs.orEmpty()) {
                    for (configData in selectedLabels!!) {
                        if (data.id == configData.id) {
                            data.isChoose = true
                        }
                    }
                }
                refreshLabelText()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPayModePicker() {
        val llRoot = findViewById<LinearLayout>(ViewIds.llShopBasicV2Root)
        // The picker is opened on the saved index pair. Its callback stores each option's index as
        // a string, saves the two picker indices, and shows the two option names joined with no
        // separator.
        PickerDialogs.showPayModePicker(context, payOption1, payOption2, llRoot) { option1, option2, index1, index2, _ ->
            payment1 = "${option1?.index}"
            payment2 = "${option2?.index}"
            payOption1 = index1
            payOption2 = index2
            payModeText = "${option1?.name}${option2?.name}"
            findViewById<TextView>(ViewIds.tvPayMode).text = payModeText
        }

    }
    /**
     * A null result from the industry popup is ignored, so the previous selection and text stay as
     * they were.
     */
    private fun showIndustryPicker() {
        industryConfigs?.let {
            PopupDialogs.showIndustryPopup(this, "适合经营", it) { _, configDataList ->
                if (configDataList != null) {
                    selectedIndustries = configDataList
                    refreshIndustryText()
                }
            }
        }
    }
    private fun showMatchingPicker() {
        matchingConfigs?.let {
            // Unlike the industry and label pickers, this callback stores the result even when it
            // is null. refreshMatchingText then leaves the TextView unchanged.
            PopupDialogs.showMatingPopup(this, it) { _, configDataList ->
                selectedMatching = configDataList
                refreshMatchingText()
            }
        }
    }
    private fun showLabelPicker() {
        labelConfigs?.let {
            // Replaces a null selection with an empty list before the popup opens. The list is
            // replaced only when the popup returns a non-null result.
            if (selectedLabels == null) selectedLabels = ArrayList()
            PopupDialogs.showSingleLabelPopup(this, "商铺标签", it) { _, configDataList ->
                if (configDataList != null) {
                    selectedLabels = configDataList
                    refreshLabelText()
                }
            }
        }
    }

    /**
     * Joins the names with "/" and then removes the final slash. For example, [A, B] builds "A/B/"
     * and then shows "A/B".
     */
    private fun refreshIndustryText() {
        selectedIndustries?.let {
            val builder = StringBuilder()
            for (data in it) {
                builder.append(data.name).append("/")
            }
            // An empty selection leaves no slash to remove, so the TextView is set to an empty
            // string.
            if (builder.lastIndexOf("/") != -1) {
                builder.deleteCharAt(builder.lastIndexOf("/"))
            }
            findViewById<TextView>(ViewIds.tvIndustry).text = builder.toString()
        }
    }

    /**
     * Uses the same join as refreshIndustryText, applied to the chosen labels.
     */
    private fun refreshLabelText() {
        selectedLabels?.let {
            val builder = StringBuilder()
            for (data in it) {
                builder.append(data.name).append("/")
            }
            if (builder.lastIndexOf("/") != -1) {
                builder.deleteCharAt(builder.lastIndexOf("/"))
            }
            findViewById<TextView>(ViewIds.tvLabel).text = builder.toString()
        }
    }

    /**
     * Uses the same join, applied to the chosen hardware items.
     */
    private fun refreshMatchingText() {
        selectedMatching?.let {
            val builder = StringBuilder()
            for (data in it) {
                builder.append(data.name).append("/")
            }
            if (builder.lastIndexOf("/") != -1) {
                builder.deleteCharAt(builder.lastIndexOf("/"))
            }
            findViewById<TextView>(ViewIds.tvMatching).text = builder.toString()
        }
    }

    /**
     * Copies the four EditTexts into fields, then checks the form in a fixed order. The first
     * failed check shows a toast and returns, so only one message appears per tap.
     */
    private fun submitForm() {

        // Quick repeated taps are dropped before any work is done.
        if (ViewUtils.isFastClick()) return

        rent = findViewById<EditText>(ViewIds.etRent).text.toString()
        transferMoney = findViewById<EditText>(ViewIds.etTransferFee).text.toString()
        history = findViewById<EditText>(ViewIds.etHistoryIndustry).text.toString()
        description = findViewById<EditText>(ViewIds.etDesc).text.toString()

        if (TextUtils.isEmpty(rent)) {
            showShortToast("请输入租金")
            return
        }
        // Rent must lie between 0.01 and 999999999, with both limits allowed. For example, "0.005"
        // is rejected and "0.01" passes.
        if (rent!!.toDouble() < 0.01) {
            showShortToast("租金不能小于0.01元")
            return
        }
        if (rent!!.toDouble() > 999999999) {
            showShortToast("租金不能大于999999999元")
            return
        }
        // The rent-free, payment and transfer checks only test whether a choice was ever made.
        // Their stored values are not checked here.
        if (rentFreeTerm==null) {
            showShortToast("请选择免租期")
            return
        }
        if (payModeText==null) {
            showShortToast("请选择付款方式")
            return
        }
        if (transferTypeStr ==null) {
            showShortToast("请选择是否存在转让费")
            return
        }
        // The transfer amount is checked only when a fee exists, using the same limits as rent.
        // For other types the field text is saved without any check.
        if (transferType==1) {
            if (TextUtils.isEmpty(transferMoney)) {
                showShortToast("请输入转让费")
                return
            }
            if (transferMoney!!.toDouble() < 0.01) {
                showShortToast("转让费不能小于0.01元")
                return
            }
            if (transferMoney!!.toDouble() > 999999999) {
                showShortToast("转让费不能大于999999999元")
                return
            }
        }
        // A null or empty selection fails each list check. The popups can return an empty list,
        // which therefore also fails.
        if(selectedIndustries==null || selectedIndustries?.size==0){
            showShortToast("请选择适合经营")
            return
        }
        if(selectedMatching==null || selectedMatching?.size==0){
            showShortToast("请选择硬件配套")
            return
        }
        if (TextUtils.isEmpty(description)) {
            showShortToast("请输入详细信息")
            return
        }else description?.let {
            // The minimum is 20 characters as counted by String.length. A 19-character description
            // is rejected.
            if (description!!.length<20) {
                showShortToast("商铺详细信息最少20字")
                return}
        }
        if(selectedLabels==null || selectedLabels?.size==0){
            showShortToast("请选择标签")
            return
        }
        // State is written back only when a draft was loaded. With no draft, the checks pass and
        // the screen stays open.
        if (publisherInfo != null) {
            publisherInfo?.apply {
                this.description = this@ShopBasicV2Activity.description
                this.rent = this@ShopBasicV2Activity.rent
                this.rentFree = this@ShopBasicV2Activity.rentFreeTerm
                this.rentFreeOption = this@ShopBasicV2Activity.rentFreeOption
                this.payment1 = this@ShopBasicV2Activity.payment1
                this.payment2 = this@ShopBasicV2Activity.payment2
                this.payModeString = this@ShopBasicV2Activity.payModeText
                this.payOption1 = this@ShopBasicV2Activity.payOption1
                this.payOption2 = this@ShopBasicV2Activity.payOption2
                this.isTransfer = this@ShopBasicV2Activity.transferType
                this.isTransferStr = this@ShopBasicV2Activity.transferTypeStr
                this.transferOption = this@ShopBasicV2Activity.transferOption
                this.transferMoney = this@ShopBasicV2Activity.transferMoney
                this.history = this@ShopBasicV2Activity.history
                this.selectMatingList = selectedMatching
                this.selectLabelList = selectedLabels
                this.selectRangeList = selectedIndustries
            }

            // The record is saved before it is posted on "Post_PublisherInfo", so listeners
            // receive the updated object. The V1 screen and this one are then closed.
            PublisherInfoHelper.update(publisherInfo)
            LiveEventBus.get<Any>("Post_PublisherInfo").post(publisherInfo)
            ActivityStack.getInstance().finishActivitiesOfClass(ShopBasicV1Activity::class.java)
            finish()
        }
    }

}
