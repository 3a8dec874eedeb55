package app.res;

import com.gardavia.plz.client.R;

/**
 * Style resource ids. Each value is the generated R value of the same name.
 */
public final class StyleRes {

    private StyleRes() {
    }

    public static final int dialog = R.style.dialog;
}
