/*
 * A single shared click handler that opens the conversation list through RouteNavigator, whichever
 * view was tapped.
 */
package com.gardavia.module_home.ui.activity.office

import android.view.View
import app.util.RouteNavigator

internal object ClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        RouteNavigator.openConversationList()
    }
}
