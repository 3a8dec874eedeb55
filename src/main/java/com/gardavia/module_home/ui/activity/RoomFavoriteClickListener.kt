/*
 * Opens the shop detail page for the room given at construction, passing false as the second
 * argument.
 */
package com.gardavia.module_home.ui.activity

import android.view.View
import app.util.RouteNavigator
import com.gardavia.module_base.bean.v2.MapRoomInfo

internal class RoomFavoriteClickListener(private val info: MapRoomInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        RouteNavigator.openShopNewDetails(info.id, false)
    }
}
