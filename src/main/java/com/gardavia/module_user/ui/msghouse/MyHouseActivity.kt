/*
 * Hosts three property-listing fragments (shop, mall, office) in a ViewPager with a scrollable tab
 * indicator, and passes select-all and send actions on to them. The fragments are added in the
 * same order as tabTitles. currentPage changes on every page change and maps 0 to the shop
 * fragment, 1 to the mall fragment and any other index to the office fragment. The bottom checkbox
 * and send view act only on the current page, while the header's right text sends from all three.
 * The fragments report their selection state back through the listener callbacks, which set the
 * checkbox.
 */
package com.gardavia.module_user.ui.msghouse

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.info.MagicIndicatorHelper
import app.info.MessageCache
import app.ids.ColorRes
import app.ids.DrawableIds
import app.modules.user.LayoutIds
import app.ids.ViewIds

import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.ui.fragment.house.HouseMallFragment
import com.gardavia.module_user.ui.fragment.house.HouseOfficeFragment
import com.gardavia.module_user.ui.fragment.house.HouseShopFragment

import net.lucode.hackware.magicindicator.MagicIndicator

class MyHouseActivity : BaseFastActivity(), HouseShopFragment.ChooseListener, HouseMallFragment.SelectAllListener, HouseOfficeFragment.ChooseListener {
    private var shopFragment: HouseShopFragment? = null

    private var mallFragment: HouseMallFragment? = null

    private var officeFragment: HouseOfficeFragment? = null
    /**
     * Index of the visible tab; it starts at 0, so the shop fragment is targeted until the user
     * swipes.
     */
    private var currentPage = 0
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_my_house
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        setHeaderTitle("我的房源")
        // Unlike the bottom send view, this calls send on every fragment, whatever page is
        // visible.
        setHeaderText(Constant.Position.RIGHT, "发送", ColorRes.baseColor, 0, false, object : View.OnClickListener {
            override fun onClick(v: View?) {
                shopFragment?.sendChoosed()
                mallFragment?.sendSelected()
                officeFragment?.sendChoosed()
            }
        })
        shopFragment = HouseShopFragment.newInstance("商铺")
        mallFragment = HouseMallFragment.newInstance("商场")
        officeFragment = HouseOfficeFragment.newInstance("写字楼")
        // Each fragment was just created, so all three are added, in the order that the tabs and
        // the currentPage mapping assume.
        shopFragment?.let {
            fragments.add(shopFragment!!) }
        mallFragment?.let {
            fragments.add(mallFragment!!) }
        officeFragment?.let {
            fragments.add(officeFragment!!) }
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        findCachedView(ViewIds.mViewPager).let {
            (it as ViewPager).adapter = adapter
        }
        // Tab labels come from tabTitleList, whose order matches the fragments list.
        MagicIndicatorHelper.bindScrollableLineTabsSmall(context, findCachedView(ViewIds.hMagicIndicator) as MagicIndicator, findCachedView(ViewIds.mViewPager) as ViewPager, tabTitleList)
        findCachedView(ViewIds.mViewPager).let {
            (it as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                    Log.i("TAG", "position:" + currentPage)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the MessageCache instance on teardown, so anything held there does not outlive
        // this screen.
        MessageCache.getInstance().clearAll()
    }

    private fun onSelectAllClick() {
        // A CheckBox toggles before its click listener runs, so isChecked here is the new state to
        // apply.
        when (currentPage) {
            0 -> {
                shopFragment?.selectAll((findCachedView(ViewIds.all_checkBox) as CheckBox).isChecked)
            }
            1 -> {
                mallFragment?.selectAll((findCachedView(ViewIds.all_checkBox) as CheckBox).isChecked)
            }
            else -> {
                officeFragment?.selectAll((findCachedView(ViewIds.all_checkBox) as CheckBox).isChecked)
            }
        }
    }

    /**
     * Calling setChecked does not fire the click listener, so syncing the checkbox from a fragment
     * does not loop back into selectAll.
     */
    override fun onSelectAllChanged(isAllSelected: Boolean) {
        (findCachedView(ViewIds.all_checkBox) as CheckBox).setChecked(isAllSelected)
    }

    override fun onAllChoosedChanged2(isAllSelected: Boolean) {
        (findCachedView(ViewIds.all_checkBox) as CheckBox).setChecked(isAllSelected)
    }

    override fun onAllChoosedChanged(isAllSelected: Boolean) {
        (findCachedView(ViewIds.all_checkBox) as CheckBox).setChecked(isAllSelected)
    }

    override fun initData2() {
        (findCachedView(ViewIds.all_checkBox) as CheckBox).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSelectAllClick()
            }
        })
        (findCachedView(ViewIds.tv_send) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends only from the fragment on the visible page, using the same index mapping
                // as onSelectAllClick.
                when (currentPage) {
                    0 -> {
                        shopFragment?.sendChoosed()
                    }
                    1 -> {
                        mallFragment?.sendSelected()
                    }
                    else -> {
                        officeFragment?.sendChoosed()
                    }
                }
            }
        })
    }

    // Looks up a view by id once and caches it for later calls.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null result from findViewById is stored but looked up again on the next call, because
        // a null entry fails the check below.
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Initialized when the activity is constructed, before initView adds the fragments.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val tabTitles: Array<String> = arrayOf("商铺", "商场", "写字楼")
    private val tabTitleList: List<String> = listOf(*tabTitles)

}
