/*
 * Maps cash_withdrawal_response and adds no fields to what BaseResponse reads.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Root;

@Root(name = "cash_withdrawal_response", strict = false)
public class CSS_CashVoucherResult extends BaseResponse {
}
