/*
 * Shows FilterBean rows as a single-choice list. Each bean's chosen flag sets the row's background
 * and text colours when it is bound. A tap clears the flag on every item, sets it on the tapped
 * one, redraws everything, and then reports the tap to the listener set through
 * setOnItemClickListener.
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

class RuleFilterLeftAdapter (context: Context?) : BaseRecyclerAdapter<FilterBean, RuleFilterLeftAdapter.LeftFilterViewHolder>(context){

    interface LeftFilterClickListener{
        fun onItemClick(view: View, position: Int, filter: FilterBean)
    }
    /**
     * Optional; taps still move the choice and redraw when no listener is set.
     */
    private var clickListener: LeftFilterClickListener? = null

    override fun bindItemViewHolder(holder: LeftFilterViewHolder?, position: Int) {
        val filter = getItem(position)
        holder?.nameView?.text = filter?.name

        // A null item throws here because of the non-null assertion, so every entry must be
        // non-null.
        if(filter?.isChoosed!!){
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        }else{
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.black))
        }

        holder?.rootLayout?.setOnClickListener {
            // Clearing every flag first leaves exactly one item chosen after the tap. Tapping the
            // row that is already chosen keeps it chosen.
            for(item in items){
                item?.isChoosed = false
            }
            filter.isChoosed = true
            notifyDataSetChanged()
            if(clickListener != null) clickListener?.onItemClick(it, position, filter)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LeftFilterViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_filter_left_layout, parent, false)
        return LeftFilterViewHolder(view)
    }

    fun setOnItemClickListener(listener: LeftFilterClickListener?){
        clickListener = listener
    }

    class LeftFilterViewHolder(itemView: View) : BaseViewHolder(itemView){
        val rootLayout: LinearLayout
        val nameView: TextView
        init {
            rootLayout = itemView.findViewById(IdRes.item_filter_root)
            nameView = itemView.findViewById(IdRes.tv_left_name)
        }
    }
}
