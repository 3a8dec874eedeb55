/*
 * Presents configuration entries as a single-choice filter list: the chosen row gets a highlighted
 * background and text colour, and all others get the plain style. A click moves the selection
 * through the items' isChoose flags, redraws the list and then reports the clicked row to the
 * listener, which can be assigned directly or through setIndustrySelect.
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
import com.gardavia.module_base.bean.config.CfgData

class JoinFilterIndustryAdapter(context: Context) :
    BaseRecyclerAdapter<CfgData, JoinFilterIndustryAdapter.IndustryViewHolder>(context) {

    var listener: IndustrySelectListener? = null

    override fun bindItem(holder: IndustryViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.nameView?.text = data?.name

        // The !! throws if the item or its flag is null.
        if (data?.isChoose!!) {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
        } else {
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.black))
        }

        // Clicking the row that is already chosen keeps it chosen and still notifies the listener.
        holder?.rootLayout?.setOnClickListener {
            // Clear the previous selection first
            items.forEach {
                it?.isChoose = false
            }
            // Setting the flag only after the loop is what leaves exactly one item chosen.
            data.isChoose = true
            notifyDataSetChanged()

            // The listener is read at click time, so one set after binding still receives clicks;
            // it gets the root layout as the view and the position captured when the row was
            // bound.
            listener?.let { l->
                l.onItemSelected(it, position, data)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): IndustryViewHolder {
        val view = inflater.inflate(
            LayoutRes2.rv_item_mall_filter_layout,
            parent, false
        )
        return IndustryViewHolder(view)
    }

    fun setIndustrySelect(l: IndustrySelectListener?) {
        listener = l
    }

    class IndustryViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val rootLayout: LinearLayout = itemView.findViewById(IdRes.ll_item_root)
        val nameView: TextView = itemView.findViewById(IdRes.tv_filter_name)
    }

    interface IndustrySelectListener {
        fun onItemSelected(view: View?, position: Int, data: CfgData)
    }
}
