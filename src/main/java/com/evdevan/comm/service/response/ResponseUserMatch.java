/*
 * Nests the match under data: its number, name, simp text, time window (MatchtimeBean start and
 * end), cooperator, stock-pool switch and description, share picture url and the user's
 * registration state (UsermatchstatusBean). Every nested class is Serializable, so the whole
 * DataBean can be serialized together. Fields are private with getters and no setters.
 */
package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;

/**
 * The simulated-trading match the user takes part in.
 */
public class ResponseUserMatch extends BaseResponseBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        private String matchno;
        private String name;
        private String simp;
        private MatchtimeBean matchtime;
        private String cooperator;
        private boolean showpool;
        private String stockpooldesc;
        private String sharepicurl;
        private UsermatchstatusBean usermatchstatus;

        public String getMatchno() {
            return matchno;
        }

        public String getName() {
            return name;
        }

        public String getSimp() {
            return simp;
        }

        /**
         * Returns the nested object itself, so callers must check it for null before reading start
         * or end.
         */
        public MatchtimeBean getMatchtime() {
            return matchtime;
        }

        public String getCooperator() {
            return cooperator;
        }

        /**
         * showpool is a primitive, so it reads false until set.
         */
        public boolean isShowpool() {
            return showpool;
        }

        public String getStockpooldesc() {
            return stockpooldesc;
        }

        public String getSharepicurl() {
            return sharepicurl;
        }

        public UsermatchstatusBean getUsermatchstatus() {
            return usermatchstatus;
        }
    }

    public static class MatchtimeBean implements Serializable {
        /**
         * start and end are plain strings; nothing here parses them or checks their order.
         */
        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }

    public static class UsermatchstatusBean implements Serializable {
        private boolean registstatus;

        /**
         * A primitive boolean, so an unset status reads false.
         */
        public boolean isRegiststatus() {
            return registstatus;
        }
    }
}
