package com.evdevan.comm.service.reportService.stockdata;

import com.evdevan.comm.service.base.CommonRow;

public class CommonRankRowUnit extends CommonRow {
    public float m_cje;
    public float m_cjl;
    public float m_hsl;
    public float m_jk;
    public float m_prvClose;
    public float m_syl;
    public float m_sz;
    public float m_xj;
    public float m_zd;
    public float m_zdf_20;
    public float m_zdf_5;
    public float m_zdf_ytd;
    public float m_zg;
    public float m_zxl;
    /** Listing date (yyyyMMdd), first-day change and grey-market change of a new listing. */
    public String m_ssr;
    public float m_srzf;
    public float m_apzf;
    /** The date of a 52-week high or low. */
    public String m_52data;
    /** An index constituent's contribution to the index's move, in index points. */
    public float m_gx;
    /** The market's flag picture (url) of a global market row. */
    public String flag;
}
