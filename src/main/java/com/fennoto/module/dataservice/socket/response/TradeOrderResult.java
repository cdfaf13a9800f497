/*
 * Maps the place_order_response XML, adding only the placed order's id to the inherited fields.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "place_order_response" answer.
 */
@Root(name = "place_order_response", strict = false)
public class TradeOrderResult extends BaseResponse {
    /**
     * Null when the answer omits order_id, since it is optional.
     */
    @Attribute(required = false)
    public String order_id;
}
