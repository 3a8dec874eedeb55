/*
 * Lists FilterModel items, subway lines or stations depending on category, as single-choice rows
 * of rv_item_area_left_layout. SubwayViewHolder caches the row's views. bindItem picks the label,
 * hides the arrow and colours the ll_area_item layout from the model's isChoosed flag. That flag
 * is the only selection state. A tap clears it on every model, sets it on the tapped one, redraws
 * the list and then passes the model to the listener from setClickListener.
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

/**
 * 筛选中的地铁选择,站点选择
 */
class FilterSubwayAdapter constructor(context: Context) :
    BaseRecyclerAdapter<FilterModel, FilterSubwayAdapter.SubwayViewHolder>(context) {

    private var clickListener: OnItemClickListener2? = null

    /**
     * Unlike the root used elsewhere, rootLayout here is ll_area_item, so the highlight and the
     * tap area cover that inner layout.
     */
    class SubwayViewHolder : BaseViewHolder {
        private val rootLayout: LinearLayout
        private val nameView: TextView
        private val arrowView: ImageView

        constructor(itemView: View) : super(itemView) {
            rootLayout = itemView.findViewById(IdRes.ll_area_item)
            nameView = itemView.findViewById(IdRes.tv_area_name)
            arrowView = itemView.findViewById(IdRes.iv_area_go)
        }

        fun getRootLayout(): LinearLayout {
            return rootLayout
        }

        fun getArrowView(): ImageView {
            return arrowView
        }

        fun getNameView(): TextView {
            return nameView
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SubwayViewHolder {
        val view = inflater.inflate(LayoutRes2.rv_item_area_left_layout, parent, false)
        return SubwayViewHolder(view)
    }

    override fun bindItem(holder: SubwayViewHolder?, position: Int) {
        val model = getItem(position)
        // The arrow is hidden on every bind, because recycled holders must not carry a visibility
        // set elsewhere.
        holder?.getArrowView()?.visibility = View.GONE
        // Chooses the label by category. 2 shows stationName, while 1, other values and a null
        // model show name. For example, a category 2 model displays its stationName even when name
        // is filled.
        when (model?.category) {
            1 -> {
                holder?.getNameView()?.text = model?.name
            }
            2 -> {
                holder?.getNameView()?.text = model?.stationName
            }
            else -> {
                holder?.getNameView()?.text = model?.name
            }
        }
        // A null model or a null isChoosed throws through !!. Both branches repaint background and
        // text so recycled rows drop any earlier highlight.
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
        // Clearing every flag first leaves only the tapped model chosen. notifyDataSetChanged
        // rebinds all rows so the previous highlight is removed before the listener hears of the
        // change.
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
     * Setting null keeps selection working but stops notifications.
     */
    fun setClickListener(listener: OnItemClickListener2?) {
        this.clickListener = listener
    }

}
