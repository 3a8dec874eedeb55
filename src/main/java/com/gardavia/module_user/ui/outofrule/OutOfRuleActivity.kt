/*
 * Hosts a tabbed pager of violation lists. One OutOfRuleFragment is created per title with its
 * index and title, the fragments are handed to a pager adapter, and the tab indicator is bound to
 * the same pager by MagicIndicatorHelper. The activity implements MallView, but its onMallPage
 * does nothing; each fragment loads its own data.
 */
package com.gardavia.module_user.ui.outofrule

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.info.MagicIndicatorHelper
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.PlzListPresenter2
import app.user.mvp.view.MallView
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_user.base.BaseUserMvpActivity
import net.lucode.hackware.magicindicator.MagicIndicator

class OutOfRuleActivity: BaseUserMvpActivity<PlzListPresenter2>(), MallView {
    private val fragments = ArrayList<Fragment>()
    /**
     * The position of each title is passed to its fragment as the tab index, which selects that
     * tab's infoType and adapter type, so reordering titles changes which query each tab sends.
     */
    private val tabTitles = arrayOf("商铺", "商场",  "招商加盟", "求租", "写字楼", "我有商铺", "我有技术","我要投资")
    private val titleList = listOf(*tabTitles)
    override fun onMallPage(resp: PlzResp<PlzPageResp<MPlzInfo>>?) {
    }
    override fun initPresenter() {
        buildComponent().injectOutOfRuleActivity(this)
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_out_of_rule
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back_black,false) { finish()
        }
        setHeaderTitle("违规信息")
        // Fragments are built in title order, so pager page i is the fragment created with index i
        // and titleList[i].
        titleList.forEachIndexed { i, _ ->fragments.add(OutOfRuleFragment.create(i, titleList[i]))}
        MyFragmentPagerAdapter(supportFragmentManager, fragments).also { findViewById<ViewPager>(ViewIds.mViewPager).adapter = it }

        MagicIndicatorHelper.bindScrollableLineTabs(context , findViewById<MagicIndicator>(ViewIds.mMagicIndicator), findViewById<ViewPager>(ViewIds.mViewPager), titleList )
    }
}
