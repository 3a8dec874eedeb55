package app.common.user;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int rv_item_date_title_layout = R.layout.rv_item_date_title_layout;
    public static final int rv_item_footprint_layout = R.layout.rv_item_footprint_layout;
}
