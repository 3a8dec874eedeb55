/*
 * Lists chosen configuration entries; tapping a row removes that entry from the adapter's own item
 * list and reports the removal to a listener. The list is edited in place and every row is redrawn
 * before the listener is called.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData

class PopupSkillSelectAdapter(context: Context) :
    BaseRecyclerAdapter<CfgData, PopupSkillSelectAdapter.SkillSelectViewHolder>(context) {
    private var listener: OnSkillRemovedListener? = null


    override fun onBindViewHolder(holder: SkillSelectViewHolder, position: Int) {
        val item = getItem(position)
        holder?.nameView?.text = item?.name
        // The handler keeps the item and position from this bind; notifyDataSetChanged rebinds the
        // remaining rows, so their captured positions are refreshed before the next tap.
        holder?.layoutView?.setOnClickListener { view ->
            if (items != null) {
                items.remove(item)
                notifyDataSetChanged()
                // The position is the item's index before removal: tapping the second of three
                // rows reports 1 while the list now holds two entries.
                listener?.onSkillRemoved(view, position, item)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SkillSelectViewHolder {
        val view = mInflater.inflate(LayoutIds.rv_item_skill_choosed_layout, parent, false)
        return SkillSelectViewHolder(view)
    }


    fun setListener(listener: OnSkillRemovedListener?) {
        this.listener = listener
    }

    class SkillSelectViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(ViewIds.tv_skill)
        var layoutView: LinearLayout = itemView.findViewById(ViewIds.ll_skill_item)

    }

    interface OnSkillRemovedListener {
        fun onSkillRemoved(view: View?, position: Int, cfgData: CfgData?)
    }

}
