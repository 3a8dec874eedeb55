/*
 * Lists filter labels where tapping chooses at most one. A tap clears the other labels and then
 * selects the tapped CfgData, or deselects it if it was already chosen; it then redraws the rows
 * and reports to the registered OnFilterLabelClickListener. Selection is kept in the items' own
 * isChoose flags, read back through chosenItems and reset by clearSelection.
 */
package com.gardavia.module_home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_home.R

class ShopFilterLabelAdapter(context: Context?) :
    BaseRecyclerAdapter<CfgData,ShopFilterLabelAdapter.ShopLabelViewHolder>(context) {

    /**
     * Returns null when items is null; otherwise returns a fresh list of the chosen items, which
     * is empty if none are chosen.
     */
    val chosenItems: List<CfgData>?
        get() // 获取选中的数据
        {
            if (items != null) {
                val selectedItems: MutableList<CfgData> = ArrayList()
                for (info in items) {
                    if (info?.isChoose!!) {
                        selectedItems.add(info)
                    }
                }

                return selectedItems
            } else {
                return null
            }
        }

    override fun bindItemViewHolder(holder: ShopLabelViewHolder?, position: Int) {
        val cfgData = items[position]
        if (holder != null) {
            holder.nameText.text = cfgData?.name
        }
        // A chosen label uses baseColor text and the others use primaryText. Both branches set a
        // colour, so a recycled holder loses any stale colour.
        if (cfgData!!.isChoose) {
            if (holder != null) {
                holder.nameText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseColor
                    )
                )
            }
        } else {
            if (holder != null) {
                holder.nameText
                    .setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.primaryText
                        )
                    )
            }
        }
        if (holder != null) {
            holder.nameText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Example: with A chosen, tapping C clears A and selects C; tapping C again
                    // leaves nothing chosen.
                    if (cfgData.isChoose) {
                        cfgData.isChoose = false
                    } else {
                        for (iCfgData in items) {
                            iCfgData?.isChoose = false
                        }
                        cfgData.isChoose = !cfgData.isChoose
                    }
                    notifyDataSetChanged()

                    // The listener is called after the redraw request, with the position captured
                    // at bind time and the item, whether that item was just selected or
                    // deselected.
                    if (filterListener != null) {
                        filterListener!!.onLabelClick(v, position, cfgData)
                    }
                }
            })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ShopLabelViewHolder {
        val v: View = mInflater.inflate(R.layout.rv_item_shop_filter_layout, parent, false)
        return ShopLabelViewHolder(v)
    }

    /**
     * Resets every flag and redraws the rows; unlike a tap, it does not notify filterListener.
     */
    fun clearSelection() {
        if (items != null) {
            for (iCfgData in items) {
                if (iCfgData != null) {
                    iCfgData.isChoose = false
                }
            }
            notifyDataSetChanged()
        }
    }

    class ShopLabelViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tvFilterTabName)
    }

    interface OnFilterLabelClickListener {
        fun onLabelClick(view: View, position: Int, cfgData: CfgData?)
    }

    private var filterListener: OnFilterLabelClickListener? = null

    fun setFilterLabelClickListener(onFilterLabelClickListener: OnFilterLabelClickListener) {
        this.filterListener = onFilterLabelClickListener
    }
}
