/*
 * Binds MapRoomInfo entries into the adapter_map_shop layout. Each row gets a grid-sized cover,
 * title, address, label, monthly rent, area and distance, and no state is kept between binds.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.widget.FrameLayout

import app.util.AppUtils
import app.util.ImageLoader
import app.util.SpanTextBuilder
import app.util.ViewUtils
import app.res2.IdRes
import app.res2.LayoutRes2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.v2.MapRoomInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import java.text.DecimalFormat

class MapShopAdapter(data: MutableList<MapRoomInfo>) :
    BaseQuickAdapter<MapRoomInfo, BaseViewHolder>(
        LayoutRes2.adapter_map_shop,
        data
    ) {

    /**
     * Formats area with no fraction digits, so an area of 85.6 is shown as "86㎡".
     */
    private val areaFormat = DecimalFormat("###")

    override fun convert(holder: BaseViewHolder, item: MapRoomInfo) {
        val flContainer = holder.getView<FrameLayout>(IdRes.fl_cover_container)
        val coverIv = holder.itemView.findViewById<RoundedImageView>(IdRes.image)
        ViewUtils.setGridItemSize(context, flContainer)
        // A null storePicture skips loading, which leaves whatever image the recycled view already
        // holds.
        item.storePicture?.let { ImageLoader.loadPlain(context, it, coverIv) }
        holder.setText(IdRes.title,item.title)
        holder.setText(IdRes.area, item.address?.let { SpanTextBuilder.create(it).build() })
        holder.setText(IdRes.label,item.label)
        // rentMonth is passed to formatMoneyWithUnit as a string, and "/月" is appended to the
        // result.
        holder.setText(IdRes.price, SpanTextBuilder.create("${AppUtils.formatMoneyWithUnit(item.rentMonth.toString())}/月").build())
        holder.setText(IdRes.acreage,
            SpanTextBuilder.create("${if (!TextUtils.isEmpty(
                    item.area.toString()
                )) areaFormat.format(item.area) else "0.00"}㎡").build())
        // The distance value is shown as it is with "m" appended, so 350 becomes "350m".
        holder.setText(IdRes.distance,"${item.distance}m")
    }
}
