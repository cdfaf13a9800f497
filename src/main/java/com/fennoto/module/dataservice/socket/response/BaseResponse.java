package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;

/**
 * Common part of the trade server's responses: the result code ("1" is success) and the error
 * message; orginResult keeps the server's raw result when it was altered.
 */
public class BaseResponse {
    @Attribute(required = false)
    public String result;

    @Attribute(required = false)
    public String errMsg;

    public String orginResult;
}
