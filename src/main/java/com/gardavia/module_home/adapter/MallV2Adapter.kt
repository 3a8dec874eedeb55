/*
 * Binds MPlzListInfo rows into the adapter_list_mall layout for a BaseQuickAdapter list. For each
 * row, convert sizes the cover as a grid cell, loads the first url as the cover, picks a badge by
 * displayType, and fills the status text, labels, daily price and an address-plus-area line.
 * setDisplayType only changes a field that convert reads on every bind, so call it before rows are
 * bound or refresh afterwards; rows already on screen keep their old badge until they are rebound.
 */
package com.gardavia.module_home.adapter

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
import app.res2.ColorRes
import app.res2.IdRes
import app.res2.LayoutRes2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import java.text.DecimalFormat

class MallV2Adapter(list: MutableList<MPlzListInfo?>?) :
    BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(
        LayoutRes2.adapter_list_mall,
        list) {

    /**
     * The pattern has no fraction digits and no grouping, so 85.6 formats as "86" and 1234.0 as
     * "1234"; halves round to even, so 120.5 gives "120".
     */
    private val areaFormat = DecimalFormat("###")
    private var displayType = 0;

    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
    }

    fun setCfgData(cfgDataList: List<CfgData>) {
    }

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val flContainer = holder.itemView.findViewById<FrameLayout>(IdRes.fl_coverContainer)
        val coverIv = holder.itemView.findViewById<RoundedImageView>(IdRes.image)
        ViewUtils.setGridItemSize(context, flContainer)

        val videoIvMask = holder.itemView.findViewById<ImageView>(IdRes.video)
        val labelsView = holder.getView<LabelsView>(IdRes.labelViews)
        val tvStick = holder.itemView.findViewById<TextView>(IdRes.tv_stick)

        // A null item skips all the binding below, so the recycled holder keeps whatever it last
        // showed.
        if (item != null) {
            if (item.isHasVideo) {
                videoIvMask.visibility = View.VISIBLE
            } else {
                videoIvMask.visibility = View.GONE
            }
            // The recycled image is cleared first, so a row with null or empty urls shows no cover
            // instead of the previous row's.
            coverIv.setImageDrawable(null)
            item.urls?.let {
                if (it.size > 0) {
                    val model = it[0]
                    // Urls with a query get the thumbnail style appended to the bare path
                    if (model!!.url?.contains("?") == true) {
                        // For "a.jpg?v=2", everything from the first "?" on is replaced, giving
                        // "a.jpg?x-oss-process=style/thumbnail_style"; any other query parameters
                        // are dropped.
                        ImageLoader.loadPlain(
                            context,
                            model!!.url!!.substring(0, model!!.url!!.indexOf("?")) + "?x-oss-process=style/thumbnail_style",
                            coverIv
                        )
                    } else {
                        ImageLoader.loadPlain(context, model!!.url, coverIv)
                    }
                }
            }

            // Display type 99 shows the popularity tag, other types the tag info badge
            if (displayType == 99) {
                AppUtils.setTagLabel(item.popularShow, item.popularType, tvStick)
            } else {
                AppUtils.setTagBadgeByType(displayType, item.tagInfo, tvStick)
            }

            // Only businessType 1 gets the first status text, and every other value gets the
            // second; the view is made visible in both cases.
            if (item.businessType == 1) {
                holder.setGone(IdRes.tv_opened, false)
                holder.setText(IdRes.tv_opened, "在招")
            } else {
                holder.setText(IdRes.tv_opened, "预招")
                holder.setGone(IdRes.tv_opened, false)
            }
            val valueList = item.labels
            if (valueList != null && valueList.size > 0) {
                labelsView.visibility = View.VISIBLE
                // Each label shows its value field; the lambda ignores the label view and the
                // position.
                labelsView.setLabels(valueList) { _, _, value: LabelValue -> value.value }
            } else {
                labelsView.visibility = View.GONE
            }

            holder.setText(IdRes.title, item.title)
            // An empty rentMonth clears the price view.
            if (TextUtils.isEmpty(item.rentMonth)) {
                holder.setText(IdRes.price, "")
            } else {
                // The text is the calcDailyRent result for rentMonth and area followed by the
                // per-square-metre-per-day unit; "起" is then appended and black is set before
                // build.
                val builder = SpanTextBuilder.create(
                    AppUtils.calcDailyRent(
                        item.rentMonth,
                        item.area
                    ) + "元/㎡/日"
                )
                builder.append("起")
                builder.setColor(ContextCompat.getColor(context, ColorRes.black))
                holder.setText(IdRes.price, builder.build())
            }

            if (TextUtils.isEmpty(item.area)) {
                holder.setText(IdRes.area, "")
            } else {
                val acreage = areaFormat.format(item.area!!.toDouble())
                var builder: CharSequence? = null;
                // acreage is a formatted String and is never null, so only a null address leaves
                // builder null, and that null is what the area view is given.
                if (item.address != null && acreage != null) {
                    val spanBuilder = SpanTextBuilder.create(item.address)
                    spanBuilder.append("   面积:")
                    spanBuilder.append(acreage)
                    spanBuilder.append("㎡")
                    builder = spanBuilder.build()
                }

                holder.setText(IdRes.area, builder)
            }

            // The listener is replaced on each bind and reads adapterPosition when tapped, so a
            // label tap reaches the adapter's item-click path with the row's current position, not
            // its position at bind time.
            labelsView.setOnLabelClickListener(object : LabelsView.OnLabelClickListener {
                override fun onLabelClick(textView: TextView?, labelValue: Any?, position: Int) {
                    textView?.let { setOnItemClick(it, holder.adapterPosition) }
                }
            })
        }
    }
}
