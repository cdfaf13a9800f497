package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "reset_pwd" request; the extra element carries the internet session.
 */
@Root(name = "reset_pwd", strict = false)
public class ResetPwdRequestParams extends BaseRequestParams {

    /** The account's e-mail and ID card number, which the server checks before it mails a new password. */
    @Element(required = false)
    public String email;

    @Element(required = false)
    public String id_no;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
