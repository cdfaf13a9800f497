package com.evdevan.comm.service.reportService.stockdata;

import java.io.Serializable;

/**
 * A comment in a stock's discussion: its id (m_mid), its writer's id and name (m_uid, m_unm). A
 * reply to it carries these as the replied-to comment.
 */
public class StockComment implements Serializable {
    public String m_mid = "";
    public String m_uid = "";
    public String m_unm = "";
    /** The text. */
    public String m_dstr = "";
    /** When it was written, as the server gives it (yyyy-MM-dd HH:mm:ss). */
    public String m_time = "";
    /** The replied-to comment's id and writer ("" for a comment that replies to none). */
    public String m_mid2 = "";
    public String m_uid2 = "";
    public String m_unm2 = "";
    /** How many liked it. */
    public int m_likes;
    /** 1 for a hot comment (listed above the others). */
    public int m_hotspots;
    /** m_time as the list shows it, set by the page when the list arrives. */
    public transient String mTimeCache = "";
}
