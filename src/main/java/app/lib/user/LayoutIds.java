package app.lib.user;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int rv_item_out_rule_layout = R.layout.rv_item_out_rule_layout;
    public static final int rv_item_outrule_capital_layout = R.layout.rv_item_outrule_capital_layout;
    public static final int rv_item_outrule_join_layout = R.layout.rv_item_outrule_join_layout;
    public static final int rv_item_outrule_rent_layout = R.layout.rv_item_outrule_rent_layout;
    public static final int rv_item_outrule_skill_layout = R.layout.rv_item_outrule_skill_layout;
}
