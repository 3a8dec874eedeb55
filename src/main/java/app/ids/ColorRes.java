package app.ids;

import com.gardavia.plz.client.R;

/**
 * Colour resource ids. Each value is the generated R value of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int baseColor = R.color.baseColor;
    public static final int light_graya = R.color.light_graya;
    public static final int navigation_color = R.color.navigation_color;
    public static final int primaryText = R.color.primaryText;
    public static final int tablecolore = R.color.tablecolore;
    public static final int transparent = R.color.transparent;
}
