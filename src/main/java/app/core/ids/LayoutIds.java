package app.core.ids;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int rv_item_rent_manage_layout = R.layout.rv_item_rent_manage_layout;
    public static final int rv_item_rent_recycle_layout = R.layout.rv_item_rent_recycle_layout;
}
