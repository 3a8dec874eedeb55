/*
 * Handles the buy-meal dialog's answer: a back choice only closes the dialog, and any other choice
 * opens the meal publishing route through ARouter and then closes it.
 */
package com.gardavia.module_release.ui.activity.office

import android.app.Dialog
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog

internal object MealBackListener : PublishBuyMealDialog.OnMealBacklListener {
    override fun onMealBack(dialog: Dialog?, isBack: Boolean) {
        if (isBack) {
           dialog?.dismiss()
        } else {
            ARouter.getInstance().build("/module_release/publishMeal").navigation()
            dialog?.dismiss()
        }
    }
}
