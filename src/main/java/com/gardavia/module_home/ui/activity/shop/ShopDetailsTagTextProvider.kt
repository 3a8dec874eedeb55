/*
 * Gives LabelsView each tag's text from the LabelValue's value, the same mapping as
 * ShopDetailsLabelTextProvider.
 */
package com.gardavia.module_home.ui.activity.shop

import android.widget.TextView

import com.gardavia.module_base.bean.home.LabelValue
import com.gardavia.module_base.widget.LabelsView

/**
 * Shows a label's value as its text.
 **/
internal object ShopDetailsTagTextProvider : LabelsView.LabelTextProvider<LabelValue> {
    /**
     * Null data or a null value shows as the text "null" rather than empty.
     */
    override fun getLabelText(view: TextView?, position: Int, data: LabelValue?): CharSequence =
        data?.value.toString()
}
