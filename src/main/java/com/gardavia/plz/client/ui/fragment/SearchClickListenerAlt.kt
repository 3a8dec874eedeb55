/*
 * Behaves like SearchClickListener: each click opens search history with source SEARCH_FROM_MALL.
 */
package com.gardavia.plz.client.ui.fragment

import android.view.View
import app.util.RouteNavigator

object SearchClickListenerAlt : View.OnClickListener {

    override fun onClick(v: View?) {
        //去搜索
        RouteNavigator.openSearchHistory("SEARCH_FROM_MALL")
    }

}
