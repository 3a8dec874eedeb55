/*
 * Plain holder of an int image value, a text and a status.
 */
package com.gardavia.module_base.bean.model

class AddBean(var image: Int, var mag: String, var status: Int)
