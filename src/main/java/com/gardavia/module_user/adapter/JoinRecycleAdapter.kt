/*
 * Binds franchise-style JoinInfoV2 entries into grid cards for a RecyclerView built on
 * BaseRecyclerAdapter, which supplies getItem, context and inflater. bindItem fills each recycled
 * JoinViewHolder from the item at its position, then routes taps on the checkbox, reset and delete
 * views to the OnJoinItemActionListener. The adapter holds two pieces of mutable state, selectMode
 * and listener, and bindItem reads both on every bind. Because of this, changes to them show up
 * only on rows bound after the change.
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
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class JoinRecycleAdapter(context: Context) : BaseRecyclerAdapter<JoinInfoV2, JoinRecycleAdapter.JoinViewHolder>(context) {

    /**
     * Controls whether the per-row checkbox is shown; it is read only inside bindItem.
     */
    private var selectMode: Boolean = false

    /**
     * May stay null; every click handler uses a safe call, so taps do nothing until a listener is
     * set.
     */
    private var listener: OnJoinItemActionListener? = null

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: JoinViewHolder?, position: Int) {
        val item = getItem(position)
        // Card size is reapplied on every bind, so recycled views always match the current grid
        // size.
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(context, it) }
        if (selectMode) {
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }
        item?.run {
            // When brandVideo is present it is passed straight to the rounded loader as the cover
            // source, and the first media entry is ignored.
            if (item.brandVideo != null) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
                ImageLoader.loadDefaultRounded(context, item.brandVideo, holder?.cover)
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
                // The cover is cleared first so that a recycled holder doesn't keep the previous
                // row's picture when this item has an empty or null media list.
                holder?.cover?.setImageDrawable(null)
                val media = item.list
                if (media != null && media.size > 0) {
                    val videoData = media[0]
                    ImageLoader.loadDefaultRounded(context, videoData.url, holder?.cover)
                }
            }
            // A non-null brandName takes priority. Only when it is null does the raw title show,
            // even if that is null too.
            if (item.brandName != null) {
                holder?.title?.text = item.brandName
            } else {
                holder?.title?.text = item.title
            }
            // With industryName "Food" and shopNumber 12 this reads "Food·门店12家". When
            // industryName is empty the address text is cleared on this bind.
            if (!TextUtils.isEmpty(item.industryName)) {
                if (item.shopNumber != null) {
                    holder?.address?.text = item.industryName + "·门店" + item.shopNumber + "家"
                } else {
                    holder?.address?.text = item.industryName
                }
            } else {
                holder?.address?.text = ""
            }
            // investment is formatted by AppUtils.formatMoneyWanYuan on every bind, with no null
            // check here.
            holder?.rent?.text = AppUtils.formatMoneyWanYuan(item.investment)
            // The checked state comes only from item.isChoosed. A user tap is reported through
            // onCheckChanged but isn't written back here, so the listener must update isChoosed or
            // the tick is lost on the next bind.
            holder?.checkBox?.isChecked = item.isChoosed
        }
        // The handlers are replaced on each bind and capture this bind's position and item. A row
        // that moves without being rebound reports its old position.
        holder?.checkBox?.setOnClickListener {
            listener?.onCheckChanged(it, position, (it as CheckBox).isChecked)
        }
        holder?.resetButton?.setOnClickListener {
            listener?.onReset(it, position, item)
        }
        holder?.deleteButton?.setOnClickListener {
            listener?.onDelete(it, position, item)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): JoinViewHolder {
        return JoinViewHolder(inflater.inflate(LayoutIds.rv_item_mall_recycled_layout, parent, false))
    }

    /**
     * Doesn't refresh the list, so the caller must trigger a rebind for checkbox visibility to
     * change.
     */
    fun setSelectMode(value: Boolean) {
        selectMode = value
    }

    fun setListener(value: OnJoinItemActionListener?) {
        listener = value
    }

    /**
     * All view lookups happen once at creation, so bindItem only sets values on cached views.
     */
    class JoinViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        val smallVideoIcon: ImageView = itemView.findViewById(ViewIds.iv_small_video)
        private val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        val title: TextView = itemView.findViewById(ViewIds.tv_title)
        val checkBox: CheckBox = itemView.findViewById(ViewIds.ck_check)
        val address: TextView = itemView.findViewById(ViewIds.tv_address)
        val rent: TextView = itemView.findViewById(ViewIds.tv_rent)
        val deleteButton: TextView = itemView.findViewById(ViewIds.tv_delete)
        val resetButton: TextView = itemView.findViewById(ViewIds.tv_reset)
    }

    /**
     * onReset and onDelete receive the item captured at bind time, which can be null if getItem
     * returned null.
     */
    interface OnJoinItemActionListener {
        fun onDelete(view: View, position: Int, info: JoinInfoV2?)
        fun onReset(view: View, position: Int, info: JoinInfoV2?)
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
    }

}
