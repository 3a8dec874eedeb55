package com.gardavia.module_home.adapter

import app.util.AppUtils
import app.res2.IdRes
import app.res2.LayoutRes2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.home.MPlzListInfo

class CoopCapitalAdapter(data: MutableList<MPlzListInfo?>?) : BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(LayoutRes2.adapter_business_funds, data) {

    /**
     * Passed to setTagBadgeByType. Defaults to 0 until setTagType is called.
     */
    private var tagType = 0

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        item?.apply {
            holder.setText(IdRes.adapter_business_funds_title, title)?.setText(IdRes.adapter_business_funds_time, "发布时间：" + createdTime)?.setText(IdRes.adapter_business_funds_price, AppUtils.formatMoneyWithUnit(fundBudget))?.setText(IdRes.adapter_business_funds_skill, AppUtils.toHtmlText(cooperationRequirements))
            AppUtils.setTagBadgeByType(tagType, tagInfo, holder.getView(IdRes.tv_stick))
            // 区域
            holder.setText(IdRes.adapter_business_funds_area, "")
            countys?.let {
                // Joins county values with commas and drops the trailing one, e.g. ["A","B"] gives
                // "A,B". A null or empty list leaves the area text empty.
                if (it.size > 0) {
                    var title = StringBuilder()
                    for (i in it.indices) {
                        title.append(it[i]!!.value).append(",")
                    }
                    if (title.lastIndexOf(",") != -1) {
                        title = title.deleteCharAt(title.lastIndexOf(","))
                    }
                    holder.setText(IdRes.adapter_business_funds_area, title.toString())
                }
            }
        }
    }

    fun setTagType(tagType: Int) {
        this.tagType = tagType
    }
}
