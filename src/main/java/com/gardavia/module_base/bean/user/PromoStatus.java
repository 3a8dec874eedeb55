/*
 * Holds public long counters, with each tag count paired with an int day count; the class has no
 * methods or checks.
 */
package com.gardavia.module_base.bean.user;

public class PromoStatus {

    public long clickTimes;
    public long milleTimes;

    public long tagChoose;
    public int tagChooseAdDays;
    public long tagHot;
    public int tagHotAdDays;
    public long tagRecommend;
    public int tagRecommendAdDays;


}
