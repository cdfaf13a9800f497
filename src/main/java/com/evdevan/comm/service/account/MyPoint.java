package com.evdevan.comm.service.account;

import java.io.Serializable;

/**
 * One reply or comment in the user's reply list (ResponseReply.m_mypoints).
 */
public class MyPoint implements Serializable {
    public String m_mid;
    public String m_uid;
    public String m_unm;
    public String m_time;
    public String m_dstr;
    public String m_dtype;
    public String m_sub_name;
    public String m_sub_type;
}
