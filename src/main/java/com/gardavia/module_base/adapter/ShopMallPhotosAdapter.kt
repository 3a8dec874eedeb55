/*
 * Shows a grid of UrlStyle thumbnails loaded from their urls, with a video icon on style 1
 * entries. Tapping a video opens the player for that url. Tapping a picture opens the photo viewer
 * with only the pictures from the list, starting at the one that was tapped.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.R
import com.gardavia.module_base.bean.UrlStyle
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import app.util.ImageLoader
import app.util.RouteNavigator
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class ShopMallPhotosAdapter(context: Context?) :
    BaseRecyclerAdapter<UrlStyle, ShopMallPhotosAdapter.MallPhotoViewHolder>(context) {
    override fun bindItem(holder: MallPhotoViewHolder?, position: Int) {

        var data = getItem(position)

        val lp: ViewGroup.LayoutParams? = holder?.photo?.layoutParams
        // Row height is an eighth of the screen height plus 10dp, for example 2400px / 8 = 300px
        // plus about 30px at density 3, so about 330px.
        lp?.height = ScreenUtils.getScreenHeight(context) / 8 + ScreenUtils.dip2px(context, 10f)
        holder?.photo?.layoutParams = lp

        // style 1 marks a video entry
        if (data?.style == 1) {
            holder?.videoIcon?.visibility = View.VISIBLE
        } else {
            holder?.videoIcon?.visibility = View.GONE
        }

        ImageLoader.loadPlain(context,data?.url,holder?.photo)

        // The tap handler checks style again, so videos and pictures open in different screens.
        holder?.itemView?.setOnClickListener {
            if (data?.style == 1) {
                RouteNavigator.openVideoPlayer(data?.url)
            } else if (items != null) {
                // the photo viewer only gets the pictures, videos are skipped
                var photos = arrayListOf<String>()
                var startIndex = 0
                // Entries with a null url and videos are left out. For [picture, video, picture],
                // tapping position 2 gives two photos and startIndex 1.
                for ((index, item) in items.withIndex()) {
                    if (item?.url != null && item?.style!=1) {
                        // The size is read before adding, so it equals the tapped picture's index
                        // in the filtered list; if the tapped entry was skipped, startIndex stays
                        // 0.
                        if (index == position) startIndex = photos.size
                        photos.add(item.url!!)
                    }
                }
                PhotoViewPagerActivity.start(context, photos, startIndex, "FROM_ALL")
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MallPhotoViewHolder {
        val view = inflater.inflate(R.layout.rv_item_shop_mall_photos_layout, parent, false)
        return MallPhotoViewHolder(view)
    }

    class MallPhotoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val photo: RoundedImageView = itemView.findViewById(R.id.riv_photos)
        val videoIcon: ImageView = itemView.findViewById(R.id.iv_video_icon)

    }

}
