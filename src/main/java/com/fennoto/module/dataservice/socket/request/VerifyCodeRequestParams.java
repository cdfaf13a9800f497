/*
 * Serializes the verifycode request, putting the session, device_name, device_code and voice_type
 * as attributes on the single extra element, which exists from construction. The class adds no
 * root-level fields, and attributes left null are omitted from the XML.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "verifycode" request; the extra element carries the internet session.
 */
@Root(name = "verifycode", strict = false)
public class VerifyCodeRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;

        @Attribute(required = false)
        public String device_name;

        @Attribute(required = false)
        public String device_code;

        @Attribute(required = false)
        public String voice_type;
    }
}
