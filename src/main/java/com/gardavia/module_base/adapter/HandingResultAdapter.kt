/*
 * Fills message-style rows from HandingResult items with a title, a sender avatar, the content and
 * the created time, each copied from the item with no formatting. The holder looks up its four
 * views once when it is created, and bindItem only writes to them, so a null item sets every text
 * field to null, which a TextView shows as empty.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes2
import app.util.ImageLoader
import com.gardavia.module_base.bean.v2.HandingResult
import de.hdodenhof.circleimageview.CircleImageView

class HandingResultAdapter(context: Context) :
    BaseRecyclerAdapter<HandingResult, HandingResultAdapter.HandingResultViewHolder>(context) {
    override fun bindItem(holder: HandingResultViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.titleView?.text = data?.title

        // A null senderAvatar is loaded too, so the view shows the default avatar and a pending
        // load for the previous item is cancelled.
        ImageLoader.loadAvatar(context, data?.senderAvatar, holder?.avatarView)
        holder?.contentView?.text = data?.content
        holder?.timeView?.text = data?.createdTime
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HandingResultViewHolder {
        // Inflated with attachToRoot false so the RecyclerView, not the parent, adds the row view.
        val view = inflater.inflate(LayoutRes2.rv_item_msg_layout, parent, false)
        return HandingResultViewHolder(view)
    }

    class HandingResultViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val avatarView: CircleImageView = itemView.findViewById(IdRes.head_img)
        val titleView: TextView = itemView.findViewById(IdRes.title)
        val timeView: TextView = itemView.findViewById(IdRes.time)
        val contentView: TextView = itemView.findViewById(IdRes.sub_title)
    }
}
