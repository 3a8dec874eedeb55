package app.core.home;

/**
 * Drawable resource ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class HomeDrawables {

    private HomeDrawables() {
    }

    public static final int ic_drop_down = 2131231064;
    public static final int ic_drop_up = 2131231066;
}
