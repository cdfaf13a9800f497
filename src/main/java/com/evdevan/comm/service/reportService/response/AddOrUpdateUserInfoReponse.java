/*
 * Declares no members of its own, so this reply is read purely as a BaseResponseBean.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class AddOrUpdateUserInfoReponse extends BaseResponseBean {
}
