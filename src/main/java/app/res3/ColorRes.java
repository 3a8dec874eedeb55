package app.res3;

import com.gardavia.plz.client.R;

/**
 * Colour resource ids. Each value is the generated R value of the same name.
 */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int baseColor = R.color.baseColor;
    public static final int black = R.color.black;
    public static final int feab46 = R.color.feab46;
    public static final int white = R.color.white;
}
