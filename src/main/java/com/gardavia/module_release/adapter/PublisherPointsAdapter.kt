/*
 * Lists AddBean options, each with an icon, a message and an add button whose look follows the
 * item's status. Status 1 draws the added state, and any other value draws the tappable add style.
 * updateStatus changes an item's status and triggers a full rebind so the button updates.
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
import com.gardavia.module_base.bean.model.AddBean

class PublisherPointsAdapter(
    context: Context
) : BaseRecyclerAdapter<AddBean, PublisherPointsAdapter.PointsViewHolder>(context) {

    /**
     * Both branches set text, color and background, so a recycled row never keeps the other
     * state's styling.
     */
    override fun bindItemViewHolder(
        viewHolder: PointsViewHolder?,
        position: Int) {
        var item: AddBean? = getItem(position)
        viewHolder?.msgView?.text = item?.mag
        // image is used as a drawable resource id. When the item is null, the icon is left as it
        // was.
        if (item != null) {
            viewHolder?.imageView?.setImageResource(item.image)
        }

        if (item?.status == 1) {
            viewHolder?.addButton?.text = "已添加"
            viewHolder?.addButton?.setTextColor(ContextCompat.getColor(context, ColorRes.feab46))
            // Resource 0 clears the background.
            viewHolder?.addButton?.setBackgroundResource(0)
        } else {
            viewHolder?.addButton?.text = "添加"
            viewHolder?.addButton?.setTextColor(ContextCompat.getColor(context, ColorRes.white))
            viewHolder?.addButton?.setBackgroundResource(Drawables.adapter_shape_bnt)
        }
    }

    /**
     * Inflates a row from the points layout without attaching it, because RecyclerView attaches it
     * later.
     */
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PointsViewHolder {
        val view: View =
            inflater.inflate(LayoutIds.adapter_publishershoprentpoints, parent, false)
        return PointsViewHolder(view)
    }

    /**
     * Sets the status of the item at position and redraws all rows, and does nothing when getItem
     * gives null.
     */
    fun updateStatus(position: Int, status: Int){
        var item: AddBean? = getItem(position)
        item?.let {
            it.status = status
            notifyDataSetChanged()
        }

    }

    /**
     * Caches the three views, found once per inflated row, so binds avoid repeated lookups.
     */
    class PointsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var imageView: ImageView
        var msgView: TextView
        var addButton: TextView

        init {
            imageView = itemView.findViewById(ViewIds.adapter_publishershoprentpoints_image)
            msgView = itemView.findViewById(ViewIds.adapter_publishershoprentpoints_msg)
            addButton = itemView.findViewById(ViewIds.adapter_publishershoprentpoints_tianjia)
        }
    }
}
