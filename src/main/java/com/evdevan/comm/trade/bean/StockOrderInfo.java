package com.evdevan.comm.trade.bean;

import java.io.Serializable;

/**
 * One order of the user's, as the buy/sell dots on the chart carry it: its id, its status
 * ("2" partly dealt, "3" dealt) and the quantity dealt so far.
 */
public class StockOrderInfo implements Serializable {
    public String order_id;
    public String orderStatus;
    public String deal_qty;
    public String related_order_id;
    public String orderGroupID;
    public String stock_code;
    public String trade_type;
    public String ccy_code;
    public String market_code;
    public String order_price;
    public String order_side;
    public String order_qty;
}
