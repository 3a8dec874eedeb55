/*
 * Pairs a numeric county id with its name; toString prints both for debugging output.
 */
package com.gardavia.module_base.bean.v2

class PubCounty(var countyId: Long, var countyName:String) {
    override fun toString(): String {
        return "PubCounty{" +
                "countyId=" + countyId +
                ", countyName='" + countyName + '\''.toString() +
                '}'.toString()
    }
}
