/*
 * Mutable row model with a table label, an Int image and optional index, content, desc and
 * showRight. Five constructors fill successively more fields. Any field a constructor does not
 * take keeps its default of null, 0 or false.
 */
package com.gardavia.module_base.bean

class TableBean {
    var table: String? = null
    var index: Int = 0
    var content: String? = null
    var image: Int = 0
    var desc: String? = null
    var showRight: Boolean = false

    constructor(table: String, image: Int) {
        this.table = table
        this.image = image
    }

    constructor(table: String, image: Int, index: Int) {
        this.table = table
        this.image = image
        this.index = index
    }

    constructor(table: String, image: Int, index: Int, content: String?) {
        this.table = table
        this.image = image
        this.index = index
        this.content = content
    }

    /**
     * This overload and the next share their first four parameters and differ only in the fifth. A
     * null fifth argument resolves to the desc overload, since Boolean is not nullable.
     */
    constructor(table: String, image: Int, index: Int, content: String?, showRight: Boolean) {
        this.table = table
        this.image = image
        this.index = index
        this.content = content
        this.showRight = showRight
    }

    constructor(table: String, image: Int, index: Int, content: String?, desc: String?) {
        this.table = table
        this.image = image
        this.index = index
        this.content = content
        this.desc = desc
    }
}
