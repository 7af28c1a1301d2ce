/*
 * Maps each string resource name to the int id the Android resource system uses to find its text,
 * so code can write a field name instead of a raw number and pass it to calls such as
 * Context.getString or Resources.getString. The class has no behaviour: it holds only static int
 * fields, and nothing here reads or combines them. Values rise strictly from the first field to
 * the last, in the same order as the names sorted by character code, so no two fields share an id.
 * A caller reads a field and passes the id on, and the text itself is looked up at run time from
 * the app's resources.
 */
package com.coder.vincent.smart_snackbar;

/**
 * Declared final so no subclass can add or shadow fields. Every member is static, so nothing
 * depends on an instance, and Java source must spell the class name exactly as it stands, dollar
 * sign included. The fields are neither final nor volatile, so a value written to one of them on
 * one thread is not guaranteed to be visible on another thread without synchronization.
 */
public final class R$string {
    
    /**
     * Private and empty, so no other class can create an instance. Because every field is static,
     * an instance would hold no state of its own.
     */
    private R$string() {
    }

    
    /**
     * Lowest id in the table. The fields are plain static ints, not final, so they are not
     * compile-time constants. Every use reads the field at run time, and a field cannot be a
     * switch case label, so code that branches on an id must compare with == in an if/else chain
     * instead. Assigning to any of these fields changes the id that every later reader in the
     * process sees.
     */
    public static int abc_action_bar_home_description = 2131886375;

    
    /**
     * Exactly one above the previous id (2131886375 + 1 = 2131886376). Ids step by one only inside
     * runs of consecutive names, so code must name the field it wants rather than derive an id by
     * adding to a neighbour's value.
     */
    public static int abc_action_bar_up_description = 2131886376;

    
    /**
     * Reading any of these fields is an active use of the class, because none of them is a
     * constant variable. The first such read therefore runs the class initialization that assigns
     * all the values; before that point nothing here has been set.
     */
    public static int abc_action_menu_overflow_description = 2131886377;

    
    public static int abc_action_mode_done = 2131886378;

    
    public static int abc_activity_chooser_view_see_all = 2131886379;

    
    public static int abc_activitychooserview_choose_application = 2131886380;

    
    /**
     * abc_capital_off sorts before abc_capital_on because 'f' comes before 'n', and its id is
     * lower by one. The whole table follows this rule: a name that sorts earlier has the lower id.
     */
    public static int abc_capital_off = 2131886381;

    
    public static int abc_capital_on = 2131886382;

    
    public static int abc_menu_alt_shortcut_label = 2131886383;

    
    public static int abc_menu_ctrl_shortcut_label = 2131886384;

    
    public static int abc_menu_delete_shortcut_label = 2131886385;

    
    public static int abc_menu_enter_shortcut_label = 2131886386;

    
    public static int abc_menu_function_shortcut_label = 2131886387;

    
    public static int abc_menu_meta_shortcut_label = 2131886388;

    
    public static int abc_menu_shift_shortcut_label = 2131886389;

    
    public static int abc_menu_space_shortcut_label = 2131886390;

    
    public static int abc_menu_sym_shortcut_label = 2131886391;

    
    public static int abc_prepend_shortcut_label = 2131886392;

    
    public static int abc_search_hint = 2131886393;

    
    public static int abc_searchview_description_clear = 2131886394;

    
    public static int abc_searchview_description_query = 2131886395;

    
    public static int abc_searchview_description_search = 2131886396;

    
    public static int abc_searchview_description_submit = 2131886397;

    
    public static int abc_searchview_description_voice = 2131886398;

    
    public static int abc_shareactionprovider_share_with = 2131886399;

    
    public static int abc_shareactionprovider_share_with_application = 2131886400;

    
    public static int abc_toolbar_collapse_description = 2131886401;

    
    /**
     * First ac_ entry. Its id, 2131886402, follows directly on abc_toolbar_collapse_description at
     * 2131886401, because 'b' comes before 'c', which places every abc_ name ahead of every ac_
     * name.
     */
    public static int ac_credit_account = 2131886402;

    
    public static int ac_fl_balance = 2131886403;

    
    public static int ac_fl_balance_trading_value = 2131886404;

    
    public static int ac_fl_cancel_detail = 2131886405;

    
    public static int ac_fl_cancel_failed = 2131886406;

    
    public static int ac_fl_cancel_success = 2131886407;

    
    public static int ac_fl_cancel_tip = 2131886408;

    
    public static int ac_fl_cancelled = 2131886409;

    
    public static int ac_fl_cancelling = 2131886410;

    
    public static int ac_fl_copy_trading_equtiy = 2131886411;

    
    public static int ac_fl_copy_trading_pnl = 2131886412;

    
    public static int ac_fl_copy_trading_pnl_details = 2131886413;

    
    public static int ac_fl_copy_trading_pnl_details_tip = 2131886414;

    
    public static int ac_fl_copy_trading_pnl_fiat = 2131886415;

    
    public static int ac_fl_current_copy = 2131886416;

    
    public static int ac_fl_deduct_after_completion = 2131886417;

    
    public static int ac_fl_detail = 2131886418;

    
    public static int ac_fl_discover_top_traders = 2131886419;

    
    public static int ac_fl_est_copy_trading_value = 2131886420;

    
    public static int ac_fl_ex_deposit = 2131886421;

    
    public static int ac_fl_ex_invite = 2131886422;

    
    public static int ac_fl_ex_tip = 2131886423;

    
    public static int ac_fl_ex_trade = 2131886424;

    
    public static int ac_fl_fress_margin = 2131886425;

    
    public static int ac_fl_high_water_mark = 2131886426;

    
    public static int ac_fl_history_copy = 2131886427;

    
    public static int ac_fl_margin_level = 2131886428;

    
    public static int ac_fl_one_time_settlement = 2131886429;

    
    public static int ac_fl_ordinary_trader = 2131886430;

    
    public static int ac_fl_period = 2131886431;

    
    public static int ac_fl_pnl = 2131886432;

    
    public static int ac_fl_profit_detail = 2131886433;

    
    public static int ac_fl_profit_sharing = 2131886434;

    
    public static int ac_fl_profit_sharing_unit = 2131886435;

    
    public static int ac_fl_settlement_based_on_actual_profit = 2131886436;

    
    public static int ac_fl_starting_time = 2131886437;

    
    public static int ac_fl_total_pnl = 2131886438;

    
    public static int ac_fl_total_position_pnl = 2131886439;

    
    public static int ac_fl_totla_amount_invested = 2131886440;

    
    public static int ac_fl_trader_profit_sharing_mode = 2131886441;

    
    public static int ac_fl_trading_accounts = 2131886442;

    
    public static int ac_fl_transfer = 2131886443;

    
    public static int ac_fl_used_margin = 2131886444;

    
    public static int ac_fl_user = 2131886445;

    
    public static int ac_fl_weekly_settlement = 2131886446;

    
    public static int ac_invite = 2131886447;

    
    /**
     * The ids are consecutive through ac_invite at 2131886447 and this field at 2131886448, but
     * the next field is 2131886454, a step of six. Ids here are unique but not dense, so an int
     * that falls between two fields' values is not necessarily the id of any field in this class.
     */
    public static int acceptance_time = 2131886448;

    
    public static int account_add_balance = 2131886454;

    
    public static int account_available_margin = 2131886459;

    
    public static int account_balance = 2131886460;

    
    public static int account_demo_balance_tips = 2131886468;

    
    public static int account_deposit = 2131886469;

    
    public static int account_equity_value = 2131886470;

    
    public static int account_funding_record = 2131886471;

    
    public static int account_lever = 2131886476;

    
    public static int account_management = 2131886478;

    
    public static int account_margin_ratio = 2131886479;

    
    public static int account_max_leverage = 2131886481;

    
    public static int account_position_profit = 2131886499;

    
    public static int account_review = 2131886502;

    
    public static int account_symbol = 2131886510;

    
    public static int account_title = 2131886511;

    
    public static int account_total_equity = 2131886512;

    
    public static int account_transfer = 2131886514;

    
    public static int account_type = 2131886515;

    
    public static int account_used_margin = 2131886516;

    
    public static int account_withdrawal = 2131886517;

    
    public static int action = 2131886518;

    
    public static int actions = 2131886524;

    
    public static int add_balance_error = 2131886525;

    
    public static int add_balance_success = 2131886526;

    
    public static int added_to_favorites = 2131886527;

    
    public static int adjusted_price = 2131886528;

    
    public static int after_canceling_the_copy_trading = 2131886529;

    
    /**
     * alert is 146 above after_canceling_the_copy_trading (2131886675 - 2131886529 = 146), the
     * widest step up to this point. A check that only tests whether an id lies between the first
     * and last field would accept every value inside such a step, even though no field here holds
     * it.
     */
    public static int alert = 2131886675;

    
    public static int allow_acces_album = 2131886676;

    
    public static int amount = 2131886679;

    
    public static int amount_unit = 2131886680;

    
    public static int androidx_startup = 2131886683;

    
    public static int app_load_failed = 2131886684;

    
    public static int app_name = 2131886685;

    
    public static int app_no_network_tip = 2131886686;

    
    public static int app_reload = 2131886687;

    
    public static int appbar_scrolling_view_behavior = 2131886689;

    
    public static int archived = 2131886690;

    
    public static int ask = 2131886691;

    
    public static int banner_default_text_debug = 2131886778;

    
    public static int bid = 2131886784;

    
    public static int bonus_earnings = 2131886785;

    
    public static int bonus_earnings_expired = 2131886786;

    
    public static int bonus_expired = 2131886787;

    
    public static int bonus_withdraw_requirement = 2131886788;

    
    public static int bottom_sheet_behavior = 2131886789;

    
    public static int bottomsheet_action_collapse = 2131886790;

    
    public static int bottomsheet_action_expand = 2131886791;

    
    public static int bottomsheet_action_expand_halfway = 2131886792;

    
    public static int bottomsheet_drag_handle_clicked = 2131886793;

    
    public static int bottomsheet_drag_handle_content_description = 2131886794;

    
    public static int brvah_load_complete = 2131886795;

    
    public static int brvah_load_end = 2131886796;

    
    public static int brvah_load_failed = 2131886797;

    
    public static int brvah_loading = 2131886798;

    
    public static int buy = 2131886803;

    
    public static int buy_by_market = 2131886804;

    
    public static int buy_success = 2131886805;

    
    public static int calendar = 2131886806;

    
    public static int call_notification_answer_action = 2131886808;

    
    public static int call_notification_answer_video_action = 2131886809;

    
    public static int call_notification_decline_action = 2131886810;

    
    public static int call_notification_hang_up_action = 2131886811;

    
    public static int call_notification_incoming_text = 2131886812;

    
    public static int call_notification_ongoing_text = 2131886813;

    
    public static int call_notification_screening_text = 2131886814;

    
    public static int camera_usage_description = 2131886815;

    
    /**
     * cancel (2131886816) comes directly before cancel_order (2131886817) because a name that is a
     * prefix of another always sorts first. The same rule places pl just before place and live
     * just before live_anchor.
     */
    public static int cancel = 2131886816;

    
    public static int cancel_order = 2131886817;

    
    public static int canceling_copy_trading = 2131886818;

    
    public static int cancelled = 2131886819;

    
    public static int change_currency_tip = 2131886821;

    
    public static int change_order = 2131886822;

    
    public static int character_counter_content_description = 2131886823;

    
    public static int character_counter_overflowed_content_description = 2131886824;

    
    public static int character_counter_pattern = 2131886825;

    
    public static int charges = 2131886826;

    
    public static int clear_text_end_icon_content_description = 2131886827;

    
    public static int close_all_tip = 2131886828;

    
    public static int close_quantity = 2131886830;

    
    public static int close_time = 2131886832;

    
    public static int closed = 2131886833;

    
    public static int closed_for_trading = 2131886834;

    
    public static int code = 2131886835;

    
    public static int comment = 2131886837;

    
    public static int commissions_withdrawal = 2131886839;

    
    public static int common_google_play_services_enable_button = 2131886844;

    
    public static int common_google_play_services_enable_text = 2131886845;

    
    public static int common_google_play_services_enable_title = 2131886846;

    
    public static int common_google_play_services_install_button = 2131886847;

    
    public static int common_google_play_services_install_text = 2131886848;

    
    public static int common_google_play_services_install_title = 2131886849;

    
    public static int common_google_play_services_notification_channel_name = 2131886850;

    
    public static int common_google_play_services_notification_ticker = 2131886851;

    
    public static int common_google_play_services_unknown_issue = 2131886852;

    
    public static int common_google_play_services_unsupported_text = 2131886853;

    
    public static int common_google_play_services_update_button = 2131886854;

    
    public static int common_google_play_services_update_text = 2131886855;

    
    public static int common_google_play_services_update_title = 2131886856;

    
    public static int common_google_play_services_updating_text = 2131886857;

    
    public static int common_google_play_services_wear_update_text = 2131886858;

    
    public static int common_open_on_phone = 2131886861;

    
    public static int common_return = 2131886864;

    
    public static int common_signin_button_text = 2131886867;

    
    public static int common_signin_button_text_long = 2131886868;

    
    public static int confirm_position_tp_sl = 2131886877;

    
    public static int copy_success = 2131886881;

    
    public static int copy_trade = 2131886883;

    
    public static int copy_trading_account = 2131886884;

    
    public static int copy_trading_earnings = 2131886885;

    
    public static int copy_trading_equtiy = 2131886886;

    
    public static int copy_trading_pn_l_logogram = 2131886887;

    
    public static int copy_trading_trial_funds_earnings_expired = 2131886888;

    
    public static int copy_trading_trial_funds_expired = 2131886889;

    
    public static int copy_url = 2131886890;

    
    public static int credit = 2131886895;

    
    public static int credit_account = 2131886896;

    
    public static int credit_balance = 2131886897;

    
    public static int credit_line_more_info = 2131886898;

    
    public static int credit_more_info = 2131886899;

    
    public static int credit_ratio = 2131886900;

    
    public static int credit_use = 2131886901;

    
    public static int currency = 2131886975;

    
    public static int current_bank_unavailable = 2131886976;

    
    public static int current_copy = 2131886977;

    
    public static int current_network_unstable = 2131886978;

    
    public static int current_orders = 2131886979;

    
    public static int current_positions = 2131886980;

    
    public static int current_price = 2131886981;

    
    public static int date = 2131887007;

    
    /**
     * Like every field here, these four hold only int ids and no text. Whatever these resources
     * contain has to be fetched through Resources or Context before any date formatting can use
     * it.
     */
    public static int dateformat_mm_dd_hh_mm_ss = 2131887015;

    
    public static int dateformat_yyyy_mm_dd = 2131887016;

    
    public static int dateformat_yyyy_mm_dd_hh_mm_00 = 2131887017;

    
    public static int dateformat_yyyy_mm_dd_hh_mm_ss = 2131887018;

    
    /**
     * dc_default, dc_false and dc_true have three distinct ids, each one above the last. Comparing
     * ids compares which resource is meant, not what text it holds: two different ids can resolve
     * to equal strings, and == on the ids would still be false.
     */
    public static int dc_default = 2131887019;

    
    public static int dc_false = 2131887020;

    
    public static int dc_true = 2131887021;

    
    public static int demo = 2131887030;

    
    public static int demo_account = 2131887031;

    
    public static int demo_account_archived = 2131887032;

    
    public static int demo_activate_tag = 2131887033;

    
    public static int demo_trading = 2131887034;

    
    public static int deposit_account_credited = 2131887035;

    
    public static int deposit_address = 2131887037;

    
    public static int deposit_address_information = 2131887038;

    
    public static int deposit_approximate_minutes = 2131887039;

    
    public static int deposit_arrival_time = 2131887041;

    
    public static int deposit_bank_address = 2131887042;

    
    public static int deposit_bank_transfer = 2131887045;

    
    public static int deposit_beneficiary_account_iban = 2131887047;

    
    public static int deposit_change_account = 2131887048;

    
    public static int deposit_click_to_submit_customer_service_deposit = 2131887050;

    
    public static int deposit_click_to_upload = 2131887051;

    
    public static int deposit_collection_address = 2131887052;

    
    public static int deposit_contact_customer_service = 2131887055;

    
    public static int deposit_currency_credited = 2131887058;

    
    public static int deposit_customer_service_consultation = 2131887061;

    
    public static int deposit_customer_service_deposit = 2131887062;

    
    public static int deposit_customer_service_will_contact_you = 2131887063;

    
    public static int deposit_deposit_exchange_rate_and_final_deposit_amount = 2131887064;

    
    public static int deposit_deposit_exchange_rate_description = 2131887065;

    
    public static int deposit_describe_your_deposit_needs = 2131887066;

    
    public static int deposit_digital_currency_deposit_title = 2131887068;

    
    public static int deposit_entry_bank = 2131887071;

    
    public static int deposit_entry_channel = 2131887072;

    
    public static int deposit_entry_currency = 2131887073;

    
    public static int deposit_exchange_rate = 2131887082;

    
    public static int deposit_fiat_deposit = 2131887085;

    
    public static int deposit_file_type_is = 2131887090;

    
    public static int deposit_get_deposit_address = 2131887091;

    
    public static int deposit_go_to_peska_payment = 2131887092;

    
    public static int deposit_insufficient_minimum_deposit_amount = 2131887095;

    
    public static int deposit_invalid_email_tip = 2131887096;

    
    public static int deposit_kyc_tips_msg = 2131887097;

    
    public static int deposit_kyc_tips_submsg = 2131887098;

    
    public static int deposit_maximum_file_size = 2131887103;

    
    public static int deposit_minimum_deposit_amount = 2131887108;

    
    public static int deposit_minimum_deposit_amount_title = 2131887109;

    
    public static int deposit_needs_verificatio = 2131887110;

    
    public static int deposit_new_peska_email = 2131887111;

    
    public static int deposit_no_deposit_network_found = 2131887114;

    
    public static int deposit_not_less = 2131887115;

    
    public static int deposit_photo_library = 2131887118;

    
    public static int deposit_please_enter_remarks = 2131887120;

    
    public static int deposit_please_enter_your_peska_account_email = 2131887121;

    
    public static int deposit_please_note = 2131887122;

    
    public static int deposit_please_note_tip = 2131887123;

    
    public static int deposit_please_upload_the_following_three_vouchers = 2131887124;

    
    public static int deposit_please_upload_the_following_vouchers = 2131887125;

    
    public static int deposit_quota = 2131887126;

    
    public static int deposit_reference_exchange_rate = 2131887127;

    
    public static int deposit_remarks_optional = 2131887132;

    
    public static int deposit_select_bank = 2131887136;

    
    public static int deposit_select_deposit_bank = 2131887138;

    
    public static int deposit_select_entry_currency = 2131887139;

    
    public static int deposit_select_file = 2131887140;

    
    public static int deposit_service_help_deposit_tip = 2131887142;

    
    public static int deposit_swift_code = 2131887151;

    
    public static int deposit_take_photo = 2131887152;

    
    public static int deposit_transfer_amount = 2131887156;

    
    public static int deposit_transfer_to_decode_global_account = 2131887157;

    
    public static int deposit_transfer_voucher = 2131887158;

    
    public static int deposit_upload_failed = 2131887160;

    
    public static int deposit_upload_transfer_voucher = 2131887163;

    
    public static int deposit_use_original_account = 2131887165;

    
    public static int deposit_use_peska_to_deposit = 2131887166;

    
    public static int deposit_verify_now = 2131887167;

    
    public static int deposit_vouchers_tip1 = 2131887172;

    
    public static int deposit_vouchers_tip2 = 2131887173;

    
    public static int detail_amount_unit = 2131887174;

    
    public static int detail_buy_limit = 2131887175;

    
    public static int detail_buy_stop = 2131887176;

    
    public static int detail_cancel = 2131887177;

    
    public static int detail_cancel_all = 2131887178;

    
    public static int detail_cancel_entrust_success = 2131887179;

    
    public static int detail_close = 2131887180;

    
    public static int detail_close_all = 2131887181;

    
    public static int detail_close_all_order_content = 2131887182;

    
    public static int detail_close_position_success = 2131887183;

    
    public static int detail_close_price = 2131887184;

    
    public static int detail_current_entrust = 2131887185;

    
    public static int detail_current_position = 2131887186;

    
    public static int detail_current_price = 2131887187;

    
    public static int detail_limit_order = 2131887188;

    
    public static int detail_market_order = 2131887189;

    
    public static int detail_modify = 2131887190;

    
    public static int detail_open_price = 2131887191;

    
    public static int detail_open_price_code = 2131887192;

    
    public static int detail_order_price = 2131887193;

    
    public static int detail_order_price_code = 2131887194;

    
    public static int detail_pl_commission = 2131887195;

    
    public static int detail_pl_detail = 2131887196;

    
    public static int detail_pl_fee = 2131887197;

    
    public static int detail_pl_info = 2131887198;

    
    public static int detail_pl_swap = 2131887199;

    
    public static int detail_pnl = 2131887200;

    
    public static int detail_sell_limit = 2131887201;

    
    public static int detail_sell_stop = 2131887202;

    
    public static int detail_time_closed = 2131887203;

    
    public static int detail_time_opened = 2131887204;

    
    public static int detail_tp_sl = 2131887205;

    
    public static int device_id = 2131887206;

    
    public static int download_failed = 2131887207;

    
    public static int email = 2131887211;

    
    public static int ensure_smooth_recharge = 2131887218;

    
    public static int equity = 2131887219;

    
    public static int error_a11y_label = 2131887220;

    
    public static int error_icon_content_description = 2131887221;

    
    public static int est_account_value = 2131887223;

    
    public static int est_funding_account_value = 2131887224;

    
    public static int ex_result_failure_tip = 2131887225;

    
    public static int ex_result_success_tip = 2131887226;

    
    public static int exceed_available_subscription_amount = 2131887227;

    
    public static int excludes_credit_unrealized = 2131887228;

    
    public static int expected_profit_and_loss = 2131887239;

    
    public static int experience_bonus_expired = 2131887240;

    
    public static int experience_bonus_tips1 = 2131887241;

    
    public static int experience_bonus_tips2 = 2131887242;

    
    public static int experience_bonus_tips3 = 2131887243;

    
    public static int experience_bonus_tips_title = 2131887244;

    
    public static int expiration = 2131887245;

    
    public static int exposed_dropdown_menu_content_description = 2131887246;

    
    public static int fab_transformation_scrim_behavior = 2131887247;

    
    public static int fab_transformation_sheet_behavior = 2131887248;

    
    public static int failed = 2131887250;

    
    public static int favorite = 2131887254;

    
    public static int favorite_add_success = 2131887255;

    
    public static int favorite_remove_success = 2131887256;

    
    public static int flutter_dokit = 2131887265;

    
    public static int follow_canceling_copy_trading_tip = 2131887266;

    
    public static int follow_copy_trading_profit_display = 2131887267;

    
    public static int follow_transaction_count = 2131887268;

    
    public static int follow_transfer_out_tip = 2131887269;

    
    public static int force_upgrade_test = 2131887270;

    
    public static int forex_account = 2131887271;

    
    public static int forex_accounts = 2131887272;

    
    public static int forex_no_available_forex_account = 2131887273;

    
    public static int forex_open_forex_account = 2131887274;

    
    public static int forex_opening_condition = 2131887275;

    
    public static int forex_remind_later = 2131887276;

    
    public static int from_currency = 2131887291;

    
    public static int go_setting = 2131887396;

    
    public static int hide_bottom_view_on_scroll_behavior = 2131887403;

    
    public static int high = 2131887404;

    
    public static int high_level = 2131887405;

    
    public static int icon_content_description = 2131887501;

    
    public static int index = 2131887504;

    
    public static int indices = 2131887505;

    
    public static int input_price = 2131887506;

    
    public static int install_failed = 2131887507;

    
    public static int invalid_price = 2131887537;

    
    public static int invalid_take_profit_or_stop_loss = 2131887538;

    
    public static int item_view_role_description = 2131887539;

    
    public static int jump_trade_setting = 2131887541;

    
    public static int kchart_no_introduction = 2131887542;

    
    /**
     * kline_15m (2131887543) sorts before kline_1D (2131887544) because '5' has a lower character
     * code than 'D'. kline_1D in turn sorts before kline_1h (2131887546) because uppercase letters
     * have lower codes than lowercase ones. The order is purely by character code.
     */
    public static int kline_15m = 2131887543;

    
    public static int kline_1D = 2131887544;

    
    public static int kline_1h = 2131887546;

    
    public static int kline_1m = 2131887547;

    
    public static int kline_30m = 2131887549;

    
    public static int kline_4h = 2131887550;

    
    public static int kline_5m = 2131887551;

    
    public static int kline_layer_marks = 2131887558;

    
    public static int kyc_complete_identity_verification = 2131887568;

    
    /**
     * live (2131887585) is followed by the 77 live_ fields. They run without a gap from 2131887586
     * to 2131887662, because 2131887662 - 2131887586 + 1 = 77 and the values strictly increase.
     */
    public static int live = 2131887585;

    
    public static int live_anchor = 2131887586;

    
    public static int live_anchor_away_desc = 2131887587;

    
    public static int live_anchor_away_title = 2131887588;

    
    public static int live_audience_count = 2131887589;

    
    public static int live_audience_say_something = 2131887590;

    
    public static int live_avatar = 2131887591;

    
    public static int live_bg_play = 2131887592;

    
    public static int live_bg_play_desc = 2131887593;

    
    public static int live_bg_play_prompt_desc = 2131887594;

    
    public static int live_bg_play_prompt_no = 2131887595;

    
    public static int live_bg_play_prompt_title = 2131887596;

    
    public static int live_close = 2131887597;

    
    public static int live_comm_not_ready = 2131887598;

    
    public static int live_comment_login_hint = 2131887599;

    
    public static int live_credential_fetch_failed = 2131887600;

    
    public static int live_danmaku = 2131887601;

    
    public static int live_danmaku_off = 2131887602;

    
    public static int live_danmaku_on = 2131887603;

    
    public static int live_ended = 2131887604;

    
    public static int live_ended_go_host = 2131887605;

    
    public static int live_ended_title = 2131887606;

    
    public static int live_enter_room = 2131887607;

    
    public static int live_enter_room_failed = 2131887608;

    
    public static int live_exit_fullscreen = 2131887609;

    
    public static int live_feedback = 2131887610;

    
    public static int live_feedback_anchor = 2131887611;

    
    public static int live_feedback_audio = 2131887612;

    
    public static int live_feedback_blur = 2131887613;

    
    public static int live_feedback_danmaku = 2131887614;

    
    public static int live_feedback_desc = 2131887615;

    
    public static int live_feedback_failed = 2131887616;

    
    public static int live_feedback_feature = 2131887617;

    
    public static int live_feedback_lag = 2131887618;

    
    public static int live_feedback_load_failed = 2131887619;

    
    public static int live_feedback_no_session = 2131887620;

    
    public static int live_feedback_no_type = 2131887621;

    
    public static int live_feedback_other = 2131887622;

    
    public static int live_feedback_placeholder = 2131887623;

    
    public static int live_feedback_select_type = 2131887624;

    
    public static int live_feedback_submit = 2131887625;

    
    public static int live_feedback_thanks = 2131887626;

    
    public static int live_fullscreen = 2131887627;

    
    public static int live_history_divider = 2131887628;

    
    public static int live_join_room_failed = 2131887629;

    
    public static int live_kicked = 2131887630;

    
    public static int live_loading_room = 2131887631;

    
    public static int live_lock_screen = 2131887632;

    
    public static int live_login_failed = 2131887633;

    
    public static int live_login_guide_action = 2131887634;

    
    public static int live_login_guide_desc = 2131887635;

    
    public static int live_login_guide_title = 2131887636;

    
    public static int live_mini_tap_close = 2131887637;

    
    public static int live_muted_hint = 2131887638;

    
    public static int live_no_audience = 2131887639;

    
    public static int live_pip_body = 2131887640;

    
    public static int live_pip_enable = 2131887641;

    
    public static int live_pip_not_now = 2131887642;

    
    public static int live_pip_title = 2131887643;

    
    public static int live_quality = 2131887644;

    
    public static int live_quality_fhd = 2131887645;

    
    public static int live_quality_hd = 2131887646;

    
    public static int live_quality_sd = 2131887647;

    
    public static int live_refresh = 2131887648;

    
    public static int live_refresh_failed = 2131887649;

    
    public static int live_refreshed = 2131887650;

    
    public static int live_select_quality = 2131887651;

    
    public static int live_send = 2131887652;

    
    public static int live_send_failed = 2131887653;

    
    public static int live_share_link_copied = 2131887654;

    
    public static int live_system_notice_disclaimer = 2131887655;

    
    public static int live_system_notice_title = 2131887656;

    
    public static int live_time_days_ago = 2131887657;

    
    public static int live_time_hours_ago = 2131887658;

    
    public static int live_time_just_now = 2131887659;

    
    public static int live_time_minutes_ago = 2131887660;

    
    public static int live_welcome = 2131887661;

    
    public static int live_zoom_hint = 2131887662;

    
    /**
     * Holds only an id, like its neighbours. Whatever this resource contains is chosen for the
     * device configuration at the moment getString is called, not when this class is initialized,
     * so the same id can yield different text after the configuration changes.
     */
    public static int locale = 2131887665;

    
    public static int login = 2131887666;

    
    public static int lots_size = 2131887678;

    
    public static int low = 2131887679;

    
    public static int m3_exceed_max_badge_text_suffix = 2131887681;

    
    public static int m3_ref_typeface_brand_medium = 2131887682;

    
    public static int m3_ref_typeface_brand_regular = 2131887683;

    
    public static int m3_ref_typeface_plain_medium = 2131887684;

    
    public static int m3_ref_typeface_plain_regular = 2131887685;

    
    public static int m3_sys_motion_easing_emphasized = 2131887686;

    
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131887687;

    
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131887688;

    
    public static int m3_sys_motion_easing_emphasized_path_data = 2131887689;

    
    public static int m3_sys_motion_easing_legacy = 2131887690;

    
    public static int m3_sys_motion_easing_legacy_accelerate = 2131887691;

    
    public static int m3_sys_motion_easing_legacy_decelerate = 2131887692;

    
    public static int m3_sys_motion_easing_linear = 2131887693;

    
    public static int m3_sys_motion_easing_standard = 2131887694;

    
    public static int m3_sys_motion_easing_standard_accelerate = 2131887695;

    
    public static int m3_sys_motion_easing_standard_decelerate = 2131887696;

    
    /**
     * marketAll and the three capitalised names after it sort before market_chg because 'A', 'C'
     * and 'F' all have lower character codes than the underscore. That puts marketForex at
     * 2131887757 and market_chg at 2131887760.
     */
    public static int marketAll = 2131887754;

    
    public static int marketCommodity = 2131887755;

    
    public static int marketCrypto = 2131887756;

    
    public static int marketForex = 2131887757;

    
    public static int market_chg = 2131887760;

    
    public static int market_high = 2131887781;

    
    public static int market_latest = 2131887783;

    
    public static int market_low = 2131887787;

    
    public static int market_price = 2131887793;

    
    public static int market_search = 2131887797;

    
    public static int market_stock = 2131887799;

    
    public static int material_clock_display_divider = 2131887801;

    
    public static int material_clock_toggle_content_description = 2131887802;

    
    public static int material_hour_24h_suffix = 2131887803;

    
    public static int material_hour_selection = 2131887804;

    
    public static int material_hour_suffix = 2131887805;

    
    public static int material_minute_selection = 2131887806;

    
    public static int material_minute_suffix = 2131887807;

    
    public static int material_motion_easing_accelerated = 2131887808;

    
    public static int material_motion_easing_decelerated = 2131887809;

    
    public static int material_motion_easing_emphasized = 2131887810;

    
    public static int material_motion_easing_linear = 2131887811;

    
    public static int material_motion_easing_standard = 2131887812;

    
    public static int material_slider_range_end = 2131887813;

    
    public static int material_slider_range_start = 2131887814;

    
    public static int material_slider_value = 2131887815;

    
    public static int material_timepicker_am = 2131887816;

    
    public static int material_timepicker_clock_mode_description = 2131887817;

    
    public static int material_timepicker_hour = 2131887818;

    
    public static int material_timepicker_minute = 2131887819;

    
    public static int material_timepicker_pm = 2131887820;

    
    public static int material_timepicker_select_time = 2131887821;

    
    public static int material_timepicker_text_input_mode_description = 2131887822;

    
    public static int max_close_volume_lots = 2131887823;

    
    public static int maximum_volume_lots = 2131887824;

    
    public static int merge_cryptocurrency = 2131887827;

    
    public static int merge_exchange = 2131887828;

    
    public static int merge_forex_precious_metals = 2131887829;

    
    public static int merge_trading = 2131887830;

    
    public static int merge_welcome_to = 2131887831;

    
    public static int message = 2131887832;

    
    public static int message_notification = 2131887852;

    
    public static int minimum_volume_lots = 2131887859;

    
    public static int mode_selection = 2131887860;

    
    public static int more = 2131887861;

    
    /**
     * The 62 mtrl_ fields are consecutive, from 2131887865 here to 2131887926 for
     * mtrl_timepicker_confirm (2131887926 - 2131887865 + 1 = 62).
     */
    public static int mtrl_badge_numberless_content_description = 2131887865;

    
    public static int mtrl_checkbox_button_icon_path_checked = 2131887866;

    
    public static int mtrl_checkbox_button_icon_path_group_name = 2131887867;

    
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131887868;

    
    public static int mtrl_checkbox_button_icon_path_name = 2131887869;

    
    public static int mtrl_checkbox_button_path_checked = 2131887870;

    
    public static int mtrl_checkbox_button_path_group_name = 2131887871;

    
    public static int mtrl_checkbox_button_path_name = 2131887872;

    
    public static int mtrl_checkbox_button_path_unchecked = 2131887873;

    
    public static int mtrl_checkbox_state_description_checked = 2131887874;

    
    public static int mtrl_checkbox_state_description_indeterminate = 2131887875;

    
    public static int mtrl_checkbox_state_description_unchecked = 2131887876;

    
    public static int mtrl_chip_close_icon_content_description = 2131887877;

    
    public static int mtrl_exceed_max_badge_number_content_description = 2131887878;

    
    public static int mtrl_exceed_max_badge_number_suffix = 2131887879;

    
    public static int mtrl_picker_a11y_next_month = 2131887880;

    
    public static int mtrl_picker_a11y_prev_month = 2131887881;

    
    public static int mtrl_picker_announce_current_range_selection = 2131887882;

    
    public static int mtrl_picker_announce_current_selection = 2131887883;

    
    public static int mtrl_picker_announce_current_selection_none = 2131887884;

    
    public static int mtrl_picker_cancel = 2131887885;

    
    public static int mtrl_picker_confirm = 2131887886;

    
    public static int mtrl_picker_date_header_selected = 2131887887;

    
    public static int mtrl_picker_date_header_title = 2131887888;

    
    public static int mtrl_picker_date_header_unselected = 2131887889;

    
    public static int mtrl_picker_day_of_week_column_header = 2131887890;

    
    public static int mtrl_picker_end_date_description = 2131887891;

    
    public static int mtrl_picker_invalid_format = 2131887892;

    
    public static int mtrl_picker_invalid_format_example = 2131887893;

    
    public static int mtrl_picker_invalid_format_use = 2131887894;

    
    public static int mtrl_picker_invalid_range = 2131887895;

    
    public static int mtrl_picker_navigate_to_current_year_description = 2131887896;

    
    public static int mtrl_picker_navigate_to_year_description = 2131887897;

    
    public static int mtrl_picker_out_of_range = 2131887898;

    
    public static int mtrl_picker_range_header_only_end_selected = 2131887899;

    
    public static int mtrl_picker_range_header_only_start_selected = 2131887900;

    
    public static int mtrl_picker_range_header_selected = 2131887901;

    
    public static int mtrl_picker_range_header_title = 2131887902;

    
    public static int mtrl_picker_range_header_unselected = 2131887903;

    
    public static int mtrl_picker_save = 2131887904;

    
    public static int mtrl_picker_start_date_description = 2131887905;

    
    public static int mtrl_picker_text_input_date_hint = 2131887906;

    
    public static int mtrl_picker_text_input_date_range_end_hint = 2131887907;

    
    public static int mtrl_picker_text_input_date_range_start_hint = 2131887908;

    
    public static int mtrl_picker_text_input_day_abbr = 2131887909;

    
    public static int mtrl_picker_text_input_month_abbr = 2131887910;

    
    public static int mtrl_picker_text_input_year_abbr = 2131887911;

    
    public static int mtrl_picker_today_description = 2131887912;

    
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131887913;

    
    public static int mtrl_picker_toggle_to_day_selection = 2131887914;

    
    public static int mtrl_picker_toggle_to_text_input_mode = 2131887915;

    
    public static int mtrl_picker_toggle_to_year_selection = 2131887916;

    
    public static int mtrl_switch_thumb_group_name = 2131887917;

    
    public static int mtrl_switch_thumb_path_checked = 2131887918;

    
    public static int mtrl_switch_thumb_path_morphing = 2131887919;

    
    public static int mtrl_switch_thumb_path_name = 2131887920;

    
    public static int mtrl_switch_thumb_path_pressed = 2131887921;

    
    public static int mtrl_switch_thumb_path_unchecked = 2131887922;

    
    public static int mtrl_switch_track_decoration_path = 2131887923;

    
    public static int mtrl_switch_track_path = 2131887924;

    
    public static int mtrl_timepicker_cancel = 2131887925;

    
    public static int mtrl_timepicker_confirm = 2131887926;

    
    public static int my_subscription = 2131887927;

    
    public static int name = 2131887928;

    
    public static int need_less_than = 2131887930;

    
    public static int need_more_than = 2131887931;

    
    public static int new_version = 2131887934;

    
    public static int no_available_data = 2131887935;

    
    public static int no_data_tip = 2131887936;

    
    public static int no_install_permission = 2131887937;

    
    public static int normal = 2131887938;

    
    public static int normal_lever = 2131887939;

    
    public static int normal_model_title = 2131887940;

    
    public static int not_match_withdrawal = 2131887941;

    
    public static int not_updating = 2131887944;

    
    public static int notification_info = 2131887945;

    
    public static int number = 2131887946;

    
    public static int open_a_forex_trading_account = 2131887947;

    
    public static int open_an_account_now = 2131887948;

    
    public static int open_now = 2131887950;

    
    public static int opoos_error = 2131887951;

    
    public static int optimized_the_app_and_fixed_some_bugs = 2131887952;

    
    public static int order_all_closed = 2131887953;

    
    public static int order_credit_tip = 2131887954;

    
    public static int order_need_higher_than_buy_price = 2131887955;

    
    public static int order_need_higher_than_entrust_price = 2131887956;

    
    public static int order_need_higher_than_sell_price = 2131887957;

    
    public static int order_need_lower_than_buy_price = 2131887958;

    
    public static int order_need_lower_than_entrust_price = 2131887959;

    
    public static int order_need_lower_than_sell_price = 2131887960;

    
    public static int order_point = 2131887961;

    
    public static int order_point_with_placeholder = 2131887962;

    
    public static int order_price = 2131887963;

    
    public static int order_stop_less = 2131887964;

    
    public static int order_successful = 2131887965;

    
    public static int order_take_profit = 2131887966;

    
    public static int order_validity = 2131887967;

    
    public static int ordre_please_input_point = 2131887968;

    
    public static int other = 2131887969;

    
    public static int page_empty_msg = 2131887970;

    
    public static int password = 2131887971;

    
    public static int password_toggle_content_description = 2131887972;

    
    public static int path_password_eye = 2131887973;

    
    public static int path_password_eye_mask_strike_through = 2131887974;

    
    public static int path_password_eye_mask_visible = 2131887975;

    
    public static int path_password_strike_through = 2131887976;

    
    public static int permission_setting = 2131887977;

    
    public static int permission_setting_request = 2131887978;

    
    public static int photo_library_usage_description = 2131887980;

    
    public static int pl = 2131887982;

    
    public static int place = 2131887983;

    
    public static int place_success = 2131887984;

    
    public static int please_increase_points = 2131887985;

    
    public static int pnl_detail = 2131887986;

    
    public static int position_history = 2131887987;

    
    public static int position_reward = 2131887988;

    
    /**
     * profit_details is 197 above position_reward (2131888185 - 2131887988 = 197). This is another
     * wide step inside the table, so membership of an id can be settled only by matching it
     * against a field, never by range.
     */
    public static int profit_details = 2131888185;

    
    public static int published = 2131888188;

    
    public static int reactivate = 2131888195;

    
    public static int reactivate_account = 2131888196;

    
    public static int ready = 2131888197;

    
    public static int receive_experience_bonus = 2131888198;

    
    public static int receive_trial_funds = 2131888199;

    
    public static int referrals = 2131888200;

    
    public static int reminder = 2131888238;

    
    public static int retry = 2131888239;

    
    public static int rules_contact_size = 2131888240;

    
    public static int rules_margin_rate = 2131888241;

    
    public static int rules_margin_ratio = 2131888242;

    
    public static int rules_max_valume = 2131888243;

    
    public static int rules_min_valume = 2131888244;

    
    public static int rules_session = 2131888245;

    
    public static int rules_session_closed = 2131888246;

    
    public static int rules_session_friday = 2131888247;

    
    public static int rules_session_monday = 2131888248;

    
    public static int rules_session_saturday = 2131888249;

    
    public static int rules_session_sunday = 2131888250;

    
    public static int rules_session_thursday = 2131888251;

    
    public static int rules_session_tuesday = 2131888252;

    
    public static int rules_session_wednesday = 2131888253;

    
    public static int rules_step = 2131888254;

    
    public static int rules_swap_long = 2131888255;

    
    public static int rules_swap_short = 2131888256;

    
    public static int rules_symbol = 2131888257;

    
    public static int rules_trade_info = 2131888258;

    
    public static int rules_trade_rules = 2131888259;

    
    public static int rwa_content = 2131888260;

    
    public static int rwa_world = 2131888261;

    
    public static int save = 2131888262;

    
    public static int save_failed = 2131888263;

    
    public static int save_pic = 2131888264;

    
    public static int save_success = 2131888265;

    
    public static int search = 2131888266;

    
    public static int search_menu_title = 2131888267;

    
    public static int searchbar_scrolling_view_behavior = 2131888269;

    
    public static int searchview_clear_text_content_description = 2131888270;

    
    public static int searchview_navigation_content_description = 2131888271;

    
    public static int select_deposit_method = 2131888272;

    
    public static int select_from_gallery = 2131888274;

    
    public static int sell = 2131888277;

    
    public static int sell_by_market = 2131888278;

    
    public static int sell_success = 2131888279;

    
    public static int senior_trader = 2131888281;

    
    public static int set_successfully = 2131888282;

    
    public static int setting = 2131888283;

    
    public static int setting_change = 2131888284;

    
    public static int setting_failed = 2131888285;

    
    public static int settings = 2131888286;

    
    public static int share = 2131888287;

    
    public static int share_qr_tip = 2131888288;

    
    public static int share_save_pic = 2131888289;

    
    public static int share_save_success = 2131888290;

    
    public static int side_sheet_accessibility_pane_title = 2131888291;

    
    public static int side_sheet_behavior = 2131888292;

    
    public static int signal = 2131888293;

    
    public static int simulated_account_archived = 2131888294;

    
    public static int sl_price = 2131888295;

    
    public static int smart_guidance_limited_to = 2131888296;

    
    public static int smart_mode_will_provide_smart_guidance = 2131888297;

    
    public static int smart_model_title = 2131888298;

    
    public static int sms = 2131888299;

    
    public static int sort = 2131888301;

    
    public static int starting_time = 2131888319;

    
    public static int state = 2131888320;

    
    public static int status = 2131888324;

    
    public static int status_bar_notification_info_overflow = 2131888325;

    
    public static int stock = 2131888326;

    
    public static int stop_all_long_positions_success = 2131888327;

    
    public static int stop_all_short_positions_success = 2131888328;

    
    public static int subscribe = 2131888329;

    
    public static int subscription = 2131888330;

    
    public static int supe_lever = 2131888332;

    
    public static int super_trader = 2131888333;

    
    public static int suspend = 2131888335;

    
    public static int symbol = 2131888338;

    
    public static int take_profit = 2131888341;

    
    public static int tansfer_agree_and_open = 2131888342;

    
    public static int taxes = 2131888343;

    
    public static int text_account_change_currenty_error = 2131888345;

    
    public static int text_all_canceled_successfully_tip = 2131888346;

    
    public static int text_cancel_order = 2131888347;

    
    public static int text_cancel_order_tips = 2131888348;

    
    public static int text_cashable_earnings = 2131888349;

    
    public static int text_close_all_long_positions = 2131888350;

    
    public static int text_close_all_short_positions = 2131888351;

    
    public static int text_close_all_successfully_tip = 2131888352;

    
    public static int text_copy_trading_account = 2131888353;

    
    public static int text_day = 2131888354;

    
    public static int text_demo_account = 2131888355;

    
    public static int text_expire_time = 2131888356;

    
    public static int text_follow_bonus_detail = 2131888357;

    
    public static int text_follow_bonus_detail_1 = 2131888358;

    
    public static int text_follow_bonus_detail_2 = 2131888359;

    
    public static int text_follow_bonus_detail_3 = 2131888360;

    
    public static int text_follow_bonus_yesterday = 2131888361;

    
    public static int text_follow_history_income = 2131888362;

    
    public static int text_follow_history_income_tips = 2131888363;

    
    public static int text_forex_account = 2131888364;

    
    public static int text_funding_account = 2131888365;

    
    public static int text_hour = 2131888366;

    
    public static int text_market_close = 2131888367;

    
    public static int text_market_price = 2131888368;

    
    public static int text_minute = 2131888369;

    
    public static int text_month = 2131888370;

    
    public static int text_order_type = 2131888371;

    
    public static int text_partial_closed = 2131888372;

    
    public static int text_plan_stop_order_profit = 2131888373;

    
    public static int text_sl_closed = 2131888374;

    
    public static int text_stop_all_order_tips = 2131888375;

    
    public static int text_stop_order_amount = 2131888376;

    
    public static int text_stop_out_closed = 2131888377;

    
    public static int text_tp_closed = 2131888378;

    
    public static int text_trader_account = 2131888379;

    
    public static int text_trading_settings = 2131888380;

    
    public static int text_trading_trial_funds = 2131888381;

    
    public static int text_trial_bonus = 2131888382;

    
    public static int text_trial_bonus_interest = 2131888383;

    
    public static int text_trial_bonus_interest_expired = 2131888384;

    
    public static int text_trial_bonus_interest_withdraw = 2131888385;

    
    public static int text_trial_bonus_withdraw = 2131888386;

    
    public static int text_withdraw = 2131888387;

    
    public static int text_withdraw_grant = 2131888388;

    
    public static int text_year = 2131888389;

    
    public static int text_year_income = 2131888390;

    
    public static int ticket = 2131888391;

    
    public static int title = 2131888396;

    
    public static int to = 2131888397;

    
    public static int top_level = 2131888400;

    
    public static int top_trader = 2131888401;

    
    public static int total_amount_investe = 2131888402;

    
    public static int tp_price = 2131888403;

    
    public static int trade_buy_stop = 2131888405;

    
    public static int trade_buy_stop_limit = 2131888406;

    
    public static int trade_close_success = 2131888407;

    
    public static int trade_contact_size = 2131888408;

    
    public static int trade_market_close = 2131888409;

    
    public static int trade_maxmum_volume = 2131888410;

    
    public static int trade_minimum_volume = 2131888411;

    
    public static int trade_profit_tip = 2131888412;

    
    public static int trade_sell_stop = 2131888413;

    
    public static int trade_sell_stop_limit = 2131888414;

    
    public static int trade_setting_no_tip = 2131888415;

    
    public static int trade_share_scan = 2131888416;

    
    public static int trade_strategy = 2131888417;

    
    public static int trade_sunday = 2131888418;

    
    public static int trade_swap_long = 2131888419;

    
    public static int trade_swap_short = 2131888420;

    
    public static int trade_volume_step = 2131888421;

    
    public static int trader_level = 2131888422;

    
    public static int trader_level_des = 2131888423;

    
    public static int trading = 2131888424;

    
    public static int trading_buy_signal_text = 2131888425;

    
    public static int trading_fail = 2131888426;

    
    public static int trading_sell_signal_text = 2131888427;

    
    public static int transfer_account_id = 2131888429;

    
    public static int transfer_account_in_progress_cannot_transfer_out = 2131888430;

    
    public static int transfer_all = 2131888431;

    
    public static int transfer_credit_account_terms_content = 2131888433;

    
    public static int transfer_credit_account_terms_title = 2131888434;

    
    public static int transfer_deposit_to_get_credit_limit = 2131888436;

    
    public static int transfer_disclaimer = 2131888437;

    
    public static int transfer_do_not_show_for_seven_days = 2131888438;

    
    public static int transfer_in = 2131888441;

    
    public static int transfer_in_account = 2131888442;

    
    public static int transfer_learn_more_and_apply = 2131888443;

    
    public static int transfer_open_credit_account = 2131888449;

    
    public static int transfer_open_credit_success = 2131888450;

    
    public static int transfer_out = 2131888451;

    
    public static int transfer_out_account = 2131888452;

    
    public static int transfer_please_enter_quantity = 2131888453;

    
    public static int transfer_please_select_in_account = 2131888454;

    
    public static int transfer_please_select_transfer_out_account = 2131888455;

    
    public static int transfer_select_account = 2131888457;

    
    public static int transfer_submit = 2131888459;

    
    public static int transfer_successful = 2131888460;

    
    public static int transfer_trader = 2131888462;

    
    public static int transfer_uploading = 2131888476;

    
    /**
     * The 98 tv_ fields start here and span 2131888477 to 2131888576, which is 100 values. Two
     * values are skipped: one after tv_account_title and one after tv_ava. tv_acc_list comes
     * before tv_account_no_login because '_' has a lower character code than 'o'.
     */
    public static int tv_acc_list = 2131888477;

    
    public static int tv_account_no_login = 2131888478;

    
    public static int tv_account_select = 2131888479;

    
    public static int tv_account_title = 2131888480;

    
    public static int tv_aud = 2131888482;

    
    public static int tv_ava = 2131888483;

    
    public static int tv_buy = 2131888485;

    
    public static int tv_cancel_copy = 2131888486;

    
    public static int tv_cancel_copy_detail = 2131888487;

    
    public static int tv_canle_order_detail2 = 2131888488;

    
    public static int tv_cb_action = 2131888489;

    
    public static int tv_cb_amount = 2131888490;

    
    public static int tv_cb_input_hint = 2131888491;

    
    public static int tv_close_loss = 2131888492;

    
    public static int tv_close_loss_detail = 2131888493;

    
    public static int tv_close_suspend = 2131888494;

    
    public static int tv_close_suspend_detail = 2131888495;

    
    public static int tv_confirm = 2131888496;

    
    public static int tv_contain_loss = 2131888497;

    
    public static int tv_contain_profit = 2131888498;

    
    public static int tv_copy_sl = 2131888499;

    
    public static int tv_copy_tp = 2131888500;

    
    public static int tv_cp_setting = 2131888501;

    
    public static int tv_cp_setting_detail = 2131888502;

    
    public static int tv_currency = 2131888503;

    
    public static int tv_demo = 2131888504;

    
    public static int tv_equity = 2131888505;

    
    public static int tv_eur = 2131888506;

    
    public static int tv_follow = 2131888507;

    
    public static int tv_gbp = 2131888508;

    
    public static int tv_got_it = 2131888509;

    
    public static int tv_has_resume = 2131888510;

    
    public static int tv_hold = 2131888511;

    
    public static int tv_input_available_balance = 2131888512;

    
    public static int tv_install = 2131888513;

    
    public static int tv_is_new_version = 2131888514;

    
    public static int tv_live = 2131888515;

    
    public static int tv_loss_total = 2131888516;

    
    public static int tv_margin = 2131888517;

    
    public static int tv_margin_level = 2131888518;

    
    public static int tv_market_type = 2131888519;

    
    public static int tv_order_send_success = 2131888520;

    
    public static int tv_order_stop_loss = 2131888521;

    
    public static int tv_order_take_profit = 2131888522;

    
    public static int tv_order_tips = 2131888523;

    
    public static int tv_order_tips_prefix = 2131888524;

    
    public static int tv_pending_order_at_price = 2131888525;

    
    public static int tv_pl_input_amount = 2131888526;

    
    public static int tv_pl_sele_op = 2131888527;

    
    public static int tv_pl_sele_tpsl = 2131888528;

    
    public static int tv_place = 2131888529;

    
    public static int tv_ple_select = 2131888530;

    
    public static int tv_profit_total = 2131888531;

    
    public static int tv_receive_notice = 2131888532;

    
    public static int tv_remind_only = 2131888533;

    
    public static int tv_resume_order_de = 2131888534;

    
    public static int tv_sell = 2131888535;

    
    public static int tv_setting = 2131888536;

    
    public static int tv_setting_mdf = 2131888537;

    
    public static int tv_setting_success = 2131888538;

    
    public static int tv_sgd = 2131888539;

    
    public static int tv_signal = 2131888540;

    
    public static int tv_signal_close = 2131888541;

    
    public static int tv_signal_note1 = 2131888542;

    
    public static int tv_signal_open = 2131888543;

    
    public static int tv_trade_amount = 2131888544;

    
    public static int tv_trade_can_long = 2131888545;

    
    public static int tv_trade_can_short = 2131888546;

    
    public static int tv_trade_closed = 2131888547;

    
    public static int tv_trade_demo = 2131888548;

    
    public static int tv_trade_live = 2131888549;

    
    public static int tv_trade_long = 2131888550;

    
    public static int tv_trade_loss_price = 2131888551;

    
    public static int tv_trade_lot = 2131888552;

    
    public static int tv_trade_lower_limit = 2131888553;

    
    public static int tv_trade_no_trading_hour = 2131888554;

    
    public static int tv_trade_order_available_time = 2131888555;

    
    public static int tv_trade_order_hint_input_price = 2131888556;

    
    public static int tv_trade_order_input_max_volume = 2131888557;

    
    public static int tv_trade_order_input_min_volume = 2131888558;

    
    public static int tv_trade_order_time = 2131888559;

    
    public static int tv_trade_order_type = 2131888560;

    
    public static int tv_trade_order_validity = 2131888561;

    
    public static int tv_trade_profit_or_loss = 2131888562;

    
    public static int tv_trade_profit_price = 2131888563;

    
    public static int tv_trade_quick = 2131888564;

    
    public static int tv_trade_short = 2131888565;

    
    public static int tv_trade_signal_detail = 2131888566;

    
    public static int tv_trade_symbol = 2131888567;

    
    public static int tv_trade_trade = 2131888568;

    
    public static int tv_trade_trade_demo = 2131888569;

    
    public static int tv_trade_trading = 2131888570;

    
    public static int tv_trade_un_available_margin = 2131888571;

    
    public static int tv_trade_upper_limit = 2131888572;

    
    public static int tv_trader_home = 2131888573;

    
    public static int tv_trading_signal = 2131888574;

    
    public static int tv_type_select = 2131888575;

    
    public static int tv_usd = 2131888576;

    
    public static int unfollow_failed = 2131888577;

    
    public static int unfollow_success = 2131888578;

    
    public static int update = 2131888579;

    
    public static int update_now = 2131888583;

    
    public static int update_success = 2131888584;

    
    public static int upgrade_test = 2131888606;

    
    public static int upload_camera_not_available = 2131888611;

    
    public static int upload_cancelled = 2131888612;

    
    public static int upload_file_access_failed = 2131888613;

    
    public static int upload_invalid_file_type = 2131888614;

    
    public static int upload_permission_denied = 2131888615;

    
    public static int upload_unknown_error = 2131888616;

    
    /**
     * usd (2131888617) and tv_usd (2131888576) are separate fields with separate ids. Choosing one
     * over the other selects a different resource, whatever their texts turn out to be.
     */
    public static int usd = 2131888617;

    
    public static int user_tracking_usage_description = 2131888618;

    
    public static int verify_dialog_tips = 2131888621;

    
    public static int volume = 2131888622;

    
    public static int vouchers_support_pictures = 2131888623;

    
    /**
     * withdraw (2131888632) comes first. It is followed by the withdraw_ names from 2131888655,
     * then the withdrawal_ names from 2131888692, because '_' has a lower character code than 'a'.
     */
    public static int withdraw = 2131888632;

    
    public static int withdraw_bank_address = 2131888655;

    
    public static int withdraw_bonus_earnings = 2131888665;

    
    public static int withdraw_branch_name = 2131888666;

    
    public static int withdraw_copy_trading_trial_funds = 2131888674;

    
    public static int withdraw_credit_available_balance = 2131888675;

    
    public static int withdraw_credit_close_position = 2131888676;

    
    public static int withdraw_experience_bonus = 2131888677;

    
    public static int withdraw_experience_bonus_and_earnings = 2131888678;

    
    public static int withdraw_experience_bonus_profits = 2131888679;

    
    public static int withdraw_okay = 2131888680;

    
    public static int withdraw_please_enter_valid_wallet_address = 2131888681;

    
    public static int withdraw_please_input_bank_address = 2131888682;

    
    public static int withdraw_please_input_branch_name = 2131888683;

    
    public static int withdraw_prompt = 2131888687;

    
    public static int withdraw_strategy_experience_bonus = 2131888688;

    
    public static int withdraw_tip_bank_first = 2131888689;

    
    public static int withdraw_tip_blockchain_first = 2131888690;

    
    public static int withdraw_trial_funds_earnings = 2131888691;

    
    public static int withdrawal_account_next = 2131888692;

    
    public static int withdrawal_add_account = 2131888693;

    
    public static int withdrawal_add_new_withdrawal_account = 2131888694;

    
    public static int withdrawal_address = 2131888695;

    
    public static int withdrawal_amount = 2131888696;

    
    public static int withdrawal_available_balance = 2131888697;

    
    public static int withdrawal_available_balance_insufficient = 2131888698;

    
    public static int withdrawal_bank_account_iban = 2131888699;

    
    public static int withdrawal_bank_card_num = 2131888700;

    
    public static int withdrawal_bank_information = 2131888701;

    
    public static int withdrawal_bank_location_country = 2131888702;

    
    public static int withdrawal_bank_name = 2131888703;

    
    public static int withdrawal_bic_swift_code = 2131888704;

    
    public static int withdrawal_confirm_addition = 2131888705;

    
    public static int withdrawal_confirm_delete_account = 2131888706;

    
    public static int withdrawal_confirm_editing = 2131888707;

    
    public static int withdrawal_currency = 2131888708;

    
    public static int withdrawal_currency_of_payment = 2131888709;

    
    public static int withdrawal_customer_service = 2131888710;

    
    public static int withdrawal_delete_account = 2131888711;

    
    public static int withdrawal_edit_withdrawal_account = 2131888712;

    
    public static int withdrawal_enter_account_iban = 2131888713;

    
    public static int withdrawal_enter_bank_name = 2131888714;

    
    public static int withdrawal_handling_fee = 2131888715;

    
    public static int withdrawal_kyc_tips_msg = 2131888716;

    
    public static int withdrawal_max = 2131888717;

    
    public static int withdrawal_maximum_amount = 2131888718;

    
    public static int withdrawal_min = 2131888719;

    
    public static int withdrawal_network = 2131888720;

    
    public static int withdrawal_people_name = 2131888721;

    
    public static int withdrawal_peska = 2131888722;

    
    public static int withdrawal_peska_account_email = 2131888723;

    
    public static int withdrawal_please_add_your_own_account = 2131888724;

    
    public static int withdrawal_please_add_your_own_peska_account = 2131888725;

    
    public static int withdrawal_please_enter_peska_email = 2131888726;

    
    public static int withdrawal_please_enter_the_code = 2131888727;

    
    public static int withdrawal_please_enter_the_payee_name = 2131888728;

    
    public static int withdrawal_select_account = 2131888729;

    
    public static int withdrawal_select_country = 2131888730;

    
    public static int withdrawal_select_currency = 2131888731;

    
    public static int withdrawal_submit_success = 2131888732;

    
    public static int withdrawal_submit_success_tips = 2131888733;

    
    public static int withdrawal_symbol = 2131888734;

    
    public static int withdrawal_wallet_address = 2131888735;

    
    public static int withdrawal_withdrawal_account = 2131888736;

    
    public static int withdrawal_withdrawal_bank_account = 2131888737;

    
    public static int withdrawal_withdrawal_digital_currency_wallet = 2131888738;

    
    public static int withdrawal_withdrawal_select_third_party_wallet = 2131888739;

    
    public static int withdrawal_withdrawal_select_withdrawal_method = 2131888740;

    
    public static int withdrawal_withdrawal_third_party_wallet = 2131888741;

    
    /**
     * The withdrawl_ names sort after every withdrawal_ name, since comparing withdrawa with
     * withdrawl puts 'a' before 'l'. That is why they take the last ids, 2131888742 to 2131888746,
     * and must be referenced with the spelling shown.
     */
    public static int withdrawl_please_enter_wallet_address = 2131888742;

    
    public static int withdrawl_please_select_currency = 2131888743;

    
    public static int withdrawl_please_select_network = 2131888744;

    
    public static int withdrawl_transfer_account_id = 2131888745;

    
    public static int withdrawl_transfer_select_account = 2131888746;

    
    /**
     * Highest id in the table. The 1008 fields span 2131886375 to 2131888749, a difference of
     * 2374, so fewer than half of the 2375 values in that span belong to a field. Every id is
     * positive and below Integer.MAX_VALUE (2147483647), and none is zero.
     */
    public static int you_haven_not_opened_an_account_yet = 2131888749;
}
