/*
 * Shows CfgData labels as tappable chips that can be multi-selected, up to three at a time. Each
 * item's isChoose flag holds the selection. A tap toggles the flag, refuses with a toast when
 * three are already chosen, and then redraws every row. getChosenItems collects the chosen items
 * from the same flags.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res3.ColorRes
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.hxBase.l.ToastUtils

class ShopMallLabelsAdapter(context: Context) :
    BaseRecyclerAdapter<CfgData, ShopMallLabelsAdapter.LabelViewHolder>(context) {

    /**
     * Builds a new list on each call. The list is empty, never null, when items is null, and a
     * null entry makes the !! throw.
     */
    fun getChosenItems(): List<CfgData?>? {
        val list: MutableList<CfgData?> = ArrayList()
        if (items != null) {
            for (data in items) {
                if (data?.isChoose!!) {
                    list.add(data)
                }
            }
        }
        return list
    }

    override fun bindItemViewHolder(
        viewHolder: LabelViewHolder?,
        position: Int) {
        val item = getItem(position)
        viewHolder?.nameView?.text = item?.name
        // Chosen chips get white text on the check background, and the others get the base color
        // on the uncheck background.
        if (item?.isChoose!!) {
            viewHolder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.white))
            viewHolder?.nameView?.setBackgroundResource(Drawables.tv_label_check)
        } else {
            viewHolder?.nameView?.setTextColor(ContextCompat.getColor(context, ColorRes.baseColor))
            viewHolder?.nameView?.setBackgroundResource(Drawables.tv_label_uncheck)
        }
        viewHolder?.nameView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Example: with three labels chosen, tapping a fourth only shows the toast and
                // returns. Tapping a chosen label unselects it, leaving two.
                if (!item.isChoose) {
                    if (getChosenItems() != null && getChosenItems()?.size!! >= 3) {
                        ToastUtils.showToast("最多只能选择3个")
                        return
                    }
                    item.isChoose = true
                } else {
                    item.isChoose = false
                }
                notifyDataSetChanged()
            }
        })
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LabelViewHolder {
        // Each chip row is inflated from the label layout without being attached.
        val view: View = inflater.inflate(LayoutIds.rv_item_mall_label_layout, parent, false)
        return LabelViewHolder(view)
    }

    class LabelViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView

        init {
            nameView = itemView.findViewById(ViewIds.tv_label_name)
        }
    }
}
