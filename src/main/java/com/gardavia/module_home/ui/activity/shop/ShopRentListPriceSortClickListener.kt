/*
 * Switches the price filter's list when a sort tab is picked: sort value 1 shows the activity's
 * rentList, and any other value or a null item shows transferFeeList.
 */
package com.gardavia.module_home.ui.activity.shop

import android.view.View

import com.gardavia.module_base.adapter.FilterPriceAdapter
import com.gardavia.module_base.adapter.FilterSortAdapter
import com.gardavia.module_base.bean.FilterBean

internal class ShopRentListPriceSortClickListener(
    private val adapterPrice: FilterPriceAdapter,
    private val activity: ShopRentListActivity
) : FilterSortAdapter.OnItemClickListener2 {
    override fun onItemClick(
        v: View, position: Int, item: FilterBean?
    ) {
        // Recorded even when the matching list is null; in that case the adapter keeps its current
        // items.
        activity.sortBean = item
        if (item != null && item.sort == 1) {
            if (activity.rentList != null)
                adapterPrice.setItems(activity.rentList)
        } else {
            if (activity.transferFeeList != null)
                adapterPrice.setItems(activity.transferFeeList)
        }
    }
}
