/*
 * Shows an agreement page in a WebView, choosing both the header title and the page URL from
 * agreementType. initView sets the back button and the title, then calls initWebSettings.
 * initWebSettings builds the URL and configures JavaScript, file access, app cache and storage,
 * then hands off to setupWebView, which attaches the progress clients and loads the page.
 * agreementType is read only during initView, so changing it afterwards has no effect on the page
 * shown.
 */
package com.gardavia.module_user.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.lib.user.R

import com.gardavia.module_base.hxBase.BaseFastActivity
import com.gardavia.module_base.hxBase.cons.Constant

import kotlinx.android.synthetic.main.activity_agreement.*

class AgreementActivity: BaseFastActivity() {
    // Defaults to 1. Values 1 to 5 each pick a title, and any other value falls back to the type-1
    // title.
    @JvmField var agreementType: Int = 1

    private var url: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        // Types 2 and 5 share one fixed page even though their titles differ; every other value
        // goes into the query string, so 4 ends the URL with type=4.
        url = when (agreementType) {
            2,
            5 -> "https://chengdu.portal.example/agreement"
            else -> "https://portal.example/mini/#/public-use/agreement?type=${agreementType}"
        }
        Log.i("TAG", "url:${url}")
        pbWebView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
            /* cache */
            setAppCacheEnabled(true)
            // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB limit on the app cache.
            setAppCacheMaxSize(8 * 1024 * 1024L)
            setAppCachePath(applicationContext.cacheDir.absolutePath)
            domStorageEnabled = true
            databaseEnabled = true
        }
        // Settings are applied before setupWebView so the first loadUrl already uses them.
        setupWebView()
    }

    private fun setupWebView() {
        pbWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100 and drives the bar directly.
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
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Paired with onPageStarted: the bar is hidden when a page finishes and shown
                // again when any later load or redirect starts.
                pbWebViewProgress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pbWebViewProgress.visibility = View.VISIBLE
            }
        }
        // Relies on url having just been assigned in initWebSettings, which is the only caller.
        pbWebView.loadUrl(url)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        initHeaderImmersionBar()
    }
    override fun initView(savedInstanceState: Bundle?) {
        setHeaderIcon(Constant.Position.LEFT, R.drawable.ic_back_black, false, {
            finish()
        })
        when(agreementType) {
            1 -> {
                setHeaderTitle("用户协议")
            }
            2 -> setHeaderTitle("隐私政策")
            3 -> setHeaderTitle("法律声明")
            4 -> setHeaderTitle("合伙人")
            5 -> setHeaderTitle("第三方SDK列表")
            else -> setHeaderTitle("用户协议")
        }
        // Runs last so the header is in place before the page starts loading.
        initWebSettings()
    }

}
