/*
 * Each click opens the search history screen with source SEARCH_FROM_MALL.
 */
package com.gardavia.plz.client.ui.fragment

import android.view.View
import app.util.RouteNavigator

object SearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        //搜索
        RouteNavigator.openSearchHistory("SEARCH_FROM_MALL")
    }
}
