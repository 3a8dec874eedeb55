/*
 * Holds view ids as literal int constants. These values are not read from R; each one is a
 * constant expression that javac inlines into its readers, so those readers must be recompiled
 * whenever a value changes. The list runs in ASCII name order, with capitals before underscores,
 * and the values rise in that same order.
 */
package app.res;

/**
 * View ids. The values are the ones the other holders give the same
 * names; public.xml pins them in R.
 */
public final class IdRes {

    private IdRes() {
    }

    /**
     * adapter_matching_image, first in name order, has the lowest value, and tv_version_title,
     * last, the highest.
     */
    public static final int adapter_matching_image = 2131296432;
    public static final int area_left_rv = 2131296492;
    public static final int area_right_rv = 2131296493;
    public static final int cancel = 2131296624;
    public static final int choosed_recyclerView = 2131296661;
    public static final int civ_avatar = 2131296667;
    public static final int content = 2131296710;
    public static final int dcvCode = 2131296748;
    public static final int et_remark = 2131296869;
    /**
     * filter_Rv carries the same value as its namesake in app.lib.home.IdRes, so the two fields
     * name one view id.
     */
    public static final int filter_Rv = 2131296911;
    public static final int head_img = 2131296998;
    /**
     * headerView equals its namesake in app.modules.user.ViewIds, so a change to this id has to
     * reach both holders.
     */
    public static final int headerView = 2131296999;
    public static final int item_filter_root = 2131297094;
    public static final int item_right_root = 2131297096;
    /**
     * ivCancel sorts before iv_area_go because a capital letter precedes the underscore in ASCII;
     * the same rule puts tvCallPhone through tvShareCancel ahead of tv_ad_name.
     */
    public static final int ivCancel = 2131297103;
    public static final int iv_area_go = 2131297130;
    public static final int iv_back_icon = 2131297133;
    /**
     * The four iv_header_ ids are consecutive, 2131297162 up to 2131297165, matching their name
     * order.
     */
    public static final int iv_header_left = 2131297162;
    public static final int iv_header_right = 2131297163;
    public static final int iv_header_text_left = 2131297164;
    public static final int iv_header_text_right = 2131297165;
    public static final int iv_right_toLeft = 2131297202;
    public static final int iv_skill_check = 2131297208;
    public static final int iv_star = 2131297210;
    public static final int iv_toolbar_left = 2131297212;
    public static final int iv_toolbar_right = 2131297213;
    public static final int iv_video_icon = 2131297219;
    public static final int left_Rv = 2131297252;
    public static final int ll_area_item = 2131297349;
    public static final int ll_area_root = 2131297351;
    public static final int ll_header_text_left = 2131297386;
    public static final int ll_header_text_right = 2131297387;
    public static final int ll_item_root = 2131297396;
    public static final int ll_share_friends = 2131297419;
    public static final int ll_share_qq = 2131297421;
    public static final int ll_share_wx = 2131297422;
    public static final int ll_skill_item = 2131297424;
    public static final int ll_toolbar_left = 2131297432;
    public static final int ll_toolbar_right = 2131297433;
    public static final int mJzvdPlayer = 2131297494;
    /**
     * pbPercentProgress precedes pb_progress for the same capital-before-underscore reason.
     */
    public static final int pbPercentProgress = 2131297679;
    public static final int pb_progress = 2131297683;
    public static final int ratingBar = 2131297806;
    public static final int replyChildRv = 2131297848;
    public static final int right_Rv = 2131297863;
    public static final int riv_photos = 2131297875;
    public static final int skill_recyclerView = 2131298024;
    public static final int sub_title = 2131298071;
    /**
     * sub_title comes before submit because the underscore sorts below the letter m.
     */
    public static final int submit = 2131298073;
    public static final int textView1 = 2131298112;
    /**
     * textView1, time and title follow byte-wise order: e before i, then m before t.
     */
    public static final int time = 2131298129;
    public static final int title = 2131298132;
    public static final int tvCallPhone = 2131298180;
    public static final int tvCancel = 2131298182;
    public static final int tvFormatName = 2131298212;
    public static final int tvFormatValue = 2131298213;
    public static final int tvLabel = 2131298223;
    public static final int tvPhone = 2131298255;
    public static final int tvRequestCode = 2131298280;
    public static final int tvShareCancel = 2131298287;
    public static final int tv_ad_name = 2131298326;
    public static final int tv_album = 2131298340;
    public static final int tv_amap_nav = 2131298345;
    public static final int tv_area_cancel = 2131298349;
    public static final int tv_area_child_name = 2131298350;
    public static final int tv_area_name = 2131298351;
    public static final int tv_area_submit = 2131298356;
    public static final int tv_baidu_nav = 2131298363;
    public static final int tv_camera = 2131298382;
    public static final int tv_cancel = 2131298383;
    public static final int tv_comment_date = 2131298407;
    public static final int tv_comment_reply = 2131298408;
    public static final int tv_content = 2131298414;
    public static final int tv_down_text = 2131298432;
    public static final int tv_filter_name = 2131298450;
    public static final int tv_header_title = 2131298472;
    /**
     * The tv_left_ trio is consecutive, 2131298497 to 2131298499, with name before text_right
     * before text_title.
     */
    public static final int tv_left_name = 2131298497;
    public static final int tv_left_text_right = 2131298498;
    public static final int tv_left_text_title = 2131298499;
    public static final int tv_mating_name = 2131298511;
    public static final int tv_name = 2131298535;
    public static final int tv_notice_content = 2131298544;
    public static final int tv_notice_continue = 2131298545;
    public static final int tv_notice_go_back = 2131298546;
    /**
     * The five tv_notice_ ids are consecutive, 2131298544 to 2131298548, in name order.
     */
    public static final int tv_notice_msg = 2131298547;
    public static final int tv_notice_title = 2131298548;
    public static final int tv_promo_hots = 2131298574;
    public static final int tv_promo_recommend = 2131298575;
    public static final int tv_promo_top = 2131298576;
    public static final int tv_saved = 2131298634;
    public static final int tv_scope_name = 2131298635;
    public static final int tv_skill = 2131298655;
    public static final int tv_skill_name = 2131298658;
    public static final int tv_status = 2131298672;
    /**
     * tv_title equals its namesake in app.modules.release.ViewIds, so both holders name one id.
     */
    public static final int tv_title = 2131298683;
    public static final int tv_toolbar_left = 2131298684;
    public static final int tv_toolbar_right = 2131298687;
    public static final int tv_toolbar_title = 2131298688;
    /**
     * The version ids close the list; tv_version_content, next and title run consecutively from
     * 2131298705.
     */
    public static final int tv_update_version = 2131298698;
    public static final int tv_version_content = 2131298705;
    public static final int tv_version_next = 2131298706;
    public static final int tv_version_title = 2131298707;
}
