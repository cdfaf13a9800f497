package com.fennoto.module.tradecomm.bean.market;

/**
 * The trade mode settings of the logged-in account (kept on its TradeUserSession).
 */
public class TradeModeIniInfo {
}
