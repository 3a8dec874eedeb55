/*
 * Binds shop entries into grid rows showing a cover, title, address and rent, plus a checkbox and
 * delete and reset actions. createItemViewHolder inflates the row, and RecycledViewHolder looks up
 * its views once. bindItem then fills those views from the ShopInfo at the position and routes
 * clicks to ItemActionListener. selectMode and each item's isChoosed flag are read only while
 * binding, so the caller must change them and then have the rows rebound to see the result.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.core.user.LayoutRes
import app.ids.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class MallRecycledAdapter(context: Context) : BaseRecyclerAdapter<ShopInfo, MallRecycledAdapter.RecycledViewHolder>(context) {

    /**
     * Read for every row in bindItem, but changing it does not refresh rows already on screen, so
     * set it before the list is rebound.
     */
    var selectMode = false

    /**
     * Receives row clicks; while it is null, every click is ignored.
     */
    var listener: ItemActionListener? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecycledViewHolder {
        return RecycledViewHolder(mInflater.inflate(LayoutRes.rv_item_mall_recycled_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecycledViewHolder?, position: Int) {
        val shopInfo = getItem(position)
        // Sizes the cover container on each bind, before any image is loaded into it.
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(mContext, it) }

        //判断是否是显示勾选状态
        if (selectMode) {
            // Both branches set visibility so a recycled holder never keeps the previous row's
            // checkbox state.
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }

        shopInfo?.let {
            //判断是否是视频
            if (shopInfo.storeVideo != null) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
                // Uses a still frame of the video as the cover: the appended query asks the
                // storage service for a JPEG snapshot at time 0 rather than the video itself.
                ImageLoader.loadPlain(mContext, shopInfo.storeVideo + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast", holder?.coverImage)
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
                // With no video and a null or empty media list, coverImage is left empty.
                holder?.coverImage?.setImageDrawable(null)
                shopInfo.storeMediaModelList?.let { mediaList ->
                    if (mediaList.isNotEmpty()) {
                        // Only the first media entry becomes the cover.
                        val mediaModel = mediaList[0]
                        ImageLoader.loadPlain(mContext, mediaModel.url, holder?.coverImage)
                    }
                }

            }
            holder?.titleView?.text = shopInfo.title
            holder?.addressView?.text = shopInfo.address
            holder?.rentView?.text = "${AppUtils.formatRentPerAreaWithUnit(shopInfo.rentMonth, shopInfo.area)}/㎡起"
            // Shows the stored flag. The adapter never writes isChoosed back, so the listener must
            // update it or a later rebind reverts the box.
            holder?.checkBox?.isChecked = shopInfo.isChoosed
        }

        // The click arrives after the CheckBox has toggled, so isChecked is the new state.
        // position is the value captured at this bind, and each bind replaces the previous
        // listener.
        holder?.checkBox?.setOnClickListener { v ->
            listener?.let {
                val checkBox = v as CheckBox
                listener?.onCheckClick(v, position, checkBox.isChecked)
            }
        }

        holder?.deleteView?.setOnClickListener { view ->
            listener?.let {
                // shopInfo may be null when getItem returned nothing for this position.
                listener?.onDeleteClick(view, position, shopInfo)
            }
        }

        holder?.resetView?.setOnClickListener { view ->
            listener?.let {
                listener?.onResetClick(view, position, shopInfo)
            }
        }

    }

    class RecycledViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Views are looked up once per holder, so binding does no view searching.
         */
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        val coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        val smallVideoIcon: ImageView = itemView.findViewById(ViewIds.iv_small_video)
        val stickView: TextView = itemView.findViewById(ViewIds.tv_stick)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val checkBox: CheckBox = itemView.findViewById(ViewIds.ck_check)
        val addressView: TextView = itemView.findViewById(ViewIds.tv_address)
        val rentView: TextView = itemView.findViewById(ViewIds.tv_rent)
        val deleteView: TextView = itemView.findViewById(ViewIds.tv_delete)
        val resetView: TextView = itemView.findViewById(ViewIds.tv_reset)

    }

    interface ItemActionListener {
        fun onCheckClick(v: View, position: Int, isChecked: Boolean)
        fun onDeleteClick(v: View, position: Int, shopInfo: ShopInfo?)
        fun onResetClick(v: View, position: Int, shopInfo: ShopInfo?)
    }
}
