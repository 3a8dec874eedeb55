/*
 * Shows a Baidu map around a coordinate passed in through intent extras, with a landmark marker,
 * an info window and a one-row grid of six nearby-facility categories. Picking a category starts a
 * keyword nearby search around that centre. onGetPoiResult then redraws the map with one marker
 * per hit, and tapping a marker reopens the info window for that point. The window leads to a
 * popup that launches Baidu Map or Amap navigation. Device location runs from onStart to onStop
 * and supplies the start point and start name for navigation, while center stays fixed once it is
 * first set.
 */
package com.gardavia.module_home.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.RegionCache
import app.info.PopupHelper
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2
import app.res2.StringResources
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException
import com.baidu.mapapi.navi.BaiduMapNavigation
import com.baidu.mapapi.navi.NaviParaOption
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.home.AroundMall
import com.gardavia.module_base.bean.v2.RegionParent
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.service.LocationHelper
import com.gardavia.module_base.widget.popup.CommonPopupWindow

/**
 * initData2 attaches listeners to mallAdapter and baiduMap, which stay null until initView creates
 * them, so those listeners only take effect if initData2 runs afterwards.
 */
class AroundMallActivity : BaseFastActivity() ,OnGetPoiSearchResultListener{

      override fun getLayoutId(): Int = LayoutRes2.aroundmall


    private var recyclerView: RecyclerView? = null
    private var mapView: MapView? = null
    private var mallAdapter: AroundMallAdapter? = null
    /**
     * The grid adapter and the click handler share this list, so flag changes made here show up on
     * the next notify.
     */
    private var malls: MutableList<AroundMall>? = null
    private var baiduMap: BaiduMap? = null

    /**
     * Set once from latitude and longitude by initMap or by an item click, then kept. Later
     * location updates never move it.
     */
    private var center: LatLng? = null
    private var poiSearch: PoiSearch? = null
    /**
     * Icon for the markers of the category searched most recently. searchPoi sets it before each
     * search, and onGetPoiResult draws with it.
     */
    private var poiIcon: BitmapDescriptor? = null
    // One icon per category and one landmark icon, kept while markers use them; onDestroy
    // recycles them.
    private val poiIcons = HashMap<Int, BitmapDescriptor>()
    private var landmarkIcon: BitmapDescriptor? = null
    private var infoWindow: InfoWindow? = null
    /**
     * Hits of the last successful search. Marker clicks look up names here by exact coordinates.
     */
    private var poiInfos: List<PoiInfo>? = null
    /**
     * Last device fix. A value of 0.0 in both fields means no fix yet, and launchBaiduIntent
     * treats it as missing.
     */
    private var currentLat: Double = 0.0
    private var currentLng: Double = 0.0
    private var currentAddress: String? = null

    /**
     * These public fields are written from intent extras by the
     * AroundMallActivity$$ARouter$$Autowired injector.
     */
    @JvmField
    var regionName: String? = null

    @JvmField
    var streetName: String? = null

    @JvmField
    var latitude: Double = 0.0

    @JvmField
    var longitude: Double = 0.0

    @JvmField
    var title: String? = null

    @JvmField
    var address: String? = null

    /**
     * Looked up from regionName and streetName. If it is null, showInfoWindow falls back to the
     * injected title for the header.
     */
    private var regionParent: RegionParent? = null


    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(IdRes.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run first, because mapView and recyclerView stay null until it looks them up and
        // every step below reads them.
        initViews()
        initMalls()
        Log.i("TAG", "arroundmall lat:$latitude" + "lng：$longitude")
        baiduMap = mapView?.map
        mallAdapter = AroundMallAdapter(LayoutRes2.adapter_aroundmall, malls)
        // Six spans for six categories, each taking one span by default, so the whole grid fits on
        // one row.
        var gridLayoutManager = GridLayoutManager(this, 6)
        recyclerView?.layoutManager = gridLayoutManager
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.adapter = mallAdapter
        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)

        // initMap sets center before searchPoi uses it as the search location. In the opposite
        // order the first search would get a null centre.
        initMap()
        // Starts a search for each entry already flagged as chosen, so the screen opens with
        // results for the preselected category.
        if(malls != null && malls?.size!! > 0){
            for(mall: AroundMall in malls!!){
                if(mall.isChoosed){
                    searchPoi(mall.name,mall.poiResId)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the cached category icons and the landmark icon, then the search, the map overlays
        // and the map view.
        poiIcons.values.forEach { it.recycle() }
        landmarkIcon?.recycle()
        poiSearch?.destroy()
        baiduMap?.clear()
        mapView?.onDestroy()
    }


    private fun initMalls() {
        malls = ArrayList()
        // The grid shows entries in list order, so a click position indexes straight into this
        // list.
        malls?.add(AroundMall(1, "地铁", DrawableResources.icon_metro_nochoice, DrawableResources.icon_metro_select, DrawableResources.aroundmall1,true))
        malls?.add(AroundMall(2, "公交", DrawableResources.icon_transit_nochoice, DrawableResources.icon_transit_select, DrawableResources.aroundmall2, false))
        malls?.add(AroundMall(3, "银行", DrawableResources.icon_bank_nochoice, DrawableResources.icon_bank_select, DrawableResources.aroundmall3, false))
        malls?.add(AroundMall(4, "社区", DrawableResources.icon_community_nochoice, DrawableResources.icon_community_select, DrawableResources.aroundmall4, false))
        malls?.add(AroundMall(5, "商场", DrawableResources.icon_market_nochoice, DrawableResources.icon_market_select, DrawableResources.aroundmall5, false))
        malls?.add(AroundMall(6, "学校", DrawableResources.icon_school_nochoice, DrawableResources.icon_school_select, DrawableResources.aroundmall6, false))
        regionParent = RegionCache.findRegionParent(regionName, streetName)
    }

    private fun initViews() {
        val relativeLayout = findViewById<RelativeLayout>(IdRes.Content_Layout)
        recyclerView = findViewById(IdRes.aroundmall_rv)
        mapView = findViewById(IdRes.aroundmall_mapview)

        // The left header icon closes the screen.
        setHeaderIcon(Constant.Position.LEFT, DrawableResources.ic_back_black, false, View.OnClickListener { finish() })
        setHeaderTitle("周边配套")
    }

    /**
     * Binds one category cell: the name, plus the selected or unselected drawable depending on
     * isChoosed.
     */
    class AroundMallAdapter(layoutResId: Int, list: MutableList<AroundMall>?) : BaseQuickAdapter<AroundMall, BaseViewHolder>(layoutResId, list) {
        override fun convert(holder: BaseViewHolder, item: AroundMall) {
            holder.setText(IdRes.adapter_aroundmall_tv, item.name)
            if(item.isChoosed){
                holder.setImageResource(IdRes.adapter_aroundmall_image, item.selectResId)
            }else{
                holder.setImageResource(IdRes.adapter_aroundmall_image, item.resId)
            }
        }

    }

    override fun initData2() {
        mallAdapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mall = malls?.get(position)
                if (mall != null) {
                    // Single selection: every flag is cleared and then only the tapped entry is
                    // set, and notifyDataSetChanged redraws all six cells.
                    for(mall: AroundMall in malls!!){
                        mall.isChoosed = false
                    }
                    mall.isChoosed = true
                    adapter.notifyDataSetChanged()
                    // Covers a tap that arrives before initMap has set center.
                    if(center == null){
                        center = LatLng(latitude,longitude)
                    }
                    searchPoi(mall.name,mall.poiResId)
                }
            }
        }
        )
        baiduMap?.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener{
            override fun onMarkerClick(marker: Marker): Boolean {
                Log.i("TAG","markerClick:${marker.title}")
                val markerLatLng: LatLng? = marker.position
                if(markerLatLng != null){
                    Log.i("TAG","markerLatLng:${markerLatLng.latitude}" + "lng:${markerLatLng.longitude}")
                    // The landmark marker sits at center, which was built from these same doubles,
                    // so exact equality matches it. Its window shows the injected address.
                    if(markerLatLng.latitude == this@AroundMallActivity.latitude  && markerLatLng.longitude == this@AroundMallActivity.longitude){
                        showInfoWindow(center,address)
                    }
                    else if(poiInfos != null && poiInfos?.size!!>0){
                        for(info: PoiInfo in poiInfos!!){
                            val latLng = info.location
                            if(markerLatLng.latitude == latLng.latitude && markerLatLng.longitude == latLng.longitude) {
                                var address: String? = info.name
                                Log.i("TAG", "poiInfo:${info}")
                                showInfoWindow(markerLatLng, address)
                            }
                        }

                    }
                }
                // Returning true consumes the click, so the map's own marker handling doesn't run.
                return true
            }

        })
    }

    override fun onGetPoiResult(result: PoiResult?) {
        if(result == null){
            return
        }
        // RESULT_NOT_FOUND and every other error leave the previous markers and window as they
        // were.
        when(result.error){
            SearchResult.ERRORNO.RESULT_NOT_FOUND -> {

            }
            SearchResult.ERRORNO.NO_ERROR -> {
                // clear removes the old markers and the info window, so initMap redraws the
                // landmark and its window before the new hits are added.
                baiduMap?.clear()
                initMap()
                poiInfos = result.getAllPoi()
                if(poiInfos != null && poiInfos?.size!! > 0){
                    var mapStatusBuilder : MapStatus.Builder
                    for(info: PoiInfo in poiInfos!!){
                        Log.d("Aroundmall","onGetPoiResult() called with: result = [${Gson().toJson(info)}]")
                        val location = info.location
                        val latLng: LatLng = LatLng(location.latitude, location.longitude)
                        val options: MarkerOptions  = MarkerOptions().position(latLng).icon(poiIcon).draggable(true).flat(true)
                        baiduMap?.addOverlay(options)
                        // Each pass re-targets center at zoom 18, so the view stays on the centre
                        // rather than fitting the hits.
                        mapStatusBuilder = MapStatus.Builder()
                        mapStatusBuilder.target(center)
                        mapStatusBuilder?.zoom(18.0f)
                        baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()))
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Only nearby searches are started in this class, so the detail and indoor callbacks do
     * nothing.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    private fun searchPoi(name: String?, poiResId: Int) {
        // getOrPut builds one descriptor per resource id, so choosing the same category again
        // reuses it. onDestroy recycles the whole cache.
        poiIcon = poiIcons.getOrPut(poiResId) { BitmapDescriptorFactory.fromResource(poiResId) }
        if(poiIcon!= null) {
            // Keyword search for the category name within 3000 metres of center, first page, at
            // most 15 hits. Results arrive later through onGetPoiResult.
            var poiNearbySearchOption = PoiNearbySearchOption().keyword(name).location(center).pageNum(0)
                .pageCapacity(15).scope(2).radius(3000)
            poiSearch?.searchNearby(poiNearbySearchOption)
        }
    }

    private fun initMap() {
        // Only the first call fixes center. Later calls, including those from location updates,
        // keep it.
        if(center == null) {
            center = LatLng(latitude, longitude)
        }
        var mapStatusBuilder : MapStatus.Builder = MapStatus.Builder()
        mapStatusBuilder.target(center)
        mapStatusBuilder?.zoom(18.0f)
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()))
        baiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap?.isMyLocationEnabled = true
        baiduMap?.isTrafficEnabled = true
        // Created once and reused across every redraw until onDestroy recycles it.
        if (landmarkIcon == null) {
            landmarkIcon = BitmapDescriptorFactory.fromResource(DrawableResources.investmentdetails_landmark)
        }
        var markerOptions : MarkerOptions = MarkerOptions().position(center).icon(landmarkIcon).draggable(true).flat(true)
        baiduMap?.addOverlay(markerOptions)
        // Each call re-adds the landmark and its window, and onGetPoiResult relies on this after
        // clearing the map.
        showInfoWindow(center,address)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        var app: AppApplication = getApplication() as AppApplication
        // The location service comes from the application object. It is registered here and
        // removed in onStop, so fixes only arrive while the screen is visible.
        locationService = app.service
        locationService?.addLocationListener(locationListener)
        locationService?.setLocationOption(locationService?.createLocationOption())
        locationService?.startLocation()//开始百度定位
    }

    override fun onStop() {
        super.onStop()
        // Undoes onStart in turn: the map's location layer, then the listener, then location
        // updates.
        baiduMap?.isMyLocationEnabled = false
        locationService?.removeLocationListener(locationListener)
        locationService?.stopLocation()
    }

    private var locationService:LocationHelper ?= null
    private val locationListener = object : BDAbstractLocationListener(){
        override fun onReceiveLocation(location: BDLocation?) {
            if(location==null){
                return
            }
            Log.i("TAG","errorCode:" + location.locType)
            // These error types show a toast but do not stop the method, so the coordinates below
            // are stored in every case.
            when(location.locType){
                BDLocation.TypeServerError -> showShortToast("服务器错误，请检查")
                BDLocation.TypeNetWorkException -> showShortToast("网络错误，请检查")
                BDLocation.TypeCriteriaException -> showShortToast("手机模式错误，请检查是否飞行")
            }
            var addr = location.address
            // If the fix has no address, currentAddress becomes null and Baidu navigation gets no
            // start name.
            currentAddress = addr?.address
            currentLat = location.latitude
            currentLng = location.longitude
            Log.i("TAG", "AroundLocation:$currentLat" + "\nlng：$currentLng")
            // Redraws the landmark and its window. center is unchanged, so the map does not follow
            // the device.
            initMap()
        }
    }

    /**
     * Renders a layout into a bitmap for the info window. The header prefers region plus street
     * names, so region "A" and street "B" give "AB". With only a region it shows that name, and
     * with no region it shows the injected title if non-empty, otherwise the layout's own text.
     * The second line shows the title argument.
     */
    @SuppressLint("SetTextI18n")
    private fun showInfoWindow(position: LatLng? , title: String?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutRes2.baidu_navi_custom_layout, null)
        val tvTitle = view.findViewById<TextView>(IdRes.tv_address_title)
        val tvNavi = view.findViewById<TextView>(IdRes.tv_navi_go)
        val tvAddress = view.findViewById<TextView>(IdRes.tv_address_name)
        if(regionParent != null && regionParent?.regionInfo != null){
            if(regionParent?.streetInfo != null){
                tvTitle.text = regionParent?.regionInfo?.name + regionParent?.streetInfo?.name
            }else{
                tvTitle.text = regionParent?.regionInfo?.name
            }
        }else{
            if (!TextUtils.isEmpty(this.title)) {
                tvTitle.text = this.title
            }
        }

        if (!TextUtils.isEmpty(title)) {
            tvAddress.text = title
        }
        // -47 is the vertical offset of the window from the point. Tapping the window opens the
        // navigation choice for this position and name.
        infoWindow = InfoWindow(BitmapDescriptorFactory.fromView(view), position, -47, object : InfoWindow.OnInfoWindowClickListener {
            override fun onInfoWindowClick() {
                showNaviChoice(position,title)
            }
        })
        tvNavi.setOnClickListener{showNaviChoice(position,title)}
        baiduMap?.showInfoWindow(infoWindow)
    }

    private fun showNaviChoice(destination: LatLng? , title: String?){
        PopupHelper.showNavPopup(this, object : PopupHelper.NavClickListener{
            override fun onAmapNavClick(baseView: View?, popupWindow: CommonPopupWindow?) {
                // The Amap branch labels the place with the injected address, not the marker's
                // name, and needs both that address and a destination. Otherwise it only dismisses
                // the popup.
                if(this@AroundMallActivity.address != null && destination != null){
                    launchAmapIntent(address = this@AroundMallActivity.address, lat = destination.latitude ,lng = destination.longitude)

                }

                popupWindow?.dismiss()
            }

            override fun onBaiduNavClick(baseVieew: View?, popupWindow: CommonPopupWindow?) {
                // The Baidu branch needs a destination and a name, and in every case it dismisses
                // the popup.
                if(destination != null && title != null){
                    launchBaiduIntent(destination= destination ,destinationName = title)
                }
                popupWindow?.dismiss()
            }
        } )
    }

    private fun launchBaiduIntent(destination : LatLng, destinationName: String){
        var startPoint: LatLng
        // Uses the device fix if one has arrived. For example, before any fix currentLat is 0.0,
        // so the start falls back to the coordinates kept in UserSession.
        if(currentLat != 0.0 && currentLng != 0.0){
            startPoint = LatLng(currentLat, currentLng)
        }else{
            startPoint = LatLng(UserSession.getInstance().latitude, UserSession.getInstance().longitude)
        }
        val mNaviPara = NaviParaOption()
            .startPoint(startPoint)
            .endPoint(destination)
            .startName(currentAddress)
            .endName(destinationName)
        try {
            BaiduMapNavigation.openBaiduMapNavi(mNaviPara, this);
        }catch (e : BaiduMapAppNotSupportNaviException){
            e.printStackTrace()
            showShortToast("打开百度地图APP失败")
        }
    }

    private fun launchAmapIntent(address: String?, lat : Double, lng : Double){
        try {
            val intent : Intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            // The query carries the app name, the URL-encoded place name and the destination
            // coordinates.
            val uri = Uri.parse("androidamap://navi?sourceApplication=" + getString(StringResources.app_name) + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2")
            intent.data = uri
            // Setting the package limits the intent to the Amap app. If that app is missing,
            // startActivity throws and the catch shows a toast.
            intent.setPackage("com.autonavi.minimap")
            startActivity(intent)
        }catch (e: Exception){
            showShortToast("打开高德地图APP失败")
        }

    }

}
