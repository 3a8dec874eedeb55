/*
 * Shows the left-hand list of regions as a single-choice list with the chosen row highlighted. The
 * choice is kept in each RegionInfo's isChoosed flag rather than in the adapter. A tap clears
 * every flag, marks the tapped item, redraws the list and then calls the listener given to
 * setListener. getChosenRegion reads the same flag back.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes2
import com.gardavia.module_base.bean.RegionInfo

class AreaLeftAdapter(context: Context): BaseRecyclerAdapter<RegionInfo,AreaLeftAdapter.AreaLeftViewHolder>(context) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AreaLeftViewHolder {
        val view = mInflater.inflate(LayoutRes2.rv_item_area_left_layout,parent,false)
        return AreaLeftViewHolder(view)
    }

    override fun bindItem(holder: AreaLeftViewHolder?, position: Int) {
        val data = getItem(position)

        holder?.nameView?.text = data?.name
        // Chosen rows get the gaybd background and baseColor text, and others get white and black.
        // Both branches set colours because recycled holders keep the previous row's styling.
        if (data?.isChoosed!!){
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(mContext,ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(mContext,ColorRes.baseColor))
        }else{
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(mContext,ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(mContext,ColorRes.black))
        }
        holder?.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clearing every flag first leaves only the tapped region chosen.
                // notifyDataSetChanged then rebinds all rows so the old highlight disappears.
                for (itemRow in items) {
                    itemRow?.isChoosed = false
                }
                data.isChoosed = true
                notifyDataSetChanged()
                // position is the value captured at bind time and is passed along with the tapped
                // item.
                if (listener!=null) listener?.onItemClick(v, position, data)
            }
        })
    }

    /**
     * Scans every item and returns the last one flagged as chosen. It returns null when the list
     * is null, empty or has no choice.
     */
    fun getChosenRegion ():RegionInfo?{
        var region:RegionInfo?= null
        for (item in items.orEmpty()){
            if (item?.isChoosed!!){
                region = item
            }
        }
        return region
    }

    class AreaLeftViewHolder(itemView:View): BaseViewHolder(itemView){
        var rootLayout:LinearLayout
        var nameView:TextView

        init {
            rootLayout = itemView.findViewById(IdRes.ll_area_root)
            nameView = itemView.findViewById(IdRes.tv_area_name)
        }
    }


    interface OnItemClickListener2{
        fun onItemClick(view: View, pos:Int, data: RegionInfo)
    }

    private var listener:OnItemClickListener2?= null

    fun setListener(listener:OnItemClickListener2?){
        this.listener = listener
    }
}
