/*
 * Binds franchise MPlzListInfo entries into grid cells with a thumbnail, a brand title, the
 * investment amount, a badge and an industry line. The industry line prefers the industryName
 * carried on the item. Otherwise it looks up industryId in the list given to setIndustryList. That
 * list and tagType must be set before rows are bound, because neither setter refreshes rows
 * already on screen.
 */
package com.gardavia.module_home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.R

class JoinAdapter(data: MutableList<MPlzListInfo?>?) :
    BaseQuickAdapter<MPlzListInfo?, BaseViewHolder>(R.layout.adapter_list_join, data) {
    private var tagType = 0
    /**
     * Both lookup helpers share this list; while it is null or empty, they write no fallback text.
     */
    private var industryList: List<CfgData>? = null


    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        val coverContainer = holder.getView<View>(R.id.fl_cover_container)
        ViewUtils.setGridItemSize(context, coverContainer)
        val image = holder.itemView.findViewById<View>(R.id.image) as RoundedImageView
        val stick = holder.getView<TextView>(R.id.tv_stick)
        if (item != null) {
            // Cleared first so that a recycled cell never shows the previous entry's image while
            // the new one loads or when urls is empty.
            image.setImageDrawable(null)
            if (item.urls != null && item.urls!!.size > 0) {
                val images = item.urls
                // A URL with a query string has it cut off and replaced by the OSS thumbnail
                // style. For example, "a.jpg?v=1" becomes
                // "a.jpg?x-oss-process=style/thumbnail_style". A null first URL is passed on as is.
                if (images!![0]!!.url?.contains("?") == true) {
                    ImageLoader.loadPlain(
                        context,
                        images[0]!!.url?.substring(0, images[0]!!.url!!.indexOf("?"))+ "?x-oss-process=style/thumbnail_style",
                        image
                    )
                } else {

                    ImageLoader.loadPlain(context, images[0]!!.url, image)
                }
            }
            // Title is cleared when brandName is empty.
            if (!TextUtils.isEmpty(item.brandName)) {
                holder.setText(R.id.title, item.brandName)
            } else {
                holder.setText(R.id.title, "")
            }
            holder.setText(R.id.price, AppUtils.formatMoneyWanYuan(item.investment))
            if (tagType == 99) {
                //根据标签
                AppUtils.setTagLabel(item.popularShow, item.popularType, stick)
            } else {
                AppUtils.setTagBadgeByType(tagType, item.tagInfo, stick)
            }
            // With shopNumber present, the line reads "<industry>·门店<n>家", for example
            // "name·门店12家"; without it, the line shows only the industry name. When shopNumber is
            // set but both industryName and industryId are null, this view is not written at all.
            if (item.shopNumber != null) {
                if (item.industryName != null) {
                    holder.setText(
                        R.id.industry,
                        item.industryName + "·门店" + item.shopNumber + "家"
                    )
                } else if (item.industryId != null) {
                    bindIndustryWithShops(item, holder)
                }
            } else {
                if (item.industryName != null) {
                    holder.setText(R.id.industry, item.industryName)
                } else {
                    bindIndustryName(item, holder)
                }
            }
        }
    }

    /**
     * Keeps a reference to the given list, not a copy, so later changes to that list are seen by
     * the next binds.
     */
    fun setIndustryList(industryList: MutableList<CfgData>) {
        this.industryList = industryList
    }

    /**
     * Scans the whole list and keeps the last entry whose id equals industryId converted to Long.
     * With no match, the name part is empty, giving "·门店12家".
     */
    private fun bindIndustryWithShops(items: MPlzListInfo, helper: BaseViewHolder?) {
        if (industryList != null && industryList!!.size > 0) {
            var cfgData: CfgData? = null
            for (data in industryList!!) {
                if (data.id == items.industryId?.toLong()) {
                    cfgData = data
                }
            }
            helper?.setText(
                R.id.industry,
                (cfgData?.name ?: "") + "·门店" + items.shopNumber + "家"
            )
        }
    }

    /**
     * Uses the same last-match lookup as bindIndustryWithShops but writes only the name, or an
     * empty string when nothing matches.
     */
    private fun bindIndustryName(items: MPlzListInfo, helper: BaseViewHolder?) {
        if (industryList != null && industryList!!.size > 0) {
            var cfgData: CfgData? = null
            for (data in industryList!!) {
                if (data.id == items.industryId?.toLong()) {
                    cfgData = data
                }
            }
            helper?.setText(R.id.industry, (cfgData?.name ?: "") + "")
        }
    }

    /**
     * The value 99 switches the badge to the popular label; other values go to setTagBadgeByType.
     */
    fun setTagType(type: Int) {
        tagType = type
    }
}
