/*
 * Holds six independent int counts, each read and written only through its own final getter and
 * setter. Nothing validates, sums or relates the counts, so any int value, negative included, is
 * stored and returned unchanged. A newly built instance reports zero for every count until a
 * setter runs.
 */
package com.gardavia.module_base.bean.user;

public final class ReleaseCount {

    /**
     * No total is kept. A caller that needs one must add all six getters itself, and int addition
     * wraps around past 2147483647.
     */
    private int countBrand;
    private int countBusiness;
    private int countOffice;
    private int countSeekRent;
    private int countShop;
    private int countStore;

    public final int getCountBrand() {
        return this.countBrand;
    }

    public final int getCountBusiness() {
        return this.countBusiness;
    }

    public final int getCountOffice() {
        return this.countOffice;
    }

    public final int getCountSeekRent() {
        return this.countSeekRent;
    }

    public final int getCountShop() {
        return this.countShop;
    }

    public final int getCountStore() {
        return this.countStore;
    }

    public final void setCountBrand(int countBrand) {
        this.countBrand = countBrand;
    }

    public final void setCountBusiness(int countBusiness) {
        this.countBusiness = countBusiness;
    }

    public final void setCountOffice(int countOffice) {
        this.countOffice = countOffice;
    }

    public final void setCountSeekRent(int countSeekRent) {
        this.countSeekRent = countSeekRent;
    }

    public final void setCountShop(int countShop) {
        this.countShop = countShop;
    }

    public final void setCountStore(int countStore) {
        this.countStore = countStore;
    }
}
