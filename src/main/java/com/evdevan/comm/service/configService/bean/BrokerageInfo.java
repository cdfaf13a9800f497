package com.evdevan.comm.service.configService.bean;

public class BrokerageInfo {
    public String m_bo;
    public String m_bp;
    public String m_cn;
    public int m_isa;
    public String m_mp;
    public String m_ul;
    public int sipo;

    public String getM_bo() {
        return m_bo;
    }

    public int getM_isa() {
        return m_isa;
    }
}
