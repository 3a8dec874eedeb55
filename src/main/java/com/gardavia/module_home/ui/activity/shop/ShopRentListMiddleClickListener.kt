/*
 * Handles a click in the area filter's middle column, branching on the first-column choice the
 * activity stored. A Nearby pick, or a Region pick with id -1, is final: it sets the area header,
 * resets paging to page 1, reloads the shop list and closes the popup. Other Subway and Region
 * picks show the third column with the clicked item's sub-list and leave the final choice to that
 * column.
 */
package com.gardavia.module_home.ui.activity.shop

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gardavia.module_base.adapter.FilterMiddleAdapter
import com.gardavia.module_base.adapter.FilterSubwayAdapter
import com.gardavia.module_base.bean.home.FilterModel
import com.gardavia.module_home.R

internal class ShopRentListMiddleClickListener(
    private val recyclerView: RecyclerView?,
    private val subwayAdapter: FilterSubwayAdapter,
    private val activity: ShopRentListActivity
) : FilterMiddleAdapter.OnItemClickListener2 {

    override fun onItemClick(
        v: View, position: Int, item: FilterModel?
    ) {
        // Stored before branching, so it is kept even on paths that do not reload.
        activity.selectedAreaModel = item
        when (activity.selectedFilterBean?.sortString) {
            "Nearby" -> {
                // An item with id 0 or named 不限 resets the header to its default label. A null
                // item falls to the else branch and sets null text.
                if ((item != null && item.id.toInt() == 0) || item?.name == "不限") {
                    (activity.findCachedViewById(R.id.shoprental_area_tv) as TextView).text = "区域"
                } else {
                    (activity.findCachedViewById(R.id.shoprental_area_tv) as TextView).text = item?.name
                }
                (activity.findCachedViewById(R.id.shoprental_area_tv) as TextView)
                    .setTextColor(ContextCompat.getColor(activity.thisContext, R.color.tablecolore))
                (activity.findCachedViewById(R.id.shoprental_area_img) as ImageView)
                    .setImageResource(R.drawable.ic_drop_down)
                // Paging is reset before the reload so the new filter starts from page 1.
                activity.pageIndex = 1
                activity.loadShopListPage(0)
                activity.closeFilterPopup()
            }
            //地铁
            "Subway" -> {
                recyclerView?.visibility = View.VISIBLE
                subwayAdapter.setItems(item?.list)
            }
            //区域
            "Region" -> {
                // Unlike Nearby, this reset branch does not recolor the header or change its icon.
                if (item != null && item.id.toInt() == -1) {
                    (activity.findCachedViewById(R.id.shoprental_area_tv) as TextView).text = "区域"
                    // Clears the third-column pick so the reload does not keep a stale
                    // sub-selection.
                    activity.selectedSubwayModel = null //清除下级点击
                    activity.closeFilterPopup()
                    activity.pageIndex = 1
                    activity.loadShopListPage(0)
                } else {
                    recyclerView?.visibility = View.VISIBLE
                    subwayAdapter.setItems(item?.list)
                }
            }
        }
    }
}
