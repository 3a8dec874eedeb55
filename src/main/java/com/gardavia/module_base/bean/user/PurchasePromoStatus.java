/*
 * Holds a tag's id, name, day count and tagTimes, plus milleTimes and clickTimes. The
 * four-argument constructor leaves those last two counters at 0.
 */
package com.gardavia.module_base.bean.user;

public class PurchasePromoStatus {

    public long clickTimes;
    public int id;
    public long milleTimes;
    public int tagDays;
    public String tagName;
    public long tagTimes;

    public PurchasePromoStatus(int id, String tagName, int tagDays, long tagTimes) {
        this.id = id;
        this.tagName = tagName;
        this.tagDays = tagDays;
        this.tagTimes = tagTimes;
    }

    /**
     * True only when tagTimes is above 0. For example, 0 or -1 gives false, and 3 gives true.
     */
    public boolean isPurchaseStatus(){
        return tagTimes>0;
    }

    public PurchasePromoStatus(int id, String tagName, int tagDays, long tagTimes, long milleTimes, long clickTimes) {
        this.id = id;
        this.tagName = tagName;
        this.tagDays = tagDays;
        this.tagTimes = tagTimes;
        this.milleTimes = milleTimes;
        this.clickTimes = clickTimes;
    }
}
