/*
 * Renders FilterBean entries as a single-choice sort list in rv_item_mall_filter_layout rows.
 * Selection is stored only in each bean's isChoosed flag. bindItem paints rows from the flag, and
 * a tap resets all flags, marks the tapped bean, redraws and then notifies the listener from
 * setClickListener. getSelectedItem reads the flags back. selectFirst lets the caller preselect
 * the first entry without a tap, which is useful after new items are loaded.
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

class FilterSortAdapter constructor(context: Context) :
    BaseRecyclerAdapter<FilterBean, FilterSortAdapter.SortViewHolder>(context) {

    private var clickListener: OnItemClickListener2? = null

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

    /**
     * Returns the first bean in list order whose isChoosed is true, or null when none is. A null
     * bean or a null flag throws through !!.
     */
    fun getSelectedItem():FilterBean?{
        for (bean in items){
            if (bean?.isChoosed!!){
                return bean
            }
        }
        return null
    }

    override fun bindItem(holder: SortViewHolder?, position: Int) {
        val item = getItem(position)
        holder?.getNameView()?.text = item?.name
        // Both the bean and its flag must be non-null here. Each branch sets background and text
        // colour together so a recycled row is fully repainted.
        if (item!!.isChoosed!!) {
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
        // All flags are cleared before the tapped bean is marked, so exactly one bean is chosen
        // afterwards. The redraw happens before the listener is called, so the list already shows
        // the new choice.
        holder?.getRootLayout()?.setOnClickListener { view ->
            for (bean in items) {
                bean?.isChoosed = false
            }
            item!!.isChoosed = true
            notifyDataSetChanged()
            clickListener?.let {
                it.onItemClick(view, position, item!!)
            }
        }
    }

    /**
     * 手动选中第一项
     */
    fun selectFirst(){
        // Sets the flag on items[0] only. It does not touch the other beans and does not call the
        // listener. When items is null or empty nothing happens.
        items?.let {
            if (it.size>0){
                val filterBean = items[0]
                filterBean?.isChoosed = true
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, bean: FilterBean?)
    }

    /**
     * Null is accepted and disables click notifications.
     */
    fun setClickListener(listener: OnItemClickListener2?) {
        this.clickListener = listener
    }

}
