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

class CoopShopAdapter(data: MutableList<MPlzListInfo?>?) : BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(LayoutRes2.adapter_business_shop, data) {
    private var tagType = 0
    /**
     * "###" prints no fraction digits and rounds half-even, e.g. "85.5" gives "86" and "84.5"
     * gives "84".
     */
    private val decimalFormat = DecimalFormat("###")

    private object TagLabelProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue?): CharSequence {
            // A null label or null value shows as the text "null".
            return data?.value.toString()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val clCoverContainer = holder.getView<FrameLayout>(IdRes.fl_cover_container)
        // Sizes the cover container for the grid before the image is loaded into it.
        ViewUtils.setGridItemSize(context, clCoverContainer)
        val video = holder.getView<ImageView>(IdRes.video)
        val imageView = holder.getView<RoundedImageView>(IdRes.image)
        item?.apply {
            if (isHasVideo) {
                video.visibility = View.VISIBLE
            } else {
                video.visibility = View.GONE
            }
            imageView.setImageDrawable(null)
            urls?.apply {
                if (size > 0) {
                    get(0)?.apply {
                        // For a URL with a query, the query is replaced by the OSS thumbnail
                        // style. For example, "a.jpg?v=1" becomes
                        // "a.jpg?x-oss-process=style/thumbnail_style". URLs without "?" load as
                        // they are.
                        if (url?.contains("?") == true) {
                            ImageLoader.loadPlain(context, url?.substring(0, url!!.indexOf("?", 0, false))
                                    + "?x-oss-process=style/thumbnail_style", imageView)
                        } else {
                            ImageLoader.loadPlain(context, url, imageView)
                        }
                    }
                }
            }
            holder.setText(IdRes.title, title)
            // Tag type 99 shows the popularity label. Every other type shows the badge for
            // tagInfo.
            when(tagType) {
                99 -> {
                    AppUtils.setTagLabel(popularShow, popularType, holder.getView(IdRes.tvTip))
                }
                else -> {
                    AppUtils.setTagBadgeByType(tagType , tagInfo, holder.getView(IdRes.tvTip))
                }
            }
            val acreage = holder.getView<TextView>(IdRes.acreage)
            val price = holder.getView<TextView>(IdRes.price)

            // area is parsed as a number and shown as, e.g., "面积 86㎡". If area is empty, the
            // acreage text is cleared.
            if (!TextUtils.isEmpty(area)) {
                var areaStr:String? = null
                if (decimalFormat!= null) {
                    areaStr = decimalFormat?.format(area?.toDouble()) //format 返回的是字符串
                }
                val builders = SpanTextBuilder.create("面积")
                builders.append(" " + areaStr + "㎡")
                builders.setBold()
                builders.setForegroundColor(ContextCompat.getColor(context, ColorRes.baseColor))
                builders.setProportion(1.4f)
                acreage.text = builders.build()
            } else {
                acreage.text = ""
            }
            val builders = SpanTextBuilder.create("资金需求")
            // The amount is formatted by formatMoneyWanYuan and appended after the label.
            val tip = AppUtils.formatMoneyWanYuan(fundDemand)
            builders.append(tip)
            builders.setBold()
            builders.setForegroundColor(ContextCompat.getColor(context, ColorRes.baseColor))
            builders.setProportion(1.4f)
            price.text = builders.build()
            val labelViews = holder.getView<LabelsView>(IdRes.labelViews)
            val ids = labelIds
            // The labels row is hidden when the item has no label ids.
            if (ids != null && ids.size > 0) {
                labelViews.visibility = View.VISIBLE
                labelViews.setLabels(ids, TagLabelProvider)
            } else {
                labelViews.visibility = View.GONE
            }
        }
    }

    fun setTagType(tagType: Int) {
        this.tagType = tagType
    }


    fun setCfgData(cfgData: List<CfgData>?) {

    }

}
