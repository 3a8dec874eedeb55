package app.kit.user;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int rv_item_date_title_layout = R.layout.rv_item_date_title_layout;
    public static final int rv_item_footprint_rent_layout = R.layout.rv_item_footprint_rent_layout;
    public static final int rv_item_house_shop_layout = R.layout.rv_item_house_shop_layout;
}
