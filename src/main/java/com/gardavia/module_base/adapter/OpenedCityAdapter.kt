/*
 * Lists opened cities, each with its own on/off highlight. Each item's isChoosed flag sets its
 * background and text colours at bind time. A tap flips that flag on the item, redraws the whole
 * list, then reports the tap to the optional listener. Several cities can be chosen at once,
 * because a tap changes no other item.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.IdRes
import app.base.core.LayoutRes
import com.gardavia.module_base.bean.OpenedCity

class OpenedCityAdapter(context: Context) : BaseRecyclerAdapter<OpenedCity, OpenedCityAdapter.FilterViewHolder>(context){

    interface OpenedCityClickListener{
        fun onItemClick(view: View, position: Int, city: OpenedCity)
    }
    /**
     * Stays null until setOpenedCityClickListener is called; taps still toggle and redraw without
     * a listener.
     */
    private var clickListener: OpenedCityClickListener? = null

    fun setOpenedCityClickListener(listener: OpenedCityClickListener?) {
        clickListener = listener
    }

    override fun bindItemViewHolder(holder: FilterViewHolder?, position: Int) {
        val city = getItem(position)
        holder?.nameView?.text = city?.name

        // A null item throws here because of the non-null assertion, so the list must not contain
        // nulls.
        if(city?.isChoosed!!){
            holder?.itemView?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        }else{
            holder?.itemView?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.black))
        }
        holder?.itemView?.setOnClickListener{
            city.isChoosed = ! city.isChoosed
            // The flag changes before the redraw, so the rebind shows the new colours, and the
            // listener receives the city already in its new state.
            notifyDataSetChanged()
            if(clickListener != null) clickListener?.onItemClick(it, position, city)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_mall_filter_layout, parent, false)
        return FilterViewHolder(view)
    }

    class FilterViewHolder(itemView: View) : BaseViewHolder(itemView){
        val nameView: TextView
        init {
            nameView = itemView.findViewById(IdRes.tv_filter_name)
        }
    }
}
