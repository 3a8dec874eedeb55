package app.res3;

import com.gardavia.plz.client.R;

/**
 * Style resource ids. Each value is the generated R value of the same name.
 */
public final class DialogStyleRes {

    private DialogStyleRes() {
    }

    public static final int AnimUp = R.style.AnimUp;
    public static final int dialog = R.style.dialog;
    public static final int picture_default_style = R.style.picture_default_style;
    public static final int popupCenter = R.style.popupCenter;
}
