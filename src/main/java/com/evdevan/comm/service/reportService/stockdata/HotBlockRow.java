package com.evdevan.comm.service.reportService.stockdata;

/**
 * One row of an industry/concept block ranking: the block (code, name, change in percent) and
 * its leading stock (ld_*: name, price and change in percent).
 */
public class HotBlockRow extends CommonRankRowUnit {
    public String m_ld_code;
    public String m_ld_name;
    public float ld_xj;
    public float m_ld_zdf;
}
