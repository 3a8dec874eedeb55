/*
 * Shows a footprint list of MPlzInfo items as two kinds of rows: date section headers and rent
 * listing cards. getItemViewType marks an item as a header when its viewType is -1 and as a card
 * otherwise. createItemViewHolder inflates the matching layout for that type. bindItem then routes
 * header holders to the base adapter's bindDateTitle and card holders to bindRentItem, which fills
 * the card and switches its middle row by seekType.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import app.ids.DrawableIds
import app.kit.user.LayoutIds
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo

class FootprintRentAdapter(context: Context?) : BaseFootprintAdapter<MPlzInfo, BaseViewHolder>(context) {

    /**
     * Fills one rent card from the item at position. The background is set even when the item is
     * null, but the text fields are only written for a non-null item.
     */
    private fun bindRentItem(position: Int, holder: FootprintViewHolder?) {
        val info = getItem(position)
        holder?.rootLayout?.setBackgroundResource(DrawableIds.ll_home_rent_bg)
        if (info != null) {
            holder?.titleView?.text = info.title
            holder?.timeView?.text = "发布时间：" + info.createdTime
            // Price and area go through AppUtils formatters, and the area gets a square-metre
            // suffix.
            holder?.priceView?.text = AppUtils.formatMoneyWithUnit(info.rentMonth)
            holder?.acreageView?.text = AppUtils.formatIntegerString(info.area) + "㎡"

            // A seekType of 1 puts the joined suitables values in the industry row. Any other
            // value reuses the same row for workNumber with a count suffix, so the row's label
            // text is rewritten on each bind.
            if (info.seekType == 1) {
                holder?.industryTitleView?.text = "所需业态："
                holder?.transferTitleView?.text = "转让费："
                AppUtils.setTransferFeeShortText(info.isTransferFee, holder?.transferView)
                // Both branches set the industry row visible, so a recycled holder shows it
                // whatever state it had before.
                holder?.industryLayout?.visibility = View.VISIBLE
                val list = info.suitables
                // A null or empty list leaves industryView empty.
                holder?.industryView?.text = ""
                if (list != null && list.size > 0) {
                    val sb = StringBuilder()
                    for (labelValue in list) {
                        sb.append(labelValue.value).append(",")
                    }
                    // Each value is followed by a comma, so the last comma is always the trailing
                    // one. For example, values A and B build "A,B," and deleting the last comma
                    // gives "A,B".
                    if (sb.lastIndexOf(",") != -1) {
                        sb.deleteCharAt(sb.lastIndexOf(","))
                    }
                    holder?.industryView?.text = sb.toString()
                }
            } else {
                holder?.industryLayout?.visibility = View.VISIBLE
                holder?.industryTitleView?.text = "所需工位数："
                holder?.industryView?.text = info.workNumber + "个"

                holder?.transferTitleView?.text = "转让费："
                val transferFee = info.isTransferFee
                AppUtils.setTransferFeeShortText(transferFee, holder?.transferView)
            }
            // Counties are joined the same way whatever the seekType, and they fill the area row
            // on every card.
            val list = info.countys
            // A null or empty county list leaves areaView empty.
            holder?.areaView?.text = ""
            if (list != null && list.size > 0) {
                val sb = StringBuilder()
                for (labelValue in list) {
                    sb.append(labelValue.value).append(",")
                }
                if (sb.lastIndexOf(",") != -1) {
                    sb.deleteCharAt(sb.lastIndexOf(","))
                }
                holder?.areaView?.text = sb.toString()
            }
        }
    }

    fun setConfigs(configs: List<CfgData?>?) {}

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder?, position: Int) {
        // The holder's class, fixed when createItemViewHolder built it, decides which binder runs.
        if (holder is FootprintViewHolder) {
            bindRentItem(position, holder)
        } else if (holder is BaseFootprintAdapter.DateTitleViewHolder) {
            bindDateTitle(position, holder)
        } else {
            bindRentItem(position, holder as FootprintViewHolder)
        }
    }

    /**
     * Type -1 inflates the date title layout. Type 0 and any other value inflate the rent card
     * layout, so every type returned by getItemViewType has a holder.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                FootprintViewHolder(mInflater.inflate(LayoutIds.rv_item_footprint_rent_layout, parent, false))
            }
            -1 -> {
                BaseFootprintAdapter.DateTitleViewHolder(mInflater.inflate(LayoutIds.rv_item_date_title_layout, parent, false))
            }
            else -> {
                FootprintViewHolder(mInflater.inflate(LayoutIds.rv_item_footprint_rent_layout, parent, false))
            }
        }
    }

    /**
     * Only items whose viewType is -1 report -1. When items is null, every position reports 0. The
     * returned values must stay in step with the cases in createItemViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0
        val list = items
        if (list != null) {
            val info = list[position]!!
            if (info.viewType == -1) {
                type = -1
            }
        }
        return type
    }

    /**
     * Looks up every card view once at creation, so binding only sets text, backgrounds and
     * visibility.
     */
    class FootprintViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById(ViewIds.ll_rentItemRoot)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val timeView: TextView = itemView.findViewById(ViewIds.tv_time)
        val priceView: TextView = itemView.findViewById(ViewIds.tv_price)
        val acreageView: TextView = itemView.findViewById(ViewIds.tv_acreage)
        val industryTitleView: TextView = itemView.findViewById(ViewIds.tv_industry_title)
        val industryLayout: LinearLayout = itemView.findViewById(ViewIds.ll_industry)
        val industryView: TextView = itemView.findViewById(ViewIds.tv_industry)
        val transferTitleView: TextView = itemView.findViewById(ViewIds.tv_transfer_title)
        val transferView: TextView = itemView.findViewById(ViewIds.transfer)
        val areaView: TextView = itemView.findViewById(ViewIds.tv_area)
    }

}
