/*
 * Maps add_bank_acc_id_response, the root matching CSS_BankCardOperateRequestParams, and reads one
 * acc_open_date string.
 */
package com.fennoto.css.app.dataservice.bean;

import com.fennoto.module.dataservice.socket.response.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "add_bank_acc_id_response", strict = false)
public class CSS_TiedCardAdd extends BaseResponse{

    @Element(name = "acc_open_date", required = false)
    public String acc_open_date;

}
