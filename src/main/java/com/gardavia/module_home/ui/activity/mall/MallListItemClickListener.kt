/*
 * Opens investment details for a tapped mall list item, passing the item's id as text and false. A
 * null item or id is sent as the text "null".
 */
package com.gardavia.module_home.ui.activity.mall

import android.view.View
import app.util.RouteNavigator
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.bean.home.MPlzListInfo

object MallListItemClickListener : BaseRecyclerAdapter.ItemClickListener<MPlzListInfo> {
    override fun onItemClick(view: View?, position: Int, data: MPlzListInfo?) {
        RouteNavigator.openInvestmentDetails(data?.id.toString(), false)
    }
}
