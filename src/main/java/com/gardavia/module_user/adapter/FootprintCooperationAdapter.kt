/*
 * Builds the rows of a footprint list of cooperation posts, which come in three kinds: shop, skill
 * and funds, with date-title header rows mixed in. getItemViewType combines the adapter's mode
 * with each item's viewType to give a type id, createItemViewHolder inflates the matching layout
 * and holder for that id, and bindItem sends each holder to its bind method by class. The mode and
 * tagType fields are shared state that callers set through setMode and setTagType. getItemViewType
 * reads the mode each time it runs, so the mode should be set before items are shown.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ids.ColorRes
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.util.AppUtils
import app.util.ImageLoader
import app.util.SpanTextBuilder
import app.util.ViewUtils

import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

class FootprintCooperationAdapter(context: Context) : BaseFootprintAdapter<MPlzInfo, BaseViewHolder>(context) {

    /**
     * Chooses which content type non-header rows get. Any value other than the three MODE_
     * constants falls through to shop rows.
     */
    private var mode:Int = MODE_SHOP

    /**
     * Passed unchanged to AppUtils.setTagBadgeByType for funds and skill rows, but never for shop
     * rows. Stays 0 until setTagType is called.
     */
    private var tagType: Int = 0

    companion object {

        /**
         * View-type ids returned by getItemViewType and matched in createItemViewHolder. They must
         * stay different from -1, which is reserved for date-title rows.
         */
        const val TYPE_SHOP = 1

        const val TYPE_SKILL = 2

        const val TYPE_FUNDS = 3


        /**
         * Compared only against the mode field. They share numbers with the TYPE_ constants, but
         * the two sets are never mixed in comparisons.
         */
        const val MODE_SHOP = 1

        const val MODE_SKILL = 2

        const val MODE_FUNDS = 3

    }


    /**
     * Holder for shop rows. Every view is looked up once, when the holder is created, and reused
     * on each rebind.
     */
    class CoopShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer:FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        val image:RoundedImageView = itemView.findViewById(ViewIds.image)
        val videoView:ImageView = itemView.findViewById(ViewIds.video)

        init {
            // looked up but not kept
            val tip:TextView = itemView.findViewById(ViewIds.tip)
        }

        val titleView:TextView = itemView.findViewById(ViewIds.title)
        val labelViews:LabelsView = itemView.findViewById(ViewIds.labelViews)
        val acreageView:TextView = itemView.findViewById(ViewIds.acreage)
        val priceView:TextView = itemView.findViewById(ViewIds.price)
    }

    class CoopSkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverContainer:FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        val techImage:RoundedImageView = itemView.findViewById(ViewIds.adapter_business_technology_img)
        val hasVideoIcon:ImageView = itemView.findViewById(ViewIds.iv_has_video)
        val tipView:TextView = itemView.findViewById(ViewIds.tvTip)
        val userHeading:CircleImageView = itemView.findViewById(ViewIds.adapter_business_technology_userheading)
        val nickname:TextView = itemView.findViewById(ViewIds.adapter_business_technology_nickname)
        val priceView:TextView = itemView.findViewById(ViewIds.adapter_business_technology_price)
        val skillView:TextView = itemView.findViewById(ViewIds.adapter_business_technology_skill)
        val realNameAuth:TextView = itemView.findViewById(ViewIds.tvRealNameAuth)
        val videoAuth:TextView = itemView.findViewById(ViewIds.tvVideoAuth)
    }

    /**
     * Holder for funds rows. The stick view receives the tag badge chosen by tagType.
     */
    class CoopCapitalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val title:TextView = itemView.findViewById(ViewIds.adapter_business_funds_title)
        val time:TextView = itemView.findViewById(ViewIds.adapter_business_funds_time)
        val priceView:TextView = itemView.findViewById(ViewIds.adapter_business_funds_price)
        val skillView:TextView = itemView.findViewById(ViewIds.adapter_business_funds_skill)
        val areaView:TextView = itemView.findViewById(ViewIds.adapter_business_funds_area)
        val stick:TextView = itemView.findViewById(ViewIds.tv_stick)
    }

    /**
     * Checks the holder's class in order: shop, then skill, then date title. Any other holder is
     * cast to CoopCapitalViewHolder, which holds because createItemViewHolder only ever creates
     * these four holder classes.
     */
    override fun bindItem(holder: BaseViewHolder?, position: Int) {
        when(holder){
            is CoopShopViewHolder ->{
                bindShop(holder,position)
            }
            is CoopSkillViewHolder ->{
                bindSkill(holder,position)
            }
            is BaseFootprintAdapter.DateTitleViewHolder ->{
                bindDateTitle(position,holder)
            }else ->{
                bindCapital(holder as CoopCapitalViewHolder?,position)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindCapital(holder: CoopCapitalViewHolder?, position: Int) {
        // If there is no item at this position, it returns without touching the views.
        val item = getItem(position) ?: return
        holder?.title?.text = item.title
        // Shows the raw createdTime after a fixed prefix, with no date formatting.
        holder?.time?.text = "发布时间："+item.createdTime
        holder?.priceView?.text = AppUtils.formatMoneyWithUnit(item.fundBudget)
        holder?.skillView?.text = AppUtils.toHtmlText(item.cooperationRequirements)
        // The badge is picked from tagType and item.tagInfo and put into the stick view.
        AppUtils.setTagBadgeByType(tagType, item.tagInfo, holder?.stick)
        // Joins county values the same way as the skills, e.g. ["X", "Y"] gives "X,Y". With no
        // counties the area text is cleared.
        val countys = item.countys
        if (countys != null && countys.size > 0) {
            val builder = StringBuilder()
            for (countyBean in countys) {
                builder.append(countyBean.value)
                builder.append(",")
            }
            // The check always passes when the list has at least one entry, because a comma was
            // appended last, so only that final comma is removed.
            if (builder.lastIndexOf(",") != -1) {
                builder.deleteCharAt(builder.lastIndexOf(","))
            }
            holder?.areaView?.text = builder.toString()
        } else {
            holder?.areaView?.text = ""
        }
    }

    private fun bindShop(holder: CoopShopViewHolder?, position: Int) {
        // Sizes the cover container before the item is looked up, so it is sized even when there
        // is no item.
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(context, it) }
        getItem(position)?.let {
            // Visibility is set in both branches because recycled holders keep whatever state the
            // previous item left.
            if (it.isHasVideo){
                holder?.videoView?.visibility = View.VISIBLE
            }else{
                holder?.videoView?.visibility = View.GONE
            }
            // Only the first URL is used as the cover. With no URLs the image view is left empty.
            holder?.image?.setImageDrawable(null)
            if (!it.urls.isNullOrEmpty()){
                // When the first URL has a query string, the query is replaced with the thumbnail
                // style, e.g. "a.jpg?w=1" becomes "a.jpg?x-oss-process=style/thumbnail_style". A
                // URL without '?' loads unchanged, with no style applied.
                if (it.urls?.get(0)?.url?.contains("?") == true) {
                    val endIndex= it.urls?.get(0)?.url?.indexOf("?")
                    // Here indexOf cannot be null or -1, because the contains check above has
                    // already found '?'.
                    var url= it.urls?.get(0)?.url?.substring(0,endIndex!!)
                    ImageLoader.loadPlain(context,url + "?x-oss-process=style/thumbnail_style",holder?.image)
                } else {
                    ImageLoader.loadPlain(context,it.urls?.get(0)?.url,holder?.image)
                }
            }
            holder?.titleView?.text = it.title
            val labels : List<LabelValue>? = it.labelIds
            // LabelsView gets its text for each label from LabelTextProviderImpl. The whole view
            // is hidden when the list is null or empty.
            if (!labels.isNullOrEmpty()){
                holder?.labelViews?.visibility = View.VISIBLE
                holder?.labelViews?.setLabels(labels, LabelTextProviderImpl)
            }else{
                holder?.labelViews?.visibility = View.GONE
            }
            // Puts the label, then a space, the area formatted as an integer and "㎡". The builder
            // then takes the base color and a 1.4 relative size.
            holder?.acreageView?.text = SpanTextBuilder.create("面积")
                .append(" "+AppUtils.formatIntegerString(it.area)+"㎡")
                .markStyle()
                .setColor(ContextCompat.getColor(context,ColorRes.baseColor))
                .setRelativeSize(1.4F)
                .build()
            // Same pattern as the area line, but with fundBudget passed through
            // formatMoneyWithUnit.
            holder?.priceView?.text = SpanTextBuilder.create("资金需求")
                .append(" "+AppUtils.formatMoneyWithUnit(it.fundBudget))
                .markStyle()
                .setColor(ContextCompat.getColor(context,ColorRes.baseColor))
                .setRelativeSize(1.4F)
                .build()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkill(holder: CoopSkillViewHolder?, position: Int) {
        holder?.coverContainer?.let { ViewUtils.setGridItemSize(context, it) }
        // The cover sizing above still runs when there is no item. Everything after this line
        // needs the item.
        val item = getItem(position) ?: return
        item.userInfo?.let {
            holder?.nickname?.text = "姓名："+it.nickName
            ImageLoader.loadAvatar(context,it.avatar,holder?.userHeading)
            // Only the value 2 shows 已认证, and any other value shows 未认证. The same rule holds for
            // videoRealNameStatus below.
            if (it.realNameStatus == 2){
                holder?.realNameAuth?.text = "已认证"
            }else{
                holder?.realNameAuth?.text = "未认证"
            }
            if (it.videoRealNameStatus == 2){
                holder?.videoAuth?.text = "已认证"
            }else{
                holder?.videoAuth?.text = "未认证"
            }
        }
        // Clears every user field when userInfo is null, so a recycled row does not keep the
        // previous user's name, avatar or status.
        if (item.userInfo == null) {
            holder?.nickname?.text = ""
            holder?.userHeading?.setImageDrawable(null)
            holder?.realNameAuth?.text = ""
            holder?.videoAuth?.text = ""
        }
        AppUtils.setTagBadgeByType(tagType, item.tagInfo, holder?.tipView)

        // Skill rows take fundDemand, while shop and funds rows take fundBudget.
        holder?.priceView?.text = "资金需求："+AppUtils.formatMoneyWithUnit(item.fundDemand)
        if (item.isHasVideo){
            holder?.hasVideoIcon?.visibility = View.VISIBLE
        }else{
            holder?.hasVideoIcon?.visibility = View.GONE
        }
        // The image is cleared before any load starts, so a row with no URLs shows an empty cover.
        // The URL handling below matches bindShop.
        holder?.techImage?.setImageDrawable(null)
        if (!item.urls.isNullOrEmpty()){
            if (item.urls?.get(0)?.url?.contains("?") == true) {
                val endIndex= item.urls?.get(0)?.url?.indexOf("?")
                var url= item.urls?.get(0)?.url?.substring(0,endIndex!!)
                ImageLoader.loadPlain(context,url + "?x-oss-process=style/thumbnail_style",holder?.techImage)
            } else {
                ImageLoader.loadPlain(context,item.urls?.get(0)?.url,holder?.techImage)
            }
        }
        // Joins the values with ',' and then removes the trailing comma, e.g. ["A", "B"] becomes
        // "A,B". With a null or empty list the skill text is cleared.
        val technologys = item.technologys
        if (technologys != null && technologys.size > 0) {
            val builder = StringBuilder()
            for (technology in technologys) {
                builder.append(technology.value)
                builder.append(",")
            }
            if (builder.lastIndexOf(",") != -1) {
                builder.deleteCharAt(builder.lastIndexOf(","))
            }
            holder?.skillView?.text = "专业技能："+builder.toString()
        } else {
            holder?.skillView?.text = ""
        }
    }

    /**
     * A stateless singleton that returns the label's value and ignores the TextView and position
     * arguments.
     */
    private object LabelTextProviderImpl : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }


    /**
     * The ids here must match what getItemViewType returns: -1 is a date title, and any id it does
     * not know falls back to the shop layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            -1 -> {
                BaseFootprintAdapter.DateTitleViewHolder(inflater.inflate(LayoutRes2.rv_item_date_title_layout, parent, false))
            }
            TYPE_SHOP -> {
                CoopShopViewHolder(inflater.inflate(LayoutRes2.rv_item_footprint_coop_layout, parent, false))
            }
            TYPE_FUNDS -> {
                CoopCapitalViewHolder(inflater.inflate(LayoutRes2.rv_item_coop_capital_layout, parent, false))
            }
            TYPE_SKILL -> {
                CoopSkillViewHolder(inflater.inflate(LayoutRes2.rv_item_coop_skill_layout, parent, false))
            }
            else -> {
                CoopShopViewHolder(inflater.inflate(LayoutRes2.rv_item_footprint_coop_layout, parent, false))
            }
        }
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their badge until they
     * are bound again.
     */
    fun setTagType(tagType: Int) {
        this.tagType = tagType
    }

    fun setConfigs(data : List<CfgData>?){

    }

    /**
     * Only rows whose type is computed after this call get the new mode.
     */
    fun setMode(mode:Int){
        this.mode = mode
    }

    /**
     * In every mode, an item with viewType -1 becomes a date-title row, and any other value,
     * including 0 and null, becomes that mode's content type. For example, with MODE_SKILL a
     * viewType of 7 gives TYPE_SKILL (2). When items is null, the type is null, so the content
     * type is used.
     */
    override fun getItemViewType(position: Int): Int {
        when(mode){
            MODE_FUNDS ->{
                // The !! throws if the element at this position is null. The position must lie
                // inside items.
                val item = items?.let { it[position]!! }
                val type = item?.viewType

                return when (type) {
                    -1 -> -1
                    0 -> {
                        //内容
                        TYPE_FUNDS
                    }
                    else -> TYPE_FUNDS
                }
            }
            MODE_SHOP ->{
                val item = items?.let { it[position]!! }
                val type = item?.viewType

                return when (type) {
                    -1 -> -1
                    0 -> {
                        //内容
                        TYPE_SHOP
                    }
                    else -> TYPE_SHOP
                }
            }
            MODE_SKILL ->{
                val item = items?.let { it[position]!! }
                val type = item?.viewType

                return when (type) {
                    -1 -> -1
                    0 -> {
                        //内容
                        TYPE_SKILL
                    }
                    else -> TYPE_SKILL
                }
            }
            else ->{
                // An unknown mode is treated like MODE_SHOP.
                val item = items?.let { it[position]!! }
                val type = item?.viewType

                return when (type) {
                    -1 -> -1
                    0 -> {
                        //内容
                        TYPE_SHOP
                    }
                    else -> TYPE_SHOP
                }
            }
        }


    }
}
