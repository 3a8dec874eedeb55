/*
 * Renders mall news items in a RecyclerView with three row layouts: plain text, an image grid and
 * a video row. getItemViewType maps each item's newsType to a view type, and createItemViewHolder
 * inflates the matching layout and holder. bindItem then dispatches on the holder's class to one
 * of three bind methods. Each bind fills text and images from the item and reattaches click
 * listeners. Those listeners forward the clicked view, position and item to the single
 * OnNewsClickListener set through setListener, if there is one.
 */
package com.gardavia.module_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.ViewUtils
import com.app.home.R
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.adapter.NewsImgsAdapter
import com.gardavia.module_base.bean.v2.MallNews
import com.gardavia.module_base.widget.ExpandableTextView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @ClassName MallNewsAdapter
 * @Description 商城动态资讯
 */
class MallNewsAdapter(context: Context) :
    BaseRecyclerAdapter<MallNews, BaseViewHolder>(context) {
    /**
     * Receives every row click, and while it is null the click lambdas do nothing. The lambdas
     * read this field at click time, so a listener set after binding still takes effect.
     */
    private var mListener: OnNewsClickListener? = null

    /**
     * Holder for the plain layout; ExpandToggleListener collapses or expands its content text
     * through the all-news view.
     */
    class NewsViewHolder internal constructor(itemView: View) :
        BaseViewHolder(itemView) {
        val title: TextView
        val date: TextView
        val content: ExpandableTextView
        val allNews: TextView
        val phoneIcon: ImageView

        init {
            title = itemView.findViewById(R.id.tv_news_title)
            date = itemView.findViewById(R.id.tv_news_date)
            content = itemView.findViewById(R.id.tv_news_content)
            allNews = itemView.findViewById(R.id.tv_all_news)
            phoneIcon = itemView.findViewById(R.id.iv_call_phone)
        }
    }

    /**
     * Holder for the video layout, whose cover and play icon are filled only by bindVideoNews.
     */
    class NewsVideoViewHolder internal constructor(itemView: View) :
        BaseViewHolder(itemView) {
        val avatar: CircleImageView
        val userLayout: LinearLayout
        val position: TextView
        val userName: TextView
        val chatIcon: ImageView
        val phoneIcon: ImageView
        val title: ExpandableTextView
        val coverImage: RoundedImageView
        val videoIcon: ImageView

        init {
            avatar = itemView.findViewById(R.id.iv_news_avatar)
            userLayout = itemView.findViewById(R.id.llNewsUser)
            position = itemView.findViewById(R.id.tv_user_position)
            userName = itemView.findViewById(R.id.tv_user_name)
            chatIcon = itemView.findViewById(R.id.iv_user_chat)
            phoneIcon = itemView.findViewById(R.id.iv_user_phone)
            title = itemView.findViewById(R.id.tv_news_title)
            coverImage = itemView.findViewById(R.id.iv_news_video_cover)
            videoIcon = itemView.findViewById(R.id.iv_video_icon)
        }
    }

    /**
     * Holder for the image-grid layout; its user row is looked up under llNewUser, while the video
     * holder uses llNewsUser.
     */
    class NewsImagesViewHolder internal constructor(itemView: View) :
        BaseViewHolder(itemView) {
        val avatar: CircleImageView
        val userLayout: LinearLayout
        val position: TextView
        val userName: TextView
        val title: ExpandableTextView
        val imagesRecycler: RecyclerView
        val chatIcon: ImageView
        val phoneIcon: ImageView
        /**
         * Null on a bind without urls, and replaced on every bind that has urls.
         */
        var imagesAdapter: NewsImgsAdapter? = null

        init {
            avatar = itemView.findViewById(R.id.iv_news_avatar)
            userLayout = itemView.findViewById(R.id.llNewUser)
            position = itemView.findViewById(R.id.tv_user_position)
            userName = itemView.findViewById(R.id.tv_user_name)
            title = itemView.findViewById(R.id.tv_news_title)
            imagesRecycler = itemView.findViewById(R.id.news_img_Rv)
            chatIcon = itemView.findViewById(R.id.iv_user_chat)
            phoneIcon = itemView.findViewById(R.id.iv_user_phone)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindImagesNews(
        position: Int,
        holder: NewsImagesViewHolder
    ) {
        // When the item is null, the text and images keep whatever an earlier bind left. The click
        // listeners are still attached and pass the null item on.
        val item = getItem(position)
        if (null != item) {
            ImageLoader.loadAvatar(
                mContext,
                item.adviserAvatar,
                holder.avatar!!
            )
            holder.position.text = "招商经理"
            // Joins the adviser name and the formatted update time with four spaces; the video row
            // uses five.
            holder.userName.text =
                item.adviserName + "    " + DateUtils2.formatIsoDateTime(item.updateTime)
            holder.title.text = item.content
            // When urls is null or empty, the grid's adapter is removed so no earlier images
            // remain.
            if (null != item.urls && item.urls!!.isNotEmpty()
            ) {
                // Copies the url string of every entry in order, with no filter on mediaType, so
                // all entries reach the grid list.
                val imgUrls: MutableList<String?> =
                    ArrayList()
                for (url in item.urls!!) {
                    imgUrls.add(url.url)
                }
                holder.imagesRecycler.layoutManager = GridLayoutManager(mContext, 3)
                // Keeps the inner grid from taking nested scroll events, which leaves scrolling to
                // the outer list.
                holder.imagesRecycler.isNestedScrollingEnabled = false
                // A fresh adapter is made on each bind and stored on the holder, so a recycled row
                // does not show the previous item's urls.
                holder.imagesAdapter = NewsImgsAdapter(mContext)
                holder.imagesRecycler.adapter = holder.imagesAdapter
                holder.imagesAdapter?.setItems(imgUrls)
            } else {
                holder.imagesAdapter = null
                holder.imagesRecycler.adapter = null
            }
        }
        // Listeners are set on every bind and capture this bind's position and item, so a recycled
        // holder reports its current row. The user row and the avatar both go to onItemClick.
        holder.userLayout.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onItemClick(view, position, item)
                }
            })
        holder.avatar.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onItemClick(view, position, item)
                }
            })
        holder.chatIcon.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onChatClick(view, position, item)
                }
            })
        holder.phoneIcon.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onPhoneClick(view, position, item)
                }
            })
    }

    /**
     * Fills the plain row and gives its all-news view a new expand toggle; of this row's views,
     * only the phone icon reports to the listener.
     */
    private fun bindNews(
        position: Int,
        holder: NewsViewHolder
    ) {
        val item = getItem(position)
        if (null != item) {
            holder.title.text = item.title
            holder.content.text = item.content
            holder.date.text = DateUtils2.formatIsoDateTime(item.updateTime)
        }
        // A new flag starting at false is made on each bind and shared only with this bind's
        // toggle, so the first click after a bind always expands.
        val expanded = AtomicBoolean(false)
        holder.allNews.setOnClickListener(
            ExpandToggleListener(
                expanded,
                holder
            )
        )
        holder.phoneIcon.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onPhoneClick(view, position, item)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun bindVideoNews(
        position: Int,
        holder: NewsVideoViewHolder
    ) {
        val item = getItem(position)
        val context = mContext
        // Called before the null check, so the cover is sized even for a null item.
        ViewUtils.setItemHeight(
            context,
            holder.coverImage!!
        )
        // The play icon is made visible on every bind, whatever the item holds.
        holder.videoIcon.visibility = View.VISIBLE
        if (null != item) {
            holder.title.text = item.content
            // Video holders come only from newsType 2 in getItemViewType, so this check passes
            // unless the item at this position changed after its view type was chosen.
            if (item.newsType == 2) {
                if (null != item.urls && item.urls!!.isNotEmpty()
                ) {
                    // Every url with mediaType 2 is loaded into the same cover view in turn, and
                    // other media types are skipped. Nothing here clears the cover when no url
                    // matches.
                    for (mediaUrlModel in item.urls!!) {
                        if (mediaUrlModel.mediaType == 2) {
                            ImageLoader.loadPlain(
                                this.mContext,
                                mediaUrlModel.url,
                                holder.coverImage!!
                            )
                        }
                    }
                }
            }
            holder.userName.text =
                item.adviserName + "     " + DateUtils2.formatIsoDateTime(item.updateTime)
            holder.position.text = "招商经理"
            ImageLoader.loadAvatar(
                this.mContext,
                item.adviserAvatar,
                holder.avatar
            )
        }
        // Built from the item at bind time, so playback follows the urls of the row's current
        // item.
        holder.videoIcon.setOnClickListener(VideoPlayClickListener(item))
        holder.avatar.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onItemClick(view, position, item)
                }
            })
        holder.userLayout.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onItemClick(view, position, item)
                }
            })
        holder.chatIcon.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onChatClick(view, position, item)
                }
            })
        holder.phoneIcon.setOnClickListener(
            View.OnClickListener { view: View? ->
                if (null != mListener) {
                    mListener!!.onPhoneClick(view, position, item)
                }
            })
    }

    /**
     * Dispatches on the holder's runtime class: image holders go to bindImagesNews and video
     * holders to bindVideoNews. Any other holder is cast to NewsViewHolder, and Class.cast throws
     * ClassCastException for any other BaseViewHolder.
     */
    override fun bindItem(
        holder: BaseViewHolder,
        position: Int
    ) {
        if (holder is NewsImagesViewHolder) {
            NewsImagesViewHolder::class.java.cast(holder).also {
                bindImagesNews(
                    position,
                    holder
                )
            }
        } else if (holder is NewsVideoViewHolder) {
            NewsVideoViewHolder::class.java.cast(holder).also {
                bindVideoNews(
                    position,
                    holder
                )
            }
        } else {
            NewsViewHolder::class.java.cast(holder).also {
                bindNews(
                    position,
                    it
                )
            }
        }
    }

    /**
     * Inflates one of three layouts without attaching it to the parent, as RecyclerView requires.
     * View type 2 gives the image grid, 3 the video row, and any other value, 1 included, the
     * plain row.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        when (viewType) {
            2 -> {
                val layout: View =
                    mInflater.inflate(
                        R.layout.rv_iem_news_images_layout,
                        parent,
                        false
                    )
                return NewsImagesViewHolder(
                    layout
                )
            }
            3 -> {
                val videoLayout: View =
                    mInflater.inflate(
                        R.layout.rv_item_news_video_layout,
                        parent,
                        false
                    )
                return NewsVideoViewHolder(
                    videoLayout
                )
            }
            else -> {
                val newsLayout: View =
                    mInflater.inflate(
                        R.layout.rv_item_news_normal_layout,
                        parent,
                        false
                    )
                return NewsViewHolder(
                    newsLayout
                )
            }
        }
    }

    /**
     * Maps newsType to view type: 1 becomes 2 (image grid) and 2 becomes 3 (video), while any
     * other newsType or a null list gives 1, the plain row. For example, an item with newsType 2
     * gets 3, so it is inflated as NewsVideoViewHolder and bound by bindVideoNews.
     */
    override fun getItemViewType(position: Int): Int {
        val items = items
        if (null != items) {
            val mallNews = items[position]!!
            when (mallNews.newsType) {
                1 -> return 2
                2 -> return 3
            }
        }
        return 1
    }

    /**
     * Replaces any earlier listener; passing null silences all row clicks.
     */
    fun setListener(listener: OnNewsClickListener?) {
        mListener = listener
    }

    /**
     * Callbacks for row clicks; each gets the clicked view, the position captured at bind time and
     * the item, which may be null.
     */
    interface OnNewsClickListener {
        fun onItemClick(
            view: View?,
            position: Int,
            mallNews: MallNews?
        )

        fun onPhoneClick(
            view: View?,
            position: Int,
            mallNews: MallNews?
        )

        fun onChatClick(
            view: View?,
            position: Int,
            mallNews: MallNews?
        )
    }

}
