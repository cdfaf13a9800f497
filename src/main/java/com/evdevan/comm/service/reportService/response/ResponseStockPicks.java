/*
 * Stock-picks reply: data wraps a list with one ListBean per stock, each holding code, name, type
 * and four more text fields. Nothing is initialised, so data, its list and every field stay null
 * until set, and any number must be parsed from its string before use.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * 选股推荐: one price row per stock asked for.
 */
public class ResponseStockPicks extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply carries no list; check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String code;
            private String name;
            /**
             * type and zs have getters but no setters, so outside this class only reflection, not
             * a setter call, can fill them.
             */
            private String type;
            private String zs;
            private String xj;
            private String zdf;
            private String zd;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public String getZs() {
                return zs;
            }

            public String getXj() {
                return xj;
            }

            public void setXj(String xj) {
                this.xj = xj;
            }

            public String getZdf() {
                return zdf;
            }

            public void setZdf(String zdf) {
                this.zdf = zdf;
            }

            public String getZd() {
                return zd;
            }

            public void setZd(String zd) {
                this.zd = zd;
            }
        }
    }
}
