/*
 * Shows the malls an adviser belongs to, one row each with title, address and an opened state.
 * bindItem fills a MyShopMallViewHolder from the MallAdviserState at the position, and no click
 * handling is attached here.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.ids.DrawableIds
import app.core.user.LayoutRes
import app.ids.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.MallAdviserState

/**
 * 展示所属商场
 */
class MyShopMallsAdapter(context: Context) : BaseRecyclerAdapter<MallAdviserState, MyShopMallsAdapter.MyShopMallViewHolder>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: MyShopMallViewHolder?, position: Int) {
        val mallAdviserState = getItem(position)
        mallAdviserState?.let {
            holder?.titleView?.text = mallAdviserState.title

            holder?.addressView?.text = mallAdviserState.address

            // isOpen of 0 means not opened, and any other value shows the opened label and icon.
            // Both branches set text and icon, so a recycled row never shows a stale state.
            if (mallAdviserState.isOpen == 0) {
                holder?.stateView?.text = "去开通"
                // The drawable goes on the left; the zeros leave the other three sides without
                // drawables.
                holder?.stateView?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_un_opened, 0, 0, 0)
            } else {
                holder?.stateView?.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_is_opend, 0, 0, 0)
                holder?.stateView?.text = "已开通"
            }

            //隐藏contentView
            holder?.contentView?.visibility = View.GONE

        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyShopMallViewHolder {
        return MyShopMallViewHolder(mInflater.inflate(LayoutRes.rv_item_shop_malls_layout, parent, false))
    }

    class MyShopMallViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val addressView: TextView = itemView.findViewById(ViewIds.tv_address)
        /**
         * Present in the layout but hidden on every bind.
         */
        val contentView: TextView = itemView.findViewById(ViewIds.tv_content)
        val stateView: TextView = itemView.findViewById(ViewIds.tv_state)

    }

}
