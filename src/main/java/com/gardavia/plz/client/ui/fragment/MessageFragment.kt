/*
 * Hosts two tabs, a conversation list and a notification list, in a ViewPager driven by a
 * MagicIndicator with badge-capable titles. newInstance stores a tab index in the arguments, and
 * onCreate reads it back. initView uses that index to decide the header back arrow and then calls
 * initTabs to build the pager, the navigator and the listeners. Views come from findCachedView,
 * whose map is cleared in onDestroyView so a recreated view is not given references from the old
 * hierarchy. Visibility callbacks also flip UserSession's isFirstLaunch flag.
 */
package com.gardavia.plz.client.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.ids.ResourceIds
import app.presenter.DefaultBase
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.hxBase.BaseView
import com.gardavia.module_base.widget.ThumbnailView
import com.gardavia.plz.client.R
import com.gardavia.plz.client.di.BaseMainMvpFragment
import com.gardavia.plz.client.timsdk.ConversationFragment
import com.gardavia.plz.client.ui.fragment.messgae.NotifyFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class MessageFragment : BaseMainMvpFragment<DefaultBase>(), BaseView {
    /**
     * This defaults to 0 when there are no arguments or no INDEX key. It only changes the header
     * back arrow; it does not select the starting page.
     */
    private var tabIndex = 0
    private var conversationFragment: ConversationFragment? = null
    private var notifyFragment: NotifyFragment? = null
    private var badgeCountView: TextView? = null
    /**
     * Each getTitleView call replaces this with the view it creates, so the click and page
     * listeners act on whichever title view was built most recently.
     */
    private var badgeTitleView: BadgePagerTitleView? = null
    // 已查找过的视图缓存
    private var viewCache: HashMap<Int, View?>? = null
    private val tabTitles = arrayOf("消息", "通知")
    /**
     * The size of this list sets the navigator's tab count, which has to match the two fragments
     * added in initTabs for titles and pages to line up.
     */
    private val tabTitleList = listOf(*tabTitles)
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun injectComponent() {
        buildFragmentComponent().injectMessage(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_message
    }

    companion object{
        fun newInstance(index: Int): MessageFragment{
            val fragment = MessageFragment()
            val args = Bundle()
            args.putInt("INDEX",index)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // getInt with a default of 0 covers a bundle that has no INDEX entry.
            tabIndex = arguments?.getInt("INDEX", 0)!!
        }

    }

    //初始化Tab
    private fun initTabs() {
        // New fragment instances are created on every call, and fragments.clear() keeps the list
        // at two entries if initTabs runs again.
        conversationFragment = ConversationFragment.newInstance("消息", "1")
        notifyFragment = NotifyFragment.newInstance("通知")

        fragments.clear()
        conversationFragment?.let { fragments.add(it) }
        notifyFragment?.let { fragments.add(it) }

        // childFragmentManager scopes the tab fragments to this fragment rather than to the host
        // activity.
        val myPagerAdapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
        val mViewPager = findCachedView<ViewPager>(ResourceIds.mViewPager)
        mViewPager.adapter = myPagerAdapter

        //Tab 设置
        val commonNavigator = CommonNavigator(requireContext())
        //自适应模式
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, 30dp here, whatever the title's width.
                // The 3dp height and 3dp corner radius make a rounded bar, and the accelerate and
                // decelerate interpolators move its two ends at different rates during a swipe.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(requireContext(), R.color.baseColor))
                return indicator
            }

            @SuppressLint("SetTextI18n")
            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView? {
                badgeTitleView = BadgePagerTitleView(context)

                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabTitleList.get(index)
                colorTransitionPagerTitleView.textSize = 16.0f
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#333333")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#E11712")
                // Tapping a title selects its page and removes the badge from the title view
                // currently held in badgeTitleView.
                colorTransitionPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val mViewPager = findCachedView<ViewPager>(ResourceIds.mViewPager)
                        mViewPager.setCurrentItem(index)
                        if (badgeTitleView != null) {
                            badgeTitleView!!.setBadgeView(null)
                        }
                    }
                })

                badgeTitleView?.setInnerPagerTitleView(colorTransitionPagerTitleView)
                if (index == 1) {
                    badgeCountView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.simple_count_badge_layout, null) as TextView
                }
                // Tab 0 anchors its badge horizontally to the content's left edge shifted by minus
                // 6dp, and tab 1 to the content's right edge shifted by minus 6dp. Both tabs align
                // the badge with the content's top at offset 0. An index other than 0 or 1 gets no
                // badge rules.
                when(index){
                    0 -> {
                        if (badgeTitleView != null) {
                            badgeTitleView!!.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_LEFT, -UIUtil.dip2px(context, 6.0)))
                        }
                        if (badgeTitleView != null) {
                            badgeTitleView!!.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
                        }
                    }
                    1 -> {
                        if (badgeTitleView != null) {
                            badgeTitleView!!.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6.0)))
                        }
                        if (badgeTitleView != null) {
                            badgeTitleView!!.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, 0))
                        }
                    }
                }

                // With auto-cancel off, selecting a tab leaves its badge in place. Badges are
                // cleared explicitly in the title click listener and in onPageSelected.
                badgeTitleView?.setAutoCancelBadge(false)
                return badgeTitleView!!
            }
        }

        val mMagicIndicator = findCachedView<MagicIndicator>(ResourceIds.mMagicIndicator)
        mMagicIndicator.setNavigator(commonNavigator)

        val viewPager = findCachedView<ViewPager>(ResourceIds.mViewPager)
        val magicIndicator = findCachedView<MagicIndicator>(ResourceIds.mMagicIndicator)
        // bind forwards the pager's scroll and selection events to the indicator, so the line
        // position and the title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator,viewPager)

        //Viewpager Listener
        val mViewPager1 = findCachedView<ViewPager>(ResourceIds.mViewPager)
        mViewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Reaching page 1 by swiping clears the badge, the same as tapping a title does.
                if (position == 1) {
                    if (badgeTitleView != null) {
                        badgeTitleView!!.setBadgeView(null)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hiding the fragment sets isFirstLaunch to true and showing it sets the flag back to
        // false, so the flag reflects the latest visibility change.
        UserSession.getInstance().isFirstLaunch = true
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        UserSession.getInstance().isFirstLaunch = false
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.navigation_color)
            .titleBar(R.id.ll_message_bar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only index 0 hides the arrow. Any other value, including a negative one, shows a back
        // arrow that finishes the host activity.
        if (this.tabIndex == 0){
            val ivMsgLeft = findCachedView<ThumbnailView>(ResourceIds.ivMsgLeft)
            ivMsgLeft.visibility = View.GONE
        }else{
            val ivMsgLeft = findCachedView<ThumbnailView>(ResourceIds.ivMsgLeft)
            ivMsgLeft.setImageResource(R.drawable.ic_back_black)
            ivMsgLeft.visibility = View.VISIBLE
            ivMsgLeft.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    activity?.finish()
                }

            })
        }
        //初始化头部
        initTabs()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the map after the view is destroyed stops findCachedView from returning views
        // of the old hierarchy once the view is created again. The map object itself is kept.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // 根视图尚未创建时返回 null，且不写入缓存
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null triggers a fresh lookup in the root view. Nothing is stored until the root
        // view exists.
        var found = viewCache!![id]
        if (found == null) {
            val root = view
            if (root != null) {
                found = root.findViewById(id)
                viewCache!![id] = found
            }
        }
        return found as T
    }


}
