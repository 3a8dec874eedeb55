/*
 * Shows report reasons as multi-select chips. Each CfgData's isChoose flag holds its selection
 * state; tapping a row flips the flag, and getSelectedItems reads the flags back. Because the
 * state lives on the data objects rather than on the views, it survives view recycling.
 */
package com.gardavia.module_home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_home.R

class ReportReasonAdapter(context: Context?) :
    BaseRecyclerAdapter<CfgData, ReportReasonAdapter.ReasonViewHolder>(context) {

    /**
     * Returns a new list of the items whose isChoose is true, in list order. The list is empty
     * when items is null.
     */
    fun getSelectedItems(): List<CfgData> {
        val selectedReportList: MutableList<CfgData> = ArrayList()
        if (items != null) {
            selectedReportList.clear()
            for (info in items) {
                if (info?.isChoose!!) {
                    selectedReportList.add(info)
                }
            }
        }

        return selectedReportList
    }

    override fun bindItemViewHolder(holder: ReasonViewHolder?, position: Int) {
        val cfgData = getItem(position)
        if (holder != null) {
            holder.reasonText.text = cfgData?.name
        }
        // Chosen rows get tv_reason_bg and the others get ll_chose_bg. Both cases are set on every
        // bind because holders are reused.
        if (cfgData!!.isChoose) {
            if (holder != null) {
                holder.reasonText.setBackgroundResource(R.drawable.tv_reason_bg)
            }
        } else {
            if (holder != null) {
                holder.reasonText.setBackgroundResource(R.drawable.ll_chose_bg)
            }
        }
        if (holder != null) {
            // The listener is replaced on each bind, so it always flips the item currently bound.
            // notifyDataSetChanged then rebinds all rows so their backgrounds match the new flags.
            holder.reasonText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    cfgData.isChoose = !cfgData.isChoose
                    notifyDataSetChanged()
                }
            })
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val v: View = mInflater.inflate(R.layout.rv_item_report_reason_layout, parent, false)
        return ReasonViewHolder(v)
    }

    class ReasonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val reasonText: TextView

        init {
            reasonText = itemView.findViewById(R.id.tv_reason)
        }
    }

}
