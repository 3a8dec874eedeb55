/*
 * Runs the home screen: a search header with city choice, a six-item menu grid, an ad banner, news
 * and testimonial cards, a phone lead form with SMS code checking, and a pager of five child
 * listing fragments. `initView` wires the views and starts the loads. `loadHomeData`'s reply
 * builds the pager on first success or refreshes the children later, then fires three news loads.
 * The opened-city list and the first location fix both try to settle `mCurrentCity`, `cityId` and
 * `mCityName`, and then trigger region and subway loads. The flags `needsRefresh`,
 * `regionsLoaded`, `subwayLoaded` and `vpInit` keep these replies in step.
 */
package com.gardavia.plz.client.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cache.CfgDataCache
import app.cache.RegionCache
import app.cache.SubwayCache
import app.info.MagicIndicatorHelper
import app.info.PickerDialogs
import app.info.PublishDataMapper
import app.ui.ids.ResourceIds
import app.user.presenter.HomePresenter
import app.user.view.CooperationView
import app.util.AppUtils
import app.util.ImageLoader
import app.util.PreferenceHelper
import app.util.RouteNavigator
import app.util.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.application.AppApplication
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.application.GlideHelper
import com.gardavia.module_base.bean.ClueCntInfo
import com.gardavia.module_base.bean.OpenedCity
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.bean.TableBean
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.Subway
import com.gardavia.module_base.bean.v2.Banner
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzListResp
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseActivity
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.service.LocationHelper
import com.gardavia.module_base.widget.dialog.CodeVerifyDialog
import com.gardavia.plz.client.R
import com.gardavia.plz.client.adapter.TableAdapter
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.gardavia.plz.client.ui.fragment.home.JoinChildFragment
import com.gardavia.plz.client.ui.fragment.home.MallChildFragment
import com.gardavia.plz.client.ui.fragment.home.OfficeChildFragment
import com.gardavia.plz.client.ui.fragment.home.RentChildFragment
import com.gardavia.plz.client.ui.fragment.home.ShopChildFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.stx.xhb.androidx.XBanner
import com.sunfusheng.marqueeview.MarqueeView
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's `CooperationView`, so every request made through `presenter` returns
 * through one of the `on...` overrides below; `injectComponent` supplies the presenter.
 */
class HomeFragment : BaseMainMvpFragment<HomePresenter>(), CooperationView {
    /**
     * Filled once by `initFragments` and handed to the pager adapter; `vpInit` stops a second
     * fill.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Order must match the order the children are added in `initFragments` (shop, mall, join,
     * rent, office), because tab index and page index are paired by position.
     */
    private val tabTitles = arrayOf("商铺", "商场", "招商加盟", "求租", "写字楼")

    /**
     * List form of the titles, as `MagicIndicatorHelper.bindScrollableScaleTabs` takes it.
     */
    private val tabTitleList = listOf(*tabTitles)

    /**
     * Null until `onOpenedCitiesLoaded` succeeds; while null the city picker does nothing and a
     * location fix falls back to the name "成都".
     */
    private var openedCities: List<OpenedCity>? = null
    /**
     * City object last chosen by a location match, the picker or the default; pushed to
     * `UserSession` each time it changes.
     */
    private var mCurrentCity: OpenedCity? = null
    /**
     * Display name; the picker and the location fix strip everything from the first "市" onward, so
     * "成都市" is shown as "成都".
     */
    private var mCityName: String? = null
    /**
     * Index passed back to the picker so it opens on the last chosen row.
     */
    private var selectedPosition = 0
    private var configList: List<CfgData>? = null
    /**
     * Set by city selection and pull-to-refresh; `reloadIfPending` only reads it, and it is
     * cleared only by `refreshChildFragments` once a banner reply arrives after the pager exists.
     */
    private var needsRefresh = false
    private var locationService: LocationHelper? = null
    /**
     * Sent with the verification code as `clueType`; 1 after "quick deliver" (the default) and 4
     * after "quick search".
     */
    private var clueType = 1
    /**
     * Id and type of the first type-6 news item; 0 until `onNewsLoaded` fills them, and read by
     * the card's click handler.
     */
    private var xiBaoNewsId = 0
    private var xiBaoNewsType = 0
    /**
     * Same pair for the first type-7 (testimonial) item.
     */
    private var successNewsId = 0
    private var successNewsType = 0
    private  var mCodeVerifyDialog: CodeVerifyDialog? = null
    /**
     * Only one countdown runs at a time because `startCodeCountdown` cancels the previous one
     * first.
     */
    private var countDownTimer: CountDownTimer? = null
    private var dropIcon: ImageView? = null
    /**
     * Makes city matching happen on the first location callback only; later fixes skip that block
     * but still retry region and subway loads.
     */
    private var isCityLocated = false
    /**
     * Registered with the location service in `startLocation` and removed in `onDestroy`; a null
     * fix is ignored.
     */
    private val locationListener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(loc: BDLocation?) {
            if (loc == null) {
                return
            }

            Log.i("TAG", "location errorCode:" + loc.locType)
            val cityCode = loc.cityCode
            Log.i("TAG", "location AdCode:" + loc.adCode)
            val address = loc.address
            val country = loc.country
            val province = loc.province
            val city = loc.city
            val district = loc.district
            val latitude = loc.latitude
            val longitude = loc.longitude
            Log.i("TAG", "lat:$latitude\nlng:$longitude")
            Log.i("TAG", "location myLocation: $cityCode$country=$province=$city=$district")
            // 首次定位时匹配已开放的城市
            if (!isCityLocated) {
                // Set before matching, so every later callback skips this block even if this one
                // ends on the fallback name.
                isCityLocated = true
                if (openedCities != null) {
                    if (openedCities!!.isNotEmpty()) {
                        // Each non-matching city visited before a match reassigns the default
                        // city, and a match then overwrites it and stops. Example: opened `["重庆市",
                        // "成都市"]` and a fix city of "成都市": the first pass sets the default, the
                        // second matches and breaks. With no match the default city remains.
                        for (openedCity in openedCities!!) {
                            // A match is either exact equality or the opened city's name
                            // containing the located name; a null located city never matches.
                            if (city != null && (openedCity.name == city || openedCity.name?.contains(city) == true)) {
                                mCurrentCity = openedCity
                                cityId = "${openedCity.id}"
                                mCityName = openedCity.name
                                UserSession.getInstance().setCurrentCity(mCurrentCity)
                                break
                            } else {
                                mCurrentCity = PublishDataMapper.getDefaultCity()
                                cityId = "${mCurrentCity?.id}"
                                mCityName = mCurrentCity?.name
                                UserSession.getInstance().setCurrentCity(mCurrentCity)
                            }
                        }
                        // The shown name comes from the located city, not the matched one: "成都市"
                        // splits to "成都". A null city keeps the name set by the loop.
                        mCityName = city?.split("市")?.toTypedArray()?.get(0) ?: mCityName
                    } else {
                        // Empty list: only the display name falls back; `mCurrentCity` and
                        // `cityId` keep whatever they held.
                        mCityName = "成都"
                    }
                } else {
                    // List not loaded yet; same fallback as the empty case. `onOpenedCitiesLoaded`
                    // later matches against this name.
                    mCityName = "成都"
                }
                // Saves the coordinates and the chosen display name to the session; the province,
                // district and address text come from the fix's `address` object.
                UserSession.getInstance().saveLocation(loc.latitude, loc.longitude, address.province, mCityName, address.district, address.address)
                // Same "CITY" key the picker writes, so the preference holds whichever was set
                // last.
                PreferenceHelper.getInstance().putString("CITY", mCityName)
                PreferenceHelper.getInstance().putString("Latitude", "" + loc.latitude)
                PreferenceHelper.getInstance().putString("Longitude", "" + loc.longitude)
                cityTextView?.text = mCityName
            }
            // These run on every fix until their replies set the flags, so a failed load is
            // retried on the next callback.
            if (!regionsLoaded) {
                loadSubRegions()
            }
            if (!subwayLoaded) {
                loadSubways()
            }
        }
    }
    /**
     * Set by the picker and cleared in `onRegionsLoaded`, so the region-change event is posted
     * once per selection, not for the loads started at start-up or by location.
     */
    private var needCityRefresh = false
    /**
     * True once `initFragments` has run; from then on banner replies refresh the children instead
     * of rebuilding the pager.
     */
    private var vpInit = false
    private val mList: MutableList<Fragment> = ArrayList()
    /**
     * Opened-city id as text; `loadSubRegions` prefers it and falls back to the stored ad code
     * when it is empty.
     */
    private var cityId: String? = null
    /**
     * Set by the region and subway replies; they stop the location callback from reloading.
     */
    private var regionsLoaded = false
    private var subwayLoaded = false
    private var leftLayout: RelativeLayout? = null
    private var searchButton: TextView? = null
    private var cityTextView: TextView? = null
    private var searchEditText: TextView? = null
    private var menuItems: MutableList<TableBean>? = null
    private var menuAdapter: TableAdapter? = null
    /**
     * Kept so `refreshChildFragments` can call `refresh` on each page directly.
     */
    private var shopChildFragment: ShopChildFragment? = null
    private var mallChildFragment: MallChildFragment? = null
    private var joinChildFragment: JoinChildFragment? = null
    private var rentChildFragment: RentChildFragment? = null
    private var officeChildFragment: OfficeChildFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_i_home
    }

    /**
     * 显示城市选择对话框
     */
    private fun showCityPicker() {
        // No-op until the opened-city list has loaded.
        openedCities?.let { cities ->
            PickerDialogs.showCityPicker(
                context,
                selectedPosition,
                cities,
                object : PickerDialogs.OnCitySelectListener {
                    // The name, `cityId` and the "CITY" preference change only when the new name
                    // is non-empty, but the session, the stored ad code and the reloads below run
                    // for any non-null city.
                    override fun onCitySelected(view: View?, index: Int, city: OpenedCity?) {
                        mCurrentCity = city
                        selectedPosition = index
                        if (mCurrentCity != null) {
                            // Consumed by `onRegionsLoaded` to notify other screens once the new
                            // regions arrive.
                            needCityRefresh = true
                            // 处理城市名称显示
                            if (!TextUtils.isEmpty(city?.name)) {
                                // Example: "成都市" splits on "市" to `["成都", ""]`, and index 0 gives
                                // "成都"; a name without "市" is used unchanged.
                                val containsShi = city?.name?.contains("市") == true
                                val endsWithShi = city?.name?.endsWith("市") == true

                                mCityName = if (containsShi || endsWithShi) {
                                    city?.name?.split("市")?.toTypedArray()?.get(0)
                                } else {
                                    city?.name
                                }
                                // 更新城市信息
                                cityTextView?.text = mCityName
                                cityId = "${city?.id}"
                                Log.i("TAG", "mCurrentCity:$mCurrentCity")
                                PreferenceHelper.getInstance().putString("CITY", mCityName)
                            }
                            // 保存选择的城市到应用程序会话中
                            UserSession.getInstance().setCurrentCity(mCurrentCity)
                            // `loadSubways` reads this stored ad code rather than `cityId`, so
                            // this call is what points the subway reload at the picked city.
                            AppUtils.saveCityAdCode(cityId)
                            // 标记需要刷新数据
                            needsRefresh = true

                            // 执行需要刷新的操作
                            reloadIfPending()
                            // Called without checking `regionsLoaded`, so a city change always
                            // refetches, even after regions were loaded once.
                            loadSubRegions() // 切换城市刷新区域
                            loadSubways() // 切换城市刷新地铁
                        }
                    }
                })
        }
    }

    /**
     * 显示最新资讯
     * @param newsList 最新资讯
     * */
    private fun showNews(newsList: List<News>?) {
        // A null or empty list hides the whole news block; otherwise it is shown and filled.
        if (newsList != null && newsList.isNotEmpty()) {
            val clNews = requireView().findViewById<ConstraintLayout>(ResourceIds.clNews)
            clNews.visibility = View.VISIBLE
            // Index 0 fills the first line and every later index writes the second; the request
            // asks for 2 items, so normally each line is set once.
            for (i in newsList!!.indices) {
                val news = newsList[i]
                // Uses the title, or the content when the title is empty; items whose text is
                // empty leave their line unchanged.
                var desc = if (TextUtils.isEmpty(news?.title)) news?.content else news?.title
                if (!TextUtils.isEmpty(desc) && desc != null) {
                    // Text of 17 or more characters is cut to its first 17 plus "...". Example: a
                    // 25-character title becomes 20 characters, and a 16-character one is kept as
                    // is.
                    if (desc.length >= 17) {
                        desc = desc.substring(0, 17) + "..."
                    }
                    if (i == 0) {
                        val actv = requireView().findViewById<AppCompatTextView>(ResourceIds.actvNew1)
                        actv.text = desc
                    } else {
                        val actv2 = requireView().findViewById<AppCompatTextView>(ResourceIds.actvNew2)
                        actv2.text = desc
                    }
                }
            }
            val cl = requireView().findViewById<ConstraintLayout>(ResourceIds.clNews)
            // Any tap on the block opens the news list route, whichever line was tapped.
            cl.setOnClickListener {
                val newsActivity = ARouter.getInstance().build("/module_home/News")
                newsActivity.navigation()
            }
        } else {
            val clNews = requireView().findViewById<ConstraintLayout>(ResourceIds.clNews)
            clNews.visibility = View.GONE
        }
    }

    /**
     * 开启验证码发送倒计时
     * */
    private fun startCodeCountdown() {
        // Cancels a running countdown first, so a resend restarts from 60 instead of running two
        // timers.
        countDownTimer?.cancel()
        // Counts 60 s in 1 s ticks and shows whole seconds left by integer division (59,999 ms
        // shows 59), passing `false` while counting and `true` with the plain label when it ends.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mCodeVerifyDialog?.setRequestCodeText(
                    "重新发送(" + millisUntilFinished / 1000 + ")",
                    false
                )
            }

            override fun onFinish() {
                mCodeVerifyDialog?.setRequestCodeText("重新发送", true)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Asks for page 1 of 10 banners, sorted by `sortNum` descending and filtered by the show and
     * position values; `onBannersLoaded` handles the reply and chains the pager setup and the news
     * loads.
     */
    private fun loadHomeData() {
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["pageSize"] = 10
        paramMap["pageNum"] = 1
        paramMap["orderByColumn"] = "sortNum"
        paramMap["isAsc"] = "desc"
        // 加载广告
        val bannerMap: MutableMap<String, Any> = HashMap()
        bannerMap["showType"] = 1
        bannerMap["positionType"] = 11
        // Passes fresh `HashMap` copies, so the presenter never holds these local maps.
        presenter?.loadBanners(HashMap(paramMap), HashMap(bannerMap))
    }

    /**
     * 加载最新资讯
     * @param type 	资讯类型  1最新资讯  6喜报资讯 7客户见证
     * */
    private fun loadNews(type: Int) {
        // Asks for the two newest items of one type (sorted by `sort` descending, `status` 1);
        // `onNewsLoaded` gets the type back and picks the card to fill.
        val paramMap: MutableMap<String, Any> = HashMap()
        paramMap["pageSize"] = 2
        paramMap["pageNum"] = 1
        paramMap["orderByColumn"] = "sort"
        paramMap["isAsc"] = "desc"
        val bannerMap: MutableMap<String, Any> = HashMap()
        bannerMap["status"] = 1
        bannerMap["newsType"] = type
        presenter?.loadNews(HashMap(paramMap), HashMap(bannerMap))
    }

    /**
     * 根据输入的索引值执行菜单点击事件
     *
     *
     * @param index 菜单项的索引值
     */
    private fun handleMenuClick(index: Int) {
        // Drops taps that `ViewUtils.isFastClick` flags, so a double tap does not open two
        // screens.
        if (ViewUtils.isFastClick()) {
            return
        }
        // Indices follow the order of `menuItems` in `initMenuData`: 2 is the office item and 4
        // the join item. Any index past 5 does nothing.
        when (index) {
            0 -> {
                // 跳转到"商铺出租"页面
                RouteNavigator.openShopRental(null)
            }

            1 -> {
                // 跳转到"商场招商"页面
                RouteNavigator.openShopMall(null)
            }

            2 -> {
                // 跳转到"写字楼出租"页面
                RouteNavigator.openOfficeBuildingSearch(null)
            }

            3 -> {
                // 跳转到"求租信息"页面
                RouteNavigator.openRentInformation(null)
            }

            4 -> {
                // 跳转到"招商加盟"页面
                RouteNavigator.openMerchantsJoin(null)
            }

            5 -> {
                // 跳转到"地图找铺"页面
                RouteNavigator.openMapRoom()
            }
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view 输入框
     * @return 软键盘是否已隐藏
     */
    private fun hideKeyboard(view: View): Boolean {
        // Returns what `hideSoftInputFromWindow` reports for the view's window token; callers here
        // ignore the result.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 初始化Banner广告位
     *
     * @param result 广告数据列表
     */
    private fun initBanner(result: List<Banner>) {
        // 获取Banner实例
        val banner = requireView().findViewById<XBanner>(ResourceIds.mHome_banner)

        // 设置Banner的自动播放属性和数据
        banner.setAutoPlayAble(result.size > 1)
        // Autoplay, switched on in `initViews`, is recalculated here: a single banner is shown
        // still.
        banner.setBannerData(result)

        // 设置广告图片加载
        banner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner, model: Any?, view: View, position: Int) {
                // Each model is one of the `Banner` items passed to `setBannerData`; its
                // `xBannerUrl` is loaded into the page's `ImageView`.
                val bannerData = model as Banner?
                ImageLoader.loadPlain(context, bannerData?.xBannerUrl, view as ImageView)
            }
        })

        //设置广告图片点击
        banner.setOnItemClickListener(object : XBanner.OnItemClickListener {
            override fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int) {
                // Routing depends only on the slide position, not on the banner's data: slides 0
                // and 1 open the web view with content types 3 and 4, and other slides do nothing.
                when (position) {
                    1 -> {
                        val webView = ARouter.getInstance().build("/module_base/WebView")
                        webView.withInt(
                            "contentType",
                            4
                        )
                        webView.withString("title", "易店通找铺服务")
                        webView.navigation()
                    }

                    0 -> {
                        val webView1 = ARouter.getInstance().build("/module_base/WebView")
                        webView1.withInt(
                            "contentType",
                            3
                        )
                        webView1.withString("title", "易店通急转服务")
                        webView1.navigation()
                    }
                }
            }
        })

        // 设置Banner页面切换监听器
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Page-change callbacks are required by the interface and left empty.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 页面滚动事件回调
            }

            override fun onPageSelected(position: Int) {
                // 页面切换事件回调
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 页面滚动状态变化事件回调
            }
        })
    }

    /**
     * 初始化菜单数据。
     */
    private fun initMenu() {
        // 设置菜单布局为3列的网格布局
        val mRecyclerView = requireView().findViewById<RecyclerView>(ResourceIds.menu_recyclerView)
        // Three columns, so the six menu items fill two rows.
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)

        // 创建菜单数据适配器
        menuAdapter = TableAdapter(R.layout.adapter_table, menuItems)

        // 将适配器设置给RecyclerView
        val menuRecyclerView = requireView().findViewById<RecyclerView>(ResourceIds.menu_recyclerView)
        menuRecyclerView.adapter = menuAdapter

        // 设置菜单项的点击事件监听器
        menuAdapter?.setOnItemClickListener(object : OnItemClickListener {
            // The adapter position goes straight to `handleMenuClick`, which relies on the grid
            // order.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // 根据点击的菜单项位置进行相应的处理
                handleMenuClick(position)
            }
        })
    }

    /**
     * 初始化 UI 组件
     */
    private fun initViews() {
        // These header views are looked up from `rootView`; they stay null until this runs, which
        // is why the callbacks reach them with `?.`.
        leftLayout = rootView.findViewById(R.id.relativeLayout_left)
        searchButton = rootView.findViewById(R.id.search)
        cityTextView = rootView.findViewById(R.id.city)
        dropIcon = rootView.findViewById(R.id.drop)
        searchEditText = rootView.findViewById(R.id.et_search)
        val marqueeViewContent = rootView.findViewById<MarqueeView>(R.id.marqueeViewContent)

        // 设置城市和下拉箭头的默认状态
        cityTextView?.setTextColor(ContextCompat.getColor(context, R.color.black))
        // Default label until an opened-city match, the location fix or the picker replaces it.
        cityTextView?.text = "成都"
        dropIcon?.setImageResource(R.drawable.shoprental_in)

        searchButton?.setTextColor(ContextCompat.getColor(context, R.color.black))
        searchEditText?.setBackgroundResource(R.drawable.app_searchbar_edittext)
        searchEditText?.setHintTextColor(ContextCompat.getColor(context, R.color.styles_et))

        // 标签值列表
        val parcel = Parcel.obtain()
        parcel.writeInt(1)
        parcel.writeString("转店成功")
        val creator: Parcelable.Creator<LabelValue> = LabelValue.CREATOR
        parcel.setDataPosition(0)
        val firstLabel = creator.createFromParcel(parcel)
        val parcel1 = Parcel.obtain()
        parcel1.writeInt(2)
        parcel1.writeString("服务周道")
        parcel1.setDataPosition(0)
        mutableListOf(firstLabel, creator.createFromParcel(parcel1))

        // 设置轮播图片的可用自动播放
        val banner = requireView().findViewById<XBanner>(ResourceIds.mHome_banner)
        // Starts with autoplay on; `initBanner` changes it once the banner count is known.
        banner.setAutoPlayAble(true)
    }

    /**
     * 初始化每个菜单项的名称、图标ID和值
     */
    private fun initMenuData() {
        // Six items; their order fixes the indices `handleMenuClick` switches on, and the third
        // value is not used by that switch.
        menuItems = ArrayList()
        menuItems?.add(TableBean("商铺出租", R.drawable.ic_shop_new, 1))
        menuItems?.add(TableBean("商场招商", R.drawable.ic_mall_new, 2))
        menuItems?.add(TableBean("写字楼", R.drawable.ic_open_new, 3))
        menuItems?.add(TableBean("求租信息", R.drawable.ic_rent_new, 4))
        menuItems?.add(TableBean("招商加盟", R.drawable.ic_join_new, 5))
        menuItems?.add(TableBean("地图找铺", R.drawable.ic_map_room, 6))

        // `searchButton` is set in `initViews`, which `initView` runs first, so the label is in
        // place on first display.
        updateSearchButton()
    }

    /**
     * 加载已开放的城市数据
     */
    private fun loadOpenedCities() {
        // onOpenedCitiesLoaded handles the reply.
        presenter?.loadOpenedCities()
    }


    /**
     * 加载子区域信息
     */
    private fun loadSubRegions() {
        // `cityId` wins when non-empty; otherwise the stored ad code is sent. The reply goes to
        // `onRegionsLoaded`.
        val subMap = HashMap<String, Any>()
        if (!TextUtils.isEmpty(cityId)) {
            cityId?.let { subMap["cityId"] = it }
        } else {
            subMap["cityId"] = AppUtils.getCityAdCode()
        }
        Log.i("TAG", "subMap:$subMap")
        presenter?.loadRegions((subMap as HashMap<String?, String?>))
    }

    /**
     * 加载配置数据
     *
     */
    private fun loadConfigs() {
        // Reply goes to `onConfigsLoaded`, which caches the list and sets the flag that stops
        // later fetches.
        presenter?.loadConfig()
    }

    /**
     * 加载地铁数据
     */
    private fun loadSubways() {
        // Always keyed by the stored ad code; the picker refreshes it with
        // `AppUtils.saveCityAdCode` before calling this. Reply goes to `onSubwaysLoaded`.
        val subsMap = HashMap<String, Any>()
        subsMap["cityId"] = AppUtils.getCityAdCode()
        presenter?.loadSubways(HashMap(subsMap))
    }

    /**
     * Only reloads the banners; it does not clear `needsRefresh`, because `refreshChildFragments`
     * still needs it when the reply arrives.
     */
    private fun reloadIfPending() {
        if (needsRefresh) {
            loadHomeData()
        }
    }

    /**
     * Reached only from a successful banner reply after the pager exists; refreshes all five pages
     * once, then clears the flag so later replies do nothing.
     */
    private fun refreshChildFragments() {
        if (needsRefresh) {
            shopChildFragment?.refresh(needsRefresh)
            mallChildFragment?.refresh(needsRefresh)
            joinChildFragment?.refresh(needsRefresh)
            rentChildFragment?.refresh(needsRefresh)
            officeChildFragment?.refresh(needsRefresh)
            needsRefresh = false
        }
    }

    /**
     *申请地址权限
     */
    private fun requestLocationPermission() {
        // Asks for fine and coarse location together with storage write access in a single
        // request.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )


        // The base class shows the rationale string and reports back through the listener under
        // `REQUEST_LOCATION`.
        requestPermissions(
            getString(R.string.rationale_location),
            REQUEST_LOCATION,
            permissions,
            object : BaseActivity.PermissionResultListener {
                // Location starts only after the grant callback; a denial leaves the city on the
                // list match or the default.
                override fun onPermissionsGranted(grantedPermissions: List<String>?) {
                    startLocation()
                }

                override fun onPermissionsResult(
                    grantedPermissions: List<String>?,
                    deniedPermissions: List<String>?,
                    neverAskAgainPermissions: Boolean?
                ) {
                    // When the user chose never to be asked again, a dialog points them to
                    // settings under `REQUEST_ASK_AGAIN_PERMISSION`.
                    if (neverAskAgainPermissions!!) {
                        showSettingsDialog(
                            getString(R.string.rationale_ask_again_location),
                            REQUEST_ASK_AGAIN_PERMISSION
                        )
                    }
                }
            })
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode() {
        // Rejects an empty input and anything under 11 characters, so a 10-character entry gets
        // the "correct number" toast; longer input passes.
        val phoneInput = requireView().findViewById<AppCompatEditText>(ResourceIds.actvPhoneNum)
        val phoneNum = phoneInput.text.toString()
        if (phoneNum.isEmpty()) {
            makeToast("请输入手机号码")
            return
        }

        if (phoneNum.length < 11) {
            makeToast("请输入正确的手机号码")
            return
        }
        val params = HashMap<String, String>()
        params["mobile"] = phoneNum
        // The presenter's reply arrives in `onVerifyCodeSent`, which opens the code dialog.
        presenter?.submitSetting((params as HashMap<String?, String?>))
    }

    /**
     * Uses `requireView()`, so it must run after the view exists; `initView` calls it after
     * `initViews` has set the header fields.
     */
    private fun initClickListeners() {
        // 设置View的点击事件
        searchEditText?.setOnClickListener {
            RouteNavigator.openSearchNew("SEARCH_FROM_SHOP")
        }
        // 搜索点击
        searchButton?.setOnClickListener {
            // The same button logs in or searches; `updateSearchButton` keeps its label in step
            // with the login state.
            if (!UserSession.getInstance().isLoggedIn()) {
                RouteNavigator.openLogin("FROM_APP_LOGIN")
            } else {
                RouteNavigator.openSearchNew("SEARCH_FROM_SHOP")
            }
        }
        // 快速选址点击
        val quickSearch = requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickSearchPosition)
        // Switches the lead form to site-selection mode: it sets `clueType` to 4, rewrites the
        // prompts, counters and submit label, and swaps which of the two buttons is filled orange.
        quickSearch?.setOnClickListener {
            clueType = 4
            val question2 =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuestion2)
            question2.text = "找店难？选址难？别担心"
            val text1 = requireView().findViewById<AppCompatTextView>(ResourceIds.actvText1)
            text1.text = "帮你快速选址，"
            val text2 = requireView().findViewById<AppCompatTextView>(ResourceIds.actvText2)
            text2.text = "即可找到！"
            val customerCountLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv累计转店客户)
            customerCountLabel.text = "累计找店客户"
            val successCountLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv累计转让出租)
            successCountLabel.text = "累计选址成功"
            val cycleLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv平均转店周期)
            cycleLabel.text = "平均找店周期"
            val phonePrompt =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv留下您的电话)
            phonePrompt.text = "留下您的电话，最快当天即可选址"
            val actv = requireView().findViewById<AppCompatTextView>(ResourceIds.actvRent)
            actv.text = "立即选址"
            val actvQuick =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickDeliver)
            actvQuick.setBackgroundResource(R.drawable.shape_btn_white)
            actvQuick.setTextColor(Color.parseColor("#FF5400"))
            val actvQuickSearch =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickSearchPosition)
            actvQuickSearch.setBackgroundResource(R.drawable.shape_btn_orange)
            actvQuickSearch.setTextColor(Color.WHITE)
        }
        // 快速转店按钮点击
        val quickDeliver = requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickDeliver)
        // Returns the form to transfer mode with `clueType` 1 and the opposite button styling;
        // these texts mirror the ones the quick-search handler replaces.
        quickDeliver?.setOnClickListener {
            clueType = 1
            val question2 =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuestion2)
            question2.text = "店铺迟迟转不出？别担心"
            val text1 = requireView().findViewById<AppCompatTextView>(ResourceIds.actvText1)
            text1.text = "帮你解决烦恼，"
            val text2 = requireView().findViewById<AppCompatTextView>(ResourceIds.actvText2)
            text2.text = "即可转租！"
            val customerCountLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv累计转店客户)
            customerCountLabel.text = "累计转店客户"
            val successCountLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv累计转让出租)
            successCountLabel.text = "累计转让出租"
            val cycleLabel =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv平均转店周期)
            cycleLabel.text = "平均转店周期"
            val phonePrompt =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actv留下您的电话)
            phonePrompt.text = "留下您的电话，最快当天即可转店"
            val actv = requireView().findViewById<AppCompatTextView>(ResourceIds.actvRent)
            actv.text = "立即转租"
            val actvQuick =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickDeliver)
            actvQuick.setBackgroundResource(R.drawable.shape_btn_orange)
            actvQuick.setTextColor(Color.WHITE)
            val actvQuickSearch =
                requireView().findViewById<AppCompatTextView>(ResourceIds.actvQuickSearchPosition)
            actvQuickSearch.setBackgroundResource(R.drawable.shape_btn_white)
            actvQuickSearch.setTextColor(Color.parseColor("#FF5400"))
        }

        // 立即转租
        val rents = requireView().findViewById<AppCompatTextView>(ResourceIds.actvRent)
        // Submitting only requests a code; the lead itself is sent later from the dialog's
        // `onCodeRequest`.
        rents?.setOnClickListener {
            sendVerifyCode()
        }
        // 喜报列表 跳转
        val clXiBao = requireView().findViewById<AppCompatTextView>(ResourceIds.clXiBaoMore)
        clXiBao.setOnClickListener {
            val glad = ARouter.getInstance().build("/module_home/gladNewsActivity")
            glad.navigation()
        }
        // 喜报 打开喜报详情
        val xiBaoContentLayout = requireView().findViewById<ConstraintLayout>(ResourceIds.clXiBaoContent)
        // Opens the detail page with the stored id and a `type` of 1 for news type 6, otherwise 2;
        // before the type-6 load finishes the id is 0.
        xiBaoContentLayout.setOnClickListener {
            val contentType = if (xiBaoNewsType == 6) 1 else 2
            val webView = ARouter.getInstance().build("/module_base/WebView")
            webView.withInt("id", xiBaoNewsId)
            webView.withInt("type", contentType)
            webView.withInt(
                "contentType",
                2
            )
            webView.withString("title", "详情页")
            webView.navigation()
        }
        // 城市点击
        leftLayout?.setOnClickListener {
            showCityPicker()
        }
        // 禁止加载更多
        val refreshHome = requireView().findViewById<SmartRefreshLayout>(ResourceIds.mHomeRefreshLayout)
        // Pull-to-refresh only, with no paging at the bottom.
        refreshHome.setEnableLoadMore(false)
        refreshHome.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // After 500 ms it sets `needsRefresh` and reloads the banners, then ends the
                // spinner at once, without waiting for the reply. The children refresh when that
                // reply arrives.
                requireView().findViewById<SmartRefreshLayout>(ResourceIds.mHomeRefreshLayout).postDelayed(
                    {
                        needsRefresh = true
                        reloadIfPending()
                        refreshLayout.finishRefresh()
                    },
                    500
                )
            }
        })
        // 跳转客户列表页面
        val clKehu = requireView().findViewById<AppCompatTextView>(ResourceIds.clKehuMore)
        clKehu.setOnClickListener {
            val customerList =
                ARouter.getInstance().build("/module_home/customerListActivity")
            customerList.navigation()
        }
        // 客户见证 打开客户见证详情
        val testimonialLayout = requireView().findViewById<ConstraintLayout>(ResourceIds.clKeHu)
        // Same routing as the type-6 card, but using the testimonial id and type.
        testimonialLayout.setOnClickListener {
            val contentType = if (successNewsType == 6) 1 else 2
            val webView = ARouter.getInstance().build("/module_base/WebView")
            webView.withInt("id", successNewsId)
            webView.withInt("type", contentType)
            webView.withInt(
                "contentType",
                2
            )
            webView.withString("title", "客户见证")
            webView.navigation()
        }
    }

    /**
     * 初始化 Fragment（商铺、商场、招商加盟、求租、写字楼）
     */
    private fun initFragments() {
        // 初始化子 Fragment
        shopChildFragment = ShopChildFragment.newInstance()
        // One instance per tab; the join page uses `newFragment` rather than `newInstance`.
        mallChildFragment = MallChildFragment.newInstance()
        joinChildFragment = JoinChildFragment.newFragment()
        rentChildFragment = RentChildFragment.newInstance()
        officeChildFragment = OfficeChildFragment.newInstance()

        // 添加子 Fragment 到列表
        shopChildFragment?.let { fragments.add(it) }
        // Added in the order of `tabTitles`, so tab N shows page N.
        mallChildFragment?.let { fragments.add(it) }
        joinChildFragment?.let { fragments.add(it) }
        rentChildFragment?.let { fragments.add(it) }
        officeChildFragment?.let { fragments.add(it) }

        val adapter =
            MyFragmentPagerAdapter(childFragmentManager, fragments)
        val viewPager = requireView().findViewById<ViewPager>(ResourceIds.mViewPager)
        viewPager.adapter = adapter
        // Set after the adapter is attached, so later banner replies go to `refreshChildFragments`
        // instead.
        vpInit = true

        // 绑定到 MagicIndicator
        val magicIndicator = requireView().findViewById<MagicIndicator>(ResourceIds.mMagicIndicator)
        // Builds the scrollable tabs from `tabTitleList` and links them to the pager.
        MagicIndicatorHelper.bindScrollableScaleTabs(
            context,
            magicIndicator,
            viewPager,
            tabTitleList
        )
    }

    /**
     * On success the code dialog opens, the countdown restarts, the phone from `resp.result` is
     * shown and the listener is replaced; otherwise only the message is shown.
     */
    override fun onVerifyCodeSent(resp: PlzResp<String>) {
        if (resp.isSuccessful) {
            // Reuses the dialog only while it is showing; a hidden or cancelled one is replaced by
            // a new instance.
            if (mCodeVerifyDialog == null || !mCodeVerifyDialog!!.isShowing()) {
                mCodeVerifyDialog = CodeVerifyDialog(
                    context,
                    R.style.dialog
                )
            }
            mCodeVerifyDialog?.show()
            startCodeCountdown()
            // 设置手机号码
            mCodeVerifyDialog?.setPhoneNumber(resp.result)
            // 验证码弹框的监听
            mCodeVerifyDialog?.setOnCodeVerifyDialogListener(object :
                CodeVerifyDialog.OnCodeVerifyDialogListener {
                // Hides the keyboard and stops the countdown before closing, so no tick updates a
                // closed dialog.
                override fun onCancel(editText: View) {
                    hideKeyboard(editText)
                    countDownTimer?.cancel()
                    mCodeVerifyDialog!!.cancel()
                }

                // Sends the lead with the current `clueType`, the phone from the send reply and
                // the typed code.
                override fun onCodeRequest(dialog: Dialog?, code: String?) {
                    val map: HashMap<String, Any> = HashMap()
                    map["clueType"] = clueType
                    map["mobile"] = resp.result!!
                    map["verifyCode"] = code!!
                    presenter?.loadSetting(HashMap(map))
                }

                // Resend runs the full send again and re-reads the phone field, so an edited
                // number is checked and used.
                override fun onCodeRequestClick() {
                    //重新发送验证码
                    sendVerifyCode()
                }
            })
            // Makes the dialog 80% of the screen width and centres it; on a 1080 px wide screen
            // that is 864 px.
            val dialogWindow: Window? = mCodeVerifyDialog!!.window
            val lp = dialogWindow?.attributes
            lp?.width = (ViewUtils.getScreenWidth(context) * 0.80).toInt()
            lp?.gravity = Gravity.CENTER
            dialogWindow?.attributes = lp
        } else {
            makeToast(resp.message)
        }
    }

    /**
     * 开始定位
     *
     */
    fun startLocation() {
        // Borrows the app-wide location service, adds this fragment's listener and starts it;
        // `onDestroy` undoes both.
        val application = activity?.application as AppApplication
        this.locationService = application.service
        this.locationService?.addLocationListener(locationListener)
        this.locationService?.startLocation()
    }

    /**
     * On success it shows the banners if any and then builds or refreshes the pager. The three
     * news loads (types 1, 6 and 7) run whether the reply succeeded or not.
     */
    override fun onBannersLoaded(resp: PlzResp<PlzPageResp<Banner>>?) {
        if (resp != null && resp.isSuccessful) {
            val result = resp.result
            val bannerList = if (result != null) result.rows else null
            if (bannerList != null && bannerList.isNotEmpty()) {
                initBanner(bannerList)
            }
            // The first successful reply creates the pager; an empty banner list still does this.
            if (!vpInit) {
                initFragments()
            } else {
                refreshChildFragments()
            }
        } else {
            makeToast(resp!!.message)
        }

        //最新资讯
        loadNews(1)
        //喜报资讯
        loadNews(6)
        //客户见证
        loadNews(7)
    }

    /**
     * On success it shows the server text, reloads the lead counts, hides the keyboard, closes the
     * dialog and clears the phone field; a null reply is ignored.
     */
    override fun onClueSubmitted(resp: PlzResp<String>?) {
        if (resp != null) {
            if (resp.isSuccessful) {
                makeToast(resp.result)
                presenter?.loadClueCount()
                //收起软键盘
                val ev = mCodeVerifyDialog!!.getFocusView()
                hideKeyboard(ev)
                mCodeVerifyDialog?.cancel()
                val et = requireView().findViewById<AppCompatEditText>(ResourceIds.actvPhoneNum)
                et.setText("")
            } else {
                makeToast(resp.message)
            }
        }
    }

    /**
     * On success with a result it replaces the cached subway list and sets `subwayLoaded`, which
     * stops the location callback retrying; a failure shows the message and leaves the flag so a
     * later fix retries.
     */
    override fun onSubwaysLoaded(resp: PlzListResp<Subway>?) {
        if (resp!!.isSuccessful) {
            if (resp.result != null) {

                subwayLoaded = true
                SubwayCache.clearSubways()
                SubwayCache.saveSubways(resp.result)
            }
        } else {
            makeToast(resp.message)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Transparent status bar with dark icons, padded by the `ll_home_bar` title bar.
        immersionBar.statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.navigation_color)
            .statusBarDarkFont(true)
            .titleBar(R.id.ll_home_bar)
            .init()
    }

    /**
     * Presenter errors are only shown as a toast; no flags are reset.
     */
    override fun onError(msg: String?) {
        makeToast(msg)
    }

    /**
     * 初始化 View，设置 Banner、菜单数据等
     * @param savedInstanceState 保存的实例状态
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Order matters: header fields first, then menu data before the grid that shows it, then
        // click handlers that use both.
        initViews()
        initMenuData()
        initMenu()
        initClickListeners()

        configList = CfgDataCache.getCfgDataList("cfg.ver.bz")
        configList?.let { configList ->
            if (configList.isNotEmpty()) {
                val cfgData = configList[0]

            }
        }

        // Start-up requests run in order: banners (which later bring the pager and news), opened
        // cities, lead counts, the location permission and, until cached once, the configs.
        loadHomeData()

        loadOpenedCities()

        // 获取线索数量
        presenter?.loadClueCount()

        requestLocationPermission()

        // `onConfigsLoaded` sets this flag after a successful save, so configs are fetched only
        // until the first success.
        if (!PreferenceHelper.getInstance().getBooleanWithDefault("IS_CONFIG_SAVE", false)) {
            loadConfigs()
        }
    }

    /**
     * Only a result with code 1000 updates the search button label; other codes are ignored.
     */
    override fun onEventReceived(result: Result<*>?) {
        if (result != null) {
            if (result.code == 1000) {
                updateSearchButton()
            }
        }
    }

    /**
     * On success it replaces the cached regions, records that they are saved and sets
     * `regionsLoaded`; after a picker change it also posts `Result(27)` once through EventBus.
     */
    override fun onRegionsLoaded(resp: PlzListResp<RegionInfo>?) {
        if (resp!!.isSuccessful) {
            if (resp.result != null) {
                regionsLoaded = true
                Log.i("TAG", "subRegion List：" + resp.result)

                //保存所有子区域
                RegionCache.clearRegions()
                RegionCache.saveRegions(resp.result)
                PreferenceHelper.getInstance().putBoolean("CITY_AREA_IS_SAVE", true)

                // 通知其他页面刷新区域数据
                if (needCityRefresh) {
                    needCityRefresh = false
                    EventBus.getDefault().post(Result<Any>(27))
                }
            }
        } else {
            makeToast(resp.message)
        }
    }

    /**
     * Fills one card per news type from the first item; other types are ignored, and a failed
     * reply shows its message.
     */
    override fun onNewsLoaded(resp: PlzResp<PlzPageResp<News>>?, type: Int) {
        if (resp!!.isSuccessful) {
            val list: List<News>? = resp.result?.rows
            when (type) {
                1 -> {
                    showNews(list)
                }
                6 -> {
                    if (list != null && list.isNotEmpty()) {
                        // Only the first item is used for types 6 and 7 even though two are
                        // requested.
                        val news = list[0]
                        xiBaoNewsId = news?.id!!
                        xiBaoNewsType = news.newsType
                        val acivXiBaoIcon =
                            requireView().findViewById<AppCompatImageView>(ResourceIds.acivXiBaoIcon)
                        // `images` holds comma-separated URLs; the first one is loaded into the
                        // icon.
                        GlideHelper.getGlideRequests(context).load(
                            news.images!!.split(",").toTypedArray()[0]
                        ).into(acivXiBaoIcon)
                        // The keyword string is split on commas; only the first two tags are
                        // shown, each revealing its own container.
                        val tags = news.keyword?.split(",")
                        tags?.forEachIndexed { t, tag ->
                            when (t) {
                                0 -> {
                                    val llcFlag1 =
                                        requireView().findViewById<LinearLayoutCompat>(ResourceIds.llcFlag1)
                                    llcFlag1.visibility = View.VISIBLE
                                    val flag1 =
                                        requireView().findViewById<AppCompatTextView>(ResourceIds.actvFlag1)
                                    flag1.text = tags[0]
                                }

                                1 -> {
                                    val llcFlag2 = requireView().findViewById<LinearLayoutCompat>(ResourceIds.llcFlag2)
                                    llcFlag2.visibility = View.VISIBLE
                                    val flag2 =
                                        requireView().findViewById<AppCompatTextView>(ResourceIds.actvFlag2)
                                    flag2.text = tags[1]
                                }
                            }
                        }
                        val acivNumber =
                            requireView().findViewById<AppCompatTextView>(ResourceIds.acivNumber)
                        acivNumber.text = "${news.transferDays}"

                        val actvXiBaoText =
                            requireView().findViewById<AppCompatTextView>(ResourceIds.actvXiBaoText)
                        actvXiBaoText.text = news.describe

                        // 按星级显示黄色星星
                        val starSize: Int = news.starRank
                        // Reveals stars 1 to `starRank` one by one. Example: 3 shows the first
                        // three. A rank below 1 skips the loop, and for ranks above 5 the loop
                        // keeps counting up to the rank without touching more views.
                        if (1 <= starSize) {
                            var j = 1
                            while (true) {
                                when (j) {
                                    1 -> {
                                        val acivYellowStar1 =
                                            requireView().findViewById<AppCompatImageView>(
                                                ResourceIds.acivYellowStar1
                                            )
                                        acivYellowStar1.visibility = View.VISIBLE
                                    }

                                    2 -> {
                                        val acivYellowStar2 =
                                            requireView().findViewById<AppCompatImageView>(
                                                ResourceIds.acivYellowStar2
                                            )
                                        acivYellowStar2.visibility = View.VISIBLE
                                    }

                                    3 -> {
                                        val acivYellowStar3 =
                                            requireView().findViewById<AppCompatImageView>(
                                                ResourceIds.acivYellowStar3
                                            )
                                        acivYellowStar3.visibility = View.VISIBLE
                                    }

                                    4 -> {
                                        val acivYellowStar4 =
                                            requireView().findViewById<AppCompatImageView>(
                                                ResourceIds.acivYellowStar4
                                            )
                                        acivYellowStar4.visibility = View.VISIBLE
                                    }

                                    5 -> {
                                        val acivYellowStar5 =
                                            requireView().findViewById<AppCompatImageView>(
                                                ResourceIds.acivYellowStar5
                                            )
                                        acivYellowStar5.visibility = View.VISIBLE
                                    }
                                }
                                if (j == starSize) break
                                j++
                            }
                        }
                    }
                }
                // Fills the testimonial card with the first item's title, description and first
                // image, and stores its id and type for the click handler.
                7 -> {
                    if (list != null && list.isNotEmpty()) {
                        val news = list[0]
                        //成功案例id
                        successNewsId = news?.id!!
                        successNewsType = news.newsType
                        // 更新对应的视图内容
                        val actvSuccessUser =
                            requireView().findViewById<AppCompatTextView>(ResourceIds.actvSuccessUser)
                        actvSuccessUser.text = news.title

                        // 更新对应的视图内容
                        val actvSuccessDescribe =
                            requireView().findViewById<AppCompatTextView>(ResourceIds.actvSuccessDescribe)
                        actvSuccessDescribe.text = news.describe

                        // 使用 Glide 加载图片
                        val acivDeliverSuccessVideo =
                            requireView().findViewById<AppCompatImageView>(ResourceIds.acivDeliverSuccessVideo)
                        val requestBuilder = GlideHelper.getGlideRequests(context)
                        requestBuilder
                            .load(news.images!!.split(",").toTypedArray()[0])
                            .into(acivDeliverSuccessVideo)
                    }
                }
                else -> {}
            }
        } else {
            makeToast(resp.message)
        }
    }


    /**
     * Gives outside callers the current code dialog, which may be null before any code is sent.
     */
    fun getCodeVerifyDialog(): CodeVerifyDialog? {
        return mCodeVerifyDialog
    }

    /**
     * Gives outside callers the running countdown, for example so they can cancel it.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    /**
     * Called at set-up and on event code 1000, so the label follows the login state.
     */
    fun updateSearchButton() {
        if (!UserSession.getInstance().isLoggedIn()) {
            searchButton?.text = "登录"
        } else {
            searchButton?.text = "搜索"
        }
    }

    /**
     * Removes this fragment's listener before stopping the shared service, so no later fix reaches
     * a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (locationService != null) {
            locationService!!.removeLocationListener(locationListener)
            locationService!!.stopLocation()
        }
    }

    /**
     * When the presenter asks for location, the permission flow runs again, starting location if
     * it is granted.
     */
    override fun onRequestLocation(msg: String?) {
        //申请地址权限
        requestLocationPermission()
    }

    /**
     * On success with a result it caches the configs and sets `IS_CONFIG_SAVE`, so `initView`
     * skips the fetch next time.
     */
    override fun onConfigsLoaded(resp: PlzListResp<CfgData>?) {
        if (resp!!.isSuccessful) {
            if (resp.result != null) {
                Log.i("TAG", "configList：" + resp.result)
                CfgDataCache.saveCfgDataList(resp.result)
                PreferenceHelper.getInstance().putBoolean("IS_CONFIG_SAVE", true)
            }
        } else {
            makeToast(resp.message)
        }
    }

    /**
     * Must run before `presenter` is used; the base class is expected to call it.
     */
    override fun injectComponent() {
        buildFragmentComponent().injectHome(this)
    }

    /**
     * 线索数量
     */
    override fun onClueCountLoaded(resp: PlzResp<ClueCntInfo>?) {
        // Shows both lead counters from the reply; a failed or null reply leaves the old numbers.
        if (resp != null && resp.isSuccessful) {
            // 更新转店线索数量
            val actvDeliverCount = requireView().findViewById<AppCompatTextView>(ResourceIds.actvDeliverCount)
            actvDeliverCount.text = "${resp.result?.clueStoreCnt}"
            val actvRentCount = requireView().findViewById<AppCompatTextView>(ResourceIds.actvRentCount)
            actvRentCount.text = "${resp.result?.clueRentCnt}"
        }
    }

    /**
     * Caches the list and tries to match the name already set by the picker or location. A match
     * returns early, which skips the label update, the region load and the permission request at
     * the end. With no name yet, the default city is used. A name that matches nothing leaves
     * `mCurrentCity` unchanged.
     */
    override fun onOpenedCitiesLoaded(resp: PlzListResp<OpenedCity>?) {
        if (resp!!.isSuccessful) {
            openedCities = resp.result
            if (openedCities != null) {
                if (openedCities!!.isNotEmpty()) {
                    //缓存到全局
                    UserSession.getInstance().setOpenedCities(openedCities)
                    if (mCityName != null) {
                        for (openedCity in openedCities!!) {
                            // Matches on equality or on the opened name containing the current
                            // name, so a stored "成都" matches an opened "成都市".
                            if (openedCity.name == mCityName || openedCity.name?.contains(
                                    mCityName!!
                                )!!
                            ) {
                                mCurrentCity = openedCity
                                cityId = "${openedCity.id}"
                                UserSession.getInstance().setCurrentCity(mCurrentCity)
                                return
                            }
                        }
                    } else {
                        mCurrentCity = PublishDataMapper.getDefaultCity()
                        cityId = "${mCurrentCity?.id}"
                        UserSession.getInstance().setCurrentCity(mCurrentCity)
                    }
                    // Prefers the display name, falling back to the current city's name when no
                    // name was set.
                    cityTextView?.text = mCityName ?: mCurrentCity?.name
                    //加载子区域信息
                    if (!regionsLoaded) {
                        loadSubRegions()
                    }
                }
            }
        } else {
            makeToast(resp.message)
        }
        //申请地址权限
        requestLocationPermission()
    }

    /**
     * Jumps to the first tab and resets the app bar behaviour's offset to 0, which shows the
     * header fully expanded again.
     */
    fun scrollToTop() {
        val viewPager = requireView().findViewById<ViewPager>(ResourceIds.mViewPager)
        viewPager.setCurrentItem(0, true)

        val appBarLayout = requireView().findViewById<AppBarLayout>(ResourceIds.mHomeAppbarLayout)
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            val topAndBottomOffset = behavior.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
    }

    companion object {
        /**
         * Request codes passed with the two permission flows so their results can be told apart.
         */
        private val REQUEST_LOCATION: Int = 1001
        private val REQUEST_ASK_AGAIN_PERMISSION: Int = 1002

    }
}
