/*
 * Gives 1443 fixed int values a name each, inside one holder class that cannot be instantiated, so
 * other code can write ViewIds.NAME instead of a bare number. Every value lies between 2131296257
 * and 2131298783. The names run in character-code order, with capitals before underscores and
 * underscores before lowercase letters, and the values rise down the list with gaps between them.
 * Each field is a static final int set to a literal, so javac copies the number into any class
 * that reads it. After a value changes, those classes must be recompiled or they keep the old
 * number.
 */
package app.res3;

/**
 * Being final, the class cannot be subclassed, and every member is static, so access is only ever
 * through the class name. The constants are compile-time constant expressions. That lets them
 * appear as case labels in a switch on an int. If two of them ever held the same number, javac
 * would reject a switch that used both as labels, reporting a duplicate case label.
 */
public final class ViewIds
{
  /**
   * With the only constructor private, no code outside the class can create an instance. Nothing
   * here needs one, since all 1443 fields are static. Removing this line would make javac add a
   * public no-argument constructor.
   */
  private ViewIds() {}

  /**
   * This is the first name in the list and holds the smallest value, 2131296257. Values this large
   * leave little room before int overflow. Doubling it gives 4262592514, which wraps to -32374782,
   * so adding or hashing two of these constants with plain int addition gives a negative result.
   * Subtracting one from another stays small: the whole list spans 2526, so a - b lies between
   * -2526 and 2526 and never wraps.
   */
  public static final int BOTTOM = 2131296257;
  public static final int BOTTOM_END = 2131296258;
  public static final int BOTTOM_START = 2131296259;
  /**
   * The four names with this prefix hold 2131296260 through 2131296263, one step apart. They sit
   * between BOTTOM_START (2131296259) and CENTER (2131296264) because uppercase B, then a, sorts
   * after the all-capital BOTTOM names and before C.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296260;
  public static final int BaseQuickAdapter_dragging_support = 2131296261;
  public static final int BaseQuickAdapter_swiping_support = 2131296262;
  public static final int BaseQuickAdapter_viewholder_support = 2131296263;
  /**
   * CENTER (2131296264) and center (2131296633) are separate fields. Java names are
   * case-sensitive, so they hold different numbers. Picking the wrong case compiles without error
   * and yields a value that differs by 369.
   */
  public static final int CENTER = 2131296264;
  /**
   * FixedBehind is 2131296268, four above CENTER. The values 2131296265 to 2131296267 belong to no
   * name in this class. Code that expects the next name to be CENTER plus one would get a number
   * that matches nothing here.
   */
  public static final int FixedBehind = 2131296268;
  public static final int FixedFront = 2131296269;
  /**
   * LEFT is 2131296270 and left, further down, is 2131297248. Like CENTER and center, the two
   * spellings are distinct constants, and their values differ by 978.
   */
  public static final int LEFT = 2131296270;
  /**
   * MULTI (2131296272) and SINGLE (2131296281) are unrelated numbers. Only alphabetical position
   * sets their distance, because SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sort between them.
   */
  public static final int MULTI = 2131296272;
  public static final int MatchLayout = 2131296273;
  /**
   * NONE (2131296274) and none (2131297634) differ only in case and hold different values. A
   * switch that needs to match either one must list both labels.
   */
  public static final int NONE = 2131296274;
  public static final int NO_DEBUG = 2131296275;
  public static final int RIGHT = 2131296276;
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296278, 2131296279 and 2131296280 in that
   * order, so SHOW_ALL + 2 equals SHOW_PROGRESS. RIGHT is 2131296276, and 2131296277 belongs to no
   * name here. The steps are one apart for this run only, not across the whole list.
   */
  public static final int SHOW_ALL = 2131296278;
  public static final int SHOW_PATH = 2131296279;
  public static final int SHOW_PROGRESS = 2131296280;
  public static final int SINGLE = 2131296281;
  /**
   * SINGLE_IRREVOCABLY (2131296282) comes straight after SINGLE (2131296281), because a name sorts
   * after any name that is its own prefix.
   */
  public static final int SINGLE_IRREVOCABLY = 2131296282;
  /**
   * Scale (2131296284) is a different field from scale (2131297955) further down. The two differ
   * only in the case of the first letter, and their values are 1671 apart.
   */
  public static final int Scale = 2131296284;
  /**
   * TOP, TOP_END and TOP_START hold 2131296285, 2131296286 and 2131296287. The lowercase top is
   * 2131298147, near the end of the list. Mixing the two cases changes the value by 1862.
   */
  public static final int TOP = 2131296285;
  public static final int TOP_END = 2131296286;
  public static final int TOP_START = 2131296287;
  public static final int Translate = 2131296288;
  /**
   * This is the first name that begins with a lowercase letter. Every name from here down is
   * greater, by character code, than the capitalized names above, which is why Translate
   * (2131296288) comes directly before accelerate (2131296289).
   */
  public static final int accelerate = 2131296289;
  public static final int accessibility_action_clickable_span = 2131296290;
  /**
   * The numeric suffixes on these 32 names sort as text, not as numbers: 0, 1, 10, 11 … 19, 2, 20
   * … 29, 3, 30, 31, 4 … 9. So the suffix cannot be turned into a value by adding it to the 0
   * entry. For example, 2131296291 + 2 is 2131296293, which is suffix 10, not suffix 2.
   */
  public static final int accessibility_custom_action_0 = 2131296291;
  public static final int accessibility_custom_action_1 = 2131296292;
  public static final int accessibility_custom_action_10 = 2131296293;
  public static final int accessibility_custom_action_11 = 2131296294;
  public static final int accessibility_custom_action_12 = 2131296295;
  public static final int accessibility_custom_action_13 = 2131296296;
  public static final int accessibility_custom_action_14 = 2131296297;
  public static final int accessibility_custom_action_15 = 2131296298;
  public static final int accessibility_custom_action_16 = 2131296299;
  public static final int accessibility_custom_action_17 = 2131296300;
  public static final int accessibility_custom_action_18 = 2131296301;
  public static final int accessibility_custom_action_19 = 2131296302;
  /**
   * Suffix 2 holds 2131296303, twelve above suffix 0 (2131296291), because suffixes 1 and 10
   * through 19 sort between them. Reaching these constants from a counter needs an explicit
   * mapping, such as an int array in suffix order, rather than arithmetic.
   */
  public static final int accessibility_custom_action_2 = 2131296303;
  public static final int accessibility_custom_action_20 = 2131296304;
  public static final int accessibility_custom_action_21 = 2131296305;
  public static final int accessibility_custom_action_22 = 2131296306;
  public static final int accessibility_custom_action_23 = 2131296307;
  public static final int accessibility_custom_action_24 = 2131296308;
  public static final int accessibility_custom_action_25 = 2131296309;
  public static final int accessibility_custom_action_26 = 2131296310;
  public static final int accessibility_custom_action_27 = 2131296311;
  public static final int accessibility_custom_action_28 = 2131296312;
  public static final int accessibility_custom_action_29 = 2131296313;
  public static final int accessibility_custom_action_3 = 2131296314;
  public static final int accessibility_custom_action_30 = 2131296315;
  public static final int accessibility_custom_action_31 = 2131296316;
  /**
   * Suffixes 4 through 9 run from 2131296317 to 2131296322, one apart. Suffix 31 (2131296316) sits
   * just before them, since "31" sorts before "4".
   */
  public static final int accessibility_custom_action_4 = 2131296317;
  public static final int accessibility_custom_action_5 = 2131296318;
  public static final int accessibility_custom_action_6 = 2131296319;
  public static final int accessibility_custom_action_7 = 2131296320;
  public static final int accessibility_custom_action_8 = 2131296321;
  public static final int accessibility_custom_action_9 = 2131296322;
  /**
   * acivP1, acivP2 and acivP3 hold 2131296331, 2131296332 and 2131296333. Suffixes 1 to 3 are
   * single digits, so here text order and number order agree, and acivP1 + n - 1 gives acivPn for
   * n from 1 to 3.
   */
  public static final int acivP1 = 2131296331;
  public static final int acivP2 = 2131296332;
  public static final int acivP3 = 2131296333;
  /**
   * action0 (2131296345) sorts before action_bar because the digit 0 has a lower character code
   * than the underscore.
   */
  public static final int action0 = 2131296345;
  public static final int action_bar = 2131296346;
  public static final int action_bar_activity_content = 2131296347;
  public static final int action_bar_container = 2131296348;
  public static final int action_bar_root = 2131296349;
  public static final int action_bar_spinner = 2131296350;
  public static final int action_bar_subtitle = 2131296351;
  public static final int action_bar_title = 2131296352;
  public static final int action_container = 2131296353;
  public static final int action_context_bar = 2131296354;
  public static final int action_divider = 2131296355;
  public static final int action_image = 2131296356;
  public static final int action_menu_divider = 2131296357;
  public static final int action_menu_presenter = 2131296358;
  public static final int action_mode_bar = 2131296359;
  public static final int action_mode_bar_stub = 2131296360;
  public static final int action_mode_close_button = 2131296361;
  public static final int action_text = 2131296362;
  /**
   * actionbar (2131296363) comes after every name that starts with action_, because the underscore
   * has a lower character code than the letter b. It is a different field from action_bar
   * (2131296346), and the two values are 17 apart.
   */
  public static final int actionbar = 2131296363;
  public static final int actionbarLayoutId = 2131296364;
  public static final int actions = 2131296365;
  public static final int activity_chooser_view_content = 2131296366;
  public static final int actvBanner = 2131296368;
  public static final int actvIndex = 2131296377;
  public static final int actvTitle = 2131296395;
  public static final int actvViewTimes = 2131296398;
  public static final int adapter_license_imag = 2131296430;
  public static final int adapter_license_title = 2131296431;
  public static final int adapter_matching_image = 2131296432;
  public static final int adapter_publishershoprentpoints_image = 2131296451;
  public static final int adapter_publishershoprentpoints_msg = 2131296452;
  public static final int adapter_publishershoprentpoints_tianjia = 2131296453;
  public static final int adapter_publishershoprentrequired_img = 2131296454;
  public static final int adapter_publishershoprentrequired_msg = 2131296455;
  public static final int adapter_publishershoprentrequired_tianjia = 2131296456;
  public static final int adapter_publishershoprentrequired_title = 2131296457;
  public static final int add = 2131296468;
  public static final int add_friend_titlebar = 2131296469;
  public static final int add_group_member = 2131296470;
  public static final int add_wording = 2131296471;
  public static final int alertTitle = 2131296475;
  public static final int aligned = 2131296476;
  public static final int always = 2131296480;
  public static final int animateToEnd = 2131296482;
  public static final int animateToStart = 2131296483;
  /**
   * appBar, app_bar and appbar are three different fields, holding 2131296484, 2131296485 and
   * 2131296486. They sort in that order because uppercase B is below the underscore, which is
   * below lowercase b. Writing one in place of another compiles and produces a neighbouring but
   * different number.
   */
  public static final int appBar = 2131296484;
  public static final int app_bar = 2131296485;
  public static final int appbar = 2131296486;
  public static final int area_left_rv = 2131296492;
  public static final int area_right_rv = 2131296493;
  public static final int asConfigured = 2131296496;
  public static final int async = 2131296497;
  public static final int audio_content_ll = 2131296499;
  public static final int audio_play_iv = 2131296500;
  public static final int audio_time_tv = 2131296501;
  public static final int audio_unread = 2131296502;
  public static final int auto = 2131296503;
  public static final int autoComplete = 2131296504;
  public static final int autoCompleteToEnd = 2131296505;
  public static final int autoCompleteToStart = 2131296506;
  public static final int avatar = 2131296507;
  public static final int back = 2131296508;
  public static final int back_tiny = 2131296509;
  public static final int background = 2131296510;
  public static final int banner_body = 2131296511;
  public static final int banner_content_root = 2131296512;
  public static final int banner_image = 2131296513;
  public static final int banner_image_only = 2131296514;
  public static final int banner_root = 2131296515;
  public static final int banner_text_container = 2131296516;
  public static final int banner_title = 2131296517;
  public static final int baseline = 2131296519;
  public static final int battery_level = 2131296520;
  public static final int battery_time_layout = 2131296521;
  public static final int beginning = 2131296523;
  public static final int behind = 2131296524;
  public static final int bgaqrcode_camera_preview = 2131296525;
  public static final int blackList = 2131296526;
  public static final int blocking = 2131296527;
  /**
   * The lowercase bottom holds 2131296528, 271 above the all-capital BOTTOM at the top of the
   * list. bottomLine (2131296529) and bottom_line (2131296537) are also separate fields, eight
   * apart.
   */
  public static final int bottom = 2131296528;
  public static final int bottomLine = 2131296529;
  public static final int bottomToTop = 2131296530;
  public static final int bottom_app_collection = 2131296534;
  public static final int bottom_app_message = 2131296535;
  public static final int bottom_app_phone = 2131296536;
  public static final int bottom_line = 2131296537;
  public static final int bottom_progress = 2131296539;
  public static final int bottom_seek_progress = 2131296540;
  public static final int bounce = 2131296542;
  public static final int brightness_progressbar = 2131296559;
  /**
   * btnCancel (2131296566) and btn_cancel (2131296578) are separate fields with values twelve
   * apart. Capital C sorts before the underscore, so every btnX name comes ahead of every btn_x
   * name.
   */
  public static final int btnCancel = 2131296566;
  public static final int btnChat = 2131296567;
  public static final int btnCheck = 2131296568;
  public static final int btnDel = 2131296570;
  public static final int btnOk = 2131296572;
  public static final int btnSubmit = 2131296573;
  public static final int btnSwitch = 2131296574;
  public static final int btn_cancel = 2131296578;
  public static final int btn_commit = 2131296579;
  public static final int btn_complete = 2131296580;
  public static final int btn_left = 2131296582;
  public static final int btn_line = 2131296583;
  public static final int btn_neg = 2131296584;
  public static final int btn_pos = 2131296585;
  public static final int btn_right = 2131296586;
  public static final int buttonPanel = 2131296619;
  public static final int cameraView = 2131296623;
  /**
   * cancel (2131296624) is yet another field, apart from btnCancel, btn_cancel, ivCancel, tvCancel
   * and tv_cancel. Each of these six names holds its own value.
   */
  public static final int cancel = 2131296624;
  public static final int cancel_action = 2131296625;
  public static final int cancel_button = 2131296627;
  public static final int capture_layout = 2131296629;
  public static final int cb_contact = 2131296631;
  public static final int cb_original = 2131296632;
  /**
   * center, center_horizontal and center_vertical hold 2131296633, 2131296634 and 2131296635. This
   * center has no link to the capitalized CENTER (2131296264) beyond the spelling.
   */
  public static final int center = 2131296633;
  public static final int center_horizontal = 2131296634;
  public static final int center_vertical = 2131296635;
  public static final int chain = 2131296636;
  public static final int chart_face_gv = 2131296638;
  public static final int chat_at_text_view = 2131296639;
  public static final int chat_group_apply_layout = 2131296640;
  public static final int chat_input_layout = 2131296641;
  public static final int chat_message_input = 2131296643;
  public static final int chat_message_layout = 2131296644;
  public static final int chat_notice_layout = 2131296645;
  public static final int chat_time_tv = 2131296646;
  public static final int chat_tips_tv = 2131296647;
  public static final int chat_title_bar = 2131296648;
  public static final int chat_to_top = 2131296649;
  public static final int chat_to_top_switch = 2131296650;
  public static final int chat_voice_input = 2131296651;
  public static final int check = 2131296652;
  public static final int checkbox = 2131296653;
  public static final int checked = 2131296654;
  public static final int chip = 2131296655;
  /**
   * chip is 2131296655, and chip1, chip2 and chip3 follow at 2131296656 to 2131296658, with
   * chip_group at 2131296659. For n from 1 to 3, chip + n equals chipn, since no other name sorts
   * among these five.
   */
  public static final int chip1 = 2131296656;
  public static final int chip2 = 2131296657;
  public static final int chip3 = 2131296658;
  public static final int chip_group = 2131296659;
  public static final int choose_recycler = 2131296660;
  public static final int choosed_recyclerView = 2131296661;
  public static final int chronometer = 2131296662;
  public static final int circular_bubble = 2131296663;
  public static final int city = 2131296664;
  public static final int civ_avatar = 2131296667;
  public static final int civ_center_cover = 2131296669;
  public static final int civ_merchant_avatar = 2131296671;
  public static final int clamp = 2131296684;
  public static final int clarity = 2131296685;
  public static final int clear_text = 2131296686;
  public static final int clip_horizontal = 2131296687;
  public static final int clip_vertical = 2131296688;
  public static final int collapseActionView = 2131296689;
  public static final int collapsing_toolbar = 2131296691;
  public static final int column = 2131296692;
  public static final int column_reverse = 2131296693;
  public static final int combo_recyclerView = 2131296694;
  public static final int confirm_button = 2131296699;
  public static final int contact_check_box = 2131296701;
  public static final int contact_indexBar = 2131296702;
  /**
   * contact_list_view (2131296703) and contact_listview (2131296704) are one apart but are
   * different constants. A comparison against one of them does not match the other.
   */
  public static final int contact_list_view = 2131296703;
  public static final int contact_listview = 2131296704;
  public static final int contact_loading_bar = 2131296705;
  public static final int contact_member_list = 2131296706;
  public static final int contact_titlebar = 2131296707;
  public static final int contact_tvSideBarHint = 2131296708;
  public static final int container = 2131296709;
  public static final int content = 2131296710;
  public static final int contentPanel = 2131296711;
  public static final int contentText = 2131296712;
  public static final int content_container = 2131296713;
  public static final int content_image_iv = 2131296714;
  public static final int content_list_rg = 2131296716;
  public static final int controls_shadow = 2131296718;
  public static final int controls_wrapper = 2131296719;
  public static final int conversation_at_msg = 2131296720;
  public static final int conversation_icon = 2131296721;
  public static final int conversation_last_msg = 2131296722;
  public static final int conversation_list = 2131296724;
  public static final int conversation_pop_list = 2131296725;
  public static final int conversation_time = 2131296726;
  public static final int conversation_title = 2131296727;
  public static final int conversation_unread = 2131296728;
  public static final int coordinator = 2131296737;
  /**
   * cos is 2131296738 and sin is 2131298022. Their values come from alphabetical position alone,
   * so pairs with related names can sit far apart, here 1284.
   */
  public static final int cos = 2131296738;
  public static final int current = 2131296739;
  public static final int custom = 2131296740;
  public static final int customPanel = 2131296741;
  public static final int customTablayout = 2131296742;
  public static final int custom_loading_layout = 2131296743;
  public static final int cut = 2131296745;
  public static final int date_picker_actions = 2131296746;
  /**
   * The time-unit names do not follow the size of the unit: day is 2131296747, hour 2131297013,
   * min 2131297571, month 2131297580, second 2131297978 and year 2131298781. Code that needs an
   * order between them has to define it itself rather than compare these values.
   */
  public static final int day = 2131296747;
  public static final int dcvCode = 2131296748;
  public static final int decelerate = 2131296749;
  public static final int decelerateAndComplete = 2131296750;
  public static final int decor_content_parent = 2131296751;
  public static final int default_activity_button = 2131296752;
  public static final int deltaRelative = 2131296753;
  public static final int description = 2131296755;
  public static final int design_bottom_sheet = 2131296756;
  public static final int design_menu_item_action_area = 2131296757;
  public static final int design_menu_item_action_area_stub = 2131296758;
  public static final int design_menu_item_text = 2131296759;
  public static final int design_navigation_view = 2131296760;
  public static final int details_label = 2131296761;
  public static final int dialog_button = 2131296762;
  public static final int dialog_cancel_btn = 2131296763;
  public static final int dialog_content = 2131296764;
  public static final int dialog_editor = 2131296765;
  public static final int dialog_layout = 2131296766;
  public static final int dialog_sure_btn = 2131296767;
  public static final int dialog_title = 2131296768;
  public static final int dialog_view = 2131296769;
  public static final int disableHome = 2131296772;
  public static final int divider = 2131296776;
  /**
   * dragDown through dragUp hold 2131296778, 2131296779, 2131296780, 2131296782, 2131296783 and
   * 2131296784. No name here holds 2131296781, so dragLeft + 1 does not give dragRight.
   */
  public static final int dragDown = 2131296778;
  public static final int dragEnd = 2131296779;
  public static final int dragLeft = 2131296780;
  public static final int dragRight = 2131296782;
  public static final int dragStart = 2131296783;
  public static final int dragUp = 2131296784;
  public static final int drop = 2131296785;
  public static final int dropdown_menu = 2131296786;
  public static final int duration_image_tip = 2131296787;
  public static final int duration_progressbar = 2131296788;
  public static final int duration_recyclerView = 2131296789;
  /**
   * easeIn, easeInOut and easeOut hold 2131296791, 2131296792 and 2131296793. easeInOut lands
   * between the other two because a name sorts directly after its own prefix.
   */
  public static final int easeIn = 2131296791;
  public static final int easeInOut = 2131296792;
  public static final int easeOut = 2131296793;
  public static final int edit_content_et = 2131296794;
  public static final int edit_query = 2131296795;
  public static final int edit_title_bar = 2131296796;
  public static final int edt_count = 2131296797;
  public static final int edt_input = 2131296798;
  public static final int end = 2131296801;
  public static final int end_padder = 2131296802;
  public static final int enterAlways = 2131296803;
  public static final int enterAlwaysCollapsed = 2131296804;
  public static final int error_refresh = 2131296810;
  public static final int etAddressRequire = 2131296811;
  public static final int etArea = 2131296812;
  /**
   * etAreaH, etAreaW and etAreaZ hold 2131296813, 2131296814 and 2131296815, one apart. The llArea
   * and vArea names with the same letters are spaced differently, so the offset between matching
   * H, W and Z names is not the same from one prefix to the next.
   */
  public static final int etAreaH = 2131296813;
  public static final int etAreaW = 2131296814;
  public static final int etAreaZ = 2131296815;
  public static final int etBrand = 2131296816;
  public static final int etBudget = 2131296817;
  public static final int etCapital = 2131296818;
  public static final int etCarNumber = 2131296819;
  public static final int etCarRatio = 2131296820;
  public static final int etCarRatioTo = 2131296821;
  public static final int etContactsName = 2131296823;
  public static final int etContactsPhone = 2131296824;
  public static final int etCorpRequire = 2131296825;
  public static final int etDesc = 2131296826;
  public static final int etDevelopers = 2131296827;
  public static final int etFloor = 2131296828;
  public static final int etFloorName = 2131296829;
  public static final int etFloorTotal = 2131296830;
  public static final int etGasPrice = 2131296831;
  public static final int etHeight = 2131296832;
  public static final int etHistoryIndustry = 2131296833;
  public static final int etIndustry = 2131296834;
  public static final int etInitialFee = 2131296835;
  public static final int etInvest = 2131296836;
  public static final int etItemMerit = 2131296837;
  public static final int etMansNumber = 2131296838;
  public static final int etMngtIdea = 2131296839;
  public static final int etOfficeAddress = 2131296840;
  public static final int etOfficeRegion = 2131296841;
  public static final int etOperator = 2131296842;
  public static final int etPlanMall = 2131296845;
  public static final int etPowerPrice = 2131296846;
  public static final int etProperty = 2131296847;
  public static final int etRenovationMoney = 2131296848;
  public static final int etRent = 2131296849;
  public static final int etSelfRes = 2131296850;
  public static final int etServeContent = 2131296851;
  public static final int etSettledWelfare = 2131296852;
  public static final int etShopNumber = 2131296853;
  public static final int etTitle = 2131296854;
  public static final int etTransferFee = 2131296855;
  public static final int etWaterPrice = 2131296856;
  public static final int et_company_background = 2131296860;
  public static final int et_idCard = 2131296864;
  public static final int et_remark = 2131296869;
  public static final int et_rent = 2131296870;
  public static final int et_rent_to = 2131296871;
  public static final int et_search = 2131296877;
  public static final int et_user_realName = 2131296883;
  public static final int exitUntilCollapsed = 2131296884;
  public static final int expand = 2131296885;
  public static final int expand_activities_button = 2131296887;
  public static final int expanded_menu = 2131296888;
  public static final int face_btn = 2131296890;
  public static final int face_first_set = 2131296891;
  public static final int face_group_tab_icon = 2131296892;
  public static final int face_image = 2131296893;
  public static final int face_indicator = 2131296894;
  public static final int face_viewPager = 2131296895;
  public static final int face_view_group = 2131296896;
  public static final int fade = 2131296897;
  public static final int file_icon_iv = 2131296900;
  public static final int file_name_tv = 2131296901;
  public static final int file_size_tv = 2131296902;
  public static final int file_status_tv = 2131296903;
  public static final int fill = 2131296904;
  public static final int fillCenter = 2131296905;
  public static final int fillEnd = 2131296906;
  public static final int fillStart = 2131296907;
  public static final int fill_horizontal = 2131296908;
  public static final int fill_vertical = 2131296909;
  public static final int filled = 2131296910;
  public static final int filter_Rv = 2131296911;
  public static final int first_image = 2131296912;
  public static final int fitCenter = 2131296913;
  public static final int fitEnd = 2131296914;
  public static final int fitStart = 2131296915;
  public static final int fiv = 2131296917;
  public static final int fixed = 2131296918;
  /**
   * fl holds 2131296919, and fl_content holds 2131296921.
   */
  public static final int fl = 2131296919;
  public static final int fl_content = 2131296921;
  public static final int fl_msg_cover = 2131296926;
  public static final int fl_no_video = 2131296927;
  public static final int fl_shade = 2131296928;
  public static final int flex_end = 2131296932;
  public static final int flex_start = 2131296933;
  public static final int flip = 2131296934;
  public static final int floating = 2131296935;
  public static final int folder_list = 2131296936;
  public static final int forever = 2131296939;
  public static final int fouce_view = 2131296940;
  public static final int friend_profile = 2131296944;
  public static final int friend_titlebar = 2131296945;
  public static final int front = 2131296946;
  public static final int fullWebView = 2131296947;
  public static final int fullscreen = 2131296948;
  public static final int ghost_view = 2131296950;
  public static final int ghost_view_holder = 2131296951;
  public static final int glide_custom_view_target_tag = 2131296952;
  /**
   * gone (2131296953), invisible (2131297088) and visible (2131298759) are spread across the list
   * by spelling, so no arithmetic links them.
   */
  public static final int gone = 2131296953;
  public static final int group_account = 2131296957;
  public static final int group_all_members = 2131296958;
  public static final int group_apply_accept = 2131296959;
  public static final int group_apply_manager_layout = 2131296960;
  public static final int group_apply_member_icon = 2131296961;
  public static final int group_apply_member_name = 2131296962;
  public static final int group_apply_members = 2131296963;
  public static final int group_apply_reason = 2131296964;
  public static final int group_apply_refuse = 2131296965;
  public static final int group_apply_title_bar = 2131296966;
  public static final int group_create_member_list = 2131296967;
  public static final int group_create_title_bar = 2131296968;
  public static final int group_del_members = 2131296969;
  public static final int group_dissolve_button = 2131296970;
  public static final int group_divider = 2131296971;
  public static final int group_icon = 2131296972;
  public static final int group_info_layout = 2131296973;
  public static final int group_info_title_bar = 2131296974;
  public static final int group_invite_member_list = 2131296975;
  public static final int group_invite_title_bar = 2131296976;
  public static final int group_inviting = 2131296977;
  public static final int group_manager_base = 2131296978;
  public static final int group_member_bar = 2131296979;
  public static final int group_member_del_check = 2131296980;
  public static final int group_member_del_layout = 2131296981;
  public static final int group_member_grid_layout = 2131296982;
  public static final int group_member_icon = 2131296983;
  public static final int group_member_invite_layout = 2131296984;
  public static final int group_member_name = 2131296985;
  public static final int group_member_title_bar = 2131296986;
  public static final int group_members = 2131296987;
  public static final int group_name = 2131296988;
  public static final int group_notice = 2131296989;
  public static final int group_sponsor = 2131296990;
  public static final int group_type_bar = 2131296991;
  public static final int group_type_join = 2131296992;
  public static final int head_img = 2131296998;
  public static final int headerView = 2131296999;
  public static final int heder = 2131297000;
  public static final int hierarchy = 2131297002;
  public static final int home = 2131297006;
  public static final int homeAsUp = 2131297007;
  public static final int honorRequest = 2131297009;
  public static final int hot_recycler = 2131297010;
  public static final int hour = 2131297013;
  public static final int ib_delete = 2131297015;
  public static final int icon = 2131297016;
  public static final int icon_group = 2131297017;
  /**
   * The field named id holds 2131297018. It is an ordinary constant like the others in the list.
   */
  public static final int id = 2131297018;
  public static final int id_circle_menu_item_center = 2131297019;
  public static final int id_circle_menu_item_image = 2131297020;
  public static final int id_circle_menu_item_text = 2131297021;
  public static final int id_recycler = 2131297022;
  public static final int ifRoom = 2131297023;
  public static final int ignore = 2131297024;
  public static final int ignoreRequest = 2131297025;
  public static final int image = 2131297026;
  public static final int imageView = 2131297027;
  public static final int image_flash = 2131297035;
  public static final int image_photo = 2131297036;
  public static final int image_preview = 2131297037;
  public static final int image_switch = 2131297038;
  public static final int image_view_crop = 2131297039;
  public static final int image_view_logo = 2131297040;
  public static final int image_view_state_aspect_ratio = 2131297041;
  public static final int image_view_state_rotate = 2131297042;
  public static final int image_view_state_scale = 2131297043;
  public static final int imgRichpushBtnBack = 2131297046;
  public static final int imgView = 2131297047;
  public static final int img_avatar = 2131297048;
  public static final int img_crop = 2131297050;
  public static final int img_dialing = 2131297051;
  public static final int img_handsfree = 2131297053;
  public static final int img_hangup = 2131297054;
  public static final int img_head = 2131297055;
  public static final int img_line = 2131297057;
  public static final int img_mute = 2131297058;
  public static final int img_sponsor_avatar = 2131297061;
  public static final int img_start_new_call = 2131297062;
  public static final int immersion_fits_layout_overlap = 2131297064;
  public static final int immersion_navigation_bar_view = 2131297065;
  public static final int immersion_status_bar_view = 2131297066;
  public static final int indicator_arrow = 2131297067;
  public static final int indicator_container = 2131297068;
  public static final int info = 2131297071;
  public static final int input_extra_area = 2131297072;
  public static final int inside = 2131297073;
  public static final int invisible = 2131297088;
  public static final int is_read_tv = 2131297090;
  public static final int isb_progress = 2131297091;
  public static final int isexpand = 2131297092;
  public static final int italic = 2131297093;
  public static final int item_filter_root = 2131297094;
  public static final int item_left = 2131297095;
  public static final int item_right_root = 2131297096;
  public static final int item_touch_helper_previous_elevation = 2131297097;
  public static final int ivArrow = 2131297099;
  public static final int ivAvatar = 2131297100;
  public static final int ivBanner = 2131297102;
  public static final int ivCancel = 2131297103;
  public static final int ivChecked = 2131297104;
  public static final int ivHasVideo = 2131297106;
  public static final int ivImage = 2131297107;
  public static final int ivPicture = 2131297112;
  public static final int ivPlay = 2131297113;
  public static final int ivPromoAdImg = 2131297114;
  public static final int ivSearchMsg = 2131297117;
  public static final int iv_advange_unicon1 = 2131297124;
  public static final int iv_advange_unicon2 = 2131297125;
  public static final int iv_advange_unicon3 = 2131297126;
  public static final int iv_alipay_check = 2131297129;
  public static final int iv_area_go = 2131297130;
  public static final int iv_back_icon = 2131297133;
  public static final int iv_balance_check = 2131297135;
  public static final int iv_close = 2131297142;
  public static final int iv_close_popup = 2131297144;
  public static final int iv_del = 2131297146;
  public static final int iv_dot = 2131297148;
  public static final int iv_empty = 2131297149;
  public static final int iv_empty_img = 2131297150;
  public static final int iv_go_setting = 2131297159;
  public static final int iv_go_setting2 = 2131297160;
  public static final int iv_header_left = 2131297162;
  public static final int iv_header_right = 2131297163;
  public static final int iv_header_text_left = 2131297164;
  public static final int iv_header_text_right = 2131297165;
  public static final int iv_idcard_back = 2131297167;
  public static final int iv_idcard_front = 2131297168;
  public static final int iv_join_cover = 2131297174;
  public static final int iv_mating_check = 2131297182;
  public static final int iv_mating_icon = 2131297183;
  public static final int iv_minus = 2131297185;
  public static final int iv_photo = 2131297192;
  public static final int iv_play = 2131297193;
  public static final int iv_plus = 2131297194;
  public static final int iv_publish_status = 2131297198;
  public static final int iv_right_toLeft = 2131297202;
  public static final int iv_search_back = 2131297204;
  public static final int iv_shop_cover = 2131297207;
  public static final int iv_skill_check = 2131297208;
  public static final int iv_star = 2131297210;
  public static final int iv_toolbar_left = 2131297212;
  public static final int iv_toolbar_right = 2131297213;
  public static final int iv_video = 2131297217;
  public static final int iv_video_cover = 2131297218;
  public static final int iv_video_icon = 2131297219;
  public static final int iv_video_play = 2131297220;
  public static final int iv_wx_check = 2131297221;
  public static final int jcameraview = 2131297225;
  public static final int join_recyclerView = 2131297230;
  public static final int join_type_bar = 2131297231;
  public static final int jumpToEnd = 2131297232;
  public static final int jumpToStart = 2131297233;
  public static final int label = 2131297234;
  public static final int labelViews = 2131297237;
  public static final int labeled = 2131297238;
  public static final int largeLabel = 2131297240;
  public static final int layout = 2131297241;
  public static final int layout_aspect_ratio = 2131297242;
  public static final int layout_bottom = 2131297243;
  public static final int layout_rotate_wheel = 2131297244;
  public static final int layout_scale_wheel = 2131297245;
  public static final int layout_top = 2131297246;
  public static final int layout_version_2 = 2131297247;
  /**
   * left (2131297248) is followed by leftBottom, leftToRight and leftTop at 2131297249 to
   * 2131297251. Capital letters sort before the underscore in left_Rv (2131297252), and left_Rv is
   * a separate field from right_Rv.
   */
  public static final int left = 2131297248;
  public static final int leftBottom = 2131297249;
  public static final int leftToRight = 2131297250;
  public static final int leftTop = 2131297251;
  public static final int left_Rv = 2131297252;
  public static final int left_back = 2131297253;
  public static final int left_user_icon_view = 2131297255;
  public static final int license_more_recyclerView = 2131297256;
  /**
   * line1 is 2131297258 and line3 is 2131297259. No line2 exists, so line1 + 1 is line3's value,
   * not a value for a second line. A name suffix is not a reliable offset.
   */
  public static final int line1 = 2131297258;
  public static final int line3 = 2131297259;
  public static final int linear = 2131297260;
  public static final int listMode = 2131297261;
  public static final int list_item = 2131297262;
  public static final int llAddress = 2131297263;
  public static final int llArea = 2131297264;
  public static final int llAreaFloor = 2131297265;
  /**
   * llAreaH is 2131297266, llAreaW is 2131297268 and llAreaZ is 2131297270. llAreaHeight and
   * llAreaWHeightAreaH sort between them, so these three are two apart, unlike the et and v forms.
   */
  public static final int llAreaH = 2131297266;
  public static final int llAreaHeight = 2131297267;
  public static final int llAreaW = 2131297268;
  public static final int llAreaWHeightAreaH = 2131297269;
  public static final int llAreaZ = 2131297270;
  public static final int llBuildingTime = 2131297271;
  public static final int llChildCommentLayout = 2131297272;
  public static final int llChildReplyLayout = 2131297273;
  public static final int llContainer = 2131297274;
  public static final int llCoopShopRoot = 2131297275;
  public static final int llCoopSkillRoot = 2131297276;
  public static final int llCountyFirst = 2131297277;
  public static final int llDivideInto = 2131297278;
  public static final int llEmptyConversation = 2131297279;
  public static final int llFilterRegion = 2131297281;
  public static final int llFloorTotal = 2131297282;
  public static final int llFloorZ = 2131297283;
  public static final int llHeight = 2131297284;
  public static final int llIndustry = 2131297285;
  public static final int llInvestIndustry = 2131297286;
  public static final int llIsTransferFee = 2131297288;
  public static final int llItemLayout = 2131297289;
  public static final int llJoinRoot = 2131297290;
  public static final int llLabel = 2131297291;
  public static final int llLeasYear = 2131297292;
  public static final int llMallRoot = 2131297296;
  public static final int llMallV2Root = 2131297298;
  public static final int llMatching = 2131297299;
  public static final int llMsgRootLayout = 2131297300;
  public static final int llNature = 2131297301;
  /**
   * llNumber0 through llNumber9 hold 2131297304 through 2131297313. Each single-digit suffix sorts
   * in numeric order, so llNumber0 + d gives llNumberd for d from 0 to 9. For example, 2131297304
   * + 7 = 2131297311, which is llNumber7.
   */
  public static final int llNumber0 = 2131297304;
  public static final int llNumber1 = 2131297305;
  public static final int llNumber2 = 2131297306;
  public static final int llNumber3 = 2131297307;
  public static final int llNumber4 = 2131297308;
  public static final int llNumber5 = 2131297309;
  public static final int llNumber6 = 2131297310;
  public static final int llNumber7 = 2131297311;
  public static final int llNumber8 = 2131297312;
  public static final int llNumber9 = 2131297313;
  /**
   * llNumberDel is 2131297314, which is llNumber0 + 10, and llNumberDot is llNumber0 + 11. Code
   * that takes llNumber0 + d without first checking that d is in 0..9 lands on these two fields
   * instead of an error.
   */
  public static final int llNumberDel = 2131297314;
  public static final int llNumberDot = 2131297315;
  public static final int llOfficeV1Root = 2131297316;
  public static final int llOfficeV2Root = 2131297317;
  public static final int llOpen = 2131297318;
  public static final int llOpened = 2131297319;
  public static final int llPayMode = 2131297320;
  public static final int llRecruitTime = 2131297321;
  public static final int llRegion = 2131297322;
  public static final int llRegist = 2131297323;
  public static final int llRenovation = 2131297324;
  public static final int llRentFreeTerm = 2131297325;
  public static final int llRentOfficeRoot = 2131297326;
  public static final int llRentShopRoot = 2131297327;
  public static final int llSaleType = 2131297328;
  public static final int llSeparate = 2131297331;
  public static final int llShopBasicV2Root = 2131297333;
  public static final int llShowTime = 2131297337;
  public static final int llSkill = 2131297338;
  public static final int llStyle = 2131297340;
  public static final int llTransferFee = 2131297344;
  public static final int llType = 2131297345;
  public static final int ll_alert = 2131297347;
  public static final int ll_alipay_pay = 2131297348;
  public static final int ll_area_item = 2131297349;
  public static final int ll_area_right_item = 2131297350;
  public static final int ll_area_root = 2131297351;
  public static final int ll_back_notice = 2131297353;
  public static final int ll_background = 2131297354;
  public static final int ll_balance_pay = 2131297355;
  public static final int ll_bottom = 2131297356;
  public static final int ll_center = 2131297359;
  public static final int ll_content_layout = 2131297364;
  public static final int ll_context = 2131297365;
  public static final int ll_count_view = 2131297367;
  public static final int ll_dialing = 2131297369;
  public static final int ll_empty = 2131297370;
  public static final int ll_empty_layout = 2131297371;
  public static final int ll_fac_layout = 2131297372;
  public static final int ll_handsfree = 2131297384;
  public static final int ll_hangup = 2131297385;
  public static final int ll_header_text_left = 2131297386;
  public static final int ll_header_text_right = 2131297387;
  public static final int ll_img_container = 2131297389;
  public static final int ll_item_layout = 2131297395;
  public static final int ll_item_root = 2131297396;
  public static final int ll_merchants_phone = 2131297400;
  public static final int ll_minus = 2131297402;
  public static final int ll_mute = 2131297403;
  public static final int ll_no_broke_user = 2131297404;
  public static final int ll_photo_title = 2131297409;
  public static final int ll_plan_floor = 2131297410;
  public static final int ll_plus = 2131297411;
  public static final int ll_proHotRoot = 2131297412;
  public static final int ll_proRecRoot = 2131297413;
  public static final int ll_publish_success = 2131297415;
  public static final int ll_search_bar = 2131297418;
  public static final int ll_share_friends = 2131297419;
  public static final int ll_share_other = 2131297420;
  public static final int ll_share_qq = 2131297421;
  public static final int ll_share_wx = 2131297422;
  public static final int ll_shop_decorView = 2131297423;
  public static final int ll_skill_item = 2131297424;
  public static final int ll_toolbar_left = 2131297432;
  public static final int ll_toolbar_right = 2131297433;
  public static final int ll_wx_pay = 2131297439;
  public static final int llcImgs = 2131297444;
  public static final int load_more_load_complete_view = 2131297447;
  public static final int load_more_load_end_view = 2131297448;
  public static final int load_more_load_fail_view = 2131297449;
  public static final int load_more_loading_view = 2131297450;
  public static final int loading = 2131297451;
  public static final int loading_progress = 2131297452;
  public static final int loading_text = 2131297453;
  public static final int loading_view = 2131297454;
  public static final int longImg = 2131297461;
  public static final int mCoverImagesRv = 2131297473;
  public static final int mImagesListRv = 2131297488;
  public static final int mJoinMagicIndicator = 2131297491;
  public static final int mJoinViewPager = 2131297493;
  public static final int mJzvdPlayer = 2131297494;
  public static final int mLabelViews = 2131297495;
  public static final int mPhotoView = 2131297515;
  public static final int mPromoRegionRcv = 2131297516;
  public static final int mPromoTopGoodsRv = 2131297517;
  public static final int mShop_XBanner = 2131297532;
  public static final int mSkill_Banner = 2131297535;
  public static final int mallMagicIndicator = 2131297542;
  public static final int mallViewPager = 2131297544;
  public static final int manRadio = 2131297547;
  public static final int masked = 2131297552;
  public static final int media_actions = 2131297554;
  public static final int menu_crop = 2131297555;
  public static final int menu_loader = 2131297557;
  public static final int message = 2131297565;
  public static final int message_icon = 2131297566;
  public static final int message_info = 2131297567;
  public static final int message_sending_pb = 2131297568;
  public static final int message_status_iv = 2131297569;
  public static final int middle = 2131297570;
  public static final int min = 2131297571;
  public static final int mini = 2131297572;
  public static final int minus = 2131297573;
  public static final int mirror = 2131297574;
  public static final int mixed = 2131297575;
  public static final int monospace = 2131297579;
  public static final int month = 2131297580;
  public static final int month_grid = 2131297581;
  public static final int month_navigation_bar = 2131297582;
  public static final int month_navigation_fragment_toggle = 2131297583;
  public static final int month_navigation_next = 2131297584;
  public static final int month_navigation_previous = 2131297585;
  public static final int month_title = 2131297586;
  public static final int more_RightRv = 2131297587;
  public static final int more_btn = 2131297588;
  public static final int more_groups = 2131297589;
  public static final int more_leftRv = 2131297590;
  public static final int more_middleRv = 2131297591;
  public static final int motion_base = 2131297593;
  public static final int msg_body_tv = 2131297594;
  public static final int msg_content_fl = 2131297595;
  public static final int msg_content_ll = 2131297596;
  /**
   * The mtrl_ names hold 2131297598 through 2131297618 in one run, one apart, because nothing else
   * sorts between them. Their order within the run is alphabetical, not grouped by the second
   * word.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297598;
  public static final int mtrl_calendar_days_of_week = 2131297599;
  public static final int mtrl_calendar_frame = 2131297600;
  public static final int mtrl_calendar_main_pane = 2131297601;
  public static final int mtrl_calendar_months = 2131297602;
  public static final int mtrl_calendar_selection_frame = 2131297603;
  public static final int mtrl_calendar_text_input_frame = 2131297604;
  public static final int mtrl_calendar_year_selector_frame = 2131297605;
  public static final int mtrl_card_checked_layer_id = 2131297606;
  public static final int mtrl_child_content_container = 2131297607;
  public static final int mtrl_internal_children_alpha_tag = 2131297608;
  public static final int mtrl_motion_snapshot_view = 2131297609;
  public static final int mtrl_picker_fullscreen = 2131297610;
  public static final int mtrl_picker_header = 2131297611;
  public static final int mtrl_picker_header_selection_text = 2131297612;
  public static final int mtrl_picker_header_title_and_selection = 2131297613;
  public static final int mtrl_picker_header_toggle = 2131297614;
  public static final int mtrl_picker_text_input_date = 2131297615;
  public static final int mtrl_picker_text_input_range_end = 2131297616;
  public static final int mtrl_picker_text_input_range_start = 2131297617;
  public static final int mtrl_picker_title_text = 2131297618;
  public static final int multiply = 2131297619;
  public static final int musicSeekBar = 2131297620;
  public static final int name = 2131297623;
  public static final int navigation_header_container = 2131297626;
  public static final int never = 2131297628;
  /**
   * none (2131297634) is the lowercase twin of NONE (2131296274). The two are 1360 apart and never
   * equal.
   */
  public static final int none = 2131297634;
  public static final int normal = 2131297635;
  public static final int notice_content = 2131297636;
  public static final int notice_content_extra = 2131297637;
  public static final int notification_background = 2131297638;
  public static final int notification_main_column = 2131297639;
  public static final int notification_main_column_container = 2131297640;
  public static final int nowrap = 2131297642;
  public static final int off = 2131297645;
  public static final int officephoto_root_view = 2131297650;
  public static final int officephoto_save = 2131297651;
  public static final int on = 2131297652;
  /**
   * options1, options2 and options3 hold 2131297653, 2131297654 and 2131297655, and optionspicker
   * holds 2131297656. For n from 1 to 3, options1 + n - 1 gives optionsn.
   */
  public static final int options1 = 2131297653;
  public static final int options2 = 2131297654;
  public static final int options3 = 2131297655;
  public static final int optionspicker = 2131297656;
  public static final int outline = 2131297658;
  public static final int outmost_container = 2131297659;
  public static final int oval = 2131297660;
  public static final int overlay_crop = 2131297661;
  public static final int packed = 2131297662;
  public static final int page_title = 2131297663;
  public static final int page_title_layout = 2131297664;
  public static final int page_title_left_group = 2131297665;
  public static final int page_title_left_icon = 2131297666;
  public static final int page_title_left_text = 2131297667;
  public static final int page_title_right_group = 2131297668;
  public static final int page_title_right_icon = 2131297669;
  public static final int page_title_right_text = 2131297670;
  public static final int parallax = 2131297671;
  public static final int parent = 2131297672;
  public static final int parentPanel = 2131297673;
  public static final int parentRelative = 2131297674;
  public static final int parent_matrix = 2131297675;
  public static final int password_toggle = 2131297676;
  public static final int path = 2131297677;
  public static final int pathRelative = 2131297678;
  public static final int pbPercentProgress = 2131297679;
  public static final int pb_audio = 2131297682;
  public static final int pb_progress = 2131297683;
  public static final int percent = 2131297685;
  public static final int photo_view = 2131297714;
  public static final int photo_view_back = 2131297715;
  public static final int photos_recyclerView = 2131297717;
  public static final int pictureLeftBack = 2131297718;
  public static final int picture_id_preview = 2131297719;
  public static final int picture_recycler = 2131297720;
  public static final int picture_right = 2131297721;
  public static final int picture_send = 2131297722;
  public static final int picture_title = 2131297723;
  public static final int picture_tvMediaNum = 2131297724;
  public static final int picture_tv_cancel = 2131297725;
  public static final int picture_tv_ok = 2131297726;
  public static final int picture_tv_photo = 2131297727;
  public static final int picture_tv_video = 2131297728;
  public static final int pin = 2131297729;
  public static final int plus = 2131297731;
  public static final int popLayoutId = 2131297733;
  public static final int pop_dialog_text = 2131297734;
  public static final int pop_menu_icon = 2131297735;
  public static final int pop_menu_label = 2131297736;
  public static final int pop_menu_list = 2131297737;
  public static final int position = 2131297738;
  public static final int postLayout = 2131297739;
  public static final int poster = 2131297740;
  public static final int preview_image = 2131297741;
  public static final int preview_pager = 2131297742;
  public static final int profile_icon = 2131297745;
  public static final int profile_icon_group = 2131297746;
  public static final int progress_bar = 2131297747;
  public static final int progress_circular = 2131297748;
  public static final int progress_horizontal = 2131297749;
  public static final int progress_loading = 2131297750;
  public static final int publisher__release = 2131297752;
  public static final int publisher_capital_release = 2131297753;
  public static final int publisher_myshop = 2131297754;
  public static final int publisher_shoprent_Points = 2131297755;
  public static final int publisher_shoprent_Required = 2131297756;
  public static final int publisher_shoprent_release = 2131297757;
  public static final int publisher_tech_release = 2131297758;
  public static final int pushPrograssBar = 2131297759;
  public static final int push_notification_banner_icon = 2131297760;
  public static final int push_notification_banner_img = 2131297761;
  public static final int push_notification_banner_layout = 2131297762;
  public static final int push_notification_big_icon = 2131297763;
  public static final int push_notification_content = 2131297764;
  public static final int push_notification_content_one_line = 2131297765;
  public static final int push_notification_date = 2131297766;
  public static final int push_notification_dot = 2131297767;
  public static final int push_notification_fb_content = 2131297768;
  /**
   * The four fb_content_no_like names end in 1 to 4 and hold 2131297769 to 2131297772. They come
   * directly after push_notification_fb_content (2131297768) because each extends that name.
   */
  public static final int push_notification_fb_content_no_like1 = 2131297769;
  public static final int push_notification_fb_content_no_like2 = 2131297770;
  public static final int push_notification_fb_content_no_like3 = 2131297771;
  public static final int push_notification_fb_content_no_like4 = 2131297772;
  public static final int push_notification_for_bottom_margin = 2131297773;
  public static final int push_notification_header_expand = 2131297774;
  public static final int push_notification_header_neg_fb = 2131297775;
  public static final int push_notification_layout_lefttop = 2131297776;
  public static final int push_notification_layout_time = 2131297777;
  public static final int push_notification_main_layout = 2131297778;
  public static final int push_notification_null = 2131297779;
  public static final int push_notification_small_icon = 2131297780;
  public static final int push_notification_style_1 = 2131297781;
  public static final int push_notification_style_1_banner_icon = 2131297782;
  public static final int push_notification_style_1_big_icon = 2131297783;
  public static final int push_notification_style_1_content = 2131297784;
  public static final int push_notification_style_1_date = 2131297785;
  public static final int push_notification_style_1_main_layout = 2131297786;
  public static final int push_notification_style_1_title = 2131297787;
  public static final int push_notification_style_default = 2131297788;
  public static final int push_notification_sub_title = 2131297789;
  public static final int push_notification_title = 2131297790;
  public static final int push_root_view = 2131297791;
  public static final int radio = 2131297804;
  public static final int radioGroup = 2131297805;
  public static final int ratingBar = 2131297806;
  public static final int recording_icon = 2131297811;
  public static final int recording_tips = 2131297812;
  public static final int rectangle = 2131297813;
  public static final int rectangles = 2131297814;
  /**
   * recyclerview_points (2131297817) and recyclerview_required (2131297818) are neighbours only
   * because of their spelling.
   */
  public static final int recyclerview_points = 2131297817;
  public static final int recyclerview_required = 2131297818;
  public static final int relativeLayout_left = 2131297822;
  public static final int remark = 2131297824;
  public static final int remove_group_member = 2131297825;
  public static final int reommend_recycler = 2131297845;
  public static final int repeat = 2131297846;
  public static final int replay_text = 2131297847;
  public static final int replyChildRv = 2131297848;
  public static final int retry_btn = 2131297854;
  public static final int retry_layout = 2131297855;
  public static final int reverseSawtooth = 2131297856;
  /**
   * right (2131297858) differs from the capitalized RIGHT (2131296276) by 1582. rightArrow,
   * rightBottom, rightToLeft and rightTop follow at 2131297859 to 2131297862, before right_Rv.
   */
  public static final int right = 2131297858;
  public static final int rightArrow = 2131297859;
  public static final int rightBottom = 2131297860;
  public static final int rightToLeft = 2131297861;
  public static final int rightTop = 2131297862;
  public static final int right_Rv = 2131297863;
  public static final int right_icon = 2131297864;
  public static final int right_side = 2131297865;
  public static final int right_user_icon_view = 2131297867;
  public static final int riv_msgCover = 2131297874;
  public static final int riv_photos = 2131297875;
  public static final int riv_shop_image = 2131297876;
  public static final int rlAlbum = 2131297878;
  public static final int rlRichpushTitleBar = 2131297884;
  public static final int rlSeekBar = 2131297885;
  public static final int rl_back = 2131297888;
  public static final int rl_bottom = 2131297889;
  public static final int rl_brand_photo = 2131297891;
  public static final int rl_call_msg = 2131297892;
  public static final int rl_call_phone = 2131297893;
  public static final int rl_group_member_loading = 2131297912;
  public static final int rl_merchants_call_phone = 2131297915;
  public static final int rl_title = 2131297922;
  public static final int rl_top_bar = 2131297923;
  public static final int rootView = 2131297926;
  public static final int rootViewBg = 2131297927;
  public static final int rotate_scroll_wheel = 2131297928;
  public static final int rounded = 2131297929;
  public static final int rounded_rectangle = 2131297930;
  /**
   * row, row_index_key and row_reverse hold 2131297931, 2131297932 and 2131297933. column
   * (2131296692) and column_reverse (2131296693) form a separate pair, so a row name and its
   * column counterpart do not sit a fixed distance apart.
   */
  public static final int row = 2131297931;
  public static final int row_index_key = 2131297932;
  public static final int row_reverse = 2131297933;
  public static final int rvGladNewList = 2131297935;
  public static final int rvLabelRecycler = 2131297937;
  public static final int rvShowRecycler = 2131297940;
  public static final int rv_gallery = 2131297941;
  public static final int rv_group_member_list = 2131297942;
  public static final int rv_selected_member = 2131297945;
  public static final int rv_shop_range = 2131297947;
  public static final int rv_topbar = 2131297948;
  public static final int sLayout_content = 2131297949;
  public static final int sans = 2131297951;
  public static final int save_non_transition_alpha = 2131297952;
  public static final int save_overlay_view = 2131297953;
  public static final int sawtooth = 2131297954;
  /**
   * scale (2131297955) is unrelated by value to Scale (2131296284). The lowercase form is followed
   * by scale_scroll_wheel at 2131297956.
   */
  public static final int scale = 2131297955;
  public static final int scale_scroll_wheel = 2131297956;
  public static final int screen = 2131297957;
  public static final int scroll = 2131297958;
  public static final int scrollIndicatorDown = 2131297959;
  public static final int scrollIndicatorUp = 2131297960;
  /**
   * scrollView (2131297961), scroll_view (2131297964) and scrollable (2131297965) are three
   * fields. 2131297962 and 2131297963 belong to scrollIndicator names, so scrollView + 1 is not
   * scroll_view.
   */
  public static final int scrollView = 2131297961;
  public static final int scroll_view = 2131297964;
  public static final int scrollable = 2131297965;
  public static final int search = 2131297966;
  public static final int searchRecyclerView = 2131297967;
  public static final int search_badge = 2131297968;
  public static final int search_bar = 2131297969;
  public static final int search_button = 2131297970;
  public static final int search_close_btn = 2131297971;
  public static final int search_edit_frame = 2131297972;
  public static final int search_go_btn = 2131297973;
  public static final int search_mag_icon = 2131297974;
  public static final int search_plate = 2131297975;
  public static final int search_src_text = 2131297976;
  public static final int search_voice_btn = 2131297977;
  public static final int second = 2131297978;
  public static final int select_bar_layout = 2131297981;
  public static final int select_dialog_listview = 2131297982;
  public static final int selectable_contact_item = 2131297983;
  public static final int selected = 2131297984;
  public static final int self_nickname_bar = 2131297985;
  public static final int send_btn = 2131297986;
  public static final int serif = 2131297987;
  public static final int shade_sponsor = 2131297990;
  public static final int shop_areaLeftRv = 2131297992;
  public static final int shop_areaRightRv = 2131297993;
  public static final int shop_areaThirdRv = 2131297994;
  public static final int shop_license_more_tv = 2131297995;
  public static final int shop_license_recyclerView = 2131297996;
  public static final int shop_license_save = 2131297997;
  public static final int shop_video_LinearLayout = 2131298002;
  public static final int shop_video_jiantou = 2131298003;
  public static final int shop_video_save = 2131298004;
  public static final int shop_video_video = 2131298005;
  public static final int shortcut = 2131298017;
  public static final int showCustom = 2131298018;
  public static final int showHome = 2131298019;
  public static final int showTitle = 2131298020;
  public static final int shrink = 2131298021;
  public static final int sin = 2131298022;
  public static final int skill_recyclerView = 2131298024;
  public static final int slide = 2131298026;
  public static final int smallLabel = 2131298027;
  public static final int snackbar_action = 2131298029;
  public static final int snackbar_text = 2131298030;
  public static final int snap = 2131298031;
  public static final int softKeyBoard = 2131298033;
  public static final int space_around = 2131298036;
  public static final int space_between = 2131298037;
  public static final int space_evenly = 2131298038;
  public static final int spacer = 2131298039;
  public static final int spline = 2131298040;
  public static final int split_action_bar = 2131298041;
  public static final int spread = 2131298042;
  public static final int spread_inside = 2131298043;
  public static final int square = 2131298044;
  /**
   * src_atop, src_in and src_over hold 2131298045, 2131298046 and 2131298047, in alphabetical
   * rather than any other order.
   */
  public static final int src_atop = 2131298045;
  public static final int src_in = 2131298046;
  public static final int src_over = 2131298047;
  public static final int srl_classics_arrow = 2131298048;
  public static final int srl_classics_center = 2131298049;
  public static final int srl_classics_progress = 2131298050;
  public static final int srl_classics_title = 2131298051;
  public static final int srl_classics_update = 2131298052;
  public static final int standard = 2131298053;
  public static final int start = 2131298054;
  public static final int startHorizontal = 2131298055;
  public static final int startVertical = 2131298056;
  public static final int start_c2c_chat_title = 2131298057;
  public static final int start_layout = 2131298058;
  public static final int state_aspect_ratio = 2131298059;
  public static final int state_rotate = 2131298060;
  public static final int state_scale = 2131298061;
  public static final int staticLayout = 2131298062;
  public static final int staticPostLayout = 2131298063;
  public static final int status_bar_latest_event_content = 2131298064;
  public static final int statusbarutil_fake_status_bar_view = 2131298065;
  public static final int statusbarutil_translucent_view = 2131298066;
  public static final int stick_recyclerView = 2131298067;
  public static final int stop = 2131298068;
  public static final int stretch = 2131298070;
  public static final int sub_title = 2131298071;
  public static final int submenuarrow = 2131298072;
  public static final int submit = 2131298073;
  public static final int submit_area = 2131298074;
  public static final int surfaceView = 2131298075;
  public static final int surface_container = 2131298076;
  /**
   * tab1, tab2 and tab3 hold 2131298077 to 2131298079, and tab_title1 to tab_title3 hold
   * 2131298085 to 2131298087. Adding 8 maps tabN to tab_titleN for N from 1 to 3. That offset
   * comes only from the names that sort in between.
   */
  public static final int tab1 = 2131298077;
  public static final int tab2 = 2131298078;
  public static final int tab3 = 2131298079;
  public static final int tabMode = 2131298083;
  public static final int tab_title1 = 2131298085;
  public static final int tab_title2 = 2131298086;
  public static final int tab_title3 = 2131298087;
  /**
   * The tag_ names fill 2131298088 through 2131298097 with no gap, ten values in alphabetical
   * order.
   */
  public static final int tag_accessibility_actions = 2131298088;
  public static final int tag_accessibility_clickable_spans = 2131298089;
  public static final int tag_accessibility_heading = 2131298090;
  public static final int tag_accessibility_pane_title = 2131298091;
  public static final int tag_key_data = 2131298092;
  public static final int tag_key_position = 2131298093;
  public static final int tag_screen_reader_focusable = 2131298094;
  public static final int tag_transition_group = 2131298095;
  public static final int tag_unhandled_key_event_manager = 2131298096;
  public static final int tag_unhandled_key_listeners = 2131298097;
  /**
   * The six test_ names hold 2131298098 through 2131298103 in one run, directly after the tag_
   * names and before text.
   */
  public static final int test_checkbox_android_button_tint = 2131298098;
  public static final int test_checkbox_app_button_tint = 2131298099;
  public static final int test_radiobutton_android_button_tint = 2131298100;
  public static final int test_radiobutton_app_button_tint = 2131298101;
  public static final int test_send_message_btn1 = 2131298102;
  public static final int test_send_message_btn2 = 2131298103;
  /**
   * text is 2131298104 and text2 is 2131298106. No name here holds 2131298105, so text + 1 is not
   * text2.
   */
  public static final int text = 2131298104;
  public static final int text2 = 2131298106;
  public static final int textSpacerNoButtons = 2131298108;
  public static final int textSpacerNoTitle = 2131298109;
  /**
   * textView (2131298111) and textView1 (2131298112) are adjacent and distinct. The suffix 1 marks
   * a second field, not the same one.
   */
  public static final int textView = 2131298111;
  public static final int textView1 = 2131298112;
  public static final int text_input_end_icon = 2131298114;
  public static final int text_input_start_icon = 2131298115;
  public static final int text_view_crop = 2131298116;
  public static final int text_view_rotate = 2131298117;
  public static final int text_view_scale = 2131298118;
  public static final int textinput_counter = 2131298119;
  public static final int textinput_error = 2131298120;
  public static final int textinput_helper_text = 2131298121;
  public static final int textinput_placeholder = 2131298122;
  public static final int textinput_prefix_text = 2131298123;
  public static final int textinput_suffix_text = 2131298124;
  public static final int textureView = 2131298125;
  public static final int time = 2131298129;
  public static final int timepicker = 2131298130;
  public static final int title = 2131298132;
  public static final int titleDividerNoCustom = 2131298133;
  public static final int titleViewBg = 2131298134;
  public static final int title_container = 2131298135;
  public static final int title_template = 2131298136;
  public static final int toast_custom_iv = 2131298137;
  public static final int toast_custom_tv = 2131298138;
  /**
   * toolBar (2131298140), tool_bar (2131298141) and toolbar (2131298144) are three separate
   * fields. toolbar_title follows at 2131298145. Mistyping the case or the underscore compiles and
   * returns a neighbouring number.
   */
  public static final int toolBar = 2131298140;
  public static final int tool_bar = 2131298141;
  public static final int toolbar = 2131298144;
  public static final int toolbar_title = 2131298145;
  /**
   * top (2131298147) is the lowercase twin of TOP (2131296285), 1862 apart. top_guide_line and
   * top_line come after topPanel and topToBottom because capitals sort before the underscore.
   */
  public static final int top = 2131298147;
  public static final int topPanel = 2131298149;
  public static final int topToBottom = 2131298150;
  public static final int top_guide_line = 2131298152;
  public static final int top_line = 2131298153;
  public static final int total = 2131298155;
  public static final int touch_outside = 2131298156;
  public static final int transition_current_scene = 2131298160;
  public static final int transition_layout_save = 2131298161;
  public static final int transition_position = 2131298162;
  public static final int transition_scene_layoutid_cache = 2131298163;
  public static final int transition_transform = 2131298164;
  public static final int triangle = 2131298165;
  public static final int trtc_layout_manager = 2131298166;
  public static final int trtc_tc_cloud_view = 2131298167;
  public static final int tv1 = 2131298168;
  public static final int tv2 = 2131298169;
  public static final int tvAddress = 2131298171;
  public static final int tvAreaFloor = 2131298172;
  public static final int tvAreaHeight = 2131298173;
  public static final int tvAreaWHeightAreaH = 2131298174;
  public static final int tvAreaZTitle = 2131298175;
  public static final int tvAreaZUnit = 2131298176;
  public static final int tvBuildingTime = 2131298179;
  public static final int tvCallPhone = 2131298180;
  public static final int tvCamera = 2131298181;
  public static final int tvCancel = 2131298182;
  public static final int tvCheck = 2131298185;
  public static final int tvChildCommentContent = 2131298186;
  public static final int tvChildCommentName = 2131298187;
  public static final int tvChildReplyContent = 2131298188;
  public static final int tvChildReplyToUser = 2131298189;
  public static final int tvChildReplyUser = 2131298190;
  public static final int tvCity = 2131298191;
  public static final int tvCitySubmit = 2131298192;
  public static final int tvClickNum = 2131298193;
  public static final int tvConfirm = 2131298195;
  public static final int tvContent = 2131298196;
  public static final int tvCountyFirst = 2131298198;
  public static final int tvCoverSize = 2131298199;
  public static final int tvDivideInto = 2131298206;
  public static final int tvFloorTotalTitle = 2131298209;
  public static final int tvFloorTotalUnit = 2131298210;
  public static final int tvFloorZ = 2131298211;
  public static final int tvFormatName = 2131298212;
  public static final int tvFormatValue = 2131298213;
  public static final int tvGoOpenOne = 2131298215;
  public static final int tvGoOpenTwo = 2131298216;
  public static final int tvImgsSize = 2131298217;
  public static final int tvIndustry = 2131298218;
  public static final int tvInvestIndustry = 2131298219;
  public static final int tvIsTransferFee = 2131298222;
  public static final int tvLabel = 2131298223;
  public static final int tvLeasYear = 2131298225;
  public static final int tvMatching = 2131298227;
  public static final int tvMatingName = 2131298228;
  /**
   * tvMealName (2131298229) and tvMealPrice (2131298230) are one apart, as are tvFormatName and
   * tvFormatValue. Nothing joins such pairs except their spelling.
   */
  public static final int tvMealName = 2131298229;
  public static final int tvMealPrice = 2131298230;
  public static final int tvMediaNum = 2131298231;
  public static final int tvName = 2131298234;
  public static final int tvNature = 2131298235;
  public static final int tvOpen = 2131298251;
  public static final int tvOpened = 2131298252;
  public static final int tvPayMode = 2131298253;
  public static final int tvPhone = 2131298255;
  public static final int tvPosterDesc = 2131298256;
  public static final int tvPromoCity = 2131298257;
  public static final int tvPromoCounty = 2131298258;
  public static final int tvPromoDays = 2131298259;
  public static final int tvPromoRentTop = 2131298260;
  public static final int tvPromoShowNums = 2131298261;
  public static final int tvPromoTimes = 2131298262;
  public static final int tvPromoTitle = 2131298263;
  public static final int tvPromoTopTitle = 2131298264;
  public static final int tvPromoType = 2131298265;
  public static final int tvPublish = 2131298266;
  public static final int tvRecruitTime = 2131298270;
  public static final int tvRegion = 2131298271;
  public static final int tvRegist = 2131298272;
  public static final int tvRenewGo = 2131298273;
  public static final int tvRenovation = 2131298274;
  public static final int tvRentFreeTerm = 2131298277;
  public static final int tvRequestCode = 2131298280;
  public static final int tvRichpushTitle = 2131298281;
  public static final int tvSaleType = 2131298282;
  public static final int tvSeparate = 2131298286;
  public static final int tvShareCancel = 2131298287;
  public static final int tvShopPromoStatus = 2131298295;
  public static final int tvShowNum = 2131298302;
  public static final int tvSkill = 2131298303;
  public static final int tvStartOpen = 2131298305;
  public static final int tvStyle = 2131298307;
  public static final int tvSubmit = 2131298308;
  public static final int tvTitle = 2131298311;
  public static final int tvTotalPrice = 2131298314;
  public static final int tvType = 2131298316;
  public static final int tv_PlayPause = 2131298322;
  public static final int tv_Quit = 2131298323;
  public static final int tv_Stop = 2131298324;
  public static final int tv_ad_name = 2131298326;
  public static final int tv_address_name = 2131298329;
  public static final int tv_address_title = 2131298330;
  /**
   * tv_advange_desc1 to tv_advange_desc3 hold 2131298331 to 2131298333, and tv_advange_text1 to
   * tv_advange_text3 hold 2131298334 to 2131298336. Adding 3 maps descN to textN for N from 1 to
   * 3.
   */
  public static final int tv_advange_desc1 = 2131298331;
  public static final int tv_advange_desc2 = 2131298332;
  public static final int tv_advange_desc3 = 2131298333;
  public static final int tv_advange_text1 = 2131298334;
  public static final int tv_advange_text2 = 2131298335;
  public static final int tv_advange_text3 = 2131298336;
  public static final int tv_age = 2131298338;
  public static final int tv_album = 2131298340;
  public static final int tv_allInfo = 2131298342;
  public static final int tv_amap_nav = 2131298345;
  public static final int tv_area = 2131298347;
  public static final int tv_area_cancel = 2131298349;
  public static final int tv_area_child_name = 2131298350;
  public static final int tv_area_name = 2131298351;
  public static final int tv_area_opt = 2131298352;
  public static final int tv_area_optimization = 2131298353;
  public static final int tv_area_required = 2131298354;
  public static final int tv_area_submit = 2131298356;
  public static final int tv_area_title = 2131298357;
  public static final int tv_auth_save = 2131298359;
  public static final int tv_baidu_nav = 2131298363;
  public static final int tv_balance_pay = 2131298365;
  public static final int tv_blank = 2131298367;
  public static final int tv_bottom_title = 2131298368;
  public static final int tv_brightness = 2131298369;
  public static final int tv_broker_name = 2131298373;
  public static final int tv_broker_title = 2131298376;
  public static final int tv_budge = 2131298378;
  public static final int tv_budge_title = 2131298379;
  public static final int tv_camera = 2131298382;
  public static final int tv_cancel = 2131298383;
  public static final int tv_capital_invest = 2131298386;
  public static final int tv_capital_required = 2131298387;
  public static final int tv_capital_title = 2131298388;
  public static final int tv_center_title = 2131298391;
  public static final int tv_chooseed = 2131298396;
  public static final int tv_click_title = 2131298399;
  public static final int tv_combo_desc = 2131298404;
  public static final int tv_combo_go = 2131298405;
  public static final int tv_combo_title = 2131298406;
  public static final int tv_comment_date = 2131298407;
  public static final int tv_comment_reply = 2131298408;
  public static final int tv_company_background_save = 2131298410;
  public static final int tv_confirm = 2131298411;
  public static final int tv_content = 2131298414;
  public static final int tv_count = 2131298418;
  public static final int tv_countyRequire = 2131298420;
  public static final int tv_county_first = 2131298421;
  public static final int tv_cropRequire = 2131298423;
  public static final int tv_current = 2131298424;
  public static final int tv_discount_price = 2131298431;
  public static final int tv_down_text = 2131298432;
  public static final int tv_duration = 2131298433;
  public static final int tv_edit = 2131298434;
  public static final int tv_empty = 2131298435;
  public static final int tv_empty_text = 2131298439;
  public static final int tv_filter_name = 2131298450;
  public static final int tv_floor_title = 2131298460;
  public static final int tv_folder_name = 2131298461;
  public static final int tv_gender = 2131298463;
  public static final int tv_gif = 2131298464;
  /**
   * tv_go_setting (2131298467), tv_go_setting1 (2131298468) and tv_go_setting2 (2131298469) are
   * three fields. The matching iv_ names run iv_go_setting (2131297159) and iv_go_setting2
   * (2131297160), so the two sets do not pair up one to one by suffix.
   */
  public static final int tv_go_report = 2131298466;
  public static final int tv_go_setting = 2131298467;
  public static final int tv_go_setting1 = 2131298468;
  public static final int tv_go_setting2 = 2131298469;
  public static final int tv_header_title = 2131298472;
  public static final int tv_his_industry = 2131298473;
  public static final int tv_imgs_size = 2131298477;
  public static final int tv_industry = 2131298478;
  public static final int tv_industry_required = 2131298479;
  public static final int tv_industry_title = 2131298480;
  public static final int tv_intention_required = 2131298481;
  public static final int tv_intention_title = 2131298482;
  public static final int tv_inviting_tag = 2131298485;
  public static final int tv_isGif = 2131298487;
  public static final int tv_is_discount = 2131298488;
  public static final int tv_issueTime = 2131298492;
  public static final int tv_join_capital = 2131298493;
  public static final int tv_join_money = 2131298494;
  public static final int tv_join_title = 2131298495;
  public static final int tv_label_name = 2131298496;
  public static final int tv_left_name = 2131298497;
  public static final int tv_left_text_right = 2131298498;
  public static final int tv_left_text_title = 2131298499;
  public static final int tv_loading_msg = 2131298500;
  public static final int tv_long_chart = 2131298502;
  public static final int tv_mating_name = 2131298511;
  public static final int tv_member_price = 2131298513;
  public static final int tv_min_price = 2131298515;
  public static final int tv_msg_address = 2131298527;
  public static final int tv_msg_title = 2131298531;
  public static final int tv_musicStatus = 2131298532;
  public static final int tv_musicTime = 2131298533;
  public static final int tv_musicTotal = 2131298534;
  public static final int tv_name = 2131298535;
  public static final int tv_navi_go = 2131298536;
  public static final int tv_notice_content = 2131298544;
  public static final int tv_notice_continue = 2131298545;
  public static final int tv_notice_go_back = 2131298546;
  public static final int tv_notice_msg = 2131298547;
  public static final int tv_notice_title = 2131298548;
  public static final int tv_num = 2131298550;
  public static final int tv_ok = 2131298551;
  public static final int tv_payment = 2131298557;
  public static final int tv_payment_msg = 2131298558;
  public static final int tv_payment_status = 2131298560;
  public static final int tv_phone = 2131298563;
  public static final int tv_photo_save = 2131298564;
  public static final int tv_price = 2131298567;
  public static final int tv_price_start = 2131298568;
  public static final int tv_price_total = 2131298569;
  public static final int tv_private_agreement = 2131298570;
  public static final int tv_pro_date = 2131298571;
  public static final int tv_pro_money = 2131298572;
  public static final int tv_pro_name = 2131298573;
  public static final int tv_promo_hots = 2131298574;
  public static final int tv_promo_recommend = 2131298575;
  public static final int tv_promo_top = 2131298576;
  /**
   * tv_promotion_name, tv_promotion_name1 and tv_promotion_name2 hold 2131298578, 2131298579 and
   * 2131298580. The unsuffixed name comes first because it is a prefix of the other two.
   */
  public static final int tv_promotion_name = 2131298578;
  public static final int tv_promotion_name1 = 2131298579;
  public static final int tv_promotion_name2 = 2131298580;
  public static final int tv_prompt = 2131298581;
  public static final int tv_pub_video_title = 2131298584;
  public static final int tv_publish_again = 2131298586;
  public static final int tv_publish_detail = 2131298588;
  public static final int tv_publish_error = 2131298590;
  public static final int tv_publish_msg = 2131298591;
  public static final int tv_publish_time = 2131298593;
  public static final int tv_range_submit = 2131298594;
  public static final int tv_real_price = 2131298595;
  public static final int tv_realpay = 2131298596;
  public static final int tv_rec_name = 2131298599;
  public static final int tv_recommend_pay = 2131298605;
  public static final int tv_rent = 2131298611;
  public static final int tv_rent_required = 2131298615;
  public static final int tv_rent_required_ittle = 2131298616;
  public static final int tv_rent_title = 2131298617;
  public static final int tv_right_share = 2131298630;
  public static final int tv_saved = 2131298634;
  public static final int tv_scope_name = 2131298635;
  public static final int tv_search = 2131298636;
  public static final int tv_search_cancel = 2131298637;
  public static final int tv_search_tag = 2131298638;
  public static final int tv_select_price = 2131298640;
  public static final int tv_selected = 2131298641;
  public static final int tv_set_remark = 2131298643;
  public static final int tv_shop_area = 2131298645;
  public static final int tv_shop_desc = 2131298646;
  public static final int tv_shop_floor = 2131298647;
  public static final int tv_shop_name = 2131298648;
  public static final int tv_shop_rent = 2131298649;
  public static final int tv_shop_type = 2131298651;
  public static final int tv_show_title = 2131298653;
  public static final int tv_sign = 2131298654;
  public static final int tv_skill = 2131298655;
  public static final int tv_skill_capital = 2131298656;
  public static final int tv_skill_divideInto = 2131298657;
  public static final int tv_skill_name = 2131298658;
  public static final int tv_skill_remove = 2131298660;
  public static final int tv_skill_skill = 2131298661;
  public static final int tv_skill_title = 2131298662;
  public static final int tv_sold_out = 2131298664;
  public static final int tv_sponsor_user_name = 2131298666;
  public static final int tv_sponsor_video_tag = 2131298667;
  public static final int tv_start_new_call = 2131298669;
  public static final int tv_start_open = 2131298670;
  public static final int tv_status = 2131298672;
  public static final int tv_stick_top = 2131298676;
  public static final int tv_text = 2131298680;
  public static final int tv_time = 2131298681;
  public static final int tv_tip = 2131298682;
  public static final int tv_title = 2131298683;
  public static final int tv_toolbar_left = 2131298684;
  public static final int tv_toolbar_return = 2131298686;
  public static final int tv_toolbar_right = 2131298687;
  public static final int tv_toolbar_title = 2131298688;
  public static final int tv_transfer = 2131298690;
  public static final int tv_type_name = 2131298696;
  public static final int tv_update_time = 2131298697;
  public static final int tv_update_version = 2131298698;
  public static final int tv_user_agreement = 2131298701;
  public static final int tv_user_name = 2131298703;
  public static final int tv_version_content = 2131298705;
  public static final int tv_version_next = 2131298706;
  public static final int tv_version_title = 2131298707;
  public static final int tv_videoAuth_save = 2131298709;
  public static final int tv_volume = 2131298712;
  public static final int ucrop = 2131298716;
  public static final int ucrop_frame = 2131298717;
  public static final int ucrop_photobox = 2131298718;
  /**
   * unchecked (2131298719) is far from checked (2131296654), so a test for one state by value says
   * nothing about the other.
   */
  public static final int unchecked = 2131298719;
  public static final int uniform = 2131298720;
  public static final int unlabeled = 2131298721;
  public static final int up = 2131298723;
  public static final int useLogo = 2131298724;
  public static final int user_id = 2131298725;
  public static final int user_name_tv = 2131298726;
  public static final int v21 = 2131298727;
  /**
   * vAreaH, vAreaW and vAreaZ hold 2131298728, 2131298729 and 2131298730, one apart like the
   * etArea names and unlike the llArea names.
   */
  public static final int vAreaH = 2131298728;
  public static final int vAreaW = 2131298729;
  public static final int vAreaZ = 2131298730;
  public static final int vFloorTotal = 2131298731;
  public static final int vHeight = 2131298732;
  public static final int video = 2131298736;
  public static final int video_current_time = 2131298737;
  public static final int video_duration_tv = 2131298738;
  public static final int video_item = 2131298739;
  public static final int video_line = 2131298740;
  public static final int video_play_btn = 2131298741;
  public static final int video_play_preview = 2131298742;
  public static final int video_play_view = 2131298743;
  public static final int video_preview = 2131298744;
  public static final int video_quality_wrapper_area = 2131298745;
  public static final int video_view = 2131298746;
  public static final int video_view_back = 2131298747;
  public static final int viewBorder = 2131298748;
  public static final int viewPager = 2131298749;
  public static final int view_count_tag = 2131298750;
  public static final int view_index_tag = 2131298751;
  public static final int view_line = 2131298752;
  public static final int view_offset_helper = 2131298754;
  public static final int view_original_btn = 2131298755;
  public static final int view_overlay = 2131298756;
  public static final int view_skill_line = 2131298757;
  public static final int view_tag = 2131298758;
  /**
   * visible (2131298759) is 1671 above invisible (2131297088), since lowercase v and i sort far
   * apart.
   */
  public static final int visible = 2131298759;
  public static final int voice_input_switch = 2131298760;
  public static final int voice_recording_view = 2131298761;
  public static final int volume_image_tip = 2131298762;
  public static final int volume_progressbar = 2131298763;
  public static final int vs_empty = 2131298764;
  public static final int webView = 2131298765;
  public static final int withText = 2131298766;
  public static final int withinBounds = 2131298767;
  public static final int womanRadio = 2131298768;
  /**
   * wrap, wrap_content and wrap_reverse hold 2131298769, 2131298770 and 2131298771.
   */
  public static final int wrap = 2131298769;
  public static final int wrap_content = 2131298770;
  public static final int wrap_reverse = 2131298771;
  public static final int wrapper_controls = 2131298772;
  public static final int wrapper_reset_rotate = 2131298773;
  public static final int wrapper_rotate_by_angle = 2131298774;
  public static final int wrapper_states = 2131298775;
  public static final int wvPopwin = 2131298776;
  public static final int xbanner_pointId = 2131298777;
  /**
   * year (2131298781) is the last of the time-unit names and the second-largest value in the
   * class.
   */
  public static final int year = 2131298781;
  /**
   * This is the last name and holds the largest value, 2131298783, which is 2526 above BOTTOM. Of
   * the 2527 values from 2131296257 to 2131298783, 1443 have a name here and 1084 do not.
   * Integer.MAX_VALUE is 2147483647, so adding more than 16184864 to this value overflows int and
   * wraps to a negative number.
   */
  public static final int zero_corner_chip = 2131298783;
}
