/*
 * A payment method entry that a picker widget can list, showing its name.
 */
package com.gardavia.module_base.bean.release

import com.contrarywind.interfaces.IPickerViewData

/**
 * 支付方式
 */
class PayMode(
    var id: Int,
    var name: String,
    var index: Int
) : IPickerViewData {

    override fun getPickerViewText(): String = name

}
