/*
 * Carries the store ids produced by a batch store creation, kept as one String rather than as a
 * list.
 */
package com.gardavia.module_base.bean.v2;

public final class BatchResp {
    /**
     * 批量创建商铺返回的商铺ids
     */
    private String storeIds;

    public final String getStoreIds() {
        return storeIds;
    }

    public final void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }
}
