/*
 * Lists the user's report records. Each row shows the source adviser, store title, content, client
 * name and phone, area, business type, time and a status label. bindItem reads the MallReport at
 * the position, fills the views and attaches click listeners that forward to ReportActionListener.
 * Source and phone clicks pass the report, while status and detail clicks pass only the position.
 * Views are found once in MyReportsViewHolder when createItemViewHolder inflates the row.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.util.DateUtils2
import app.core.user.LayoutRes
import app.ids.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.MallReport

/**
 * Description: 我的报备
 */
class MyReportsAdapter(context: Context) : BaseRecyclerAdapter<MallReport, MyReportsAdapter.MyReportsViewHolder>(context) {

    /**
     * Optional; while none is set, taps on the four clickable views do nothing.
     */
    var listener: ReportActionListener? = null

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: MyReportsViewHolder?, position: Int) {
        val mallReport = getItem(position)
        mallReport?.let {
            holder?.sourceView?.text = "报备来源：${mallReport.adviserName}"
            holder?.titleView?.text = mallReport.storeTitle

            // Null or empty content is shown as blank text, so a recycled row does not keep the
            // previous report's content.
            if (!TextUtils.isEmpty(mallReport.reportContent)) {
                holder?.contentView?.text = "" + mallReport.reportContent
            } else {
                holder?.contentView?.text = ""
            }

            holder?.clientNameView?.text = "姓名：" + mallReport.clientName
            holder?.clientPhoneView?.text = "电话：" + mallReport.clientTelno
            holder?.areaView?.text = "面积：" + mallReport.reportArea + "㎡"
            holder?.industryView?.text = "业态：" + mallReport.reportBusiness
            holder?.dateView?.text = DateUtils2.formatIsoDateTime(mallReport.reportTime)

            // Maps the numeric status to a label: 2, 3 and 4 each get their own, and any other
            // value shows 已报备. For example, status 3 shows 已带看.
            when (mallReport.status) {
                2 -> {
                    holder?.reportStatusView?.text = "已接待"
                }
                3 -> {
                    holder?.reportStatusView?.text = "已带看"
                }
                4 -> {
                    holder?.reportStatusView?.text = "已成交"
                }
                else -> {
                    holder?.reportStatusView?.text = "已报备"
                }
            }
        }

        // Listeners are reattached on every bind, replacing those of the item the holder showed
        // before. position and mallReport are the values captured at this bind.
        holder?.sourceView?.setOnClickListener {
            listener?.let { l ->
                l.onSourceClick(it, position, mallReport)
            }
        }

        holder?.clientPhoneView?.setOnClickListener {
            listener?.let { l ->
                l.onPhoneClick(it, position, mallReport)
            }
        }

        // Status and detail clicks pass only the position, so the receiver must look up the report
        // itself.
        holder?.reportStatusView?.setOnClickListener {
            listener?.let { l ->
                l.onStatusClick(it, position)
            }
        }

        holder?.detailView?.setOnClickListener {
            listener?.let { l ->
                l.onDetailClick(it, position)
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyReportsViewHolder {
        return MyReportsViewHolder(mInflater.inflate(LayoutRes.rv_item_my_reports_layout, parent, false))
    }

    class MyReportsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val sourceView: TextView = itemView.findViewById(ViewIds.tv_report_source)
        val dateView: TextView = itemView.findViewById(ViewIds.tv_report_date)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_report_title)
        val contentView: TextView = itemView.findViewById(ViewIds.tv_report_content)
        val clientNameView: TextView = itemView.findViewById(ViewIds.tv_client_name)
        val clientPhoneView: TextView = itemView.findViewById(ViewIds.tv_client_phone)
        val areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        val industryView: TextView = itemView.findViewById(ViewIds.tv_industry)
        /**
         * This label is also a click target, handled through onStatusClick.
         */
        val reportStatusView: TextView = itemView.findViewById(ViewIds.tv_already_report)
        val detailView: TextView = itemView.findViewById(ViewIds.tv_detail_report)

    }

    /**
     * report may be null when getItem had no item at the position.
     */
    interface ReportActionListener {
        fun onSourceClick(view: View, position: Int, report: MallReport?)
        fun onStatusClick(view: View, position: Int)
        fun onPhoneClick(view: View, position: Int, report: MallReport?)
        fun onDetailClick(view: View, position: Int)
    }


}
