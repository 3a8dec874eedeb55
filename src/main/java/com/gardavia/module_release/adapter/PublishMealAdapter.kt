/*
 * Shows PromoGoods as a single-choice list of meal options, each with a name and a yuan-prefixed
 * price. The isChoosed flag on each item holds the selection state. A tap clears the flag on every
 * item, sets it on the tapped one, redraws all rows so the highlight backgrounds follow, and then
 * tells the optional OnMealSelectListener. getChoosedGoods reads the same flags to return the
 * current choice.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import app.util.AppUtils
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.PromoGoods

class PublishMealAdapter(
    context: Context
) : BaseRecyclerAdapter<PromoGoods, PublishMealAdapter.MealViewHolder>(context) {

    private var listener: OnMealSelectListener? = null

    /**
     * Returns the first item whose isChoosed is true. It returns null for a null list or when
     * nothing is chosen, and a null entry makes the !! throw.
     */
    fun getChoosedGoods(): PromoGoods? {
        if (items == null) return null
        for (goods in items) {
            val chosen = goods?.isChoosed
            if (chosen!!) {
                return goods
            }
        }
        return null
    }

    override fun bindItemViewHolder(
        viewHolder: MealViewHolder?,
        position: Int) {
        val item = getItem(position)
        viewHolder?.nameView?.text = item?.goodsName
        val price = AppUtils.formatNumberOrZero(item?.goodsPrice)
        viewHolder?.priceView?.text = String.format("¥%s", price)
        // The background marks selection. It is reapplied on every bind because recycled views
        // keep the previous row's background.
        if (item?.isChoosed!!) {
            viewHolder?.itemLayout?.setBackgroundResource(Drawables.ll_meal_select_bg)
        } else {
            viewHolder?.itemLayout?.setBackgroundResource(Drawables.ll_duration_item_bg)
        }
        viewHolder?.itemLayout?.setOnClickListener(object : View.OnClickListener {
            // Clearing every flag before setting the tapped one keeps at most one item chosen. The
            // item and position used here are the ones captured at this bind.
            override fun onClick(view: View) {
                //重置其他item选中状态
                for (goods in items) {
                    goods?.isChoosed = false
                }
                //处理选中状态
                item.isChoosed = true
                //通知更新页面
                notifyDataSetChanged()
                if (listener != null) {
                    listener?.onMealSelect(view, position, item)
                }
            }
        })
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MealViewHolder {
        val view: View =
            inflater.inflate(LayoutIds.rv_item_publish_meal_layout, parent, false)
        return MealViewHolder(view)
    }

    /**
     * position is ignored and the whole list is redrawn.
     */
    fun refresh(position: Int) {
        notifyDataSetChanged() //全部更新
    }

    fun setOnMealSelectListener(onMealSelectListener: OnMealSelectListener) {
        listener = onMealSelectListener
    }

    class MealViewHolder(itemView: View) : BaseViewHolder(
        itemView
    ) {

        val itemLayout: LinearLayout
        var nameView: TextView
        var priceView: TextView

        init {
            itemLayout = itemView.findViewById(ViewIds.llItemLayout)
            nameView = itemView.findViewById(ViewIds.tvMealName)
            priceView = itemView.findViewById(ViewIds.tvMealPrice)
        }
    }

    interface OnMealSelectListener {
        fun onMealSelect(view: View, position: Int, goods: PromoGoods)
    }
}
