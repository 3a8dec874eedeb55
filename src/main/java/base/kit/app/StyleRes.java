package base.kit.app;

import com.gardavia.plz.client.R;

/**
 * Style resource ids. Each value is the generated R value of the same name.
 */
public final class StyleRes {

    private StyleRes() {
    }

    public static final int AnimDown = R.style.AnimDown;
    public static final int AnimUp = R.style.AnimUp;
}
