/*
 * Gives each label the text of its LabelValue's value. A null item or value is shown as the text
 * "null".
 */
package com.gardavia.module_home.ui.activity.mall

import android.widget.TextView
import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.widget.LabelsView

object ValueLabelProvider : LabelsView.LabelTextProvider<LabelValue> {
    override fun getLabelText(label: TextView, position: Int, data: LabelValue?): CharSequence {
        return data?.value.toString()
    }
}
