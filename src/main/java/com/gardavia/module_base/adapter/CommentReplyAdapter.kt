/*
 * Binds a list of PubComment items into rows that each show one of two layouts: an item with a
 * replyId gets the reply layout (replier, target name, content), and any other item gets the plain
 * comment layout (name, content). ReplyViewHolder looks up both layouts once. bindItem shows one
 * layout and hides the other, so a recycled row never displays both. replyToName is shared by all
 * rows and is read only when a row binds.
 */
package com.gardavia.module_base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import com.gardavia.module_base.bean.v2.PubComment

class CommentReplyAdapter(context: Context) : BaseRecyclerAdapter<PubComment, CommentReplyAdapter.ReplyViewHolder>(context) {

    /**
     * Changing this affects only rows bound afterwards unless the list is refreshed; when set,
     * every reply row names this same target.
     */
    var replyToName : String? = null

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ReplyViewHolder?, position: Int) {
        val item = getItem(position)
        // Only the presence of replyId picks the layout, so a reply with any replyId value, zero
        // included, uses the reply layout.
        if (item?.replyId != null) {
            holder?.commentLayout?.visibility = View.GONE
            holder?.replyLayout?.visibility = View.VISIBLE
            holder?.replyUserView?.text = item.name

            if (replyToName != null) {
                holder?.replyToUserView?.text = replyToName+"："
            } else {
                // Without replyToName, the target label repeats the replying user's own name.
                holder?.replyToUserView?.text = item.name+"："
            }

            holder?.replyContentView?.text = item.content
        } else {
            // Both visibilities are set on every bind because a recycled holder may last have
            // shown the other layout.
            holder?.commentLayout?.visibility = View.VISIBLE
            holder?.replyLayout?.visibility = View.GONE
            holder?.nameView?.text = item?.name+"："
            holder?.contentView?.text = item?.content
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ReplyViewHolder {
        return ReplyViewHolder(inflater.inflate(R.layout.rv_item_reply_comment_layout, parent, false))
    }

    class ReplyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tvChildCommentName)
        val contentView = itemView.findViewById<TextView>(R.id.tvChildCommentContent)
        val commentLayout = itemView.findViewById<LinearLayout>(R.id.llChildCommentLayout)
        val replyUserView = itemView.findViewById<TextView>(R.id.tvChildReplyUser)
        val replyToUserView = itemView.findViewById<TextView>(R.id.tvChildReplyToUser)
        val replyContentView = itemView.findViewById<TextView>(R.id.tvChildReplyContent)
        val replyLayout = itemView.findViewById<LinearLayout>(R.id.llChildReplyLayout)
    }
}
