/*
 * Holds the service hosts and socket server lists that IConfigServer_Parser.parseServersDomain
 * reads from the reply's data object. Each string field takes the text of one key, and each list
 * field is replaced by a fresh list of RdstcpServerBean, one per object in that key's array. When
 * data is absent the parser returns early, so the strings stay null and the lists stay the empty
 * ones created here.
 */
package com.evdevan.comm.service.configService;

import com.evdevan.comm.service.response.Response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Server addresses handed out by the domain service (parsed by IConfigServer_Parser.parseServersDomain).
 */
public class ResponseServersDomain extends Response {
    /**
     * After parsing with data present, a missing key leaves an empty string here rather than null,
     * since optString falls back to an empty string.
     */
    public String clientIp;
    public String m_country;
    public String m_rdsServers;
    public String m_newsServers;
    public String m_mainServers;
    public String m_f10Servers;
    public String m_payServer;
    public String m_priceServers;
    public String m_cloudApiServer;
    public String m_BuriedPointServers;
    public String SSL_Service;
    public String Push_Service;
    public String Member_Service;
    public String Cloud_Service;
    public String h5_server;
    public String cloudh5_server;
    public String final_cloudh5_server;
    public String jyq_server;
    public String tradingring_server;
    /**
     * Initialised empty so every list field is non-null even when the parser returns before
     * replacing it.
     */
    public ArrayList<RdstcpServerBean> cds_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> tgm_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> odstcp_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> odsdelay_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> log_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> rdstcp_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> rdstcp_delay_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> rdstcp_full_tick_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> rdsdelay_usdelay_server = new ArrayList<>();
    public ArrayList<RdstcpServerBean> rdstcp_usdelay_server = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so a caller's edits change this response; only the five
     * rdstcp and rdsdelay lists have getters.
     */
    public ArrayList<RdstcpServerBean> getRdstcp_server() {
        return rdstcp_server;
    }

    public ArrayList<RdstcpServerBean> getRdstcp_delay_server() {
        return rdstcp_delay_server;
    }

    public ArrayList<RdstcpServerBean> getRdstcp_full_tick_server() {
        return rdstcp_full_tick_server;
    }

    public ArrayList<RdstcpServerBean> getRdsdelay_usdelay_server() {
        return rdsdelay_usdelay_server;
    }

    public ArrayList<RdstcpServerBean> getRdstcp_usdelay_server() {
        return rdstcp_usdelay_server;
    }

    /**
     * One socket server: ip holds "host:port", name is the site name shown to the user, down marks
     * a server found unreachable.
     */
    public static class RdstcpServerBean implements Serializable {
        private String ip;
        private String name;
        private boolean down;
        /** The score of the last speed test (higher is faster; 0 unreachable). */
        private int total;

        /**
         * Leaves ip and name null, down false and total 0.
         */
        public RdstcpServerBean() {
        }

        public RdstcpServerBean(String ip, String name) {
            this.ip = ip;
            this.name = name;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isDown() {
            return down;
        }

        public void setDown(boolean down) {
            this.down = down;
        }

        /**
         * For name "HK" and ip "h:80" with down set this gives "HK(h:80) down"; a null name prints
         * as "null".
         */
        @Override
        public String toString() {
            return name + "(" + ip + ")" + (down ? " down" : "");
        }
    }
}
