/*
 * Shows eight footprint tabs, each a fragment in a ViewPager bound to a scrollable line-tab
 * indicator, and lets the user clear footprints through the presenter. initView builds the
 * fragment list in the same order as mTitleDataList, so tab i shows fragment i. It then wires the
 * back and clear buttons and requests the first info page. A clear request is answered in
 * onStringResult, which on success posts a Result with code 13 on the default EventBus and
 * otherwise shows the server message as a toast.
 */
package com.gardavia.module_user.ui.footprint

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.info.MagicIndicatorHelper
import app.util.ViewUtils
import app.ids.ColorRes
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.presenter3.InfoPresenter
import app.user.mvp.view.MallPageView
import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_user.base.BaseUserMvpActivity
import com.gardavia.module_user.ui.fragment.footprint.CooperationFragment
import com.gardavia.module_user.ui.fragment.footprint.FootprintFragment
import com.gardavia.module_user.ui.fragment.footprint.JoinFragment
import com.gardavia.module_user.ui.fragment.footprint.OfficeFragment
import com.gardavia.module_user.ui.fragment.footprint.RentFragment
import kotlinx.android.synthetic.main.myfootprinttracks.*
import org.greenrobot.eventbus.EventBus

/**
 *我的足迹
 */
class MyFootprintActivity : BaseUserMvpActivity<InfoPresenter>(),MallPageView {
    private var backLayout: RelativeLayout? = null
    private var tvTitle: TextView? = null
    private var tvShare: TextView? = null

    /**
     * Filled once in initView; its order must match mTitleDataList, because the adapter and the
     * indicator index both by the same tab position.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Tab titles handed to MagicIndicatorHelper; the eight entries line up one-to-one with the
     * eight fragments added in initView.
     */
    private val mTitleDataList = mutableListOf("商铺", "商场","招商加盟","我有商铺", "我有技术", "我要投资","求租","写字楼")

    // 清空足迹
    private fun clearFootprints(){
        // Sends the first page (pageNum 1, pageSize 10) through clearFootprints; its reply arrives in
        // onStringResult.
        val start = 1
        val limit = 10
        val params = HashMap<String, Any>()
        params["pageNum"] = start
        params["pageSize"] = limit
        val headerParams = HashMap<String, Any>()
        presenter?.clearFootprints(params, headerParams)
    }

    /**
     * Requests the first info page (pageNum 1, pageSize 10) with an empty header map; because of
     * presenter?., nothing is sent while the presenter is null.
     */
    private fun initOffice(){
        val start = 1
        val limit = 10
        val params = HashMap<String, Any>()
        params["pageNum"] = start
        params["pageSize"] = limit
        val headerParams = HashMap<String, Any>()
        presenter?.loadInfoPage(params,headerParams)
    }

    override fun initPresenter() {
        // Sets the presenter; every request in this class goes through presenter?. and is skipped
        // until this has run.
        buildComponent().injectMyFootprintActivity(this)

    }

    override fun getLayoutId(): Int {
        return LayoutRes2.myfootprinttracks
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        immersionBar
                .statusBarColor(ColorRes.light_graya)
                .navigationBarColor(ColorRes.navigation_color)
                .titleBar(ViewIds.topBar)    //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)   //如果当前设备支持状态栏字体变色，会设置状态栏字体为深色
                .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        backLayout = findViewById(ViewIds.rl_back)
        tvTitle = findViewById(ViewIds.tv_center_title)
        tvShare = findViewById(ViewIds.tv_right_share)
        tvShare?.text = "清空"

        // Added in the same order as mTitleDataList, from index 0 "商铺" to index 7 "写字楼".
        fragments.add(FootprintFragment.newInstance("商铺", 1))
        fragments.add(FootprintFragment.newInstance("商场", 2))
        fragments.add(JoinFragment.newInstance("招商加盟",3))
        fragments.add(CooperationFragment.newInstance("我有商铺", 4,1))
        fragments.add(CooperationFragment.newInstance("我有技术", 5,2))
        fragments.add(CooperationFragment.newInstance("我要投资", 6,3))
        fragments.add(RentFragment.newInstance("求租", 5))
        fragments.add(OfficeFragment.newInstance("写字楼", 6))
        // The adapter is set before footViewPager is passed to MagicIndicatorHelper, so the pager
        // already holds all eight pages when the tabs are bound.
        val myPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        footViewPager.adapter = myPagerAdapter

        MagicIndicatorHelper.bindScrollableLineTabs(
                context,
                magicIndicator,
                footViewPager,
                mTitleDataList
        )

        backLayout?.setOnClickListener {
            finish()
        }
        tvTitle?.text = "我的足迹"
        tvShare?.setOnClickListener {
            // A tap that ViewUtils.isFastClick reports as fast is dropped; any other tap sends one
            // clear request.
            if (ViewUtils.isFastClick()){
                return@setOnClickListener
            }else{
                clearFootprints()
            }
        }

        // Runs once per initView, after the tabs and listeners are in place.
        initOffice()
    }


    override fun onStringResult(resp: PlzResp<String>?) {
        // The !! throws on a null reply. On failure only resp.message is shown, and on success the
        // code-13 Result on the default EventBus is the only effect.
        when(resp!!.isSuccessful){
            true -> EventBus.getDefault().post(Result<Any>(13))
            false ->showShortToast(resp.message)
        }
    }

    override fun onMallPage(resp: PlzResp<PlzPageResp<MPlzInfo>>?) {

    }

}
