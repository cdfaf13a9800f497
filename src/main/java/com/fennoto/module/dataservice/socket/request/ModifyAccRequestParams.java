package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "modify_acc_detail" request; the extra element carries the internet session.
 */
@Root(name = "modify_acc_detail", strict = false)
public class ModifyAccRequestParams extends BaseRequestParams {

    /** "Y": the account signs the HKIDR consent. */
    @Element(required = false)
    public String signed;

    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
    }
}
