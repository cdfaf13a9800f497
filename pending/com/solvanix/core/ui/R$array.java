/*
 * Maps array resource names in this package to integer ids, one public static int per resource,
 * for code that looks the arrays up at run time. The private constructor blocks instances, so
 * fields are read as R$array.name. The fields are not final, so they are not compile-time
 * constants and can't be switch case labels.
 */
package com.solvanix.core.ui;

public final class R$array {
  private R$array() {}

  /**
   * Each id packs three parts: 0x7f in the top byte, type byte 0x03 next, then a 16-bit entry
   * index, so 0x7f030006 is entry 6.
   */
  public static int TradeANewEIPOBrokers = 0x7f030006;

  public static int TradeASupportAnPan = 0x7f030007;

  /**
   * Entries are not consecutive (0x0007 above, 0x000a here), so no id may be computed from a
   * neighbour by adding one.
   */
  public static int broker_keep_live_time = 0x7f03000a;

  public static int eipoBrokers = 0x7f03003d;

  public static int entries_private_sms = 0x7f03003e;

  public static int finance_needadd_baifenbi = 0x7f03003f;

  public static int fund_list = 0x7f030040;

  public static int guess_change_rank_des_array = 0x7f030041;

  public static int hk_shareholder_stock_list = 0x7f030044;

  public static int is_btrade_module_style = 0x7f030046;

  public static int jyb_trade_delegation_state = 0x7f030047;

  public static int jyb_trade_order_market_type = 0x7f030048;

  public static int jyb_trade_order_price_type = 0x7f030049;

  public static int margin_date_list = 0x7f03004a;

  public static int noNewEipoBrokersApp = 0x7f03005e;

  public static int noSupportEipoBrokersApp = 0x7f03005f;

  public static int stock_mx_list = 0x7f030063;

  public static int stock_wt_list = 0x7f030064;

  public static int supportPlacing = 0x7f030065;

  public static int supportTradeA = 0x7f030066;

  public static int two_anpan_market_trade_config = 0x7f030067;

  public static int us13f_stock_list = 0x7f030068;

  public static int warrant_cbbc_date = 0x7f03006a;

  public static int warrant_cbbc_type = 0x7f03006b;

  public static int warrant_cbbc_type2 = 0x7f03006c;

  public static int warrant_pirce_date = 0x7f03006d;

  public static int warrant_status_date = 0x7f03006e;
}
