/*
 * Handles the buy-package dialog's buttons: the left button only dismisses the dialog, and the
 * other opens the publishMeal route and then dismisses it.
 */
package com.gardavia.module_release.ui.activity.shop

import android.app.Dialog
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog

internal object MealBackHandler : PublishBuyMealDialog.OnMealBacklListener {
    override fun onMealBack(dialog: Dialog?, isLeft: Boolean) {
        if (isLeft) dialog?.dismiss()
        else {
            ARouter.getInstance().build("/module_release/publishMeal").navigation()
            dialog?.dismiss()
        }
    }
}
