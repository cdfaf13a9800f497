package com.evdevan.comm.service.account;

import java.io.Serializable;

/**
 * One of the user's activity records: its title (pt) and its time (cd).
 */
public class ActiveInfo implements Serializable {
    public String m_pt = "";
    public String m_cd = "";
}
