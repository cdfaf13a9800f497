package com.evdevan.comm.service.base;

import java.util.Vector;

/** A group of an F10 summary (e.g. "gdjk", "lt10"): its id, title, report date and rows. */
public class CommonGroup {
    public String m_groupId = "";
    public String m_groupTitle = "";
    public String m_date = "";
    public Vector<CommonRowUnit> m_eles = new Vector<>();
    /** 1 when the stock has issuance data to show (the profile group, "gsjj"). */
    public int isdata;
}
