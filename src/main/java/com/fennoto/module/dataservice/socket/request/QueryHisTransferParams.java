/*
 * Serializes the query_his_transfer request. business, begin_date and end_date are child elements
 * of the root, unlike the attribute-style dates of query_ex, and the extra element holds only the
 * session attribute. Null fields are not written.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_his_transfer" request; the extra element carries the internet session.
 */
@Root(name = "query_his_transfer", strict = false)
public class QueryHisTransferParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Element(required = false)
    public String business;

    @Element(required = false)
    public String begin_date;

    @Element(required = false)
    public String end_date;

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
