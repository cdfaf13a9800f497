/*
 * Describes the query_ex request. type and the begin_date/end_date range are attributes of the
 * root element. The extra element carries the session, ref_no, subscription_qty, excess_qty and
 * its own begdate/enddate pair, all as attributes.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_ex" request; the extra element carries the internet session.
 */
@Root(name = "query_ex", strict = false)
public class QueryExRequestParams extends BaseRequestParams {

    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String begin_date;
    @Attribute(required = false)
    public String end_date;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String ref_no;
        @Attribute(required = false)
        public String subscription_qty;
        @Attribute(required = false)
        public String excess_qty;
        /**
         * begdate and enddate are distinct from the root's begin_date and end_date; setting one
         * pair does not fill the other.
         */
        @Attribute(required = false)
        public String begdate;
        @Attribute(required = false)
        public String enddate;
    }
}
