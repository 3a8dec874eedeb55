/*
 * Shows a list of visited property listings with two kinds of rows: date headers and listing
 * cards. getItemViewType turns an item's viewType of -1 into a header and any other value into a
 * card. createItemViewHolder inflates the layout for that type, and bindItemViewHolder fills it
 * according to the holder's class. Items come from the base adapter through getItem and items. How
 * the rent is shown depends on priceMode, which is read each time a card is bound.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.common.user.LayoutRes
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class FootprintAdapter(context: Context) :
    BaseFootprintAdapter<MPlzInfo, BaseViewHolder>(context) {

    // 1 shows the monthly rent, anything else the rent per square metre
    private var priceMode = 0

    /**
     * This only stores the mode. Rows already on screen keep their old rent text until they are
     * bound again.
     */
    fun setPriceMode(priceMode: Int) {
        this.priceMode = priceMode
    }

    fun setConfigs(configs: List<CfgData>?) {



    }

    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(holder: BaseViewHolder?, position: Int) {
        // The holder's class matches the view type that createItemViewHolder chose, so a header
        // holder gets header binding and a card holder gets card binding.
        if (holder is FootprintViewHolder) {
            bindFootprint(position,holder)
        }else if (holder is DateTitleViewHolder) {
            bindDateTitle(position,holder)
        }else{
            bindFootprint(position,holder as FootprintViewHolder)
        }
    }

    private fun bindFootprint(position: Int, holder: FootprintViewHolder?) {
        val data = getItem(position)

        // The cover is sized before the null check, so the card keeps its grid size even when
        // getItem returns null.
        holder?.getCoverContainer()?.let { ViewUtils.setGridItemSize(context, it) }
        if (data != null) {
            holder?.getTitleView()?.text = (data.title)


            if (data.isHasVideo) {
                holder?. getVideoIcon()?.visibility = View.VISIBLE
            } else {
                holder?.getVideoIcon()?.visibility = View.GONE
            }

            // Clearing the drawable first stops a recycled holder from showing the previous item's
            // cover while the new image loads. It also leaves the cover blank when the item has no
            // URLs.
            holder?.getCoverImage()?.setImageDrawable(null)
            if (data.urls != null && data.urls!!.isNotEmpty()) {

                // Only the first URL is used. If it has a query, the query is replaced by the
                // thumbnail style. For example, "a.jpg?v=2" becomes
                // "a.jpg?x-oss-process=style/thumbnail_style". A URL without "?" is loaded
                // unchanged.
                if (data.urls!!.get(0).url?.contains("?") == true) {



                    ImageLoader.loadPlain(context,data.urls!!.get(0).url?.substring(0,
                        data.urls!!.get(0).url!!.indexOf("?")) + "?x-oss-process=style/thumbnail_style",holder?.getCoverImage())

                } else {

                    ImageLoader.loadPlain(context,data.urls!!.get(0).url,holder?.getCoverImage())


                }

            }


            holder?.getAddressView()?.text = (data.address)
            // The area is formatted as an integer and followed by the square-metre unit.
            holder?.getAreaView()?.text = ("面积：" + AppUtils.formatIntegerString(data.area) + "㎡")
            if (priceMode == 1) {
                holder?.getRentView()?.text = (AppUtils.formatMoneyWithUnit(data.rentMonth) + "/月")
            } else {
                // The per-area price is worked out by AppUtils from the monthly rent and the area.
                // Only the suffix is added here.
                holder?.getRentView()?.text = (AppUtils.formatRentPerAreaWithUnit(data.rentMonth, data.area) + "/㎡")
            }

            val labelValues = data.labels
            // Labels are shown only when the list has entries.
            if (labelValues != null && labelValues.size > 0) {
                holder?.getLabelsView()?.visibility = View.VISIBLE
                // Each label is shown using its value field, through the shared provider below.
                holder?.getLabelsView()?.setLabels(labelValues, LabelValueTextProvider)
            } else {
                holder?.getLabelsView()?.visibility = View.GONE
            }
        }
    }

    private fun bindDateTitle(position: Int, holder: DateTitleViewHolder?) {
        val data = getItem(position)
        if (data != null && holder != null) {
            // A header row shows the visitDate of its own item, so the list must contain a
            // separate item with viewType -1 for each date group.
            holder.getDateView()?.text = (data.visitDate)
        }
    }

    /**
     * Only -1 gives the date header layout. Every other type, including the 0 from
     * getItemViewType, gives a footprint card.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {
            -1 -> {
                return DateTitleViewHolder(inflater.inflate(LayoutRes.rv_item_date_title_layout, parent, false))
            }
            else -> {
                return FootprintViewHolder(inflater.inflate(LayoutRes.rv_item_footprint_layout, parent, false))
            }
        }
    }

    /**
     * The type is 0 (card) when items is null and for any item viewType other than -1. For
     * example, an item with viewType 3 is still shown as a card.
     */
    override fun getItemViewType(position: Int): Int {
        val list = items
        var viewType = 0
        if (list != null) {
            val data = list[position]!!
            if (data.viewType == -1) {

                viewType = -1
            }
        }
        return viewType
    }

    /**
     * This object keeps no state, so one instance serves every row's LabelsView.
     */
    private object LabelValueTextProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    class FootprintViewHolder : BaseViewHolder {

        private val coverImage: RoundedImageView
        private val videoIcon: ImageView
        private val titleView: TextView
        private val addressView: TextView
        private val areaView: TextView
        private val rentView: TextView
        private val coverContainer: FrameLayout
        private val labelsView: LabelsView

        fun getVideoIcon(): ImageView {
            return videoIcon
        }

        fun getLabelsView(): LabelsView {
            return labelsView
        }

        fun getCoverImage(): RoundedImageView {
            return coverImage
        }

        fun getAddressView(): TextView {
            return addressView
        }

        fun getAreaView(): TextView {
            return areaView
        }

        fun getRentView(): TextView {
            return rentView
        }

        fun getCoverContainer(): FrameLayout {
            return coverContainer
        }

        fun getTitleView() : TextView {
            return titleView
        }

        constructor(itemView: View) : super(itemView) {
            coverImage = itemView.findViewById(ViewIds.riv_cover)
            videoIcon = itemView.findViewById(ViewIds.iv_small_video)
            titleView = itemView.findViewById(ViewIds.tv_title)
            addressView = itemView.findViewById(ViewIds.tv_address)
            areaView = itemView.findViewById(ViewIds.tv_area)
            rentView = itemView.findViewById(ViewIds.tv_rent)
            coverContainer = itemView.findViewById(ViewIds.rl_cover_container)
            labelsView = itemView.findViewById(ViewIds.labelViews)
        }
    }

    /**
     * Holds only the date text view, which bindDateTitle fills.
     */
    class DateTitleViewHolder :BaseViewHolder {

        private val dateView: TextView

        fun getDateView() : TextView {
            return dateView
        }

        constructor(itemView: View) : super(itemView) {
            dateView = itemView.findViewById(ViewIds.tv_filter_date)
        }
    }

}
