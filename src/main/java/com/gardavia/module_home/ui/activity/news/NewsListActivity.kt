/*
 * Hosts one NewsFragment per news type in a ViewPager, with a strip of tab titles above it. titles
 * and newsTypes are matched by index, so tab 0 行业资讯 shows type 1, tab 1 shows type 6 and tab 2
 * shows type 7. Adding a tab needs an entry in both lists.
 */
package com.gardavia.module_home.ui.activity.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.callback.NewsPageView
import app.info.MagicIndicatorHelper
import app.presenter.NewsPresenter

import com.gardavia.module_base.adapter.MyFragmentPagerAdapter
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_home.R
import com.gardavia.module_home.di.BaseHomeMvpActivity

/**
 * 资讯: tabs of news by type (industry news and the two good-news kinds the home tab shows), each
 * a NewsFragment.
 */
class NewsListActivity : BaseHomeMvpActivity<NewsPresenter>(), NewsPageView {

    private val titles = listOf("行业资讯", "转铺喜报", "找铺喜报")
    private val newsTypes = intArrayOf(1, 6, 7)

    override fun initInjection() {
        createActivityComponent().injectNewsList(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_news_list

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("资讯")
        val fragments: MutableList<Fragment> = ArrayList()
        for (type in newsTypes) {
            fragments.add(NewsFragment.newInstance(type))
        }
        val pager = findViewById<ViewPager>(R.id.mNewsViewPager)
        // The order of the fragments list is the tab order, built from newsTypes in sequence.
        pager.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)
        MagicIndicatorHelper.bindFixedLineTabsListener(context, findViewById(R.id.newsMagicIndicator), pager, titles)
    }

    override fun showError(s: String?) {
        showShortToast(s)
    }

    /**
     * The activity implements NewsPageView but loads nothing itself. Each NewsFragment handles its
     * own page and count replies, so these callbacks stay empty and only showError is used.
     */
    override fun onNewsPageLoaded(resp: PlzResp<PlzPageResp<News>>?) {}

    override fun onCountsLoaded(toRent: Int, toAdvise: Int, toFeedback: Int) {}
}
