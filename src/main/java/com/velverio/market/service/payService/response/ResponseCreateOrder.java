package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The pay server's answer to a new order (/Order/CreateOrder). */
public class ResponseCreateOrder extends BaseResponseBean {
}
