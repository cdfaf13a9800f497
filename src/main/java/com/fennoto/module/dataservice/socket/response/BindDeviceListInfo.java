package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_devicelist_response" answer.
 */
@Root(name = "query_devicelist_response", strict = false)
public class BindDeviceListInfo extends BaseResponse {
}
