/*
 * Maps each name in the list to a fixed int, declaring every field as a blank final and assigning
 * it in the static initializer below. Because the assignments sit in a static block, the fields
 * are not constant variables. They cannot serve as switch case labels or annotation values, and
 * reading any one of them triggers class initialization, which assigns all of them at once.
 * Declarations and assignments follow the same name order, and the values rise strictly from top
 * to bottom with occasional gaps.
 */
package app.ids;

public final class StringIds {
  /**
   * Private constructor blocks instantiation from outside the class, which only groups static
   * fields.
   */
  private StringIds(){}

  public static final int abc_action_bar_home_description;

  public static final int abc_action_bar_up_description;

  public static final int abc_action_menu_overflow_description;

  public static final int abc_action_mode_done;

  public static final int abc_activity_chooser_view_see_all;

  public static final int abc_activitychooserview_choose_application;

  public static final int abc_capital_off;

  public static final int abc_capital_on;

  public static final int abc_menu_alt_shortcut_label;

  public static final int abc_menu_ctrl_shortcut_label;

  public static final int abc_menu_delete_shortcut_label;

  public static final int abc_menu_enter_shortcut_label;

  public static final int abc_menu_function_shortcut_label;

  public static final int abc_menu_meta_shortcut_label;

  public static final int abc_menu_shift_shortcut_label;

  public static final int abc_menu_space_shortcut_label;

  public static final int abc_menu_sym_shortcut_label;

  public static final int abc_prepend_shortcut_label;

  public static final int abc_search_hint;

  public static final int abc_searchview_description_clear;

  public static final int abc_searchview_description_query;

  public static final int abc_searchview_description_search;

  public static final int abc_searchview_description_submit;

  public static final int abc_searchview_description_voice;

  public static final int abc_shareactionprovider_share_with;

  public static final int abc_shareactionprovider_share_with_application;

  public static final int abc_toolbar_collapse_description;

  public static final int about_feedback;

  public static final int accept;

  public static final int accepted;

  public static final int add_friend;

  public static final int add_group;

  public static final int add_group_member;

  public static final int add_wording;

  public static final int alipay_icon;

  public static final int alipay_pay;

  public static final int android_auto_update_download_progress;

  public static final int android_auto_update_notify_ticker;

  public static final int androidx_camera_default_config_provider;

  public static final int app_name;

  public static final int appbar_scrolling_view_behavior;

  public static final int area_unit;

  public static final int audio_call;

  public static final int blacklist;

  public static final int bottom_sheet_behavior;

  public static final int brvah_load_complete;

  public static final int brvah_load_end;

  public static final int brvah_load_failed;

  public static final int brvah_loading;

  public static final int cancel;

  public static final int character_counter_content_description;

  public static final int character_counter_overflowed_content_description;

  public static final int character_counter_pattern;

  public static final int chat_delete;

  public static final int chat_to_top;

  public static final int chat_top;

  public static final int chip_text;

  public static final int city_choose;

  public static final int clear_text_end_icon_content_description;

  public static final int click_to_restart;

  public static final int close_indus;

  public static final int common_empty_msg;

  public static final int common_error_msg;

  public static final int common_loading_message;

  public static final int common_no_network_msg;

  public static final int confirm;

  public static final int contact_add;

  public static final int contact_count;

  public static final int contact_title;

  public static final int conversation_title;

  public static final int create_chat_room;

  public static final int create_group_chat;

  public static final int create_private_group;

  public static final int crop_fail;

  public static final int digits_area;

  public static final int digits_floor;

  public static final int digits_pwd;

  public static final int dissolve;

  public static final int downloaded;

  public static final int downloading;

  public static final int error_connection;

  public static final int error_data;

  public static final int error_icon_content_description;

  public static final int error_request_connection;

  public static final int exit_group;

  public static final int exposed_dropdown_menu_content_description;

  public static final int fab_transformation_scrim_behavior;

  public static final int fab_transformation_sheet_behavior;

  public static final int feedback_content;

  public static final int fgh_mask_bottom;

  public static final int fgh_mask_top_pull;

  public static final int fgh_mask_top_release;

  public static final int fgh_text_game_over;

  public static final int fgh_text_loading;

  public static final int fgh_text_loading_failed;

  public static final int fgh_text_loading_finish;

  public static final int file;

  public static final int fragmentation_stack_help;

  public static final int fragmentation_stack_view;

  public static final int get_sms_code;

  public static final int gravity_center;

  public static final int gravity_left;

  public static final int gravity_right;

  public static final int group;

  public static final int group_apply_click_handle;

  public static final int group_apply_members;

  public static final int group_apply_tips;

  public static final int group_detail;

  public static final int group_icon;

  public static final int group_id;

  public static final int group_join_type;

  public static final int group_members;

  public static final int group_name;

  public static final int group_notice;

  public static final int group_remove_member;

  public static final int group_type;

  public static final int has_read;

  public static final int hello_blank_fragment;

  public static final int hide_bottom_view_on_scroll_behavior;

  public static final int hint_add_user_id;

  public static final int hint_add_wording;

  public static final int icon_content_description;

  public static final int ijkplayer_dummy;

  public static final int in_group_nick_name;

  public static final int item_view_role_description;

  public static final int jg_channel_name_p_default;

  public static final int jg_channel_name_p_high;

  public static final int jg_channel_name_p_low;

  public static final int jg_channel_name_p_min;

  public static final int join_group_type;

  public static final int loading;

  public static final int material_slider_range_end;

  public static final int material_slider_range_start;

  public static final int modify_group_name;

  public static final int modify_group_name_success;

  public static final int modify_group_notice;

  public static final int modify_group_notice_success;

  public static final int modify_nick_name_in_goup;

  public static final int modify_nickname_success;

  public static final int mtrl_badge_numberless_content_description;

  public static final int mtrl_chip_close_icon_content_description;

  public static final int mtrl_exceed_max_badge_number_content_description;

  public static final int mtrl_exceed_max_badge_number_suffix;

  public static final int mtrl_picker_a11y_next_month;

  public static final int mtrl_picker_a11y_prev_month;

  public static final int mtrl_picker_announce_current_selection;

  public static final int mtrl_picker_cancel;

  public static final int mtrl_picker_confirm;

  public static final int mtrl_picker_date_header_selected;

  public static final int mtrl_picker_date_header_title;

  public static final int mtrl_picker_date_header_unselected;

  public static final int mtrl_picker_day_of_week_column_header;

  public static final int mtrl_picker_invalid_format;

  public static final int mtrl_picker_invalid_format_example;

  public static final int mtrl_picker_invalid_format_use;

  public static final int mtrl_picker_invalid_range;

  public static final int mtrl_picker_navigate_to_year_description;

  public static final int mtrl_picker_out_of_range;

  public static final int mtrl_picker_range_header_only_end_selected;

  public static final int mtrl_picker_range_header_only_start_selected;

  public static final int mtrl_picker_range_header_selected;

  public static final int mtrl_picker_range_header_title;

  public static final int mtrl_picker_range_header_unselected;

  public static final int mtrl_picker_save;

  public static final int mtrl_picker_text_input_date_hint;

  public static final int mtrl_picker_text_input_date_range_end_hint;

  public static final int mtrl_picker_text_input_date_range_start_hint;

  public static final int mtrl_picker_text_input_day_abbr;

  public static final int mtrl_picker_text_input_month_abbr;

  public static final int mtrl_picker_text_input_year_abbr;

  public static final int mtrl_picker_toggle_to_calendar_input_mode;

  public static final int mtrl_picker_toggle_to_day_selection;

  public static final int mtrl_picker_toggle_to_text_input_mode;

  public static final int mtrl_picker_toggle_to_year_selection;

  public static final int my_house;

  public static final int nav_closer;

  public static final int nav_open;

  public static final int net_error;

  public static final int new_friend;

  public static final int no_data;

  public static final int no_flash;

  public static final int no_friend_apply;

  public static final int no_url;

  public static final int password_toggle_content_description;

  public static final int path_password_eye;

  public static final int path_password_eye_mask_strike_through;

  public static final int path_password_eye_mask_visible;

  public static final int path_password_strike_through;

  public static final int photo;

  public static final int photo_pager;

  public static final int pic;

  public static final int pickerview_cancel;

  public static final int pickerview_day;

  public static final int pickerview_hours;

  public static final int pickerview_minutes;

  public static final int pickerview_month;

  public static final int pickerview_seconds;

  public static final int pickerview_submit;

  public static final int pickerview_year;

  public static final int picture_all_audio;

  public static final int picture_audio;

  public static final int picture_audio_empty;

  public static final int picture_audio_error;

  public static final int picture_camera;

  public static final int picture_camera_roll;

  public static final int picture_camera_roll_num;

  public static final int picture_cancel;

  public static final int picture_choose_limit_seconds;

  public static final int picture_choose_max_seconds;

  public static final int picture_choose_min_seconds;

  public static final int picture_completed;

  public static final int picture_confirm;

  public static final int picture_data_exception;

  public static final int picture_data_null;

  public static final int picture_done;

  public static final int picture_done_front_num;

  public static final int picture_empty;

  public static final int picture_empty_audio_title;

  public static final int picture_empty_title;

  public static final int picture_error;

  public static final int picture_gif_tag;

  public static final int picture_go_setting;

  public static final int picture_jurisdiction;

  public static final int picture_know;

  public static final int picture_long_chart;

  public static final int picture_message_audio_max_num;

  public static final int picture_message_max_num;

  public static final int picture_message_video_max_num;

  public static final int picture_min_img_num;

  public static final int picture_min_video_num;

  public static final int picture_not_crop_data;

  public static final int picture_original_image;

  public static final int picture_pause_audio;

  public static final int picture_photo_camera;

  public static final int picture_photo_pictures;

  public static final int picture_photo_recording;

  public static final int picture_photograph;

  public static final int picture_play_audio;

  public static final int picture_please;

  public static final int picture_please_select;

  public static final int picture_preview;

  public static final int picture_preview_image_num;

  public static final int picture_preview_num;

  public static final int picture_prompt;

  public static final int picture_prompt_content;

  public static final int picture_quit_audio;

  public static final int picture_record_video;

  public static final int picture_recording_time_is_short;

  public static final int picture_rule;

  public static final int picture_save_error;

  public static final int picture_save_success;

  public static final int picture_select;

  public static final int picture_send;

  public static final int picture_send_num;

  public static final int picture_stop_audio;

  public static final int picture_take_picture;

  public static final int picture_tape;

  public static final int picture_video_error;

  public static final int picture_video_toast;

  public static final int picture_warning;

  public static final int profile_add_wording;

  public static final int profile_black;

  public static final int profile_chat;

  public static final int profile_del;

  public static final int profile_detail;

  public static final int profile_id;

  public static final int profile_remark;

  public static final int profile_remark_edit;

  public static final int prompt;

  public static final int pull_down_refresh;

  public static final int pull_loose_load_more;

  public static final int pull_loose_refreshing;

  public static final int pull_up_loading;

  public static final int quit_chat_top;

  public static final int rationale_ask;

  public static final int rationale_ask_again;

  public static final int rationale_ask_again_call;

  public static final int rationale_ask_again_location;

  public static final int rationale_ask_again_write;

  public static final int rationale_call;

  public static final int rationale_camera;

  public static final int rationale_location;

  public static final int rationale_write;

  public static final int refuse;

  public static final int refused;

  public static final int reget_sms_code;

  public static final int reget_sms_code_countdown;

  public static final int reload;

  public static final int remove_group_member;

  public static final int replay;

  public static final int report_user;

  public static final int scan_qrcode;

  public static final int search;

  public static final int search_call_hint;

  public static final int search_menu_title;

  public static final int send;

  public static final int sended;

  public static final int sending;

  public static final int setting;

  public static final int share_content;

  public static final int share_song_content;

  public static final int share_title;

  public static final int srl_component_falsify;

  public static final int srl_content_empty;

  public static final int srl_footer_failed;

  public static final int srl_footer_finish;

  public static final int srl_footer_loading;

  public static final int srl_footer_nothing;

  public static final int srl_footer_pulling;

  public static final int srl_footer_refreshing;

  public static final int srl_footer_release;

  public static final int srl_header_failed;

  public static final int srl_header_finish;

  public static final int srl_header_loading;

  public static final int srl_header_pulling;

  public static final int srl_header_refreshing;

  public static final int srl_header_release;

  public static final int srl_header_secondary;

  public static final int srl_header_update;

  public static final int start_conversation;

  public static final int status_bar_notification_info_overflow;

  public static final int submit;

  public static final int sure;

  public static final int take_camera;

  public static final int take_picture;

  public static final int test_custom_action;

  public static final int test_custom_message;

  public static final int test_data;

  public static final int tips_empty_group_member;

  public static final int tips_empty_group_type;

  public static final int tips_not_wifi;

  public static final int tips_not_wifi_cancel;

  public static final int tips_not_wifi_confirm;

  public static final int title_activity_listview;

  public static final int title_activity_main;

  public static final int title_settings_dialog;

  public static final int to_expand_hint;

  public static final int to_shrink_hint;

  public static final int touch_to_focus;

  public static final int typing;

  public static final int ucrop_crop;

  public static final int ucrop_error_input_data_is_absent;

  public static final int ucrop_gif_tag;

  public static final int ucrop_label_edit_photo;

  public static final int ucrop_label_original;

  public static final int ucrop_menu_crop;

  public static final int ucrop_mutate_exception_hint;

  public static final int ucrop_rotate;

  public static final int ucrop_scale;

  public static final int un_download;

  public static final int unread;

  public static final int update;

  public static final int user_id;

  public static final int video;

  public static final int video_call;

  public static final int video_chat;

  public static final int video_loading_failed;

  public static final int video_play;

  public static final int view_original_image;

  public static final int voice_chat;

  public static final int wx_pay;

  public static final int wx_pay_icon;

  static {
    // Adding a field means adding its assignment here too, since a blank static final that is left
    // unassigned or assigned twice is a compile error. Placing the new line in the same position
    // as its declaration keeps the two lists in matching order. The lowest value here, 2131820544,
    // is above CameraIds' highest, 2131623965, so the two classes' values do not overlap.
    abc_action_bar_home_description = 2131820544;

    abc_action_bar_up_description = 2131820545;

    abc_action_menu_overflow_description = 2131820546;

    abc_action_mode_done = 2131820547;

    abc_activity_chooser_view_see_all = 2131820548;

    abc_activitychooserview_choose_application = 2131820549;

    abc_capital_off = 2131820550;

    abc_capital_on = 2131820551;

    abc_menu_alt_shortcut_label = 2131820552;

    abc_menu_ctrl_shortcut_label = 2131820553;

    abc_menu_delete_shortcut_label = 2131820554;

    abc_menu_enter_shortcut_label = 2131820555;

    abc_menu_function_shortcut_label = 2131820556;

    abc_menu_meta_shortcut_label = 2131820557;

    abc_menu_shift_shortcut_label = 2131820558;

    abc_menu_space_shortcut_label = 2131820559;

    abc_menu_sym_shortcut_label = 2131820560;

    abc_prepend_shortcut_label = 2131820561;

    abc_search_hint = 2131820562;

    abc_searchview_description_clear = 2131820563;

    abc_searchview_description_query = 2131820564;

    abc_searchview_description_search = 2131820565;

    abc_searchview_description_submit = 2131820566;

    abc_searchview_description_voice = 2131820567;

    abc_shareactionprovider_share_with = 2131820568;

    abc_shareactionprovider_share_with_application = 2131820569;

    abc_toolbar_collapse_description = 2131820570;

    about_feedback = 2131820571;

    accept = 2131820572;

    accepted = 2131820573;

    add_friend = 2131820574;

    add_group = 2131820575;

    add_group_member = 2131820576;

    add_wording = 2131820577;

    // Values jump from 2131820577 (add_wording) to 2131820615 here, so the ids are not contiguous,
    // and a neighbouring id must not be computed by adding an offset.
    alipay_icon = 2131820615;

    alipay_pay = 2131820616;

    android_auto_update_download_progress = 2131820617;

    android_auto_update_notify_ticker = 2131820618;

    androidx_camera_default_config_provider = 2131820619;

    app_name = 2131820620;

    appbar_scrolling_view_behavior = 2131820621;

    area_unit = 2131820622;

    audio_call = 2131820623;

    // audio_call is 2131820623 and blacklist is 2131820628, so the four values between them do not
    // appear in this class.
    blacklist = 2131820628;

    bottom_sheet_behavior = 2131820629;

    brvah_load_complete = 2131820630;

    brvah_load_end = 2131820631;

    brvah_load_failed = 2131820632;

    brvah_loading = 2131820633;

    cancel = 2131820634;

    character_counter_content_description = 2131820635;

    character_counter_overflowed_content_description = 2131820636;

    character_counter_pattern = 2131820637;

    chat_delete = 2131820638;

    chat_to_top = 2131820639;

    chat_top = 2131820640;

    chip_text = 2131820641;

    // chip_text is 2131820641 and city_choose is 2131820643, so 2131820642 is skipped.
    city_choose = 2131820643;

    clear_text_end_icon_content_description = 2131820644;

    click_to_restart = 2131820645;

    close_indus = 2131820646;

    common_empty_msg = 2131820647;

    common_error_msg = 2131820648;

    common_loading_message = 2131820649;

    common_no_network_msg = 2131820650;

    confirm = 2131820651;

    contact_add = 2131820652;

    contact_count = 2131820653;

    // contact_count is 2131820653 and contact_title is 2131820655, and the value between them is
    // not assigned here.
    contact_title = 2131820655;

    conversation_title = 2131820656;

    create_chat_room = 2131820657;

    create_group_chat = 2131820658;

    create_private_group = 2131820659;

    crop_fail = 2131820660;

    digits_area = 2131820661;

    digits_floor = 2131820662;

    digits_pwd = 2131820663;

    dissolve = 2131820664;

    downloaded = 2131820665;

    downloading = 2131820666;

    error_connection = 2131820667;

    error_data = 2131820668;

    error_icon_content_description = 2131820669;

    error_request_connection = 2131820670;

    exit_group = 2131820671;

    exposed_dropdown_menu_content_description = 2131820672;

    fab_transformation_scrim_behavior = 2131820673;

    fab_transformation_sheet_behavior = 2131820674;

    feedback_content = 2131820675;

    fgh_mask_bottom = 2131820676;

    fgh_mask_top_pull = 2131820677;

    fgh_mask_top_release = 2131820678;

    fgh_text_game_over = 2131820679;

    fgh_text_loading = 2131820680;

    fgh_text_loading_failed = 2131820681;

    fgh_text_loading_finish = 2131820682;

    file = 2131820683;

    fragmentation_stack_help = 2131820684;

    fragmentation_stack_view = 2131820685;

    get_sms_code = 2131820686;

    gravity_center = 2131820687;

    gravity_left = 2131820688;

    gravity_right = 2131820689;

    group = 2131820690;

    group_apply_click_handle = 2131820691;

    group_apply_members = 2131820692;

    group_apply_tips = 2131820693;

    group_detail = 2131820694;

    group_icon = 2131820695;

    group_id = 2131820696;

    group_join_type = 2131820697;

    group_members = 2131820698;

    group_name = 2131820699;

    group_notice = 2131820700;

    group_remove_member = 2131820701;

    group_type = 2131820702;

    has_read = 2131820703;

    hello_blank_fragment = 2131820704;

    hide_bottom_view_on_scroll_behavior = 2131820705;

    hint_add_user_id = 2131820706;

    hint_add_wording = 2131820707;

    // hint_add_wording is 2131820707 and icon_content_description is 2131820739, so thirty-one
    // values in between are absent from this class.
    icon_content_description = 2131820739;

    ijkplayer_dummy = 2131820740;

    // ijkplayer_dummy is 2131820740, so 2131820741 is skipped before in_group_nick_name.
    in_group_nick_name = 2131820742;

    // Two values, 2131820743 and 2131820744, are skipped before item_view_role_description.
    item_view_role_description = 2131820745;

    // Three values are skipped between 2131820745 and 2131820749.
    jg_channel_name_p_default = 2131820749;

    jg_channel_name_p_high = 2131820750;

    jg_channel_name_p_low = 2131820751;

    jg_channel_name_p_min = 2131820752;

    join_group_type = 2131820753;

    loading = 2131820754;

    material_slider_range_end = 2131820755;

    material_slider_range_start = 2131820756;

    // material_slider_range_start is 2131820756, so 2131820757 is skipped here.
    modify_group_name = 2131820758;

    modify_group_name_success = 2131820759;

    modify_group_notice = 2131820760;

    modify_group_notice_success = 2131820761;

    modify_nick_name_in_goup = 2131820762;

    modify_nickname_success = 2131820763;

    mtrl_badge_numberless_content_description = 2131820764;

    mtrl_chip_close_icon_content_description = 2131820765;

    mtrl_exceed_max_badge_number_content_description = 2131820766;

    mtrl_exceed_max_badge_number_suffix = 2131820767;

    mtrl_picker_a11y_next_month = 2131820768;

    mtrl_picker_a11y_prev_month = 2131820769;

    mtrl_picker_announce_current_selection = 2131820770;

    mtrl_picker_cancel = 2131820771;

    mtrl_picker_confirm = 2131820772;

    mtrl_picker_date_header_selected = 2131820773;

    mtrl_picker_date_header_title = 2131820774;

    mtrl_picker_date_header_unselected = 2131820775;

    mtrl_picker_day_of_week_column_header = 2131820776;

    mtrl_picker_invalid_format = 2131820777;

    mtrl_picker_invalid_format_example = 2131820778;

    mtrl_picker_invalid_format_use = 2131820779;

    mtrl_picker_invalid_range = 2131820780;

    mtrl_picker_navigate_to_year_description = 2131820781;

    mtrl_picker_out_of_range = 2131820782;

    mtrl_picker_range_header_only_end_selected = 2131820783;

    mtrl_picker_range_header_only_start_selected = 2131820784;

    mtrl_picker_range_header_selected = 2131820785;

    mtrl_picker_range_header_title = 2131820786;

    mtrl_picker_range_header_unselected = 2131820787;

    mtrl_picker_save = 2131820788;

    mtrl_picker_text_input_date_hint = 2131820789;

    mtrl_picker_text_input_date_range_end_hint = 2131820790;

    mtrl_picker_text_input_date_range_start_hint = 2131820791;

    mtrl_picker_text_input_day_abbr = 2131820792;

    mtrl_picker_text_input_month_abbr = 2131820793;

    mtrl_picker_text_input_year_abbr = 2131820794;

    mtrl_picker_toggle_to_calendar_input_mode = 2131820795;

    mtrl_picker_toggle_to_day_selection = 2131820796;

    mtrl_picker_toggle_to_text_input_mode = 2131820797;

    mtrl_picker_toggle_to_year_selection = 2131820798;

    my_house = 2131820799;

    nav_closer = 2131820800;

    nav_open = 2131820801;

    net_error = 2131820802;

    new_friend = 2131820803;

    no_data = 2131820804;

    no_flash = 2131820805;

    no_friend_apply = 2131820806;

    no_url = 2131820807;

    password_toggle_content_description = 2131820808;

    path_password_eye = 2131820809;

    path_password_eye_mask_strike_through = 2131820810;

    path_password_eye_mask_visible = 2131820811;

    path_password_strike_through = 2131820812;

    photo = 2131820813;

    photo_pager = 2131820814;

    pic = 2131820815;

    pickerview_cancel = 2131820816;

    pickerview_day = 2131820817;

    pickerview_hours = 2131820818;

    pickerview_minutes = 2131820819;

    pickerview_month = 2131820820;

    pickerview_seconds = 2131820821;

    pickerview_submit = 2131820822;

    pickerview_year = 2131820823;

    picture_all_audio = 2131820824;

    picture_audio = 2131820825;

    picture_audio_empty = 2131820826;

    picture_audio_error = 2131820827;

    picture_camera = 2131820828;

    picture_camera_roll = 2131820829;

    picture_camera_roll_num = 2131820830;

    picture_cancel = 2131820831;

    picture_choose_limit_seconds = 2131820832;

    picture_choose_max_seconds = 2131820833;

    picture_choose_min_seconds = 2131820834;

    picture_completed = 2131820835;

    picture_confirm = 2131820836;

    picture_data_exception = 2131820837;

    picture_data_null = 2131820838;

    // picture_data_null is 2131820838 and picture_done is 2131820840, so one value is skipped.
    picture_done = 2131820840;

    picture_done_front_num = 2131820841;

    picture_empty = 2131820842;

    picture_empty_audio_title = 2131820843;

    picture_empty_title = 2131820844;

    picture_error = 2131820845;

    picture_gif_tag = 2131820846;

    picture_go_setting = 2131820847;

    picture_jurisdiction = 2131820848;

    picture_know = 2131820849;

    picture_long_chart = 2131820850;

    picture_message_audio_max_num = 2131820851;

    picture_message_max_num = 2131820852;

    picture_message_video_max_num = 2131820853;

    picture_min_img_num = 2131820854;

    picture_min_video_num = 2131820855;

    picture_not_crop_data = 2131820856;

    picture_original_image = 2131820857;

    picture_pause_audio = 2131820858;

    picture_photo_camera = 2131820859;

    picture_photo_pictures = 2131820860;

    picture_photo_recording = 2131820861;

    picture_photograph = 2131820862;

    picture_play_audio = 2131820863;

    picture_please = 2131820864;

    picture_please_select = 2131820865;

    picture_preview = 2131820866;

    picture_preview_image_num = 2131820867;

    picture_preview_num = 2131820868;

    picture_prompt = 2131820869;

    picture_prompt_content = 2131820870;

    picture_quit_audio = 2131820871;

    picture_record_video = 2131820872;

    picture_recording_time_is_short = 2131820873;

    picture_rule = 2131820874;

    picture_save_error = 2131820875;

    picture_save_success = 2131820876;

    picture_select = 2131820877;

    picture_send = 2131820878;

    picture_send_num = 2131820879;

    picture_stop_audio = 2131820880;

    picture_take_picture = 2131820881;

    picture_tape = 2131820882;

    picture_video_error = 2131820883;

    picture_video_toast = 2131820884;

    picture_warning = 2131820885;

    profile_add_wording = 2131820886;

    profile_black = 2131820887;

    profile_chat = 2131820888;

    profile_del = 2131820889;

    profile_detail = 2131820890;

    profile_id = 2131820891;

    profile_remark = 2131820892;

    profile_remark_edit = 2131820893;

    prompt = 2131820894;

    // prompt is 2131820894 and pull_down_refresh is 2131820899, so four values are absent.
    pull_down_refresh = 2131820899;

    pull_loose_load_more = 2131820900;

    pull_loose_refreshing = 2131820901;

    pull_up_loading = 2131820902;

    // pull_up_loading is 2131820902, so 2131820903 and 2131820904 are skipped.
    quit_chat_top = 2131820905;

    rationale_ask = 2131820906;

    rationale_ask_again = 2131820907;

    rationale_ask_again_call = 2131820908;

    rationale_ask_again_location = 2131820909;

    rationale_ask_again_write = 2131820910;

    rationale_call = 2131820911;

    rationale_camera = 2131820912;

    rationale_location = 2131820913;

    rationale_write = 2131820914;

    // rationale_write is 2131820914, so 2131820915 is skipped before refuse.
    refuse = 2131820916;

    refused = 2131820917;

    reget_sms_code = 2131820918;

    reget_sms_code_countdown = 2131820919;

    reload = 2131820920;

    remove_group_member = 2131820921;

    // remove_group_member is 2131820921, so two values are skipped before replay.
    replay = 2131820924;

    report_user = 2131820925;

    scan_qrcode = 2131820926;

    search = 2131820927;

    search_call_hint = 2131820928;

    // search_call_hint is 2131820928, so 2131820929 is skipped.
    search_menu_title = 2131820930;

    send = 2131820931;

    sended = 2131820932;

    sending = 2131820933;

    setting = 2131820934;

    share_content = 2131820935;

    share_song_content = 2131820936;

    share_title = 2131820937;

    // share_title is 2131820937, so 2131820938 is skipped.
    srl_component_falsify = 2131820939;

    srl_content_empty = 2131820940;

    srl_footer_failed = 2131820941;

    srl_footer_finish = 2131820942;

    srl_footer_loading = 2131820943;

    srl_footer_nothing = 2131820944;

    srl_footer_pulling = 2131820945;

    srl_footer_refreshing = 2131820946;

    srl_footer_release = 2131820947;

    srl_header_failed = 2131820948;

    srl_header_finish = 2131820949;

    srl_header_loading = 2131820950;

    srl_header_pulling = 2131820951;

    srl_header_refreshing = 2131820952;

    srl_header_release = 2131820953;

    srl_header_secondary = 2131820954;

    srl_header_update = 2131820955;

    start_conversation = 2131820956;

    status_bar_notification_info_overflow = 2131820957;

    submit = 2131820958;

    sure = 2131820959;

    // sure is 2131820959, so 2131820960 is skipped before take_camera.
    take_camera = 2131820961;

    take_picture = 2131820962;

    test_custom_action = 2131820963;

    test_custom_message = 2131820964;

    test_data = 2131820965;

    tips_empty_group_member = 2131820966;

    tips_empty_group_type = 2131820967;

    tips_not_wifi = 2131820968;

    tips_not_wifi_cancel = 2131820969;

    tips_not_wifi_confirm = 2131820970;

    title_activity_listview = 2131820971;

    title_activity_main = 2131820972;

    title_settings_dialog = 2131820973;

    to_expand_hint = 2131820974;

    to_shrink_hint = 2131820975;

    touch_to_focus = 2131820976;

    typing = 2131820977;

    ucrop_crop = 2131820978;

    ucrop_error_input_data_is_absent = 2131820979;

    ucrop_gif_tag = 2131820980;

    ucrop_label_edit_photo = 2131820981;

    ucrop_label_original = 2131820982;

    ucrop_menu_crop = 2131820983;

    ucrop_mutate_exception_hint = 2131820984;

    ucrop_rotate = 2131820985;

    ucrop_scale = 2131820986;

    un_download = 2131820987;

    unread = 2131820988;

    update = 2131820989;

    // update is 2131820989 and user_id is 2131821014, so the twenty-four values between them are
    // absent from this class.
    user_id = 2131821014;

    video = 2131821015;

    video_call = 2131821016;

    video_chat = 2131821017;

    // video_chat is 2131821017, so two values are skipped before video_loading_failed.
    video_loading_failed = 2131821020;

    video_play = 2131821021;

    view_original_image = 2131821022;

    voice_chat = 2131821023;

    // voice_chat is 2131821023, so 2131821024 is skipped.
    wx_pay = 2131821025;

    // This is the highest value in the class, 2131821026, so an entry appended after wx_pay_icon
    // keeps the rising order only with a larger value.
    wx_pay_icon = 2131821026;
  }
}
