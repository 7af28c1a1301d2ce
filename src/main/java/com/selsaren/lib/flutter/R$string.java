/*
 * Defines a table of named int identifiers, one public static field per name, with no methods, so
 * callers simply read the fields. Each value shares the high 16 bits 0x7f12; only the low 16 bits
 * differ, rising from 0x0127 in the first field to 0x0a6d in the last. The values rise strictly
 * from each field to the next, in the same order as the field names compared character by
 * character by character code, so none of the 1018 fields repeats another's value. The JVM assigns
 * the fields when it first initializes the class, and nothing else runs, so no call order matters.
 */
package com.selsaren.lib.flutter;

/**
 * Declared final, and its only constructor is private, so it can't be subclassed or created from
 * outside; it serves only as a namespace for the static fields. A dollar sign is an ordinary
 * identifier character in Java, so code names a field as R$string.abc_search_hint. No field is
 * final, so none is a compile-time constant: each read fetches the current value at run time, none
 * may be a case label in a switch, and the ascending, distinct values hold only while no code
 * assigns to the fields.
 */
public final class R$string {
  /**
   * Lowest value in the table. The 27 fields from here through abc_toolbar_collapse_description
   * hold consecutive values ending at 0x7f120141, since 0x141 − 0x127 + 1 = 27.
   */
  public static int abc_action_bar_home_description = 0x7f120127;

  public static int abc_action_bar_up_description = 0x7f120128;

  public static int abc_action_menu_overflow_description = 0x7f120129;

  public static int abc_action_mode_done = 0x7f12012a;

  public static int abc_activity_chooser_view_see_all = 0x7f12012b;

  public static int abc_activitychooserview_choose_application = 0x7f12012c;

  public static int abc_capital_off = 0x7f12012d;

  public static int abc_capital_on = 0x7f12012e;

  public static int abc_menu_alt_shortcut_label = 0x7f12012f;

  public static int abc_menu_ctrl_shortcut_label = 0x7f120130;

  public static int abc_menu_delete_shortcut_label = 0x7f120131;

  public static int abc_menu_enter_shortcut_label = 0x7f120132;

  public static int abc_menu_function_shortcut_label = 0x7f120133;

  public static int abc_menu_meta_shortcut_label = 0x7f120134;

  public static int abc_menu_shift_shortcut_label = 0x7f120135;

  public static int abc_menu_space_shortcut_label = 0x7f120136;

  public static int abc_menu_sym_shortcut_label = 0x7f120137;

  public static int abc_prepend_shortcut_label = 0x7f120138;

  public static int abc_search_hint = 0x7f120139;

  public static int abc_searchview_description_clear = 0x7f12013a;

  public static int abc_searchview_description_query = 0x7f12013b;

  public static int abc_searchview_description_search = 0x7f12013c;

  public static int abc_searchview_description_submit = 0x7f12013d;

  public static int abc_searchview_description_voice = 0x7f12013e;

  public static int abc_shareactionprovider_share_with = 0x7f12013f;

  public static int abc_shareactionprovider_share_with_application = 0x7f120140;

  public static int abc_toolbar_collapse_description = 0x7f120141;

  /**
   * Continues directly from 0x7f120141. Names starting with abc_ sort before those starting with
   * ac_ because b precedes c, so that run comes first. The 46 fields from here through ac_invite
   * fill 0x7f120142 to 0x7f12016f with no gap: 0x16f − 0x142 + 1 = 46.
   */
  public static int ac_credit_account = 0x7f120142;

  /**
   * ac_credit_account sorts ahead of every ac_fl_ name because c precedes f, and ac_invite sorts
   * after them because i follows f; the values rise in the same order.
   */
  public static int ac_fl_balance = 0x7f120143;

  public static int ac_fl_balance_trading_value = 0x7f120144;

  public static int ac_fl_cancel_detail = 0x7f120145;

  public static int ac_fl_cancel_failed = 0x7f120146;

  public static int ac_fl_cancel_success = 0x7f120147;

  public static int ac_fl_cancel_tip = 0x7f120148;

  public static int ac_fl_cancelled = 0x7f120149;

  public static int ac_fl_cancelling = 0x7f12014a;

  public static int ac_fl_copy_trading_equtiy = 0x7f12014b;

  public static int ac_fl_copy_trading_pnl = 0x7f12014c;

  public static int ac_fl_copy_trading_pnl_details = 0x7f12014d;

  public static int ac_fl_copy_trading_pnl_details_tip = 0x7f12014e;

  public static int ac_fl_copy_trading_pnl_fiat = 0x7f12014f;

  public static int ac_fl_current_copy = 0x7f120150;

  public static int ac_fl_deduct_after_completion = 0x7f120151;

  public static int ac_fl_detail = 0x7f120152;

  public static int ac_fl_discover_top_traders = 0x7f120153;

  public static int ac_fl_est_copy_trading_value = 0x7f120154;

  public static int ac_fl_ex_deposit = 0x7f120155;

  public static int ac_fl_ex_invite = 0x7f120156;

  public static int ac_fl_ex_tip = 0x7f120157;

  public static int ac_fl_ex_trade = 0x7f120158;

  public static int ac_fl_fress_margin = 0x7f120159;

  public static int ac_fl_high_water_mark = 0x7f12015a;

  public static int ac_fl_history_copy = 0x7f12015b;

  public static int ac_fl_margin_level = 0x7f12015c;

  public static int ac_fl_one_time_settlement = 0x7f12015d;

  public static int ac_fl_ordinary_trader = 0x7f12015e;

  public static int ac_fl_period = 0x7f12015f;

  public static int ac_fl_pnl = 0x7f120160;

  public static int ac_fl_profit_detail = 0x7f120161;

  public static int ac_fl_profit_sharing = 0x7f120162;

  public static int ac_fl_profit_sharing_unit = 0x7f120163;

  public static int ac_fl_settlement_based_on_actual_profit = 0x7f120164;

  public static int ac_fl_starting_time = 0x7f120165;

  public static int ac_fl_total_pnl = 0x7f120166;

  public static int ac_fl_total_position_pnl = 0x7f120167;

  public static int ac_fl_totla_amount_invested = 0x7f120168;

  public static int ac_fl_trader_profit_sharing_mode = 0x7f120169;

  public static int ac_fl_trading_accounts = 0x7f12016a;

  public static int ac_fl_transfer = 0x7f12016b;

  public static int ac_fl_used_margin = 0x7f12016c;

  public static int ac_fl_user = 0x7f12016d;

  public static int ac_fl_weekly_settlement = 0x7f12016e;

  public static int ac_invite = 0x7f12016f;

  /**
   * Takes 0x7f120170, one past ac_invite, so every value from the first field up to this one is
   * used.
   */
  public static int acceptance_time = 0x7f120170;

  /**
   * First gap: the value jumps from 0x7f120170 to 0x7f120176, so no field here holds any of the
   * five values 0x171 to 0x175. Adding one to an identifier therefore doesn't always give the next
   * field's value.
   */
  public static int account_add_balance = 0x7f120176;

  /**
   * 0x17b − 0x176 = 5, so four values between account_add_balance and this field belong to no
   * field.
   */
  public static int account_available_margin = 0x7f12017b;

  public static int account_balance = 0x7f12017c;

  /**
   * 0x184 − 0x17c = 8, so seven values are skipped after account_balance.
   */
  public static int account_demo_balance_tips = 0x7f120184;

  public static int account_deposit = 0x7f120185;

  public static int account_equity_value = 0x7f120186;

  public static int account_funding_record = 0x7f120187;

  /**
   * Follows account_funding_record at 0x187 with a step of 5, leaving four values unused.
   */
  public static int account_lever = 0x7f12018c;

  public static int account_management = 0x7f12018e;

  public static int account_margin_ratio = 0x7f12018f;

  /**
   * 0x191 follows 0x18f and skips 0x190.
   */
  public static int account_max_leverage = 0x7f120191;

  /**
   * Step of 0x1a3 − 0x191 = 0x12 = 18 from account_max_leverage, so seventeen values in between
   * match no field.
   */
  public static int account_position_profit = 0x7f1201a3;

  public static int account_review = 0x7f1201a6;

  /**
   * 0x1ae − 0x1a6 = 8, skipping seven values after account_review.
   */
  public static int account_symbol = 0x7f1201ae;

  public static int account_title = 0x7f1201af;

  public static int account_total_equity = 0x7f1201b0;

  public static int account_transfer = 0x7f1201b2;

  public static int account_type = 0x7f1201b3;

  public static int account_used_margin = 0x7f1201b4;

  public static int account_withdrawal = 0x7f1201b5;

  public static int action = 0x7f1201b6;

  public static int action_close = 0x7f1201b7;

  public static int action_go_back = 0x7f1201b8;

  public static int action_go_forward = 0x7f1201b9;

  public static int action_reload = 0x7f1201ba;

  public static int action_share = 0x7f1201bb;

  public static int actions = 0x7f1201bc;

  public static int add_balance_error = 0x7f1201bd;

  public static int add_balance_success = 0x7f1201be;

  public static int added_to_favorites = 0x7f1201bf;

  public static int adjusted_price = 0x7f1201c0;

  public static int after_canceling_the_copy_trading = 0x7f1201c1;

  /**
   * Wide step: after_canceling_the_copy_trading holds 0x7f1201c1 and this field holds 0x7f120253,
   * a difference of 0x92 = 146, so 145 values in between belong to no field. Name order still
   * holds across the jump, since "af" sorts before "al".
   */
  public static int alert = 0x7f120253;

  public static int allow_acces_album = 0x7f120254;

  /**
   * 0x257 after 0x254 skips two values.
   */
  public static int amount = 0x7f120257;

  public static int amount_unit = 0x7f120258;

  /**
   * 0x25b after amount_unit's 0x258 skips two values.
   */
  public static int androidx_startup = 0x7f12025b;

  public static int app_load_failed = 0x7f12025c;

  public static int app_name = 0x7f12025d;

  public static int app_no_network_tip = 0x7f12025e;

  public static int app_reload = 0x7f12025f;

  /**
   * 0x261 after app_reload's 0x25f skips 0x260.
   */
  public static int appbar_scrolling_view_behavior = 0x7f120261;

  public static int archived = 0x7f120262;

  public static int ask = 0x7f120263;

  /**
   * Step of 0x2ba − 0x263 = 0x57 = 87 from ask; "ask" still sorts before "banner" because a
   * precedes b.
   */
  public static int banner_default_text_debug = 0x7f1202ba;

  /**
   * 0x2c0 − 0x2ba = 6, so five values lie unused between the two fields.
   */
  public static int bid = 0x7f1202c0;

  public static int bonus_earnings = 0x7f1202c1;

  public static int bonus_earnings_expired = 0x7f1202c2;

  public static int bonus_expired = 0x7f1202c3;

  public static int bonus_withdraw_requirement = 0x7f1202c4;

  public static int bottom_sheet_behavior = 0x7f1202c5;

  public static int bottomsheet_action_collapse = 0x7f1202c6;

  public static int bottomsheet_action_expand = 0x7f1202c7;

  public static int bottomsheet_action_expand_halfway = 0x7f1202c8;

  public static int bottomsheet_drag_handle_clicked = 0x7f1202c9;

  public static int bottomsheet_drag_handle_content_description = 0x7f1202ca;

  /**
   * The four brvah_ fields take 0x2cb to 0x2ce in a row, continuing the run that began at bid.
   */
  public static int brvah_load_complete = 0x7f1202cb;

  public static int brvah_load_end = 0x7f1202cc;

  public static int brvah_load_failed = 0x7f1202cd;

  public static int brvah_loading = 0x7f1202ce;

  /**
   * 0x2d3 − 0x2ce = 5, so four values between brvah_loading and this field are unused.
   */
  public static int buy = 0x7f1202d3;

  public static int buy_by_market = 0x7f1202d4;

  public static int buy_success = 0x7f1202d5;

  public static int calendar = 0x7f1202d6;

  /**
   * 0x2d8 after calendar's 0x2d6 skips 0x2d7; the seven call_notification_ fields then run without
   * a break to 0x2de.
   */
  public static int call_notification_answer_action = 0x7f1202d8;

  public static int call_notification_answer_video_action = 0x7f1202d9;

  public static int call_notification_decline_action = 0x7f1202da;

  public static int call_notification_hang_up_action = 0x7f1202db;

  public static int call_notification_incoming_text = 0x7f1202dc;

  public static int call_notification_ongoing_text = 0x7f1202dd;

  public static int call_notification_screening_text = 0x7f1202de;

  public static int camera_usage_description = 0x7f1202df;

  public static int cancel = 0x7f1202e0;

  public static int cancel_order = 0x7f1202e1;

  public static int canceling_copy_trading = 0x7f1202e2;

  public static int cancelled = 0x7f1202e3;

  /**
   * Skips 0x2e4 after cancelled.
   */
  public static int change_currency_tip = 0x7f1202e5;

  public static int change_order = 0x7f1202e6;

  public static int character_counter_content_description = 0x7f1202e7;

  public static int character_counter_overflowed_content_description = 0x7f1202e8;

  public static int character_counter_pattern = 0x7f1202e9;

  public static int charges = 0x7f1202ea;

  public static int clear_text_end_icon_content_description = 0x7f1202eb;

  public static int close_all_tip = 0x7f1202ec;

  public static int close_quantity = 0x7f1202ee;

  public static int close_time = 0x7f1202f0;

  public static int closed = 0x7f1202f1;

  public static int closed_for_trading = 0x7f1202f2;

  public static int code = 0x7f1202f3;

  public static int comment = 0x7f1202f5;

  /**
   * 0x2f7 after comment's 0x2f5 skips 0x2f6.
   */
  public static int commissions_withdrawal = 0x7f1202f7;

  /**
   * The fifteen common_google_play_services_ fields fill 0x2fc to 0x30a with no gap: 0x30a − 0x2fc
   * + 1 = 15. The step from 0x2f7 to 0x2fc leaves four values unused.
   */
  public static int common_google_play_services_enable_button = 0x7f1202fc;

  public static int common_google_play_services_enable_text = 0x7f1202fd;

  public static int common_google_play_services_enable_title = 0x7f1202fe;

  public static int common_google_play_services_install_button = 0x7f1202ff;

  public static int common_google_play_services_install_text = 0x7f120300;

  public static int common_google_play_services_install_title = 0x7f120301;

  public static int common_google_play_services_notification_channel_name = 0x7f120302;

  public static int common_google_play_services_notification_ticker = 0x7f120303;

  public static int common_google_play_services_unknown_issue = 0x7f120304;

  public static int common_google_play_services_unsupported_text = 0x7f120305;

  public static int common_google_play_services_update_button = 0x7f120306;

  public static int common_google_play_services_update_text = 0x7f120307;

  public static int common_google_play_services_update_title = 0x7f120308;

  public static int common_google_play_services_updating_text = 0x7f120309;

  public static int common_google_play_services_wear_update_text = 0x7f12030a;

  /**
   * Steps of three separate 0x30a, this field's 0x30d, common_return's 0x310 and
   * common_signin_button_text's 0x313, each skipping two values.
   */
  public static int common_open_on_phone = 0x7f12030d;

  public static int common_return = 0x7f120310;

  public static int common_signin_button_text = 0x7f120313;

  public static int common_signin_button_text_long = 0x7f120314;

  /**
   * 0x31d − 0x314 = 9, so eight values are skipped.
   */
  public static int confirm_position_tp_sl = 0x7f12031d;

  public static int copy_success = 0x7f120321;

  public static int copy_toast_msg = 0x7f120322;

  public static int copy_trade = 0x7f120323;

  public static int copy_trading_account = 0x7f120324;

  public static int copy_trading_earnings = 0x7f120325;

  public static int copy_trading_equtiy = 0x7f120326;

  public static int copy_trading_pn_l_logogram = 0x7f120327;

  public static int copy_trading_trial_funds_earnings_expired = 0x7f120328;

  public static int copy_trading_trial_funds_expired = 0x7f120329;

  public static int copy_url = 0x7f12032a;

  /**
   * 0x32f after copy_url's 0x32a skips four values; the seven credit fields then run without a
   * break to 0x335.
   */
  public static int credit = 0x7f12032f;

  public static int credit_account = 0x7f120330;

  public static int credit_balance = 0x7f120331;

  public static int credit_line_more_info = 0x7f120332;

  public static int credit_more_info = 0x7f120333;

  public static int credit_ratio = 0x7f120334;

  public static int credit_use = 0x7f120335;

  /**
   * 0x37f − 0x335 = 0x4a = 74, so 73 values between credit_use and this field match no field.
   */
  public static int currency = 0x7f12037f;

  public static int current_bank_unavailable = 0x7f120380;

  public static int current_copy = 0x7f120381;

  public static int current_network_unstable = 0x7f120382;

  public static int current_orders = 0x7f120383;

  public static int current_positions = 0x7f120384;

  public static int current_price = 0x7f120385;

  /**
   * 0x39f − 0x385 = 0x1a = 26, leaving 25 unused values after current_price.
   */
  public static int date = 0x7f12039f;

  /**
   * The four dateformat_ fields take 0x3a7 to 0x3aa in a row. mm_dd sorts before yyyy because m
   * precedes y. Among the yyyy names, the shortest comes first because it is a prefix of the other
   * two, and the one ending in 00 precedes the one ending in ss because the digit 0 has a lower
   * character code than s.
   */
  public static int dateformat_mm_dd_hh_mm_ss = 0x7f1203a7;

  public static int dateformat_yyyy_mm_dd = 0x7f1203a8;

  public static int dateformat_yyyy_mm_dd_hh_mm_00 = 0x7f1203a9;

  public static int dateformat_yyyy_mm_dd_hh_mm_ss = 0x7f1203aa;

  /**
   * dc_default, dc_false and dc_true hold 0x3ab to 0x3ad in name order.
   */
  public static int dc_default = 0x7f1203ab;

  public static int dc_false = 0x7f1203ac;

  public static int dc_true = 0x7f1203ad;

  /**
   * 0x3b6 − 0x3ad = 9, so eight values are skipped after dc_true.
   */
  public static int demo = 0x7f1203b6;

  public static int demo_account = 0x7f1203b7;

  public static int demo_account_archived = 0x7f1203b8;

  public static int demo_activate_tag = 0x7f1203b9;

  public static int demo_trading = 0x7f1203ba;

  public static int deposit_account_credited = 0x7f1203bb;

  /**
   * The deposit_ names spread from 0x3bb to 0x445 with many gaps of one to several values. Here
   * 0x3bd skips 0x3bc.
   */
  public static int deposit_address = 0x7f1203bd;

  public static int deposit_address_information = 0x7f1203be;

  public static int deposit_approximate_minutes = 0x7f1203bf;

  public static int deposit_arrival_time = 0x7f1203c1;

  public static int deposit_bank_address = 0x7f1203c2;

  public static int deposit_bank_transfer = 0x7f1203c5;

  public static int deposit_beneficiary_account_iban = 0x7f1203c7;

  public static int deposit_change_account = 0x7f1203c8;

  public static int deposit_click_to_submit_customer_service_deposit = 0x7f1203ca;

  public static int deposit_click_to_upload = 0x7f1203cb;

  public static int deposit_collection_address = 0x7f1203cc;

  public static int deposit_contact_customer_service = 0x7f1203cf;

  public static int deposit_currency_credited = 0x7f1203d2;

  public static int deposit_customer_service_consultation = 0x7f1203d5;

  public static int deposit_customer_service_deposit = 0x7f1203d6;

  public static int deposit_customer_service_will_contact_you = 0x7f1203d7;

  public static int deposit_deposit_exchange_rate_and_final_deposit_amount = 0x7f1203d8;

  public static int deposit_deposit_exchange_rate_description = 0x7f1203d9;

  public static int deposit_describe_your_deposit_needs = 0x7f1203da;

  public static int deposit_digital_currency_deposit_title = 0x7f1203dc;

  public static int deposit_entry_bank = 0x7f1203df;

  public static int deposit_entry_channel = 0x7f1203e0;

  public static int deposit_entry_currency = 0x7f1203e1;

  /**
   * Step of 0x3ea − 0x3e1 = 9 from deposit_entry_currency, one of the wider gaps inside the
   * deposit_ names.
   */
  public static int deposit_exchange_rate = 0x7f1203ea;

  public static int deposit_fiat_deposit = 0x7f1203ed;

  public static int deposit_file_type_is = 0x7f1203f2;

  public static int deposit_get_deposit_address = 0x7f1203f3;

  public static int deposit_go_to_peska_payment = 0x7f1203f4;

  public static int deposit_insufficient_minimum_deposit_amount = 0x7f1203f7;

  public static int deposit_invalid_email_tip = 0x7f1203f8;

  public static int deposit_kyc_tips_msg = 0x7f1203f9;

  public static int deposit_kyc_tips_submsg = 0x7f1203fa;

  /**
   * 0x3ff − 0x3fa = 5, leaving four unused values.
   */
  public static int deposit_maximum_file_size = 0x7f1203ff;

  public static int deposit_minimum_deposit_amount = 0x7f120404;

  public static int deposit_minimum_deposit_amount_title = 0x7f120405;

  public static int deposit_needs_verificatio = 0x7f120406;

  public static int deposit_new_peska_email = 0x7f120407;

  public static int deposit_no_deposit_network_found = 0x7f12040a;

  public static int deposit_not_less = 0x7f12040b;

  public static int deposit_photo_library = 0x7f12040e;

  public static int deposit_please_enter_remarks = 0x7f120410;

  public static int deposit_please_enter_your_peska_account_email = 0x7f120411;

  public static int deposit_please_note = 0x7f120412;

  public static int deposit_please_note_tip = 0x7f120413;

  public static int deposit_please_upload_the_following_three_vouchers = 0x7f120414;

  public static int deposit_please_upload_the_following_vouchers = 0x7f120415;

  public static int deposit_quota = 0x7f120416;

  public static int deposit_reference_exchange_rate = 0x7f120417;

  public static int deposit_remarks_optional = 0x7f12041c;

  public static int deposit_select_bank = 0x7f120420;

  public static int deposit_select_deposit_bank = 0x7f120422;

  public static int deposit_select_entry_currency = 0x7f120423;

  public static int deposit_select_file = 0x7f120424;

  public static int deposit_service_help_deposit_tip = 0x7f120426;

  /**
   * 0x42f − 0x426 = 9, so eight values are skipped after deposit_service_help_deposit_tip.
   */
  public static int deposit_swift_code = 0x7f12042f;

  public static int deposit_take_photo = 0x7f120430;

  public static int deposit_transfer_amount = 0x7f120434;

  public static int deposit_transfer_to_decode_global_account = 0x7f120435;

  public static int deposit_transfer_voucher = 0x7f120436;

  public static int deposit_upload_failed = 0x7f120438;

  public static int deposit_upload_transfer_voucher = 0x7f12043b;

  public static int deposit_use_original_account = 0x7f12043d;

  public static int deposit_use_peska_to_deposit = 0x7f12043e;

  public static int deposit_verify_now = 0x7f12043f;

  /**
   * 0x444 − 0x43f = 5. The following deposit_vouchers_tip2 at 0x445 then leads straight into the
   * detail_ run.
   */
  public static int deposit_vouchers_tip1 = 0x7f120444;

  public static int deposit_vouchers_tip2 = 0x7f120445;

  /**
   * The 32 detail_ fields fill 0x446 to 0x465 with no gap: 0x465 − 0x446 + 1 = 0x20 = 32.
   */
  public static int detail_amount_unit = 0x7f120446;

  public static int detail_buy_limit = 0x7f120447;

  public static int detail_buy_stop = 0x7f120448;

  public static int detail_cancel = 0x7f120449;

  public static int detail_cancel_all = 0x7f12044a;

  public static int detail_cancel_entrust_success = 0x7f12044b;

  public static int detail_close = 0x7f12044c;

  public static int detail_close_all = 0x7f12044d;

  public static int detail_close_all_order_content = 0x7f12044e;

  public static int detail_close_position_success = 0x7f12044f;

  public static int detail_close_price = 0x7f120450;

  public static int detail_current_entrust = 0x7f120451;

  public static int detail_current_position = 0x7f120452;

  public static int detail_current_price = 0x7f120453;

  public static int detail_limit_order = 0x7f120454;

  public static int detail_market_order = 0x7f120455;

  public static int detail_modify = 0x7f120456;

  public static int detail_open_price = 0x7f120457;

  /**
   * Sorts right after detail_open_price because that name is a prefix of this one, and a shorter
   * prefix always sorts first.
   */
  public static int detail_open_price_code = 0x7f120458;

  public static int detail_order_price = 0x7f120459;

  public static int detail_order_price_code = 0x7f12045a;

  public static int detail_pl_commission = 0x7f12045b;

  public static int detail_pl_detail = 0x7f12045c;

  public static int detail_pl_fee = 0x7f12045d;

  public static int detail_pl_info = 0x7f12045e;

  public static int detail_pl_swap = 0x7f12045f;

  public static int detail_pnl = 0x7f120460;

  public static int detail_sell_limit = 0x7f120461;

  public static int detail_sell_stop = 0x7f120462;

  public static int detail_time_closed = 0x7f120463;

  public static int detail_time_opened = 0x7f120464;

  public static int detail_tp_sl = 0x7f120465;

  /**
   * Continues at 0x466, directly after detail_tp_sl.
   */
  public static int device_id = 0x7f120466;

  public static int download_failed = 0x7f120467;

  /**
   * 0x46b after download_failed's 0x467 skips three values.
   */
  public static int email = 0x7f12046b;

  /**
   * 0x472 − 0x46b = 7, so six values are unused.
   */
  public static int ensure_smooth_recharge = 0x7f120472;

  public static int equity = 0x7f120473;

  public static int error_a11y_label = 0x7f120474;

  public static int error_icon_content_description = 0x7f120475;

  public static int est_account_value = 0x7f120477;

  public static int est_funding_account_value = 0x7f120478;

  public static int ex_result_failure_tip = 0x7f120479;

  public static int ex_result_success_tip = 0x7f12047a;

  public static int exceed_available_subscription_amount = 0x7f12047b;

  public static int excludes_credit_unrealized = 0x7f12047c;

  /**
   * 0x487 − 0x47c = 11, leaving ten values unused after excludes_credit_unrealized.
   */
  public static int expected_profit_and_loss = 0x7f120487;

  public static int experience_bonus_expired = 0x7f120488;

  public static int experience_bonus_tips1 = 0x7f120489;

  public static int experience_bonus_tips2 = 0x7f12048a;

  public static int experience_bonus_tips3 = 0x7f12048b;

  public static int experience_bonus_tips_title = 0x7f12048c;

  public static int expiration = 0x7f12048d;

  public static int exposed_dropdown_menu_content_description = 0x7f12048e;

  public static int fab_transformation_scrim_behavior = 0x7f12048f;

  public static int fab_transformation_sheet_behavior = 0x7f120490;

  public static int failed = 0x7f120492;

  public static int fallback_menu_item_copy_link = 0x7f120493;

  public static int fallback_menu_item_open_in_browser = 0x7f120494;

  public static int fallback_menu_item_share_link = 0x7f120495;

  public static int favorite = 0x7f120496;

  public static int favorite_add_success = 0x7f120497;

  public static int favorite_remove_success = 0x7f120498;

  /**
   * 0x4a1 − 0x498 = 9 after favorite_remove_success.
   */
  public static int flutter_dokit = 0x7f1204a1;

  public static int follow_canceling_copy_trading_tip = 0x7f1204a2;

  public static int follow_copy_trading_profit_display = 0x7f1204a3;

  public static int follow_transaction_count = 0x7f1204a4;

  public static int follow_transfer_out_tip = 0x7f1204a5;

  public static int force_upgrade_test = 0x7f1204a6;

  public static int forex_account = 0x7f1204a7;

  public static int forex_accounts = 0x7f1204a8;

  public static int forex_no_available_forex_account = 0x7f1204a9;

  public static int forex_open_forex_account = 0x7f1204aa;

  public static int forex_opening_condition = 0x7f1204ab;

  public static int forex_remind_later = 0x7f1204ac;

  /**
   * 0x4bb − 0x4ac = 15, so fourteen values lie unused after forex_remind_later.
   */
  public static int from_currency = 0x7f1204bb;

  /**
   * Step of 0x524 − 0x4bb = 0x69 = 105 from from_currency; 104 values in between belong to no
   * field.
   */
  public static int go_setting = 0x7f120524;

  /**
   * 0x52b after 0x524 skips six values.
   */
  public static int hide_bottom_view_on_scroll_behavior = 0x7f12052b;

  public static int high = 0x7f12052c;

  public static int high_level = 0x7f12052d;

  /**
   * 0x58d − 0x52d = 0x60 = 96 after high_level, another wide gap.
   */
  public static int icon_content_description = 0x7f12058d;

  public static int index = 0x7f120590;

  public static int indices = 0x7f120591;

  public static int input_price = 0x7f120592;

  public static int install_failed = 0x7f120593;

  /**
   * 0x5b1 − 0x593 = 0x1e = 30, so 29 values after install_failed are unused.
   */
  public static int invalid_price = 0x7f1205b1;

  public static int invalid_take_profit_or_stop_loss = 0x7f1205b2;

  public static int item_view_role_description = 0x7f1205b3;

  public static int jump_trade_setting = 0x7f1205b5;

  public static int kchart_no_introduction = 0x7f1205b6;

  /**
   * The kline_ fields follow character order, not the length of time in the name. kline_15m
   * precedes kline_1D because the digit 5 has a lower code than D, and kline_1D precedes kline_1h
   * because the uppercase D has a lower code than the lowercase h.
   */
  public static int kline_15m = 0x7f1205b7;

  public static int kline_1D = 0x7f1205b8;

  /**
   * 0x5ba skips 0x5b9 after kline_1D.
   */
  public static int kline_1h = 0x7f1205ba;

  public static int kline_1m = 0x7f1205bb;

  /**
   * 0x5bd skips 0x5bc after kline_1m.
   */
  public static int kline_30m = 0x7f1205bd;

  public static int kline_4h = 0x7f1205be;

  public static int kline_5m = 0x7f1205bf;

  /**
   * 0x5c6 − 0x5bf = 7 after kline_5m.
   */
  public static int kline_layer_marks = 0x7f1205c6;

  public static int kyc_complete_identity_verification = 0x7f1205d0;

  /**
   * 0x5e1 − 0x5d0 = 17 from the kyc_ field. From here the 78 fields through live_zoom_hint fill
   * 0x5e1 to 0x62e without a gap: 0x62e − 0x5e1 + 1 = 0x4e = 78.
   */
  public static int live = 0x7f1205e1;

  /**
   * Sorts after the bare live field because that name is a prefix of every live_ name.
   */
  public static int live_anchor = 0x7f1205e2;

  public static int live_anchor_away_desc = 0x7f1205e3;

  public static int live_anchor_away_title = 0x7f1205e4;

  public static int live_audience_count = 0x7f1205e5;

  public static int live_audience_say_something = 0x7f1205e6;

  public static int live_avatar = 0x7f1205e7;

  public static int live_bg_play = 0x7f1205e8;

  public static int live_bg_play_desc = 0x7f1205e9;

  public static int live_bg_play_prompt_desc = 0x7f1205ea;

  public static int live_bg_play_prompt_no = 0x7f1205eb;

  public static int live_bg_play_prompt_title = 0x7f1205ec;

  public static int live_close = 0x7f1205ed;

  public static int live_comm_not_ready = 0x7f1205ee;

  public static int live_comment_login_hint = 0x7f1205ef;

  public static int live_credential_fetch_failed = 0x7f1205f0;

  public static int live_danmaku = 0x7f1205f1;

  public static int live_danmaku_off = 0x7f1205f2;

  public static int live_danmaku_on = 0x7f1205f3;

  public static int live_ended = 0x7f1205f4;

  public static int live_ended_go_host = 0x7f1205f5;

  public static int live_ended_title = 0x7f1205f6;

  public static int live_enter_room = 0x7f1205f7;

  public static int live_enter_room_failed = 0x7f1205f8;

  public static int live_exit_fullscreen = 0x7f1205f9;

  public static int live_feedback = 0x7f1205fa;

  public static int live_feedback_anchor = 0x7f1205fb;

  public static int live_feedback_audio = 0x7f1205fc;

  public static int live_feedback_blur = 0x7f1205fd;

  public static int live_feedback_danmaku = 0x7f1205fe;

  public static int live_feedback_desc = 0x7f1205ff;

  public static int live_feedback_failed = 0x7f120600;

  public static int live_feedback_feature = 0x7f120601;

  public static int live_feedback_lag = 0x7f120602;

  public static int live_feedback_load_failed = 0x7f120603;

  public static int live_feedback_no_session = 0x7f120604;

  public static int live_feedback_no_type = 0x7f120605;

  public static int live_feedback_other = 0x7f120606;

  public static int live_feedback_placeholder = 0x7f120607;

  public static int live_feedback_select_type = 0x7f120608;

  public static int live_feedback_submit = 0x7f120609;

  public static int live_feedback_thanks = 0x7f12060a;

  public static int live_fullscreen = 0x7f12060b;

  public static int live_history_divider = 0x7f12060c;

  public static int live_join_room_failed = 0x7f12060d;

  public static int live_kicked = 0x7f12060e;

  public static int live_loading_room = 0x7f12060f;

  public static int live_lock_screen = 0x7f120610;

  public static int live_login_failed = 0x7f120611;

  public static int live_login_guide_action = 0x7f120612;

  public static int live_login_guide_desc = 0x7f120613;

  public static int live_login_guide_title = 0x7f120614;

  public static int live_mini_tap_close = 0x7f120615;

  public static int live_muted_hint = 0x7f120616;

  public static int live_no_audience = 0x7f120617;

  public static int live_pip_body = 0x7f120618;

  public static int live_pip_enable = 0x7f120619;

  public static int live_pip_not_now = 0x7f12061a;

  public static int live_pip_title = 0x7f12061b;

  public static int live_quality = 0x7f12061c;

  public static int live_quality_fhd = 0x7f12061d;

  public static int live_quality_hd = 0x7f12061e;

  public static int live_quality_sd = 0x7f12061f;

  public static int live_refresh = 0x7f120620;

  public static int live_refresh_failed = 0x7f120621;

  public static int live_refreshed = 0x7f120622;

  public static int live_select_quality = 0x7f120623;

  public static int live_send = 0x7f120624;

  public static int live_send_failed = 0x7f120625;

  public static int live_share_link_copied = 0x7f120626;

  public static int live_system_notice_disclaimer = 0x7f120627;

  public static int live_system_notice_title = 0x7f120628;

  public static int live_time_days_ago = 0x7f120629;

  public static int live_time_hours_ago = 0x7f12062a;

  public static int live_time_just_now = 0x7f12062b;

  public static int live_time_minutes_ago = 0x7f12062c;

  public static int live_welcome = 0x7f12062d;

  public static int live_zoom_hint = 0x7f12062e;

  /**
   * 0x631 after live_zoom_hint's 0x62e skips two values.
   */
  public static int locale = 0x7f120631;

  public static int login = 0x7f120632;

  /**
   * 0x63e − 0x632 = 12, so eleven values are unused after login.
   */
  public static int lots_size = 0x7f12063e;

  public static int low = 0x7f12063f;

  /**
   * The sixteen m3_ fields fill 0x641 to 0x650 in a row. They sort after low because l precedes m,
   * and before marketAll because the digit 3 has a lower code than any letter.
   */
  public static int m3_exceed_max_badge_text_suffix = 0x7f120641;

  public static int m3_ref_typeface_brand_medium = 0x7f120642;

  public static int m3_ref_typeface_brand_regular = 0x7f120643;

  public static int m3_ref_typeface_plain_medium = 0x7f120644;

  public static int m3_ref_typeface_plain_regular = 0x7f120645;

  public static int m3_sys_motion_easing_emphasized = 0x7f120646;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f120647;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f120648;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f120649;

  public static int m3_sys_motion_easing_legacy = 0x7f12064a;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f12064b;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f12064c;

  public static int m3_sys_motion_easing_linear = 0x7f12064d;

  public static int m3_sys_motion_easing_standard = 0x7f12064e;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f12064f;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f120650;

  /**
   * Step of 0x68a − 0x650 = 0x3a = 58 from the last m3_ field. The names with an uppercase letter
   * after "market" come before market_chg, because uppercase letters (0x41 to 0x5a) have lower
   * codes than the underscore (0x5f).
   */
  public static int marketAll = 0x7f12068a;

  public static int marketCommodity = 0x7f12068b;

  public static int marketCrypto = 0x7f12068c;

  public static int marketForex = 0x7f12068d;

  /**
   * 0x690 after marketForex's 0x68d skips two values.
   */
  public static int market_chg = 0x7f120690;

  /**
   * 0x6a5 − 0x690 = 21, so twenty values are unused between market_chg and this field.
   */
  public static int market_high = 0x7f1206a5;

  public static int market_latest = 0x7f1206a7;

  public static int market_low = 0x7f1206ab;

  public static int market_price = 0x7f1206b1;

  public static int market_search = 0x7f1206b5;

  public static int market_stock = 0x7f1206b7;

  /**
   * The 22 material_ fields fill 0x6b9 to 0x6ce without a gap: 0x6ce − 0x6b9 + 1 = 0x16 = 22.
   * "market" sorts before "material" because r precedes t.
   */
  public static int material_clock_display_divider = 0x7f1206b9;

  public static int material_clock_toggle_content_description = 0x7f1206ba;

  public static int material_hour_24h_suffix = 0x7f1206bb;

  public static int material_hour_selection = 0x7f1206bc;

  public static int material_hour_suffix = 0x7f1206bd;

  public static int material_minute_selection = 0x7f1206be;

  public static int material_minute_suffix = 0x7f1206bf;

  public static int material_motion_easing_accelerated = 0x7f1206c0;

  public static int material_motion_easing_decelerated = 0x7f1206c1;

  public static int material_motion_easing_emphasized = 0x7f1206c2;

  public static int material_motion_easing_linear = 0x7f1206c3;

  public static int material_motion_easing_standard = 0x7f1206c4;

  public static int material_slider_range_end = 0x7f1206c5;

  public static int material_slider_range_start = 0x7f1206c6;

  public static int material_slider_value = 0x7f1206c7;

  public static int material_timepicker_am = 0x7f1206c8;

  public static int material_timepicker_clock_mode_description = 0x7f1206c9;

  public static int material_timepicker_hour = 0x7f1206ca;

  public static int material_timepicker_minute = 0x7f1206cb;

  public static int material_timepicker_pm = 0x7f1206cc;

  public static int material_timepicker_select_time = 0x7f1206cd;

  public static int material_timepicker_text_input_mode_description = 0x7f1206ce;

  /**
   * Continues at 0x6cf; "max" sorts after "material" because x follows t.
   */
  public static int max_close_volume_lots = 0x7f1206cf;

  public static int maximum_volume_lots = 0x7f1206d0;

  /**
   * 0x6d2 skips 0x6d1.
   */
  public static int menu_search = 0x7f1206d2;

  public static int merge_cryptocurrency = 0x7f1206d3;

  public static int merge_exchange = 0x7f1206d4;

  public static int merge_forex_precious_metals = 0x7f1206d5;

  public static int merge_trading = 0x7f1206d6;

  public static int merge_welcome_to = 0x7f1206d7;

  public static int message = 0x7f1206d8;

  /**
   * 0x6ec − 0x6d8 = 20, so nineteen values are unused after message.
   */
  public static int message_notification = 0x7f1206ec;

  public static int minimum_volume_lots = 0x7f1206f3;

  public static int mode_selection = 0x7f1206f4;

  public static int more = 0x7f1206f5;

  /**
   * The 62 mtrl_ fields fill 0x6f9 to 0x736 with no gap: 0x736 − 0x6f9 + 1 = 0x3e = 62. They start
   * after more's 0x6f5, skipping three values.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f1206f9;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f1206fa;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1206fb;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1206fc;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f1206fd;

  public static int mtrl_checkbox_button_path_checked = 0x7f1206fe;

  public static int mtrl_checkbox_button_path_group_name = 0x7f1206ff;

  public static int mtrl_checkbox_button_path_name = 0x7f120700;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f120701;

  public static int mtrl_checkbox_state_description_checked = 0x7f120702;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f120703;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f120704;

  public static int mtrl_chip_close_icon_content_description = 0x7f120705;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f120706;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f120707;

  public static int mtrl_picker_a11y_next_month = 0x7f120708;

  public static int mtrl_picker_a11y_prev_month = 0x7f120709;

  public static int mtrl_picker_announce_current_range_selection = 0x7f12070a;

  public static int mtrl_picker_announce_current_selection = 0x7f12070b;

  public static int mtrl_picker_announce_current_selection_none = 0x7f12070c;

  public static int mtrl_picker_cancel = 0x7f12070d;

  public static int mtrl_picker_confirm = 0x7f12070e;

  public static int mtrl_picker_date_header_selected = 0x7f12070f;

  public static int mtrl_picker_date_header_title = 0x7f120710;

  public static int mtrl_picker_date_header_unselected = 0x7f120711;

  public static int mtrl_picker_day_of_week_column_header = 0x7f120712;

  public static int mtrl_picker_end_date_description = 0x7f120713;

  public static int mtrl_picker_invalid_format = 0x7f120714;

  public static int mtrl_picker_invalid_format_example = 0x7f120715;

  public static int mtrl_picker_invalid_format_use = 0x7f120716;

  public static int mtrl_picker_invalid_range = 0x7f120717;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f120718;

  public static int mtrl_picker_navigate_to_year_description = 0x7f120719;

  public static int mtrl_picker_out_of_range = 0x7f12071a;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f12071b;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f12071c;

  public static int mtrl_picker_range_header_selected = 0x7f12071d;

  public static int mtrl_picker_range_header_title = 0x7f12071e;

  public static int mtrl_picker_range_header_unselected = 0x7f12071f;

  public static int mtrl_picker_save = 0x7f120720;

  public static int mtrl_picker_start_date_description = 0x7f120721;

  public static int mtrl_picker_text_input_date_hint = 0x7f120722;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f120723;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f120724;

  public static int mtrl_picker_text_input_day_abbr = 0x7f120725;

  public static int mtrl_picker_text_input_month_abbr = 0x7f120726;

  public static int mtrl_picker_text_input_year_abbr = 0x7f120727;

  public static int mtrl_picker_today_description = 0x7f120728;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120729;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f12072a;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f12072b;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f12072c;

  public static int mtrl_switch_thumb_group_name = 0x7f12072d;

  public static int mtrl_switch_thumb_path_checked = 0x7f12072e;

  public static int mtrl_switch_thumb_path_morphing = 0x7f12072f;

  public static int mtrl_switch_thumb_path_name = 0x7f120730;

  public static int mtrl_switch_thumb_path_pressed = 0x7f120731;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f120732;

  public static int mtrl_switch_track_decoration_path = 0x7f120733;

  public static int mtrl_switch_track_path = 0x7f120734;

  public static int mtrl_timepicker_cancel = 0x7f120735;

  public static int mtrl_timepicker_confirm = 0x7f120736;

  public static int my_subscription = 0x7f120737;

  public static int name = 0x7f120738;

  /**
   * 0x73a after name's 0x738 skips 0x739.
   */
  public static int need_less_than = 0x7f12073a;

  public static int need_more_than = 0x7f12073b;

  /**
   * 0x73e after need_more_than's 0x73b skips two values.
   */
  public static int new_version = 0x7f12073e;

  public static int no_available_data = 0x7f12073f;

  public static int no_data_tip = 0x7f120740;

  public static int no_install_permission = 0x7f120741;

  public static int normal = 0x7f120742;

  public static int normal_lever = 0x7f120743;

  public static int normal_model_title = 0x7f120744;

  public static int not_match_withdrawal = 0x7f120745;

  /**
   * 0x748 after 0x745 skips two values.
   */
  public static int not_updating = 0x7f120748;

  public static int notification_info = 0x7f120749;

  public static int number = 0x7f12074a;

  public static int open_a_forex_trading_account = 0x7f12074b;

  public static int open_an_account_now = 0x7f12074c;

  /**
   * 0x74e skips 0x74d.
   */
  public static int open_now = 0x7f12074e;

  public static int opoos_error = 0x7f12074f;

  public static int optimized_the_app_and_fixed_some_bugs = 0x7f120750;

  public static int order_all_closed = 0x7f120751;

  public static int order_credit_tip = 0x7f120752;

  public static int order_need_higher_than_buy_price = 0x7f120753;

  public static int order_need_higher_than_entrust_price = 0x7f120754;

  public static int order_need_higher_than_sell_price = 0x7f120755;

  public static int order_need_lower_than_buy_price = 0x7f120756;

  public static int order_need_lower_than_entrust_price = 0x7f120757;

  public static int order_need_lower_than_sell_price = 0x7f120758;

  public static int order_point = 0x7f120759;

  public static int order_point_with_placeholder = 0x7f12075a;

  public static int order_price = 0x7f12075b;

  public static int order_stop_less = 0x7f12075c;

  public static int order_successful = 0x7f12075d;

  public static int order_take_profit = 0x7f12075e;

  public static int order_validity = 0x7f12075f;

  /**
   * Sorts after every order_ name because the fourth character r follows e; the run from open_now
   * at 0x74e continues unbroken to position_reward at 0x774.
   */
  public static int ordre_please_input_point = 0x7f120760;

  public static int other = 0x7f120761;

  public static int page_empty_msg = 0x7f120762;

  public static int password = 0x7f120763;

  public static int password_toggle_content_description = 0x7f120764;

  public static int path_password_eye = 0x7f120765;

  public static int path_password_eye_mask_strike_through = 0x7f120766;

  public static int path_password_eye_mask_visible = 0x7f120767;

  public static int path_password_strike_through = 0x7f120768;

  public static int permission_setting = 0x7f120769;

  public static int permission_setting_request = 0x7f12076a;

  public static int photo_library_usage_description = 0x7f12076c;

  public static int pl = 0x7f12076e;

  public static int place = 0x7f12076f;

  public static int place_success = 0x7f120770;

  public static int please_increase_points = 0x7f120771;

  public static int pnl_detail = 0x7f120772;

  public static int position_history = 0x7f120773;

  public static int position_reward = 0x7f120774;

  /**
   * Widest step between neighbouring fields: 0x839 − 0x774 = 0xc5 = 197 from position_reward, so
   * 196 values in between match no field.
   */
  public static int profit_details = 0x7f120839;

  public static int published = 0x7f12083c;

  /**
   * 0x843 after published's 0x83c skips six values.
   */
  public static int reactivate = 0x7f120843;

  public static int reactivate_account = 0x7f120844;

  public static int ready = 0x7f120845;

  public static int receive_experience_bonus = 0x7f120846;

  public static int receive_trial_funds = 0x7f120847;

  public static int referrals = 0x7f120848;

  /**
   * 0x86e − 0x848 = 0x26 = 38 after referrals.
   */
  public static int reminder = 0x7f12086e;

  public static int retry = 0x7f12086f;

  /**
   * The twenty rules_ fields fill 0x870 to 0x883 in a row. The weekday fields follow name order,
   * not the week: closed, friday, monday, saturday, sunday, thursday, tuesday, wednesday.
   */
  public static int rules_contact_size = 0x7f120870;

  public static int rules_margin_rate = 0x7f120871;

  public static int rules_margin_ratio = 0x7f120872;

  public static int rules_max_valume = 0x7f120873;

  public static int rules_min_valume = 0x7f120874;

  public static int rules_session = 0x7f120875;

  public static int rules_session_closed = 0x7f120876;

  public static int rules_session_friday = 0x7f120877;

  /**
   * Holds 0x878, one less than rules_session_saturday's 0x879, because the values track name order
   * rather than the days of the week.
   */
  public static int rules_session_monday = 0x7f120878;

  public static int rules_session_saturday = 0x7f120879;

  public static int rules_session_sunday = 0x7f12087a;

  public static int rules_session_thursday = 0x7f12087b;

  public static int rules_session_tuesday = 0x7f12087c;

  public static int rules_session_wednesday = 0x7f12087d;

  public static int rules_step = 0x7f12087e;

  public static int rules_swap_long = 0x7f12087f;

  public static int rules_swap_short = 0x7f120880;

  public static int rules_symbol = 0x7f120881;

  public static int rules_trade_info = 0x7f120882;

  public static int rules_trade_rules = 0x7f120883;

  public static int rwa_content = 0x7f120884;

  public static int rwa_world = 0x7f120885;

  public static int save = 0x7f120886;

  public static int save_failed = 0x7f120887;

  public static int save_pic = 0x7f120888;

  public static int save_success = 0x7f120889;

  public static int search = 0x7f12088a;

  public static int search_menu_title = 0x7f12088b;

  public static int searchbar_scrolling_view_behavior = 0x7f12088d;

  public static int searchview_clear_text_content_description = 0x7f12088e;

  public static int searchview_navigation_content_description = 0x7f12088f;

  public static int select_deposit_method = 0x7f120890;

  /**
   * 0x892 after select_deposit_method's 0x890 skips 0x891.
   */
  public static int select_from_gallery = 0x7f120892;

  public static int sell = 0x7f120895;

  public static int sell_by_market = 0x7f120896;

  public static int sell_success = 0x7f120897;

  public static int senior_trader = 0x7f120899;

  public static int set_successfully = 0x7f12089a;

  public static int setting = 0x7f12089b;

  public static int setting_change = 0x7f12089c;

  public static int setting_failed = 0x7f12089d;

  public static int settings = 0x7f12089e;

  public static int share = 0x7f12089f;

  public static int share_qr_tip = 0x7f1208a0;

  public static int share_save_pic = 0x7f1208a1;

  public static int share_save_success = 0x7f1208a2;

  public static int side_sheet_accessibility_pane_title = 0x7f1208a3;

  public static int side_sheet_behavior = 0x7f1208a4;

  public static int signal = 0x7f1208a5;

  public static int simulated_account_archived = 0x7f1208a6;

  public static int sl_price = 0x7f1208a7;

  public static int smart_guidance_limited_to = 0x7f1208a8;

  public static int smart_mode_will_provide_smart_guidance = 0x7f1208a9;

  public static int smart_model_title = 0x7f1208aa;

  public static int sms = 0x7f1208ab;

  public static int sort = 0x7f1208ad;

  /**
   * 0x8bf − 0x8ad = 18 after sort, leaving seventeen values unused.
   */
  public static int starting_time = 0x7f1208bf;

  public static int state = 0x7f1208c0;

  public static int status = 0x7f1208c4;

  public static int status_bar_notification_info_overflow = 0x7f1208c5;

  public static int stock = 0x7f1208c6;

  public static int stop_all_long_positions_success = 0x7f1208c7;

  public static int stop_all_short_positions_success = 0x7f1208c8;

  public static int subscribe = 0x7f1208c9;

  public static int subscription = 0x7f1208ca;

  public static int supe_lever = 0x7f1208cc;

  public static int super_trader = 0x7f1208cd;

  public static int suspend = 0x7f1208cf;

  public static int symbol = 0x7f1208d2;

  public static int take_profit = 0x7f1208d5;

  public static int tansfer_agree_and_open = 0x7f1208d6;

  public static int taxes = 0x7f1208d7;

  /**
   * 0x8d9 skips 0x8d8 after taxes. The 46 text_ fields fill 0x8d9 to 0x906 with no gap: 0x906 −
   * 0x8d9 + 1 = 0x2e = 46. The run goes on to ticket at 0x907.
   */
  public static int text_account_change_currenty_error = 0x7f1208d9;

  public static int text_all_canceled_successfully_tip = 0x7f1208da;

  public static int text_cancel_order = 0x7f1208db;

  public static int text_cancel_order_tips = 0x7f1208dc;

  public static int text_cashable_earnings = 0x7f1208dd;

  public static int text_close_all_long_positions = 0x7f1208de;

  public static int text_close_all_short_positions = 0x7f1208df;

  public static int text_close_all_successfully_tip = 0x7f1208e0;

  public static int text_copy_trading_account = 0x7f1208e1;

  public static int text_day = 0x7f1208e2;

  public static int text_demo_account = 0x7f1208e3;

  public static int text_expire_time = 0x7f1208e4;

  public static int text_follow_bonus_detail = 0x7f1208e5;

  /**
   * Sorts right after text_follow_bonus_detail, whose name is its prefix; the suffixes _1, _2 and
   * _3 follow in digit order.
   */
  public static int text_follow_bonus_detail_1 = 0x7f1208e6;

  public static int text_follow_bonus_detail_2 = 0x7f1208e7;

  public static int text_follow_bonus_detail_3 = 0x7f1208e8;

  public static int text_follow_bonus_yesterday = 0x7f1208e9;

  public static int text_follow_history_income = 0x7f1208ea;

  public static int text_follow_history_income_tips = 0x7f1208eb;

  public static int text_forex_account = 0x7f1208ec;

  public static int text_funding_account = 0x7f1208ed;

  public static int text_hour = 0x7f1208ee;

  public static int text_market_close = 0x7f1208ef;

  public static int text_market_price = 0x7f1208f0;

  public static int text_minute = 0x7f1208f1;

  public static int text_month = 0x7f1208f2;

  public static int text_order_type = 0x7f1208f3;

  public static int text_partial_closed = 0x7f1208f4;

  public static int text_plan_stop_order_profit = 0x7f1208f5;

  public static int text_sl_closed = 0x7f1208f6;

  public static int text_stop_all_order_tips = 0x7f1208f7;

  public static int text_stop_order_amount = 0x7f1208f8;

  public static int text_stop_out_closed = 0x7f1208f9;

  public static int text_tp_closed = 0x7f1208fa;

  public static int text_trader_account = 0x7f1208fb;

  public static int text_trading_settings = 0x7f1208fc;

  public static int text_trading_trial_funds = 0x7f1208fd;

  public static int text_trial_bonus = 0x7f1208fe;

  public static int text_trial_bonus_interest = 0x7f1208ff;

  public static int text_trial_bonus_interest_expired = 0x7f120900;

  public static int text_trial_bonus_interest_withdraw = 0x7f120901;

  public static int text_trial_bonus_withdraw = 0x7f120902;

  public static int text_withdraw = 0x7f120903;

  public static int text_withdraw_grant = 0x7f120904;

  public static int text_year = 0x7f120905;

  public static int text_year_income = 0x7f120906;

  public static int ticket = 0x7f120907;

  /**
   * 0x90c − 0x907 = 5 after ticket.
   */
  public static int title = 0x7f12090c;

  public static int to = 0x7f12090d;

  /**
   * 0x910 after to's 0x90d skips two values.
   */
  public static int top_level = 0x7f120910;

  public static int top_trader = 0x7f120911;

  public static int total_amount_investe = 0x7f120912;

  public static int tp_price = 0x7f120913;

  public static int trade_buy_stop = 0x7f120915;

  public static int trade_buy_stop_limit = 0x7f120916;

  public static int trade_close_success = 0x7f120917;

  public static int trade_contact_size = 0x7f120918;

  public static int trade_market_close = 0x7f120919;

  public static int trade_maxmum_volume = 0x7f12091a;

  public static int trade_minimum_volume = 0x7f12091b;

  public static int trade_profit_tip = 0x7f12091c;

  public static int trade_sell_stop = 0x7f12091d;

  public static int trade_sell_stop_limit = 0x7f12091e;

  public static int trade_setting_no_tip = 0x7f12091f;

  public static int trade_share_scan = 0x7f120920;

  public static int trade_strategy = 0x7f120921;

  public static int trade_sunday = 0x7f120922;

  public static int trade_swap_long = 0x7f120923;

  public static int trade_swap_short = 0x7f120924;

  public static int trade_volume_step = 0x7f120925;

  public static int trader_level = 0x7f120926;

  public static int trader_level_des = 0x7f120927;

  public static int trading = 0x7f120928;

  public static int trading_buy_signal_text = 0x7f120929;

  public static int trading_fail = 0x7f12092a;

  public static int trading_sell_signal_text = 0x7f12092b;

  /**
   * 0x92d after trading_sell_signal_text's 0x92b skips 0x92c.
   */
  public static int transfer_account_id = 0x7f12092d;

  public static int transfer_account_in_progress_cannot_transfer_out = 0x7f12092e;

  public static int transfer_all = 0x7f12092f;

  public static int transfer_credit_account_terms_content = 0x7f120931;

  public static int transfer_credit_account_terms_title = 0x7f120932;

  public static int transfer_deposit_to_get_credit_limit = 0x7f120934;

  public static int transfer_disclaimer = 0x7f120935;

  public static int transfer_do_not_show_for_seven_days = 0x7f120936;

  public static int transfer_in = 0x7f120939;

  public static int transfer_in_account = 0x7f12093a;

  public static int transfer_learn_more_and_apply = 0x7f12093b;

  public static int transfer_open_credit_account = 0x7f120941;

  public static int transfer_open_credit_success = 0x7f120942;

  public static int transfer_out = 0x7f120943;

  public static int transfer_out_account = 0x7f120944;

  public static int transfer_please_enter_quantity = 0x7f120945;

  public static int transfer_please_select_in_account = 0x7f120946;

  public static int transfer_please_select_transfer_out_account = 0x7f120947;

  public static int transfer_select_account = 0x7f120949;

  public static int transfer_submit = 0x7f12094b;

  public static int transfer_successful = 0x7f12094c;

  public static int transfer_trader = 0x7f12094e;

  /**
   * 0x95c − 0x94e = 14, so thirteen values are unused after transfer_trader.
   */
  public static int transfer_uploading = 0x7f12095c;

  public static int tv_acc_list = 0x7f12095d;

  public static int tv_account_no_login = 0x7f12095e;

  public static int tv_account_select = 0x7f12095f;

  public static int tv_account_title = 0x7f120960;

  /**
   * 0x962 after tv_account_title's 0x960 skips 0x961.
   */
  public static int tv_aud = 0x7f120962;

  public static int tv_ava = 0x7f120963;

  /**
   * 0x965 skips 0x964 after tv_ava. The 92 tv_ fields from here through tv_usd fill 0x965 to 0x9c0
   * in a row: 0x9c0 − 0x965 + 1 = 0x5c = 92. The run goes on unbroken to update at 0x9c3.
   */
  public static int tv_buy = 0x7f120965;

  public static int tv_cancel_copy = 0x7f120966;

  public static int tv_cancel_copy_detail = 0x7f120967;

  public static int tv_canle_order_detail2 = 0x7f120968;

  public static int tv_cb_action = 0x7f120969;

  public static int tv_cb_amount = 0x7f12096a;

  public static int tv_cb_input_hint = 0x7f12096b;

  public static int tv_close_loss = 0x7f12096c;

  public static int tv_close_loss_detail = 0x7f12096d;

  public static int tv_close_suspend = 0x7f12096e;

  public static int tv_close_suspend_detail = 0x7f12096f;

  public static int tv_confirm = 0x7f120970;

  public static int tv_contain_loss = 0x7f120971;

  public static int tv_contain_profit = 0x7f120972;

  public static int tv_copy_sl = 0x7f120973;

  public static int tv_copy_tp = 0x7f120974;

  public static int tv_cp_setting = 0x7f120975;

  public static int tv_cp_setting_detail = 0x7f120976;

  public static int tv_currency = 0x7f120977;

  public static int tv_demo = 0x7f120978;

  public static int tv_equity = 0x7f120979;

  public static int tv_eur = 0x7f12097a;

  public static int tv_follow = 0x7f12097b;

  public static int tv_gbp = 0x7f12097c;

  public static int tv_got_it = 0x7f12097d;

  public static int tv_has_resume = 0x7f12097e;

  public static int tv_hold = 0x7f12097f;

  public static int tv_input_available_balance = 0x7f120980;

  public static int tv_install = 0x7f120981;

  public static int tv_is_new_version = 0x7f120982;

  public static int tv_live = 0x7f120983;

  public static int tv_loss_total = 0x7f120984;

  public static int tv_margin = 0x7f120985;

  public static int tv_margin_level = 0x7f120986;

  public static int tv_market_type = 0x7f120987;

  public static int tv_order_send_success = 0x7f120988;

  public static int tv_order_stop_loss = 0x7f120989;

  public static int tv_order_take_profit = 0x7f12098a;

  public static int tv_order_tips = 0x7f12098b;

  public static int tv_order_tips_prefix = 0x7f12098c;

  public static int tv_pending_order_at_price = 0x7f12098d;

  public static int tv_pl_input_amount = 0x7f12098e;

  public static int tv_pl_sele_op = 0x7f12098f;

  public static int tv_pl_sele_tpsl = 0x7f120990;

  public static int tv_place = 0x7f120991;

  public static int tv_ple_select = 0x7f120992;

  public static int tv_profit_total = 0x7f120993;

  public static int tv_receive_notice = 0x7f120994;

  public static int tv_remind_only = 0x7f120995;

  public static int tv_resume_order_de = 0x7f120996;

  public static int tv_sell = 0x7f120997;

  public static int tv_setting = 0x7f120998;

  public static int tv_setting_mdf = 0x7f120999;

  public static int tv_setting_success = 0x7f12099a;

  public static int tv_sgd = 0x7f12099b;

  public static int tv_signal = 0x7f12099c;

  public static int tv_signal_close = 0x7f12099d;

  public static int tv_signal_note1 = 0x7f12099e;

  public static int tv_signal_open = 0x7f12099f;

  public static int tv_trade_amount = 0x7f1209a0;

  public static int tv_trade_can_long = 0x7f1209a1;

  public static int tv_trade_can_short = 0x7f1209a2;

  public static int tv_trade_closed = 0x7f1209a3;

  public static int tv_trade_demo = 0x7f1209a4;

  public static int tv_trade_live = 0x7f1209a5;

  public static int tv_trade_long = 0x7f1209a6;

  public static int tv_trade_loss_price = 0x7f1209a7;

  public static int tv_trade_lot = 0x7f1209a8;

  public static int tv_trade_lower_limit = 0x7f1209a9;

  public static int tv_trade_no_trading_hour = 0x7f1209aa;

  public static int tv_trade_order_available_time = 0x7f1209ab;

  public static int tv_trade_order_hint_input_price = 0x7f1209ac;

  public static int tv_trade_order_input_max_volume = 0x7f1209ad;

  public static int tv_trade_order_input_min_volume = 0x7f1209ae;

  public static int tv_trade_order_time = 0x7f1209af;

  public static int tv_trade_order_type = 0x7f1209b0;

  public static int tv_trade_order_validity = 0x7f1209b1;

  public static int tv_trade_profit_or_loss = 0x7f1209b2;

  public static int tv_trade_profit_price = 0x7f1209b3;

  public static int tv_trade_quick = 0x7f1209b4;

  public static int tv_trade_short = 0x7f1209b5;

  public static int tv_trade_signal_detail = 0x7f1209b6;

  public static int tv_trade_symbol = 0x7f1209b7;

  public static int tv_trade_trade = 0x7f1209b8;

  public static int tv_trade_trade_demo = 0x7f1209b9;

  public static int tv_trade_trading = 0x7f1209ba;

  public static int tv_trade_un_available_margin = 0x7f1209bb;

  public static int tv_trade_upper_limit = 0x7f1209bc;

  public static int tv_trader_home = 0x7f1209bd;

  public static int tv_trading_signal = 0x7f1209be;

  public static int tv_type_select = 0x7f1209bf;

  public static int tv_usd = 0x7f1209c0;

  public static int unfollow_failed = 0x7f1209c1;

  public static int unfollow_success = 0x7f1209c2;

  public static int update = 0x7f1209c3;

  /**
   * 0x9c7 after update's 0x9c3 skips three values.
   */
  public static int update_now = 0x7f1209c7;

  public static int update_success = 0x7f1209c8;

  /**
   * 0x9de − 0x9c8 = 22, so 21 values are unused after update_success.
   */
  public static int upgrade_test = 0x7f1209de;

  public static int upload_camera_not_available = 0x7f1209e3;

  public static int upload_cancelled = 0x7f1209e4;

  public static int upload_file_access_failed = 0x7f1209e5;

  public static int upload_invalid_file_type = 0x7f1209e6;

  public static int upload_permission_denied = 0x7f1209e7;

  public static int upload_unknown_error = 0x7f1209e8;

  public static int usd = 0x7f1209e9;

  public static int user_tracking_usage_description = 0x7f1209ea;

  public static int verify_dialog_tips = 0x7f1209ed;

  public static int volume = 0x7f1209ee;

  public static int vouchers_support_pictures = 0x7f1209ef;

  /**
   * 0x9f8 − 0x9ef = 9 after vouchers_support_pictures.
   */
  public static int withdraw = 0x7f1209f8;

  /**
   * 0xa0f − 0x9f8 = 23, so 22 values lie unused between withdraw and this field.
   */
  public static int withdraw_bank_address = 0x7f120a0f;

  public static int withdraw_bonus_earnings = 0x7f120a19;

  public static int withdraw_branch_name = 0x7f120a1a;

  /**
   * 0xa22 after withdraw_branch_name's 0xa1a skips seven values.
   */
  public static int withdraw_copy_trading_trial_funds = 0x7f120a22;

  public static int withdraw_credit_available_balance = 0x7f120a23;

  public static int withdraw_credit_close_position = 0x7f120a24;

  public static int withdraw_experience_bonus = 0x7f120a25;

  public static int withdraw_experience_bonus_and_earnings = 0x7f120a26;

  public static int withdraw_experience_bonus_profits = 0x7f120a27;

  public static int withdraw_okay = 0x7f120a28;

  public static int withdraw_please_enter_valid_wallet_address = 0x7f120a29;

  public static int withdraw_please_input_bank_address = 0x7f120a2a;

  public static int withdraw_please_input_branch_name = 0x7f120a2b;

  /**
   * 0xa2f after 0xa2b skips three values.
   */
  public static int withdraw_prompt = 0x7f120a2f;

  public static int withdraw_strategy_experience_bonus = 0x7f120a30;

  public static int withdraw_tip_bank_first = 0x7f120a31;

  public static int withdraw_tip_blockchain_first = 0x7f120a32;

  public static int withdraw_trial_funds_earnings = 0x7f120a33;

  /**
   * The withdraw_ names come before all withdrawal_ names because the underscore (0x5f) has a
   * lower code than a (0x61). The 50 withdrawal_ fields fill 0xa34 to 0xa65 with no gap: 0xa65 −
   * 0xa34 + 1 = 0x32 = 50.
   */
  public static int withdrawal_account_next = 0x7f120a34;

  public static int withdrawal_add_account = 0x7f120a35;

  public static int withdrawal_add_new_withdrawal_account = 0x7f120a36;

  public static int withdrawal_address = 0x7f120a37;

  public static int withdrawal_amount = 0x7f120a38;

  public static int withdrawal_available_balance = 0x7f120a39;

  public static int withdrawal_available_balance_insufficient = 0x7f120a3a;

  public static int withdrawal_bank_account_iban = 0x7f120a3b;

  public static int withdrawal_bank_card_num = 0x7f120a3c;

  public static int withdrawal_bank_information = 0x7f120a3d;

  public static int withdrawal_bank_location_country = 0x7f120a3e;

  public static int withdrawal_bank_name = 0x7f120a3f;

  public static int withdrawal_bic_swift_code = 0x7f120a40;

  public static int withdrawal_confirm_addition = 0x7f120a41;

  public static int withdrawal_confirm_delete_account = 0x7f120a42;

  public static int withdrawal_confirm_editing = 0x7f120a43;

  public static int withdrawal_currency = 0x7f120a44;

  public static int withdrawal_currency_of_payment = 0x7f120a45;

  public static int withdrawal_customer_service = 0x7f120a46;

  public static int withdrawal_delete_account = 0x7f120a47;

  public static int withdrawal_edit_withdrawal_account = 0x7f120a48;

  public static int withdrawal_enter_account_iban = 0x7f120a49;

  public static int withdrawal_enter_bank_name = 0x7f120a4a;

  public static int withdrawal_handling_fee = 0x7f120a4b;

  public static int withdrawal_kyc_tips_msg = 0x7f120a4c;

  public static int withdrawal_max = 0x7f120a4d;

  public static int withdrawal_maximum_amount = 0x7f120a4e;

  public static int withdrawal_min = 0x7f120a4f;

  public static int withdrawal_network = 0x7f120a50;

  public static int withdrawal_people_name = 0x7f120a51;

  public static int withdrawal_peska = 0x7f120a52;

  public static int withdrawal_peska_account_email = 0x7f120a53;

  public static int withdrawal_please_add_your_own_account = 0x7f120a54;

  public static int withdrawal_please_add_your_own_peska_account = 0x7f120a55;

  public static int withdrawal_please_enter_peska_email = 0x7f120a56;

  public static int withdrawal_please_enter_the_code = 0x7f120a57;

  public static int withdrawal_please_enter_the_payee_name = 0x7f120a58;

  public static int withdrawal_select_account = 0x7f120a59;

  public static int withdrawal_select_country = 0x7f120a5a;

  public static int withdrawal_select_currency = 0x7f120a5b;

  public static int withdrawal_submit_success = 0x7f120a5c;

  public static int withdrawal_submit_success_tips = 0x7f120a5d;

  public static int withdrawal_symbol = 0x7f120a5e;

  public static int withdrawal_wallet_address = 0x7f120a5f;

  public static int withdrawal_withdrawal_account = 0x7f120a60;

  public static int withdrawal_withdrawal_bank_account = 0x7f120a61;

  public static int withdrawal_withdrawal_digital_currency_wallet = 0x7f120a62;

  public static int withdrawal_withdrawal_select_third_party_wallet = 0x7f120a63;

  public static int withdrawal_withdrawal_select_withdrawal_method = 0x7f120a64;

  public static int withdrawal_withdrawal_third_party_wallet = 0x7f120a65;

  /**
   * The five withdrawl_ fields take 0xa66 to 0xa6a in a row, after every withdrawal_ name, since
   * the ninth character l follows a.
   */
  public static int withdrawl_please_enter_wallet_address = 0x7f120a66;

  public static int withdrawl_please_select_currency = 0x7f120a67;

  public static int withdrawl_please_select_network = 0x7f120a68;

  public static int withdrawl_transfer_account_id = 0x7f120a69;

  public static int withdrawl_transfer_select_account = 0x7f120a6a;

  /**
   * Highest value in the table, skipping 0xa6b and 0xa6c. From 0x127 to 0xa6d there are 0xa6d −
   * 0x127 + 1 = 0x947 = 2375 values. The 1018 fields use 1018 of them, so 1357 values in that
   * range match no field.
   */
  public static int you_haven_not_opened_an_account_yet = 0x7f120a6d;

  /**
   * Private, so no code outside the class can create an instance; every member is static, so none
   * is needed.
   */
  private R$string() {}
}
