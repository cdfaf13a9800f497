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
    public static final class V_SnapIndex {}
}
