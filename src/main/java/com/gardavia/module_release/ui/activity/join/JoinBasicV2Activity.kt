/*
 * Builds a franchise information form whose answers are checked, saved as a single draft record
 * and sent back to the previous screen. initView turns the cached industry config into parallel
 * level-one and level-two lists for a linked picker, loads the operation mode options, then calls
 * restoreDraft to refill the form from the saved record. initData2 wires the pickers and the save
 * button. publishJoinInfo checks the fields in a fixed order, stops at the first failure with a
 * toast, then writes the record, posts it on "PUBLISH_JOIN_INFO" and closes.
 */
package com.gardavia.module_release.ui.activity.join

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.db.helper.JoinInfoHelper
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.ViewUtils
import app.cache.CfgDataCache
import com.coorchice.library.SuperTextView
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.model.JoinInfo
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_release.R
import com.gardavia.module_release.widget.PopupDialogs

/*------------------------------------------------------------------------------
 * @Description: 加盟信息表单页
 *----------------------------------------------------------------------------*/
class JoinBasicV2Activity : BaseFastActivity() {

    /**
     * industryLevel1 and industryChildLists are parallel lists: the children at index i belong to
     * the root at index i. The picker depends on that alignment.
     */
    private var industryLevel1: MutableList<CfgData>?= null  // 第一级别行业分类
    private var industryChildLists: ArrayList<ArrayList<CfgData>>? = null // 联动效果，根据第一级别，展示第二级行业分类
    /**
     * Filled with the same items as the two lists above.
     */
    private var rootCategories: MutableList<CfgData>? = null // 第一级别行业分类
    private var subcategoryGroups: MutableList<List<CfgData>>? = null // 第二级行业分类
    /**
     * Options for the operation mode popup. Their isChoose flags are cleared in initView and set
     * again by restoreDraft.
     */
    private var operationModes: List<CfgData>? = null // 经营模式

    /**
     * The draft restored by restoreDraft, or null when there is none. publishJoinInfo reuses it so
     * the draft is updated rather than a new object being built.
     */
    private var joinInfo: JoinInfo? = null

    /**
     * These fields hold the form values. publishJoinInfo reads them from the inputs, and
     * restoreDraft fills them from the draft.
     */
    private  var brandName: String? = null // 品牌名称
    /**
     * Investment and initialFee are stored in yuan as the string form of a Double, while the
     * inputs show units of 10,000.
     */
    private  var investment: String? = null // 投资额
    private  var initialFee: String? = null // 加盟费
    private  var industry: CfgData? = null // 行业分类
    private  var  area: String? = null // 面积要求
    private  var shopCount: String? = null // 店铺总数
    private  var selectedOperationModes: List<CfgData>? = ArrayList() // 选择的经营模式
    private  var itemMerit: String? = null // 项目优势
    private  var serviceContent: String? = null // 服务内容
    private  var addressRequire: String? = null // 选址要求
    private  var managementIdea: String? = null // 经营理念

    /** 行业分类配置列表 **/
    private var industryConfigList: List<CfgData>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_join_basic_v2
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * The industry lists and operationModes must be ready before restoreDraft runs, because
     * restoring marks matching entries in operationModes.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false) { _ ->
            finish()
        }
        setHeaderTitle("基本信息")

        // When the config is missing or empty, the industry lists stay null and showIndustryPicker
        // does nothing.
        industryConfigList = CfgDataCache.findCfgData("cfg.bz.join.industry")?.cfgData
        if (industryConfigList != null && industryConfigList!!.size > 0) {
            industryLevel1 = ArrayList()
            industryChildLists = ArrayList()
            rootCategories = ArrayList()
            subcategoryGroups = ArrayList()

            for (item in industryConfigList!!) {
                // Only entries with level 1 and pid 0 count as roots.
                if (item.level.toInt() == 1 && item.pid.toInt() == 0) {
                    rootCategories?.add(item)
                    industryLevel1?.add(item)
                }
            }

            // Each root gets a child list, even an empty one, so indexes stay aligned. For
            // example, with roots A and B where only B has children, the result is [[], [B's
            // children]].
            for (item in rootCategories!!) {
                val children = ArrayList<CfgData>()
                val childLists = ArrayList<CfgData>()
                for (child in industryConfigList!!) {
                    if (item.cfgId == child.pid) {
                        children.add(child)
                        childLists.add(child)
                    }
                }
                subcategoryGroups?.add(children)
                industryChildLists?.add(childLists)
            }
        }

        // 经营模式
        val operationModeConfigList = CfgDataCache.findCfgData("cfg.bz.coorcapital.label")?.cfgData
        // Every entry is cleared to unchosen first, so the popup starts empty. restoreDraft,
        // called at the end of initView, then marks the entries saved in the draft.
        operationModes = operationModeConfigList
        if (operationModeConfigList != null && operationModeConfigList.size > 0) {

            for (item in operationModes!!) {
                item.isChoose = false
            }

        }

        // 草稿箱读取
        restoreDraft()
    }

    /**
     * Sets the click handlers. The keyboard is hidden before each picker opens.
     */
    override fun initData2() {

        // 行业
        findViewById<TextView>(R.id.tvIndustry).setOnClickListener {
            hideSoftKeyboard()
            showIndustryPicker()
        }

        // 运营模式
        findViewById<TextView>(R.id.tvLabel).setOnClickListener {
            hideSoftKeyboard()
            showOperationPicker()
        }

        // 保存
        findViewById<SuperTextView>(R.id.tvPublish).setOnClickListener {
            publishJoinInfo()
        }

        // Investment and initial fee are typed in units of 10,000 yuan. Area is typed in square
        // metres.
        AppUtils.addMoneyInputWatcher(findViewById<EditText>(R.id.etInvest))
        AppUtils.addMoneyInputWatcher(findViewById<EditText>(R.id.etInitialFee))
        AppUtils.addMoneyInputWatcher(findViewById<EditText>(R.id.etArea))

    }

    /**
     * 行业分类，二级联动选择器
     */
    @SuppressLint("SetTextI18n")
    private fun showIndustryPicker() {
        // The picker is only shown when both industry lists were built in initView.
        if (industryLevel1 != null && industryLevel1!!.size > 0 && industryChildLists != null && industryChildLists!!.size > 0) {
            val llJoinRoot = findViewById<LinearLayout>(R.id.llJoinRoot)
            PickerDialogs.showCfgLinkedPicker(
                context, llJoinRoot, industryLevel1, industryChildLists!!
            ) { _, data1, data2 ->
                industry = data1
                // The level-two choice wins unless it is missing or named "全部". Picking root X
                // with child "全部" stores X; picking X with child Y stores Y.
                if (data2 != null && data2.name != "全部") {
                    industry = data2
                }
                val tvIndustry = findViewById<TextView>(R.id.tvIndustry)
                tvIndustry.text = "" + industry?.name
            }
        }
    }

    private fun showOperationPicker() {

        // A null selection from the popup is ignored, so the previous choice stays.
        operationModes?.let {
            PopupDialogs.showLabelPopup(
                this@JoinBasicV2Activity,
                "经营模式",
                it
            ) { _: View?, selectedModes: List<CfgData>? ->
                selectedModes?.let {
                    selectedOperationModes = selectedModes
                    refreshLabelText()
                }
            }
        }
    }

    /**
     * @desc 刷新标签替代/分隔展示
     */
    private fun refreshLabelText() {
        // The labels are joined with "/" and the trailing slash is removed. For example, [A, B]
        // gives "A/B/" and then "A/B". An empty list clears the label.
        val labels = selectedOperationModes
        if (labels != null) {
            val labelText = StringBuilder()
            for (item in labels) {
                labelText.append(item.name).append("/")
            }

            if (labelText.lastIndexOf("/") != -1) {
                labelText.deleteCharAt(labelText.lastIndexOf("/"))
            }

            findViewById<TextView>(R.id.tvLabel).text = labelText.toString()
        }
    }

    /**
     * @desc 提交信息刷新历史信息
     */
    private fun publishJoinInfo() {

        // Repeated quick taps are ignored.
        if (ViewUtils.isFastClick()) return

        // The text fields are read into the properties first. Investment and initial fee are read
        // further down, at their own checks.
        brandName = findViewById<EditText>(R.id.etBrand).text.toString()
        shopCount = findViewById<EditText>(R.id.etShopNumber).text.toString()
        area = findViewById<EditText>(R.id.etArea).text.toString()
        itemMerit = findViewById<EditText>(R.id.etItemMerit).text.toString()
        serviceContent = findViewById<EditText>(R.id.etServeContent).text.toString()
        addressRequire = findViewById<EditText>(R.id.etAddressRequire).text.toString()
        managementIdea = findViewById<EditText>(R.id.etMngtIdea).text.toString()

        // 1.品牌名称
        if (TextUtils.isEmpty(brandName)) {
            showShortToast("请输入品牌名称")
            return
        }
        // The brand must not be all digits, and AppUtils.containsChinese must accept it. "123" is
        // rejected.
        val allDigits = AppUtils.isAllDigits(brandName)
        // 不能全为数字，且须包含文字
        if (allDigits || !AppUtils.containsChinese(
                brandName
            )
        ) {
            showShortToast("品牌名称必须包含文字")
            return
        }

        // 2.行业
        if (industry == null) {
            showShortToast("请选择行业")
            return
        }

        // 3.店铺数量
        if (TextUtils.isEmpty(shopCount)) {
            showShortToast("请输入店铺数量")
            return
        }

        // 4.经营模式
        if (selectedOperationModes == null || selectedOperationModes?.isEmpty() == true) {
            showShortToast("请选择经营模式")
            return
        }

        // 5.投资额
        val etInvest = findViewById<EditText>(R.id.etInvest)
        if (TextUtils.isEmpty(etInvest.text.toString())) {
            showShortToast("请输入投资额")
            return
        }
        // Converts from units of 10,000 to yuan. Typing 1.5 stores "15000.0".
        investment = (etInvest.text.toString().toDouble() * 10000).toString()
        // The allowed range is 100 to 100,000,000 yuan. In typed units that is 0.01 to 10000.
        if (investment!!.toDouble() < 100) {
            showShortToast("投资额不能小于100元")
            return
        }

        if (investment!!.toDouble() > 100000000) {
            showShortToast("投资额不能大于一亿元")
            return
        }

        // 6.加盟费
        val etInitialFee = findViewById<EditText>(R.id.etInitialFee)
        if (TextUtils.isEmpty(etInitialFee.text.toString())) {
            showShortToast("请输入加盟费")
            return
        }
        // Same conversion and bounds as the investment.
        initialFee = (etInitialFee.text.toString().toDouble() * 10000).toString()
        if (initialFee!!.toDouble() < 100) {
            showShortToast("加盟费不能小于100元")
            return
        }
        if (initialFee!!.toDouble() > 100000000) {
            showShortToast("加盟费不能大于一亿元")
            return
        }

        // 7. 面积
        if (TextUtils.isEmpty(area)) {
            showShortToast("请输入面积要求")
            return
        }
        // Area is kept exactly as typed, with no unit change. It must be between 0.01 and
        // 999999999.
        if (area!!.toDouble() < 0.01) {
            showShortToast("面积不能小于0.01㎡")
            return
        }
        if (area!!.toDouble() > 999999999) {
            showShortToast("面积不能大于999999999㎡")
            return
        }

        // 8. 优势
        if (TextUtils.isEmpty(itemMerit)) {
            showShortToast("请输入项目优势")
            return
        }

        // 9. 内容
        if (TextUtils.isEmpty(serviceContent)) {
            showShortToast("请输入服务内容")
            return
        }

        // 10. 选址要求
        if (TextUtils.isEmpty(addressRequire)) {
            showShortToast("请输入选址要求")
            return
        }

        // 11. 理念
        if (TextUtils.isEmpty(managementIdea)) {
            showShortToast("请输入经营理念")
            return
        }

        // 保存
        if (joinInfo == null) {
            // A new record is created only when no draft was restored.
            joinInfo = JoinInfo()
        }

        joinInfo?.let {
            // The fixed commKey is what restoreDraft looks up, so there is only ever one draft.
            it.commKey = "publish_join_key"
            // id and publisherKey are set to the current time on every save.
            it.id = System.currentTimeMillis()
            it?.publisherKey = System.currentTimeMillis().toString()
            it.brandName = brandName
            it.invest = investment
            it.initialfee = initialFee
            it.industry = industry
            it.area_required = area
            it.numberOfStores = shopCount
            it.selectOperationList = selectedOperationModes
            it.advantage = itemMerit
            it.service_content = serviceContent
            it.address_required = addressRequire
            it.operation_principle = managementIdea

            // 告诉上个页面刷新数据
            JoinInfoHelper.save(it)
            // The record is saved first, then posted so the listening page can refresh, and then
            // the page closes.
            LiveEventBus
                .get<JoinInfo>("PUBLISH_JOIN_INFO")
                .post(joinInfo)

            finish()
        }
    }

    private fun restoreDraft() {

        // Loads the draft stored under the key used by publishJoinInfo. When none exists, the form
        // stays empty.
        joinInfo = JoinInfoHelper.findByCommKey("publish_join_key")
        joinInfo?.let {

            // 品牌名称
            brandName = it.brandName
            if (!TextUtils.isEmpty(brandName)) {
                findViewById<EditText>(R.id.etBrand).setText(brandName)
            }

            // 2.行业
            industry = it.industry
            if (industry != null) {
                findViewById<TextView>(R.id.tvIndustry).text = industry?.name
            }

            // 3.店铺数量
            shopCount = it.numberOfStores
            if (!TextUtils.isEmpty(shopCount)) {
                findViewById<EditText>(R.id.etShopNumber).setText(shopCount)
            }

            // 4.经营模式
            selectedOperationModes = it.selectOperationList
            // Options are matched to the saved selection by id, so the popup reopens with the
            // saved modes already marked. The label is refreshed only when both lists are
            // non-empty.
            if (selectedOperationModes != null && selectedOperationModes!!.size > 0 && operationModes != null && operationModes!!.size > 0) {
                for (item1 in operationModes!!) {
                    for (item2 in selectedOperationModes!!) {
                        if (item1.id == item2.id) {
                            item1.isChoose = true
                        }
                    }
                }

                refreshLabelText()
            }

            // 5.投资额
            investment = it.invest
            if (!TextUtils.isEmpty(investment)) {
                val etInvest = findViewById<EditText>(R.id.etInvest)
                if (investment != null) {
                    // The stored yuan value is turned back into units of 10,000. For example,
                    // "15000.0" becomes "1.5".
                    etInvest.setText((investment!!.toDouble() / 10000).toString())
                }
            }

            // 6.加盟费
            initialFee = it.initialfee
            if (!TextUtils.isEmpty(initialFee)) {
                val etInitialFee = findViewById<EditText>(R.id.etInitialFee)
                if (initialFee != null) {
                    etInitialFee.setText((initialFee!!.toDouble() / 10000).toString())
                }
            }

            // 7. 面积
            area = it.area_required
            if (!TextUtils.isEmpty(area)) {
                // Area is shown exactly as stored, since it was never scaled.
                findViewById<EditText>(R.id.etArea).setText(area)
            }

            // 8. 优势
            itemMerit = it.advantage
            if (!TextUtils.isEmpty(area)) {
                findViewById<EditText>(R.id.etItemMerit).setText(itemMerit)
            }

            // 9. 内容
            serviceContent = it.service_content
            if (!TextUtils.isEmpty(serviceContent)) {
                findViewById<EditText>(R.id.etServeContent).setText(serviceContent)
            }


            // 10. 选址要求
            addressRequire = it.address_required
            if (!TextUtils.isEmpty(addressRequire)) {
                findViewById<EditText>(R.id.etAddressRequire).setText(addressRequire)
            }


            // 11. 理念
            managementIdea = it.operation_principle
            if (!TextUtils.isEmpty(managementIdea)) {
                findViewById<EditText>(R.id.etMngtIdea).setText(managementIdea)
            }
        }
    }

}
