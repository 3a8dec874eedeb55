/*
 * Lets a user fill in a shop-transfer listing through pickers, popups and text fields, then checks
 * it and sends it to the presenter's publish. Picker and popup callbacks store each choice in the
 * activity's fields, and submitTransfer reads those fields along with the current text fields. The
 * region list comes first from RegionCache, and only if that is empty from the presenter;
 * onRegionListLoaded stores the result, and showAreaDialog reads it whenever it opens. The saved
 * selection indexes are passed back to the pickers so that each one reopens at the last choice,
 * and onPublishResult decides whether the screen closes.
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
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.info.PickerDialogs
import app.util.AppUtils
import app.util.CfgDataUtils
import app.util.RouteNavigator
import com.app.home.R
import app.callback.RegionView
import app.presenter.RegionPublishRequest

import com.baidu.mapapi.search.core.PoiInfo
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.adapter.AreaLeftAdapter
import com.gardavia.module_base.adapter.AreaRightAdapter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.bean.v2.PublishResult
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.popup.CommonPopupWindow
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.widget.IndustryPopup

import kotlinx.android.synthetic.main.activity_quick_transfer.*

/**
 * 类描述  快速转让
 */
class QuickTransferActivity : BaseHomeMvpActivity<RegionPublishRequest>(), RegionView {

    /**
     * 同意/不同意
     */
    private var isTurn: Int = 0
    /**
     * 同意/不同意下标
     */
    private var turnSelection: Int = 0
    /**
     *  商铺面积
     */
    private var shopArea: String? = null
    /**
     * 铺面租金
     */
    private var shopRent: String? = null
    /**
     * 押几
     */
    private var paymentOne: String? = null
    /**
     * 付几
     */
    private var paymentTwo: String? = null
    /**
     * 押几的下标
     */
    private var paymentOneSection: Int = 0
    /**
     * 付几的下标
     */
    private var paymentTwoSection: Int = 0
    /**
     * 姓名
     */
    private var contactName: String? = null
    /**
     * 联系电话
     */
    private var contactPhone: String? = null
    /**
     * 备注内容
     */
    private var remarks: String? = null
    /**
    * 一级地址bean列表
    */
    private var regionList: MutableList<RegionInfo>? = null
    /**
     * 二级地址bean列表
     */
    private var subRegionList: List<RegionInfo>? = null
    /**
     * 左边选中的地址
     */
     private var selectedProvince: RegionInfo? = null
     /**
     * 右边选中的地址
     */
    private var selectedDistrict: RegionInfo? = null
    /**
     * 区域的窗口
     */
    private var areaPopup: CommonPopupWindow? = null
    /**
     * 是否有转让费，为1时需填写转让费
     */
    private var transferFeeType: Int = 0
    /**
     * 是否有转让费的下标
     */
    private var transferCostSection: Int = 0
    /**
     * 转让费  只有有转让费才需要填写该字段
     */
    private var transferCost: String? = null

    /**
     *  可选的行业list
     */
    private var industryList: MutableList<CfgData>? = null
    /**
     * 经营范围列表
     */
    private var selectedList: MutableList<CfgData>? = mutableListOf()
    /**
     * 商铺所在位置
     */
    private var address: String? = null

    /**
     * 性别 1男 2女
     */
    private var gender:Int = 1

    override fun initInjection() {
        createActivityComponent().injectQuickTransfer(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quick_transfer
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initDefaultImmersionBar()
    }

    // loadIndustryOptions also fills regionList from the cache, so the region request below runs
    // only when that cache gives null or an empty list.
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("快速转让")
        loadIndustryOptions()
        if (regionList == null || regionList?.size == 0) {
            requestRegions()
        }
        // The observer is bound to this activity's lifecycle; the name of each PoiInfo posted on
        // this key is put into tv_address_details, which submitTransfer later reads as the
        // address.
        LiveEventBus.get("CITY_AREA_SEARCH", PoiInfo::class.java).observe(this, Observer {
            it?.let {
                tv_address_details.setText(it.name)
            }
        })
    }

    override fun initData2() {
        tv_select_area.setOnClickListener { showAreaDialog() }
        // ClickHandler opens the location search; its result comes back through the
        // CITY_AREA_SEARCH observer set up in initView.
        tv_address_details.setOnClickListener(ClickHandler)
        ll_isTransferCost.setOnClickListener { showTransferCostDialog() }
        ll_is_turn.setOnClickListener { showTurnDialog() }
        tv_industry.setOnClickListener { showIndustryDialog() }
        // Each lambda reads the saved index when it is clicked, not when it is set up, so the
        // picker opens at the most recent choice.
        ll_payment1.setOnClickListener { showPaymentDialog(1, paymentOneSection) }
        ll_payment2.setOnClickListener { showPaymentDialog(2, paymentTwoSection) }
        val genderGroup = rg_gender_group
        if (genderGroup != null) {
            // Any other checked id leaves gender unchanged, so it stays at its default of 1 until
            // a radio button is picked.
            genderGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_boy -> gender = 1
                    R.id.rb_woman -> gender = 2
                }
            }
        }
        btn_transfer_submit?.setOnClickListener { submitTransfer() }
    }

    /**
     * 点击按钮 提交数据
     */
    private fun submitTransfer() {
        // Text fields are read only at submit time; paymentOne and paymentTwo are instead set by
        // the picker callbacks in showPaymentDialog.
        address = tv_address_details.text.toString()
        transferCost = et_transfer_cost.text.toString()
        shopArea = et_shop_area.text.toString()
        shopRent = et_shop_rent.text.toString()
        contactName = et_name.text.toString()
        contactPhone = et_contact_phone.text.toString()
        // The checks run in screen order, and the first one that fails shows its own toast and
        // returns, so only one message appears per tap.
        if (selectedProvince == null) {
            showShortToast("请选择所选区域")
            return
        }
        if (TextUtils.isEmpty(address)) {
            showShortToast("请选择商铺所在位置")
            return
        }
        // A transfer fee is required only when the yes/no picker has set transferFeeType to 1;
        // with the default of 0 an empty fee passes.
        if (transferFeeType == 1) {
            if (TextUtils.isEmpty(transferCost)) {
                showShortToast("请输入转让费")
                return
            }
        }
        if (selectedList == null || selectedList!!.size == 0) {
            showShortToast("请选择经营范围")
            return
        }
        if (TextUtils.isEmpty(shopArea)) {
            showShortToast("请输入商铺面积")
            return
        }
        if (TextUtils.isEmpty(shopRent)) {
            showShortToast("请输入铺面租金")
            return
        }
        if (TextUtils.isEmpty(paymentOne) || TextUtils.isEmpty(paymentTwo)) {
            showShortToast("请选择押几付几")
            return
        }
        if (TextUtils.isEmpty(contactName)) {
            showShortToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(contactPhone)) {
            showShortToast("请输入联系方式")
            return
        }

        val transMap: MutableMap<String, Any> = HashMap()
        if (address != null) {
            transMap["address"] = address!!
        }
        if (shopArea != null) {
            transMap["area"] = shopArea!!
        }
        // The city ad code is a String that must parse as an Int here, or toInt throws.
        transMap["cityId"] = AppUtils.getCityAdCode().toInt()
        // When UserSession has no current city, a fixed province id is sent in its place.
        if (UserSession.getInstance().currentCity != null) {
            transMap["provinceId"] = UserSession.getInstance().currentCity.pid
        } else {
            transMap["provinceId"] = 510000
        }
        // With a district picked, countyId is the district's pid (its parent) and streetId is its
        // own id. With only a left-side pick, countyId is that region's id as an Int, for example
        // id "12" gives countyId 12 and no streetId.
        if (selectedDistrict != null) {
            if (selectedDistrict?.pid != null) {
                transMap["countyId"] = selectedDistrict?.pid!!
            }
            if (selectedDistrict != null) {
                transMap["streetId"] = selectedDistrict?.id!!
            }
        } else {
            if (selectedProvince != null) {
                transMap["countyId"] = selectedProvince?.id!!.toInt()
            }
        }
        // isTransferFee is always sent, but transferFee is added only when it is 1.
        transMap["isTransferFee"] = transferFeeType
        if (transferFeeType == 1) {
            if (transferCost != null) {
                transMap["transferFee"] = transferCost!!
            }
        }
        transMap["isTurn"] = isTurn
        transMap["sex"]=gender
        if (selectedList != null) {
            val size = selectedList!!.size
            if (size > 0) {
                // Industry ids are sent as Ints; selected items with ids "3" and "7" give [3, 7].
                val scopeList: MutableList<Int> = ArrayList()
                for (data in selectedList!!) {
                    scopeList.add(data.id!!.toInt())
                }
                transMap["industry"] = scopeList
            }
        }
        // Builds the payment mode from the two picker texts; paymentOne "1" and paymentTwo "3"
        // give "押1付3".
        transMap["payMode"] = "押$paymentOne" + "付" + "$paymentTwo"
        if (contactName != null) {
            transMap["name"] = contactName!!
        }
        if (contactPhone != null) {
            transMap["phone"] = contactPhone!!
        }
        if (remarks != null) {
            transMap["remarks"] = remarks!!
        }
        if (shopRent != null) {
            // Rent is sent as an Int, so text that does not parse as an integer throws here, while
            // area is sent as the raw string.
            transMap["rent"] = shopRent!!.toInt()
        }
        transMap["roleId"] = 101
        Log.i("TAG", "transMap:$transMap")
        // The cast holds because transMap was created as a HashMap.
        presenter?.publish((transMap as HashMap<String, Any>))
    }

    // On success the server message is shown and the screen closes; otherwise the message is shown
    // and the form stays filled in so the user can retry.
    override fun onPublishResult(resp: PlzResp<PublishResult>?) {
        if (resp?.isSuccessful!!) {
            showShortToast(resp.message)
            finish()
        } else showShortToast(resp.message)
    }

    override fun showError(errorMsg: String) {
        showShortToast(errorMsg)
    }

    // The result comes back through onRegionListLoaded.
    private fun requestRegions() {
        val map: MutableMap<String, String> = HashMap()
        map["cityId"] = AppUtils.getCityAdCode()
        presenter?.getRegionList(map as HashMap<String, String>)
    }

    // regionList is replaced only on a successful response; on failure the cached value, or null,
    // remains, and an area popup opened before this returns has an empty left list.
    override fun onRegionListLoaded(data: PlzListResp<RegionInfo>?) {
        if (data?.isSuccessful!!) {
            regionList = data.result?.toMutableList()
        }
    }
    /**
     * 接收位置
     */
    @SuppressLint("SetTextI18n")
    private fun applyAreaChoice(leftAdapter: AreaLeftAdapter, rightAdapter: AreaRightAdapter) {
        // The adapters' chosen regions overwrite whatever the item-click listeners stored. The
        // label joins the two names, so regions "A" and "B" show "AB". If no left region is
        // chosen, the label stays as it was.
        selectedProvince = leftAdapter.getChosenRegion()
        selectedDistrict = rightAdapter.getChosenRegion()
        if (selectedProvince != null) {
            if (selectedDistrict != null) {
                tv_select_area.text = "" + selectedProvince?.name + selectedDistrict?.name
            } else tv_select_area.text = "" + selectedProvince?.name
        }
    }

    // Stateless, so one shared instance is enough; it opens the search screen only and passes no
    // current address.
    private object ClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            RouteNavigator.openAddressAreaSearch(0, null)
        }
    }

    /**
     * 加载产业list
     */
    private fun loadIndustryOptions() {
        // The region cache is loaded here too, which lets initView skip the network request.
        regionList = RegionCache.getRegions()
        industryList = CfgDataCache.getCfgDataList("cfg.bz.shop.suit.industry")
        if (industryList != null) {
            val size = industryList!!.size
            if (size > 0) {
                for (data in industryList!!) {
                    // Clears the isChoose flag on every cached industry so that the industry popup
                    // starts with nothing marked.
                    data.isChoose = false
                }
            }
        }
    }

    /**
     *  显示地址选择
     */
    @SuppressLint("InflateParams")
    private fun showAreaDialog() {
        // A popup that is already showing is left alone. Otherwise a new popup with fresh adapters
        // is built on each open, and the earlier choices survive only in the fields.
        if (areaPopup != null) {
            if (areaPopup!!.isShowing) return
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_bottom_area_up, null)
        CfgDataUtils.measureView(contentView)
        // The popup height is set to the screen width.
        areaPopup = CommonPopupWindow.Builder(context).setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(context))
                .setBackGroundLevel(0.9f)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimUp).create()
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_area_cancel)
        val tvComplete = contentView.findViewById<TextView>(R.id.tv_area_submit)
        val areaRight = contentView.findViewById<RecyclerView>(R.id.area_right_rv)
        val areaLeft = contentView.findViewById<RecyclerView>(R.id.area_left_rv)
        areaLeft.layoutManager = LinearLayoutManager(context)
        val areaLeftAdapter = AreaLeftAdapter(context)
        areaLeft.adapter = areaLeftAdapter
        areaRight.layoutManager = LinearLayoutManager(context)
        val areaRightAdapter = AreaRightAdapter(context)
        areaRight.adapter = areaRightAdapter
        if (regionList != null && regionList!!.size > 0) {
            areaLeftAdapter.setItems(regionList!!)
            // The right list reopens on the last sub-list shown; on the first open it falls back
            // to the children of the first region.
            if (subRegionList != null) areaRightAdapter.setItems(subRegionList!!)
            else if (regionList?.get(0)?.list != null) {
                subRegionList = regionList?.get(0)?.list
                areaRightAdapter.setItems(subRegionList!!)
            }
        }
        areaLeftAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<RegionInfo> {
            override fun onItemClick(view: View, position: Int, item: RegionInfo?) {
                // Clicking a region stores it at once; if the item has no list, the right side
                // keeps showing the previous region's children.
                selectedProvince = item
                subRegionList = item?.list
                if (subRegionList != null) areaRightAdapter.setItems(subRegionList!!)
            }
        })
        areaRightAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<RegionInfo> {
            override fun onItemClick(view: View, position: Int, item: RegionInfo?) {
                // Because the clicks write the fields directly, Cancel only dismisses the popup
                // and does not restore the earlier picks.
                selectedDistrict = item
            }
        })
        tvCancel.setOnClickListener { areaPopup?.dismiss() }
        tvComplete.setOnClickListener {
            // Done takes the choices from the adapters and refreshes the area label before
            // dismissing.
            applyAreaChoice(areaLeftAdapter, areaRightAdapter)
            if (areaPopup != null) {
                areaPopup!!.dismiss()
            }
        }
        // Anchored at the bottom of the activity's content root.
        areaPopup?.showAtLocation(this.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }

    /**
     * 选择经营范围
     */
    private fun showIndustryDialog() {
        // With no industry config cached, the tap does nothing.
        if (industryList != null) {
            IndustryPopup.showIndustryPopup(this, "适合经营", industryList, object : IndustryPopup.OnConfirmListener {
                override fun onConfirm(anchor: View?, options: MutableList<CfgData>?) {
                    // The popup's confirmed list fully replaces the previous selection;
                    // submitTransfer then checks that it is not empty.
                    selectedList = options
                    updateIndustryText()
                }
            })
        }
    }

    // Joins the names with commas and drops the trailing one, so ["A","B"] becomes "A,B". An empty
    // or null selection leaves the label unchanged.
    private fun updateIndustryText() {
        selectedList?.run {
            if (size > 0) {
                val sb = StringBuilder()
                for (data in selectedList!!) {
                    sb.append(data.name)
                    sb.append(",")
                }
                if (sb.lastIndexOf(",") != -1) {
                    sb.deleteCharAt(sb.lastIndexOf(","))
                }
                val result = sb.toString()
                Log.i("TAG", "result:$result")
                tv_industry.text = result
            }
        }
    }

    /**
     *  同意/不同意 选择
     */
    private fun showTurnDialog() {
        val turnList: MutableList<String> = ArrayList()
        turnList.add("同意")
        turnList.add("不同意")
        // Options are index-based: 0 ("同意") sets isTurn to 1 and 1 ("不同意") sets it to 0.
        PickerDialogs.showStringListPicker(context, ll_transfer_root, turnList, turnSelection, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(text: String?, selection: Int, view: View?) {
                // The index is saved even when the text is empty, but isTurn and the label change
                // only for non-empty text.
                turnSelection = selection
                if (!TextUtils.isEmpty(text)) {
                    isTurn = if (turnSelection == 0) 1 else 0
                    tv_is_turn.text = text
                }
            }
        })
    }

    /**
     * 押几付几 选择
     * @param num  1 选择押几  2 选择付几
     * @param currentIndex 当前选中的下标
     */
    private fun showPaymentDialog(num: Int, currentIndex: Int) {
        // One picker serves both values: num 1 writes the deposit fields and any other value
        // writes the payment fields. The chosen index is saved so the next open starts there.
        PickerDialogs.showNumberPickerTo100(context, currentIndex, ll_transfer_root, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(text: String?, selection: Int, view: View?) {
                if (num == 1) {
                    paymentOneSection = selection
                    paymentOne = text
                    tv_payment_one.text = text
                } else {
                    paymentTwo = text
                    paymentTwoSection = selection
                    tv_payment_two.text = text
                }
            }
        })
    }

    /**
     * 是否有转让费
     */
    private fun showTransferCostDialog() {
        PickerDialogs.showYesNoPicker(context, transferCostSection, ll_transfer_root, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(text: String?, selection: Int, view: View?) {
                transferCostSection = selection
                // Selection 0 means there is a fee and gives 1, which makes the fee required at
                // submit; 1 gives 0; any other index gives 2, which skips the fee check and the
                // transferFee field.
                transferFeeType = when (selection) {
                    0 -> 1 //有
                    1 -> 0
                    else -> 2
                }
                tv_transfer_cost.text = text
            }
        })
    }
}
