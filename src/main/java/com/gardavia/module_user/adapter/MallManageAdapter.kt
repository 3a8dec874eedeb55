/*
 * Binds ShopInfo records into grid cards that show a cover thumbnail, audit state, rent, area and
 * show, click and consume counters. Like the join adapter, bindItem reads selectMode and listener
 * on every bind and hands checkbox, operation and promotion taps to OnShopActionListener. Changes
 * to either field apply only to rows bound later. Cover URLs that carry a query string are
 * rewritten to request a thumbnail before loading.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.core.res.LayoutIds
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class MallManageAdapter(context: Context) : BaseRecyclerAdapter<ShopInfo, MallManageAdapter.ShopManageViewHolder>(context) {

    private var selectMode: Boolean = false

    private var listener: OnShopActionListener? = null

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ShopManageViewHolder?, position: Int) {
        val item = getItem(position)
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(context, it) }
        if (selectMode) {
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }
        item?.run {
            // The video flag only toggles the icon. The cover image always comes from the first
            // media entry.
            if (item.storeVideo != null) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
            }
            val media = item.storeMediaModelList
            val imageResource = media?.firstOrNull()
            // The cover is cleared before any load, so a recycled holder with no usable media URL
            // shows blank instead of a stale image.
            holder?.cover?.setImageDrawable(null)
            if (imageResource != null && !TextUtils.isEmpty(imageResource.url)) {
                // The !! cannot fire here, because the isEmpty check above already ruled out a
                // null url.
                if (imageResource.url?.contains("?")!!) {
                    // Drop the existing query and request the OSS thumbnail style instead
                    val url = imageResource.url?.substring(0, imageResource.url!!.indexOf("?"))
                    ImageLoader.loadPlain(
                        context,
                        "$url?x-oss-process=style/thumbnail_style",
                        holder?.cover
                    )
                } else {
                    ImageLoader.loadPlain(context, imageResource.url, holder?.cover)
                }
            }
            // The stick badge is hidden on every bind, whatever the item holds.
            holder?.stick?.visibility = View.GONE
            holder?.title?.text = item.title
            val auditStatus = item.auditStatus
            // AppUtils.setAuditStatus fills the state view from auditStatus, given the context.
            AppUtils.setAuditStatus(context, auditStatus, holder?.state)
            holder?.address?.text = item.address
            // AppUtils.formatRentPerAreaWithUnit combines rentMonth with area, and the fixed
            // suffix is appended after it.
            holder?.rent?.text = AppUtils.formatRentPerAreaWithUnit(item.rentMonth, item.area) + "/㎡起"
            val area = item.area
            holder?.area?.text = AppUtils.formatIntegerString(area) + "㎡"
            // The show and click counts are assigned as-is, while the consume count goes through
            // formatNumberOrZero.
            holder?.showNum?.text = item.countShow
            holder?.clickNum?.text = item.countClick
            holder?.consumeNum?.text =
                AppUtils.formatNumberOrZero(item.countConsume)
            // Checked state is read from isChoosed only. Taps are reported to onCheckChanged but
            // not stored on the item here.
            holder?.checkBox?.isChecked = item.isChoosed
        }
        // The handlers are rebound every time and capture this bind's position and item, which may
        // be null.
        holder?.checkBox?.setOnClickListener {
            listener?.onCheckChanged(it, position, (it as CheckBox).isChecked)
        }
        holder?.operaButton?.setOnClickListener {
            listener?.onOperaClick(it, position, item)
        }
        holder?.promotionButton?.setOnClickListener {
            listener?.onPromotionClick(it, position, item)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ShopManageViewHolder {
        return ShopManageViewHolder(inflater.inflate(LayoutIds.rv_item_shop_manage_layout, parent, false))
    }

    /**
     * Doesn't notify the adapter, so a rebind is needed before checkbox visibility follows the new
     * value.
     */
    fun setSelectMode(value: Boolean) {
        selectMode = value
    }

    fun setListener(value: OnShopActionListener?) {
        listener = value
    }

    /**
     * Views are resolved once per holder, which lets bindItem set values directly on each recycle.
     */
    class ShopManageViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(ViewIds.ck_check)
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        val smallVideoIcon: ImageView = itemView.findViewById(ViewIds.iv_small_video)
        val title: TextView = itemView.findViewById(ViewIds.tv_title)
        val state: TextView = itemView.findViewById(ViewIds.tv_state)
        val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        val address: TextView = itemView.findViewById(ViewIds.tv_address)
        val rent: TextView = itemView.findViewById(ViewIds.tv_rent)
        val area: TextView = itemView.findViewById(ViewIds.tv_area)
        val showNum: TextView = itemView.findViewById(ViewIds.tv_show_num)
        val clickNum: TextView = itemView.findViewById(ViewIds.tv_click_num)
        val consumeNum: TextView = itemView.findViewById(ViewIds.tv_consume_num)
        val operaButton: TextView = itemView.findViewById(ViewIds.tv_mall_opera)
        val promotionButton: TextView = itemView.findViewById(ViewIds.tv_mall_promotion)
    }

    /**
     * The ShopInfo passed to the click callbacks is the one captured at the last bind of that row.
     */
    interface OnShopActionListener {
        fun onPromotionClick(view: View, position: Int, info: ShopInfo?)
        fun onOperaClick(view: View, position: Int, info: ShopInfo?)
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
    }

}
