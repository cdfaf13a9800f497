package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The pay server's answer with a payment's serial number (/Pay/CreatePay, /Pay/Complete). */
public class ResponseOutSn extends BaseResponseBean {
}
