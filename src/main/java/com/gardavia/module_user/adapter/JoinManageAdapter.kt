/*
 * Binds JoinInfoV2 entries into RecyclerView cells of a management list. createItemViewHolder
 * inflates the row layout, JoinViewHolder caches its child views, and bindItem fills the cover,
 * title, audit state, industry line, investment and counters from the item at each position. The
 * cover is the first image in the item's list, requested with a thumbnail style when its URL
 * carries a query. selectMode, set by setSelectMode, controls checkbox visibility on each bind.
 * Taps on the checkbox and on the two action views are forwarded to the OnJoinActionListener with
 * the bound position, and the action views also pass the bound item.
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
import com.gardavia.module_base.bean.v2.JoinInfoV2
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import com.gardavia.module_user.R

/**
 * @desc: 招商管理
 */
class JoinManageAdapter(context: Context) :
    BaseRecyclerAdapter<JoinInfoV2, JoinManageAdapter.JoinViewHolder>(context) {

    /**
     * Null until setOnJoinActionListener is called; every tap handler uses a safe call, so taps do
     * nothing without a listener.
     */
    private var listener: OnJoinActionListener? = null
    private var selectMode = false

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: JoinViewHolder?, position: Int) {
        val mall = getItem(position)
        holder?.coverContainer?.let {
            ViewUtils.setGridItemSize(mContext, it)
        }
        if (selectMode) {
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }
        mall?.run {
            // Only whether brandVideo is null decides the icon; an empty value still shows it.
            if (brandVideo != null) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
            }
            val bean = list
            // A null or empty list leaves the cover empty on this bind.
            holder?.cover?.setImageDrawable(null)
            // Only the first entry of list supplies the cover.
            if (bean != null && bean.size > 0) {
                val url = bean[0].url
                // Drop any existing query before appending the thumbnail style
                if (url?.contains("?") == true) {
                    // indexOf finds the first '?', so a.jpg?v=1&w=2 loses everything from that '?'
                    // on and becomes a.jpg?x-oss-process=style/thumbnail_style.
                    val indexOf = url.indexOf("?")
                    val subUrl = url.substring(0, indexOf)
                    ImageLoader.loadPlain(
                        mContext,
                        "$subUrl?x-oss-process=style/thumbnail_style",
                        holder?.cover
                    )
                } else {
                    // A URL without a query is loaded unchanged, with no thumbnail style added.
                    ImageLoader.loadPlain(
                        mContext,
                        bean[0].url, holder?.cover
                    )
                }
            }
            // brandName wins whenever it is non-null, even when empty; title is only the fallback.
            if (brandName != null) {
                holder?.titleView?.text = brandName
            } else {
                holder?.titleView?.text = title
            }
            val auditSt = auditStatus
            AppUtils.setAuditStatus(mContext, auditSt, holder?.stateView)

            // With industryName Food and shopNumber 12 the line reads Food·门店12家. Without
            // shopNumber only the industry name shows, and an empty industryName leaves the view's
            // text as it was.
            if (!TextUtils.isEmpty(industryName)) {
                if (shopNumber != null) {
                    holder?.addressView?.text =
                        industryName + "·门店" + shopNumber + "家"
                } else {
                    holder?.addressView?.text = industryName
                }
            }
            // rentView shows the investment amount as formatted by AppUtils.formatMoneyWanYuan.
            holder?.rentView?.text = AppUtils.formatMoneyWanYuan(investment)
            holder?.areaView?.text = AppUtils.formatIntegerString(area) + "㎡"
            holder?.areaView?.visibility = View.GONE
            holder?.showNumView?.text = "" + countShow
            holder?.clickNumView?.text = "" + countClick
            holder?.consumeNumView?.text = "" + AppUtils.formatNumberOrZero(countConsume)

            // Restored from isChoosed on every bind. The adapter never writes a tapped state back,
            // so the listener owner updates the item if the choice should survive rebinding.
            holder?.checkBox?.isChecked = isChoosed
        }

        holder?.checkBox?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener?.onCheckChanged(v, position, (v as CheckBox).isChecked)
            }
        })

        // mall is the item captured at bind time; it may be null if getItem returned null, and
        // listeners receive it unchanged.
        holder?.operaView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onOperaClick(v, position, mall)
            }
        })
        holder?.promotionView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onPromotionClick(v, position, mall)
            }
        })
    }

    /**
     * Does not trigger a refresh; the new visibility reaches rows on screen only when they are
     * rebound.
     */
    public fun setSelectMode(value: Boolean) {
        selectMode = value
    }

    public fun setOnJoinActionListener(listener: OnJoinActionListener?) {
        this.listener = listener
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): JoinViewHolder {
        return JoinViewHolder(
            mInflater.inflate(
                R.layout.rv_item_shop_manage_layout,
                parent,
                false
            )
        )
    }

    /**
     * Holds references to the row's views so that bindItem avoids repeated lookups. Every id must
     * exist in rv_item_shop_manage_layout, or construction throws on the non-null properties.
     */
    class JoinViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        val coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)
        val smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val stateView: TextView = itemView.findViewById(R.id.tv_state)
        val stickView: TextView = itemView.findViewById(R.id.tv_stick)
        val addressView: TextView = itemView.findViewById(R.id.tv_address)
        val rentView: TextView = itemView.findViewById(R.id.tv_rent)
        val areaView: TextView = itemView.findViewById(R.id.tv_area)
        val showNumView: TextView = itemView.findViewById(R.id.tv_show_num)
        val clickNumView: TextView = itemView.findViewById(R.id.tv_click_num)
        val consumeNumView: TextView = itemView.findViewById(R.id.tv_consume_num)
        val operaView: TextView = itemView.findViewById(R.id.tv_mall_opera)
        val promotionView: TextView = itemView.findViewById(R.id.tv_mall_promotion)
    }

    /**
     * onCheckChanged gets the CheckBox state after the tap; the two click callbacks get the tapped
     * view, the bound position and the bound item.
     */
    public interface OnJoinActionListener {
        fun onCheckChanged(view: View, position: Int, isCheck: Boolean)
        fun onOperaClick(view: View?, position: Int, info: JoinInfoV2?)
        fun onPromotionClick(view: View?, position: Int, info: JoinInfoV2?)
    }
}
