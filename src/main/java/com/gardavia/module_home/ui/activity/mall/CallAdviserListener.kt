package com.gardavia.module_home.ui.activity.mall

import android.view.View
import app.util.AppUtils
import app.util.RouteNavigator
import com.gardavia.module_base.bean.v2.AdviserInfo

class CallAdviserListener(val adviser: AdviserInfo?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null adviser passes a null user id and name straight through.
        val imAccount = AppUtils.toImAccount(adviser?.getUserId())
        RouteNavigator.openChat(imAccount, adviser?.getAdviserName())
    }
}
