/*
 * Binds MPlzListInfo mall listings into grid cells through a module-specific RecyclerView base
 * adapter. createItemViewHolder inflates the row and caches its views, and bindItemViewHolder
 * fills them for the item at the given position. Video listings show a play icon over a still
 * frame taken from storeVideo, while other listings show the first image URL. The text views get
 * the title, an address-and-area line and a rent-per-area line, and the badge always uses tag type
 * 3.
 */
package com.gardavia.module_home.adapter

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
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_home.R

class MallHotsAdapter(context: Context?): BaseRecyclerAdapter<MPlzListInfo, MallHotsAdapter.MallHotsViewHolder>(
    context
) {
    private var configList = ArrayList<CfgData>()

    fun setConfigList(dataList: List<CfgData>?) {
    }


    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(holder: MallHotsViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.coverContainer?.let {
            ViewUtils.setGridItemSize(mContext,
                it
            )
        }
        if (data != null) {
            if (data.isHasVideo) {
                holder?.videoPlay?.visibility = View.VISIBLE
                // The OSS processing suffix asks for a JPEG frame taken at time 0 of the video, so
                // the cover shows a still image instead of the video file.
                ImageLoader.loadPlain(mContext, data.storeVideo + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast", holder?.cover)

            } else {
                holder?.videoPlay?.visibility = View.GONE
                // Cleared so that a recycled cell shows no earlier cover when urls is null or
                // empty.
                holder?.cover?.setImageDrawable(null)
                val images = data.urls
                if (images != null && images.size > 0) {
                    ImageLoader.loadPlain(mContext, images[0]!!.url, holder?.cover)
                }
            }
            holder?.shopTitle?.text=data.title
            holder?.desc?.text=data.address+"  面积："+ AppUtils.formatIntegerString(data.area)+"㎡"
            val labels = data.labels
            if (labels != null && labels.size > 0) {
                holder?.labelViews?.let {
                    // Each label shows its LabelValue's value.
                    it.setLabels(labels,
                        LabelsView.LabelTextProvider<LabelValue> { label, position, data ->
                            data.value
                        })
                };
            }
            holder?.rent?.setText(AppUtils.formatRentPerAreaWithUnit(data.rentMonth, data.area)+"/㎡")
            holder?.stick?.let {
                // The tag type is fixed at 3 here, unlike the other adapters, which take it from
                // tagType.
                AppUtils.setTagBadgeByType(3, data.tagInfo,
                    it
                )
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MallHotsViewHolder {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row itself.
        val view = mInflater.inflate(R.layout.rv_item_nall_hots_layout, parent, false)
        return MallHotsViewHolder(view)
    }

    /**
     * Looks up every view once when the holder is created, so later binds reuse the references.
     * The layout must contain all eight ids; otherwise findViewById returns null and assigning it
     * to a non-null property throws when the holder is built.
     */
    class MallHotsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(R.id.fl_cover_container)
        var cover: RoundedImageView = itemView.findViewById(R.id.riv_mall_cover)
        var videoPlay: ImageView = itemView.findViewById(R.id.iv_video_play)
        var shopTitle: TextView = itemView.findViewById(R.id.tv_shop_title)
        var desc: TextView = itemView.findViewById(R.id.tv_desc)
        var labelViews: LabelsView = itemView.findViewById(R.id.hots_labelViews)
        var rent: TextView = itemView.findViewById(R.id.tv_rent)
        var stick: TextView = itemView.findViewById(R.id.tv_stick)
    }
}
