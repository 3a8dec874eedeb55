/*
 * Holds four String ids, one each for brand, business, seek-rent and store, with a getter and
 * setter apiece. Any id left unset stays null, so callers check for null to see which are filled.
 */
package com.gardavia.module_base.bean.v2;

public final  class PublishResult {
    private String brandId;
    private String businessId;
    private String seekRentId;
    private String storeId;

    public final String getBrandId() {
        return brandId;
    }

    public final String getBusinessId() {
        return businessId;
    }

    public final String getSeekRentId() {
        return seekRentId;
    }

    public final String getStoreId() {
        return storeId;
    }

    public final void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public final void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public final void setSeekRentId(String seekRentId) {
        this.seekRentId = seekRentId;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
