/*
 * Declares 375 named int constants in a holder class that cannot be instantiated, so other code
 * can use each number by name instead of writing the literal. In the order shown, each value is
 * larger than the one above it. They start at 2131820544 and end at 2131821023, with eleven runs
 * of skipped values between some neighbours. Most fields are compile-time constants set inline.
 * Four are blank finals, each set in its own static initializer block, which changes how the
 * compiler and class loading treat them. No method reads or combines the fields, so these fixed
 * values are the class's only state.
 */
package app.res2;

/**
 * Marked final so no subclass can exist, and with the private constructor this leaves the static
 * fields as all the class offers. Every field is public, static and final, so callers read them
 * through the class name and can never reassign them.
 */
public final class StringResources {
    /**
     * Private and empty, so no code outside the class can create an instance, and nothing inside
     * calls it either; the class therefore holds no per-object state.
     */
    private StringResources() {}

    /**
     * The lowest value in the class. Each following field is exactly one larger, up to add_wording
     * at 2131820577: an unbroken run of 34 values. Because it is set inline from a literal, this
     * is a constant variable, and the compiler copies 2131820544 into every class that reads it.
     * Changing the number here does not reach callers that are already compiled until they are
     * rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * The run that began at the first field continues unbroken from
     * abc_toolbar_collapse_description at 2131820570 to this field at 2131820571.
     */
    public static final int about_feedback = 2131820571;

    public static final int accept = 2131820572;

    public static final int accepted = 2131820573;

    public static final int add_friend = 2131820574;

    public static final int add_group = 2131820575;

    public static final int add_group_member = 2131820576;

    public static final int add_wording = 2131820577;

    /**
     * No field holds any of the 39 values from 2131820578 to 2131820616, which lie between
     * add_wording and this field; this is the largest gap in the class. Adding one to a known
     * field, for example 2131820577 + 1, gives a number that no name here maps to.
     */
    public static final int android_auto_update_download_progress = 2131820617;

    public static final int android_auto_update_notify_ticker = 2131820618;

    public static final int androidx_camera_default_config_provider = 2131820619;

    /**
     * A blank final: declared without a value and assigned once in the static block below. Unlike
     * the inline fields, it is not a compile-time constant. It cannot be a switch case label or an
     * annotation element, and code elsewhere that reads it loads it at run time, which first
     * triggers initialization of this class.
     */
    public static final int app_name;

    static {
        // The field's only assignment. Java requires a blank static final to be definitely
        // assigned exactly once during static initialization, so deleting this line or adding a
        // second assignment stops the class from compiling. The value 2131820620 still fits the
        // sequence: one above androidx_camera_default_config_provider and one below
        // appbar_scrolling_view_behavior.
        app_name = 2131820620;
    }

    /**
     * Ends a seven-value run, 2131820617 to 2131820623, which includes the blank final app_name.
     */
    public static final int appbar_scrolling_view_behavior = 2131820621;

    public static final int area_unit = 2131820622;

    public static final int audio_call = 2131820623;

    /**
     * Three values, 2131820624 to 2131820626, are skipped after audio_call at 2131820623, so this
     * field is four above its neighbour instead of one.
     */
    public static final int bannersize = 2131820627;

    public static final int blacklist = 2131820628;

    public static final int bottom_sheet_behavior = 2131820629;

    public static final int brvah_load_complete = 2131820630;

    public static final int brvah_load_end = 2131820631;

    public static final int brvah_load_failed = 2131820632;

    public static final int brvah_loading = 2131820633;

    public static final int cancel = 2131820634;

    public static final int character_counter_content_description = 2131820635;

    public static final int character_counter_overflowed_content_description = 2131820636;

    public static final int character_counter_pattern = 2131820637;

    public static final int chat_delete = 2131820638;

    public static final int chat_to_top = 2131820639;

    public static final int chat_top = 2131820640;

    public static final int chip_text = 2131820641;

    /**
     * One value, 2131820642, is skipped between chip_text at 2131820641 and this field.
     */
    public static final int city_choose = 2131820643;

    /**
     * Starts a 65-value unbroken run from 2131820643 to hint_add_wording at 2131820707, which
     * includes the blank final contact_notice.
     */
    public static final int clear_text_end_icon_content_description = 2131820644;

    public static final int click_to_restart = 2131820645;

    public static final int close_indus = 2131820646;

    public static final int common_empty_msg = 2131820647;

    public static final int common_error_msg = 2131820648;

    public static final int common_loading_message = 2131820649;

    public static final int common_no_network_msg = 2131820650;

    public static final int confirm = 2131820651;

    public static final int contact_add = 2131820652;

    public static final int contact_count = 2131820653;

    /**
     * Another blank final set in a static initializer, with the same effects as app_name: it
     * cannot be used where Java demands a constant expression, and reading it from outside
     * requires this class to be initialized.
     */
    public static final int contact_notice;

    static {
        // 2131820654 sits directly between contact_count at 2131820653 and contact_title at
        // 2131820655, so being set in a static block does not break the ascending order.
        contact_notice = 2131820654;
    }

    public static final int contact_title = 2131820655;

    public static final int conversation_title = 2131820656;

    public static final int create_chat_room = 2131820657;

    public static final int create_group_chat = 2131820658;

    public static final int create_private_group = 2131820659;

    public static final int crop_fail = 2131820660;

    public static final int digits_area = 2131820661;

    public static final int digits_floor = 2131820662;

    public static final int digits_pwd = 2131820663;

    public static final int dissolve = 2131820664;

    public static final int downloaded = 2131820665;

    public static final int downloading = 2131820666;

    public static final int error_connection = 2131820667;

    public static final int error_data = 2131820668;

    public static final int error_icon_content_description = 2131820669;

    public static final int error_request_connection = 2131820670;

    public static final int exit_group = 2131820671;

    public static final int exposed_dropdown_menu_content_description = 2131820672;

    public static final int fab_transformation_scrim_behavior = 2131820673;

    public static final int fab_transformation_sheet_behavior = 2131820674;

    public static final int feedback_content = 2131820675;

    public static final int fgh_mask_bottom = 2131820676;

    public static final int fgh_mask_top_pull = 2131820677;

    public static final int fgh_mask_top_release = 2131820678;

    public static final int fgh_text_game_over = 2131820679;

    public static final int fgh_text_loading = 2131820680;

    public static final int fgh_text_loading_failed = 2131820681;

    public static final int fgh_text_loading_finish = 2131820682;

    public static final int file = 2131820683;

    public static final int fragmentation_stack_help = 2131820684;

    public static final int fragmentation_stack_view = 2131820685;

    public static final int get_sms_code = 2131820686;

    public static final int gravity_center = 2131820687;

    public static final int gravity_left = 2131820688;

    public static final int gravity_right = 2131820689;

    public static final int group = 2131820690;

    public static final int group_apply_click_handle = 2131820691;

    public static final int group_apply_members = 2131820692;

    public static final int group_apply_tips = 2131820693;

    public static final int group_detail = 2131820694;

    public static final int group_icon = 2131820695;

    public static final int group_id = 2131820696;

    public static final int group_join_type = 2131820697;

    public static final int group_members = 2131820698;

    public static final int group_name = 2131820699;

    public static final int group_notice = 2131820700;

    public static final int group_remove_member = 2131820701;

    public static final int group_type = 2131820702;

    public static final int has_read = 2131820703;

    public static final int hello_blank_fragment = 2131820704;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820705;

    public static final int hint_add_user_id = 2131820706;

    public static final int hint_add_wording = 2131820707;

    /**
     * Jumps 31 above hint_add_wording at 2131820707; no field here holds any of the 30 values from
     * 2131820708 to 2131820737.
     */
    public static final int house_desc = 2131820738;

    public static final int icon_content_description = 2131820739;

    public static final int ijkplayer_dummy = 2131820740;

    /**
     * One value, 2131820741, is skipped after ijkplayer_dummy at 2131820740. From this field to
     * publish_num at 2131820897, 156 values follow one another with no gap, the longest unbroken
     * run in the class.
     */
    public static final int in_group_nick_name = 2131820742;

    public static final int info_detail = 2131820743;

    public static final int is_opened = 2131820744;

    public static final int item_view_role_description = 2131820745;

    public static final int iv_follow = 2131820746;

    public static final int iv_msg = 2131820747;

    public static final int iv_share = 2131820748;

    public static final int jg_channel_name_p_default = 2131820749;

    public static final int jg_channel_name_p_high = 2131820750;

    public static final int jg_channel_name_p_low = 2131820751;

    public static final int jg_channel_name_p_min = 2131820752;

    public static final int join_group_type = 2131820753;

    public static final int loading = 2131820754;

    public static final int material_slider_range_end = 2131820755;

    public static final int material_slider_range_start = 2131820756;

    public static final int mating_desc = 2131820757;

    public static final int modify_group_name = 2131820758;

    public static final int modify_group_name_success = 2131820759;

    public static final int modify_group_notice = 2131820760;

    public static final int modify_group_notice_success = 2131820761;

    public static final int modify_nick_name_in_goup = 2131820762;

    public static final int modify_nickname_success = 2131820763;

    public static final int mtrl_badge_numberless_content_description = 2131820764;

    public static final int mtrl_chip_close_icon_content_description = 2131820765;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131820766;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820767;

    public static final int mtrl_picker_a11y_next_month = 2131820768;

    public static final int mtrl_picker_a11y_prev_month = 2131820769;

    public static final int mtrl_picker_announce_current_selection = 2131820770;

    public static final int mtrl_picker_cancel = 2131820771;

    public static final int mtrl_picker_confirm = 2131820772;

    public static final int mtrl_picker_date_header_selected = 2131820773;

    public static final int mtrl_picker_date_header_title = 2131820774;

    public static final int mtrl_picker_date_header_unselected = 2131820775;

    public static final int mtrl_picker_day_of_week_column_header = 2131820776;

    public static final int mtrl_picker_invalid_format = 2131820777;

    public static final int mtrl_picker_invalid_format_example = 2131820778;

    public static final int mtrl_picker_invalid_format_use = 2131820779;

    public static final int mtrl_picker_invalid_range = 2131820780;

    public static final int mtrl_picker_navigate_to_year_description = 2131820781;

    public static final int mtrl_picker_out_of_range = 2131820782;

    public static final int mtrl_picker_range_header_only_end_selected = 2131820783;

    public static final int mtrl_picker_range_header_only_start_selected = 2131820784;

    public static final int mtrl_picker_range_header_selected = 2131820785;

    public static final int mtrl_picker_range_header_title = 2131820786;

    public static final int mtrl_picker_range_header_unselected = 2131820787;

    public static final int mtrl_picker_save = 2131820788;

    public static final int mtrl_picker_text_input_date_hint = 2131820789;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820790;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820791;

    public static final int mtrl_picker_text_input_day_abbr = 2131820792;

    public static final int mtrl_picker_text_input_month_abbr = 2131820793;

    public static final int mtrl_picker_text_input_year_abbr = 2131820794;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820795;

    public static final int mtrl_picker_toggle_to_day_selection = 2131820796;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820797;

    public static final int mtrl_picker_toggle_to_year_selection = 2131820798;

    public static final int my_house = 2131820799;

    public static final int nav_closer = 2131820800;

    public static final int nav_open = 2131820801;

    public static final int net_error = 2131820802;

    public static final int new_friend = 2131820803;

    public static final int no_data = 2131820804;

    public static final int no_flash = 2131820805;

    public static final int no_friend_apply = 2131820806;

    public static final int no_url = 2131820807;

    public static final int password_toggle_content_description = 2131820808;

    public static final int path_password_eye = 2131820809;

    public static final int path_password_eye_mask_strike_through = 2131820810;

    public static final int path_password_eye_mask_visible = 2131820811;

    public static final int path_password_strike_through = 2131820812;

    public static final int photo = 2131820813;

    public static final int photo_pager = 2131820814;

    public static final int pic = 2131820815;

    public static final int pickerview_cancel = 2131820816;

    public static final int pickerview_day = 2131820817;

    public static final int pickerview_hours = 2131820818;

    public static final int pickerview_minutes = 2131820819;

    public static final int pickerview_month = 2131820820;

    public static final int pickerview_seconds = 2131820821;

    public static final int pickerview_submit = 2131820822;

    public static final int pickerview_year = 2131820823;

    public static final int picture_all_audio = 2131820824;

    public static final int picture_audio = 2131820825;

    public static final int picture_audio_empty = 2131820826;

    public static final int picture_audio_error = 2131820827;

    public static final int picture_camera = 2131820828;

    public static final int picture_camera_roll = 2131820829;

    public static final int picture_camera_roll_num = 2131820830;

    public static final int picture_cancel = 2131820831;

    public static final int picture_choose_limit_seconds = 2131820832;

    public static final int picture_choose_max_seconds = 2131820833;

    public static final int picture_choose_min_seconds = 2131820834;

    public static final int picture_completed = 2131820835;

    public static final int picture_confirm = 2131820836;

    public static final int picture_data_exception = 2131820837;

    public static final int picture_data_null = 2131820838;

    public static final int picture_des = 2131820839;

    public static final int picture_done = 2131820840;

    public static final int picture_done_front_num = 2131820841;

    public static final int picture_empty = 2131820842;

    public static final int picture_empty_audio_title = 2131820843;

    public static final int picture_empty_title = 2131820844;

    public static final int picture_error = 2131820845;

    public static final int picture_gif_tag = 2131820846;

    public static final int picture_go_setting = 2131820847;

    public static final int picture_jurisdiction = 2131820848;

    public static final int picture_know = 2131820849;

    public static final int picture_long_chart = 2131820850;

    public static final int picture_message_audio_max_num = 2131820851;

    public static final int picture_message_max_num = 2131820852;

    public static final int picture_message_video_max_num = 2131820853;

    public static final int picture_min_img_num = 2131820854;

    public static final int picture_min_video_num = 2131820855;

    public static final int picture_not_crop_data = 2131820856;

    public static final int picture_original_image = 2131820857;

    public static final int picture_pause_audio = 2131820858;

    public static final int picture_photo_camera = 2131820859;

    public static final int picture_photo_pictures = 2131820860;

    public static final int picture_photo_recording = 2131820861;

    public static final int picture_photograph = 2131820862;

    public static final int picture_play_audio = 2131820863;

    public static final int picture_please = 2131820864;

    public static final int picture_please_select = 2131820865;

    public static final int picture_preview = 2131820866;

    public static final int picture_preview_image_num = 2131820867;

    public static final int picture_preview_num = 2131820868;

    public static final int picture_prompt = 2131820869;

    public static final int picture_prompt_content = 2131820870;

    public static final int picture_quit_audio = 2131820871;

    public static final int picture_record_video = 2131820872;

    public static final int picture_recording_time_is_short = 2131820873;

    public static final int picture_rule = 2131820874;

    public static final int picture_save_error = 2131820875;

    public static final int picture_save_success = 2131820876;

    public static final int picture_select = 2131820877;

    public static final int picture_send = 2131820878;

    public static final int picture_send_num = 2131820879;

    public static final int picture_stop_audio = 2131820880;

    public static final int picture_take_picture = 2131820881;

    public static final int picture_tape = 2131820882;

    public static final int picture_video_error = 2131820883;

    public static final int picture_video_toast = 2131820884;

    public static final int picture_warning = 2131820885;

    public static final int profile_add_wording = 2131820886;

    public static final int profile_black = 2131820887;

    public static final int profile_chat = 2131820888;

    public static final int profile_del = 2131820889;

    public static final int profile_detail = 2131820890;

    public static final int profile_id = 2131820891;

    public static final int profile_remark = 2131820892;

    public static final int profile_remark_edit = 2131820893;

    public static final int prompt = 2131820894;

    public static final int pub_office = 2131820895;

    public static final int pub_shop = 2131820896;

    public static final int publish_num = 2131820897;

    /**
     * Skips 2131820898, so this field is two above publish_num at 2131820897.
     */
    public static final int pull_down_refresh = 2131820899;

    public static final int pull_loose_load_more = 2131820900;

    public static final int pull_loose_refreshing = 2131820901;

    public static final int pull_up_loading = 2131820902;

    /**
     * Two values, 2131820903 and 2131820904, lie between pull_up_loading at 2131820902 and this
     * field.
     */
    public static final int quit_chat_top = 2131820905;

    public static final int rationale_ask = 2131820906;

    public static final int rationale_ask_again = 2131820907;

    /**
     * The third of the four blank finals. No initializer here reads another field, so the order in
     * which the static blocks run has no effect on any value.
     */
    public static final int rationale_ask_again_call;

    static {
        // 2131820908 keeps the run unbroken: rationale_ask_again is 2131820907 and
        // rationale_ask_again_location is 2131820909.
        rationale_ask_again_call = 2131820908;
    }

    public static final int rationale_ask_again_location = 2131820909;

    public static final int rationale_ask_again_write = 2131820910;

    /**
     * The last blank final. A switch over these values could not use this field, app_name,
     * contact_notice or rationale_ask_again_call as a case label, while any of the inline fields
     * could serve as one.
     */
    public static final int rationale_call;

    static {
        // Directly follows rationale_ask_again_write at 2131820910, so it completes a ten-value
        // run from quit_chat_top at 2131820905 to rationale_write at 2131820914.
        rationale_call = 2131820911;
    }

    public static final int rationale_camera = 2131820912;

    public static final int rationale_location = 2131820913;

    public static final int rationale_write = 2131820914;

    /**
     * Skips 2131820915, so this field is two above rationale_write at 2131820914.
     */
    public static final int refuse = 2131820916;

    public static final int refused = 2131820917;

    public static final int reget_sms_code = 2131820918;

    public static final int reget_sms_code_countdown = 2131820919;

    public static final int reload = 2131820920;

    public static final int remove_group_member = 2131820921;

    /**
     * Two values, 2131820922 and 2131820923, fall between remove_group_member at 2131820921 and
     * this field. This field starts a 36-value run that ends at sure, 2131820959.
     */
    public static final int replay = 2131820924;

    public static final int report_user = 2131820925;

    public static final int scan_qrcode = 2131820926;

    public static final int search = 2131820927;

    public static final int search_call_hint = 2131820928;

    public static final int search_content = 2131820929;

    public static final int search_menu_title = 2131820930;

    public static final int send = 2131820931;

    public static final int sended = 2131820932;

    public static final int sending = 2131820933;

    public static final int setting = 2131820934;

    public static final int share_content = 2131820935;

    public static final int share_song_content = 2131820936;

    public static final int share_title = 2131820937;

    public static final int shop_banner = 2131820938;

    public static final int srl_component_falsify = 2131820939;

    public static final int srl_content_empty = 2131820940;

    public static final int srl_footer_failed = 2131820941;

    public static final int srl_footer_finish = 2131820942;

    public static final int srl_footer_loading = 2131820943;

    public static final int srl_footer_nothing = 2131820944;

    public static final int srl_footer_pulling = 2131820945;

    public static final int srl_footer_refreshing = 2131820946;

    public static final int srl_footer_release = 2131820947;

    public static final int srl_header_failed = 2131820948;

    public static final int srl_header_finish = 2131820949;

    public static final int srl_header_loading = 2131820950;

    public static final int srl_header_pulling = 2131820951;

    public static final int srl_header_refreshing = 2131820952;

    public static final int srl_header_release = 2131820953;

    public static final int srl_header_secondary = 2131820954;

    public static final int srl_header_update = 2131820955;

    public static final int start_conversation = 2131820956;

    public static final int status_bar_notification_info_overflow = 2131820957;

    public static final int submit = 2131820958;

    public static final int sure = 2131820959;

    /**
     * Skips 2131820960 after sure at 2131820959. This field starts a 29-value run that ends at
     * update, 2131820989.
     */
    public static final int take_camera = 2131820961;

    public static final int take_picture = 2131820962;

    public static final int test_custom_action = 2131820963;

    public static final int test_custom_message = 2131820964;

    public static final int test_data = 2131820965;

    public static final int tips_empty_group_member = 2131820966;

    public static final int tips_empty_group_type = 2131820967;

    public static final int tips_not_wifi = 2131820968;

    public static final int tips_not_wifi_cancel = 2131820969;

    public static final int tips_not_wifi_confirm = 2131820970;

    public static final int title_activity_listview = 2131820971;

    public static final int title_activity_main = 2131820972;

    public static final int title_settings_dialog = 2131820973;

    public static final int to_expand_hint = 2131820974;

    public static final int to_shrink_hint = 2131820975;

    public static final int touch_to_focus = 2131820976;

    public static final int typing = 2131820977;

    public static final int ucrop_crop = 2131820978;

    public static final int ucrop_error_input_data_is_absent = 2131820979;

    public static final int ucrop_gif_tag = 2131820980;

    public static final int ucrop_label_edit_photo = 2131820981;

    public static final int ucrop_label_original = 2131820982;

    public static final int ucrop_menu_crop = 2131820983;

    public static final int ucrop_mutate_exception_hint = 2131820984;

    public static final int ucrop_rotate = 2131820985;

    public static final int ucrop_scale = 2131820986;

    public static final int un_download = 2131820987;

    public static final int unread = 2131820988;

    public static final int update = 2131820989;

    /**
     * The third-largest gap, after the 39 values before android_auto_update_download_progress and
     * the 30 before house_desc. The 24 values from 2131820990 to 2131821013 lie between update at
     * 2131820989 and this field, so it is 25 above its neighbour.
     */
    public static final int user_id = 2131821014;

    public static final int video = 2131821015;

    public static final int video_call = 2131821016;

    public static final int video_chat = 2131821017;

    public static final int video_cover = 2131821018;

    public static final int video_des = 2131821019;

    public static final int video_loading_failed = 2131821020;

    public static final int video_play = 2131821021;

    public static final int view_original_image = 2131821022;

    /**
     * The highest value. 2131821023 − 2131820544 = 479, so the range covers 480 numbers.
     * Subtracting the 105 values skipped across the eleven gaps leaves 375, which matches the
     * number of fields, and since each value is larger than the one before, no two fields share a
     * value. All values are below Integer.MAX_VALUE, 2147483647, so each fits in an int literal.
     */
    public static final int voice_chat = 2131821023;
}
