/*
 * One shared click listener that ignores which view was clicked and opens the conversation list.
 */
package com.gardavia.module_home.ui.activity.shop

import android.view.View

import app.util.RouteNavigator

internal object ShopDetailsConversationClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.openConversationList()
    }
}
