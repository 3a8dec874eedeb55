/*
 * Binds each RentSeekInfo into a list row that offers reset and delete actions, and passes those
 * clicks and checkbox changes to a caller-supplied RecycleActionListener. createItemViewHolder
 * inflates the row, RentViewHolder finds its views once, and onBindItemViewHolder fills them from
 * getItem(position). The editMode and listener fields are read at bind time and at click time, so
 * setEditMode and setListener affect only rows bound or clicked afterwards. As in the management
 * list, seekType 1 shows the transfer fee and operation types, and any other seekType shows a
 * workstation count.
 */
package com.gardavia.module_user.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.util.AppUtils
import app.util.SpanUtils
import app.core.ids.LayoutIds
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.RentSeekInfo

class RentRecycleAdapter(context: Context) :
    BaseRecyclerAdapter<RentSeekInfo, RentRecycleAdapter.RentViewHolder>(context) {

    /**
     * When true, bound rows show the selection checkbox. The update time stays visible in both
     * modes.
     */
    private var editMode = false

    /**
     * Receives checkbox, reset and delete clicks. While it is null, those clicks are ignored.
     */
    private var listener: RecycleActionListener? = null


    /**
     * All writes go through holder?, so a null holder does nothing. Texts and visibilities are set
     * on every bind because a recycled row keeps the previous item's values.
     */
    override fun onBindItemViewHolder(holder: RentViewHolder?, position: Int) {
        val info = getItem(position)
        // A null item leaves the row's old content in place, but the listeners below are still
        // attached with a null info.
        info?.let { item ->

            holder?.titleView?.text = item.title

            val createdTime = item.createdTime
            // Each labelled line passes the full text, its label prefix and the #333333 colour to
            // SpanUtils.highlightText.
            holder?.updateTimeView?.text = SpanUtils.highlightText(
                "更新时间：$createdTime",
                "更新时间：",
                Color.parseColor("#333333")
            )

            val rentMoney = AppUtils.formatMoneyWithUnit(item.rentMonth)
            holder?.budgeView?.text = SpanUtils.highlightText(
                "租金预算：$rentMoney",
                "租金预算：",
                Color.parseColor("#333333")
            )

            // Area is appended as it stands, with no number formatting or unit.
            holder?.areaView?.text = SpanUtils.highlightText("需求面积：" + item.area, "需求面积：", Color.parseColor("#333333"))

            val builder = StringBuilder()
            val countyModelList = item.countyModelList
            // Cleared before the join, so a null or empty county list leaves no stale text.
            holder?.countyFirstView?.text = ""
            countyModelList?.let {
                if (it.size > 0) {
                    it.forEach { countyModel ->
                        val countyName = countyModel.countyName
                        builder.append(countyName)
                        builder.append(",")
                    }
                    // Drops the separator after the last county: counties X and Y build "X,Y,"
                    // which becomes "X,Y".
                    if (builder.lastIndexOf(",") != -1) {
                        builder.deleteCharAt(builder.lastIndexOf(","))
                    }
                    holder?.countyFirstView?.text = builder.toString()
                }
            }
            // seekType 1 fills the transfer fee and operation types. Any other value hides the
            // operation line and writes the workstation count into transferView.
            if (item.seekType == 1) {

                //转让费：0：不接受，1：接受，其他：面议
                when (item.isTransferFee) {
                    0 -> {
                        holder?.transferView?.text = SpanUtils.highlightText("转让费：不接受", "转让费：", Color.parseColor("#333333"))
                    }
                    1 -> {
                        holder?.transferView?.text = SpanUtils.highlightText("转让费：接受", "转让费：", Color.parseColor("#333333"))
                    }
                    else -> {
                        holder?.transferView?.text = SpanUtils.highlightText("转让费：面议", "转让费：", Color.parseColor("#333333"))
                    }
                }


                holder?.industryView?.visibility = View.VISIBLE
                // Cleared first, so an empty or null operation list shows nothing from a recycled
                // row.
                holder?.industryView?.text = ""
                item.suitableSperationList?.let {
                    if (it.isNotEmpty()) {
                        // A new builder that shadows the county builder above, so the operation
                        // types start from empty text.
                        val builder = StringBuilder()
                        it.forEach { sperationModel ->
                            val suitableOperation = sperationModel?.suitableOperation
                            builder.append(suitableOperation)
                            builder.append(",")
                        }
                        if (builder.lastIndexOf(",") != -1) {
                            builder.deleteCharAt(builder.lastIndexOf(","))
                        }
                        val sperationText = builder.toString()
                        holder?.industryView?.text = SpanUtils.highlightText(
                            "经营业态：$sperationText",
                            "经营业态：",
                            Color.parseColor("#333333")
                        )
                    }
                }

            } else {
                holder?.industryView?.visibility = View.GONE
                holder?.transferView?.text = SpanUtils.highlightText("所需工位数：" + item.workNumber + "个", "所需工位数：", Color.parseColor("#333333"))
            }

            // Only the checkbox's visibility depends on edit mode here; the update time is left
            // visible in both modes.
            if (this.editMode) {
                holder?.checkBox?.visibility = View.VISIBLE
            } else {
                holder?.checkBox?.visibility = View.GONE
            }

            // The checkbox mirrors item.isChoosed. Clicks are not written back to the item, so the
            // listener must update isChoosed, or a rebind undoes the click.
            holder?.checkBox?.isChecked = item.isChoosed

        }

        // Listeners are replaced on every bind and capture this bind's position and info. A click
        // passes on the checkbox's new checked state.
        holder?.checkBox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) {
                    listener?.onCheckChanged(v, position, (v as CheckBox).isChecked)
                }
            }
        })

        holder?.resetView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onResetClick(v, position, info)
                }
            }
        })

        holder?.deleteView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onDeleteClick(v, position, info)
                }
            }
        })

    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RentViewHolder {
        return RentViewHolder(inflater.inflate(LayoutIds.rv_item_rent_recycle_layout, parent, false))
    }

    fun setEditMode(value: Boolean) {
        this.editMode = value
    }

    fun setListener(value: RecycleActionListener?) {
        this.listener = value
    }

    fun setConfigList(list: List<CfgData?>?) {
    }


    /**
     * Each id must exist in rv_item_rent_recycle_layout, since the non-null cast throws when
     * findViewById returns null.
     */
    class RentViewHolder(itemView: View) : BaseViewHolder(itemView) {

        //标题
        val titleView: TextView? = itemView.findViewById(ViewIds.tv_title) as TextView

        //选择框
        val checkBox: CheckBox? = itemView.findViewById(ViewIds.ck_check) as CheckBox

        val updateTimeView: TextView? = itemView.findViewById(ViewIds.tv_update_time) as TextView

        val budgeView: TextView? = itemView.findViewById(ViewIds.tv_budge) as TextView

        val areaView: TextView? = itemView.findViewById(ViewIds.tv_area) as TextView

        //经营业态
        val industryView: TextView? = itemView.findViewById(ViewIds.tv_industry) as TextView
        /**
         * Shows the transfer-fee text, or the workstation count when seekType is not 1.
         */
        val transferView: TextView? = itemView.findViewById(ViewIds.tv_transfer) as TextView

        val countyFirstView: TextView? = itemView.findViewById(ViewIds.tv_county_first) as TextView

        val resetView: TextView? = itemView.findViewById(ViewIds.tv_reset) as TextView
        val deleteView: TextView? = itemView.findViewById(ViewIds.tv_delete) as TextView

    }

    /**
     * Each callback receives the clicked view and the position captured at bind time. The reset
     * and delete callbacks also get the bound RentSeekInfo, which may be null.
     */
    interface RecycleActionListener {
        /**
         * 选框选中变化
         *
         */
        fun onCheckChanged(view: View, position: Int, isChecked: Boolean)

        fun onResetClick(view: View?, position: Int, info: RentSeekInfo?)

        fun onDeleteClick(view: View?, position: Int, info: RentSeekInfo?)

    }

}
