/*
 * Shows regions as a multi-select list capped at three choices. Each RegionInfo holds its own
 * chosen flag, which bindItemViewHolder shows as a check icon and toggles on tap.
 * getSelectedRegions rebuilds the cached selectedRegions list from those flags each time it is
 * called. The cap is checked against that rebuilt list before a new region is chosen, and the
 * optional listener hears about every tap that is not rejected.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.IdRes
import app.base.core.LayoutRes
import com.gardavia.module_base.bean.RegionInfo
import com.gardavia.module_base.hxBase.l.ToastUtils

class PopupAreaAdapter(context: Context?) : BaseRecyclerAdapter<RegionInfo, PopupAreaAdapter.SkillViewHolder>(context){

    interface PopupAreaClickListener{
        fun onItemClick(view: View, region: RegionInfo, position: Int)
    }
    private var clickListener: PopupAreaClickListener? = null

    /**
     * Cache of chosen regions; its contents are current only right after getSelectedRegions runs.
     */
    private val selectedRegions = mutableListOf<RegionInfo>()

    // Rebuilds the list of chosen regions from the current items
    fun getSelectedRegions(): MutableList<RegionInfo> {
        if(items != null){
            selectedRegions.clear()
            for(info in items){
                // A null entry throws here because of the non-null assertion.
                if(info?.getIsChoosed()!!) selectedRegions.add(info)
            }
        }
        return selectedRegions
    }

    override fun bindItemViewHolder(holder: SkillViewHolder?, position: Int) {
        val region = getItem(position)
        holder?.nameView?.text = region?.name
        if(region?.getIsChoosed()!!){
            holder?.checkIcon?.visibility = View.VISIBLE
        }else{
            holder?.checkIcon?.visibility = View.INVISIBLE
        }
        holder?.itemView?.setOnClickListener {
            if(!region.isChoosed()){
                if(getSelectedRegions() != null){
                    val regions = getSelectedRegions()
                    // When three regions are already chosen, tapping a fourth shows a toast and
                    // returns early, so neither the flag nor the listener is touched. Unchoosing a
                    // region is never limited.
                    if(regions.size >= 3){
                        ToastUtils.showToast("最多只能选择3个")
                        return@setOnClickListener
                    }
                }
                region.setChoosed(true)
                notifyDataSetChanged()
            }else{
                region.setChoosed(false)
                notifyDataSetChanged()
            }

            if(clickListener != null) clickListener?.onItemClick(it, region, position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_skill_popup_layout, parent, false)
        return SkillViewHolder(view)
    }

    class SkillViewHolder(itemView: View) : BaseViewHolder(itemView){
        val nameView: TextView
        val checkIcon: ImageView
        init {
            nameView = itemView.findViewById(IdRes.tv_skill_name)
            checkIcon = itemView.findViewById(IdRes.iv_skill_check)
        }
    }

    fun removeSelected(cityArea: RegionInfo){
        // Removes the region only from the cache and leaves its chosen flag as it is. The next
        // getSelectedRegions call will add it back if the flag is still set.
        if(selectedRegions.size > 0 && selectedRegions.contains(cityArea)){
            selectedRegions.remove(cityArea)
        }
    }

    fun setOnItemClickListener(listener: PopupAreaClickListener?){
        clickListener = listener
    }

}
