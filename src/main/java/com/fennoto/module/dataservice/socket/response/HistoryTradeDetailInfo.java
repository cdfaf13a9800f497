/*
 * Maps the trade-history answer onto the same OrderInfoResp rows that the order history uses,
 * without trades or charges sections. The fee attributes of OrderInfoResp are filled only when the
 * server sends them.
 */
package com.fennoto.module.dataservice.socket.response;

import java.util.List;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "history_trade_response" answer.
 */
@Root(name = "history_trade_response", strict = false)
public class HistoryTradeDetailInfo extends BaseResponse {

    /** Whether the answer, its records and their rows all exist. */
    public static boolean isNotNull(HistoryTradeDetailInfo info) {
        // Null-checks records and its rows; the result field is not checked.
        return info != null && info.records != null && info.records.row != null;
    }

    @Element(required = false)
    public Records records;

    @Root(name = "records", strict = false)
    public static class Records {
        @ElementList(entry = "row", required = false, inline = true)
        public List<OrderInfoResp> row;
    }
}
