/*
 * Binds plain strings into promotion rows and shows the time block only on the first row.
 */
package com.gardavia.module_release.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder

/**
 * The constructor is protected and hands null instead of a context to the base adapter, so it
 * cannot be called from ordinary outside code.
 */
class PromotionLabelAdapter protected constructor() :
    BaseRecyclerAdapter<String, PromotionLabelAdapter.PromotionViewHolder>(null) {

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder?.labelView?.text = getItem(position)

        // Only position 0 shows the time layout. Other rows use GONE, so the hidden block takes no
        // space. The else branch also resets a recycled row that was bound at position 0 before.
        if (position == 0) {
            holder?.timeLayout?.visibility = View.VISIBLE
        } else {
            holder?.timeLayout?.visibility = View.GONE
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val view = mInflater.inflate(LayoutIds.rv_item_promotion_layout, parent, false)
        return PromotionViewHolder(view)
    }

    class PromotionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var labelView: TextView = itemView.findViewById(ViewIds.tv_promotion_name)
        val timeLayout: LinearLayout = itemView.findViewById(ViewIds.llShowTime)

    }
}
