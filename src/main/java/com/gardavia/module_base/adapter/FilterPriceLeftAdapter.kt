/*
 * Presents FilterBean entries as a single-choice list, using the same row layout as the mall
 * filter lists. bindItem sets the name, colours the root layout by the bean's isChoosed flag and
 * attaches a click handler to that layout. The handler resets every bean's flag, marks the tapped
 * bean, redraws all rows and then hands the bean to the listener from setClickListener. The flags
 * on the beans are the adapter's only record of which entry is selected.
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
import app.res.LayoutRes2
import com.gardavia.module_base.bean.FilterBean

class FilterPriceLeftAdapter constructor(context: Context) :
    BaseRecyclerAdapter<FilterBean, FilterPriceLeftAdapter.SortViewHolder>(context) {

    private var clickListener: OnItemClickListener2? = null

    /**
     * Keeps ll_item_root and tv_filter_name from the inflated row. Colouring and clicks target the
     * root layout rather than itemView.
     */
    class SortViewHolder : BaseViewHolder {
        private val rootLayout: LinearLayout
        private val nameView: TextView

        constructor(itemView: View) : super(itemView) {
            rootLayout = itemView.findViewById(IdRes.ll_item_root)
            nameView = itemView.findViewById(IdRes.tv_filter_name)
        }

        fun getRootLayout(): LinearLayout {
            return rootLayout
        }

        fun getNameView(): TextView {
            return nameView
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val view = inflater.inflate(LayoutRes2.rv_item_mall_filter_layout, parent, false)
        return SortViewHolder(view)
    }

    override fun bindItem(holder: SortViewHolder?, position: Int) {
        val item = getItem(position)
        holder?.getNameView()?.text = item?.name
        // item?.isChoosed!! throws when either the bean or its flag is null, so every bean needs
        // the flag set before it is bound. Both colour branches set background and text together
        // so recycled rows show only the current state.
        if (item?.isChoosed!!) {
            holder?.getRootLayout()?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.gaybd
                )
            )
            holder?.getNameView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.baseColor
                )
            )
        } else {
            holder?.getRootLayout()?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.white
                )
            )
            holder?.getNameView()?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes.black
                )
            )
        }
        // Resetting every bean first keeps the choice exclusive. notifyDataSetChanged then rebinds
        // each row so only the tapped one stays highlighted, and the listener is called last with
        // the position captured at bind time.
        holder?.getRootLayout()?.setOnClickListener { view ->
            for (bean in items) {
                bean?.isChoosed = false
            }
            item.isChoosed = true
            notifyDataSetChanged()
            clickListener?.let {
                it.onItemClick(view, position, item)
            }
        }
    }

    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, bean: FilterBean?)
    }

    /**
     * Replaces any earlier listener. Null turns notifications off.
     */
    fun setClickListener(listener: OnItemClickListener2?) {
        this.clickListener = listener
    }

}
