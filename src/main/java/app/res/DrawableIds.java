package app.res;

/**
 * Drawable resource ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int checked_label_check_bg = 2131230929;
    public static final int checked_label_normal_bg = 2131230930;
    public static final int default_img = 2131230951;
    public static final int ic_back = 2131231019;
    public static final int ic_client_logo = 2131231042;
    public static final int ic_defalt_avatar = 2131231057;
    public static final int ic_loading_image = 2131231116;
    public static final int ic_raingbar_off = 2131231180;
    public static final int ic_raingbar_on = 2131231181;
    public static final int report_upload = 2131231638;
    public static final int selector_et_code_bg = 2131231641;
    public static final int tv_scope_round_bg = 2131231766;
    public static final int tv_scope_round_red_bg = 2131231767;
}
