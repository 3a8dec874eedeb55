/*
 * Routes banner taps to the shared WebView screen: positions 0 and 1 each open it with their own
 * contentType and title, and taps on any later position are ignored.
 */
package com.gardavia.module_home.ui.activity.news

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.stx.xhb.androidx.XBanner

/**
 * Holds no state, so setupBanner can attach this one instance to every banner.
 */
internal object BannerItemClickListener : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        when (position) {
            0 -> {
                ARouter.getInstance().build("/module_base/WebView")
                        .withInt("contentType", 4)
                        .withString("title", "易店通找铺服务")
                        .navigation()
            }
            1 -> {
                ARouter.getInstance().build("/module_base/WebView")
                        .withInt("contentType", 3)
                        .withString("title", "易店通急转服务")
                        .navigation()
            }
            else -> {
            }
        }
    }
}
