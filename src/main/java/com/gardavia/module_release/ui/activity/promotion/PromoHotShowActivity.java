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
 * Shows the hot-promotion intro page, and when any of three buttons is tapped it routes onward
 * with ARouter, forwarding the publisher source and promotion info it received. The route depends
 * only on publisherFrom: "PUBLISHER_FROM_JOIN" goes to "/module_release/joinHotsPromotion" and
 * every other non-null value goes to "/module_release/shopRentHot". A null publisherFrom makes the
 * buttons do nothing. The header's back icon finishes the activity.
 */
public final class PromoHotShowActivity extends BaseFastActivity {

    /**
     * Source tag read from the intent; it selects the route and is forwarded under the same key.
     */
    public String publisherFrom;

    /**
     * Forwarded as-is under "PROMOTION_INFO"; it may be null, and no branch checks it.
     */
    public PromotionInfo promotionInfo;
    private HashMap viewCache;

    /**
     * Shared entry for all three call-to-action listeners; it only calls navigateToTarget on the
     * given activity.
     */
    public static final void submit(PromoHotShowActivity activity){activity.navigateToTarget();}

    private void navigateToTarget() {
        // Needed because switching on a null String throws NullPointerException; with no source, a
        // tap does nothing.
        if (this.publisherFrom != null) {
            switch (this.publisherFrom) {
                // The capital, rent-office, rent-shop and default branches build the same
                // postcard, so, for example, "PUBLISHER_FROM_MALL" also lands on shopRentHot with
                // "PUBLISHER_FROM_MALL" forwarded. The capital branch writes its own constant
                // instead of the field, which has the same value.
                case "PUBLISHER_FROM_COOP_CAPITAL":
                    Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentHot");
                    builder.withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL");
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    // Starts navigation with no explicit context; the built postcard carries both
                    // extras to the target.
                    builder.navigation();
                    break;
                case "PUBLISHER_FROM_RENT_OFFICE":
                case "PUBLISHER_FROM_RENT_SHOP":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentHot");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                // Only the join source leaves the shopRentHot route.
                case "PUBLISHER_FROM_JOIN":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/joinHotsPromotion");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                default:
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentHot");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
            }
        }
    }

     @Override
     protected int getLayoutId() {
        return LayoutIds.activity_promo_hot_show;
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
        setHeaderTitle("热门推广");
     }

     /**
      * Binds three text views to the same submit, so tapping any of them routes identically.
      */
     @Override
     protected void initData2() {
        ((TextView)this.getCachedView(ViewIds.tvStartOpen)).setOnClickListener((new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoHotShowActivity.this);
           }
        }));
        ((TextView)this.getCachedView(ViewIds.tvGoOpenOne)).setOnClickListener((new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoHotShowActivity.this);
           }
        }));
        ((TextView)this.getCachedView(ViewIds.tvGoOpenTwo)).setOnClickListener((new View.OnClickListener() {
           @Override
           public final void onClick(View it) {
              submit(PromoHotShowActivity.this);
           }
        }));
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
