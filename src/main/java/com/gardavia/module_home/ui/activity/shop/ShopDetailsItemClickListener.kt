/*
 * Maps a clicked adapter row to its shop and routes to that shop's new details page.
 */
package com.gardavia.module_home.ui.activity.shop

import android.view.View

import app.util.RouteNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gardavia.module_base.bean.home.MPlzListInfo

/**
 * Opens the details of the clicked shop.
 **/
internal class ShopDetailsItemClickListener(private val list: List<MPlzListInfo?>) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Indexes the constructor list, not the adapter, so both must keep the same order and
        // size; a null entry passes a null id on.
        val info = list[position]
        RouteNavigator.openShopNewDetails(info?.id, false)
    }
}
