/*
 * Collects layout ids for app.res3, each a public static final int copied from the R.layout field
 * with the same name. The class has no methods and no mutable state, and is only read through its
 * static fields. Some names, such as popup_show_industry, are also declared in
 * app.res2.LayoutRes2; every copy reads the same R field, so they always agree.
 */
package app.res3;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutIds {

    /**
     * Private constructor, so the class is never instantiated.
     */
    private LayoutIds() {
    }

    /**
     * Each line compiles only while R has a layout of exactly this name. Renaming the resource
     * file requires renaming the R reference here, and callers are affected only if the field
     * itself is renamed too.
     */
    public static final int activity_capital_promotion = R.layout.activity_capital_promotion;
    public static final int activity_coor_capital_basic_v2 = R.layout.activity_coor_capital_basic_v2;
    public static final int activity_join_pro_hots = R.layout.activity_join_pro_hots;
    public static final int activity_join_promotion = R.layout.activity_join_promotion;
    public static final int activity_mall_promo_top = R.layout.activity_mall_promo_top;
    public static final int activity_my_shop_photos = R.layout.activity_my_shop_photos;
    public static final int activity_office_address = R.layout.activity_office_address;
    public static final int activity_payment_confirm = R.layout.activity_payment_confirm;
    public static final int activity_promo_hot_show = R.layout.activity_promo_hot_show;
    public static final int activity_promotion_recommend = R.layout.activity_promotion_recommend;
    public static final int activity_pub_rent_seek_office_basic_v2 = R.layout.activity_pub_rent_seek_office_basic_v2;
    public static final int activity_publish_coop_captial = R.layout.activity_publish_coop_captial;
    public static final int activity_publish_coop_skill = R.layout.activity_publish_coop_skill;
    public static final int activity_shop_rent_featured = R.layout.activity_shop_rent_featured;
    public static final int activity_shop_rent_promotion = R.layout.activity_shop_rent_promotion;
    public static final int activity_shop_rent_setting_promotion_new = R.layout.activity_shop_rent_setting_promotion_new;
    public static final int activity_shopping_mall_license = R.layout.activity_shopping_mall_license;
    public static final int activity_shopping_mall_video = R.layout.activity_shopping_mall_video;
    public static final int activity_skill_promotion = R.layout.activity_skill_promotion;
    public static final int activity_technology_photos = R.layout.activity_technology_photos;
    public static final int adapter_license = R.layout.adapter_license;
    public static final int adapter_publishershoprentpoints = R.layout.adapter_publishershoprentpoints;
    public static final int adapter_publishershoprentrequired = R.layout.adapter_publishershoprentrequired;
    public static final int fragment_join_photos = R.layout.fragment_join_photos;
    /**
     * fragment_pub_mall_basic_v2_2 and the two fragment_pub_shop_basic fields below are separate
     * resources with separate ids. The trailing digits are part of the resource names, not indices
     * into one layout.
     */
    public static final int fragment_pub_mall_basic_v2_2 = R.layout.fragment_pub_mall_basic_v2_2;
    public static final int fragment_pub_shop_basic_v2_1 = R.layout.fragment_pub_shop_basic_v2_1;
    public static final int fragment_pub_shop_basic_v2_2 = R.layout.fragment_pub_shop_basic_v2_2;
    public static final int layout_area_height = R.layout.layout_area_height;
    public static final int layout_area_z_floor_total = R.layout.layout_area_z_floor_total;
    public static final int layout_areaw_height_areah = R.layout.layout_areaw_height_areah;
    public static final int layout_soft_key_board = R.layout.layout_soft_key_board;
    /**
     * Reads the same R field as popup_show_industry in app.res2.LayoutRes2, so the two constants
     * are equal.
     */
    public static final int popup_show_industry = R.layout.popup_show_industry;
    public static final int popup_show_label = R.layout.popup_show_label;
    public static final int publish_base = R.layout.publish_base;
    public static final int rv_item_mall_label_layout = R.layout.rv_item_mall_label_layout;
    public static final int rv_item_popup_mating_layout = R.layout.rv_item_popup_mating_layout;
    public static final int rv_item_promo_region_layout = R.layout.rv_item_promo_region_layout;
    public static final int rv_item_promotion_duration_layout = R.layout.rv_item_promotion_duration_layout;
    public static final int rv_item_promotion_layout = R.layout.rv_item_promotion_layout;
    /**
     * rv_item_promotion_layout and rv_item_promotion_layout_new read two different R fields, so
     * they are distinct ids, and switching between them changes which layout is inflated.
     */
    public static final int rv_item_promotion_layout_new = R.layout.rv_item_promotion_layout_new;
    public static final int rv_item_publish_meal_layout = R.layout.rv_item_publish_meal_layout;
    public static final int rv_item_skill_choosed_layout = R.layout.rv_item_skill_choosed_layout;
    public static final int rv_item_skill_popup_layout = R.layout.rv_item_skill_popup_layout;
}
