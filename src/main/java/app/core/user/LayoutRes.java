package app.core.user;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int rv_item_mall_recycled_layout = R.layout.rv_item_mall_recycled_layout;
    public static final int rv_item_my_reports_layout = R.layout.rv_item_my_reports_layout;
    public static final int rv_item_recharge_record_layout = R.layout.rv_item_recharge_record_layout;
    public static final int rv_item_shop_malls_layout = R.layout.rv_item_shop_malls_layout;
}
