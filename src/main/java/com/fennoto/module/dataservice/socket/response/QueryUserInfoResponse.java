package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Root;

/**
 * The trade server's "query_userinfo_response" answer.
 */
@Root(name = "query_userinfo_response", strict = false)
public class QueryUserInfoResponse extends BaseResponse {

    /** "Y": the log-in limit notice is to be shown to the user. */
    @org.simpleframework.xml.Attribute(required = false)
    public String ipRestrictedMsgRequired;
    /** The account's grey-market tags. */
    @org.simpleframework.xml.Attribute(required = false)
    public String special_tags;
    @org.simpleframework.xml.Attribute(required = false)
    public String user_name;
    @org.simpleframework.xml.Attribute(required = false)
    public String mobile;
    /** "Y": the US option assessment is passed; the assessment's link. */
    @org.simpleframework.xml.Attribute(required = false)
    public String trade_us_opt;
    @org.simpleframework.xml.Attribute(required = false)
    public String us_op_risk_assess_url;
    /** The account holder's country ("CHN": mainland); "Y": the China Connect agreement is signed; its link. */
    @org.simpleframework.xml.Attribute(required = false)
    public String id_country;
    @org.simpleframework.xml.Attribute(required = false)
    public String trade_cc;
    @org.simpleframework.xml.Attribute(required = false)
    public String cc_risk_assess_url;
}
