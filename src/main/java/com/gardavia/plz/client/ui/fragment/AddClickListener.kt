/*
 * When no user is logged in, a click opens login with source FROM_APP_LOGIN. Otherwise it opens
 * the publish screen in ADD mode with a null second argument.
 */
package com.gardavia.plz.client.ui.fragment

import android.view.View
import app.util.RouteNavigator
import com.gardavia.module_base.application.UserSession

object AddClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val useSession = UserSession.getInstance()
        if (!useSession.isLoggedIn) {
            RouteNavigator.openLogin("FROM_APP_LOGIN")
            return
        }
        RouteNavigator.openPublishMall("ADD", null)
    }
}
