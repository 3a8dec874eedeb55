/*
 * Tabbed search screen with eight category pages. initView builds one SearchNewFragment per title,
 * puts them into a ViewPager with swiping turned off, and then sets up a MagicIndicator title
 * strip. The tab index is the shared key: it picks the fragment, the title and the page a title
 * click selects. ViewPagerHelper links the strip to the pager so the selected title and the
 * underline follow the current page.
 */
package com.gardavia.module_home.ui.activity.search

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.ViewUtils
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.widget.magicindicator.ScaleTransitionPagerTitleView
import com.gardavia.module_home.R
import com.gardavia.module_home.ui.fragment.search.SearchNewFragment
import kotlinx.android.synthetic.main.activity_new_search.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SearchNewActivity : BaseFastActivity() {

    /**
     * Array order fixes each tab's index from 0 to 7, and that index is passed to each fragment
     * and used for the title click.
     */
    private val tabTitles = arrayOf("商铺", "商场", "招商加盟", "我有商铺", "我有技术", "我要投资", "求租", "写字楼")
    private val tabTitleList = listOf(*tabTitles)
    private var fragments = mutableListOf<Fragment>()

    private fun setupMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off the titles keep their own widths instead of being squeezed into the
        // screen width, so all eight can scroll sideways.
        commonNavigator.isAdjustMode = false
        commonNavigator.setScrollPivotX(0.65f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabTitleList[index]
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // sp2px turns 18sp into pixels, which matches the COMPLEX_UNIT_PX unit passed
                // here.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp2px(this@SearchNewActivity.context, 18f).toFloat())
                simplePagerTitleView.normalColor = ContextCompat.getColor(this@SearchNewActivity.context, R.color.black)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(this@SearchNewActivity.context, R.color.baseColor)
                // A title tap sets the pager to that index, which is how pages are chosen once
                // swiping is turned off below.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val simpleIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 30dp lineWidth whatever the
                // title's width.
                simpleIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                simpleIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                simpleIndicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                simpleIndicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                // The different interpolators move the line's two ends at different speeds during
                // a page change, so the underline stretches and then shrinks.
                simpleIndicator.startInterpolator = AccelerateInterpolator()
                simpleIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                simpleIndicator.setColors(ContextCompat.getColor(this@SearchNewActivity.context, R.color.baseColor))
                return simpleIndicator
            }

        }
        mMagicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mMagicIndicator, mViewPager)
    }

    override fun getLayoutId() = R.layout.activity_new_search

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.llSearchNewBar, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        repeat(tabTitleList.count()) {
            // Each fragment gets its tab index, its title and the fixed tag "FROM_SHOP".
            fragments.add(SearchNewFragment.newInstance(it, tabTitleList[it], "FROM_SHOP"))
        }
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        mViewPager.adapter = adapter
        mViewPager.setScrollable(false)
        setupMagicIndicator()
    }

}
