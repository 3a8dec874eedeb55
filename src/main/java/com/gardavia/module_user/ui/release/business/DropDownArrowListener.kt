/*
 * Puts the down arrow back as the end drawable of a popup's anchor TextView when the popup closes.
 */
package com.gardavia.module_user.ui.release.business

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import app.ids.DrawableIds

internal class DropDownArrowListener internal constructor(private val anchor: View?) :
        PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // A null anchor throws here.
        val textView = anchor as TextView?
        textView!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.ic_down_arrow, 0)
    }
}
