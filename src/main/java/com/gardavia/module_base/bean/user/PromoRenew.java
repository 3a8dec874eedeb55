/*
 * Six public fields with no methods; unset numbers read zero and unset strings read null.
 */
package com.gardavia.module_base.bean.user;

public class PromoRenew {

    public String infoId;
    public long showNums;
    public int tagDays;
    public String tagName;
    public long tagTimes;
    public String title;

}
