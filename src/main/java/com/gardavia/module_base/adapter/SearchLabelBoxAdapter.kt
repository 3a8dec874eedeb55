/*
 * Shows each SearchHistory entry's name as a text label in a list row; the base adapter supplies
 * the items and inflater, and this subclass only builds the row view and fills in the text.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardavia.module_base.R
import com.gardavia.module_base.bean.home.SearchHistory

class SearchLabelBoxAdapter(context: Context?) :
    BaseRecyclerAdapter<SearchHistory, SearchLabelBoxAdapter.SearchLabelViewHolder>(context) {
    override fun bindItem(holder: SearchLabelViewHolder?, position: Int) {
        val data = getItem(position)
        // A null entry or name passes null to setText, which leaves the label empty.
        holder?.label?.text = data?.name
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SearchLabelViewHolder {
        val searchLabel = inflater.inflate(R.layout.rv_item_search_box_layout, parent, false)
        return SearchLabelViewHolder(searchLabel)
    }

    class SearchLabelViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tvLabel)
    }

}
