/*
 * Gives the mall labels' text as each ConfigLabel's name. A null label or name is shown as the
 * text "null".
 */
package com.gardavia.module_release.ui.activity.shop

import android.widget.TextView
import com.gardavia.module_base.bean.v2.ConfigLabel
import com.gardavia.module_base.widget.LabelsView

internal object RentLabelProvider : LabelsView.LabelTextProvider<ConfigLabel?> {
    override fun getLabelText(
        label: TextView,
        position: Int,
        data: ConfigLabel?
    ): CharSequence {
        return data?.name.toString()
    }
}
