/*
 * Shows business scope options from CfgData as toggleable tags, allowing at most three chosen at
 * once. Each tap flips the item's isChoose flag and redraws the list. getSelectedItems collects
 * the flagged items, so the selection lives in the data objects themselves.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ColorRes
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.hxBase.l.ToastUtils

class BusinessScopeAdapter(context: Context): BaseRecyclerAdapter<CfgData,BusinessScopeAdapter.ScopeViewHolder>(context) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        val view = mInflater.inflate(LayoutRes2.rv_item_business_scope_layout,parent,false)
        return ScopeViewHolder(view)
    }

    override fun bindItem(holder: ScopeViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.textView?.text = data?.name

        // Chosen tags get white text on the red rounded background, and others get grey text on
        // the plain rounded background. Both branches are set because recycled holders keep the
        // previous styling.
        if (data?.isChoose!!){
            holder?.textView?.setTextColor(mContext.resources.getColor(ColorRes.white))
            holder?.textView?.setBackgroundResource(DrawableIds.tv_scope_round_red_bg)
        }else{
            holder?.textView?.setBackgroundResource(DrawableIds.tv_scope_round_bg)
            holder?.textView?.setTextColor(mContext.resources.getColor(ColorRes.gay))
        }

        holder?.textView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Selecting is refused with a toast once three items are already chosen. For
                // example, with three chosen, a tap on a fourth leaves it unchosen, while
                // deselecting is always allowed.
                if (!data.isChoose){
                   val bList = getSelectedItems()
                    if (bList!=null && bList.size>=3){
                        ToastUtils.showToast("最多可选择三个")
                        return
                    }
                    data.isChoose = true
                }else{
                    data.isChoose = false
                }
                notifyDataSetChanged()
            }
        })

    }

    /**
     * Returns the chosen items in list order, and a null or empty item list gives an empty list.
     */
    fun getSelectedItems (): List<CfgData> {
        val selectedItems = mutableListOf<CfgData>()
        items?.forEach { item ->
            if (item?.isChoose!!){
                selectedItems.add(item)
            }
        }
        return selectedItems
    }

    class ScopeViewHolder(itemView:View): BaseViewHolder(itemView){
        val textView:TextView

        init {
            textView = itemView.findViewById(IdRes.tv_scope_name)
        }
    }

}
