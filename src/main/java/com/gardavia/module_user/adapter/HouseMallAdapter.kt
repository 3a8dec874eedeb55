/*
 * Shows MPlzListInfo listings as grid cards with a cover, title, address, monthly rent, area and
 * labels, plus a checkbox used in selection mode. setSelectable decides whether checkboxes appear
 * on the next bind. setOnItemCheckListener receives the position and new checked state of each
 * clicked checkbox. The adapter only reads isChoosed and never writes it. The listener therefore
 * has to update that flag if the checkbox should keep its state after a rebind.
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
import app.kit.user.LayoutIds
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

class HouseMallAdapter(context: Context?) : BaseRecyclerAdapter<MPlzListInfo, HouseMallAdapter.HouseShopViewHolder>(context) {
    /**
     * This value is read only inside bindItem. Rows that are already bound change only after they
     * are bound again.
     */
    private var selectable = false
    private var listener: OnItemCheckListener? = null
    fun setConfigs(configs: List<CfgData>?) {}
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: HouseShopViewHolder?, position: Int) {
        val info = getItem(position)
        // The cover container is sized for the grid on every bind, before any cover is loaded.
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(mContext, it) }
        if (selectable) {
            holder?.checkBox?.visibility = View.VISIBLE
        } else {
            holder?.checkBox?.visibility = View.GONE
        }
        if (info != null) {
            holder?.checkBox?.isChecked = info.isChoosed
            // isHasVideo decides both whether the small video badge is visible and whether the
            // cover comes from storeVideo or from urls.
            if (info.isHasVideo) {
                holder?.smallVideoIcon?.visibility = View.VISIBLE
                // the video's first frame serves as the cover
                ImageLoader.loadPlain(mContext, info.storeVideo + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast", holder?.coverImage)
            } else {
                holder?.smallVideoIcon?.visibility = View.GONE
                // Only the first URL is used. With no URLs, the cover is left empty.
                holder?.coverImage?.setImageDrawable(null)
                if (info.urls != null) {
                    if (info.urls?.size!! > 0) {
                        val url = info.urls!![0]
                        ImageLoader.loadPlain(mContext, url?.url, holder?.coverImage)
                    }
                }
            }

            holder?.titleView?.text = info.title
            holder?.addressView?.text = info.address
            // Rent is formatted and given a per-month suffix. Area is concatenated with an empty
            // string to turn it into text.
            holder?.rentView?.text = AppUtils.formatMoneyWithUnit(info.rentMonth) + "/月"
            holder?.areaView?.text = info.area + ""

            val list = info.labels
            // setLabels runs only for a non-empty list. Each LabelValue becomes one label whose
            // text comes from the shared provider.
            if (list != null && list.size > 0) {
                holder?.labelsView?.setLabels<LabelValue>(list, LabelValueTextProvider.instance)
            }
        }
        // A new click listener is set on each bind and captures this bind's position. The reported
        // state is the checkbox's state after the click has toggled it. A null listener makes the
        // click do nothing beyond toggling.
        holder?.checkBox?.setOnClickListener { v -> listener?.onCheckChanged(v, position, (v as CheckBox).isChecked) }
    }

    /**
     * Every view type uses the same shop card layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): HouseShopViewHolder {
        return HouseShopViewHolder(mInflater.inflate(LayoutIds.rv_item_house_shop_layout, parent, false))
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun setOnItemCheckListener(listener: OnItemCheckListener?) {
        this.listener = listener
    }

    /**
     * Finds all card views once in init, so bindItem only assigns content.
     */
    class HouseShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout
        val coverImage: RoundedImageView
        val smallVideoIcon: ImageView
        val titleView: TextView
        val addressView: TextView
        val checkBox: CheckBox
        val labelsView: LabelsView
        val rentView: TextView
        val areaView: TextView
        init {
            coverContainer = itemView.findViewById(ViewIds.rl_cover_container)
            coverImage = itemView.findViewById(ViewIds.riv_cover)
            smallVideoIcon = itemView.findViewById(ViewIds.iv_small_video)
            titleView = itemView.findViewById(ViewIds.tv_title)
            addressView = itemView.findViewById(ViewIds.tv_address)
            checkBox = itemView.findViewById(ViewIds.ck_check)
            labelsView = itemView.findViewById(ViewIds.labelViews)
            rentView = itemView.findViewById(ViewIds.tv_rent)
            areaView = itemView.findViewById(ViewIds.tv_area)
        }
    }

    /**
     * Returns each label's value as its text. It holds no state, so one shared instance serves
     * every bind.
     */
    private class LabelValueTextProvider<T> private constructor() : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }

        companion object {
            val instance = LabelValueTextProvider<Any?>()
        }
    }

    /**
     * The view passed to onCheckChanged is the clicked CheckBox.
     */
    interface OnItemCheckListener {
        fun onCheckChanged(view: View?, position: Int, check: Boolean)
    }

}
