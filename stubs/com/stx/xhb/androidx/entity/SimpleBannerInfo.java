// Stand-in for XBanner (not served): the base of a banner item; its url (or resource id) is what the page shows.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
