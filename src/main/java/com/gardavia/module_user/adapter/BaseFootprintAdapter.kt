/*
 * Base for the footprint-list adapters: it keeps a flat list of MPlzInfo rows in which each run of
 * visits is preceded by a synthetic date-title row. Both addItems and setItems first update the
 * stored list and then rebuild it through groupByDate, so the list is always stored in grouped
 * form. Subclasses use viewType -1 to tell title rows from normal rows, and can bind title rows
 * with bindDateTitle.
 */
package com.gardavia.module_user.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.common.user.R
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.home.MPlzInfo

/**
 * 我的足迹适配器基类
 */
abstract class BaseFootprintAdapter<T, U>(context: Context?): BaseRecyclerAdapter<MPlzInfo, BaseViewHolder>(context) {

    /**
     * Holder for a date-title row; it only exposes the date text view.
     */
    open class DateTitleViewHolder(itemView: View): BaseViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById(R.id.tv_filter_date)
    }

    override fun addItems(list: MutableList<MPlzInfo>?) {
        if (this.items == null) {
            this.items = ArrayList<MPlzInfo>()
        }
        if (list != null) {
            this.items.addAll(list)
        }
        // The list built here can already contain title rows from an earlier call; groupByDate
        // drops them and rebuilds the titles, so repeated appends do not create duplicate headers.
        this.items = groupByDate()
        notifyDataSetChanged()
    }

    override fun setItems(list: MutableList<MPlzInfo>?) {
        if (this.items == null) {
            this.items = ArrayList<MPlzInfo>()
        }
        this.items.clear()
        if (list != null) {
            this.items.addAll(list)
        }
        this.items = groupByDate()
        notifyDataSetChanged()
    }

    /**
     * Shows the row's visitDate; for title rows, this is the date groupByDate stored in the
     * synthetic item.
     */
    open fun bindDateTitle(position: Int, holder: DateTitleViewHolder) {
        val data = getItem(position)
        data?.run {
            holder.dateView?.text = this.visitDate
        }
    }

    /**
     * 按访问日期分组，每组前插入一条日期标题项（viewType 为 -1）
     */
    private fun groupByDate(): MutableList<MPlzInfo> {
        // Dates are grouped in order of first appearance, and each date's items keep their
        // relative order. For example, item dates A, B, A give [title A, A1, A2, title B, B1].
        // Every date is compared against the whole list, so items with the same date are gathered
        // even if they were far apart.
        val newList = ArrayList<MPlzInfo>()
        if (this.items != null && this.items.size > 0) {
            val dateList = ArrayList<String>()
            this.items.forEach {
                dateList.add(it?.visitDate.toString())
            }
            dateList.distinct().forEach {
                var flag = false
                this.items.forEach { item ->
                    if (item?.visitDate.equals(it)) {
                        // Title rows from a previous grouping share the date but are skipped, so
                        // each date gets only the one new title created below.
                        if (item?.viewType != -1) {
                            // flag makes the title go in just before the first matching item of
                            // this date.
                            if (!flag) {
                                flag = true
                                val data = MPlzInfo()
                                data.viewType = -1
                                data.visitDate = it
                                newList.add(data)
                            }
                            if (item != null) {
                                newList.add(item)
                            }
                        }
                    }
                }
            }
        }
        return newList
    }
}
