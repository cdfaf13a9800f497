/*
 * Plain getter and setter holder: a code plus a list of DataBean rows. It does not extend
 * BaseRDSResponse, so it carries no pkgtype or verify, and the list is null until setData is
 * called.
 */
package com.velverio.market.service.stockSocket.response;

import java.util.List;

/**
 * 权证街货历史（消息类型 199146）。每行 [date, zgcje, cje, qzb, hzb]
 */
public class RDSGoodHistoryList {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All five columns are kept as strings, the date included, so sorting or arithmetic needs
         * parsing first.
         */
        private String date;
        private String zgcje;
        private String cje;
        private String qzb;
        private String hzb;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getZgcje() {
            return zgcje;
        }

        public void setZgcje(String zgcje) {
            this.zgcje = zgcje;
        }

        public String getCje() {
            return cje;
        }

        public void setCje(String cje) {
            this.cje = cje;
        }

        public String getQzb() {
            return qzb;
        }

        public void setQzb(String qzb) {
            this.qzb = qzb;
        }

        public String getHzb() {
            return hzb;
        }

        public void setHzb(String hzb) {
            this.hzb = hzb;
        }
    }
}
