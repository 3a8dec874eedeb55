package com.gardavia.module_user.ui.advisers

import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the routed intent extras into the activity's fields
class `PublishDynamicActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Fills storeId and shopTitle from the SHOP_ID and SHOP_TITLE extras of
     * RouteNavigator.openPublishDynamic.
     */
    override fun inject(`object`: Any?) {
        val substitute = `object` as PublishDynamicActivity?
        substitute!!.storeId = substitute.intent.getStringExtra("SHOP_ID")
        substitute.shopTitle = substitute.intent.getStringExtra("SHOP_TITLE")
    }
}
