package app.res2;

import com.gardavia.plz.client.R;

/**
 * Colour resource ids. Each value is the generated R value of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int baseColor = R.color.baseColor;
    public static final int black = R.color.black;
    public static final int light_graya = R.color.light_graya;
    public static final int navigation_color = R.color.navigation_color;
    public static final int tablecolore = R.color.tablecolore;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
