/*
 * Holds integer resource identifiers for the module's mipmap images, one static field per image,
 * so code can refer to an image by field name instead of a raw number; the class only groups these
 * values and is never instantiated.
 */
package com.selsaren.client.app.core;

/**
 * The fields are static but not final, so they are not compile-time constants: they cannot be used
 * as switch case labels, and each read gets the value current at run time.
 */
public final class R$mipmap {
    /**
     * Values rise by exactly one per field, in the alphabetical order of the names, from
     * 2131689472 here to 2131689526 at the last field, so the 55 identifiers form one unbroken
     * run; refer to images by field rather than doing arithmetic on these numbers.
     */
    public static int ic_account_credit = 2131689472;
    public static int ic_account_hide = 2131689473;
    public static int ic_account_search = 2131689474;
    public static int ic_account_trader = 2131689475;
    public static int ic_account_visible = 2131689476;
    public static int ic_add_box = 2131689477;
    public static int ic_arrow_down = 2131689478;
    public static int ic_arrow_up = 2131689479;
    public static int ic_bar_back = 2131689480;
    public static int ic_calendar_month = 2131689481;
    public static int ic_checked = 2131689482;
    public static int ic_close = 2131689483;
    public static int ic_copy = 2131689484;
    public static int ic_credit_card = 2131689485;
    public static int ic_crypto = 2131689486;
    public static int ic_default = 2131689487;
    public static int ic_default_empty = 2131689488;
    public static int ic_detail_share = 2131689489;
    public static int ic_error = 2131689490;
    public static int ic_has_select = 2131689491;
    public static int ic_kline_selected = 2131689492;
    public static int ic_kline_unselect = 2131689493;
    public static int ic_launcher = 2131689494;
    public static int ic_launcher_foreground = 2131689495;
    public static int ic_launcher_round = 2131689496;
    public static int ic_minus = 2131689497;
    public static int ic_more_info = 2131689498;
    public static int ic_peska = 2131689499;
    public static int ic_plus = 2131689500;
    public static int ic_pop_check = 2131689501;
    public static int ic_right_arrow = 2131689502;
    public static int ic_select = 2131689503;
    public static int ic_share_copy = 2131689504;
    public static int ic_share_more = 2131689505;
    public static int ic_snack_failure = 2131689506;
    public static int ic_snack_success = 2131689507;
    public static int ic_snack_trade_failure = 2131689508;
    public static int ic_snack_trade_success = 2131689509;
    public static int ic_snack_trade_warn = 2131689510;
    public static int ic_snack_warn = 2131689511;
    public static int ic_un_check = 2131689512;
    public static int ic_un_select = 2131689513;
    public static int ic_update_apk_dialog_header = 2131689514;
    public static int ic_valid = 2131689515;
    public static int ic_verify = 2131689516;
    public static int ic_warning = 2131689517;
    public static int ic_withdrawal_bank = 2131689518;
    public static int ic_withdrawal_crypto = 2131689519;
    public static int ic_xy = 2131689520;
    public static int icon_all = 2131689521;
    public static int large_btn_left_arrow = 2131689522;
    public static int large_btn_right_arrow = 2131689523;
    public static int message = 2131689524;
    public static int small_btn_left_arrow = 2131689525;
    public static int small_btn_right_arrow = 2131689526;
    
    /**
     * The private constructor stops any instance being created; its only work is the Object
     * construction done by super().
     */
    private R$mipmap() {
        super();
    }
}
