/*
 * Binds rental listing rows for a BaseQuickAdapter: each MPlzListInfo fills the title, publish
 * time, monthly rent, area, suitables, counties and a tag label of one adapter_list_rent row.
 * convert runs on every bind. A value passed to setDisplayType decides which AppUtils helper draws
 * the tag, and it only affects rows bound after the call. seekType picks between the transfer-fee
 * layout and the workstation-count layout.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import app.util.AppUtils
import com.gardavia.module_home.R
import java.text.DecimalFormat

class RentListAdapter(list: MutableList<MPlzListInfo?>?) : BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(
    R.layout.adapter_list_rent, list
) {
    /**
     * The "###" pattern keeps no decimals, so an area of "85.6" prints as "86㎡".
     */
    private val areaFormat = DecimalFormat("###")
    private var displayType = 0

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        // This runs before the null check, so a null item still gets the shadow background.
        holder.setBackgroundResource(
            R.id.ll_rentItemRoot,
            R.drawable.dialog_shadow
        )
        if (item == null) {
            return
        }
        holder.setText(R.id.tv_title, "" + item.title)
        holder.setText(R.id.time, "发布时间：" + item.createdTime)
        holder.setText(R.id.tv_price, AppUtils.formatMoneyWanYuan(item.rentMonth))
        if (!TextUtils.isEmpty(item.area)) {
            holder.setText(R.id.tv_acreage, areaFormat.format(item.area?.toDouble()) + "㎡")
        }
        val suitables = item.suitables
        if (suitables != null && suitables.size > 0) {
            val content = StringBuilder()
            // With two or more suitables only the first two are joined; a single one is shown on
            // its own without a comma.
            if (suitables.size >= 2) {
                // With two or more suitables, only the first two are shown, e.g. [A, B, C] gives
                // "A,B".
                for (`val` in suitables.subList(0, 2)) {
                    content.append(`val`!!.value).append(",")
                }
                // Removes the trailing comma left by the loop, so "A,B," becomes "A,B".
                if (content.lastIndexOf(",") != -1) {
                    content.deleteCharAt(content.lastIndexOf(","))
                }
                holder.setText(R.id.tv_industry, content.toString())
            } else {
                holder.setText(R.id.tv_industry, "${suitables[0]!!.value}")
            }
        }
        // seekType 1 shows the transfer fee and keeps the industry row visible. Any other value
        // shows "<workNumber>个" as the required workstation count and hides the industry row.
        if (item.seekType == 1) {
            holder.setText(R.id.tv_transfer_title, "转让费：")
            AppUtils.setTransferFeeShortText(item.isTransferFee, holder.getView(R.id.transfer))
            holder.setVisible(R.id.ll_industry, true)
        } else {
            holder.setText(R.id.tv_transfer_title, "所需工位数：")
            holder.setText(R.id.transfer, "${item.workNumber}个")
            holder.setGone(R.id.ll_industry, true)
        }
        val countryList = item.countys
        if (countryList != null && countryList.size > 0) {
            val content = StringBuilder()
            // Joins every county value with commas, so [X, Y] gives "X,Y".
            for (`val` in countryList) {
                content.append(`val`!!.value).append(",")
            }
            if (content.lastIndexOf(",") != -1) {
                content.deleteCharAt(content.lastIndexOf(","))
            }
            holder.setText(R.id.tv_area, content.toString())
        }
        val txtLabel= holder.getView<TextView>(R.id.tv_stick)
        // Type 1 draws the popular label from popularShow and popularType. Any other type is
        // passed, together with tagInfo, to setTagBadgeByType.
        if (displayType == 1) {
            AppUtils.setTagLabel(item.popularShow, item.popularType,txtLabel)
        } else {
            AppUtils.setTagBadgeByType(displayType,item.tagInfo, txtLabel)
        }
    }


    fun setConfigList(list: List<CfgData?>?) {}

    /**
     * The new value is only read by later binds; rows already on screen keep their old tag until
     * they are rebound.
     */
    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
    }
}
