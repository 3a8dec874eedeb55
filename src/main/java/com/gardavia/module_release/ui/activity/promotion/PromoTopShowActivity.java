package com.gardavia.module_release.ui.activity.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.res3.Drawables;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.alibaba.android.arouter.facade.Postcard;

import com.gardavia.module_base.bean.release.PromotionInfo;
import com.gardavia.module_base.hxBase.BaseFastActivity;
import com.gardavia.module_base.hxBase.cons.Constant.Position;

import java.util.HashMap;

/**
 * Shows the top (pinned) promotion intro page, and when any of three buttons is tapped it routes
 * onward with ARouter, forwarding the publisher source and promotion info it received.
 * navigateToTarget picks the route from publisherFrom: capital goes to capitalFeaturePromotion,
 * rent office or rent shop to rentShopFeaturedPromotion, join to shopRentFeaturedNew, and every
 * other non-null value to shopRentFeatured. A null publisherFrom makes the buttons do nothing. The
 * header's back icon finishes the activity.
 */
public final class PromoTopShowActivity extends BaseFastActivity {

    /**
     * Source tag from the intent; it selects the route and is forwarded under the same key.
     */
    public String publisherFrom;

    /**
     * Forwarded as-is under "PROMOTION_INFO"; it may be null, and no branch checks it.
     */
    public PromotionInfo promotionInfo;
    private HashMap viewCache;

    /**
     * Shared entry for all three call-to-action listeners; it only calls navigateToTarget.
     */
    public static final void submit(PromoTopShowActivity activity){activity.navigateToTarget();}

    private void navigateToTarget() {
        // Needed because switching on a null String throws NullPointerException; with no source, a
        // tap does nothing.
        if (this.publisherFrom != null) {
            switch(this.publisherFrom) {
                case "PUBLISHER_FROM_COOP_CAPITAL":
                    Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/capitalFeaturePromotion");
                    // Writes the constant directly; it equals publisherFrom in this branch, so the
                    // forwarded value is the same.
                    builder.withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL");
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                // Both rent sources fall through to one shared featured route and forward their
                // own tag.
                case "PUBLISHER_FROM_RENT_OFFICE":
                case "PUBLISHER_FROM_RENT_SHOP":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/rentShopFeaturedPromotion");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                case "PUBLISHER_FROM_JOIN":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentFeaturedNew");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                // Catches every unlisted source; for example, "PUBLISHER_FROM_MALL" goes to
                // shopRentFeatured with "PUBLISHER_FROM_MALL" forwarded.
                default:
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentFeatured");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
            }
        }
    }

     @Override
     protected int getLayoutId() {
        return LayoutIds.activity_mall_promo_top;
     }

     @Override
     protected void initImmersionBar() {
        super.initImmersionBar();
        // Fits the immersion bar to the layout's headerView after the base setup has run.
        initImmersionBarWithTitle(ViewIds.headerView);
     }

     @Override
     protected void initView(Bundle bundle) {
        setHeaderIcon(Position.LEFT,
                Drawables.ic_back_black,
                false,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        setHeaderTitle("置顶推广");
     }

     /**
      * Binds three text views to the same submit; the first one is looked up by the id
      * tv_start_open.
      */
     @Override
     protected void initData2() {
        ((TextView)this.getCachedView(ViewIds.tv_start_open)).setOnClickListener(new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoTopShowActivity.this);
           }
        });
        ((TextView)this.getCachedView(ViewIds.tvGoOpenOne)).setOnClickListener(new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoTopShowActivity.this);
           }
        });
        ((TextView)this.getCachedView(ViewIds.tvGoOpenTwo)).setOnClickListener(new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoTopShowActivity.this);
           }
        });
     }

     /**
      * Checks the map first and falls back to findViewById, storing the result. A stored null
      * reads as a miss, so a missing id repeats the lookup on every call.
      */
     public View getCachedView(int id) {
        if (viewCache == null) {
           viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
           view = findViewById(id);
           viewCache.put(id, view);
        }
        return view;
     }
}
