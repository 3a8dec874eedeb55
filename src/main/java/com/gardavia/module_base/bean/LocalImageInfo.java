/*
 * Banner item whose image is a drawable resource. getXBannerUrl returns that resource id, boxed as
 * an Integer, where a URL would otherwise go.
 */
package com.gardavia.module_base.bean;

import androidx.annotation.DrawableRes;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public final class LocalImageInfo extends SimpleBannerInfo {
    @DrawableRes
    private final int bannerRes;


    public LocalImageInfo(@DrawableRes int bannerRes) {
        this.bannerRes = bannerRes;
    }

    public Integer getXBannerUrl() {
        return bannerRes;
    }

}
