package com.fennoto.module.tradecomm.bean.local;

/**
 * A fill pushed by the trade server (today_trade_notify), posted to the trade pages.
 */
public class OrderTradedMsgInfo {
    public String brokerKey;
    public String marketCode;
    public String user_id;
    public String orderID;
    public String order_status;
    public String stockCode;
    public String filled_time;
    public String order_qty;
    public String order_side;
    public String filled_qty;
    public String filled_price;
    public String queue_qty;
    public String curr_filled_price;
    public String curr_filled_qty;
    // A condition order's trigger and its order, and the stock's name and currency (the notice text).
    public String trigger_status;
    public String trade_type;
    public String trade_condition;
    public String option_price;
    public String order_price;
    public String stockName;
    public String ccy;
}
