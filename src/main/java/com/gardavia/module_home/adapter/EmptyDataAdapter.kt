/*
 * Binds MPlzListInfo listings into grid cells. The cover shows either the video or the first image
 * URL, and the badge comes from the popular fields or from tagInfo, depending on tagType. The text
 * views get the title, an open-status tag, a daily price and an address-with-area line. A null
 * item leaves the cell's views as they are. Tapping a label is forwarded to the adapter's
 * item-click handling with the row's position, so it acts like tapping the cell.
 */
package com.gardavia.module_home.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppUtils
import app.util.ImageLoader
import app.util.SpanTextBuilder
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.R
import java.text.DecimalFormat

class EmptyDataAdapter protected constructor() : BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(0, null) {

    /**
     * The pattern "###" prints no fraction digits, so an area of 120.6 prints as 121.
     */
    private var decimalFormat: DecimalFormat? = DecimalFormat("###")
    /**
     * The value 99 selects the popular-label badge; any other value is passed to setTagBadgeByType
     * together with tagInfo.
     */
    private var tagType = 0

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val coverContainer = holder.itemView.findViewById<FrameLayout>(R.id.fl_coverContainer)
        val image = holder.itemView.findViewById<RoundedImageView>(R.id.image)
        ViewUtils.setGridItemSize(context, coverContainer)
        val videoBtn = holder.itemView.findViewById<ImageView>(R.id.video)
        val labelViews = holder.getView<LabelsView>(R.id.labelViews)
        val stick = holder.itemView.findViewById<TextView>(R.id.tv_stick)
        if (item != null) {
            // Video listings show the play overlay and load storeVideo into the cover. Other
            // listings hide the overlay and clear the old picture first, so a recycled cell shows
            // nothing until the first URL loads, and they load nothing when urls is null or empty.
            if (item.isHasVideo) {
                videoBtn.visibility = View.VISIBLE
                ImageLoader.loadWithPlaceholder(context, item.storeVideo, image)
            } else {
                videoBtn.visibility = View.GONE
                image.setImageDrawable(null)
                val urls = item.urls
                if (urls != null && urls.size > 0) {
                    ImageLoader.loadWithPlaceholder(context, urls[0]!!.url, image)
                }
            }
            if (tagType == 99) {
                //根据标签
                AppUtils.setTagLabel(item.popularShow, item.popularType, stick)
            } else {
                AppUtils.setTagBadgeByType(tagType, item.tagInfo, stick)
            }
            // Type 1 shows "在招" and every other type shows "预招".
            if (item.businessType == 1) {
                holder.setGone(R.id.tv_opened, false)
                holder.setText(R.id.tv_opened, "在招")
            } else {
                holder.setText(R.id.tv_opened, "预招")
                holder.setGone(R.id.tv_opened, false)
            }
            // Each label shows its LabelValue's value, and the label row is hidden when there are
            // no labels.
            val labels = item.labels
            if (labels != null && labels.size > 0) {
                labelViews.visibility = View.VISIBLE
                labelViews.setLabels(labels,
                    LabelsView.LabelTextProvider<LabelValue> { label, position, data ->
                        data.value
                    })
            } else {
                labelViews.visibility = View.GONE
            }
            holder.setText(R.id.title, item.title)
            // Price is cleared when rentMonth is empty. The daily rate per square metre is
            // derived from the monthly rent and the area.
            if (!TextUtils.isEmpty(item.rentMonth)) {
                // For example, if calcDailyRent returns "3.5", the text reads "3.5元/㎡/日起", all in
                // black.
                val spanBuilder = SpanTextBuilder.of(
                    AppUtils.calcDailyRent(item.rentMonth, item.area) + "元/㎡/日"
                )
                spanBuilder.append("起")
                spanBuilder.setColor(ContextCompat.getColor(context, R.color.black))
                holder.setText(R.id.price, spanBuilder.build())
            } else {
                holder.setText(R.id.price, "")
            }

            if (!TextUtils.isEmpty(item.area)) {
                var areaValue: String? = null
                if (decimalFormat != null) {
                    // Double.valueOf throws NumberFormatException when area is not numeric, which
                    // ends this bind at this point.
                    areaValue = decimalFormat!!.format(java.lang.Double.valueOf(item.area))
                }
                var spanString: SpannableStringBuilder? = null
                val address = item.address
                // The area line needs both parts: address "X" with area "120" gives "X   面积:120㎡".
                // If either part is null, spanString stays null and the area text is set to null.
                if (address != null && areaValue != null) {
                    val areaBuilder = SpanTextBuilder.of(address)
                    areaBuilder.append("   面积:")
                    areaBuilder.append(areaValue)
                    areaBuilder.append("㎡")
                    spanString = areaBuilder.build()
                }
                holder.setText(R.id.area, spanString)
            } else {
                holder.setText(R.id.area, "")
            }
            // The listener is replaced on every bind. adapterPosition is read at click time, so it
            // reports the holder's current position even after items move.
            labelViews.setOnLabelClickListener { view, data, position ->
                if (view != null) {
                    setOnItemClick(view, holder.adapterPosition)
                }
            }
        }
    }
}
