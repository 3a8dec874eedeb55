/*
 * Binds industry chart entries as rows that show a name, a whole-number percentage and a matching
 * progress bar. Each value is taken as a share of a total set through setIndustryTotal, which the
 * adapter holds apart from the items, so it must be set before rows are bound.
 */
package com.gardavia.module_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.home.IndustryChart

class FormatPercentAdapter(context: Context) :
    BaseRecyclerAdapter<IndustryChart, FormatPercentAdapter.PercentViewHolder>(context) {

    private var total = 0

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: PercentViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.nameView?.text = data?.name
        data?.validValue?.let {
            // Example: validValue 25 with total 200 gives 0.125; times 100 is 12.5, which toInt
            // truncates to 12, so the text reads 12% and the bar is set to 12.
            val percent = (it.toFloat() / total.toFloat())

            holder?.valueView?.text = "${(percent * 100).toInt()}%"
            holder?.progressBar?.progress = (percent * 100).toInt()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PercentViewHolder {
        val view = inflater.inflate(
            LayoutRes2.rv_item_format_percent_layout,
            parent, false
        )
        return PercentViewHolder(view)
    }

    /**
     * Only stores the value; rows already on screen keep their old percentages until they are
     * bound again.
     */
    fun setIndustryTotal(total: Int) {
        this.total = total
    }

    class PercentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(IdRes.tvFormatName)
        val valueView: TextView = itemView.findViewById(IdRes.tvFormatValue)
        val progressBar: ProgressBar = itemView.findViewById(IdRes.pbPercentProgress)
    }
}
