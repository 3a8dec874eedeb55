/*
 * Groups two long counters with three lists of the nested bean type. Because bean is a non-static
 * inner class, creating one in code needs an enclosing NewPromoStatus instance.
 */
package com.gardavia.module_base.bean.user;

import java.util.List;

public class NewPromoStatus {

    public long clickTimes;
    public long milleTimes;

    public List<bean> tagChoose;
    public List<bean> tagHot;
    public List<bean> tagRecommend;

    public class bean {
        private long areaCode;
        public long buyDays;
        public long clickTimes;
        public long limitTime;
        public long milleTimes;
        public String areaName;
    }
}
