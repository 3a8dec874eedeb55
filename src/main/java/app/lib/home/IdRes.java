/*
 * Holds view ids as literal int constants; being constant expressions, they are copied into every
 * class that reads them and can serve as switch case labels, so a changed value needs its readers
 * recompiled.
 */
package app.lib.home;

/**
 * View ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class IdRes {

    private IdRes() {
    }

    /**
     * filter_Rv has the same value here as in app.res.IdRes, and eleven fields, from iv_more to
     * tv_region, equal their namesakes in app.core.home.HomeIds, so each pair has to change
     * together.
     */
    public static final int filter_Rv = 2131296911;
    /**
     * Fields stay in ASCII name order, where capitals sort before the underscore, so ivClose and
     * ivSearchBackView precede iv_acreage; the values rise in that same order.
     */
    public static final int ivClose = 2131297105;
    public static final int ivSearchBackView = 2131297116;
    public static final int iv_acreage = 2131297123;
    public static final int iv_more = 2131297186;
    public static final int iv_price = 2131297196;
    public static final int iv_region = 2131297201;
    public static final int llToolbarSearch = 2131297343;
    public static final int ll_empty_layout = 2131297371;
    public static final int mDrawerLayout = 2131297475;
    public static final int mFilterMaskView = 2131297482;
    public static final int mRefreshLayout = 2131297518;
    public static final int mRentFilterContainer = 2131297520;
    public static final int mRentNestScroll = 2131297521;
    public static final int rentinginformation_rv = 2131297844;
    /**
     * The four rl_filter_ ids follow name order too: acreage comes first, then more, price and
     * region.
     */
    public static final int rl_filter_acreage = 2131297897;
    public static final int rl_filter_more = 2131297905;
    public static final int rl_filter_price = 2131297906;
    public static final int rl_filter_region = 2131297907;
    public static final int shop_areaLeftRv = 2131297992;
    public static final int shop_areaRightRv = 2131297993;
    public static final int sort_recyclerView = 2131298034;
    public static final int source_recyclerView = 2131298035;
    public static final int tvOffice = 2131298240;
    public static final int tvSearchContent = 2131298283;
    public static final int tvSearchSearch = 2131298284;
    public static final int tvShop = 2131298288;
    public static final int tv_acreage = 2131298325;
    public static final int tv_more = 2131298520;
    public static final int tv_price = 2131298567;
    public static final int tv_publish = 2131298585;
    public static final int tv_region = 2131298609;
    public static final int tv_reset = 2131298628;
    public static final int tv_stickToTop = 2131298675;
    public static final int tv_submit = 2131298677;
    public static final int type_recyclerView = 2131298715;
}
