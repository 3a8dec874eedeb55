/*
 * Read-only holder of two Integer counts, both starting at 0, with getters only.
 */
package com.gardavia.module_base.bean.release;

public class UserUnPubInfo {
    private Integer freePublishNum = 0;
    private Integer unPubInfoCnt = 0;


    public Integer getFreePublishNum() {
        return freePublishNum;
    }

    public Integer getUnPubInfoCnt() {
        return unPubInfoCnt;
    }
}
