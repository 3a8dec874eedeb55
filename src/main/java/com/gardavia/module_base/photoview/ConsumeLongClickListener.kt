package com.gardavia.module_base.photoview

import android.view.View

/**
 * Holds no state, so one shared instance can be attached to any number of views.
 */
internal object ConsumeLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Returning true consumes the long click
        return true
    }
}
