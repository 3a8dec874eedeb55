/*
 * initView sets up the header first and then fills the title, the date line and the WebView from
 * newsInfo. When no news was passed, the header still appears and the rest stays empty.
 */
package com.gardavia.module_home.ui.activity.news

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant
import com.gardavia.module_home.R

/**
 * 资讯详情: the title, source, date and HTML content of the news passed as NEWS_INFO.
 */
class NewsDetailActivity : BaseFastActivity() {

    @JvmField
    var newsInfo: News? = null

    override fun handleExtras(extras: Bundle) {
        newsInfo = extras.getParcelable("NEWS_INFO")
    }

    override fun getLayoutId(): Int = R.layout.activity_news_detail

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(R.id.headerView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false) { finish() }
        setHeaderTitle("资讯详情")
        val news = newsInfo ?: return
        findViewById<TextView>(R.id.tvNewsTitle).text = news.title
        // Source and time are joined by two spaces, and a missing part becomes an empty string; a
        // news item with only a time therefore shows two spaces and then the time.
        findViewById<TextView>(R.id.tvNewsDate).text = "${news.publishSource ?: ""}  ${news.addTime ?: ""}"
        // Uses a null base URL and a null history URL, and loads the content as UTF-8 HTML; the
        // page is empty when the news has no content.
        findViewById<WebView>(R.id.newsWebView).loadDataWithBaseURL(null, news.content ?: "", "text/html", "utf-8", null)
    }
}
