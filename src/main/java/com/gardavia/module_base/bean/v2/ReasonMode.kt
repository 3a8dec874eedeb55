/*
 * Pairs an integer reason id with a reason name; no behavior.
 */
package com.gardavia.module_base.bean.v2

class ReasonMode(var reasonId: Int, var reasonName: String) {
}
