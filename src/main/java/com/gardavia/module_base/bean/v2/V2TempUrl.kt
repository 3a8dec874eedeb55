/*
 * Pairs a numeric media type with a URL, and toString prints both for debugging.
 */
package com.gardavia.module_base.bean.v2

class V2TempUrl(var mediaType: Int,
                var url: String) {

    override fun toString(): String {
        return "V2TempUrl{" +
                "mediaType=" + mediaType +
                ", url='" + url + '\''.toString() +
                '}'.toString()
    }
}
