/*
 * Opens the web view route with content type 4 and a fixed title; the shared instance below serves
 * the map screen's address button.
 */
package com.gardavia.module_home.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal class RentServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = ARouter.getInstance().build("/module_base/WebView")
        postcard.withInt("contentType", 4)
        postcard.withString("title", "示例找铺服务")
        postcard.navigation()
    }

    companion object {
        val instance: RentServiceClickListener = RentServiceClickListener()
    }
}
