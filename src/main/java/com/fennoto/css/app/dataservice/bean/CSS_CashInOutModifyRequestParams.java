/*
 * Request body for cash_inout_modify, which resends an order's amount, access type, currency and
 * bank details under its order_id. Its response root matches CSS_DepositEnqChange. Every field is
 * an optional String, so only the fields that are set get written.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_inout_modify",strict = false)
public class CSS_CashInOutModifyRequestParams extends BaseRequestParams{

    @Element(name = "business", required = false)
    public String business;

    @Element(name = "access_type", required = false)
    public String access_type;

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "order_id", required = false)
    public String order_id;

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

    @Element(name = "bank_acc", required = false)
    public String bank_acc;

    @Element(name = "bank_id", required = false)
    public String bank_id;

}
