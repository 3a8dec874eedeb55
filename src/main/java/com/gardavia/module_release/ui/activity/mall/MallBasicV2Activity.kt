/*
 * Lets the user edit the basic-information section of a stored mall publishing draft. initView
 * loads the mall label options from the config cache with every choice cleared, then fillForm
 * reads the draft into member fields and form views. initData2 wires the clicks: the date pickers
 * and the label popup write straight into the member fields, and the publish button runs submit.
 * submit reads the text inputs back, checks the required fields, and copies everything into the
 * draft. It then saves the draft, posts it on the event bus, and closes this screen along with any
 * open MallBasicV1Activity.
 */
package com.gardavia.module_release.ui.activity.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cache.CfgDataCache
import app.db.helper.PublishMallInfoHelper
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.DateUtils2
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import com.jeremyliao.liveeventbus.LiveEventBus
import com.coorchice.library.SuperTextView
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PublishMallInfo
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_release.widget.PopupDialogs
import java.text.SimpleDateFormat
import java.util.Date

class MallBasicV2Activity : BaseFastActivity() {

    /**
     * Options shown in the label popup; initView replaces this with the cached config list, and
     * fillForm sets isChoose on the entries that match the draft's labels.
     */
    private var labelOptions: MutableList<CfgData>? = ArrayList()
    /**
     * Null until the draft supplies labels or the picker opens; submit rejects a null or empty
     * list.
     */
    private var selectedLabels: MutableList<CfgData>? = null
    private var publishInfo: PublishMallInfo? = null
    /**
     * Created on the first getView call; maps a view id to its view.
     */
    private var viewCache: HashMap<Int, View?>? = null

        /**
         * Building date as "yyyy-MM-dd HH:mm:ss", saved into the draft's date1; constructionTime
         * holds the same date as "yyyy-MM-dd" for display and validation.
         */
        private var buildingDate: String? = null
    /**
     * Recruitment date with seconds, saved into date2; attractTime holds its day-only form.
     */
    private var recruitDate: String? = null

    private var constructionTime: String? = null
    private var attractTime: String? = null
    private var planningForms: String? = null
    private var carNumber: String? = null
    /**
     * carRatio1 comes from etCarRatio and carRatio2 from etCarRatioTo; neither is required by
     * submit.
     */
    private var carRatio1: String? = null
    private var carRatio2: String? = null
    private var numberOfShops : String? = null
    private var developers: String? = null
    private var operator: String? = null
    private var welfare: String? = null





    @SuppressLint("SimpleDateFormat")
    private fun formatDate(date: Date): String {
        // A new formatter per call, using the default time zone; the pattern yields a four-digit
        // year, then a two-digit month and day, joined by dashes.
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pub_mall_basic_v2_2;
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Runs after the base setup so the header bar styling is applied on top of it.
        initHeaderImmersionBar()
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Back closes the screen without writing anything to the draft.
        setHeaderIcon(Position.LEFT, Drawables.ic_back_black, false) {
            finish()
        }
        setHeaderTitle("基本信息")

        //加载商场标签
        CfgDataCache.findCfgData("cfg.bz.mall.label").takeIf { it != null }?.run {
            // Only runs when the config entry exists; otherwise labelOptions stays the empty list
            // it was initialised with.
            labelOptions = cfgData
            labelOptions?.takeIf { it.size > 0 }?.run {
               forEach {
                   // Clearing every flag means that the only labels marked chosen are those
                   // fillForm matches against the draft.
                   it.isChoose = false
               }
            }
        }
        // Must follow the label loading, because fillForm marks isChoose on labelOptions.
        fillForm()
    }


    override fun initData2() {
        //建筑时间
        getView<TextView>(ViewIds.tvBuildingTime).setOnClickListener {
            hideSoftKeyboard()
            // Type 1 makes the picker write the building-time fields; any other value writes the
            // recruitment fields.
            showDatePicker(1)
        }

        //招商时间
        getView<TextView>(ViewIds.tvRecruitTime).setOnClickListener {
            hideSoftKeyboard()
            showDatePicker(2)
        }

        //标签
        getView<TextView>(ViewIds.tvLabel).setOnClickListener {
            hideSoftKeyboard()
            showLabelPicker()

        }


        //提交基本信息
        getView<SuperTextView>(ViewIds.tvPublish).setOnClickListener {
            hideSoftKeyboard()
            submit()
        }

        // The watcher is attached only to the second ratio field, not to etCarRatio.
        AppUtils.addMoneyInputWatcher(getView<EditText>(ViewIds.etCarRatioTo))
    }

    /**
     * 按 id 查找视图并缓存
     */
    fun <T : View> getView(id: Int): T {
        if (viewCache == null) {
            // Lazy creation, so the map exists before the first lookup.
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A cached null is treated as a miss, so an id that findViewById cannot resolve is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /**
     * 填充表单数据
     */
    private fun fillForm() {

        //查找发布商场信息
        publishInfo = PublishMallInfoHelper.findByCommKey("publish_mall_key")


        //填写表单
        publishInfo?.takeIf { it != null }?.run {

            //构造时间
            this@MallBasicV2Activity.constructionTime = this.constructionTime
            // The draft's date1 and date2 are kept alongside the display strings so submit can
            // write both back unchanged.
            this@MallBasicV2Activity.buildingDate = this.date1
            // Each view is filled only when the stored value is non-empty, leaving the layout's
            // default text otherwise.
            if (!TextUtils.isEmpty(constructionTime)) {
                getView<TextView>(ViewIds.tvBuildingTime).text = constructionTime
            }


            //招商时间
            this@MallBasicV2Activity.attractTime = this.attractTime
            this@MallBasicV2Activity.recruitDate = this.date2
            if (!TextUtils.isEmpty(attractTime)) {
                getView<TextView>(ViewIds.tvRecruitTime).text = attractTime
            }


            //车位
            this@MallBasicV2Activity.carNumber = this.carNumber
            if (!TextUtils.isEmpty(carNumber)) {
                carNumber?.let {
                    getView<EditText>(ViewIds.etCarNumber).setText(it)
                }
            }


            this@MallBasicV2Activity.carRatio1 = this.carRatio1
            this@MallBasicV2Activity.carRatio2 = this.carRatio2

            //车位
            if (!TextUtils.isEmpty(carRatio1)) {
                getView<TextView>(ViewIds.etCarRatio).text = carRatio1
            }

            //车位
            if (!TextUtils.isEmpty(carRatio2)) {
                carRatio2?.let {
                    getView<EditText>(ViewIds.etCarRatioTo).setText(it)
                }
            }


            //规划店铺
            this@MallBasicV2Activity.numberOfShops = this.numberOfShops
            if (!TextUtils.isEmpty(numberOfShops)) {
                getView<EditText>(ViewIds.etPlanMall).setText(numberOfShops)
            }

            //开发商
            this@MallBasicV2Activity.developers = this.developers
            if (!TextUtils.isEmpty(developers)) {
                getView<EditText>(ViewIds.etDevelopers).setText(developers)
            }


            //运营
            this@MallBasicV2Activity.operator = this.operator
            if (!TextUtils.isEmpty(operator)) {
                getView<EditText>(ViewIds.etOperator).setText(operator)
            }

            //规划业态
            planningForms = this.planning_forms
            if (!TextUtils.isEmpty(planningForms)) {
                getView<EditText>(ViewIds.etIndustry).setText(planningForms)
            }

            //入驻福利
            this@MallBasicV2Activity.welfare = this.welfare
            if (!TextUtils.isEmpty(welfare)) {
                getView<EditText>(ViewIds.etSettledWelfare).setText(welfare)
            }


            //标签
            selectedLabels = this.selectLabelList
            // Restoring labels needs a non-empty stored list and non-empty options; if either is
            // missing, tvLabel keeps its default text, although selectedLabels still holds the
            // stored list.
            if (selectedLabels != null && selectedLabels!!.size > 0) {
                //保留已选中项
                if (labelOptions != null && labelOptions!!.size > 0) {
                    for (data in labelOptions!!) {
                        for (selectData in selectedLabels!!) {
                            // Every option whose id matches a stored label is marked chosen.
                            if (data.id === selectData.id) {
                                data.isChoose = true
                            }
                        }
                    }
                    //填充数据
                    updateLabelText()

                }
            }
        }

    }

    /**
     * 提交基本信息
     */
    private fun submit() {
        // Only text inputs are read here; the dates and labels are already in the fields, set by
        // the pickers or by fillForm.
        this.carNumber = getView<EditText>(ViewIds.etCarNumber).text.toString()
        this.carRatio1 = getView<TextView>(ViewIds.etCarRatio).text.toString()
        this.carRatio2 = getView<EditText>(ViewIds.etCarRatioTo).text.toString()
        this.numberOfShops= getView<EditText>(ViewIds.etPlanMall).text.toString()
        this.developers = getView<EditText>(ViewIds.etDevelopers).text.toString()
        this.operator = getView<EditText>(ViewIds.etOperator).text.toString()

        this.planningForms = getView<EditText>(ViewIds.etIndustry).text.toString()
        this.welfare = getView<EditText>(ViewIds.etSettledWelfare).text.toString()


        // Checks run in this order, and the first missing value shows its toast and stops; car
        // count, car ratios, developer and operator may be empty.
        if (TextUtils.isEmpty(constructionTime)) {
            showShortToast("请选择建筑时间")
            return
        }

        if (TextUtils.isEmpty(attractTime)) {
            showShortToast("请选择招商时间")
            return
        }

        if (TextUtils.isEmpty(numberOfShops)) {
            showShortToast("请输入规划商铺数")
            return
        }

        if (TextUtils.isEmpty(planningForms)) {
            showShortToast("请输入规划业态")
            return
        }

        if (TextUtils.isEmpty(welfare)) {
            showShortToast("请输入入驻福利")
            return
        }

        if (selectedLabels == null || selectedLabels!!.isEmpty()) {
            showShortToast("请选择标签")
            return
        }



        // With no stored draft, publishInfo is null, so nothing is saved or posted and the screen
        // stays open.
        publishInfo?.run {
                date1 = this@MallBasicV2Activity.buildingDate
                date2 = this@MallBasicV2Activity.recruitDate
                constructionTime = this@MallBasicV2Activity.constructionTime
                attractTime = this@MallBasicV2Activity.attractTime
                planning_forms = this@MallBasicV2Activity.planningForms
                carNumber = this@MallBasicV2Activity.carNumber
                carRatio1 = this@MallBasicV2Activity.carRatio1
                carRatio2 = this@MallBasicV2Activity.carRatio2
                numberOfShops =  this@MallBasicV2Activity.numberOfShops
                developers = this@MallBasicV2Activity.developers
                operator =  this@MallBasicV2Activity.operator
                welfare =  this@MallBasicV2Activity.welfare
                selectLabelList = selectedLabels

                // The draft is updated before it is handed to LiveEventBus under "PUBLISH_SHOPMALL_INFO",
                // and both steps happen before the screens close.
                PublishMallInfoHelper.update(this)
                LiveEventBus.get<Any>("PUBLISH_SHOPMALL_INFO").post(publishInfo)

                // Closes any MallBasicV1Activity in the stack first, then this activity.
                ActivityStack.getInstance().finishActivitiesOfClass(MallBasicV1Activity::class.java)
                finish()
        }

    }

    /******************************标签 */

    /**
     * 更新标签文本
     */
    private fun updateLabelText() {
        // Joins the names with "/" and drops the last slash: labels A and B give "A/B/", then
        // "A/B". An empty list leaves tvLabel blank.
        selectedLabels?.run {
                val labelStringBuilder = StringBuilder()
                forEach {
                    labelStringBuilder.append(it.name).append("/")
                }

                if (labelStringBuilder.lastIndexOf("/") != -1) {
                    labelStringBuilder.deleteCharAt(labelStringBuilder.lastIndexOf("/"))
                }

                getView<TextView>(ViewIds.tvLabel).text = labelStringBuilder.toString()
        }

    }



  /**
     * 选择商场标签
     */
    private fun showLabelPicker() { //标签

        // With labelOptions null the popup never opens. selectedLabels is created empty first, so
        // cancelling still leaves submit an empty list to reject.
        if (labelOptions != null) {

            if (selectedLabels == null) {
                selectedLabels = ArrayList()
            }
            PopupDialogs.showSingleLabelPopup(this@MallBasicV2Activity, "商场标签", labelOptions, object : PopupDialogs.OnPopupSubmitListener {
                override fun onSubmit(view: View?, results: List<CfgData?>?) {
                    if (results != null) {
                        // The popup's results replace the whole selection; null results keep the
                        // previous one.
                        selectedLabels = results as MutableList<CfgData>?
                        updateLabelText()
                    }
                }
            } )
        }
    }


    /**
     * 建筑时间 招商时间
     */
    private fun showDatePicker(type: Int) {

        // The picker is shown against the root layout; a null date changes nothing.
        PickerDialogs.showDatePicker(context, getView<LinearLayout>(ViewIds.llMallV2Root)) { date: Date?, v: View? ->

            if (type == 1) {
                if (date != null) {

                    // The same picked date is stored twice, as a full timestamp for the draft and
                    // as a day string for display and validation.
                    buildingDate = DateUtils2.formatDate(date, "yyyy-MM-dd HH:mm:ss")
                    constructionTime = formatDate(date)
                    getView<TextView>(ViewIds.tvBuildingTime).text = formatDate(date)
                }
            } else {
                if (date != null) {
                    recruitDate = DateUtils2.formatDate(date, "yyyy-MM-dd HH:mm:ss")
                    attractTime = formatDate(date)
                    getView<TextView>(ViewIds.tvRecruitTime).text = formatDate(date)

                }
            }
        }
    }

}
