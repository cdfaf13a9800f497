package com.evdevan.comm.service.response;

public class ResponseUpdateApp extends Response {
    public String apkName;
    public boolean isShowDialog;
    public String m_date;
    public String m_force;
    public String newsUrl;
    public String showFrequency;
    public String showPageType;
    public static final class V_ResponseUpdateApp {}
}
