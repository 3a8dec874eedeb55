/*
 * Opens the conversation list on any click, whichever view was tapped.
 */
package com.gardavia.module_home.ui.activity.mall

import android.view.View
import app.util.RouteNavigator

object ContactClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.openConversationList()
    }
}
