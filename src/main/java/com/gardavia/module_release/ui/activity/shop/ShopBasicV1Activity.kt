/*
 * Collects the basic details of a shop listing, checks them, saves them as a local draft and then
 * opens the next step. On start it restores any draft stored under "publish_shop_key", loads the
 * region list from the cache or from the presenter, and listens for a picked location on the
 * "CITY_AREA_SEARCH" event bus key. Each picker or popup writes its choice into the matching field
 * and its label at once. The text inputs are read only when Publish is tapped. publish() then
 * validates in a fixed order, copies every field into the PublisherInfo draft, saves it and routes
 * onward.
 */
package com.gardavia.module_release.ui.activity.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.db.helper.PublisherInfoHelper
import app.info.PickerDialogs
import app.info.PopupHelper
import app.util.AppUtils
import app.util.RouteNavigator
import app.util.ViewUtils
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.presenter2.RegionPresenter
import app.promotion.view.RegionListCallback
import com.baidu.mapapi.search.core.PoiInfo
import com.coorchice.library.SuperTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.release.PublisherInfo
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_release.di.BaseReleaseMvpActivity
import com.gardavia.module_release.widget.AreaWidthDepthHeightPopup

class ShopBasicV1Activity : BaseReleaseMvpActivity<RegionPresenter>(), RegionListCallback {

    /**
     * Restored draft from initCachedData. It is reused and overwritten by publish(), or created
     * there when no draft exists.
     */
    private var publisherInfo: PublisherInfo? = null
    private var title: String? = null
    private var regions: List<RegionInfo>? = null
    /**
     * First and second levels of the region picker. rightArea may stay null when only the first
     * level is chosen.
     */
    private var leftArea: RegionInfo? = null
    private var rightArea: RegionInfo? = null
    /**
     * Coordinates start at 0.0 and change only when a draft is restored or a location arrives on
     * the event bus.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var detailsAddress: String? = null
    private var cfgDataList: List<CfgData>? = null
    private var shopType: CfgData? = null
    /**
     * Each *Option field holds the list index last chosen. It is passed back to its picker as the
     * preselected row and is saved in the draft.
     */
    private var typeOption: Int = 0
    private var nature: String? = null
    private var natureOption: Int = 0
    private var state: String? = null
    /**
     * Set to 1 when the first operating state (index 0) is chosen and to 0 otherwise; see
     * showOpenedPicker.
     */
    private var isOpen: Int = 0
    private var openOption: Int = 0
    /**
     * Set to 1 for the first sale type (index 0) and to 2 otherwise; see showSaleTypePicker.
     */
    private var rentalWay: Int = 0
    private var scaleTypeStr: String? = null
    private var scaleOption: Int = 0
    private var area: String? = null
    /**
     * Width, floor height and depth are set together from AreaWidthDepthHeightPopup, not from text
     * inputs.
     */
    private var areaW: String? = null
    private var floorHeight: String? = null
    private var depth: String? = null
    private var floor: String? = null

    /**
     * Fixed option lists filled in initCachedData. Picker indices refer to positions in these
     * lists, so their order fixes the meaning of the saved option values.
     */
    private val buildingTypes = mutableListOf<String>()
    private val operatingStates = mutableListOf<String>()
    private val saleTypes = mutableListOf<String>()

    override fun injectComponent() {
        buildComponent().injectShopBasicV1Activity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pub_shop_basic_v2_1
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    /**
     * initCachedData runs before observePoiResult, so a restored draft address is shown first and
     * a newly picked location then replaces it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, Drawables.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        setHeaderTitle("基本信息")
        initCachedData()
        observePoiResult()
    }

    override fun initData2() {
        findViewById<View>(ViewIds.tvRegion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showRegionPicker()
            }
        })

        // Opens the address search with the more specific region: the second level when chosen,
        // otherwise the first, which may still be null.
        findViewById<View>(ViewIds.tvAddress).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                if (rightArea != null) {
                    RouteNavigator.openAddressAreaSearch(0, rightArea)
                } else {
                    RouteNavigator.openAddressAreaSearch(0, leftArea)
                }
            }
        })

        findViewById<View>(ViewIds.tvType).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showShopTypePicker()
            }
        })

        findViewById<View>(ViewIds.tvNature).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showDecorationPicker()
            }
        })

        findViewById<View>(ViewIds.tvOpened).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showOpenedPicker()
            }
        })

        findViewById<View>(ViewIds.tvSaleType).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showSaleTypePicker()
            }
        })

        findViewById<View>(ViewIds.tvAreaWHeightAreaH).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSoftKeyboard()
                showAreaWidthDepthHeightPopup()
            }
        })

        // publish() has its own fast-click guard, so repeated taps do not save twice in quick
        // succession.
        findViewById<SuperTextView>(ViewIds.tvPublish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                publish()
            }
        })

        val etArea = findViewById<EditText>(ViewIds.etArea)
        AppUtils.addMoneyInputWatcher(etArea)
    }

    /**
     * Regions are replaced only when the response reports success; otherwise the previous list,
     * possibly null, stays and the region picker stays inert.
     */
    override fun onRegionListLoaded(resp: PlzListResp<RegionInfo>?) {
        val successful = resp?.isSuccessful
        if (successful!!) {
            regions = resp!!.result
        }
    }

    /**
     * Bound to this activity's lifecycle. The observer stores the location's coordinates and name
     * and shows the name in the address label. publish() reads that label back as the detailed
     * address.
     */
    private fun observePoiResult() {
        LiveEventBus.get("CITY_AREA_SEARCH", PoiInfo::class.java!!).observe(this, Observer { info ->
            if (info != null) {
                lat = info.location!!.latitude
                lng = info.location!!.longitude
                detailsAddress = info.name

                val tvAddress = findViewById<TextView>(ViewIds.tvAddress)
                tvAddress.text = info.name
            }
        })
    }

    /**
     * Queries regions for the current city code; the answer comes back through onRegionListLoaded.
     */
    private fun requestRegions() {
        val params = HashMap<String, String>()
        params["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadRegions(params)
    }

    /**
     * The option lists are filled before the draft is restored. The network request is made only
     * when the cached region list is null or empty.
     */
    private fun initCachedData() {
        regions = RegionCache.getRegions()

        // Without this config entry cfgDataList stays null, and the shop type picker then never
        // opens.
        val cfg = CfgDataCache.findCfgData("cfg.bz.shop.type")
        if (cfg != null) {
            cfgDataList = cfg.cfgData
        }

        buildingTypes.add("新房")
        buildingTypes.add("二手")

        operatingStates.add("经营中")
        operatingStates.add("闲置中")

        saleTypes.add("出租")
        saleTypes.add("转让")

        publisherInfo = PublisherInfoHelper.findByCommKey("publish_shop_key")
        if (publisherInfo != null) {
            fillFromPublisher(publisherInfo!!)
        }

        if (regions == null || regions!!.isEmpty()) {
            requestRegions()
        }
    }

    /**
     * Copies every draft field into the activity state, including option indices. It updates only
     * the labels whose values are present, so empty fields keep their layout defaults.
     */
    @SuppressLint("SetTextI18n")
    private fun fillFromPublisher(info: PublisherInfo) {
        title = info.title
        if (!TextUtils.isEmpty(title)) {
            val etTitle = findViewById<EditText>(ViewIds.etTitle)
            etTitle.setText(info.title)
        }

        leftArea = info.leftArea
        rightArea = info.rightArea
        if (leftArea != null) {
            if (rightArea != null) {
                val tvRegion = findViewById<TextView>(ViewIds.tvRegion)
                // Both region names are joined with no separator, the same way showRegionPicker
                // labels them.
                tvRegion.text = leftArea!!.name + "" + rightArea!!.name
            } else {
                val tvRegion = findViewById<TextView>(ViewIds.tvRegion)
                tvRegion.text = leftArea!!.name
            }
        }

        detailsAddress = info.detailsAddress
        lat = info.lat
        lng = info.lng
        if (!TextUtils.isEmpty(detailsAddress)) {
            val tvAddress = findViewById<TextView>(ViewIds.tvAddress)
            tvAddress.text = info.detailsAddress
        }

        shopType = info.shopType
        typeOption = info.typeOption
        if (shopType != null) {
            val tvType = findViewById<TextView>(ViewIds.tvType)
            tvType.text = shopType!!.name
        }

        nature = info.nature
        natureOption = info.natureOption
        if (!TextUtils.isEmpty(nature)) {
            val tvNature = findViewById<TextView>(ViewIds.tvNature)
            tvNature.text = info.nature
        }

        state = info.state
        isOpen = info.isOpen
        openOption = info.openOption
        if (!TextUtils.isEmpty(state)) {

            val tvOpened = findViewById<TextView>(ViewIds.tvOpened)
            tvOpened.text = state
        }

        rentalWay = info.rental_way
        scaleTypeStr = info.scaleTypeStr
        scaleOption = info.scaleOption
        if (!TextUtils.isEmpty(scaleTypeStr)) {
            val tvSaleType = findViewById<TextView>(ViewIds.tvSaleType)
            tvSaleType.text = scaleTypeStr
        }

        area = info.area
        if (!TextUtils.isEmpty(area)) {
            val etArea = findViewById<EditText>(ViewIds.etArea)
            etArea.setText(area)
        }

        areaW = info.areaW
        floorHeight = info.floorHeight
        depth = info.depth
        // The size label uses the same format as the popup confirmation, e.g. width 5, height 3
        // and depth 10 give "5㎡/3m/10m".
        if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(floorHeight) && !TextUtils.isEmpty(depth)) {
            val tvAreaWHeightAreaH = findViewById<TextView>(ViewIds.tvAreaWHeightAreaH)
            tvAreaWHeightAreaH.text = areaW + "㎡" + "/" + floorHeight + "m" + "/" + depth + "m"
        }

        floor = info.floor
        if (!TextUtils.isEmpty(floor)) {
            val etFloor = findViewById<EditText>(ViewIds.etFloor)
            etFloor.setText(info.floor)
        }
    }

    /**
     * Text inputs are read into fields first, so validation and the saved draft use what is on
     * screen at tap time. Picker-backed fields were already updated when chosen. Each check shows
     * a toast and returns at the first failure, so later checks only run once earlier ones pass.
     */
    private fun publish() {
        if (ViewUtils.isFastClick()) return

        val etTitle = findViewById<EditText>(ViewIds.etTitle)
        title = etTitle.text.toString()

        val tvAddress = findViewById<TextView>(ViewIds.tvAddress)
        detailsAddress = tvAddress.text.toString()

        val etArea = findViewById<EditText>(ViewIds.etArea)
        area = etArea.text.toString()

        val etFloor = findViewById<EditText>(ViewIds.etFloor)
        floor = etFloor.text.toString()

        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入标题")
            return
        }

        // A title made only of digits, or one without Chinese characters, goes to the else branch
        // at the end and is rejected. Only titles that pass this test reach the remaining checks.
        if (!AppUtils.isAllDigits(title!!) && AppUtils.containsChinese(title!!)) {
            if (title!!.length < 5) {
                showShortToast("标题长度过短")
                return
            }

            if (leftArea == null) {
                showShortToast("请选择区域")
                return
            }

            if (TextUtils.isEmpty(detailsAddress)) {
                showShortToast("请选择详细地址")
                return
            }

            if (shopType == null) {
                showShortToast("请选择商铺类型")
                return
            }

            // Decoration nature (nature) is never checked, so it is optional and may be saved as
            // null.
            if (state == null) {
                showShortToast("请选择经营状态")
                return
            }

            if (scaleTypeStr == null) {
                showShortToast("请选择租赁方式")
                return
            }

            if (TextUtils.isEmpty(area)) {
                showShortToast("请输入面积")
                return
            }

            // Accepted area runs from 0.01 to 999999999 inclusive, e.g. "0.01" passes and "0.005"
            // is rejected.
            if (area!!.toDouble() < 0.01) {
                showShortToast("面积不能小于0.01㎡")
                return
            } else if (area!!.toDouble() > 999999999) {
                showShortToast("面积不能大于999999999㎡")
                return
            }

            if (TextUtils.isEmpty(areaW) || TextUtils.isEmpty(floorHeight) || TextUtils.isEmpty(depth)) {
                showShortToast("请输入面宽/层高/进深")
                return
            }

            if (TextUtils.isEmpty(floor)) {
                showShortToast("请输入楼层")
                return
            }

            // A comma-separated floor list must have no empty parts. "3,5" passes, while "3,,5"
            // and "3," both yield an empty part and are rejected.
            if (floor!!.contains(",")) {
                val floorArr = floor!!.split(",", ignoreCase = false).toTypedArray()
                for (floorNum in floorArr) {
                    if (TextUtils.isEmpty(floorNum)) {
                        showShortToast("输入不合法")
                        return
                    }
                }
            }

            if (publisherInfo == null) {
                publisherInfo = PublisherInfo()
            }
            // Saving under the same commKey that initCachedData reads lets this draft be restored
            // the next time the screen opens. The key and id both come from the current time on
            // each save.
            publisherInfo?.commKey = "publish_shop_key"
            publisherInfo?.publisherKey = System.currentTimeMillis().toString()
            publisherInfo?.id = System.currentTimeMillis()

            publisherInfo?.title = title
            publisherInfo?.leftArea = leftArea
            publisherInfo?.rightArea = rightArea
            // A region id is stored only for a second-level choice. With only a first level it is
            // null.
            publisherInfo?.regionId = if (rightArea != null) rightArea!!.id.toString() else null

            // Builds the stored address from region names and the detailed address. For example
            // first level "A", second "B" and address "X" give "A-B-X", only "A" gives "A-X", and
            // no region gives "X".
            var addr: String?
            if (leftArea != null) {
                if (rightArea != null) {
                    addr = leftArea!!.name + "-" + rightArea!!.name + "-" + detailsAddress
                } else {
                    addr = leftArea?.name + "-" + detailsAddress
                }
            } else {
                addr = detailsAddress
            }

            publisherInfo?.detailsAddress = addr
            publisherInfo?.lat = lat
            publisherInfo?.lng = lng

            publisherInfo?.shopType = shopType
            publisherInfo?.typeOption = typeOption

            publisherInfo?.nature = nature
            publisherInfo?.natureOption = natureOption

            publisherInfo?.state = state
            publisherInfo?.isOpen = isOpen
            publisherInfo?.openOption = openOption

            publisherInfo?.rental_way = rentalWay
            publisherInfo?.scaleTypeStr = scaleTypeStr
            publisherInfo?.scaleOption = scaleOption

            publisherInfo?.floor = floor
            publisherInfo?.area = area
            publisherInfo?.depth = depth
            publisherInfo?.areaW = areaW
            publisherInfo?.floorHeight = floorHeight

            // The draft is saved before navigating to the next step.
            PublisherInfoHelper.save(publisherInfo)

            // 跳转下一步
            ARouter.getInstance().build("/module_release/shopBasicV2").navigation()
        } else {
            showShortToast("标题必须包含文字")
            return
        }
    }

    /**
     * The popup opens with the current width, height and depth. On confirm it overwrites all three
     * and refreshes the size label.
     */
    @SuppressLint("SetTextI18n")
    private fun showAreaWidthDepthHeightPopup() {
        val popup = AreaWidthDepthHeightPopup(this@ShopBasicV1Activity, areaW, floorHeight, depth)

        popup.setOnConfirmListener(object : AreaWidthDepthHeightPopup.OnAreaWidthDepthHeightConfirmListener {
            override fun onConfirm(width: String?, height: String?, depth: String?) {
                areaW = width
                floorHeight = height
                // The class name qualifier is needed because the callback's own depth parameter
                // hides the field.
                this@ShopBasicV1Activity.depth = depth

                val tvAreaWHeightAreaH = findViewById<TextView>(ViewIds.tvAreaWHeightAreaH)
                tvAreaWHeightAreaH.text = areaW + "㎡" + "/" + floorHeight + "m" + "/" + this@ShopBasicV1Activity.depth + "m"
            }
        })
        popup.show()
    }


    @SuppressLint("SetTextI18n")
    private fun showRegionPicker() {
        if (regions != null) {
            PopupHelper.showAreaPopup(this@ShopBasicV1Activity, regions, object : PopupHelper.AreaSelectListener {
                override fun onAreaConfirm(view: View, left: RegionInfo?, right: RegionInfo?) {
                    // Both levels are replaced on every confirm, so a missing second level clears
                    // any earlier one.
                    leftArea = left
                    rightArea = right

                    if (leftArea != null) {
                        if (rightArea != null) {
                            val tvRegion = findViewById<TextView>(ViewIds.tvRegion)
                            tvRegion.text = leftArea!!.name + "" + rightArea!!.name
                        } else {
                            val tvRegion = findViewById<TextView>(ViewIds.tvRegion)
                            tvRegion.text = leftArea!!.name
                        }
                    }
                }
            })
        }
    }

    /**
     * Although named for decoration, it lists buildingTypes and stores the choice in nature and
     * natureOption. All three string pickers share the same anchor view.
     */
    private fun showDecorationPicker() {
        PickerDialogs.showStringListPicker(this@ShopBasicV1Activity, findViewById(ViewIds.ll_shop_decorView), buildingTypes, natureOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(value: String, index: Int, dialogView: View?) {
                nature = value
                natureOption = index

                val tvNature = findViewById<TextView>(ViewIds.tvNature)
                tvNature.text = nature
            }
        })
    }

    private fun showOpenedPicker() {
        PickerDialogs.showStringListPicker(this@ShopBasicV1Activity, findViewById(ViewIds.ll_shop_decorView), operatingStates, openOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(value: String, index: Int, dialogView: View?) {
                openOption = index
                // Index 0 is the first entry of operatingStates, which maps to isOpen 1. Any other
                // index maps to 0.
                isOpen = (if (index == 0) 1 else 0)
                state = value

                val tvOpened = findViewById<TextView>(ViewIds.tvOpened)
                tvOpened.text = state
            }
        })
    }

    private fun showSaleTypePicker() {
        PickerDialogs.showStringListPicker(this@ShopBasicV1Activity, findViewById(ViewIds.ll_shop_decorView), saleTypes, scaleOption, object : PickerDialogs.OnStringSelectListener {
            override fun onStringSelected(value: String, index: Int, dialogView: View?) {
                // Index 0 maps to rental way 1 and any other index maps to 2, while scaleOption
                // keeps the raw index for preselection.
                rentalWay = (if (index == 0) 1 else 2)
                scaleOption = index
                scaleTypeStr = value

                val tvSaleType = findViewById<TextView>(ViewIds.tvSaleType)
                tvSaleType.text = scaleTypeStr
            }
        })
    }

    private fun showShopTypePicker() {
        // Opens only when the shop type config was found in initCachedData; the stored index
        // preselects the previous choice.
        if (cfgDataList != null) {
            PickerDialogs.showCfgPicker(this@ShopBasicV1Activity, cfgDataList, typeOption,
                    findViewById(ViewIds.ll_shop_decorView), object : PickerDialogs.OnCfgSelectListener {
                override fun onCfgSelected(cfg: CfgData?, index: Int, dialogView: View?) {
                    shopType = cfg
                    typeOption = index

                    val tvType = findViewById<TextView>(ViewIds.tvType)
                    tvType.text = shopType?.name
                }
            })
        }
    }
}
