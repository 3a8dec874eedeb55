package app.core.home;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class HomeLayouts {

    private HomeLayouts() {
    }

    public static final int business_technology = R.layout.business_technology;
    public static final int popup_cooperation_more_up = R.layout.popup_cooperation_more_up;
    public static final int popup_shop_area_up = R.layout.popup_shop_area_up;
}
