/*
 * Request body for cash_inout_cancel. order_id names the record to cancel, and business is an
 * optional extra element.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_inout_cancel", strict = false)
public class CSS_CashInOutCancelRequestParams extends BaseRequestParams{

    @Element(name = "order_id", required = false)
    public String order_id;

    @Element(name = "business", required = false)
    public String business;

}
