/*
 * Sends a tapped banner slide to the shared WebView route through ARouter, with a content type and
 * title picked by slide position. Positions other than 0 and 1 do nothing.
 */
package com.gardavia.module_home.ui.activity

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import com.stx.xhb.androidx.XBanner

object BannerClickListener : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, positon: Int) {
        // Only the position is read and the model is ignored, so the target depends on the order
        // of the slides.
        when (positon) {
            0 -> ARouter.getInstance().build("/module_base/WebView")
                    .withInt("contentType", 3)
                    .withString("title", "示例急转服务")
                    .navigation()
            1 -> ARouter.getInstance().build("/module_base/WebView")
                    .withInt("contentType", 4)
                    .withString("title", "示例找铺服务")
                    .navigation()
        }
    }
}
