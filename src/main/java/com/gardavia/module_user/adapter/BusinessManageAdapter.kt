/*
 * Binds a shop's listing card for the management screen: cover image, title, audit status,
 * address, rent, area and counters. The host fills it through the base adapter's item methods. It
 * turns checkbox, operate and promotion taps into ShopManageListener calls, passing the row
 * position and ShopInfo. editMode decides whether each card shows a selection checkbox.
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
import app.common.user.R
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.ShopInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

/**
 * 商家经营管理适配器
 */
class BusinessManageAdapter(context: Context): BaseRecyclerAdapter<ShopInfo, BusinessManageAdapter.BMViewHolder>(context) {

    /**
     * Callbacks for row actions. position is the adapter position at the time the row was last
     * bound.
     */
    interface ShopManageListener {
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
        fun onOperaClick(view: View, position: Int, data: ShopInfo?)
        fun onPromotionClick(view: View, position: Int, data: ShopInfo?)
    }

    //是否编辑
    private var editMode = false
    /**
     * Receives every row tap. When it is null, taps are ignored.
     */
    private var listener: ShopManageListener? = null
    /**
     * bindItem uses it to choose between monthly rent text (value 1) and rent-per-area text (any
     * other value).
     */
    private var rentMode = 1 //1:月租

    /**
     * Looks up all row views once per inflated layout, so bindItem does not repeat findViewById.
     */
    class BMViewHolder(itemView: View): BaseViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        val coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)                  //封面容器
        val cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)                               //封面
        val smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)                        //小视频图标
        val titleView: TextView = itemView.findViewById(R.id.tv_title)                                    //标题
        val stateView: TextView = itemView.findViewById(R.id.tv_state)                                    //状态
        val stickView: TextView = itemView.findViewById(R.id.tv_stick)                                    //置顶标签
        val addressView: TextView = itemView.findViewById(R.id.tv_address)                                //地址
        val rentView: TextView = itemView.findViewById(R.id.tv_rent)                                      //租金
        val areaView: TextView = itemView.findViewById(R.id.tv_area)                                      //面积
        val showNumView: TextView = itemView.findViewById(R.id.tv_show_num)                               //曝光次数
        val clickNumView: TextView = itemView.findViewById(R.id.tv_click_num)                             //点击次数
        val consumeNumView: TextView = itemView.findViewById(R.id.tv_consume_num)                         //消耗
        val operaView: TextView = itemView.findViewById(R.id.tv_mall_opera)                               //运营
        val promotionView: TextView = itemView.findViewById(R.id.tv_mall_promotion)                       //推广

    }

    /**
     * Fills every view on each bind. Recycled holders keep the state of their previous row, so
     * each visibility, image and text is set explicitly instead of only when data is present.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BMViewHolder?, position: Int) {
        val data = getItem(position)
        holder?.coverContainer?.run {
            ViewUtils.setGridItemSize(mContext, this)
        }
        // Both branches set visibility, so a recycled holder does not keep a checkbox shown from
        // its last bind.
        if (editMode) { //编辑模式下，显示选择框
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }

        if (data?.storeVideo != null) { //店铺存在视频，小视频图标可见
            holder?.smallVideoIcon?.visibility = View.VISIBLE
        } else {
            holder?.smallVideoIcon?.visibility = View.GONE
        }

        // Clears the old image first, so a row with no media does not show the previous row's
        // cover.
        holder?.cover?.setImageDrawable(null)
        data?.storeMediaModelList?.let {
            if (it.isNotEmpty()) {
                // When the first media URL has a query string, the query is replaced with the OSS
                // thumbnail style. For example, "a.jpg?v=2" loads
                // "a.jpg?x-oss-process=style/thumbnail_style". URLs without "?" are loaded
                // unchanged.
                if (it[0].url?.contains("?") == true) {
                    val cover = it[0].url
                    val url =cover?.substring(0, cover.indexOf("?"))
                    ImageLoader.loadPlain(mContext, "$url?x-oss-process=style/thumbnail_style", holder?.cover)
                } else {
                    ImageLoader.loadPlain(mContext, it[0].url, holder?.cover)
                }
            }
        }
        holder?.titleView?.text = data?.title
        // The status view is updated only when auditStatus is non-null. Otherwise it keeps
        // whatever text the recycled holder had.
        data?.auditStatus?.run {
            AppUtils.setAuditStatus(mContext, this, holder?.stateView)
        }

        holder?.addressView?.text = data?.address
        if (rentMode == 1) {
            holder?.rentView?.text = "${AppUtils.formatMoneyWithUnit(data?.rentMonth)}/月"
        } else {
            // Per-area mode passes both rent and area to the formatter, so the text reads as a
            // starting price per square metre.
            holder?.rentView?.text = "${AppUtils.formatRentPerAreaWithUnit(data?.rentMonth, data?.area)}/㎡起"
        }
        // An empty or null area shows "0㎡" instead of calling the formatter.
        if (!TextUtils.isEmpty(data?.area)) {
            holder?.areaView?.text = "${AppUtils.formatIntegerString(data?.area)}㎡"
        } else {
            holder?.areaView?.text = "0㎡"
        }
        holder?.showNumView?.text = data?.countShow
        holder?.clickNumView?.text = data?.countClick
        holder?.consumeNumView?.text = AppUtils.formatNumberOrZero(data?.countConsume) //消耗
        holder?.checkBox?.isChecked = data?.isChoosed!!

        // Listeners are replaced on every bind so they capture the current position and data. The
        // checkbox state is read after the click has toggled it.
        holder?.checkBox?.setOnClickListener {
            listener?.onCheckChanged(it, position, (it as CheckBox).isChecked)
        }
        holder?.operaView?.setOnClickListener {
            listener?.onOperaClick(it, position, data)
        }
        holder?.promotionView?.setOnClickListener {
            listener?.onPromotionClick(it, position, data)
        }
    }

    /**
     * Every row uses the same layout, so viewType is not used.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BMViewHolder {
        return BMViewHolder(mInflater.inflate(R.layout.rv_item_shop_manage_layout, parent, false))
    }

    /**
     * Only stores the flag. Rows change on their next bind, so the caller has to refresh the list
     * for the change to show.
     */
    fun setEditMode(enable: Boolean) {
        this.editMode = enable
    }

    fun setListener(listener: ShopManageListener?) {
        this.listener = listener
    }
}
