package com.velverio.market.service.personalService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 注销用户的相关信息
 */
public class ResponseLogoutInfo extends BaseResponseBean {
}
