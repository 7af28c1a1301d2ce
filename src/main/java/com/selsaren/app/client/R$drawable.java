/*
 * Maps drawable names to int resource IDs, one public static field per name, which other code
 * reads as R$drawable.name and passes to Android calls that take a drawable ID. All 889 values
 * share the upper half 0x7f08, which in the Android resource ID layout is package byte 0x7f and
 * type byte 0x08, so only the low 16 bits differ. Fields appear in ascending character order of
 * their names, and each value is exactly one above the previous, from 0x056a up to 0x08e2. There
 * is no logic and no instance state; the static fields are the only shared state.
 */
package com.selsaren.app.client;

/**
 * The class is final and its constructor is private, so it is never subclassed or instantiated and
 * every access goes through the static fields. None of the fields is final, so none is a
 * compile-time constant. The compiler does not copy their values into callers, and each read
 * fetches the value the field holds at run time. None of them can appear as a switch case label,
 * because Java requires a constant expression there.
 */
public final class R$drawable {
  /**
   * This is the lowest ID in the class. Its low 16 bits, 0x056a, equal 1386 in decimal, and every
   * later field counts up by one from here. So a field's zero-based position in the list equals
   * its low 16 bits minus 1386. As a signed int this value is 2130706432 + 524288 + 1386 =
   * 2131232106.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08056a;

  /**
   * This shows the one-step rule: 0x7f08056a + 1 = 0x7f08056b. Adding, dropping or renaming a
   * field without renumbering every field after it would break both the sorted order and the
   * gap-free sequence that the rest of the class keeps.
   */
  public static int abc_action_bar_item_background_material = 0x7f08056b;

  public static int abc_btn_borderless_material = 0x7f08056c;

  public static int abc_btn_check_material = 0x7f08056d;

  /**
   * This name sorts after abc_btn_check_material because a name that is a prefix of another comes
   * first. It sorts before abc_btn_check_to_on_mtrl_000 because 'm' precedes 't'. The values
   * 0x056d, 0x056e and 0x056f follow that same order.
   */
  public static int abc_btn_check_material_anim = 0x7f08056e;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08056f;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080570;

  public static int abc_btn_colored_material = 0x7f080571;

  public static int abc_btn_default_mtrl_shape = 0x7f080572;

  public static int abc_btn_radio_material = 0x7f080573;

  public static int abc_btn_radio_material_anim = 0x7f080574;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080575;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080576;

  /**
   * Digits in names sort by character code, not by numeric value. The suffix 00001 comes before
   * 00012 because the first three zeros match and, at the fourth digit, '0' precedes '1'. That
   * gives 0x0577 here and 0x0578 for the next field.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080577;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080578;

  public static int abc_cab_background_internal_bg = 0x7f080579;

  public static int abc_cab_background_top_material = 0x7f08057a;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08057b;

  public static int abc_control_background_material = 0x7f08057c;

  public static int abc_dialog_material_background = 0x7f08057d;

  public static int abc_edit_text_material = 0x7f08057e;

  /**
   * Among names sharing 'abc_ic_a', the next character decides the order. The 'b' of ab_back
   * precedes the 'r' of arrow_drop, so 0x057f comes directly before 0x0580.
   */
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
   * For position p, counted from zero, the value is 0x7f08056a + p. Here p is 0x0594 - 0x056a =
   * 0x2a, which is 42, so this is the 43rd field in the list.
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

  /**
   * All 889 assignments run in the static initializer of this class. The JVM runs that initializer
   * once, when any field here is first accessed, so every reader sees the values set there unless
   * something assigns a field later.
   */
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

  /**
   * The underscore (0x5F) sorts below every lowercase letter. That is why the abc_text_ names
   * precede the abc_textfield_ names, even though 'textfield' reads as one word.
   */
  public static int abc_text_cursor_material = 0x7f0805af;

  public static int abc_text_select_handle_left_mtrl = 0x7f0805b0;

  public static int abc_text_select_handle_middle_mtrl = 0x7f0805b1;

  public static int abc_text_select_handle_right_mtrl = 0x7f0805b2;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f0805b3;

  public static int abc_textfield_default_mtrl_alpha = 0x7f0805b4;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0805b5;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0805b6;

  public static int abc_textfield_search_material = 0x7f0805b7;

  /**
   * This is the last of the 79 abc_ names, at 0x05b8. The run 0x056a through 0x05b8 spans 0x4e + 1
   * = 79 IDs with no gaps.
   */
  public static int abc_vector_test = 0x7f0805b8;

  /**
   * The action_ names follow every abc_ name because, at the second character, the 'c' of 'act'
   * outranks the 'b' of 'abc'.
   */
  public static int action_close = 0x7f0805b9;

  public static int action_confirm = 0x7f0805ba;

  public static int ad = 0x7f0805bb;

  public static int ae = 0x7f0805bc;

  public static int af = 0x7f0805bd;

  public static int ag = 0x7f0805be;

  public static int ai = 0x7f0805bf;

  public static int al = 0x7f0805c0;

  /**
   * This field starts a block of 28 album_picker_ IDs, from 0x05c1 to 0x05dc, since 0x05dc -
   * 0x05c1 = 27 steps. A shorter name that is a prefix of this one sorts just before the block.
   */
  public static int album_picker_bg_rounded_pill = 0x7f0805c1;

  public static int album_picker_ic_add_media = 0x7f0805c2;

  public static int album_picker_ic_arrow_down = 0x7f0805c3;

  public static int album_picker_ic_back = 0x7f0805c4;

  public static int album_picker_ic_camera = 0x7f0805c5;

  public static int album_picker_ic_check = 0x7f0805c6;

  public static int album_picker_ic_close = 0x7f0805c7;

  public static int album_picker_ic_done = 0x7f0805c8;

  public static int album_picker_ic_edit_crop = 0x7f0805c9;

  public static int album_picker_ic_edit_eraser = 0x7f0805ca;

  public static int album_picker_ic_edit_graffiti = 0x7f0805cb;

  public static int album_picker_ic_edit_mosaic = 0x7f0805cc;

  public static int album_picker_ic_edit_mosaic_brush = 0x7f0805cd;

  public static int album_picker_ic_edit_mosaic_rect = 0x7f0805ce;

  public static int album_picker_ic_edit_return = 0x7f0805cf;

  public static int album_picker_ic_edit_rotate = 0x7f0805d0;

  public static int album_picker_ic_edit_text = 0x7f0805d1;

  public static int album_picker_ic_edited_mark = 0x7f0805d2;

  public static int album_picker_ic_floatlayer_delete = 0x7f0805d3;

  public static int album_picker_ic_floatlayer_rotate = 0x7f0805d4;

  public static int album_picker_ic_folder = 0x7f0805d5;

  public static int album_picker_ic_image_placeholder = 0x7f0805d6;

  public static int album_picker_ic_play = 0x7f0805d7;

  public static int album_picker_ic_scroll_thumb = 0x7f0805d8;

  public static int album_picker_ic_send = 0x7f0805d9;

  public static int album_picker_ic_settings = 0x7f0805da;

  public static int album_picker_ic_trash = 0x7f0805db;

  public static int album_picker_ic_warning = 0x7f0805dc;

  public static int am = 0x7f0805dd;

  public static int ao = 0x7f0805de;

  public static int ar = 0x7f0805df;

  public static int as = 0x7f0805e0;

  public static int at = 0x7f0805e1;

  public static int au = 0x7f0805e2;

  /**
   * This field and the next differ by exactly one, 0x05e3 and 0x05e4, only because of spelling.
   * Code that moves between the two states must read each field by name. Adding one to this value
   * would no longer give the other drawable once a name is inserted between them.
   */
  public static int avd_hide_password = 0x7f0805e3;

  public static int avd_show_password = 0x7f0805e4;

  public static int aw = 0x7f0805e5;

  public static int ax = 0x7f0805e6;

  public static int az = 0x7f0805e7;

  public static int ba = 0x7f0805e8;

  /**
   * This field starts eight base_component_ IDs, 0x05e9 to 0x05f0. Every field is a plain int, so
   * the compiler cannot tell a drawable ID from any other int. Passing one of these where a
   * different kind of ID is expected still compiles.
   */
  public static int base_component_avatar_default_icon = 0x7f0805e9;

  public static int base_component_avatar_group_default_icon = 0x7f0805ea;

  public static int base_component_avatar_user_default_icon = 0x7f0805eb;

  public static int base_component_toast_error_icon = 0x7f0805ec;

  public static int base_component_toast_help_icon = 0x7f0805ed;

  public static int base_component_toast_info_icon = 0x7f0805ee;

  public static int base_component_toast_success_icon = 0x7f0805ef;

  public static int base_component_toast_warning_icon = 0x7f0805f0;

  public static int base_view_bg = 0x7f0805f1;

  /**
   * This field starts a run of 11 baseline_ IDs, 0x05f2 to 0x05fc. The run follows base_view_bg
   * because, at the fifth character, the '_' of 'base_' is below the 'l' of 'basel'.
   */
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

  public static int bb = 0x7f0805fd;

  public static int bd = 0x7f0805fe;

  public static int be = 0x7f0805ff;

  public static int bf = 0x7f080600;

  public static int bg = 0x7f080601;

  /**
   * This field opens 40 bg_ IDs, 0x0602 to 0x0629. As a worked lookup, bg_live_send_btn_disabled
   * is 0x0616, which is 20 places after this field (0x0616 - 0x0602 = 0x14).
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

  public static int bg_live_ctrl_btn_on = 0x7f08060f;

  public static int bg_live_ended_button = 0x7f080610;

  public static int bg_live_mini_container = 0x7f080611;

  public static int bg_live_mini_round_btn = 0x7f080612;

  public static int bg_live_scrim_bottom = 0x7f080613;

  public static int bg_live_scrim_top = 0x7f080614;

  public static int bg_live_send_btn = 0x7f080615;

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

  /**
   * bg_shape_2a2a33_selector sits between bg_pip_confirm_dialog and bg_sheet. First 's' follows
   * 'p'; then, within the shared 'sh', the 'a' of shape precedes the 'e' of sheet.
   */
  public static int bg_shape_2a2a33_selector = 0x7f080620;

  public static int bg_sheet = 0x7f080621;

  public static int bg_sheet_action_selected = 0x7f080622;

  public static int bg_sheet_popup_primary = 0x7f080623;

  public static int bg_sheet_side = 0x7f080624;

  public static int bg_submit_disabled = 0x7f080625;

  public static int bg_submit_enabled = 0x7f080626;

  public static int bg_toast_global = 0x7f080627;

  public static int bg_viewer_pill = 0x7f080628;

  public static int bg_viewer_pill_bordered = 0x7f080629;

  public static int bh = 0x7f08062a;

  public static int bi = 0x7f08062b;

  public static int bj = 0x7f08062c;

  public static int bl = 0x7f08062d;

  public static int bm = 0x7f08062e;

  public static int bn = 0x7f08062f;

  public static int bo = 0x7f080630;

  public static int br = 0x7f080631;

  public static int bs = 0x7f080632;

  public static int bt = 0x7f080633;

  /**
   * The eight btn_ IDs, 0x0634 to 0x063b, mix plain states and transition entries purely by name.
   * For example, btn_radio_off_mtrl (0x0638) comes just before btn_radio_off_to_on_mtrl_animation
   * (0x0639) because 'm' precedes 't' after the shared 'btn_radio_off_'.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080634;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080635;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080636;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080637;

  public static int btn_radio_off_mtrl = 0x7f080638;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080639;

  public static int btn_radio_on_mtrl = 0x7f08063a;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08063b;

  public static int bv = 0x7f08063c;

  public static int bw = 0x7f08063d;

  public static int by = 0x7f08063e;

  public static int bz = 0x7f08063f;

  public static int ca = 0x7f080640;

  public static int cc = 0x7f080641;

  public static int cd = 0x7f080642;

  public static int cf = 0x7f080643;

  public static int cg = 0x7f080644;

  public static int ch = 0x7f080645;

  public static int checkbox_oval_selected = 0x7f080646;

  public static int checkbox_oval_unselect = 0x7f080647;

  public static int ci = 0x7f080648;

  public static int ck = 0x7f080649;

  public static int cl = 0x7f08064a;

  public static int cm = 0x7f08064b;

  public static int cn = 0x7f08064c;

  public static int co = 0x7f08064d;

  /**
   * This field starts 21 common_ IDs, 0x064e through 0x0662, since 0x0662 - 0x064e = 0x14, which
   * is 20 steps.
   */
  public static int common_bg_confirm_dialog = 0x7f08064e;

  public static int common_full_open_on_phone = 0x7f08064f;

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

  public static int common_permission_dialog_bg = 0x7f080662;

  /**
   * The core_ names follow the common_ names because 'r' outranks 'm' at the third letter. The two
   * core_ IDs are 0x0663 and 0x0664. corner (0x0665) comes right after them because 'e' precedes
   * 'n' at the fourth letter.
   */
  public static int core_list_divider = 0x7f080663;

  public static int core_permission_dialog_bg = 0x7f080664;

  public static int corner = 0x7f080665;

  public static int cr = 0x7f080666;

  public static int cu = 0x7f080667;

  public static int cursor_bg = 0x7f080668;

  public static int cv = 0x7f080669;

  public static int cw = 0x7f08066a;

  public static int cx = 0x7f08066b;

  public static int cy = 0x7f08066c;

  public static int cz = 0x7f08066d;

  public static int de = 0x7f08066e;

  public static int decode_dialog_bg_color = 0x7f08066f;

  public static int design_fab_background = 0x7f080670;

  public static int design_ic_visibility = 0x7f080671;

  public static int design_ic_visibility_off = 0x7f080672;

  public static int design_password_eye = 0x7f080673;

  public static int design_snackbar_background = 0x7f080674;

  public static int dj = 0x7f080675;

  public static int dk = 0x7f080676;

  public static int dm = 0x7f080677;

  public static int do_ = 0x7f080678;

  public static int dz = 0x7f080679;

  public static int ec = 0x7f08067a;

  /**
   * This is at position 0x067b - 0x056a = 0x111 = 273, so it is the 274th field. With 889 entries
   * in all, no ID here exceeds 0x7f080000 + 1386 + 888.
   */
  public static int edittext_background = 0x7f08067b;

  public static int ee = 0x7f08067c;

  public static int eg = 0x7f08067d;

  public static int er = 0x7f08067e;

  public static int es = 0x7f08067f;

  public static int et = 0x7f080680;

  public static int eu = 0x7f080681;

  public static int fcm_private_icon = 0x7f080682;

  public static int fi = 0x7f080683;

  public static int fingerprint_dialog_error = 0x7f080684;

  public static int fingerprint_dialog_fp_icon = 0x7f080685;

  public static int fj = 0x7f080686;

  public static int fk = 0x7f080687;

  public static int floating_action_mode_shape = 0x7f080688;

  public static int fm = 0x7f080689;

  public static int fo = 0x7f08068a;

  public static int fr = 0x7f08068b;

  public static int ga = 0x7f08068c;

  public static int gb = 0x7f08068d;

  public static int gb_eng = 0x7f08068e;

  public static int gb_nir = 0x7f08068f;

  public static int gb_sct = 0x7f080690;

  public static int gb_wls = 0x7f080691;

  public static int gb_zet = 0x7f080692;

  public static int gd = 0x7f080693;

  public static int ge = 0x7f080694;

  public static int gf = 0x7f080695;

  public static int gg = 0x7f080696;

  public static int gh = 0x7f080697;

  public static int gi = 0x7f080698;

  public static int gl = 0x7f080699;

  public static int gm = 0x7f08069a;

  public static int gn = 0x7f08069b;

  public static int googleg_disabled_color_18 = 0x7f08069c;

  public static int googleg_standard_color_18 = 0x7f08069d;

  public static int gp = 0x7f08069e;

  public static int gq = 0x7f08069f;

  public static int gr = 0x7f0806a0;

  /**
   * gradient_drawable (0x06a1) precedes gradientkdown_drawable and gradientkrise_drawable because
   * '_' is below 'k'. Those two then order by the 'd' before the 'r'.
   */
  public static int gradient_drawable = 0x7f0806a1;

  public static int gradientkdown_drawable = 0x7f0806a2;

  public static int gradientkrise_drawable = 0x7f0806a3;

  public static int gs = 0x7f0806a4;

  public static int gt = 0x7f0806a5;

  public static int gu = 0x7f0806a6;

  public static int gw = 0x7f0806a7;

  public static int gy = 0x7f0806a8;

  public static int hk = 0x7f0806a9;

  public static int hm = 0x7f0806aa;

  public static int hn = 0x7f0806ab;

  public static int hr = 0x7f0806ac;

  public static int ht = 0x7f0806ad;

  public static int hu = 0x7f0806ae;

  /**
   * This field opens the largest single-prefix run: 120 ic_ IDs from 0x06af to 0x0726, which is
   * 0x77 steps. An ID of 0x7f080700 falls inside this run at 0x0700 - 0x06af = 0x51 = 81, making
   * it the 82nd ic_ entry, which is ic_passkey.
   */
  public static int ic_account_forex = 0x7f0806af;

  public static int ic_account_record = 0x7f0806b0;

  public static int ic_account_setting = 0x7f0806b1;

  public static int ic_account_trade = 0x7f0806b2;

  public static int ic_account_transfer = 0x7f0806b3;

  public static int ic_add_money = 0x7f0806b4;

  public static int ic_arrow_back = 0x7f0806b5;

  public static int ic_arrow_back_black_24 = 0x7f0806b6;

  public static int ic_arrow_down_24dp = 0x7f0806b7;

  public static int ic_arrow_l_right = 0x7f0806b8;

  public static int ic_arrow_right = 0x7f0806b9;

  public static int ic_arrow_rightup = 0x7f0806ba;

  public static int ic_aud = 0x7f0806bb;

  public static int ic_bank = 0x7f0806bc;

  /**
   * The six ic_call_ IDs run from 0x06bd to 0x06c2. Each _low name comes directly after its base
   * name, so ic_call_answer (0x06bd) is followed by ic_call_answer_low (0x06be). The prefix sorts
   * first, and '_l' precedes '_v'.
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

  public static int ic_decode_app_debug = 0x7f0806cd;

  public static int ic_delete = 0x7f0806ce;

  public static int ic_deposit = 0x7f0806cf;

  public static int ic_down = 0x7f0806d0;

  public static int ic_edit = 0x7f0806d1;

  /**
   * Every field is public and writable. An assignment such as R$drawable.ic_empty = 0 anywhere in
   * the program would make all later reads return 0. Nothing here is volatile or locked, so a
   * write on one thread has no guaranteed ordering against reads on another.
   */
  public static int ic_empty = 0x7f0806d2;

  public static int ic_flutter_debug = 0x7f0806d3;

  public static int ic_follow_setting = 0x7f0806d4;

  public static int ic_force_upgrade_test = 0x7f0806d5;

  public static int ic_home_tab_notice = 0x7f0806d6;

  public static int ic_keyboard_black_24dp = 0x7f0806d7;

  public static int ic_kline_debug = 0x7f0806d8;

  public static int ic_kline_selected = 0x7f0806d9;

  public static int ic_kline_unselect = 0x7f0806da;

  /**
   * This field starts 24 ic_live_ IDs, 0x06db to 0x06f2. Any code that copies one of these values
   * into its own field keeps the value it copied at that moment. A later write to the field here
   * would not reach that copy.
   */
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

  public static int ic_live_pause = 0x7f0806eb;

  public static int ic_live_play = 0x7f0806ec;

  public static int ic_live_refresh = 0x7f0806ed;

  public static int ic_live_room_share = 0x7f0806ee;

  public static int ic_live_share = 0x7f0806ef;

  public static int ic_live_system_notice = 0x7f0806f0;

  public static int ic_live_toast_success = 0x7f0806f1;

  public static int ic_live_viewer = 0x7f0806f2;

  public static int ic_logo = 0x7f0806f3;

  /**
   * The 'ic_m3_' names precede 'ic_menu_' and 'ic_minus_' because the digit '3' (0x33) is below
   * every letter. The three ic_m3_chip_ IDs are 0x06f4 to 0x06f6.
   */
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

  public static int ic_new_trade = 0x7f0806fe;

  public static int ic_other_sign_in = 0x7f0806ff;

  public static int ic_passkey = 0x7f080700;

  public static int ic_password = 0x7f080701;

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

  public static int ic_switch_off = 0x7f080710;

  public static int ic_switch_on = 0x7f080711;

  public static int ic_switch_to_main = 0x7f080712;

  public static int ic_text_cursor = 0x7f080713;

  public static int ic_titlebar_more = 0x7f080714;

  public static int ic_toast_error = 0x7f080715;

  public static int ic_toast_success = 0x7f080716;

  /**
   * ic_trade_16 (0x0717) comes before ic_trade_crypto and ic_trade_currency because '1' is below
   * 'c'. Those two then split at 'r' versus 'u'.
   */
  public static int ic_trade_16 = 0x7f080717;

  public static int ic_trade_crypto = 0x7f080718;

  public static int ic_trade_currency = 0x7f080719;

  public static int ic_trade_setting = 0x7f08071a;

  public static int ic_trader_home = 0x7f08071b;

  public static int ic_transfer = 0x7f08071c;

  public static int ic_transfer_detail = 0x7f08071d;

  public static int ic_trasnfer_16 = 0x7f08071e;

  public static int ic_up = 0x7f08071f;

  public static int ic_up_gray = 0x7f080720;

  public static int ic_update_dialog_close = 0x7f080721;

  public static int ic_upgrade_test = 0x7f080722;

  public static int ic_upload_account = 0x7f080723;

  public static int ic_usd = 0x7f080724;

  public static int ic_webview_debug = 0x7f080725;

  public static int ic_xpay = 0x7f080726;

  public static int id = 0x7f080727;

  public static int ie = 0x7f080728;

  public static int il = 0x7f080729;

  public static int im = 0x7f08072a;

  public static int in = 0x7f08072b;

  public static int indeterminate_static = 0x7f08072c;

  public static int io = 0x7f08072d;

  public static int iq = 0x7f08072e;

  public static int ir = 0x7f08072f;

  public static int is = 0x7f080730;

  public static int it = 0x7f080731;

  /**
   * item_background (0x0732) and item_background_selected (0x0733) are ordered by prefix. In
   * decimal they are 2131232562 and 2131232563. Both are positive because the top byte 0x7f leaves
   * the int sign bit clear, and no field in the class holds 0.
   */
  public static int item_background = 0x7f080732;

  public static int item_background_selected = 0x7f080733;

  public static int je = 0x7f080734;

  public static int jm = 0x7f080735;

  public static int jo = 0x7f080736;

  public static int jp = 0x7f080737;

  public static int ke = 0x7f080738;

  public static int kg = 0x7f080739;

  public static int kh = 0x7f08073a;

  public static int ki = 0x7f08073b;

  /**
   * This is at position 0x073c - 0x056a = 0x1d2 = 466. The middle of the 889 entries is position
   * 444, which is 0x7f080726 (ic_xpay), so this field lies in the upper half.
   */
  public static int kline_checkbox_selector = 0x7f08073c;

  public static int km = 0x7f08073d;

  public static int kn = 0x7f08073e;

  public static int kp = 0x7f08073f;

  public static int kr = 0x7f080740;

  public static int kw = 0x7f080741;

  public static int ky = 0x7f080742;

  public static int kz = 0x7f080743;

  public static int la = 0x7f080744;

  /**
   * The two large_btn_ IDs, 0x0745 and 0x0746, have matching small_btn_ names at 0x085a and
   * 0x085b. The gap between them, 0x085a - 0x0745 = 0x115 = 277 entries, depends only on how many
   * names sort between them.
   */
  public static int large_btn_left_arrow = 0x7f080745;

  public static int large_btn_right_arrow = 0x7f080746;

  public static int launch_bg = 0x7f080747;

  public static int lb = 0x7f080748;

  public static int lc = 0x7f080749;

  public static int li = 0x7f08074a;

  public static int live_cursor = 0x7f08074b;

  public static int live_head = 0x7f08074c;

  public static int live_login_guide = 0x7f08074d;

  public static int lk = 0x7f08074e;

  public static int loading_gray = 0x7f08074f;

  public static int loading_green = 0x7f080750;

  public static int lr = 0x7f080751;

  public static int ls = 0x7f080752;

  public static int lt = 0x7f080753;

  public static int lu = 0x7f080754;

  public static int lv = 0x7f080755;

  public static int ly = 0x7f080756;

  /**
   * The eleven m3_ IDs run from 0x0757 to 0x0761. They sort ahead of the market_ and material_
   * names because the digit '3' is below 'a'.
   */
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

  public static int ma = 0x7f080762;

  /**
   * market_kdown (0x0764) precedes market_krise (0x0765) because, after the shared 'market_k', 'd'
   * is below 'r'.
   */
  public static int market_dialog_shape = 0x7f080763;

  public static int market_kdown = 0x7f080764;

  public static int market_krise = 0x7f080765;

  public static int market_search = 0x7f080766;

  /**
   * The ten material_ IDs, 0x0767 to 0x0770, follow the market_ names because, at the third
   * letter, 't' comes after 'r'.
   */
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

  public static int mc = 0x7f080771;

  public static int md = 0x7f080772;

  public static int me = 0x7f080773;

  public static int mf = 0x7f080774;

  public static int mg = 0x7f080775;

  public static int mh = 0x7f080776;

  public static int mk = 0x7f080777;

  public static int ml = 0x7f080778;

  public static int mm = 0x7f080779;

  public static int mn = 0x7f08077a;

  public static int mo = 0x7f08077b;

  public static int mp = 0x7f08077c;

  public static int mq = 0x7f08077d;

  public static int mr = 0x7f08077e;

  public static int ms = 0x7f08077f;

  public static int mt = 0x7f080780;

  /**
   * This field starts 37 mtrl_ IDs, 0x0781 to 0x07a5. Names that add words come after their base
   * name: mtrl_switch_thumb, then mtrl_switch_thumb_checked, then
   * mtrl_switch_thumb_checked_pressed (0x0799 to 0x079b), because each name is a prefix of the
   * next.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f080781;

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

  /**
   * mtrl_switch_track (0x07a3) follows every mtrl_switch_thumb_ name because, at the second letter
   * of the last word, 'r' outranks 'h'.
   */
  public static int mtrl_switch_track = 0x7f0807a3;

  public static int mtrl_switch_track_decoration = 0x7f0807a4;

  public static int mtrl_tabs_default_indicator = 0x7f0807a5;

  public static int mu = 0x7f0807a6;

  public static int mv = 0x7f0807a7;

  public static int mw = 0x7f0807a8;

  public static int mx = 0x7f0807a9;

  public static int my = 0x7f0807aa;

  public static int mz = 0x7f0807ab;

  public static int na = 0x7f0807ac;

  public static int navigation_empty_icon = 0x7f0807ad;

  public static int nc = 0x7f0807ae;

  public static int ne = 0x7f0807af;

  /**
   * This is at position 0x07b0 - 0x056a = 0x246 = 582. Integer.toHexString on this value returns
   * "7f0807b0". That makes it easy to match the decimal form, 2131232688, to this field.
   */
  public static int network_error_bg = 0x7f0807b0;

  public static int nf = 0x7f0807b1;

  public static int ng = 0x7f0807b2;

  public static int ni = 0x7f0807b3;

  public static int nl = 0x7f0807b4;

  public static int no = 0x7f0807b5;

  /**
   * Thirteen IDs from 0x07b6 to 0x07c2 share the 'noti' start. notify_panel_notification_icon_bg
   * ends the run because, at the sixth letter, 'i' precedes 'y'.
   */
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

  public static int np = 0x7f0807c3;

  public static int nr = 0x7f0807c4;

  public static int nu = 0x7f0807c5;

  public static int nz = 0x7f0807c6;

  public static int om = 0x7f0807c7;

  public static int pa = 0x7f0807c8;

  public static int pe = 0x7f0807c9;

  public static int pf = 0x7f0807ca;

  public static int pg = 0x7f0807cb;

  public static int ph = 0x7f0807cc;

  public static int pk = 0x7f0807cd;

  public static int pl = 0x7f0807ce;

  public static int pm = 0x7f0807cf;

  public static int pn = 0x7f0807d0;

  public static int pr = 0x7f0807d1;

  /**
   * This is at position 0x07d2 - 0x056a = 0x268 = 616. Values strictly increase in declaration
   * order, so no two fields share an ID. A binary search over the fields in that order finds the
   * name for any value in range.
   */
  public static int preference_list_divider_material = 0x7f0807d2;

  public static int ps = 0x7f0807d3;

  public static int pt = 0x7f0807d4;

  public static int pw = 0x7f0807d5;

  public static int py = 0x7f0807d6;

  public static int qa = 0x7f0807d7;

  public static int re = 0x7f0807d8;

  public static int ro = 0x7f0807d9;

  public static int rs = 0x7f0807da;

  public static int ru = 0x7f0807db;

  public static int rw = 0x7f0807dc;

  public static int sa = 0x7f0807dd;

  public static int sb = 0x7f0807de;

  public static int sc = 0x7f0807df;

  public static int sd = 0x7f0807e0;

  public static int se = 0x7f0807e1;

  /**
   * select_card_background (0x07e2) comes before the 13 selector_ IDs (0x07e3 to 0x07ef). At the
   * seventh character, the '_' of 'select_' is below the 'o' of 'selecto'.
   */
  public static int select_card_background = 0x7f0807e2;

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

  public static int sentry_edit_text_border = 0x7f0807f0;

  public static int sentry_logo_dark = 0x7f0807f1;

  public static int sentry_oval_button_ripple_background = 0x7f0807f2;

  public static int sentry_user_feedback_button_logo_24 = 0x7f0807f3;

  public static int sg = 0x7f0807f4;

  public static int sh = 0x7f0807f5;

  /**
   * This field opens 92 shape_ IDs, 0x07f6 to 0x0851. Names with a digit right after shape_ come
   * first, so shape_10_ through shape_3e3e4d_ (0x07f6 to 0x0807) come before shape_bg_lv2_r20 at
   * 0x0808.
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

  public static int shape_bg_oval_accent = 0x7f080809;

  public static int shape_bg_round_white_5 = 0x7f08080a;

  public static int shape_bg_top_round_white_15 = 0x7f08080b;

  public static int shape_borders_r8 = 0x7f08080c;

  public static int shape_bottom_dialog_bg = 0x7f08080d;

  public static int shape_decode_dialog_bg = 0x7f08080e;

  public static int shape_divider_bg = 0x7f08080f;

  public static int shape_ffcc00_r4 = 0x7f080810;

  public static int shape_fff_r8 = 0x7f080811;

  public static int shape_gray_text_r20 = 0x7f080812;

  public static int shape_primary_brand_r20 = 0x7f080813;

  public static int shape_primary_brand_r20_40 = 0x7f080814;

  public static int shape_primary_r8 = 0x7f080815;

  public static int shape_primary_text_r20 = 0x7f080816;

  public static int shape_primary_trans_r15_s1 = 0x7f080817;

  /**
   * shape_r8_86fc70 (0x0818) comes after the shape_primary_ names because 'p' is below 'r'. It
   * comes before the shape_radius_ names because '8' is below 'a'.
   */
  public static int shape_r8_86fc70 = 0x7f080818;

  public static int shape_radius_12_15151a = 0x7f080819;

  public static int shape_radius_12_56b583 = 0x7f08081a;

  public static int shape_radius_12_888888 = 0x7f08081b;

  public static int shape_radius_12_ff484859 = 0x7f08081c;

  public static int shape_radius_20_15151a = 0x7f08081d;

  /**
   * Within shape_radius_, the number is compared character by character. So shape_radius_12_
   * (0x0819 to 0x081c) and shape_radius_20_ (0x081d) come before shape_radius_4_ (0x081e to
   * 0x0829), even though 4 is the smaller number, and shape_radius_8_ follows them all.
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

  /**
   * The shape_solid_ run covers 0x0830 to 0x0844. shape_solid_20_primary (0x0833) precedes
   * shape_solid_2_484859 (0x0834) because, right after 'shape_solid_2', the '0' (0x30) is below
   * the '_' (0x5F).
   */
  public static int shape_solid_12_14171f = 0x7f080830;

  public static int shape_solid_12_1e1f24 = 0x7f080831;

  public static int shape_solid_18_white = 0x7f080832;

  public static int shape_solid_20_primary = 0x7f080833;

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

  public static int si = 0x7f080855;

  public static int sj = 0x7f080856;

  public static int sk = 0x7f080857;

  public static int sl = 0x7f080858;

  public static int sm = 0x7f080859;

  public static int small_btn_left_arrow = 0x7f08085a;

  public static int small_btn_right_arrow = 0x7f08085b;

  public static int sn = 0x7f08085c;

  public static int so = 0x7f08085d;

  /**
   * This is at position 0x085e - 0x056a = 0x2f4 = 756. Since the class has 889 entries, 132 fields
   * follow this one.
   */
  public static int splash = 0x7f08085e;

  public static int sr = 0x7f08085f;

  public static int ss = 0x7f080860;

  public static int st = 0x7f080861;

  public static int sv = 0x7f080862;

  public static int sx = 0x7f080863;

  public static int sy = 0x7f080864;

  public static int symbol_bg = 0x7f080865;

  public static int sz = 0x7f080866;

  public static int tc = 0x7f080867;

  public static int td = 0x7f080868;

  public static int test_level_drawable = 0x7f080869;

  public static int tf = 0x7f08086a;

  public static int tg = 0x7f08086b;

  public static int th = 0x7f08086c;

  public static int thumb_close = 0x7f08086d;

  public static int thumb_open = 0x7f08086e;

  public static int tj = 0x7f08086f;

  public static int tk = 0x7f080870;

  public static int tl = 0x7f080871;

  public static int tm = 0x7f080872;

  public static int tn = 0x7f080873;

  public static int to = 0x7f080874;

  /**
   * toast_bg (0x0875) and the two tooltip_frame_ IDs (0x0876, 0x0877) are ordered by the third
   * letter, where 'a' precedes 'o'.
   */
  public static int toast_bg = 0x7f080875;

  public static int tooltip_frame_dark = 0x7f080876;

  public static int tooltip_frame_light = 0x7f080877;

  public static int tr = 0x7f080878;

  public static int track_close = 0x7f080879;

  public static int track_open = 0x7f08087a;

  /**
   * The trade_ names follow the track_ names because, at the fourth letter, 'd' outranks 'c'.
   */
  public static int trade_cash_in = 0x7f08087b;

  public static int trade_transfer = 0x7f08087c;

  public static int tt = 0x7f08087d;

  public static int tuicallkit_bg_dialing = 0x7f08087e;

  public static int tuicallkit_bg_floatwindow_audio = 0x7f08087f;

  public static int tuicallkit_bg_floatwindow_video = 0x7f080880;

  public static int tuicallkit_bg_hangup = 0x7f080881;

  public static int tuicallkit_bg_incoming_view = 0x7f080882;

  public static int tuicallkit_bg_mic_camera_status = 0x7f080883;

  public static int tuicallkit_ic_avatar = 0x7f080884;

  public static int tuicallkit_ic_dialing = 0x7f080885;

  public static int tuicallkit_ic_dialing_pressed = 0x7f080886;

  public static int tuicallkit_ic_dialing_video = 0x7f080887;

  public static int tuicallkit_ic_float = 0x7f080888;

  public static int tuicallkit_ic_float_audio_off = 0x7f080889;

  public static int tuicallkit_ic_float_audio_on = 0x7f08088a;

  public static int tuicallkit_ic_float_video_off = 0x7f08088b;

  public static int tuicallkit_ic_float_video_on = 0x7f08088c;

  public static int tuicallkit_ic_hangup = 0x7f08088d;

  public static int tuicallkit_ic_hangup_pressed = 0x7f08088e;

  public static int tuicallkit_ic_video_incoming = 0x7f08088f;

  public static int tv = 0x7f080890;

  public static int tw = 0x7f080891;

  public static int tz = 0x7f080892;

  public static int ua = 0x7f080893;

  public static int ug = 0x7f080894;

  /**
   * This ID, 0x0895, is separate from shape_primary_brand_r20 at 0x0813. The names differ, so they
   * get different IDs, and nothing in this class links the two.
   */
  public static int uikit_shape_primary_brand_r20 = 0x7f080895;

  public static int um = 0x7f080896;

  public static int us = 0x7f080897;

  public static int us_ca = 0x7f080898;

  public static int utils_toast_bg = 0x7f080899;

  public static int uy = 0x7f08089a;

  public static int uz = 0x7f08089b;

  public static int va = 0x7f08089c;

  public static int vc = 0x7f08089d;

  public static int ve = 0x7f08089e;

  public static int vg = 0x7f08089f;

  public static int vi = 0x7f0808a0;

  public static int vn = 0x7f0808a1;

  public static int vu = 0x7f0808a2;

  public static int wf = 0x7f0808a3;

  public static int ws = 0x7f0808a4;

  public static int xk = 0x7f0808a5;

  public static int ye = 0x7f0808a6;

  public static int yt = 0x7f0808a7;

  public static int za = 0x7f0808a8;

  public static int zm = 0x7f0808a9;

  /**
   * zma_default_notification_icon (0x08aa) sorts ahead of the zuia_ run because 'm' precedes 'u'.
   */
  public static int zma_default_notification_icon = 0x7f0808aa;

  /**
   * This field opens 55 zuia_ IDs, 0x08ab to 0x08e1. Within each of inbound and outbound, the
   * message-cell shapes are ordered bottom, middle, single, top, purely by spelling.
   */
  public static int zuia_animation_loading_juggle = 0x7f0808ab;

  public static int zuia_animation_typing_indicator = 0x7f0808ac;

  public static int zuia_article_attachment_background = 0x7f0808ad;

  public static int zuia_attachment_button_background = 0x7f0808ae;

  public static int zuia_avatar_circular_background = 0x7f0808af;

  public static int zuia_avatar_default = 0x7f0808b0;

  public static int zuia_button_banner_background = 0x7f0808b1;

  public static int zuia_close_icon = 0x7f0808b2;

  public static int zuia_conversation_avatar_default = 0x7f0808b3;

  public static int zuia_conversations_unread_messages_cell_shape = 0x7f0808b4;

  public static int zuia_cursor_background = 0x7f0808b5;

  public static int zuia_ic_ai_sparkles = 0x7f0808b6;

  public static int zuia_ic_arrow_back = 0x7f0808b7;

  public static int zuia_ic_arrow_down = 0x7f0808b8;

  public static int zuia_ic_article_attachment_carousel = 0x7f0808b9;

  public static int zuia_ic_attach = 0x7f0808ba;

  public static int zuia_ic_camera = 0x7f0808bb;

  public static int zuia_ic_cancel = 0x7f0808bc;

  public static int zuia_ic_carousel_button_ripple = 0x7f0808bd;

  public static int zuia_ic_carousel_cell_action_background = 0x7f0808be;

  public static int zuia_ic_carousel_cell_action_disabled = 0x7f0808bf;

  public static int zuia_ic_carousel_cell_action_ripple = 0x7f0808c0;

  public static int zuia_ic_carousel_cell_action_ripple_bottom = 0x7f0808c1;

  public static int zuia_ic_carousel_cell_border_shape = 0x7f0808c2;

  public static int zuia_ic_carousel_next_arrow = 0x7f0808c3;

  public static int zuia_ic_carousel_next_button_circle = 0x7f0808c4;

  public static int zuia_ic_carousel_prev_arrow = 0x7f0808c5;

  public static int zuia_ic_carousel_prev_button_circle = 0x7f0808c6;

  public static int zuia_ic_clock = 0x7f0808c7;

  public static int zuia_ic_file = 0x7f0808c8;

  public static int zuia_ic_gallery = 0x7f0808c9;

  public static int zuia_ic_send = 0x7f0808ca;

  public static int zuia_image_cell_message_inbound_shape_middle = 0x7f0808cb;

  public static int zuia_image_cell_message_inbound_shape_single = 0x7f0808cc;

  public static int zuia_image_cell_message_outbound_shape_middle = 0x7f0808cd;

  public static int zuia_image_cell_message_outbound_shape_single = 0x7f0808ce;

  public static int zuia_message_cell_inbound_shape_bottom = 0x7f0808cf;

  public static int zuia_message_cell_inbound_shape_middle = 0x7f0808d0;

  public static int zuia_message_cell_inbound_shape_single = 0x7f0808d1;

  public static int zuia_message_cell_inbound_shape_top = 0x7f0808d2;

  public static int zuia_message_cell_outbound_shape_bottom = 0x7f0808d3;

  public static int zuia_message_cell_outbound_shape_middle = 0x7f0808d4;

  public static int zuia_message_cell_outbound_shape_single = 0x7f0808d5;

  public static int zuia_message_cell_outbound_shape_top = 0x7f0808d6;

  /**
   * The status entries run from 0x08d7 to 0x08da. The outbound ones are ordered failed, sending,
   * sent. 'f' comes before 's', and 'sendi' precedes 'sent' because 'd' is below 't'.
   */
  public static int zuia_message_status_inbound = 0x7f0808d7;

  public static int zuia_message_status_outbound_failed = 0x7f0808d8;

  public static int zuia_message_status_outbound_sending = 0x7f0808d9;

  public static int zuia_message_status_outbound_sent = 0x7f0808da;

  public static int zuia_quick_reply_option_background = 0x7f0808db;

  public static int zuia_reload_icon = 0x7f0808dc;

  public static int zuia_retry_image = 0x7f0808dd;

  public static int zuia_share_icon = 0x7f0808de;

  public static int zuia_skeleton_loader_inbound = 0x7f0808df;

  public static int zuia_skeleton_loader_outbound = 0x7f0808e0;

  /**
   * The next field closes the class with the highest ID, 0x7f0808e2 = 2131232994. So the 889
   * values fill 0x7f08056a through 0x7f0808e2 exactly, with none skipped. The low part, 0x08e2, is
   * still far below the 16-bit limit of 0xffff.
   */
  public static int zuia_unread_messages_background = 0x7f0808e1;

  public static int zw = 0x7f0808e2;

  /**
   * The constructor is private, so no instance can be created outside the class, and nothing
   * inside the class calls it either.
   */
  private R$drawable() {}
}
