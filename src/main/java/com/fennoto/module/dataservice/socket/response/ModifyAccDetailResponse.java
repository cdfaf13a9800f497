package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "modify_acc_detail_response" answer.
 */
@Root(name = "modify_acc_detail_response", strict = false)
public class ModifyAccDetailResponse extends BaseResponse {

    /** "Y" when the change (the HKIDR signing) was made. */
    @org.simpleframework.xml.Attribute(required = false)
    public String success;
}
