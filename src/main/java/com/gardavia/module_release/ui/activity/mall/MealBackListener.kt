/*
 * Handles the buy-package dialog's answer: true only dismisses the dialog, while false first opens
 * the /module_release/publishMeal route and then dismisses it.
 */
package com.gardavia.module_release.ui.activity.mall

import android.app.Dialog
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.module_base.widget.dialog.PublishBuyMealDialog

internal object MealBackListener :
    PublishBuyMealDialog.OnMealBacklListener {
    override fun onMealBack(dialog: Dialog?, isOk: Boolean) {
        if (isOk){
            dialog?.dismiss()
        }else{
            ARouter.getInstance().build("/module_release/publishMeal")
                .navigation()
            dialog?.dismiss()
        }
    }

}
