package com.evdevan.comm.base.config;

/**
 * Login states stored under "loginstate" in JYB_User.
 */
public class JYB_AccountBase {
    /** Not logged in at all. */
    public static final int US_UNLOGIN = 0;
    /** Logged in anonymously (device session only). */
    public static final int US_ANONYMOUS = 1;
    /** Logged in with a real account. */
    public static final int US_NON_ANONYMOUS = 2;
}
