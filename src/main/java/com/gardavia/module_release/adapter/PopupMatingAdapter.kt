/*
 * Shows config options as checkable rows, with the chosen flag stored on each CfgData item itself.
 * Tapping a row toggles its flag. Checking is refused once the count reaches maxChoice, which
 * defaults to 3. getChosenItems collects the flagged items, and every change rebinds all rows so
 * the icons follow the flags.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.hxBase.l.ToastUtils

class PopupMatingAdapter(context: Context?) : BaseRecyclerAdapter<CfgData, PopupMatingAdapter.MatingViewHolder>(context) {
    /**
     * Upper bound on checked items; setMaxChoice changes it at any time.
     */
    private var maxChoice = 3

    class MatingViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.tvMatingName)
        val checkView: ImageView = itemView.findViewById(ViewIds.ivChecked)
    }

    /**
     * Keeps the adapter's item order and returns an empty list when items is null.
     */
    fun getChosenItems() : List<CfgData>{
        val chosen= mutableListOf<CfgData>()
        items?.forEach {
            if (it?.isChoose!!){
                chosen.add(it)
            }
        }
        return chosen
    }
    override fun onBindItemViewHolder(holder: MatingViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.nameView?.text = data?.name
        // The icon is set on every bind, so recycled rows never keep a previous item's state.
        if (data?.isChoose!!) {
            holder?.checkView?.setImageResource(Drawables.app_check)
        } else {
            holder?.checkView?.setImageResource(Drawables.uncheck)
        }
        holder?.itemView?.setOnClickListener {
            // Unchecking is always allowed; only checking is limited.
            if (data!!.isChoose) {
                data.isChoose = false
            } else {
                if (getChosenItems()!=null){
                    val chosenItems=getChosenItems()
                    // With the default limit and three already checked, a fourth tap shows the
                    // toast and leaves the flag unchanged.
                    if (chosenItems.size>=maxChoice){
                        ToastUtils.showToast("最多只能选择3个")
                        return@setOnClickListener
                    }
                }
                data.isChoose = true
            }
            // Rebinds every row, because one tap can matter to the limit for all items.
            notifyDataSetChanged()
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MatingViewHolder {
        val view = inflater.inflate(LayoutIds.rv_item_popup_mating_layout, parent, false)
        return MatingViewHolder(view)
    }

    fun setMaxChoice(maxChoice: Int) {
        this.maxChoice = maxChoice
    }
}
