/*
 * Binds each News item into a customer row: the nickname and description go to two text views,
 * newsType picks a badge icon, and the first comma-separated entry of images is loaded with Glide
 * into a rounded, center-cropped thumbnail. Rows are recycled, so each branch sets or clears the
 * views it owns.
 */
package com.gardavia.module_home.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.v2.News
import com.gardavia.module_home.R

class CustomerListAdapter(data: MutableList<News>) : BaseQuickAdapter<News, BaseViewHolder>(R.layout.layout_customer_item,data) {

    /**
     * Converts dp to whole pixels by screen density; adding 0.5 before truncating rounds to the
     * nearest pixel. For example, 6dp at density 2.75 gives 16.5 + 0.5 = 17.
     */
    private fun dpToPx(dp: Float,co:Context): Int {
        val scale = co.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: News) {
     holder.setText(R.id.name,item.nickname)
     holder.setText(R.id.content,item.describe)
        // A null images value is treated as an empty string.
        var  image=
        item.images.orEmpty().split(",")

        val image1:ImageView= holder.getView(R.id.acivP2)
        if (item.newsType==6){
            image1.setImageResource(R.drawable.ic_customer_1)
        }else if (item.newsType==7){
            image1.setImageResource(R.drawable.ic_customer_2)
        }else{
            // Any other type clears the icon so that a recycled row keeps no earlier badge.
            image1.setImageDrawable(null)
        }

        val image2:ImageView= holder.getView(R.id.acivP1)

        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(dpToPx(6F,context)))
            .placeholder(R.drawable.ic_client_logo)
            .centerCrop()
        if (!image.isEmpty()){
            Glide.with(context).load(image[0]).apply(options).into(image2)
        }
    }
}
