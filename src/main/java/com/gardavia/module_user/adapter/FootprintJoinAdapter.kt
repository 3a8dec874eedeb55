/*
 * Shows a list that mixes date-header rows with MPlzInfo item rows. getItemViewType gives each
 * entry a code: -1 for a header and 0 for an item. createItemViewHolder inflates the layout for
 * that code. onBindItemViewHolder picks the bind method by holder class: bindDateTitle for
 * headers, bindItem for items. bindItem sizes the cover, then fills the title, video badge,
 * thumbnail, investment and industry text from the entry at that position.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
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
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class FootprintJoinAdapter(context: Context) : BaseFootprintAdapter<MPlzInfo, BaseViewHolder>(context) {

    /**
     * Each view write goes through a null check on the holder, so a null holder or a null item
     * leaves the row as it was. Otherwise every text field and the video badge get a value, so a
     * recycled holder keeps no old text.
     */
    private fun bindItem(position: Int, holder: FootprintViewHolder?) {
        val item = this.getItem(position)

        // The grid cell size is applied to the cover frame on every bind, before any content is
        // set.
        holder?.coverContainer?.let {
            ViewUtils.setGridItemSize(context, it)
        }

        item?.let { info ->
            if (!TextUtils.isEmpty(info.title)) {
                holder?.title?.let {
                    it.text = info.title
                }
            } else {
                holder?.title?.let {
                    it.text = info.brandName
                }
            }

            if (info.isHasVideo) {
                holder?.video?.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                holder?.video?.let {
                    it.visibility = View.GONE
                }
            }

            // The old image is cleared first, so a recycled row whose urls is null or empty shows
            // no stale picture.
            holder?.image?.setImageDrawable(null)
            info.urls?.let {
                if (it.size > 0) {
                    // Only the first url is used. If it has a query string, that part is cut off
                    // and the thumbnail style query takes its place, so "a.jpg?v=1" becomes
                    // "a.jpg?x-oss-process=style/thumbnail_style". A url without "?" is loaded
                    // unchanged.
                    if (it[0].url?.contains("?") == true) {
                        ImageLoader.loadPlain(
                            context,
                            it[0].url?.substring(
                                0,
                                it[0].url!!.indexOf("?")
                            ) + "?x-oss-process=style/thumbnail_style",
                            holder?.image
                        )
                    } else {
                        ImageLoader.loadPlain(context, it[0].url, holder?.image)
                    }
                }
            }

            holder?.price?.let {
                it.text = AppUtils.formatMoneyWanYuan(info.investment)
            }

            // Both fields present give industryName·门店shopNumber家, so "X" and "12" give "X·门店12家".
            // An empty shopNumber gives industryName alone. An empty industryName gives empty
            // text, even when shopNumber is set.
            if (!TextUtils.isEmpty(info.industryName)) {
                if (!TextUtils.isEmpty(info.shopNumber)) {
                    holder?.industry?.let {
                        it.text = info.industryName + "·门店" + info.shopNumber + "家"
                    }
                } else {
                    holder?.industry?.let {
                        it.text = info.industryName
                    }
                }
            } else {
                holder?.industry?.let {
                    it.text = ""
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: BaseViewHolder?, position: Int) {
        when (holder) {
            is FootprintViewHolder -> {
                bindItem(position, holder)
            }

            is DateTitleViewHolder -> {
                bindDateTitle(position, holder)
            }

            else -> {
                bindItem(position, holder as FootprintViewHolder)
            }
        }
    }

    /**
     * Code -1 gives a date header. Code 0 and any other value give an item row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            -1 -> {
                DateTitleViewHolder(inflater.inflate(LayoutRes.rv_item_date_title_layout, parent, false))
            }

            0 -> {
                FootprintViewHolder(inflater.inflate(LayoutRes.rv_item_footprint_join, parent, false))
            }

            else -> {
                FootprintViewHolder(inflater.inflate(LayoutRes.rv_item_footprint_join, parent, false))
            }
        }
    }

    /**
     * Only an entry whose viewType is -1 is reported as -1; every other entry is 0. When items is
     * null, the type falls back to 0.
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

    class FootprintViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val image: RoundedImageView = itemView.findViewById(ViewIds.image)
        val video: ImageView = itemView.findViewById(ViewIds.video)
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)

        val title: TextView = itemView.findViewById(ViewIds.title)
        val label1: TextView = itemView.findViewById(ViewIds.label1)
        val industry: TextView = itemView.findViewById(ViewIds.industry)
        val price: TextView = itemView.findViewById(ViewIds.price)
        val label2: TextView = itemView.findViewById(ViewIds.label2)
    }
}
