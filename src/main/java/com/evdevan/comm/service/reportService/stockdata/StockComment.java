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
}
