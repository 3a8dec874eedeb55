/*
 * Binds MPlzListInfo items into grid cells of a RecyclerView built on BaseRecyclerAdapter.
 * createItemViewHolder inflates the row layout, HouseShopViewHolder looks up its child views once,
 * and bindItem fills them from the item at each position. The cover is a video snapshot when the
 * item has video, and otherwise the first image URL. The selectMode flag, set through
 * setSelectMode, decides on each bind whether the checkbox shows. Checkbox taps go to the
 * OnHouseCheckListener registered with setOnHouseCheckListener.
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
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_user.R

/**
 * @desc: 房源门店
 */
class HouseShopAdapter(context: Context) :
    BaseRecyclerAdapter<MPlzListInfo, HouseShopAdapter.HouseShopViewHolder>(context) {

    /**
     * Null until setOnHouseCheckListener is called; the tap handler uses a safe call, so taps are
     * ignored without a listener.
     */
    private var listener: OnHouseCheckListener? = null
    /**
     * Read only inside bindItem, so a change affects rows only as they are next bound.
     */
    private var selectMode = false

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: HouseShopViewHolder?, position: Int) {
        val info = getItem(position)
        // The cover frame is resized on every bind through ViewUtils.setGridItemSize with the
        // adapter's context.
        holder?.coverContainer?.let {
            ViewUtils.setGridItemSize(mContext, it)
        }
        if (selectMode) {
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }
        info?.run {
            // Restored from isChoosed on every bind, because a recycled holder otherwise keeps the
            // CheckBox state of the row it showed before.
            holder?.checkBox?.isChecked = isChoosed
            val hasVideo = isHasVideo
            if (hasVideo) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(storeVideo)) {
                    //加载视频的第一帧
                    ImageLoader.loadPlain(
                        mContext, "$storeVideo?x-oss-process=video/snapshot,t_0,f_jpg,m_fast",
                        holder?.cover
                    )
                }
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
                holder?.cover?.setImageDrawable(null)
                // Only the first URL is used, and only when the list is non-empty and that URL
                // isn't empty; otherwise the cover stays blank after the clear above.
                urls?.takeIf { it.size > 0 && !TextUtils.isEmpty(it[0]?.url) }?.let {
                    ImageLoader.loadPlain(mContext, it[0]?.url, holder?.cover)
                }
            }
            holder?.titleView?.text = title
            holder?.addressView?.text = address
            holder?.rentView?.text = AppUtils.formatMoneyWithUnit(rentMonth) + "/月"
            // The area is shown as its raw string form, with no formatting or unit.
            holder?.areaView?.text = "$area"
        }

        // A new listener replaces the previous one on each bind, so the reported position is the
        // one this holder was last bound to. The new checked state is read from the CheckBox, and
        // the adapter does not write it back to isChoosed.
        holder?.checkBox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener?.onCheckChanged(v, position, (v as CheckBox).isChecked)
            }
        })
    }

    /**
     * Does not notify the adapter; rows already on screen keep their checkbox visibility until
     * they are rebound.
     */
    public fun setSelectMode(value: Boolean) {
        selectMode = value
    }

    public fun setOnHouseCheckListener(listener: OnHouseCheckListener?) {
        this.listener = listener
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HouseShopViewHolder {
        return HouseShopViewHolder(
            mInflater.inflate(
                R.layout.rv_item_house_shop_layout,
                parent,
                false
            )
        )
    }

    /**
     * Child views are resolved once at construction. Each id must exist in the inflated layout,
     * because a null from findViewById assigned to these non-null properties makes construction
     * throw.
     */
    class HouseShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)
        val smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val addressView: TextView = itemView.findViewById(R.id.tv_address)
        val checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        val tags: LabelsView = itemView.findViewById(R.id.labelViews)
        val rentView: TextView = itemView.findViewById(R.id.tv_rent)
        val areaView: TextView = itemView.findViewById(R.id.tv_area)
    }

    public fun setOffset(offset: Int) {
    }

    public fun setCfgList(list: List<CfgData>?) {
    }

    /**
     * position is the adapter position captured when the row was bound, and isCheck is the
     * CheckBox state after the tap.
     */
    interface OnHouseCheckListener {
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
    }
}
