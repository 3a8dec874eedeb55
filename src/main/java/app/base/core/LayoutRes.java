package app.base.core;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int rv_item_filter_left_layout = R.layout.rv_item_filter_left_layout;
    public static final int rv_item_mall_filter_layout = R.layout.rv_item_mall_filter_layout;
    public static final int rv_item_msg_layout = R.layout.rv_item_msg_layout;
    public static final int rv_item_shop_mall_photos_layout = R.layout.rv_item_shop_mall_photos_layout;
    public static final int rv_item_skill_choosed_layout = R.layout.rv_item_skill_choosed_layout;
    public static final int rv_item_skill_popup_layout = R.layout.rv_item_skill_popup_layout;
}
