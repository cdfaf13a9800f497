/*
 * Besides the internet session, the extra element also carries the device's code and name as
 * attributes; all three are optional, so any left null is not written to the XML.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "bind" request; the extra element carries the internet session.
 */
@Root(name = "bind", strict = false)
public class Bind2faRequestParams extends BaseRequestParams {

    /**
     * Created together with the object, so extra's attributes can be set directly.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String device_code;
        @Attribute(required = false)
        public String device_name;
    }
}
