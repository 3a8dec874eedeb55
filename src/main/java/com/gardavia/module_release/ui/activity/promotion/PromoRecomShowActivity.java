package com.gardavia.module_release.ui.activity.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
 * Shows the recommended-promotion intro page, choosing a banner image by publisher source, and
 * routes onward with ARouter when any of three buttons is tapped. The same publisherFrom drives
 * two separate switches: initView picks the image, and navigateToTarget picks the route,
 * forwarding publisherFrom and promotionInfo. The two switches do not cover the same sources, so a
 * source can have its own image yet take the default route. A null publisherFrom leaves the
 * layout's image and makes the buttons do nothing.
 */
public final class PromoRecomShowActivity extends BaseFastActivity {

    /**
     * Source tag from the intent; it is read by both the image switch and the route switch.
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
    public static final void submit(PromoRecomShowActivity activity){activity.navigateToTarget();}

    private void navigateToTarget() {
        // Needed because switching on a null String throws NullPointerException; with no source, a
        // tap does nothing.
        if (this.publisherFrom != null) {
            switch(this.publisherFrom) {
                // Routes by source: capital goes to capitalRecommendPromotion, rent office or rent
                // shop to rentShopRecommendPromotion, join to shopRentSettingPromotionNew, and
                // anything else to shopRentSettingPromotion.
                case "PUBLISHER_FROM_COOP_CAPITAL":
                    Postcard builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/capitalRecommendPromotion");
                    // Writes the constant directly; it equals publisherFrom in this branch, so the
                    // forwarded value is the same.
                    builder.withString("PUBLISHER_FROM", "PUBLISHER_FROM_COOP_CAPITAL");
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                case "PUBLISHER_FROM_RENT_OFFICE":
                case "PUBLISHER_FROM_RENT_SHOP":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/rentShopRecommendPromotion");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                case "PUBLISHER_FROM_JOIN":
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentSettingPromotionNew");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
                // Catches every source not listed above, for example "PUBLISHER_FROM_MALL",
                // "PUBLISHER_FROM_SHOP" or "PUBLISHER_FROM_OFFICE", which the image switch does
                // handle separately.
                default:
                    builder = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_release/shopRentSettingPromotion");
                    builder.withString("PUBLISHER_FROM", this.publisherFrom);
                    builder.withParcelable("PROMOTION_INFO", this.promotionInfo);
                    builder.navigation();
                    break;
            }
        }
    }

     @Override
     protected int getLayoutId() {
        return LayoutIds.activity_promotion_recommend;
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
        setHeaderTitle("推荐推广");
         // Guards the switch against a null source, which would throw NullPointerException; with
         // no source, the layout's own image stays.
         if (this.publisherFrom != null) {
            // The default case's "break pickImage" leaves this labeled switch just as a plain
            // break would, so an unknown source keeps the layout image.
            pickImage:
            switch(publisherFrom) {
               // For example, "PUBLISHER_FROM_MALL" shows ic_mall_recomm_img here, but a tap
               // routes through the default branch to shopRentSettingPromotion.
               case "PUBLISHER_FROM_MALL":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_mall_recomm_img);
                  break;
               case "PUBLISHER_FROM_SHOP":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_recomm_img);
                  break;
               // Both rent sources share ic_rent_recomm_img, matching their shared route.
               case "PUBLISHER_FROM_RENT_OFFICE":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_rent_recomm_img);
                  break;
               case "PUBLISHER_FROM_RENT_SHOP":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_rent_recomm_img);
                  break;
               case "PUBLISHER_FROM_JOIN":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_join_recomm_img);
                  break;
               case "PUBLISHER_FROM_OFFICE":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_office_recomm_img);
                  break;
               // The three cooperation sources all show ic_coop_recomm_img, though only capital
               // has its own route.
               case "PUBLISHER_FROM_COOP_SHOP":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_coop_recomm_img);
                  break;
               case "PUBLISHER_FROM_COOP_SKILL":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_coop_recomm_img);
                  break;
               case "PUBLISHER_FROM_COOP_CAPITAL":
                  ((ImageView)this.getCachedView(ViewIds.ivPromoAdImg)).setImageResource(Drawables.ic_coop_recomm_img);
                  break;
               default:
                  break pickImage;
            }
         }
     }

         /**
          * Binds three text views to the same submit, so tapping any of them routes identically.
          */
         @Override
         protected void initData2() {
            ((TextView)this.getCachedView(ViewIds.tvStartOpen)).setOnClickListener((new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  submit(PromoRecomShowActivity.this);
               }
            }));
            ((TextView)this.getCachedView(ViewIds.tvGoOpenOne)).setOnClickListener((new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  submit(PromoRecomShowActivity.this);
               }
            }));
            ((TextView)this.getCachedView(ViewIds.tvGoOpenTwo)).setOnClickListener((new View.OnClickListener() {
               @Override
               public final void onClick(View it) {
                  submit(PromoRecomShowActivity.this);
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
