/*
 * Binds News items into one item layout that holds two presentations, chosen by whether the item
 * has images. createItemViewHolder inflates rv_item_news_mix_layout, and NewsViewHolder looks up
 * every child view once. bindItem then shows either the text-only title with the publisher footer,
 * or the cover, second title and like footer, and hides the other set. Taps on the like area go to
 * the OnLikeClickListener registered through setOnLikeClickListener.
 */
package com.gardavia.module_home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import app.util.ImageLoader
import app.res2.DrawableResources
import app.res2.IdRes
import app.res2.LayoutRes2

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.News

class PlzNewsAdapter(context: Context?) : BaseRecyclerAdapter<News, PlzNewsAdapter.NewsViewHolder>(context) {
    /**
     * This stays null until setOnLikeClickListener is called and is read only at tap time, so taps
     * before then do nothing and it may be registered after binding.
     */
    private var likeClickListener: OnLikeClickListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val itemView = inflater.inflate(LayoutRes2.rv_item_news_mix_layout, parent, false)
        return NewsViewHolder(itemView)
    }

    /**
     * Every holder access uses a safe call, so a null holder, or a null item at position, binds
     * nothing.
     */
    override fun bindItem(holder: NewsViewHolder?, position: Int) {
        getItem(position)?.let {
            holder?.descriptionView?.setText(it.describe)

            val images: CharSequence? = it.images
            // A null or empty images value selects the text-only presentation; any other text,
            // blank spaces included, is used as the cover source.
            if (null == images || images.isEmpty()) {
                //无图文章
                holder?.titleView1?.visibility = View.VISIBLE
                holder?.titleView1?.setText(it.title)

                holder?.imageContainer?.visibility = View.GONE

                holder?.footerLayout1?.visibility = View.VISIBLE
                holder?.publishView?.setText("发布者：${it.publishSource}")
                holder?.viewTimesView1?.setText("浏览量：${it.viewTimes}")

                holder?.footerLayout2?.visibility = View.GONE
            } else {
                //有图文章
                holder?.titleView1?.visibility = View.GONE

                holder?.imageContainer?.visibility = View.VISIBLE
                // The whole images value is passed to loadRoundedRadius8 as a single source.
                ImageLoader.loadRoundedRadius8(context, it.images, holder?.coverImage)
                holder?.titleView2?.setText(it.title)

                holder?.footerLayout1?.visibility = View.GONE

                holder?.footerLayout2?.visibility = View.VISIBLE
                holder?.viewTimesView2?.setText("${it.viewTimes}")
                // likeStatus 0 selects ic_like, and every other value selects ic_un_like.
                if (0 == it.likeStatus) holder?.likeIcon?.setImageResource(DrawableResources.ic_like)
                else holder?.likeIcon?.setImageResource(DrawableResources.ic_un_like)
                holder?.likeTimesView?.setText("${it.likeTimes}")
                holder?.forwardTimesView?.setText("0")

                // The article id is stored as the container's tag, so the listener can reach it
                // through the view; the callback reads likeStatus from the bound News at tap time.
                holder?.likeContainer?.tag = it.id
                holder?.likeContainer?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        likeClickListener?.onLikeClick(it.likeStatus, v)
                    }
                })
            }
        }
    }

    fun setOnLikeClickListener(onLikeClick: OnLikeClickListener) {
        likeClickListener = onLikeClick
    }

    /**
     * Receives the item's likeStatus and the tapped container, whose tag holds the article id.
     */
    interface OnLikeClickListener {
        fun onLikeClick(likeStatus: Int, view: View)
    }

    class NewsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Every view is found once when the holder is built, and the fields are non-null types, so
         * a layout that lacks one of these ids fails at construction.
         */
        val imageContainer: LinearLayoutCompat = itemView.findViewById<LinearLayoutCompat>(IdRes.llcImgContainer)
        val coverImage: AppCompatImageView = itemView.findViewById<AppCompatImageView>(IdRes.acivImg)

        //纯文本
        val titleView1: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.tvNewsTitle1)
        val footerLayout1: RelativeLayout = itemView.findViewById<RelativeLayout>(IdRes.rlFooter1)
        val publishView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvPublish)
        val viewTimesView1: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvViewTimes1)

        //带图片
        val titleView2: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.tvNewsTitle2)
        val footerLayout2: RelativeLayout = itemView.findViewById<RelativeLayout>(IdRes.rlFooter2)
        val viewTimesView2: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvViewTimes2)
        val likeContainer: LinearLayoutCompat = itemView.findViewById<LinearLayoutCompat>(IdRes.llcLike)
        val likeIcon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(IdRes.acivLike)
        val likeTimesView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvLikeTimes)
        private val compat: LinearLayoutCompat = itemView.findViewById<LinearLayoutCompat>(IdRes.llcForward)
        val forwardTimesView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvForwardTimes)

        //描述
        val descriptionView: AppCompatTextView = itemView.findViewById<AppCompatTextView>(IdRes.actvDescribe)
    }
}
