/*
 * Second step of an office listing form: it reopens a saved draft, lets the user fill in fit-out,
 * registration, division, capacity, facilities and description, then saves the draft and closes
 * the flow. The facility options come from the config cache, and their isChoose flags mark the
 * current selection. initView clears those flags and then loadPublishInfo sets them again from the
 * draft, so the two must run in that order. Picker and popup callbacks store their results in
 * fields as they happen. publish reads the text inputs, checks each required value, writes
 * everything back to the draft, saves it, posts an event and finishes both steps.
 */
package com.gardavia.module_release.ui.activity.office

import android.os.Bundle
import android.text.TextUtils
import app.cache.CfgDataCache
import app.db.helper.PublishOfficeInfoHelper
import app.info.PickerDialogs
import app.util.ViewUtils
import app.common.release.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PublishOfficeInfo
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_release.widget.PopupDialogs
import kotlinx.android.synthetic.main.fragment_office_basic_v2.*

class OfficeBasicV2Activity : BaseFastActivity() {

    // Draft loaded by a fixed key. publish validates even when this is null, but it only saves,
    // posts and closes when a draft exists.
    private var publishInfo: PublishOfficeInfo? = null
    private var decoration: String? = null// 装修
    // Last index chosen in the fit-out picker, passed back in as the preselected position when the
    // picker reopens.
    private var decorationOption: Int = 0
    private var regist: String? = null// 是否可注册
    // True only when the registration picker returns index 0.
    private var isRegist = false
    private var registOption: Int = 0
    private var segment: String? = null// 是否可分割
    private var isSegment = false
    private var segmentOption: Int = 0
    private var fitStation: String? = null// 可容纳工位数
    private var developers: String? = null
    private var operation: String? = null
    private var desc: String? = null
    // Facility options from the config cache. The same list objects go to the popup, so their
    // isChoose flags carry the selection between openings.
    private var cfgData: List<CfgData>? = null
    // Starts empty, so publish rejects the form until at least one facility is selected or loaded
    // from the draft.
    private var selectMatingList: List<CfgData>? = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.fragment_office_basic_v2
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("基本信息")
        // 获取默认基础配套
        val matingCfgData = CfgDataCache.findCfgData("cfg.bz.office.matching")
        // Clears flags that may be left over from an earlier screen, before loadPublishInfo marks
        // the draft's own selections.
        matingCfgData?.let {
            cfgData = it.cfgData
            cfgData?.let {
                if (it.size > 0) {
                    for (data in it) {
                        data.isChoose = false
                    }
                }
            }
        }

        loadPublishInfo()
    }

    override fun initData2() {
        tvRenovation.setOnClickListener {
            hideSoftKeyboard()
            showDecorationDialog()
        }
        tvRegist.setOnClickListener {
            hideSoftKeyboard()
            showRegistDialog()
        }
        tvSeparate.setOnClickListener {
            hideSoftKeyboard()
            showSegmentDialog()
        }
        tvMatching.setOnClickListener {
            hideSoftKeyboard()
            showMatchingDialog()
        }
        tvPublish.setOnClickListener {
            hideSoftKeyboard()
            publish()
        }
    }

    private fun loadPublishInfo() {
        // When there is no draft, every field stays at its layout default.
        publishInfo = PublishOfficeInfoHelper.findByCommKey("publish_mall_key")
        publishInfo?.let { info ->
            decoration = info.decoration
            decorationOption = info.decorationOption
            // A view is only overwritten when the saved value is non-empty, so blank draft values
            // leave the layout's placeholder text in place.
            decoration?.let {
                if (!TextUtils.isEmpty(decoration)) tvRenovation.text = it   //装修
            }
            isRegist = info.isRegist
            regist = info.regist // 是否可注册
            registOption = info.registOption
            regist?.let {
                if (!TextUtils.isEmpty(regist)) tvRegist.text = it
            }
            segment = info.segment  // 是否可分割
            segmentOption = info.segmentOption
            segment?.let {
                if (!TextUtils.isEmpty(segment)) tvSeparate.text = it
            }
            fitStation = info.fitStation   // 可容纳工位数
            fitStation?.let {
                if (!TextUtils.isEmpty(fitStation)) etMansNumber.setText(it)
            }
            developers = info.developers
            developers?.let {
                if (!TextUtils.isEmpty(it)) etDevelopers.setText(it)
            }
            operation = info.operation
            operation?.let {
                if (!TextUtils.isEmpty(it)) etOperator.setText(it)
            }
            desc = info.desc  // 描述
            desc?.let {
                if (!TextUtils.isEmpty(it)) etDesc.setText(it)
            }
            // 回显已选配套
            selectMatingList = info.selectMatingList
            // Compares entries by id with a nested loop and flags each saved facility in cfgData.
            // This needs cfgData to be non-null whenever the draft holds selections.
            selectMatingList?.let {
                if (it.size > 0) {
                    for (data in cfgData!!) {
                        for (sel in it) {
                            if (data.id == sel.id) data.isChoose = true
                        }
                    }
                    updateMatchingText()
                }

            }
        }

    }

    private fun publish() {
        // Ignores a repeated tap that comes too quickly, so a double tap cannot save and post
        // twice.
        if (ViewUtils.isFastClick()) return
        // 1. 获取信息和数据验证
        fitStation = etMansNumber.text.toString()
        developers = etDevelopers.text.toString()
        operation = etOperator.text.toString()
        desc = etDesc.text.toString()
        // 必填项验证
        if (TextUtils.isEmpty(decoration)) {
            showShortToast("请选择装修")
            return
        }
        if (TextUtils.isEmpty(regist)) {
            showShortToast("请选择是否可注册")
            return
        }
        if (TextUtils.isEmpty(segment)) {
            showShortToast("请选择分割")
            return
        }
        if (TextUtils.isEmpty(fitStation)) {
            showShortToast("请输入可容纳工位数")
            return
        }
        if (null == selectMatingList || selectMatingList!!.size == 0) {
            showShortToast("请选择硬件配套")
            return
        }
        if (TextUtils.isEmpty(desc)) {
            showShortToast("请输入描述")
            return
        }
        // 2. 设置信息
        publishInfo?.let { info ->
            info.decoration = decoration
            info.decorationOption = decorationOption
            info.regist = regist
            info.isRegist = isRegist
            info.registOption = registOption
            info.segment = segment
            info.segmentOption = segmentOption
            info.fitStation = fitStation
            developers?.let { info.developers = it }
            operation?.let { info.operation = it }
            info.selectMatingList = selectMatingList
            info.desc = desc
            // 设置标签
            val list = mutableListOf<String>()
            val typeTag = info.type
            typeTag?.let { list.add(it) }
            decoration?.let { list.add(it) }
            regist?.let { list.add(it) }
            segment?.let { list.add(it) }
            if (selectMatingList != null && selectMatingList!!.size > 0) {
                list.add(selectMatingList!![0].name)
            }
            info.setLabel(list)

            // 3. 保存信息
            PublishOfficeInfoHelper.update(publishInfo)
            LiveEventBus.get<Any>("PUBLISH_OFFICE_BUILDING_INFO").post(publishInfo)

            // 4. 返回
            ActivityStack.getInstance().finishActivitiesOfClass(OfficeBasicV1Activity::class.java)
            finish()
        }
    }

    // Joins names with "/" and then drops the trailing one. For example, [A, B] builds "A/B/",
    // which becomes "A/B". An empty list sets empty text.
    private fun updateMatchingText() {
        if (null != selectMatingList) {
            val sb = StringBuilder()
            for (data in selectMatingList!!) {
                sb.append(data.name).append("/")
            }
            if (sb.lastIndexOf("/") != -1) {
                sb.deleteCharAt(sb.lastIndexOf("/"))
            }
            tvMatching.text = sb.toString()
        }
    }

    private fun showDecorationDialog() {
        // Empty results are ignored. The index is kept so the picker reopens at the last choice.
        PickerDialogs.showDecorationPicker(this, decorationOption, llOfficeV2Root) { stringData, index, _ ->
            if (!TextUtils.isEmpty(stringData)) {
                decoration = stringData
                decorationOption = index
                tvRenovation.text = stringData
            }
        }
    }

    private fun showMatchingDialog() {
        if (cfgData != null)
            // Does nothing when no config was found. The popup's list replaces the whole
            // selection.
            PopupDialogs.showMatingPopup(this, cfgData) { _, selectList ->
                selectMatingList = selectList
                updateMatchingText()
            }
    }

    private fun showRegistDialog() {
        PickerDialogs.showRegistrablePicker(this, registOption, llOfficeV2Root) { stringData, index, _ ->
            if (!TextUtils.isEmpty(stringData)) {
                registOption = index
                // Same rule as the registration picker: index 0 sets the flag, and any other index
                // clears it.
                isRegist = 0 == registOption
                regist = stringData
                tvRegist.text = stringData
            }
        }
    }

    private fun showSegmentDialog() {
        PickerDialogs.showDivisiblePicker(this, segmentOption, llOfficeV2Root) { stringData, index, _ ->
            if (!TextUtils.isEmpty(stringData)) {
                segmentOption = index
                // Same index-0 rule as registration, applied to divisibility.
                isSegment = 0 == segmentOption
                segment = stringData
                tvSeparate.text = stringData
            }
        }
    }


}
