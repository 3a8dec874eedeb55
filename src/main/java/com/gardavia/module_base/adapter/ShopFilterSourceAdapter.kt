/*
 * Shows FilterBean options as labels whose backgrounds follow each item's isChoosed flag, and
 * keeps the list to a single choice. A click moves the flag to the tapped item, redraws every row
 * and then tells the listener. The selection is stored only in the items' flags.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardavia.module_base.R
import com.gardavia.module_base.bean.FilterBean

class ShopFilterSourceAdapter(context: Context?) :
    BaseRecyclerAdapter<FilterBean, ShopFilterSourceAdapter.TypeViewHolder>(context) {
    private var clickListener: FilterSourceClickListener? = null

    override fun bindItem(holder: TypeViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.label?.text = data?.name

        // The background is picked from the flag on each bind, so rows match the selection after
        // every refresh.
        if (data?.isChoosed!!) {
            holder?.label?.setBackgroundResource(R.drawable.tv_reason_bg)
        } else {
            holder?.label?.setBackgroundResource(R.drawable.ll_chose_bg)
        }

        // All flags are cleared before this one is set, so at most one item stays chosen and
        // clicking the chosen item again keeps it chosen.
        holder?.label?.setOnClickListener { view ->
            for (item in items) {
                item?.isChoosed = false
            }
            data.isChoosed = true
            // Other rows may have lost their flag, so the whole list is redrawn.
            notifyDataSetChanged()
            if (clickListener != null) {
                clickListener?.onItemClick(view, position, data)
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val view = inflater.inflate(R.layout.rv_item_filter_mall_type_layout, parent, false)
        return TypeViewHolder(view)
    }

    /**
     * Unflags every item and redraws; it does nothing on a null or empty list.
     */
    fun clearSelection() {
        if (items != null && items.size > 0) {
            for (item in items) {
                item?.isChoosed = false
            }
            notifyDataSetChanged()
        }
    }

    fun setClickListener(clickListener: FilterSourceClickListener?) {
        this.clickListener = clickListener
    }

    class TypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var label: TextView = itemView.findViewById(R.id.tv_type_name)
    }

    interface FilterSourceClickListener {
        fun onItemClick(view: View?, position: Int, filter: FilterBean?)
    }
}
