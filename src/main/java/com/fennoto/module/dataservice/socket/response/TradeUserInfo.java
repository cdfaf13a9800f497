package com.fennoto.module.dataservice.socket.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The logged-in trade user: the session the server gave, the internet session and the default
 * trade account.
 */
@Root(name = "login_response", strict = false)
public class TradeUserInfo extends BaseResponse {
    @Attribute(required = false)
    public String session;

    /** The account holder's country ("CHN": mainland). */
    @Attribute(required = false)
    public String id_country;

    /** A two-step log-in: where the code was sent, how long it stays valid (seconds), "1" = a voice code may be asked for. */
    @Attribute(required = false)
    public String verifyCodeAdderss;

    @Attribute(required = false)
    public String validTimeout;

    @Attribute(required = false)
    public String enable_voice;

    /** "Y" when the account's two-factor authentication is on (TradeUnlockHandler reads it). */
    @Attribute(required = false)
    public String isUn2fa;

    @Attribute(required = false)
    public String internet_session;

    @Attribute(required = false)
    public String defaultAccount;

    @Attribute(required = false)
    public String internet_expiry_time;

    @Attribute(required = false)
    public String session_id;

    /** The account's previous log-in: client IP, time, device and status ("SUCCESS" or not). */
    @Attribute(required = false)
    public String lastclientip;

    @Attribute(required = false)
    public String lastLogin;

    @Attribute(required = false)
    public String lastDevice;

    @Attribute(required = false)
    public String lastStatus;

    @Attribute(required = false)
    public String accountType;

    @Attribute(required = false)
    public String pwd_expiry_date;

    @Attribute(required = false)
    public String userName;

    @Attribute(required = false)
    public String nav_ip;

    @Attribute(required = false)
    public String nav_port;

    /** "Y": the account's log-in is limited to known addresses, and the notice below applies. */
    @Attribute(required = false)
    public String ipRestriction;

    /** The log-in limit notice's text. */
    @Attribute(required = false)
    public String ipRestrictionMsg;

    /** The account's product tags (e.g. "PRE-IPO-ALL": grey-market trading with every broker). */
    @Attribute(required = false)
    public String special_tags;
    /** The user's mobile number (the user info query fills it). */
    @Attribute(required = false)
    public String mobile;

    /** The broker's H5 cash in/out pages (CashIoWebBridge): the general, deposit and withdrawal addresses. */
    @Attribute(required = false)
    public String JYR_url;

    @Attribute(required = false)
    public String JYR_url_input;

    @Attribute(required = false)
    public String JYR_url_withdraw;
}
