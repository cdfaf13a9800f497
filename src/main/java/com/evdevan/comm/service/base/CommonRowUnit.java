package com.evdevan.comm.service.base;

/** One row of an F10 summary group: its key (named through the page's F10 tables) and value. */
public class CommonRowUnit {
    public String m_key = "";
    public String m_value = "";
}
