package com.fennoto.module.dataservice.socket.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_ae_subaccount_response" answer: the AE's sub-accounts, one row each.
 */
@Root(name = "query_ae_subaccount_response", strict = false)
public class TradeAccountInfo extends BaseResponse {

    /** The response, its records and its row list all exist (the list may be empty). */
    public static boolean isNotNull(TradeAccountInfo info) {
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(name = "records", required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        @ElementList(name = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem {
            @Attribute(required = false)
            public String account;

            /** The account holder's name (Chinese). */
            @Attribute(required = false)
            public String name_chs;

            @Attribute(required = false)
            public String account_type;
        }
    }
}
