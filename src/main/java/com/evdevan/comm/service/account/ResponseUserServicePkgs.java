package com.evdevan.comm.service.account;

import com.evdevan.comm.service.response.Response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's service packages and market permissions. The capitalised fields carry the server's
 * own key names (see IJYB_Account_Perser.parseUserServicePkgs).
 */
public class ResponseUserServicePkgs extends Response {
    public int m_pt;
    public int m_pl;
    public int IsCancelAccount;
    /** The reasons the user gave when applying to cancel the account, comma-separated. */
    public String CancelAccountCause;
    public String IsVipUser;
    public String UsDelayQuotation;
    public String country_id;
    public ArrayList<String> mk;
    public ArrayList<PkgBean> pkg;
    public ArrayList<MarketPowerListBean> MarketPowerList;
    public PromptBean Prompt;

    public static class PkgBean implements Serializable {
        public String id;

        public String getId() {
            return id;
        }
    }

    public static class MarketPowerListBean implements Serializable {
        private String market;
        private int powerType;
        private int powerLevel;

        public String getMarket() {
            return market;
        }

        public int getPowerType() {
            return powerType;
        }

        public int getPowerLevel() {
            return powerLevel;
        }
    }

    public static class PromptBean implements Serializable {
        public int IsPrompt;
        public String CreateTimestamp;
        public String Title;
        public String Content;
    }
}
