/*
 * Drives a promotion row's countdown text: each tick writes the remaining time, formatted by
 * TimeUtils.format, into the holder's timesView, and finishing writes a fixed expiry label.
 */
package com.gardavia.module_release.adapter

import android.os.CountDownTimer
import android.widget.TextView
import app.util.TimeUtils

class PromoCountDownTimer(
    private val holder: PromotionTagAdapter.PromoTagViewHolder?,
    totalTime: Long,
    millisInFuture: Long,
    countDownInterval: Long
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        holder?.timesView?.text = TimeUtils.format(millisUntilFinished)
    }

    override fun onFinish() {
        holder?.timesView?.text = "已到期"
    }
}
