/*
 * Collects a cooperation-skill listing (title, preferred counties, skills, capital need, profit
 * share and description), saves it as a local PubSkillInfo record under a fixed key, and posts it
 * on LiveEventBus. In initView, loadSkillConfig fills regionList and skillConfigList from the
 * caches before restoreDraft runs, because restoreDraft marks entries of those same lists as
 * chosen. When the region cache is empty, the presenter fetches regions and onRegionListLoaded
 * marks them again. The selector handlers set in initData2 write into the activity's fields, and
 * submitPublish checks those fields in order before saving.
 */
package com.gardavia.module_release.ui.activity.cooperation.skill

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cache.CfgDataCache
import app.cache.RegionCache
import app.db.helper.SkillInfoHelper
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.CfgDataUtils
import app.promotion.view.RegionListCallback
import app.presenter2.RegionPresenter
import com.jeremyliao.liveeventbus.LiveEventBus

import com.coorchice.library.SuperTextView
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PubSkillInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_release.R
import com.gardavia.module_release.adapter.PopupSkillAdapter
import com.gardavia.module_release.adapter.PopupSkillSelectAdapter
import com.gardavia.module_release.di.BaseReleaseMvpActivity

class CoopSkillBasicV2Activity : BaseReleaseMvpActivity<RegionPresenter>(), RegionListCallback {
    private var title: String? = null
    private var capitalNeeds: String? = null
    /**
     * Skills chosen in the popup or restored from the draft; shown joined in tvSkill, and submit
     * requires at least one.
     */
    private var selectedSkills: MutableList<CfgData?>? = null
    /**
     * Comma-joined names of the selected counties; submit checks this text, not the county list
     * itself.
     */
    private var countyFirstText: String? = null

    private var leftArea: RegionInfo? = null
    private var childArea: RegionInfo? = null
    private var selectedCounties: List<RegionInfo>? = null
    private var divideInto: String? = null
    /**
     * Position in the 1%–99% picker list, passed back to the picker as its starting position so it
     * reopens where it was left.
     */
    private var divideOption: Int = 0
    private var skillIntro: String? = null
    private var pubSkillInfo: PubSkillInfo? = null
    /**
     * Region objects passed to the county popup; their isChoosed flags are set in place to mark
     * restored selections.
     */
    private var regionList: List<RegionInfo?>? = null
    /**
     * Shared CfgData objects from the config cache; isChoose is changed directly on them by
     * restoreDraft and by the skill popup.
     */
    private var skillConfigList: MutableList<CfgData?>? = null
    /**
     * Kept so a second tap while the popup is already open returns early instead of opening
     * another one.
     */
    private var popupWindow: CommonPopupWindow? = null

    override fun injectComponent() {
        buildComponent().injectCoopSkillBasicV2Activity(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coor_skill_basic_v2
    }

    /**
     * 设置沉浸栏
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, R.drawable.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        setHeaderTitle("基本信息")

        // 从本地加载配置：专业技能配置
        loadSkillConfig()

        // 本地恢复草稿
        restoreDraft()

        // restoreDraft has already run here, so when regions come from the network,
        // onRegionListLoaded has to mark the draft's counties again.
        if (regionList == null || regionList!!.size == 0) {
            requestRegions()
        }
    }

    /**
     * 加载区域信息
     */
    private fun requestRegions() {
        val params = HashMap<String, String>()
        // The city ad code from AppUtils is the only request parameter.
        params["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(params)
    }

    /**
     * 恢复草稿
     */
    private fun restoreDraft() {
        // Same fixed key that submitPublish writes, so the last published listing reopens as a
        // draft; with no record, every field keeps its default.
        pubSkillInfo = SkillInfoHelper.findByCommKey("publish_coop_skill_key")

        // 标题
        if (pubSkillInfo != null) {
            this.title = pubSkillInfo!!.title
            if (!TextUtils.isEmpty(title)) {
                val etTitle = findViewById<EditText>(R.id.etTitle)
                etTitle.setText(title)
            }

            // 选择的区域
            this.countyFirstText = pubSkillInfo!!.countyFirst
            this.selectedCounties = pubSkillInfo!!.selectCountyList
            if (selectedCounties != null) {
                if (selectedCounties!!.size > 0) {
                    showCounties(selectedCounties)
                }
            }

            if (!TextUtils.isEmpty(countyFirstText)) {
                val tvCountyFirst = findViewById<TextView>(R.id.tvCountyFirst)
                tvCountyFirst.text = countyFirstText
            }

            // Ticks each cached region whose id matches a restored county, so the county popup
            // opens with those regions already chosen.
            if (regionList != null) {
                if (regionList!!.size > 0) {
                    for (regionInfo in regionList!!) {
                        for (regionInfoSelect in selectedCounties!!) {
                            if (regionInfo != null && regionInfo.id == regionInfoSelect.id) {
                                regionInfo.isChoosed = true
                            }
                        }
                    }
                }
            }

            // 选择的技能
            this.selectedSkills = pubSkillInfo!!.technoligyList
            // Marks config entries whose id matches a draft skill; e.g. config ids 3, 5, 8 and
            // draft id 5 set isChoose only on id 5. The text is shown only when the config list is
            // non-empty.
            if (selectedSkills != null) {
                if (selectedSkills!!.size > 0) {
                    if (skillConfigList != null) {
                        if (skillConfigList!!.size > 0) {
                            for (cfgData in skillConfigList!!) {
                                for (cfgDataSelect in selectedSkills!!) {
                                    if (cfgData != null && cfgDataSelect != null) {
                                        if (cfgData.id == cfgDataSelect.id) {
                                            cfgData.isChoose = true
                                        }
                                    }
                                }
                            }
                            showSkills()
                        }
                    }
                }
            }

            this.capitalNeeds = pubSkillInfo!!.capitalNeeds
            if (!TextUtils.isEmpty(capitalNeeds)) {
                val etCapital = findViewById<EditText>(R.id.etCapital)
                etCapital.setText(capitalNeeds)
            }

            this.divideInto = pubSkillInfo!!.divideInto
            // The saved picker position is restored together with the text, keeping the two
            // consistent on the next pick.
            this.divideOption = pubSkillInfo!!.divideOption!!
            if (!TextUtils.isEmpty(divideInto)) {
                val tvDivideInto = findViewById<TextView>(R.id.tvDivideInto)
                tvDivideInto!!.text = divideInto
            }

            this.skillIntro = pubSkillInfo!!.skillIntro
            if (!TextUtils.isEmpty(skillIntro)) {
                val etDesc = findViewById<EditText>(R.id.etDesc)
                etDesc.setText(skillIntro)
            }
        }
    }

    /**
     * 加载技能配置
     */
    private fun loadSkillConfig() {
        // Read first so restoreDraft has a list to mark.
        this.regionList = RegionCache.getRegions()

        // 用户专有技能
        val cfgDataSkill: CfgData? = CfgDataCache.findCfgData("cfg.bz.coorskill.skill")
        if (cfgDataSkill != null) {
            skillConfigList = cfgDataSkill.cfgData
            if (skillConfigList != null) {
                if (skillConfigList!!.size > 0) {
                    // Clears every flag so only matches set later by restoreDraft or the popup
                    // count as chosen.
                    for (cfgData in skillConfigList!!) {
                        if (cfgData != null) {
                            cfgData.isChoose = false
                        }
                    }
                }
            }
        }
    }

    /**
     * 展示地区标签
     */
    private fun showCounties(list: List<RegionInfo>?) {
        // A null or empty list leaves the previous selection and text unchanged.
        if (list != null && list.size > 0) {
            this.selectedCounties = list
            val builder = StringBuilder()
            for (regionInfo in list) {
                builder.append(regionInfo.name).append(",")
            }
            // Drops the trailing comma, e.g. names A and B build "A,B," and become "A,B".
            if (builder.lastIndexOf(",") != -1) {
                builder.deleteCharAt(builder.lastIndexOf(","))
            }
            this.countyFirstText = builder.toString()

            val tvCountyFirst = findViewById<TextView>(R.id.tvCountyFirst)
            tvCountyFirst.text = countyFirstText
        }
    }

    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        if (resp?.isSuccessful!!) {
            // Replaces the cached list with the server result and marks the selected counties by
            // id, as restoreDraft does; a null selection is treated as empty.
            this.regionList = resp.result
            if (regionList != null) {
                if (regionList!!.size > 0) {
                    for (regionInfo in regionList!!) {
                        for (regionInfoSelect in selectedCounties ?: emptyList()) {
                            if (regionInfo != null && regionInfo.id == regionInfoSelect.id) {
                                regionInfo.isChoosed = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData2() {
        val tvCountyFirst = findViewById<TextView>(R.id.tvCountyFirst)
        // Each handler hides the soft keyboard before opening its selector or submitting.
        tvCountyFirst.setOnClickListener {
            hideSoftKeyboard()
            showCountySelector()
        }

        val tvSkill = findViewById<TextView>(R.id.tvSkill)
        tvSkill.setOnClickListener {
            hideSoftKeyboard()
            showSkillPopup()
        }

        val tvDivideInto = findViewById<TextView>(R.id.tvDivideInto)
        tvDivideInto.setOnClickListener {
            hideSoftKeyboard()
            showDivideSelector()
        }

        val tvPublish = findViewById<SuperTextView>(R.id.tvPublish)
        tvPublish!!.setOnClickListener {
            hideSoftKeyboard()
            submitPublish()
        }

        val etCapital = findViewById<EditText>(R.id.etCapital)
        AppUtils.addMoneyInputWatcher(etCapital)
    }

    /**
     * 地区选择框
     */
    private fun showCountySelector() {
        // Does nothing while no region list is available, i.e. the cache was empty and the request
        // has not yet answered.
        if (regionList != null) {
            PopupHelper.showSkillSelectPopup(this, regionList, object : PopupHelper.SkillSelectListener {
                override fun onConfirm(view: View?, otherData: List<RegionInfo>?) {
                    showCounties(otherData)
                }
            })
        }
    }


    /**
     * 合伙分成选择
     */
    private fun showDivideSelector() {
        val divides = mutableListOf<String>()
        // Builds 99 entries "1%" to "99%", so position i stands for (i+1)%; e.g. position 24 is
        // "25%".
        for (i in 1 until 100) {
            divides.add(i.toString() + "%")
        }
        PickerDialogs.showStringListPicker(context, findViewById<LinearLayout>(R.id.llCoopSkillRoot), divides, divideOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(content: String?, selected: Int, view: View?) {
                if (!TextUtils.isEmpty(content)) {
                    divideOption = selected
                    divideInto = content
                    val tvDivideInto = findViewById<TextView>(R.id.tvDivideInto)
                    tvDivideInto!!.text = content
                }
            }
        })
    }

    /**
     * 技能选择
     */
    private fun showSkillPopup() {

        if (popupWindow != null && popupWindow!!.isShowing) {
            return
        }

        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_skill_select_up, null)

        // The content is measured before the popup is built around it.
        CfgDataUtils.measureView(contentView)

        popupWindow = CommonPopupWindow.Builder(context)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimUp)
                .create()

        val skillRecyclerView = contentView.findViewById<RecyclerView>(R.id.skill_recyclerView)
        val choosedRecyclerView = contentView.findViewById<RecyclerView>(R.id.choosed_recyclerView)
        val tvSaved = contentView.findViewById<TextView>(R.id.tv_saved)
        skillRecyclerView.layoutManager = LinearLayoutManager(context)
        val skillAdapter = PopupSkillAdapter(context)
        skillRecyclerView.adapter = skillAdapter

        // 已选技能
        choosedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val skillSelectAdapter = PopupSkillSelectAdapter(context)
        choosedRecyclerView.adapter = skillSelectAdapter

        // The list adapter gets the shared config objects, and the chosen strip starts with
        // whatever it reports as selected.
        skillAdapter.setItems(skillConfigList)
        if (skillAdapter.getSelectedSkills() != null) {
            skillSelectAdapter.setItems(skillAdapter.getSelectedSkills())
        }
        // Every tap in the list reloads the strip from the list adapter's current selection.
        skillAdapter.setListener(SkillSelectListener(skillSelectAdapter, skillAdapter))

        // Removing a chip clears isChoose on the config entry with the same id, drops it from the
        // list adapter, and redraws the list.
        skillSelectAdapter.setListener(object : PopupSkillSelectAdapter.OnSkillRemovedListener {
            override fun onSkillRemoved(view: View?, position: Int, data: CfgData?) {
                if (skillConfigList != null) {
                    for (cfgData in skillConfigList!!) {
                        if (cfgData?.id == data?.id) {
                            if (cfgData != null) {
                                cfgData.isChoose = false
                            }
                        }
                    }
                    if (data != null) {
                        skillAdapter.removeSkill(data)
                    }
                    skillAdapter.notifyDataSetChanged()
                }
            }
        })

        // selectedSkills changes only on save; closing the popup any other way keeps the old
        // selection, although isChoose flags may already have changed.
        tvSaved.setOnClickListener {
            applySkillSelection(skillSelectAdapter)
            if (popupWindow != null) {
                popupWindow!!.dismiss()
            }
        }

        // Shown from the bottom edge of the activity content.
        popupWindow?.showAtLocation(findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    private fun applySkillSelection(adapter: PopupSkillSelectAdapter) {
        // Keeps the strip adapter's items list as the selection.
        this.selectedSkills = adapter.items
        showSkills()
    }

    /**
     * A null selection leaves the text as it is; an empty list shows an empty string.
     */
    private fun showSkills() {
        if (selectedSkills != null) {
            val sbTechTypes = StringBuilder()
            for (skillType in selectedSkills!!) {
                sbTechTypes.append(skillType?.name).append(",")
            }
            if (sbTechTypes.lastIndexOf(",") != -1) {
                sbTechTypes.deleteCharAt(sbTechTypes.lastIndexOf(","))
            }

            val tvSkill = findViewById<TextView>(R.id.tvSkill)
            tvSkill.text = sbTechTypes.toString()
        }
    }

    /**
     * Inner class so it can be created per popup with that popup's two adapters.
     */
    private inner class SkillSelectListener(private val adapter: PopupSkillSelectAdapter, private val skillAdapter: PopupSkillAdapter) : PopupSkillAdapter.OnSkillClickListener {

        /**
         * The clicked item is ignored; the strip is simply rebuilt from the list adapter's
         * selection.
         */
        override fun onSkillClick(view: View?, data: CfgData?, position: Int) {
            adapter.setItems(skillAdapter.getSelectedSkills())
        }
    }


    /**
     * 提交
     */
    private fun submitPublish() {
        // Reads the three text fields into the activity's fields first. The checks below then run
        // in order, and the first failure shows a toast and returns, so saving happens only after
        // all of them pass.
        val etTitle = findViewById<EditText>(R.id.etTitle)
        title = etTitle.text.toString()
        val etCapital = findViewById<EditText>(R.id.etCapital)
        capitalNeeds = etCapital.text.toString()
        val etDesc = findViewById<EditText>(R.id.etDesc)
        skillIntro = etDesc.text.toString()

        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }

        // A title must contain Chinese and not be all digits, then have at least 5 characters;
        // e.g. "12345" fails the first check and a four-character Chinese title fails the second.
        if (AppUtils.isAllDigits(title) || !AppUtils.containsChinese(title)) {
            showShortToast("标题必须包含文字")
            return
        } else if (title!!.length < 5) {
            showShortToast("标题长度过短")
            return
        }

        if (TextUtils.isEmpty(countyFirstText)) {
            showShortToast("请选择优选区域")
            return
        }

        if (selectedSkills == null || selectedSkills!!.size == 0) {
            showShortToast("请选择专业技能")
            return
        }

        // Capital must parse as a number from 0.01 to 999999999; e.g. "0.005" fails the lower
        // bound and "1000000000" the upper.
        if (TextUtils.isEmpty(capitalNeeds)) {
            showShortToast("请输入资金需求")
            return
        } else {
            // 0.01~999999999
            if (capitalNeeds!!.toDouble() < 0.01) {
                showShortToast("资金需求不能小于0.0元")
                return
            }
            if (capitalNeeds!!.toDouble() > 999999999) {
                showShortToast("资金需求不能大于999999999元")
                return
            }
        }

        // Set only by the picker or by restoreDraft.
        if (TextUtils.isEmpty(divideInto)) {
            showShortToast("请选择合伙分成")
            return
        }

        if (TextUtils.isEmpty(skillIntro)) {
            showShortToast("请输入技术介绍")
            return
        }

        // A restored draft object is reused, with every listed field overwritten below.
        if (pubSkillInfo == null) {
            pubSkillInfo = PubSkillInfo()
        }

        pubSkillInfo?.let {
            it.commKey = "publish_coop_skill_key"
            // id and publisherKey each read the current time separately, so the two values can
            // differ by a millisecond.
            it.id = System.currentTimeMillis()
            it.publisherKey = System.currentTimeMillis().toString()
            it.title = title
            it.capitalNeeds = capitalNeeds
            it.technoligyList = selectedSkills
            it.leftArea = leftArea
            it.childArea = childArea
            it.selectCountyList = selectedCounties
            it.countyFirst = countyFirstText
            it.divideInto = divideInto
            it.divideOption = divideOption
            it.skillIntro = skillIntro
            // Saved under the fixed key that restoreDraft reads next time.
            SkillInfoHelper.save(it)

            // Broadcasts the saved record on the named channel, then closes the screen.
            LiveEventBus.get<PubSkillInfo>("PUBLISH_COOP_MY_TECH_INFO").post(pubSkillInfo)
            finish()
        }
    }
}
