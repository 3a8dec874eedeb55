/*
 * Lists search suggestions by their key text. It uses the same row layout and name view id as
 * AddressSearchAdapter but has its own holder type.
 */
package com.gardavia.module_base.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes2
import com.baidu.mapapi.search.sug.SuggestionResult

/**
 * Passes a null context to the base adapter, which takes its inflater from the parent view.
 */
class AddressSuggestionAdapter : BaseRecyclerAdapter<SuggestionResult.SuggestionInfo, AddressSuggestionAdapter.AddressSearchViewHolder>(null) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AddressSearchViewHolder {
        val view = mInflater.inflate(LayoutRes2.rv_item_address_search_layout,parent,false)
        return AddressSearchViewHolder(view)
    }

    /**
     * Only the suggestion's key is shown, and a null item sets the text to null.
     */
    override fun bindItem(holder: AddressSearchViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.nameView?.text = data?.key
    }

    /**
     * Holds the row's name view, found once when the holder is created.
     */
    class AddressSearchViewHolder(itemView: View): BaseViewHolder(itemView){
        var nameView: TextView
        init {
            nameView = itemView.findViewById(IdRes.tv_ad_name)
        }
    }
}
