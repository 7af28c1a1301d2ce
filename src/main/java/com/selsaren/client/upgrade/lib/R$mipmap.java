/*
 * Maps each icon name in the mipmap resource group to its integer resource id, so code can refer
 * to an icon by field rather than by number. The class only holds static fields: nothing runs
 * here, and callers read values directly, for example R$mipmap.ic_close.
 */
package com.selsaren.client.upgrade.lib;

/**
 * The fields are public static but not final, so they are not compile-time constants: they cannot
 * be used as switch case labels, and any code can reassign them.
 */
public final class R$mipmap {
  /**
   * Each id packs the package byte 0x7f at the top, the type byte 0x0f next, and an entry index in
   * the low 16 bits, which is 0 here.
   */
  public static int ic_account_credit = 0x7f0f0000;

  public static int ic_account_hide = 0x7f0f0001;

  public static int ic_account_search = 0x7f0f0002;

  public static int ic_account_trader = 0x7f0f0003;

  public static int ic_account_visible = 0x7f0f0004;

  public static int ic_add_box = 0x7f0f0005;

  public static int ic_arrow_down = 0x7f0f0006;

  public static int ic_arrow_up = 0x7f0f0007;

  public static int ic_bar_back = 0x7f0f0008;

  public static int ic_calendar_month = 0x7f0f0009;

  public static int ic_checked = 0x7f0f000a;

  public static int ic_close = 0x7f0f000b;

  public static int ic_copy = 0x7f0f000c;

  public static int ic_credit_card = 0x7f0f000d;

  public static int ic_crypto = 0x7f0f000e;

  public static int ic_default = 0x7f0f000f;

  public static int ic_default_empty = 0x7f0f0010;

  public static int ic_detail_share = 0x7f0f0011;

  public static int ic_error = 0x7f0f0012;

  public static int ic_has_select = 0x7f0f0013;

  public static int ic_kline_selected = 0x7f0f0014;

  public static int ic_kline_unselect = 0x7f0f0015;

  public static int ic_launcher = 0x7f0f0016;

  public static int ic_launcher_foreground = 0x7f0f0017;

  public static int ic_launcher_round = 0x7f0f0018;

  public static int ic_minus = 0x7f0f0019;

  public static int ic_more_info = 0x7f0f001a;

  public static int ic_peska = 0x7f0f001b;

  public static int ic_plus = 0x7f0f001c;

  public static int ic_pop_check = 0x7f0f001d;

  public static int ic_right_arrow = 0x7f0f001e;

  public static int ic_select = 0x7f0f001f;

  public static int ic_share_copy = 0x7f0f0020;

  public static int ic_share_more = 0x7f0f0021;

  public static int ic_snack_failure = 0x7f0f0022;

  public static int ic_snack_success = 0x7f0f0023;

  public static int ic_snack_trade_failure = 0x7f0f0024;

  public static int ic_snack_trade_success = 0x7f0f0025;

  public static int ic_snack_trade_warn = 0x7f0f0026;

  public static int ic_snack_warn = 0x7f0f0027;

  public static int ic_un_check = 0x7f0f0028;

  public static int ic_un_select = 0x7f0f0029;

  /**
   * Entry index 0x2a, or 42, in a run that goes from 0 to 0x36 with no gaps.
   */
  public static int ic_update_apk_dialog_header = 0x7f0f002a;

  public static int ic_valid = 0x7f0f002b;

  public static int ic_verify = 0x7f0f002c;

  public static int ic_warning = 0x7f0f002d;

  public static int ic_withdrawal_bank = 0x7f0f002e;

  public static int ic_withdrawal_crypto = 0x7f0f002f;

  public static int ic_xy = 0x7f0f0030;

  public static int icon_all = 0x7f0f0031;

  public static int large_btn_left_arrow = 0x7f0f0032;

  public static int large_btn_right_arrow = 0x7f0f0033;

  public static int message = 0x7f0f0034;

  public static int small_btn_left_arrow = 0x7f0f0035;

  public static int small_btn_right_arrow = 0x7f0f0036;

  /**
   * The private constructor stops anyone creating an instance, so only the static fields are used.
   */
  private R$mipmap() {}
}
