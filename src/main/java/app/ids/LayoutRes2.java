/*
 * Collects layout ids read from R, so each field takes whatever value R has when this class is
 * compiled, instead of a literal number. Names run in alphabetical order. Bare names such as
 * accountpassword and mebers sit among the activity_, adapter_, fragment_, popup_ and rv_item_
 * prefixed ones.
 */
package app.ids;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes2 {

    /**
     * The private constructor leaves the class as a holder of static ids that nothing
     * instantiates.
     */
    private LayoutRes2() {
    }

    public static final int accountpassword = R.layout.accountpassword;
    public static final int activity_adviser_mall_guide = R.layout.activity_adviser_mall_guide;
    public static final int activity_business_manage = R.layout.activity_business_manage;
    public static final int activity_business_recycle = R.layout.activity_business_recycle;
    public static final int activity_cooperation_manage = R.layout.activity_cooperation_manage;
    public static final int activity_cooperation_recycle = R.layout.activity_cooperation_recycle;
    public static final int activity_handing_result = R.layout.activity_handing_result;
    public static final int activity_integral_manage = R.layout.activity_integral_manage;
    public static final int activity_out_of_rule = R.layout.activity_out_of_rule;
    public static final int activity_rent_manage = R.layout.activity_rent_manage;
    public static final int activity_rent_recycle = R.layout.activity_rent_recycle;
    public static final int activity_scan = R.layout.activity_scan;
    public static final int activity_shop_manage = R.layout.activity_shop_manage;
    public static final int activity_wallet = R.layout.activity_wallet;
    public static final int activity_web_invite_friends = R.layout.activity_web_invite_friends;
    /**
     * adapter_invitefriends, invitefriends and invitefriends_popupwindow are three separate R
     * entries, so each field holds its own id.
     */
    public static final int adapter_invitefriends = R.layout.adapter_invitefriends;
    public static final int fragment_house_mall = R.layout.fragment_house_mall;
    public static final int fragment_join = R.layout.fragment_join;
    public static final int fragment_office = R.layout.fragment_office;
    public static final int fragment_out_of_rule = R.layout.fragment_out_of_rule;
    public static final int fragment_rent = R.layout.fragment_rent;
    public static final int invitefriends = R.layout.invitefriends;
    public static final int invitefriends_popupwindow = R.layout.invitefriends_popupwindow;
    public static final int mebers = R.layout.mebers;
    public static final int myfootprinttracks = R.layout.myfootprinttracks;
    /**
     * The two popup_ entries fall between the bare names and the rv_item_ block purely by
     * alphabetical order.
     */
    public static final int popup_data_filter_more = R.layout.popup_data_filter_more;
    public static final int popup_new_operation = R.layout.popup_new_operation;
    public static final int registered = R.layout.registered;
    /**
     * The rv_item_ block runs alphabetically from rv_item_attention_capital_layout to
     * rv_item_skill_recycle_layout.
     */
    public static final int rv_item_attention_capital_layout = R.layout.rv_item_attention_capital_layout;
    public static final int rv_item_attention_join = R.layout.rv_item_attention_join;
    public static final int rv_item_attention_layout = R.layout.rv_item_attention_layout;
    public static final int rv_item_attention_myshop_layout = R.layout.rv_item_attention_myshop_layout;
    public static final int rv_item_attention_rent_layout = R.layout.rv_item_attention_rent_layout;
    public static final int rv_item_attention_skill_layout = R.layout.rv_item_attention_skill_layout;
    public static final int rv_item_capital_recycle_layout = R.layout.rv_item_capital_recycle_layout;
    public static final int rv_item_coop_capital_layout = R.layout.rv_item_coop_capital_layout;
    public static final int rv_item_coop_skill_layout = R.layout.rv_item_coop_skill_layout;
    /**
     * Reads the same R entry as app.common.user.LayoutRes, app.kit.user.LayoutIds and
     * app.kit.user.LayoutRes, so all four fields of this name always hold one value.
     */
    public static final int rv_item_date_title_layout = R.layout.rv_item_date_title_layout;
    public static final int rv_item_footprint_coop_layout = R.layout.rv_item_footprint_coop_layout;
    /**
     * Likewise reads the same R entry as app.core.res.LayoutIds and app.core.user.LayoutRes, so
     * the three fields of this name cannot differ.
     */
    public static final int rv_item_mall_recycled_layout = R.layout.rv_item_mall_recycled_layout;
    public static final int rv_item_skill_recycle_layout = R.layout.rv_item_skill_recycle_layout;
}
