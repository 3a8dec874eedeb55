/*
 * Mutable holder for one row of image, title, message, quantity and arrow values plus a count. The
 * two constructors differ only in whether count is set, and toString prints all six fields.
 */
package com.gardavia.module_base.bean

class MyReleaseCount {
    var image: Int = 0
    var title: String? = null
    var message: String? = null
    var quantity: String? = null
    var arrow: Int = 0
    /**
     * Stays 0 when the five-argument constructor is used.
     */
    var count: Int = 0

    constructor(image: Int, title: String, message: String, quantity: String, arrow: Int) {
        this.image = image
        this.title = title
        this.message = message
        this.quantity = quantity
        this.arrow = arrow
    }

    constructor(image: Int, title: String, message: String, quantity: String, arrow: Int, count: Int) {
        this.image = image
        this.title = title
        this.message = message
        this.quantity = quantity
        this.arrow = arrow
        this.count = count
    }

    /**
     * Builds text such as MyReleaseCount{image=1, title='A', ...}; a null text field prints as
     * null inside the quotes.
     */
    override fun toString(): String {
        return "MyReleaseCount{" +
                "image=" + image +
                ", title='" + title + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", quantity='" + quantity + '\''.toString() +
                ", arrow=" + arrow +
                ", count=" + count +
                '}'.toString()
    }
}
