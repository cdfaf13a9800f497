package com.evdevan.comm.trade.buyselldot;

import java.util.HashMap;

/**
 * One buy/sell mark of a stock chart: an order or fill of the trade account (TradeMarkerBuilder
 * makes it from the broker's order rows; TradeHistoryStore keeps it).
 */
public class Mou_TradeInfo {
    public String userId;
    public String stockCode;
    public String stockName;
    public String orderSide;
    public String orderStatus;
    public String marketCode;
    public String tradeType;
    public String ccyCode;
    public String filledQty;
    public String tradePrice;
    public String orderId;
    public String related_order_id;
    public String orderGroupID;
    public String orderPrice;
    public String orderQty;
    public String orderDate;
    public String orderTime;
    public String filled_time;
    public String tradeDate;
    public String usa_est_orderDateTime;
    public String usa_est_tradDateTime;
    public String last_modified_date;
    public String last_modified_time;
    public String td;
    public String tt;
    public String date;
    public String time;
    public HashMap<String, String> extMap;
}
