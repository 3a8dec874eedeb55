/*
 * Each click posts a Result carrying code 33 on the default EventBus, for any subscriber to
 * handle.
 */
package com.gardavia.plz.client.ui.fragment

import android.view.View
import com.gardavia.module_base.hxBase.h.Result
import org.greenrobot.eventbus.EventBus

object EventClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        //发送事件码 33
        EventBus.getDefault().post(Result<Any>(33))
    }

}
