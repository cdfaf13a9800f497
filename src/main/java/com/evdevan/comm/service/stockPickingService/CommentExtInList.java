package com.evdevan.comm.service.stockPickingService;

public class CommentExtInList {
    public float m_hotspots;
    public String m_serialno;
}
