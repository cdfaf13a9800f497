package com.evdevan.comm.service.configService.bean;

public class BrokerageInfo {
    public String m_bo;
    public String m_bp;
    public String m_cn;
    public int m_isa;
    public String m_mp;
    public String m_ul;
    public int sipo;
    /** The broker's CE number, account-opening link, service lines and emails. */
    public String m_ceref;
    public String regLinksite;
    public java.util.List<PhoneAreaList> TelAreaList;
    public java.util.List<String> LinkEmailList;

    /** One service line: area, number and a note. */
    public static class PhoneAreaList {
        public String Area;
        public String Tel;
        public String Description;
    }

    public String getM_bo() {
        return m_bo;
    }

    public int getM_isa() {
        return m_isa;
    }
}
