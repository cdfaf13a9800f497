/*
 * One index snapshot row made of text price fields, a double ze and type. The three constructors
 * set nothing, the code, or the name and code, leaving the rest null or 0.
 */
package com.evdevan.comm.service.reportService.response;

public class SnapIndex {
    public String abbrname;
    public String closePrice;
    public String code;
    public String name;
    public String now;
    public String zde;
    public String zdf;
    public double ze;

    public SnapIndex() {
    }

    public SnapIndex(String code) {
        this.code = code;
    }

    public SnapIndex(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /** Security type of the index code (ItemBaseInfo.m_type, e.g. "I"). */
    public String type;
}
