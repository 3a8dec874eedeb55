package app.util;

import android.graphics.Color;

public class ColorUtil {

    private ColorUtil() {
    }

    /**
     * The colour at the given opacity: 0 is fully transparent, 1 the colour itself.
     */
    public static int blendColor(int color, float ratio) {
        float clamped = Math.max(0f, Math.min(1f, ratio));
        return Color.argb(Math.round(255 * clamped), Color.red(color), Color.green(color), Color.blue(color));
    }
}
