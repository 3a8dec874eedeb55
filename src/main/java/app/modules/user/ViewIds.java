package app.modules.user;

/**
 * View ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int headerView = 2131296999;
    public static final int tvStartPublish = 2131298306;
}
