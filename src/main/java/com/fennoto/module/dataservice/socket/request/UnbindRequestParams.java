/*
 * Describes the unbind request. Beyond inherited fields, everything it sends is an attribute of
 * the extra element: the session, device_name, device_code, is_bind_token and opt_code. The root
 * gets no fields of its own here, and a null attribute is skipped on output.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "unbind" request; the extra element carries the internet session.
 */
@Root(name = "unbind", strict = false)
public class UnbindRequestParams extends BaseRequestParams {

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
        public String is_bind_token;

        @Attribute(required = false)
        public String opt_code;
    }
}
