/*
 * Shows a list of followed listings, each an MPlzInfo, in a RecyclerView where one adapter-wide
 * type from setViewType picks the layout for every row, not each item. getItemViewType passes that
 * single type to createItemViewHolder, which inflates the matching layout and wraps it in a holder
 * class. bindItem then routes by holder class to a per-type binder that fills text, cover
 * thumbnail, badge and labels from getItem(position). Industry names an item lacks are looked up
 * in the list given to setIndustryList, so that list should be set before rows bind. Taps on a
 * row's cancel view go to the listener from setClickListener, and label taps are replayed as a
 * click on the whole row.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.ids.DrawableIds
import app.ids.LayoutRes2
import app.ids.ViewIds
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.bean.home.MPlzInfo
import com.gardavia.module_base.widget.LabelsView
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

class MyAttentionAdapter(context: Context) : BaseRecyclerAdapter<MPlzInfo, BaseViewHolder>(context) {
    /**
     * Industry config used to turn an item's industryId into a name when the item has no
     * industryName. It stays null until setIndustryList is called, and while it is null the
     * lookups leave the view untouched.
     */
    private var industryList: List<CfgData>? = null
    /**
     * The single row type for the whole list, read by getItemViewType for every position. The
     * value 1, and any value outside 2..8, gives the shop layout.
     */
    private var viewType = 1
    fun setCfgList(cfgList: List<CfgData>?) {
    }

    /**
     * Receives cancel-attention taps from every row type. It may be null, and then taps do
     * nothing.
     */
    private var clickListener: OnItemClickListener2? = null

    /**
     * Dispatch is by holder class, not by position, so each row is bound by the binder that
     * matches the holder createItemViewHolder built. A holder of any other class is left unbound.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int) {
        if (holder is ShopViewHolder) {
            bindShop(holder, position)
        } else if (holder is MallViewHolder) {
            bindMall(holder, position)
        } else if (holder is JoinViewHolder) {
            bindJoin(holder, position)
        } else if (holder is CoopShopViewHolder) {
            bindCoopShop(holder, position)
        } else if (holder is CoopSkillViewHolder) {
            bindCoopSkill(holder, position)
        } else if (holder is CoopCapitalViewHolder) {
            bindCoopCapital(holder, position)
        } else if (holder is OfficeViewHolder) {
            bindOffice(holder, position)
        } else if (holder is RentViewHolder) {
            bindRent(holder, position)
        }
    }

    /**
     * Fills a rent-seeking row. Unlike the other binders it dereferences the item with !!, so
     * getItem must return non-null here or binding throws. seekType 1 shows the industry row and a
     * transfer-fee value through AppUtils.setTransferFeeShortText. Any other seekType hides the
     * industry title and shows the needed workstation count; for example, workNumber 3 gives "3个".
     */
    @SuppressLint("SetTextI18n")
    private fun bindRent(holder: RentViewHolder, position: Int) {
        val info = getItem(position)
        holder.rootLayout.setBackgroundResource(DrawableIds.ll_home_rent_bg)
        holder.titleView.text = info!!.title
        holder.timeView.text = "发布时间：" + info.createdTime
        holder.priceView.text = AppUtils.formatMoneyWanYuan(info.rentMonth)
        holder.acreageView.text = info.area.toString() + "㎡"
        if (info.seekType == 1) {
            holder.industryTitleView.visibility = View.VISIBLE
            holder.transferTitleView.text = "转让费："
            AppUtils.setTransferFeeShortText(info.getIsTransferFee(), holder.transferView)
            val suitables = info.suitables
            // Suitable industries are joined with commas. Each value gets a trailing comma, then
            // the last comma is deleted: values A and B build "A,B," and become "A,B". The list is
            // non-empty here, so that trailing comma always exists. A null or empty list leaves
            // industryView's text as it was.
            if (suitables != null && suitables.isNotEmpty()) {
                val industryStr = StringBuilder()
                for (suitable in suitables) {
                    industryStr.append(suitable.value).append(",")
                }
                if (industryStr.lastIndexOf(",") != -1) {
                    industryStr.deleteCharAt(industryStr.lastIndexOf(","))
                }
                holder.industryView.text = industryStr.toString()
            }
        } else {
            holder.industryTitleView.visibility = View.GONE
            holder.transferTitleView.text = "所需工位数："
            holder.transferView.text = "${info.workNumber}个"
        }

        // Counties are joined the same way into areaView, so X and Y show as "X,Y". info is known
        // to be non-null here because of the earlier !!.
        val couties = info.countys
        if (couties != null && couties.isNotEmpty()) {
            val county = StringBuilder()
            for (couty in couties) {
                county.append(couty.value).append(",")
            }
            if (county.lastIndexOf(",") != -1) {
                county.deleteCharAt(county.lastIndexOf(","))
            }
            holder.areaView.text = county.toString()
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // the event. position and info are the values captured when this row was bound.
        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * Fills an office row in the shared attention layout. Title, address, video icon, cover,
     * badge, daily rent and labels are set only when getItem returns non-null. The label-click and
     * cancel listeners are attached either way.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOffice(holder: OfficeViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        // Sizes the cover container through ViewUtils.setGridItemSize before the cover image is
        // loaded into it. The same call opens every binder that has a cover.
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        info?.let {
            holder.shopTitleView.text = it.title
            holder.shopAddressView.visibility = View.VISIBLE
            holder.shopAddressView.text = "${it.address}"
            // The play icon marks items with a non-null storeVideo. Both branches set visibility
            // because holders are reused between items, so an icon shown for one item must be
            // hidden again for the next.
            if (it.storeVideo != null) {
                holder.videoPlayIcon.visibility = View.VISIBLE
            } else {
                holder.videoPlayIcon.visibility = View.GONE
            }
            val urls = it.urls
            // Clearing the drawable first stops a recycled holder from showing the previous item's
            // cover when this item has no urls.
            holder.coverImage.setImageDrawable(null)
            if (urls != null && urls.size > 0) {
                // Only the first url is used. If it has a query string, everything from its first
                // "?" onward is replaced by an OSS image-processing style parameter that requests
                // a thumbnail. For example, "a.jpg?v=2" becomes
                // "a.jpg?x-oss-process=style/thumbnail_style". A url without "?" is loaded
                // unchanged.
                if (urls[0].url?.contains("?") == true) {
                    val newUrl = urls[0].url?.substring(0, urls[0].url!!.indexOf("?")) +
                            "?x-oss-process=style/thumbnail_style"
                    ImageLoader.loadPlain(context, newUrl, holder.coverImage)
                } else {
                    ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
                }
            }
            AppUtils.setTagBadge(it.tagInfo, holder.hotView)
            // Shows a per-square-metre, per-day rent that AppUtils.calcDailyRent computes from
            // rentMonth and area. The trailing spaces are kept as part of the text.
            holder.rentView.text =
                AppUtils.calcDailyRent(it.rentMonth, it.area).toString() + "元/㎡/天    "
            holder.areaView.text = AppUtils.formatIntegerString(it.area) + "㎡"
            val labels = it.labels
            // Labels are shown only for a non-empty list, with OfficeLabelTextProvider supplying
            // each label's text. Otherwise the whole LabelsView is hidden, so a recycled row does
            // not keep showing old labels.
            if (labels != null && labels.size > 0) {
                holder.labelsView.visibility = View.VISIBLE
                holder.labelsView.setLabels(labels, OfficeLabelTextProvider)
            } else {
                holder.labelsView.visibility = View.GONE
            }

        }
        // Here the lambda's position is the tapped label's index, not the row's. It is handed to
        // performRowClick, which ignores it and clicks the row view itself, so label taps follow
        // the row's own click handling.
        holder.labelsView.setOnLabelClickListener { label, data, position ->
            performRowClick(holder, position)
        }

        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * A tap on a row's labels counts as a tap on the row itself.
     */
    private fun performRowClick(holder: BaseViewHolder, position: Int) {
        // performClick runs the row view's own click listener, if one is set. Its Boolean result,
        // which says whether a listener ran, is ignored.
        holder.itemView.performClick()
    }

    /**
     * Gives each label its LabelValue.value as text; the label view and index are not read. As an
     * object it holds no state and is shared by all office rows.
     */
    private object OfficeLabelTextProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }

    /**
     * Fills a capital-cooperation row, which has no cover image. Every read of the item goes
     * through ?., so a null item does not throw here.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCoopCapital(holder: CoopCapitalViewHolder, position: Int) {
        val info = getItem(position)
        holder.titleView.text = (info?.title)
        holder.updateTimeView.text = ("发布时间：" + info?.createdTime)
        holder.investmentView.text = AppUtils.formatMoneyWithUnit(info?.fundBudget)
        holder.requiredView.text = info?.cooperationRequirements

        // Counties are comma-joined into countyView. A null or empty list leaves the text from the
        // row's previous binding.
        val counties = info?.countys
        if (counties != null && counties.isNotEmpty()) {
            val county = StringBuilder()
            for (couty in counties) {
                county.append(couty.value).append(",")
            }
            if (county.lastIndexOf(",") != -1) {
                county.deleteCharAt(county.lastIndexOf(","))
            }
            holder.countyView.text = county.toString()
        }

        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * Fills a skill-cooperation row with the item's cover and video flag, the avatar and nickname
     * from its userInfo, the demanded capital, and a comma-joined technology list. Its holder uses
     * a different cover-container id and a CircleImageView avatar, which is loaded with
     * ImageLoader.loadAvatar rather than loadPlain.
     */
    private fun bindCoopSkill(holder: CoopSkillViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        if (info?.storeVideo != null) {
            holder.videoIcon.visibility = View.VISIBLE
        } else {
            holder.videoIcon.visibility = View.GONE
        }
        val urls = info?.urls
        holder.coverImage.setImageDrawable(null)
        if (urls != null && urls.size > 0) {
            if (urls[0].url?.contains("?") == true) {
                val newUrl = (urls[0].url?.substring(0, urls[0].url!!.indexOf("?"))
                        + "?x-oss-process=style/thumbnail_style")
                ImageLoader.loadPlain(context, newUrl, holder.coverImage)
            } else {
                ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
            }
        }
        AppUtils.setTagBadge(info?.tagInfo, holder.stickView)

        // Avatar and nickname are set only when both the item and its userInfo are non-null.
        info?.userInfo?.let {userInfo->
            ImageLoader.loadAvatar(context, userInfo.avatar, holder.avatarView)
            holder.skillNameView.text = userInfo.nickName
        }

        holder.skillCapitalView.text = AppUtils.formatMoneyWithUnit(info?.fundDemand)
        val technologies = info?.technologys
        // Technology values are joined with commas, so P and Q give "P,Q".
        if (technologies != null && technologies.isNotEmpty()) {
            val skills = StringBuilder()
            for (technology in technologies) {
                skills.append(technology.value).append(",")
            }
            if (skills.lastIndexOf(",") != -1) {
                skills.deleteCharAt(skills.lastIndexOf(","))
            }
            holder.skillView.text = skills.toString()
        }
        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * Fills a shop-cooperation row. The price view shows fundBudget rather than a rent, and labels
     * come from labelIds rather than labels. Listing fields are set only for a non-null item, and
     * the cancel listener is attached either way.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCoopShop(holder: CoopShopViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        info?.let {
            if (it.storeVideo != null) {
                holder.videoPlayIcon.visibility = View.VISIBLE
            } else {
                holder.videoPlayIcon.visibility = View.GONE
            }
            val urls = it.urls
            holder.coverImage.setImageDrawable(null)
            if (urls != null && urls.size > 0) {
                if (urls[0].url?.contains("?") == true) {
                    val newUrl = (urls[0].url?.substring(0, urls[0].url!!.indexOf("?"))
                            + "?x-oss-process=style/thumbnail_style")
                    ImageLoader.loadPlain(context, newUrl, holder.coverImage)
                } else {
                    ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
                }
            }
            AppUtils.setTagBadge(it.tagInfo, holder.hotView)
            holder.shopTitleView.text = it.title
            // area is checked as text. When it is null or empty, a fixed "0.00㎡" is shown;
            // otherwise AppUtils.formatIntegerString formats it before the unit is appended.
            if (!TextUtils.isEmpty(it.area)) {
                holder.areaView.text = AppUtils.formatIntegerString(it.area) + "㎡"
            } else {
                holder.areaView.text = "0.00㎡"
            }
            holder.rentView.text = AppUtils.formatMoneyWanYuan(it.fundBudget)
            val lableIds = it.labelIds
            if (lableIds != null && lableIds.isNotEmpty()) {
                holder.labelsView.visibility = View.VISIBLE
                holder.labelsView.setLabels(lableIds, CoopShopLabelTextProvider)
            } else {
                holder.labelsView.visibility = View.GONE
            }
        }
        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * Uses the same text rule as the office provider: each label shows its value.
     */
    private object CoopShopLabelTextProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }

    /**
     * Fills a JoinViewHolder row. The brand name is the title, brandVideo drives the play icon,
     * investment is the price, and an industry line is built from industryName, industryId and
     * shopNumber.
     */
    @SuppressLint("SetTextI18n")
    private fun bindJoin(holder: JoinViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        info?.let {
            if (it.brandVideo != null) {
                holder.videoIcon.visibility = View.VISIBLE
            } else {
                holder.videoIcon.visibility = View.GONE
            }
            val urls = it.urls
            holder.coverImage.setImageDrawable(null)
            if (urls != null && urls.size > 0) {
                if (urls[0].url?.contains("?") == true) {
                    val newUrl = (urls[0].url?.substring(0, urls[0].url!!.indexOf("?"))
                            + "?x-oss-process=style/thumbnail_style")
                    ImageLoader.loadPlain(context, newUrl, holder.coverImage)
                } else {
                    ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
                }
            }
            holder.titleView.text = it.brandName
            AppUtils.setTagBadge(it.tagInfo, holder.hotView)
            // The industry line has several outcomes. When shopNumber is set, a present
            // industryName gives text such as "X· 门店12" + "家" for name X and 12 shops; otherwise a
            // non-null industryId is resolved through bindIndustryAndShopCount, and if both are
            // null the view is not written. When shopNumber is null, industryName is shown alone,
            // or bindIndustryName looks the name up.
            val shopNumber = it.shopNumber
            if (shopNumber != null) {
                if (it.industryName != null) {
                    holder.industryView.text = it.industryName + "· 门店" + it.shopNumber + "家"
                } else if (it.industryId != null) {
                    bindIndustryAndShopCount(it, holder.industryView)
                }
            } else {
                if (it.industryName != null) {
                    holder.industryView.text =it.industryName
                } else {
                    bindIndustryName(it, holder.industryView)
                }
            }
            holder.priceView.text = AppUtils.formatMoneyWanYuan(it.investment)
        }
        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    /**
     * Fills a mall row in the shared layout. Address and formatted area share one line, so address
     * A and formatted area N give "A   N㎡", and areaView is hidden. Rent is suffixed "/㎡". Fields
     * are read with ?. on the item rather than inside a let.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMall(holder: MallViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        if (info?.storeVideo != null) {
            holder.videoPlayIcon.visibility = View.VISIBLE
        } else {
            holder.videoPlayIcon.visibility = View.GONE
        }
        val urls = info?.urls
        holder.coverImage.setImageDrawable(null)
        if (urls != null && urls.size > 0) {
            if (urls[0].url?.contains("?") == true) {
                val newUrl = (urls[0].url?.substring(0, urls[0].url!!.indexOf("?"))
                        + "?x-oss-process=style/thumbnail_style")
                ImageLoader.loadPlain(context, newUrl, holder.coverImage)
            } else {
                ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
            }
        }
        AppUtils.setTagBadge(info?.tagInfo, holder.hotView)
        holder.shopTitleView.text = info?.title
        holder.shopAddressView.visibility = View.VISIBLE
        holder.shopAddressView.text = "${info?.address}" + "   " + "${AppUtils.formatIntegerString(info?.area)}㎡"
        holder.rentView.text = "${AppUtils.formatMoneyWithUnit(info?.rentMonth)}" + "/㎡  "
        holder.areaView.visibility = View.GONE
        val labels = info?.labels
        if (labels != null && labels.size > 0) {
            holder.labelsView.visibility = View.VISIBLE
            holder.labelsView.setLabels(labels, MallLabelTextProvider)
        } else {
            holder.labelsView.visibility = View.GONE
        }
        // Label taps are replayed as a row click, just as in bindOffice.
        holder.labelsView.setOnLabelClickListener { label, data, position ->
            performRowClick(holder, position)
        }
        holder.cancelAttentionView.setOnClickListener {
            if (clickListener != null) {
                clickListener?.onItemClick(it, position, info)
            }
        }
    }

    private object MallLabelTextProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }

    /**
     * Fills a shop row. Every field, including the cancel listener, is set only when getItem
     * returns non-null. The play icon follows the item's isHasVideo flag rather than a storeVideo
     * check. Rent is shown per month through formatMoneyWithUnit.
     */
    @SuppressLint("SetTextI18n")
    private fun bindShop(holder: ShopViewHolder, position: Int) {
        val info = getItem(position)
        val context = mContext
        ViewUtils.setGridItemSize(context, holder.coverContainer)
        info?.let {
            holder.shopTitleView.text = it.title
            holder.shopAddressView.text = it.address
            holder.shopAddressView.visibility = View.VISIBLE
            if (it.isHasVideo) {
                holder.videoPlayIcon.visibility = View.VISIBLE
            } else {
                holder.videoPlayIcon.visibility = View.GONE
            }
            val urls = it.urls
            holder.coverImage.setImageDrawable(null)
            if (urls != null && urls.size > 0) {
                if (urls[0].url?.contains("?") == true) {
                    val newUrl = (urls[0].url?.substring(0, urls[0].url!!.indexOf("?"))
                            + "?x-oss-process=style/thumbnail_style")
                    ImageLoader.loadPlain(context, newUrl, holder.coverImage)
                } else {
                    ImageLoader.loadPlain(context, urls[0].url, holder.coverImage)
                }
            }
            AppUtils.setTagBadge(it.tagInfo, holder.hotView)
            holder.rentView.text = AppUtils.formatMoneyWithUnit(it.rentMonth) + "/月    "
            holder.areaView.text = AppUtils.formatIntegerString(it.area) + "㎡"
            val labels = it.labels
            if (labels != null && labels.size > 0) {
                holder.labelsView.visibility = View.VISIBLE
                holder.labelsView.setLabels(labels, ShopLabelTextProvider)
            } else {
                holder.labelsView.visibility = View.GONE
            }
            holder.labelsView.setOnLabelClickListener { label, data, position ->
                performRowClick(holder, position)
            }
            // Inside this click lambda, it is the clicked View and shadows the let's item. info is
            // the item captured at bind time.
            holder.cancelAttentionView.setOnClickListener {
                if (clickListener != null) {
                    clickListener?.onItemClick(it, position, info)
                }
            }
        }

    }

    /**
     * Resolves the item's industryId to a name by scanning industryList and comparing each
     * CfgData.id with industryId.toLong(). The scan does not stop early, so when ids repeat the
     * last match wins. If nothing matches, the text is set to null and the view shows nothing. A
     * null or empty industryList leaves the view unchanged.
     */
    private fun bindIndustryName(info: MPlzInfo, view: TextView){
        if (industryList != null) {
            if (industryList!!.isNotEmpty()) {
                var indutryCfg: CfgData? = null
                for (cfgData in industryList!!) {
                    val value = cfgData.id
                    val industryId = info.industryId
                    if (industryId != null && value == industryId.toLong()) {
                        indutryCfg = cfgData
                    }
                }
                view.text = indutryCfg?.name
            }
        }
    }

    /**
     * Does the same lookup as bindIndustryName, then appends the shop count: a matching name X and
     * shopNumber 5 give "X·门店5家". It is called only from bindJoin, when shopNumber is set and
     * industryName is null.
     */
    @SuppressLint("SetTextI18n")
    private fun bindIndustryAndShopCount(info: MPlzInfo, view: TextView) {
        if (industryList != null) {
            if (industryList!!.isNotEmpty()) {
                var indutryCfg: CfgData? = null
                for (cfgData in this.industryList!!) {
                    val value = cfgData.id
                    val industryId = info.industryId
                    if (industryId != null && value == industryId.toLong()) {
                        indutryCfg = cfgData
                    }
                }
                view.text = indutryCfg?.name + "·门店" + info.shopNumber + "家"
            }
        }
    }

    /**
     * Uses the same text rule as the other label providers.
     */
    private object ShopLabelTextProvider : LabelsView.LabelTextProvider<LabelValue> {
        override fun getLabelText(label: TextView?, position: Int, data: LabelValue): CharSequence? {
            return data.value
        }
    }

    /**
     * Maps the adapter-wide type to a layout and a holder. Types 1, 2 and 7, and any unknown
     * value, all inflate rv_item_attention_layout but wrap it in ShopViewHolder, MallViewHolder or
     * OfficeViewHolder, and that class later picks the binder in bindItem. Inflating with
     * attachToRoot false lets RecyclerView attach the view itself while the parent's layout params
     * still apply.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        when (viewType) {
            1 -> {
                val shopView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_layout, parent, false)
                return ShopViewHolder(shopView)
            }
            2 -> {
                val mallView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_layout, parent, false)
                return MallViewHolder(mallView)
            }
            3 -> {
                val joinView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_join, parent, false)
                return JoinViewHolder(joinView)
            }
            4 -> {
                val coopShopView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_myshop_layout, parent, false)
                return CoopShopViewHolder(coopShopView)
            }
            5 -> {
                val coopSkillView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_skill_layout, parent, false)
                return CoopSkillViewHolder(coopSkillView)
            }
            6 -> {
                val coopCapitalView = mInflater.inflate(
                    LayoutRes2.rv_item_attention_capital_layout,
                    parent,
                    false
                )
                return CoopCapitalViewHolder(coopCapitalView)
            }
            7 -> {
                val officeView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_layout, parent, false)
                return OfficeViewHolder(officeView)
            }
            8 -> {
                val rentView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_rent_layout, parent, false)
                return RentViewHolder(rentView)
            }
            else -> {
                val shopView =
                    mInflater.inflate(LayoutRes2.rv_item_attention_layout, parent, false)
                return ShopViewHolder(shopView)
            }
        }
    }

    /**
     * The shop, mall and office holders look up the same ids because they share one layout. They
     * differ only in class, which bindItem uses to choose the binder.
     */
    class ShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout= itemView.findViewById(ViewIds.fl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        var videoPlayIcon: ImageView = itemView.findViewById(ViewIds.iv_video_play)
        var hotView: TextView = itemView.findViewById(ViewIds.tv_is_hot)
        var shopTitleView: TextView = itemView.findViewById(ViewIds.tv_shop_title)
        var shopAddressView: TextView = itemView.findViewById(ViewIds.tv_shop_address)
        var rentView: TextView = itemView.findViewById(ViewIds.tv_rent)
        var areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        var labelsView: LabelsView = itemView.findViewById(ViewIds.labelViews)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    class MallViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        var videoPlayIcon: ImageView = itemView.findViewById(ViewIds.iv_video_play)
        var hotView: TextView = itemView.findViewById(ViewIds.tv_is_hot)
        var shopTitleView: TextView = itemView.findViewById(ViewIds.tv_shop_title)
        var shopAddressView: TextView = itemView.findViewById(ViewIds.tv_shop_address)
        var rentView: TextView = itemView.findViewById(ViewIds.tv_rent)
        var areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        var labelsView: LabelsView = itemView.findViewById(ViewIds.labelViews)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    /**
     * Uses its own layout with distinct ids for cover, video, title and price. The hot badge and
     * cancel view ids match those in the other layouts.
     */
    class JoinViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.image)
        var videoIcon: ImageView = itemView.findViewById(ViewIds.video)
        var titleView: TextView = itemView.findViewById(ViewIds.title)
        var label1View: TextView = itemView.findViewById(ViewIds.label1)
        var industryView: TextView = itemView.findViewById(ViewIds.industry)
        var priceView: TextView = itemView.findViewById(ViewIds.price)
        var hotView: TextView = itemView.findViewById(ViewIds.tv_is_hot)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    class CoopShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        var videoPlayIcon: ImageView = itemView.findViewById(ViewIds.iv_video_play)
        var hotView: TextView = itemView.findViewById(ViewIds.tv_is_hot)
        var shopTitleView: TextView = itemView.findViewById(ViewIds.tv_shop_title)
        var labelsView: LabelsView = itemView.findViewById(ViewIds.labelViews)
        var areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        var rentView: TextView = itemView.findViewById(ViewIds.tv_rent)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    /**
     * Its cover container and cover image ids differ from those in the shared layout, and the
     * badge lives in stickView.
     */
    class CoopSkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(ViewIds.rl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_skill_cover)
        var videoIcon: ImageView = itemView.findViewById(ViewIds.iv_has_video)
        var stickView: TextView = itemView.findViewById(ViewIds.tv_stick)
        var avatarView: CircleImageView = itemView.findViewById(ViewIds.civ_skill_avater)
        var skillNameView: TextView = itemView.findViewById(ViewIds.tv_skill_name)
        var skillCapitalView: TextView = itemView.findViewById(ViewIds.tv_skill_capital)
        var skillView: TextView = itemView.findViewById(ViewIds.tv_skill)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    class CoopCapitalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        var updateTimeView: TextView = itemView.findViewById(ViewIds.tv_update_time)
        var investmentView: TextView = itemView.findViewById(ViewIds.tv_invset)
        var requiredView: TextView = itemView.findViewById(ViewIds.tv_required)
        var countyView: TextView = itemView.findViewById(ViewIds.tv_county_first)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    class OfficeViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        var coverContainer: FrameLayout = itemView.findViewById(ViewIds.fl_cover_container)
        var coverImage: RoundedImageView = itemView.findViewById(ViewIds.riv_cover)
        var videoPlayIcon: ImageView = itemView.findViewById(ViewIds.iv_video_play)
        var hotView: TextView = itemView.findViewById(ViewIds.tv_is_hot)
        var shopTitleView: TextView = itemView.findViewById(ViewIds.tv_shop_title)
        var shopAddressView: TextView = itemView.findViewById(ViewIds.tv_shop_address)
        var rentView: TextView = itemView.findViewById(ViewIds.tv_rent)
        var areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        var labelsView: LabelsView = itemView.findViewById(ViewIds.labelViews)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    /**
     * Rent rows have no cover. rootLayout receives a drawable background in bindRent, and the
     * industry and transfer views switch meaning by seekType.
     */
    class RentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var rootLayout: LinearLayout = itemView.findViewById(ViewIds.ll_rentItemRoot)
        var titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        var timeView: TextView = itemView.findViewById(ViewIds.tv_time)
        var priceView: TextView = itemView.findViewById(ViewIds.tv_price)
        var acreageView: TextView = itemView.findViewById(ViewIds.tv_acreage)
        var industryTitleView: TextView = itemView.findViewById(ViewIds.tv_industry_title)
        var industryView: TextView = itemView.findViewById(ViewIds.tv_industry)
        var transferTitleView: TextView = itemView.findViewById(ViewIds.tv_transfer_title)
        var transferView: TextView = itemView.findViewById(ViewIds.transfer)
        var areaView: TextView = itemView.findViewById(ViewIds.tv_area)
        var cancelAttentionView: TextView = itemView.findViewById(ViewIds.tv_cancel_attention)
    }

    /**
     * Returns the same type for every position. Values 2 to 8 pass through, and everything else,
     * including the default 1, becomes 1. RecyclerView reuses holders per type, so a new viewType
     * reaches rows only when they are rebound after the adapter reports a change.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            2 -> {
                2
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            5 -> {
                5
            }
            6 -> {
                6
            }
            7 -> {
                7
            }
            8 -> {
                8
            }
            else -> {
                1
            }
        }
    }

    /**
     * Stores the given list reference without copying it. Rows that rely on an industryId lookup
     * and were bound before this call show no looked-up name until they are rebound.
     */
    fun setIndustryList(industryList: List<CfgData>) {
        this.industryList = industryList
    }

    /**
     * info is nullable because it is whatever getItem returned when the row was bound.
     */
    interface OnItemClickListener2 {
        fun onItemClick(view: View, position: Int, info: MPlzInfo?)
    }

    fun setClickListener(clickListener: OnItemClickListener2?) {
        this.clickListener = clickListener
    }

    /**
     * Sets the type used for every row; getItemViewType reads it on each call.
     */
    fun setViewType(viewType: Int) {
        this.viewType = viewType
    }
}
