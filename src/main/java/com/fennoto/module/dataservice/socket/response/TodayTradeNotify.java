/*
 * Maps a today_trade_notify push into one trade's flat, optional string attributes: the order it
 * belongs to, its side and quantity, and its deal figures. isNotNull accepts the push only when
 * order_id came.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "today_trade_notify" answer.
 */
@Root(name = "today_trade_notify", strict = false)
public class TodayTradeNotify extends BaseResponse {

    public static boolean isNotNull(TodayTradeNotify notify) {
        // Only order_id is tested, so the other attributes can still be null.
        return notify != null && notify.order_id != null;
    }

    @Attribute(required = false)
    public String market_code;

    @Attribute(required = false)
    public String user_id;

    @Attribute(required = false)
    public String order_id;

    @Attribute(required = false)
    public String order_status;

    @Attribute(required = false)
    public String stock_code;

    @Attribute(required = false)
    public String deal_time;

    @Attribute(required = false)
    public String order_qty;

    @Attribute(required = false)
    public String order_side;

    /**
     * deal_qty/deal_price and curr_deal_qty/curr_deal_price are separate attribute pairs, and
     * nothing here relates them to each other.
     */
    @Attribute(required = false)
    public String deal_qty;

    @Attribute(required = false)
    public String deal_price;

    @Attribute(required = false)
    public String curr_deal_price;

    @Attribute(required = false)
    public String curr_deal_qty;
}
