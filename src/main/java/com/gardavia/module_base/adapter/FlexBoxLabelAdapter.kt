/*
 * Shows configuration entries as toggleable labels and lets the user pick up to maxSelect of them,
 * 3 unless setMaxSelect changes it. Selection lives in each item's isChoose flag, so the styling
 * in bindItem, its click handler and getSelectedItems all read and write the same items list.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.hxBase.l.ToastUtils

class FlexBoxLabelAdapter(context: Context) :
    BaseRecyclerAdapter<CfgData, FlexBoxLabelAdapter.FlexboxViewHolder>(context) {

    /**
     * The cap is checked only when adding a selection, and lowering it with setMaxSelect does not
     * clear existing choices. Example: with 3 chosen and the cap set to 2, nothing is unselected,
     * but new picks are refused until fewer than 2 remain.
     */
    private var maxSelect = 3

    override fun bindItem(holder: FlexboxViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.label?.text = data?.name

        // The !! throws if the item or its isChoose is null, so every item must carry a non-null
        // flag.
        if (data?.isChoose!!) {
            holder?.label?.setTextColor(ContextCompat.getColor(context, ColorRes.white))
            holder?.label?.setBackgroundResource(DrawableIds.checked_label_check_bg)
        } else {
            holder?.label?.setTextColor(ContextCompat.getColor(context, ColorRes.publishing_gay))
            holder?.label?.setBackgroundResource(DrawableIds.checked_label_normal_bg)
        }

        holder?.label?.setOnClickListener {
            if (!data.isChoose) {
                // The count is rebuilt from the list on each click; at the cap, clicking an
                // unchosen label only shows the toast and changes nothing.
                if (getSelectedItems().size >= maxSelect) {
                    ToastUtils.showToast("最多只能选择3个")
                    return@setOnClickListener
                } else {
                    data.isChoose = true
                }
            } else {
                data.isChoose = false
            }
            // Redraws every row so the style branch above matches the toggled flag.
            notifyDataSetChanged()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): FlexboxViewHolder {
        val view = inflater.inflate(LayoutRes2.label_tv, parent, false)
        return FlexboxViewHolder(view)
    }

    fun setMaxSelect(size: Int) {
        maxSelect = size
    }

    /**
     * Builds a fresh list by scanning all items each call; a null or empty items list gives an
     * empty result.
     */
    fun getSelectedItems(): List<CfgData> {
        val selectedItems = mutableListOf<CfgData>()
        items?.forEach {
            if (it?.isChoose!!) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }

    class FlexboxViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val label: TextView = itemView.findViewById(IdRes.tvLabel)
    }
}
