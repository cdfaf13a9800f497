/*
 * Sends the login request. The internet session and the device, OS and app version details go as
 * attributes of extra. client_version, encoding and terminal_type are child elements declared
 * after the nested class. Simple XML writes each non-null field and drops the nulls.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "login" request; the extra element carries the internet session.
 */
@Root(name = "login", strict = false)
public class LoginRequestParams extends BaseRequestParams {

    /**
     * The eager instance means the extra element exists even if a caller sets none of its
     * attributes.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String new_version;

        @Attribute(required = false)
        public String os_version;

        @Attribute(required = false)
        public String app_version;

        @Attribute(required = false)
        public String internet_expiry_time;

        @Attribute(required = false)
        public String org;

        @Attribute(required = false)
        public String is_pub;

        @Attribute(required = false)
        public String device_name;

        @Attribute(required = false)
        public String device_code;

        @Attribute(required = false)
        public String opt_code;

        /** "1": the log-in restores a session after the socket dropped. */
        @Attribute(required = false)
        public String is_reconnect;
    }

    /**
     * These three sit outside extra, so each appears as its own child of the login element.
     */
    @Element(required = false)
    public String client_version;

    @Element(required = false)
    public String encoding;

    @Element(required = false)
    public String terminal_type;
}
