/*
 * Holds a second set of layout ids for app.res2, each copied from the R.layout field of the same
 * name. It shares its simple name with app.res.LayoutRes2, so a file that needs both must import
 * one and write the other with its full package name, or qualify both. A few names appear in both
 * classes and read the same R field, so those constants agree.
 */
package app.res2;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes2 {

    /**
     * Private, so no instance is ever made; only the static fields are meant to be read.
     */
    private LayoutRes2() {
    }

    /**
     * These values are resource ids, not layouts. A caller passes the int to the platform to
     * inflate a view or set content, and the number is whatever the build generated for that name.
     */
    public static final int activity_business_technology_photos = R.layout.activity_business_technology_photos;
    public static final int activity_mall_scroll_photos = R.layout.activity_mall_scroll_photos;
    public static final int activity_map_room = R.layout.activity_map_room;
    public static final int activity_more_comment = R.layout.activity_more_comment;
    public static final int activity_office_detail = R.layout.activity_office_detail;
    public static final int activity_shop_mall_more_details = R.layout.activity_shop_mall_more_details;
    public static final int adapter_aroundmall = R.layout.adapter_aroundmall;
    public static final int adapter_business_funds = R.layout.adapter_business_funds;
    public static final int adapter_business_shop = R.layout.adapter_business_shop;
    public static final int adapter_business_technology = R.layout.adapter_business_technology;
    public static final int adapter_companybackground = R.layout.adapter_companybackground;
    public static final int adapter_investmentdetails = R.layout.adapter_investmentdetails;
    public static final int adapter_investmentnews = R.layout.adapter_investmentnews;
    public static final int adapter_list_mall = R.layout.adapter_list_mall;
    public static final int adapter_list_office = R.layout.adapter_list_office;
    public static final int adapter_map_shop = R.layout.adapter_map_shop;
    public static final int adapter_matching = R.layout.adapter_matching;
    public static final int aroundmall = R.layout.aroundmall;
    public static final int baidu_navi_custom_layout = R.layout.baidu_navi_custom_layout;
    public static final int branddetails = R.layout.branddetails;
    public static final int brandpicture = R.layout.brandpicture;
    public static final int companybackground = R.layout.companybackground;
    public static final int dialog_rent_publish = R.layout.dialog_rent_publish;
    public static final int fragment_broke_malls = R.layout.fragment_broke_malls;
    public static final int fragment_broke_offices = R.layout.fragment_broke_offices;
    public static final int fragment_broke_renting = R.layout.fragment_broke_renting;
    public static final int fragment_broke_shops = R.layout.fragment_broke_shops;
    public static final int fragment_search_new = R.layout.fragment_search_new;
    public static final int fragment_shop_video = R.layout.fragment_shop_video;
    public static final int fragment_technology_photos = R.layout.fragment_technology_photos;
    public static final int investmentdetails = R.layout.investmentdetails;
    public static final int item_constraint_footer = R.layout.item_constraint_footer;
    public static final int layout_custom_share = R.layout.layout_custom_share;
    public static final int layout_mall_photo_anchor = R.layout.layout_mall_photo_anchor;
    public static final int map_infowindow_room = R.layout.map_infowindow_room;
    public static final int map_list_bottom = R.layout.map_list_bottom;
    public static final int merchantsjoin = R.layout.merchantsjoin;
    /**
     * popup_bottom_area_up and popup_filter_price (two lines down) equal the fields of the same
     * names in app.res.LayoutRes2, since all four read R.layout directly.
     */
    public static final int popup_bottom_area_up = R.layout.popup_bottom_area_up;
    public static final int popup_filter_map = R.layout.popup_filter_map;
    public static final int popup_filter_price = R.layout.popup_filter_price;
    public static final int popup_join_filter_industry = R.layout.popup_join_filter_industry;
    public static final int popup_shop_area_up = R.layout.popup_shop_area_up;
    /**
     * popup_show_industry is also declared in app.res3.LayoutIds from the same R field, so either
     * constant yields the same id.
     */
    public static final int popup_show_industry = R.layout.popup_show_industry;
    public static final int quickl_shop = R.layout.quickl_shop;
    public static final int rentingdetails = R.layout.rentingdetails;
    public static final int rentinginformation = R.layout.rentinginformation;
    /**
     * A layout meant to be reachable from this package needs a line in this same pattern; a name
     * with no matching layout file fails to compile.
     */
    public static final int rv_item_news_mix_layout = R.layout.rv_item_news_mix_layout;
}
