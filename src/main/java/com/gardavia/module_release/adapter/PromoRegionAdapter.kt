/*
 * Shows promotion areas as toggle chips. Each tap flips the area's isChoosed flag, swaps the chip
 * background and notifies a listener, with no limit on how many are chosen. getChosenRegions reads
 * the flags back to build the selection, so the items themselves hold the only selection state.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.PromoAdArea

class PromoRegionAdapter(context: Context) :
    BaseRecyclerAdapter<PromoAdArea, PromoRegionAdapter.PromoViewHolder>(context) {

    private var listener: OnRegionClickListener? = null

    /**
     * Returns null both when items is null and when it is empty, but an empty list when items
     * exist and none is chosen; callers must handle both results.
     */
    fun getChosenRegions(): List<PromoAdArea>? {
        items?.let {
            if (it.size == 0) {
                return null
            }
            val chosenList = ArrayList<PromoAdArea>()
            for (s in it) {
                if (s.isChoosed) {
                    chosenList.add(s)
                }
            }
            return chosenList
        }
        return null
    }


    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        val b = getItem(position)
        holder?.nameView?.text = b?.value

        // The chosen and unchosen states differ only in the background drawable of the name view.
        if (b?.isChoosed!!) {
            holder?.nameView?.setBackgroundResource(Drawables.tv_reason_bg)
        } else {
            holder?.nameView?.setBackgroundResource(Drawables.ll_chose_bg)
        }

        // The click is attached to the name view, not the whole row.
        holder?.nameView?.setOnClickListener { view ->
            b.isChoosed = !b.isChoosed
            notifyDataSetChanged()
            listener?.onRegionClick(view, position, b)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view = mInflater.inflate(LayoutIds.rv_item_promo_region_layout, parent, false)
        return PromoViewHolder(view)
    }

    fun setListener(listener: OnRegionClickListener?) {
        this.listener = listener
    }

    class PromoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(ViewIds.tvName)
    }

    interface OnRegionClickListener {
        fun onRegionClick(view: View?, position: Int, result: PromoAdArea?)
    }

}
