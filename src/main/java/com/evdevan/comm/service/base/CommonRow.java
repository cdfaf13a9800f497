package com.evdevan.comm.service.base;

/**
 * One row of a ranking or block list; CommonRankRowUnit and HGTRankRowUnit are its kinds. A
 * row's code, name, type and change ratio are read through it (an index's constituent rows).
 */
public class CommonRow {
    public String m_code;
    public String m_name;
    public String m_type;
    public float m_zdf;
}
