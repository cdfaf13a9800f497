package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "cash_in" request (a deposit notice): the currency, amount, bank account and
 * way of deposit as the cash-in page fills them; the extra element carries the internet session,
 * the trade session and the deposit slip pictures (data URIs).
 */
@Root(name = "cash_in", strict = false)
public class CashInRequestParams extends BaseRequestParams {

    @Element(required = false)
    public CashInExtra extra = new CashInExtra();

    @Element(required = false)
    public String ccy_code;

    @Element(required = false)
    public String amount;

    @Element(required = false)
    public String bank_id;

    @Element(required = false)
    public String bank_name;

    @Element(required = false)
    public String bank_user_id;

    @Element(required = false)
    public String access_type;

    @Element(required = false)
    public String cheque_no;

    @Element(required = false)
    public String date;

    @Element(required = false)
    public String remark;

    @Root(name = "extra")
    public static class CashInExtra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String trade_session;

        @Attribute(required = false)
        public String terminal_type;

        @Attribute(required = false)
        public String img_file;

        @Attribute(required = false)
        public String img_file1;

        @Attribute(required = false)
        public String img_file2;
    }
}
