/*
 * Maps a single today_order_notify push into flat, optional string attributes describing one
 * order's change: its identity, status before and after, fill, prices, quantities and times. There
 * are no rows. isNotNull treats a notify without order_id as unusable, and non-strict mapping
 * skips attributes not declared here.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "today_order_notify" answer.
 */
@Root(name = "today_order_notify", strict = false)
public class TodayOrderNotify extends BaseResponse {

    public static boolean isNotNull(TodayOrderNotify notify) {
        // Only order_id is tested, so every other attribute may still be null; e.g. a notify with
        // an order_id but no filled_qty passes.
        return notify != null && notify.order_id != null;
    }

    /**
     * The one attribute isNotNull requires.
     */
    @Attribute(required = false)
    public String order_id;

    @Attribute(required = false)
    public String order_status;

    /**
     * Fill quantity and price stay strings; nothing here parses or sums them.
     */
    @Attribute(required = false)
    public String filled_qty;

    @Attribute(required = false)
    public String filled_price;

    /** Buy or sell. */
    @Attribute(required = false)
    public String order_side;

    /** The order's status before this change. */
    @Attribute(required = false)
    public String origin_status;

    @Attribute(required = false)
    public String market_code;

    @Attribute(required = false)
    public String stock_code;

    @Attribute(required = false)
    public String option_price;

    @Attribute(required = false)
    public String queue_qty;

    @Attribute(required = false)
    public String trade_type;

    @Attribute(required = false)
    public String order_price;

    @Attribute(required = false)
    public String order_qty;

    @Attribute(required = false)
    public String update_time;

    @Attribute(required = false)
    public String order_time;

    /**
     * Simple XML matches the field name to the attribute name exactly, so renaming this camel-case
     * field changes which attribute is read.
     */
    @Attribute(required = false)
    public String lastAction;

    @Attribute(required = false)
    public String consign_id;

    @Attribute(required = false)
    public String remark;

    @Attribute(required = false)
    public String ccy;
    /** A condition order's trigger status and the trade type it had before it was triggered. */
    @Attribute(required = false)
    public String trigger_status;

    @Attribute(required = false)
    public String origin_trade_type;
}
