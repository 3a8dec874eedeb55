/*
 * Shows a list that mixes date-header rows with MPlzInfo office listings. Entries whose viewType
 * is -1 become headers, and all others become office rows. getItemViewType picks the code,
 * createItemViewHolder inflates the header or office layout for it, and onBindItemViewHolder sends
 * each holder by class to bindDateTitle or bindOfficeItem. bindOfficeItem sizes the cover, then
 * fills the title, address, daily rent, area, video badge, thumbnail and label chips from the
 * entry at that position.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.kit.user.LayoutRes
import app.ids.ViewIds
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class FootprintOfficeAdapter(context: Context) :
    BaseFootprintAdapter<MPlzInfo, BaseViewHolder>(context) {

    /**
     * Each view write goes through a null check on the holder, so a null holder or a null item
     * leaves the row as it was.
     */
    private fun bindOfficeItem(position: Int, holder: FtOfficeViewHolder?) {
        val item = this.getItem(position)

        holder?.coverContainer?.let {
            ViewUtils.setGridItemSize(context, it)
        }

        item?.let {
            holder?.title?.let { item1 -> item1.text = item.title }
            holder?.area?.let { item1 -> item1.text = item.address }
            // The daily rent per square metre comes from AppUtils.calcDailyRent, given the monthly
            // rent and the area. The unit text is added to whatever string it returns.
            holder?.price?.let { item1 ->
                item1.text =
                    AppUtils.calcDailyRent(item.rentMonth, item.area) + "元/㎡/天"
            }

            // The area is formatted by AppUtils.formatIntegerString, and ㎡ is added after it.
            holder?.acreage?.let { item1 ->
                item1.text = AppUtils.formatIntegerString(item.area) + "㎡"
            }

            if (item.isHasVideo) {
                holder?.video?.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                holder?.video?.let {
                    it.visibility = View.GONE
                }
            }

            // The old image is cleared before loading, so a recycled row with no urls shows no
            // stale picture.
            holder?.image?.setImageDrawable(null)
            item.urls?.let {
                if (it.size > 0) {
                    // The first url always gets the thumbnail style query. substringBefore keeps
                    // the whole string when there is no "?", so both "a.jpg" and "a.jpg?v=1"
                    // become "a.jpg?x-oss-process=style/thumbnail_style".
                    ImageLoader.loadPlain(
                        context,
                        it[0].url?.substringBefore("?") + "?x-oss-process=style/thumbnail_style",
                        holder?.image
                    )
                }
            }

            // Labels are reset first, so a row whose label is null shows none. Otherwise label is
            // split on commas, so "A,B" gives two labels.
            holder?.labels?.setLabels(null)
            item.label?.let {
                val labelArr = it.split(",".toRegex()).toTypedArray()
                holder?.labels?.setLabels(listOf(*labelArr))
            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: BaseViewHolder?, position: Int) {
        when (holder) {
            is FtOfficeViewHolder -> {
                bindOfficeItem(position, holder)
            }

            is DateTitleViewHolder -> {
                bindDateTitle(position, holder)
            }

            else -> {
                bindOfficeItem(position, holder as FtOfficeViewHolder)
            }
        }
    }

    /**
     * Code -1 inflates the date header layout. Code 0 and any other value inflate the office
     * layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            -1 -> {
                val view =
                    inflater.inflate(LayoutRes.rv_item_date_title_layout, parent, false)
                DateTitleViewHolder(view)
            }

            0 -> {
                val view =
                    inflater.inflate(
                        LayoutRes.rv_item_footprint_office_layout,
                        parent,
                        false
                    )
                FtOfficeViewHolder(view)
            }

            else -> {
                val view =
                    inflater.inflate(
                        LayoutRes.rv_item_footprint_office_layout,
                        parent,
                        false
                    )
                FtOfficeViewHolder(view)
            }
        }
    }

    /**
     * Only viewType -1 maps to a header. A null items list falls through to 0.
     */
    override fun getItemViewType(position: Int): Int {
        items?.let {
            return if (it[position]!!.viewType == -1) {
                -1
            } else {
                0
            }
        }
        return 0
    }

    fun setConfigData(list: List<CfgData>?) {

    }

    class FtOfficeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        val image: RoundedImageView = itemView.findViewById(ViewIds.image)
        val video: ImageView = itemView.findViewById(ViewIds.video)
        val tip: TextView = itemView.findViewById(ViewIds.tip)
        val title: TextView = itemView.findViewById(ViewIds.title)
        val area: TextView = itemView.findViewById(ViewIds.area)
        val labels: LabelsView = itemView.findViewById(ViewIds.labelViews)
        val price: TextView = itemView.findViewById(ViewIds.price)
        val acreage: TextView = itemView.findViewById(ViewIds.acreage)
    }
}
