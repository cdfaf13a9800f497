package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The pay server's list of goods (/Pay/Merchants). */
public class ResponseMerchants extends BaseResponseBean {
}
