package com.evdevan.comm.service.account;

import java.io.Serializable;

/**
 * A news item the user has collected: id, title, source and time, with the month it falls in
 * (m_mouth) and whether it is the first of that month in the list (showtitle: the month header).
 */
public class FavoriteNews implements Serializable {
    public String m_nid;
    public String m_title;
    public String m_source;
    public String m_time;
    public String m_mouth;
    public boolean showtitle;
}
