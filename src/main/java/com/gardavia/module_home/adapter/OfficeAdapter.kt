/*
 * Binds MPlzListInfo rows into the adapter_list_office layout. convert sets the title, address,
 * monthly rent and daily rent. It then sets the video mark, the first-url cover, a badge chosen by
 * displayType and the comma-separated labels, and it forwards label taps as item clicks.
 * displayType is read on each bind, so call setDisplayType before rows are bound or refresh
 * afterwards.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.res2.IdRes
import app.res2.LayoutRes2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import java.text.DecimalFormat

class OfficeAdapter(list: MutableList<MPlzListInfo?>?) :
    BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(
        LayoutRes2.adapter_list_office,
        list) {

    private val areaFormat = DecimalFormat("###")
    private var displayType = 0;

    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
    }

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val flContainer = holder.getView<FrameLayout>(IdRes.fl_cover_container)
        ViewUtils.setGridItemSize(context, flContainer)
        val labels = holder.itemView.findViewById<LabelsView>(IdRes.labelViews)
        val imageView = holder.itemView.findViewById<RoundedImageView>(IdRes.image)

        val videoIv = holder.itemView.findViewById<ImageView>(IdRes.video)

        // A null item skips all binding, so the recycled holder keeps its previous content.
        if (item != null) {
            holder.setText(IdRes.title, item.title)
            // The area view receives the address, and the acreage view below receives the
            // daily-rent text rather than an area.
            holder.setText(IdRes.area, item.address)

            holder.setText(
                IdRes.price,
                AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
            )

            // The daily rent is the AppUtils.calcDailyRent result for rentMonth and area, with
            // "元/㎡/天" appended.
            holder.setText(
                IdRes.acreage,
                AppUtils.calcDailyRent(
                    item.rentMonth,
                    item.area
                ) + "元/㎡/天"
            )
            if (item.isHasVideo) {
                videoIv.visibility = View.VISIBLE
            } else {
                videoIv.visibility = View.GONE
            }
            // The image is cleared before loading, so a row whose urls are null or empty shows no
            // cover rather than a recycled one.
            imageView.setImageDrawable(null)
            item.urls?.let {
                if (it.size > 0) {
                    val model = it[0]
                    // Urls with a query get the thumbnail style appended to the bare path
                    if (model!!.url?.contains("?") == true) {
                        // For "a.jpg?v=2", everything from the first "?" on is replaced, giving
                        // "a.jpg?x-oss-process=style/thumbnail_style".
                        ImageLoader.loadPlain(
                            context,
                            model!!.url!!.substring(0, model!!.url!!.indexOf("?")) + "?x-oss-process=style/thumbnail_style",
                            imageView
                        )
                    } else {
                        ImageLoader.loadPlain(context, model!!.url, imageView)
                    }
                }
            }
            // Display type 99 shows the popularity tag, other types the tag info badge
            if (displayType == 99) {
                AppUtils.setTagLabel(item.popularShow, item.popularType, holder.getView<TextView>(
                    IdRes.tvTip))
            } else {
                AppUtils.setTagBadgeByType(displayType, item.tagInfo, holder.getView<TextView>(
                    IdRes.tvTip))
            }
            if (!TextUtils.isEmpty(item.label)) {
                labels.visibility = View.VISIBLE
                // label is split on commas, so "a,b,c" gives three labels and "a,,b" gives an
                // empty middle label.
                labels.setLabels(item.label?.split(","))
            } else {
                labels.visibility = View.GONE
            }

            // The listener is replaced on each bind, and adapterPosition is read when a label is
            // tapped, so the click carries the row's current position.
            labels.setOnLabelClickListener(object : LabelsView.OnLabelClickListener {
                override fun onLabelClick(textView: TextView, labelValue: Any?, position: Int) {
                    setOnItemClick(textView, holder.adapterPosition)
                }
            })
        }
    }
}
