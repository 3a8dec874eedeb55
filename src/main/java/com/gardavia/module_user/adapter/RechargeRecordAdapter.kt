/*
 * Displays top-up records. Each row gives a fixed title, the amount with a plus sign, the time and
 * the balance after the deposit. bindItem reads the RechargeRecord at the position into a
 * RechargeViewHolder whose views were found once at inflation.
 */
package com.gardavia.module_user.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.core.user.LayoutRes
import app.ids.ViewIds

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.v2.RechargeRecord

/**
 * Description: 充值记录
 */
class RechargeRecordAdapter(context: Context) : BaseRecyclerAdapter<RechargeRecord, RechargeRecordAdapter.RechargeViewHolder>(context) {

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RechargeViewHolder?, position: Int) {
        val rechargeRecord = getItem(position)
        rechargeRecord?.let {
            // The title text is the same for every row.
            holder?.titleView?.text = "充值金额"
            holder?.moneyView?.text = "+¥ ${rechargeRecord.depositAmt}"
            // depositTime is shown as stored, without formatting.
            holder?.dateView?.text = rechargeRecord.depositTime
            // When depositBalance is null or empty, the balance falls back to the deposit amount.
            // For example, depositAmt 50 with no balance shows 余额 50.
            if (!TextUtils.isEmpty(rechargeRecord.depositBalance)) {
                holder?.balanceView?.text = "余额 ${rechargeRecord.depositBalance}"
            } else {
                holder?.balanceView?.text = "余额 ${rechargeRecord.depositAmt}"
            }
        }

    }

    fun setKeyword(keyword: String?) {

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
        return RechargeViewHolder(mInflater.inflate(LayoutRes.rv_item_recharge_record_layout, parent, false))
    }

    class RechargeViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.tv_recharge_title)
        /**
         * Receives the amount with a plus sign and currency prefix, not a bare number.
         */
        val moneyView: TextView = itemView.findViewById(ViewIds.tv_recharge_money)
        val dateView: TextView = itemView.findViewById(ViewIds.tv_recharge_date)
        val balanceView: TextView = itemView.findViewById(ViewIds.tv_recharge_balance)

    }
}
