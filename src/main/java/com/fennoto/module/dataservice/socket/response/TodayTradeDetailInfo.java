package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "today_trade_response" answer.
 */
@Root(name = "today_trade_response", strict = false)
public class TodayTradeDetailInfo extends BaseResponse {
}
