/*
 * Shows a form for posting a quick shop-search request, and sends what the user enters to the
 * presenter. On start it loads cached regions and industry options, and asks the presenter for
 * regions only when the cache has none. Each picker and popup writes its choice into fields of the
 * activity and updates its own label. submitForm then reads the text inputs, checks them in a
 * fixed order and builds one parameter map from all the fields. That map goes to
 * presenter.publish, and onPublishResult either closes the screen or shows the error.
 */
package com.gardavia.module_home.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.CfgDataUtils
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.core.home.StyleRes
import app.callback.RegionPublishView
import app.presenter.RegionPublishAltRequest
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.AreaLeftAdapter
import com.gardavia.module_base.adapter.AreaRightAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.hxBase.cons.Constant.Position
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.widget.IndustryPopup

/**
 * The region list and publish results come back through the two RegionPublishView callbacks
 * overridden below.
 */
class QuicklyShopActivity : BaseHomeMvpActivity<RegionPublishAltRequest>(), RegionPublishView {
    private var shopName: String? = null
    private var phone: String? = null
    private var remarks: String? = null
    private var popupWindow: CommonPopupWindow? = null
    /**
     * regions holds the top-level entries, each carrying its own child list; subRegions is the
     * child list currently in the right column, kept between popup openings so a reopened popup
     * shows the last-browsed children.
     */
    private var regions: List<RegionInfo>? = null
    private var subRegions: List<RegionInfo>? = null
    /**
     * While this is null, tapping the industry label does nothing.
     */
    private var industryOptions: List<CfgData>? = null

    //选择行业
    private var industries: List<CfgData>? = ArrayList()
    /**
     * Both are set only when the area popup's confirm button is tapped; submitForm refuses to send
     * while selectedArea is null.
     */
    private var selectedArea: RegionInfo? = null
    private var selectedSubArea: RegionInfo? = null
    private var rentBudget: String? = null
    private var acreage: String? = null
    private var transferFee: Int = 0//是否可谈转费  1：是  0：否  2  面议
    /**
     * Becomes 1 when the first option of the relocation picker is chosen, 0 otherwise.
     */
    private var isTurn: Int = 0//是否同意异地选址
    /**
     * Starts at 1 and changes only through the radio-group listener, then is sent unchanged.
     */
    private var sex: Int = 1
    override fun initInjection() {
        createActivityComponent().injectQuicklyShop(this)
    }

    /**
     * The response arrives in onRegionListLoaded, not as a return value.
     */
    private fun loadRegions() {
        val params = HashMap<String, String>()
        params.put("cityId", AppUtils.getCityAdCode())
        presenter?.getRegionList(params)
    }


    override fun getLayoutId(): Int {
        return LayoutRes2.quickl_shop
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Position.LEFT, DrawableResources.ic_back_black, false) { finish() }
        setHeaderTitle("快速找铺")
        loadConfig()
        // Network loading is only a fallback for an empty or null cache filled by loadConfig just
        // above.
        if (regions == null || regions!!.size == 0) {
            loadRegions()
        }

    }

    /**
     * On success the list replaces regions; on failure regions keep their old value. An area popup
     * that is already open is not refreshed, and the new list shows on its next opening.
     */
    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        if (resp?.isSuccessful!!) {
            regions = resp.result
        } else {
            showShortToast(resp.message)
        }
    }


    /**
     * Only registers listeners; every handler writes its own fields, and nothing is read until
     * submitForm runs.
     */
    override fun initData2() {

        findViewById<View>(IdRes.ll_isTransferCost).setOnClickListener {
            showTransferPicker()
        }
        findViewById<View>(IdRes.ll_choose_company_address).setOnClickListener {
            showCompanyPicker()
        }

        findViewById<TextView>(IdRes.quickl_shop_industry).setOnClickListener {
            showIndustryPicker()
        }
        //选择区域
        findViewById<TextView>(IdRes.tv_select_area).setOnClickListener {
            showAreaPicker()
        }
        findViewById<Button>(IdRes.quickl_shop_submit).setOnClickListener {
            submitForm()
        }
        findViewById<RadioGroup>(IdRes.quickl_shop_radiogroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // Any other checked id leaves sex unchanged.
                if (checkedId == IdRes.quickl_shop_radiobutton1) {
                    sex = 1
                } else if (checkedId == IdRes.quickl_shop_radiobutton2) {
                    sex = 2
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateAreaText(
        areaLeftAdapter: AreaLeftAdapter,
        areaRightAdapter: AreaRightAdapter
    ) {
        // Both choices are stored even when null, so confirming without a sub-area clears an
        // earlier one. The label changes only when an area is chosen: area "A" with sub-area "B"
        // shows "AB", area alone shows "A".
        selectedArea = areaLeftAdapter.getChosenRegion()
        selectedSubArea = areaRightAdapter.getChosenRegion()
        if (selectedArea != null) {
            if (selectedSubArea != null) {
                findViewById<TextView>(IdRes.tv_select_area).text =
                    "" + selectedArea?.name + selectedSubArea!!.name
            } else {
                findViewById<TextView>(IdRes.tv_select_area).text = "" + selectedArea?.name
            }
        }
    }

    private fun showAreaPicker() {
        // Stops a second popup from stacking on a visible one; each opening builds a new popup and
        // new adapters.
        if (null != popupWindow && popupWindow!!.isShowing) return
        val mInflater = LayoutInflater.from(context)
        val contentView: View = mInflater.inflate(LayoutRes2.popup_bottom_area_up, null)
        CfgDataUtils.measureView(contentView)
        popupWindow = CommonPopupWindow.Builder(context)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context))
            .setBackGroundLevel(0.9f)
            .setOutsideTouchable(true)
            .setAnimationStyle(StyleRes.AnimUp)
            .create()
        val areaCancelTxt = contentView.findViewById<TextView>(IdRes.tv_area_cancel)

        //================ 区域 ================
        val areaSubmitTxt = contentView.findViewById<TextView>(IdRes.tv_area_submit)
        val areaLeftRv = contentView.findViewById<RecyclerView>(IdRes.area_left_rv)
        val areaRightRv = contentView.findViewById<RecyclerView>(IdRes.area_right_rv)
        areaLeftRv.layoutManager = LinearLayoutManager(context)
        val areaLeftAdapter = AreaLeftAdapter(context)
        areaLeftRv.adapter = areaLeftAdapter
        areaRightRv.layoutManager = LinearLayoutManager(context)
        val areaRightAdapter = AreaRightAdapter(context)
        areaRightRv.adapter = areaRightAdapter
        // The left column gets regions. The right column gets the last-browsed children, or on
        // first opening the first region's children. With no regions loaded, both columns stay
        // empty.
        if (regions != null && regions!!.size > 0) {
            areaLeftAdapter.setItems(regions)
            if (subRegions != null) {
                areaRightAdapter.setItems(subRegions)
            } else {
                if (regions!![0].list != null) {
                    subRegions = regions!![0].list
                    areaRightAdapter.setItems(subRegions)
                }
            }
        }
        areaLeftAdapter.setListener(object : AreaLeftAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, info: RegionInfo) {
                // A tapped region with a null child list leaves the old right list on screen but
                // sets subRegions to null, so the next opening falls back to the first region's
                // children.
                subRegions = info?.list
                if (subRegions != null) areaRightAdapter.setItems(subRegions)
            }
        })
        // Right-column taps need no handling here; the choice is read through getChosenRegion when
        // confirm is tapped.
        areaRightAdapter.setListener(object : AreaRightAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int, info: RegionInfo) {

            }
        })
        // Cancel only dismisses, so selectedArea and the label keep their earlier values.
        areaCancelTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        // The selection is copied before dismissing, so browsing without confirming never changes
        // the stored area.
        areaSubmitTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updateAreaText(areaLeftAdapter, areaRightAdapter)
                if (popupWindow != null) popupWindow!!.dismiss()
            }
        })
        // Anchored to the bottom of the activity's content view.
        popupWindow?.showAtLocation(findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }


    /**
     * Two options: position 0 sets isTurn to 1 and position 1 sets it to 0. companyIndex
     * preselects the last choice.
     */
    private fun showCompanyPicker() {
        val optStrs: MutableList<String> = ArrayList()
        optStrs.add("同意")
        optStrs.add("不同意")


        PickerDialogs.showStringListPicker(
            context,
            findViewById(IdRes.rl_quickRoot),
            optStrs,
            companyIndex,
            object : PickerDialogs.OnStringSelectListener {
                override fun onStringSelected(
                    mark: String?,
                    position: Int,
                    extObj: View?
                ) {
                    // An empty selection is ignored, leaving the index, the flag and the label
                    // unchanged.
                    if (!TextUtils.isEmpty(mark)) {
                        companyIndex = position
                        isTurn = if (position == 0) 1 else 0
                        findViewById<TextView>(IdRes.quickl_shop_company).text = mark
                    }
                }
            }
        )
    }


    /**
     * Last chosen position in the relocation picker; it starts at the first option.
     */
    private var companyIndex = 0 //可否接受异地店


    //适合经营

    private fun showIndustryPicker() {

        // Options come only from the config cache read in loadConfig.
        val options = industryOptions ?: return
        IndustryPopup.showIndustryPopup(
            this,
            "适合经营",
            options,
            object : IndustryPopup.OnConfirmListener {
                override fun onConfirm(v: View?, selectedItems: List<CfgData>?) {
                    // Replaces the whole selection. A null or empty result leaves the label
                    // unchanged, because refreshIndustryText returns or skips, and submitForm then
                    // sends no industry key.
                    industries = selectedItems
                    refreshIndustryText()
                }
            })


    }

    /**
     * Last chosen position in the transfer-fee picker, used to preselect it.
     */
    private var transferIndex = 0
    private fun showTransferPicker() {
        val optStrs: MutableList<String> = ArrayList()
        optStrs.add("是")
        optStrs.add("否")
        optStrs.add("面议")


        PickerDialogs.showStringListPicker(
            context,
            findViewById(IdRes.rl_quickRoot),
            optStrs,
            transferIndex,
            object : PickerDialogs.OnStringSelectListener {
                override fun onStringSelected(
                    mark: String?,
                    position: Int,
                    extObj: View?
                ) {
                    if (!TextUtils.isEmpty(mark)) {
                        transferIndex = position
                        // Maps the picker position to the sent value: position 0 gives 1, position
                        // 1 gives 0, and position 2 gives 2.
                        transferFee = when (position) {
                            0 -> 1
                            1 -> 0
                            else -> 2
                        }
                        findViewById<TextView>(IdRes.quickl_shop_is_transfer_cost).text = mark
                    }
                }
            }
        )
    }

    private fun refreshIndustryText() {
        // The local copy shadows the field so the list is non-null inside the block.
        val industries = industries ?: return
        if (industries.size > 0) {
            val sb = StringBuilder()
            for (industry: CfgData in industries) {
                sb.append(industry.name).append(",")
            }
            // Removes only the trailing separator: names A and B build "A,B," and end as "A,B".
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            var result = sb.toString()
            Log.i("TAG", "result:" + result)

            findViewById<TextView>(IdRes.quickl_shop_industry).text = result
        }
    }

    private fun submitForm() {
        // All inputs are read before any check, so the fields hold the latest text even when
        // validation stops early.
        rentBudget = findViewById<EditText>(IdRes.quickl_shop_Rentbudget).text.toString()
        acreage = findViewById<EditText>(IdRes.quickl_shop_acreage).text.toString()
        shopName = findViewById<EditText>(IdRes.quickl_shop_name).text.toString()
        phone = findViewById<EditText>(IdRes.quickl_shop_phone).text.toString()
        phone = findViewById<EditText>(IdRes.quickl_shop_phone).text.toString()
        remarks = findViewById<EditText>(IdRes.quickl_shop_description).text.toString()
        // Checks run in order and the first failure shows its toast and returns, so only one
        // message appears per tap.
        if (selectedArea == null) {
            showShortToast("请选择区域")
            return
        }
        // toIntOrNull rejects decimals such as "12.5", grouped digits such as "1,000" and values
        // beyond Int range.
        if (TextUtils.isEmpty(rentBudget) || rentBudget?.toIntOrNull() == null) {
            showShortToast("请输入租金预算")
            return
        }
        if (TextUtils.isEmpty(acreage) || acreage?.toIntOrNull() == null) {
            showShortToast("请输入店铺面积")
            return
        }
        if (TextUtils.isEmpty(shopName)) {
            showShortToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入联系方式")
            return
        }

        // Both numeric fields were checked above to parse as whole numbers, so toInt succeeds
        // here.
        val postParams = HashMap<String, Any?>().apply {
            acreage?.let {
                put("area", it.toInt())
            }
            rentBudget?.let {
                put("budget", it.toInt())
            }
            put("cityId", AppUtils.getCityAdCode().toInt())
            // provinceId is the current city's pid when a current city is set, and a fixed
            // fallback otherwise.
            if (UserSession.getInstance().currentCity != null) {
                put("provinceId", UserSession.getInstance().currentCity.pid)
            } else {
                put("provinceId", 510000)
            }
            // With a sub-area, countyId is the sub-area's pid and streetId its id. With only an
            // area, countyId is the area's id as an Int and no streetId is sent.
            if (selectedSubArea != null) {
                selectedSubArea!!.pid?.let { put("countyId", it) }
                put("streetId", selectedSubArea!!.id)
            } else if (selectedArea != null) {
                selectedArea!!.id?.let { put("countyId", it.toInt()) }
            }
            // Industry ids are converted to Int and sent as a list, only when at least one is
            // selected.
            industries?.let {
                if (it.size > 0) {
                    val ids: MutableList<Int> = ArrayList()
                    for (data: CfgData in it) {
                        ids.add(data.id.toInt())
                    }
                    put("industry", ids)
                }
            }
            // Both flags stay 0 if their pickers were never used.
            put("isTransferFee", transferFee)
            put("isTurn", isTurn)
            // The text is read with toString, so an empty remarks box is still sent as an empty
            // string.
            shopName?.let {
                put("name", it)
            }
            put("sex", sex)
            phone?.let {
                put("phone", it)
            }
            remarks?.let {
                put("remarks", it)
            }
        }
        Log.i("TAG", "quicklyMap:" + postParams)
        presenter?.publish(postParams as HashMap<String, Any>)
    }

    /**
     * Runs in initView before the region check, so the cache decides whether a network request is
     * made.
     */
    private fun loadConfig() {
        regions = RegionCache.getRegions()
        industryOptions = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
    }

    /**
     * On success it shows the server message and closes the screen; on failure it shows the
     * message and keeps the form for another try.
     */
    override fun onPublishResult(resp: PlzResp<PublishResult>?) {
        if (resp?.isSuccessful!!) {
            showShortToast(resp.message)
            finish()
        } else {
            showShortToast(resp.message)
        }
    }
}
