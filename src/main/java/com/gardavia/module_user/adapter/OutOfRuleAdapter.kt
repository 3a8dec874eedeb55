/*
 * Shows a list of MPlzInfo listings in a RecyclerView, and one adapterType picks the row layout
 * for the whole list rather than each item. The type is stored through setAdapterType,
 * getItemViewType hands it to every row, and createItemViewHolder turns it into one of five holder
 * classes with its own layout. onBindItemViewHolder then sends each holder by its class to a
 * matching bind method, which fills the views and ends by calling bindComplaintReason. Join rows
 * also read the shared cfgList to turn an industryId into a name, and shop rows read adapterType
 * again to choose which label list and which money field to show.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.lib.user.LayoutIds
import app.ids.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

class OutOfRuleAdapter(context: Context?) : BaseRecyclerAdapter<MPlzInfo, BaseViewHolder>(context) {
    /**
     * Table of CfgData that the two industry helpers search by id against the item's industryId.
     * When it is null or empty, those helpers leave the industry text unchanged.
     */
    private var cfgList: List<CfgData>? = null
    /**
     * Starts at 1, the shop layout. Besides choosing the view type of every row, a value of 5
     * makes shop rows show labelIds and fundBudget in place of labels and rentMonth.
     */
    private var adapterType = 1

    /**
     * Only keeps the reference and tells no rows to redraw, so only rows bound after this call see
     * the new table.
     */
    fun setCfgList(cfgList: List<CfgData>?) {
        this.cfgList = cfgList
    }

    /**
     * Like setCfgList, this sets no refresh, so rows already on screen keep their old layout until
     * the caller reloads the list.
     */
    fun setAdapterType(adapterType: Int) {
        this.adapterType = adapterType
    }

    /**
     * Holder used for view types 1, 2, 4, 5 and any unmatched type. stick and area are private and
     * no bind method reads them.
     */
    class ORShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        val title: TextView = itemView.findViewById(ViewIds.tv_title)
        val address: TextView = itemView.findViewById(ViewIds.tv_address)
        val videoIcon: ImageView = itemView.findViewById(ViewIds.iv_small_video)
        private val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        val labels: LabelsView = itemView.findViewById(ViewIds.labelViews)
        val rent: TextView = itemView.findViewById(ViewIds.tv_rent)
        private val area: TextView = itemView.findViewById(ViewIds.tv_area)
        val reason: TextView = itemView.findViewById(ViewIds.tv_reason)
    }

    /**
     * Maps a view type to a layout and holder: 3 gives the join layout, 6 the skill layout, 7 the
     * capital layout and 8 the rent layout. Every other value, 1, 2, 4 and 5 included, inflates
     * the shop layout. Each call inflates with attachToRoot false so that the RecyclerView can
     * attach the row itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                ORShopViewHolder(mInflater.inflate(LayoutIds.rv_item_out_rule_layout, parent, false))
            }
            2, 4 -> {
                ORShopViewHolder(mInflater.inflate(LayoutIds.rv_item_out_rule_layout, parent, false))
            }
            //加盟
            3 -> {
                ORJoinViewHolder(mInflater.inflate(LayoutIds.rv_item_outrule_join_layout, parent, false))
            }
            5 -> {
                ORShopViewHolder(mInflater.inflate(LayoutIds.rv_item_out_rule_layout, parent, false))
            }
            //我的技术
            6 -> {
                ORMySkillViewHolder(mInflater.inflate(LayoutIds.rv_item_outrule_skill_layout, parent, false))
            }
            //我的资金
            7 -> {
                ORMyCapitalViewHolder(mInflater.inflate(LayoutIds.rv_item_outrule_capital_layout, parent, false))
            }
            //门店求租
            8 -> {
                ORRentViewHolder(mInflater.inflate(LayoutIds.rv_item_outrule_rent_layout, parent, false))
            }
            else -> {
                ORShopViewHolder(mInflater.inflate(LayoutIds.rv_item_out_rule_layout, parent, false))
            }
        }
    }

    /**
     * Every row gets the same view type, taken from adapterType rather than from the item. Any
     * adapterType other than 1, 2, 3, 5, 6, 7 or 8 falls back to 1, the shop layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (adapterType == 1) {
            return 1
        }
        if (adapterType == 2) {
            return 2
        }
        if (adapterType == 3) {
            return 3
        }
        if (adapterType == 5) {
            return 5
        }
        if (adapterType == 6) {
            return 6
        }
        if (adapterType == 7) {
            return 7
        }
        if (adapterType == 8) {
            return 8
        }
        return 1
    }

    /**
     * Picks the bind method by the holder's runtime class, not by position or view type. A holder
     * of any other class is left as it is.
     */
    override fun onBindItemViewHolder(holder: BaseViewHolder?, position: Int) {
        when (holder) {
            is ORShopViewHolder -> {
                bindShopItem(holder, position)
            }
            is ORJoinViewHolder -> {
                bindJoinItem(holder, position)
            }
            is ORMySkillViewHolder -> {
                bindSkillItem(holder, position)
            }
            is ORMyCapitalViewHolder -> {
                bindMyCapitalItem(holder, position)
            }
            is ORRentViewHolder -> {
                bindRentItem(holder, position)
            }
            else -> {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkillItem(holder: ORMySkillViewHolder, position: Int) {
        val info = getItem(position)
        // The grid size is set before the null check, so a row still gets its size when getItem
        // returns null. In that case the other views keep whatever a reused holder showed before.
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)
        if (info != null) {
            // A video takes priority for the cover. Otherwise the first image in urls is used, and
            // with no images the cover is left empty.
            if (info.isHasVideo) {
                holder.hasVideo.visibility = View.VISIBLE
                ImageLoader.loadDefaultRounded(mContext, info.storeVideo, holder.cover)
            } else {
                holder.hasVideo.visibility = View.GONE
                holder.cover.setImageDrawable(null)
                if (info.urls != null && info.urls!!.size > 0) {
                    ImageLoader.loadDefaultRounded(mContext, info.urls!![0].url, holder.cover)
                }
            }
            // Skill rows show fundDemand, formatted with its unit by AppUtils, as the amount.
            holder.price.text = "资金需求：" + AppUtils.formatMoneyWithUnit(info.fundDemand)
            // Both branches write the avatar and the nickname, so a reused row never keeps the
            // previous item's user.
            if (info.userInfo != null) {
                ImageLoader.loadAvatar(mContext, info.userInfo?.avatar, holder.userHeading)
                holder.nickname.text = info.userInfo?.nickName
            } else {
                holder.userHeading.setImageDrawable(null)
                holder.nickname.text = ""
            }
            // The text is cleared first, so an item with a null or empty technologys list shows a
            // blank field.
            holder.skill.text = ""
            if (info.technologys != null && info.technologys!!.isNotEmpty()) {
                // Joins the technology values with commas and then removes the trailing one. For
                // example, values A and B build "A,B," and then "A,B".
                val sb = StringBuilder()
                for (technology in info.technologys!!) {
                    sb.append(technology.value).append(",")
                }
                if (sb.lastIndexOf(",") != -1) {
                    sb.deleteCharAt(sb.lastIndexOf(","))
                }
                holder.skill.text = "专业技能：$sb"
            }
            bindComplaintReason(info, holder.reason)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindIndustryText(info: MPlzInfo?, view: TextView) {
        if (!TextUtils.isEmpty(info?.industryId)) {
            if (cfgList != null && cfgList!!.isNotEmpty()) {
                var data: CfgData? =
                    null
                for (cfg in cfgList!!) {
                    val id = cfg.id
                    if (id == info?.industryId?.toLong()) {
                        data = cfg
                    }
                }
                if (data != null) {
                    view.text = data.name.toString()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindIndustryShopText(info: MPlzInfo?, view: TextView) {
        if (!TextUtils.isEmpty(info?.industryId)) {
            if (cfgList != null && cfgList!!.isNotEmpty()) {
                var data: CfgData? =
                    null
                for (cfg in cfgList!!) {
                    val id = cfg.id
                    if (id == info?.industryId?.toLong()) {
                        data = cfg
                    }
                }
                if (data != null) {
                    view.text = data.name + "·门店" + info?.shopNumber + "家"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRentItem(holder: ORRentViewHolder, position: Int) {
        // A null item returns at once and leaves a reused row showing its previous content.
        val info = getItem(position) ?: return
        holder.title.text = info.title
        holder.time.text = "发布时间：" + info.createdTime
        holder.price.text = info.rentMonth + "万"
        holder.acreage.text = info.area + "㎡"
        // Cleared up front because only the seekType 1 branch fills it from suitables.
        holder.industry.text = ""
        // seekType 1 shows the industry title, a transfer fee set by AppUtils and the suitables
        // joined by commas. Any other seekType hides the industry title and reuses the transfer
        // label and field for workNumber, shown as a count followed by 个.
        if (info.seekType == 1) {
            holder.industryTitle.visibility = View.VISIBLE
            holder.transferTitle.text = "转让费："
            AppUtils.setTransferFeeShortText(info.isTransferFee, holder.transfer)
            if (info.suitables != null && info.suitables!!.size > 0) {
                val sb = StringBuilder()
                for (suitable in info.suitables!!) {
                    sb.append(suitable.value).append(",")
                }
                if (sb.lastIndexOf(",") != -1) {
                    sb.deleteCharAt(sb.lastIndexOf(","))
                }
                holder.industry.text = sb.toString()
            }
        } else {
            holder.industryTitle.visibility = View.GONE
            holder.transferTitle.text = "所需工位数："
            holder.transfer.text = info.workNumber + "个"
        }

        // Counties are joined the same comma-trimmed way. The field is cleared first, so a null or
        // empty countys list leaves it blank.
        holder.area.text = ""
        if (info.countys != null && info.countys!!.size > 0) {
            val sb = StringBuilder()
            for (county in info.countys!!) {
                sb.append(county.value).append(",")
            }
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            holder.area.text = sb.toString()
        }
        bindComplaintReason(info, holder.reason)
    }

    @SuppressLint("SetTextI18n")
    private fun bindMyCapitalItem(holder: ORMyCapitalViewHolder, position: Int) {
        val info = getItem(position) ?: return
        holder.title.text = info.title
        holder.time.text = "发布时间：" + info.createdTime
        holder.price.text = AppUtils.formatMoneyWithUnit(info.fundBudget)
        holder.skill.text = info.cooperationRequirements
        holder.area.text = ""
        if (info.countys != null && info.countys!!.size > 0) {
            val sb = StringBuilder()
            for (county in info.countys!!) {
                sb.append(county.value).append(",")
            }
            if (sb.lastIndexOf(",") != -1) {
                sb.deleteCharAt(sb.lastIndexOf(","))
            }
            holder.area.text = sb.toString()
        }
        bindComplaintReason(info, holder.reason)
    }

    @SuppressLint("SetTextI18n")
    private fun bindJoinItem(holder: ORJoinViewHolder, position: Int) {
        val info = getItem(position)
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)
        if (info != null) {
            // Join rows take their cover from brandVideo and not from storeVideo. With no video
            // they fall back to the first url.
            if (info.isHasBrandVideo) {
                holder.video.visibility = View.VISIBLE
                ImageLoader.loadDefaultRounded(mContext, info.brandVideo, holder.cover)
            } else {
                holder.video.visibility = View.GONE
                // The drawable is cleared before the load that may follow, so a reused row with no
                // urls shows no image instead of the last item's.
                holder.cover.setImageDrawable(null)
                if (info.urls != null && info.urls!!.size > 0) {
                    ImageLoader.loadDefaultRounded(mContext, info.urls!![0].url, holder.cover)
                }
            }
            holder.title.text = info.title

            // When shopNumber is set, industryName plus the count is used, and the table lookup
            // runs only if industryName is null and industryId is not. If both are null, the text
            // is left unchanged. Without shopNumber, the code uses industryName as given or looks
            // it up in the table.
            if (info.shopNumber != null) {
                if (info.industryName != null) {
                    holder.industry.text = info.industryName + "·门店" + info.shopNumber + "家"
                } else if (info.industryId != null) {
                    bindIndustryShopText(info, holder.industry)
                }
            } else {
                if (info.industryName != null) {
                    holder.industry.text = info.industryName
                } else {
                    bindIndustryText(info, holder.industry)
                }
            }
            // The investment is formatted in 万元 by AppUtils.
            holder.price.text = AppUtils.formatMoneyWanYuan(info.investment)
            bindComplaintReason(info, holder.reason)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShopItem(holder: ORShopViewHolder, position: Int) {
        // Unlike the other binds, this one sizes the cover and then returns on a null item. A
        // reused row then keeps the rest of its old content.
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)
        val info = getItem(position) ?: return
        if (info.isHasVideo) {
            holder.videoIcon.visibility = View.VISIBLE
            ImageLoader.loadDefaultRounded(mContext, info.storeVideo, holder.cover)
        } else {
            holder.videoIcon.visibility = View.GONE
            holder.cover.setImageDrawable(null)
            if (info.urls != null && info.urls!!.size > 0) {
                ImageLoader.loadDefaultRounded(mContext, info.urls!![0].url, holder.cover)
            }
        }
        holder.title.text = info.title
        holder.address.text = info.address
        // Labels are cleared with null before the conditional set, so an item with no labels does
        // not show the previous row's labels.
        holder.labels.setLabels(null)
        // Type 5 rows take labels from labelIds and the price from fundBudget. All other shop rows
        // use labels and rentMonth. Both forms end with "/月".
        if (adapterType == 5) {
            if (info.labelIds != null && info.labelIds!!.isNotEmpty()) {
                holder.labels.setLabels(info.labelIds, IdLabelTextProvider)
            }
            holder.rent.text = AppUtils.formatMoneyWithUnit(info.fundBudget) + "/月"
        } else {
            if (info.labels != null && info.labels!!.isNotEmpty()) {
                holder.labels.setLabels(info.labels, LabelTextProvider)
            }
            holder.rent.text = AppUtils.formatMoneyWithUnit(info.rentMonth) + "/月"
        }
        bindComplaintReason(info, holder.reason)
    }

    fun resetCfgData(configMaps: List<CfgData>?) {

    }

    /**
     * Writes the text only when complaintReason is not null. A null value leaves whatever text the
     * reused view last held.
     */
    private fun bindComplaintReason(info: MPlzInfo?, reason: TextView) {
        if (info?.complaintReason != null) {
            reason.text = info.complaintReason
        }
    }

    fun resetCfgList(configs: List<CfgData>?) {

    }

    /**
     * Join holder. Its cover container id is fl_cover_container, while the shop and skill holders
     * use rl_cover_container.
     */
    class ORJoinViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        val video: ImageView = itemView.findViewById(ViewIds.video)
        val title: TextView = itemView.findViewById(ViewIds.title)
        val industry: TextView = itemView.findViewById(ViewIds.industry)
        val price: TextView = itemView.findViewById(ViewIds.price)
        private val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        val reason: TextView = itemView.findViewById(ViewIds.tv_reason)
    }

    /**
     * Skill holder. Its cover id, riv_skill_cover, differs from the shop and join holders, and it
     * adds the user avatar and nickname.
     */
    class ORMySkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        val cover: RoundedImageView = itemView.findViewById(ViewIds.riv_skill_cover)
        val hasVideo: ImageView = itemView.findViewById(ViewIds.iv_has_video)
        private val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        val userHeading: CircleImageView = itemView.findViewById(ViewIds.adapter_business_technology_userheading)
        val nickname: TextView = itemView.findViewById(ViewIds.adapter_business_technology_nickname)
        val price: TextView = itemView.findViewById(ViewIds.adapter_business_technology_price)
        val skill: TextView = itemView.findViewById(ViewIds.adapter_business_technology_skill)
        val reason: TextView = itemView.findViewById(ViewIds.tv_reason)
    }

    /**
     * Capital holder. It has no cover container, which is why bindMyCapitalItem does no grid
     * sizing.
     */
    class ORMyCapitalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.adapter_business_funds_title)
        val time: TextView = itemView.findViewById(ViewIds.adapter_business_funds_time)
        val price: TextView = itemView.findViewById(ViewIds.adapter_business_funds_price)
        val skill: TextView = itemView.findViewById(ViewIds.adapter_business_funds_skill)
        val area: TextView = itemView.findViewById(ViewIds.adapter_business_funds_area)
        val reason: TextView = itemView.findViewById(ViewIds.tv_reason)
    }

    /**
     * Rent holder. Its industryTitle and transferTitle are switched by seekType in bindRentItem.
     */
    class ORRentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.tv_title)
        val time: TextView = itemView.findViewById(ViewIds.tv_time)
        val price: TextView = itemView.findViewById(ViewIds.tv_price)
        val acreage: TextView = itemView.findViewById(ViewIds.tv_acreage)
        val industryTitle: TextView = itemView.findViewById(ViewIds.tv_industry_title)
        val industry: TextView = itemView.findViewById(ViewIds.tv_industry)
        val transferTitle: TextView = itemView.findViewById(ViewIds.tv_transfer_title)
        val transfer: TextView = itemView.findViewById(ViewIds.transfer)
        val area: TextView = itemView.findViewById(ViewIds.tv_area)
        val reason: TextView = itemView.findViewById(ViewIds.tv_reason)
    }

    /**
     * Gives a label's value as its text. It is used for the labelIds list of type 5 shop rows.
     */
    private object IdLabelTextProvider: LabelsView.LabelTextProvider<LabelValue>{

        override fun getLabelText(view: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }
    /**
     * Same mapping as IdLabelTextProvider, used for the labels list of every other shop row.
     */
    private object LabelTextProvider: LabelsView.LabelTextProvider<LabelValue> {

        override fun getLabelText(view: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }
}
