package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_bank_account" request (the client's bank accounts); the extra element carries
 * the internet session and the direction.
 */
@Root(name = "query_bank_account", strict = false)
public class QueryBankAccountRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    /** What the accounts are for: "2" cash in. */
    @Element(required = false)
    public String business;

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        /** The transfer direction, as "Deposit". */
        @Attribute(required = false)
        public String type;
    }
}
