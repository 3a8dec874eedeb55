/*
 * Works as a single-choice list of FilterBean rows, the same way as RuleFilterLeftAdapter. Bound
 * colours follow each bean's chosen flag, and a tap moves the choice to the tapped row, redraws,
 * and notifies the listener. It inflates the same row layout and view ids as
 * RuleFilterLeftAdapter, so both lists look alike.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.IdRes
import app.base.core.LayoutRes
import com.gardavia.module_base.bean.FilterBean

class RuleFilterRightAdapter(context: Context?) : BaseRecyclerAdapter<FilterBean, RuleFilterRightAdapter.RightFilterViewHolder>(context){

    interface RightFilterClickListener{
        fun onItemClick(view: View, position: Int, filter: FilterBean)
    }
    private var clickListener: RightFilterClickListener? = null

    override fun bindItemViewHolder(holder: RightFilterViewHolder?, position: Int) {
        val filter = getItem(position)
        // The item is asserted non-null at the start, so a null entry throws before any view is
        // touched.
        holder?.nameView?.text = filter!!.name

        if(filter.isChoosed){
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        }else{
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.black))
        }

        holder?.rootLayout?.setOnClickListener {
            // Every item's flag is reset before the tapped one is set, so at most one row is
            // chosen. A second tap on that row keeps it chosen.
            for(item in items){
                item?.isChoosed = false
            }
            filter.isChoosed = true
            notifyDataSetChanged()
            if(clickListener != null) clickListener?.onItemClick(it, position, filter)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RightFilterViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_filter_left_layout, parent, false)
        return RightFilterViewHolder(view)
    }

    fun setOnItemClickListener(listener: RightFilterClickListener?){
        clickListener = listener
    }

    class RightFilterViewHolder(itemView: View) : BaseViewHolder(itemView){
        val rootLayout: LinearLayout
        val nameView: TextView
        init {
            rootLayout = itemView.findViewById(IdRes.item_filter_root)
            nameView = itemView.findViewById(IdRes.tv_left_name)
        }
    }
}
