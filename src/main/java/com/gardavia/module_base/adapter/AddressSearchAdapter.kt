/*
 * Lists place search results by name, one row per PoiInfo. Each row is inflated from the shared
 * address search layout, and only the place name is set.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes2
import com.baidu.mapapi.search.core.PoiInfo

class AddressSearchAdapter(context:Context):BaseRecyclerAdapter<PoiInfo,AddressSearchAdapter.AddressSearchViewHolder>(context) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AddressSearchViewHolder {
        val view = mInflater.inflate(LayoutRes2.rv_item_address_search_layout,parent,false)
        return AddressSearchViewHolder(view)
    }

    override fun bindItem(holder: AddressSearchViewHolder?, position: Int) {
        // A null item sets the row's text to null, which the TextView shows as empty.
        val data = getItem(position)
        holder?.nameView?.text = data?.name
    }

    /**
     * The name view is looked up once when the holder is created, so later binds reuse it.
     */
    class AddressSearchViewHolder(itemView:View): BaseViewHolder(itemView){
        var nameView:TextView
        init {
            nameView = itemView.findViewById(IdRes.tv_ad_name)
        }
    }
}
