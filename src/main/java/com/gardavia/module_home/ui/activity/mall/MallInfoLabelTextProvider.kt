/*
 * Supplies each mall label's display text as its value via toString, giving the text "null" when
 * data is null.
 */
package com.gardavia.module_home.ui.activity.mall

import android.widget.TextView
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.widget.LabelsView

object MallInfoLabelTextProvider : LabelsView.LabelTextProvider<LabelValue> {
    override fun getLabelText(label: TextView?, position: Int, data: LabelValue?): CharSequence {
        return data?.value.toString()
    }
}
