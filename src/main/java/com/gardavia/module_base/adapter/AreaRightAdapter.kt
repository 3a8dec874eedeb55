/*
 * Shows the right-hand list of child regions with one chosen row highlighted, using its own layout
 * and view ids. The choice is stored in each RegionInfo's isChoosed flag. A tap on a row's root
 * layout clears every flag, sets the tapped one, redraws the list and then calls the listener.
 * getChosenRegion reads the flag back.
 */
package com.gardavia.module_base.adapter

import android.annotation.SuppressLint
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

class AreaRightAdapter(context: Context):BaseRecyclerAdapter<RegionInfo,AreaRightAdapter.AreaRightViewHolder>(context){

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AreaRightViewHolder {
        val view = mInflater.inflate(LayoutRes2.rv_item_area_right_layout,parent,false)
        return AreaRightViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: AreaRightViewHolder?, position: Int) {
        val data = getItem(position)

        // The string template turns a null name into the literal text "null".
        holder?.nameView?.text = "${data?.name}"

        // Colours are set in both branches because recycled holders keep the previous row's
        // styling.
        if (data?.isChoosed!!){
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(mContext,ColorRes.gaybd))
            holder?.nameView?.setTextColor(ContextCompat.getColor(mContext,ColorRes.baseColor))
        }else{
            holder?.rootLayout?.setBackgroundColor(ContextCompat.getColor(mContext,ColorRes.white))
            holder?.nameView?.setTextColor(ContextCompat.getColor(mContext,ColorRes.black))
        }

        // Clicks are taken on rootLayout, not on itemView as in AreaLeftAdapter.
        holder?.rootLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // After a click only the tapped region stays chosen. The full redraw removes the
                // old highlight before the listener is called.
                for (itemRow in items) {
                    itemRow?.isChoosed = false
                }
                data.isChoosed = true
                notifyDataSetChanged()
                if (listener!=null) listener?.onItemClick(v, position, data)
            }
        })
    }

    /**
     * Returns the last item flagged as chosen, or null for a null or empty list or when nothing is
     * chosen.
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

    class AreaRightViewHolder(itemView:View): BaseViewHolder(itemView){
        var rootLayout: LinearLayout
        var nameView: TextView

        init {
            rootLayout = itemView.findViewById(IdRes.item_right_root)
            nameView = itemView.findViewById(IdRes.tv_area_child_name)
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
