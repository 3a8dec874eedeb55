/*
 * Builds the basic-info form for a cooperation-capital post and keeps its state in the fields
 * below. initView loads industry options and cached regions, restores a saved draft into the text
 * boxes and selection flags, and fetches regions from the presenter only when the cache gave none.
 * Region and industry popups write back into selectedRegions and selectedIndustries, which also
 * update the display text. publish re-reads every EditText, validates the values in order, then
 * saves the record under the same key restoreDraft reads, posts it on the event bus and closes the
 * screen.
 */
package com.gardavia.module_release.ui.activity.cooperation.captial

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.db.helper.CapitalInfoHelper
import app.info.PopupHelper
import app.util.AppUtils
import app.util.ViewUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.RegionPresenter
import app.promotion.view.RegionListCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.coorchice.library.SuperTextView
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PubCapitalInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.PopupDialogs

/**
 * 合作资金V2
 */
public class CoopCapitalBasicV2Activity : BaseReleaseMvpActivity<RegionPresenter>(), RegionListCallback {

    /**
     * Draft record restored from CapitalInfoHelper, or created on the first publish; publish
     * writes the current values into this same object before saving it.
     */
    private var capitalInfo: PubCapitalInfo? = null
    private var title: String? = null
    /**
     * These text fields are filled from the draft and re-read from the EditTexts in publish;
     * countyName is set only by setSelectedRegions, and publish checks it to see whether a region
     * was picked.
     */
    private var cooperationRequired: String? = null
    private var budget: String? = null
    private var countyName: String? = null
    private var resources: String? = null
    private var selfIntroduction: String? = null

    /**
     * Every region option, from RegionCache or from the presenter; elements may be null, and
     * isChoosed marks the draft's picks so the popup shows them checked.
     */
    private var allRegions: List<RegionInfo?>? = null
    private var allIndustries: List<CfgData>? = null
    /**
     * Starts as an empty list, so publish rejects the form until an industry is chosen;
     * restoreDraft replaces it with the draft's list, which may be null.
     */
    private var selectedIndustries: List<CfgData>? = ArrayList()
    /**
     * Null until setSelectedRegions receives a non-empty list.
     */
    private var selectedRegions: List<RegionInfo>? = null

    override fun injectComponent() {
        val buildComponent = buildComponent()
        buildComponent.injectCoopCapitalBasicV2Activity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_coor_capital_basic_v2
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }


    protected override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, View.OnClickListener {
            finish()
        })
        setHeaderTitle("基本信息")
        // Runs before restoreDraft so allIndustries and the cached regions already exist when the
        // draft's selections are marked on them.
        loadIndustryOptions()
        restoreDraft()
        // The network request is made only when the cache returned no regions.
        if (allRegions == null || allRegions!!.size == 0) {
            loadRegionOptions()
        }
    }

    /**
     * 获取地区
     */
    private fun loadRegionOptions() {
        val params: HashMap<String, String?> = HashMap()
        params.put("cityId", AppUtils.getCityAdCode())
        presenter?.loadRegions((params as HashMap<String, String>))
    }

    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        if (resp?.isSuccessful!!) {
            allRegions = resp.result
            // A draft may be restored before this response arrives, so the saved selections are
            // marked again on the new list by matching ids.
            if (allRegions != null && allRegions!!.size > 0 && selectedRegions != null) {
                for (region in allRegions!!) {
                    for (sRegion in selectedRegions!!) {
                        if (region != null && region.id == sRegion.id) {
                            region.isChoosed = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复已保存的信息
     **/
    private fun restoreDraft() {
        // Uses the same key that publish assigns to commKey, so only the draft saved from this
        // form is restored.
        capitalInfo = CapitalInfoHelper.findByCommKey("publish_coop_capital_key")
        if (capitalInfo != null) {
            if (!TextUtils.isEmpty(capitalInfo!!.title)) {
                title = capitalInfo!!.title
                val etTitle = findViewById<EditText>(ViewIds.etTitle)
                etTitle.setText(capitalInfo!!.title)
            }
            selectedIndustries = capitalInfo!!.selectIndustryList
            //绑定之前的选中
            if (selectedIndustries != null && selectedIndustries!!.size > 0 && allIndustries != null && allIndustries!!.size > 0) {
                for (industry in allIndustries!!) {
                    for (selectIndustry in selectedIndustries!!) {
                        if (industry.id == selectIndustry.id) {
                            industry.isChoose = true
                        }
                    }
                }
                refreshIndustryText()
            }
            if (!TextUtils.isEmpty(capitalInfo!!.capital_budget)) {
                budget = capitalInfo!!.capital_budget
                val etBudget = findViewById<EditText>(ViewIds.etBudget)
                etBudget.setText(capitalInfo!!.capital_budget)
            }
            // setSelectedRegions also sets countyName and the region label, which publish needs to
            // pass its region check.
            if (capitalInfo!!.selectCountyList != null && capitalInfo!!.selectCountyList!!.size > 0) {
                setSelectedRegions(capitalInfo!!.selectCountyList)
                //绑定之前的选中
                if (allRegions != null && allRegions!!.size > 0) {
                    for (region in allRegions!!) {
                        for (sRegion in selectedRegions!!) {
                            if (region != null && region.id == sRegion.id) {
                                region.isChoosed = true
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(capitalInfo!!.cooperation_required)) {
                cooperationRequired = capitalInfo!!.cooperation_required
                val etCorpRequire = findViewById<EditText>(ViewIds.etCorpRequire)
                etCorpRequire.setText(capitalInfo!!.cooperation_required)
            }
            if (!TextUtils.isEmpty(capitalInfo!!.resources)) {
                resources = capitalInfo!!.resources
                val etSelfRes = findViewById<EditText>(ViewIds.etSelfRes)
                etSelfRes.setText(capitalInfo!!.resources)
            }
            if (!TextUtils.isEmpty(capitalInfo!!.self_introduction)) {
                selfIntroduction = capitalInfo!!.self_introduction
                val etDesc = findViewById<EditText>(ViewIds.etDesc)
                etDesc.setText(capitalInfo!!.self_introduction)
            }
        }
    }


    private fun loadIndustryOptions() {
        // May yield nothing, which makes initView request regions from the presenter.
        allRegions = RegionCache.getRegions()
        //获取行业
        val bizCfg: CfgData? = CfgDataCache.findCfgData("cfg.bz.coorcapital.industry")
        if (bizCfg != null) {
            allIndustries = bizCfg.cfgData
            if (allIndustries != null && allIndustries!!.size > 0) {
                // Clears any isChoose flags left on the returned options, so only the draft's
                // picks are marked afterwards.
                for (industry in allIndustries!!) {
                    industry.isChoose = false
                }
            }
        }
    }

    /**
     * 校验并保存基本信息
     */
    private fun publish() {
        // Ignores repeated taps that come in quick succession.
        if (ViewUtils.isFastClick()) {
            return
        }
        // Reads the current text from every field, so edits made after the draft was restored are
        // the ones that get checked and saved.
        title = findViewById<EditText>(ViewIds.etTitle).text.toString()
        budget = findViewById<EditText>(ViewIds.etBudget).text.toString()
        cooperationRequired = findViewById<EditText>(ViewIds.etCorpRequire).text.toString()
        resources = findViewById<EditText>(ViewIds.etSelfRes).text.toString()
        selfIntroduction = findViewById<EditText>(ViewIds.etDesc).text.toString()
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }

        // A title passes only if it is not all digits and contains Chinese text; for example,
        // "12345" and "abc" are both rejected.
        if (!AppUtils.isAllDigits(title) && AppUtils.containsChinese(title)) {
            //包含文字
        } else {
            //纯数字或不含文字
            showShortToast("标题必须包含文字")
            return
        }

        // Length is counted in chars, so a four-character Chinese title is too short and five
        // characters pass.
        if (title!!.length < 5) {
            showShortToast("标题长度过短")
            return
        }

        if (TextUtils.isEmpty(countyName)) {
            showShortToast("请选择优选区域")
            return
        }


        if (selectedIndustries == null || selectedIndustries!!.size == 0) {
            showShortToast("请选择投资业态")
            return
        }

        if (TextUtils.isEmpty(budget)) {
            showShortToast("请输入资金预算")
            return
        }

        // The accepted budget runs from 0.01 to 999999999; the text comes from etBudget, which has
        // the money input watcher added in initData2.
        if (budget!!.toDouble() < 0.01) {
            showShortToast("资金预算不能小于0.0元")
            return
        }

        if (budget!!.toDouble() > 999999999) {
            showShortToast("资金预算不能大于999999999元")
            return
        }

        if (TextUtils.isEmpty(resources)) {
            showShortToast("请输入自有资源")
            return
        }

        if (TextUtils.isEmpty(selfIntroduction)) {
            showShortToast("请输入自我介绍")
            return
        }

        // The draft object is reused when it exists, so saving replaces that record's fields.
        if (capitalInfo == null) {
            capitalInfo = PubCapitalInfo()
        }
        if (capitalInfo != null) {
            capitalInfo!!.commKey = "publish_coop_capital_key"
            // id and publisherKey both come from the current time, so each publish gives the
            // record new values.
            capitalInfo!!.id = System.currentTimeMillis()
            capitalInfo!!.publisherKey = System.currentTimeMillis().toString()
            capitalInfo!!.title = title
            capitalInfo!!.capital_budget = budget
            capitalInfo!!.cooperation_required = cooperationRequired
            capitalInfo!!.countyFirst = countyName
            capitalInfo!!.selectCountyList = selectedRegions
            capitalInfo!!.resources = resources
            capitalInfo!!.self_introduction = selfIntroduction
            capitalInfo!!.selectIndustryList = selectedIndustries
            // The record is saved first, then posted under this event key for listeners, and then
            // the screen closes.
            CapitalInfoHelper.save(capitalInfo)
            LiveEventBus.get<PubCapitalInfo?>("PUBLISH_COOP_MY_CAPITAL_INFO").post(capitalInfo)
            finish()
        }
    }

    /**
     * 设置选定的地区
     */
    private fun setSelectedRegions(regions: List<RegionInfo>?) {
        // A null or empty result leaves the previous selection and its label unchanged.
        if (regions != null && regions.size > 0) {
            selectedRegions = regions
            val strBuilder = StringBuilder()
            for (region in regions) {
                strBuilder.append(region.name).append(",")
            }
            // Removes the trailing separator; for example, regions A and B give "A,B,", which
            // becomes "A,B".
            if (strBuilder.lastIndexOf(",") != -1) {
                strBuilder.deleteCharAt(strBuilder.lastIndexOf(","))
            }
            countyName = strBuilder.toString()
            val tvCountyFirst = findViewById<TextView>(ViewIds.tvCountyFirst)
            tvCountyFirst.text = countyName

        }
    }

    /**
     * 投资业态文字显示
     */
    private fun refreshIndustryText() {
        // Joins the names with "/" and removes the last separator, so Food and Retail display as
        // "Food/Retail".
        if (selectedIndustries != null) {
            val strBuilder = StringBuilder()
            for (info in selectedIndustries!!) {
                strBuilder.append(info.name).append("/")
            }
            if (strBuilder.lastIndexOf("/") != -1) {
                strBuilder.deleteCharAt(strBuilder.lastIndexOf("/"))
            }
            //投资业态
            val tvInvestIndustry = findViewById<TextView>(ViewIds.tvInvestIndustry)
            tvInvestIndustry.text = strBuilder.toString()
        }
    }

    override fun initData2() {
        val tvCountyFirst = findViewById<TextView>(ViewIds.tvCountyFirst)
        // Each handler hides the soft keyboard first, so the popup or validation toast is not
        // covered by it.
        tvCountyFirst.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showRegionPicker()
            }
        })

        //点击弹出行业
        val tvInvestIndustry = findViewById<TextView>(ViewIds.tvInvestIndustry)
        tvInvestIndustry.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showIndustryPicker()
            }
        })

        //提交发布信息
        val tvPublish = findViewById<SuperTextView>(ViewIds.tvPublish)
        tvPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                publish()
            }
        })

        //预算金额输入处理器
        val etBudget = findViewById<EditText>(ViewIds.etBudget)
        // Installs a money-format watcher on the budget field, whose text publish later parses as
        // a double.
        AppUtils.addMoneyInputWatcher(etBudget)

    }

    private fun showRegionPicker() {
        // Tapping the region label does nothing until regions are loaded; the popup is given the
        // same list whose isChoosed flags were marked.
        if (allRegions != null) {
            PopupHelper.showSkillSelectPopup(this, allRegions, object : PopupHelper.SkillSelectListener {
                override fun onConfirm(v: View?, results: List<RegionInfo>?) {
                    setSelectedRegions(results)
                }
            })
        }

    }

    private fun showIndustryPicker() {
        if (allIndustries != null) {
            PopupDialogs.showIndustryPopup(this, "投资业态", allIndustries, object : PopupDialogs.OnPopupSubmitListener {
                override fun onSubmit(target: View?, selectedData: List<CfgData>?) {
                    // A null result is ignored, so the earlier industry selection stays in place.
                    if (selectedData != null) {
                        selectedIndustries = selectedData
                        refreshIndustryText()
                    }
                }
            })
        }

    }

}
