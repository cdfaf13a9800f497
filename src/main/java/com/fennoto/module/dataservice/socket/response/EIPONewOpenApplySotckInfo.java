package com.fennoto.module.dataservice.socket.response;

import java.io.Serializable;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The trade server's "ipolist_response" answer.
 */
@Root(name = "ipolist_response", strict = false)
public class EIPONewOpenApplySotckInfo extends BaseResponse {

    @Element(required = false)
    public Records records;

    /** The answer's rows. */
    @Root(name = "records", strict = false)
    public static class Records implements Serializable {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
        }
    }
}
