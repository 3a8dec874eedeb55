/*
 * Holds one around-mall entry: an id, a name, resId, selectResId, poiResId and a chosen flag. Each
 * constructor fills a different subset of these, and any field a constructor skips keeps its
 * default of 0 or false.
 */
package com.gardavia.module_base.bean.home

class AroundMall {
    var id: Int = 0
    var resId: Int
    var selectResId: Int = 0
    var poiResId: Int = 0
    var name: String
    var isChoosed: Boolean = false

    constructor(id: Int, name: String, resId: Int, selectResId: Int) {
        this.id = id
        this.resId = resId
        this.name = name
        this.selectResId = selectResId
    }

    constructor(id: Int, name: String, resId: Int, selectResId: Int, poiResId: Int) {
        this.id = id
        this.resId = resId
        this.name = name
        this.selectResId = selectResId
        this.poiResId = poiResId
    }

    constructor(
        id: Int,
        name: String,
        resId: Int,
        selectResId: Int,
        poiResId: Int,
        isChoosed: Boolean) {
        this.id = id
        this.resId = resId
        this.name = name
        this.selectResId = selectResId
        this.poiResId = poiResId
        this.isChoosed = isChoosed
    }

    /**
     * Only resId and name are set here, so id, selectResId and poiResId stay 0.
     */
    constructor(resId: Int, name: String) {
        this.resId = resId
        this.name = name
    }
}
