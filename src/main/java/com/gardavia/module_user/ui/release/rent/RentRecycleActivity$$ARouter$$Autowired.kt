package com.gardavia.module_user.ui.release.rent

import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the routed intent extras into the activity's fields
class `RentRecycleActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Fills seekType from the "type" extra that RentManageActivity sends; without it the field
     * keeps its default.
     */
    override fun inject(`object`: Any?) {
        val substitute = `object` as RentRecycleActivity?
        substitute!!.seekType = substitute.intent.getIntExtra("type", substitute.seekType)
    }
}
