/*
 * Turns a list of FilterModel items into rows of rv_item_area_left_layout that act as a
 * single-choice list. createItemViewHolder inflates a row, and FaLViewHolder looks up the row's
 * views once. bindItem then fills in the label, colours the row by the item's isChoosed flag and
 * installs a click handler. The isChoosed flags on the items are the only selection state. A click
 * clears every flag, sets the tapped one, redraws all rows with notifyDataSetChanged and only then
 * reports to the listener registered through setClickListener.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.home.FilterModel

class FilterMiddleAdapter constructor(context: Context) :
    BaseRecyclerAdapter<FilterModel, FilterMiddleAdapter.FaLViewHolder>(context) {

    /**
     * Optional. While it is null, taps still move the selection, but nobody is notified.
     */
    private var clickListener: OnItemClickListener2? = null

    /**
     * Holds the row's views so that bindItem does not search the view hierarchy on every bind. The
     * inflated layout must contain the ids looked up here. Background and click handling go on
     * ll_area_root, not on ll_area_item.
     */
    class FaLViewHolder : BaseViewHolder {
        private val rootLayout: LinearLayout
        private val nameView: TextView
        private val arrowView: ImageView

        constructor(itemView: View) : super(itemView) {
            val itemLayout: LinearLayout =
                itemView.findViewById(IdRes.ll_area_item)
            nameView = itemView.findViewById(IdRes.tv_area_name)
            arrowView = itemView.findViewById(IdRes.iv_area_go)
            rootLayout = itemView.findViewById(IdRes.ll_area_root)
        }

        fun getArrowView(): ImageView {
            return arrowView
        }

        fun getRootLayout(): LinearLayout {
            return rootLayout
        }

        fun getNameView(): TextView {
            return nameView
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FaLViewHolder {
        val view = inflater.inflate(LayoutRes2.rv_item_area_left_layout, parent, false)
        return FaLViewHolder(view)
    }

    override fun bindItem(holder: FaLViewHolder?, position: Int) {
        // The arrow in the shared row layout is hidden on every bind, because holders are recycled
        // and must not keep a state set elsewhere.
        holder?.getArrowView()?.visibility = View.GONE
        val model = getItem(position)
        // category picks the label. 2 shows stationName, while 1 and any other value, including
        // null, show name. For example, a model with category 2 shows its station name even if
        // name is also set.
        when (model?.category) {
            1->{
                holder?.getNameView()?.text = model?.name
            }
            2->{
                holder?.getNameView()?.text = model?.stationName
            }
            else->{
                holder?.getNameView()?.text = model?.name
            }
        }
        // Each item must carry a non-null isChoosed, or !! throws here. Both branches set the
        // background and the text colour, so a recycled row never keeps the previous item's
        // highlight.
        if (model!!.isChoosed!!) {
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
        // Clearing every flag before setting this one leaves exactly one item chosen.
        // notifyDataSetChanged rebinds all rows so the old highlight disappears. position is the
        // value captured when this row was bound.
        holder?.getRootLayout()?.setOnClickListener { view ->
            for (m in items) {
                m?.isChoosed = false
            }
            model.isChoosed = true
            notifyDataSetChanged()
            clickListener?.let {
                it.onItemClick(view, position, model!!)
            }
        }

    }

    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, model: FilterModel?)
    }

    /**
     * Passing null stops notifications but leaves the selection behaviour unchanged.
     */
    fun setClickListener(listener: OnItemClickListener2?) {
        this.clickListener = listener
    }

}
