/*
 * Shows a friend-invite web page in pbWebView, with a title bar and a share button. initView gets
 * the ShareManager and binds the views through initViews. It then calls initWebSettings, which
 * sets url, configures the WebView and calls loadWebPage to install the clients and start loading.
 * pbWebViewProgress follows the load: it is shown when a page starts, filled by onProgressChanged
 * and hidden when the page finishes. The ShareListener callbacks are empty.
 */
package com.gardavia.module_user.ui.invite

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.util.BitmapUtils
import app.util.ShareManager
import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds

import com.gardavia.module_base.hxBase.BaseFastActivity

import kotlinx.android.synthetic.main.activity_web_invite_friends.*

class WebInviteFriendsActivity : BaseFastActivity(), ShareManager.ShareListener {

    private var backLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var shareView: TextView? = null

    // Set in initWebSettings and read by loadWebPage, so it must be assigned before the page
    // loads.
    private var url: String? = null
    private var shareHelper: ShareManager? = null
    private var logoBitmap: Bitmap? = null

    override fun getLayoutId(): Int {
        return LayoutRes2.activity_web_invite_friends
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initImmersionBarWithTitle(ViewIds.rl_top_bar)
    }

    override fun initView(savedInstanceState: Bundle?) {
        shareHelper = ShareManager.getInstance(this, this)
        initViews()
        initWebSettings()
    }

    private fun initViews() {
        backLayout = findViewById(ViewIds.rl_back)
        val backImageView = findViewById<ImageView>(ViewIds.tv_toolbar_return)
        titleView = findViewById(ViewIds.tv_center_title)
        shareView = findViewById(ViewIds.tv_right_share)
        titleView?.text = "邀请好友"
        logoBitmap = BitmapUtils.resizeBitmap(
                BitmapFactory.decodeResource(resources, DrawableIds.ic_client_logo), 150, 150)
        backLayout?.setOnClickListener { finish() }
        // The click reads shareHelper and logoBitmap when tapped, and skips sharing while the logo
        // is null.
        shareView?.setOnClickListener {
            if (logoBitmap != null) {
                shareHelper?.shareWebpageToWeChat("https://www.pgyer.com/APP_ID",
                        "示例应用", logoBitmap, "示例应用", 0)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        // loadWebPage passes this field to loadUrl, so it has to be set before the call at the end
        // of this method.
        url = "http://m.shop-rental.example/#/public-use/invite"
        Log.i("TAG", "url:$url")
        val webSettings = pbWebView.settings
        webSettings.javaScriptEnabled = true
        // Content-provider URLs may load, while file URLs and cross-origin access from file pages
        // are switched off below.
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // The page cache goes in the app's cache directory, and DOM storage and the database let
        // the page keep local data.
        webSettings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath) //设置缓存路径
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        loadWebPage()
    }


    private fun loadWebPage() {
        // Of the overrides in this client, only onProgressChanged adds behaviour; the others just
        // call super.
        pbWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100 and is copied straight into the bar.
                pbWebViewProgress.progress = newProgress
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        pbWebView.webViewClient = object : WebViewClient() {
            // Returning the default result lets the WebView itself load links the page navigates
            // to.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hides the bar once loading finishes. onPageStarted shows it again for the next
                // navigation.
                pbWebViewProgress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pbWebViewProgress.visibility = View.VISIBLE
            }
        }
        pbWebView.loadUrl(url)
    }

    // Share outcomes are ignored: these overrides do nothing.
    override fun onCancel() {
    }

    override fun onError(errorMessage: String?) {
    }

    override fun onComplete(response: Any?) {
    }
}
