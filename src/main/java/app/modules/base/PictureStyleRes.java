package app.modules.base;

import com.gardavia.plz.client.R;

/**
 * Style resource ids. Each value is the generated R value of the same name.
 */
public final class PictureStyleRes {

    private PictureStyleRes() {
    }

    public static final int picture_default_style = R.style.picture_default_style;
}
