/*
 * Hosts three tabs of cooperation listings, shop, skill and capital, each backed by a fragment
 * that is added once under a tag into coop_add_fragment and afterwards shown or hidden. The shared
 * tabIndex (1, 2 or 3) decides which tab is styled as selected and which fragment receives keyword
 * updates, scroll-to-top, search routing and the publish action. initView must run first because
 * initTabs and the later click handlers use the views it locates. The search keyword comes from
 * the intent, is replaced by event code 1003 and is passed to each fragment when it is created; a
 * LiveEventBus status event animates the floating publish button.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.util.RouteNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.h.Result
import com.gardavia.module_base.hxBase.l.ActivityStack
import com.gardavia.module_base.widget.DragFloatImageView
import com.gardavia.module_base.widget.customtablayout.CustomTab
import com.gardavia.module_base.widget.customtablayout.CustomTabLayout
import com.gardavia.module_home.R
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopCapitalFragment
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopShopFragment
import com.gardavia.module_home.ui.activity.cooperation.fragment.CoopSkillFragment

class CoopActivity : BaseFastActivity() {

    /**
     * Views located in initView; they stay null until then, so the handlers that touch them rely
     * on initView having run.
     */
    private var tabLayout: CustomTabLayout? = null
    var shopTab: CustomTab? = null
    var skillTab: CustomTab? = null
    var capitalTab: CustomTab? = null
    var tabTitle1: TextView? = null
    var tabTitle2: TextView? = null
    var tabTitle3: TextView? = null
    var floatButton: DragFloatImageView? = null

    /**
     * Cached tab fragments, null until their tab is first shown; showFragment refreshes them from
     * the FragmentManager by tag.
     */
    private var shopFragment: CoopShopFragment? = null
    private var skillFragment: CoopSkillFragment? = null
    private var capitalFragment: CoopCapitalFragment? = null
    /**
     * Given to each fragment's newInstance when that fragment is first created; later changes
     * reach only the fragment of the current tab.
     */
    @JvmField var searchKeyword: String? = null
    /**
     * 1 is shop, 2 is skill, 3 is capital; the styling branch treats any value but 1 or 2 as
     * capital, while showFragment shows nothing for a value outside 1 to 3.
     */
    @JvmField var tabIndex: Int = 1

    override fun getLayoutId(): Int = R.layout.business_cooperation

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.llToolbarSearch)
    }

    override fun initView(savedInstanceState: Bundle?) {
        tabLayout = findViewById(R.id.customTablayout)
        shopTab = findViewById(R.id.tab1)
        skillTab = findViewById(R.id.tab2)
        capitalTab = findViewById(R.id.tab3)
        tabTitle1 = findViewById(R.id.tab_title1)
        tabTitle2 = findViewById(R.id.tab_title2)
        tabTitle3 = findViewById(R.id.tab_title3)
        floatButton = findViewById(R.id.commitProject)
        initTabs()
        if (!TextUtils.isEmpty(searchKeyword)) {
            val tvContent = findViewById<TextView>(R.id.tvSearchContent)
            tvContent.text = searchKeyword
        }
    }

    /**
     * Restyles the three tab backgrounds and titles on every selection, with white text on the
     * selected tab and baseColor on the other two, then swaps the fragment.
     */
    private fun initTabs() {
        tabLayout?.setTabSelectedChangeListener(object : CustomTabLayout.OnTabSelectedChangeListener{
            override fun onSelect(index: Int) {
                // Stored first so that later scroll, search and publish actions target the newly
                // selected tab.
                tabIndex = index
                when(index){
                    1->{//商铺合作
                        shopTab?.background = ContextCompat.getDrawable(context, R.drawable.top_l_tab_select_bg)
                        tabTitle1?.setTextColor(ContextCompat.getColor(context, R.color.white))

                        skillTab?.background = ContextCompat.getDrawable(context, R.drawable.top_m_tab_unselect_bg)
                        tabTitle2?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                        capitalTab?.background = ContextCompat.getDrawable(context, R.drawable.top_r_tab_unselect_bg)
                        tabTitle3?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                    }
                    2->{//专业技能
                        skillTab?.background = ContextCompat.getDrawable(this@CoopActivity, R.drawable.top_m_tab_select_bg)
                        tabTitle2?.setTextColor(ContextCompat.getColor(context, R.color.white))

                        shopTab?.background = ContextCompat.getDrawable(this@CoopActivity, R.drawable.top_l_tab_unselect_bg)
                        tabTitle1?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                        capitalTab?.background = ContextCompat.getDrawable(context, R.drawable.top_r_tab_unselect_bg)
                        tabTitle3?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                    }
                    else->{//资金合作
                        capitalTab?.background = ContextCompat.getDrawable(this@CoopActivity, R.drawable.top_r_tab_select_bg)
                        tabTitle3?.setTextColor(ContextCompat.getColor(context, R.color.white))

                        shopTab?.background = ContextCompat.getDrawable(this@CoopActivity, R.drawable.top_l_tab_unselect_bg)
                        tabTitle1?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
                        skillTab?.background = ContextCompat.getDrawable(context, R.drawable.top_m_tab_unselect_bg)
                        tabTitle2?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))

                    }
                }
                showFragment(index)
            }

        })
        // Selects and shows the tab taken from the intent, so a launch without INDEX opens the
        // shop tab.
        tabLayout?.selectTab(tabIndex)
        showFragment(tabIndex)
    }

    /**
     * All changes go into one transaction, so hiding the previous fragment and adding or showing
     * the next take effect together.
     */
    private fun showFragment(selectedTab: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        hideFragments(transaction)

        when (selectedTab) {
            1 -> {
                // Looking up by tag first reuses a fragment the FragmentManager restored instead
                // of adding a second copy; for example, the first switch to tab 2 finds nothing
                // and adds a new CoopSkillFragment under BusinessTechnology, while later switches
                // find it and only show it.
                shopFragment = fm.findFragmentByTag("BusinessShop") as CoopShopFragment?
                if (shopFragment == null) {
                    shopFragment = CoopShopFragment.newInstance(searchKeyword)
                    transaction.add(R.id.coop_add_fragment, shopFragment!!, "BusinessShop")
                } else {
                    transaction.show(shopFragment!!)
                }
            }
            2 -> {
                skillFragment = fm.findFragmentByTag("BusinessTechnology") as CoopSkillFragment?
                if (skillFragment == null) {
                    skillFragment = CoopSkillFragment.newInstance(searchKeyword)
                    transaction.add(R.id.coop_add_fragment, skillFragment!!, "BusinessTechnology")
                } else {
                    transaction.show(skillFragment!!)
                }
            }
            3 -> {
                capitalFragment = fm.findFragmentByTag("BusinessFunds") as CoopCapitalFragment?
                if (capitalFragment == null) {
                    capitalFragment = CoopCapitalFragment.newInstance(searchKeyword)
                    transaction.add(R.id.coop_add_fragment, capitalFragment!!, "BusinessFunds")
                } else {
                    transaction.show(capitalFragment!!)
                }
            }
        }
        // commit schedules the transaction to run later on the main thread rather than
        // immediately.
        transaction.commit()
    }

    /**
     * Hides the fragments created here (their adds may still be pending), or else those the
     * FragmentManager restored after recreation, found by tag.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        val fm = supportFragmentManager
        (shopFragment ?: fm.findFragmentByTag("BusinessShop"))?.let { transaction.hide(it) }
        (skillFragment ?: fm.findFragmentByTag("BusinessTechnology"))?.let { transaction.hide(it) }
        (capitalFragment ?: fm.findFragmentByTag("BusinessFunds"))?.let { transaction.hide(it) }
    }

    override fun onActionEvent(result: Result<*>?) {
        // 1003: the search keyword has changed
        if (result != null && result.code == 1003) {
            // The event data is cast to String?, so non-string data throws ClassCastException; an
            // empty keyword still reaches the fragment but leaves the search text unchanged.
            searchKeyword = result.data as String?
            if (!TextUtils.isEmpty(searchKeyword)) {
                val tvContent = findViewById<TextView>(R.id.tvSearchContent)
                tvContent.text = searchKeyword
            }
            // Only the visible tab's fragment is told about the new keyword; a fragment not yet
            // created picks it up from newInstance later, but one already created on another tab
            // keeps its old keyword.
            when(tabIndex){
                1->{
                    shopFragment?.resetWithTitle(searchKeyword)
                }
                2->{
                    skillFragment?.updateTitle(searchKeyword)
                }
                3->{
                    capitalFragment?.searchByTitle(searchKeyword)
                }
            }
        }
    }

    /**
     * Registers the float-button animation and the back, search, publish and scroll-to-top click
     * handlers.
     */
    override fun initData2() {
        // The observer is bound to this activity's lifecycle; status 1 fades the button to half
        // opacity and slides it 50 pixels right at the animator's default duration, and any other
        // value restores full opacity and position over 500 ms.
        LiveEventBus.get("status", String::class.java).observe(this, Observer { state: String ->
            if (state=="1"){
                val alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.5f)
                // With a single value given, the animation starts from the current translationX.
                val translation = PropertyValuesHolder.ofFloat("translationX", 50.0f)
                val floatZeroAnimator = ObjectAnimator.ofPropertyValuesHolder(floatButton, alpha, translation)
                floatZeroAnimator.start()
            } else{
                //属性动画
                val alpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1.0f)
                val translation = PropertyValuesHolder.ofFloat("translationX", 0f)
                val floatZeroAnimator = ObjectAnimator.ofPropertyValuesHolder(floatButton, alpha, translation)
                floatZeroAnimator.duration = 500
                floatZeroAnimator.start()
            }
        })

        // The floating button and the publish text both lead to showAddPage.
        floatButton?.setOnClickListener {
            showAddPage()
        }

        val backArrow: AppCompatImageView? = findViewById(R.id.ivSearchBackView)
        if (backArrow != null) {
            backArrow.setOnClickListener {
                // Removes this activity from the app's ActivityStack and hides the soft keyboard
                // before finishing.
                ActivityStack.getInstance().finishActivity(this@CoopActivity)
                hideSoftKeyboard()
                finish()
            }
        }
        val tvContent = findViewById<TextView>(R.id.tvSearchContent)
        tvContent.setOnClickListener { performSearch() }
        val tvSearch = findViewById<TextView>(R.id.tvSearchSearch)
        tvSearch.setOnClickListener { performSearch() }
        val tvPublish = findViewById<TextView>(R.id.tv_publish)
        tvPublish.setOnClickListener { showAddPage() }
        val tvStickToTop = findViewById<ImageView>(R.id.tv_stickToTop)
        // Scrolls the current tab's list to the top; nothing happens if that fragment has not been
        // created yet.
        tvStickToTop.setOnClickListener { 
            when(tabIndex){
                1->{
                    shopFragment?.scrollToTop()
                }
                2->{
                    skillFragment?.scrollToTop()
                }
                3->{
                    capitalFragment?.scrollToTop()
                }
            }
        }
    }



    /**
     * Closes the filter popups on every fragment created so far before leaving for search history,
     * whose source key tells it which tab the search came from; any tab other than 1 or 2 counts
     * as capital.
     */
    private fun performSearch() {
        shopFragment?.hideFilterPopup()
        skillFragment?.closeFilterPopups()
        capitalFragment?.hideFilterPopup()
        when(tabIndex){
            1->{
                RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_SHOP")
            }
            2->{
                RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_SKILL")
            }
            else->{
                RouteNavigator.openSearchHistory("SEARCH_FROM_COOP_CAPITAL")
            }
        }
    }

    /**
     * Sends a logged-out user to the login screen; otherwise opens the publish page of the current
     * tab in ADD mode with a null second argument, and does nothing if tabIndex is outside 1 to 3.
     */
    private fun showAddPage(){
        if (!UserSession.getInstance().isLoggedIn){
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        when(tabIndex){
            1->{
                RouteNavigator.openPublishCoopShop("ADD", null)
            }
            2->{
                RouteNavigator.openPublishCoopSkill("ADD", null)
            }
            3->{
                RouteNavigator.openPublishCoopCapital("ADD", null)
            }
        }
    }
}
