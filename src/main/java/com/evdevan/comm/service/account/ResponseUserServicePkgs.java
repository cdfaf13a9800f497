package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;

public class ResponseUserServicePkgs extends Response {
    public float IsCancelAccount;
    public String IsVipUser;
    public V_ResponseUserServicePkgs MarketPowerList;
    public V_ResponseUserServicePkgs Prompt;
    public int UsDelayQuotation;
    public String country_id;
    public int m_pl;
    public int m_pt;
    public ArrayList<String> mk;
    public V_ResponseUserServicePkgs pkg;
    public static final class V_ResponseUserServicePkgs {}
}
