/*
 * Shows configuration entries as a tappable list in which at most three can be chosen, keeping the
 * choice on each item's isChoose flag rather than in a separate model. Each tap flips the flag,
 * redraws the whole list and then tells the registered listener. getSelectedSkills derives the
 * chosen set from the flags on every call. removeSkill lets a caller unmark an item from outside;
 * the check mark follows the next time that row is bound.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.hxBase.l.ToastUtils

class PopupSkillAdapter(context: Context) : BaseRecyclerAdapter<CfgData, PopupSkillAdapter.SkillViewHolder>(context) {

    private var listener: OnSkillClickListener? = null
    /**
     * The same list object is returned by every getSelectedSkills call, so a caller holding it
     * sees its contents change on the next call.
     */
    private val selectedSkills = mutableListOf<CfgData>()

    // Rebuilds the selection from the items' isChoose flags
    fun getSelectedSkills(): List<CfgData> {
        // With no items the previous contents are returned unchanged; otherwise the list is
        // cleared and refilled in item order.
        items?.let {
            selectedSkills.clear()
            for (item in it) {
                if (item.isChoose) {
                    selectedSkills.add(item)
                }
            }
        }
        return selectedSkills
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        val item = getItem(position)
        holder?.nameView?.text = item?.name
        // INVISIBLE rather than GONE keeps the check icon's space in the row whether or not the
        // item is chosen.
        if (item?.isChoose!!) {
            holder?.checkView?.visibility = View.VISIBLE
        } else {
            holder?.checkView?.visibility = View.INVISIBLE
        }
        holder?.itemView?.setOnClickListener { view ->
            if (!item.isChoose) {
                // The count is taken before this item is marked: with three already chosen, a
                // fourth tap shows a toast and returns without notifying the listener. Deselecting
                // is never limited.
                if (getSelectedSkills().size >= 3) {
                    ToastUtils.showToast("最多只能选择3个")
                    return@setOnClickListener
                }
                item.isChoose = true
                notifyDataSetChanged()
            } else {
                item.isChoose = false
                notifyDataSetChanged()
            }
            // Reached for both select and deselect after the flag has changed, so the listener
            // sees the new isChoose value; the position is the one captured when the row was
            // bound.
            listener?.onSkillClick(view, item, position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val view = mInflater.inflate(LayoutIds.rv_item_skill_popup_layout, parent, false)
        return SkillViewHolder(view)
    }

    /**
     * Clears the item's isChoose flag and drops it from the cached list, so the next
     * getSelectedSkills call rebuilds from the flags without it.
     */
    fun removeSkill(cfgData: CfgData) {
        cfgData.isChoose = false
        if (selectedSkills.size > 0) {
            if (selectedSkills.contains(cfgData)) {
                selectedSkills.remove(cfgData)
            }
        }
    }

    fun setListener(listener: OnSkillClickListener?) {
        this.listener = listener
    }

    /**
     * Both child views are looked up once when the holder is created, not on every bind.
     */
    class SkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(ViewIds.tv_skill_name)
        var checkView: ImageView = itemView.findViewById(ViewIds.iv_skill_check)

    }

    interface OnSkillClickListener {
        fun onSkillClick(view: View?, cfgData: CfgData?, position: Int)
    }

}
