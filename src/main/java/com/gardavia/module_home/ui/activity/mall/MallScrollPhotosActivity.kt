/*
 * Shows a mall's media in four stacked sections, a video section and three image sections, inside
 * a scroll view, with a tab strip kept in step with it. initView calls requestMallInfo, which asks
 * the presenter for the mall detail. When a successful result comes back, onDetailLoaded hands it
 * to showMallInfo, which builds one AnchorView and one tab per title and then installs the
 * listeners. Tapping a tab smooth-scrolls to the top of that section. A scroll the user starts by
 * touch moves the tab indicator instead, and the userScrolling flag tells these two kinds of
 * scroll apart. The other AdviserView callbacks do nothing on this screen.
 */
package com.gardavia.module_home.ui.activity.mall

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import app.util.ViewUtils
import app.res2.DrawableResources
import app.res2.LayoutRes2
import app.presenter.PlzPresenter
import app.callback.AdviserView

import com.google.android.material.tabs.TabLayout
import com.gardavia.module_base.bean.PrivacyNumberInfo
import com.gardavia.module_base.bean.UrlStyle
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.bean.v2.AdviserInfo
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_base.widget.TabScrollView
import com.gardavia.module_home.di.BaseHomeMvpActivity
import com.gardavia.module_home.widget.AnchorView
import kotlinx.android.synthetic.main.activity_mall_scroll_photos.*

/**
 * 商场照片
 */
class MallScrollPhotosActivity : BaseHomeMvpActivity<PlzPresenter>(),
    AdviserView {
    // A touch-down sets this to true and a tab selection sets it to false. This stops the smooth
    // scroll that follows a tab tap from dragging the indicator across the sections it passes.
    private var userScrolling = false
    // Holds the last tab index pushed to the strip, so scrollToTab does not repeat a move to the
    // same tab.
    private var currentTab = 0
    private var mallInfo :MPlzInfo? = null
    override fun onDetailLoaded(resp: PlzResp<MPlzInfo>?) {
        // A null resp throws here; an unsuccessful response shows its message.
        if (resp!!.isSuccessful) {
            val result = resp.result
            // A successful response with a null result still shows the response message instead of
            // building the sections.
            if (result != null) {
                showMallInfo(result)
            } else {
                showShortToast(resp.message)
            }
        } else {
            showShortToast(resp.message)
        }
    }
    // This callback and the ones below it are left empty, so any of those responses is ignored
    // here.
    override fun onMallNewsPageLoaded(resp: PlzResp<PlzPageResp<MallNews>>?) {

    }
    override fun onPrivacyNumber(resp: PlzResp<PrivacyNumberInfo>?) {

    }

    override fun onListPageLoaded(resp: PlzResp<PlzPageResp<MPlzListInfo>>?) {

    }

    override fun onAdviserPageLoaded(resp: PlzResp<PlzPageResp<AdviserInfo>>?) {

    }

    override fun onUpdateResult(resp: PlzResp<String>?) {

    }

    override fun onSubmitResult(resp: PlzResp<String>?) {

    }

    override fun onDeleteResult(resp: PlzResp<String>?) {

    }

    override fun onUploadResult(resp: PlzResp<String>?) {

    }

    // Filled from the BUNDLE_CNT_TYPE extra by the Autowired injector in this package.
    @JvmField
    var cntType = false  // when true, the request filters on cntType 0

    // Filled from the MALL_ID extra. While it is null, requestMallInfo sends no id.
    @JvmField
    var mallId: String? = null


    // Looks up the platform's status_bar_height dimension and returns 0 if that resource id cannot
    // be found.
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    private fun showMallInfo(info: MPlzInfo) {
        mallInfo = info
        if (mallInfo!=null) {
            Log.i("TAG", "mMAllInfo:$mallInfo")
            val urls = mallInfo!!.urls
            // The shared urlStyles list is cleared at the start of each pass, so each section is
            // handed only the entries collected for it.
            for (i in tabTitles.indices) {
                urlStyles.clear()
                val view = AnchorView(this)
                view.setTitle(tabTitles[i])
                // Section 0 takes storeVideo as style 1. Sections 1, 2 and 3 take the urls whose
                // mediaType is 1, 2 or 3 and tag them as style 2, 3 or 4. For example, mediaTypes
                // [1, 2, 1] give section 1 two entries, section 2 one entry and section 3 none.
                when (i) {
                    0 -> {
                        val storeVideo = mallInfo!!.storeVideo
                        if (storeVideo!=null){
                            val new = UrlStyle(1,storeVideo)
                            urlStyles.add(new)
                        }
                        view.setUrlStyles(urlStyles)
                    }
                    1 -> {
                        if (urls != null && !urls.isEmpty()) {
                            for (url: MediaUrlModel in urls) {
                                if (url.mediaType == 1) {
                                    val new = UrlStyle(2,url.url)
                                    urlStyles.add(new)
                                }
                            }
                        }

                        view.setUrlStyles(urlStyles)
                    }
                    2 -> {
                        if (urls != null && !urls.isEmpty()) {
                            for (url: MediaUrlModel in urls) {
                                if (url.mediaType == 2) {
                                    val new = UrlStyle(3,url.url)
                                    urlStyles.add(new)
                                }
                            }
                        }
                        view.setUrlStyles(urlStyles)
                    }
                    else -> {
                        if (urls != null && !urls.isEmpty()) {
                            for (url: MediaUrlModel in urls) {
                                if (url.mediaType == 3) {
                                    val new = UrlStyle(4,url.url)
                                    urlStyles.add(new)
                                }
                            }
                        }

                        view.setUrlStyles(urlStyles)
                    }
                }

                // Views are appended in title order, so position i in anchorViews matches tab
                // position i, and both scroll handlers rely on that.
                view.setIndex(i)
                anchorViews.add(view)
                ll_container.addView(view)
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]))
            }
        }

        ViewUtils.adjustTabPadding(tabLayout,16)
        // The listeners index into anchorViews, so they are installed only after all the sections
        // have been added.
        setupListeners()
    }

    private fun scrollToTab(tabIndex: Int) {
        // setScrollPosition moves the indicator without selecting the tab, so onTabSelected does
        // not fire and the user's scroll is not turned into a smooth scroll.
        if (currentTab != tabIndex) {
            tabLayout.setScrollPosition(tabIndex, 0f, true)
        }
        currentTab = tabIndex
    }

    private lateinit var layoutListener : ViewTreeObserver.OnGlobalLayoutListener

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Stretches the last section so that its top can scroll up to the tab strip. For example,
        // a 2000 px screen with an 80 px status bar and a 120 px tab strip gives 2000 - 80 - 120 -
        // 48 = 1752 px. A shorter last section is given new params with that height.
        layoutListener =object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val screenHeight = ViewUtils.getScreenHeight(context)
                val statusBarHeight=getStatusBarHeight(this@MallScrollPhotosActivity)
                //状态栏高度
                val keyBoardHeight = tabLayout.height
                val desiredHeight = screenHeight-statusBarHeight-keyBoardHeight-48
                if (anchorViews.size>0){
                    // 为倒数第一个视图设置布局参数
                    val lastAnchorView = anchorViews[anchorViews.size - 1]
                    var anchorViewHeight = lastAnchorView.height
                    if ( anchorViewHeight< desiredHeight) {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.height = desiredHeight
                        lastAnchorView.setLayoutParams(layoutParams)
                    }
                    // The listener removes itself only once sections exist, so before that it runs
                    // again on every layout pass.
                    ll_container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) //不能忘记解绑
                }
            }

        }
        ll_container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Cleared before the smooth scroll, so the scroll changes it causes do not move
                // the indicator.
                userScrolling = false
                val index: Int = tab.position // 获取当前点击的标签的索引
                val targetScrollY: Int = anchorViews.get(index).top // 获取与标签对应的 ScrollView 部分的顶部位置
                tabScrollView.smoothScrollTo(0, targetScrollY) // 平滑滚动 ScrollView 到目标位置
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Returns false so that the scroll view still handles the touch itself. The listener only
        // records that the user started this scroll.
        tabScrollView.setOnTouchListener { v, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    userScrolling = true
                }
            }
            return@setOnTouchListener false
        }


        tabScrollView.callbacks = object : TabScrollView.Callbacks() {
            // Walks from the last section back to the first and picks the first one whose top,
            // less 10 px, lies below y. For example, with tops 0, 800, 1600 and 2400, y = 1595
            // fails for 2390, passes for 1590 and selects tab 2.
            override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                if (userScrolling) {
                    var i = tabTitles.size
                    while (--i >= 0) {
                        if (y > anchorViews.get(i) .top - 10) {
                            scrollToTab(i)
                            break
                        }
                    }
                }
            }
        }
    }

    // A working buffer that showMallInfo refills for each section.
    private var urlStyles: MutableList<UrlStyle> = mutableListOf()
    private val anchorViews:MutableList<AnchorView> = mutableListOf()
    // The four titles (video, supporting images, floor plan, mall images) set the number of
    // sections and tabs. Index 3 falls to the else branch.
    private val tabTitles = arrayOf("视频", "配套图", "平面图", "商场图")
    override fun initInjection() {
        createActivityComponent().injectMallScrollPhotos(this)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_mall_scroll_photos
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()

    }
    // The back icon finishes the activity. The request goes out once, when the view is set up.
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            DrawableResources.ic_back_black,
            false,
            View.OnClickListener { finish() })
        setHeaderTitle("商场照片")
        requestMallInfo()
    }
    // The filter map gets cntType 0 only when cntType is true, and is empty otherwise. The main
    // map always carries infoType 2, source 2 and adType 0, plus the id when there is one. Both
    // casts hold because both maps were created as HashMap. If presenter is null, no request is
    // made.
    private fun requestMallInfo(){
        val filterMap: MutableMap<String, Any> = HashMap()
        if (cntType) {
            filterMap["cntType"] = 0
        }
        val mainMap: MutableMap<String, Any> = HashMap()
        mainMap["infoType"] = 2
        mainMap["source"] = 2
        mainMap["adType"] = 0
        if (mallId != null) {
            mainMap["id"] = mallId!!
        }
        presenter?.loadPlzInfo((filterMap as HashMap<String, Any>),(mainMap as HashMap<String, Any>))
    }
}
