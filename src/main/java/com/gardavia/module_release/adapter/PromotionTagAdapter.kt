/*
 * Binds PurchasePromoStatus rows showing name, purchase state, days, a live countdown and show and
 * click counts. Each bind cancels any countdown already tied to the row's timesView before
 * starting a new PromoCountDownTimer, so a recycled holder never has two timers writing into the
 * same view. Timers live in the timers map, keyed by the timesView hash, and are replaced on each
 * bind.
 */
package com.gardavia.module_release.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import com.gardavia.module_base.adapter.BaseRecyclerAdapter
import com.gardavia.module_base.adapter.BaseViewHolder
import com.gardavia.module_base.bean.user.PurchasePromoStatus

class PromotionTagAdapter protected constructor() :
    BaseRecyclerAdapter<PurchasePromoStatus, PromotionTagAdapter.PromoTagViewHolder>(null) {

    // Running countdowns, keyed by the hash of the TextView they update
    private var timers: SparseArray<CountDownTimer>? = SparseArray()

    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(
        viewHolder: PromoTagViewHolder?,
        position: Int) {
        val item = getItem(position)
        viewHolder?.nameView?.text = item?.tagName
        // getItem must give a non-null item here, since the !! throws otherwise; after this line
        // item is smart-cast to non-null. Purchased rows show the time layout and other rows hide
        // it.
        if (item?.isPurchaseStatus!!) { // 已购买
            viewHolder?.goSettingView?.text = "已购买"
            viewHolder?.showTimeLayout?.visibility = View.VISIBLE
        } else {
            viewHolder?.goSettingView?.text = "去设置"
            viewHolder?.showTimeLayout?.visibility = View.GONE
        }
        viewHolder?.daysView?.text = item.tagDays.toString() + "天"
        // Finds the timer started by an earlier bind of this same holder, because holders are
        // reused for other positions.
        val timer: CountDownTimer? = timers?.get(viewHolder?.timesView.hashCode())
        timer?.cancel()
        val totalTime = item.tagTimes
        if (totalTime > 0) {
            // tagTimes is taken as seconds: 90 becomes 90000 ms, counted down in 1000 ms ticks.
            val timer1 =
                PromoCountDownTimer(viewHolder, totalTime, totalTime * 1000, 1000).start()
            // put overwrites the cancelled entry, so the map keeps one timer per timesView.
            timers?.put(viewHolder?.timesView.hashCode(), timer1)
        } else {
            viewHolder?.timesView?.text = "00:00:00"
        }
        viewHolder?.showNumView?.text = item.milleTimes.toString()
        viewHolder?.clickNumView?.text = item.clickTimes.toString()
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PromoTagViewHolder {
        val view: View = inflater.inflate(LayoutIds.rv_item_promotion_layout, parent, false)
        return PromoTagViewHolder(view)
    }

    class PromoTagViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var nameView: TextView
        val showTimeLayout: LinearLayout
        val goSettingView: TextView
        val daysView: TextView
        val timesView: TextView
        val showNumView: TextView
        val clickNumView: TextView

        init {
            nameView = itemView.findViewById(ViewIds.tv_promotion_name)
            showTimeLayout = itemView.findViewById(ViewIds.llShowTime)
            goSettingView = itemView.findViewById(ViewIds.tv_go_setting)
            daysView = itemView.findViewById(ViewIds.tvPromoDays)
            timesView = itemView.findViewById(ViewIds.tvPromoTimes)
            showNumView = itemView.findViewById(ViewIds.tvShowNum)
            clickNumView = itemView.findViewById(ViewIds.tvClickNum)
        }
    }
}
