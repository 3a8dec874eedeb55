package app.modules.release;

/**
 * View ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int iv_close = 2131297142;
    public static final int rvLabelRecycler = 2131297937;
    public static final int rvShowRecycler = 2131297940;
    public static final int tvSubmit = 2131298308;
    public static final int tv_title = 2131298683;
}
