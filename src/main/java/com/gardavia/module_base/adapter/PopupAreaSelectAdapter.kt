/*
 * Shows the regions already chosen as removable entries. Tapping an entry's layout removes that
 * region from the adapter's own item list, redraws the list, and then tells the optional listener
 * which region was removed. The adapter does not change the region's chosen flag.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res.IdRes
import app.base.core.LayoutRes
import com.gardavia.module_base.bean.RegionInfo

class PopupAreaSelectAdapter(context: Context?) : BaseRecyclerAdapter<RegionInfo, PopupAreaSelectAdapter.SkillSelectViewHolder>(context){

    interface SelectedAreaRemoveListener{
        fun onItemClick(view: View, position: Int, region: RegionInfo)
    }
    private var clickListener: SelectedAreaRemoveListener? = null

    override fun bindItemViewHolder(holder: SkillSelectViewHolder?, position: Int) {
        val region = getItem(position)
        holder?.nameView?.text = region?.name
        holder?.layout?.setOnClickListener {
            if(items != null){
                // Removal matches by equality on RegionInfo. The position passed to the listener
                // is the index the region had when bound, which after the removal belongs to the
                // next item.
                items.remove(region)
                notifyDataSetChanged()
                if(clickListener != null) clickListener?.onItemClick(it, position, region)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SkillSelectViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_skill_choosed_layout, parent, false)
        return SkillSelectViewHolder(view)
    }

    fun setOnItemClickListener(listener: SelectedAreaRemoveListener?){
        clickListener = listener
    }

    class SkillSelectViewHolder(itemView: View) : BaseViewHolder(itemView){
        val layout: LinearLayout
        val nameView: TextView
        init {
            layout = itemView.findViewById(IdRes.ll_skill_item)
            nameView = itemView.findViewById(IdRes.tv_skill)
        }
    }

}
