/*
 * Shows a list of CoopInfoV2 records as cards in one of three layouts: shop, skill or capital. The
 * adapter-wide viewType picks the layout for every row at once. getItemViewType reports that type,
 * createItemViewHolder inflates the matching holder, and bindItem routes each holder by its class
 * to a bind method. Each bind method fills text, images and audit state from the item, and its
 * selectMode flag decides which views are visible. Each bind method also re-wires the check,
 * operate and promote taps to the listener, passing the row position and item captured at bind
 * time. setViewType, setSelectMode and setListener only store values, so rows change only when
 * they are bound again.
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
import com.app.user.R
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.widget.roundimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Items are nullable: for a null item the bind methods skip filling the fields, but they still set
 * visibility and click listeners, and the listener then receives a null item.
 */
class CooperationManageAdapter(context: Context) : BaseRecyclerAdapter<CoopInfoV2?, BaseViewHolder>(
    context
) {
    /**
     * Every click handler checks this for null, so taps do nothing until setListener is called.
     */
    private var listener: CooperationActionListener? = null

    /**
     * 1 selects the shop layout, 2 the skill layout, and any other value the capital layout, as
     * mapped in getItemViewType.
     */
    private var viewType = 1

    /**
     * Read only while binding, so rows already on screen keep their old checkbox visibility until
     * they are rebound.
     */
    private var selectMode = false

    /**
     * Holders are expected to come from createItemViewHolder; anything that is neither a shop nor
     * a skill holder is cast to CoopCapitalViewHolder, and that cast throws for any other class.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int) {
        if (holder is CoopShopViewHolder) {
            bindShopViewHolder(holder, position)
        } else if (holder is CoopSkillViewHolder) {
            bindSkillViewHolder(holder, position)
        } else {
            bindCapitalViewHolder(holder as CoopCapitalViewHolder, position)
        }
    }

    /**
     * viewType is the value from getItemViewType, so it is always 1, 2 or 3, and the else branch
     * is not reached through that path.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                CoopShopViewHolder(mInflater.inflate(R.layout.rv_item_shop_manage_layout, parent, false))
            }

            2 -> {
                CoopSkillViewHolder(mInflater.inflate(R.layout.rv_item_skill_manage_layout, parent, false))
            }

            3 -> {
                CoopCapitalViewHolder(mInflater.inflate(R.layout.rv_item_capital_manage_layout, parent, false))
            }

            else -> {
                CoopShopViewHolder(mInflater.inflate(R.layout.rv_item_shop_manage_layout, parent, false))
            }
        }
    }


    /**
     * The position is not consulted, so all rows share one layout; for example a stored viewType
     * of 5 yields 3, the capital layout.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = when (this.viewType) {
            1 -> 1
            2 -> 2
            else -> 3
        }
        return viewType
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopViewHolder(holder: CoopShopViewHolder, position: Int) {
        val data = getItem(position)
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)
        // Visibility is set on every bind because holders are recycled between rows and would
        // otherwise keep the previous row's state.
        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        data?.let {
            // Only isChoosed drives the checked state; a tap is reported through onCheckClick and
            // never written back here, so after a rebind the box shows whatever the item holds.
            holder.checkBox.isChecked = it.isChoosed
            holder.titleView.text = it.title
            if (it.storeVideo != null) {
                holder.smallVideoIcon.visibility = View.VISIBLE
            } else {
                holder.smallVideoIcon.visibility = View.GONE
            }
            val photoList = it.list
            // When there are no photos, the cover is left empty.
            holder.cover.setImageDrawable(null)
            if (!photoList.isNullOrEmpty()){
                // A URL with a query has it replaced, for example "a.jpg?v=1" becomes
                // "a.jpg?x-oss-process=style/thumbnail_style". A URL without "?" or a null URL
                // takes the else branch unchanged.
                if (photoList[0].url?.contains("?") == true) {
                    ImageLoader.loadDefault(
                        mContext,
                        photoList[0].url?.substring(
                            0,
                            photoList[0].url!!.indexOf("?")
                        ) + "?x-oss-process=style/thumbnail_style",
                        holder.cover
                    )
                } else {
                    ImageLoader.loadDefault(mContext, photoList[0].url, holder.cover)
                }
            }
            // AppUtils is an object, so this local only aliases it.
            val appUtils = AppUtils
            appUtils.setAuditStatus(mContext, it.auditStatus, holder.stateView)
            holder.addressView.text = it.address
            // The label is a fixed Chinese prefix followed by fundBudget formatted by
            // formatMoneyWanYuan.
            holder.rentView.text = "资金需求：" + appUtils.formatMoneyWanYuan(it.fundBudget)
            holder.areaView.text = it.area + "㎡"
            holder.showNumView.text = it.countShow
            holder.clickNumView.text = it.countClick
            // Only the consume count goes through formatNumberOrZero; the show and click counts
            // are shown as the raw field values.
            holder.consumeNumView.text = appUtils.formatNumberOrZero(it.countConsume)
        }

        // Listeners are replaced on every bind and capture this position and data. If items move
        // without a rebind, a tap reports the values from the last bind.
        holder.checkBox.setOnClickListener { v ->
            if (listener != null) {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // the new state.
                listener?.onCheckClick(v, position, (v as CheckBox).isChecked)
            }
        }
        holder.mallOperaView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onOperaClick(v, position, data)
            }
        }
        holder.mallPromotionView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onPromotionClick(v, position, data)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillViewHolder(holder: CoopSkillViewHolder, position: Int) {
        val data = getItem(position)
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)
        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }
        data?.let {
            holder.checkBox.isChecked = it.isChoosed
            if (it.storeVideo != null) {
                holder.smallVideoIcon.visibility = View.VISIBLE
            } else {
                holder.smallVideoIcon.visibility = View.GONE
            }
            val photoList = it.list
            // Cleared first so a recycled holder does not show the previous row's cover when this
            // item has no photos.
            holder.cover.setImageDrawable(null)
            if (photoList != null && photoList.isNotEmpty()) {
                if (photoList[0].url?.contains("?") == true) {
                    ImageLoader.loadDefault(
                        mContext,
                        photoList[0].url?.substring(
                            0,
                            photoList[0].url!!.indexOf("?")
                        ) + "?x-oss-process=style/thumbnail_style",
                        holder.cover
                    )
                } else {
                    ImageLoader.loadDefault(mContext, photoList[0].url, holder.cover)
                }
            }
            holder.nameView.text = it.userName
            ImageLoader.loadAvatar(mContext, it.avatar, holder.avatarView)
            holder.capitalView.text =
                "资金需求：" + AppUtils.formatMoneyWithUnit(it.fundDemand)
            val content = StringBuilder()
            val skillList = it.technoligyList
            // For skill names "A" and "B" the builder holds "A,B," and removing the last comma
            // gives "A,B". A null or empty list leaves the builder empty.
            if (skillList != null && skillList.isNotEmpty()) {
                for (skill in skillList!!) {
                    content.append(skill.techName).append(",")
                }
                if (content.lastIndexOf(",") != -1) {
                    content.deleteCharAt(content.lastIndexOf(","))
                }
            }
            // Set even when empty, so text from a recycled row is cleared.
            holder.skillView.text = content.toString()
            val appUtils = AppUtils
            appUtils.setAuditStatus(mContext, it.auditStatus, holder.stateView)
            holder.showNumView.text = it.countShow
            holder.clickNumView.text = it.countClick
            holder.consumeNumView.text = appUtils.formatNumberOrZero(it.countConsume)
        }

        // The safe call alone skips the tap when no listener is set.
        holder.checkBox.setOnClickListener { v ->
            listener?.onCheckClick(v, position, (v as CheckBox).isChecked)
        }
        holder.mallOperaView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onOperaClick(v, position, data)
            }
        }
        holder.mallPromotionView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onPromotionClick(v, position, data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCapitalViewHolder(holder: CoopCapitalViewHolder, position: Int) {
        val data = getItem(position)
        // Select mode swaps the update time for the audit state: with checkboxes the state is
        // shown, and without them the update time is shown.
        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
            holder.updateTimeView.visibility = View.GONE
            holder.stateView.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
            holder.updateTimeView.visibility = View.VISIBLE
            holder.stateView.visibility = View.GONE
        }

        data?.let {
            holder.checkBox.isChecked = it.isChoosed
            holder.titleView.text = it.title
            // The time shown after the fixed label comes from createdTime.
            holder.updateTimeView.text = "更新时间：" + it.createdTime
            //状态
            AppUtils.setAuditStatus(mContext, it.auditStatus, holder.stateView)
            // Uses fundBudget with formatMoneyWithUnit.
            holder.investView.text = AppUtils.formatMoneyWithUnit(it.fundBudget)
            holder.requiredView.text = it.cooperationRequirements
            // The county text is only set when the list has entries. Otherwise the view is left
            // empty. For example, names "A" and "B" become "A,B" once the trailing
            // comma is removed.
            holder.countyFirstView.text = ""
            if (it.countyList != null) {
                if (it.countyList!!.size > 0) {
                    val tipBuilder = StringBuilder()
                    for (countyMode in it.countyList!!) {
                        tipBuilder.append(countyMode.countyName).append(",")
                    }
                    if (tipBuilder.lastIndexOf(",") != -1) {
                        tipBuilder.deleteCharAt(tipBuilder.lastIndexOf(","))
                    }
                    holder.countyFirstView.text = tipBuilder.toString()
                }
            }
            holder.showNumView.text = it.countShow
            holder.clickNumView.text = it.countClick
            holder.consumeNumView.text =
                AppUtils.formatNumberOrZero(it.countConsume)

        }
        // Same capture rule as the other layouts: the position is fixed at bind time and the
        // CheckBox has already toggled when this runs.
        holder.checkBox.setOnClickListener { v ->
            listener?.onCheckClick(v, position, (v as CheckBox).isChecked)
        }
        holder.mallOperaView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onOperaClick(v, position, data)
            }
        }
        holder.mallPromotionView.setOnClickListener { v ->
            if (listener != null) {
                listener?.onPromotionClick(v, position, data)
            }
        }
    }

    /**
     * Nothing is refreshed here; rows pick up the new mode only when the caller triggers a rebind.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setCfgList(cfgList: List<CfgData?>?) {}

    fun setListener(listener: CooperationActionListener?) {
        this.listener = listener
    }

    /**
     * Changing the type changes what getItemViewType returns for every row. New holders of the new
     * layout are created only when the list is rebound.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }

    /**
     * Views are looked up once, when the holder is created. Each ID must exist in
     * rv_item_shop_manage_layout, because a missing view makes the non-null property assignment
     * throw.
     */
    class CoopShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        var coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)
        var cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)
        var smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var stateView: TextView = itemView.findViewById(R.id.tv_state)
        var tv_stick: TextView = itemView.findViewById(R.id.tv_stick)
        var addressView: TextView = itemView.findViewById(R.id.tv_address)
        var rentView: TextView = itemView.findViewById(R.id.tv_rent)
        var areaView: TextView = itemView.findViewById(R.id.tv_area)
        var showNumView: TextView = itemView.findViewById(R.id.tv_show_num)
        var clickNumView: TextView = itemView.findViewById(R.id.tv_click_num)
        var consumeNumView: TextView = itemView.findViewById(R.id.tv_consume_num)
        var mallOperaView: TextView = itemView.findViewById(R.id.tv_mall_opera)
        var mallPromotionView: TextView = itemView.findViewById(R.id.tv_mall_promotion)
    }

    /**
     * The lookups need the IDs in rv_item_skill_manage_layout, including civ_header for the
     * CircleImageView avatar.
     */
    class CoopSkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        var coverContainer: FrameLayout = itemView.findViewById(R.id.rl_cover_container)
        var cover: RoundedImageView = itemView.findViewById(R.id.riv_cover)
        var smallVideoIcon: ImageView = itemView.findViewById(R.id.iv_small_video)
        var tv_stick: TextView = itemView.findViewById(R.id.tv_stick)
        var avatarView: CircleImageView = itemView.findViewById(R.id.civ_header)
        var nameView: TextView = itemView.findViewById(R.id.tv_name)
        var capitalView: TextView = itemView.findViewById(R.id.tv_capital)
        var skillView: TextView = itemView.findViewById(R.id.tv_skill)
        var stateView: TextView = itemView.findViewById(R.id.tv_state)
        var showNumView: TextView = itemView.findViewById(R.id.tv_show_num)
        var clickNumView: TextView = itemView.findViewById(R.id.tv_click_num)
        var consumeNumView: TextView = itemView.findViewById(R.id.tv_consume_num)
        var mallOperaView: TextView = itemView.findViewById(R.id.tv_mall_opera)
        var mallPromotionView: TextView = itemView.findViewById(R.id.tv_mall_promotion)
    }

    /**
     * The capital layout has no cover or video views, so bindCapitalViewHolder never touches
     * those.
     */
    class CoopCapitalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById(R.id.ck_check)
        var titleView: TextView = itemView.findViewById(R.id.tv_title)
        var stateView: TextView = itemView.findViewById(R.id.tv_state)
        var updateTimeView: TextView = itemView.findViewById(R.id.tv_update_time)
        var investView: TextView = itemView.findViewById(R.id.tv_invset)
        var requiredView: TextView = itemView.findViewById(R.id.tv_required)
        var countyFirstView: TextView = itemView.findViewById(R.id.tv_county_first)
        var showNumView: TextView = itemView.findViewById(R.id.tv_show_num)
        var clickNumView: TextView = itemView.findViewById(R.id.tv_click_num)
        var consumeNumView: TextView = itemView.findViewById(R.id.tv_consume_num)
        var mallOperaView: TextView = itemView.findViewById(R.id.tv_mall_opera)
        var mallPromotionView: TextView = itemView.findViewById(R.id.tv_mall_promotion)
    }

    /**
     * The operate and promotion callbacks receive the item captured at bind time, which may be
     * null. The check callback receives only the new checked state, and the receiver decides
     * whether to store it in isChoosed.
     */
    interface CooperationActionListener {
        fun onOperaClick(view: View, position: Int, dataImpl: CoopInfoV2?)
        fun onPromotionClick(view: View, position: Int, dataImpl: CoopInfoV2?)
        fun onCheckClick(view: View, position: Int, isCheck: Boolean)
    }


}
