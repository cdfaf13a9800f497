package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The ARK trade days (/arkTracking/ark/getArkTradeDay), newest first, as "yyyy-MM-dd".
 */
public class ResponseTradeDateList {

    public static class ARKTradeDateList extends BaseResponseBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    public static class DataBean {
        private List<String> arkTradeDays;

        public List<String> getArkTradeDays() {
            return arkTradeDays;
        }

        public void setArkTradeDays(List<String> arkTradeDays) {
            this.arkTradeDays = arkTradeDays;
        }
    }
}
