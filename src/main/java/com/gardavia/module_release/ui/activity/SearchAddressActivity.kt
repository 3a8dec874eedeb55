/*
 * Lets the user pick an address by keyword search around a center point. initView requests
 * location permissions, and only once they are granted does initServices start location updates,
 * fix the search center and create the POI and suggestion search objects. Until then poiSearch is
 * null and typing searches nothing. Each non-empty edit runs a nearby POI search whose results
 * replace the adapter's items. Tapping an item either opens the office-address page or posts the
 * item as an event, then finishes. onDestroy releases the location listener and the search
 * objects.
 */
package com.gardavia.module_release.ui.activity

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.LogUtils
import app.util.KeyboardUtils
import app.modules.release.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.gardavia.module_base.adapter.AddressSearchAdapter
import com.gardavia.module_base.adapter.AddressSuggestionAdapter
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.service.LocationHelper
import kotlinx.android.synthetic.main.activity_c_ity_area_search.*

class SearchAddressActivity: BaseFastActivity(),  OnGetPoiSearchResultListener,
    OnGetSuggestionResultListener {

    // When present, its lat and lng become the search center instead of the fallback coordinates
    // below.
    @JvmField
    var regionInfo: RegionInfo? = null

    /**
     * 1：选中地址后跳转办公区地址信息页，其他：通过事件回传选中地址
     */
    @JvmField
    var fromType = 0

    private var locationService: LocationHelper? = null
    private var addressSearchAdapter: AddressSearchAdapter? = null
    private var suggestionAdapter: AddressSuggestionAdapter? = null
    private var province:String?= null
    private var city:String? = null
    // Fallback center used when no regionInfo arrived. The location listener overwrites latitude
    // and longitude later, but center is computed only in initServices, so later fixes do not move
    // the search area.
    private var latitude: Double = 30.663461
    private var longitude: Double = 104.072222

    private var suggestionSearch: SuggestionSearch? = null

    private var poiSearch: PoiSearch? = null

    private var center: LatLng? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_c_ity_area_search
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.ll_search_bar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        searchRecyclerView.layoutManager = LinearLayoutManager(context)
        addressSearchAdapter = AddressSearchAdapter(context)
        searchRecyclerView.adapter = addressSearchAdapter
        // item may be null. fromType 1 routes to the office-address page, and any other value
        // hands the item to LiveEventBus under "CITY_AREA_SEARCH". Either way the keyboard is hidden and
        // the activity finishes.
        addressSearchAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener<PoiInfo> {
            override fun onItemClick(inflater: View?, position: Int, item: PoiInfo?) {
                KeyboardUtils.hideSoftKeyboard(et_search)
                if (fromType == 1){
                    val builder = ARouter.getInstance()
                        .build("/module_release/officeAddressInfo")
                    // The office-address page receives the tapped PoiInfo under the
                    // "OFFICE_ADDRESS_SEARCH" key.
                    builder.withParcelable("OFFICE_ADDRESS_SEARCH", item)
                    builder.navigation()
                }else{
                   LiveEventBus.get<Any>("CITY_AREA_SEARCH").post(item)
                }
                finish()
            }
        })
        requestLocationPermissions()
    }

    override fun initData2() {
        et_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                 val keyword = s?.toString()
                // Only non-empty text triggers a search. Clearing the field leaves the previous
                // results on screen, and each further edit sends a new request.
                keyword?.let { if(it.isNotEmpty()){
                   searchNearby(it)
                } }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        tv_search_cancel.setOnClickListener { finish() }
    }

    private fun searchNearby(searchKey: String) {

        // Requests page 0 with up to 15 POIs matching the keyword within radius 3000 of center,
        // and results return through onGetPoiResult. Nothing is sent while poiSearch is still
        // null, that is before permissions are granted.
        poiSearch?.searchNearby(PoiNearbySearchOption()
            .keyword(searchKey)
            .location(center)
            .pageNum(0)
            .pageCapacity(15)
            .scope(2)
            .radius(3000))
    }

    override fun onDestroy() {
        // The listener is removed before location stops. Every call here uses ?., so if
        // permissions were never granted these lines do nothing.
        super.onDestroy()
        locationService?.removeLocationListener(locationListener)
        locationService?.stopLocation()
        suggestionSearch?.destroy()
        poiSearch?.destroy()
    }

    private fun requestLocationPermissions() {
        val perms = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Asks under request code 1001. A report of denied opens a settings dialog with code 1002,
        // and only onPermissionsGranted reaches initServices, so a refusal leaves search inactive.
        requestPermissions(
            getString(R.string.rationale_location),
            1001, perms,
            object : BaseActivity.PermissionResultListener {
                override fun onPermissionsResult(
                    allowed: List<String>?, rationale: List<String>?,
                    denied: Boolean
                ) {
                    if (denied) {
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again_location),
                            1002
                        )
                    }
                }

                override fun onPermissionsGranted(allowed: List<String>?) {
                    initServices()
                }
            }
        )
    }

    private fun initServices() {
        //初始化百度定位
        val base = application as AppApplication
        locationService = base.service
        locationService?.addLocationListener(locationListener)
        val option = locationService?.createLocationOption()
        locationService?.setLocationOption(option)
        locationService?.startLocation()
        // The center is set once here: regionInfo's coordinates if given, otherwise latitude and
        // longitude. These still hold the defaults unless a fix has already been delivered.
        center = if(regionInfo != null){
            LatLng(regionInfo!!.lat, regionInfo!!.lng)
        }else{
            LatLng(latitude, longitude)
        }
        //初始化搜索类
        poiSearch =PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)
        suggestionSearch = SuggestionSearch.newInstance()
        suggestionSearch?.setOnGetSuggestionResultListener(this)
    }

    // Created when the activity is constructed, so the same instance is added in initServices and
    // removed in onDestroy. Null fixes are ignored. The three error types only show a toast, and
    // the fields are still copied from that location.
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                return
            }
            val errorCode = location.locType
            Log.i("TAG", "errorCode:$errorCode")

            when (errorCode) {
                BDLocation.TypeServerError ->
                    showShortToast("服务器错误，请检查")
                BDLocation.TypeNetWorkException ->
                    showShortToast("网络错误，请检查")
                BDLocation.TypeCriteriaException ->
                    showShortToast("手机模式错误，请检查是否飞行")
            }
            province = location.province
            city = location.city
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    override fun onGetPoiResult(result: PoiResult?) {
        // A null result or RESULT_NOT_FOUND shows the not-found toast. Any other error besides
        // NO_ERROR, or an empty list, leaves the previous items in place. For example, NO_ERROR
        // with 7 POIs replaces the list with those 7.
        if(result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND){
            if(result.error == SearchResult.ERRORNO.NO_ERROR){
                val mAllPoiList = result.allPoi
                if(mAllPoiList != null && mAllPoiList.size > 0){
                     LogUtils.logInfo("TAG", "mAllPoiList:" + mAllPoiList)
                    addressSearchAdapter?.setItems(mAllPoiList)
                }
            }

        }else{
            showShortToast("未找到结果")
        }
    }

    // Required by OnGetPoiSearchResultListener; detail and indoor results are ignored.
    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {

    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {

    }


    override fun onGetSuggestionResult(result: SuggestionResult?) {
        // Like onGetPoiResult, a null result or RESULT_NOT_FOUND shows the toast. Otherwise a
        // non-null suggestion list goes to suggestionAdapter, and a null list is skipped.
        if(result != null && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND){
            LogUtils.logInfo("TAG", "SuggestionResult：" + result.allSuggestions.toString())
            result.allSuggestions?.let { suggestionAdapter?.setItems(it) }
        }else{
            showShortToast("未找到结果")
        }
    }
}
