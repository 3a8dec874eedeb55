/*
 * Holds a store summary made of title, address, area, monthly rent and store id. It also holds an
 * int flag for whether a feature is switched on. All values pass through the accessors unchanged.
 */
package com.gardavia.module_base.bean.v2;

public final class MallAdviserState {

    private String address;
    private String area;
    private String rentMonth;
    private String storeId;
    private String title;

    /**
     * 功能是否开启
     */
    private int isOpen;

    public final String getAddress() {
        return address;
    }

    public final String getArea() {
        return area;
    }

    public final String getRentMonth() {
        return rentMonth;
    }

    public final String getStoreId() {
        return storeId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Returns the raw int, not a boolean; no mapping happens here, so callers compare the number
     * themselves, and an unset flag reads 0.
     */
    public final int isOpen() {
        return isOpen;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    /**
     * Setter paired with isOpen(); stores the int as given with no check on its value.
     */
    public final void setOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public final void setRentMonth(String rentMonth) {
        this.rentMonth = rentMonth;
    }

    public final void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
