/*
 * Binds promotion entries into rows and runs a one-second countdown per row for the remaining
 * limit time. Timers are held in a SparseArray keyed by the hash code of the row's timesView.
 * Rebinding a recycled row cancels that row's old timer before a new one starts. cancelAllTimers
 * cancels every stored timer. Each timer writes the remaining time into its row on every tick and
 * an expired label when it finishes.
 */
package com.gardavia.module_release.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.res3.LayoutIds
import app.res3.ViewIds
import app.util.TimeUtils

import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.user.NewPromoStatus

class NewPromotionTagAdapter(context: Context?) :
        BaseRecyclerAdapter<NewPromoStatus.bean, NewPromotionTagAdapter.NewPromoTagViewHolder>(context) {

    /**
     * One slot per row view; put replaces a slot's timer, and cancelAllTimers cancels entries
     * without removing them.
     */
    private val timers = SparseArray<CountDownTimer?>()

    class NewPromoTagViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val cityView: TextView = itemView.findViewById(ViewIds.tvPromoCity)
        val daysView: TextView = itemView.findViewById(ViewIds.tvPromoDays)
        val timesView: TextView = itemView.findViewById(ViewIds.tvPromoTimes)
        val showNumView: TextView = itemView.findViewById(ViewIds.tvShowNum)
        val clickNumView: TextView = itemView.findViewById(ViewIds.tvClickNum)
    }

    fun cancelAllTimers() {
        if (timers == null) {
            return
        }
        Log.e("TAG", "size :  ${timers.size()}")
        val size = timers.size()
        // Walks by index and looks each timer up by its key, so every stored timer is reached
        // once.
        for (i in 0 until size) {
            val timer = timers[timers.keyAt(i)]
            timer?.cancel()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: NewPromoTagViewHolder?, position: Int) {
        val data = getItem(position)
        if (data != null) {
            holder?.daysView?.setText("${data.buyDays}天")
            holder?.cityView?.text = data.areaName
            // Cancelling first keeps two timers from writing to the same recycled TextView; a null
            // holder maps to key 0.
            val timer = timers[holder?.timesView?.hashCode() ?: 0]
            timer?.cancel()
            val ltts = data.limitTime
            // limitTime is taken as seconds and multiplied into milliseconds: 3600 runs 3,600,000
            // ms with a tick every 1000 ms.
            if (ltts > 0L) {
                val cdt = PromoCountDownTimer(holder, ltts, ltts * 1000, 1000)
                cdt.start()
                timers.put(holder?.timesView?.hashCode() ?: 0, cdt)
            } else {
                // With no time left no timer starts, and the row shows a zero clock.
                holder?.timesView?.text = "00:00:00"
            }
            holder?.showNumView?.text = data.milleTimes.toString()
            holder?.clickNumView?.text = data.clickTimes.toString()
        }
    }

    /**
     * Holds the view holder, so it writes into whatever item that row shows; the rebind cancel in
     * onBindItemViewHolder guards against stale text.
     */
    class PromoCountDownTimer(private val holder: NewPromoTagViewHolder?,
                              limitTime: Long,
                              millisInFuture: Long,
                              countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            holder?.timesView?.text = "已到期"
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick replaces the text with the remaining milliseconds formatted by TimeUtils.
            holder?.timesView?.text = TimeUtils.format(millisUntilFinished)
        }

    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): NewPromoTagViewHolder {
        val view = inflater.inflate(LayoutIds.rv_item_promotion_layout_new, parent, false)
        return NewPromoTagViewHolder(view)
    }
}
