package com.fennoto.module.dataservice.socket.response;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "query_trade_date_response" answer: the dates an order may be kept until
 * (good-till-date), a row each.
 */
@Root(name = "query_trade_date_response", strict = false)
public class QueryTradeDateResponse extends BaseResponse {

    /** Whether the answer came and holds its date rows. */
    public static boolean isNotNull(QueryTradeDateResponse res) {
        return res != null && res.trade_list != null && res.trade_list.row != null;
    }

    @Element(required = false)
    public Records trade_list;

    @Root(name = "trade_list", strict = false)
    public static class Records {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        /** One date: open_date as "yyyy/MM/dd", day = how many trading days from today it is. */
        @Root(name = "row", strict = false)
        public static class RowItem {
            @Attribute(required = false)
            public String open_date;

            @Attribute(required = false)
            public String day;
        }
    }
}
