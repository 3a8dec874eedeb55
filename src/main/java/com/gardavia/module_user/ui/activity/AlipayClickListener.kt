package com.gardavia.module_user.ui.activity

import android.view.View

/**
 * Setting this listener still marks the Alipay button as clickable.
 */
object AlipayClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // No action is bound to the Alipay login button.
    }
}
