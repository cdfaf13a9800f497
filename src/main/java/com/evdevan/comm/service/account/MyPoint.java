package com.evdevan.comm.service.account;

import java.io.Serializable;

/**
 * One reply or comment in the user's reply list (ResponseReply.m_mypoints).
 */
public class MyPoint implements Serializable {
    public String m_mid;
    public String m_uid;
    public String m_unm = "";
    public String m_time;
    public String m_dstr;
    /** "text" (or empty), "image" or "audio"; a reply built from a push has none: text. */
    public String m_dtype = "";
    public String m_sub_name;
    public String m_sub_type = "";
    /** The commented thing's code: the news id, theme serial number or stock code (by m_sub_type). */
    public String m_code;
    /** The reply's id, for a reply built from a push message (PersonalReplyMeFragment). */
    public String replyId;
}
