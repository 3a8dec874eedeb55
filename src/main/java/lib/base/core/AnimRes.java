/*
 * Exposes animation resource ids as constants that code outside the app's R class can refer to.
 * Each constant is read once, when the class is initialised.
 */
package lib.base.core;

import com.gardavia.plz.client.R;

/**
 * Animation resource ids. Each value is the generated R value of the same name.
 */
public final class AnimRes {

    /**
     * The private constructor stops instances; only the static fields are meant for use.
     */
    private AnimRes() {
    }

    public static final int bottom_in = R.anim.bottom_in;
    public static final int bottom_out = R.anim.bottom_out;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int left_in = R.anim.left_in;
    public static final int left_out = R.anim.left_out;
    public static final int right_in = R.anim.right_in;
    public static final int right_out = R.anim.right_out;
    public static final int scale_in = R.anim.scale_in;
    public static final int scale_out = R.anim.scale_out;
    public static final int top_in = R.anim.top_in;
    public static final int top_out = R.anim.top_out;
}
