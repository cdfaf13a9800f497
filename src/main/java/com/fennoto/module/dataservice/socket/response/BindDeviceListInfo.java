package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.io.Serializable;
import java.util.List;

/**
 * The trade server's "query_devicelist_response" answer: the devices bound for the two-step
 * log-in (a row is handed to the verification page to unbind it).
 */
@Root(name = "query_devicelist_response", strict = false)
public class BindDeviceListInfo extends BaseResponse {

    /** "1" when the unbinding code may also be asked for by voice (the device pages pass it on as enable_voice). */
    @Attribute(required = false)
    public String enable_voice;

    @Element(required = false)
    public records records;

    @Root(name = "records", strict = false)
    public static class records {
        @ElementList(entry = "row", required = false, inline = true)
        public List<RowItem> row;

        @Root(name = "row", strict = false)
        public static class RowItem implements Serializable {
            @Attribute(required = false)
            public String device_name;

            @Attribute(required = false)
            public String device_id;

            @Attribute(required = false)
            public String is_bind_token;
        }
    }
}
