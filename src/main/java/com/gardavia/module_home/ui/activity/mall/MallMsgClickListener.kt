/*
 * Opens the conversation list on click; it holds no state, so one object serves as the message
 * button's listener.
 */
package com.gardavia.module_home.ui.activity.mall

import android.view.View
import app.util.RouteNavigator

object MallMsgClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.openConversationList()
    }
}
