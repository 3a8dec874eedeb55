package app.core.home;

import com.gardavia.plz.client.R;

/**
 * Colour resource ids. Each value is the generated R value of the same name.
 */
public final class HomeColors {

    private HomeColors() {
    }

    public static final int baseColor = R.color.baseColor;
    public static final int tablecolore = R.color.tablecolore;
}
