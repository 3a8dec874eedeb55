/*
 * Shows a list of image URLs as thumbnails that open a full-screen pager. Each bind sizes the
 * thumbnail from the screen height, hides the layout's video icon and loads the image. It also
 * sets a click that hands the whole list and the tapped position to PhotoViewPagerActivity.
 */
package com.gardavia.module_base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.res.IdRes
import app.base.core.LayoutRes
import app.util.ImageLoader
import com.luck.picture.lib.tools.ScreenUtils
import com.gardavia.module_base.photoview.PhotoViewPagerActivity
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class NewsImgsAdapter(context: Context?) : BaseRecyclerAdapter<String, NewsImgsAdapter.ImgsViewHolder>(context){

    override fun bindItemViewHolder(holder: ImgsViewHolder?, position: Int) {
        val item = getItem(position)
        val layoutParams = holder?.photosView?.layoutParams
        // The height is an eighth of the screen height plus 10dp converted to pixels. For example,
        // a 1920-pixel-tall screen gives 240 px plus that margin.
        layoutParams?.height = ScreenUtils.getScreenHeight(context) / 8 + ScreenUtils.dip2px(context, 10f)
        holder?.photosView?.layoutParams = layoutParams
        // This adapter never shows the video icon from the shared row layout, so every bind hides
        // it.
        holder?.videoIconView?.visibility = View.GONE
        ImageLoader.loadPlain(context, item, holder?.photosView)
        holder?.photosView?.setOnClickListener {
            // The click copies the adapter's items into a new ArrayList and passes the position
            // captured at bind time as the starting page.
            val list = ArrayList<String>(items)
            PhotoViewPagerActivity.start(context, list, position, "FROM_ALL")
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ImgsViewHolder {
        val view = inflater.inflate(LayoutRes.rv_item_shop_mall_photos_layout, parent, false)
        return ImgsViewHolder(view)
    }

    class ImgsViewHolder(itemView: View) : BaseViewHolder(itemView){
        val photosView: RoundedImageView
        val videoIconView: ImageView
        init {
            photosView = itemView.findViewById(IdRes.riv_photos)
            videoIconView = itemView.findViewById(IdRes.iv_video_icon)
        }
    }
}
