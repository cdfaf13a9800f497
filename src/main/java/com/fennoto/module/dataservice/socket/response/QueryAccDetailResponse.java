package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_acc_detail_response" answer.
 */
@Root(name = "query_acc_detail_response", strict = false)
public class QueryAccDetailResponse extends BaseResponse {

    /** "Y" when the account has signed the HKIDR consent. */
    @org.simpleframework.xml.Attribute(required = false)
    public String signed;
}
