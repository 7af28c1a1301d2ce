/*
 * Maps names to fixed int values and does nothing else. It is a final class that cannot be
 * instantiated, and its only members are public static int fields, each given its value by the
 * static initializer when the class is first initialized. A caller gets a number by reading a
 * field by name. In declaration order the names rise in ASCII order and the values rise with them,
 * from 2131232106 to 2131232994, mostly in steps of one, but 136 numbers in that span are held by
 * no field. None of the fields is final, so none is a compile-time constant, and every read goes
 * to this class at run time.
 */
package com.selsaren.client.app.core;

/**
 * final forbids subclasses, and with the private constructor below the class can be neither
 * extended nor instantiated, so it serves only as a namespace for its static fields. The dollar
 * sign is an ordinary Java identifier character, so source code refers to this top-level class by
 * the exact name R$drawable.
 */
public final class R$drawable {
  /**
   * Private and empty so that the compiler adds no public default constructor. Every field is
   * static, so an instance, even one made through reflection, would hold no state of its own.
   */
  private R$drawable() {
  }

  /**
   * Lowest value in the table. Each later field holds a strictly larger number than the one before
   * it, up to 2131232994 on the last field, so no two fields share a value. Reading any field
   * first triggers class initialization, which runs every initializer here from top to bottom
   * before the value reaches the caller.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131232106;

  public static int abc_action_bar_item_background_material = 2131232107;

  public static int abc_btn_borderless_material = 2131232108;

  /**
   * Because this field is not final, it is not a constant expression, so a switch cannot use it as
   * a case label: case abc_btn_check_material would be rejected by the compiler. Callers that
   * branch on these values must compare with == in an if chain or look the value up in a map. For
   * the same reason, these fields cannot appear as annotation arguments.
   */
  public static int abc_btn_check_material = 2131232109;

  public static int abc_btn_check_material_anim = 2131232110;

  public static int abc_btn_check_to_on_mtrl_000 = 2131232111;

  public static int abc_btn_check_to_on_mtrl_015 = 2131232112;

  /**
   * Callers compiled against this class load the field at run time instead of copying 2131232113
   * into their own code, so a new number given here reaches them without recompiling them. Adding
   * final to this declaration would change that, because a static final int with a constant
   * initializer is inlined into every caller at compile time.
   */
  public static int abc_btn_colored_material = 2131232113;

  public static int abc_btn_default_mtrl_shape = 2131232114;

  public static int abc_btn_radio_material = 2131232115;

  public static int abc_btn_radio_material_anim = 2131232116;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131232117;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131232118;

  public static int abc_btn_switch_to_on_mtrl_00001 = 2131232119;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131232120;

  public static int abc_cab_background_internal_bg = 2131232121;

  public static int abc_cab_background_top_material = 2131232122;

  public static int abc_cab_background_top_mtrl_alpha = 2131232123;

  public static int abc_control_background_material = 2131232124;

  public static int abc_dialog_material_background = 2131232125;

  public static int abc_edit_text_material = 2131232126;

  /**
   * Removing or renaming a field breaks callers at two stages: source that names it stops
   * compiling, and classes already compiled against it throw NoSuchFieldError when the reference
   * is first resolved. Only the value, not the name, can change without touching callers.
   */
  public static int abc_ic_ab_back_material = 2131232127;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131232128;

  public static int abc_ic_clear_material = 2131232129;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131232130;

  public static int abc_ic_go_search_api_material = 2131232131;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131232132;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131232133;

  public static int abc_ic_menu_overflow_material = 2131232134;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131232135;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131232136;

  public static int abc_ic_menu_share_mtrl_alpha = 2131232137;

  public static int abc_ic_search_api_material = 2131232138;

  /**
   * These are primitive ints, so == compares values. Once a value is boxed into Integer, for
   * example as a map key, == compares references. The Integer cache only guarantees shared objects
   * from -128 to 127, far below 2131232139, so two boxings of this value may be different objects
   * and equals must be used.
   */
  public static int abc_ic_voice_search_api_material = 2131232139;

  public static int abc_item_background_holo_dark = 2131232140;

  public static int abc_item_background_holo_light = 2131232141;

  public static int abc_list_divider_material = 2131232142;

  public static int abc_list_divider_mtrl_alpha = 2131232143;

  public static int abc_list_focused_holo = 2131232144;

  public static int abc_list_longpressed_holo = 2131232145;

  public static int abc_list_pressed_holo_dark = 2131232146;

  public static int abc_list_pressed_holo_light = 2131232147;

  public static int abc_list_selector_background_transition_holo_dark = 2131232148;

  /**
   * Being public and not final, every field here can be reassigned by any code that can see the
   * class. A reassignment changes what later reads through the field return for all readers in the
   * same class loader. Copies already taken into locals, arrays, collections or storage keep the
   * old number.
   */
  public static int abc_list_selector_background_transition_holo_light = 2131232149;

  public static int abc_list_selector_disabled_holo_dark = 2131232150;

  public static int abc_list_selector_disabled_holo_light = 2131232151;

  public static int abc_list_selector_holo_dark = 2131232152;

  public static int abc_list_selector_holo_light = 2131232153;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131232154;

  public static int abc_popup_background_mtrl_mult = 2131232155;

  public static int abc_ratingbar_indicator_material = 2131232156;

  public static int abc_ratingbar_material = 2131232157;

  public static int abc_ratingbar_small_material = 2131232158;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131232159;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131232160;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131232161;

  /**
   * Class.getDeclaredFields returns fields in no particular order, so code that builds a
   * name-to-value table by reflection has to order the result itself. Sorting the entries by value
   * reproduces the declaration order shown here, since values ascend with it.
   */
  public static int abc_scrubber_primary_mtrl_alpha = 2131232162;

  public static int abc_scrubber_track_mtrl_alpha = 2131232163;

  public static int abc_seekbar_thumb_material = 2131232164;

  public static int abc_seekbar_tick_mark_material = 2131232165;

  public static int abc_seekbar_track_material = 2131232166;

  public static int abc_spinner_mtrl_am_alpha = 2131232167;

  public static int abc_spinner_textfield_background_material = 2131232168;

  public static int abc_star_black_48dp = 2131232169;

  public static int abc_star_half_black_48dp = 2131232170;

  public static int abc_switch_thumb_material = 2131232171;

  public static int abc_switch_track_mtrl_alpha = 2131232172;

  public static int abc_tab_indicator_material = 2131232173;

  public static int abc_tab_indicator_mtrl_alpha = 2131232174;

  /**
   * A reverse map from value to name built from this table has no collisions. For example,
   * 2131232175 leads back to abc_text_cursor_material and to nothing else.
   */
  public static int abc_text_cursor_material = 2131232175;

  public static int abc_text_select_handle_left_mtrl = 2131232176;

  public static int abc_text_select_handle_middle_mtrl = 2131232177;

  public static int abc_text_select_handle_right_mtrl = 2131232178;

  public static int abc_textfield_activated_mtrl_alpha = 2131232179;

  public static int abc_textfield_default_mtrl_alpha = 2131232180;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131232181;

  public static int abc_textfield_search_default_mtrl_alpha = 2131232182;

  public static int abc_textfield_search_material = 2131232183;

  public static int abc_vector_test = 2131232184;

  public static int action_close = 2131232185;

  public static int action_confirm = 2131232186;

  public static int ad = 2131232187;

  public static int ae = 2131232188;

  public static int af = 2131232189;

  public static int ag = 2131232190;

  public static int ai = 2131232191;

  public static int al = 2131232192;

  /**
   * The value jumps by 29 from al (2131232192) to this field (2131232221), so 2131232193 through
   * 2131232220 belong to no field here. A value must never be derived by adding an offset to a
   * neighbour's: al plus one is a number this class does not name.
   */
  public static int am = 2131232221;

  public static int ao = 2131232222;

  public static int ar = 2131232223;

  public static int as = 2131232224;

  public static int at = 2131232225;

  public static int au = 2131232226;

  public static int avd_hide_password = 2131232227;

  public static int avd_show_password = 2131232228;

  public static int aw = 2131232229;

  public static int ax = 2131232230;

  public static int az = 2131232231;

  public static int ba = 2131232232;

  /**
   * Nine above ba (2131232232). A range test such as value >= ba && value <= base_view_bg accepts
   * eight numbers that match no field. Checking whether an int came from this table therefore
   * means comparing against the fields themselves, not against bounds.
   */
  public static int base_view_bg = 2131232241;

  public static int baseline_add_24 = 2131232242;

  public static int baseline_arrow_back = 2131232243;

  public static int baseline_arrow_back_24 = 2131232244;

  public static int baseline_check_box_16 = 2131232245;

  public static int baseline_check_box_outline_16 = 2131232246;

  public static int baseline_check_box_outline_blank_24 = 2131232247;

  public static int baseline_keyboard_arrow_down = 2131232248;

  public static int baseline_keyboard_arrow_up_24 = 2131232249;

  public static int baseline_remove_24 = 2131232250;

  public static int baseline_star_24 = 2131232251;

  public static int baseline_star_outline_24 = 2131232252;

  public static int bb = 2131232253;

  public static int bd = 2131232254;

  public static int be = 2131232255;

  public static int bf = 2131232256;

  public static int bg = 2131232257;

  public static int bg_avatar_placeholder = 2131232258;

  public static int bg_avatar_ring = 2131232259;

  public static int bg_danmaku_pill = 2131232260;

  public static int bg_feedback_chip = 2131232261;

  public static int bg_feedback_chip_selected = 2131232262;

  public static int bg_feedback_textarea = 2131232263;

  public static int bg_floating_btn = 2131232264;

  public static int bg_floating_btn_round = 2131232265;

  public static int bg_grabber = 2131232266;

  public static int bg_host_badge = 2131232267;

  public static int bg_input_pill = 2131232268;

  /**
   * The JVM runs static initialization under a per-class lock and makes its results visible to
   * every thread that then uses the class. Any thread that reads a field after initialization
   * therefore sees the value from its initializer, as long as nothing has reassigned it.
   */
  public static int bg_input_pill_bordered = 2131232269;

  public static int bg_live_ctrl_btn = 2131232270;

  public static int bg_live_ctrl_btn_on = 2131232271;

  public static int bg_live_ended_button = 2131232272;

  public static int bg_live_mini_container = 2131232273;

  public static int bg_live_mini_round_btn = 2131232274;

  public static int bg_live_scrim_bottom = 2131232275;

  public static int bg_live_scrim_top = 2131232276;

  public static int bg_live_send_btn = 2131232277;

  public static int bg_live_send_btn_disabled = 2131232278;

  public static int bg_live_system_notice = 2131232279;

  public static int bg_live_toggle_knob = 2131232280;

  public static int bg_live_toggle_track = 2131232281;

  public static int bg_login_guide_btn = 2131232282;

  public static int bg_more_btn = 2131232283;

  public static int bg_more_pop = 2131232284;

  public static int bg_pip_btn_filled = 2131232285;

  public static int bg_pip_btn_outline = 2131232286;

  public static int bg_pip_confirm_dialog = 2131232287;

  /**
   * The table holds 753 fields spread over 889 consecutive numbers (2131232994 minus 2131232106,
   * plus one). An array indexed by value minus 2131232106 therefore needs 889 slots and leaves 136
   * of them matching no field, so any such array must mark those slots as empty.
   */
  public static int bg_shape_2a2a33_selector = 2131232288;

  public static int bg_sheet = 2131232289;

  public static int bg_sheet_action_selected = 2131232290;

  public static int bg_sheet_popup_primary = 2131232291;

  public static int bg_sheet_side = 2131232292;

  public static int bg_submit_disabled = 2131232293;

  public static int bg_submit_enabled = 2131232294;

  public static int bg_toast_global = 2131232295;

  public static int bg_viewer_pill = 2131232296;

  public static int bg_viewer_pill_bordered = 2131232297;

  public static int bh = 2131232298;

  public static int bi = 2131232299;

  public static int bj = 2131232300;

  public static int bl = 2131232301;

  public static int bm = 2131232302;

  public static int bn = 2131232303;

  public static int bo = 2131232304;

  public static int br = 2131232305;

  public static int bs = 2131232306;

  public static int bt = 2131232307;

  public static int btn_checkbox_checked_mtrl = 2131232308;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232309;

  public static int btn_checkbox_unchecked_mtrl = 2131232310;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232311;

  public static int btn_radio_off_mtrl = 2131232312;

  public static int btn_radio_off_to_on_mtrl_animation = 2131232313;

  public static int btn_radio_on_mtrl = 2131232314;

  public static int btn_radio_on_to_off_mtrl_animation = 2131232315;

  public static int bv = 2131232316;

  public static int bw = 2131232317;

  public static int by = 2131232318;

  public static int bz = 2131232319;

  public static int ca = 2131232320;

  public static int cc = 2131232321;

  public static int cd = 2131232322;

  public static int cf = 2131232323;

  public static int cg = 2131232324;

  public static int ch = 2131232325;

  public static int checkbox_oval_selected = 2131232326;

  public static int checkbox_oval_unselect = 2131232327;

  public static int ci = 2131232328;

  public static int ck = 2131232329;

  public static int cl = 2131232330;

  public static int cm = 2131232331;

  public static int cn = 2131232332;

  public static int co = 2131232333;

  /**
   * Two above co (2131232333), so a walk from co that adds one reaches 2131232334, which no field
   * holds. Code that needs every value should iterate the fields, not the number line between the
   * first and last.
   */
  public static int common_full_open_on_phone = 2131232335;

  public static int common_google_signin_btn_icon_dark = 2131232336;

  public static int common_google_signin_btn_icon_dark_focused = 2131232337;

  public static int common_google_signin_btn_icon_dark_normal = 2131232338;

  public static int common_google_signin_btn_icon_dark_normal_background = 2131232339;

  public static int common_google_signin_btn_icon_disabled = 2131232340;

  public static int common_google_signin_btn_icon_light = 2131232341;

  public static int common_google_signin_btn_icon_light_focused = 2131232342;

  public static int common_google_signin_btn_icon_light_normal = 2131232343;

  public static int common_google_signin_btn_icon_light_normal_background = 2131232344;

  public static int common_google_signin_btn_text_dark = 2131232345;

  public static int common_google_signin_btn_text_dark_focused = 2131232346;

  public static int common_google_signin_btn_text_dark_normal = 2131232347;

  public static int common_google_signin_btn_text_dark_normal_background = 2131232348;

  public static int common_google_signin_btn_text_disabled = 2131232349;

  public static int common_google_signin_btn_text_light = 2131232350;

  public static int common_google_signin_btn_text_light_focused = 2131232351;

  public static int common_google_signin_btn_text_light_normal = 2131232352;

  public static int common_google_signin_btn_text_light_normal_background = 2131232353;

  /**
   * The gap of four after common_google_signin_btn_text_light_normal_background (2131232353) shows
   * that subtracting two values does not give the distance between them in the list. These two
   * fields are adjacent, yet their values differ by 4.
   */
  public static int corner = 2131232357;

  public static int cr = 2131232358;

  public static int cu = 2131232359;

  public static int cursor_bg = 2131232360;

  public static int cv = 2131232361;

  /**
   * Narrowing to byte keeps only the low eight bits, so values 256 apart collide: this field
   * (2131232362) and abc_ab_share_pack_mtrl_alpha (2131232106) become the same byte. Every value
   * also exceeds the short range, so any narrowing cast loses the number. Keep these as int, or
   * widen to long, which is exact.
   */
  public static int cw = 2131232362;

  public static int cx = 2131232363;

  public static int cy = 2131232364;

  public static int cz = 2131232365;

  public static int de = 2131232366;

  public static int decode_dialog_bg_color = 2131232367;

  public static int design_fab_background = 2131232368;

  public static int design_ic_visibility = 2131232369;

  public static int design_ic_visibility_off = 2131232370;

  public static int design_password_eye = 2131232371;

  public static int design_snackbar_background = 2131232372;

  public static int dj = 2131232373;

  public static int dk = 2131232374;

  public static int dm = 2131232375;

  /**
   * do is a reserved word in Java, so this field cannot be renamed to plain do. Code that finds
   * fields by reflection sees the name with its trailing underscore, as do_.
   */
  public static int do_ = 2131232376;

  public static int dz = 2131232377;

  public static int ec = 2131232378;

  public static int edittext_background = 2131232379;

  public static int ee = 2131232380;

  public static int eg = 2131232381;

  public static int er = 2131232382;

  public static int es = 2131232383;

  public static int et = 2131232384;

  public static int eu = 2131232385;

  public static int fi = 2131232387;

  /**
   * Three above fi (2131232387), which is itself two above eu (2131232385). Within three adjacent
   * fields the spacing is already two and three, not one, so no fixed stride holds even locally.
   */
  public static int fj = 2131232390;

  public static int fk = 2131232391;

  public static int floating_action_mode_shape = 2131232392;

  public static int fm = 2131232393;

  public static int fo = 2131232394;

  public static int fr = 2131232395;

  public static int ga = 2131232396;

  public static int gb = 2131232397;

  public static int gb_eng = 2131232398;

  public static int gb_nir = 2131232399;

  public static int gb_sct = 2131232400;

  public static int gb_wls = 2131232401;

  public static int gb_zet = 2131232402;

  public static int gd = 2131232403;

  public static int ge = 2131232404;

  public static int gf = 2131232405;

  public static int gg = 2131232406;

  public static int gh = 2131232407;

  public static int gi = 2131232408;

  public static int gl = 2131232409;

  public static int gm = 2131232410;

  public static int gn = 2131232411;

  public static int googleg_disabled_color_18 = 2131232412;

  public static int googleg_standard_color_18 = 2131232413;

  public static int gp = 2131232414;

  public static int gq = 2131232415;

  public static int gr = 2131232416;

  public static int gradient_drawable = 2131232417;

  public static int gradientkdown_drawable = 2131232418;

  public static int gradientkrise_drawable = 2131232419;

  public static int gs = 2131232420;

  public static int gt = 2131232421;

  public static int gu = 2131232422;

  public static int gw = 2131232423;

  public static int gy = 2131232424;

  public static int hk = 2131232425;

  public static int hm = 2131232426;

  public static int hn = 2131232427;

  public static int hr = 2131232428;

  public static int ht = 2131232429;

  public static int hu = 2131232430;

  public static int ic_account_forex = 2131232431;

  public static int ic_account_record = 2131232432;

  public static int ic_account_setting = 2131232433;

  public static int ic_account_trade = 2131232434;

  public static int ic_account_transfer = 2131232435;

  public static int ic_add_money = 2131232436;

  public static int ic_arrow_back = 2131232437;

  public static int ic_arrow_back_black_24 = 2131232438;

  public static int ic_arrow_l_right = 2131232440;

  public static int ic_arrow_right = 2131232441;

  public static int ic_arrow_rightup = 2131232442;

  public static int ic_aud = 2131232443;

  public static int ic_bank = 2131232444;

  public static int ic_call_answer = 2131232445;

  public static int ic_call_answer_low = 2131232446;

  public static int ic_call_answer_video = 2131232447;

  public static int ic_call_answer_video_low = 2131232448;

  public static int ic_call_decline = 2131232449;

  public static int ic_call_decline_low = 2131232450;

  public static int ic_change = 2131232451;

  public static int ic_clear = 2131232452;

  public static int ic_clear_black_24 = 2131232453;

  public static int ic_clock_black_24dp = 2131232454;

  public static int ic_close = 2131232455;

  public static int ic_cny = 2131232456;

  public static int ic_copy = 2131232457;

  public static int ic_credit_card = 2131232458;

  public static int ic_cs_success = 2131232459;

  public static int ic_custom_service = 2131232460;

  public static int ic_delete = 2131232462;

  public static int ic_deposit = 2131232463;

  public static int ic_down = 2131232464;

  public static int ic_edit = 2131232465;

  public static int ic_empty = 2131232466;

  /**
   * Two gaps of two in a row: ic_empty is 2131232466, this field is 2131232468 and
   * ic_home_tab_notice is 2131232470. A rule such as value minus 2131232466, halved, gives 0, 1
   * and 2 for these three. It then gives 2.5 for ic_keyboard_black_24dp at 2131232471, which is
   * only one above, so a pattern seen in one stretch does not carry over.
   */
  public static int ic_follow_setting = 2131232468;

  public static int ic_home_tab_notice = 2131232470;

  public static int ic_keyboard_black_24dp = 2131232471;

  /**
   * This field and ic_kline_unselect (2131232474) differ by exactly one, but nothing in this class
   * ties them together beyond that. Code that needs either should name it directly rather than add
   * or subtract one from the other.
   */
  public static int ic_kline_selected = 2131232473;

  public static int ic_kline_unselect = 2131232474;

  public static int ic_live_anchor_away = 2131232475;

  public static int ic_live_back = 2131232476;

  public static int ic_live_background_play = 2131232477;

  public static int ic_live_barrage = 2131232478;

  public static int ic_live_barrage_on = 2131232479;

  public static int ic_live_check = 2131232480;

  public static int ic_live_chevron_right_18 = 2131232481;

  public static int ic_live_close = 2131232482;

  public static int ic_live_exit_fullscreen = 2131232483;

  public static int ic_live_feedback = 2131232484;

  public static int ic_live_fullscreen = 2131232485;

  public static int ic_live_hd = 2131232486;

  public static int ic_live_lock = 2131232487;

  public static int ic_live_lock_closed = 2131232488;

  public static int ic_live_more = 2131232489;

  public static int ic_live_more_dots = 2131232490;

  public static int ic_live_pause = 2131232491;

  public static int ic_live_play = 2131232492;

  public static int ic_live_refresh = 2131232493;

  public static int ic_live_room_share = 2131232494;

  public static int ic_live_share = 2131232495;

  public static int ic_live_system_notice = 2131232496;

  public static int ic_live_toast_success = 2131232497;

  public static int ic_live_viewer = 2131232498;

  public static int ic_logo = 2131232499;

  public static int ic_m3_chip_check = 2131232500;

  public static int ic_m3_chip_checked_circle = 2131232501;

  public static int ic_m3_chip_close = 2131232502;

  public static int ic_menu_trading = 2131232503;

  public static int ic_minus_box = 2131232504;

  public static int ic_mtrl_checked_circle = 2131232505;

  public static int ic_mtrl_chip_checked_black = 2131232506;

  public static int ic_mtrl_chip_checked_circle = 2131232507;

  public static int ic_mtrl_chip_close_circle = 2131232508;

  public static int ic_net_signal = 2131232509;

  /**
   * Five above ic_net_signal (2131232509). Because values ascend in declaration order, an int
   * array of them in that order is already sorted and Arrays.binarySearch works on it. A search
   * for any of 2131232510 to 2131232513 finds no match and returns -(i + 1), where i is this
   * field's position in the array.
   */
  public static int ic_peska = 2131232514;

  public static int ic_plus_box = 2131232515;

  public static int ic_push_message_notification = 2131232516;

  public static int ic_quick_trade = 2131232517;

  public static int ic_saving_in = 2131232518;

  public static int ic_saving_out = 2131232519;

  public static int ic_search_black_24 = 2131232520;

  public static int ic_select = 2131232521;

  public static int ic_select_selector = 2131232522;

  public static int ic_settings = 2131232523;

  public static int ic_share_logo_big = 2131232524;

  public static int ic_share_qrcode_logo = 2131232525;

  public static int ic_single_check_checked = 2131232526;

  public static int ic_single_check_unchecked = 2131232527;

  public static int ic_switch_off = 2131232528;

  public static int ic_switch_on = 2131232529;

  /**
   * Averaging two of these values as (a + b) / 2 overflows int. For example, 2131232106 +
   * 2131232994 = 4262465100, which wraps to -32502196 and halves to -16251098. The form a + (b -
   * a) / 2 stays in range.
   */
  public static int ic_text_cursor = 2131232531;

  public static int ic_titlebar_more = 2131232532;

  public static int ic_toast_error = 2131232533;

  public static int ic_toast_success = 2131232534;

  public static int ic_trade_16 = 2131232535;

  public static int ic_trade_crypto = 2131232536;

  public static int ic_trade_currency = 2131232537;

  /**
   * Two above ic_trade_currency (2131232537). Every value in the table has exactly ten decimal
   * digits and starts with 2131232, so fixed-width text columns for them need ten characters, and
   * Integer.parseInt reads each back without overflow.
   */
  public static int ic_trader_home = 2131232539;

  public static int ic_transfer = 2131232540;

  public static int ic_transfer_detail = 2131232541;

  public static int ic_trasnfer_16 = 2131232542;

  public static int ic_up = 2131232543;

  public static int ic_up_gray = 2131232544;

  public static int ic_update_dialog_close = 2131232545;

  public static int ic_upload_account = 2131232547;

  public static int ic_usd = 2131232548;

  public static int ic_xpay = 2131232550;

  /**
   * A local variable or parameter called id hides this field inside its scope, even after a static
   * import. Code in such a scope must write R$drawable.id to read the table value.
   */
  public static int id = 2131232551;

  public static int ie = 2131232552;

  public static int il = 2131232553;

  public static int im = 2131232554;

  public static int in = 2131232555;

  /**
   * Two above in (2131232555). Comparing two of these values with < or > tells only which field
   * comes later in this list; for instance, io > in holds because io is declared after in.
   */
  public static int io = 2131232557;

  public static int iq = 2131232558;

  public static int ir = 2131232559;

  public static int is = 2131232560;

  public static int it = 2131232561;

  public static int item_background = 2131232562;

  public static int item_background_selected = 2131232563;

  public static int je = 2131232564;

  public static int jm = 2131232565;

  public static int jo = 2131232566;

  public static int jp = 2131232567;

  public static int ke = 2131232568;

  public static int kg = 2131232569;

  public static int kh = 2131232570;

  public static int ki = 2131232571;

  public static int kline_checkbox_selector = 2131232572;

  public static int km = 2131232573;

  public static int kn = 2131232574;

  public static int kp = 2131232575;

  public static int kr = 2131232576;

  public static int kw = 2131232577;

  public static int ky = 2131232578;

  public static int kz = 2131232579;

  public static int la = 2131232580;

  public static int large_btn_left_arrow = 2131232581;

  public static int large_btn_right_arrow = 2131232582;

  public static int launch_bg = 2131232583;

  public static int lb = 2131232584;

  public static int lc = 2131232585;

  public static int li = 2131232586;

  public static int live_cursor = 2131232587;

  public static int live_head = 2131232588;

  public static int live_login_guide = 2131232589;

  public static int lk = 2131232590;

  public static int loading_gray = 2131232591;

  public static int loading_green = 2131232592;

  public static int lr = 2131232593;

  public static int ls = 2131232594;

  public static int lt = 2131232595;

  public static int lu = 2131232596;

  public static int lv = 2131232597;

  public static int ly = 2131232598;

  public static int m3_avd_hide_password = 2131232599;

  public static int m3_avd_show_password = 2131232600;

  public static int m3_bottom_sheet_drag_handle = 2131232601;

  public static int m3_password_eye = 2131232602;

  public static int m3_popupmenu_background_overlay = 2131232603;

  public static int m3_radiobutton_ripple = 2131232604;

  public static int m3_selection_control_ripple = 2131232605;

  public static int m3_tabs_background = 2131232606;

  public static int m3_tabs_line_indicator = 2131232607;

  public static int m3_tabs_rounded_line_indicator = 2131232608;

  /**
   * Part of the longest unbroken run in the table: 165 fields from io (2131232557) to pr
   * (2131232721), each exactly one above the last. The run ends at pr, after which ps is two
   * higher, so a step of one inside a run says nothing about its edges.
   */
  public static int m3_tabs_transparent_background = 2131232609;

  public static int ma = 2131232610;

  public static int market_dialog_shape = 2131232611;

  public static int market_kdown = 2131232612;

  public static int market_krise = 2131232613;

  public static int market_search = 2131232614;

  public static int material_cursor_drawable = 2131232615;

  public static int material_ic_calendar_black_24dp = 2131232616;

  public static int material_ic_clear_black_24dp = 2131232617;

  public static int material_ic_edit_black_24dp = 2131232618;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131232619;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131232620;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232621;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131232622;

  public static int material_ic_menu_arrow_down_black_24dp = 2131232623;

  public static int material_ic_menu_arrow_up_black_24dp = 2131232624;

  public static int mc = 2131232625;

  public static int md = 2131232626;

  public static int me = 2131232627;

  public static int mf = 2131232628;

  public static int mg = 2131232629;

  public static int mh = 2131232630;

  public static int mk = 2131232631;

  public static int ml = 2131232632;

  public static int mm = 2131232633;

  public static int mn = 2131232634;

  public static int mo = 2131232635;

  public static int mp = 2131232636;

  public static int mq = 2131232637;

  public static int mr = 2131232638;

  public static int ms = 2131232639;

  public static int mt = 2131232640;

  public static int mtrl_bottomsheet_drag_handle = 2131232641;

  public static int mtrl_checkbox_button = 2131232642;

  public static int mtrl_checkbox_button_checked_unchecked = 2131232643;

  public static int mtrl_checkbox_button_icon = 2131232644;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232645;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232646;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232647;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232648;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232649;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232650;

  public static int mtrl_checkbox_button_unchecked_checked = 2131232651;

  public static int mtrl_dialog_background = 2131232652;

  public static int mtrl_dropdown_arrow = 2131232653;

  public static int mtrl_ic_arrow_drop_down = 2131232654;

  public static int mtrl_ic_arrow_drop_up = 2131232655;

  public static int mtrl_ic_cancel = 2131232656;

  public static int mtrl_ic_check_mark = 2131232657;

  public static int mtrl_ic_checkbox_checked = 2131232658;

  /**
   * These are plain int fields rather than an enum, so the compiler cannot tell whether an int
   * passed where one of them is expected came from this table. For example, 2131232193, from the
   * gap after al, type-checks just as well as this field's 2131232659.
   */
  public static int mtrl_ic_checkbox_unchecked = 2131232659;

  public static int mtrl_ic_error = 2131232660;

  public static int mtrl_ic_indeterminate = 2131232661;

  public static int mtrl_navigation_bar_item_background = 2131232662;

  public static int mtrl_popupmenu_background = 2131232663;

  public static int mtrl_popupmenu_background_overlay = 2131232664;

  public static int mtrl_switch_thumb = 2131232665;

  public static int mtrl_switch_thumb_checked = 2131232666;

  public static int mtrl_switch_thumb_checked_pressed = 2131232667;

  public static int mtrl_switch_thumb_checked_unchecked = 2131232668;

  public static int mtrl_switch_thumb_pressed = 2131232669;

  public static int mtrl_switch_thumb_pressed_checked = 2131232670;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131232671;

  public static int mtrl_switch_thumb_unchecked = 2131232672;

  public static int mtrl_switch_thumb_unchecked_checked = 2131232673;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131232674;

  public static int mtrl_switch_track = 2131232675;

  public static int mtrl_switch_track_decoration = 2131232676;

  public static int mtrl_tabs_default_indicator = 2131232677;

  public static int mu = 2131232678;

  public static int mv = 2131232679;

  public static int mw = 2131232680;

  public static int mx = 2131232681;

  public static int my = 2131232682;

  public static int mz = 2131232683;

  public static int na = 2131232684;

  public static int navigation_empty_icon = 2131232685;

  public static int nc = 2131232686;

  public static int ne = 2131232687;

  /**
   * Static fields belong to the class as loaded by one class loader. If two loaders each define
   * this class, each has its own set of fields, and a reassignment through one is not seen through
   * the other.
   */
  public static int network_error_bg = 2131232688;

  public static int nf = 2131232689;

  public static int ng = 2131232690;

  public static int ni = 2131232691;

  public static int nl = 2131232692;

  public static int no = 2131232693;

  public static int notification_action_background = 2131232694;

  public static int notification_bg = 2131232695;

  public static int notification_bg_low = 2131232696;

  public static int notification_bg_low_normal = 2131232697;

  public static int notification_bg_low_pressed = 2131232698;

  public static int notification_bg_normal = 2131232699;

  public static int notification_bg_normal_pressed = 2131232700;

  public static int notification_icon_background = 2131232701;

  public static int notification_oversize_large_icon_bg = 2131232702;

  public static int notification_template_icon_bg = 2131232703;

  public static int notification_template_icon_low_bg = 2131232704;

  public static int notification_tile_bg = 2131232705;

  public static int notify_panel_notification_icon_bg = 2131232706;

  public static int np = 2131232707;

  public static int nr = 2131232708;

  public static int nu = 2131232709;

  public static int nz = 2131232710;

  public static int om = 2131232711;

  public static int pa = 2131232712;

  public static int pe = 2131232713;

  public static int pf = 2131232714;

  public static int pg = 2131232715;

  public static int ph = 2131232716;

  public static int pk = 2131232717;

  public static int pl = 2131232718;

  public static int pm = 2131232719;

  public static int pn = 2131232720;

  public static int pr = 2131232721;

  /**
   * This is the 560th field in declaration order, yet its value is 617 above the lowest
   * (2131232723 minus 2131232106). The difference, 58, is the count of numbers skipped so far, so
   * position in the list cannot be read off a value, nor a value off a position.
   */
  public static int ps = 2131232723;

  public static int pt = 2131232724;

  public static int pw = 2131232725;

  public static int py = 2131232726;

  public static int qa = 2131232727;

  public static int re = 2131232728;

  public static int ro = 2131232729;

  public static int rs = 2131232730;

  public static int ru = 2131232731;

  public static int rw = 2131232732;

  public static int sa = 2131232733;

  public static int sb = 2131232734;

  public static int sc = 2131232735;

  public static int sd = 2131232736;

  public static int se = 2131232737;

  public static int select_card_background = 2131232738;

  public static int selector_checkbox = 2131232739;

  public static int selector_checkbox_oval = 2131232740;

  public static int selector_checkbox_pic = 2131232741;

  public static int selector_edittext_bg = 2131232742;

  public static int selector_edittext_bg_default_white = 2131232743;

  public static int selector_favourite = 2131232744;

  public static int selector_input_bg = 2131232745;

  public static int selector_radio_toggle = 2131232746;

  public static int selector_switch_bg = 2131232747;

  public static int selector_thumb_bg = 2131232748;

  public static int selector_time_frame = 2131232749;

  public static int selector_time_frame_text_color = 2131232750;

  public static int selector_track_bg = 2131232751;

  /**
   * Five above selector_track_bg (2131232751), and the start of a run of 138 fields from this one
   * at 2131232756 to tt at 2131232893, each exactly one above the previous. It is second in length
   * only to the run from io to pr.
   */
  public static int sg = 2131232756;

  public static int sh = 2131232757;

  public static int shape_10_86fc70_r4 = 2131232758;

  public static int shape_15151a_r12_stroke = 2131232759;

  public static int shape_1f1f26_r12 = 2131232760;

  public static int shape_1f1f26_r20 = 2131232761;

  public static int shape_1f1f26_r8 = 2131232762;

  public static int shape_1f1f26_top_r12 = 2131232763;

  public static int shape_20_8c8e9e_stroke_r8 = 2131232764;

  public static int shape_2a2a33_r12 = 2131232765;

  public static int shape_2a2a33_r12_border1 = 2131232766;

  public static int shape_2a2a33_r2 = 2131232767;

  public static int shape_2a2a33_r4 = 2131232768;

  public static int shape_2a2a33_r8 = 2131232769;

  public static int shape_343440_r12_dashline = 2131232770;

  public static int shape_343440_r4_dashline = 2131232771;

  public static int shape_343440_r8 = 2131232772;

  public static int shape_343440_stoke_red_r8 = 2131232773;

  public static int shape_343440_stoke_white_r8 = 2131232774;

  public static int shape_3e3e4d_r8 = 2131232775;

  public static int shape_bg_lv2_r20 = 2131232776;

  public static int shape_bg_oval_accent = 2131232777;

  public static int shape_bg_round_white_5 = 2131232778;

  public static int shape_bg_top_round_white_15 = 2131232779;

  public static int shape_borders_r8 = 2131232780;

  public static int shape_bottom_dialog_bg = 2131232781;

  public static int shape_decode_dialog_bg = 2131232782;

  public static int shape_divider_bg = 2131232783;

  public static int shape_ffcc00_r4 = 2131232784;

  public static int shape_fff_r8 = 2131232785;

  public static int shape_gray_text_r20 = 2131232786;

  public static int shape_primary_brand_r20 = 2131232787;

  public static int shape_primary_brand_r20_40 = 2131232788;

  public static int shape_primary_r8 = 2131232789;

  public static int shape_primary_text_r20 = 2131232790;

  public static int shape_primary_trans_r15_s1 = 2131232791;

  public static int shape_r8_86fc70 = 2131232792;

  public static int shape_radius_12_15151a = 2131232793;

  public static int shape_radius_12_56b583 = 2131232794;

  public static int shape_radius_12_888888 = 2131232795;

  public static int shape_radius_12_ff484859 = 2131232796;

  public static int shape_radius_20_15151a = 2131232797;

  public static int shape_radius_4_1a8946f8 = 2131232798;

  public static int shape_radius_4_1f1f26 = 2131232799;

  public static int shape_radius_4_28c189 = 2131232800;

  public static int shape_radius_4_28c189_20 = 2131232801;

  public static int shape_radius_4_2a2a33 = 2131232802;

  public static int shape_radius_4_343440 = 2131232803;

  public static int shape_radius_4_3e3e4d = 2131232804;

  public static int shape_radius_4_f23c75 = 2131232805;

  public static int shape_radius_4_f23c79_20 = 2131232806;

  public static int shape_radius_4_ffcc00_33 = 2131232807;

  public static int shape_radius_4_ffffff = 2131232808;

  public static int shape_radius_4_strokke1_343440 = 2131232809;

  public static int shape_radius_8_1f1f26 = 2131232810;

  public static int shape_radius_8_28c189 = 2131232811;

  public static int shape_radius_8_28c189_20 = 2131232812;

  public static int shape_radius_8_3e3e4d = 2131232813;

  public static int shape_radius_8_f23c75 = 2131232814;

  public static int shape_radius_8_f23c75_20 = 2131232815;

  public static int shape_solid_12_14171f = 2131232816;

  public static int shape_solid_12_1e1f24 = 2131232817;

  public static int shape_solid_18_white = 2131232818;

  public static int shape_solid_20_primary = 2131232819;

  public static int shape_solid_2_484859 = 2131232820;

  public static int shape_solid_5_14171f = 2131232821;

  public static int shape_solid_5_19_86fc70 = 2131232822;

  public static int shape_solid_5_2a2a33 = 2131232823;

  public static int shape_solid_5_34344b = 2131232824;

  public static int shape_solid_5_ff5050 = 2131232825;

  public static int shape_solid_5_primary = 2131232826;

  public static int shape_solid_5_white = 2131232827;

  public static int shape_solid_8_15151a = 2131232828;

  public static int shape_solid_8_8946f8 = 2131232829;

  public static int shape_solid_8_primary = 2131232830;

  public static int shape_solid_c86fc70_r8 = 2131232831;

  public static int shape_solid_radius_8_15151a = 2131232832;

  public static int shape_solid_radius_top_8_15151a = 2131232833;

  public static int shape_solid_top_12_15151a = 2131232834;

  public static int shape_solid_white = 2131232835;

  public static int shape_solid_white_r30 = 2131232836;

  public static int shape_stoke_18_common_white = 2131232837;

  public static int shape_stoke_1_abafb1 = 2131232838;

  public static int shape_stoke_20_white = 2131232839;

  public static int shape_stoke_33_ffffff_r30 = 2131232840;

  public static int shape_stoke_33_ffffff_r8 = 2131232841;

  public static int shape_stoke_5_primary = 2131232842;

  public static int shape_stoke_8_common_white = 2131232843;

  public static int shape_stoke_edittext_selected_bg = 2131232844;

  public static int shape_stoke_radius_4_3e3e4d = 2131232845;

  public static int shape_stoke_white_r8 = 2131232846;

  public static int shape_text_primary_10_r20 = 2131232847;

  public static int shape_text_primary_10_r4 = 2131232848;

  public static int shape_trans_r4_stroke1 = 2131232849;

  public static int share_copy = 2131232850;

  public static int share_detail = 2131232851;

  public static int share_icon_24 = 2131232852;

  public static int si = 2131232853;

  public static int sj = 2131232854;

  public static int sk = 2131232855;

  public static int sl = 2131232856;

  public static int sm = 2131232857;

  public static int small_btn_left_arrow = 2131232858;

  public static int small_btn_right_arrow = 2131232859;

  public static int sn = 2131232860;

  public static int so = 2131232861;

  public static int splash = 2131232862;

  public static int sr = 2131232863;

  public static int ss = 2131232864;

  public static int st = 2131232865;

  public static int sv = 2131232866;

  public static int sx = 2131232867;

  public static int sy = 2131232868;

  /**
   * A comparator that orders these values by returning a - b is correct for this table, since the
   * largest difference between any two values is 888, nowhere near overflow. Integer.compare gives
   * the same ordering and stays correct if a value from outside this table is ever compared.
   */
  public static int symbol_bg = 2131232869;

  public static int sz = 2131232870;

  public static int tc = 2131232871;

  public static int td = 2131232872;

  public static int test_level_drawable = 2131232873;

  public static int tf = 2131232874;

  public static int tg = 2131232875;

  public static int th = 2131232876;

  public static int thumb_close = 2131232877;

  public static int thumb_open = 2131232878;

  public static int tj = 2131232879;

  public static int tk = 2131232880;

  public static int tl = 2131232881;

  public static int tm = 2131232882;

  public static int tn = 2131232883;

  public static int to = 2131232884;

  public static int toast_bg = 2131232885;

  public static int tooltip_frame_dark = 2131232886;

  public static int tooltip_frame_light = 2131232887;

  public static int tr = 2131232888;

  public static int track_close = 2131232889;

  public static int track_open = 2131232890;

  public static int trade_cash_in = 2131232891;

  public static int trade_transfer = 2131232892;

  public static int tt = 2131232893;

  /**
   * Nineteen above tt (2131232893), one of the three gaps in the table wider than nine. The
   * numbers 2131232894 through 2131232911 match no field here.
   */
  public static int tv = 2131232912;

  public static int tw = 2131232913;

  public static int tz = 2131232914;

  public static int ua = 2131232915;

  public static int ug = 2131232916;

  public static int uikit_shape_primary_brand_r20 = 2131232917;

  public static int um = 2131232918;

  public static int us = 2131232919;

  public static int us_ca = 2131232920;

  public static int utils_toast_bg = 2131232921;

  public static int uy = 2131232922;

  public static int uz = 2131232923;

  public static int va = 2131232924;

  public static int vc = 2131232925;

  public static int ve = 2131232926;

  public static int vg = 2131232927;

  public static int vi = 2131232928;

  public static int vn = 2131232929;

  public static int vu = 2131232930;

  public static int wf = 2131232931;

  public static int ws = 2131232932;

  public static int xk = 2131232933;

  public static int ye = 2131232934;

  public static int yt = 2131232935;

  public static int za = 2131232936;

  public static int zm = 2131232937;

  /**
   * Highest value in the table, 57 above zm (2131232937), the widest gap here. It is still
   * 16250653 below Integer.MAX_VALUE (2147483647), so every value fits in an int with room to
   * spare.
   */
  public static int zw = 2131232994;
}
