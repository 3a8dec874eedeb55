/*
 * Builds a followed-items screen with eight swipeable pages, each a ShopListFragment for one
 * title, shown under a scrollable tab indicator. initView creates the fragments in title order,
 * gives them to a pager adapter, and binds the indicator to the same pager and title list, so tab
 * and page positions line up. View lookups go through a lazily created per-activity cache.
 */
package com.gardavia.module_user.ui.follow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import app.info.MagicIndicatorHelper
import com.gardavia.module_user.R
import com.gardavia.module_user.ui.fragment.attention.ShopListFragment
import net.lucode.hackware.magicindicator.MagicIndicator

class FollowListActivity : BaseFastActivity() {
    /**
     * Filled once in initView; its order must match titleList so that tab i opens page i.
     */
    private val fragments = java.util.ArrayList<Fragment>()
    private val titles = arrayOf("商铺", "商场", "招商加盟", "求租", "写字楼", "我有商铺", "我有技术", "我要投资")
    private val titleList = titles.toList()

    override fun getLayoutId(): Int = R.layout.activity_follow_list

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitleAndFont(R.id.headerView, true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(
            Constant.Position.LEFT,
            R.drawable.ic_back_black,
            false,
            View.OnClickListener { finish() })
        setHeaderTitle("我的关注")
        for (i in titleList.indices) {
            // Each fragment gets its position and its title.
            fragments.add(
                ShopListFragment.newInstance(
                    i,
                    titleList[i]
                )
            )
        }
        val mPagerAdapter =
            com.gardavia.module_base.adapter.MyFragmentPagerAdapter(
                supportFragmentManager,
                fragments
            )
        val pager = findCachedView(R.id.mViewPager) as ViewPager
        pager.adapter = mPagerAdapter
        // The second lookup of mViewPager returns the cached instance, so the indicator drives the
        // pager that holds the adapter.
        MagicIndicatorHelper.bindScrollableLineTabs(
            context,
            findCachedView(R.id.magicIndicator) as MagicIndicator?,
            findCachedView(R.id.mViewPager) as ViewPager?,
            titleList
        )
    }

    /**
     * Stays null until the first findCachedView call creates it.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    // Looks up views by id once and keeps them for later calls
    fun findCachedView(id: Int): View? {
        viewCache.let {
            if (it == null) viewCache = java.util.HashMap()
            return viewCache!!.let { cache ->
                var view = cache[id]
                // A missing id caches null, so later calls look it up again.
                if (view == null) {
                    view = findViewById<View?>(id)
                    cache.put(id, view)
                }
                view
            }
        }
    }
}
