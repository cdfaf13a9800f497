/*
 * Maps cash_inout_cancel_response. The outcome comes back as the is_success string, which callers
 * compare themselves.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_inout_cancel_response", strict = false)
public class CSS_DepositEnqCancel extends BaseResponse {

    @Element(name = "is_success", required = false)
    public String is_success;
}
