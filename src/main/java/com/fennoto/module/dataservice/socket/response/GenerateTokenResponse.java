/*
 * Reads the token answer's attributes into String fields: a verify_url plus the language, user,
 * session and token values the answer carries.
 */
package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The trade server's "generate_token_response" answer.
 */
@Root(name = "generate_token_response", strict = false)
public class GenerateTokenResponse extends BaseResponse {
    /**
     * Each attribute is optional, so any field may be null when the server leaves it out.
     */
    @Attribute(required = false)
    public String verify_url;
    @Attribute(required = false)
    public String lang;
    @Attribute(required = false)
    public String user_id;
    @Attribute(required = false)
    public String uid;
    @Attribute(required = false)
    public String session;
    @Attribute(required = false)
    public String token;
    @Attribute(required = false)
    public String skey;
}
