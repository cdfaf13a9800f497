package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One trade (fill) of an order, in the history_order answer's trades.
 */
@Root(name = "trade", strict = false)
public class OrderTradeInfoResp implements java.io.Serializable {

    @Attribute(required = false)
    public String filled_qty;

    @Attribute(required = false)
    public String filled_price;

    @Attribute(required = false)
    public String deal_time;
}
