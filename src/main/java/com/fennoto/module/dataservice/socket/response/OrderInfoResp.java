package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One order of the account.
 */
@Root(name = "order_info", strict = false)
public class OrderInfoResp extends BaseResponse implements java.io.Serializable {

    @Attribute(required = false)
    public String order_id;

    @Attribute(required = false)
    public String stock_code;

    @Attribute(required = false)
    public String stock_name;

    @Attribute(required = false)
    public String market_code;

    @Attribute(required = false)
    public String order_side;

    @Attribute(required = false)
    public String order_type;

    @Attribute(required = false)
    public String order_price;

    @Attribute(required = false)
    public String order_qty;

    @Attribute(required = false)
    public String order_status;

    @Attribute(required = false)
    public String origin_status;

    @Attribute(required = false)
    public String filled_qty;

    @Attribute(required = false)
    public String filled_price;

    @Attribute(required = false)
    public String filled_time;

    @Attribute(required = false)
    public String order_time;

    @Attribute(required = false)
    public String ccy;

    @Attribute(required = false)
    public String orderGroupID;

    @Attribute(required = false)
    public String related_order_id;

    @Attribute(required = false)
    public String trade_type;

    @Attribute(required = false)
    public String order_date;

    @Attribute(required = false)
    public String process_time;

    @Attribute(required = false)
    public String routing_id;

    @Attribute(required = false)
    public String trigger_status;

    @Attribute(required = false)
    public String option_price;

    @Attribute(required = false)
    public String trade_condition;

    /** A price-condition order's price reference (the edit page restores it), as the order request's extra carries it. */
    @Attribute(required = false)
    public String reference;

    /** A trailing stop's price spread (the edit page restores it), as the order request's extra carries it. */
    @Attribute(required = false)
    public String trailing_price_spread;

    @Attribute(required = false)
    public String origin_trade_type;

    /** A changed order's original order id. */
    @Attribute(required = false)
    public String origin_order_id;

    @Attribute(required = false)
    public String update_time;

    @Attribute(required = false)
    public String queue_qty;

    @Attribute(required = false)
    public String consign_id;

    @Attribute(required = false)
    public String remark;

    /** Why the server rejected the order. */
    @Attribute(required = false)
    public String reject_reason;

    /** A filled order's fees (history_order): CCASS fee, commission, stamp duty, SFC levy, trading tariff,
     * trading fee, AFRC levy, the traded value, other fees and their total. */
    @Attribute(required = false)
    public String ccass;
    @Attribute(required = false)
    public String commission;
    @Attribute(required = false)
    public String stamp_duty;
    @Attribute(required = false)
    public String levy;
    @Attribute(required = false)
    public String tariff;
    @Attribute(required = false)
    public String tfee;
    @Attribute(required = false)
    public String FRCTrans;
    @Attribute(required = false)
    public String trade_value;
    @Attribute(required = false)
    public String other;
    @Attribute(required = false)
    public String total_fee;

    /** The order may also trade outside regular hours: "Y", "N", or "NT" (overnight too). */
    @Attribute(required = false)
    public String extended_trading;

    /** The date a good-till-date order is kept until ("yyyy/MM/dd"; empty: good for the day). */
    @Attribute(required = false)
    public String order_expiry_date;

    @Attribute(required = false)
    public String lastAction;

    /** The order's quote (the order lists fill it from the quote cache or a quote query). */
    public com.fennoto.module.dataservice.http.response.StockQuotationInfo quotationInfo = new com.fennoto.module.dataservice.http.response.StockQuotationInfo();
}
