package com.evdevan.comm.service.response;

import com.evdevan.comm.service.account.ResponseUserServicePkgs;

import java.util.ArrayList;

/**
 * A logged-in (or anonymous) session: the user id and session plus the account's profile,
 * verified contacts, third-party bindings and market permissions, as JYB_User.saveLoginInfo
 * stores them.
 */
public class ResponseLogin extends Response {
    public String m_userId = "";
    public String m_session = "";
    public boolean isMobileVerificationCodeLogin;
    public int m_PL;
    public int m_PT;
    public int m_GGT;
    public String country_id = "";
    /** The account's language (en, chs, cht). */
    public String lang = "";
    public ArrayList<String> m_MkData = new ArrayList<>();
    public ArrayList<ResponseUserServicePkgs.MarketPowerListBean> marketPowerListBeen = new ArrayList<>();
    public String m_mobileNumber = "";
    public int m_mobileVerified;
    public String m_mail = "";
    public int m_mailVerified;
    public String m_un = "";
    public int m_hasPass;
    public String m_unn = "";
    public String m_head_url = "";
    /** 0 English, 1 simplified Chinese, 2 traditional Chinese. */
    public int m_lang = 1;
    public String m_fb_uid = "";
    public String m_fb_nick = "";
    public String m_hq_uid = "";
    public String m_hq_nick = "";
    public String m_qq_uid = "";
    public String m_qq_nick = "";
    public String m_trade_uid = "";
    public String m_trade_nick = "";
    public String m_txz_uid = "";
    public String m_txz_nick = "";
    public String m_wb_uid = "";
    public String m_wb_nick = "";
    public String m_wx_uid = "";
    public String m_wx_nick = "";
    public String simulatetrade_uid = "";
}
