/*
 * Gives the app's layout resources named int constants in app.res, each copied from the generated
 * R.layout field of the same name, so callers can pick layouts here instead of importing R. The
 * class holds no state and no logic beyond these fields.
 */
package app.res;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes2 {

    /**
     * Private and empty, so the class cannot be instantiated and is used only through its static
     * fields.
     */
    private LayoutRes2() {
    }

    /**
     * Each field compiles only while R still has a layout of exactly that name, so renaming or
     * deleting a layout file means renaming or deleting its field here as well.
     */
    public static final int activity_player_video = R.layout.activity_player_video;
    public static final int common_dialog = R.layout.common_dialog;
    public static final int dialog_buy_meal_layout = R.layout.dialog_buy_meal_layout;
    public static final int dialog_code_verify = R.layout.dialog_code_verify;
    public static final int dialog_download_progress = R.layout.dialog_download_progress;
    public static final int dialog_set_ramark = R.layout.dialog_set_ramark;
    public static final int dialog_shoppingmal_license = R.layout.dialog_shoppingmal_license;
    public static final int dialog_version_update = R.layout.dialog_version_update;
    public static final int eplay_toast = R.layout.eplay_toast;
    public static final int include_hx_black_toolbar = R.layout.include_hx_black_toolbar;
    public static final int label_tv = R.layout.label_tv;
    public static final int layout_bottom_dialog = R.layout.layout_bottom_dialog;
    /**
     * popup_bottom_area_up and popup_filter_price are declared again in app.res2.LayoutRes2. Both
     * copies read the same R field, so they always hold equal ids.
     */
    public static final int popup_bottom_area_up = R.layout.popup_bottom_area_up;
    public static final int popup_call_phone = R.layout.popup_call_phone;
    public static final int popup_filter_price = R.layout.popup_filter_price;
    public static final int popup_nav_layout = R.layout.popup_nav_layout;
    public static final int popup_out_rule_filter = R.layout.popup_out_rule_filter;
    public static final int popup_promotion_up = R.layout.popup_promotion_up;
    public static final int popup_share_up = R.layout.popup_share_up;
    public static final int popup_skill_select_up = R.layout.popup_skill_select_up;
    public static final int ratingbar_view = R.layout.ratingbar_view;
    public static final int rv_item_address_search_layout = R.layout.rv_item_address_search_layout;
    public static final int rv_item_area_left_layout = R.layout.rv_item_area_left_layout;
    public static final int rv_item_area_right_layout = R.layout.rv_item_area_right_layout;
    public static final int rv_item_business_scope_layout = R.layout.rv_item_business_scope_layout;
    public static final int rv_item_comment_layout = R.layout.rv_item_comment_layout;
    public static final int rv_item_format_percent_layout = R.layout.rv_item_format_percent_layout;
    public static final int rv_item_mall_filter_layout = R.layout.rv_item_mall_filter_layout;
    public static final int rv_item_msg_layout = R.layout.rv_item_msg_layout;
}
