/*
 * Shows a list of CfgData filter options as labels whose backgrounds follow each item's isChoose
 * flag. A click updates the flags according to selectMode, redraws every row and then tells the
 * listener. findChosenItem and getChosenItems read those same flags back, so the selection state
 * is held in the data items themselves rather than in the adapter.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardavia.module_base.R
import com.gardavia.module_base.bean.config.CfgData

class ShopFilterMatingAdapter(context: Context?) :
    BaseRecyclerAdapter<CfgData, ShopFilterMatingAdapter.FilterMatingViewHolder>(context) {
    // 0 = single choice, any other value toggles items independently
    private var selectMode = 0
    private var clickListener: FilterMatingClickListener? = null

    /**
     * Returns the first flagged item in list order, so in multi-select mode any later choices are
     * left out; null when nothing is flagged or there is no list.
     */
    fun findChosenItem(): CfgData? {
        if (items != null) {
            for (item in items) {
                if (item?.isChoose!!) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Collects every flagged item in list order into a new list, which is empty when nothing is
     * flagged or there is no list.
     */
    fun getChosenItems(): List<CfgData?> {
        val chosenItems: MutableList<CfgData> = ArrayList()
        if (items != null) {
            chosenItems.clear()
            for (item in items) {
                if (item?.isChoose!!) {
                    chosenItems.add(item)
                }
            }
        }
        return chosenItems
    }

    override fun bindItem(holder: FilterMatingViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.label?.text = data?.name
        // The background is chosen from the flag on each bind, so after a refresh it matches the
        // current selection.
        if (data?.isChoose!!) {
            holder?.label?.setBackgroundResource(R.drawable.tv_reason_bg)
        } else {
            holder?.label?.setBackgroundResource(R.drawable.ll_chose_bg)
        }
        holder?.label?.setOnClickListener { view: View? ->
            if (selectMode == 0) {
                // Single choice clears every flag and then sets this one, so clicking the item
                // that is already chosen keeps it chosen rather than turning it off.
                for (item in items) {
                    item?.isChoose = false
                }
                data.isChoose = true
            } else {
                // In multi-select mode only this item flips; clicking a chosen item unchooses it.
                data.isChoose = !data.isChoose
            }
            // Every row is redrawn, because in single choice a click also changes the backgrounds
            // of other rows.
            notifyDataSetChanged()
            // The listener runs after the flags change, so it reads the new selection.
            if (clickListener != null) {
                clickListener?.onItemClick(view, position, data)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterMatingViewHolder {
        val view = inflater.inflate(R.layout.rv_item_filter_mall_type_layout, parent, false)
        return FilterMatingViewHolder(view)
    }

    /**
     * Unflags every item and redraws; it does nothing when the list is null or empty.
     */
    fun clearSelection() {
        if (items != null && items.size > 0) {
            for (item in items) {
                item?.isChoose = false
            }
            notifyDataSetChanged()
        }
    }

    fun setClickListener(clickListener: FilterMatingClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * The click handlers read selectMode when they run, so a change applies from the next click.
     */
    fun setSelectMode(selectMode: Int) {
        this.selectMode = selectMode
    }

    class FilterMatingViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tv_type_name)
    }

    interface FilterMatingClickListener {
        fun onItemClick(view: View?, position: Int, filter: CfgData?)
    }
}
