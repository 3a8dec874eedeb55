/*
 * Opens the renting details page for a tapped MPlzInfo row, passing its id as a string, its
 * seekType and false; a null row is ignored.
 */
package com.gardavia.module_user.ui.fragment.footprint

import android.view.View

import app.util.RouteNavigator

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.home.MPlzInfo

internal object RentItemClickListener : BaseRecyclerAdapter.ItemClickListener<MPlzInfo?> {
    override fun onItemClick(view: View?, position: Int, info: MPlzInfo?) {
        info?.also {
            RouteNavigator.openRentingDetails(it.id.toString(), it.seekType, false)
        }
    }
}
