/*
 * Lists PublishMallBean entries, each with an icon, title, details and an add button styled by
 * status: 1 shows the added look and any other value shows the add look. updateStatus writes a new
 * status into the item and redraws every row so the button reflects it. Rows are styled from the
 * item's current status on every bind, so the status field is the only state the button depends
 * on.
 */
package com.gardavia.module_release.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res3.ColorRes
import app.res3.Drawables
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.release.PublishMallBean

class PublisherRequiredAdapter(
    context: Context
) : BaseRecyclerAdapter<PublishMallBean, PublisherRequiredAdapter.RequiredViewHolder>(context) {

    /**
     * A null item leaves the title and details as empty text and keeps the old icon. It also falls
     * to the add style, because a null status is not 1.
     */
    override fun bindItemViewHolder(
        viewHolder: RequiredViewHolder?,
        position: Int) {
        var item: PublishMallBean? = getItem(position)
        viewHolder?.titleView?.text = item?.message
        viewHolder?.msgView?.text = item?.details
        if (item != null) {
            viewHolder?.imageView?.setImageResource(item.image)
        }

        // Every branch sets text, color and background, so a reused row never keeps styling from
        // another state. Background 0 removes the drawable.
        if (item?.status == 1) {
            viewHolder?.addButton?.text = "已添加"
            viewHolder?.addButton?.setTextColor(ContextCompat.getColor(context, ColorRes.feab46))
            viewHolder?.addButton?.setBackgroundResource(0)
        } else {
            viewHolder?.addButton?.text = "添加"
            viewHolder?.addButton?.setTextColor(ContextCompat.getColor(context, ColorRes.white))
            viewHolder?.addButton?.setBackgroundResource(Drawables.adapter_shape_bnt)
        }
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView adds the row itself.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequiredViewHolder {
        val view: View =
            inflater.inflate(LayoutIds.adapter_publishershoprentrequired, parent, false)
        return RequiredViewHolder(view)
    }

    /**
     * A null list returns before getItem is reached; otherwise the status of the item at position
     * is set and every row is redrawn.
     */
    fun updateStatus(position: Int, status: Int){

        if (items == null) return
        var item: PublishMallBean? = getItem(position)
        item?.let {
            it.status = status
            notifyDataSetChanged()
        }

    }

    /**
     * Holds the four row views, looked up once at creation and reused on every bind.
     */
    class RequiredViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var imageView: ImageView
        var titleView: TextView
        var msgView: TextView
        var addButton: TextView

        init {
            imageView = itemView.findViewById(ViewIds.adapter_publishershoprentrequired_img)
            titleView = itemView.findViewById(ViewIds.adapter_publishershoprentrequired_title)
            msgView = itemView.findViewById(ViewIds.adapter_publishershoprentrequired_msg)
            addButton = itemView.findViewById(ViewIds.adapter_publishershoprentrequired_tianjia)
        }
    }
}
