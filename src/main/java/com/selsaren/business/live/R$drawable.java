/*
 * Holds a table of named int identifiers for drawables, one public static field per name, with no
 * methods and no state other than those fields. Callers read a field through the class name and
 * pass the int to an Android API that accepts a drawable resource identifier; nothing in this
 * class loads, checks or caches a resource. The names appear in sorted character order and the
 * values rise strictly with them, so each value is unique within the table. The fields are not
 * final, so each read is a load from the class at run time rather than a constant folded into the
 * caller.
 */
package com.selsaren.business.live;

/**
 * Final and holding only static members, so it serves as a namespace: nothing can subclass it, and
 * every identifier is reached as R$drawable.fieldName. The dollar sign is a legal Java identifier
 * character, so source that refers to this class spells the name exactly as declared, dollar sign
 * included.
 */
public final class R$drawable {

  /**
   * Keeping the only constructor private stops other classes from creating instances; without it
   * the compiler would supply a public no-argument constructor, and callers could build objects
   * that carry no per-instance data, since every field here is static.
   */
  private R$drawable() {
  }

  /**
   * Each value is a hex literal below 0x7fffffff, the largest int, so every field holds a positive
   * number and no cast or long is needed. Logs and debuggers often print these in decimal: this
   * first value, 0x7f08056a, is 0x7f000000 (2130706432) plus 0x80000 (524288) plus 0x56a (1386),
   * which totals 2131232106.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08056a;

  /**
   * Values follow the order of the names, so this field comes next in sorted order after
   * abc_ab_share_pack_mtrl_alpha and holds the next value up, 0x7f08056b. That adjacency comes
   * from name order alone and says nothing about how the two drawables relate.
   */
  public static int abc_action_bar_item_background_material = 0x7f08056b;

  /**
   * Because these fields are static but not final, they are not constant variables in the Java
   * sense. They cannot appear as case labels in a switch or as annotation element values, because
   * both require compile-time constants. Code that branches on a drawable id has to compare
   * against these fields with if and else instead.
   */
  public static int abc_btn_borderless_material = 0x7f08056c;

  public static int abc_btn_check_material = 0x7f08056d;

  public static int abc_btn_check_material_anim = 0x7f08056e;

  /**
   * Suffixes that look like counters do not encode offsets. _000 here and _015 on the next field
   * are fifteen apart in the name, yet the values 0x7f08056f and 0x7f080570 differ by one, with
   * the last hex digit rolling from f to 0.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08056f;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080570;

  public static int abc_btn_colored_material = 0x7f080571;

  public static int abc_btn_default_mtrl_shape = 0x7f080572;

  public static int abc_btn_radio_material = 0x7f080573;

  public static int abc_btn_radio_material_anim = 0x7f080574;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080575;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080576;

  /**
   * The same holds for _00001 and _00012: the names differ by eleven while the values, 0x7f080577
   * and 0x7f080578, differ by one. No number inside a name may be used to compute an identifier.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080577;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080578;

  public static int abc_cab_background_internal_bg = 0x7f080579;

  public static int abc_cab_background_top_material = 0x7f08057a;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08057b;

  public static int abc_control_background_material = 0x7f08057c;

  public static int abc_dialog_material_background = 0x7f08057d;

  public static int abc_edit_text_material = 0x7f08057e;

  public static int abc_ic_ab_back_material = 0x7f08057f;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080580;

  public static int abc_ic_clear_material = 0x7f080581;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080582;

  public static int abc_ic_go_search_api_material = 0x7f080583;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080584;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080585;

  public static int abc_ic_menu_overflow_material = 0x7f080586;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080587;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080588;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080589;

  public static int abc_ic_search_api_material = 0x7f08058a;

  public static int abc_ic_voice_search_api_material = 0x7f08058b;

  public static int abc_item_background_holo_dark = 0x7f08058c;

  public static int abc_item_background_holo_light = 0x7f08058d;

  public static int abc_list_divider_material = 0x7f08058e;

  public static int abc_list_divider_mtrl_alpha = 0x7f08058f;

  public static int abc_list_focused_holo = 0x7f080590;

  public static int abc_list_longpressed_holo = 0x7f080591;

  public static int abc_list_pressed_holo_dark = 0x7f080592;

  public static int abc_list_pressed_holo_light = 0x7f080593;

  /**
   * The _dark and _light pair sits at 0x7f080594 and 0x7f080595 because _dark sorts before _light.
   * That order is alphabetical, so the lower value says nothing about which variant a view should
   * use by default.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080594;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080595;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080596;

  public static int abc_list_selector_disabled_holo_light = 0x7f080597;

  public static int abc_list_selector_holo_dark = 0x7f080598;

  public static int abc_list_selector_holo_light = 0x7f080599;

  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08059a;

  public static int abc_popup_background_mtrl_mult = 0x7f08059b;

  public static int abc_ratingbar_indicator_material = 0x7f08059c;

  public static int abc_ratingbar_material = 0x7f08059d;

  public static int abc_ratingbar_small_material = 0x7f08059e;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08059f;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0805a0;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0805a1;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f0805a2;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f0805a3;

  public static int abc_seekbar_thumb_material = 0x7f0805a4;

  public static int abc_seekbar_tick_mark_material = 0x7f0805a5;

  public static int abc_seekbar_track_material = 0x7f0805a6;

  public static int abc_spinner_mtrl_am_alpha = 0x7f0805a7;

  public static int abc_spinner_textfield_background_material = 0x7f0805a8;

  public static int abc_star_black_48dp = 0x7f0805a9;

  public static int abc_star_half_black_48dp = 0x7f0805aa;

  public static int abc_switch_thumb_material = 0x7f0805ab;

  public static int abc_switch_track_mtrl_alpha = 0x7f0805ac;

  public static int abc_tab_indicator_material = 0x7f0805ad;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f0805ae;

  public static int abc_text_cursor_material = 0x7f0805af;

  public static int abc_text_select_handle_left_mtrl = 0x7f0805b0;

  public static int abc_text_select_handle_middle_mtrl = 0x7f0805b1;

  public static int abc_text_select_handle_right_mtrl = 0x7f0805b2;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f0805b3;

  public static int abc_textfield_default_mtrl_alpha = 0x7f0805b4;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0805b5;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0805b6;

  public static int abc_textfield_search_material = 0x7f0805b7;

  public static int abc_vector_test = 0x7f0805b8;

  public static int action_close = 0x7f0805b9;

  public static int action_confirm = 0x7f0805ba;

  /**
   * Values are not contiguous. action_confirm holds 0x7f0805ba, yet this next field jumps to
   * 0x7f0805e3, 41 higher (0x5e3 − 0x5ba = 0x29). Adding one to a neighbour gives 0x7f0805bb here,
   * which matches no field in this class, so every identifier has to be read from its own field.
   */
  public static int avd_hide_password = 0x7f0805e3;

  public static int avd_show_password = 0x7f0805e4;

  /**
   * base_view_bg comes before the baseline_ fields because sorting compares character codes and
   * the underscore (0x5f) comes before the letter l (0x6c). Its value 0x7f0805f1 is therefore
   * lower than baseline_add_24 at 0x7f0805f2.
   */
  public static int base_view_bg = 0x7f0805f1;

  public static int baseline_add_24 = 0x7f0805f2;

  public static int baseline_arrow_back = 0x7f0805f3;

  public static int baseline_arrow_back_24 = 0x7f0805f4;

  public static int baseline_check_box_16 = 0x7f0805f5;

  public static int baseline_check_box_outline_16 = 0x7f0805f6;

  public static int baseline_check_box_outline_blank_24 = 0x7f0805f7;

  public static int baseline_keyboard_arrow_down = 0x7f0805f8;

  public static int baseline_keyboard_arrow_up_24 = 0x7f0805f9;

  public static int baseline_remove_24 = 0x7f0805fa;

  public static int baseline_star_24 = 0x7f0805fb;

  public static int baseline_star_outline_24 = 0x7f0805fc;

  /**
   * A gap of six lies between baseline_star_outline_24 at 0x7f0805fc and this field at 0x7f080602.
   * Only reading the named field yields a value that this table defines.
   */
  public static int bg_avatar_placeholder = 0x7f080602;

  public static int bg_avatar_ring = 0x7f080603;

  public static int bg_danmaku_pill = 0x7f080604;

  public static int bg_feedback_chip = 0x7f080605;

  public static int bg_feedback_chip_selected = 0x7f080606;

  public static int bg_feedback_textarea = 0x7f080607;

  public static int bg_floating_btn = 0x7f080608;

  public static int bg_floating_btn_round = 0x7f080609;

  public static int bg_grabber = 0x7f08060a;

  public static int bg_host_badge = 0x7f08060b;

  public static int bg_input_pill = 0x7f08060c;

  public static int bg_input_pill_bordered = 0x7f08060d;

  public static int bg_live_ctrl_btn = 0x7f08060e;

  /**
   * The _on variant directly follows its base name, so 0x7f08060e and 0x7f08060f are adjacent.
   * Code that swaps the two on a state change should pick the field by state rather than by adding
   * one, since adjacency holds only where no other name sorts between them.
   */
  public static int bg_live_ctrl_btn_on = 0x7f08060f;

  public static int bg_live_ended_button = 0x7f080610;

  public static int bg_live_mini_container = 0x7f080611;

  public static int bg_live_mini_round_btn = 0x7f080612;

  public static int bg_live_scrim_bottom = 0x7f080613;

  public static int bg_live_scrim_top = 0x7f080614;

  public static int bg_live_send_btn = 0x7f080615;

  /**
   * bg_live_send_btn at 0x7f080615 and this _disabled variant at 0x7f080616 follow the same
   * pattern. The base name comes first because a name sorts before any longer name that extends
   * it.
   */
  public static int bg_live_send_btn_disabled = 0x7f080616;

  public static int bg_live_system_notice = 0x7f080617;

  public static int bg_live_toggle_knob = 0x7f080618;

  public static int bg_live_toggle_track = 0x7f080619;

  public static int bg_login_guide_btn = 0x7f08061a;

  public static int bg_more_btn = 0x7f08061b;

  public static int bg_more_pop = 0x7f08061c;

  public static int bg_pip_btn_filled = 0x7f08061d;

  public static int bg_pip_btn_outline = 0x7f08061e;

  public static int bg_pip_confirm_dialog = 0x7f08061f;

  public static int bg_shape_2a2a33_selector = 0x7f080620;

  public static int bg_sheet = 0x7f080621;

  public static int bg_sheet_action_selected = 0x7f080622;

  public static int bg_sheet_popup_primary = 0x7f080623;

  public static int bg_sheet_side = 0x7f080624;

  /**
   * "disabled" sorts before "enabled", so the submit pair runs 0x7f080625 then 0x7f080626 with the
   * disabled variant lower. The numeric order reflects spelling only, not which state a view
   * starts in.
   */
  public static int bg_submit_disabled = 0x7f080625;

  public static int bg_submit_enabled = 0x7f080626;

  public static int bg_toast_global = 0x7f080627;

  public static int bg_viewer_pill = 0x7f080628;

  public static int bg_viewer_pill_bordered = 0x7f080629;

  /**
   * The btn_ group begins 11 above bg_viewer_pill_bordered (0x7f080629 to 0x7f080634). It then
   * runs without gaps for its eight fields, up to 0x7f08063b.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080634;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080635;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080636;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080637;

  public static int btn_radio_off_mtrl = 0x7f080638;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080639;

  public static int btn_radio_on_mtrl = 0x7f08063a;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08063b;

  public static int checkbox_oval_selected = 0x7f080646;

  public static int checkbox_oval_unselect = 0x7f080647;

  public static int common_full_open_on_phone = 0x7f08064f;

  /**
   * From this field through the last common_ field, the values run unbroken from 0x7f080650 to
   * 0x7f080661, eighteen identifiers in eighteen fields. A focused, normal or disabled variant in
   * this run is chosen by naming its field, not by offset.
   */
  public static int common_google_signin_btn_icon_dark = 0x7f080650;

  public static int common_google_signin_btn_icon_dark_focused = 0x7f080651;

  public static int common_google_signin_btn_icon_dark_normal = 0x7f080652;

  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f080653;

  public static int common_google_signin_btn_icon_disabled = 0x7f080654;

  public static int common_google_signin_btn_icon_light = 0x7f080655;

  public static int common_google_signin_btn_icon_light_focused = 0x7f080656;

  public static int common_google_signin_btn_icon_light_normal = 0x7f080657;

  public static int common_google_signin_btn_icon_light_normal_background = 0x7f080658;

  public static int common_google_signin_btn_text_dark = 0x7f080659;

  public static int common_google_signin_btn_text_dark_focused = 0x7f08065a;

  public static int common_google_signin_btn_text_dark_normal = 0x7f08065b;

  public static int common_google_signin_btn_text_dark_normal_background = 0x7f08065c;

  public static int common_google_signin_btn_text_disabled = 0x7f08065d;

  public static int common_google_signin_btn_text_light = 0x7f08065e;

  public static int common_google_signin_btn_text_light_focused = 0x7f08065f;

  public static int common_google_signin_btn_text_light_normal = 0x7f080660;

  public static int common_google_signin_btn_text_light_normal_background = 0x7f080661;

  public static int corner = 0x7f080665;

  public static int cursor_bg = 0x7f080668;

  public static int decode_dialog_bg_color = 0x7f08066f;

  public static int design_fab_background = 0x7f080670;

  public static int design_ic_visibility = 0x7f080671;

  public static int design_ic_visibility_off = 0x7f080672;

  public static int design_password_eye = 0x7f080673;

  public static int design_snackbar_background = 0x7f080674;

  public static int floating_action_mode_shape = 0x7f080688;

  public static int googleg_disabled_color_18 = 0x7f08069c;

  public static int googleg_standard_color_18 = 0x7f08069d;

  /**
   * gradient_drawable sorts ahead of gradientkdown_drawable and gradientkrise_drawable because the
   * underscore (0x5f) comes before k (0x6b). That gives 0x7f0806a1, 0x7f0806a2 and 0x7f0806a3 in
   * that order.
   */
  public static int gradient_drawable = 0x7f0806a1;

  public static int gradientkdown_drawable = 0x7f0806a2;

  public static int gradientkrise_drawable = 0x7f0806a3;

  /**
   * The ic_ group opens 12 above the last gradient field (0x7f0806a3 to 0x7f0806af). It is itself
   * broken by single gaps, for example 0x7f0806b7 between ic_arrow_back_black_24 and
   * ic_arrow_l_right, and 0x7f0806cd before ic_delete.
   */
  public static int ic_account_forex = 0x7f0806af;

  public static int ic_account_record = 0x7f0806b0;

  public static int ic_account_setting = 0x7f0806b1;

  public static int ic_account_trade = 0x7f0806b2;

  public static int ic_account_transfer = 0x7f0806b3;

  public static int ic_add_money = 0x7f0806b4;

  public static int ic_arrow_back = 0x7f0806b5;

  public static int ic_arrow_back_black_24 = 0x7f0806b6;

  public static int ic_arrow_l_right = 0x7f0806b8;

  public static int ic_arrow_right = 0x7f0806b9;

  public static int ic_arrow_rightup = 0x7f0806ba;

  public static int ic_aud = 0x7f0806bb;

  public static int ic_bank = 0x7f0806bc;

  /**
   * Each _low field follows its base at +1, for example ic_call_decline at 0x7f0806c1 and
   * ic_call_decline_low at 0x7f0806c2. This happens only because no other name sorts between them,
   * so the distance is a result of spelling and not a rule to compute with.
   */
  public static int ic_call_answer = 0x7f0806bd;

  public static int ic_call_answer_low = 0x7f0806be;

  public static int ic_call_answer_video = 0x7f0806bf;

  public static int ic_call_answer_video_low = 0x7f0806c0;

  public static int ic_call_decline = 0x7f0806c1;

  public static int ic_call_decline_low = 0x7f0806c2;

  public static int ic_change = 0x7f0806c3;

  public static int ic_clear = 0x7f0806c4;

  public static int ic_clear_black_24 = 0x7f0806c5;

  public static int ic_clock_black_24dp = 0x7f0806c6;

  public static int ic_close = 0x7f0806c7;

  public static int ic_cny = 0x7f0806c8;

  public static int ic_copy = 0x7f0806c9;

  public static int ic_credit_card = 0x7f0806ca;

  public static int ic_cs_success = 0x7f0806cb;

  public static int ic_custom_service = 0x7f0806cc;

  public static int ic_delete = 0x7f0806ce;

  public static int ic_deposit = 0x7f0806cf;

  public static int ic_down = 0x7f0806d0;

  public static int ic_edit = 0x7f0806d1;

  public static int ic_empty = 0x7f0806d2;

  public static int ic_follow_setting = 0x7f0806d4;

  public static int ic_home_tab_notice = 0x7f0806d6;

  public static int ic_keyboard_black_24dp = 0x7f0806d7;

  /**
   * "selected" sorts before "unselect", so 0x7f0806d9 is the selected field and 0x7f0806da the
   * other. As with the submit pair, the order follows spelling.
   */
  public static int ic_kline_selected = 0x7f0806d9;

  public static int ic_kline_unselect = 0x7f0806da;

  public static int ic_live_anchor_away = 0x7f0806db;

  public static int ic_live_back = 0x7f0806dc;

  public static int ic_live_background_play = 0x7f0806dd;

  public static int ic_live_barrage = 0x7f0806de;

  public static int ic_live_barrage_on = 0x7f0806df;

  public static int ic_live_check = 0x7f0806e0;

  public static int ic_live_chevron_right_18 = 0x7f0806e1;

  public static int ic_live_close = 0x7f0806e2;

  public static int ic_live_exit_fullscreen = 0x7f0806e3;

  public static int ic_live_feedback = 0x7f0806e4;

  public static int ic_live_fullscreen = 0x7f0806e5;

  public static int ic_live_hd = 0x7f0806e6;

  public static int ic_live_lock = 0x7f0806e7;

  public static int ic_live_lock_closed = 0x7f0806e8;

  public static int ic_live_more = 0x7f0806e9;

  public static int ic_live_more_dots = 0x7f0806ea;

  /**
   * pause and play are neighbours (0x7f0806eb, 0x7f0806ec) only because "pa" sorts before "pl". A
   * toggle between them should still name both fields.
   */
  public static int ic_live_pause = 0x7f0806eb;

  public static int ic_live_play = 0x7f0806ec;

  public static int ic_live_refresh = 0x7f0806ed;

  public static int ic_live_room_share = 0x7f0806ee;

  public static int ic_live_share = 0x7f0806ef;

  public static int ic_live_system_notice = 0x7f0806f0;

  public static int ic_live_toast_success = 0x7f0806f1;

  public static int ic_live_viewer = 0x7f0806f2;

  public static int ic_logo = 0x7f0806f3;

  public static int ic_m3_chip_check = 0x7f0806f4;

  public static int ic_m3_chip_checked_circle = 0x7f0806f5;

  public static int ic_m3_chip_close = 0x7f0806f6;

  public static int ic_menu_trading = 0x7f0806f7;

  public static int ic_minus_box = 0x7f0806f8;

  public static int ic_mtrl_checked_circle = 0x7f0806f9;

  public static int ic_mtrl_chip_checked_black = 0x7f0806fa;

  public static int ic_mtrl_chip_checked_circle = 0x7f0806fb;

  public static int ic_mtrl_chip_close_circle = 0x7f0806fc;

  public static int ic_net_signal = 0x7f0806fd;

  /**
   * A gap of five separates ic_net_signal at 0x7f0806fd from this field at 0x7f080702.
   */
  public static int ic_peska = 0x7f080702;

  public static int ic_plus_box = 0x7f080703;

  public static int ic_push_message_notification = 0x7f080704;

  public static int ic_quick_trade = 0x7f080705;

  public static int ic_saving_in = 0x7f080706;

  public static int ic_saving_out = 0x7f080707;

  public static int ic_search_black_24 = 0x7f080708;

  public static int ic_select = 0x7f080709;

  public static int ic_select_selector = 0x7f08070a;

  public static int ic_settings = 0x7f08070b;

  public static int ic_share_logo_big = 0x7f08070c;

  public static int ic_share_qrcode_logo = 0x7f08070d;

  public static int ic_single_check_checked = 0x7f08070e;

  public static int ic_single_check_unchecked = 0x7f08070f;

  /**
   * "off" sorts before "on" because f precedes n, so the off field holds 0x7f080710 and the on
   * field 0x7f080711.
   */
  public static int ic_switch_off = 0x7f080710;

  public static int ic_switch_on = 0x7f080711;

  public static int ic_text_cursor = 0x7f080713;

  public static int ic_titlebar_more = 0x7f080714;

  public static int ic_toast_error = 0x7f080715;

  public static int ic_toast_success = 0x7f080716;

  /**
   * Digits sort before letters and the underscore before r. So ic_trade_16 (0x7f080717),
   * ic_trade_crypto (0x7f080718) and ic_trade_currency (0x7f080719) all come before
   * ic_trader_home, which sits at 0x7f08071b after a one-value gap.
   */
  public static int ic_trade_16 = 0x7f080717;

  public static int ic_trade_crypto = 0x7f080718;

  public static int ic_trade_currency = 0x7f080719;

  public static int ic_trader_home = 0x7f08071b;

  public static int ic_transfer = 0x7f08071c;

  public static int ic_transfer_detail = 0x7f08071d;

  public static int ic_trasnfer_16 = 0x7f08071e;

  public static int ic_up = 0x7f08071f;

  public static int ic_up_gray = 0x7f080720;

  public static int ic_upload_account = 0x7f080723;

  public static int ic_usd = 0x7f080724;

  public static int ic_xpay = 0x7f080726;

  /**
   * kline_checkbox_selector opens the next letter group 22 above ic_xpay: 0x7f080726 to
   * 0x7f08073c, where 0x73c − 0x726 = 0x16.
   */
  public static int kline_checkbox_selector = 0x7f08073c;

  public static int launch_bg = 0x7f080747;

  public static int live_cursor = 0x7f08074b;

  public static int live_head = 0x7f08074c;

  public static int live_login_guide = 0x7f08074d;

  public static int loading_gray = 0x7f08074f;

  public static int loading_green = 0x7f080750;

  public static int m3_avd_hide_password = 0x7f080757;

  public static int m3_avd_show_password = 0x7f080758;

  public static int m3_bottom_sheet_drag_handle = 0x7f080759;

  public static int m3_password_eye = 0x7f08075a;

  public static int m3_popupmenu_background_overlay = 0x7f08075b;

  public static int m3_radiobutton_ripple = 0x7f08075c;

  public static int m3_selection_control_ripple = 0x7f08075d;

  public static int m3_tabs_background = 0x7f08075e;

  public static int m3_tabs_line_indicator = 0x7f08075f;

  public static int m3_tabs_rounded_line_indicator = 0x7f080760;

  public static int m3_tabs_transparent_background = 0x7f080761;

  public static int market_dialog_shape = 0x7f080763;

  public static int market_kdown = 0x7f080764;

  public static int market_krise = 0x7f080765;

  public static int market_search = 0x7f080766;

  public static int material_cursor_drawable = 0x7f080767;

  public static int material_ic_calendar_black_24dp = 0x7f080768;

  public static int material_ic_clear_black_24dp = 0x7f080769;

  public static int material_ic_edit_black_24dp = 0x7f08076a;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08076b;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08076c;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08076d;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08076e;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08076f;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f080770;

  /**
   * The mtrl_ group starts 17 above the last material_ field (0x7f080770 to 0x7f080781). material_
   * comes before mtrl_ because a sorts before t.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080781;

  /**
   * The ten mtrl_checkbox_ fields fill 0x7f080782 through 0x7f08078b without a break. Compound
   * names such as _checked_unchecked and _unchecked_checked are distinct identifiers whose order,
   * and so whose values, come from their spelling.
   */
  public static int mtrl_checkbox_button = 0x7f080782;

  public static int mtrl_checkbox_button_checked_unchecked = 0x7f080783;

  public static int mtrl_checkbox_button_icon = 0x7f080784;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080785;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080786;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080787;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080788;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080789;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f08078a;

  public static int mtrl_checkbox_button_unchecked_checked = 0x7f08078b;

  public static int mtrl_dialog_background = 0x7f08078c;

  public static int mtrl_dropdown_arrow = 0x7f08078d;

  public static int mtrl_ic_arrow_drop_down = 0x7f08078e;

  public static int mtrl_ic_arrow_drop_up = 0x7f08078f;

  public static int mtrl_ic_cancel = 0x7f080790;

  public static int mtrl_ic_check_mark = 0x7f080791;

  public static int mtrl_ic_checkbox_checked = 0x7f080792;

  public static int mtrl_ic_checkbox_unchecked = 0x7f080793;

  public static int mtrl_ic_error = 0x7f080794;

  public static int mtrl_ic_indeterminate = 0x7f080795;

  public static int mtrl_navigation_bar_item_background = 0x7f080796;

  public static int mtrl_popupmenu_background = 0x7f080797;

  public static int mtrl_popupmenu_background_overlay = 0x7f080798;

  /**
   * Within the switch thumb group the suffixes combine in sorted order. _checked (0x7f08079a)
   * comes before _checked_pressed (0x7f08079b), which comes before _checked_unchecked
   * (0x7f08079c), because a name that is a prefix of another sorts first.
   */
  public static int mtrl_switch_thumb = 0x7f080799;

  public static int mtrl_switch_thumb_checked = 0x7f08079a;

  public static int mtrl_switch_thumb_checked_pressed = 0x7f08079b;

  public static int mtrl_switch_thumb_checked_unchecked = 0x7f08079c;

  public static int mtrl_switch_thumb_pressed = 0x7f08079d;

  public static int mtrl_switch_thumb_pressed_checked = 0x7f08079e;

  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08079f;

  public static int mtrl_switch_thumb_unchecked = 0x7f0807a0;

  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0807a1;

  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0807a2;

  public static int mtrl_switch_track = 0x7f0807a3;

  public static int mtrl_switch_track_decoration = 0x7f0807a4;

  public static int mtrl_tabs_default_indicator = 0x7f0807a5;

  public static int navigation_empty_icon = 0x7f0807ad;

  public static int network_error_bg = 0x7f0807b0;

  public static int notification_action_background = 0x7f0807b6;

  public static int notification_bg = 0x7f0807b7;

  public static int notification_bg_low = 0x7f0807b8;

  public static int notification_bg_low_normal = 0x7f0807b9;

  public static int notification_bg_low_pressed = 0x7f0807ba;

  public static int notification_bg_normal = 0x7f0807bb;

  public static int notification_bg_normal_pressed = 0x7f0807bc;

  public static int notification_icon_background = 0x7f0807bd;

  public static int notification_oversize_large_icon_bg = 0x7f0807be;

  public static int notification_template_icon_bg = 0x7f0807bf;

  public static int notification_template_icon_low_bg = 0x7f0807c0;

  public static int notification_tile_bg = 0x7f0807c1;

  public static int notify_panel_notification_icon_bg = 0x7f0807c2;

  /**
   * selector_checkbox begins 33 above notify_panel_notification_icon_bg: 0x7f0807c2 to 0x7f0807e3,
   * a difference of 0x21.
   */
  public static int selector_checkbox = 0x7f0807e3;

  public static int selector_checkbox_oval = 0x7f0807e4;

  public static int selector_checkbox_pic = 0x7f0807e5;

  public static int selector_edittext_bg = 0x7f0807e6;

  public static int selector_edittext_bg_default_white = 0x7f0807e7;

  public static int selector_favourite = 0x7f0807e8;

  public static int selector_input_bg = 0x7f0807e9;

  public static int selector_radio_toggle = 0x7f0807ea;

  public static int selector_switch_bg = 0x7f0807eb;

  public static int selector_thumb_bg = 0x7f0807ec;

  public static int selector_time_frame = 0x7f0807ed;

  public static int selector_time_frame_text_color = 0x7f0807ee;

  public static int selector_track_bg = 0x7f0807ef;

  /**
   * The shape_ group is ordered by character code, so names whose next character is a digit, such
   * as shape_10_ and shape_2a2a33_, come before shape_bg_lv2_r20. The run climbs from 0x7f0807f6
   * to 0x7f080808, then skips four values to shape_bottom_dialog_bg at 0x7f08080d.
   */
  public static int shape_10_86fc70_r4 = 0x7f0807f6;

  public static int shape_15151a_r12_stroke = 0x7f0807f7;

  public static int shape_1f1f26_r12 = 0x7f0807f8;

  public static int shape_1f1f26_r20 = 0x7f0807f9;

  public static int shape_1f1f26_r8 = 0x7f0807fa;

  public static int shape_1f1f26_top_r12 = 0x7f0807fb;

  public static int shape_20_8c8e9e_stroke_r8 = 0x7f0807fc;

  public static int shape_2a2a33_r12 = 0x7f0807fd;

  public static int shape_2a2a33_r12_border1 = 0x7f0807fe;

  public static int shape_2a2a33_r2 = 0x7f0807ff;

  public static int shape_2a2a33_r4 = 0x7f080800;

  public static int shape_2a2a33_r8 = 0x7f080801;

  public static int shape_343440_r12_dashline = 0x7f080802;

  public static int shape_343440_r4_dashline = 0x7f080803;

  public static int shape_343440_r8 = 0x7f080804;

  public static int shape_343440_stoke_red_r8 = 0x7f080805;

  public static int shape_343440_stoke_white_r8 = 0x7f080806;

  public static int shape_3e3e4d_r8 = 0x7f080807;

  public static int shape_bg_lv2_r20 = 0x7f080808;

  public static int shape_bottom_dialog_bg = 0x7f08080d;

  public static int shape_decode_dialog_bg = 0x7f08080e;

  public static int shape_divider_bg = 0x7f08080f;

  public static int shape_fff_r8 = 0x7f080811;

  public static int shape_gray_text_r20 = 0x7f080812;

  public static int shape_primary_brand_r20 = 0x7f080813;

  public static int shape_primary_brand_r20_40 = 0x7f080814;

  public static int shape_primary_r8 = 0x7f080815;

  public static int shape_primary_text_r20 = 0x7f080816;

  public static int shape_primary_trans_r15_s1 = 0x7f080817;

  public static int shape_r8_86fc70 = 0x7f080818;

  public static int shape_radius_12_15151a = 0x7f080819;

  public static int shape_radius_12_56b583 = 0x7f08081a;

  public static int shape_radius_12_888888 = 0x7f08081b;

  public static int shape_radius_12_ff484859 = 0x7f08081c;

  public static int shape_radius_20_15151a = 0x7f08081d;

  /**
   * Numbers in names compare character by character, not by value. shape_radius_20_15151a
   * (0x7f08081d) sorts before this shape_radius_4_ field (0x7f08081e) because 2 precedes 4, and
   * the shape_radius_8_ fields follow from 0x7f08082a onward.
   */
  public static int shape_radius_4_1a8946f8 = 0x7f08081e;

  public static int shape_radius_4_1f1f26 = 0x7f08081f;

  public static int shape_radius_4_28c189 = 0x7f080820;

  public static int shape_radius_4_28c189_20 = 0x7f080821;

  public static int shape_radius_4_2a2a33 = 0x7f080822;

  public static int shape_radius_4_343440 = 0x7f080823;

  public static int shape_radius_4_3e3e4d = 0x7f080824;

  public static int shape_radius_4_f23c75 = 0x7f080825;

  public static int shape_radius_4_f23c79_20 = 0x7f080826;

  public static int shape_radius_4_ffcc00_33 = 0x7f080827;

  public static int shape_radius_4_ffffff = 0x7f080828;

  public static int shape_radius_4_strokke1_343440 = 0x7f080829;

  public static int shape_radius_8_1f1f26 = 0x7f08082a;

  public static int shape_radius_8_28c189 = 0x7f08082b;

  public static int shape_radius_8_28c189_20 = 0x7f08082c;

  public static int shape_radius_8_3e3e4d = 0x7f08082d;

  public static int shape_radius_8_f23c75 = 0x7f08082e;

  public static int shape_radius_8_f23c75_20 = 0x7f08082f;

  public static int shape_solid_12_14171f = 0x7f080830;

  public static int shape_solid_12_1e1f24 = 0x7f080831;

  public static int shape_solid_18_white = 0x7f080832;

  public static int shape_solid_20_primary = 0x7f080833;

  /**
   * An underscore (0x5f) sorts after the digit 0 (0x30). So shape_solid_20_primary at 0x7f080833
   * comes before this shape_solid_2_484859 at 0x7f080834, even though 2 is the shorter number.
   */
  public static int shape_solid_2_484859 = 0x7f080834;

  public static int shape_solid_5_14171f = 0x7f080835;

  public static int shape_solid_5_19_86fc70 = 0x7f080836;

  public static int shape_solid_5_2a2a33 = 0x7f080837;

  public static int shape_solid_5_34344b = 0x7f080838;

  public static int shape_solid_5_ff5050 = 0x7f080839;

  public static int shape_solid_5_primary = 0x7f08083a;

  public static int shape_solid_5_white = 0x7f08083b;

  public static int shape_solid_8_15151a = 0x7f08083c;

  public static int shape_solid_8_8946f8 = 0x7f08083d;

  public static int shape_solid_8_primary = 0x7f08083e;

  public static int shape_solid_c86fc70_r8 = 0x7f08083f;

  public static int shape_solid_radius_8_15151a = 0x7f080840;

  public static int shape_solid_radius_top_8_15151a = 0x7f080841;

  public static int shape_solid_top_12_15151a = 0x7f080842;

  public static int shape_solid_white = 0x7f080843;

  public static int shape_solid_white_r30 = 0x7f080844;

  public static int shape_stoke_18_common_white = 0x7f080845;

  public static int shape_stoke_1_abafb1 = 0x7f080846;

  public static int shape_stoke_20_white = 0x7f080847;

  public static int shape_stoke_33_ffffff_r30 = 0x7f080848;

  public static int shape_stoke_33_ffffff_r8 = 0x7f080849;

  public static int shape_stoke_5_primary = 0x7f08084a;

  public static int shape_stoke_8_common_white = 0x7f08084b;

  public static int shape_stoke_edittext_selected_bg = 0x7f08084c;

  public static int shape_stoke_radius_4_3e3e4d = 0x7f08084d;

  public static int shape_stoke_white_r8 = 0x7f08084e;

  public static int shape_text_primary_10_r20 = 0x7f08084f;

  public static int shape_text_primary_10_r4 = 0x7f080850;

  public static int shape_trans_r4_stroke1 = 0x7f080851;

  public static int share_copy = 0x7f080852;

  public static int share_detail = 0x7f080853;

  public static int share_icon_24 = 0x7f080854;

  /**
   * splash sits nine above share_icon_24 (0x7f080854 to 0x7f08085e), another break in the
   * sequence.
   */
  public static int splash = 0x7f08085e;

  public static int symbol_bg = 0x7f080865;

  public static int test_level_drawable = 0x7f080869;

  public static int thumb_close = 0x7f08086d;

  public static int thumb_open = 0x7f08086e;

  public static int toast_bg = 0x7f080875;

  public static int tooltip_frame_dark = 0x7f080876;

  public static int tooltip_frame_light = 0x7f080877;

  public static int track_close = 0x7f080879;

  public static int track_open = 0x7f08087a;

  public static int trade_cash_in = 0x7f08087b;

  public static int trade_transfer = 0x7f08087c;

  /**
   * This field opens the u group 25 above trade_transfer (0x7f08087c to 0x7f080895). It holds a
   * different value from shape_primary_brand_r20 (0x7f080813) despite the shared suffix, because
   * each field name maps to its own identifier.
   */
  public static int uikit_shape_primary_brand_r20 = 0x7f080895;

  /**
   * As the last field this holds the highest value, 0x7f080899. The table spans 0x7f080899 −
   * 0x7f08056a = 0x32f, or 815, which is far more than the number of fields, so a loop over every
   * value between the first and last ids would hit many numbers that no field here holds.
   */
  public static int utils_toast_bg = 0x7f080899;
}
