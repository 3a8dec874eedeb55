/*
 * Holds a flat table of named int constants that other code uses as identifiers, one per name,
 * with no methods and no state that changes. Every field is public, static and final and is set
 * from an int literal, so each is a compile-time constant that the Java compiler copies into any
 * class that reads it; a changed value here only reaches callers once they are recompiled. The
 * values are distinct and rise in the order they are declared, but they are not consecutive
 * everywhere, so code should reach a value through its name and not compute one from another. The
 * private constructor and the final class keep the table from being instantiated or extended.
 */
package app.ids;

/**
 * Final, so no subclass can declare fields that hide these names. Code refers to each constant
 * through the class name, as DrawableIds.bold, because the private constructor below leaves no
 * instance to go through.
 */
public final class DrawableIds
{
    /**
     * Smallest value in the table. The largest, zuxiezilou, is 2131231844, which is 1117 above
     * this one, and it still sits 16251803 below Integer.MAX_VALUE of 2147483647. Every value is
     * therefore a positive int, and the difference of any two is at most 1117, so subtracting one
     * constant from another never overflows.
     */
    public final static int abc_ab_share_pack_mtrl_alpha        = 2131230727;
    /**
     * Wrapped onto a second line only for width. Java ignores the line break, so this declares the
     * constant 2131230728 exactly as the one-line form would, one above the constant before it.
     */
    public final static int abc_action_bar_item_background_material =
        2131230728;
    /**
     * From the first constant down to adapter_merchantsjoin the values step up by one each time,
     * so in this stretch a constant's distance from the first one equals its position in the list.
     * Worked case: abc_btn_borderless_material is 2131230729 - 2131230727 = 2 places in.
     */
    public final static int abc_btn_borderless_material         = 2131230729;
    public final static int abc_btn_check_material              = 2131230730;
    public final static int abc_btn_check_material_anim         = 2131230731;
    /**
     * The tails _000 and _015 are only text inside the names. The two constants hold 2131230732
     * and 2131230733, and this class relates them in no other way than by their adjacent values.
     */
    public final static int abc_btn_check_to_on_mtrl_000        = 2131230732;
    public final static int abc_btn_check_to_on_mtrl_015        = 2131230733;
    public final static int abc_btn_colored_material            = 2131230734;
    public final static int abc_btn_default_mtrl_shape          = 2131230735;
    public final static int abc_btn_radio_material              = 2131230736;
    public final static int abc_btn_radio_material_anim         = 2131230737;
    public final static int abc_btn_radio_to_on_mtrl_000        = 2131230738;
    public final static int abc_btn_radio_to_on_mtrl_015        = 2131230739;
    public final static int abc_btn_switch_to_on_mtrl_00001     = 2131230740;
    public final static int abc_btn_switch_to_on_mtrl_00012     = 2131230741;
    public final static int abc_cab_background_internal_bg      = 2131230742;
    public final static int abc_cab_background_top_material     = 2131230743;
    public final static int abc_cab_background_top_mtrl_alpha   = 2131230744;
    public final static int abc_control_background_material     = 2131230745;
    public final static int abc_dialog_material_background      = 2131230746;
    public final static int abc_edit_text_material              = 2131230747;
    public final static int abc_ic_ab_back_material             = 2131230748;
    public final static int abc_ic_arrow_drop_right_black_24dp  = 2131230749;
    public final static int abc_ic_clear_material               = 2131230750;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public final static int abc_ic_go_search_api_material       = 2131230752;
    public final static int abc_ic_menu_copy_mtrl_am_alpha      = 2131230753;
    public final static int abc_ic_menu_cut_mtrl_alpha          = 2131230754;
    public final static int abc_ic_menu_overflow_material       = 2131230755;
    public final static int abc_ic_menu_paste_mtrl_am_alpha     = 2131230756;
    public final static int abc_ic_menu_selectall_mtrl_alpha    = 2131230757;
    public final static int abc_ic_menu_share_mtrl_alpha        = 2131230758;
    public final static int abc_ic_search_api_material          = 2131230759;
    public final static int abc_ic_star_black_16dp              = 2131230760;
    public final static int abc_ic_star_black_36dp              = 2131230761;
    public final static int abc_ic_star_black_48dp              = 2131230762;
    public final static int abc_ic_star_half_black_16dp         = 2131230763;
    public final static int abc_ic_star_half_black_36dp         = 2131230764;
    public final static int abc_ic_star_half_black_48dp         = 2131230765;
    public final static int abc_ic_voice_search_api_material    = 2131230766;
    public final static int abc_item_background_holo_dark       = 2131230767;
    public final static int abc_item_background_holo_light      = 2131230768;
    public final static int abc_list_divider_material           = 2131230769;
    public final static int abc_list_divider_mtrl_alpha         = 2131230770;
    public final static int abc_list_focused_holo               = 2131230771;
    public final static int abc_list_longpressed_holo           = 2131230772;
    public final static int abc_list_pressed_holo_dark          = 2131230773;
    public final static int abc_list_pressed_holo_light         = 2131230774;
    /**
     * One of several declarations broken over two lines because the name is long. The value
     * 2131230775 still follows 2131230774 from the line before, so the wrapping has no effect on
     * the sequence.
     */
    public final static int abc_list_selector_background_transition_holo_dark =
        2131230775;
    public final static int abc_list_selector_background_transition_holo_light =
        2131230776;
    public final static int abc_list_selector_disabled_holo_dark =
        2131230777;
    public final static int abc_list_selector_disabled_holo_light =
        2131230778;
    public final static int abc_list_selector_holo_dark          = 2131230779;
    public final static int abc_list_selector_holo_light         = 2131230780;
    public final static int abc_menu_hardkey_panel_mtrl_mult     = 2131230781;
    public final static int abc_popup_background_mtrl_mult       = 2131230782;
    public final static int abc_ratingbar_indicator_material     = 2131230783;
    public final static int abc_ratingbar_material               = 2131230784;
    public final static int abc_ratingbar_small_material         = 2131230785;
    public final static int abc_scrubber_control_off_mtrl_alpha  = 2131230786;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 =
        2131230787;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 =
        2131230788;
    public final static int abc_scrubber_primary_mtrl_alpha      = 2131230789;
    public final static int abc_scrubber_track_mtrl_alpha        = 2131230790;
    public final static int abc_seekbar_thumb_material           = 2131230791;
    public final static int abc_seekbar_tick_mark_material       = 2131230792;
    public final static int abc_seekbar_track_material           = 2131230793;
    public final static int abc_spinner_mtrl_am_alpha            = 2131230794;
    public final static int abc_spinner_textfield_background_material =
        2131230795;
    public final static int abc_switch_thumb_material            = 2131230796;
    public final static int abc_switch_track_mtrl_alpha          = 2131230797;
    public final static int abc_tab_indicator_material           = 2131230798;
    public final static int abc_tab_indicator_mtrl_alpha         = 2131230799;
    public final static int abc_text_cursor_material             = 2131230800;
    public final static int abc_text_select_handle_left_mtrl_dark =
        2131230801;
    public final static int abc_text_select_handle_left_mtrl_light =
        2131230802;
    public final static int abc_text_select_handle_middle_mtrl_dark =
        2131230803;
    public final static int abc_text_select_handle_middle_mtrl_light =
        2131230804;
    public final static int abc_text_select_handle_right_mtrl_dark =
        2131230805;
    public final static int abc_text_select_handle_right_mtrl_light =
        2131230806;
    public final static int abc_textfield_activated_mtrl_alpha   = 2131230807;
    public final static int abc_textfield_default_mtrl_alpha     = 2131230808;
    public final static int abc_textfield_search_activated_mtrl_alpha =
        2131230809;
    public final static int abc_textfield_search_default_mtrl_alpha =
        2131230810;
    public final static int abc_textfield_search_material        = 2131230811;
    public final static int abc_vector_test                      = 2131230812;
    public final static int action_audio_selector                = 2131230813;

    /**
     * The blank line above marks no boundary in the code. This value, 2131230814, continues
     * straight on from action_audio_selector at 2131230813, and the same holds for the other blank
     * lines in this class.
     */
    public final static int action_face_selector                 = 2131230814;
    public final static int action_more_selector                 = 2131230815;

    public final static int action_textinput_selector            = 2131230816;
    public final static int adapter_merchants                    = 2131230817;
    public final static int adapter_merchantsjoin                = 2131230818;
    /**
     * First break in the one-by-one run: the value goes from 2131230818 to 2131230820, and no
     * constant here holds 2131230819. Code that walks these IDs by adding one, or that sizes a
     * table by counting constants, would reach a number that has no name in this class.
     */
    public final static int adapter_shape_bnt                    = 2131230820;
    public final static int adapter_shop_phone                   = 2131230821;
    public final static int adapter_shopmall_phone               = 2131230822;
    public final static int add_group_member                     = 2131230823;
    public final static int adviser_message                      = 2131230824;
    public final static int adviser_phone                        = 2131230825;
    public final static int alert_bg                             = 2131230826;
    public final static int alipay                               = 2131230827;
    public final static int app_avatar                           = 2131230828;
    public final static int app_check                            = 2131230829;
    public final static int app_message                          = 2131230830;
    public final static int app_phone                            = 2131230831;
    public final static int app_redarrow                         = 2131230832;
    public final static int app_searchbar_edittext               = 2131230833;
    public final static int app_uncheck                          = 2131230834;
    /**
     * aroundmall1 to aroundmall6 take 2131230835 to 2131230840 with no break, so here aroundmall1
     * + 5 equals aroundmall6. That arithmetic holds only because this run has no gap, so it is not
     * a rule for the table as a whole.
     */
    public final static int aroundmall1                          = 2131230835;
    public final static int aroundmall2                          = 2131230836;
    public final static int aroundmall3                          = 2131230837;
    public final static int aroundmall4                          = 2131230838;
    public final static int aroundmall5                          = 2131230839;
    public final static int aroundmall6                          = 2131230840;
    public final static int arrow_right                          = 2131230841;
    public final static int avd_hide_password                    = 2131230842;
    public final static int avd_show_password                    = 2131230843;
    public final static int bankcard                             = 2131230844;
    public final static int beijing                              = 2131230845;
    public final static int bg                                   = 2131230846;
    public final static int bg_button_border                     = 2131230847;
    public final static int bg_color                             = 2131230848;
    public final static int bg_corn_white_10                     = 2131230849;
    /**
     * Gap of two: bg_corn_white_10 is 2131230849 and this constant is 2131230852, so neither
     * 2131230850 nor 2131230851 is named in this class. Counting the declarations between two
     * names therefore does not give the difference of their values.
     */
    public final static int bg_divider                           = 2131230852;
    public final static int bg_handsfree                         = 2131230853;
    /**
     * bg_handsfree is 2131230853, and this value jumps to 2131230855. Worked case: bg_mute_mic -
     * bg_handsfree is 2 even though the two are declared on adjacent lines.
     */
    public final static int bg_mute_mic                          = 2131230855;
    public final static int bg_no_data                           = 2131230856;
    public final static int bg_no_net                            = 2131230857;
    public final static int bg_of_btn_selector                   = 2131230858;
    public final static int bg_of_green_gradient_radius          = 2131230859;
    public final static int bg_of_orange_gradient                = 2131230860;
    public final static int bg_of_orange_gradient_radius         = 2131230861;
    public final static int bg_of_progressbar                    = 2131230862;
    public final static int bg_of_red_gradient                   = 2131230863;
    public final static int bg_search_divider                    = 2131230864;
    /**
     * Value 2131230869 follows 2131230864 from the line before, a step of five, and the next
     * constant jumps again to 2131230872. A range test such as value >= 2131230864 && value <=
     * 2131230872 covers nine numbers, and only three of them are held by constants here, so it
     * would admit six unnamed values.
     */
    public final static int bi                                   = 2131230869;
    public final static int blink                                = 2131230872;
    public final static int blockquote                           = 2131230873;
    public final static int blue_btn_bg                          = 2131230874;
    /**
     * Because it is a static final int set from a literal, bold is a constant expression and can
     * serve as a case label in a switch on an int. Java rejects two case labels with the same
     * value, but no two constants here share one, so any set of them can sit together in one
     * switch.
     */
    public final static int bold                                 = 2131230875;
    public final static int border                               = 2131230876;
    public final static int bottom_action_border                 = 2131230877;
    public final static int bottom_message                       = 2131230878;
    public final static int bottom_phone                         = 2131230879;
    public final static int botton_collection                    = 2131230880;
    public final static int boxs                                 = 2131230881;
    public final static int boy                                  = 2131230882;
    public final static int brand                                = 2131230883;
    public final static int branddetails_image                   = 2131230884;
    public final static int branddetails_oval                    = 2131230885;
    public final static int broker_cicrle                        = 2131230886;
    public final static int brvah_sample_footer_loading          = 2131230887;
    public final static int brvah_sample_footer_loading_progress = 2131230888;
    public final static int btn_buy_meal_bg                      = 2131230889;
    public final static int btn_checkbox_checked_mtrl            = 2131230890;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation =
        2131230891;
    public final static int btn_checkbox_unchecked_mtrl          = 2131230892;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation =
        2131230893;
    public final static int btn_radio_off_mtrl                   = 2131230894;
    public final static int btn_radio_off_to_on_mtrl_animation   = 2131230895;
    public final static int btn_radio_on_mtrl                    = 2131230896;
    public final static int btn_radio_on_to_off_mtrl_animation   = 2131230897;
    public final static int btn_regist_bg                        = 2131230898;
    public final static int btn_regist_gray_bg                   = 2131230899;
    /**
     * btn_regist_gray_bg is 2131230899 and this constant is 2131230902, which leaves 2131230900
     * and 2131230901 without a name in this class.
     */
    public final static int btn_update_bg                        = 2131230902;
    public final static int bullets                              = 2131230903;
    public final static int businessinformation_popwindow_in     = 2131230904;
    public final static int businessinformation_popwindow_out    = 2131230905;
    public final static int businesspromotion_more               = 2131230906;
    public final static int businessrecycle_restore              = 2131230907;
    public final static int businsee_delete                      = 2131230908;
    public final static int businsee_edit                        = 2131230909;
    public final static int businsee_obtained                    = 2131230910;
    public final static int businsee_shelf                       = 2131230911;
    public final static int button_add                           = 2131230912;
    public final static int button_add_pressed                   = 2131230913;
    public final static int button_regist                        = 2131230914;
    public final static int camera                               = 2131230915;
    public final static int chat_bubble_myself                   = 2131230916;
    public final static int chat_c2c                             = 2131230917;
    public final static int chat_group                           = 2131230918;
    public final static int chat_other_bg                        = 2131230919;
    public final static int chat_time_border                     = 2131230920;
    public final static int check                                = 2131230921;
    public final static int check_box_selected                   = 2131230922;
    public final static int check_box_unselected                 = 2131230923;
    public final static int check_in                             = 2131230924;
    public final static int check_in_selector                    = 2131230925;
    public final static int check_un                             = 2131230926;
    public final static int checkbox_selector                    = 2131230927;
    public final static int checked_bg                           = 2131230928;
    public final static int checked_label_check_bg               = 2131230929;
    public final static int checked_label_normal_bg              = 2131230930;
    public final static int chenggong                            = 2131230931;
    public final static int ck_check_selector                    = 2131230932;
    public final static int closed                               = 2131230933;
    public final static int conversation_more                    = 2131230934;

    /**
     * After conversation_more at 2131230934 the values resume at 2131230940. That step of six is
     * the widest so far in the file, and the five numbers in between have no constant.
     */
    public final static int corner_gray_shape                    = 2131230940;
    public final static int corners_blue_shape                   = 2131230941;
    public final static int corners_left_white_gray_selecter     = 2131230942;
    public final static int corners_red_shape                    = 2131230943;
    public final static int corners_right_white_gray_selecter    = 2131230944;
    public final static int corners_white_gray_selecter          = 2131230945;
    public final static int corners_white_shape                  = 2131230946;
    public final static int create_c2c                           = 2131230947;
    public final static int custom                               = 2131230948;

    /**
     * These ints are boxed to Integer when they are put into a collection. Integer caches only the
     * values from -128 to 127, and every value here is far above that, so two boxings of the same
     * constant can be different objects. == on two Integer objects holding 2131230949 can
     * therefore be false; compare boxed copies with equals, or unbox them first.
     */
    public final static int custom_progress_draw                 = 2131230949;
    public final static int default_head                         = 2131230950;
    public final static int default_img                          = 2131230951;
    public final static int default_user_icon                    = 2131230952;
    public final static int del_group_member                     = 2131230953;

    public final static int design_bottom_navigation_item_background =
        2131230954;
    public final static int design_fab_background                = 2131230955;
    public final static int design_ic_visibility                 = 2131230956;
    public final static int design_ic_visibility_off             = 2131230957;
    public final static int design_password_eye                  = 2131230958;
    public final static int design_snackbar_background           = 2131230959;
    public final static int dialog_bg_round                      = 2131230960;
    public final static int dialog_left_selector                 = 2131230961;

    public final static int dialog_login_bg_round                = 2131230962;

    public final static int dialog_right_selector                = 2131230963;
    public final static int dialog_shadow                        = 2131230964;
    public final static int down_arrow                           = 2131230965;

    public final static int edit_frame                           = 2131230966;
    public final static int editor_border_gray                   = 2131230967;
    public final static int edittext_cicrle                      = 2131230968;
    public final static int emoji_default                        = 2131230969;
    public final static int enterprise                           = 2131230970;
    public final static int et_code_focus_bg                     = 2131230971;
    public final static int et_code_normal_bg                    = 2131230972;
    public final static int et_des_bg                            = 2131230973;
    public final static int et_underline_selected                = 2131230974;
    public final static int et_underline_selector                = 2131230975;
    public final static int et_underline_unselected              = 2131230976;
    public final static int ex_smallimage                        = 2131230977;
    public final static int f5_top_round_bg                      = 2131230978;
    public final static int fabuchenggongtuzi                    = 2131230979;
    public final static int face_delete                          = 2131230980;
    public final static int fanhui                               = 2131230981;
    public final static int file_icon                            = 2131230982;
    public final static int floating_window                      = 2131230983;
    public final static int fragmentation_help                   = 2131230984;
    public final static int fragmentation_ic_expandable          = 2131230985;
    public final static int fragmentation_ic_right               = 2131230986;
    public final static int fragmentation_ic_stack               = 2131230987;

    public final static int girl                                 = 2131230988;
    public final static int go_top                               = 2131230989;
    public final static int gray_btn_bg                          = 2131230990;
    public final static int group_black_list                     = 2131230991;
    public final static int group_common_list                    = 2131230992;
    public final static int group_icon                           = 2131230993;
    public final static int group_new_friend                     = 2131230994;
    public final static int h1                                   = 2131230995;
    public final static int h2                                   = 2131230996;
    public final static int h3                                   = 2131230997;
    public final static int h4                                   = 2131230998;
    public final static int h5                                   = 2131230999;
    public final static int h6                                   = 2131231000;
    public final static int home_in                              = 2131231001;
    public final static int home_out                             = 2131231002;
    public final static int horn                                 = 2131231003;
    /**
     * horn is 2131231003 and this constant is 2131231005, so 2131231004 has no constant in this
     * class. A gap of one like this is the easiest kind to miss when reading the list by eye.
     */
    public final static int houseinfo_fire                       = 2131231005;
    public final static int html_edit                            = 2131231006;
    public final static int huiyuanbeijing                       = 2131231007;
    public final static int ic_380v                              = 2131231008;
    public final static int ic_add_contact                       = 2131231009;
    public final static int ic_adress_search                     = 2131231010;

    public final static int ic_alipay                            = 2131231011;
    public final static int ic_alipay_lg                         = 2131231012;
    public final static int ic_arrow                             = 2131231013;
    public final static int ic_arrow_back_white_24dp             = 2131231014;
    public final static int ic_arrow_down                        = 2131231015;
    public final static int ic_assessment                        = 2131231016;
    public final static int ic_auth_warning                      = 2131231017;
    public final static int ic_avatar                            = 2131231018;
    public final static int ic_back                              = 2131231019;
    public final static int ic_back_black                        = 2131231020;
    public final static int ic_back_gray                         = 2131231021;
    public final static int ic_balance_pay                       = 2131231022;
    public final static int ic_black_more                        = 2131231023;
    public final static int ic_broke_bg                          = 2131231024;
    public final static int ic_broke_li                          = 2131231025;
    public final static int ic_btn_promotion                     = 2131231026;
    public final static int ic_btn_sub                           = 2131231027;
    public final static int ic_camera                            = 2131231028;
    public final static int ic_camera_v2                         = 2131231029;
    public final static int ic_can_open_flame                    = 2131231030;
    public final static int ic_card_back                         = 2131231031;
    public final static int ic_card_front                        = 2131231032;
    public final static int ic_central                           = 2131231033;
    public final static int ic_chat_more                         = 2131231034;
    public final static int ic_chat_play_icon                    = 2131231035;
    public final static int ic_check_checked                     = 2131231036;
    public final static int ic_check_on                          = 2131231037;
    public final static int ic_check_uncheckd                    = 2131231038;
    public final static int ic_checked                           = 2131231039;
    public final static int ic_circle_bg1                        = 2131231040;
    public final static int ic_clear_white                       = 2131231041;
    public final static int ic_client_logo                       = 2131231042;
    public final static int ic_close_window                      = 2131231043;
    public final static int ic_coal                              = 2131231044;
    public final static int ic_coll_white                        = 2131231045;
    public final static int ic_collect_w                         = 2131231046;
    public final static int ic_collect_yes                       = 2131231047;
    public final static int ic_collection                        = 2131231048;
    public final static int ic_contact_join_group                = 2131231049;
    public final static int ic_coop_recomm_img                   = 2131231050;
    public final static int ic_customer_1                        = 2131231051;
    public final static int ic_customer_2                        = 2131231052;
    public final static int ic_customer_flag_1                   = 2131231053;
    public final static int ic_customer_flag_2                   = 2131231054;
    public final static int ic_daohang                           = 2131231055;
    /**
     * ic_daohang at 2131231055 is followed by 2131231057 here. A lookup table indexed by value
     * minus 2131231055 would therefore have an empty slot at index 1, between these two constants.
     */
    public final static int ic_defalt_avatar                     = 2131231057;
    public final static int ic_delete_white                      = 2131231058;
    public final static int ic_dialing                           = 2131231059;
    public final static int ic_dialog_cancel                     = 2131231060;
    public final static int ic_dianhua                           = 2131231061;
    public final static int ic_down_arrow                        = 2131231062;
    public final static int ic_downriver                         = 2131231063;
    public final static int ic_drop_down                         = 2131231064;
    public final static int ic_drop_gray                         = 2131231065;
    public final static int ic_drop_up                           = 2131231066;
    public final static int ic_drop_w                            = 2131231067;
    public final static int ic_eject_smoke                       = 2131231068;
    public final static int ic_empty                             = 2131231069;
    public final static int ic_empty_attention                   = 2131231070;
    public final static int ic_empty_conversation                = 2131231071;
    public final static int ic_escalator                         = 2131231072;
    public final static int ic_eye_hide                          = 2131231073;
    public final static int ic_eye_open                          = 2131231074;
    public final static int ic_fabu                              = 2131231075;
    public final static int ic_featrue                           = 2131231076;
    public final static int ic_file_download_white               = 2131231077;
    public final static int ic_filter_drop                       = 2131231078;
    public final static int ic_filter_up                         = 2131231079;
    public final static int ic_follow_gray                       = 2131231080;
    public final static int ic_forward                           = 2131231081;
    public final static int ic_freight_elevator                  = 2131231082;
    public final static int ic_friends                           = 2131231083;

    /**
     * Step of four from ic_friends at 2131231083 to 2131231087, so the three values in between are
     * unnamed here.
     */
    public final static int ic_handsfree_disable                 = 2131231087;
    public final static int ic_handsfree_enable                  = 2131231088;
    public final static int ic_hangup                            = 2131231089;
    public final static int ic_heating                           = 2131231090;
    public final static int ic_hot                               = 2131231091;
    public final static int ic_idcard_back                       = 2131231092;
    public final static int ic_idcard_front                      = 2131231093;
    public final static int ic_img_del                           = 2131231094;
    public final static int ic_input_face_normal                 = 2131231095;
    public final static int ic_input_face_pressed                = 2131231096;
    public final static int ic_input_keyboard_normal             = 2131231097;
    public final static int ic_input_keyboard_pressed            = 2131231098;
    public final static int ic_input_more_normal                 = 2131231099;
    public final static int ic_input_more_pressed                = 2131231100;
    public final static int ic_input_voice_normal                = 2131231101;
    public final static int ic_input_voice_pressed               = 2131231102;
    public final static int ic_integral_manage                   = 2131231103;
    public final static int ic_integral_open                     = 2131231104;
    public final static int ic_is_opend                          = 2131231105;
    public final static int ic_join_icon                         = 2131231106;
    public final static int ic_join_new                          = 2131231107;
    public final static int ic_join_recomm_img                   = 2131231108;
    public final static int ic_join_up                           = 2131231109;

    public final static int ic_launcher                          = 2131231110;
    public final static int ic_launcher_background               = 2131231111;
    /**
     * ic_launcher_background is 2131231111 and this constant is 2131231113, which skips
     * 2131231112.
     */
    public final static int ic_lg_check                          = 2131231113;
    public final static int ic_lg_uncheck                        = 2131231114;
    public final static int ic_like                              = 2131231115;
    public final static int ic_loading_image                     = 2131231116;
    public final static int ic_login_bg                          = 2131231117;
    public final static int ic_m_delete                          = 2131231118;
    public final static int ic_m_house                           = 2131231119;
    public final static int ic_mall_icon                         = 2131231120;
    public final static int ic_mall_new                          = 2131231121;
    public final static int ic_mall_recomm_img                   = 2131231122;

    /**
     * Two small gaps in a row. The values run from ic_mall_recomm_img at 2131231122 to this
     * constant at 2131231125, then on to ic_mating_air_conditioning at 2131231127. That span
     * covers six numbers, and only three of them are named.
     */
    public final static int ic_map_room                          = 2131231125;

    public final static int ic_mating_air_conditioning           = 2131231127;
    public final static int ic_mating_broadband                  = 2131231128;
    public final static int ic_mating_electric                   = 2131231129;
    public final static int ic_mating_elevator                   = 2131231130;
    public final static int ic_mating_heating                    = 2131231131;
    public final static int ic_mating_jiaju                      = 2131231132;
    public final static int ic_mating_park                       = 2131231133;
    public final static int ic_mating_phone                      = 2131231134;
    public final static int ic_mating_restaurant                 = 2131231135;
    public final static int ic_mating_safety                     = 2131231136;
    public final static int ic_mating_tv                         = 2131231137;
    public final static int ic_mating_water                      = 2131231138;
    public final static int ic_more                              = 2131231139;
    public final static int ic_more_audio_call                   = 2131231140;
    public final static int ic_more_camera                       = 2131231141;
    public final static int ic_more_file                         = 2131231142;
    public final static int ic_more_picture                      = 2131231143;
    public final static int ic_more_video                        = 2131231144;
    public final static int ic_more_video_call                   = 2131231145;
    public final static int ic_msg_gray                          = 2131231146;
    public final static int ic_msg_w                             = 2131231147;
    public final static int ic_msg_white                         = 2131231148;
    public final static int ic_mtrl_checked_circle               = 2131231149;
    public final static int ic_mtrl_chip_checked_black           = 2131231150;
    public final static int ic_mtrl_chip_checked_circle          = 2131231151;
    public final static int ic_mtrl_chip_close_circle            = 2131231152;
    public final static int ic_mutemic_disable                   = 2131231153;
    public final static int ic_mutemic_enable                    = 2131231154;
    public final static int ic_natural_gas                       = 2131231155;
    public final static int ic_navi_bg                           = 2131231156;
    public final static int ic_notice_report                     = 2131231157;
    public final static int ic_num3                              = 2131231158;
    public final static int ic_office_manage                     = 2131231159;
    public final static int ic_office_recomm_img                 = 2131231160;
    public final static int ic_open_new                          = 2131231161;
    public final static int ic_order_success                     = 2131231162;
    public final static int ic_outside                           = 2131231163;
    public final static int ic_parking_spot                      = 2131231164;
    public final static int ic_passenger_elevator                = 2131231165;
    public final static int ic_personal_member                   = 2131231166;
    public final static int ic_photo                             = 2131231167;
    public final static int ic_photo_album                       = 2131231168;
    public final static int ic_pollution_discharge               = 2131231169;
    public final static int ic_pro_edit                          = 2131231170;
    public final static int ic_promo_hook                        = 2131231171;
    public final static int ic_promo_hots                        = 2131231172;
    public final static int ic_promo_hots_img                    = 2131231173;
    public final static int ic_promo_top                         = 2131231174;
    public final static int ic_promotion_icon                    = 2131231175;
    /**
     * The name breaks the letter order of its neighbours by coming after ic_promotion_icon, yet
     * the value 2131231176 continues the sequence from 2131231175. Sorting these constants by name
     * and sorting them by value therefore give different orders at this point.
     */
    public final static int ic_gardavia                            = 2131231176;
    public final static int ic_gardavia_logo                       = 2131231177;
    public final static int ic_qq                                = 2131231178;
    public final static int ic_qq_lg                             = 2131231179;
    public final static int ic_raingbar_off                      = 2131231180;
    public final static int ic_raingbar_on                       = 2131231181;
    public final static int ic_recharge_record                   = 2131231182;
    public final static int ic_recomm_img                        = 2131231183;
    public final static int ic_red_check                         = 2131231184;
    public final static int ic_red_go                            = 2131231185;
    public final static int ic_red_notice                        = 2131231186;
    public final static int ic_red_uncheck                       = 2131231187;
    public final static int ic_redpacket                         = 2131231188;
    public final static int ic_rent_new                          = 2131231189;
    public final static int ic_rent_recomm_img                   = 2131231190;
    public final static int ic_reply                             = 2131231191;
    public final static int ic_report                            = 2131231192;
    public final static int ic_report_img                        = 2131231193;
    public final static int ic_report_msg                        = 2131231194;
    public final static int ic_reset                             = 2131231195;
    public final static int ic_right_arrow_solid                 = 2131231196;
    public final static int ic_sail_upstream                     = 2131231197;
    public final static int ic_search_del                        = 2131231198;
    public final static int ic_select_off                        = 2131231199;
    public final static int ic_select_on                         = 2131231200;
    public final static int ic_service_head                      = 2131231201;
    public final static int ic_set_remark                        = 2131231202;
    public final static int ic_shangchangzhaoshang               = 2131231203;
    public final static int ic_shangpuchuzu                      = 2131231204;
    public final static int ic_share_gray                        = 2131231205;
    public final static int ic_share_white                       = 2131231206;
    public final static int ic_shop_icon                         = 2131231207;
    public final static int ic_shop_new                          = 2131231208;
    public final static int ic_sold_out                          = 2131231209;
    public final static int ic_sold_out_up                       = 2131231210;

    /**
     * ic_sold_out_up at 2131231210 jumps to 2131231213 here, so two values are skipped.
     */
    public final static int ic_star_check                        = 2131231213;
    public final static int ic_star_icon                         = 2131231214;
    public final static int ic_star_uncheck                      = 2131231215;
    public final static int ic_stick                             = 2131231216;
    public final static int ic_stick_img                         = 2131231217;
    public final static int ic_stick_top                         = 2131231218;
    public final static int ic_stick_top2                        = 2131231219;
    public final static int ic_text_bg1                          = 2131231220;

    /**
     * The values go from 2131231220 to 2131231222, so one value between ic_text_bg1 and this
     * constant is not named.
     */
    public final static int ic_topping                           = 2131231222;
    public final static int ic_topto                             = 2131231223;
    public final static int ic_un_like                           = 2131231224;
    public final static int ic_un_opened                         = 2131231225;
    public final static int ic_unchecked                         = 2131231226;
    public final static int ic_up_arrow                          = 2131231227;
    public final static int ic_version_update                    = 2131231228;
    public final static int ic_vertical_line                     = 2131231229;
    public final static int ic_video_chat                        = 2131231230;
    public final static int ic_video_play                        = 2131231231;
    public final static int ic_view_times                        = 2131231232;

    public final static int ic_voice_chat                        = 2131231233;
    /**
     * ic_volume_1 to ic_volume_8 run without a break from 2131231234 to 2131231241, so here
     * ic_volume_1 + 3 gives 2131231237, the value of ic_volume_4. The suffix digits line up with
     * the value offsets only inside this run and only because no value is skipped; the names are
     * the dependable way to pick one.
     */
    public final static int ic_volume_1                          = 2131231234;
    public final static int ic_volume_2                          = 2131231235;
    public final static int ic_volume_3                          = 2131231236;
    public final static int ic_volume_4                          = 2131231237;
    public final static int ic_volume_5                          = 2131231238;
    public final static int ic_volume_6                          = 2131231239;
    public final static int ic_volume_7                          = 2131231240;
    public final static int ic_volume_8                          = 2131231241;
    public final static int ic_volume_dialog_bg                  = 2131231242;
    public final static int ic_volume_dialog_cancel              = 2131231243;
    public final static int ic_volume_dialog_length_short        = 2131231244;

    public final static int ic_w_delete                          = 2131231245;
    public final static int ic_w_edit                            = 2131231246;
    public final static int ic_wallet_bg                         = 2131231247;
    public final static int ic_wechat                            = 2131231248;
    public final static int ic_wechat_lg                         = 2131231249;
    public final static int ic_weigui_empty                      = 2131231250;
    public final static int ic_wifi                              = 2131231251;
    public final static int ic_wx_pay                            = 2131231252;
    public final static int ic_yellow_star                       = 2131231253;
    public final static int ic_yibaobei                          = 2131231254;
    public final static int ic_yichengjiao                       = 2131231255;
    public final static int ic_yidaikan                          = 2131231256;
    public final static int ic_yijiedai                          = 2131231257;
    public final static int ic_zhaoshangjiam                     = 2131231258;
    public final static int ic_zhiding                           = 2131231259;
    public final static int ic_zixun                             = 2131231260;
    public final static int icon_account_number                  = 2131231261;
    public final static int icon_back_black                      = 2131231262;
    public final static int icon_back_gray_draw                  = 2131231263;
    public final static int icon_back_white                      = 2131231264;
    public final static int icon_ban_checklist                   = 2131231265;
    public final static int icon_ban_propriety                   = 2131231266;
    public final static int icon_bank_nochoice                   = 2131231267;
    public final static int icon_bank_select                     = 2131231268;
    public final static int icon_big_logo                        = 2131231269;

    /**
     * icon_big_logo is 2131231269 and this constant is 2131231271, so one value in between is
     * unnamed.
     */
    public final static int icon_collection                      = 2131231271;
    public final static int icon_collectioned                    = 2131231272;
    public final static int icon_community_nochoice              = 2131231273;
    public final static int icon_community_select                = 2131231274;
    public final static int icon_cz_notice                       = 2131231275;
    public final static int icon_czframe                         = 2131231276;
    public final static int icon_czredbox                        = 2131231277;
    public final static int icon_freecollection                  = 2131231278;
    public final static int icon_frok                            = 2131231279;
    public final static int icon_gotit                           = 2131231280;
    /**
     * icon_gotit is 2131231280, this constant is 2131231283, and icon_hotwire follows at
     * 2131231286. These are two gaps of three in a row, so between 2131231280 and 2131231286 only
     * three of the seven numbers are named.
     */
    public final static int icon_gxuank                          = 2131231283;

    public final static int icon_hotwire                         = 2131231286;
    public final static int icon_immediaterecharge               = 2131231287;
    public final static int icon_invitation_call                 = 2131231288;
    public final static int icon_invite                          = 2131231289;
    public final static int icon_invitefriends                   = 2131231290;
    public final static int icon_invitefriends_rules             = 2131231291;
    public final static int icon_market_nochoice                 = 2131231292;
    public final static int icon_market_select                   = 2131231293;
    public final static int icon_metro_nochoice                  = 2131231294;
    public final static int icon_metro_select                    = 2131231295;
    public final static int icon_more                            = 2131231296;

    /**
     * icon_more is 2131231296 and this constant is 2131231300, a step of four. icon_rules then
     * follows at 2131231302, a step of two more.
     */
    public final static int icon_promotionagreement              = 2131231300;

    public final static int icon_rules                           = 2131231302;
    public final static int icon_school_nochoice                 = 2131231303;
    public final static int icon_school_select                   = 2131231304;
    public final static int icon_selected                        = 2131231305;
    public final static int icon_selector                        = 2131231306;
    public final static int icon_share_mini                      = 2131231307;
    public final static int icon_transit_nochoice                = 2131231308;
    public final static int icon_transit_select                  = 2131231309;
    public final static int icon_unchecked                       = 2131231310;
    public final static int icon_weigxuan                        = 2131231311;
    public final static int idcard_in                            = 2131231312;

    public final static int idcard_out                           = 2131231313;
    public final static int img_mine_call                        = 2131231314;
    public final static int indent                               = 2131231315;
    public final static int indicator_point_nomal                = 2131231316;
    public final static int indicator_point_select               = 2131231317;
    /**
     * Names ending in numbers are not ordered by that number. information_1 is 2131231318, but the
     * next value, 2131231319, belongs to information_10, and information_2 is 2131231322. Code
     * that builds information_N by adding N - 1 to information_1 would pick the wrong constant for
     * every N from 2 to 12. Worked case: information_1 + 8 gives 2131231326, which is
     * information_6 and not information_9.
     */
    public final static int information_1                        = 2131231318;
    public final static int information_10                       = 2131231319;
    public final static int information_11                       = 2131231320;
    public final static int information_12                       = 2131231321;
    public final static int information_2                        = 2131231322;
    public final static int information_3                        = 2131231323;
    public final static int information_4                        = 2131231324;
    public final static int information_5                        = 2131231325;
    public final static int information_6                        = 2131231326;
    public final static int information_7                        = 2131231327;
    public final static int information_8                        = 2131231328;
    public final static int information_9                        = 2131231329;
    public final static int input_add_default                    = 2131231330;
    public final static int input_add_disabled                   = 2131231331;
    public final static int input_minus_default                  = 2131231332;
    public final static int input_minus_disabled                 = 2131231333;
    public final static int insert_image                         = 2131231334;
    public final static int insert_link                          = 2131231335;
    public final static int investmentdetails_landmark           = 2131231336;
    public final static int investmentdetails_message            = 2131231337;
    public final static int investmentdetails_share              = 2131231338;
    public final static int isb_indicator_rounded_corners        = 2131231339;
    public final static int isb_indicator_square_corners         = 2131231340;
    public final static int italic                               = 2131231341;
    public final static int item_group_bottom                    = 2131231342;
    public final static int item_group_right                     = 2131231343;
    public final static int item_group_top                       = 2131231344;
    public final static int jpush_ic_action_cancle               = 2131231345;
    public final static int jpush_ic_action_close                = 2131231346;
    public final static int jpush_ic_action_close2               = 2131231347;
    public final static int jpush_ic_richpush_actionbar_back     = 2131231348;
    public final static int jpush_ic_richpush_actionbar_divider  = 2131231349;
    public final static int jpush_richpush_btn_selector          = 2131231350;
    public final static int jpush_richpush_progressbar           = 2131231351;
    public final static int justify_center                       = 2131231352;
    public final static int justify_left                         = 2131231353;
    public final static int justify_right                        = 2131231354;
    public final static int juxi                                 = 2131231355;
    public final static int jz_add_volume                        = 2131231356;
    public final static int jz_back_normal                       = 2131231357;
    public final static int jz_back_pressed                      = 2131231358;
    public final static int jz_back_tiny_normal                  = 2131231359;
    public final static int jz_back_tiny_pressed                 = 2131231360;
    public final static int jz_backward_icon                     = 2131231361;
    /**
     * The same text-order effect applies here. jz_battery_level_10 is 2131231362, _100 is
     * 2131231363 and _30 is 2131231364, so the values follow the names as strings and not the
     * numbers in them. Worked case: level 100, at 2131231363, is below level 90 at 2131231367.
     */
    public final static int jz_battery_level_10                  = 2131231362;
    public final static int jz_battery_level_100                 = 2131231363;
    public final static int jz_battery_level_30                  = 2131231364;
    public final static int jz_battery_level_50                  = 2131231365;
    public final static int jz_battery_level_70                  = 2131231366;
    public final static int jz_battery_level_90                  = 2131231367;
    public final static int jz_bottom_bg                         = 2131231368;
    public final static int jz_bottom_progress                   = 2131231369;
    public final static int jz_bottom_seek_poster                = 2131231370;
    public final static int jz_bottom_seek_progress              = 2131231371;

    public final static int jz_brightness_video                  = 2131231372;
    public final static int jz_clarity_popwindow_bg              = 2131231373;
    public final static int jz_click_back_selector               = 2131231374;
    public final static int jz_click_back_tiny_selector          = 2131231375;
    public final static int jz_click_pause_selector              = 2131231376;
    public final static int jz_click_play_selector               = 2131231377;
    public final static int jz_click_replay_selector             = 2131231378;
    public final static int jz_click_share_selector              = 2131231379;
    public final static int jz_close_volume                      = 2131231380;
    public final static int jz_dialog_progress                   = 2131231381;
    public final static int jz_dialog_progress_bg                = 2131231382;
    public final static int jz_enlarge                           = 2131231383;
    public final static int jz_forward_icon                      = 2131231384;
    public final static int jz_loading                           = 2131231385;
    public final static int jz_loading_bg                        = 2131231386;
    public final static int jz_pause_normal                      = 2131231387;
    public final static int jz_pause_pressed                     = 2131231388;
    public final static int jz_play_normal                       = 2131231389;
    public final static int jz_play_pressed                      = 2131231390;
    public final static int jz_restart_normal                    = 2131231391;
    public final static int jz_restart_pressed                   = 2131231392;
    public final static int jz_retry                             = 2131231393;
    public final static int jz_seek_poster_normal                = 2131231394;
    public final static int jz_seek_poster_pressed               = 2131231395;
    public final static int jz_share_normal                      = 2131231396;
    public final static int jz_share_pressed                     = 2131231397;
    public final static int jz_shrink                            = 2131231398;
    public final static int jz_title_bg                          = 2131231399;
    public final static int jz_volume_icon                       = 2131231400;
    public final static int jz_volume_progress_bg                = 2131231401;
    public final static int kprogresshud_spinner                 = 2131231402;
    public final static int kuaisuzhaopu                         = 2131231403;

    /**
     * kuaisuzhaopu at 2131231403 is followed by 2131231405, so 2131231404 is unnamed here.
     */
    public final static int ll_chose_bg                          = 2131231405;
    public final static int ll_chose_click_selector              = 2131231406;
    public final static int ll_chose_select_bg                   = 2131231407;
    public final static int ll_duration_item_bg                  = 2131231408;
    public final static int ll_duration_item_select_bg           = 2131231409;
    public final static int ll_home_rent_bg                      = 2131231410;
    public final static int ll_meal_select_bg                    = 2131231411;
    public final static int ll_transparent_search_bg             = 2131231412;
    public final static int ll_video_or_img_bg                   = 2131231413;
    public final static int look_more_bg                         = 2131231414;
    public final static int main_layout                          = 2131231415;
    public final static int mall                                 = 2131231416;
    public final static int marker2                              = 2131231417;
    /**
     * Widest step in the class: marker2 is 2131231417 and this constant is 2131231434, 17 higher,
     * leaving sixteen values between them without a constant. A table indexed by value minus the
     * first constant, 2131230727, would need 1118 slots, from 0 up to 1117 for zuxiezilou, and
     * gaps like this one leave some of those slots empty.
     */
    public final static int material_ic_calendar_black_24dp      = 2131231434;
    public final static int material_ic_clear_black_24dp         = 2131231435;
    public final static int material_ic_edit_black_24dp          = 2131231436;

    public final static int material_ic_keyboard_arrow_left_black_24dp =
        2131231437;
    public final static int material_ic_keyboard_arrow_right_black_24dp =
        2131231438;
    public final static int material_ic_menu_arrow_down_black_24dp =
        2131231439;
    public final static int material_ic_menu_arrow_up_black_24dp =
        2131231440;
    public final static int message_in                           = 2131231441;

    public final static int message_out                          = 2131231442;
    public final static int message_send_border                  = 2131231443;
    public final static int message_send_fail                    = 2131231444;
    public final static int mine_in                              = 2131231445;
    public final static int mine_out                             = 2131231446;
    public final static int moments_invite_shape                 = 2131231447;
    public final static int mrb_star_border_icon_black_36dp      = 2131231448;
    public final static int mrb_star_icon_black_36dp             = 2131231449;
    public final static int msg_editor_border                    = 2131231450;
    public final static int mtrl_dialog_background               = 2131231451;
    public final static int mtrl_dropdown_arrow                  = 2131231452;
    public final static int mtrl_ic_arrow_drop_down              = 2131231453;
    public final static int mtrl_ic_arrow_drop_up                = 2131231454;
    public final static int mtrl_ic_cancel                       = 2131231455;
    public final static int mtrl_ic_error                        = 2131231456;
    public final static int mtrl_popupmenu_background            = 2131231457;
    public final static int mtrl_popupmenu_background_dark       = 2131231458;
    public final static int mtrl_tabs_default_indicator          = 2131231459;

    /**
     * mtrl_tabs_default_indicator is 2131231459 and this constant is 2131231464, so four values in
     * between are unnamed.
     */
    public final static int my_cursor                            = 2131231464;
    public final static int my_ratingbar                         = 2131231465;
    public final static int mycerification_bg                    = 2131231466;
    public final static int mycerification_image                 = 2131231467;
    public final static int mycerification_user                  = 2131231468;
    public final static int myrelease1                           = 2131231469;
    public final static int myrelease2                           = 2131231470;
    public final static int myrelease3                           = 2131231471;
    public final static int myrelease4                           = 2131231472;
    public final static int myrelease5                           = 2131231473;
    public final static int navigation_empty_icon                = 2131231474;
    public final static int normal_bg                            = 2131231475;
    public final static int notification_action_background       = 2131231476;
    public final static int notification_bg                      = 2131231477;
    public final static int notification_bg_low                  = 2131231478;
    public final static int notification_bg_low_normal           = 2131231479;
    public final static int notification_bg_low_pressed          = 2131231480;
    public final static int notification_bg_normal               = 2131231481;
    public final static int notification_bg_normal_pressed       = 2131231482;
    public final static int notification_icon_background         = 2131231483;
    public final static int notification_template_icon_bg        = 2131231484;
    public final static int notification_template_icon_low_bg    = 2131231485;
    public final static int notification_tile_bg                 = 2131231486;
    public final static int notify_panel_notification_icon_bg    = 2131231487;
    public final static int numbers                              = 2131231488;

    public final static int officedetails_fenxiang               = 2131231489;
    public final static int officedetails_guanzhu_false          = 2131231490;
    public final static int officedetails_guanzhu_ture           = 2131231491;
    public final static int officedetails_shape                  = 2131231492;
    public final static int officedetails_weiliao                = 2131231493;
    public final static int open                                 = 2131231494;
    public final static int outdent                              = 2131231495;
    public final static int page_selected                        = 2131231496;
    public final static int page_unselected                      = 2131231497;

    public final static int person_allow                         = 2131231498;
    public final static int personal_bg                          = 2131231499;
    public final static int personal_pas                         = 2131231500;
    public final static int personal_phone                       = 2131231501;
    public final static int personal_user                        = 2131231502;
    public final static int personal_weixin                      = 2131231503;
    public final static int phone                                = 2131231504;
    public final static int pic_bg1                              = 2131231505;
    public final static int pic_bg2                              = 2131231506;
    public final static int pic_pay_record                       = 2131231507;
    public final static int pic_rect_bg                          = 2131231508;
    public final static int pic_vexed_bg                         = 2131231509;
    public final static int pic_yishikan                         = 2131231510;
    public final static int picture_album_bg                     = 2131231511;
    public final static int picture_anim_progress                = 2131231512;
    public final static int picture_audio_placeholder            = 2131231513;
    public final static int picture_btn_bottom_selector          = 2131231514;
    public final static int picture_btn_left_bottom_selector     = 2131231515;
    public final static int picture_btn_left_false               = 2131231516;
    public final static int picture_btn_left_true                = 2131231517;
    public final static int picture_btn_music_shape              = 2131231518;
    public final static int picture_btn_right_bottom_selector    = 2131231519;
    public final static int picture_btn_right_false              = 2131231520;
    public final static int picture_btn_right_true               = 2131231521;
    public final static int picture_check_green                  = 2131231522;
    public final static int picture_checkbox_selector            = 2131231523;
    public final static int picture_dialog_custom_bg             = 2131231524;
    public final static int picture_dialog_shadow                = 2131231525;
    public final static int picture_gif_tag                      = 2131231526;
    public final static int picture_ic_camera                    = 2131231527;
    public final static int picture_ic_flash_auto                = 2131231528;
    public final static int picture_ic_flash_off                 = 2131231529;
    public final static int picture_ic_flash_on                  = 2131231530;
    public final static int picture_icon_arrow_down              = 2131231531;
    public final static int picture_icon_arrow_up                = 2131231532;
    public final static int picture_icon_audio                   = 2131231533;
    public final static int picture_icon_audio_bg                = 2131231534;
    public final static int picture_icon_back                    = 2131231535;
    public final static int picture_icon_black_delete            = 2131231536;
    public final static int picture_icon_blue_org_normal         = 2131231537;
    public final static int picture_icon_camera                  = 2131231538;
    public final static int picture_icon_check                   = 2131231539;
    public final static int picture_icon_checked                 = 2131231540;
    public final static int picture_icon_close                   = 2131231541;
    public final static int picture_icon_data_error              = 2131231542;
    public final static int picture_icon_def                     = 2131231543;
    public final static int picture_icon_def_qq                  = 2131231544;
    public final static int picture_icon_delete                  = 2131231545;
    public final static int picture_icon_delete_photo            = 2131231546;
    public final static int picture_icon_grey_org_normal         = 2131231547;
    public final static int picture_icon_more                    = 2131231548;
    public final static int picture_icon_no_data                 = 2131231549;
    public final static int picture_icon_org_normal              = 2131231550;
    public final static int picture_icon_org_selected            = 2131231551;
    public final static int picture_icon_placeholder             = 2131231552;
    public final static int picture_icon_progress                = 2131231553;
    public final static int picture_icon_sel                     = 2131231554;
    public final static int picture_icon_sel_qq                  = 2131231555;
    public final static int picture_icon_shadow_bg               = 2131231556;
    public final static int picture_icon_video                   = 2131231557;
    public final static int picture_icon_video_play              = 2131231558;
    public final static int picture_icon_warning                 = 2131231559;
    public final static int picture_icon_wechat_check            = 2131231560;
    public final static int picture_icon_wechat_down             = 2131231561;
    public final static int picture_icon_wechat_up               = 2131231562;
    public final static int picture_image_placeholder            = 2131231563;
    public final static int picture_item_select_bg               = 2131231564;
    public final static int picture_layer_progress               = 2131231565;
    public final static int picture_new_item_select_bg           = 2131231566;
    public final static int picture_num_oval                     = 2131231567;
    public final static int picture_orange_oval                  = 2131231568;
    public final static int picture_original_blue_checkbox       = 2131231569;
    public final static int picture_original_checkbox            = 2131231570;
    public final static int picture_original_wechat_checkbox     = 2131231571;
    public final static int picture_original_wechat_normal       = 2131231572;
    public final static int picture_original_wechat_selected     = 2131231573;
    public final static int picture_preview_gallery_border_bg    = 2131231574;
    public final static int picture_sb_thumb                     = 2131231575;
    public final static int picture_seek_bar_thumb_normal        = 2131231576;
    public final static int picture_seek_bar_thumb_pressed       = 2131231577;
    public final static int picture_send_button_bg               = 2131231578;
    public final static int picture_send_button_default_bg       = 2131231579;
    public final static int picture_view_normal                  = 2131231580;
    public final static int picture_view_press                   = 2131231581;
    public final static int picture_wechat_num_oval_normal       = 2131231582;
    public final static int picture_wechat_num_oval_selected     = 2131231583;
    public final static int picture_wechat_num_selector          = 2131231584;
    public final static int picture_wechat_select_cb             = 2131231585;
    public final static int pingjiachenggongtuzi                 = 2131231586;
    public final static int play_voice_message                   = 2131231587;
    public final static int plz1                                 = 2131231588;
    public final static int plz2                                 = 2131231589;
    public final static int plz3                                 = 2131231590;
    public final static int point_banner_normal                  = 2131231591;
    public final static int point_banner_select                  = 2131231592;
    public final static int popu_dialog_bg                       = 2131231593;
    public final static int popwindow_rent                       = 2131231594;
    public final static int progress_download                    = 2131231595;
    public final static int progress_horizontal                  = 2131231596;
    public final static int progress_percent_horizontal          = 2131231597;
    public final static int progressbar_material                 = 2131231598;
    public final static int promotion                            = 2131231599;

    /**
     * promotion is 2131231599, and promotion1 follows directly at 2131231600. The bare name and
     * the numbered ones are separate constants with separate values, so promotion is not another
     * name for promotion1.
     */
    public final static int promotion1                           = 2131231600;
    public final static int promotion2                           = 2131231601;
    public final static int promotion3                           = 2131231602;
    public final static int publish_bottom                       = 2131231603;
    public final static int publish_shop                         = 2131231604;

    /**
     * publish_shop is 2131231604 and this constant is 2131231606, which skips 2131231605.
     */
    public final static int publismall_dongtai                   = 2131231606;
    public final static int publismall_guwen                     = 2131231607;
    public final static int publismall_image                     = 2131231608;
    public final static int publismall_license                   = 2131231609;
    public final static int publismall_message                   = 2131231610;
    public final static int publismall_video                     = 2131231611;
    /**
     * Another name out of letter order, placed between publismall_video and qiuzushagnpu, while
     * its value 2131231612 follows 2131231611 as usual. It is a separate constant from ic_gardavia
     * above, which holds 2131231176.
     */
    public final static int gardavia                               = 2131231612;
    public final static int qiuzushagnpu                         = 2131231613;
    public final static int qiuzuxiezilou                        = 2131231614;
    public final static int qq                                   = 2131231615;
    /**
     * qq is 2131231615 and this constant is 2131231620, so four values are skipped.
     */
    public final static int recording_volume                     = 2131231620;
    public final static int rectanger_co50_solid_grayf7f7f7      = 2131231621;
    public final static int rectanger_co50_solid_zie9e1f6        = 2131231622;
    public final static int red_oval                             = 2131231623;
    public final static int redbeijing                           = 2131231624;
    public final static int redo                                 = 2131231625;
    public final static int registered_bnt                       = 2131231626;
    public final static int registered_gay                       = 2131231627;
    public final static int registered_red                       = 2131231628;
    public final static int release                              = 2131231629;
    public final static int release_gay_bnt                      = 2131231630;
    public final static int release_red_bnt                      = 2131231631;
    public final static int rent                                 = 2131231632;
    public final static int rent_img1                            = 2131231633;
    public final static int rent_img2                            = 2131231634;
    public final static int rent_user40                          = 2131231635;
    public final static int rent_user41                          = 2131231636;

    public final static int report_delete                        = 2131231637;
    public final static int report_upload                        = 2131231638;
    public final static int scan_it                              = 2131231639;
    public final static int search                               = 2131231640;
    public final static int selector_et_code_bg                  = 2131231641;

    public final static int selector_face_text                   = 2131231642;
    /**
     * selector_page0 to selector_page4 hold 2131231643 to 2131231647 with no break. Unlike the
     * information_ names, the single-digit suffixes here sort the same way as text and as numbers,
     * so suffix and offset agree: selector_page0 + 4 is selector_page4.
     */
    public final static int selector_page0                       = 2131231643;
    public final static int selector_page1                       = 2131231644;
    public final static int selector_page2                       = 2131231645;
    public final static int selector_page3                       = 2131231646;
    public final static int selector_page4                       = 2131231647;
    public final static int selector_pickerview_btn              = 2131231648;
    public final static int setting                              = 2131231649;
    public final static int shaape_gradient_rent1                = 2131231650;
    public final static int shaape_gradient_rent2                = 2131231651;
    public final static int shaape_gradient_rent3                = 2131231652;
    public final static int shap_top_yellow_bg                   = 2131231653;
    public final static int shape                                = 2131231654;
    public final static int shape_adapter_mycretification        = 2131231655;
    public final static int shape_adapter_mycretification_gay    = 2131231656;
    public final static int shape_album                          = 2131231657;
    public final static int shape_alpha_black_bg                 = 2131231658;
    public final static int shape_app_redbnt                     = 2131231659;
    public final static int shape_btn_orange                     = 2131231660;
    public final static int shape_btn_red                        = 2131231661;
    public final static int shape_btn_white                      = 2131231662;

    public final static int shape_business_technology            = 2131231663;
    public final static int shape_camera                         = 2131231664;
    public final static int shape_cancel                         = 2131231665;
    public final static int shape_details_images                 = 2131231666;
    public final static int shape_dialog_bg                      = 2131231667;
    public final static int shape_dialog_loading                 = 2131231668;
    public final static int shape_drawable                       = 2131231669;
    public final static int shape_feedback_et                    = 2131231670;
    public final static int shape_float1                         = 2131231671;
    public final static int shape_gradient_advantage1            = 2131231672;
    public final static int shape_gradient_advantage2            = 2131231673;

    /**
     * shape_gradient_advantage2 is 2131231673 and this constant is 2131231675, so one value
     * between them is unnamed.
     */
    public final static int shape_in                             = 2131231675;
    public final static int shape_item_index_red                 = 2131231676;
    public final static int shape_item_index_white               = 2131231677;
    public final static int shape_logout_bnt                     = 2131231678;

    /**
     * shape_logout_bnt is 2131231678 and this constant is 2131231680, which skips 2131231679.
     */
    public final static int shape_normal                         = 2131231680;
    public final static int shape_out                            = 2131231681;
    public final static int shape_point_normal                   = 2131231682;
    public final static int shape_point_select                   = 2131231683;
    public final static int shape_popwindow                      = 2131231684;
    public final static int shape_publish                        = 2131231685;
    public final static int shape_rechargerecord_bnt             = 2131231686;
    public final static int shape_registered                     = 2131231687;
    public final static int shape_selected                       = 2131231688;
    public final static int shape_side_bar_bg                    = 2131231689;

    public final static int shape_user_imm_bg                    = 2131231690;
    public final static int shape_wechat                         = 2131231691;
    public final static int shape_white_rounded                  = 2131231692;
    public final static int shop                                 = 2131231693;
    public final static int shop_detail_message_bg               = 2131231694;
    public final static int shop_detail_phone_bg                 = 2131231695;
    public final static int shop_in                              = 2131231696;

    public final static int shop_out                             = 2131231697;
    public final static int shopmall_msg                         = 2131231698;
    public final static int shopmall_video                       = 2131231699;
    public final static int shoprental_in                        = 2131231700;
    public final static int shoprental_out                       = 2131231701;
    public final static int simple_count_badge_bg                = 2131231702;
    public final static int strikethrough                        = 2131231703;
    public final static int stroke_hollow_white_shape            = 2131231704;
    public final static int styles                               = 2131231705;
    public final static int subscript                            = 2131231706;
    public final static int superscript                          = 2131231707;
    public final static int switch_not_selected                  = 2131231708;
    public final static int switch_selected                      = 2131231709;
    public final static int switch_thumb                         = 2131231710;
    public final static int switch_thumb_blue                    = 2131231711;
    public final static int switch_thumb_gray                    = 2131231712;
    public final static int switch_track                         = 2131231713;
    public final static int switch_track_blue                    = 2131231714;
    public final static int switch_track_gray                    = 2131231715;
    public final static int system_normal_selector               = 2131231716;

    /**
     * system_normal_selector at 2131231716 jumps to 2131231720 here, so the three values in
     * between are unnamed.
     */
    public final static int tag_bg                               = 2131231720;
    public final static int tag_bg_true                          = 2131231721;
    public final static int tag_label_bg                         = 2131231722;
    public final static int test_custom_background               = 2131231723;
    public final static int text_border                          = 2131231724;
    public final static int text_color                           = 2131231725;
    public final static int text_color_true                      = 2131231726;
    public final static int textview_round_border                = 2131231727;
    public final static int tip_style_red                        = 2131231728;
    public final static int tip_style_red2                       = 2131231729;
    public final static int title_bar_back                       = 2131231730;
    public final static int toast_round_shape                    = 2131231731;
    public final static int tooltip_frame_dark                   = 2131231732;
    public final static int tooltip_frame_light                  = 2131231733;
    public final static int top_l_tab_select_bg                  = 2131231734;
    public final static int top_l_tab_unselect_bg                = 2131231735;
    public final static int top_m_tab_select_bg                  = 2131231736;
    public final static int top_m_tab_unselect_bg                = 2131231737;
    public final static int top_pop                              = 2131231738;
    public final static int top_r_tab_select_bg                  = 2131231739;
    public final static int top_r_tab_unselect_bg                = 2131231740;
    public final static int top_tab_select_bg2                   = 2131231741;
    public final static int touxiange                            = 2131231742;
    public final static int trans_bg                             = 2131231743;
    public final static int transfer                             = 2131231744;
    public final static int tv_already_auth                      = 2131231745;
    public final static int tv_already_certs_auth_bg             = 2131231746;
    public final static int tv_attention_bg                      = 2131231747;
    public final static int tv_basecolor_round_bg                = 2131231748;
    public final static int tv_border_color_round_bg             = 2131231749;
    public final static int tv_bottom_red_line                   = 2131231750;

    /**
     * tv_bottom_red_line is 2131231750 and this constant is 2131231752, which skips 2131231751.
     */
    public final static int tv_comment_level_bg                  = 2131231752;
    public final static int tv_filter_money_shape                = 2131231753;
    public final static int tv_hot_round3dp_bg                   = 2131231754;
    public final static int tv_label_check                       = 2131231755;
    public final static int tv_label_uncheck                     = 2131231756;
    public final static int tv_not_already_certs_auth            = 2131231757;
    public final static int tv_not_auth                          = 2131231758;
    public final static int tv_promo_open_bg                     = 2131231759;

    /**
     * After tv_promo_open_bg at 2131231759 the values resume at 2131231762. Counting the single
     * skips before tv_comment_level_bg and before tv_video_img_bg, this block of tv_ names has
     * three separate breaks.
     */
    public final static int tv_reason_bg                         = 2131231762;
    public final static int tv_reset_bg                          = 2131231763;
    public final static int tv_save_bg                           = 2131231764;
    public final static int tv_save_cancel_bg                    = 2131231765;
    public final static int tv_scope_round_bg                    = 2131231766;
    public final static int tv_scope_round_red_bg                = 2131231767;
    public final static int tv_submit_bg                         = 2131231768;

    /**
     * tv_submit_bg is 2131231768 and this constant is 2131231770, which skips 2131231769.
     */
    public final static int tv_video_img_bg                      = 2131231770;
    public final static int txt_color                            = 2131231771;
    public final static int ucrop_crop                           = 2131231772;
    public final static int ucrop_gif_bg                         = 2131231773;
    public final static int ucrop_ic_angle                       = 2131231774;
    public final static int ucrop_ic_crop                        = 2131231775;
    public final static int ucrop_ic_crop_unselected             = 2131231776;
    public final static int ucrop_ic_cross                       = 2131231777;
    public final static int ucrop_ic_default_video               = 2131231778;
    public final static int ucrop_ic_done                        = 2131231779;
    public final static int ucrop_ic_next                        = 2131231780;
    public final static int ucrop_ic_reset                       = 2131231781;
    public final static int ucrop_ic_rotate                      = 2131231782;
    public final static int ucrop_ic_rotate_unselected           = 2131231783;
    public final static int ucrop_ic_scale                       = 2131231784;
    public final static int ucrop_ic_scale_unselected            = 2131231785;
    public final static int ucrop_oval_true                      = 2131231786;
    public final static int ucrop_rotate                         = 2131231787;
    public final static int ucrop_scale                          = 2131231788;
    public final static int ucrop_shadow_upside                  = 2131231789;
    public final static int ucrop_vector_ic_crop                 = 2131231790;
    public final static int ucrop_vector_loader                  = 2131231791;
    public final static int ucrop_vector_loader_animated         = 2131231792;
    public final static int ucrop_wrapper_controls_shape         = 2131231793;
    public final static int uncheck                              = 2131231794;
    public final static int underline                            = 2131231795;
    public final static int undo                                 = 2131231796;
    public final static int unread_basecolor_bg                  = 2131231797;
    public final static int up_arrow                             = 2131231798;

    /**
     * up_arrow is 2131231798 and this constant is 2131231805, a step of seven with six unnamed
     * values between them.
     */
    public final static int username_border                      = 2131231805;
    public final static int view_original_image_border           = 2131231806;
    public final static int voice_btn_selector                   = 2131231807;
    public final static int voice_msg_playing_1                  = 2131231808;
    public final static int voice_msg_playing_2                  = 2131231809;
    public final static int voice_msg_playing_3                  = 2131231810;
    public final static int wait_background                      = 2131231811;
    public final static int wechat                               = 2131231812;
    public final static int wechat_wexin                         = 2131231813;
    public final static int weixin                               = 2131231814;
    public final static int wodefabu                             = 2131231815;
    public final static int wodeyuepeitu                         = 2131231816;
    public final static int wodezuji                             = 2131231817;
    public final static int woyaotouzi                           = 2131231818;
    public final static int woyoujishu                           = 2131231819;
    /**
     * woyousahgnpu here is 2131231820 and woyoushagnpu on the next line is 2131231821. Their names
     * differ only by two swapped letters, but they are distinct fields with distinct values, so
     * writing one name where the other was meant still compiles and selects the other value.
     */
    public final static int woyousahgnpu                         = 2131231820;
    public final static int woyoushagnpu                         = 2131231821;
    public final static int wuliulantuzi                         = 2131231822;
    public final static int wuyezhizhao                          = 2131231823;

    /**
     * wuyezhizhao at 2131231823 jumps to 2131231837 here. That step of 14 is the second-widest in
     * the class, and the thirteen values between the two are unnamed.
     */
    public final static int yaoqinghaoyou                        = 2131231837;
    public final static int zanwudongtaituzi                     = 2131231838;
    public final static int zhaoshang                            = 2131231839;
    public final static int zhaoshangguwen                       = 2131231840;
    public final static int zhifubao                             = 2131231841;
    public final static int zhifushibaituzi                      = 2131231842;
    public final static int zhuxiaozhangh                        = 2131231843;
    /**
     * Largest value in the table, 2131231844. Adding any two constants here overflows int. Even
     * the two smallest, 2131230727 + 2131230728 = 4262461455, exceed 2147483647 and wrap to
     * -32505841, so a sum or midpoint of these IDs needs long arithmetic.
     */
    public final static int zuxiezilou                           = 2131231844;

    /**
     * Private and empty, so no code outside this class can create an instance. With the class also
     * final, the static fields are the only way to use it, and the constructor holds no logic that
     * could fail.
     */
    private DrawableIds()
    {
    }
}
