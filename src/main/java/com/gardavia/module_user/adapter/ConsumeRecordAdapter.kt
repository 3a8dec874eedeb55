/*
 * Shows each ConsumeRecord from the base adapter's list as a row with its goods name, a negative
 * price, its creation time and a balance. The base adapter calls createItemViewHolder to inflate a
 * row and look up its four text views once. It then calls bindItem to fill those views for each
 * position.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.LayoutRes
import app.ids.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.ConsumeRecord

/**
 * 消耗记录列表
 */
class ConsumeRecordAdapter(context: Context?) :
    BaseRecyclerAdapter<ConsumeRecord, ConsumeRecordAdapter.RechargeViewHolder>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RechargeViewHolder?, position: Int) {
        // A null item leaves the row untouched, so a recycled row keeps the text it showed before.
        getItem(position)?.let {
            holder?.getTitleView()?.text = it.goodsName
            // The price always gets a minus and yuan sign in front, so a buyPrice of 30 shows as
            // "-¥ 30".
            holder?.getMoneyView()?.text = "-¥ ${it.buyPrice}"
            holder?.getDateView()?.text = it.createdTime
            // When payBalance is null or empty, the balance line falls back to buyPrice. For
            // example, payBalance null with buyPrice 12 shows "余额 12".
            if (!TextUtils.isEmpty(it.payBalance)) {
                holder?.getBalanceView()?.text = "余额 ${it.payBalance}"
            } else {
                holder?.getBalanceView()?.text = "余额 ${it.buyPrice}"
            }
        }
    }

    /**
     * The row is inflated without being attached to its parent, so the RecyclerView can add it
     * itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder =
        RechargeViewHolder(inflater.inflate(LayoutRes.rv_item_recharge_record_layout, parent, false))


    fun setKeyword(keyword: String?) {}

    class RechargeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The views are looked up once per holder, so binding a reused row does no further
         * lookups.
         */
        private var titleView: TextView = itemView.findViewById(ViewIds.tv_recharge_title)
        private var moneyView: TextView = itemView.findViewById(ViewIds.tv_recharge_money)
        private var dateView: TextView = itemView.findViewById(ViewIds.tv_recharge_date)
        private var balanceView: TextView = itemView.findViewById(ViewIds.tv_recharge_balance)

        fun getTitleView(): TextView = titleView

        fun getMoneyView(): TextView = moneyView

        fun getDateView(): TextView = dateView

        fun getBalanceView(): TextView = balanceView

    }
}
