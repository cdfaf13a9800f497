package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "cashio_response" answer.
 */
@Root(name = "cashio_response", strict = false)
public class CashIORecordInfo extends BaseResponse {
}
