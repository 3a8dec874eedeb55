/*
 * Pairs two mutable, non-null strings with no further behavior.
 */
package com.gardavia.module_base.bean

class StringBean(
    var str1: String,
    var str2: String
)
