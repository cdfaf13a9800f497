package com.evdevan.comm.service.stockPickingService;

public class TagInSubject {
    public String m_desc;
    public int m_id;
    public String m_logo;
    public String m_name;
    public String m_serialno;
}
