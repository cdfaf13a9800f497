package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The pay server's answer to a payment check (/Pay/VerifyPay). */
public class ResponsVerifyPay extends BaseResponseBean {
}
