/*
 * Request body for cashio, which queries cash in/out records by date range, business, currency and
 * market code. Its response root matches CSS_CashIORecordInfo. Currencies, session, reference id
 * and order id travel as attributes of a nested extra element.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.request.BaseRequestParams;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cashio", strict = false)
public class CSS_CashIORequestParams extends BaseRequestParams {

    @Element(name = "begin_date", required = false)
    public String begin_date;

    @Element(name = "bussiness", required = false)
    public String bussiness;

    @Element(name = "ccy_code", required = false)
    public String ccy_code;

    @Element(name = "end_date", required = false)
    public String end_date;

    @Element(name = "market_code", required = false)
    public String market_code;

    /**
     * extra is pre-built, so an extra element is always written and callers can set its attributes
     * without creating it. Attributes left unset are omitted.
     */
    @Element(name = "extra", required = false)
    public Extra extra = new Extra();


    @Root(name = "extra")
    public static class Extra {

        @Attribute(name = "from_ccy", required = false)
        public String from_ccy;

        @Attribute(name = "to_ccy", required = false)
        public String to_ccy;

        @Attribute(name = "internet_session", required = false)
        public String internet_session;

        @Attribute(name = "reference_id", required = false)
        public String reference_id;

        @Attribute(name = "order_id", required = false)
        public String order_id;
    }
}
