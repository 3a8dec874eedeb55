/*
 * Binds LabelValue items into rows of an icon and the item's value, choosing the icon lookup by
 * imageMode.
 */
package com.gardavia.module_base.adapter

import app.res.IdRes
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.home.LabelValue

class MatchingAdapter(layoutResId: Int, list: MutableList<LabelValue>?) :
    BaseQuickAdapter<LabelValue, BaseViewHolder>(layoutResId, list) {

    private var imageMode = 0

    override fun convert(holder: BaseViewHolder, item: LabelValue) {
        // Mode 1 uses getMatingIcon; 0 and every other value fall back to getFacilityIcon.
        when (imageMode) {
            0 -> holder.setImageResource(IdRes.adapter_matching_image, AppUtils.getFacilityIcon(item))
            1 -> holder.setImageResource(IdRes.adapter_matching_image, AppUtils.getMatingIcon(item))
            else -> holder.setImageResource(IdRes.adapter_matching_image, AppUtils.getFacilityIcon(item))
        }
        holder.setText(IdRes.tv_mating_name, item.value)
    }

    /**
     * Does not notify the adapter, so the new mode applies only to rows bound afterwards.
     */
    fun setImageMode(mode: Int) {
        imageMode = mode
    }
}
