package com.gardavia.module_home.ui.activity

import android.view.View
import b.a.a.a.c.a_2

/**
 * Opens the WebView route with contentType 4 and a fixed title. It holds no state, so one shared
 * instance serves every button.
 */
internal class RentServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = a_2.c().a("/module_base/WebView")
        postcard.K("contentType", 4)
        postcard.Q("title", "示例找铺服务")
        postcard.A()
    }

    companion object {
        val instance: RentServiceClickListener = RentServiceClickListener()
    }
}
