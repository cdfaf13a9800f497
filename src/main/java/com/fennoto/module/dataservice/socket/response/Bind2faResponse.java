package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "bind_response" answer.
 */
@Root(name = "bind_response", strict = false)
public class Bind2faResponse extends BaseResponse {
    /** The bound device's token, which a later fingerprint unlock sends. */
    @org.simpleframework.xml.Attribute(required = false)
    public String device_token;
}
