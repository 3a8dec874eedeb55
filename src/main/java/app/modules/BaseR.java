package app.modules;

import com.gardavia.plz.client.R;

/**
 * Style resource ids (a nested holder). Each value is the generated R value of the same name.
 */
public final class BaseR {

    private BaseR() {
    }

    public static final class StyleRes {

        private StyleRes() {
        }

        public static final int picture_default_style = R.style.picture_default_style;
    }
}
