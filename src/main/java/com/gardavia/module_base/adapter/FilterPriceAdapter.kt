/*
 * Shows CfgData entries as a single-choice list built from rv_item_mall_filter_layout rows.
 * bindItem writes the name, colours the whole row by the item's isChoose flag and sets a click
 * handler. That handler clears every flag, marks the tapped item, redraws and then calls the
 * listener set through setClickListener. getSelectedItem reads the same flags back, so the
 * selection lives only in the items themselves.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.config.CfgData

class FilterPriceAdapter constructor(context: Context) :
    BaseRecyclerAdapter<CfgData, FilterPriceAdapter.FilterViewHolder>(context) {

    private var clickListener: OnItemClickListener2? = null

    class FilterViewHolder : BaseViewHolder {
        private val nameView: TextView

        constructor(itemView: View) : super(itemView) {
            nameView = itemView.findViewById(IdRes.tv_filter_name)
        }

        fun getNameView(): TextView {
            return nameView
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = inflater.inflate(LayoutRes2.rv_item_mall_filter_layout, parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Walks the list in order and returns the first item whose isChoose is true. It returns null
     * when items is null, empty or has nothing chosen. A null item or a null flag throws through
     * !!.
     */
    fun getSelectedItem(): CfgData? {
        items?.let { list ->
            for (item in list) {
                if (item?.isChoose!!) {
                    return item
                }
            }
        }
        return null
    }

    override fun bindItem(holder: FilterViewHolder?, position: Int) {
        val item = getItem(position)
        holder?.getNameView()?.text = item?.name
        // The colours go on itemView directly, since this holder keeps no root layout. Both
        // branches set both colours so a recycled row does not keep a stale highlight.
        if (item!!.isChoose!!) {
            holder?.itemView?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.gaybd
                )
            )
            holder?.getNameView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.baseColor
                )
            )
        } else {
            holder?.itemView?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.white
                )
            )
            holder?.getNameView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.black
                )
            )
        }
        // All flags are cleared before the tapped item is set, so after a tap exactly one item is
        // chosen. The listener runs after notifyDataSetChanged and so sees the new selection.
        holder?.itemView?.setOnClickListener { view ->
            for (m in items) {
                m?.isChoose = false
            }
            item.isChoose = true
            notifyDataSetChanged()
            clickListener?.let {
                it.onItemClick(view, position, item)
            }
        }

    }

    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, data: CfgData?)
    }

    /**
     * Null is accepted and simply turns click notifications off.
     */
    fun setClickListener(listener: OnItemClickListener2?) {
        this.clickListener = listener
    }

}
