/*
 * Shows cooperation records in one of three row layouts: shop cards with a cover, skill cards with
 * an avatar and skill list, and capital rows made only of text. The caller picks the layout for
 * every row through setListType. getItemViewType turns that setting into a view type,
 * createItemViewHolder inflates the matching holder, and bindItem dispatches on the holder's class
 * to the matching bind method. selectMode is read at bind time to decide whether checkboxes are
 * shown. Checkbox, reset and delete clicks are only forwarded to the listener; the adapter changes
 * no item state itself.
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

import app.ids.LayoutRes2
import app.ids.ViewIds
import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.v2.CoopInfoV2
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

class CooperationRecycleAdapter(context: Context) : BaseRecyclerAdapter<CoopInfoV2, BaseViewHolder>(context) {

    /**
     * Read only inside the bind methods, so a change affects only rows bound after it is set.
     */
    private var selectMode = false
    /**
     * Nullable, and each click handler calls it with ?. so clicks do nothing until a listener is
     * set.
     */
    private var listener: CooperationActionListener? = null

    /**
     * 1 selects shop rows, 2 skill rows, and any other value capital rows; the default of 1 gives
     * shop rows.
     */
    private var listType = 1

    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setListener(listener: CooperationActionListener?) {
        this.listener = listener
    }

    fun setListType(listType: Int) {
        this.listType = listType
    }

    // The config list is not used by this adapter.
    fun setCfgList(list:List<CfgData>?){}

    /**
     * The holder's class, not the position, picks the bind method, so holder classes must match
     * the view types from createItemViewHolder; any holder that is neither shop nor skill is cast
     * to the capital type.
     */
    override fun bindItem(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CoopShopViewHolder -> bindShop(holder, position)
            is CoopSkillViewHolder -> bindSkill(holder, position)
            else -> bindCapital(holder as CoopCapitalViewHolder, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCapital(holder: CoopCapitalViewHolder, position: Int) {
        // The !! below throws if getItem returns null for this position.
        val capitalInfo = getItem(position)

        // In select mode the checkbox takes the update time's place, so exactly one of the two is
        // visible.
        if(selectMode){
            holder.checkBox.visibility = View.VISIBLE
            holder.updateTime.visibility = View.GONE
        }else{
            holder.checkBox.visibility = View.GONE
            holder.updateTime.visibility = View.VISIBLE
        }
        // Set on every bind so a recycled row shows this item's isChoosed and not the previous
        // item's.
        holder.checkBox.isChecked = capitalInfo!!.isChoosed
        holder.title.text = capitalInfo.title
        holder.updateTime.text = "更新时间：${capitalInfo.createdTime}"
        holder.invest.text = AppUtils.formatMoneyWithUnit(capitalInfo.fundBudget)
        holder.required.text = "合作要求：${capitalInfo.cooperationRequirements}"
        // A null or empty countyList leaves countyFirst empty.
        holder.countyFirst.text = ""
        capitalInfo.countyList?.let {
            if(it.size > 0){
                val areaBuilder = StringBuilder()
                it.forEach {
                    areaBuilder.append(it.countyName).append(",")
                }
                // Each name is followed by a comma, so the last comma is dropped; for counties A
                // and B, "A,B," becomes "A,B".
                if(areaBuilder.lastIndexOf(",") != -1) areaBuilder.deleteCharAt(areaBuilder.lastIndexOf(","))
                holder.countyFirst.text = "优选区域：$areaBuilder"
            }
        }
        // The position is captured when the row is bound and passed to every callback.
        holder.checkBox.setOnClickListener {
            listener?.onCheckedChange(it,position,(it as CheckBox).isChecked)
        }
        holder.reset.setOnClickListener {
            listener?.onResetClick(it,position,capitalInfo)
        }
        holder.delete.setOnClickListener {
            listener?.onDeleteClick(it,position,capitalInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindShop(holder: CoopShopViewHolder, position: Int) {
        val info = getItem(position)
        // Runs on every bind, before the cover image is loaded.
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)

        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }

        // If getItem returns null, only checkbox visibility and the click handlers are updated
        // here.
        info?.let {
            holder.checkBox.isChecked = it.isChoosed
            holder.title.text = it.title
            // A video, when present, is loaded as the cover and the small video icon is shown;
            // otherwise the first picture in list is used.
            if (it.storeVideo != null) {
                holder.smallVideo.visibility = View.VISIBLE
                ImageLoader.loadDefaultRounded(mContext, it.storeVideo, holder.cover)
            } else {
                holder.smallVideo.visibility = View.GONE
                // Clears the image left by the row's previous item, so an item with no pictures
                // shows an empty cover.
                holder.cover.setImageDrawable(null)
                it.list?.let { imgs ->
                    if(imgs.isNotEmpty()) {
                        val url = imgs[0]
                        ImageLoader.loadDefaultRounded(mContext, url.url, holder.cover)
                    }
                }
            }

            holder.address.text = it.address
            // Uses a different money formatter from the skill and capital rows.
            holder.rent.text = "资金需求：${AppUtils.formatMoneyWanYuan(it.fundDemand)}"
        }

        // Every row type reports check changes to the listener. The state passed is the box's state
        // after the click.
        holder.checkBox.setOnClickListener {
            listener?.onCheckedChange(it,position,(it as CheckBox).isChecked)
        }

        holder.reset.setOnClickListener {
            // info may be null here, which the listener's nullable parameter allows.
            listener?.onResetClick(it,position,info)
        }
        holder.delete.setOnClickListener {
            listener?.onDeleteClick(it,position,info)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSkill(holder: CoopSkillViewHolder, position: Int) {
        val info = getItem(position)
        ViewUtils.setGridItemSize(mContext, holder.coverContainer)

        if (selectMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            holder.checkBox.visibility = View.GONE
        }

        // The !! throws if getItem returns null; after it, info is treated as non-null for the
        // rest of the method.
        holder.checkBox.isChecked = info!!.isChoosed

        if (info.storeVideo != null) {
            holder.smallVideo.visibility = View.VISIBLE
            ImageLoader.loadDefaultRounded(mContext, info.storeVideo, holder.cover)
        } else {
            holder.smallVideo.visibility = View.GONE
            // Cleared first so a recycled row never keeps another item's cover when this item has
            // no pictures.
            holder.cover.setImageDrawable(null)
            info.list?.let { imgs ->
                if(imgs.size > 0){
                    val url = imgs[0]
                    ImageLoader.loadDefaultRounded(mContext,url.url,holder.cover)
                }
            }
        }

        holder.name.text = info.userName
        ImageLoader.loadPlain(mContext, info.avatar, holder.avatar)
        holder.capital.text = "资金需求：${AppUtils.formatMoneyWithUnit(info.fundDemand)}"
        // A null or empty technoligyList leaves skill empty.
        holder.skill.text = ""
        info.technoligyList?.let {
            if(it.size > 0){
                val skillBuilder = StringBuilder()
                it.forEach {
                    skillBuilder.append(it.techName).append(",")
                }
                // Same trailing comma trim as for counties: skills X and Y give "X,Y".
                if(skillBuilder.lastIndexOf(",") != -1) skillBuilder.deleteCharAt(skillBuilder.lastIndexOf(","))
                holder.skill.text = "专业技能：$skillBuilder"
            }
        }

        holder.checkBox.setOnClickListener {
            listener?.onCheckedChange(it,position,(it as CheckBox).isChecked)
        }
        holder.reset.setOnClickListener {
            listener?.onResetClick(it,position,info)
        }
        holder.delete.setOnClickListener {
            listener?.onDeleteClick(it,position,info)
        }
    }


    /**
     * View types 1 and 2 give shop and skill holders, 3 gives a capital holder, and any other
     * value falls back to the shop layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                CoopShopViewHolder(mInflater.inflate(LayoutRes2.rv_item_mall_recycled_layout, parent, false))
            }
            2 -> {
                CoopSkillViewHolder(mInflater.inflate(LayoutRes2.rv_item_skill_recycle_layout, parent, false))
            }
            3 -> {
                CoopCapitalViewHolder(mInflater.inflate(LayoutRes2.rv_item_capital_recycle_layout, parent, false))
            }
            else -> {
                CoopShopViewHolder(mInflater.inflate(LayoutRes2.rv_item_mall_recycled_layout, parent, false))
            }
        }
    }

    /**
     * The position is ignored, so every row in the list has the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listType) {
            1 -> 1
            2 -> 2
            else -> 3
        }
    }

    /**
     * Reset and delete receive the bound item, while a check change receives only the position and
     * the new checked state; the implementer must keep isChoosed in step itself.
     */
    interface CooperationActionListener {
        fun onResetClick(v: View,pos:Int,info: CoopInfoV2?)
        fun onCheckedChange(v: View,pos:Int,isChecked: Boolean)
        fun onDeleteClick(v:View,pos: Int,info: CoopInfoV2?)
    }

    /**
     * Views are looked up once, when the holder is built, in the order the properties and init
     * block are declared.
     */
    class CoopShopViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.ck_check)
        val coverContainer = itemView.findViewById<FrameLayout>(ViewIds.rl_cover_container)
        val cover = itemView.findViewById<RoundedImageView>(ViewIds.riv_cover)
        val smallVideo = itemView.findViewById<ImageView>(ViewIds.iv_small_video)
        val title = itemView.findViewById<TextView>(ViewIds.tv_title)

        init {
            // Looked up but not kept.
            val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        }

        val address = itemView.findViewById<TextView>(ViewIds.tv_address)
        val rent = itemView.findViewById<TextView>(ViewIds.tv_rent)
        val reset = itemView.findViewById<TextView>(ViewIds.tv_reset)
        val delete = itemView.findViewById<TextView>(ViewIds.tv_delete)
    }

    /**
     * Unlike the shop holder, there is no title view; the text fields are name, capital and skill.
     */
    class CoopSkillViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.ck_check)
        val coverContainer = itemView.findViewById<FrameLayout>(ViewIds.rl_cover_container)
        val cover = itemView.findViewById<RoundedImageView>(ViewIds.riv_cover)
        val smallVideo = itemView.findViewById<ImageView>(ViewIds.iv_small_video)

        init {
            // Looked up but not kept.
            val stick: TextView = itemView.findViewById(ViewIds.tv_stick)
        }

        val avatar = itemView.findViewById<CircleImageView>(ViewIds.civ_header)
        val name = itemView.findViewById<TextView>(ViewIds.tv_name)
        val capital = itemView.findViewById<TextView>(ViewIds.tv_capital)
        val skill = itemView.findViewById<TextView>(ViewIds.tv_skill)
        val reset = itemView.findViewById<TextView>(ViewIds.tv_reset)
        val delete = itemView.findViewById<TextView>(ViewIds.tv_delete)
    }

    /**
     * There is no cover or video view, so bindCapital does no image loading and does not resize a
     * grid item.
     */
    class CoopCapitalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(ViewIds.ck_check)
        val title = itemView.findViewById<TextView>(ViewIds.tv_title)
        val updateTime = itemView.findViewById<TextView>(ViewIds.tv_update_time)
        val invest = itemView.findViewById<TextView>(ViewIds.tv_invset)
        val required = itemView.findViewById<TextView>(ViewIds.tv_required)
        val countyFirst = itemView.findViewById<TextView>(ViewIds.tv_county_first)
        val reset = itemView.findViewById<TextView>(ViewIds.tv_reset)
        val delete = itemView.findViewById<TextView>(ViewIds.tv_delete)
    }
}
