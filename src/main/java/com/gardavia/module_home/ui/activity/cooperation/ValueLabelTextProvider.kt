/*
 * Supplies the label text for the share image's LabelsView: each item's value turned into a
 * string, which gives "null" for a null item or value.
 */
package com.gardavia.module_home.ui.activity.cooperation

import android.widget.TextView

import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.widget.LabelsView

internal object ValueLabelTextProvider : LabelsView.LabelTextProvider<LabelValue?> {
    override fun getLabelText(label: TextView?, position: Int, data: LabelValue?): CharSequence {
        return data?.value.toString()
    }
}
