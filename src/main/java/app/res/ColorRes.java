/*
 * Collects colour resource ids read from R; they are ids, not colour values, so they must be
 * resolved through a Context, for example getColor, before going to a setter that expects a
 * colour.
 */
package app.res;

import com.gardavia.plz.client.R;

/**
 * Colour resource ids. Each value is the generated R value of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    /**
     * baseColor, light_graya, navigation_color and transparent read the same R entries as
     * app.ids.ColorRes, so the two holders always agree.
     */
    public static final int baseColor = R.color.baseColor;
    public static final int black = R.color.black;
    public static final int gay = R.color.gay;
    public static final int gaybd = R.color.gaybd;
    public static final int indicatorSelect = R.color.indicatorSelect;
    public static final int light_graya = R.color.light_graya;
    public static final int navigation_color = R.color.navigation_color;
    public static final int publishing_gay = R.color.publishing_gay;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
}
