/*
 * Holds view ids as literal int constants, which javac copies into every class that reads them, so
 * when a value here changes, those readers have to be recompiled too.
 */
package app.core.home;

/**
 * View ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class HomeIds {

    private HomeIds() {
    }

    /**
     * Fields run in ASCII name order and their values rise in the same order; eleven of them, such
     * as iv_more and tv_region, carry exactly the values app.lib.home.IdRes gives them.
     */
    public static final int business_technology_rv = 2131296611;
    public static final int iv_more = 2131297186;
    public static final int iv_region = 2131297201;
    public static final int ll_empty_layout = 2131297371;
    public static final int ll_filterLayout = 2131297374;
    public static final int mFilterCoopSkillContainer = 2131297480;
    public static final int mFilterMaskView = 2131297482;
    public static final int mRefreshLayout = 2131297518;
    public static final int more_RightRv = 2131297587;
    public static final int more_leftRv = 2131297590;
    public static final int more_middleRv = 2131297591;
    public static final int rl_filter_more = 2131297905;
    public static final int rl_filter_region = 2131297907;
    public static final int shop_areaLeftRv = 2131297992;
    public static final int shop_areaRightRv = 2131297993;
    public static final int tv_more = 2131298520;
    public static final int tv_region = 2131298609;
}
