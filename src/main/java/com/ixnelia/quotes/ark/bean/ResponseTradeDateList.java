package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ARK trade days (/arkTracking/ark/getArkTradeDay), newest first, as "yyyy-MM-dd".
 */
public class ResponseTradeDateList extends BaseResponseBean {

    /** The trade days as the broker position changes' date picker asks for them ("yyyy-MM-dd"). */
    private ArrayList<String> data;

    public ArrayList<String> getData() {
        return data;
    }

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
