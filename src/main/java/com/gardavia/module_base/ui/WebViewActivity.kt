/*
 * A screen that shows either a stored article's HTML or a fixed page of the site in a WebView,
 * depending on contentType. initView reads pageTitle and contentType, so it depends on
 * handleExtras having filled them first. For an article, loadArticle asks NewsPresenter for one
 * news row by id. The presenter answers through onNewsPageLoaded, which picks a row and loads its
 * content into the WebView; failures go to showError as a toast. Back presses step back through
 * the WebView's history before leaving the screen.
 */
package com.gardavia.module_base.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.callback.NewsPageView
import app.presenter.NewsPresenter
import app.res.DrawableIds
import com.gardavia.module_base.R
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_base.bean.v2.PlzPageResp
import com.gardavia.module_base.bean.v2.PlzResp
import com.gardavia.module_base.hxBase.BaseMvpActivity
import com.gardavia.module_base.hxBase.cons.Constant

/**
 * Web page screen (route /module_base/WebView). Extras: title (shown in the header) and
 * contentType: 2 is a news article or customer story, looked up by id and type (1 transfer news,
 * 2 the others) and shown from its HTML content; 3 is the urgent-transfer service page and 4 the
 * shop-finding service page of the site.
 */
class WebViewActivity : BaseMvpActivity<NewsPresenter>(), NewsPageView {

    /**
     * These defaults apply when an extra is missing; contentType 0 matches no branch in initView
     * and so loads nothing.
     */
    @JvmField var id: Int = 0
    @JvmField var type: Int = 0
    @JvmField var pageTitle: String? = null
    @JvmField var contentType: Int = 0

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun createPresenter(): NewsPresenter = NewsPresenter()

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun handleExtras(extras: Bundle?) {
        // A null bundle keeps every default. Each getter falls back to the field's current value,
        // so a missing key leaves that field unchanged.
        extras ?: return
        id = extras.getInt("id", id)
        type = extras.getInt("type", type)
        pageTitle = extras.getString("title", pageTitle)
        contentType = extras.getInt("contentType", contentType)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, DrawableIds.ic_back, false) { onBackPressed() }
        setHeaderTitle(pageTitle ?: "")

        webView = findViewById(R.id.pbWebView)
        progressBar = findViewById(R.id.pbWebViewProgress)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView, so onBackPressed has
        // history to step back through.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }

        // Any contentType other than 2, 3 or 4 leaves the WebView blank.
        when (contentType) {
            2 -> loadArticle()
            3 -> webView.loadUrl(PAGE_BASE + "transfer-service")
            4 -> webView.loadUrl(PAGE_BASE + "find-shop-service")
        }
    }

    private fun loadArticle() {
        val query = HashMap<String, Any>()
        // Asks for a single page of one row, since only one article is needed.
        query["pageNum"] = 1
        query["pageSize"] = 1
        val filters = HashMap<String, Any>()
        filters["id"] = id
        // type 1 gives newsType 6; any other type, including the default 0, gives 7.
        filters["newsType"] = if (type == 1) 6 else 7
        presenter?.loadNews(query, filters)
    }

    override fun onNewsPageLoaded(resp: PlzResp<PlzPageResp<News>>?) {
        // A null response also counts as a failure, because resp?.isSuccessful is then null rather
        // than true.
        if (resp?.isSuccessful != true) {
            showError(resp?.message)
            return
        }
        // Prefers the row whose id matches. If none matches, the first row is shown, so only an
        // empty or missing row list reaches the error below.
        val news = resp.result?.rows?.firstOrNull { it.id == id } ?: resp.result?.rows?.firstOrNull()
        if (news == null) {
            showError("内容不存在")
            return
        }
        showHtml(news.content)
    }

    private fun showHtml(html: String?) {
        // With a null base URL, null html loads as an empty page instead of failing.
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /**
     * This screen ignores the counts.
     */
    override fun onCountsLoaded(toRent: Int, toAdvise: Int, toFeedback: Int) {
    }

    override fun showError(s: String?) {
        showToast(s)
    }

    override fun onBackPressed() {
        // The isInitialized check covers a back press that arrives before initView has set
        // webView.
        if (this::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * PAGE_BASE is the prefix to which contentType 3 and 4 append their page path.
     */
    companion object {
        /** The site's public pages. */
        private const val PAGE_BASE = "https://portal.example/mini/#/public-use/"
    }
}
