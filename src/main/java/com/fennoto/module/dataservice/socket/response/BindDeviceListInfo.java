package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * The trade server's "query_devicelist_response" answer: the devices bound for the two-step
 * log-in (a row is handed to the verification page to unbind it).
 */
@Root(name = "query_devicelist_response", strict = false)
public class BindDeviceListInfo extends BaseResponse {

    @Root(name = "records", strict = false)
    public static class records {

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
