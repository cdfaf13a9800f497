/*
 * Builds the generate_token request, whose data all sits as attributes on its single extra child.
 * Any attribute left null is dropped from the written XML.
 */
package com.fennoto.module.dataservice.socket.request;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The trade server's "generate_token" request; the extra element carries the internet session.
 */
@Root(name = "generate_token", strict = false)
public class GenerateTokenParams extends BaseRequestParams {

    /**
     * Created eagerly so the extra element is always present.
     */
    @Element(required = false)
    public Extra extra = new Extra();

    @Root(name = "extra")
    public static class Extra {
        @Attribute(required = false)
        public String internet_session;
        @Attribute(required = false)
        public String app_version;
        @Attribute(required = false)
        public String security;
    }
}
