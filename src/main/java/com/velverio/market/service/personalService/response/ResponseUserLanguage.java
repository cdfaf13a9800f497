package com.velverio.market.service.personalService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 修改用户语言的结果
 */
public class ResponseUserLanguage extends BaseResponseBean {
}
