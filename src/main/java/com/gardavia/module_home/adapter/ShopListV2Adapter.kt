/*
 * Binds shop cards in a grid for a BaseQuickAdapter. Each card shows a cover image with an
 * optional video badge, a tag label, a labels strip, the title, view count, rent and area, an
 * optional distance from the user, and visit info. setDisplayType and setShowDistance change how
 * later binds render; setConfigList has an empty body. The distance comes from getDistanceKm,
 * comparing UserSession's coordinates with the item's. Most visibility toggles set both states
 * because holders are recycled.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.application.UserSession
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import app.util.AppUtils
import app.util.ImageLoader
import app.util.SpanTextBuilder
import app.util.ViewUtils
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.R
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.sin

class ShopListV2Adapter(list: MutableList<MPlzListInfo?>?) :
    BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(
        R.layout.adapter_list_shop, list
    ) {
    private val areaFormat = DecimalFormat("###")
    private var displayType = 0

    private var showDistance: Boolean? = false
    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val llParent = holder.getView<FrameLayout>(R.id.fl_cover_container)
        val image: RoundedImageView = holder.itemView.findViewById(R.id.image)
        val ivHasVideo = holder.itemView.findViewById<ImageView>(R.id.video)
        val labelViews = holder.getView<LabelsView>(R.id.labelViews)
        val txtDistance = holder.getView<TextView>(R.id.distance)
        val actvDistance = holder.getView<AppCompatTextView>(R.id.actvDistance)
        val txtVisitStart = holder.getView<TextView>(R.id.tv_stick2)
        val txtLabel1 = holder.getView<TextView>(R.id.tvLabel1)


        // The grid cell is sized before the null check, so even a null item keeps the cell
        // dimensions.
        ViewUtils.setGridItemSize(context, llParent)
        if (item == null) {
            return
        }
        if (item.isHasVideo) {
            ivHasVideo.visibility = View.VISIBLE
        } else {
            ivHasVideo.visibility = View.GONE
        }
        val urlList = item.urls
        // Clears the recycled image first, so a card without urls shows no stale cover.
        image.setImageDrawable(null)
        if (urlList != null) {
            if (urlList.size > 0) {
                val info = urlList[0]
                // If the first URL has a query string, it is cut at "?" and the thumbnail style is
                // appended, so "a.jpg?v=1" becomes "a.jpg?x-oss-process=style/thumbnail_style".
                // Otherwise the URL loads unchanged.
                if (info!!.url?.contains("?") == true) {
                    val media = info!!.url?.substring(0, info!!.url!!.indexOf("?"))
                    ImageLoader.loadPlain(
                        context,
                        "$media?x-oss-process=style/thumbnail_style",
                        image
                    )
                } else {
                    ImageLoader.loadPlain(context, info!!.url, image)
                }
            }
        }

        val tagLabel= holder.getView<TextView>(R.id.tv_stick)
        // Type 99 shows the popular label; any other type goes to setTagBadgeByType together with
        // tagInfo.
        if (displayType == 99) {
            AppUtils.setTagLabel(item.popularShow, item.popularType,tagLabel)
        } else {
            AppUtils.setTagBadgeByType(displayType,item.tagInfo, tagLabel)
        }

        val itemLabels = item.labels
        if (itemLabels!= null) {
            labelViews.visibility = View.VISIBLE
            labelViews.setLabels(itemLabels) { view, i, value ->
                value?.value.toString()
            }
        } else {
            labelViews.visibility = View.GONE
        }

        // A tap on any label is passed to the adapter's item-click handling at the row's current
        // adapter position, so a label tap acts like a tap on the card.
        labelViews.setOnLabelClickListener { label, data, position ->
            setOnItemClick(
                label,
                holder.getAdapterPosition()
            )
        }

        holder.setText(R.id.title, item.title)
        holder.setText(R.id.numTv, "${item.mileTimes}人浏览")
        holder.setText(R.id.areaTv, "${item.regionName}热门商铺")
        if (item.rentMonth!= null) {
            val word = AppUtils.formatMoneyWithUnit(item.rentMonth) + "/月"
            holder.setText(R.id.price, SpanTextBuilder.of(word).build())
        } else {
            holder.setText(R.id.price, "")
        }
        val area = item.area

        var areaStr = "0.00"
        if (!TextUtils.isEmpty(area)) {
            areaStr = areaFormat.format(area?.toDouble())
        }
        holder.setText(
            R.id.acreage,
            SpanTextBuilder.of("$areaStr㎡").build()
        )

        // The shown text is the street name, a tab, the distance formatted by formatTwoDecimals,
        // and then "km". txtDistance is hidden only in the other branch.
        if (showDistance!!) {
            actvDistance.visibility = View.VISIBLE
            val streetName=item.streetName
            val tempText=  streetName + "\t" + AppUtils
                .formatTwoDecimals(
                    getDistanceKm(
                        UserSession.getInstance().longitude, UserSession.getInstance()
                            .latitude,
                        item.longitude,
                        item.latitude
                    )
                ) + "km"
            actvDistance.text=tempText
        } else {
            txtDistance.visibility = View.GONE
            actvDistance.visibility = View.GONE
        }

        val visitType=item.visitType
        if (visitType==1) {
            txtVisitStart.visibility = View.VISIBLE
        } else {
            txtVisitStart.visibility = View.GONE
        }

        val visitDesc = item.visitDesc
        if (visitDesc.isNullOrEmpty()){
            txtLabel1.visibility=View.GONE
        }else{
            txtLabel1.visibility=View.VISIBLE
            txtLabel1.text=item.visitDesc
        }

    }

    // 计算距离
    fun getDistanceKm(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
        // Uses the spherical law of cosines, taking longitude before latitude for each point.
        // Degrees are converted to radians, and the cosine of the central angle is clamped to [-1,
        // 1] so rounding cannot push acos out of its range. The angle times 6371 gives kilometres.
        // Example: from (0,0) to (0,1) the cosine is cos 1°, the angle is 0.01745 rad, and the
        // result is about 111.2 km.
        val Radius = 6371.0 // 地球的半径（公里）
        val lat1Rad = lat1 * 0.017453292519943295
        val lon1Rad = lon1 * 0.017453292519943295
        val lat2Rad = lat2 * 0.017453292519943295
        val lon2Rad = lon2 * 0.017453292519943295

        return Math.acos(
            (sin(lat1Rad) * sin(lat2Rad) + cos(lat1Rad) * cos(lat2Rad) * cos(lon2Rad - lon1Rad))
                .coerceIn(-1.0, 1.0)
        ) * Radius
    }

    /**
     * showDistance starts false, so the distance stays hidden until this is called; the value only
     * applies to later binds.
     */
    fun setShowDistance(isShow:Boolean) {
        this.showDistance = isShow
    }

    fun setConfigList(list: List<CfgData?>?) {}

    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
    }
}
