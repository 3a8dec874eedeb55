/*
 * Answers the buy-meal dialog: success only dismisses it, any other answer opens the
 * /module_release/publishMeal route and then dismisses; showBuyMealDialog uses the shared
 * companion instance.
 */
package com.gardavia.module_release.ui.activity.cooperation

import android.app.Dialog

import com.alibaba.android.arouter.launcher.ARouter

import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog

internal class PublishMealBackListener : PublishBuyMealDialog.OnMealBacklListener {
    override fun onMealBack(dialog: Dialog?, success: Boolean) {
        if (success) {
            dialog?.dismiss()
        } else {
            ARouter.getInstance().build("/module_release/publishMeal").navigation()
            dialog?.dismiss()
        }
    }

    companion object {
        val instance = PublishMealBackListener()
    }
}
