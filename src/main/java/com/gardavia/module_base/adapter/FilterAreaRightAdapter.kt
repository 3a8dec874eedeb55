/*
 * Drives the right column of the region picker and colors each row by its RegionInfo's isChoosed
 * flag. selectMode sets the tap behaviour: 0 clears every flag and sets the tapped one, while any
 * other value toggles only the tapped region so several can be chosen. In either case the whole
 * list is rebound, and listener then receives the view, position and region.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import com.gardavia.module_base.bean.RegionInfo

/**
 * Package: com.gardavia.module_base.adapter
 * Description: 选择地区 右边列表
 */
class FilterAreaRightAdapter(context: Context) : BaseRecyclerAdapter<RegionInfo, FilterAreaRightAdapter.FaLViewHolder>(context) {

    /**
     * Only code inside this class can change this; it is read on each tap, not at bind time.
     */
    var selectMode = 0
        private set

    var listener : OnAreaSelectedListener?  = null

    override fun bindItem(holder: FaLViewHolder?, position: Int) {
        val region = getItem(position)
        holder?.nameView?.text = region?.name
        // A null item throws here through !!.
        if (region?.isChoosed!!) {
            holder?.itemLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        } else {
            holder?.itemLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        holder?.itemLayout?.setOnClickListener {
            if (selectMode == 0) { //单选
                // Null entries are skipped while clearing, so they never block single selection.
                items.forEach { if (it != null) it.isChoosed = false }
                region.isChoosed = true
            } else { //多选
                // Toggling lets a second tap unselect a region, so the listener may receive a
                // region whose flag is now false.
                region.isChoosed = !region.isChoosed
            }
            notifyDataSetChanged()
            listener?.onAreaSelected(it, position, region)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FaLViewHolder {
        return FaLViewHolder(inflater.inflate(R.layout.rv_item_area_right_layout, parent, false))
    }

    class FaLViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemLayout = itemView.findViewById<LinearLayout>(R.id.ll_area_right_item)
        val nameView = itemView.findViewById<TextView>(R.id.tv_area_child_name)
    }

    interface OnAreaSelectedListener {
        fun onAreaSelected(view: View, position: Int, region: RegionInfo)
    }
}
