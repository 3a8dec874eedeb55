package app.modules.user;

import com.gardavia.plz.client.R;

/**
 * Layout resource ids. Each value is the generated R value of the same name.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_my_house = R.layout.activity_my_house;
    public static final int rechargerecord = R.layout.rechargerecord;
}
