/*
 * Maps cash_inout_modify_response. Its result element is named isSuccess, not is_success as in the
 * cancel response, so each needs its own mapping.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "cash_inout_modify_response", strict = false)
public class CSS_DepositEnqChange extends BaseResponse{

    @Element(name = "isSuccess", required = false)
    public String isSuccess;

}
