/*
 * Shows notification messages in a list, one row each. createItemViewHolder inflates a row and
 * caches its three text views, and bindItemViewHolder fills them from the NotifyMsg at that
 * position.
 */
package com.gardavia.module_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.IdRes
import app.base.core.LayoutRes
import app.util.DateUtils2
import com.gardavia.module_base.bean.v2.NotifyMsg

class MsgListAdapter(context: Context?) : BaseRecyclerAdapter<NotifyMsg, MsgListAdapter.MsgViewHolder>(context){

    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(holder: MsgViewHolder?, position: Int) {
        val item = getItem(position)
        // Every row gets the same fixed title string; only the body and the time differ between
        // items.
        holder?.titleView?.text = "系统客服"
        holder?.subTitleView?.text = item?.noticeContent
        // If the item is null, the let yields null, and the string concatenation then shows the
        // text "null" instead of an empty field.
        holder?.timeView?.text = ""+(item?.let { DateUtils2.formatTimestampToDate(it.createTime) })
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_msg_layout, parent, false)
        return MsgViewHolder(view)
    }

    class MsgViewHolder(itemView: View) : BaseViewHolder(itemView){
        val titleView: TextView
        val timeView: TextView
        val subTitleView: TextView
        init {
            titleView = itemView.findViewById(IdRes.title)
            timeView = itemView.findViewById(IdRes.time)
            subTitleView = itemView.findViewById(IdRes.sub_title)
        }
    }

}
