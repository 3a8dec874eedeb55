/*
 * Renders comments with an avatar, name, star rating, rating label, content, date and a nested
 * list of replies, and passes reply-button clicks to a CommentClickListener. Each bind first
 * resets the rating and the label because holders are recycled, then fills them from the score
 * string. Replies go into a RecyclerView inside the row, driven by a CommentReplyAdapter that the
 * row holder keeps.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.IdRes
import app.res.LayoutRes2
import app.util.DateUtils2
import app.util.ImageLoader
import com.gardavia.module_base.bean.v2.PubComment
import com.gardavia.module_base.widget.ratingbar.XLHRatingBar
import de.hdodenhof.circleimageview.CircleImageView

class MoreCommentAdapter(context: Context ) :
    BaseRecyclerAdapter<PubComment, MoreCommentAdapter.CommentViewHolder>(context) {

    var listener: CommentClickListener? = null

    override fun bindItem(holder: CommentViewHolder?, position: Int) {
        val comment = getItem(position)
        if (comment != null) {
            ImageLoader.loadAvatar(context, comment.imageId, holder?.avatarView)
            holder?.nameView?.text = comment.name
            // Reset before the score is read, so a recycled row that showed another comment's
            // rating does not keep it when this score is null or empty.
            holder?.ratingBar?.rating = 0
            holder?.statusView?.text = ""

            comment.score?.let {
                if (it.isNotEmpty()) {
                    // A non-numeric score makes toInt throw, so a non-empty score must be an
                    // integer string.
                    val ratingInt = it.toInt()

                    holder?.ratingBar?.rating = ratingInt
                    holder?.ratingBar?.apply {
                        // Turns off user input so the bar only displays the score.
                        isEnabled = false
                        isClickable = false
                        isFocusable = false
                    }

                    when {
                        ratingInt <= 2 -> {
                            holder?.statusView?.text = "差评"
                        }
                        ratingInt <=3 -> {
                            holder?.statusView?.text = "中评"
                        }
                        ratingInt == 4 -> {
                            holder?.statusView?.text = "好评"
                        }
                        ratingInt == 5 -> {
                            holder?.statusView?.text = "极佳"
                        }
                    }

                }
            }

            holder?.contentView?.text = comment.content

            holder?.dateView?.text = DateUtils2.formatTimestampToDate(comment.createTime)

            val replyChildComment = comment.replyList
            if (replyChildComment != null && replyChildComment.isNotEmpty()) {
                holder?.replyRecyclerView?.visibility = View.VISIBLE

                holder?.replyRecyclerView?.layoutManager = LinearLayoutManager(context)
                // A new reply adapter and layout manager are created on every bind that has
                // replies, replacing whatever the recycled holder held.
                holder?.replyAdapter = CommentReplyAdapter(context)
                holder?.replyRecyclerView?.adapter = holder?.replyAdapter

                val adapter = holder?.replyAdapter
                // replyToName is set only when the comment has a name, and it is assigned before
                // setItems hands over the replies.
                comment.name?.let {
                    adapter?.replyToName = it
                }

                holder?.replyAdapter?.setItems(replyChildComment)
            } else {
                // Only hidden when there are no replies; the holder's previous replyAdapter is
                // left in place.
                holder?.replyRecyclerView?.visibility = View.GONE
            }
        }

        // Attached even when the comment is null, in which case the listener receives null; the
        // position passed is the one captured at bind time.
        holder?.replyView?.setOnClickListener {
            listener?.let { l ->
                l.onCommentClick(it, position, comment)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = inflater.inflate(LayoutRes2.rv_item_comment_layout, parent, false)
        return CommentViewHolder(view)
    }

    fun setOnCommentClickListener(l: CommentClickListener?) {
        listener = l
    }

    class CommentViewHolder(itemView: View): BaseViewHolder(itemView) {
        val avatarView: CircleImageView = itemView.findViewById(IdRes.civ_avatar)
        val nameView: TextView = itemView.findViewById(IdRes.tv_name)
        val ratingBar: XLHRatingBar = itemView.findViewById(IdRes.ratingBar)
        val statusView: TextView = itemView.findViewById(IdRes.tv_status)
        val contentView: TextView = itemView.findViewById(IdRes.tv_content)
        val dateView: TextView = itemView.findViewById(IdRes.tv_comment_date)
        val replyView: TextView = itemView.findViewById(IdRes.tv_comment_reply)

        val replyRecyclerView: RecyclerView = itemView.findViewById(IdRes.replyChildRv)
        /**
         * Null until the first bind that has replies, then replaced on each such bind.
         */
        var replyAdapter: CommentReplyAdapter? = null
    }


    interface CommentClickListener {
        fun onCommentClick(view: View?, position: Int, comment: PubComment?)
    }

}
