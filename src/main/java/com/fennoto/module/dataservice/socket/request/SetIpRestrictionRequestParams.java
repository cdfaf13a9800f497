package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "set_ip_restriction" request; the extra element carries the internet session.
 */
@Root(name = "set_ip_restriction", strict = false)
public class SetIpRestrictionRequestParams extends BaseRequestParams {

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }

    /** "Y" to keep showing the log-in limit notice, "N" to stop. */
    @Attribute(required = false)
    public String ipRestrictionValue;
}
