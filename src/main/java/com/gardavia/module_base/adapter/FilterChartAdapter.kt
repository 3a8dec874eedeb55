/*
 * Lists FilterBean options with single selection kept in each bean's isChoosed flag. Chosen rows
 * get the highlight background and base text color, and the others get white with black text. A
 * tap clears all flags, sets the tapped one, rebinds the list and reports the view, position and
 * bean to listener.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import com.gardavia.module_base.bean.FilterBean

class FilterChartAdapter(context: Context) : BaseRecyclerAdapter<FilterBean, FilterChartAdapter.FilterChartViewHolder>(context) {

    var listener: OnFilterSelectedListener? = null

    override fun bindItem(holder: FilterChartViewHolder?, position: Int) {
        val bean = getItem(position)
        holder?.nameView?.text = bean?.name
        // The bean must be non-null, since !! throws otherwise, and its flag alone decides both
        // colors, so recycled rows never keep stale colors.
        if (bean?.isChoosed!!) {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        } else {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        holder?.rootLayout?.setOnClickListener {
            // Clearing first means at most one bean is chosen after any tap, even if several were
            // set beforehand.
            items.forEach { if (it != null) it.isChoosed = false }
            bean.isChoosed = true
            // The full refresh repaints the previously chosen row, whose position is not tracked
            // anywhere.
            notifyDataSetChanged()
            listener?.onFilterSelected(it, position, bean)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterChartViewHolder {
        return FilterChartViewHolder(inflater.inflate(R.layout.rv_item_chart_filter_layout, parent, false))
    }

    class FilterChartViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val rootLayout = itemView.findViewById<LinearLayout>(R.id.ll_item_root)
        val nameView = itemView.findViewById<TextView>(R.id.tv_filter_name)
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(view: View, position: Int, filter: FilterBean)
    }
}
