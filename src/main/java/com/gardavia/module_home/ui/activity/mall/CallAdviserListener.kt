package com.gardavia.module_home.ui.activity.mall

import android.view.View
import app.util.RouteNavigator
import com.gardavia.module_base.bean.v2.AdviserInfo

class CallAdviserListener(val adviser: AdviserInfo?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null adviser passes a null user id and name straight through.
        // The adviser's IM account is the adviser's user id.
        RouteNavigator.openChat(adviser?.userId, adviser?.adviserName)
    }
}
