/*
 * Binds cards for shops in the recycle list, each with restore and delete actions. Rows show a
 * cover, title, address and rent, plus a checkbox when editMode is on. Taps go to
 * ShopRecycleListener with the row position and ShopInfo. setRentMode and setEditMode only store
 * state that bindItem reads, so they take effect on the next bind.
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
import app.common.user.R
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

/**
 * 商铺回收列表适配器
 */
class BusinessRecycleAdapter(context: Context): BaseRecyclerAdapter<ShopInfo, BusinessRecycleAdapter.BMViewHolder>(context) {

    /**
     * Row-action callbacks. Reset means restoring the shop from the recycle list.
     */
    interface ShopRecycleListener {
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
        fun onResetClick(view: View, position: Int, data: ShopInfo?)
        fun onDeleteClick(view: View, position: Int, data: ShopInfo?)
    }

    //是否编辑
    private var editMode = false
    /**
     * Receives every row tap. When it is null, taps are ignored.
     */
    private var listener: ShopRecycleListener? = null
    /**
     * Only the suffix depends on this value: 1 shows "/月", any other value shows "/㎡起". Both
     * branches use the same money formatter.
     */
    private var rentMode = 1 //1:月租

    /**
     * Caches the row's views. These cards have no status, area or counter views.
     */
    class BMViewHolder(itemView: View): BaseViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ck_check)                                 //选择框
        val coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)              //封面容器
        val cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)                           //封面
        val smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)                    //小视频图标
        val titleView: TextView = itemView.findViewById(R.id.tv_title)                                //标题
        val stickView: TextView = itemView.findViewById(R.id.tv_stick)                                //置顶标签
        val addressView: TextView = itemView.findViewById(R.id.tv_address)                            //地址
        val rentView: TextView = itemView.findViewById(R.id.tv_rent)                                  //租金
        val resetView: TextView = itemView.findViewById(R.id.tv_reset)                                //还原
        val deleteView: TextView = itemView.findViewById(R.id.tv_delete)                              //删除

    }

    /**
     * Rebinds the whole card on each call. Nothing inside the data block is touched when the item
     * is null, so a null row keeps the recycled holder's texts.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BMViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.coverContainer?.run {
            ViewUtils.setGridItemSize(mContext, this)
        }
        // Both branches set visibility, so recycled rows do not keep a stale checkbox.
        if (editMode) { //编辑模式下，显示选择框
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }

        data?.run {
            // When a video exists, the storeVideo value itself is passed to the image loader as
            // the cover, and the media list is ignored.
            if (this.storeVideo != null) { //店铺存在视频，小视频图标可见
                holder?.smallVideoIcon?.visibility = View.VISIBLE
                ImageLoader.loadDefaultRounded(mContext, this.storeVideo, holder?.cover)
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
                // Clears the previous image first, so a shop with an empty media list shows a
                // blank cover.
                holder?.cover?.setImageDrawable(null)
                this.storeMediaModelList?.run {
                    if (isNotEmpty()) {
                        ImageLoader.loadDefaultRounded(mContext, this[0].url, holder?.cover)
                    }
                }
            }

            holder?.titleView?.text = this.title
            holder?.addressView?.text = this.address
            if (rentMode == 1) {
                holder?.rentView?.text = "${AppUtils.formatMoneyWithUnit(this.rentMonth)}/月"
            } else {
                holder?.rentView?.text = "${AppUtils.formatMoneyWithUnit(this.rentMonth)}/㎡起"
            }

            // Restores the selection state from the item, since the holder may hold another row's
            // check state.
            holder?.checkBox?.isChecked = this.isChoosed
        }

        // Handlers are rebound each time so they capture this bind's position and data. The
        // checkbox reports its state after the click toggled it.
        holder?.checkBox?.setOnClickListener {
            listener?.onCheckChanged(it, position, (it as CheckBox).isChecked)
        }
        holder?.deleteView?.setOnClickListener {
            listener?.onDeleteClick(it, position, data)
        }
        holder?.resetView?.setOnClickListener {
            listener?.onResetClick(it, position, data)
        }
    }

    /**
     * All rows inflate the recycled-card layout. viewType is not used.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BMViewHolder {
        return BMViewHolder(mInflater.inflate(R.layout.rv_item_mall_recycled_layout, parent, false))
    }

    /**
     * Stores the flag only. The list needs a refresh for the checkbox visibility to change.
     */
    fun setEditMode(enable: Boolean) {
        this.editMode = enable
    }

    fun setListener(listener: ShopRecycleListener?) {
        this.listener = listener
    }

    /**
     * 设置租用模式
     */
    fun setRentMode(rentMode: Int) {
        // Stored for bindItem. It affects only rows bound after this call.
        this.rentMode = rentMode
    }


}
