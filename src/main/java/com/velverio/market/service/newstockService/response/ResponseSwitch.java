/*
 * Carries a list of switches in data, where each Data row pairs a code with an int flag and also
 * holds AppJumpWhitelist, mkt_sta and time strings. Next to data, the outer bean holds a boolean
 * isError and loose strings: m_channels, m_items, m_searchKey, three capitalised Response* fields
 * and stext.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能开关列表：data 为 [{code, flag}]，flag 为 1 表示打开
 */
public class ResponseSwitch extends BaseResponseBean {
    /**
     * Null when unset. No lookup map is built, so callers scan the rows for a code, and nothing
     * here removes rows that repeat a code.
     */
    public ArrayList<Data> data;
    /**
     * Primitive, so it reads false when never set. Its getter is isError() and its setter
     * setIsError.
     */
    public boolean isError;
    public String m_channels;
    public String m_items;
    public String m_searchKey;
    /**
     * These three fields start with a capital letter, and their setters keep that capital in the
     * parameter name.
     */
    public String ResponseAdlist;
    public String ResponseBrokerAshInfo;
    public String ResponseMarketOpenStatus;
    public String stext;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public boolean isError() {
        return isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    public String getM_channels() {
        return m_channels;
    }

    public void setM_channels(String m_channels) {
        this.m_channels = m_channels;
    }

    public String getM_items() {
        return m_items;
    }

    public void setM_items(String m_items) {
        this.m_items = m_items;
    }

    public String getM_searchKey() {
        return m_searchKey;
    }

    public void setM_searchKey(String m_searchKey) {
        this.m_searchKey = m_searchKey;
    }

    public String getResponseAdlist() {
        return ResponseAdlist;
    }

    public void setResponseAdlist(String ResponseAdlist) {
        this.ResponseAdlist = ResponseAdlist;
    }

    public String getResponseBrokerAshInfo() {
        return ResponseBrokerAshInfo;
    }

    public void setResponseBrokerAshInfo(String ResponseBrokerAshInfo) {
        this.ResponseBrokerAshInfo = ResponseBrokerAshInfo;
    }

    public String getResponseMarketOpenStatus() {
        return ResponseMarketOpenStatus;
    }

    public void setResponseMarketOpenStatus(String ResponseMarketOpenStatus) {
        this.ResponseMarketOpenStatus = ResponseMarketOpenStatus;
    }

    public String getStext() {
        return stext;
    }

    public void setStext(String stext) {
        this.stext = stext;
    }

    public static class Data {
        /**
         * A single String. Any structure inside it is left for the caller to split.
         */
        public String AppJumpWhitelist;
        public String code;
        /**
         * Primitive int, so a missing flag reads 0, which by the class note is not the value 1
         * that means open.
         */
        public int flag;
        public String mkt_sta;
        /**
         * A String with no parsing or format check here.
         */
        public String time;

        public Data() {
        }

        public String getAppJumpWhitelist() {
            return AppJumpWhitelist;
        }

        public void setAppJumpWhitelist(String AppJumpWhitelist) {
            this.AppJumpWhitelist = AppJumpWhitelist;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getMkt_sta() {
            return mkt_sta;
        }

        public void setMkt_sta(String mkt_sta) {
            this.mkt_sta = mkt_sta;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
