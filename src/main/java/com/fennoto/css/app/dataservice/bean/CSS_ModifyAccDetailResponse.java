/*
 * Maps modify_acc_detail_response without adding fields, so only inherited response data is read.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Root;

@Root(name = "modify_acc_detail_response", strict = false)
public class CSS_ModifyAccDetailResponse extends BaseResponse {
}
