/*
 * Handles a pick in the area filter's first column. It records the chosen FilterBean on the
 * activity and fills the middle column from the activity's cached model lists. For Subway and
 * Region it also primes the third column. ShopRentListMiddleClickListener later branches on
 * selectedFilterBean, so this record must be set before any middle-column click.
 */
package com.gardavia.module_home.ui.activity.shop

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardavia.module_base.adapter.FilterMiddleAdapter
import com.gardavia.module_base.adapter.FilterSortAdapter
import com.gardavia.module_base.adapter.FilterSubwayAdapter
import com.gardavia.module_base.bean.FilterBean

internal class ShopRentListAreaSortClickListener(
    private val recyclerView: RecyclerView?,
    private val middleAdapter: FilterMiddleAdapter,
    private val subwayAdapter: FilterSubwayAdapter,
    private val activity: ShopRentListActivity
) : FilterSortAdapter.OnItemClickListener2 {
    override fun onItemClick(
        v: View, position: Int, item: FilterBean?
    ) {
        // Hides the third column on every pick; it shows again only when a Subway or Region middle
        // item is clicked.
        recyclerView?.visibility = View.GONE
        activity.selectedFilterBean = item
        // A null item or an unmatched sortString changes nothing beyond the hide and the record
        // above.
        when (item?.sortString) {
            "Nearby" -> {
                recyclerView?.visibility = View.GONE
                middleAdapter.setItems(activity.nearbyModels)
            }
            "Subway" -> if (activity.subwayModels != null && activity.subwayModels?.size!! > 0) {
                middleAdapter.setItems(activity.subwayModels)
                subwayAdapter.setItems(if (activity.subwayModels != null) activity.subwayModels!![0]?.list else null)
            }
            "Region" -> if (activity.regionModels != null && activity.regionModels?.size!! > 0) {
                middleAdapter.setItems(activity.regionModels)
                subwayAdapter.setItems(if (activity.regionModels != null) activity.regionModels?.get(0)?.list else null)
            }
        }
    }
}
