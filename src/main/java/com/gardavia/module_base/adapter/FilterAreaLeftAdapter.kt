/*
 * Drives the left column of a region picker with single selection. Each RegionInfo's isChoosed
 * flag holds the selection state, stored on the items themselves. A row tap clears every flag,
 * sets its own, rebinds the whole list so the colors update, and then passes the view, position
 * and region to listener. getChoosedRegion reads the same flags back for callers that need the
 * current choice.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.R
import com.gardavia.module_base.bean.RegionInfo

/**
 * Package: com.gardavia.module_base.adapter
 * Description: 选择地区 左边列表
 */
class FilterAreaLeftAdapter(context: Context) : BaseRecyclerAdapter<RegionInfo, FilterAreaLeftAdapter.FaLViewHolder>(context) {

    var listener : OnAreaSelectedListener? = null

    /**
     * Returns the last item whose flag is set, or null when no flag is set; every item must be
     * non-null, since !! throws on a null entry.
     */
    fun getChoosedRegion() : RegionInfo? {
        var choosedRegion : RegionInfo? = null
        items.forEach {
            if (it?.isChoosed!!)
                choosedRegion = it
        }
        return choosedRegion
    }

    override fun bindItem(holder: FaLViewHolder?, position: Int) {
        // The arrow icon is hidden on every row of this column.
        holder?.arrowView?.visibility = View.GONE
        val region = getItem(position)
        // getItem must return a non-null region here, or !! throws.
        holder?.nameView?.text = region!!.name
        if (region.isChoosed) {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.baseColor))
        } else {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        holder?.rootLayout?.setOnClickListener {
            // Clearing all flags first keeps at most one region chosen; notifyDataSetChanged
            // repaints every row because the previous choice may be anywhere in the list.
            items.forEach { if (it != null) it.isChoosed = false }
            region.isChoosed = true
            notifyDataSetChanged()
            // The listener is called after the flags and the refresh, so it sees the new selection
            // state.
            listener?.onAreaSelected(it, position, region)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FaLViewHolder {
        return FaLViewHolder(inflater.inflate(R.layout.rv_item_area_left_layout, parent, false))
    }

    class FaLViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_area_name)
        val arrowView = itemView.findViewById<ImageView>(R.id.iv_area_go)
        private val itemLayout = itemView.findViewById<LinearLayout>(R.id.ll_area_item)
        val rootLayout = itemView.findViewById<LinearLayout>(R.id.ll_area_root)
    }

    interface OnAreaSelectedListener {
        fun onAreaSelected(view: View, position: Int, region: RegionInfo)
    }
}
