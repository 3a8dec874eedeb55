package com.gardavia.module_home.adapter

import android.view.View
import android.widget.ImageView

import app.util.AppUtils
import app.util.ImageLoader
import app.util.ViewUtils
import app.res2.IdRes
import app.res2.LayoutRes2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.module_base.bean.config.CfgData
import com.gardavia.module_base.bean.home.MPlzListInfo
import com.gardavia.module_base.widget.roundimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

class CoopSkillAdapter(data: MutableList<MPlzListInfo?>?) : BaseQuickAdapter<MPlzListInfo?,
        BaseViewHolder>(LayoutRes2.adapter_business_technology, data) {

    private var tagType = 0

    override fun convert(holder: BaseViewHolder, item: MPlzListInfo?) {
        // Sizes the cover container for the grid before binding the image.
        ViewUtils.setGridItemSize(context, holder.getView(IdRes.fl_cover_container))
        val imageHeading = holder.getView<CircleImageView>(IdRes.adapter_business_technology_userheading)
        val imagCover = holder.getView<RoundedImageView>(IdRes.adapter_business_technology_img)
        val videoIcon = holder.getView<ImageView>(IdRes.iv_has_video)

        item?.apply {
            holder.setText(IdRes.tvSkillTitle, title)

            holder.setText(IdRes.adapter_business_technology_nickname, "")
            imageHeading.setImageDrawable(null)
            // The name and avatar are set only when userInfo is present.
            userInfo?.apply {
                holder.setText(IdRes.adapter_business_technology_nickname,"姓名：" + nickName)
                ImageLoader.loadAvatar(context, avatar, imageHeading)
            }

            AppUtils.setTagBadgeByType(tagType, tagInfo, holder.getView(IdRes.tvTip))

            // Amount is formatted by formatMoneyWithUnit after the label.
            holder.setText(IdRes.adapter_business_technology_price,"资金需求：" + AppUtils.formatMoneyWithUnit(fundDemand))

            if (isHasVideo) {
                videoIcon.visibility = View.VISIBLE
            } else {
                videoIcon.visibility = View.GONE
            }
            imagCover.setImageDrawable(null)
            urls?.apply {
                if (size > 0) {
                    get(0)?.apply {
                        // Replaces any query with the OSS thumbnail style, e.g. "a.jpg?v=1"
                        // becomes "a.jpg?x-oss-process=style/thumbnail_style".
                        if (url?.contains("?") == true) {
                            ImageLoader.loadPlain(context, url?.substring(0, url!!.indexOf("?", 0, false))
                                    + "?x-oss-process=style/thumbnail_style", imagCover)
                        } else {
                            ImageLoader.loadPlain(context, url, imagCover)
                        }
                    }
                }
            }
            // Joins skill values with commas and removes the trailing comma, e.g. ["A","B"] gives
            // "专业技能：A,B". A null or empty list leaves the skill text empty.
            holder.setText(IdRes.adapter_business_technology_skill, "")
            technologys?.apply {
                if (size > 0) {
                    val title = StringBuilder()
                    for (i in indices) {
                        title.append(get(i).value).append(",")
                    }
                    title.apply {
                        if (lastIndexOf(",") != -1) {
                            deleteCharAt(lastIndexOf(","))
                        }
                        holder.setText(IdRes.adapter_business_technology_skill,"专业技能：" + title)
                    }
                }
            }
        }
    }

    fun setTagType(tagType: Int) {
        this.tagType = tagType
    }


    fun setCfgData(cfgData: List<CfgData>?) {

    }

}
