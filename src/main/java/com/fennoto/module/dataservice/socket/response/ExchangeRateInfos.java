/*
 * Maps the server's exchange-rate answer: an exrate element whose row elements each give a
 * currency code, a base currency and a rate, all as text.
 */
package com.fennoto.module.dataservice.socket.response;

import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_dd_response" answer.
 */
@Root(name = "query_dd_response", strict = false)
public class ExchangeRateInfos extends BaseResponse {

    /** Whether the answer came and holds its rate rows. */
    public static boolean isNotNull(ExchangeRateInfos info) {
        // Tests exrate rather than records, since the rates arrive under exrate. The result field
        // is not checked.
        return info != null && info.exrate != null && info.exrate.row != null;
    }

    @Element(required = false)
    public Exrate exrate;

    @Root(name = "exrate", strict = false)
    public static class Exrate {
        @ElementList(entry = "row", required = false, inline = true)
        public List<Row> row;

        @Root(name = "row", strict = false)
        public static class Row {
            @Attribute(required = false)
            public String ccy_code;

            @Attribute(required = false)
            public String base_ccy;

            /**
             * The rate stays a String that callers must parse.
             */
            @Attribute(required = false)
            public String rate;
        }
    }
}
