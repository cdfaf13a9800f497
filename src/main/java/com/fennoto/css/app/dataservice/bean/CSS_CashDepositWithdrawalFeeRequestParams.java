/*
 * Request body for query_cashinout_fee, which asks for the fee on a given amount, access type and
 * currency. Its response root matches CSS_TranFee. A nested extra element carries one type
 * attribute.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "query_cashinout_fee", strict = false)
public class CSS_CashDepositWithdrawalFeeRequestParams extends BaseRequestParams {

    @Element(name = "amount", required = false)
    public String amount;

    @Element(name = "access_type", required = false)
    public String access_type;

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

    /**
     * extra is null by default, so the type attribute is only sent after the caller creates an
     * Extra.
     */
    @Element(name = "extra", required = false)
    public Extra extra;


    @Root(name = "extra")
    public static class Extra {

        @Attribute(name = "type", required = false)
        public String type;

    }

}
