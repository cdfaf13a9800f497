package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipo_query_response" answer.
 */
@Root(name = "ipo_query_response", strict = false)
public class EIPOMyApplyListInfo extends BaseResponse {

    public static boolean isNotNull(EIPOMyApplyListInfo info) {
        return info != null && info.records != null && info.records.row != null;
    }


    @Element(required = false)
    public Records records;

    /** The answer's rows. */
    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            @Attribute(required = false)
            public String stock_code;
        }
    }
}
