/*
 * Defines named int constants that stand for identifiers, so other code can write ViewIds.title or
 * ViewIds.btnOk instead of a raw number. Nothing here runs: there are no methods and no mutable
 * state, and the private constructor keeps other code from creating an instance, so every use is a
 * static field read. Each field is public static final with a literal value, which makes it a
 * compile-time constant that javac copies into every class that reads it; a value changed here
 * reaches those classes only when they are recompiled. Fields are listed roughly by name rather
 * than by value, and the values have gaps.
 */
package app.ids;

/**
 * 模块: 静态控件类-ID
 */
public final class ViewIds {
    /**
     * The four accountpassword_ fields come first even though their values, 2131296323 to
     * 2131296326, are higher than BOTTOM's 2131296257 just below them. A field's position in this
     * list therefore says nothing about the size of its value.
     */
    public final static int accountpassword_Landing = 2131296323;
    public final static int accountpassword_forget = 2131296324;
    public final static int accountpassword_password = 2131296325;
    public final static int accountpassword_phone = 2131296326;
    /**
     * BOTTOM and the lowercase bottom further down are separate fields because Java identifiers
     * are case-sensitive: ViewIds.BOTTOM is 2131296257 and ViewIds.bottom is 2131296528. Typing
     * the wrong case still compiles and quietly hands a different number to the caller. The same
     * split exists for CENTER/center, LEFT/left, RIGHT/right, TOP/top, NONE/none and Scale/scale.
     */
    public final static int BOTTOM = 2131296257;
    public final static int BOTTOM_END = 2131296258;
    public final static int BOTTOM_START = 2131296259;
    /**
     * These four take the consecutive values 2131296260 to 2131296263, directly after
     * BOTTOM_START's 2131296259. Like every field here they are plain ints, and the word before
     * the first underscore does not tie them to any type declared in this class.
     */
    public final static int BaseQuickAdapter_databinding_support = 2131296260;
    public final static int BaseQuickAdapter_dragging_support = 2131296261;
    public final static int BaseQuickAdapter_swiping_support = 2131296262;
    public final static int BaseQuickAdapter_viewholder_support = 2131296263;
    /**
     * CENTER (2131296264) is unrelated to center (2131296633), center_horizontal (2131296634) and
     * center_vertical (2131296635). The lowercase three are consecutive with each other, but
     * CENTER is not one step from any of them.
     */
    public final static int CENTER = 2131296264;
    /**
     * The values jump from CENTER's 2131296264 to FixedBehind's 2131296268, so 2131296265 to
     * 2131296267 belong to no field in this class. Gaps like this recur all through the list. For
     * that reason an identifier cannot be found by adding an offset to another one; refer to the
     * field by name.
     */
    public final static int FixedBehind = 2131296268;
    public final static int FixedFront = 2131296269;
    /**
     * LEFT is 2131296270 and MULTI is 2131296272, so 2131296271 is skipped. Lowercase left sits
     * far away at 2131297248, with leftBottom, leftToRight and leftTop following it at 2131297249
     * to 2131297251.
     */
    public final static int LEFT = 2131296270;
    public final static int MULTI = 2131296272;
    public final static int MatchLayout = 2131296273;
    /**
     * NONE (2131296274) and none (2131297634) differ only in case and hold different values. NONE
     * comes before NO_DEBUG (2131296275) because, after the shared N and O, the letter N has a
     * lower character code than the underscore.
     */
    public final static int NONE = 2131296274;
    public final static int NO_DEBUG = 2131296275;
    /**
     * RIGHT (2131296276) has no link to lowercase right (2131297858). 2131296277 is skipped before
     * SHOW_ALL.
     */
    public final static int RIGHT = 2131296276;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three consecutive values, 2131296278 to
     * 2131296280. Because they are compile-time constants they can be used directly as case labels
     * in a switch, and a switch only compiles if all of its labels have different values.
     */
    public final static int SHOW_ALL = 2131296278;
    public final static int SHOW_PATH = 2131296279;
    public final static int SHOW_PROGRESS = 2131296280;
    /**
     * SINGLE and SINGLE_IRREVOCABLY hold 2131296281 and 2131296282, and 2131296283 is skipped
     * before Scale.
     */
    public final static int SINGLE = 2131296281;
    public final static int SINGLE_IRREVOCABLY = 2131296282;
    /**
     * Scale with a capital S is 2131296284, while lowercase scale is 2131297955 and
     * scale_scroll_wheel is 2131297956. The two spellings cannot be swapped for each other.
     */
    public final static int Scale = 2131296284;
    /**
     * TOP, TOP_END and TOP_START (2131296285 to 2131296287) are named like the BOTTOM trio.
     * Lowercase top is 2131298147, and its relatives topBar, topPanel and topToBottom follow at
     * 2131298148 to 2131298150.
     */
    public final static int TOP = 2131296285;
    public final static int TOP_END = 2131296286;
    public final static int TOP_START = 2131296287;
    /**
     * In this class, the values from 2131296257 to 2131296288 go only to names that start with a
     * capital letter, ending with Translate. Every name that starts with a lowercase letter holds
     * 2131296289 (accelerate) or more.
     */
    public final static int Translate = 2131296288;
    public final static int accelerate = 2131296289;
    /**
     * accessibility_action_clickable_span is 2131296290, one below accessibility_custom_action_0,
     * so this name shares a prefix and a run of numbers with the custom actions but is not one of
     * them.
     */
    public final static int accessibility_action_clickable_span = 2131296290;
    /**
     * The custom actions are numbered in text order, not numeric order: _0 is 2131296291, _1 is
     * 2131296292, then _10 is 2131296293 and so on through _19 at 2131296302. As a worked case, _0
     * plus 2 gives 2131296293, which is _10, not _2. To get action N, name the field for N rather
     * than adding N to _0.
     */
    public final static int accessibility_custom_action_0 = 2131296291;
    public final static int accessibility_custom_action_1 = 2131296292;
    public final static int accessibility_custom_action_10 = 2131296293;
    public final static int accessibility_custom_action_11 = 2131296294;
    public final static int accessibility_custom_action_12 = 2131296295;
    public final static int accessibility_custom_action_13 = 2131296296;
    public final static int accessibility_custom_action_14 = 2131296297;
    public final static int accessibility_custom_action_15 = 2131296298;
    public final static int accessibility_custom_action_16 = 2131296299;
    public final static int accessibility_custom_action_17 = 2131296300;
    public final static int accessibility_custom_action_18 = 2131296301;
    public final static int accessibility_custom_action_19 = 2131296302;
    /**
     * accessibility_custom_action_2 follows _19 and holds 2131296303. _20 through _29 then run
     * from 2131296304 to 2131296313.
     */
    public final static int accessibility_custom_action_2 = 2131296303;
    public final static int accessibility_custom_action_20 = 2131296304;
    public final static int accessibility_custom_action_21 = 2131296305;
    public final static int accessibility_custom_action_22 = 2131296306;
    public final static int accessibility_custom_action_23 = 2131296307;
    public final static int accessibility_custom_action_24 = 2131296308;
    public final static int accessibility_custom_action_25 = 2131296309;
    public final static int accessibility_custom_action_26 = 2131296310;
    public final static int accessibility_custom_action_27 = 2131296311;
    public final static int accessibility_custom_action_28 = 2131296312;
    public final static int accessibility_custom_action_29 = 2131296313;
    /**
     * _3 is 2131296314, placed between _29 and _30; _30 and _31 take 2131296315 and 2131296316,
     * and _4 to _9 end the block at 2131296317 to 2131296322. All 32 names from _0 to _31 are
     * present and their values are contiguous, but only in this text order.
     */
    public final static int accessibility_custom_action_3 = 2131296314;
    public final static int accessibility_custom_action_30 = 2131296315;
    public final static int accessibility_custom_action_31 = 2131296316;
    public final static int accessibility_custom_action_4 = 2131296317;
    public final static int accessibility_custom_action_5 = 2131296318;
    public final static int accessibility_custom_action_6 = 2131296319;
    public final static int accessibility_custom_action_7 = 2131296320;
    public final static int accessibility_custom_action_8 = 2131296321;
    public final static int accessibility_custom_action_9 = 2131296322;
    /**
     * acivP1 to acivP3 hold 2131296331 to 2131296333. Of the values between
     * accessibility_custom_action_9's 2131296322 and these, only 2131296323 to 2131296326 are
     * used, by the accountpassword_ fields at the top.
     */
    public final static int acivP1 = 2131296331;
    public final static int acivP2 = 2131296332;
    public final static int acivP3 = 2131296333;
    /**
     * acreage (2131296343) and tv_acreage (2131298325) are separate identifiers with no numeric
     * link between them.
     */
    public final static int acreage = 2131296343;
    /**
     * action0 (2131296345) comes before action_bar (2131296346) because the digit 0 has a lower
     * character code than the underscore.
     */
    public final static int action0 = 2131296345;
    public final static int action_bar = 2131296346;
    public final static int action_bar_activity_content = 2131296347;
    public final static int action_bar_container = 2131296348;
    public final static int action_bar_root = 2131296349;
    public final static int action_bar_spinner = 2131296350;
    public final static int action_bar_subtitle = 2131296351;
    public final static int action_bar_title = 2131296352;
    public final static int action_container = 2131296353;
    public final static int action_context_bar = 2131296354;
    public final static int action_divider = 2131296355;
    public final static int action_image = 2131296356;
    public final static int action_menu_divider = 2131296357;
    public final static int action_menu_presenter = 2131296358;
    public final static int action_mode_bar = 2131296359;
    public final static int action_mode_bar_stub = 2131296360;
    public final static int action_mode_close_button = 2131296361;
    public final static int action_text = 2131296362;
    /**
     * actionbar (2131296363) and action_bar (2131296346) differ only by an underscore but hold
     * different values; actionbarLayoutId follows at 2131296364.
     */
    public final static int actionbar = 2131296363;
    public final static int actionbarLayoutId = 2131296364;
    public final static int actions = 2131296365;
    public final static int activity_chooser_view_content = 2131296366;
    /**
     * The four actv fields are far from contiguous: 2131296368, 2131296377, 2131296395 and
     * 2131296398. actvBanner is also distinct from ivBanner, iv_banner and banner_image.
     */
    public final static int actvBanner = 2131296368;
    public final static int actvIndex = 2131296377;
    public final static int actvTitle = 2131296395;
    public final static int actvViewTimes = 2131296398;
    /**
     * The five adapter_business_funds_ fields take 2131296409 to 2131296413, and the five
     * adapter_business_technology_ fields continue at 2131296414 to 2131296418. Both sets have
     * _price and _skill, but funds_price is 2131296410 while technology_price is 2131296416.
     */
    public final static int adapter_business_funds_area = 2131296409;
    public final static int adapter_business_funds_price = 2131296410;
    public final static int adapter_business_funds_skill = 2131296411;
    public final static int adapter_business_funds_time = 2131296412;
    public final static int adapter_business_funds_title = 2131296413;
    public final static int adapter_business_technology_img = 2131296414;
    public final static int adapter_business_technology_nickname = 2131296415;
    public final static int adapter_business_technology_price = 2131296416;
    public final static int adapter_business_technology_skill = 2131296417;
    public final static int adapter_business_technology_userheading = 2131296418;
    /**
     * adapter_creti_ has _allow, _in_message and _message (2131296421 to 2131296423).
     * adapter_user_ has the same three plus _image, at 2131296464 to 2131296467. Code that serves
     * both sets must read each set's own fields, since the shared suffixes share no values.
     */
    public final static int adapter_creti_allow = 2131296421;
    public final static int adapter_creti_in_message = 2131296422;
    public final static int adapter_creti_message = 2131296423;
    public final static int adapter_matching_image = 2131296432;
    public final static int adapter_myrelease_arrow = 2131296433;
    public final static int adapter_myrelease_image = 2131296434;
    public final static int adapter_myrelease_message = 2131296435;
    public final static int adapter_myrelease_quantity = 2131296436;
    public final static int adapter_myrelease_title = 2131296437;
    /**
     * The adapter_settingadapter_ trio holds 2131296458 to 2131296460; setting_rv (2131297989) and
     * setting_out (2131297988) sit much further on.
     */
    public final static int adapter_settingadapter_annotation = 2131296458;
    public final static int adapter_settingadapter_image = 2131296459;
    public final static int adapter_settingadapter_title = 2131296460;
    public final static int adapter_user_allow = 2131296464;
    public final static int adapter_user_image = 2131296465;
    public final static int adapter_user_in_message = 2131296466;
    public final static int adapter_user_message = 2131296467;
    /**
     * add_group_member (2131296470) and remove_group_member (2131297825) are opposites by name
     * only; their values are more than a thousand apart, and group_del_members is a third value,
     * 2131296969.
     */
    public final static int add = 2131296468;
    public final static int add_friend_titlebar = 2131296469;
    public final static int add_group_member = 2131296470;
    public final static int add_wording = 2131296471;
    /**
     * agreementCheckBox (2131296474), iv_agreeCheck (2131297128) and register_check (2131297820)
     * are three separate fields, as are tv_agreement, tv_user_agreement and tv_private_agreement.
     */
    public final static int agreementCheckBox = 2131296474;
    public final static int alertTitle = 2131296475;
    public final static int aligned = 2131296476;
    /**
     * all_checkBox (2131296478), check (2131296652), checkbox (2131296653), checked (2131296654)
     * and ck_check (2131296675) are all distinct; checked and unchecked (2131298719) are not
     * adjacent either.
     */
    public final static int all_checkBox = 2131296478;
    public final static int always = 2131296480;
    public final static int animateToEnd = 2131296482;
    public final static int animateToStart = 2131296483;
    public final static int appbar = 2131296486;
    public final static int area = 2131296490;
    /**
     * area (2131296490) is followed by area_left_rv and area_right_rv at 2131296492 and
     * 2131296493, skipping 2131296491. tv_area is a separate value, 2131298347.
     */
    public final static int area_left_rv = 2131296492;
    public final static int area_right_rv = 2131296493;
    public final static int asConfigured = 2131296496;
    public final static int async = 2131296497;
    /**
     * attention_Rv (2131296498) and mAttentionListRv (2131297462) are distinct identifiers.
     */
    public final static int attention_Rv = 2131296498;
    /**
     * The four audio_ fields are consecutive, 2131296499 to 2131296502; pb_audio is unrelated at
     * 2131297682.
     */
    public final static int audio_content_ll = 2131296499;
    public final static int audio_play_iv = 2131296500;
    public final static int audio_time_tv = 2131296501;
    public final static int audio_unread = 2131296502;
    public final static int auto = 2131296503;
    public final static int autoComplete = 2131296504;
    public final static int autoCompleteToEnd = 2131296505;
    public final static int autoCompleteToStart = 2131296506;
    public final static int avatar = 2131296507;
    /**
     * back (2131296508) and back_tiny (2131296509) differ from left_back, rl_back,
     * photo_view_back, video_view_back and pictureLeftBack, each of which holds its own value.
     */
    public final static int back = 2131296508;
    public final static int back_tiny = 2131296509;
    public final static int background = 2131296510;
    /**
     * The seven banner_ fields are consecutive, 2131296511 to 2131296517, in name order.
     */
    public final static int banner_body = 2131296511;
    public final static int banner_content_root = 2131296512;
    public final static int banner_image = 2131296513;
    public final static int banner_image_only = 2131296514;
    public final static int banner_root = 2131296515;
    public final static int banner_text_container = 2131296516;
    public final static int banner_title = 2131296517;
    public final static int baseline = 2131296519;
    public final static int battery_level = 2131296520;
    public final static int battery_time_layout = 2131296521;
    public final static int beginning = 2131296523;
    public final static int behind = 2131296524;
    public final static int bgaqrcode_camera_preview = 2131296525;
    public final static int blackList = 2131296526;
    public final static int blocking = 2131296527;
    /**
     * bottom (2131296528), bottomLine (2131296529) and bottom_line (2131296537) are three separate
     * values. The camelCase and snake_case spellings of the same words do not match each other.
     */
    public final static int bottom = 2131296528;
    public final static int bottomLine = 2131296529;
    public final static int bottomToTop = 2131296530;
    /**
     * After bottomToTop (2131296530) the values 2131296531 to 2131296533 are skipped; the
     * bottom_app_ trio takes 2131296534 to 2131296536, and 2131296538 is skipped between
     * bottom_line and bottom_progress.
     */
    public final static int bottom_app_collection = 2131296534;
    public final static int bottom_app_message = 2131296535;
    public final static int bottom_app_phone = 2131296536;
    public final static int bottom_line = 2131296537;
    public final static int bottom_progress = 2131296539;
    public final static int bottom_seek_progress = 2131296540;
    public final static int bounce = 2131296542;
    public final static int brightness_progressbar = 2131296559;
    /**
     * The twelve camelCase btn fields, btnBindPhone to btnUpdateSubmit, take the unbroken run
     * 2131296565 to 2131296576.
     */
    public final static int btnBindPhone = 2131296565;
    public final static int btnCancel = 2131296566;
    public final static int btnChat = 2131296567;
    public final static int btnCheck = 2131296568;
    public final static int btnCountDown = 2131296569;
    public final static int btnDel = 2131296570;
    public final static int btnDoFinish = 2131296571;
    public final static int btnOk = 2131296572;
    public final static int btnSubmit = 2131296573;
    public final static int btnSwitch = 2131296574;
    public final static int btnUpdatePwd = 2131296575;
    public final static int btnUpdateSubmit = 2131296576;
    /**
     * btn_RegistIn (2131296577) leads the btn_ group because a capital R has a lower character
     * code than any lowercase letter.
     */
    public final static int btn_RegistIn = 2131296577;
    /**
     * A cancel control can be named by at least six different fields: btnCancel (2131296566),
     * btn_cancel (2131296578), cancel (2131296624), cancel_button (2131296627), tvCancel
     * (2131298182) and tv_cancel (2131298383). Pick the exact one the caller expects, since each
     * is a different number.
     */
    public final static int btn_cancel = 2131296578;
    public final static int btn_commit = 2131296579;
    public final static int btn_complete = 2131296580;
    public final static int btn_count_down = 2131296581;
    public final static int btn_left = 2131296582;
    public final static int btn_line = 2131296583;
    /**
     * btn_neg (2131296584) and btn_pos (2131296585) are adjacent, and both differ from btnOk
     * (2131296572) and btnCancel.
     */
    public final static int btn_neg = 2131296584;
    public final static int btn_pos = 2131296585;
    public final static int btn_right = 2131296586;
    public final static int business_Rv = 2131296588;
    public final static int buttonPanel = 2131296619;
    /**
     * bt_immediaterecharge is placed after buttonPanel (2131296619), but its value, 2131296564, is
     * one below btnBindPhone. Its place in the list matches neither name order nor value order, so
     * a search should go by name.
     */
    public final static int bt_immediaterecharge = 2131296564;
    public final static int cameraView = 2131296623;
    public final static int cancel = 2131296624;
    public final static int cancel_action = 2131296625;
    public final static int cancel_button = 2131296627;
    public final static int capture_layout = 2131296629;
    public final static int card_view_01 = 2131296630;
    /**
     * cb_contact (2131296631) and contact_check_box (2131296701) are different identifiers, and
     * cb_original (2131296632) differs from view_original_btn (2131298755).
     */
    public final static int cb_contact = 2131296631;
    public final static int cb_original = 2131296632;
    public final static int center = 2131296633;
    public final static int center_horizontal = 2131296634;
    public final static int center_vertical = 2131296635;
    public final static int chain = 2131296636;
    public final static int chart_face_gv = 2131296638;
    /**
     * The chat_ fields run from 2131296639 to 2131296651 with one skip, 2131296642, between
     * chat_input_layout and chat_message_input.
     */
    public final static int chat_at_text_view = 2131296639;
    public final static int chat_group_apply_layout = 2131296640;
    public final static int chat_input_layout = 2131296641;
    public final static int chat_message_input = 2131296643;
    public final static int chat_message_layout = 2131296644;
    public final static int chat_notice_layout = 2131296645;
    public final static int chat_time_tv = 2131296646;
    public final static int chat_tips_tv = 2131296647;
    public final static int chat_title_bar = 2131296648;
    public final static int chat_to_top = 2131296649;
    public final static int chat_to_top_switch = 2131296650;
    public final static int chat_voice_input = 2131296651;
    public final static int check = 2131296652;
    public final static int checkbox = 2131296653;
    public final static int checked = 2131296654;
    /**
     * chip (2131296655) is followed by chip1 to chip3 (2131296656 to 2131296658) and then
     * chip_group (2131296659). Digits have lower character codes than the underscore, so the
     * numbered names come first.
     */
    public final static int chip = 2131296655;
    public final static int chip1 = 2131296656;
    public final static int chip2 = 2131296657;
    public final static int chip3 = 2131296658;
    public final static int chip_group = 2131296659;
    public final static int choosed_recyclerView = 2131296661;
    public final static int chronometer = 2131296662;
    public final static int circular_bubble = 2131296663;
    public final static int city = 2131296664;
    public final static int city_info = 2131296665;
    /**
     * The civ_ fields hold 2131296667, 2131296670, 2131296671 and 2131296672. The spelling
     * civ_skill_avater must be typed exactly as written.
     */
    public final static int civ_avatar = 2131296667;
    public final static int civ_header = 2131296670;
    public final static int civ_merchant_avatar = 2131296671;
    public final static int civ_skill_avater = 2131296672;
    public final static int ck_check = 2131296675;
    public final static int clamp = 2131296684;
    public final static int clarity = 2131296685;
    public final static int clear_text = 2131296686;
    public final static int clip_horizontal = 2131296687;
    public final static int clip_vertical = 2131296688;
    public final static int collapseActionView = 2131296689;
    /**
     * column (2131296692) and column_reverse (2131296693) are adjacent. The row trio places
     * row_index_key (2131297932) between row (2131297931) and row_reverse (2131297933), so
     * row_reverse is not row plus one.
     */
    public final static int column = 2131296692;
    public final static int column_reverse = 2131296693;
    public final static int confirm_button = 2131296699;
    /**
     * contact_list_view (2131296703) and contact_listview (2131296704) differ only by an
     * underscore and are separate values.
     */
    public final static int contact_check_box = 2131296701;
    public final static int contact_indexBar = 2131296702;
    public final static int contact_list_view = 2131296703;
    public final static int contact_listview = 2131296704;
    public final static int contact_loading_bar = 2131296705;
    public final static int contact_member_list = 2131296706;
    public final static int contact_titlebar = 2131296707;
    public final static int contact_tvSideBarHint = 2131296708;
    /**
     * In this block the camelCase names come before the underscored ones: container 2131296709,
     * content 2131296710, contentPanel 2131296711, contentText 2131296712, then content_container
     * 2131296713. This is because capital letters have lower character codes than the underscore.
     */
    public final static int container = 2131296709;
    public final static int content = 2131296710;
    public final static int contentPanel = 2131296711;
    public final static int contentText = 2131296712;
    public final static int content_container = 2131296713;
    public final static int content_image_iv = 2131296714;
    public final static int content_list_rg = 2131296716;
    public final static int controls_shadow = 2131296718;
    public final static int controls_wrapper = 2131296719;
    /**
     * The conversation_ fields use 2131296720 to 2131296728 but skip 2131296723, between
     * conversation_last_msg and conversation_list.
     */
    public final static int conversation_at_msg = 2131296720;
    public final static int conversation_icon = 2131296721;
    public final static int conversation_last_msg = 2131296722;
    public final static int conversation_list = 2131296724;
    public final static int conversation_pop_list = 2131296725;
    public final static int conversation_time = 2131296726;
    public final static int conversation_title = 2131296727;
    public final static int conversation_unread = 2131296728;
    /**
     * coop_recyclerView (2131296731) is listed before coopRefreshLayout (2131296729) even though
     * its value is higher, so value order and list order disagree here.
     */
    public final static int coop_recyclerView = 2131296731;
    public final static int coopRefreshLayout = 2131296729;
    public final static int cooperation_Rv = 2131296732;
    public final static int coordinator = 2131296737;
    public final static int cos = 2131296738;
    public final static int current = 2131296739;
    public final static int custom = 2131296740;
    public final static int customPanel = 2131296741;
    public final static int customTablayout = 2131296742;
    public final static int custom_loading_layout = 2131296743;
    public final static int cut = 2131296745;
    public final static int date_picker_actions = 2131296746;
    public final static int day = 2131296747;
    public final static int dcvCode = 2131296748;
    public final static int decelerate = 2131296749;
    public final static int decelerateAndComplete = 2131296750;
    public final static int decor_content_parent = 2131296751;
    public final static int default_activity_button = 2131296752;
    public final static int deltaRelative = 2131296753;
    /**
     * The five design_ fields are consecutive, 2131296756 to 2131296760.
     */
    public final static int design_bottom_sheet = 2131296756;
    public final static int design_menu_item_action_area = 2131296757;
    public final static int design_menu_item_action_area_stub = 2131296758;
    public final static int design_menu_item_text = 2131296759;
    public final static int design_navigation_view = 2131296760;
    public final static int details_label = 2131296761;
    /**
     * The eight dialog_ fields form the unbroken run 2131296762 to 2131296769.
     */
    public final static int dialog_button = 2131296762;
    public final static int dialog_cancel_btn = 2131296763;
    public final static int dialog_content = 2131296764;
    public final static int dialog_editor = 2131296765;
    public final static int dialog_layout = 2131296766;
    public final static int dialog_sure_btn = 2131296767;
    public final static int dialog_title = 2131296768;
    public final static int dialog_view = 2131296769;
    public final static int disableHome = 2131296772;
    public final static int divider = 2131296776;
    /**
     * The drag fields hold 2131296778 to 2131296784 but skip 2131296781, so dragRight is
     * 2131296782, not dragLeft plus one.
     */
    public final static int dragDown = 2131296778;
    public final static int dragEnd = 2131296779;
    public final static int dragLeft = 2131296780;
    public final static int dragRight = 2131296782;
    public final static int dragStart = 2131296783;
    public final static int dragUp = 2131296784;
    public final static int drop = 2131296785;
    public final static int dropdown_menu = 2131296786;
    public final static int duration_image_tip = 2131296787;
    public final static int duration_progressbar = 2131296788;
    public final static int easeIn = 2131296791;
    public final static int easeInOut = 2131296792;
    public final static int easeOut = 2131296793;
    public final static int edit_content_et = 2131296794;
    public final static int edit_query = 2131296795;
    public final static int edit_title_bar = 2131296796;
    public final static int edt_count = 2131296797;
    public final static int edt_input = 2131296798;
    /**
     * end (2131296801) and end_padder (2131296802) have no numeric tie to start (2131298054).
     */
    public final static int end = 2131296801;
    public final static int end_padder = 2131296802;
    public final static int enterAlways = 2131296803;
    public final static int enterAlwaysCollapsed = 2131296804;
    /**
     * The five enterprisecertification_ fields are consecutive, 2131296805 to 2131296809; the
     * personalcertification_ group uses its own run much later.
     */
    public final static int enterprisecertification_company = 2131296805;
    public final static int enterprisecertification_legal = 2131296806;
    public final static int enterprisecertification_regid = 2131296807;
    public final static int enterprisecertification_root_view = 2131296808;
    public final static int enterprisecertification_voucher = 2131296809;
    public final static int error_refresh = 2131296810;
    /**
     * etCode, etPassword and etPhone (2131296822, 2131296843, 2131296844) are separate from
     * et_code, et_password and et_phone (2131296858, 2131296867, 2131296868). Mixing the two
     * spellings compiles but gives a different number.
     */
    public final static int etCode = 2131296822;
    public final static int etPassword = 2131296843;
    public final static int etPhone = 2131296844;
    public final static int et_city = 2131296857;
    public final static int et_code = 2131296858;
    public final static int et_dynamic_content = 2131296862;
    public final static int et_feed_content = 2131296863;
    public final static int et_nickname = 2131296866;
    public final static int et_password = 2131296867;
    public final static int et_phone = 2131296868;
    public final static int et_remark = 2131296869;
    public final static int et_report_content = 2131296872;
    public final static int et_search = 2131296877;
    public final static int et_street = 2131296880;
    public final static int exitUntilCollapsed = 2131296884;
    public final static int expand = 2131296885;
    public final static int expand_activities_button = 2131296887;
    public final static int expanded_menu = 2131296888;
    /**
     * The face_ fields run from 2131296890 to 2131296896. face_viewPager (2131296895) comes before
     * face_view_group (2131296896) because the capital P has a lower character code than the
     * underscore.
     */
    public final static int face_btn = 2131296890;
    public final static int face_first_set = 2131296891;
    public final static int face_group_tab_icon = 2131296892;
    public final static int face_image = 2131296893;
    public final static int face_indicator = 2131296894;
    public final static int face_viewPager = 2131296895;
    public final static int face_view_group = 2131296896;
    public final static int fade = 2131296897;
    public final static int file_icon_iv = 2131296900;
    public final static int file_name_tv = 2131296901;
    public final static int file_size_tv = 2131296902;
    public final static int file_status_tv = 2131296903;
    /**
     * fill (2131296904) is followed by fillCenter, fillEnd and fillStart, then fill_horizontal and
     * fill_vertical, and last filled (2131296910). The underscore has a lower character code than
     * the letter e, which is why filled comes after fill_vertical.
     */
    public final static int fill = 2131296904;
    public final static int fillCenter = 2131296905;
    public final static int fillEnd = 2131296906;
    public final static int fillStart = 2131296907;
    public final static int fill_horizontal = 2131296908;
    public final static int fill_vertical = 2131296909;
    public final static int filled = 2131296910;
    public final static int filter_Rv = 2131296911;
    public final static int first_image = 2131296912;
    public final static int fitCenter = 2131296913;
    public final static int fitEnd = 2131296914;
    public final static int fitStart = 2131296915;
    public final static int fiv = 2131296917;
    public final static int fixed = 2131296918;
    /**
     * fl (2131296919) and the fl_ fields (2131296921 to 2131296928, with gaps) are distinct;
     * fl_cover_container (2131296923) also differs from rl_cover_container (2131297894).
     */
    public final static int fl = 2131296919;
    public final static int fl_content = 2131296921;
    public final static int fl_cover_container = 2131296923;
    public final static int fl_msg_cover = 2131296926;
    public final static int fl_no_video = 2131296927;
    public final static int fl_shade = 2131296928;
    public final static int flex_end = 2131296932;
    public final static int flex_start = 2131296933;
    public final static int flip = 2131296934;
    public final static int floating = 2131296935;
    public final static int folder_list = 2131296936;
    public final static int footViewPager = 2131296937;
    public final static int footprint_recyclerView = 2131296938;
    public final static int forever = 2131296939;
    public final static int fouce_view = 2131296940;
    public final static int friend_profile = 2131296944;
    public final static int friend_titlebar = 2131296945;
    public final static int front = 2131296946;
    public final static int fullWebView = 2131296947;
    public final static int fullscreen = 2131296948;
    public final static int fx_frok = 2131296949;
    public final static int ghost_view = 2131296950;
    public final static int ghost_view_holder = 2131296951;
    public final static int glide_custom_view_target_tag = 2131296952;
    /**
     * gone (2131296953), invisible (2131297088) and visible (2131298759) are simply three fields
     * of this class, with no numeric order among them.
     */
    public final static int gone = 2131296953;
    public final static int gotit = 2131296954;
    /**
     * The 35 group_ fields from group_account to group_type_join form the unbroken run 2131296957
     * to 2131296991.
     */
    public final static int group_account = 2131296957;
    public final static int group_all_members = 2131296958;
    public final static int group_apply_accept = 2131296959;
    public final static int group_apply_manager_layout = 2131296960;
    public final static int group_apply_member_icon = 2131296961;
    public final static int group_apply_member_name = 2131296962;
    public final static int group_apply_members = 2131296963;
    public final static int group_apply_reason = 2131296964;
    public final static int group_apply_refuse = 2131296965;
    public final static int group_apply_title_bar = 2131296966;
    public final static int group_create_member_list = 2131296967;
    public final static int group_create_title_bar = 2131296968;
    public final static int group_del_members = 2131296969;
    public final static int group_dissolve_button = 2131296970;
    public final static int group_divider = 2131296971;
    public final static int group_icon = 2131296972;
    public final static int group_info_layout = 2131296973;
    public final static int group_info_title_bar = 2131296974;
    public final static int group_invite_member_list = 2131296975;
    public final static int group_invite_title_bar = 2131296976;
    public final static int group_inviting = 2131296977;
    public final static int group_manager_base = 2131296978;
    public final static int group_member_bar = 2131296979;
    public final static int group_member_del_check = 2131296980;
    public final static int group_member_del_layout = 2131296981;
    public final static int group_member_grid_layout = 2131296982;
    public final static int group_member_icon = 2131296983;
    public final static int group_member_invite_layout = 2131296984;
    public final static int group_member_name = 2131296985;
    public final static int group_member_title_bar = 2131296986;
    public final static int group_members = 2131296987;
    public final static int group_name = 2131296988;
    public final static int group_notice = 2131296989;
    public final static int group_sponsor = 2131296990;
    public final static int group_type_bar = 2131296991;
    public final static int group_type_join = 2131296992;
    /**
     * hMagicIndicator (2131296996), mMagicIndicator (2131297496) and magicIndicator (2131297539)
     * are three separate identifiers.
     */
    public final static int hMagicIndicator = 2131296996;
    public final static int hd_rules = 2131296997;
    public final static int head_img = 2131296998;
    public final static int headerView = 2131296999;
    public final static int heder = 2131297000;
    public final static int hierarchy = 2131297002;
    public final static int home = 2131297006;
    public final static int homeAsUp = 2131297007;
    public final static int honorRequest = 2131297009;
    public final static int hour = 2131297013;
    public final static int ib_delete = 2131297015;
    public final static int icon = 2131297016;
    public final static int icon_group = 2131297017;
    /**
     * id is an ordinary field like the rest, holding 2131297018. user_id is unrelated at
     * 2131298725.
     */
    public final static int id = 2131297018;
    public final static int id_circle_menu_item_center = 2131297019;
    public final static int id_circle_menu_item_image = 2131297020;
    public final static int id_circle_menu_item_text = 2131297021;
    public final static int id_recycler = 2131297022;
    public final static int ifRoom = 2131297023;
    public final static int ignore = 2131297024;
    public final static int ignoreRequest = 2131297025;
    /**
     * The imageView names are ordered by text, so imageView10, imageView12, imageView13 and
     * imageView15 (2131297028 to 2131297031) come before imageView2 (2131297032). The digit in a
     * name does not predict its value.
     */
    public final static int image = 2131297026;
    public final static int imageView = 2131297027;
    public final static int imageView10 = 2131297028;
    public final static int imageView12 = 2131297029;
    public final static int imageView13 = 2131297030;
    public final static int imageView15 = 2131297031;
    public final static int imageView2 = 2131297032;
    public final static int imageView3 = 2131297033;
    public final static int imageView4 = 2131297034;
    public final static int image_flash = 2131297035;
    public final static int image_photo = 2131297036;
    public final static int image_preview = 2131297037;
    public final static int image_switch = 2131297038;
    public final static int image_view_crop = 2131297039;
    public final static int image_view_logo = 2131297040;
    public final static int image_view_state_aspect_ratio = 2131297041;
    public final static int image_view_state_rotate = 2131297042;
    public final static int image_view_state_scale = 2131297043;
    /**
     * imgView (2131297047), imageView (2131297027) and ivImage (2131297107) are three different
     * identifiers.
     */
    public final static int imgRichpushBtnBack = 2131297046;
    public final static int imgView = 2131297047;
    public final static int img_avatar = 2131297048;
    public final static int img_crop = 2131297050;
    public final static int img_dialing = 2131297051;
    public final static int img_handsfree = 2131297053;
    public final static int img_hangup = 2131297054;
    public final static int img_head = 2131297055;
    public final static int img_line = 2131297057;
    public final static int img_mute = 2131297058;
    public final static int img_recyclerView = 2131297060;
    public final static int img_sponsor_avatar = 2131297061;
    public final static int img_start_new_call = 2131297062;
    public final static int immersion_fits_layout_overlap = 2131297064;
    public final static int immersion_navigation_bar_view = 2131297065;
    public final static int immersion_status_bar_view = 2131297066;
    public final static int indicator_arrow = 2131297067;
    public final static int indicator_container = 2131297068;
    public final static int industry = 2131297069;
    public final static int info = 2131297071;
    public final static int input_extra_area = 2131297072;
    public final static int inside = 2131297073;
    /**
     * inviterfriends_recyclerview (2131297089) is listed before invisible (2131297088), another
     * place where list order and value order differ.
     */
    public final static int inviterfriends_recyclerview = 2131297089;
    public final static int invisible = 2131297088;
    public final static int is_read_tv = 2131297090;
    public final static int isb_progress = 2131297091;
    public final static int isexpand = 2131297092;
    public final static int italic = 2131297093;
    public final static int item_filter_root = 2131297094;
    public final static int item_left = 2131297095;
    public final static int item_right_root = 2131297096;
    public final static int item_touch_helper_previous_elevation = 2131297097;
    /**
     * The camelCase iv fields run from 2131297098 to 2131297122, separately from the iv_ fields.
     * For example, ivBanner is 2131297102 while iv_banner is 2131297136.
     */
    public final static int ivAlipayLogin = 2131297098;
    public final static int ivArrow = 2131297099;
    public final static int ivAvatar = 2131297100;
    public final static int ivBanner = 2131297102;
    public final static int ivCancel = 2131297103;
    public final static int ivImage = 2131297107;
    public final static int ivIsShowPwd = 2131297108;
    public final static int ivPicture = 2131297112;
    public final static int ivPlay = 2131297113;
    public final static int ivPromoAdImg = 2131297114;
    public final static int ivQqLogin = 2131297115;
    public final static int ivSearchMsg = 2131297117;
    public final static int ivWxLogin = 2131297122;
    /**
     * iv_advange_unicon1 to 4 (2131297124 to 2131297127) share their numbering with
     * tv_advange_text1 to 4 (2131298334 to 2131298337), but the spelling must be kept as written
     * for both.
     */
    public final static int iv_advange_unicon1 = 2131297124;
    public final static int iv_advange_unicon2 = 2131297125;
    public final static int iv_advange_unicon3 = 2131297126;
    public final static int iv_advange_unicon4 = 2131297127;
    public final static int iv_agreeCheck = 2131297128;
    public final static int iv_alipay_check = 2131297129;
    public final static int iv_area_go = 2131297130;
    public final static int iv_auto_renew = 2131297131;
    public final static int iv_back_camera = 2131297132;
    public final static int iv_back_icon = 2131297133;
    public final static int iv_banner = 2131297136;
    public final static int iv_bg_grey = 2131297137;
    public final static int iv_blink = 2131297138;
    public final static int iv_choose_camera = 2131297141;
    public final static int iv_close_dialog = 2131297143;
    public final static int iv_del = 2131297146;
    public final static int iv_dot = 2131297148;
    public final static int iv_empty = 2131297149;
    public final static int iv_empty_img = 2131297150;
    /**
     * The filter fields come in iv_filter_, rl_filter_ and tv_filter_ sets, and the distances
     * between them are not uniform. iv_filter_sum minus iv_filter_house is 1 (2131297154 minus
     * 2131297153), while rl_filter_sum minus rl_filter_house is 7 (2131297909 minus 2131297902).
     * Look each one up by name.
     */
    public final static int iv_filter_day = 2131297151;
    public final static int iv_filter_filter = 2131297152;
    public final static int iv_filter_house = 2131297153;
    public final static int iv_filter_sum = 2131297154;
    public final static int iv_filter_type = 2131297155;
    public final static int iv_front_camera = 2131297157;
    public final static int iv_gender = 2131297158;
    public final static int iv_has_video = 2131297161;
    /**
     * iv_header_left, right, text_left and text_right take 2131297162 to 2131297165.
     * ll_header_text_left and right follow at 2131297386 and 2131297387.
     */
    public final static int iv_header_left = 2131297162;
    public final static int iv_header_right = 2131297163;
    public final static int iv_header_text_left = 2131297164;
    public final static int iv_header_text_right = 2131297165;
    public final static int iv_mating_check = 2131297182;
    public final static int iv_mating_icon = 2131297183;
    /**
     * minus and plus each exist in several forms: iv_minus 2131297185 and iv_plus 2131297194,
     * ll_minus 2131297402 and ll_plus 2131297411, and bare minus 2131297573 and plus 2131297731.
     */
    public final static int iv_minus = 2131297185;
    public final static int iv_password_hide = 2131297191;
    public final static int iv_photo = 2131297192;
    public final static int iv_play = 2131297193;
    public final static int iv_plus = 2131297194;
    public final static int iv_redpacket_icon = 2131297200;
    public final static int iv_right_toLeft = 2131297202;
    public final static int iv_search_back = 2131297204;
    public final static int iv_search_left = 2131297205;
    public final static int iv_skill_check = 2131297208;
    public final static int iv_small_video = 2131297209;
    public final static int iv_star = 2131297210;
    /**
     * iv_toolbar_left and iv_toolbar_right (2131297212 and 2131297213) pair by name with
     * ll_toolbar_left and ll_toolbar_right (2131297432 and 2131297433) and with the tv_toolbar_
     * fields, but each holds its own value.
     */
    public final static int iv_toolbar_left = 2131297212;
    public final static int iv_toolbar_right = 2131297213;
    public final static int iv_video = 2131297217;
    public final static int iv_video_icon = 2131297219;
    public final static int iv_video_play = 2131297220;
    public final static int iv_wx_check = 2131297221;
    /**
     * These three hold 2131297222 to 2131297224. Their capitalisation differs from the tv_report_
     * fields with similar words (tv_report_chengJiao against iv_yiChengjiao), so copy each name
     * exactly as declared.
     */
    public final static int iv_yiChengjiao = 2131297222;
    public final static int iv_yiDaiKan = 2131297223;
    public final static int iv_yiJieDai = 2131297224;
    public final static int jcameraview = 2131297225;
    /**
     * joinRefreshLayout (2131297227), join_Rv (2131297229) and join_recyclerView (2131297230) are
     * distinct. join_type_bar (2131297231) is also unrelated to group_type_join.
     */
    public final static int joinRefreshLayout = 2131297227;
    public final static int join_Rv = 2131297229;
    public final static int join_recyclerView = 2131297230;
    public final static int join_type_bar = 2131297231;
    public final static int jumpToEnd = 2131297232;
    public final static int jumpToStart = 2131297233;
    /**
     * label (2131297234), label1, label2, labelViews and labeled (2131297238) follow the usual
     * character-code order: digits first, then capitals, then lowercase letters.
     */
    public final static int label = 2131297234;
    public final static int label1 = 2131297235;
    public final static int label2 = 2131297236;
    public final static int labelViews = 2131297237;
    public final static int labeled = 2131297238;
    public final static int largeLabel = 2131297240;
    public final static int layout = 2131297241;
    public final static int layout_aspect_ratio = 2131297242;
    public final static int layout_bottom = 2131297243;
    public final static int layout_rotate_wheel = 2131297244;
    public final static int layout_scale_wheel = 2131297245;
    public final static int layout_top = 2131297246;
    public final static int layout_version_2 = 2131297247;
    public final static int left = 2131297248;
    public final static int leftBottom = 2131297249;
    public final static int leftToRight = 2131297250;
    public final static int leftTop = 2131297251;
    public final static int left_Rv = 2131297252;
    public final static int left_back = 2131297253;
    public final static int left_user_icon_view = 2131297255;
    /**
     * line1 (2131297258) and line3 (2131297259) hold consecutive values, which again shows that
     * the digit in a name does not predict its value.
     */
    public final static int line1 = 2131297258;
    public final static int line3 = 2131297259;
    public final static int linear = 2131297260;
    public final static int listMode = 2131297261;
    public final static int list_item = 2131297262;
    /**
     * The ll_ fields (2131297346 to 2131297439) are listed before llChildCommentLayout and its
     * neighbours, even though those hold lower values (2131297272 to 2131297300).
     */
    public final static int ll_address_details = 2131297346;
    public final static int ll_alert = 2131297347;
    public final static int ll_alipay_pay = 2131297348;
    public final static int ll_area_item = 2131297349;
    public final static int ll_area_right_item = 2131297350;
    public final static int ll_area_root = 2131297351;
    public final static int ll_back_notice = 2131297353;
    public final static int ll_background = 2131297354;
    public final static int ll_bottom = 2131297356;
    public final static int ll_center = 2131297359;
    public final static int ll_city_select = 2131297361;
    public final static int ll_content_layout = 2131297364;
    public final static int ll_context = 2131297365;
    public final static int ll_count_view = 2131297367;
    public final static int ll_county_select = 2131297368;
    /**
     * The call controls come in pairs. img_dialing, img_handsfree, img_hangup and img_mute
     * (2131297051, 2131297053, 2131297054, 2131297058) match ll_dialing, ll_handsfree, ll_hangup
     * and ll_mute (2131297369, 2131297384, 2131297385, 2131297403), with a different distance
     * between each pair.
     */
    public final static int ll_dialing = 2131297369;
    public final static int ll_empty = 2131297370;
    public final static int ll_empty_layout = 2131297371;
    public final static int ll_fac_layout = 2131297372;
    public final static int ll_filter_click = 2131297375;
    public final static int ll_filter_layout = 2131297379;
    public final static int ll_filter_money = 2131297380;
    public final static int ll_filter_show = 2131297383;
    public final static int ll_handsfree = 2131297384;
    public final static int ll_hangup = 2131297385;
    public final static int ll_header_text_left = 2131297386;
    public final static int ll_header_text_right = 2131297387;
    public final static int ll_img_container = 2131297389;
    public final static int ll_industry = 2131297390;
    public final static int ll_input_money = 2131297391;
    public final static int ll_integral_manage = 2131297392;
    public final static int ll_item_root = 2131297396;
    public final static int ll_member_desc = 2131297399;
    public final static int ll_merchants_phone = 2131297400;
    public final static int ll_minus = 2131297402;
    public final static int ll_mute = 2131297403;
    public final static int ll_no_broke_user = 2131297404;
    public final static int ll_pay_record = 2131297405;
    public final static int ll_plus = 2131297411;
    public final static int ll_province_select = 2131297414;
    public final static int ll_recharge_record = 2131297416;
    public final static int ll_rentItemRoot = 2131297417;
    /**
     * The four ll_share_ fields are consecutive, 2131297419 to 2131297422; tvShareCancel is
     * elsewhere at 2131298287.
     */
    public final static int ll_share_friends = 2131297419;
    public final static int ll_share_other = 2131297420;
    public final static int ll_share_qq = 2131297421;
    public final static int ll_share_wx = 2131297422;
    public final static int ll_skill_item = 2131297424;
    public final static int ll_toolbar_left = 2131297432;
    public final static int ll_toolbar_right = 2131297433;
    public final static int ll_top_bar = 2131297434;
    public final static int ll_transfer_layout = 2131297435;
    public final static int ll_user_header = 2131297437;
    /**
     * ll_wx_pay (2131297439) and ll_alipay_pay (2131297348) are far apart, as are iv_wx_check
     * (2131297221) and iv_alipay_check (2131297129).
     */
    public final static int ll_wx_pay = 2131297439;
    public final static int llChildCommentLayout = 2131297272;
    public final static int llChildReplyLayout = 2131297273;
    public final static int llContainer = 2131297274;
    public final static int llEmptyConversation = 2131297279;
    public final static int llErrorPassword = 2131297280;
    public final static int llFilterRegion = 2131297281;
    public final static int llIsAuthName = 2131297287;
    public final static int llMsgRootLayout = 2131297300;
    /**
     * llcImgs (2131297444) comes after llMsgRootLayout because a lowercase c has a higher
     * character code than any capital letter.
     */
    public final static int llcImgs = 2131297444;
    /**
     * load_more_ and loading fields form one run, 2131297447 to 2131297454, with the four
     * load_more_ views first.
     */
    public final static int load_more_load_complete_view = 2131297447;
    public final static int load_more_load_end_view = 2131297448;
    public final static int load_more_load_fail_view = 2131297449;
    public final static int load_more_loading_view = 2131297450;
    public final static int loading = 2131297451;
    public final static int loading_progress = 2131297452;
    public final static int loading_text = 2131297453;
    public final static int loading_view = 2131297454;
    /**
     * login_ and logout_ fields are consecutive, 2131297455 to 2131297460.
     */
    public final static int login_fragmlayout = 2131297455;
    public final static int login_regist = 2131297456;
    public final static int login_registas = 2131297457;
    public final static int login_xtablayout = 2131297458;
    public final static int logout_dropout = 2131297459;
    public final static int logout_layout_tv = 2131297460;
    public final static int longImg = 2131297461;
    /**
     * The m-prefixed camelCase fields, from mAttentionListRv (2131297462) to mViewPager
     * (2131297538), come before magicIndicator (2131297539), because capitals sort ahead of
     * lowercase letters.
     */
    public final static int mAttentionListRv = 2131297462;
    public final static int mChart = 2131297467;
    public final static int mJzvdPlayer = 2131297494;
    public final static int mMagicIndicator = 2131297496;
    public final static int mMallReportsRv = 2131297501;
    public final static int mPhotoView = 2131297515;
    /**
     * Each refresh layout has its own identifier: mRefreshLayout1 2131297519, mSmartRefresh
     * 2131297536, mSmartRefreshLayout 2131297537, and likewise coopRefreshLayout,
     * joinRefreshLayout, officeRefreshLayout and rentRefreshLayout.
     */
    public final static int mRefreshLayout1 = 2131297519;
    public final static int mReportRefreshLayout = 2131297523;
    public final static int mReportsListRv = 2131297524;
    public final static int mSmartRefresh = 2131297536;
    public final static int mSmartRefreshLayout = 2131297537;
    /**
     * mViewPager (2131297538), viewPager (2131298749), footViewPager (2131296937) and
     * face_viewPager (2131296895) are four separate values.
     */
    public final static int mViewPager = 2131297538;
    public final static int magicIndicator = 2131297539;
    public final static int masked = 2131297552;
    public final static int media_actions = 2131297554;
    public final static int menu_crop = 2131297555;
    public final static int menu_loader = 2131297557;
    public final static int message = 2131297565;
    public final static int message_icon = 2131297566;
    public final static int message_info = 2131297567;
    public final static int message_sending_pb = 2131297568;
    public final static int message_status_iv = 2131297569;
    public final static int middle = 2131297570;
    public final static int min = 2131297571;
    public final static int mini = 2131297572;
    public final static int minus = 2131297573;
    public final static int mirror = 2131297574;
    public final static int mixed = 2131297575;
    /**
     * The mobilephone_ fields (2131297576 to 2131297578) share the suffixes _Landing, _password
     * and _phone with the accountpassword_ fields, but not their values. For example,
     * accountpassword_phone is 2131296326 while mobilephone_phone is 2131297578.
     */
    public final static int mobilephone_Landing = 2131297576;
    public final static int mobilephone_password = 2131297577;
    public final static int mobilephone_phone = 2131297578;
    public final static int monospace = 2131297579;
    /**
     * month and its month_ relatives fill 2131297580 to 2131297586. The other time-unit names are
     * scattered: day 2131296747, hour 2131297013, min 2131297571, second 2131297978, year
     * 2131298781.
     */
    public final static int month = 2131297580;
    public final static int month_grid = 2131297581;
    public final static int month_navigation_bar = 2131297582;
    public final static int month_navigation_fragment_toggle = 2131297583;
    public final static int month_navigation_next = 2131297584;
    public final static int month_navigation_previous = 2131297585;
    public final static int month_title = 2131297586;
    /**
     * more_RightRv (2131297587) comes before more_btn (2131297588), while more_leftRv and
     * more_middleRv come later (2131297590 and 2131297591). The capital R explains that order.
     */
    public final static int more_RightRv = 2131297587;
    public final static int more_btn = 2131297588;
    public final static int more_groups = 2131297589;
    public final static int more_leftRv = 2131297590;
    public final static int more_middleRv = 2131297591;
    public final static int motion_base = 2131297593;
    public final static int msg_body_tv = 2131297594;
    public final static int msg_content_fl = 2131297595;
    public final static int msg_content_ll = 2131297596;
    /**
     * The 21 mtrl_ fields form the unbroken run 2131297598 to 2131297618.
     */
    public final static int mtrl_calendar_day_selector_frame = 2131297598;
    public final static int mtrl_calendar_days_of_week = 2131297599;
    public final static int mtrl_calendar_frame = 2131297600;
    public final static int mtrl_calendar_main_pane = 2131297601;
    public final static int mtrl_calendar_months = 2131297602;
    public final static int mtrl_calendar_selection_frame = 2131297603;
    public final static int mtrl_calendar_text_input_frame = 2131297604;
    public final static int mtrl_calendar_year_selector_frame = 2131297605;
    public final static int mtrl_card_checked_layer_id = 2131297606;
    public final static int mtrl_child_content_container = 2131297607;
    public final static int mtrl_internal_children_alpha_tag = 2131297608;
    public final static int mtrl_motion_snapshot_view = 2131297609;
    public final static int mtrl_picker_fullscreen = 2131297610;
    public final static int mtrl_picker_header = 2131297611;
    public final static int mtrl_picker_header_selection_text = 2131297612;
    public final static int mtrl_picker_header_title_and_selection = 2131297613;
    public final static int mtrl_picker_header_toggle = 2131297614;
    public final static int mtrl_picker_text_input_date = 2131297615;
    public final static int mtrl_picker_text_input_range_end = 2131297616;
    public final static int mtrl_picker_text_input_range_start = 2131297617;
    public final static int mtrl_picker_title_text = 2131297618;
    public final static int multiply = 2131297619;
    public final static int musicSeekBar = 2131297620;
    public final static int myrelease_rv = 2131297621;
    public final static int name = 2131297623;
    public final static int navigation_header_container = 2131297626;
    public final static int never = 2131297628;
    public final static int none = 2131297634;
    public final static int normal = 2131297635;
    public final static int notice_content = 2131297636;
    public final static int notice_content_extra = 2131297637;
    public final static int notification_background = 2131297638;
    public final static int notification_main_column = 2131297639;
    public final static int notification_main_column_container = 2131297640;
    public final static int nowrap = 2131297642;
    /**
     * off (2131297645) and on (2131297652) are not adjacent; office fields fall between them.
     */
    public final static int off = 2131297645;
    public final static int officeRefreshLayout = 2131297647;
    public final static int office_recyclerView = 2131297649;
    public final static int on = 2131297652;
    public final static int options1 = 2131297653;
    public final static int options2 = 2131297654;
    public final static int options3 = 2131297655;
    public final static int optionspicker = 2131297656;
    public final static int outRules_rv = 2131297657;
    public final static int outline = 2131297658;
    public final static int outmost_container = 2131297659;
    public final static int oval = 2131297660;
    public final static int overlay_crop = 2131297661;
    public final static int packed = 2131297662;
    /**
     * The eight page_title fields form the unbroken run 2131297663 to 2131297670.
     */
    public final static int page_title = 2131297663;
    public final static int page_title_layout = 2131297664;
    public final static int page_title_left_group = 2131297665;
    public final static int page_title_left_icon = 2131297666;
    public final static int page_title_left_text = 2131297667;
    public final static int page_title_right_group = 2131297668;
    public final static int page_title_right_icon = 2131297669;
    public final static int page_title_right_text = 2131297670;
    public final static int parallax = 2131297671;
    public final static int parent = 2131297672;
    public final static int parentPanel = 2131297673;
    public final static int parentRelative = 2131297674;
    public final static int parent_matrix = 2131297675;
    public final static int password_toggle = 2131297676;
    public final static int path = 2131297677;
    public final static int pathRelative = 2131297678;
    /**
     * The pb fields, from pbPercentProgress to pb_progress, are consecutive, 2131297679 to
     * 2131297683.
     */
    public final static int pbPercentProgress = 2131297679;
    public final static int pbWebView = 2131297680;
    public final static int pbWebViewProgress = 2131297681;
    public final static int pb_audio = 2131297682;
    public final static int pb_progress = 2131297683;
    public final static int percent = 2131297685;
    /**
     * The personal_ fields (2131297703 to 2131297708) come before personalcertification_
     * (2131297709 to 2131297713) because the underscore has a lower character code than c.
     */
    public final static int personal_certification = 2131297703;
    public final static int personal_hometown = 2131297704;
    public final static int personal_information = 2131297705;
    public final static int personal_linearlayout = 2131297706;
    public final static int personal_nickname = 2131297707;
    public final static int personal_portrait = 2131297708;
    public final static int personalcertification_idcard = 2131297709;
    public final static int personalcertification_negative_phote = 2131297710;
    public final static int personalcertification_positive_phote = 2131297711;
    public final static int personalcertification_root_view = 2131297712;
    public final static int personalcertification_username = 2131297713;
    /**
     * photo_view (2131297714) and mPhotoView (2131297515) are distinct. photo_view_back follows
     * photo_view by one, much as video_view_back follows video_view.
     */
    public final static int photo_view = 2131297714;
    public final static int photo_view_back = 2131297715;
    /**
     * pictureLeftBack (2131297718) leads the picture_ block. picture_tvMediaNum (2131297724) is
     * separate from tvMediaNum (2131298231).
     */
    public final static int pictureLeftBack = 2131297718;
    public final static int picture_id_preview = 2131297719;
    public final static int picture_recycler = 2131297720;
    public final static int picture_right = 2131297721;
    public final static int picture_send = 2131297722;
    public final static int picture_title = 2131297723;
    public final static int picture_tvMediaNum = 2131297724;
    public final static int picture_tv_cancel = 2131297725;
    public final static int picture_tv_ok = 2131297726;
    public final static int picture_tv_photo = 2131297727;
    public final static int picture_tv_video = 2131297728;
    public final static int pin = 2131297729;
    public final static int plus = 2131297731;
    public final static int popLayoutId = 2131297733;
    public final static int pop_dialog_text = 2131297734;
    public final static int pop_menu_icon = 2131297735;
    public final static int pop_menu_label = 2131297736;
    public final static int pop_menu_list = 2131297737;
    public final static int position = 2131297738;
    public final static int postLayout = 2131297739;
    public final static int poster = 2131297740;
    public final static int preview_image = 2131297741;
    public final static int preview_pager = 2131297742;
    public final static int price = 2131297743;
    public final static int profile_icon = 2131297745;
    public final static int profile_icon_group = 2131297746;
    public final static int progress_bar = 2131297747;
    public final static int progress_circular = 2131297748;
    public final static int progress_horizontal = 2131297749;
    public final static int progress_loading = 2131297750;
    /**
     * pushPrograssBar (2131297759) comes first. The 31 push_notification_ fields then run unbroken
     * from 2131297760 to 2131297790, and push_root_view takes 2131297791.
     */
    public final static int pushPrograssBar = 2131297759;
    public final static int push_notification_banner_icon = 2131297760;
    public final static int push_notification_banner_img = 2131297761;
    public final static int push_notification_banner_layout = 2131297762;
    public final static int push_notification_big_icon = 2131297763;
    public final static int push_notification_content = 2131297764;
    public final static int push_notification_content_one_line = 2131297765;
    public final static int push_notification_date = 2131297766;
    public final static int push_notification_dot = 2131297767;
    public final static int push_notification_fb_content = 2131297768;
    public final static int push_notification_fb_content_no_like1 = 2131297769;
    public final static int push_notification_fb_content_no_like2 = 2131297770;
    public final static int push_notification_fb_content_no_like3 = 2131297771;
    public final static int push_notification_fb_content_no_like4 = 2131297772;
    public final static int push_notification_for_bottom_margin = 2131297773;
    public final static int push_notification_header_expand = 2131297774;
    public final static int push_notification_header_neg_fb = 2131297775;
    public final static int push_notification_layout_lefttop = 2131297776;
    public final static int push_notification_layout_time = 2131297777;
    public final static int push_notification_main_layout = 2131297778;
    public final static int push_notification_null = 2131297779;
    public final static int push_notification_small_icon = 2131297780;
    public final static int push_notification_style_1 = 2131297781;
    public final static int push_notification_style_1_banner_icon = 2131297782;
    public final static int push_notification_style_1_big_icon = 2131297783;
    public final static int push_notification_style_1_content = 2131297784;
    public final static int push_notification_style_1_date = 2131297785;
    public final static int push_notification_style_1_main_layout = 2131297786;
    public final static int push_notification_style_1_title = 2131297787;
    public final static int push_notification_style_default = 2131297788;
    public final static int push_notification_sub_title = 2131297789;
    public final static int push_notification_title = 2131297790;
    public final static int push_root_view = 2131297791;
    public final static int radio = 2131297804;
    public final static int ratingBar = 2131297806;
    public final static int record_recyclerRv = 2131297810;
    public final static int recording_icon = 2131297811;
    public final static int recording_tips = 2131297812;
    public final static int rectangle = 2131297813;
    public final static int rectangles = 2131297814;
    public final static int recycled_Rv = 2131297815;
    public final static int register_check = 2131297820;
    public final static int relativeLayout_left = 2131297822;
    public final static int remark = 2131297824;
    public final static int remove_group_member = 2131297825;
    /**
     * rentRefreshLayout (2131297826) skips 2131297827 before rent_Rv (2131297828);
     * rent_recyclerView is 2131297829.
     */
    public final static int rentRefreshLayout = 2131297826;
    public final static int rent_Rv = 2131297828;
    public final static int rent_recyclerView = 2131297829;
    public final static int repeat = 2131297846;
    public final static int replay_text = 2131297847;
    public final static int replyChildRv = 2131297848;
    public final static int reports_Rv = 2131297852;
    public final static int result_Rv = 2131297853;
    public final static int retry_btn = 2131297854;
    public final static int retry_layout = 2131297855;
    public final static int reverseSawtooth = 2131297856;
    /**
     * right (2131297858) and its camelCase relatives fill 2131297859 to 2131297862 before the
     * right_ names. right_user_icon_view (2131297867) has its counterpart left_user_icon_view at
     * 2131297255.
     */
    public final static int right = 2131297858;
    public final static int rightArrow = 2131297859;
    public final static int rightBottom = 2131297860;
    public final static int rightToLeft = 2131297861;
    public final static int rightTop = 2131297862;
    public final static int right_Rv = 2131297863;
    public final static int right_icon = 2131297864;
    public final static int right_side = 2131297865;
    public final static int right_user_icon_view = 2131297867;
    public final static int riv_cover = 2131297870;
    public final static int riv_msgCover = 2131297874;
    public final static int riv_photos = 2131297875;
    public final static int riv_skill_cover = 2131297877;
    /**
     * The camelCase rl fields (2131297878 to 2131297885) come before the rl_ block (2131297887 to
     * 2131297923).
     */
    public final static int rlAlbum = 2131297878;
    public final static int rlBindWeChat = 2131297879;
    public final static int rlRichpushTitleBar = 2131297884;
    public final static int rlSeekBar = 2131297885;
    public final static int rl_area = 2131297887;
    public final static int rl_back = 2131297888;
    public final static int rl_bottom = 2131297889;
    public final static int rl_bottom_reset = 2131297890;
    public final static int rl_cover_container = 2131297894;
    public final static int rl_dynamic = 2131297895;
    public final static int rl_feedback_submit = 2131297896;
    public final static int rl_filter_day = 2131297900;
    public final static int rl_filter_filter = 2131297901;
    public final static int rl_filter_house = 2131297902;
    public final static int rl_filter_more = 2131297905;
    public final static int rl_filter_shop = 2131297908;
    public final static int rl_filter_sum = 2131297909;
    public final static int rl_filter_type = 2131297910;
    public final static int rl_gender = 2131297911;
    public final static int rl_group_member_loading = 2131297912;
    public final static int rl_login_out = 2131297913;
    public final static int rl_merchants_call_phone = 2131297915;
    public final static int rl_nick = 2131297917;
    public final static int rl_report = 2131297920;
    public final static int rl_search = 2131297921;
    public final static int rl_top_bar = 2131297923;
    public final static int rootView = 2131297926;
    public final static int rootViewBg = 2131297927;
    /**
     * The rotate and scale fields appear in several sets, each with separate values. They are
     * rotate_scroll_wheel 2131297928 and scale_scroll_wheel 2131297956; layout_rotate_wheel
     * 2131297244 and layout_scale_wheel 2131297245; image_view_state_ 2131297041 to 2131297043;
     * state_ 2131298059 to 2131298061; and text_view_ 2131298116 to 2131298118.
     */
    public final static int rotate_scroll_wheel = 2131297928;
    /**
     * rounded (2131297929) and rounded_rectangle (2131297930) differ from rectangle (2131297813)
     * and rectangles (2131297814), which differ only by a trailing s.
     */
    public final static int rounded = 2131297929;
    public final static int rounded_rectangle = 2131297930;
    public final static int row = 2131297931;
    public final static int row_index_key = 2131297932;
    public final static int row_reverse = 2131297933;
    public final static int rvGladNewList = 2131297935;
    public final static int rv_gallery = 2131297941;
    public final static int rv_group_member_list = 2131297942;
    public final static int rv_mallRv = 2131297943;
    public final static int rv_officeRv = 2131297944;
    public final static int rv_selected_member = 2131297945;
    public final static int rv_shopRv = 2131297946;
    public final static int rv_shop_range = 2131297947;
    public final static int rv_topbar = 2131297948;
    public final static int sLayout_content = 2131297949;
    public final static int sans = 2131297951;
    public final static int save_non_transition_alpha = 2131297952;
    public final static int save_overlay_view = 2131297953;
    public final static int sawtooth = 2131297954;
    public final static int scale = 2131297955;
    public final static int scale_scroll_wheel = 2131297956;
    public final static int screen = 2131297957;
    public final static int scroll = 2131297958;
    /**
     * scrollView (2131297961), scroll_View (2131297962) and scroll_view (2131297964) differ only
     * in case or underscore, yet each holds its own value.
     */
    public final static int scrollIndicatorDown = 2131297959;
    public final static int scrollIndicatorUp = 2131297960;
    public final static int scrollView = 2131297961;
    public final static int scroll_View = 2131297962;
    public final static int scroll_view = 2131297964;
    public final static int scrollable = 2131297965;
    /**
     * search (2131297966) is followed by the search_ fields from 2131297968, skipping 2131297967.
     * et_search, tv_search and rl_search are unrelated values.
     */
    public final static int search = 2131297966;
    public final static int search_badge = 2131297968;
    public final static int search_bar = 2131297969;
    public final static int search_button = 2131297970;
    public final static int search_close_btn = 2131297971;
    public final static int search_edit_frame = 2131297972;
    public final static int search_go_btn = 2131297973;
    public final static int search_mag_icon = 2131297974;
    public final static int search_plate = 2131297975;
    public final static int search_src_text = 2131297976;
    public final static int search_voice_btn = 2131297977;
    public final static int second = 2131297978;
    public final static int select_bar_layout = 2131297981;
    public final static int select_dialog_listview = 2131297982;
    public final static int selectable_contact_item = 2131297983;
    public final static int selected = 2131297984;
    public final static int self_nickname_bar = 2131297985;
    public final static int send_btn = 2131297986;
    public final static int serif = 2131297987;
    public final static int setting_out = 2131297988;
    public final static int setting_rv = 2131297989;
    public final static int shade_sponsor = 2131297990;
    /**
     * shop_areaLeftRv, shop_areaRightRv and shop_areaThirdRv (2131297992 to 2131297994) are
     * separate from area_left_rv and area_right_rv (2131296492 and 2131296493).
     */
    public final static int shop_areaLeftRv = 2131297992;
    public final static int shop_areaRightRv = 2131297993;
    public final static int shop_areaThirdRv = 2131297994;
    public final static int shop_recyclerView = 2131298000;
    public final static int shortcut = 2131298017;
    public final static int showCustom = 2131298018;
    public final static int showHome = 2131298019;
    public final static int showTitle = 2131298020;
    public final static int shrink = 2131298021;
    public final static int sin = 2131298022;
    public final static int skill_recyclerView = 2131298024;
    public final static int slide = 2131298026;
    public final static int smallLabel = 2131298027;
    public final static int snackbar_action = 2131298029;
    public final static int snackbar_text = 2131298030;
    public final static int snap = 2131298031;
    public final static int space_around = 2131298036;
    public final static int space_between = 2131298037;
    public final static int space_evenly = 2131298038;
    public final static int spacer = 2131298039;
    public final static int spline = 2131298040;
    public final static int split_action_bar = 2131298041;
    public final static int spread = 2131298042;
    public final static int spread_inside = 2131298043;
    public final static int square = 2131298044;
    public final static int src_atop = 2131298045;
    public final static int src_in = 2131298046;
    public final static int src_over = 2131298047;
    public final static int srl_classics_arrow = 2131298048;
    public final static int srl_classics_center = 2131298049;
    public final static int srl_classics_progress = 2131298050;
    public final static int srl_classics_title = 2131298051;
    public final static int srl_classics_update = 2131298052;
    public final static int standard = 2131298053;
    /**
     * start (2131298054) and its relatives fill 2131298055 to 2131298058 with no gap.
     */
    public final static int start = 2131298054;
    public final static int startHorizontal = 2131298055;
    public final static int startVertical = 2131298056;
    public final static int start_c2c_chat_title = 2131298057;
    public final static int start_layout = 2131298058;
    public final static int state_aspect_ratio = 2131298059;
    public final static int state_rotate = 2131298060;
    public final static int state_scale = 2131298061;
    public final static int staticLayout = 2131298062;
    public final static int staticPostLayout = 2131298063;
    public final static int status_bar_latest_event_content = 2131298064;
    public final static int statusbarutil_fake_status_bar_view = 2131298065;
    public final static int statusbarutil_translucent_view = 2131298066;
    public final static int stop = 2131298068;
    public final static int stretch = 2131298070;
    /**
     * sub_title (2131298071) is separate from push_notification_sub_title (2131297789). submit
     * (2131298073) is separate from tv_submit, btnSubmit and btn_commit.
     */
    public final static int sub_title = 2131298071;
    public final static int submenuarrow = 2131298072;
    public final static int submit = 2131298073;
    public final static int submit_area = 2131298074;
    public final static int surfaceView = 2131298075;
    public final static int surface_container = 2131298076;
    /**
     * tab1 to tab3 are 2131298077 to 2131298079, and tab_title1 to tab_title3 are 2131298085 to
     * 2131298087. The distance from each tabN to tab_titleN is 8, but tabMode (2131298083) falls
     * inside that gap.
     */
    public final static int tab1 = 2131298077;
    public final static int tab2 = 2131298078;
    public final static int tab3 = 2131298079;
    public final static int tabMode = 2131298083;
    public final static int tab_title1 = 2131298085;
    public final static int tab_title2 = 2131298086;
    public final static int tab_title3 = 2131298087;
    /**
     * The ten tag_ fields are consecutive, 2131298088 to 2131298097. view_tag, view_count_tag and
     * view_index_tag are separate values near the end of the class.
     */
    public final static int tag_accessibility_actions = 2131298088;
    public final static int tag_accessibility_clickable_spans = 2131298089;
    public final static int tag_accessibility_heading = 2131298090;
    public final static int tag_accessibility_pane_title = 2131298091;
    public final static int tag_key_data = 2131298092;
    public final static int tag_key_position = 2131298093;
    public final static int tag_screen_reader_focusable = 2131298094;
    public final static int tag_transition_group = 2131298095;
    public final static int tag_unhandled_key_event_manager = 2131298096;
    public final static int tag_unhandled_key_listeners = 2131298097;
    public final static int test_checkbox_android_button_tint = 2131298098;
    public final static int test_checkbox_app_button_tint = 2131298099;
    public final static int test_radiobutton_android_button_tint = 2131298100;
    public final static int test_radiobutton_app_button_tint = 2131298101;
    public final static int test_send_message_btn1 = 2131298102;
    public final static int test_send_message_btn2 = 2131298103;
    /**
     * text is 2131298104 and text2 is 2131298106, with 2131298105 skipped. textView, textView1 and
     * textView2 run 2131298111 to 2131298113.
     */
    public final static int text = 2131298104;
    public final static int text2 = 2131298106;
    public final static int textSpacerNoButtons = 2131298108;
    public final static int textSpacerNoTitle = 2131298109;
    public final static int textView = 2131298111;
    public final static int textView1 = 2131298112;
    public final static int textView2 = 2131298113;
    /**
     * text_input_end_icon and text_input_start_icon (2131298114 and 2131298115) are spelled with
     * an underscore. The textinput_ fields (2131298119 to 2131298124) are spelled without one.
     */
    public final static int text_input_end_icon = 2131298114;
    public final static int text_input_start_icon = 2131298115;
    public final static int text_view_crop = 2131298116;
    public final static int text_view_rotate = 2131298117;
    public final static int text_view_scale = 2131298118;
    public final static int textinput_counter = 2131298119;
    public final static int textinput_error = 2131298120;
    public final static int textinput_helper_text = 2131298121;
    public final static int textinput_placeholder = 2131298122;
    public final static int textinput_prefix_text = 2131298123;
    public final static int textinput_suffix_text = 2131298124;
    public final static int textureView = 2131298125;
    public final static int time = 2131298129;
    public final static int timepicker = 2131298130;
    public final static int tip = 2131298131;
    /**
     * A title can mean many separate fields: title 2131298132, toolbar_title 2131298145, tvTitle
     * 2131298311, tv_title 2131298683, tv_toolbar_title 2131298688, page_title 2131297663 and
     * dialog_title 2131296768.
     */
    public final static int title = 2131298132;
    public final static int titleDividerNoCustom = 2131298133;
    public final static int titleViewBg = 2131298134;
    public final static int title_container = 2131298135;
    public final static int title_template = 2131298136;
    public final static int toast_custom_iv = 2131298137;
    public final static int toast_custom_tv = 2131298138;
    /**
     * tool_bar (2131298141) and toolbar (2131298144) differ only by an underscore.
     * tool_bar_left_icon and tool_bar_left_relativeLayout fall between them.
     */
    public final static int tool_bar = 2131298141;
    public final static int tool_bar_left_icon = 2131298142;
    public final static int tool_bar_left_relativeLayout = 2131298143;
    public final static int toolbar = 2131298144;
    public final static int toolbar_title = 2131298145;
    public final static int top = 2131298147;
    public final static int topBar = 2131298148;
    public final static int topPanel = 2131298149;
    public final static int topToBottom = 2131298150;
    public final static int top_guide_line = 2131298152;
    public final static int top_line = 2131298153;
    public final static int total = 2131298155;
    public final static int touch_outside = 2131298156;
    public final static int transfer = 2131298157;
    public final static int transition_current_scene = 2131298160;
    public final static int transition_layout_save = 2131298161;
    public final static int transition_position = 2131298162;
    public final static int transition_scene_layoutid_cache = 2131298163;
    public final static int transition_transform = 2131298164;
    public final static int triangle = 2131298165;
    public final static int trtc_layout_manager = 2131298166;
    public final static int trtc_tc_cloud_view = 2131298167;
    /**
     * tv1 and tv2 (2131298168 and 2131298169) come first, then the camelCase tv fields, then
     * tv_PlayPause, tv_Quit and tv_Stop (2131298322 to 2131298324). These three sort ahead of
     * tv_acreage (2131298325) because capitals come before lowercase letters.
     */
    public final static int tv1 = 2131298168;
    public final static int tv2 = 2131298169;
    public final static int tvAuthResult = 2131298177;
    public final static int tvCallPhone = 2131298180;
    public final static int tvCamera = 2131298181;
    public final static int tvCancel = 2131298182;
    public final static int tvCheck = 2131298185;
    public final static int tvChildCommentContent = 2131298186;
    public final static int tvChildCommentName = 2131298187;
    public final static int tvChildReplyContent = 2131298188;
    public final static int tvChildReplyToUser = 2131298189;
    public final static int tvChildReplyUser = 2131298190;
    public final static int tvCity = 2131298191;
    public final static int tvCitySubmit = 2131298192;
    public final static int tvContent = 2131298196;
    public final static int tvFormatName = 2131298212;
    public final static int tvFormatValue = 2131298213;
    public final static int tvLabel = 2131298223;
    public final static int tvMediaNum = 2131298231;
    public final static int tvOldPhoneNumber = 2131298250;
    public final static int tvPhone = 2131298255;
    public final static int tvRealNameAuth = 2131298269;
    public final static int tvRenewGo = 2131298273;
    public final static int tvRequestCode = 2131298280;
    public final static int tvRichpushTitle = 2131298281;
    public final static int tvShareCancel = 2131298287;
    public final static int tvStartPublish = 2131298306;
    public final static int tvTip = 2131298310;
    public final static int tvTitle = 2131298311;
    public final static int tvVideoAuth = 2131298320;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop sit apart from tv_musicStatus, tv_musicTime and
     * tv_musicTotal (2131298532 to 2131298534) and from musicSeekBar (2131297620).
     */
    public final static int tv_PlayPause = 2131298322;
    public final static int tv_Quit = 2131298323;
    public final static int tv_Stop = 2131298324;
    public final static int tv_acreage = 2131298325;
    public final static int tv_ad_name = 2131298326;
    public final static int tv_address = 2131298327;
    public final static int tv_address_name = 2131298329;
    public final static int tv_address_title = 2131298330;
    public final static int tv_advange_text1 = 2131298334;
    public final static int tv_advange_text2 = 2131298335;
    public final static int tv_advange_text3 = 2131298336;
    public final static int tv_advange_text4 = 2131298337;
    public final static int tv_agreement = 2131298339;
    public final static int tv_album = 2131298340;
    public final static int tv_already_report = 2131298344;
    public final static int tv_amap_nav = 2131298345;
    public final static int tv_area = 2131298347;
    public final static int tv_area_cancel = 2131298349;
    public final static int tv_area_child_name = 2131298350;
    public final static int tv_area_name = 2131298351;
    public final static int tv_area_submit = 2131298356;
    public final static int tv_area_title = 2131298357;
    public final static int tv_auth_name = 2131298358;
    public final static int tv_auth_video = 2131298360;
    public final static int tv_baidu_nav = 2131298363;
    public final static int tv_balance = 2131298364;
    public final static int tv_blank = 2131298367;
    public final static int tv_bottom_title = 2131298368;
    public final static int tv_brightness = 2131298369;
    public final static int tv_broker_name = 2131298373;
    public final static int tv_broker_title = 2131298376;
    public final static int tv_budge = 2131298378;
    public final static int tv_camera = 2131298382;
    public final static int tv_cancel = 2131298383;
    public final static int tv_cancel_attention = 2131298384;
    public final static int tv_capital = 2131298385;
    public final static int tv_capital_required = 2131298387;
    public final static int tv_center_title = 2131298391;
    public final static int tv_chooseed = 2131298396;
    public final static int tv_city = 2131298397;
    public final static int tv_click_num = 2131298398;
    public final static int tv_click_title = 2131298399;
    public final static int tv_client_name = 2131298400;
    public final static int tv_client_phone = 2131298401;
    public final static int tv_comment_date = 2131298407;
    public final static int tv_comment_reply = 2131298408;
    public final static int tv_confirm = 2131298411;
    public final static int tv_consume_num = 2131298412;
    public final static int tv_consume_title = 2131298413;
    public final static int tv_content = 2131298414;
    public final static int tv_count = 2131298418;
    public final static int tv_county = 2131298419;
    public final static int tv_county_first = 2131298421;
    public final static int tv_current = 2131298424;
    public final static int tv_data_total = 2131298425;
    public final static int tv_delete = 2131298427;
    public final static int tv_detail_report = 2131298429;
    public final static int tv_down_text = 2131298432;
    public final static int tv_duration = 2131298433;
    public final static int tv_edit = 2131298434;
    public final static int tv_empty = 2131298435;
    public final static int tv_empty_text = 2131298439;
    /**
     * The 17 tv_filter_ fields form the unbroken run 2131298440 to 2131298456.
     */
    public final static int tv_filter = 2131298440;
    public final static int tv_filter_click = 2131298441;
    public final static int tv_filter_click_title = 2131298442;
    public final static int tv_filter_date = 2131298443;
    public final static int tv_filter_day = 2131298444;
    public final static int tv_filter_filter = 2131298445;
    public final static int tv_filter_house = 2131298446;
    public final static int tv_filter_money = 2131298447;
    public final static int tv_filter_money_title = 2131298448;
    public final static int tv_filter_more = 2131298449;
    public final static int tv_filter_name = 2131298450;
    public final static int tv_filter_recharge = 2131298451;
    public final static int tv_filter_shop = 2131298452;
    public final static int tv_filter_show = 2131298453;
    public final static int tv_filter_show_title = 2131298454;
    public final static int tv_filter_sum = 2131298455;
    public final static int tv_filter_type = 2131298456;
    public final static int tv_folder_name = 2131298461;
    public final static int tv_gender = 2131298463;
    public final static int tv_gif = 2131298464;
    public final static int tv_go_report = 2131298466;
    public final static int tv_header_title = 2131298472;
    public final static int tv_industry = 2131298478;
    public final static int tv_industry_title = 2131298480;
    public final static int tv_investment_report = 2131298484;
    public final static int tv_inviting_tag = 2131298485;
    public final static int tv_invset = 2131298486;
    public final static int tv_isGif = 2131298487;
    public final static int tv_is_hot = 2131298489;
    public final static int tv_label_name = 2131298496;
    public final static int tv_left_name = 2131298497;
    public final static int tv_left_text_right = 2131298498;
    public final static int tv_left_text_title = 2131298499;
    public final static int tv_loading_msg = 2131298500;
    public final static int tv_logout = 2131298501;
    public final static int tv_long_chart = 2131298502;
    public final static int tv_mall_del = 2131298505;
    public final static int tv_mall_opera = 2131298507;
    public final static int tv_mall_promotion = 2131298508;
    public final static int tv_mating_name = 2131298511;
    public final static int tv_more = 2131298520;
    public final static int tv_more_operation = 2131298523;
    public final static int tv_more_oprea = 2131298524;
    public final static int tv_msg_address = 2131298527;
    public final static int tv_msg_title = 2131298531;
    public final static int tv_musicStatus = 2131298532;
    public final static int tv_musicTime = 2131298533;
    public final static int tv_musicTotal = 2131298534;
    public final static int tv_name = 2131298535;
    public final static int tv_navi_go = 2131298536;
    public final static int tv_nickname = 2131298543;
    public final static int tv_notice_content = 2131298544;
    public final static int tv_notice_continue = 2131298545;
    public final static int tv_notice_go_back = 2131298546;
    public final static int tv_notice_msg = 2131298547;
    public final static int tv_notice_title = 2131298548;
    public final static int tv_now_go = 2131298549;
    public final static int tv_num = 2131298550;
    public final static int tv_ok = 2131298551;
    public final static int tv_opera = 2131298553;
    public final static int tv_phone = 2131298563;
    public final static int tv_price = 2131298567;
    public final static int tv_private_agreement = 2131298570;
    public final static int tv_promo_hots = 2131298574;
    public final static int tv_promo_recommend = 2131298575;
    public final static int tv_promo_top = 2131298576;
    public final static int tv_promotion = 2131298577;
    public final static int tv_prompt = 2131298581;
    public final static int tv_prompt_money = 2131298582;
    public final static int tv_province = 2131298583;
    public final static int tv_publish_dynamic = 2131298589;
    public final static int tv_range_submit = 2131298594;
    public final static int tv_reason = 2131298597;
    public final static int tv_reason_title = 2131298598;
    /**
     * tv_recharge_ fields run 2131298600 to 2131298604. tv_balance (2131298364) and
     * tv_recharge_balance (2131298600) are separate values.
     */
    public final static int tv_recharge_balance = 2131298600;
    public final static int tv_recharge_date = 2131298601;
    public final static int tv_recharge_money = 2131298602;
    public final static int tv_recharge_payment = 2131298603;
    public final static int tv_recharge_title = 2131298604;
    public final static int tv_recycle = 2131298608;
    public final static int tv_rent = 2131298611;
    /**
     * tv_report_ fields run 2131298618 to 2131298626 but skip 2131298624, between tv_report_source
     * and tv_report_title.
     */
    public final static int tv_report_chengJiao = 2131298618;
    public final static int tv_report_content = 2131298619;
    public final static int tv_report_daiKan = 2131298620;
    public final static int tv_report_date = 2131298621;
    public final static int tv_report_jieDai = 2131298622;
    public final static int tv_report_source = 2131298623;
    public final static int tv_report_title = 2131298625;
    public final static int tv_report_yes = 2131298626;
    public final static int tv_required = 2131298627;
    public final static int tv_reset = 2131298628;
    public final static int tv_right_search = 2131298629;
    public final static int tv_right_share = 2131298630;
    public final static int tv_save = 2131298631;
    public final static int tv_save_cancel = 2131298632;
    public final static int tv_save_location = 2131298633;
    public final static int tv_saved = 2131298634;
    public final static int tv_scope_name = 2131298635;
    public final static int tv_search = 2131298636;
    public final static int tv_search_tag = 2131298638;
    public final static int tv_selected = 2131298641;
    public final static int tv_send = 2131298642;
    public final static int tv_set_remark = 2131298643;
    public final static int tv_shop_address = 2131298644;
    public final static int tv_shop_title = 2131298650;
    public final static int tv_show_num = 2131298652;
    public final static int tv_show_title = 2131298653;
    public final static int tv_sign = 2131298654;
    /**
     * tv_skill (2131298655) is followed by tv_skill_capital; then 2131298657 is skipped before
     * tv_skill_name (2131298658).
     */
    public final static int tv_skill = 2131298655;
    public final static int tv_skill_capital = 2131298656;
    public final static int tv_skill_name = 2131298658;
    public final static int tv_skill_name_title = 2131298659;
    public final static int tv_skill_remove = 2131298660;
    public final static int tv_skill_title = 2131298662;
    public final static int tv_sponsor_user_name = 2131298666;
    public final static int tv_sponsor_video_tag = 2131298667;
    public final static int tv_start_new_call = 2131298669;
    public final static int tv_state = 2131298671;
    public final static int tv_status = 2131298672;
    public final static int tv_stick = 2131298673;
    public final static int tv_stick_top = 2131298676;
    public final static int tv_submit = 2131298677;
    public final static int tv_sure = 2131298678;
    public final static int tv_text = 2131298680;
    public final static int tv_time = 2131298681;
    public final static int tv_tip = 2131298682;
    public final static int tv_title = 2131298683;
    public final static int tv_toolbar_left = 2131298684;
    public final static int tv_toolbar_return = 2131298686;
    public final static int tv_toolbar_right = 2131298687;
    public final static int tv_toolbar_title = 2131298688;
    public final static int tv_top = 2131298689;
    public final static int tv_transfer = 2131298690;
    public final static int tv_transfer_title = 2131298694;
    public final static int tv_type_name = 2131298696;
    public final static int tv_update_time = 2131298697;
    public final static int tv_update_version = 2131298698;
    public final static int tv_user_agreement = 2131298701;
    public final static int tv_user_name = 2131298703;
    /**
     * tv_version_content, next and title are consecutive (2131298705 to 2131298707).
     * tv_update_version (2131298698) is a separate value.
     */
    public final static int tv_version_content = 2131298705;
    public final static int tv_version_next = 2131298706;
    public final static int tv_version_title = 2131298707;
    public final static int tv_volume = 2131298712;
    public final static int tv_yiBaoBei = 2131298714;
    /**
     * ucrop, ucrop_frame and ucrop_photobox are consecutive, 2131298716 to 2131298718.
     */
    public final static int ucrop = 2131298716;
    public final static int ucrop_frame = 2131298717;
    public final static int ucrop_photobox = 2131298718;
    public final static int unchecked = 2131298719;
    public final static int uniform = 2131298720;
    public final static int unlabeled = 2131298721;
    public final static int up = 2131298723;
    public final static int useLogo = 2131298724;
    public final static int user_id = 2131298725;
    public final static int user_name_tv = 2131298726;
    public final static int v21 = 2131298727;
    /**
     * video (2131298736) and the eleven video_ fields after it form an unbroken run of twelve
     * values, ending at video_view_back (2131298747).
     */
    public final static int video = 2131298736;
    public final static int video_current_time = 2131298737;
    public final static int video_duration_tv = 2131298738;
    public final static int video_item = 2131298739;
    public final static int video_line = 2131298740;
    public final static int video_play_btn = 2131298741;
    public final static int video_play_preview = 2131298742;
    public final static int video_play_view = 2131298743;
    public final static int video_preview = 2131298744;
    public final static int video_quality_wrapper_area = 2131298745;
    public final static int video_view = 2131298746;
    public final static int video_view_back = 2131298747;
    /**
     * viewBorder and viewPager (2131298748 and 2131298749) come before the view_ fields
     * (2131298750 to 2131298758), which skip 2131298753.
     */
    public final static int viewBorder = 2131298748;
    public final static int viewPager = 2131298749;
    public final static int view_count_tag = 2131298750;
    public final static int view_index_tag = 2131298751;
    public final static int view_line = 2131298752;
    public final static int view_offset_helper = 2131298754;
    public final static int view_original_btn = 2131298755;
    public final static int view_overlay = 2131298756;
    public final static int view_skill_line = 2131298757;
    public final static int view_tag = 2131298758;
    public final static int visible = 2131298759;
    public final static int voice_input_switch = 2131298760;
    public final static int voice_recording_view = 2131298761;
    /**
     * The progress bar and tip fields are spread out: volume_image_tip 2131298762 and
     * volume_progressbar 2131298763, duration_image_tip 2131296787 and duration_progressbar
     * 2131296788, and brightness_progressbar 2131296559.
     */
    public final static int volume_image_tip = 2131298762;
    public final static int volume_progressbar = 2131298763;
    /**
     * vs_empty (2131298764) is one of many empty-named fields, alongside iv_empty, iv_empty_img,
     * ll_empty, ll_empty_layout, tv_empty and tv_empty_text, each with its own value.
     */
    public final static int vs_empty = 2131298764;
    /**
     * webView (2131298765), fullWebView (2131296947), pbWebView (2131297680) and wvPopwin
     * (2131298776) are separate identifiers.
     */
    public final static int webView = 2131298765;
    public final static int withText = 2131298766;
    public final static int withinBounds = 2131298767;
    /**
     * wrap, wrap_content and wrap_reverse are consecutive (2131298769 to 2131298771), with
     * 2131298768 skipped just before. nowrap is elsewhere at 2131297642.
     */
    public final static int wrap = 2131298769;
    public final static int wrap_content = 2131298770;
    public final static int wrap_reverse = 2131298771;
    /**
     * wrapper_controls (2131298772) and controls_wrapper (2131296719) use the same words in
     * opposite order and hold unrelated values.
     */
    public final static int wrapper_controls = 2131298772;
    public final static int wrapper_reset_rotate = 2131298773;
    public final static int wrapper_rotate_by_angle = 2131298774;
    public final static int wrapper_states = 2131298775;
    public final static int wvPopwin = 2131298776;
    public final static int xbanner_pointId = 2131298777;
    /**
     * The three yao_ fields are consecutive, 2131298778 to 2131298780.
     */
    public final static int yao_coins = 2131298778;
    public final static int yao_phone = 2131298779;
    public final static int yao_time = 2131298780;
    public final static int year = 2131298781;
    /**
     * zXingView (2131298782) comes before zero_corner_chip because a capital X has a lower
     * character code than the lowercase e.
     */
    public final static int zXingView = 2131298782;
    /**
     * 2131298783 is the highest value in the class and BOTTOM's 2131296257 is the lowest. The
     * highest is 16184864 below Integer.MAX_VALUE (2147483647), so int arithmetic on these values
     * can overflow if large amounts are added.
     */
    public final static int zero_corner_chip = 2131298783;

    /**
     * Being private, this constructor stops other classes from creating instances. Together with
     * the final modifier on the class, it leaves the class usable only through its static fields.
     */
    private ViewIds() {}
}
