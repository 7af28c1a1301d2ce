/*
 * Maps drawable resource names to the int IDs that Android drawable and resource lookups take, one
 * public static field per resource. Other classes read the fields by name. Because none of them is
 * final, the reads happen at run time and the values cannot serve as switch case labels. All IDs
 * share the upper half 0x7f08, and the fields appear in ascending ID order, which here also
 * matches the alphabetical order of their names. The values form separate runs of consecutive
 * numbers with gaps between them, so no ID should be computed from another.
 */
package com.zaldevel.bifuim;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated; it
 * serves only as a namespace.
 */
public final class R$drawable {
  /**
   * First of 79 consecutive abc_ IDs, from 0x7f08056a through 0x7f0805b8, and the lowest value in
   * this class.
   */
  public static int abc_ab_share_pack_mtrl_alpha=0x7f08056a;
  public static int abc_action_bar_item_background_material=0x7f08056b;
  public static int abc_btn_borderless_material=0x7f08056c;
  public static int abc_btn_check_material=0x7f08056d;
  public static int abc_btn_check_material_anim=0x7f08056e;
  /**
   * The _000 and _015 drawables sit at adjacent IDs, 0x7f08056f and 0x7f080570, as do the similar
   * pairs for radio buttons and for the scrubber control further down.
   */
  public static int abc_btn_check_to_on_mtrl_000=0x7f08056f;
  public static int abc_btn_check_to_on_mtrl_015=0x7f080570;
  public static int abc_btn_colored_material=0x7f080571;
  public static int abc_btn_default_mtrl_shape=0x7f080572;
  public static int abc_btn_radio_material=0x7f080573;
  public static int abc_btn_radio_material_anim=0x7f080574;
  public static int abc_btn_radio_to_on_mtrl_000=0x7f080575;
  public static int abc_btn_radio_to_on_mtrl_015=0x7f080576;
  /**
   * The switch pair ending in 00001 and 00012 likewise takes consecutive values, 0x7f080577 and
   * 0x7f080578.
   */
  public static int abc_btn_switch_to_on_mtrl_00001=0x7f080577;
  public static int abc_btn_switch_to_on_mtrl_00012=0x7f080578;
  public static int abc_cab_background_internal_bg=0x7f080579;
  public static int abc_cab_background_top_material=0x7f08057a;
  public static int abc_cab_background_top_mtrl_alpha=0x7f08057b;
  public static int abc_control_background_material=0x7f08057c;
  public static int abc_dialog_material_background=0x7f08057d;
  public static int abc_edit_text_material=0x7f08057e;
  public static int abc_ic_ab_back_material=0x7f08057f;
  public static int abc_ic_arrow_drop_right_black_24dp=0x7f080580;
  public static int abc_ic_clear_material=0x7f080581;
  public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080582;
  public static int abc_ic_go_search_api_material=0x7f080583;
  public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080584;
  public static int abc_ic_menu_cut_mtrl_alpha=0x7f080585;
  public static int abc_ic_menu_overflow_material=0x7f080586;
  public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f080587;
  public static int abc_ic_menu_selectall_mtrl_alpha=0x7f080588;
  public static int abc_ic_menu_share_mtrl_alpha=0x7f080589;
  public static int abc_ic_search_api_material=0x7f08058a;
  public static int abc_ic_voice_search_api_material=0x7f08058b;
  public static int abc_item_background_holo_dark=0x7f08058c;
  public static int abc_item_background_holo_light=0x7f08058d;
  public static int abc_list_divider_material=0x7f08058e;
  public static int abc_list_divider_mtrl_alpha=0x7f08058f;
  public static int abc_list_focused_holo=0x7f080590;
  public static int abc_list_longpressed_holo=0x7f080591;
  public static int abc_list_pressed_holo_dark=0x7f080592;
  public static int abc_list_pressed_holo_light=0x7f080593;
  /**
   * Holo dark and light variants come in pairs, with each dark entry one below its light twin, for
   * example 0x7f080594 and 0x7f080595.
   */
  public static int abc_list_selector_background_transition_holo_dark=0x7f080594;
  public static int abc_list_selector_background_transition_holo_light=0x7f080595;
  public static int abc_list_selector_disabled_holo_dark=0x7f080596;
  public static int abc_list_selector_disabled_holo_light=0x7f080597;
  public static int abc_list_selector_holo_dark=0x7f080598;
  public static int abc_list_selector_holo_light=0x7f080599;
  public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08059a;
  public static int abc_popup_background_mtrl_mult=0x7f08059b;
  public static int abc_ratingbar_indicator_material=0x7f08059c;
  public static int abc_ratingbar_material=0x7f08059d;
  public static int abc_ratingbar_small_material=0x7f08059e;
  public static int abc_scrubber_control_off_mtrl_alpha=0x7f08059f;
  public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f0805a0;
  public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f0805a1;
  public static int abc_scrubber_primary_mtrl_alpha=0x7f0805a2;
  public static int abc_scrubber_track_mtrl_alpha=0x7f0805a3;
  public static int abc_seekbar_thumb_material=0x7f0805a4;
  public static int abc_seekbar_tick_mark_material=0x7f0805a5;
  public static int abc_seekbar_track_material=0x7f0805a6;
  public static int abc_spinner_mtrl_am_alpha=0x7f0805a7;
  public static int abc_spinner_textfield_background_material=0x7f0805a8;
  public static int abc_star_black_48dp=0x7f0805a9;
  public static int abc_star_half_black_48dp=0x7f0805aa;
  public static int abc_switch_thumb_material=0x7f0805ab;
  public static int abc_switch_track_mtrl_alpha=0x7f0805ac;
  public static int abc_tab_indicator_material=0x7f0805ad;
  public static int abc_tab_indicator_mtrl_alpha=0x7f0805ae;
  public static int abc_text_cursor_material=0x7f0805af;
  public static int abc_text_select_handle_left_mtrl=0x7f0805b0;
  public static int abc_text_select_handle_middle_mtrl=0x7f0805b1;
  public static int abc_text_select_handle_right_mtrl=0x7f0805b2;
  public static int abc_textfield_activated_mtrl_alpha=0x7f0805b3;
  public static int abc_textfield_default_mtrl_alpha=0x7f0805b4;
  public static int abc_textfield_search_activated_mtrl_alpha=0x7f0805b5;
  public static int abc_textfield_search_default_mtrl_alpha=0x7f0805b6;
  public static int abc_textfield_search_material=0x7f0805b7;
  /**
   * Last of the abc_ run. The next field, album_picker_bg_rounded_pill, is 0x7f0805c1, so the
   * eight values 0x7f0805b9 to 0x7f0805c0 belong to no field here.
   */
  public static int abc_vector_test=0x7f0805b8;
  /**
   * Starts 28 consecutive album_picker_ IDs that end at 0x7f0805dc.
   */
  public static int album_picker_bg_rounded_pill=0x7f0805c1;
  public static int album_picker_ic_add_media=0x7f0805c2;
  public static int album_picker_ic_arrow_down=0x7f0805c3;
  public static int album_picker_ic_back=0x7f0805c4;
  public static int album_picker_ic_camera=0x7f0805c5;
  public static int album_picker_ic_check=0x7f0805c6;
  public static int album_picker_ic_close=0x7f0805c7;
  public static int album_picker_ic_done=0x7f0805c8;
  /**
   * The edit icons from crop to text run from 0x7f0805c9 through 0x7f0805d1, nine values in
   * alphabetical order of name.
   */
  public static int album_picker_ic_edit_crop=0x7f0805c9;
  public static int album_picker_ic_edit_eraser=0x7f0805ca;
  public static int album_picker_ic_edit_graffiti=0x7f0805cb;
  public static int album_picker_ic_edit_mosaic=0x7f0805cc;
  public static int album_picker_ic_edit_mosaic_brush=0x7f0805cd;
  public static int album_picker_ic_edit_mosaic_rect=0x7f0805ce;
  public static int album_picker_ic_edit_return=0x7f0805cf;
  public static int album_picker_ic_edit_rotate=0x7f0805d0;
  public static int album_picker_ic_edit_text=0x7f0805d1;
  public static int album_picker_ic_edited_mark=0x7f0805d2;
  public static int album_picker_ic_floatlayer_delete=0x7f0805d3;
  public static int album_picker_ic_floatlayer_rotate=0x7f0805d4;
  public static int album_picker_ic_folder=0x7f0805d5;
  public static int album_picker_ic_image_placeholder=0x7f0805d6;
  public static int album_picker_ic_play=0x7f0805d7;
  public static int album_picker_ic_scroll_thumb=0x7f0805d8;
  public static int album_picker_ic_send=0x7f0805d9;
  public static int album_picker_ic_settings=0x7f0805da;
  public static int album_picker_ic_trash=0x7f0805db;
  public static int album_picker_ic_warning=0x7f0805dc;
  /**
   * The two avd_ password drawables are adjacent, with hide at 0x7f0805e3 and show one above it;
   * the m3_avd_ pair later repeats this at 0x7f080757 and 0x7f080758.
   */
  public static int avd_hide_password=0x7f0805e3;
  public static int avd_show_password=0x7f0805e4;
  /**
   * Eight consecutive base_component_ IDs run from 0x7f0805e9 to 0x7f0805f0: three avatar icons,
   * then five toast icons.
   */
  public static int base_component_avatar_default_icon=0x7f0805e9;
  public static int base_component_avatar_group_default_icon=0x7f0805ea;
  public static int base_component_avatar_user_default_icon=0x7f0805eb;
  public static int base_component_toast_error_icon=0x7f0805ec;
  public static int base_component_toast_help_icon=0x7f0805ed;
  public static int base_component_toast_info_icon=0x7f0805ee;
  public static int base_component_toast_success_icon=0x7f0805ef;
  public static int base_component_toast_warning_icon=0x7f0805f0;
  /**
   * Eight consecutive btn_ IDs run from 0x7f080634 to 0x7f08063b, alternating between a plain name
   * and a name ending in _animation.
   */
  public static int btn_checkbox_checked_mtrl=0x7f080634;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080635;
  public static int btn_checkbox_unchecked_mtrl=0x7f080636;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080637;
  public static int btn_radio_off_mtrl=0x7f080638;
  public static int btn_radio_off_to_on_mtrl_animation=0x7f080639;
  public static int btn_radio_on_mtrl=0x7f08063a;
  public static int btn_radio_on_to_off_mtrl_animation=0x7f08063b;
  /**
   * Unlike the fields around it, common_bg_confirm_dialog at 0x7f08064e has no neighbour one value
   * away; the next field is twenty values higher.
   */
  public static int common_bg_confirm_dialog=0x7f08064e;
  /**
   * The fields from common_permission_dialog_bg through corner take four consecutive values,
   * 0x7f080662 to 0x7f080665.
   */
  public static int common_permission_dialog_bg=0x7f080662;
  public static int core_list_divider=0x7f080663;
  public static int core_permission_dialog_bg=0x7f080664;
  public static int corner=0x7f080665;
  /**
   * Five consecutive design_ IDs, 0x7f080670 to 0x7f080674.
   */
  public static int design_fab_background=0x7f080670;
  public static int design_ic_visibility=0x7f080671;
  public static int design_ic_visibility_off=0x7f080672;
  public static int design_password_eye=0x7f080673;
  public static int design_snackbar_background=0x7f080674;
  public static int fcm_private_icon=0x7f080682;
  /**
   * The ic_ fields span 0x7f0806b6 to 0x7f080716 in short runs separated by gaps, so neighbouring
   * lines hold adjacent values only inside a run.
   */
  public static int ic_arrow_back_black_24=0x7f0806b6;
  /**
   * The six call answer and decline IDs form one run, 0x7f0806bd to 0x7f0806c2, with each normal
   * name followed by its _low variant.
   */
  public static int ic_call_answer=0x7f0806bd;
  public static int ic_call_answer_low=0x7f0806be;
  public static int ic_call_answer_video=0x7f0806bf;
  public static int ic_call_answer_video_low=0x7f0806c0;
  public static int ic_call_decline=0x7f0806c1;
  public static int ic_call_decline_low=0x7f0806c2;
  /**
   * ic_clear_black_24, ic_clock_black_24dp and ic_close are consecutive, 0x7f0806c5 to 0x7f0806c7.
   */
  public static int ic_clear_black_24=0x7f0806c5;
  public static int ic_clock_black_24dp=0x7f0806c6;
  public static int ic_close=0x7f0806c7;
  public static int ic_keyboard_black_24dp=0x7f0806d7;
  /**
   * Three ic_m3_chip_ IDs run from 0x7f0806f4 to 0x7f0806f6; then, after a gap of two, the four
   * ic_mtrl_ IDs run from 0x7f0806f9 to 0x7f0806fc.
   */
  public static int ic_m3_chip_check=0x7f0806f4;
  public static int ic_m3_chip_checked_circle=0x7f0806f5;
  public static int ic_m3_chip_close=0x7f0806f6;
  public static int ic_mtrl_checked_circle=0x7f0806f9;
  public static int ic_mtrl_chip_checked_black=0x7f0806fa;
  public static int ic_mtrl_chip_checked_circle=0x7f0806fb;
  public static int ic_mtrl_chip_close_circle=0x7f0806fc;
  public static int ic_search_black_24=0x7f080708;
  public static int ic_toast_success=0x7f080716;
  /**
   * indeterminate_static (0x7f08072c) and the loading_ pair (0x7f08074f, 0x7f080750) sit far
   * apart; only the two loading_ IDs are adjacent.
   */
  public static int indeterminate_static=0x7f08072c;
  public static int loading_gray=0x7f08074f;
  public static int loading_green=0x7f080750;
  /**
   * Eleven consecutive m3_ IDs, 0x7f080757 through 0x7f080761.
   */
  public static int m3_avd_hide_password=0x7f080757;
  public static int m3_avd_show_password=0x7f080758;
  public static int m3_bottom_sheet_drag_handle=0x7f080759;
  public static int m3_password_eye=0x7f08075a;
  public static int m3_popupmenu_background_overlay=0x7f08075b;
  public static int m3_radiobutton_ripple=0x7f08075c;
  public static int m3_selection_control_ripple=0x7f08075d;
  public static int m3_tabs_background=0x7f08075e;
  public static int m3_tabs_line_indicator=0x7f08075f;
  public static int m3_tabs_rounded_line_indicator=0x7f080760;
  public static int m3_tabs_transparent_background=0x7f080761;
  /**
   * Ten consecutive material_ IDs run from 0x7f080767 through 0x7f080770, and nine of their names
   * end in _24dp.
   */
  public static int material_cursor_drawable=0x7f080767;
  public static int material_ic_calendar_black_24dp=0x7f080768;
  public static int material_ic_clear_black_24dp=0x7f080769;
  public static int material_ic_edit_black_24dp=0x7f08076a;
  public static int material_ic_keyboard_arrow_left_black_24dp=0x7f08076b;
  public static int material_ic_keyboard_arrow_next_black_24dp=0x7f08076c;
  public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f08076d;
  public static int material_ic_keyboard_arrow_right_black_24dp=0x7f08076e;
  public static int material_ic_menu_arrow_down_black_24dp=0x7f08076f;
  public static int material_ic_menu_arrow_up_black_24dp=0x7f080770;
  /**
   * Starts the largest run here after abc_: 37 consecutive mtrl_ IDs from 0x7f080781 to
   * 0x7f0807a5.
   */
  public static int mtrl_bottomsheet_drag_handle=0x7f080781;
  /**
   * The checkbox entries take 0x7f080782 through 0x7f08078b: the button, its icon, and names built
   * from pairs of checked, unchecked and indeterminate.
   */
  public static int mtrl_checkbox_button=0x7f080782;
  public static int mtrl_checkbox_button_checked_unchecked=0x7f080783;
  public static int mtrl_checkbox_button_icon=0x7f080784;
  public static int mtrl_checkbox_button_icon_checked_indeterminate=0x7f080785;
  public static int mtrl_checkbox_button_icon_checked_unchecked=0x7f080786;
  public static int mtrl_checkbox_button_icon_indeterminate_checked=0x7f080787;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f080788;
  public static int mtrl_checkbox_button_icon_unchecked_checked=0x7f080789;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f08078a;
  public static int mtrl_checkbox_button_unchecked_checked=0x7f08078b;
  public static int mtrl_dialog_background=0x7f08078c;
  public static int mtrl_dropdown_arrow=0x7f08078d;
  public static int mtrl_ic_arrow_drop_down=0x7f08078e;
  public static int mtrl_ic_arrow_drop_up=0x7f08078f;
  public static int mtrl_ic_cancel=0x7f080790;
  public static int mtrl_ic_check_mark=0x7f080791;
  public static int mtrl_ic_checkbox_checked=0x7f080792;
  public static int mtrl_ic_checkbox_unchecked=0x7f080793;
  public static int mtrl_ic_error=0x7f080794;
  public static int mtrl_ic_indeterminate=0x7f080795;
  public static int mtrl_navigation_bar_item_background=0x7f080796;
  public static int mtrl_popupmenu_background=0x7f080797;
  public static int mtrl_popupmenu_background_overlay=0x7f080798;
  /**
   * Ten mtrl_switch_thumb IDs, 0x7f080799 to 0x7f0807a2, cover the bare thumb and names that
   * combine checked, unchecked and pressed.
   */
  public static int mtrl_switch_thumb=0x7f080799;
  public static int mtrl_switch_thumb_checked=0x7f08079a;
  public static int mtrl_switch_thumb_checked_pressed=0x7f08079b;
  public static int mtrl_switch_thumb_checked_unchecked=0x7f08079c;
  public static int mtrl_switch_thumb_pressed=0x7f08079d;
  public static int mtrl_switch_thumb_pressed_checked=0x7f08079e;
  public static int mtrl_switch_thumb_pressed_unchecked=0x7f08079f;
  public static int mtrl_switch_thumb_unchecked=0x7f0807a0;
  public static int mtrl_switch_thumb_unchecked_checked=0x7f0807a1;
  public static int mtrl_switch_thumb_unchecked_pressed=0x7f0807a2;
  /**
   * mtrl_switch_track and its _decoration follow at 0x7f0807a3 and 0x7f0807a4.
   */
  public static int mtrl_switch_track=0x7f0807a3;
  public static int mtrl_switch_track_decoration=0x7f0807a4;
  /**
   * Last mtrl_ ID, 0x7f0807a5; the following navigation_empty_icon jumps to 0x7f0807ad.
   */
  public static int mtrl_tabs_default_indicator=0x7f0807a5;
  public static int navigation_empty_icon=0x7f0807ad;
  /**
   * Twelve notification_ IDs run from 0x7f0807b6 to 0x7f0807c1, and
   * notify_panel_notification_icon_bg continues the run at 0x7f0807c2.
   */
  public static int notification_action_background=0x7f0807b6;
  /**
   * notification_bg, _low and _normal are followed at the next values by their variants; for
   * example, notification_bg_low at 0x7f0807b8 is followed by _low_normal and _low_pressed.
   */
  public static int notification_bg=0x7f0807b7;
  public static int notification_bg_low=0x7f0807b8;
  public static int notification_bg_low_normal=0x7f0807b9;
  public static int notification_bg_low_pressed=0x7f0807ba;
  public static int notification_bg_normal=0x7f0807bb;
  public static int notification_bg_normal_pressed=0x7f0807bc;
  public static int notification_icon_background=0x7f0807bd;
  public static int notification_oversize_large_icon_bg=0x7f0807be;
  public static int notification_template_icon_bg=0x7f0807bf;
  public static int notification_template_icon_low_bg=0x7f0807c0;
  public static int notification_tile_bg=0x7f0807c1;
  public static int notify_panel_notification_icon_bg=0x7f0807c2;
  /**
   * The shape_ names are used exactly as written. Their IDs are 0x7f080818, then 0x7f080830 and
   * 0x7f080831 as an adjacent pair, then 0x7f080834 and 0x7f080835 as another.
   */
  public static int shape_r8_86fc70=0x7f080818;
  public static int shape_solid_12_14171f=0x7f080830;
  public static int shape_solid_12_1e1f24=0x7f080831;
  public static int shape_solid_2_484859=0x7f080834;
  public static int shape_solid_5_14171f=0x7f080835;
  /**
   * test_level_drawable is 0x7f080869, and the next field, toast_bg, is twelve values higher, so
   * the two are not adjacent.
   */
  public static int test_level_drawable=0x7f080869;
  /**
   * toast_bg and the two tooltip_frame_ IDs are consecutive, 0x7f080875 to 0x7f080877, with the
   * dark frame one below the light one.
   */
  public static int toast_bg=0x7f080875;
  public static int tooltip_frame_dark=0x7f080876;
  public static int tooltip_frame_light=0x7f080877;
  /**
   * Eighteen consecutive tuicallkit_ IDs run from 0x7f08087e to 0x7f08088f: six bg_ entries
   * followed by twelve ic_ entries.
   */
  public static int tuicallkit_bg_dialing=0x7f08087e;
  public static int tuicallkit_bg_floatwindow_audio=0x7f08087f;
  public static int tuicallkit_bg_floatwindow_video=0x7f080880;
  public static int tuicallkit_bg_hangup=0x7f080881;
  public static int tuicallkit_bg_incoming_view=0x7f080882;
  public static int tuicallkit_bg_mic_camera_status=0x7f080883;
  public static int tuicallkit_ic_avatar=0x7f080884;
  public static int tuicallkit_ic_dialing=0x7f080885;
  public static int tuicallkit_ic_dialing_pressed=0x7f080886;
  public static int tuicallkit_ic_dialing_video=0x7f080887;
  /**
   * The float icons come as off/on pairs for audio and video at 0x7f080889 through 0x7f08088c,
   * after the bare float icon at 0x7f080888.
   */
  public static int tuicallkit_ic_float=0x7f080888;
  public static int tuicallkit_ic_float_audio_off=0x7f080889;
  public static int tuicallkit_ic_float_audio_on=0x7f08088a;
  public static int tuicallkit_ic_float_video_off=0x7f08088b;
  public static int tuicallkit_ic_float_video_on=0x7f08088c;
  /**
   * Like the dialing icon, the hangup icon has a _pressed variant one value above it: 0x7f08088d
   * and 0x7f08088e.
   */
  public static int tuicallkit_ic_hangup=0x7f08088d;
  public static int tuicallkit_ic_hangup_pressed=0x7f08088e;
  public static int tuicallkit_ic_video_incoming=0x7f08088f;
  /**
   * Highest ID in this class, 0x7f080895.
   */
  public static int uikit_shape_primary_brand_r20=0x7f080895;
  /**
   * The private constructor means no instance is ever created; every member is static.
   */
  private R$drawable() {}
}
