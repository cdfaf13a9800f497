/*
 * Simple XML request body for cash_in. Amount, access type, bank account, bank id and currency
 * code each go out as an optional child element. All are Strings, so the amount is sent exactly as
 * the caller formatted it.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_in", strict = false)
public class CSS_CashDepositRequestParams extends BaseRequestParams {

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "access_type", required = false)
    public String access_type;

    @Element(name = "bank_acc", required = false)
    public String bank_acc;

    @Element(name = "bank_id", required = false)
    public String bank_id;

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

}
