/*
 * Binds each RentSeekInfo into a row of a management list and passes row clicks out to a
 * caller-supplied ManageActionListener. BaseRecyclerAdapter calls createItemViewHolder to inflate
 * the row, RentViewHolder looks up the row's views once, and onBindItemViewHolder fills them from
 * getItem(position). The editMode and listener fields are shared state that is read at bind time
 * and at click time. So setEditMode and setListener only affect rows bound or clicked afterwards.
 * Rows with seekType 1 show a transfer fee and operation types; other rows reuse the transfer line
 * for a workstation count.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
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

class RentManageAdapter(context: Context) :
    BaseRecyclerAdapter<RentSeekInfo, RentManageAdapter.RentViewHolder>(context) {

    /**
     * When true, bound rows show the selection checkbox in place of the update time. Changing it
     * does not rebind rows already on screen.
     */
    private var editMode = false

    /**
     * Receives checkbox, operation and promotion clicks. While it is null, those clicks do
     * nothing.
     */
    private var listener: ManageActionListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RentViewHolder?, position: Int) {
        val info = getItem(position)
        // When getItem returns null the row keeps its earlier content, but the click listeners
        // below are still attached, with a null info.
        info?.let { item ->

            holder?.titleView?.text = item.title

            val createdTime = item.createdTime
            // Each labelled line passes the full text, its label prefix and the #333333 colour to
            // SpanUtils.highlightText. The same pattern repeats for the budget, area, transfer,
            // workstation and operation lines.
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

            // Area goes through AppUtils.formatIntegerString before the square-metre unit is
            // appended.
            holder?.areaView?.text = SpanUtils.highlightText("需求面积：" + AppUtils.formatIntegerString(item.area) + "㎡", "需求面积：", Color.parseColor("#333333"))

            val auditStatus = item.auditStatus
            // AppUtils.setAuditStatus gets the context and the state view and fills the view from
            // auditStatus.
            AppUtils.setAuditStatus(context, auditStatus, holder?.stateView)

            // seekType 1 selects the transfer-fee and operation-type layout. Any other value hides
            // the operation line and reuses transferView for the workstation count, so both
            // branches must write transferView.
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
                // Cleared first so that a null or empty list leaves no text from a previously
                // bound item.
                holder?.industryView?.text = ""
                item.suitableSperationList?.let {
                    if (it.isNotEmpty()) {
                        val builder = StringBuilder()
                        it.forEach { sperationModel ->
                            val suitableOperation = sperationModel?.suitableOperation
                            builder.append(suitableOperation)
                            builder.append(",")
                        }
                        // Removes the separator appended after the last entry: entries A and B
                        // build "A,B," which becomes "A,B".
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


            // Cleared before the join for the same recycling reason. County names are joined with
            // commas the same way as the operation types.
            holder?.countyFirstView?.text = ""
            val countyModelList = item.countyModelList
            countyModelList?.let {
                if (it.isNotEmpty()) {
                    val builder = StringBuilder()
                    it.forEach { countyModel ->
                        val countyName = countyModel.countyName
                        builder.append(countyName)
                        builder.append(",")
                    }
                    if (builder.lastIndexOf(",") != -1) {
                        builder.deleteCharAt(builder.lastIndexOf(","))
                    }
                    holder?.countyFirstView?.text = builder.toString()
                }
            }

            // Show and click counts are displayed as plain numbers. The consumption count goes
            // through AppUtils.formatNumberOrZero instead.
            holder?.showNumView?.text = item.countShow.toString() + ""
            holder?.clickNumView?.text = item.countClick.toString() + ""

            //消耗次数
            holder?.consumeNumView?.text = "" + AppUtils.formatNumberOrZero(item.countConsume)

            // In edit mode the checkbox takes the update time's place; outside edit mode the
            // checkbox is hidden and the time is shown.
            if (this.editMode) {
                holder?.checkBox?.visibility = View.VISIBLE
                holder?.updateTimeView?.visibility = View.GONE
            } else {
                holder?.checkBox?.visibility = View.GONE
                holder?.updateTimeView?.visibility = View.VISIBLE
            }

            // The checkbox mirrors item.isChoosed. The click handler below does not write back to
            // the item, so the listener must update isChoosed, or a rebind restores the old state.
            holder?.checkBox?.isChecked = item.isChoosed

        }

        // Listeners are replaced on every bind and capture this bind's position and info. A click
        // reports the checkbox's new checked state.
        holder?.checkBox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) {
                    listener?.onCheckChanged(v, position, (v as CheckBox).isChecked)
                }
            }
        })

        holder?.operaView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onOperaClick(v, position, info)
                }
            }
        })

        holder?.promotionView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener?.onPromotionClick(v, position, info)
                }
            }
        })

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RentViewHolder {
        return RentViewHolder(inflater.inflate(LayoutIds.rv_item_rent_manage_layout, parent, false))
    }

    fun setEditMode(value: Boolean) {
        this.editMode = value
    }

    fun setListener(value: ManageActionListener?) {
        this.listener = value
    }

    fun setConfigList(list: List<CfgData?>?) {
    }


    /**
     * Looks up every row view once, at creation. Each id must exist in the inflated layout, since
     * the non-null cast throws when findViewById returns null.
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

        val showNumView: TextView? = itemView.findViewById(ViewIds.tv_show_num) as TextView
        val clickNumView: TextView? = itemView.findViewById(ViewIds.tv_click_num) as TextView
        val consumeNumView: TextView? = itemView.findViewById(ViewIds.tv_consume_num) as TextView
        val stateView: TextView? = itemView.findViewById(ViewIds.tv_state) as TextView
        val operaView: TextView? = itemView.findViewById(ViewIds.tv_opera) as TextView
        val promotionView: TextView? = itemView.findViewById(ViewIds.tv_promotion) as TextView

    }

    /**
     * Implemented by the screen that owns the list. Each callback gets the clicked view and the
     * position captured at bind time. The two click callbacks also get the bound RentSeekInfo,
     * which may be null.
     */
    interface ManageActionListener {
        /**
         * 选框选中变化
         *
         */
        fun onCheckChanged(view: View, position: Int, isChecked: Boolean)

        fun onOperaClick(view: View?, position: Int, info: RentSeekInfo?)

        /**
         * 推广点击
         *
         */
        fun onPromotionClick(view: View?, position: Int, info: RentSeekInfo?)
    }


}
