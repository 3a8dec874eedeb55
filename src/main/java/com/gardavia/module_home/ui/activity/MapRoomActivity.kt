/*
 * Shows a Baidu map with a circle of searchRadius metres around a centre point and asks the
 * presenter for shops inside it, filtered by region and acreage. The centre lives in the latitude
 * and longitude strings. They are seeded from preferences in initView, rewritten when the map
 * stops moving, and replaced by a chosen region's coordinates. Each change redraws the circle and
 * calls loadRooms, whose answer returns through onMapRoomLoaded as a shop count and one info
 * window per shop; tapping a window opens a bottom sheet. Two filter panels, inflated once, take
 * turns in one container.
 */
package com.gardavia.module_home.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.info.PublishDataMapper
import app.util.AppUtils
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.ViewUtils
import app.util.SpanTextBuilder
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.res2.ColorRes
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.callback.MapRoomView
import app.presenter.MapRoomPresenter

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Stroke
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardavia.module_base.adapter.FilterAreaLeftAdapter
import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.MapRoomInfo
import com.gardavia.module_base.bean.v2.MapRoomResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.adapter.MapShopAdapter
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.text.DecimalFormat

/**
 * Receives presenter results through the MapRoomView callbacks. Most methods read and write the
 * shared fields below, so a filter change and a map move feed the same next request.
 */
class MapRoomActivity : BaseHomeMvpActivity<MapRoomPresenter>(), MapRoomView {

    // 总房源数
    private var totalRoomCount = 0
    /**
     * Assigned from the MapView in initView; until then every ?. call on it does nothing, so
     * listeners registered in initData2 take effect only if initView ran first.
     */
    private var baiduMap: BaiduMap? = null

    // 地区/面积筛选容器
    private var areaFilterView: LinearLayout? = null
    /**
     * Each panel is inflated once and reused; the toggle methods find out which one is showing by
     * comparing the container's first child with these references.
     */
    private var acreageFilterView: LinearLayout? = null
    // 筛选按钮tag，0为地区，1为面积
    private var filterType = 0
    // 已选面积范围
    private var selectedAcreage: CfgData? = null
    // 面积选项
    private var acreageOptions: List<CfgData>? = null
    // 已选地区
    private var selectedRegion: RegionInfo? = null
    // 地区选项
    private var regionOptions: MutableList<RegionInfo>? = null
    // 搜索半径（米）
    private var searchRadius = 500
    // 地图缩放级别
    private var zoomLevel = 16.0f
    /**
     * Replaced by the reverse-geocoded address after each map move, and shown as the header of the
     * shop bottom sheet.
     */
    private var cityName = "成都市"
    // 纬度
    private var latitude = "104.152847"
    // 经度
    private var longitude = "30.813635"

    /**
     * Injects the presenter; loadRooms calls it through ?., so a missing injection drops requests
     * without an error.
     */
    override fun initInjection() {
        createActivityComponent().injectMapRoom(this)
    }

    override fun showError(error: String?) {
        showShortToast(error)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_map_room
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableResources.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("地图找铺")
        // The centre starts from the saved position, with fixed fallback strings; both must parse
        // as doubles because drawSearchArea converts them.
        latitude = PreferenceHelper.getInstance().getString("Latitude", "30.813635")
        longitude = PreferenceHelper.getInstance().getString("Longitude", "104.152847")
        val addressTv = findViewById<TextView>(IdRes.addressTv)
        addressTv.text = PreferenceHelper.getInstance().getString("ADDRESS", "定位失败")

        val mMapView = findViewById<MapView>(IdRes.mapview)
        baiduMap = mMapView.map
        // Hides the scale bar and zoom buttons; zoom otherwise changes through gestures or through
        // the seek bar, which sets zoomLevel.
        findViewById<MapView>(IdRes.mapview).showScaleControl(false)
        findViewById<MapView>(IdRes.mapview).showZoomControls(false)
        if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
            drawSearchArea()
        }
        val addressBt = findViewById<TextView>(IdRes.addressBt)
        addressBt.setOnClickListener(RentServiceClickListener.instance)
        // Must run before the two init calls below: each panel's adapter is given the options only
        // if they are non-null at that moment, and nothing sets them later.
        loadFilterData()
        initAreaFilter()
        initAcreageFilter()
    }

    override fun onMapRoomLoaded(result: PlzResp<MapRoomResp>?) {
        // A null response throws at the !! check. Otherwise, success updates the count and
        // markers, while failure shows the server message and leaves the map unchanged.
        if (result?.isSuccessful!!) {
            val data = result.result
            if (data != null) {
                // Kept so the bottom sheet can show the same total later without another request.
                totalRoomCount = data.total
                val roomNum = findViewById<TextView>(IdRes.roomNum)
                roomNum.text = data.total.toString()
                val list = data.rows
                if (list != null) {
                    showRoomMarkers(list)
                }
            }
        } else {
            showShortToast(result.message)
        }
    }

    /**
     * Overlays are cleared, then the MapView gets its destroy call; the Baidu MapView expects its
     * host's onResume, onPause and onDestroy to be forwarded, as these three methods do.
     */
    override fun onDestroy() {
        super.onDestroy()
        baiduMap!!.clear()
        findViewById<MapView>(IdRes.mapview).onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(IdRes.mapview).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(IdRes.mapview).onResume()
    }

    override fun initData2() {
        baiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(status: MapStatus?) {
            }

            override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
            }

            override fun onMapStatusChange(status: MapStatus?) {
            }

            // Runs when the map stops changing: the new centre becomes the search centre, the
            // circle is redrawn at the current radius, shops are reloaded, and the address label
            // is refreshed by reverse geocoding.
            override fun onMapStatusChangeFinish(status: MapStatus?) {
                if (status != null) {
                    // Stored as strings because loadRooms sends them as request values and
                    // drawSearchArea parses them back.
                    latitude = status.target.latitude.toString()
                    longitude = status.target.longitude.toString()
                    // Unlike drawSearchArea, this path leaves the camera where the user put it and
                    // keeps the current zoom.
                    val rentPoi = LatLng(status.target.latitude, status.target.longitude)
                    // Clearing first removes the previous circle, so only the new one stays on the
                    // map.
                    baiduMap?.clear()
                    val options = CircleOptions().center(rentPoi).radius(searchRadius).fillColor(Color.parseColor("#1AFF5400"))
                        .stroke(Stroke(1, Color.parseColor("#FF5400")))
                    baiduMap?.addOverlay(options)
                    loadRooms()
                    reverseGeocodeCenter(rentPoi)
                }
            }
        })

        val seekBar = findViewById<IndicatorSeekBar>(IdRes.seekBar)
        seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // Each step sets the radius in metres and picks a zoom: 800 gives 16, 2000 gives 15
            // and 3000 gives 14, while values outside 500 to 5499 keep the previous zoom.
            // drawSearchArea then recentres and reloads on every step, not only on release.
            override fun onSeeking(seekParams: SeekParams) {
                // 获取当前进度对应值
                searchRadius = seekParams.progress
                when (searchRadius) {
                    in 500..1499 -> zoomLevel = 16.0f
                    in 1500..2499 -> zoomLevel = 15.0f
                    in 2500..5499 -> zoomLevel = 14.0f
                    else -> {}
                }
                drawSearchArea()
            }
        })

        val areaLayout = findViewById<RelativeLayout>(IdRes.rl_filter_region)
        areaLayout.setOnClickListener {
            // filterType is set before the colour update, which reads it to choose which tab to
            // highlight; the toggle then opens, swaps or closes the region panel.
            filterType = 0
            updateFilterTabColors()
            toggleAreaFilter()
        }
        val acreageLayout = findViewById<RelativeLayout>(IdRes.rl_filter_area)
        acreageLayout.setOnClickListener {
            filterType = 1
            updateFilterTabColors()
            toggleAcreageFilter()
        }
    }

    // 绘制搜索区域
    private fun drawSearchArea() {
        val mapLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
        baiduMap?.clear()
        baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mapLatLng, zoomLevel))
        val options = CircleOptions().center(mapLatLng).radius(searchRadius).fillColor(Color.parseColor("#1AFF5400"))
            .stroke(Stroke(1, Color.parseColor("#FF5400")))
        baiduMap?.addOverlay(options)
        loadRooms()
    }

    // 反向地理编码获取地址
    private fun reverseGeocodeCenter(latLng: LatLng) {
        // Each call makes its own GeoCoder and destroys it inside the reverse result callback,
        // after the address has been written to the label and to cityName; only one result item is
        // requested.
        val geoCoder = GeoCoder.newInstance()
        geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                val addressTv = findViewById<TextView>(IdRes.addressTv)
                addressTv.text = result?.address
                // The whole address string is kept, not just a city, and the bottom sheet shows it
                // as its header line.
                cityName = result?.address.toString()
                geoCoder.destroy()
            }
        })
        val reverseGeoCodeOption = ReverseGeoCodeOption().location(latLng).pageNum(1).pageSize(1)
        geoCoder.reverseGeoCode(reverseGeoCodeOption)
    }

    // 加载房源数据
    private fun loadRooms() {
        // Sends the centre, the radius in metres, a fixed infoType of 1 and the saved city code
        // (with a fallback), then adds the optional filters; the answer arrives later in
        // onMapRoomLoaded.
        val params = HashMap<String, Any>()
        params["infoType"] = 1
        params["longitude"] = longitude
        params["latitude"] = latitude
        params["distance"] = searchRadius
        val cityCode = PreferenceHelper.getInstance().getString("CITY_AD_CODE", "510100")
        params["cityCode"] = cityCode
        // A region named "不限" adds no reginId key, so the search is not limited by region; any
        // other chosen region sends its id.
        if (selectedRegion != null) {
            if (selectedRegion?.name == "不限") {
                // ignore
            } else {
                params["reginId"] = selectedRegion!!.id
            }
        }
        if (selectedAcreage != null) {
            val selectedTitle = selectedAcreage?.name
            if (selectedTitle == "不限") {
                // ignore
            } else {
                // Acreage labels map to fixed square-metre bounds; for example, "20-50㎡" sends
                // areaFrom 20 and areaTo 50. The match is on exact text, so a label not listed
                // here sends no bounds.
                when (selectedAcreage?.name) {
                    "不限" -> {
                        params["areaFrom"] = 0
                        params["areaTo"] = 9999
                    }
                    "20㎡以内" -> {
                        params["areaFrom"] = 0
                        params["areaTo"] = 20
                    }
                    "20-50㎡" -> {
                        params["areaFrom"] = 20
                        params["areaTo"] = 50
                    }
                    "50-80㎡" -> {
                        params["areaFrom"] = 50
                        params["areaTo"] = 80
                    }
                    "100㎡以内" -> {
                        params["areaFrom"] = 0
                        params["areaTo"] = 100
                    }
                    "100-120㎡" -> {
                        params["areaFrom"] = 100
                        params["areaTo"] = 120
                    }
                    "200㎡以内" -> {
                        params["areaFrom"] = 0
                        params["areaTo"] = 200
                    }
                    "200-500㎡" -> {
                        params["areaFrom"] = 200
                        params["areaTo"] = 500
                    }
                    "500-1000㎡" -> {
                        params["areaFrom"] = 500
                        params["areaTo"] = 1000
                    }
                    "1000㎡以上" -> {
                        params["areaFrom"] = 1000
                        params["areaTo"] = 9999
                    }
                }
            }
        }
        // If the presenter is null, the request is skipped silently.
        presenter?.loadMapRooms(params)
    }

    // 刷新筛选按钮UI
    private fun refreshFilterTabs() {
        // Returns both tabs to the unselected colour and down arrow, and empties and hides the
        // panel container if it is showing; used after a choice is made.
        var regionText = findViewById<TextView>(IdRes.shoprental_area_tv)
        regionText.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        var arrowIcon = findViewById<ImageView>(IdRes.shoprental_area_img)
        arrowIcon.setImageResource(DrawableResources.ic_drop_down)

        var areaText = findViewById<TextView>(IdRes.shoprental_acreage_tv)
        areaText.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
        var areaIcon = findViewById<ImageView>(IdRes.shoprental_acreage_img)
        areaIcon.setImageResource(DrawableResources.ic_drop_down)
        if (findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(IdRes.mMallFilterContainer).removeAllViews()
            findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.GONE
        }
    }

    // 初始化面积筛选
    private fun initAcreageFilter() {
        // Inflated against the container only to resolve layout attributes, since attachToRoot is
        // false; the toggle methods attach it later.
        acreageFilterView = LayoutInflater.from(context).inflate(LayoutRes2.popup_filter_map, findViewById(IdRes.mMallFilterContainer), false) as LinearLayout?
        acreageFilterView?.let {
            // Panel height is 40 percent of the screen, so a 2000 px tall screen gives 800 px.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (ViewUtils.getScreenHeight(context) * 0.4).toInt())
            it.layoutParams = params
            val recyclerView = it.findViewById<RecyclerView>(IdRes.filter_Rv)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            val adapter = FilterPriceAdapter(context)
            recyclerView?.adapter = adapter
            acreageOptions?.let {
                adapter.setItems(it)
            }
            adapter.setClickListener(object : FilterPriceAdapter.OnItemClickListener2 {
                override fun onItemClick(view: View, position: Int, cfgData: CfgData?) {
                    // 选中后
                    selectedAcreage = cfgData
                    // A cfgId of 0 puts the generic label "面积" back on the tab, and any other
                    // choice shows its own name. The selection is stored before loadRooms, so the
                    // new request carries its bounds.
                    if (selectedAcreage!= null && selectedAcreage!!.cfgId.toInt() == 0) {
                        var rentAcreageTv = findViewById<TextView>(IdRes.shoprental_acreage_tv)
                        rentAcreageTv.text = "面积"
                    } else {
                        var rentAcreageTv = findViewById<TextView>(IdRes.shoprental_acreage_tv)
                        rentAcreageTv.text = cfgData?.name
                    }
                    refreshFilterTabs()
                    loadRooms()
                }
            })
        }
    }

    // 初始化地区筛选
    private fun initAreaFilter() {
        // Built the same way as the acreage panel, but its adapter lists regions and a choice can
        // move the map.
        areaFilterView = LayoutInflater.from(context).inflate(LayoutRes2.popup_filter_map, findViewById(IdRes.mMallFilterContainer), false) as LinearLayout?
        areaFilterView?.let {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (ViewUtils.getScreenHeight(context) * 0.4).toInt())
            it.layoutParams = params
            val recyclerView = it.findViewById<RecyclerView>(IdRes.filter_Rv)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            val adapter = FilterAreaLeftAdapter(context)
            recyclerView?.adapter = adapter
            regionOptions?.let {
                adapter.setItems(it)
            }
            // 处理地区选择点击事件
            adapter.listener=(object : FilterAreaLeftAdapter.OnAreaSelectedListener {
                override fun onAreaSelected(view: View, position: Int, region: RegionInfo) {
                    // 选中后
                    selectedRegion = region
                    // An id of -1 only restores the "区域" label and does not reload; the changed
                    // selection is used by the next loadRooms from a map move, radius change or
                    // acreage choice.
                    if (selectedRegion != null && selectedRegion!!.id.toInt() == -1) {
                        var rentAreaTv = findViewById<TextView>(IdRes.shoprental_area_tv)
                        rentAreaTv.text = "区域"
                    } else {
                        var rentAreaTv = findViewById<TextView>(IdRes.shoprental_area_tv)
                        rentAreaTv.text = region?.name
                        // Selecting a region moves the search centre to its coordinates;
                        // selectedRegion is already set, so the loadRooms inside drawSearchArea
                        // sends the new reginId.
                        latitude = selectedRegion?.lat.toString()
                        longitude = selectedRegion?.lng.toString()
                        drawSearchArea()
                    }
                    refreshFilterTabs()
                }
            })
        }
    }

    // 加载筛选数据
    private fun loadFilterData() {
        // Reads the region list from RegionCache. Only when it has entries does this put the
        // unlimited entry at index 0 and clear every isChoosed flag; an empty or null list is left
        // as is.
        regionOptions =  RegionCache.getRegions()
        if (regionOptions != null) {
            if (regionOptions!!.size > 0) {
                if (regionOptions != null) {
                    regionOptions?.add(0, PublishDataMapper.getUnlimitedRegion())
                }
                for (region in regionOptions!!) {
                    region.isChoosed = false
                }
            }
        }
        // Acreage options are fetched from the config cache under a fixed key only while still
        // null, and their isChoose flags are cleared.
        if (acreageOptions == null) {
            acreageOptions =
                CfgDataCache.getCfgDataList("cfg.filter.mall.area")
            if (acreageOptions != null) {
                if (acreageOptions!!.size > 0) {
                    for (cfgData in acreageOptions!!) {
                        cfgData.isChoose = false
                    }
                }
            }
        }
    }

    // 更新筛选按钮颜色
    private fun updateFilterTabColors() {
        // filterType 0 highlights the region tab with baseColor and an up arrow and dims the
        // acreage tab; 1 does the reverse, and any other value changes nothing.
        if (filterType == 0) {
            var regionText = findViewById<TextView>(IdRes.shoprental_area_tv)
            regionText.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
            var arrowIcon = findViewById<ImageView>(IdRes.shoprental_area_img)
            arrowIcon.setImageResource(DrawableResources.ic_drop_up)

            var areaText = findViewById<TextView>(IdRes.shoprental_acreage_tv)
            areaText.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
            var areaIcon = findViewById<ImageView>(IdRes.shoprental_acreage_img)
            areaIcon.setImageResource(DrawableResources.ic_drop_down)
        } else {
            if (filterType == 1) {
                var regionText = findViewById<TextView>(IdRes.shoprental_area_tv)
                regionText.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                var arrowIcon = findViewById<ImageView>(IdRes.shoprental_area_img)
                arrowIcon.setImageResource(DrawableResources.ic_drop_down)

                var areaText = findViewById<TextView>(IdRes.shoprental_acreage_tv)
                areaText.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
                var areaIcon = findViewById<ImageView>(IdRes.shoprental_acreage_img)
                areaIcon.setImageResource(DrawableResources.ic_drop_up)
            }
        }
    }

    // 显示房源详情底部弹窗
    private fun showRoomBottomSheet(currentRoom: MapRoomInfo, rooms: List<MapRoomInfo>) {
        // A new dialog is built on every tap. The header uses cityName and totalRoomCount from the
        // last load, and the lower list holds the other rooms passed in.
        var bottomSheetDialog = BottomSheetDialog(this)
        var dialogView = LayoutInflater.from(applicationContext).inflate(LayoutRes2.map_list_bottom, null)
        val topLayout = dialogView.findViewById<LinearLayout>(IdRes.top)
        val imgView = dialogView.findViewById<RoundedImageView>(IdRes.mapImage)
        val tvText1 = dialogView.findViewById<TextView>(IdRes.text1)
        val tvText2 = dialogView.findViewById<TextView>(IdRes.text2)
        val tvTitle = dialogView.findViewById<TextView>(IdRes.title)
        val tvAddress = dialogView.findViewById<TextView>(IdRes.area)
        val tvLabel = dialogView.findViewById<TextView>(IdRes.label)
        val tvPrice = dialogView.findViewById<TextView>(IdRes.price)
        val tvArea = dialogView.findViewById<TextView>(IdRes.acreage)
        val tvDistance = dialogView.findViewById<TextView>(IdRes.distance)
        val roomsList = dialogView.findViewById<RecyclerView>(IdRes.shop_like_rv)
        roomsList.layoutManager = LinearLayoutManager(this)
        if (currentRoom.storePicture != null) {
            ImageLoader.loadPlain(imgView.context, currentRoom.storePicture, imgView)
        }
        tvText1.setText(cityName)
        tvText2.setText("共找到" + totalRoomCount + "个商铺")
        tvTitle.setText(currentRoom.title)
        tvAddress.text = currentRoom.address?.let { SpanTextBuilder.from(it).build() }
        tvLabel.setText(currentRoom.label)
        // rentMonth is turned into text and parsed back to a Double before AppUtils.formatPrice,
        // then "/月" is appended.
        tvPrice.text = SpanTextBuilder.from(AppUtils.formatPrice(currentRoom.rentMonth.toString().toDouble()) + "/月").build()
        val decimalFormat = DecimalFormat("###")
        // The "###" pattern keeps no decimals, so an area of 35.6 is shown as "36㎡".
        tvArea.text = SpanTextBuilder.from((if (!TextUtils.isEmpty(currentRoom.area.toString())) decimalFormat.format(currentRoom.area) else "0.00") + "㎡").build()
        tvDistance.setText(currentRoom.distance.toString() + "m")
        // Tapping the top block opens the detail page of the room whose window was tapped.
        topLayout.setOnClickListener(RoomFavoriteClickListener(currentRoom))

        // The list is filled only when other rooms exist; its click listener indexes the same
        // order, since the adapter gets a copy of rooms.
        if (rooms.size > 0) {
            val mapShopAdapter: BaseQuickAdapter<MapRoomInfo, BaseViewHolder> = MapShopAdapter(rooms.toMutableList())
            roomsList.adapter = mapShopAdapter
            mapShopAdapter.setOnItemClickListener(RoomItemClickListener(rooms))
        }
        bottomSheetDialog.setContentView(dialogView)
        bottomSheetDialog.show()
    }

    // 切换面积筛选显示
    private fun toggleAcreageFilter() {
        // There are three cases. If the acreage panel is showing, it is removed and its tab reset;
        // if the region panel is showing, it is swapped out; if the container is empty, the
        // acreage panel is added and shown.
        if (findViewById<FrameLayout>(IdRes.mMallFilterContainer).childCount > 0) {
            if (findViewById<FrameLayout>(IdRes.mMallFilterContainer).getChildAt(0) == acreageFilterView) {
                var rentAcreageTv = findViewById<TextView>(IdRes.shoprental_acreage_tv)
                rentAcreageTv.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                var arrowIcon = findViewById<ImageView>(IdRes.shoprental_acreage_img)
                arrowIcon.setImageResource(DrawableResources.ic_drop_down)

                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.removeAllViews()
                findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.removeAllViews()
                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.addView(acreageFilterView)
                findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.VISIBLE
            }
        } else {
            findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.addView(acreageFilterView)
            findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.VISIBLE
        }
    }

    // 切换地区筛选显示
    private fun toggleAreaFilter() {
        // Mirror of toggleAcreageFilter for the region panel: tapping the open tab closes it, and
        // tapping it while the acreage panel is open swaps panels.
        if (findViewById<FrameLayout>(IdRes.mMallFilterContainer).childCount > 0) {
            if (findViewById<FrameLayout>(IdRes.mMallFilterContainer).getChildAt(0) == areaFilterView) {
                var rentAreaTv = findViewById<TextView>(IdRes.shoprental_area_tv)
                rentAreaTv.setTextColor(ContextCompat.getColor(context, ColorRes.tablecolore))
                var arrowIcon = findViewById<ImageView>(IdRes.shoprental_area_img)
                arrowIcon.setImageResource(DrawableResources.ic_drop_down)

                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.removeAllViews()
                findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.GONE
            } else {
                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.removeAllViews()
                findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.addView(areaFilterView)
                findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.VISIBLE
            }
        } else {
            findViewById<FrameLayout>(IdRes.mMallFilterContainer)?.addView(areaFilterView)
            findViewById<FrameLayout>(IdRes.mMallFilterContainer).visibility = View.VISIBLE
        }
    }

    // 在地图上显示房源标记点
    private fun showRoomMarkers(rooms: MutableList<MapRoomInfo>) {
        // Builds one InfoWindow per room that has a non-empty address, anchored at its coordinates
        // with no vertical offset, and shows them all in one call. Rooms without an address get no
        // marker, and an empty list adds nothing.
        var windows = ArrayList<InfoWindow>()
        if (rooms.size > 0) {
            for (room in rooms) {
                if (room.address != null && room?.address!!.length != 0) {
                    var inflate = LayoutInflater.from(applicationContext).inflate(LayoutRes2.map_infowindow_room, null)
                    var imgBt = inflate.findViewById<ImageView>(IdRes.imgBt)
                    val ll = LatLng(room.latitude, room.longitude)
                    val mInfoWindow = InfoWindow(inflate, ll, 0)
                    imgBt.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (rooms.size > 0) {
                                // The tapped room is left out of a copy of the list, so the
                                // shared list still holds every room for later taps.
                                showRoomBottomSheet(room, rooms - room)
                            }
                        }
                    })
                    windows.add(mInfoWindow)
                }
            }
            baiduMap?.showInfoWindows(windows)
        }
    }
}
