package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "verifycode_response" answer.
 */
@Root(name = "verifycode_response", strict = false)
public class VerifycodeResponse extends BaseResponse {
    /** Seconds before another code may be asked for. */
    @Attribute(required = false)
    public String interval;

    /** Where the code was sent (a phone number or an e-mail address). */
    @Attribute(required = false)
    public String noticeAddress;
}
