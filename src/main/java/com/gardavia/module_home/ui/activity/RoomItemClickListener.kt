/*
 * Opens the shop detail page for the tapped row's room, looked up by position in the list given at
 * construction, so that list must match the adapter's order; taps that ViewUtils.isFastClick flags
 * are dropped.
 */
package com.gardavia.module_home.ui.activity

import android.view.View
import app.util.RouteNavigator
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.v2.MapRoomInfo

internal class RoomItemClickListener(private val list: List<MapRoomInfo>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        if (ViewUtils.isFastClick()) {
            return
        }
        RouteNavigator.openShopNewDetails(list[position].id, false)
    }
}
