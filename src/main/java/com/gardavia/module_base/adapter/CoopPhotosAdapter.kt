/*
 * Shows a grid of MediaUrlModel thumbnails sized from the screen height, with an overlay icon on
 * videos (mediaType 1). Tapping a video routes to the video player with its URL. Tapping anything
 * else collects the URLs of all non-video items and opens the photo pager at the tapped picture.
 * The adapter's items are read when the tap happens, so the pager reflects the list at that
 * moment.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.R
import app.util.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.bean.v2.MediaUrlModel
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class CoopPhotosAdapter(context: Context) : BaseRecyclerAdapter<MediaUrlModel, CoopPhotosAdapter.MallPhotoViewHolder>(context) {

    override fun bindItem(holder: MallPhotoViewHolder?, position: Int) {
        val media = getItem(position)
        val layoutParams = holder?.photoView?.layoutParams
        // Height is one eighth of the screen height plus 10 dp in pixels, e.g. 240 px plus 10 dp
        // on a 1920 px tall screen; width is left to the layout.
        layoutParams?.height = ScreenUtils.getScreenHeight(context) / 8 + ScreenUtils.dip2px(context, 10f)
        holder?.photoView?.layoutParams = layoutParams
        // The icon is hidden explicitly for non-video items because recycled rows may still show
        // it.
        if (media?.mediaType == 1) {
            holder?.videoIcon?.visibility = View.VISIBLE
        } else {
            holder?.videoIcon?.visibility = View.GONE
        }
        ImageLoader.loadPlain(context, media?.url, holder?.photoView)
        holder?.itemView?.setOnClickListener {
            if (media?.mediaType == 1) {
                ARouter.getInstance().build("/module_base/videoPlayer").withString("VIDEO_PLAYER_URL", media.url).navigation()
            } else if (items != null) {

                val photoList = ArrayList<String>()
                var startIndex = 0
                // Example: with items [photo A, video, photo B] and B tapped, photoList is [A, B]
                // and startIndex is 1; items with a null url are skipped, and if the tapped item
                // has none, startIndex stays 0.
                items?.forEach {
                    it?.url?.let { url ->
                        if (it.mediaType != 1) {
                            // Identity, not equality, locates the tapped item, so equal duplicates
                            // still resolve to the tapped position.
                            if (it === media) startIndex = photoList.size
                            photoList.add(url)
                        }
                    }
                }
                PhotoViewPagerActivity.start(context, photoList, startIndex, "FROM_ALL")
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MallPhotoViewHolder {
        return MallPhotoViewHolder(inflater.inflate(R.layout.rv_item_shop_mall_photos_layout, parent, false))
    }

    class MallPhotoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val videoIcon = itemView.findViewById<ImageView>(R.id.iv_video_icon)
        val photoView = itemView.findViewById<RoundedImageView>(R.id.riv_photos)
    }
}
